/*
 * Produces a new UpdateTelRequest per get call. The Activity comes from its provider, the
 * constructor runs, and the members injector then adds storage and the eight parameter strings
 * before the instance is returned. The phone number and code stay null until
 * setPhoneNumberAndVerificationCode is called.
 */
package com.cytavio.paipaizu.business.updatePhoneNum;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdateTelRequestFactory implements Factory<UpdateTelRequest> {
    private final MembersInjector<UpdateTelRequest> membersInjector;
    private final Provider<Activity> activityProvider;

    public UpdateTelRequestFactory(MembersInjector<UpdateTelRequest> membersInjector, Provider<Activity> activityProvider) {
        // These asserts check for null only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    @Override
    public UpdateTelRequest get() {
        return MembersInjectors.injectMembers(membersInjector, new UpdateTelRequest(activityProvider.get()));
    }

    public static Factory<UpdateTelRequest> create(MembersInjector<UpdateTelRequest> membersInjector, Provider<Activity> activityProvider) {
        return new UpdateTelRequestFactory(membersInjector, activityProvider);
    }
}
