/*
 * Fills a UserBankCardRequest with the values it needs before it can run: the storage field
 * through BaseHttpApiMembersInjector, then eight request strings in one setRequestParams call. The
 * nine providers are fixed at construction and read again on each injection.
 */
package com.cytavio.paipaizu.business.bankCard;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseHttpApiMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustBankCardInjector implements MembersInjector<UserBankCardRequest> {
    private final Provider<ApiService> appContextProvider;

    /**
     * Each string is read at injection time, so a value such as the user token reflects the
     * provider's state when injectMembers runs, not when this injector was built.
     */
    private final Provider<String> deviceIdProvider;

    private final Provider<String> channelIdProvider;

    private final Provider<String> versionNameProvider;

    private final Provider<String> versionCodeProvider;

    private final Provider<String> latitudeProvider;

    private final Provider<String> longitudeProvider;

    private final Provider<String> userTokenProvider;

    private final Provider<String> msgPushIdProvider;

    /**
     * All eight string providers share the type Provider<String>, so passing them in a different
     * order still compiles and silently shifts the values; the asserts check only for null, and
     * only when assertions are enabled.
     */
    public CustBankCardInjector(
            Provider<ApiService> appContextProvider, Provider<String> deviceIdProvider, Provider<String> channelIdProvider, Provider<String> versionNameProvider, Provider<String> versionCodeProvider, Provider<String> latitudeProvider, Provider<String> longitudeProvider, Provider<String> userTokenProvider, Provider<String> msgPushIdProvider) {
        assert appContextProvider != null;
        this.appContextProvider = appContextProvider;
        assert deviceIdProvider != null;
        this.deviceIdProvider = deviceIdProvider;
        assert channelIdProvider != null;
        this.channelIdProvider = channelIdProvider;
        assert versionNameProvider != null;
        this.versionNameProvider = versionNameProvider;
        assert versionCodeProvider != null;
        this.versionCodeProvider = versionCodeProvider;
        assert latitudeProvider != null;
        this.latitudeProvider = latitudeProvider;
        assert longitudeProvider != null;
        this.longitudeProvider = longitudeProvider;
        assert userTokenProvider != null;
        this.userTokenProvider = userTokenProvider;
        assert msgPushIdProvider != null;
        this.msgPushIdProvider = msgPushIdProvider;
    }

    /**
     * Static factory with the same argument order as the constructor.
     */
    public static MembersInjector<UserBankCardRequest> create(
            Provider<ApiService> appContextProvider, Provider<String> deviceIdProvider, Provider<String> channelIdProvider, Provider<String> versionNameProvider, Provider<String> versionCodeProvider, Provider<String> latitudeProvider, Provider<String> longitudeProvider, Provider<String> userTokenProvider, Provider<String> msgPushIdProvider) {
        return new CustBankCardInjector(appContextProvider, deviceIdProvider, channelIdProvider, versionNameProvider, versionCodeProvider, latitudeProvider, longitudeProvider, userTokenProvider, msgPushIdProvider);
    }

    @Override
    public void injectMembers(UserBankCardRequest instance) {
        // A null request is rejected before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Storage is injected before the parameters, so a failure in a string provider leaves the
        // storage field already set.
        BaseHttpApiMembersInjector.injectStorage(instance, appContextProvider);
        // The providers are matched to setParams by position, so deviceIdProvider becomes the first
        // argument. Reordering the constructor arguments changes which value goes where. Each
        // injection calls get() on all eight providers again.
        instance.setRequestParams(deviceIdProvider.get(), channelIdProvider.get(), versionNameProvider.get(), versionCodeProvider.get(), latitudeProvider.get(), longitudeProvider.get(), userTokenProvider.get(), msgPushIdProvider.get());
    }
}
