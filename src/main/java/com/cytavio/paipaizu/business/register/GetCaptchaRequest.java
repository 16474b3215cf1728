/*
 * Captcha request for registration: setPhoneAndType stores the number and type and returns the
 * same object so a request call can be chained. setParams turns them into the telNo and type
 * parameters, and getObservable sends the parameters through getCaptchaForRegedit.
 */
package com.cytavio.paipaizu.business.register;

import android.app.Activity;

import com.cytavio.paipaizu.base.BaseHttpApi;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * Description:获取注册验证码接口
 * <p>
 */

public class GetCaptchaRequest extends BaseHttpApi {

    private String phoneNumber;
    private int type;//1:注册验证码

    @Inject
    public GetCaptchaRequest(Activity activity) {
        super(activity);
    }
    @Override
    public Observable getObservable(Retrofit retrofit) {
        return getHttpService().getCaptchaForRegedit(getParams());
    }

    public GetCaptchaRequest setPhoneAndType(String phoneNumber, int type) {
        this.phoneNumber = phoneNumber;
        this.type = type;
        return this;
    }

    @Override
    protected void setParams() {
        Map<String, Object> reqParams = new HashMap<>();
        // Spaces are removed even if the caller passes a formatted number, and a null number is
        // sent as an empty string rather than left out.
        reqParams.put("telNo", phoneNumber != null ? phoneNumber.replace(" ", "") : "");
        reqParams.put("type", type);
        setParams(reqParams);
    }
}
