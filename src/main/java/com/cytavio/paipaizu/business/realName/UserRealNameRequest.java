/*
 * Builds the HTTP call that fetches the user's stored real-name data. setParams supplies an empty
 * map, so this class adds no fields of its own, and getObservable passes that map to the service's
 * getUserRealName.
 */
package com.cytavio.paipaizu.business.realName;

import android.app.Activity;

import com.cytavio.paipaizu.base.BaseHttpApi;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * 获取实名信息
 */
public class UserRealNameRequest extends BaseHttpApi {

    @Inject
    public UserRealNameRequest(Activity activity) {
        super(activity);
    }

    @Override
    protected void setParams() {
        HashMap<String, String> params = new HashMap<>();
        setParams(params);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The retrofit argument is not used; the call comes from getHttpService.
        return getHttpService().getUserRealName(getParams());
    }

}
