/*
 * Builds the loan-info call with caching turned off, and lets callers switch the progress display
 * on or off in a chained call before use.
 */
package com.cytavio.paipaizu.http.request.misc;

import android.app.Activity;

import com.cytavio.paipaizu.base.BaseHttpApi;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class LoanInfoRequest extends BaseHttpApi {
    @Inject
    public LoanInfoRequest(Activity activity) {
        super(activity);
        // Set in the constructor so that every instance starts uncached.
        setCache(false);
    }


    @Override
    public Observable getObservable(Retrofit retrofit) {
        return getHttpService().getLoanInfo(getParams());
    }

    @Override
    protected void setParams() {

    }

    /**
     * Returns this so the call can be chained.
     */
    public LoanInfoRequest withProgress(boolean need) {
        setShowProgress(need);
        return this;
    }
}
