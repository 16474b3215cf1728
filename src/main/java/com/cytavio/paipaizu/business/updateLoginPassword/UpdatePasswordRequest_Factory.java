package com.cytavio.paipaizu.business.updateLoginPassword;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new UpdatePasswordRequest on every get() call; nothing is shared between calls.
 */
public final class UpdatePasswordRequest_Factory implements Factory<UpdatePasswordRequest> {
  private final MembersInjector<UpdatePasswordRequest> membersInjector;

  private final Provider<Activity> activityProvider;

  public UpdatePasswordRequest_Factory(
      MembersInjector<UpdatePasswordRequest> membersInjector, Provider<Activity> activityProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public UpdatePasswordRequest get() {
    // The request is constructed first, then its members are injected before it is returned.
    return MembersInjectors.injectMembers(membersInjector, new UpdatePasswordRequest(activityProvider.get()));
  }

  public static Factory<UpdatePasswordRequest> create(
      MembersInjector<UpdatePasswordRequest> membersInjector, Provider<Activity> activityProvider) {
    return new UpdatePasswordRequest_Factory(membersInjector, activityProvider);
  }
}
