/*
 * Makes a new UpdatePasswordPresenter on every get() call. The scheduler and activity are read
 * from their providers at that call, and the request field is filled before the presenter is
 * handed out.
 */
package com.cytavio.paipaizu.business.updateLoginPassword;

import android.app.Activity;

import com.zealfi.common.retrofit_rx.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the presenter from its two constructor dependencies, then runs the members injector.
 */
public final class UpdatePasswordPresenter_Factory implements Factory<UpdatePasswordPresenter> {
  /**
   * Applied to each new presenter; without it, updatePasswordRequest would stay null.
   */
  private final MembersInjector<UpdatePasswordPresenter> membersInjector;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<Activity> activityProvider;

  public UpdatePasswordPresenter_Factory(
      MembersInjector<UpdatePasswordPresenter> membersInjector,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<Activity> activityProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public UpdatePasswordPresenter get() {
    // The constructor runs first, then injection on that same object, which is what get() returns.
    // The package-private constructor is reachable because this class shares its package.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UpdatePasswordPresenter(schedulerProvider.get(), activityProvider.get()));
  }

  public static Factory<UpdatePasswordPresenter> create(
      MembersInjector<UpdatePasswordPresenter> membersInjector,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<Activity> activityProvider) {
    return new UpdatePasswordPresenter_Factory(membersInjector, schedulerProvider, activityProvider);
  }
}
