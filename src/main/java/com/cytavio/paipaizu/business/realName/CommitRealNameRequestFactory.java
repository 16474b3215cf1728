/*
 * Creates a CommitRealNameRequest on each get. The Activity from activityProvider goes to the
 * constructor, then membersInjector fills in the request's service and shared request fields
 * before the object is returned.
 */
package com.cytavio.paipaizu.business.realName;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommitRealNameRequestFactory implements Factory<CommitRealNameRequest> {
    private final MembersInjector<CommitRealNameRequest> membersInjector;

    private final Provider<Activity> activityProvider;

    @Override
    public CommitRealNameRequest get() {
        return createInstance();
    }

    public CommitRealNameRequestFactory(MembersInjector<CommitRealNameRequest> membersInjector, Provider<Activity> activityProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    public CommitRealNameRequest createInstance() {
        // Construction comes first and injection second, so the returned request already has its
        // service and common parameters set.
        return MembersInjectors.injectMembers(membersInjector, new CommitRealNameRequest(activityProvider.get()));
    }

    /**
     * Static creator equivalent to the constructor; the asserts there check the providers only
     * when the runtime has assertions enabled.
     */
    public static Factory<CommitRealNameRequest> create(MembersInjector<CommitRealNameRequest> membersInjector, Provider<Activity> activityProvider) {
        return new CommitRealNameRequestFactory(membersInjector, activityProvider);
    }
}
