package com.cytavio.paipaizu.business.webF;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new request on each get() with the current Activity, then runs members injection before
 * returning it.
 */
public final class AliPayOrderRequestFactory implements Factory<AliPayOrderRequest> {
    private final MembersInjector<AliPayOrderRequest> membersInjector;

    private final Provider<Activity> activityProvider;

    public AliPayOrderRequestFactory(MembersInjector<AliPayOrderRequest> membersInjector, Provider<Activity> activityProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    @Override
    public AliPayOrderRequest get() {
        return MembersInjectors.injectMembers(membersInjector, new AliPayOrderRequest(activityProvider.get()));
    }

    public static Factory<AliPayOrderRequest> create(MembersInjector<AliPayOrderRequest> membersInjector, Provider<Activity> activityProvider) {
        return new AliPayOrderRequestFactory(membersInjector, activityProvider);
    }
}
