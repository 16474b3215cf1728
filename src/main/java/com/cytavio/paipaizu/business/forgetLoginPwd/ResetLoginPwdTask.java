/*
 * Sends the request that resets a forgotten login password. withParams() stores the phone number,
 * the new password, the verification code and the result listener. setParams() turns these values
 * into the request map, and getObservable() issues the call through the HTTP service.
 */
package com.cytavio.paipaizu.business.forgetLoginPwd;

import android.app.Activity;

import com.cytavio.paipaizu.base.BaseHttpApi;
import com.cytavio.paipaizu.http.subscriber.HttpSubscriber;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * 重置登录密码
 */

public class ResetLoginPwdTask extends BaseHttpApi{
    private String telNo;
    private String verificationCode;
    private String loginPwd;

    @Inject
    public ResetLoginPwdTask(Activity context){
        super(context);
    }

    /**
     * The argument order is phone, password, code, which differs from the field order. It returns
     * this so calls can be chained.
     */
    public ResetLoginPwdTask withParams(String telNo, String loginPwd, String verificationCode, HttpSubscriber listener){
        this.telNo = telNo;
        this.loginPwd = loginPwd;
        this.verificationCode = verificationCode;
        setListener(listener);
        return this;
    }
    @Override
    public Observable getObservable(Retrofit retrofit) {
        return getHttpService().resetPwdForForgetLoginPwd(getParams());
    }

    @Override
    protected void setParams() {
        HashMap<String, String> map = new HashMap<>();
        // Spaces are stripped from the phone number, so "12 345 678" is sent as "12345678". A null
        // number is sent as an empty string, while a null password or code goes into the map as
        // null.
        if (telNo != null)
            map.put("telNo", telNo.replace(" ",""));
        else
            map.put("telNo", "");
        map.put("loginPwd", loginPwd);
        map.put("verificationCode", verificationCode);
        setParams(map);
    }
}
