/*
 * Fills in a CommitRealNameRequest after it is constructed. It keeps one provider for the API
 * service and eight string providers. injectRequest first stores the service through
 * BaseHttpApiMembersInjector.injectStorage, then passes the eight strings to setRequestParams in a
 * single call. injectMembers is the entry used through the MembersInjector interface and only
 * forwards to injectRequest. A null instance fails with NullPointerException before any provider
 * is read.
 */
package com.cytavio.paipaizu.business.realName;

import com.cytavio.paipaizu.base.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommitRealNameRequestMembersInjector implements MembersInjector<CommitRealNameRequest> {
    /**
     * Handed on as a provider to injectStorage rather than read here with get.
     */
    private final Provider<ApiService> serviceProvider;

    /**
     * The eight String providers share one type and differ only by field name; their declaration
     * order matches the argument order used in setRequestParams.
     */
    private final Provider<String> deviceIdProvider;

    private final Provider<String> channelIdProvider;

    private final Provider<String> versionNameProvider;

    private final Provider<String> versionCodeProvider;

    private final Provider<String> latitudeProvider;

    private final Provider<String> longitudeProvider;

    private final Provider<String> userTokenProvider;

    private final Provider<String> msgPushIdProvider;

    @Override
    public void injectMembers(CommitRealNameRequest instance) {
        injectRequest(instance);
    }

    /**
     * Each provider is stored after an assert. With assertions disabled, a null string provider is
     * kept and only fails when injectRequest calls get on it.
     */
    public CommitRealNameRequestMembersInjector(Provider<ApiService> serviceProvider, Provider<String> deviceIdProvider, Provider<String> channelIdProvider, Provider<String> versionNameProvider, Provider<String> versionCodeProvider, Provider<String> latitudeProvider, Provider<String> longitudeProvider, Provider<String> userTokenProvider, Provider<String> msgPushIdProvider) {
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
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
     * Static creator that passes the nine providers, in the same order, to the constructor.
     */
    public static MembersInjector<CommitRealNameRequest> create(Provider<ApiService> serviceProvider, Provider<String> deviceIdProvider, Provider<String> channelIdProvider, Provider<String> versionNameProvider, Provider<String> versionCodeProvider, Provider<String> latitudeProvider, Provider<String> longitudeProvider, Provider<String> userTokenProvider, Provider<String> msgPushIdProvider) {
        return new CommitRealNameRequestMembersInjector(serviceProvider, deviceIdProvider, channelIdProvider, versionNameProvider, versionCodeProvider, latitudeProvider, longitudeProvider, userTokenProvider, msgPushIdProvider);
    }

    public void injectRequest(CommitRealNameRequest instance) {
        if (instance == null) {
            // The check runs before anything else, so nothing is read from any provider when the
            // call fails.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The service is stored before the common parameters are set, and injectStorage receives
        // the provider itself rather than a value taken from it.
        com.cytavio.paipaizu.base.BaseHttpApiMembersInjector.injectStorage(instance, serviceProvider);
        // Every provider is read again on each injection, so each request gets the values current
        // when it is created; deviceIdProvider maps to the first parameter, msgPushIdProvider to the
        // last.
        instance.setRequestParams(deviceIdProvider.get(), channelIdProvider.get(), versionNameProvider.get(), versionCodeProvider.get(), latitudeProvider.get(), longitudeProvider.get(), userTokenProvider.get(), msgPushIdProvider.get());
    }
}
