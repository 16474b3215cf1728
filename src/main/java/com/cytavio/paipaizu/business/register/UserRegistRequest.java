/*
 * Registration request: setRegistInfo stores the phone, password and code, fixes type to 1 and
 * returns the same object for chaining. setParams builds the parameter map, adding the push id and
 * the last known location, and getObservable sends it through userRegist.
 */
package com.cytavio.paipaizu.business.register;

import android.app.Activity;
import android.text.TextUtils;

import com.lanlevan.tools.location.BaiduLocationHelper;
import com.lanlevan.tools.location.LocationInfo;
import com.cytavio.paipaizu.base.BaseHttpApi;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * Description:用户注册接口
 * <p>
 */

public class UserRegistRequest extends BaseHttpApi {

    private String phoneNumber;
    private String verificationCode;
    private String password;
    private int type;//1:注册

    @Inject
    public UserRegistRequest(Activity activity) {
        super(activity);
    }

    /**
     * set regist user info.
     */
    public UserRegistRequest setRegistInfo(String phoneNumber, String password, String verificationCode) {
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.verificationCode = verificationCode;
        this.type = 1;
        return this;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return getHttpService().userRegist(getParams());
    }

    @Override
    protected void setParams() {
        Map<String, Object> reqParams = new HashMap<>();
        reqParams.put("type", type);
        // An empty or null password leaves loginPwd out entirely instead of sending an empty
        // value.
        if (!TextUtils.isEmpty(password)) {
            reqParams.put("loginPwd", password);
        }
        // Spaces are stripped here too, and a null number becomes an empty string.
        // verificationCode, by contrast, is put in as given, even when null.
        reqParams.put("telNo", phoneNumber != null ? phoneNumber.replace(" ", "") : "");
        reqParams.put("verificationCode", verificationCode);
        reqParams.put("msgPushId", getPushClientId());
        // Location fields come from the last location BaiduLocationHelper holds. When it has none,
        // no location keys are sent, and each field that is present is added only if non-empty.
        LocationInfo locationInfo = BaiduLocationHelper.getInstance().getLastLocation();
        if (locationInfo != null) {
            if (!TextUtils.isEmpty(locationInfo.getProvince())) {
                reqParams.put("provinceName", locationInfo.getProvince());
            }
            if (!TextUtils.isEmpty(locationInfo.getCity())) {
                reqParams.put("cityName", locationInfo.getCity());
            }
            if (!TextUtils.isEmpty(locationInfo.getDistrict())) {
                reqParams.put("countyName", locationInfo.getDistrict());
            }
            if (!TextUtils.isEmpty(locationInfo.getStreet())) {
                // Street and number are joined with no separator, so street "Main Rd" with number
                // "8" gives "Main Rd8"; a null number adds nothing.
                reqParams.put("address", locationInfo.getStreet()
                        + (locationInfo.getStreetNumber() != null ? locationInfo.getStreetNumber() : ""));
            }
        }
        setParams(reqParams);
    }
}
