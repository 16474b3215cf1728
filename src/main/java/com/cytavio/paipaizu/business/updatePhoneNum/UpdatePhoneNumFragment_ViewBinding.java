/*
 * Connects UpdatePhoneNumFragment to its layout. The constructor looks up each view by id and
 * stores it in the matching fragment field. For the five clickable views it also keeps a reference
 * and installs a listener that forwards to target.onClick. unbind reverses this by nulling the
 * fragment's view fields, clearing the five listeners and dropping every reference, after which
 * the instance cannot be used again.
 */
package com.cytavio.paipaizu.business.updatePhoneNum;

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

public class UpdatePhoneNumFragment_ViewBinding<T extends UpdatePhoneNumFragment> implements Unbinder {
    /**
     * The bound fragment; it becomes null once unbind has run, which is how a second unbind is
     * detected.
     */
    protected T target;

    /**
     * The five views that received click listeners, kept so unbind can detach them; each name
     * follows its button id.
     */
    private View viewUpdateCaptcha;
    private View viewCheckCommit;
    private View viewCheckBottom;
    private View viewUpdateCommit;
    private View viewCheckCaptcha;

    /**
     * Must be called on the UI thread. findRequiredView throws if an id is missing from source and
     * uses the quoted field description in that error; castView likewise reports a view of the
     * wrong type.
     */
    @UiThread
    public UpdatePhoneNumFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // One local is reused for each clickable view: it is looked up, cast into the fragment
        // field, saved in its own field, then given a listener.
        View view;
        target.checkInfoView = Utils.findRequiredView(source, R.id.fragment_update_phone_check_info_view, "field 'checkInfoView'");
        target.checkPhoneTelText = Utils.findRequiredViewAsType(source, R.id.fragment_check_phone_text_view, "field 'checkPhoneTelText'", TextView.class);
        target.checkPhoneCaptcheView = Utils.findRequiredView(source, R.id.fragment_check_phone_captch_view, "field 'checkPhoneCaptcheView'");
        target.checkPhoneCaptchaEditView = Utils.findRequiredViewAsType(source, R.id.fragment_check_phone_captcha_edit_view, "field 'checkPhoneCaptchaEditView'", EditText.class);
        view = Utils.findRequiredView(source, R.id.fragment_check_phone_captcha_button, "field 'checkPhoneCaptchaBtn' and method 'onClick'");
        target.checkPhoneCaptchaBtn = Utils.castView(view, R.id.fragment_check_phone_captcha_button, "field 'checkPhoneCaptchaBtn'", TextView.class);
        viewCheckCaptcha = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.idEditView = Utils.findRequiredViewAsType(source, R.id.fragment_check_phone_id_edit_view, "field 'idEditView'", EditText.class);
        target.extra_problem_title_view = Utils.findRequiredView(source, R.id.extra_problem_title_view, "field 'extra_problem_title_view'");
        target.problem_linear = Utils.findRequiredViewAsType(source, R.id.problem_linear, "field 'problem_linear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.fragment_check_phone_commit_btn, "field 'checkPhoneCommitBtn' and method 'onClick'");
        target.checkPhoneCommitBtn = Utils.castView(view, R.id.fragment_check_phone_commit_btn, "field 'checkPhoneCommitBtn'", TextView.class);
        viewCheckCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_check_phone_bottom_btn, "field 'checkPhoneBottomBtn' and method 'onClick'");
        target.checkPhoneBottomBtn = Utils.castView(view, R.id.fragment_check_phone_bottom_btn, "field 'checkPhoneBottomBtn'", TextView.class);
        viewCheckBottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The remaining lookups bind the new-number panel, and its two buttons get the same
        // forwarding listener.
        target.newPhoneView = Utils.findRequiredView(source, R.id.fragment_update_phone_new_phone_view, "field 'newPhoneView'");
        target.updatePhoneTelNumEdit = Utils.findRequiredViewAsType(source, R.id.fragment_update_phone_edit_view, "field 'updatePhoneTelNumEdit'", EditText.class);
        target.updatePhoneCaptcheEdit = Utils.findRequiredViewAsType(source, R.id.fragment_update_phone_captcha_edit_view, "field 'updatePhoneCaptcheEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.fragment_update_phone_captcha_button, "field 'updatePhoneCaptcheBtn' and method 'onClick'");
        target.updatePhoneCaptcheBtn = Utils.castView(view, R.id.fragment_update_phone_captcha_button, "field 'updatePhoneCaptcheBtn'", TextView.class);
        viewUpdateCaptcha = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_update_phone_commit, "field 'updatePhoneCommitBtn' and method 'onClick'");
        target.updatePhoneCommitBtn = Utils.castView(view, R.id.fragment_update_phone_commit, "field 'updatePhoneCommitBtn'", TextView.class);
        viewUpdateCommit = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.checkInfoView = null;
        target.checkPhoneTelText = null;
        target.checkPhoneCaptcheView = null;
        target.checkPhoneCaptchaEditView = null;
        target.checkPhoneCaptchaBtn = null;
        target.idEditView = null;
        target.extra_problem_title_view = null;
        target.problem_linear = null;
        target.checkPhoneCommitBtn = null;
        target.checkPhoneBottomBtn = null;
        target.newPhoneView = null;
        target.updatePhoneTelNumEdit = null;
        target.updatePhoneCaptcheEdit = null;
        target.updatePhoneCaptcheBtn = null;
        target.updatePhoneCommitBtn = null;

        // Each saved view loses its listener, so it no longer holds the anonymous class that
        // captures the fragment.
        viewCheckCaptcha.setOnClickListener(null);
        viewCheckCaptcha = null;
        viewCheckCommit.setOnClickListener(null);
        viewCheckCommit = null;
        viewCheckBottom.setOnClickListener(null);
        viewCheckBottom = null;
        viewUpdateCaptcha.setOnClickListener(null);
        viewUpdateCaptcha = null;
        viewUpdateCommit.setOnClickListener(null);
        viewUpdateCommit = null;
        // Clearing target last makes any later unbind fail at once instead of nulling the fields
        // again.
        this.target = null;
    }
}
