/*
 * Builds MorePresenter objects. get() passes the current values of the scheduler and activity
 * providers to the constructor, then lets membersInjector set mainRequest and logoutRequest. Every
 * get() produces a separate presenter with its own empty CompositeDisposable.
 */
package com.cytavio.paipaizu.business.more;

import android.app.Activity;

import com.zealfi.common.retrofit_rx.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MorePresenterFactory implements Factory<MorePresenter> {

  /**
   * Runs after construction, so the presenter's injected request fields are still null while its
   * constructor runs.
   */
  private final MembersInjector<MorePresenter> membersInjector;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<Activity> activityProvider;

  public MorePresenterFactory(
      MembersInjector<MorePresenter> membersInjector,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<Activity> activityProvider) {
    // With assertions disabled these checks do nothing, and a null provider only fails when get()
    // is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public MorePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new MorePresenter(schedulerProvider.get(), activityProvider.get()));
  }

  public static Factory<MorePresenter> create(
      MembersInjector<MorePresenter> membersInjector,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<Activity> activityProvider) {
    return new MorePresenterFactory(membersInjector, schedulerProvider, activityProvider);
  }
}
