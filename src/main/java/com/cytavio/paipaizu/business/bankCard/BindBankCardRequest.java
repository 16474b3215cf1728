/*
 * Builds the bind-card request to getHttpService().bindBankCard from six values stored by
 * setBindInfo, all sent as strings.
 */
package com.cytavio.paipaizu.business.bankCard;

import android.app.Activity;

import com.cytavio.paipaizu.base.BaseHttpApi;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class BindBankCardRequest extends BaseHttpApi {

    private String verificationCode;
    private String bankCardCode;
    private String bankCardTelNo;
    private String bankId;
    private String bankName;
    private int bankCardType;

    @Inject
    public BindBankCardRequest(Activity activity) {
        super(activity);
    }

    /**
     * bankType is an Integer stored into an int field, so a null bankType throws
     * NullPointerException here on unboxing.
     */
    public BindBankCardRequest setBindInfo(String captcha, String cardNumber, String preTel,
                                           String bankId, String bankName, Integer bankType) {
        this.verificationCode = captcha;
        this.bankCardCode = cardNumber;
        this.bankCardTelNo = preTel;
        this.bankId = bankId;
        this.bankName = bankName;
        this.bankCardType = bankType;
        return this;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return getHttpService().bindBankCard(getParams());
    }

    @Override
    protected void setParams() {
        HashMap<String, String> params = new HashMap<>();
        // The verification code and phone number fall back to an empty string when null. Card
        // number, bank id and bank name are put as given, null included.
        params.put("verificationCode", this.verificationCode == null ? "" : this.verificationCode);
        params.put("bankCardCode", bankCardCode);
        // Spaces are stripped from the phone number, so "12 34 56" is sent as "123456".
        params.put("bankCardTelNo", bankCardTelNo == null ? "" : bankCardTelNo.replace(" ", ""));
        params.put("bankId", bankId);
        params.put("bankName", bankName);
        // A bankCardType of 2 is sent as "2", and a type that was never set is sent as "0".
        params.put("bankCardType", String.valueOf(bankCardType));

        setParams(params);
    }
}
