/*
 * Builds MediaInfoPresenter objects for Dagger. Each get creates a new presenter from the
 * scheduler, activity and cache providers, then runs the members injector to fill its request and
 * helper fields.
 */
package com.cytavio.paipaizu.business.mediaInfo;

import android.app.Activity;

import com.cytavio.paipaizu.base.ApiService;
import com.zealfi.common.retrofit_rx.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MediaInfoPresenterFactory implements Factory<MediaInfoPresenter> {
  private final MembersInjector<MediaInfoPresenter> membersInjector;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<ApiService> cacheProvider;

  public MediaInfoPresenterFactory(
      MembersInjector<MediaInfoPresenter> membersInjector, Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<Activity> activityProvider,Provider<ApiService> cacheProvider) {
    // The null checks on the providers run only when Java assertions are enabled.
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
   * Construction comes before member injection, so the injected request fields are still null
   * while the constructor runs. MembersInjectors.injectMembers returns the same instance after
   * filling it.
   */
  @Override
  public MediaInfoPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new MediaInfoPresenter(schedulerProvider.get(),activityProvider.get(),cacheProvider.get()));
  }

  /**
   * A static entry point with the same argument order as the constructor.
   */
  public static Factory<MediaInfoPresenter> create(
      MembersInjector<MediaInfoPresenter> membersInjector, Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<Activity> activityProvider,Provider<ApiService> cacheProvider) {
    return new MediaInfoPresenterFactory(membersInjector, schedulerProvider, activityProvider,cacheProvider);
  }
}
