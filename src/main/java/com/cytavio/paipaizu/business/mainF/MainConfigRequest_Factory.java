package com.cytavio.paipaizu.business.mainF;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new MainConfigRequest on every get() call; nothing is shared between calls.
 */
public final class MainConfigRequest_Factory implements Factory<MainConfigRequest> {
  private final MembersInjector<MainConfigRequest> membersInjector;

  private final Provider<Activity> activityProvider;

  public MainConfigRequest_Factory(
      MembersInjector<MainConfigRequest> membersInjector, Provider<Activity> activityProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public MainConfigRequest get() {
    // The request is constructed first, then its members are injected before it is returned.
    return MembersInjectors.injectMembers(membersInjector, new MainConfigRequest(activityProvider.get()));
  }

  public static Factory<MainConfigRequest> create(
      MembersInjector<MainConfigRequest> membersInjector, Provider<Activity> activityProvider) {
    return new MainConfigRequest_Factory(membersInjector, activityProvider);
  }
}
