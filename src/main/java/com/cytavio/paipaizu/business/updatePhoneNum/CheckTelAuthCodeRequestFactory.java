/*
 * Dagger factory that builds a new CheckTelAuthCodeRequest on each get call. It takes an Activity
 * from the activity provider and constructs the request with it. It then runs the members
 * injector, so the storage and the eight parameter strings are filled before the instance is
 * returned.
 */
package com.cytavio.paipaizu.business.updatePhoneNum;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CheckTelAuthCodeRequestFactory implements Factory<CheckTelAuthCodeRequest> {
    private final MembersInjector<CheckTelAuthCodeRequest> membersInjector;
    private final Provider<Activity> activityProvider;

    public CheckTelAuthCodeRequestFactory(MembersInjector<CheckTelAuthCodeRequest> membersInjector, Provider<Activity> activityProvider) {
        // These assert checks only run when Java assertions are enabled; otherwise a null provider
        // is stored and fails with a NullPointerException inside get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    @Override
    public CheckTelAuthCodeRequest get() {
        return MembersInjectors.injectMembers(membersInjector, new CheckTelAuthCodeRequest(activityProvider.get()));
    }

    public static Factory<CheckTelAuthCodeRequest> create(MembersInjector<CheckTelAuthCodeRequest> membersInjector, Provider<Activity> activityProvider) {
        return new CheckTelAuthCodeRequestFactory(membersInjector, activityProvider);
    }
}
