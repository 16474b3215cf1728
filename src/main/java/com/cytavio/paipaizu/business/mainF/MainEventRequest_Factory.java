package com.cytavio.paipaizu.business.mainF;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new MainEventRequest on every get() call; nothing is shared between calls.
 */
public final class MainEventRequest_Factory implements Factory<MainEventRequest> {
  private final MembersInjector<MainEventRequest> membersInjector;

  private final Provider<Activity> activityProvider;

  public MainEventRequest_Factory(
      MembersInjector<MainEventRequest> membersInjector, Provider<Activity> activityProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public MainEventRequest get() {
    // The request is constructed first, then its members are injected before it is returned.
    return MembersInjectors.injectMembers(membersInjector, new MainEventRequest(activityProvider.get()));
  }

  public static Factory<MainEventRequest> create(
      MembersInjector<MainEventRequest> membersInjector, Provider<Activity> activityProvider) {
    return new MainEventRequest_Factory(membersInjector, activityProvider);
  }
}
