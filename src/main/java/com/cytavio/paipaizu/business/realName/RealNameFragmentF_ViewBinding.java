/*
 * Connects RealNameFragmentF's annotated fields and its click handler to views in the inflated
 * layout, and undoes that on unbind. The constructor looks up each required id, casts it to the
 * field's type and assigns it. The commit, modify and back views get a DebouncingOnClickListener
 * that calls target.onClick. unbind clears those fields and listeners and then drops the target,
 * so a second unbind throws IllegalStateException.
 */
package com.cytavio.paipaizu.business.realName;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavio.paipaizu.R;

public class RealNameFragmentF_ViewBinding<T extends RealNameFragmentF> implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    protected T target;

    /**
     * The three clickable views are kept here so unbind can remove their listeners; the back
     * button has no field on the fragment, so this is its only reference.
     */
    private View commitButtonView;

    private View modifyButtonView;

    private View backButtonView;

    @UiThread
    public RealNameFragmentF_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with a message naming the field if the id is missing or
        // has another type, so a layout mismatch shows up when the view is bound.
        target.realNameAuthView = Utils.findRequiredViewAsType(source, R.id.auth_real_name_auth_view, "field 'realNameAuthView'", LinearLayout.class);
        target.usernameEditView = Utils.findRequiredViewAsType(source, R.id.auth_real_username_edit_view, "field 'usernameEditView'", EditText.class);
        target.identityEditView = Utils.findRequiredViewAsType(source, R.id.auth_user_identity_edit_view, "field 'identityEditView'", EditText.class);
        // The commit button is found and cast in two steps because the same View is also kept for
        // its click listener.
        view = Utils.findRequiredView(source, R.id.auth_real_name_commit_button, "field 'commitButton' and method 'onClick'");
        target.commitButton = Utils.castView(view, R.id.auth_real_name_commit_button, "field 'commitButton'", TextView.class);
        commitButtonView = view;
        // After one click, the debouncing listener ignores further clicks until its reset has run
        // on the main thread, so a quick double tap gives one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.realNameView = Utils.findRequiredViewAsType(source, R.id.auth_real_name_view, "field 'realNameView'", LinearLayout.class);
        target.usernameTextView = Utils.findRequiredViewAsType(source, R.id.auth_real_username_text_view, "field 'usernameTextView'", TextView.class);
        target.identityTextView = Utils.findRequiredViewAsType(source, R.id.auth_user_identity_text_view, "field 'identityTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.auth_real_name_modify_button, "field 'modifyButton' and method 'onClick'");
        target.modifyButton = Utils.castView(view, R.id.auth_real_name_modify_button, "field 'modifyButton'", TextView.class);
        modifyButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.realNameHintView = Utils.findRequiredViewAsType(source, R.id.realNameHintView, "field 'realNameHintView'", TextView.class);
        // The back button is looked up only for its click; its description names the method and no
        // field.
        view = Utils.findRequiredView(source, R.id.header_back_button, "method 'onClick'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each view field assigned in the constructor is set back to null, so the fragment holds
        // no views after its view is destroyed.
        target.realNameAuthView = null;
        target.usernameEditView = null;
        target.identityEditView = null;
        target.commitButton = null;
        target.realNameView = null;
        target.usernameTextView = null;
        target.identityTextView = null;
        target.modifyButton = null;
        target.realNameHintView = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the fragment.
        commitButtonView.setOnClickListener(null);
        commitButtonView = null;
        modifyButtonView.setOnClickListener(null);
        modifyButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;


        this.target = null;
    }
}
