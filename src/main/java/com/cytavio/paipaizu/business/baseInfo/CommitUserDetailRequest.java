package com.cytavio.paipaizu.business.baseInfo;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.cytavio.paipaizu.base.BaseHttpApi;
import com.cytavio.paipaizu.http.model.CustDetail;
import com.cytavio.paipaizu.http.subscriber.HttpSubscriber;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * 提交客户基本信息
 */
public class CommitUserDetailRequest extends BaseHttpApi {

    private CustDetail custDetail;

    @Inject
    public CommitUserDetailRequest(Activity activity) {
        super(activity);
    }

    /**
     * Every plain field of the detail that is set is sent under its own name; unset ones are left out.
     */
    @Override
    protected void setParams() {
        HashMap<String, String> params = new HashMap<>();
        if (custDetail != null) {
            for (Map.Entry<String, JsonElement> entry : new Gson().toJsonTree(custDetail).getAsJsonObject().entrySet()) {
                if (entry.getValue().isJsonPrimitive()) {
                    params.put(entry.getKey(), entry.getValue().getAsString());
                }
            }
        }
        setParams(params);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return getHttpService().commitUserDetail(getParams());
    }

    public CommitUserDetailRequest configure(CustDetail custDetail, HttpSubscriber subscriber) {
        this.custDetail = custDetail;
        setListener(subscriber);
        return this;
    }
}
