/*
 * Builds a request to getHttpService().getBankInfo that carries a single lastVer parameter, set
 * together with the response listener through withLastVersion.
 */
package com.cytavio.paipaizu.business.bankCard;

import android.app.Activity;

import com.cytavio.paipaizu.base.BaseHttpApi;
import com.cytavio.paipaizu.http.subscriber.HttpSubscriber;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class BankInfoRequest extends BaseHttpApi {

    private Long lastVer;

    @Inject
    public BankInfoRequest(Activity activity) {
        super(activity);
    }

    /**
     * listener must not be null, because setShowProgress(false) is called on it before setListener
     * stores it.
     */
    public BankInfoRequest withLastVersion(Long version, HttpSubscriber listener) {
        lastVer = version;
        setShowProgress(false);
        listener.setShowProgress(false);
        setListener(listener);
        return this;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return getHttpService().getBankInfo(getParams());
    }

    @Override
    protected void setParams() {
        HashMap params = new HashMap<>();
        // A null version is sent as 0L, so withLastVersion(null, l) sends 0 and 5L sends 5. The
        // value goes into the raw map as a Long, not a String.
        params.put("lastVer", lastVer == null ? 0L : lastVer.longValue());

        setParams(params);
    }
}
