/*
 * Builds a new ResetLoginPwdTask on every get(). The activity provider supplies the constructor
 * argument, then the members injector fills the remaining fields before the task is returned.
 */
package com.cytavio.paipaizu.business.forgetLoginPwd;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ResetLoginPwdTask_Factory implements Factory<ResetLoginPwdTask> {
    private final MembersInjector<ResetLoginPwdTask> membersInjector;
    private final Provider<Activity> activityProvider;

    /**
     * Delegates to createTask(), so each call returns a separate, fully injected instance.
     */
    @Override
    public ResetLoginPwdTask get() {
        return createTask();
    }

    public ResetLoginPwdTask_Factory( MembersInjector<ResetLoginPwdTask> membersInjector,
                                       Provider<Activity> activityProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    public ResetLoginPwdTask createTask() {
        // The task is constructed before injection, so its constructor cannot rely on anything the
        // injector sets.
        return MembersInjectors.injectMembers(membersInjector, new ResetLoginPwdTask(activityProvider.get()));
    }

    /**
     * Static wiring entry point that takes the same arguments as the constructor.
     */
    public static Factory<ResetLoginPwdTask> create( MembersInjector<ResetLoginPwdTask> membersInjector,
                                                Provider<Activity> activityProvider) {
        return new ResetLoginPwdTask_Factory(membersInjector, activityProvider);
    }
}
