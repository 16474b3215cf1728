/*
 * Dagger factory for BindBankCardCodeRequest. get() delegates to newInstance, which constructs the
 * request with the Activity from activityProvider and then applies the members injector before
 * returning it. Nothing is cached, so each call produces a new request.
 */
package com.cytavio.paipaizu.business.bankCard;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindBankCardCodeRequestFactory implements Factory {
    private final MembersInjector<BindBankCardCodeRequest> membersInjector;
    private final Provider<Activity> activityProvider;

    public BindBankCardCodeRequestFactory(MembersInjector<BindBankCardCodeRequest> membersInjector, Provider<Activity> activityProvider) {
        // Asserts are checked only when assertions are enabled; otherwise a null provider is
        // stored here and surfaces later in newInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        return newInstance();
    }

    public BindBankCardCodeRequest newInstance() {
        return MembersInjectors.injectMembers(this.membersInjector, new BindBankCardCodeRequest(this.activityProvider.get()));
    }

    public static Factory<BindBankCardCodeRequest> create(MembersInjector<BindBankCardCodeRequest> membersInjector, Provider<Activity> activityProvider) {
        return new BindBankCardCodeRequestFactory(membersInjector, activityProvider);
    }
}
