/*
 * Creates a new UserRealNameRequest on each get. The Activity from activityProvider goes to the
 * constructor, then membersInjector fills in the service and common request fields before the
 * object is returned.
 */
package com.cytavio.paipaizu.business.realName;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserRealNameRequestFactory implements Factory<UserRealNameRequest> {
    private final MembersInjector<UserRealNameRequest> membersInjector;

    private final Provider<Activity> activityProvider;

    @Override
    public UserRealNameRequest get() {
        return createInstance();
    }

    public UserRealNameRequestFactory(MembersInjector<UserRealNameRequest> membersInjector, Provider<Activity> activityProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    public UserRealNameRequest createInstance() {
        // Construction happens first and injection second, so the returned request already carries
        // its service and shared parameters.
        return MembersInjectors.injectMembers(membersInjector, new UserRealNameRequest(activityProvider.get()));
    }

    /**
     * Static creator matching the constructor; the asserts there check the providers only when
     * assertions are enabled.
     */
    public static Factory<UserRealNameRequest> create(MembersInjector<UserRealNameRequest> membersInjector, Provider<Activity> activityProvider) {
        return new UserRealNameRequestFactory(membersInjector, activityProvider);
    }
}
