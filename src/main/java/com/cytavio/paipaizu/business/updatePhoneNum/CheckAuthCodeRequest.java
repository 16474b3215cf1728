/*
 * Builds the request that checks a phone-change verification code together with the ID card
 * digits. A caller stores both values with setCheckParams, setParams turns them into a string map,
 * and getObservable issues checkTelAuthCodeIdCard with getParams().
 */
package com.cytavio.paipaizu.business.updatePhoneNum;

import android.app.Activity;

import com.cytavio.paipaizu.base.BaseHttpApi;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class CheckAuthCodeRequest extends BaseHttpApi {

    private String verificationCode;
    private String idCardCode;

    @Inject
    public CheckAuthCodeRequest(Activity activity) {
        super(activity);
    }

    /**
     * The Retrofit argument is not used here; the service comes from getHttpService().
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        //网络请求
        return getHttpService().checkTelAuthCodeIdCard(getParams());
    }

    /**
     * 设置提交的数据
     *
     * @param pVerifyCode 验证码
     * @param pIdCode     身份证后六位
     * @return this request
     */
    public CheckAuthCodeRequest setCheckParams(String pVerifyCode, String pIdCode) {
        verificationCode = pVerifyCode;
        idCardCode = pIdCode;
        return this;
    }

    /**
     * A null value is left out of the map rather than sent, so running this before setCheckParams
     * yields an empty map.
     */
    @Override
    protected void setParams() {
        HashMap<String, String> pmap = new HashMap<String, String>();
        if (verificationCode != null) {
            pmap.put("verificationCode", verificationCode);
        }

        if (idCardCode != null) {
            pmap.put("idCardCode", idCardCode);
        }
        setParams(pmap);
    }
}
