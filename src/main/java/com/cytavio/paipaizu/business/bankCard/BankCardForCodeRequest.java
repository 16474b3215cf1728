/*
 * Builds a request that sends one bank card number, under the key bankCardCode, to
 * getHttpService().getBankCardForCode; withBankCardCode stores the number before the request runs.
 */
package com.cytavio.paipaizu.business.bankCard;

import android.app.Activity;

import com.cytavio.paipaizu.base.BaseHttpApi;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class BankCardForCodeRequest extends BaseHttpApi {

    private String bankCardCode;

    @Inject
    public BankCardForCodeRequest(Activity activity) {
        super(activity);
    }

    /**
     * Stores the card number and passes false to setShowProgress, then returns this so the call
     * can be chained. If this is never called, bankCardCode stays null and is put into the map as
     * a null value.
     */
    public BankCardForCodeRequest withBankCardCode(String bankCardCode) {
        this.bankCardCode = bankCardCode;
        setShowProgress(false);

        return this;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return getHttpService().getBankCardForCode(getParams());
    }

    @Override
    protected void setParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("bankCardCode", bankCardCode);

        setParams(params);
    }

}
