/*
 * Builds a LoginPresenter on each get() call: the constructor receives the scheduler provider,
 * activity and ApiService, then the members injector fills loginRequest and loginAssist.
 */
package com.cytavio.paipaizu.business.login;

import android.app.Activity;

import com.cytavio.paipaizu.base.ApiService;
import com.zealfi.common.retrofit_rx.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;

  private final Provider<BaseSchedulerProvider> schedulerProviderProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<ApiService> apiServiceProvider;

  public LoginPresenterFactory(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<BaseSchedulerProvider> schedulerProviderProvider,
      Provider<Activity> activityProvider,
      Provider<ApiService> apiServiceProvider) {

    // These asserts guard the providers only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;

    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;

    assert activityProvider != null;
    this.activityProvider = activityProvider;

    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LoginPresenter get() {
    // Because fields are injected after construction, loginRequest and loginAssist are still null
    // inside the LoginPresenter constructor and must not be used there.
    return MembersInjectors.injectMembers(
        membersInjector,
        new LoginPresenter(
            schedulerProviderProvider.get(),
            activityProvider.get(),
            apiServiceProvider.get()));
  }

  /**
   * Static entry point that wraps the four providers in a new factory.
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<BaseSchedulerProvider> schedulerProviderProvider,
      Provider<Activity> activityProvider,
      Provider<ApiService> apiServiceProvider) {
    return new LoginPresenterFactory(
        membersInjector, schedulerProviderProvider, activityProvider, apiServiceProvider);
  }
}
