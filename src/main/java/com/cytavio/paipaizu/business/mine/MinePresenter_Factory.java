/*
 * Builds MinePresenter instances. get constructs one from the scheduler, Activity and ApiService
 * providers, then runs the members injector to fill its field-injected requests before returning
 * it. create is a static shorthand for the constructor.
 */
package com.cytavio.paipaizu.business.mine;

import android.app.Activity;

import com.cytavio.paipaizu.base.ApiService;
import com.zealfi.common.retrofit_rx.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
    private final MembersInjector<MinePresenter> membersInjector;
    private final Provider<BaseSchedulerProvider> schedulerProvider;
    private final Provider<Activity> activityProvider;
    private final Provider<ApiService> cacheProvider;

    public MinePresenter_Factory(
            MembersInjector<MinePresenter> membersInjector,
            Provider<BaseSchedulerProvider> schedulerProvider,
            Provider<Activity> activityProvider,
            Provider<ApiService> cacheProvider) {
        // Null arguments are rejected here only when assertions are enabled; otherwise the failure
        // comes at the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
    }

    /**
     * Every call builds a new presenter, fetching each constructor argument from its provider at
     * that moment. avatarUploadRequest and downloadRequest are set only after the constructor
     * returns.
     */
    @Override
    public MinePresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new MinePresenter(schedulerProvider.get(), activityProvider.get(), cacheProvider.get()));
    }

    public static Factory<MinePresenter> create(
            MembersInjector<MinePresenter> membersInjector,
            Provider<BaseSchedulerProvider> schedulerProvider,
            Provider<Activity> activityProvider,
            Provider<ApiService> cacheProvider) {
        return new MinePresenter_Factory(membersInjector, schedulerProvider, activityProvider, cacheProvider);
    }
}
