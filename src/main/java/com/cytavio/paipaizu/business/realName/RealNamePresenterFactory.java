/*
 * Builds a new RealNamePresenter on every get call. It fetches the scheduler, the Activity and the
 * ApiService from their providers and passes them to the constructor. It then runs the members
 * injector so the @Inject fields are filled. Because field injection happens after construction,
 * the constructor cannot use those fields.
 */
package com.cytavio.paipaizu.business.realName;

import android.app.Activity;

import com.cytavio.paipaizu.base.ApiService;
import com.zealfi.common.retrofit_rx.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RealNamePresenterFactory implements Factory<RealNamePresenter> {
  private final MembersInjector<RealNamePresenter> membersInjector;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<ApiService> activityContextProvider;

  public RealNamePresenterFactory(
      MembersInjector<RealNamePresenter> membersInjector,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<Activity> activityProvider,
      Provider<ApiService> activityContextProvider) {
    // Checked only when Java assertions are enabled; a null provider otherwise surfaces at get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
  }

  @Override
  public RealNamePresenter get() {
    // MembersInjectors.injectMembers returns the same instance after injecting it, so the caller
    // gets a fully filled presenter. No instance is cached, so callers that need one shared
    // presenter must keep the result.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RealNamePresenter(
            schedulerProvider.get(), activityProvider.get(), activityContextProvider.get()));
  }

  public static Factory<RealNamePresenter> create(
      MembersInjector<RealNamePresenter> membersInjector,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<Activity> activityProvider,
      Provider<ApiService> activityContextProvider) {
    return new RealNamePresenterFactory(
        membersInjector, schedulerProvider, activityProvider, activityContextProvider);
  }
}
