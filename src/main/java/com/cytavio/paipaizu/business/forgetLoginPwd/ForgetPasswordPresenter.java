/*
 * Handles the forgot-password requests. loadLastLoginTel reads the stored number through
 * ApiService. requestVerifCode and resetPassword fill the injected request objects with parameters
 * and an HttpSubscriber, then execute them. On success they call back into the attached view.
 * attachView must run first, because every view callback uses the view field.
 */
package com.cytavio.paipaizu.business.forgetLoginPwd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.Contract;
import com.cytavio.paipaizu.http.model.VerifCode;
import com.cytavio.paipaizu.http.subscriber.HttpSubscriber;
import com.zealfi.common.retrofit_rx.schedulers.BaseSchedulerProvider;
import com.zealfi.common.tools.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class ForgetPasswordPresenter implements ForgetPasswordContract.Presenter {
    @NonNull
    private final BaseSchedulerProvider schedulerProvider;
    /**
     * Set only by attachView, so it is null until the fragment attaches.
     */
    private ForgetPasswordContract.View view;
    @NonNull
    private CompositeDisposable disposables;
    @Inject
    ForgetPasswordVerifCodeRequest verifCodeRequest;
    @Inject
    ResetLoginPwdTask resetPwdTask;

    @Nonnull
    private Activity activity;

    @NonNull
    private ApiService apiService;

    @Inject
    public ForgetPasswordPresenter(@NonNull BaseSchedulerProvider schedulerProvider,
                                   @Nonnull Activity activity, @Nonnull ApiService apiService) {
        this.schedulerProvider = schedulerProvider;
        this.disposables = new CompositeDisposable();
        this.activity = activity;
        this.apiService = apiService;
    }

    @Override
    public void loadLastLoginTel() {
        String tel = apiService.getString("LAST_LOGIN_TEL_KEY");
        if (!TextUtils.isEmpty(tel)) {
            // An empty stored value leaves the view untouched.
            view.showPhone(tel);
        }
    }

    @Override
    public void requestVerifCode(final String telNo) {
        // withParams stores the number and subscriber on the shared request and returns it, so
        // execute() runs with them.
        verifCodeRequest.withParams(telNo, new HttpSubscriber() {
            @Override
            public void onData(Object data) {
                showVerifCodeSent((VerifCode) data);
            }

            @Override
            public void onNext(Object o) {
                onVerifCodeReceived((VerifCode) o);
            }

            // Turns the progress display off before handing the value to the base onNext.
            public void onVerifCodeReceived(VerifCode code) {
                setShowProgress(false);
                super.onNext(code);
            }

            public void showVerifCodeSent(VerifCode code) {
                ToastUtils.toastShort(activity, R.string.forget_password_captcha_send_success);
                // This makes the fragment set codeSent and restart its countdown.
                view.onCodeSent();

                // The server may return the code itself; show it in a dialog when present.
                if (code != null) {
                    String verifCode = code.getVerificationCode();
                    if (!TextUtils.isEmpty(verifCode)) {
                        // Shows a dialog with the returned code after a label and one button that
                        // only dismisses it.
                        new AlertDialog.Builder(activity)
                                .setMessage("验证码：" + verifCode)
                                .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();

                    }
                }
            }
        }).execute();
    }

    @Override
    public void resetPassword(final String telNo, String loginPwd, String captcha) {
        // Only telNo is final, because the subscriber's onData uses it.
        resetPwdTask.withParams(telNo, loginPwd, captcha, new HttpSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                // Progress is turned off before the base onNext handles the result.
                setShowProgress(false);
                super.onNext(o);
            }

            @Override
            public void onData(Object data) {
                ToastUtils.toastShort(activity, R.string.forget_password_success);
                apiService.putString(telNo, "LAST_LOGIN_TEL_KEY");
                // The fragment pops itself here.
                view.closeOnSuccess();
            }
        }).execute();
    }

    /**
     * The fragment calls this to prefill the number before loadLastLoginTel runs.
     */
    public String getPreference(String key) {
        return apiService.getString(key);
    }

    @Override
    public void attachView(Contract.View2 view) {
        // The cast throws a ClassCastException if the argument is not a
        // ForgetPasswordContract.View.
        this.view = (ForgetPasswordContract.View) view;
    }

}
