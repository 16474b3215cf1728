/*
 * Completes an UpdateTelAuthCodeRequest after its constructor has run. injectMembers passes the
 * ApiService provider to BaseHttpApiMembersInjector.injectStorage, then reads the eight String
 * providers and hands their values, in declaration order, to setRequestParams. It does not touch
 * the phone number field, which keeps whatever setPhoneNumber last stored and is null for a fresh
 * instance.
 */
package com.cytavio.paipaizu.business.updatePhoneNum;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseHttpApiMembersInjector;

public final class UpdateTelAuthCodeRequestMembersInjector implements MembersInjector<UpdateTelAuthCodeRequest> {
    private final Provider<ApiService> localStorageProvider;
    /**
     * Position matters: the first provider fills the first argument of setRequestParams, and so on
     * through the eighth, so create, the constructor and injectMembers must keep the same order.
     */
    private final Provider<String> firstStringProvider;
    private final Provider<String> secondStringProvider;
    private final Provider<String> thirdStringProvider;
    private final Provider<String> fourthStringProvider;
    private final Provider<String> fifthStringProvider;
    private final Provider<String> sixthStringProvider;
    private final Provider<String> seventhStringProvider;
    private final Provider<String> eighthStringProvider;

    public UpdateTelAuthCodeRequestMembersInjector(Provider<ApiService> localStorageProvider, Provider<String> firstStringProvider, Provider<String> secondStringProvider, Provider<String> thirdStringProvider, Provider<String> fourthStringProvider, Provider<String> fifthStringProvider, Provider<String> sixthStringProvider, Provider<String> seventhStringProvider, Provider<String> eighthStringProvider) {
        // These assert statements only take effect when assertions are enabled; otherwise a null
        // provider is kept and fails when injectMembers calls get on it.
        assert localStorageProvider != null;
        this.localStorageProvider = localStorageProvider;
        assert firstStringProvider != null;
        this.firstStringProvider = firstStringProvider;
        assert secondStringProvider != null;
        this.secondStringProvider = secondStringProvider;
        assert thirdStringProvider != null;
        this.thirdStringProvider = thirdStringProvider;
        assert fourthStringProvider != null;
        this.fourthStringProvider = fourthStringProvider;
        assert fifthStringProvider != null;
        this.fifthStringProvider = fifthStringProvider;
        assert sixthStringProvider != null;
        this.sixthStringProvider = sixthStringProvider;
        assert seventhStringProvider != null;
        this.seventhStringProvider = seventhStringProvider;
        assert eighthStringProvider != null;
        this.eighthStringProvider = eighthStringProvider;
    }

    public static MembersInjector<UpdateTelAuthCodeRequest> create(Provider<ApiService> localStorageProvider, Provider<String> firstStringProvider, Provider<String> secondStringProvider, Provider<String> thirdStringProvider, Provider<String> fourthStringProvider, Provider<String> fifthStringProvider, Provider<String> sixthStringProvider, Provider<String> seventhStringProvider, Provider<String> eighthStringProvider) {
        // Static entry point that wraps the constructor, so the same null assertions apply.
        return new UpdateTelAuthCodeRequestMembersInjector(localStorageProvider, firstStringProvider, secondStringProvider, thirdStringProvider, fourthStringProvider, fifthStringProvider, sixthStringProvider, seventhStringProvider, eighthStringProvider);
    }

    @Override
    public void injectMembers(UpdateTelAuthCodeRequest instance) {
        // Throws with an explicit message for a null request instead of failing partway through
        // injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Storage goes first, then one get per String provider, left to right, each time a
            // request is injected; nothing is cached between injections here.
            BaseHttpApiMembersInjector.injectStorage(instance, this.localStorageProvider);
            instance.setRequestParams(this.firstStringProvider.get(), this.secondStringProvider.get(), this.thirdStringProvider.get(), this.fourthStringProvider.get(), this.fifthStringProvider.get(), this.sixthStringProvider.get(), this.seventhStringProvider.get(), this.eighthStringProvider.get());
        }
    }
}
