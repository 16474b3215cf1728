/*
 * Builds a request to getHttpService().getBindBankCardCode from a card number, a bank id and a
 * phone number stored by withBindCodeInfo.
 */
package com.cytavio.paipaizu.business.bankCard;

import android.app.Activity;

import com.cytavio.paipaizu.base.BaseHttpApi;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class BindBankCardCodeRequest extends BaseHttpApi {
    private String bankCardCode;
    private Long bankId;
    private String bankCardTelNo;

    @Inject
    public BindBankCardCodeRequest(Activity activity) {
        super(activity);
    }

    /**
     * Maps cardNumber to bankCardCode and preTelNo to bankCardTelNo. Any argument may be null, and
     * setParams handles each case.
     */
    public BindBankCardCodeRequest withBindCodeInfo(String cardNumber, Long bankId, String preTelNo) {
        this.bankCardCode = cardNumber;
        this.bankId = bankId;
        this.bankCardTelNo = preTelNo;
        return this;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return getHttpService().getBindBankCardCode(getParams());
    }

    @Override
    protected void setParams() {
        HashMap<String, String> params = new HashMap<>();
        // The phone number key is always present: null becomes an empty string and spaces are
        // removed, so "12 34 56" is sent as "123456".
        params.put("bankCardTelNo", bankCardTelNo == null ? "" : bankCardTelNo.replace(" ", ""));
        // Card number and bank id are left out of the map when null, and bankId 42 is sent as
        // "42".
        if (this.bankCardCode != null) {
            params.put("bankCardCode", this.bankCardCode);
        }
        if (bankId != null) {
            params.put("bankId", String.valueOf(bankId));
        }

        setParams(params);
    }
}
