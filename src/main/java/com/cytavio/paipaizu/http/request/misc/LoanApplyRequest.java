/*
 * Builds the loan-apply call by passing the parameters held by the base class to the injected
 * service's submitLoanApply method.
 */
package com.cytavio.paipaizu.http.request.misc;

import android.app.Activity;

import com.cytavio.paipaizu.base.BaseHttpApi;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class LoanApplyRequest extends BaseHttpApi {
    @Inject
    public LoanApplyRequest(Activity activity) {
        super(activity);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return getHttpService().submitLoanApply(getParams());
    }

    @Override
    protected void setParams() {

    }
}
