package com.cytavio.paipaizu.business.baseInfo;

import android.app.Activity;

import com.google.gson.Gson;
import com.cytavio.paipaizu.base.BaseHttpApi;
import com.cytavio.paipaizu.http.model.upload.UserPhoneData;
import com.cytavio.paipaizu.http.subscriber.HttpSubscriber;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * 上传手机数据（通讯录等）
 */
public class CommitUserPhoneRequest extends BaseHttpApi {

    private UserPhoneData userPhoneData;
    private UserPhoneData auth;

    @Inject
    public CommitUserPhoneRequest(Activity activity) {
        super(activity);
    }

    /**
     * Each payload is sent as its JSON text; a missing one is left out.
     */
    @Override
    protected void setParams() {
        HashMap<String, String> params = new HashMap<>();
        if (userPhoneData != null) {
            params.put("userPhoneData", new Gson().toJson(userPhoneData));
        }
        if (auth != null) {
            params.put("auth", new Gson().toJson(auth));
        }
        setParams(params);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return getHttpService().commitUserPhone(getParams());
    }

    public CommitUserPhoneRequest configure(UserPhoneData userPhoneData, UserPhoneData auth, HttpSubscriber subscriber) {
        this.userPhoneData = userPhoneData;
        this.auth = auth;
        setListener(subscriber);
        return this;
    }
}
