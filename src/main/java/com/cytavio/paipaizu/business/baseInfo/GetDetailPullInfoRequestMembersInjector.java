/*
 * Completes a GetDetailPullInfoRequest after its constructor has run.
 * GetDetailPullInfoRequestFactory builds the request with an Activity and then calls
 * injectMembers. That method first passes the ApiService provider to
 * BaseHttpApiMembersInjector.injectStorage, then reads eight strings and passes them to
 * setRequestParams. The nine providers are set once in the constructor and shared by every request
 * this injector fills.
 */
package com.cytavio.paipaizu.business.baseInfo;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseHttpApiMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base request's service and eight string parameters on each new GetDetailPullInfoRequest.
 */
public final class GetDetailPullInfoRequestMembersInjector implements MembersInjector<GetDetailPullInfoRequest> {
    /**
     * Passed as a provider, not as a service, to BaseHttpApiMembersInjector.injectStorage, which
     * sets the request's service from it.
     */
    private final Provider<ApiService> serviceProvider;

    /**
     * This and the seven string providers below are each read with one get() call per injection.
     * The values come from the providers at that moment, not from when this injector was built.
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
     * The parameter order must match create() and the order used in injectMembers. All eight
     * string providers have the same type, so swapping two would still compile but send the wrong
     * values. The asserts are checked only when assertions are enabled.
     */
    public GetDetailPullInfoRequestMembersInjector(Provider<ApiService> serviceProvider, Provider<String> deviceIdProvider, Provider<String> channelIdProvider, Provider<String> versionNameProvider, Provider<String> versionCodeProvider, Provider<String> latitudeProvider, Provider<String> longitudeProvider, Provider<String> userTokenProvider, Provider<String> msgPushIdProvider) {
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
     * Static entry point that forwards all nine providers, in the same order, to the constructor.
     */
    public static MembersInjector<GetDetailPullInfoRequest> create(Provider<ApiService> serviceProvider, Provider<String> deviceIdProvider, Provider<String> channelIdProvider, Provider<String> versionNameProvider, Provider<String> versionCodeProvider, Provider<String> latitudeProvider, Provider<String> longitudeProvider, Provider<String> userTokenProvider, Provider<String> msgPushIdProvider) {
        return new GetDetailPullInfoRequestMembersInjector(serviceProvider, deviceIdProvider, channelIdProvider, versionNameProvider, versionCodeProvider, latitudeProvider, longitudeProvider, userTokenProvider, msgPushIdProvider);
    }

    @Override
    public void injectMembers(GetDetailPullInfoRequest instance) {
        // Fails at once, with an explicit message, on a null request instead of failing partway
        // through injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The service is set before the parameters, so the base request already has its storage
        // when setRequestParams runs.
        BaseHttpApiMembersInjector.injectStorage(instance, serviceProvider);
        // The argument order is the contract with setRequestParams: device id, channel id, version
        // name, version code, latitude, longitude, user token, push id. For example, the fifth
        // get() feeds the latitude slot.
        instance.setRequestParams(deviceIdProvider.get(), channelIdProvider.get(), versionNameProvider.get(), versionCodeProvider.get(), latitudeProvider.get(), longitudeProvider.get(), userTokenProvider.get(), msgPushIdProvider.get());
    }
}
