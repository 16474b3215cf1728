package com.cytavio.paipaizu.business.bankCard;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseHttpApiMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the BaseHttpApi parts of BankCardForCodeRequest: the ApiService storage and eight string
 * values.
 */
public final class BankCardForCodeRequestMembersInjector implements MembersInjector {
    private final Provider<ApiService> baseProvider;
    private final Provider<String> stringProvider;
    private final Provider<String> stringProvider2;
    private final Provider<String> stringProvider3;
    private final Provider<String> stringProvider4;
    private final Provider<String> stringProvider5;
    private final Provider<String> stringProvider6;
    private final Provider<String> stringProvider7;
    private final Provider<String> stringProvider8;

    /**
     * All eight string providers share one type. Passing them in the wrong order still compiles
     * and silently swaps the setRequestParams arguments.
     */
    public BankCardForCodeRequestMembersInjector(Provider<ApiService> baseProvider, Provider<String> stringProvider, Provider<String> stringProvider2, Provider<String> stringProvider3, Provider<String> stringProvider4, Provider<String> stringProvider5, Provider<String> stringProvider6, Provider<String> stringProvider7, Provider<String> stringProvider8) {
        assert baseProvider != null;
        this.baseProvider = baseProvider;
        assert stringProvider != null;
        this.stringProvider = stringProvider;
        assert stringProvider2 != null;
        this.stringProvider2 = stringProvider2;
        assert stringProvider3 != null;
        this.stringProvider3 = stringProvider3;
        assert stringProvider4 != null;
        this.stringProvider4 = stringProvider4;
        assert stringProvider5 != null;
        this.stringProvider5 = stringProvider5;
        assert stringProvider6 != null;
        this.stringProvider6 = stringProvider6;
        assert stringProvider7 != null;
        this.stringProvider7 = stringProvider7;
        assert stringProvider8 != null;
        this.stringProvider8 = stringProvider8;
    }

    @Override
    public void injectMembers(Object instance) {
        // An instance that is not a BankCardForCodeRequest fails here with ClassCastException.
        injectFields((BankCardForCodeRequest) instance);
    }

    public static MembersInjector<BankCardForCodeRequest> create(Provider<ApiService> baseProvider, Provider<String> stringProvider, Provider<String> stringProvider2, Provider<String> stringProvider3, Provider<String> stringProvider4, Provider<String> stringProvider5, Provider<String> stringProvider6, Provider<String> stringProvider7, Provider<String> stringProvider8) {
        return new BankCardForCodeRequestMembersInjector(baseProvider, stringProvider, stringProvider2, stringProvider3, stringProvider4, stringProvider5, stringProvider6, stringProvider7, stringProvider8);
    }

    /**
     * A null request throws NullPointerException and nothing is injected. Otherwise storage is
     * injected before setRequestParams runs.
     */
    public void injectFields(BankCardForCodeRequest bankCardForCodeRequest) {
        if (bankCardForCodeRequest != null) {
            BaseHttpApiMembersInjector.injectStorage(bankCardForCodeRequest, this.baseProvider);
            // Values are passed by position: stringProvider feeds the first parameter, and so on
            // through stringProvider8 for the eighth.
            bankCardForCodeRequest.setRequestParams(this.stringProvider.get(), this.stringProvider2.get(), this.stringProvider3.get(), this.stringProvider4.get(), this.stringProvider5.get(), this.stringProvider6.get(), this.stringProvider7.get(), this.stringProvider8.get());
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
