/*
 * Creates an UpdateTelAuthCodeRequest on every get call. It takes an Activity from its provider,
 * constructs the request, and runs the members injector on it, which fills storage and the eight
 * parameter strings before the instance is returned. The phone number is not set here; callers set
 * it through setPhoneNumber.
 */
package com.cytavio.paipaizu.business.updatePhoneNum;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdateTelAuthCodeRequestFactory implements Factory<UpdateTelAuthCodeRequest> {
    private final MembersInjector<UpdateTelAuthCodeRequest> membersInjector;
    private final Provider<Activity> activityProvider;

    public UpdateTelAuthCodeRequestFactory(MembersInjector<UpdateTelAuthCodeRequest> membersInjector, Provider<Activity> activityProvider) {
        // These null checks run only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    @Override
    public UpdateTelAuthCodeRequest get() {
        return MembersInjectors.injectMembers(membersInjector, new UpdateTelAuthCodeRequest(activityProvider.get()));
    }

    public static Factory<UpdateTelAuthCodeRequest> create(MembersInjector<UpdateTelAuthCodeRequest> membersInjector, Provider<Activity> activityProvider) {
        return new UpdateTelAuthCodeRequestFactory(membersInjector, activityProvider);
    }
}
