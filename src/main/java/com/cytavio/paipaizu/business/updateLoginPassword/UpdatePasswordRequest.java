/*
 * Holds the old and new passwords set through setPasswords and turns them into the two form
 * parameters of the change-password call.
 */
package com.cytavio.paipaizu.business.updateLoginPassword;

import android.app.Activity;

import com.cytavio.paipaizu.base.BaseHttpApi;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * Changes the login password of the logged-in user (updateLoginPwd: oldLoginPwd, newLoginPwd).
 */
public class UpdatePasswordRequest extends BaseHttpApi {

    private String oldLoginPwd;

    private String newLoginPwd;

    @Inject
    public UpdatePasswordRequest(Activity activity) {
        super(activity);
    }

    /**
     * Returns this so that a call such as start can be chained.
     */
    public UpdatePasswordRequest setPasswords(String oldLoginPwd, String newLoginPwd) {
        this.oldLoginPwd = oldLoginPwd;
        this.newLoginPwd = newLoginPwd;
        return this;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return getHttpService().updateLoginPwd(getParams());
    }

    @Override
    protected void setParams() {
        HashMap<String, String> params = new HashMap<>();
        // A null password is sent as an empty string, so both keys are always in the map. For
        // example, when newLoginPwd is null, the map still holds newLoginPwd, mapped to an empty
        // string.
        params.put("oldLoginPwd", oldLoginPwd != null ? oldLoginPwd : "");
        params.put("newLoginPwd", newLoginPwd != null ? newLoginPwd : "");
        setParams(params);
    }
}
