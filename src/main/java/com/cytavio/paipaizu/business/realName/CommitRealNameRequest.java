/*
 * Builds the HTTP call that submits a user's name and ID card number. configure stores both values
 * and the subscriber, setParams packs them into a map under the keys idCardName and idCardCode,
 * and getObservable passes that map to the service's commitRealName. configure has to run before
 * setParams, or both map values are null.
 */
package com.cytavio.paipaizu.business.realName;

import android.app.Activity;

import com.cytavio.paipaizu.base.BaseHttpApi;
import com.cytavio.paipaizu.http.subscriber.HttpSubscriber;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * 提交实名认证信息
 */
public class CommitRealNameRequest extends BaseHttpApi {
    private String idCardName;
    private String idCardCode;

    @Inject
    public CommitRealNameRequest(Activity activity) {
        super(activity);
    }

    @Override
    protected void setParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("idCardCode", idCardCode);
        params.put("idCardName", idCardName);
        setParams(params);

    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The retrofit argument is not used; the call comes from getHttpService with the map built
        // in setParams.
        return getHttpService().commitRealName(getParams());
    }


    public CommitRealNameRequest configure(String name, String code, HttpSubscriber subscriber) {
        idCardName = name;
        idCardCode = code;
        setListener(subscriber);
        return this;
    }
}
