package com.cytavio.paipaizu.business.baseInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavio.paipaizu.R;

/**
 * Binds the hint, the six contact fields and the commit button of ContactsAddFragmentF, and routes
 * the three pick rows, the commit button and the back button to target.onClick.
 */
public class ContactsAddFragmentF_ViewBinding<T extends ContactsAddFragmentF> implements Unbinder {
    protected T target;

    private View[] clickViews;

    @UiThread
    public ContactsAddFragmentF_ViewBinding(final T target, View source) {
        this.target = target;

        target.contactHintView = Utils.findRequiredViewAsType(source, R.id.contactHintView, "field 'contactHintView'", TextView.class);
        target.familyNameTextView = Utils.findRequiredViewAsType(source, R.id.auth_personal_contacts_family_name_text_view, "field 'familyNameTextView'", EditText.class);
        target.familyPhoneTextView = Utils.findRequiredViewAsType(source, R.id.auth_personal_contacts_family_phone_text_view, "field 'familyPhoneTextView'", EditText.class);
        target.friendNameTextView = Utils.findRequiredViewAsType(source, R.id.auth_personal_contacts_friend_name_text_view, "field 'friendNameTextView'", EditText.class);
        target.friendPhoneTextView = Utils.findRequiredViewAsType(source, R.id.auth_personal_contacts_friend_phone_text_view, "field 'friendPhoneTextView'", EditText.class);
        target.matterNameTextView = Utils.findRequiredViewAsType(source, R.id.auth_personal_contacts_matter_name_text_view, "field 'matterNameTextView'", EditText.class);
        target.matterPhoneTextView = Utils.findRequiredViewAsType(source, R.id.auth_personal_contacts_matter_phone_text_view, "field 'matterPhoneTextView'", EditText.class);
        target.commitButton = Utils.findRequiredViewAsType(source, R.id.auth_personal_contacts_commit_button, "field 'commitButton'", TextView.class);
        int[] ids = {R.id.auth_personal_contacts_family_view, R.id.auth_personal_contacts_friend_view,
                R.id.auth_personal_contacts_matter_view, R.id.auth_personal_contacts_commit_button, R.id.header_back_button};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.contactHintView = null;
        target.familyNameTextView = null;
        target.familyPhoneTextView = null;
        target.friendNameTextView = null;
        target.friendPhoneTextView = null;
        target.matterNameTextView = null;
        target.matterPhoneTextView = null;
        target.commitButton = null;

        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;

        this.target = null;
    }
}
