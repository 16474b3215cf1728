/*
 * Validates the phone number and password on the client, showing a toast and stopping at the first
 * rule that fails, then sends LoginRequest and handles its result. A User with a customer id
 * updates LoginAssist's user key, is stored with the typed number, sets the SessionTimer timeout
 * and then triggers view.onLoginSuccess; anything else reaches view.onLoginFailed. attachView must
 * run before a result arrives, because the handlers call view without a null check. setCallback
 * must run before doLogin if a callback is wanted.
 */
package com.cytavio.paipaizu.business.login;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.wbtech.ums.UmsAgent;
import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.SessionTimer;
import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseHttpApi;
import com.cytavio.paipaizu.base.Contract;
import com.cytavio.paipaizu.http.model.User;
import com.cytavio.paipaizu.http.subscriber.HttpSubscriber;
import com.zealfi.common.retrofit_rx.schedulers.BaseSchedulerProvider;
import com.zealfi.common.tools.StringUtils;
import com.zealfi.common.tools.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class LoginPresenter implements LoginContract.Presenter {

    @NonNull
    private final BaseSchedulerProvider schedulerProvider;
    @NonNull
    private CompositeDisposable compositeDisposable;
    @Nonnull
    private Activity activity;
    @Nonnull
    private ApiService apiService;

    @Inject
    LoginRequest loginRequest;

    @Inject
    LoginAssist loginAssist;

    private LoginContract.View2 view;

    private BaseHttpApi.Callback callback;

    @Inject
    LoginPresenter(@NonNull BaseSchedulerProvider schedulerProvider, @Nonnull Activity activity, @NonNull ApiService apiService) {
        this.schedulerProvider = schedulerProvider;
        compositeDisposable = new CompositeDisposable();
        this.activity = activity;
        this.apiService = apiService;
    }

    void setCallback(BaseHttpApi.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void attachView(@NonNull Contract.View2 view) {
        // Throws ClassCastException if the view does not implement LoginContract.View2.
        this.view = (LoginContract.View2) view;
    }

    @Override
    public void doLogin(final String usrName, String pWord) {
        if (TextUtils.isEmpty(usrName)) {
            ToastUtils.toastShort(activity, R.string.username_empty_error_text);
        } else if (usrName.replace(" ", "").length() != 11 || !StringUtils.isChinaMobliePhone(usrName.replace(" ", ""))) {
            ToastUtils.toastShort(activity, "\u624b\u673a\u53f7\u7801\u683c\u5f0f\u9519\u8bef\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165");
        } else if (TextUtils.isEmpty(pWord)) {
            ToastUtils.toastShort(activity, R.string.login_pwd_empty_error_text);
        } else if (pWord.length() < 6 || pWord.length() > 12) {
            ToastUtils.toastShort(activity, R.string.login_pwd_error_text);
        } else if (!StringUtils.isNumberAndEngishString(pWord)) {
            ToastUtils.toastShort(activity, R.string.login_pwd_error_text);
        } else {
            loginRequest.request(callback);
            // The number goes in with its spaces; LoginRequest removes them when building
            // parameters.
            loginRequest.setCredentials(usrName, pWord)
                    .request(new HttpSubscriber() {
                        @Override
                        public void onNext(Object user) {
                            // The cast assumes every emitted item is a User; progress is turned
                            // off before the base class handles it.
                            onUserReceived((User) user);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            view.onLoginFailed(e.getMessage());
                        }

                        public void onUserReceived(User user) {
                            setShowProgress(false);
                            super.onNext(user);
                        }

                        @Override
                        public void onData(Object o) {
                            handleLoginResult((User)o);
                        }

                        public void handleLoginResult(User user) {
                            // A missing user, customer or customer id counts as a failure with an
                            // empty message.
                            if (user == null || user.getCust() == null || user.getCust().getId() == null) {
                                view.onLoginFailed("");
                            } else {
                                loginAssist.updateUserKey(user);
                                apiService.putObject(user, User.class);
                                // Saved as typed, spaces included, under the key getLastLoginTel
                                // reads.
                                apiService.putString(usrName, "LAST_LOGIN_TEL_KEY");
                                // Converts minutes to milliseconds in long arithmetic: a
                                // sessionExp of 15 gives 900000, and no value gives 30 minutes,
                                // 1800000.
                                SessionTimer.getInstance().setSessionTimeout(user.getSessionExp() != null ? user.getSessionExp().longValue() * 60L * 1000L : 30 * 60 * 1000L);
                                view.onLoginSuccess();
                            }
                        }
                    });
        }
    }

    public void showError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            // Reports non-empty messages to UmsAgent as an event; nothing is shown to the user.
            UmsAgent.onEvent(activity, msg);
        }
    }

    String getLastLoginTel() {
        return apiService.getString("LAST_LOGIN_TEL_KEY");
    }
}
