package com.cytavio.paipaizu.business.mainF;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new MainDataRequest on every get() call; nothing is shared between calls.
 */
public final class MainDataRequest_Factory implements Factory<MainDataRequest> {
  private final MembersInjector<MainDataRequest> membersInjector;

  private final Provider<Activity> activityProvider;

  public MainDataRequest_Factory(
      MembersInjector<MainDataRequest> membersInjector, Provider<Activity> activityProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public MainDataRequest get() {
    // The request is constructed first, then its members are injected before it is returned.
    return MembersInjectors.injectMembers(membersInjector, new MainDataRequest(activityProvider.get()));
  }

  public static Factory<MainDataRequest> create(
      MembersInjector<MainDataRequest> membersInjector, Provider<Activity> activityProvider) {
    return new MainDataRequest_Factory(membersInjector, activityProvider);
  }
}
