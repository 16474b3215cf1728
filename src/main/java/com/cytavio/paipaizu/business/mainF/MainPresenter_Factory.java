package com.cytavio.paipaizu.business.mainF;

import android.app.Activity;

import com.cytavio.paipaizu.base.ApiService;
import com.zealfi.common.retrofit_rx.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for the presenter. It builds the presenter from three constructor dependencies,
 * then runs the members injector to fill the request fields.
 */
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<ApiService> baseModelProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> membersInjector,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<Activity> activityProvider,
      Provider<ApiService> baseModelProvider) {
    // The asserts run only when assertions are enabled, so a null provider may otherwise be
    // stored.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert baseModelProvider != null;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public MainPresenter get() {
    // Construction comes first and field injection second. The fields are set on the new instance
    // before it is returned, and every call builds a new presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MainPresenter(
            schedulerProvider.get(), activityProvider.get(), baseModelProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> membersInjector,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<Activity> activityProvider,
      Provider<ApiService> baseModelProvider) {
    return new MainPresenter_Factory(
        membersInjector, schedulerProvider, activityProvider, baseModelProvider);
  }
}
