/*
 * Builds ForgetPasswordPresenter instances. On each get(), it takes the scheduler, Activity and
 * ApiService from their providers, constructs the presenter, and then runs the members injector so
 * the request and task fields are filled before the presenter is returned.
 */
package com.cytavio.paipaizu.business.forgetLoginPwd;

import android.app.Activity;

import com.cytavio.paipaizu.base.ApiService;
import com.zealfi.common.retrofit_rx.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ForgetPasswordPresenter_Factory implements Factory<ForgetPasswordPresenter> {
  private final MembersInjector<ForgetPasswordPresenter>
      membersInjector;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<ApiService> apiServiceProvider;

  public ForgetPasswordPresenter_Factory(
      MembersInjector<ForgetPasswordPresenter>
          membersInjector,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<Activity> activityProvider,
      Provider<ApiService> apiServiceProvider) {
    // Asserts catch null providers only when assertions are enabled.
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
  public ForgetPasswordPresenter get() {
    // Construction has to happen before member injection, because the injected fields can be set
    // only on an existing object. Each call returns a new presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ForgetPasswordPresenter(
            schedulerProvider.get(), activityProvider.get(), apiServiceProvider.get()));
  }

  /**
   * Static factory method that only wraps the four arguments.
   */
  public static Factory<ForgetPasswordPresenter> create(
      MembersInjector<ForgetPasswordPresenter>
          membersInjector,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<Activity> activityProvider,
      Provider<ApiService> apiServiceProvider) {
    return new ForgetPasswordPresenter_Factory(
        membersInjector, schedulerProvider, activityProvider, apiServiceProvider);
  }
}
