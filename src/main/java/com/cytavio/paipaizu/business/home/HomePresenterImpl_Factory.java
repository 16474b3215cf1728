/*
 * Creates a HomePresenterImpl on each get() call. It reads the scheduler, activity and ApiService
 * providers, passes their values to the constructor, then runs the members injector over the new
 * presenter before returning it.
 */
package com.cytavio.paipaizu.business.home;

import android.app.Activity;

import com.cytavio.paipaizu.base.ApiService;
import com.zealfi.common.retrofit_rx.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class HomePresenterImpl_Factory implements Factory<HomePresenterImpl> {
    private final MembersInjector<HomePresenterImpl> membersInjector;
    private final Provider<BaseSchedulerProvider> schedulerProvider;
    private final Provider<Activity> activityProvider;
    private final Provider<ApiService> appProvider;

    @Override
    public HomePresenterImpl get() {
        return createPresenter();
    }
    public HomePresenterImpl_Factory( MembersInjector<HomePresenterImpl> membersInjector, Provider<BaseSchedulerProvider> schedulerProvider, Provider<Activity> activityProvider, Provider<ApiService> appProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert appProvider != null;
        this.appProvider = appProvider;
    }

    public HomePresenterImpl createPresenter() {
        // Providers are read left to right (scheduler, activity, ApiService), and this argument
        // order must match HomePresenterImpl's constructor.
        return MembersInjectors.injectMembers(membersInjector, new HomePresenterImpl(schedulerProvider.get(), activityProvider.get(), appProvider.get()));
    }

    /**
     * Static entry point with the same argument order as the constructor.
     */
    public static Factory<HomePresenterImpl> create( MembersInjector<HomePresenterImpl> membersInjector, Provider<BaseSchedulerProvider> schedulerProvider, Provider<Activity> activityProvider, Provider<ApiService> appProvider) {
        return new HomePresenterImpl_Factory(membersInjector, schedulerProvider, activityProvider, appProvider);
    }
}
