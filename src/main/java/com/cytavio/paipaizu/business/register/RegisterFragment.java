/*
 * Runs the registration screen. The user types a phone number, a password and an auth code and
 * ticks an agreement box, and the fragment enables the auth-code and register buttons as the
 * inputs become valid. Every text change goes through onTextChanged into updateButtonState. An
 * auth-code click calls presenter.requestCaptcha, and onCaptchaSent then starts a 60-second
 * countdown whose onTick and onFinish relabel the button. presenter.register is called only once
 * the agreement is ticked, a code has been sent and a device id can be read. onRegisterSuccess
 * then navigates and posts a LoginEvent.
 */
package com.cytavio.paipaizu.business.register;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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

import com.lanlevan.tools.DeviceCollector;
import com.wbtech.ums.UmsAgent;
import com.cytavio.paipaizu.ApplicationController;
import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.base.BaseFragmentForApp;
import com.cytavio.paipaizu.base.Contract;
import com.cytavio.paipaizu.business.login.LoginEvent;
import com.cytavio.paipaizu.business.mainF.MainFragment;
import com.cytavio.paipaizu.common.permissionsUtils.EasyPermissions;
import com.cytavio.paipaizu.common.utils.CommonUtils;
import com.cytavio.paipaizu.di.ComponentHolder;
import com.zealfi.common.tools.CountDownTimer;
import com.zealfi.common.tools.StringUtils;
import com.zealfi.common.tools.TimerListener;
import com.zealfi.common.tools.TimerManager;
import com.zealfi.common.tools.ToastUtils;
import com.zealfi.common.views.CustomCheckBox;
import com.zealfi.common.views.span.AndroidSpan;
import com.zealfi.common.views.span.SpanOptions;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册 Fragment
 */
public class RegisterFragment extends BaseFragmentForApp implements TextWatcher,
        RegisterContract.RegisterViewContract, TimerListener {


    @BindView(R.id.register_host_text_view)
    TextView register_host_text_view;
    @BindView(R.id.regedit_agreement_checkbox)
    CustomCheckBox agreementCheckBox;
    @BindView(R.id.register_phone_editView)
    EditText register_phone_editView;
    @BindView(R.id.register_pwd_editView)
    EditText register_pwd_editView;
    @BindView(R.id.register_auth_code_editView)
    EditText register_auth_code_editView;
    @BindView(R.id.register_auth_code_textView)
    TextView register_auth_code_textView;
    @BindView(R.id.register_textView)
    TextView register_textView;
    @BindView(R.id.register_pwd_icon_view)
    ImageView register_pwd_icon_view;
    @BindView(R.id.register_pwd_look_image_view)
    ImageView register_pwd_look_image_view;
    /**
     * Created once in initViews and cancelled in onDestroyView. Its isCancelled state is what
     * allows the auth-code button to be enabled.
     */
    CountDownTimer countDownTimer;

    Unbinder unbinder;
    @Inject
    RegisterPresenter presenter;
    //是否返回到主页
    private boolean backToMain = true;
    //是否发送验证码
    private boolean authCodeSent = false;

    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((Contract.Presenter) presenter);

    }

    /**
     * Uses an empty bundle, so backToMain keeps its default of true.
     */
    public static RegisterFragment onPageStartTrack() {
        return newInstanceWithArgs(new Bundle());
    }

    public static RegisterFragment newInstanceWithArgs(Bundle args) {
        RegisterFragment fragment = new RegisterFragment();
        // A null args is replaced by an empty bundle, so initViews always finds arguments on
        // fragments made here.
        fragment.setArguments(args != null ? args : new Bundle());
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);

        // The Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before attachView, because presenter is null until this call.
        ComponentHolder.getFragmentComponent().inject(this);
        presenter.attachView(this);
        setPageTag("注册");
        initViews();
    }

    private void initViews() {
        if (getArguments() != null) {
            // If the key is absent, the default true keeps the return-to-main behaviour.
            backToMain = getArguments().getBoolean("LOGIN_BACK_POP_TO_MAIN_KEY", true);
        }
        register_phone_editView.addTextChangedListener(this);
        register_phone_editView.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                UmsAgent.onEvent(_mActivity, "register_inputnumber");
            }
        });
        register_pwd_editView.addTextChangedListener(this);
        register_pwd_editView.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                UmsAgent.onEvent(_mActivity, "register_inputpssword");
            }
        });
        register_auth_code_editView.addTextChangedListener(this);
        register_auth_code_editView.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                UmsAgent.onEvent(_mActivity, "register_inputcode");
            }
        });
        // The register button starts disabled and is enabled only by updateButtonState.
        register_textView.setEnabled(false);
        initAgreementText();
        if (countDownTimer == null) {
            // The timer runs for 60 * 1000 = 60000 ms with a tick every 1000 ms, and reports to
            // this fragment. It is created only while the field is null, so a recreated view
            // reuses the existing timer.
            countDownTimer = TimerManager.getInstance().createTimer(RegisterFragment.class.toString(), 60 * 1000, 1000, this, true);
        }
        // The button stays disabled until the phone field holds 11 characters.
        register_auth_code_textView.setEnabled(false);
        agreementCheckBox.setCheckboxImageSource(R.drawable.logo_regist_checked, R.drawable.logo_regist_not_check);
        agreementCheckBox.setOnCheckBoxClickListener(() -> {
            if (agreementCheckBox.isChecked()) {
                trackEvent("register_check");
            }
            updateButtonState();
        });
        // Starting unchecked keeps the register button disabled until the user ticks the box.
        agreementCheckBox.setChecked(false);
    }

    /**
     * 键入判断
     */
    private void updateButtonState() {
        // Example: "138 0000 0000" counts as 11 once blanks are removed, so the auth-code button
        // follows the timer. Then "12 34" (4 chars), "abc123" (6 chars) and a ticked box enable
        // register. Any failing check falls through to the disable at the end.
        if (StringUtils.replaceBlank(register_phone_editView.getText().toString()).length() == 11) {
            // The auth-code button can be enabled only while no countdown is running.
            register_auth_code_textView.setEnabled(countDownTimer.isCancelled());
            String authCodeText = register_auth_code_editView.getText().toString();
            if (!TextUtils.isEmpty(authCodeText) && StringUtils.replaceBlank(authCodeText).length() >= 4) {
                String passwordText = register_pwd_editView.getText().toString();
                if (!TextUtils.isEmpty(passwordText) && StringUtils.replaceBlank(passwordText).length() >= 6) {
                    if (agreementCheckBox.isChecked()) {
                        register_textView.setEnabled(true);
                        return;
                    }
                }
            }
        } else {
            register_auth_code_textView.setEnabled(false);
        }
        // Reached whenever any check above fails, including a phone that is not 11 characters
        // long.
        register_textView.setEnabled(false);
    }

    private void initAgreementText() {
        int textColor = ApplicationController.getAppContext().getResources().getColor(R.color._9B9B9B);
        int linkColor = ApplicationController.getAppContext().getResources().getColor(R.color._3995f7);

        // Builds two spans. Tapping the first toggles the checkbox through callOnClick, and
        // tapping the second opens resource page "300008". Both spans remove the underline and
        // differ only in colour.
        AndroidSpan builder = new AndroidSpan()
                .drawWithOptions(
                        CommonUtils.getString(_mActivity, R.string.regedit_agreement_checkbox_title),
                        new SpanOptions().addSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View arg0) {
                                agreementCheckBox.callOnClick();
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setUnderlineText(false);
                            }
                        }).addForegroundColor(textColor))
                .drawWithOptions(
                        CommonUtils.getString(_mActivity, R.string.regedit_agreement_button_title),
                        new SpanOptions().addSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View arg0) {
                                // 去协议页面
                                trackEvent("register_agreement");
                                startResourcePage("300008", RegisterFragment.this);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setUnderlineText(false);
                            }
                        }).addForegroundColor(linkColor));

        register_host_text_view.setText(builder.getSpanText());
        // ClickableSpan taps are delivered only when a LinkMovementMethod is set on the TextView.
        register_host_text_view.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * 点击事件
     */
    @OnClick({R.id.register_pwd_look_image_view, R.id.register_auth_code_textView, R.id.register_textView})
    @Override
    public void onClick(View v) {
        // Only the password-visibility icon is handled here; the other two bound ids go to
        // super.onClick.
        if (v != null)
            switch (v.getId()) {
                case R.id.register_pwd_look_image_view:
                    CommonUtils.togglePasswordVisibility(register_pwd_editView, register_pwd_look_image_view, register_pwd_icon_view);
                    break;
                default:
                    super.onClick(v);
                    break;
            }
    }

    @Override
    protected void clickEvent(@IdRes Integer integer) {
        Animation animation = AnimationUtils.loadAnimation(_mActivity, R.anim.show_up);
        // With fill-after off, the view returns to its normal state once the animation ends.
        animation.setFillAfter(false);
        switch (integer) {
            case R.id.register_auth_code_textView:
                //请求验证码
                register_auth_code_textView.startAnimation(animation);
                UmsAgent.onEvent(_mActivity, "register_getcode");
                // Passes the raw phone text, spaces included; only the enable checks strip them.
                presenter.requestCaptcha(register_phone_editView.getText().toString());
                break;
            case R.id.register_textView:
                register_textView.startAnimation(animation);
                //注册
                onRegisterClick();
                break;
            default:
                super.clickEvent(integer);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling before unbind stops further ticks from trying to update views that are about
        // to be released.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Contract.Presenter getPresenter() {
        return presenter;
    }

    /**
     * 验证码发送完毕
     */
    @Override
    public void onCaptchaSent() {
        authCodeSent = true;
        if (countDownTimer != null) {
            // Cancelling and then starting restarts the countdown from the full 60 seconds, even
            // if one was already running.
            countDownTimer.cancel();
            countDownTimer.start();
        }
        // Null-checked because this callback can arrive after the views have been unbound.
        if (register_auth_code_editView != null) {
            register_auth_code_editView.setText("");
            register_auth_code_editView.requestFocus();
        }
    }

    /**
     * 注册成功
     */
    @Override
    public void onRegisterSuccess() {
        BaseFragmentForApp fragment = null;
        // Navigation goes through the parent fragment when it is a BaseFragmentForApp; otherwise
        // this fragment navigates itself.
        if (getParentFragment() != null && getParentFragment() instanceof BaseFragmentForApp)
            fragment = (BaseFragmentForApp) getParentFragment();
        if (fragment != null) {
            if (backToMain) {
                // Pops back to an existing MainFragment if one is in the stack, and starts a new
                // one otherwise. With backToMain false, it just pops this screen.
                if (fragment.findFragment(MainFragment.class) != null) {
                    fragment.popTo(MainFragment.class, false);
                } else {
                    startFragment(MainFragment.class);
                }
            } else {
                fragment.pop();
            }
        } else {
            if (backToMain) {
                if (findFragment(MainFragment.class) != null) {
                    popTo(MainFragment.class, false);
                } else {
                    startFragment(MainFragment.class);
                }
            } else {
                pop();
            }
        }
        // The LoginSuccess event is posted after every navigation branch.
        EventBus.getDefault().post(new LoginEvent(LoginEvent.LoginStatus.LoginSuccess));
    }

    @Override
    public void attachPresenter(Contract.Presenter presenter1) {

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This uses replace(" ", ""), which removes only spaces. The updateButtonState call below
        // sets the same button again with replaceBlank, so its result is the one that stands.
        if (register_phone_editView.getText().toString().replace(" ", "").length() == 11
                && this.countDownTimer.isCancelled()) {
            register_auth_code_textView.setEnabled(true);
        } else {
            register_auth_code_textView.setEnabled(false);
        }
        // 判断输入是否合法

        updateButtonState();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void afterTextChanged(Editable s) {
    }

    /**
     * 验证码倒计时
     */
    @Override
    public void onTick(String timerTag, long millisUntilFinished) {
        try {
            // The remaining milliseconds are passed as the format argument of the timer string,
            // and the button stays disabled while the countdown runs.
            register_auth_code_textView.setText(
                    _mActivity.getResources().getString(R.string.forget_password_captcha_button_title_timer, millisUntilFinished));
            register_auth_code_textView.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinish(String timerTag) {
        try {
            // Restores the re-get label once the countdown ends.
            register_auth_code_textView.setText(R.string.btn_reget_auth_code);
            // Spaces are stripped before counting, as in the checks in updateButtonState.
            if (StringUtils.replaceBlank(register_phone_editView.getText().toString()).length() == 11) {
                register_auth_code_textView.setEnabled(true);
            }
            // Cancelling marks the timer as cancelled, which lets updateButtonState and
            // onTextChanged enable the auth-code button again.
            countDownTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onRegisterClick() {
        //注册
        UmsAgent.onEvent(_mActivity, "register_but");


        // The checks run in order: agreement, a sent code, then the device id. The first one that
        // fails shows its message or dialog and stops the registration.
        if (!agreementCheckBox.isChecked()) {
            //判断是否勾选协议
            ToastUtils.toastShort(_mActivity, "请先勾选协议");
            return;
        }
        //判断是否已经发送验证码
        if (!authCodeSent) {
            ToastUtils.toastShort(_mActivity, _mActivity.getResources().getString(R.string.no_send_auth_code));
            return;
        }
        //判断获取deviceId是否成功
        //如果失败，申请必要权限
        if (TextUtils.isEmpty(DeviceCollector.getDeviceId(ApplicationController.getAppContext()))) {
            EasyPermissions.requestPermissionsWithDialog(this, CommonUtils.getString(_mActivity, R.string.main_readphone_states_no_permission_tip),
                    R.string.auth_setting, R.string.auth_cancle, false, Manifest.permission.READ_CALL_LOG,
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return;
        }
        // The raw field texts, spaces included, go to the presenter, which reports back through
        // onRegisterSuccess.
        presenter.register(
                register_phone_editView.getText().toString(),
                register_pwd_editView.getText().toString(),
                register_auth_code_editView.getText().toString());

    }
}
