package com.cytavio.paipaizu.business.baseInfo;

import android.app.Activity;

import com.cytavio.paipaizu.base.BaseHttpApi;
import com.cytavio.paipaizu.http.subscriber.HttpSubscriber;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * 获取基本信息页各下拉选项（学历、婚姻、期数、月收入、发薪日）
 */
public class GetDetailPullInfoRequest extends BaseHttpApi {

    @Inject
    public GetDetailPullInfoRequest(Activity activity) {
        super(activity);
    }

    @Override
    protected void setParams() {
        setParams(new HashMap<>());
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return getHttpService().getDetailPullInfo(getParams());
    }

    /**
     * Sends the request at once; the option lists go to the subscriber.
     */
    public void fetchApplyWill(HttpSubscriber subscriber) {
        start(subscriber);
    }
}
