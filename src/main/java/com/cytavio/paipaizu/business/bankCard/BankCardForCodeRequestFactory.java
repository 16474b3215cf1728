/*
 * Dagger factory for BankCardForCodeRequest: get() delegates to newInstance, which constructs the
 * request with the Activity from activityProvider and then runs the members injector on it before
 * returning it. Nothing is cached, so every call reads the provider again and yields a new
 * request.
 */
package com.cytavio.paipaizu.business.bankCard;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BankCardForCodeRequestFactory implements Factory {
    private final MembersInjector<BankCardForCodeRequest> membersInjector;
    private final Provider<Activity> activityProvider;

    public BankCardForCodeRequestFactory(MembersInjector<BankCardForCodeRequest> membersInjector, Provider<Activity> activityProvider) {
        // These asserts fire only when the JVM runs with assertions enabled; otherwise a null
        // provider is stored here and fails later, inside newInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        return newInstance();
    }

    public BankCardForCodeRequest newInstance() {
        return MembersInjectors.injectMembers(this.membersInjector, new BankCardForCodeRequest(this.activityProvider.get()));
    }

    public static Factory<BankCardForCodeRequest> create(MembersInjector<BankCardForCodeRequest> membersInjector, Provider<Activity> activityProvider) {
        return new BankCardForCodeRequestFactory(membersInjector, activityProvider);
    }
}
