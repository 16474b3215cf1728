/*
 * Builds BaseInfoPresenter instances as a Dagger Factory. Each get() constructs a new presenter
 * from the scheduler, activity and ApiService providers. It then runs the members injector over
 * that presenter, so the @Inject request fields are filled before the presenter is returned.
 */
package com.cytavio.paipaizu.business.baseInfo;

import android.app.Activity;

import com.cytavio.paipaizu.base.ApiService;
import com.zealfi.common.retrofit_rx.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BaseInfoPresenterFactory implements Factory<BaseInfoPresenter> {
  private final MembersInjector<BaseInfoPresenter> membersInjector;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<ApiService> apiServiceProvider;

  public BaseInfoPresenterFactory(
      MembersInjector<BaseInfoPresenter> membersInjector,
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
  public BaseInfoPresenter get() {
    // The constructor arguments are read first and field injection runs second, so the request
    // fields are still null while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new BaseInfoPresenter(
            schedulerProvider.get(), activityProvider.get(), apiServiceProvider.get()));
  }

  /**
   * Forwards its four arguments unchanged to the constructor.
   */
  public static Factory<BaseInfoPresenter> create(
      MembersInjector<BaseInfoPresenter> membersInjector,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<Activity> activityProvider,
      Provider<ApiService> apiServiceProvider) {
    return new BaseInfoPresenterFactory(
        membersInjector, schedulerProvider, activityProvider, apiServiceProvider);
  }
}
