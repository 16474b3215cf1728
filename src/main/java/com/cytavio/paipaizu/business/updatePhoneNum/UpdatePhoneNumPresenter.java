/*
 * Drives the phone number change screen in four steps, each a presenter method that either shows a
 * toast and returns or sends one of the four injected HTTP requests. On success each step calls
 * the matching view callback. Three of the steps validate their input first and stop at the first
 * failing check. The view must be attached with attachView before any response arrives, since the
 * callbacks use it without a null check. Both code request callbacks also show a dialog with the
 * verification code when the response carries one. The stored last login phone is read so that a
 * new number equal to it can be rejected.
 */
package com.cytavio.paipaizu.business.updatePhoneNum;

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
import com.zealfi.common.tools.StringUtils;
import com.zealfi.common.tools.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class UpdatePhoneNumPresenter implements UpdatePhoneNumContract.Presenter {

    @Inject
    CheckTelAuthCodeRequest checkTelAuthCodeRequest;
    @Inject
    CheckAuthCodeRequest verifyRequest;
    @Inject
    UpdateTelAuthCodeRequest updateTelAuthCodeRequest;
    @Inject UpdateTelRequest updateTelRequest;

    /**
     * Set by attachView and read in each onData callback; it stays null until attachView is
     * called.
     */
    private UpdatePhoneNumContract.View2 view;

    @NonNull
    private final BaseSchedulerProvider schedulerProvider;

    @NonNull
    private CompositeDisposable compositeDisposable;

    @Nonnull
    private Activity activity;

    @Nonnull
    private ApiService localStorage;

    /**
     * The four request fields are injected only after this constructor returns, so they must not
     * be used here.
     */
    @Inject
    public UpdatePhoneNumPresenter(@NonNull BaseSchedulerProvider schedulerProvider,
                                   @Nonnull Activity activity,
                                   @Nonnull ApiService localStorage) {
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposable = new CompositeDisposable();
        this.activity = activity;
        this.localStorage = localStorage;
    }

    @Override
    public void attachView(Contract.View2 view) {
        // The cast throws ClassCastException if the view does not implement
        // UpdatePhoneNumContract.View2.
        this.view = (UpdatePhoneNumContract.View2) view;
    }

    /**
     * Returns whatever ApiService holds under the last login key; both update steps compare the
     * new number against it.
     */
    public String getLastLoginTel() {
        return localStorage.getString("LAST_LOGIN_TEL_KEY");
    }

    @Override
    public void requestCheckAuthCode() {
        // Takes no input, so nothing is validated before sending. On data, the toast and
        // onCheckCodeSent run before any dialog is shown.
        checkTelAuthCodeRequest.request(new HttpSubscriber<VerifCode>() {
            @Override
            public void onData(VerifCode verifCode) {
                ToastUtils.toastShort(activity, R.string.get_register_success_text);
                view.onCheckCodeSent();
                // A null response or an empty code skips the dialog, but the view callback has
                // already run.
                if(verifCode != null && !TextUtils.isEmpty(verifCode.getVerificationCode())) {
                    new AlertDialog.Builder(activity)
                            .setMessage("验证码：" + verifCode.getVerificationCode())
                            .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }
        });
    }

    @Override
    public void verifyAuthCode(String authCode, String idCardCode) {
        // Checks run in order and stop at the first failure: empty code, then code length outside
        // 4 to 6, then an ID card part that is not exactly 6 characters. Example: authCode "12345"
        // with idCardCode "1234" passes the first two checks and fails the third.
        if (TextUtils.isEmpty(authCode)) {
            ToastUtils.toastShort(activity, R.string.auth_empty_error_text);
            return;
        }
        if(authCode.length() < 4 || authCode.length() > 6) {
            ToastUtils.toastShort(activity, R.string.auth_error_text);
            return;
        }
        if(TextUtils.isEmpty(idCardCode) || idCardCode.length() != 6) {
            ToastUtils.toastShort(activity, R.string.update_phone_id_card_error);
            return;
        }

        verifyRequest
                .setCheckParams(authCode, idCardCode)
                .request(new HttpSubscriber<Object>() {
                    @Override
                    public void onData(Object o) {
                        view.onCheckCodeVerified();
                    }
                });
    }

    @Override
    public void requestUpdateAuthCode(String phoneNumber) {
        // Spaces are stripped and null becomes empty, so "138 0013 8000" becomes "13800138000"
        // before validation.
        String p = phoneNumber != null ? phoneNumber.replace(" ", "") : "";
        if(TextUtils.isEmpty(p)) {
            ToastUtils.toastShort(activity, R.string.username_empty_error_text);
            return;
        }
        // After the emptiness check the cases are exclusive, in this order: wrong length or a
        // failed isChinaMobliePhone check, then the 147 prefix, then equality with the stored
        // number. Only input that passes all three is sent.
        if (p.length() != 11 || !StringUtils.isChinaMobliePhone(p)) {
            ToastUtils.toastShort(activity, R.string.username_error_text);
        } else if(p.startsWith("147")) {
            ToastUtils.toastShort(activity, "暂不支持147号段");
        } else if(p.equals(getLastLoginTel())) {
            ToastUtils.toastShort(activity, "手机号不能与原手机号一样");
        } else {
            // The stripped number is what gets sent, not the raw input.
            updateTelAuthCodeRequest
                    .setPhoneNumber(p)
                    .request(new HttpSubscriber<VerifCode>() {
                        @Override
                        public void onData(VerifCode verifCode) {
                            ToastUtils.toastShort(activity, R.string.get_register_success_text);
                            view.onUpdateCodeSent();
                            if(verifCode != null && !TextUtils.isEmpty(verifCode.getVerificationCode())) {
                                new AlertDialog.Builder(activity)
                                        .setMessage("验证码：" + verifCode.getVerificationCode())
                                        .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                            }
                        }
                    });
        }
    }

    @Override
    public void updatePhone(String phoneNumber, final String verificationCode) {
        // Runs the same phone checks as requestUpdateAuthCode, then checks the verification code:
        // it must be non-empty and 4 to 6 characters long. So "12345" passes, and "123" fails with
        // the code error toast.
        String p = phoneNumber != null ? phoneNumber.replace(" ", "") : "";
        if(TextUtils.isEmpty(p)) {
            ToastUtils.toastShort(activity, R.string.username_empty_error_text);
            return;
        }
        if (p.length() != 11 || !StringUtils.isChinaMobliePhone(p)) {
            ToastUtils.toastShort(activity, R.string.username_error_text);
        } else if(p.startsWith("147")) {
            ToastUtils.toastShort(activity, "暂不支持147号段");
        } else if(p.equals(getLastLoginTel())) {
            ToastUtils.toastShort(activity, "手机号不能与原手机号一样");
        } else if (TextUtils.isEmpty(verificationCode)) {
            ToastUtils.toastShort(activity, R.string.auth_empty_error_text);
        } else if(verificationCode.length() < 4 || verificationCode.length() > 6) {
            ToastUtils.toastShort(activity, R.string.auth_error_text);
        } else {
            // Final copy of the stripped number, so the anonymous subscriber can store it after
            // success.
            final String savedPhone = p;
            updateTelRequest
                    .setPhoneNumberAndVerificationCode(p, verificationCode)
                    .request(new HttpSubscriber<Object>() {
                        @Override
                        public void onData(Object object) {
                            ToastUtils.toastShort(activity, "手机号修改成功");
                            localStorage.putString(savedPhone, "LAST_LOGIN_TEL_KEY");
                            // The view is told last, after the toast and the storage write.
                            view.onPhoneUpdated();
                        }
                    });
        }
    }
}
