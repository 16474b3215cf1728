/*
 * Wraps one call to the HTTP service's getCheckTelAuthCode endpoint, taking its Activity through
 * the injected constructor and passing whatever getParams returns.
 */
package com.cytavio.paipaizu.business.updatePhoneNum;

import android.app.Activity;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

import com.cytavio.paipaizu.base.BaseHttpApi;

public class CheckTelAuthCodeRequest extends BaseHttpApi {

    @Inject
    public CheckTelAuthCodeRequest(Activity activity) {
        super(activity);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The Retrofit argument is not used here; the service comes from getHttpService.
        return getHttpService().getCheckTelAuthCode(getParams());
    }

    @Override
    protected void setParams() {
    }
}
