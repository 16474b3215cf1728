/*
 * Request for an update auth code sent to a given phone number. setPhoneNumber stores the number
 * and returns this for chaining, and setParams builds the telNo parameter map from it when it is
 * set.
 */
package com.cytavio.paipaizu.business.updatePhoneNum;

import android.app.Activity;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Retrofit;

import com.cytavio.paipaizu.base.BaseHttpApi;

public class UpdateTelAuthCodeRequest extends BaseHttpApi {
    private String phoneNumber;

    @Inject
    public UpdateTelAuthCodeRequest(Activity activity) {
        super(activity);
    }

    public UpdateTelAuthCodeRequest setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return getHttpService().getUpdateTelAuthCode(getParams());
    }

    @Override
    protected void setParams() {
        HashMap<String, String> params = new HashMap<>();
        // A null number leaves the map empty rather than sending a null telNo.
        if (phoneNumber != null) {
            params.put("telNo", phoneNumber);
        }
        setParams(params);
    }
}
