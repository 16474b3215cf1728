package com.cytavio.paipaizu.http.request.user;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new UserInfoRequest on every get() call; nothing is shared between calls.
 */
public final class UserInfoRequest_Factory implements Factory<UserInfoRequest> {
  private final MembersInjector<UserInfoRequest> membersInjector;

  private final Provider<Activity> activityProvider;

  public UserInfoRequest_Factory(
      MembersInjector<UserInfoRequest> membersInjector, Provider<Activity> activityProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails on first use.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public UserInfoRequest get() {
    // The request is constructed first, then its members are injected before it is returned.
    return MembersInjectors.injectMembers(membersInjector, new UserInfoRequest(activityProvider.get()));
  }

  public static Factory<UserInfoRequest> create(
      MembersInjector<UserInfoRequest> membersInjector, Provider<Activity> activityProvider) {
    return new UserInfoRequest_Factory(membersInjector, activityProvider);
  }
}
