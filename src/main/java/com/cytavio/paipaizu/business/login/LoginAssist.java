/*
 * Keeps the logged-in User in the ApiService store and runs one login request at a time.
 * startLogin either answers the callback at once from a stored user that has a token, or registers
 * this object on the default EventBus and opens LoginRegistMainFragment. In the second case
 * fetchLoginStatus receives the LoginEvent, hands it to the pending LoginCallback, clears it and
 * unregisters. logout stops the SessionTimer session, clears the stored user and DataCache
 * entries, resets Constants.USER_KEY_ALT and posts a LogoutEvent; init calls it. After a login,
 * updateUserKey points Constants.USER_KEY_ALT at the customer id.
 */
package com.cytavio.paipaizu.business.login;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cytavio.paipaizu.SessionTimer;
import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.DataCache;
import com.cytavio.paipaizu.common.Constants;
import com.cytavio.paipaizu.http.model.Cust;
import com.cytavio.paipaizu.http.model.User;
import com.zealfi.common.fragment.BaseFragmentF;

import javax.inject.Inject;

import lombok.Data;
import lombok.Getter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通用登录辅助类:<br>
 * 1、存储登录用户信息<br>
 * 2、封装用户授权逻辑<br>
 */
@Data
public class LoginAssist {
    /**
     * The pending request's callback. While it is non-null, startLogin does nothing, and it is set
     * back to null after every result.
     */
    @Getter
    LoginCallback loginInterface;
    @NonNull
    @Getter
    ApiService sharePreferenceManager;

    /**
     * Throws NullPointerException naming the field when given null, despite the annotation, so
     * this setter cannot unset the store.
     */
    public void setSharePreferenceManager(@NonNull ApiService sharePreferenceManager) {
        if (sharePreferenceManager == null) {
            throw new NullPointerException("sharePreferenceManager");
        } else {
            this.sharePreferenceManager = sharePreferenceManager;
            return;
        }
    }

    public void setLoginInterface(LoginCallback loginInterface) {
        this.loginInterface = loginInterface;
    }

    public interface LoginCallback {
        void onLoginSuccess(User user);

        void onLoginCancel();
    }

    @Inject
    LoginAssist(@NonNull ApiService sharePreferenceManager) {
        this.sharePreferenceManager = sharePreferenceManager;
    }

    /**
     * Called by the login host when it opens. The host opens for a login that is needed (logout,
     * session timeout, lost session, changed phone or password), so the stored login ends here.
     */
    public void init() {
        logout();
    }

    /**
     * True only when the cached string looked up with Constants.USER_KEY_ALT is non-empty and a
     * User is stored. The single & evaluates both sides every time.
     */
    public Boolean isLoggedIn() {
        return !sharePreferenceManager.getCachedString(Constants.USER_KEY_ALT).isEmpty() & sharePreferenceManager.getObject(User.class) != null;
    }

    public void logout() {
        SessionTimer.getInstance().stopSession();
        sharePreferenceManager.putObject(null, User.class);
        Constants.USER_KEY_ALT = "user key";
        // putString takes the value first and the key second, as the LAST_LOGIN_TEL_KEY write and
        // read in LoginPresenter show, so this records the default key under "user key cache key".
        sharePreferenceManager.putString(Constants.USER_KEY_ALT, "user key cache key");
        DataCache.setLoan(null);
        DataCache.setHeadImagePath(null);
        EventBus.getDefault().post(new LogoutEvent());
    }

    public void saveUser(User user) {
        sharePreferenceManager.putObject(user, User.class);
    }

    public User getUser() {
        return sharePreferenceManager.getObject(User.class);
    }

    public String getUserToken() {
        User user = getUser();
        return user != null && user.getX_UserToken() != null ? user.getX_UserToken() : "";
    }

    public Cust getCust() {
        User user = getUser();
        return user != null ? user.getCust() : null;
    }

    public Long getCustId() {
        User user = getUser();
        return user != null && user.getCust() != null ? user.getCust().getId() : null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fetchLoginStatus(LoginEvent event) {
        switch (event.getStatus()) {
            case LoginSuccess:
                if (loginInterface != null) {
                    loginInterface.onLoginSuccess(sharePreferenceManager.getObject(User.class));
                }
                break;
            case LoginCancel:
                if (loginInterface != null) {
                    loginInterface.onLoginCancel();
                }
                break;
            case Loginout:
                logout();
                break;
            default:
                break;
        }
        // Reached for every status, including Loginout and unknown ones, so later events no longer
        // reach this object until the next startLogin registers it again.
        loginInterface = null;

        unregisterEventBus();
    }

    /**
     * The isRegistered guard matters because EventBus throws if the same subscriber registers
     * twice.
     */
    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void startLogin(BaseFragmentF from, LoginCallback callback) {
        startLogin(from, null, callback);
    }

    public void startLogin(BaseFragmentF from, boolean isLastAction, LoginCallback callback) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("LOGIN_BACK_POP_TO_MAIN_KEY", isLastAction);
        startLogin(from, bundle, callback);
    }

    public void startLogin(BaseFragmentF from, Bundle bundle, LoginCallback callback) {
        // A second call while one is pending is dropped without calling its callback.
        if (this.loginInterface == null) {
            // Registering before the fragment opens lets the LoginEvent it posts be delivered
            // here.
            registerEventBus();
            this.loginInterface = callback;
            User user = sharePreferenceManager.getObject(User.class);
            // A stored token counts as logged in: the callback gets the user at once, the pending
            // state is cleared and no login screen opens.
            if (user != null && !TextUtils.isEmpty(user.getX_UserToken())) {
                if (this.loginInterface != null) {
                    this.loginInterface.onLoginSuccess(user);
                }
                this.loginInterface = null;
                unregisterEventBus();
                return;
            }

            if (bundle == null) {
                bundle = new Bundle();
            }
            from.startFragment(LoginRegistMainFragment.class, bundle);
        }
    }

    public void updateUserKey(User user) {
        if (user != null && user.getCust() != null && user.getCust().getId() != null) {
            // For example, a customer id of 1024 makes the key "1024", which is then recorded
            // under "user key cache key". Nothing changes if the user, customer or id is null.
            Constants.USER_KEY_ALT = "" + user.getCust().getId();
            sharePreferenceManager.putString(Constants.USER_KEY_ALT, "user key cache key");
        }
    }
}
