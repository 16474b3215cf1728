/*
 * Dagger factory for the message presenter. Each get() builds a new presenter from the scheduler,
 * activity and ApiService providers. It then passes the presenter through the members injector,
 * which sets the two request fields before the instance is returned.
 */
package com.cytavio.paipaizu.business.message;

import android.app.Activity;

import com.cytavio.paipaizu.base.ApiService;
import com.zealfi.common.retrofit_rx.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessagePresenterImpl_Factory implements Factory<MessagePresenterImpl> {
  private final MembersInjector<MessagePresenterImpl> membersInjector;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<ApiService> baseModelProvider;

  /**
   * The asserts check for null providers only when assertions are on.
   */
  public MessagePresenterImpl_Factory(
      MembersInjector<MessagePresenterImpl> membersInjector,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<Activity> activityProvider,
      Provider<ApiService> baseModelProvider) {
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
  public MessagePresenterImpl get() {
    // Field injection has to follow the constructor call, and doing both here means a caller of
    // get() never sees the request fields unset.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MessagePresenterImpl(
            schedulerProvider.get(), activityProvider.get(), baseModelProvider.get()));
  }

  /**
   * Static wrapper around the constructor, taking the same four providers in the same order.
   */
  public static Factory<MessagePresenterImpl> create(
      MembersInjector<MessagePresenterImpl> membersInjector,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<Activity> activityProvider,
      Provider<ApiService> baseModelProvider) {
    return new MessagePresenterImpl_Factory(
        membersInjector, schedulerProvider, activityProvider, baseModelProvider);
  }
}
