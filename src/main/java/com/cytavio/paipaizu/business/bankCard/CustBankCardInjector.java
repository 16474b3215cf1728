package com.cytavio.paipaizu.business.bankCard;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseHttpApiMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a UserBankCardRequest by first injecting its base storage and then calling setParams with
 * eight strings.
 */
public final class CustBankCardInjector implements MembersInjector<UserBankCardRequest> {
    private final Provider<ApiService> appContextProvider;

    private final Provider<String> stringProvider1;

    private final Provider<String> stringProvider2;

    private final Provider<String> stringProvider3;

    private final Provider<String> stringProvider4;

    private final Provider<String> stringProvider5;

    private final Provider<String> stringProvider6;

    private final Provider<String> stringProvider7;

    private final Provider<String> stringProvider8;

    /**
     * These asserts run only when assertions are enabled. Without them, a null provider fails
     * later, at get() inside injectMembers.
     */
    public CustBankCardInjector(
            Provider<ApiService> appContextProvider, Provider<String> stringProvider1, Provider<String> stringProvider2, Provider<String> stringProvider3, Provider<String> stringProvider4, Provider<String> stringProvider5, Provider<String> stringProvider6, Provider<String> stringProvider7, Provider<String> stringProvider8) {
        assert appContextProvider != null;
        this.appContextProvider = appContextProvider;
        assert stringProvider1 != null;
        this.stringProvider1 = stringProvider1;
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

    public static MembersInjector<UserBankCardRequest> create(
            Provider<ApiService> appContextProvider, Provider<String> stringProvider1, Provider<String> stringProvider2, Provider<String> stringProvider3, Provider<String> stringProvider4, Provider<String> stringProvider5, Provider<String> stringProvider6, Provider<String> stringProvider7, Provider<String> stringProvider8) {
        return new CustBankCardInjector(appContextProvider, stringProvider1, stringProvider2, stringProvider3, stringProvider4, stringProvider5, stringProvider6, stringProvider7, stringProvider8);
    }

    @Override
    public void injectMembers(UserBankCardRequest instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base members are set before setParams, in case setParams depends on them.
        BaseHttpApiMembersInjector.injectStorage(instance, appContextProvider);
        // The providers are matched to setParams by position, so stringProvider1 becomes the first
        // argument. Reordering the constructor arguments changes which value goes where. Each
        // injection calls get() on all eight providers again.
        instance.setRequestParams(stringProvider1.get(), stringProvider2.get(), stringProvider3.get(), stringProvider4.get(), stringProvider5.get(), stringProvider6.get(), stringProvider7.get(), stringProvider8.get());
    }
}
