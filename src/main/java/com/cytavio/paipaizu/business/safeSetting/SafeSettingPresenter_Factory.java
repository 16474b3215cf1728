/*
 * Builds SafeSettingPresenter instances for Dagger. get() takes one value from each constructor
 * provider and calls the constructor. It then passes the new object through the members injector,
 * so realNameModel is set before the presenter is returned. create only wraps the constructor.
 */
package com.cytavio.paipaizu.business.safeSetting;

import android.app.Activity;

import com.cytavio.paipaizu.base.ApiService;
import com.zealfi.common.retrofit_rx.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SafeSettingPresenter_Factory implements Factory<SafeSettingPresenter> {
  private final MembersInjector<SafeSettingPresenter> membersInjector;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<Activity> activity;

  private final Provider<ApiService> baseHelper;

  public SafeSettingPresenter_Factory(
      MembersInjector<SafeSettingPresenter> membersInjector,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<Activity> activity,
      Provider<ApiService> baseHelper) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert activity != null;
    this.activity = activity;
    assert baseHelper != null;
    this.baseHelper = baseHelper;
  }

  @Override
  public SafeSettingPresenter get() {
    // Each get() builds a new presenter and pulls fresh values from the three providers; any
    // sharing comes only from how those providers are scoped.
    return MembersInjectors.injectMembers(membersInjector, new SafeSettingPresenter(
        schedulerProvider.get(), activity.get(), baseHelper.get()));
  }

  public static Factory<SafeSettingPresenter> create(
      MembersInjector<SafeSettingPresenter> membersInjector,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<Activity> activity,
      Provider<ApiService> baseHelper) {
    return new SafeSettingPresenter_Factory(membersInjector, schedulerProvider, activity, baseHelper);
  }
}
