package com.cytavio.paipaizu.business.baseInfo;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new request on each get() with the current Activity, then runs members injection before
 * returning it.
 */
public final class CommitUserDetailRequestFactory implements Factory<CommitUserDetailRequest> {
    private final MembersInjector<CommitUserDetailRequest> membersInjector;

    private final Provider<Activity> activityProvider;

    public CommitUserDetailRequestFactory(MembersInjector<CommitUserDetailRequest> membersInjector, Provider<Activity> activityProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    @Override
    public CommitUserDetailRequest get() {
        return MembersInjectors.injectMembers(membersInjector, new CommitUserDetailRequest(activityProvider.get()));
    }

    public static Factory<CommitUserDetailRequest> create(MembersInjector<CommitUserDetailRequest> membersInjector, Provider<Activity> activityProvider) {
        return new CommitUserDetailRequestFactory(membersInjector, activityProvider);
    }
}
