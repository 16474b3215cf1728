/*
 * Builds a request to getHttpService().getUserBankCard that takes no parameters, so no setter
 * needs to be called before it runs.
 */
package com.cytavio.paipaizu.business.bankCard;

import android.app.Activity;

import com.cytavio.paipaizu.base.BaseHttpApi;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class UserBankCardRequest extends BaseHttpApi {

    @Inject
    public UserBankCardRequest(Activity activity) {
        super(activity);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return getHttpService().getUserBankCard(getParams());
    }

    @Override
    protected void setParams() {
        // Passes a fresh empty map on each call; this request adds no keys of its own.
        setParams(new HashMap<String, String>());
    }

}
