/*
 * Builds the getUserInfo call from the HTTP service and getParams(). Its own setParams is empty,
 * so it adds no fields specific to this request.
 */
package com.cytavio.paipaizu.http.request.user;

import android.app.Activity;

import com.cytavio.paipaizu.base.BaseHttpApi;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * Loads the logged-in user's info (getUserInfo); the answer is a User.
 */
public class UserInfoRequest extends BaseHttpApi {

    @Inject
    public UserInfoRequest(Activity activity) {
        super(activity);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return getHttpService().getUserInfo(getParams());
    }

    @Override
    protected void setParams() {

    }
}
