/*
 * Validates registration input and drives the two network calls. requestCaptcha checks the phone
 * number and asks GetCaptchaRequest to send a code of type 1. register repeats the phone checks,
 * validates the password and code, then sends UserRegistRequest; on a usable reply it stores the
 * user and the session timeout. Both report outcomes through toasts and through the view given to
 * attachView, so attachView must be called before either request completes.
 */
package com.cytavio.paipaizu.business.register;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.SessionTimer;
import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.Contract;
import com.cytavio.paipaizu.business.login.LoginAssist;
import com.cytavio.paipaizu.http.model.User;
import com.cytavio.paipaizu.http.model.VerifCode;
import com.cytavio.paipaizu.http.subscriber.HttpSubscriber;
import com.zealfi.common.retrofit_rx.schedulers.BaseSchedulerProvider;
import com.zealfi.common.tools.StringUtils;
import com.zealfi.common.tools.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * Description:注册presenter
 * <p>
 */

public class RegisterPresenter implements RegisterContract.RegisterPresenterContract {

    @NonNull
    private final BaseSchedulerProvider schedulerProvider;
    @NonNull
    private CompositeDisposable compositeDisposable;
    @Nonnull
    private Activity activity;
    @Nonnull
    private ApiService cache;
    private RegisterContract.RegisterViewContract view;
    /**
     * These three fields are filled by RegisterPresenter_MembersInjector after the constructor
     * returns, so they are still null inside the constructor.
     */
    @Inject
    GetCaptchaRequest captchaRequest;
    @Inject
    UserRegistRequest registRequest;
    @Inject
    LoginAssist loginManager;

    @Inject
    public RegisterPresenter(@NonNull BaseSchedulerProvider schedulerProvider, @Nonnull Activity activity, @NonNull ApiService cache) {
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposable = new CompositeDisposable();
        this.activity = activity;
        this.cache = cache;
    }

    @Override
    public void attachView(Contract.View2 view) {
        // Because of the cast, the attached view must implement RegisterViewContract; any other
        // View2 throws ClassCastException here.
        this.view = (RegisterContract.RegisterViewContract) view;
    }

    @Override
    public void requestCaptcha(String phoneNumber) {
        // Spaces are removed before validation, so a 13-character entry with two spaces counts as
        // 11 characters. The checks run in order, and the first failure shows its toast and
        // returns without sending a request.
        final String realPhone = phoneNumber.replace(" ", "");
        if (TextUtils.isEmpty(realPhone)) {
            ToastUtils.toastShort(activity, R.string.username_empty_error_text);
            return;
        } else if (realPhone.length() != 11 || !StringUtils.isChinaMobliePhone(realPhone)) {
            ToastUtils.toastShort(activity, R.string.username_error_text);
            return;
        } else if (realPhone.startsWith("147")) {
            ToastUtils.toastShort(activity, "暂不支持147号段注册");
            return;
        }
        captchaRequest.setPhoneAndType(realPhone, 1)
                .request(new HttpSubscriber<VerifCode>() {
                    @Override
                    public void onData(VerifCode verifCode) {
                        ToastUtils.toastShort(activity, R.string.get_register_success_text);
                        view.onCaptchaSent();
                        // When the reply carries a non-empty verification code, it is also shown
                        // in a dialog with a close button, after the view has already been told
                        // the captcha was sent.
                        if (verifCode != null && !TextUtils.isEmpty(verifCode.getVerificationCode())) {
                            new AlertDialog.Builder(activity).setMessage("验证码：" + verifCode.getVerificationCode()).setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                        }
                    }
                    @Override
                    public void onNext(Object verifCode) {
                        // Turns the subscriber's progress setting off before the superclass
                        // handles the item.
                        setShowProgress(false);
                        super.onNext(verifCode);
                    }
                });
    }

    @Override
    public void register(final String phoneNumber, String password, String verificationCode) {
        final String realPhone = phoneNumber.replace(" ", "");
        if (TextUtils.isEmpty(realPhone)) {
            ToastUtils.toastShort(activity, R.string.username_empty_error_text);
            return;
        } else if (realPhone.length() != 11 || !StringUtils.isChinaMobliePhone(realPhone)) {
            ToastUtils.toastShort(activity, R.string.username_error_text);
            return;
        } else if (realPhone.startsWith("147")) {
            ToastUtils.toastShort(activity, "暂不支持147号段注册");
            return;
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.toastShort(activity, R.string.login_pwd_empty_error_text);
            return;
        } else if (password.length() < 6 || password.length() > 12) {
            ToastUtils.toastShort(activity, R.string.password_error_text);
            return;
        } else if (!StringUtils.isNumberAndEngishString(password)){
            ToastUtils.toastShort(activity, R.string.password_error_text);
            return;
        } else if (TextUtils.isEmpty(verificationCode)) {
            ToastUtils.toastShort(activity, R.string.auth_empty_error_text);
            return;
        } else if (verificationCode.length() < 4 || verificationCode.length() > 6) {
            ToastUtils.toastShort(activity, R.string.auth_error_text);
            return;
        }

        registRequest.setRegistInfo(realPhone, password, verificationCode)
                .request(new HttpSubscriber<User>() {
                    @Override
                    public void onData(User user) {
                        handleRegisterSuccess(user);
                    }

                    @Override
                    public void onNext(Object user) {
                        setShowProgress(false);
                        super.onNext(user);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    // Nothing happens, not even a toast, unless the reply has a user whose cust
                    // has an id set. The view gets onRegisterSuccess only after all the storage
                    // steps.
                    private void handleRegisterSuccess(User user) {
                        if (user != null && user.getCust() != null && user.getCust().getId() != null) {
                            loginManager.saveUser(user);
                            cache.saveObject(user, User.class);
                            // realPhone is the space-stripped number stored under
                            // LAST_LOGIN_TEL_KEY; it is final so this inner class can read it.
                            cache.saveString(realPhone, "LAST_LOGIN_TEL_KEY");
                            // sessionExp is treated as minutes and converted to milliseconds with
                            // long arithmetic: 15 gives 15*60*1000 = 900000. A null value falls
                            // back to 30 minutes, which is 1800000.
                            SessionTimer.getInstance().setSessionTimeout(user.getSessionExp() != null ? user.getSessionExp() * 60L * 1000L : 30 * 60 * 1000L);
                            ToastUtils.toastShort(activity, R.string.register_success);
                            view.onRegisterSuccess();
                        }
                    }
                });
    }
}
