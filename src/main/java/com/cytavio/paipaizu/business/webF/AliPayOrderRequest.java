package com.cytavio.paipaizu.business.webF;

import android.app.Activity;

import com.cytavio.paipaizu.base.BaseHttpApi;
import com.cytavio.paipaizu.http.subscriber.HttpSubscriber;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * 获取支付宝支付订单（网页发起的购买）
 */
public class AliPayOrderRequest extends BaseHttpApi {

    private String priceId;
    private int priceType;

    @Inject
    public AliPayOrderRequest(Activity activity) {
        super(activity);
    }

    @Override
    protected void setParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("priceId", priceId == null ? "" : priceId);
        params.put("priceType", String.valueOf(priceType));
        setParams(params);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return getHttpService().getAliPayOrder(getParams());
    }

    public AliPayOrderRequest configure(String priceId, int priceType, HttpSubscriber subscriber) {
        this.priceId = priceId;
        this.priceType = priceType;
        setListener(subscriber);
        return this;
    }
}
