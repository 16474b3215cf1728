/*
 * Request that asks the HTTP service for a forgot-password verification code. withParams stores
 * the number and the subscriber, setParams turns the number into the single "telNo" parameter, and
 * getObservable calls getVerifCodeForForgetLoginPwd with those parameters.
 */
package com.cytavio.paipaizu.business.forgetLoginPwd;

import android.app.Activity;

import com.cytavio.paipaizu.activity.BaseActivityF;
import com.cytavio.paipaizu.base.BaseHttpApi;
import com.cytavio.paipaizu.http.subscriber.HttpSubscriber;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class ForgetPasswordVerifCodeRequest extends BaseHttpApi{

    @Inject
    public ForgetPasswordVerifCodeRequest(Activity activity) {
        // The Activity is cast to BaseActivityF, so any other Activity type throws a
        // ClassCastException at construction.
        super(null,(BaseActivityF) activity);
    }

    private String telNo;

    /**
     * Returns this so the caller can chain execute(). Each call replaces the number and the
     * listener kept from an earlier call.
     */
    public ForgetPasswordVerifCodeRequest withParams(String telNo, HttpSubscriber listener) {
        this.telNo = telNo;
        setListener(listener);
        return this;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return getHttpService()
                .getVerifCodeForForgetLoginPwd(getParams());
    }

    @Override
    protected void setParams() {
        HashMap<String, String> params = new HashMap<>();
        // A null number becomes an empty string, and spaces are removed. For example, "138 1234
        // 5678" is sent as "13812345678".
        params.put("telNo", telNo != null ? telNo.replace(" ", "") : "");

        setParams(params);
    }
}
