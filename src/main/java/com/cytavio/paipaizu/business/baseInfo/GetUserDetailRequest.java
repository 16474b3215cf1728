/*
 * A request with no parameters of its own that fetches the customer's details through the HTTP
 * service. fetchDetail sends it, and the result goes to the subscriber.
 */
package com.cytavio.paipaizu.business.baseInfo;

import android.app.Activity;

import com.cytavio.paipaizu.base.BaseHttpApi;
import com.cytavio.paipaizu.http.subscriber.HttpSubscriber;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * 获取客户基本信息
 */
public class GetUserDetailRequest extends BaseHttpApi {

    @Inject
    public GetUserDetailRequest(Activity activity) {
        super(activity);
    }

    @Override
    protected void setParams() {
        // An empty map means the call sends none of its own parameters.
        setParams(new HashMap<>());
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The Retrofit argument is not used. The call comes from the service that injection placed
        // on the base request.
        return getHttpService().getUserDetail(getParams());
    }

    /**
     * Sends the request at once; the result goes to the subscriber.
     */
    public void fetchDetail(HttpSubscriber subscriber) {
        // Calls start directly, with no extra setup.
        start(subscriber);
    }
}
