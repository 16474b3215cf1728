/*
 * Creates RegisterPresenter instances in two stages. get() first calls the constructor with the
 * current scheduler, Activity and ApiService provider values, then runs the members injector,
 * which sets captchaRequest, registRequest and loginManager. Each call yields a new presenter.
 */
package com.cytavio.paipaizu.business.register;

import android.app.Activity;

import com.cytavio.paipaizu.base.ApiService;
import com.zealfi.common.retrofit_rx.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  /**
   * Applied after construction, so the presenter's injected fields are not available while its
   * constructor runs.
   */
  private final MembersInjector<RegisterPresenter> membersInjector;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<ApiService> cacheProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> membersInjector,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<Activity> activityProvider,
      Provider<ApiService> cacheProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public RegisterPresenter get() {
    // Providers are read in constructor-argument order (scheduler, Activity, then cache), and all
    // of them before any member injection.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RegisterPresenter(
            schedulerProvider.get(), activityProvider.get(), cacheProvider.get()));
  }

  /**
   * Static entry point that forwards the four providers unchanged.
   */
  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> membersInjector,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<Activity> activityProvider,
      Provider<ApiService> cacheProvider) {
    return new RegisterPresenter_Factory(
        membersInjector, schedulerProvider, activityProvider, cacheProvider);
  }
}
