/*
 * Runs the forgot-password screen. All three text fields share one TextWatcher that enables or
 * disables the captcha and commit buttons. The captcha button asks the injected presenter for a
 * code, and the commit button validates the fields and then asks the presenter to reset the
 * password. The presenter answers through showPhone, onCodeSent and closeOnSuccess. A 60-second
 * CountDownTimer, with this fragment as its TimerListener, relabels and locks the captcha button
 * while it runs. The codeSent flag, set only in onCodeSent, decides whether a reset may be
 * submitted.
 */
package com.cytavio.paipaizu.business.forgetLoginPwd;

import android.annotation.SuppressLint;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanlevan.common.event.ColorBarEvent;
import com.lanlevan.common.event.EventBus2;
import com.wbtech.ums.UmsAgent;
import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.base.BaseFragmentForApp;
import com.cytavio.paipaizu.di.ComponentHolder;
import com.zealfi.common.tools.CountDownTimer;
import com.zealfi.common.tools.StringUtils;
import com.zealfi.common.tools.TimerListener;
import com.zealfi.common.tools.TimerManager;
import com.zealfi.common.tools.ToastUtils;

import javax.inject.Inject;

public class ForgetPasswordFragmentF extends BaseFragmentForApp implements TextWatcher, ForgetPasswordContract.View, TimerListener {

    /**
     * Null until ComponentHolder injects it in onViewCreated, so nothing may touch the presenter
     * before that call.
     */
    @Inject
    ForgetPasswordPresenter presenter;
    @BindView(R.id.forget_password_username_edit_view)
    EditText usernameEditView;
    @BindView(R.id.forget_password_password_edit_view)
    EditText passwordEditView;
    @BindView(R.id.forget_pwd_captcha_edit_view)
    EditText captchaEditView;
    @BindView(R.id.forget_password_captcha_button)
    TextView captchaButton;
    @BindView(R.id.forget_password_button)
    TextView commitButton;
    /**
     * Created in onViewCreated with a 60 000 ms total and 1 000 ms ticks, and cancelled in
     * onDestroyView. Its isCancelled() result decides whether the captcha button may be enabled.
     */
    private CountDownTimer countDownTimer;
    /**
     * Starts false and becomes true only in onCodeSent. It is never reset, so once a code was
     * sent, later submits are allowed even after the countdown ends.
     */
    private boolean codeSent = false;

    private Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_user_forget_password, container, false);
        // The Unbinder is kept so onDestroyView can null out the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection must come before attachView and before every presenter call below, because the
        // field is null until here.
        ComponentHolder.getFragmentComponent().inject(this);
        presenter.attachView(this);
        EventBus2.getDefault().post(new ColorBarEvent("change system bar color",
                _mActivity.getResources().getColor(R.color.transparent)));

        setPageTitle(R.string.forget_password_page_title);
        // The fragment itself is the watcher for all three fields, so any edit in any of them
        // re-runs onPageStartTrack through afterTextChanged.
        usernameEditView.addTextChangedListener((TextWatcher) this);

        usernameEditView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    UmsAgent.onEvent(_mActivity,"forgetpassword_inputnumber");
                }
            }
        });

        captchaEditView.addTextChangedListener((TextWatcher) this);

        captchaEditView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    UmsAgent.onEvent(_mActivity,"forgetpassword_inputcode");
                }
            }
        });

        passwordEditView.addTextChangedListener((TextWatcher) this);

        passwordEditView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    UmsAgent.onEvent(_mActivity,"forgetpassword_newpassword");
                }
            }
        });

        // The timer has to exist before the setText below. That setText fires the watcher added
        // above, and onPageStartTrack reads countDownTimer.isCancelled(), which would throw on a
        // null timer.
        countDownTimer = TimerManager.getInstance().createTimer(ForgetPasswordFragmentF.class.toString(), 60 * 1000, 1000, this, true);
        // Prefills the number from the stored preference, which re-evaluates both buttons through
        // the watcher.
        usernameEditView.setText(presenter.getPreference("LAST_LOGIN_TEL_KEY"));
        captchaButton.setEnabled(countDownTimer.isCancelled());
        onPageStartTrack();

        commitButton.setText(R.string.forget_password_button_title);
        // Reads the same key again and calls showPhone only when it is non-empty, so the field may
        // be set a second time.
        presenter.loadLastLoginTel();
    }

    // Enables the captcha and commit buttons according to the entered values.
    private void onPageStartTrack(){
        // Spaces are removed before the length check. For example, "138 1234 5678" becomes 11
        // digits, so the captcha button is enabled unless the countdown is running.
        String telNo = usernameEditView.getText().toString();
        if (telNo.replace(" ","").length() == 11) {
            captchaButton.setEnabled(countDownTimer.isCancelled());
            String pwd = captchaEditView.getText().toString();
            // The local names are as written: pwd holds the captcha field and captcha holds the
            // password field. Commit is enabled only when the captcha has at least 4 characters
            // and the password has at least 6, which is looser than the checks in submitReset.
            if (!TextUtils.isEmpty(pwd) && pwd.length() >= 4) {
                String captcha = passwordEditView.getText().toString();
                if (!TextUtils.isEmpty(captcha) && captcha.length() >= 6) {
                    commitButton.setEnabled(true);
                }else {
                    commitButton.setEnabled(false);
                }
            }else {
                commitButton.setEnabled(false);
            }
        }else {
            captchaButton.setEnabled(false);
            commitButton.setEnabled(false);
        }
    }


    /**
     * ButterKnife routes clicks on these three ids here. The per-button handling is in clickEvent
     * below.
     */
    @OnClick({R.id.header_back_button, R.id.forget_password_captcha_button, R.id.forget_password_button})
    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * Each click first goes to the base clickEvent. Only the commit and captcha ids have branches
     * here, so the header back button gets no extra handling in this method.
     */
    @Override
    protected void clickEvent(@IdRes Integer viewId) {
        super.clickEvent(viewId);
        // A fresh animation is loaded on every click. With setFillAfter(false), the button returns
        // to its original state after the animation.
        Animation shakeAnim = AnimationUtils.loadAnimation(_mActivity, R.anim.show_up);
        shakeAnim.setFillAfter(false);
        if (viewId == R.id.forget_password_button) {
            commitButton.startAnimation(shakeAnim);
            UmsAgent.onEvent(_mActivity,"forgetpassword_confirm");
            // Without a code sent from this fragment instance, the click only shows a toast and no
            // request is made.
            if (codeSent) {
                submitReset();
            } else {
                ToastUtils.toastShort(_mActivity, _mActivity.getResources().getString(R.string.no_send_auth_code));
            }

        } else if (viewId == R.id.forget_password_captcha_button) {
            captchaButton.startAnimation(shakeAnim);
            UmsAgent.onEvent(_mActivity,"forgetpassword_getcode");
            onPageEndTrack();

        }
    }

    @Override
    public boolean onBackPressedSupport() {
        pop();
        return true;
    }

    /**
     * Checks the number before requesting a code. An empty field or a number that fails
     * isChinaMobliePhone (spaces removed) shows a toast. Otherwise the raw text, spaces included,
     * goes to the presenter, and ForgetPasswordVerifCodeRequest strips the spaces itself.
     */
    private void onPageEndTrack(){
        String telNo = usernameEditView.getText().toString();
        if (TextUtils.isEmpty(telNo)) {
            ToastUtils.toastShort(_mActivity, R.string.forget_password_phone_num_is_null);
        } else if (!StringUtils.isChinaMobliePhone(telNo.replace(" ", ""))) {
            ToastUtils.toastShort(_mActivity, R.string.forget_password_phone_num_format_is_error);
        } else {
            presenter.requestVerifCode(telNo);
        }
    }

    /**
     * Checks the number, then the captcha, then the password. The first failure shows its toast
     * and stops. For example, a 5-character password hits the length branch, and a 13-character
     * one fails the same way.
     */
    private void submitReset() {
        String telNo = usernameEditView.getText().toString();
        if (TextUtils.isEmpty(telNo)) {
            ToastUtils.toastShort(_mActivity, R.string.forget_password_phone_num_is_null);
        } else if (!StringUtils.isChinaMobliePhone(telNo.replace(" ", ""))) {
            ToastUtils.toastShort(_mActivity, R.string.forget_password_phone_num_format_is_error);
        } else {

            String captcha = captchaEditView.getText().toString();
            if (TextUtils.isEmpty(captcha)) {
                ToastUtils.toastShort(_mActivity, R.string.forget_password_captcha_is_null);
            } else if (StringUtils.replaceBlank(captcha).length() < 4) {
                ToastUtils.toastShort(_mActivity, R.string.forget_password_captcha_is_error);
            } else {
                String password = passwordEditView.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.toastShort(_mActivity, R.string.forget_password_password_is_null);
                } else if (password.length() < 6 || password.length() > 12) {
                    ToastUtils.toastShort(_mActivity, R.string.forget_password_password_is_error);
                } else if (StringUtils.isNumeric(password)
                            || StringUtils.isLetter(password)
                            || StringUtils.hasSpChar(password)
                            || StringUtils.isSameChar(password)) {
                    ToastUtils.toastShort(_mActivity, R.string.forget_password_password_is_error);
                } else {
                    // The number is passed with any spaces still in it.
                    presenter.resetPassword(telNo, password, captcha);
                }
            }
        }
    }


    @Override
    public void onDestroyView() {
        // The timer is cancelled before the views go away, because onTick and onFinish write to
        // captchaButton.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
        // Unbinding after super sets every bound view field to null, which is why showPhone and
        // onCodeSent check for null.
        unbinder.unbind();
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

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void afterTextChanged(Editable s) {
        onPageStartTrack();
    }

    @Override
    public void onTick(String name, long l) {
        // Any exception is caught and only printed, for example a NullPointerException if a tick
        // arrives after unbind has cleared captchaButton.
        try {
            captchaButton.setText(_mActivity.getResources()
                    .getString(R.string.forget_password_captcha_button_title_timer, l));

            captchaButton.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinish(String s) {
        try {
            captchaButton.setText(_mActivity.getResources()
                    .getString(R.string.forget_password_captcha_button_title));
            // Re-enables the button without checking the number length. The next edit runs
            // onPageStartTrack and corrects the state.
            captchaButton.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPhone(String tel) {
        // The null check covers callbacks that arrive after unbind. An empty number leaves the
        // field untouched.
        if (usernameEditView != null && !TextUtils.isEmpty(tel)) {
            usernameEditView.setText(tel);
        }
    }

    @Override
    public void onCodeSent() {
        codeSent = true;
        // Cancelling before starting restarts the countdown from the full 60 seconds, even if it
        // was still running.
        countDownTimer.cancel();
        countDownTimer.start();
        if(captchaEditView !=null){
            // Clearing the old captcha fires the watcher, which disables commit until a new code
            // of at least 4 characters is typed.
            captchaEditView.setText("");
            captchaEditView.requestFocus();
        }
    }

    @Override
    public void closeOnSuccess() {
        pop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


}
