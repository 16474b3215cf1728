/*
 * Dagger factory for BankCardPresenter. newPresenter reads a scheduler provider, the Activity and
 * the ApiService from three providers and passes them to the constructor, then runs the members
 * injector to fill the presenter's request fields. get() delegates to newPresenter, so each call
 * builds a fresh presenter and nothing is cached.
 */
package com.cytavio.paipaizu.business.bankCard;

import android.app.Activity;

import com.cytavio.paipaizu.base.ApiService;
import com.zealfi.common.retrofit_rx.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BankCardPresenterFactory implements Factory {
    private final MembersInjector<BankCardPresenter> membersInjector;
    private final Provider<BaseSchedulerProvider> schedulerProvider;
    private final Provider<Activity> activityProvider;
    private final Provider<ApiService> baseProvider;

    /**
     * Asserts run only when the JVM enables assertions; otherwise null providers are accepted here
     * and fail later in newPresenter.
     */
    public BankCardPresenterFactory(MembersInjector<BankCardPresenter> membersInjector, Provider<BaseSchedulerProvider> schedulerProvider, Provider<Activity> activityProvider, Provider<ApiService> baseProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert baseProvider != null;
        this.baseProvider = baseProvider;
    }

    @Override
    public Object get() {
        return newPresenter();
    }

    public BankCardPresenter newPresenter() {
        // The constructor runs first and member injection second. Code in the BankCardPresenter
        // constructor therefore runs before the six request fields have been injected.
        return MembersInjectors.injectMembers(this.membersInjector, new BankCardPresenter(this.schedulerProvider.get(), this.activityProvider.get(), this.baseProvider.get()));
    }

    public static Factory<BankCardPresenter> create(MembersInjector<BankCardPresenter> membersInjector, Provider<BaseSchedulerProvider> schedulerProvider, Provider<Activity> activityProvider, Provider<ApiService> baseProvider) {
        return new BankCardPresenterFactory(membersInjector, schedulerProvider, activityProvider, baseProvider);
    }
}
