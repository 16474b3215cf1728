/*
 * Sends the login call. setCredentials stores the phone number and password and returns the
 * request for chaining. setParams turns them, the push client id and the last known location into
 * the parameter map used by getObservable. Location entries are added only when present and
 * non-empty.
 */
package com.cytavio.paipaizu.business.login;

import android.app.Activity;
import android.text.TextUtils;

import com.lanlevan.tools.location.BaiduLocationHelper;
import com.lanlevan.tools.location.LocationInfo;
import com.cytavio.paipaizu.base.BaseHttpApi;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class LoginRequest extends BaseHttpApi {

    @Inject
    public LoginRequest(Activity activity) {
        super(activity);
    }

    private String telNo;

    private String loginPwd;

    public LoginRequest setCredentials(String telNo, String loginPwd) {
        this.telNo = telNo;
        this.loginPwd = loginPwd;
        return this;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Error toasts stay enabled for this request.
        hideErrorToast = false;
        return getHttpService().userLogin(getParams());
    }

    @Override
    protected void setParams() {
        HashMap<String, String> params = new HashMap<>();
        // Spaces are stripped from the number and nulls become empty strings, so both credential
        // keys are always present.
        params.put("telNo", telNo != null ? telNo.replace(" ", "") : "");
        params.put("loginPwd", loginPwd != null ? loginPwd : "");
        params.put("msgPushId", getPushClientId());
        LocationInfo locationInfo = BaiduLocationHelper.getInstance().getLastLocation();
        if (locationInfo != null) {
            if (!TextUtils.isEmpty(locationInfo.getProvince())) {
                params.put("provinceName", locationInfo.getProvince());
            }
            if (!TextUtils.isEmpty(locationInfo.getCity())) {
                params.put("cityName", locationInfo.getCity());
            }
            if (!TextUtils.isEmpty(locationInfo.getDistrict())) {
                params.put("countyName", locationInfo.getDistrict());
            }
            if (!TextUtils.isEmpty(locationInfo.getStreet())) {
                // The street number is appended with no separator: street "Main St" and number "5"
                // give "Main St5", and a null number adds nothing.
                params.put("address", locationInfo.getStreet() + (locationInfo.getStreetNumber() != null ? locationInfo.getStreetNumber() : ""));
            }
        }
        setParams(params);
    }
}
