/*
 * Dagger factory for BankInfoRequest: get() calls newInstance, which builds the request from the
 * Activity supplied by activityProvider and runs the members injector on it before returning. Each
 * call reads the provider again and returns a new, uncached request.
 */
package com.cytavio.paipaizu.business.bankCard;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BankInfoRequestFactory implements Factory {
    private final MembersInjector<BankInfoRequest> membersInjector;
    private final Provider<Activity> activityProvider;

    public BankInfoRequestFactory(MembersInjector<BankInfoRequest> membersInjector, Provider<Activity> activityProvider) {
        // These asserts fire only with assertions enabled; otherwise a null provider is stored
        // here and fails inside newInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        return newInstance();
    }

    public BankInfoRequest newInstance() {
        return MembersInjectors.injectMembers(this.membersInjector, new BankInfoRequest(this.activityProvider.get()));
    }

    public static Factory<BankInfoRequest> create(MembersInjector<BankInfoRequest> membersInjector, Provider<Activity> activityProvider) {
        return new BankInfoRequestFactory(membersInjector, activityProvider);
    }
}
