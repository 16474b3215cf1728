/*
 * Drives the phone-and-password login screen. Text edits enable the login button, and a click or
 * the keyboard's go or done action runs doLogin. The injected presenter performs the login and
 * reports back through onLoginSuccess or onLoginFailed. If the device id is empty and phone-state
 * and storage permissions are missing, doLogin asks for them instead, and a grant resumes doLogin.
 * On success the fragment navigates away, through its parent when it has one, and then posts a
 * LoginSuccess event; clearPwdOnVisible is shared between the permission path and
 * onSupportVisible.
 */
package com.cytavio.paipaizu.business.login;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanlevan.tools.DeviceCollector;
import com.wbtech.ums.UmsAgent;
import com.cytavio.paipaizu.ApplicationController;
import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.base.BaseFragmentForApp;
import com.cytavio.paipaizu.base.Contract;
import com.cytavio.paipaizu.business.forgetLoginPwd.ForgetPasswordFragmentF;
import com.cytavio.paipaizu.business.mainF.MainFragment;
import com.cytavio.paipaizu.common.permissionsUtils.EasyPermissions;
import com.cytavio.paipaizu.common.utils.CommonUtils;
import com.cytavio.paipaizu.di.ComponentHolder;
import com.zealfi.common.tools.ToastUtils;

import java.util.List;

import javax.inject.Inject;

import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;

import org.greenrobot.eventbus.EventBus;

public class LoginFragment extends BaseFragmentForApp implements TextWatcher, TextView.OnEditorActionListener, LoginContract.View2, EasyPermissions.PermissionCallbacks {

    /**
     * Returns null until onViewCreated has run the injection.
     */
    @Override
    public Contract.Presenter getPresenter() {
        return presenter;
    }

    public static LoginFragment newInstance() {
        Bundle args = new Bundle();
        return newInstanceWithArgs(args);
    }

    /**
     * A null Bundle is replaced with an empty one, so fragments built here always have arguments
     * and initListeners falls back to popToMain true.
     */
    public static LoginFragment newInstanceWithArgs(Bundle args) {
        LoginFragment fragment = new LoginFragment();
        if (null == args) {
            args = new Bundle();
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Toast, then navigation, then the LoginSuccess event, in that order.
     */
    @Override
    public void onLoginSuccess() {
        ToastUtils.toastShort(_mActivity, R.string.login_success);
        navigateAfterLogin();
        EventBus.getDefault().post(new LoginEvent(LoginEvent.LoginStatus.LoginSuccess));
    }

    /**
     * When the fragment sits inside a BaseFragmentForApp parent, such as the login/register tab
     * container, navigation acts on the parent so the whole container leaves; otherwise it acts on
     * this fragment. With popToMain, an existing MainFragment is popped back to and kept (the
     * false argument leaves it on the stack), or a new one is started when none exists; without
     * it, a single pop is done.
     */
    public void navigateAfterLogin() {
        BaseFragmentForApp parentFragment = null;
        if (null != getParentFragment() && getParentFragment() instanceof BaseFragmentForApp) {
            parentFragment = (BaseFragmentForApp) getParentFragment();
        }

        if (null != parentFragment) {
            if (popToMain) {
                if (null != parentFragment.findFragment(MainFragment.class))
                    parentFragment.popTo(MainFragment.class, false);
                else {
                    startFragment(MainFragment.class);
                }
            } else
                parentFragment.pop();
        } else {
            if (popToMain) {
                if (null != findFragment(MainFragment.class))
                    popTo(MainFragment.class, false);
                else {
                    startFragment(MainFragment.class);
                }
            } else
                pop();
        }
    }

    /**
     * Only the password is cleared, so the phone number stays filled for a retry.
     */
    @Override
    public void onLoginFailed(final String errMsg) {
        login_pwd_editView.setText("");
    }

    /**
     * Nothing is stored here; the presenter comes from injection in onViewCreated.
     */
    @Override
    public void attachPresenter(Contract.Presenter presenter) {
    }

    @Inject
    LoginPresenter presenter;

    Unbinder unbinder;
    @BindView(R.id.login_phone_editView)
    EditText login_phone_editView;
    @BindView(R.id.login_pwd_editView)
    EditText login_pwd_editView;
    @BindView(R.id.login_textView)
    TextView login_textView;

    @BindView(R.id.login_pwd_look_image_view)
    ImageView login_pwd_look_image_view;
    @BindView(R.id.login_pwd_icon_view)
    ImageView login_pwd_icon_view;
    @BindView(R.id.login_forget_password_view)
    View login_forget_password_view;
    /**
     * Defaults to true and is overwritten from the arguments in initListeners.
     */
    private boolean popToMain = true;


    /**
     * When false, the next onSupportVisible keeps the password; it is set false before a
     * permission prompt so that returning from the system dialog does not wipe what the user
     * typed.
     */
    private boolean clearPwdOnVisible = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        unbinder = ButterKnife.bind(this, view);
        setFragmentAnimator(new DefaultVerticalAnimator());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection has to come before attachView, which would otherwise be called on a null
        // presenter.
        ComponentHolder.getFragmentComponent().inject(this);
        presenter.attachView(this);
        setPageTag("登录");
        initListeners();
        // Prefills the last phone number used and places the cursor at its end.
        String phone = presenter.getLastLoginTel();
        if (!TextUtils.isEmpty(phone)) {
            login_phone_editView.setText(phone);
            login_phone_editView.setSelection(phone.length());
        }
    }

    private void requestPhonePermissions() {
        String perms[] = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(_mActivity, perms)) {
            // Keeps the typed password when the fragment becomes visible again after the
            // permission dialog.
            clearPwdOnVisible = false;
            // If both permissions are already held, nothing is requested here.
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.main_readphone_states_no_permission_tip), 10085, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the result into onPermissionsGranted or onPermissionsDenied on
        // this fragment; neither callback compares the request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Resumes the login that doLogin deferred for the permission request.
        doLogin();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // No login is attempted on denial; a dialog offering the settings screen is shown for both
        // permissions instead.
        EasyPermissions.requestPermissionsWithDialog(this,
                getResources().getString(R.string.main_readphone_states_no_permission_tip),
                R.string.auth_setting,
                R.string.auth_cancle, false, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void initListeners() {
        if(getArguments() != null) {
            popToMain = getArguments().getBoolean(LoginRegistMainFragment.KEY_POP_TO_MAIN, true);
        }

        // Stays disabled until onTextChanged finds both fields valid.
        login_textView.setEnabled(false);
        login_phone_editView.addTextChangedListener(this);
        // Focus on each field only logs an analytics event.
        login_phone_editView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) UmsAgent.onEvent(_mActivity, "log_inputnumber");
        });
        login_pwd_editView.addTextChangedListener(this);
        login_pwd_editView.setOnEditorActionListener(this);
        login_pwd_editView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) UmsAgent.onEvent(_mActivity, "log_inputpassword");
        });
    }

    @OnClick({R.id.login_pwd_look_image_view, R.id.login_textView, R.id.login_forget_password_view})
    @Override
    public void onClick(View view) {
        // Only the password-visibility icon is handled here; the login and forget-password ids go
        // to the base class onClick.
        if (view != null)
            switch (view.getId()) {
                case R.id.login_pwd_look_image_view:
                    CommonUtils.togglePasswordVisibility(login_pwd_editView, login_pwd_look_image_view, login_pwd_icon_view);
                    break;
                default:
                    super.onClick(view);
            }
    }

    @Override
    protected void clickEvent(@IdRes Integer id) {
        // A fresh animation is loaded per click; setFillAfter(false) returns the view to its
        // normal state once the animation ends.
        Animation animation = AnimationUtils.loadAnimation(_mActivity, R.anim.show_up);
        animation.setFillAfter(false);
        switch (id) {
            case R.id.login_textView:
                login_textView.startAnimation(animation);
                doLogin();
                break;
            case R.id.login_forget_password_view:
                login_forget_password_view.startAnimation(animation);
                UmsAgent.onEvent(_mActivity, "log_forgetpassword");
                startFragment(ForgetPasswordFragmentF.class);
                break;
            default:
                super.clickEvent(id);
                break;
        }
    }

    private void doLogin() {
        // Logged on every call, including the resumed call from onPermissionsGranted.
        UmsAgent.onEvent(_mActivity, "log_but");
        String deviceId = DeviceCollector.getDeviceId(ApplicationController.getAppContext());

        // An empty device id with phone permissions missing triggers a permission request, and the
        // login resumes from onPermissionsGranted. The phone is sent as typed, spaces included; only
        // the enable check strips them.
        if (TextUtils.isEmpty(deviceId) && !EasyPermissions.hasPermissions(_mActivity,
                new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            requestPhonePermissions();
        } else
            presenter.doLogin(login_phone_editView.getText().toString(),
                    login_pwd_editView.getText().toString());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which is why onSupportVisible checks
        // login_pwd_editView before using it.
        unbinder.unbind();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The password is cleared each time the fragment becomes visible, except for the one
        // visibility right after a permission prompt; the flag is then reset so later visibilities
        // clear it again.
        if (clearPwdOnVisible && login_pwd_editView != null)
            login_pwd_editView.setText("");
        clearPwdOnVisible = true;
    }


    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both fields share this listener, so editing either one re-checks both. Example: '138
        // 0013 8000' is 13 characters but 11 after removing spaces, so with a 6-character password
        // the button is enabled; 10 digits or a 5-character password disables it.
        if (login_phone_editView.getText().toString().replace(" ", "").length() == 11
                && login_pwd_editView.getText().length() >= 6) {
            login_textView.setEnabled(true);
        } else {
            login_textView.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_GO:
            case EditorInfo.IME_ACTION_DONE:
                // Only the password field has this listener; the action goes through the login
                // button's click listener, so the same debounce, animation and doLogin path apply.
                if (v.getId() == R.id.login_pwd_editView) {
                    login_textView.callOnClick();
                }
                break;
        }
        // Returning false leaves the action unconsumed, so the framework still applies its default
        // handling.
        return false;
    }

}
