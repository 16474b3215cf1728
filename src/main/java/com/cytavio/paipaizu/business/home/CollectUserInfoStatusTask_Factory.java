/*
 * Creates CollectUserInfoStatusTask instances. get() constructs one from the current activity
 * provider value, runs the members injector over it and returns a separate instance for each call.
 */
package com.cytavio.paipaizu.business.home;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CollectUserInfoStatusTask_Factory implements Factory<CollectUserInfoStatusTask> {
    private final MembersInjector<CollectUserInfoStatusTask> membersInjector;
    private final Provider<Activity> activityProvider;

    @Override
    public CollectUserInfoStatusTask get() {
        return createTask();
    }
    /**
     * Both providers are required; the asserts check this only when assertions are enabled.
     */
    public CollectUserInfoStatusTask_Factory( MembersInjector<CollectUserInfoStatusTask> membersInjector,
                                               Provider<Activity> activityProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    public CollectUserInfoStatusTask createTask() {
        // The activity provider is read on every call. Because the task constructor casts the
        // activity to BaseActivityF, the provided activity must be of that type.
        return MembersInjectors.injectMembers(membersInjector, new CollectUserInfoStatusTask(activityProvider.get()));
    }

    public static Factory<CollectUserInfoStatusTask> create( MembersInjector<CollectUserInfoStatusTask> membersInjector,
                                                        Provider<Activity> activityProvider) {
        return new CollectUserInfoStatusTask_Factory(membersInjector, activityProvider);
    }
}
