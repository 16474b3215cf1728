/*
 * Builds an UpdatePhoneNumPresenter on each get call. It fetches a scheduler provider, an Activity
 * and an ApiService from its three providers and passes them to the constructor. It then runs the
 * members injector to set the four request fields. Because those fields are set only in that
 * second step, a presenter from this factory has them only once get returns.
 */
package com.cytavio.paipaizu.business.updatePhoneNum;

import android.app.Activity;

import com.zealfi.common.retrofit_rx.schedulers.BaseSchedulerProvider;

import com.cytavio.paipaizu.base.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdatePhoneNumPresenterFactory implements Factory<UpdatePhoneNumPresenter> {

    private final MembersInjector<UpdatePhoneNumPresenter> membersInjector;

    private final Provider<BaseSchedulerProvider> schedulerProvider;

    private final Provider<Activity> activityProvider;

    private final Provider<ApiService> storageProvider;

    public UpdatePhoneNumPresenterFactory(
            MembersInjector<UpdatePhoneNumPresenter> membersInjector,
            Provider<BaseSchedulerProvider> schedulerProvider,
            Provider<Activity> activityProvider,
            Provider<ApiService> storageProvider) {
        // Assertions only run when enabled; without them a null provider is stored and fails with
        // a NullPointerException inside get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    @Override
    public UpdatePhoneNumPresenter get() {
        // The three providers are called left to right, once each, before injection.
        return MembersInjectors.injectMembers(
                membersInjector,
                new UpdatePhoneNumPresenter(
                        schedulerProvider.get(), activityProvider.get(), storageProvider.get()));
    }

    public static Factory<UpdatePhoneNumPresenter> create(
            MembersInjector<UpdatePhoneNumPresenter> membersInjector,
            Provider<BaseSchedulerProvider> schedulerProvider,
            Provider<Activity> activityProvider,
            Provider<ApiService> storageProvider) {
        return new UpdatePhoneNumPresenterFactory(membersInjector, schedulerProvider, activityProvider, storageProvider);
    }
}
