package com.cytavio.paipaizu.business.mainF;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new DeviceInfoPresenter on every get() call; nothing is shared between calls.
 */
public final class DeviceInfoPresenter_Factory implements Factory<DeviceInfoPresenter> {
  private final MembersInjector<DeviceInfoPresenter> membersInjector;

  private final Provider<Activity> activityProvider;

  public DeviceInfoPresenter_Factory(
      MembersInjector<DeviceInfoPresenter> membersInjector, Provider<Activity> activityProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public DeviceInfoPresenter get() {
    // The request is constructed first, then its members are injected before it is returned.
    return MembersInjectors.injectMembers(membersInjector, new DeviceInfoPresenter(activityProvider.get()));
  }

  public static Factory<DeviceInfoPresenter> create(
      MembersInjector<DeviceInfoPresenter> membersInjector, Provider<Activity> activityProvider) {
    return new DeviceInfoPresenter_Factory(membersInjector, activityProvider);
  }
}
