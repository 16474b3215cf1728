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
public final class CommitUserPhoneRequestFactory implements Factory<CommitUserPhoneRequest> {
    private final MembersInjector<CommitUserPhoneRequest> membersInjector;

    private final Provider<Activity> activityProvider;

    public CommitUserPhoneRequestFactory(MembersInjector<CommitUserPhoneRequest> membersInjector, Provider<Activity> activityProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    @Override
    public CommitUserPhoneRequest get() {
        return MembersInjectors.injectMembers(membersInjector, new CommitUserPhoneRequest(activityProvider.get()));
    }

    public static Factory<CommitUserPhoneRequest> create(MembersInjector<CommitUserPhoneRequest> membersInjector, Provider<Activity> activityProvider) {
        return new CommitUserPhoneRequestFactory(membersInjector, activityProvider);
    }
}
