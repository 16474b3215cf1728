package com.cytavio.paipaizu.business.webF;

import android.app.Activity;

import com.cytavio.paipaizu.base.ApiService;
import com.zealfi.common.retrofit_rx.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserInfoManagerFactory implements Factory<UserInfoManager> {
    private final MembersInjector<UserInfoManager> membersInjector;

    private final Provider<BaseSchedulerProvider> schedulerProvider;

    private final Provider<Activity> activityProvider;

    private final Provider<ApiService> apiServiceProvider;

    public UserInfoManagerFactory(
            MembersInjector<UserInfoManager> membersInjector,
            Provider<BaseSchedulerProvider> schedulerProvider,
            Provider<Activity> activityProvider,
            Provider<ApiService> apiServiceProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public UserInfoManager get() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new UserInfoManager(
                        schedulerProvider.get(), activityProvider.get(), apiServiceProvider.get()));
    }

    public static Factory<UserInfoManager> create(
            MembersInjector<UserInfoManager> membersInjector,
            Provider<BaseSchedulerProvider> schedulerProvider,
            Provider<Activity> activityProvider,
            Provider<ApiService> apiServiceProvider) {
        return new UserInfoManagerFactory(
                membersInjector, schedulerProvider, activityProvider, apiServiceProvider);
    }
}
