/*
 * Completes a BindBankCardCodeRequest after construction. injectFields gives the ApiService
 * provider to BaseHttpApiMembersInjector.injectStorage, then reads eight string providers and
 * passes their values to setRequestParams. BindBankCardCodeRequestFactory hands each new request
 * to a MembersInjector<BindBankCardCodeRequest> such as this one, and create is the static way to
 * build it. Each injection calls every string provider's get() again, so a request gets the
 * providers' current values.
 */
package com.cytavio.paipaizu.business.bankCard;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseHttpApiMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindBankCardCodeRequestMembersInjector implements MembersInjector {
    /**
     * baseProvider supplies the ApiService, and the remaining eight string providers follow the
     * order of the constructor arguments and of setRequestParams.
     */
    private final Provider<ApiService> baseProvider;
    private final Provider<String> deviceIdProvider;
    private final Provider<String> channelIdProvider;
    private final Provider<String> versionNameProvider;
    private final Provider<String> versionCodeProvider;
    private final Provider<String> latitudeProvider;
    private final Provider<String> longitudeProvider;
    private final Provider<String> userTokenProvider;
    private final Provider<String> msgPushIdProvider;

    public BindBankCardCodeRequestMembersInjector(Provider<ApiService> baseProvider, Provider<String> deviceIdProvider, Provider<String> channelIdProvider, Provider<String> versionNameProvider, Provider<String> versionCodeProvider, Provider<String> latitudeProvider, Provider<String> longitudeProvider, Provider<String> userTokenProvider, Provider<String> msgPushIdProvider) {
        // These asserts only fire with assertions enabled; without them a null provider is kept
        // and throws NullPointerException during injection.
        assert baseProvider != null;
        this.baseProvider = baseProvider;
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

    @Override
    public void injectMembers(Object instance) {
        injectFields((BindBankCardCodeRequest) instance);
    }

    public static MembersInjector<BindBankCardCodeRequest> create(Provider<ApiService> baseProvider, Provider<String> deviceIdProvider, Provider<String> channelIdProvider, Provider<String> versionNameProvider, Provider<String> versionCodeProvider, Provider<String> latitudeProvider, Provider<String> longitudeProvider, Provider<String> userTokenProvider, Provider<String> msgPushIdProvider) {
        return new BindBankCardCodeRequestMembersInjector(baseProvider, deviceIdProvider, channelIdProvider, versionNameProvider, versionCodeProvider, latitudeProvider, longitudeProvider, userTokenProvider, msgPushIdProvider);
    }

    /**
     * Rejects a null request with a NullPointerException carrying a fixed message, leaving nothing
     * injected.
     */
    public void injectFields(BindBankCardCodeRequest bindBankCardCodeRequest) {
        if (bindBankCardCodeRequest != null) {
            // Hands over the provider rather than its value, so injectStorage decides when get()
            // runs.
            BaseHttpApiMembersInjector.injectStorage(bindBankCardCodeRequest, this.baseProvider);
            // Values are passed by position: deviceIdProvider feeds the first parameter, and so on
            // through msgPushIdProvider for the eighth.
            bindBankCardCodeRequest.setRequestParams(this.deviceIdProvider.get(), this.channelIdProvider.get(), this.versionNameProvider.get(), this.versionCodeProvider.get(), this.latitudeProvider.get(), this.longitudeProvider.get(), this.userTokenProvider.get(), this.msgPushIdProvider.get());
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
