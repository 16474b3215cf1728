/*
 * Dagger factory for UserBankCardRequest. get() delegates to newInstance, which constructs the
 * request with the Activity from activityProvider and then runs the members injector on it. No
 * instance is cached, so each call reads the provider and yields a new request.
 */
package com.cytavio.paipaizu.business.bankCard;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserBankCardRequestFactory implements Factory {
    private final MembersInjector<UserBankCardRequest> membersInjector;
    private final Provider<Activity> activityProvider;

    public UserBankCardRequestFactory(MembersInjector<UserBankCardRequest> membersInjector, Provider<Activity> activityProvider) {
        // Asserts fire only when assertions are enabled; otherwise a null provider is stored here
        // and fails later, inside newInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        return newInstance();
    }

    public UserBankCardRequest newInstance() {
        return MembersInjectors.injectMembers(this.membersInjector, new UserBankCardRequest(this.activityProvider.get()));
    }

    public static Factory<UserBankCardRequest> create(MembersInjector<UserBankCardRequest> membersInjector, Provider<Activity> activityProvider) {
        return new UserBankCardRequestFactory(membersInjector, activityProvider);
    }
}
