/*
 * Request that sends a phone number and verification code through the HTTP service's updateTel
 * call. setPhoneNumberAndVerificationCode stores both values and returns this for chaining,
 * setParams turns them into a map, and getObservable sends that map.
 */
package com.cytavio.paipaizu.business.updatePhoneNum;

import android.app.Activity;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Retrofit;

import com.cytavio.paipaizu.base.BaseHttpApi;

public class UpdateTelRequest extends BaseHttpApi {
    private String phoneNumber;
    private String verificationCode;

    @Inject
    public UpdateTelRequest(Activity activity) {
        super(activity);
    }

    public UpdateTelRequest setPhoneNumberAndVerificationCode(String phoneNumber, String verificationCode) {
        this.phoneNumber = phoneNumber;
        this.verificationCode = verificationCode;
        return this;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return getHttpService().updateTel(getParams());
    }

    @Override
    protected void setParams() {
        HashMap<String, String> params = new HashMap<>();
        // Each key is added only when its value is non-null, so a fresh instance sends an empty
        // map, and a number with a null code sends just telNo.
        if (phoneNumber != null) {
            params.put("telNo", phoneNumber);
        }
        if (verificationCode != null) {
            params.put("verificationCode", verificationCode);
        }
        setParams(params);
    }
}
