/*
 * Shows the login password change form. onCreateView binds the two password fields and adds this
 * fragment as their text watcher, so each edit re-runs onPageStartTrack. That method keeps the
 * commit button enabled only while both passwords reach the minimum length. Commit sends both
 * texts to the presenter; on success the user is logged out and sent to login, and the login
 * outcome decides how far the stack is popped. The eye icons toggle whether each password is
 * shown.
 */
package com.cytavio.paipaizu.business.updateLoginPassword;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.wbtech.ums.UmsAgent;
import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.base.BaseFragmentForApp;
import com.cytavio.paipaizu.business.login.LoginAssist;
import com.cytavio.paipaizu.business.mainF.MainFragment;
import com.cytavio.paipaizu.common.utils.CommonUtils;
import com.cytavio.paipaizu.di.ComponentHolder;
import com.cytavio.paipaizu.http.model.User;

import javax.inject.Inject;

public class UpdatePasswordFragmentF extends BaseFragmentForApp implements TextWatcher, UpdatePasswordContract.View2 {

    @Inject
    UpdatePasswordPresenter presenter;
    Unbinder binding;

    /**
     * Used only after a successful update, to end the session and start a fresh login.
     */
    @Inject
    LoginAssist loginAssist;

    @BindView(R.id.update_password_old_password_eye_image_view)
    ImageView oldPasswordEyeImageView;
    @BindView(R.id.update_password_old_password_text_view)
    EditText oldPasswordTextView;
    @BindView(R.id.update_password_new_password_text_view)
    EditText newPasswordTextView;
    @BindView(R.id.update_password_new_password_eye_image_view)
    ImageView newPasswordEyeImageView;
    @BindView(R.id.update_password_button)
    TextView commitButton;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_update_password, container, false);
        binding = ButterKnife.bind(this, view);
        // Listeners are attached right after binding, because the fields are null before
        // ButterKnife.bind runs.
        oldPasswordTextView.addTextChangedListener(this);
        oldPasswordTextView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                UmsAgent.onEvent(_mActivity, "changepassword_inputold");
            }
        });
        newPasswordTextView.addTextChangedListener(this);
        newPasswordTextView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                UmsAgent.onEvent(_mActivity, "changepassword_inputnew");
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setPageTitle(R.string.reset_password_page_title);
        ComponentHolder.getFragmentComponent().inject(this);
        presenter.attachView(this);
        // Checks the button once at start, because the watcher fires only on later edits; text
        // already present when the view is created is checked too.
        onPageStartTrack();
    }

    @OnClick({R.id.header_back_button,
            R.id.update_password_button,
            R.id.update_password_old_password_eye_image_view,
            R.id.update_password_new_password_eye_image_view})
    @Override
    public void onClick(View view) {
        // The eye icons are handled here; every other bound click, including commit and back, goes
        // to the base class.
        if (view == null) {
            return;
        }
        if (view.getId() == R.id.update_password_old_password_eye_image_view) {
            CommonUtils.togglePasswordVisibility(oldPasswordTextView, oldPasswordEyeImageView, null);
        } else if (view.getId() == R.id.update_password_new_password_eye_image_view) {
            CommonUtils.togglePasswordVisibility(newPasswordTextView, newPasswordEyeImageView, null);
        } else {
            super.onClick(view);
        }
    }

    @Override
    protected void clickEvent(@IdRes Integer viewId) {
        // The base handler runs first for every id. The commit branch then plays the show_up
        // animation and sends the raw texts, untrimmed, to the presenter.
        super.clickEvent(viewId);
        if (viewId == R.id.update_password_button) {
            Animation animation = AnimationUtils.loadAnimation(_mActivity, R.anim.show_up);
            // With fillAfter false the button returns to its normal look when the animation ends.
            animation.setFillAfter(false);
            commitButton.startAnimation(animation);
            UmsAgent.onEvent(_mActivity, "changepassword_confirm");
            presenter.updatePassword(oldPasswordTextView.getText().toString(), newPasswordTextView.getText().toString());
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        pop();
        return true;
    }

    // Enables the commit button only when both passwords have at least 6 characters
    private void onPageStartTrack() {
        String oldPassword = oldPasswordTextView.getText().toString();
        // Example: an old password of 5 characters disables the button without reading the new
        // one; lengths of 6 and 6 enable it. Spaces count toward the length.
        if (TextUtils.isEmpty(oldPassword) || oldPassword.length() < 6) {
            commitButton.setEnabled(false);
            return;
        }
        String newPassword = newPasswordTextView.getText().toString();
        if (TextUtils.isEmpty(newPassword) || newPassword.length() < 6) {
            commitButton.setEnabled(false);
            return;
        }
        commitButton.setEnabled(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Both fields share this watcher, so an edit in either one re-checks both.
     */
    @Override
    public void afterTextChanged(Editable s) {
        onPageStartTrack();
    }

    @Override
    public void onPasswordUpdated() {

        // The session ends before login starts, so the user must sign in again after the change.
        loginAssist.logout();
        hideSoftInput();
        // On success only this page is popped. On cancel every fragment above MainFragment is
        // popped, and false keeps MainFragment itself on the stack.
        loginAssist.startLogin(this, new LoginAssist.LoginCallback() {
            @Override
            public void onLoginSuccess(User user) {
                pop();
            }

            @Override
            public void onLoginCancel() {
                popTo(MainFragment.class, false);
            }
        });
    }

}
