/*
 * Dagger factory for BindBankCardRequest. get() delegates to newInstance, which builds the request
 * with the Activity from activityProvider and then runs the members injector on it before
 * returning. Every call reads the provider again and returns a new request.
 */
package com.cytavio.paipaizu.business.bankCard;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindBankCardRequestFactory implements Factory {
    private final MembersInjector<BindBankCardRequest> membersInjector;
    private final Provider<Activity> activityProvider;

    public BindBankCardRequestFactory(MembersInjector<BindBankCardRequest> membersInjector, Provider<Activity> activityProvider) {
        // These asserts only run with assertions enabled; otherwise a null provider is stored here
        // and fails later in newInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        return newInstance();
    }

    public BindBankCardRequest newInstance() {
        return MembersInjectors.injectMembers(this.membersInjector, new BindBankCardRequest(this.activityProvider.get()));
    }

    public static Factory<BindBankCardRequest> create(MembersInjector<BindBankCardRequest> membersInjector, Provider<Activity> activityProvider) {
        return new BindBankCardRequestFactory(membersInjector, activityProvider);
    }
}
