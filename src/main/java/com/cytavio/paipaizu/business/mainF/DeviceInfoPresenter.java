package com.cytavio.paipaizu.business.mainF;

import android.app.Activity;

import com.cytavio.paipaizu.base.BaseHttpApi;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * Request-style holder the main graph builds for MainPresenter (device info). Nothing in the app
 * executes it and no call for it is known, so it has no observable of its own.
 */
public class DeviceInfoPresenter extends BaseHttpApi {

    @Inject
    public DeviceInfoPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        throw new UnsupportedOperationException("DeviceInfoPresenter has no known backend call");
    }

    @Override
    protected void setParams() {

    }
}
