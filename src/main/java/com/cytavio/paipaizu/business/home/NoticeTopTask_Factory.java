/*
 * Produces a new NoticeTopTask on each get(). The current activity from the provider goes to the
 * constructor, then the members injector completes the task.
 */
package com.cytavio.paipaizu.business.home;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class NoticeTopTask_Factory implements Factory<NoticeTopTask> {
    private final MembersInjector<NoticeTopTask> membersInjector;
    private final Provider<Activity> activityProvider;

    @Override
    public NoticeTopTask get() {
        return createTask();
    }
    /**
     * Both arguments must be non-null; the asserts check this only with assertions enabled.
     */
    public NoticeTopTask_Factory(MembersInjector<NoticeTopTask> membersInjector, Provider<Activity> activityProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    public NoticeTopTask createTask() {
        // Injection runs after the constructor, so fields set by the injector are not yet
        // available inside the constructor.
        return MembersInjectors.injectMembers(membersInjector, new NoticeTopTask(activityProvider.get()));
    }

    public static Factory<NoticeTopTask> create( MembersInjector<NoticeTopTask> membersInjector,
                                            Provider<Activity> activityProvider) {
        return new NoticeTopTask_Factory(membersInjector, activityProvider);
    }
}
