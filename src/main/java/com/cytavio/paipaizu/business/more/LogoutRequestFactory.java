/*
 * Supplies LogoutRequest objects. get() builds a new request around the Activity from
 * activityProvider, then runs membersInjector over it so the ApiService and the common request
 * parameters are set before the caller receives it.
 */
package com.cytavio.paipaizu.business.more;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LogoutRequestFactory implements Factory<LogoutRequest> {

  private final MembersInjector<LogoutRequest> membersInjector;

  private final Provider<Activity> activityProvider;

  public LogoutRequestFactory(
      MembersInjector<LogoutRequest> membersInjector,
      Provider<Activity> activityProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  /**
   * Nothing is cached here, so every get() returns a distinct request.
   */
  @Override
  public LogoutRequest get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new LogoutRequest(activityProvider.get()));
  }

  public static Factory<LogoutRequest> create(
      MembersInjector<LogoutRequest> membersInjector,
      Provider<Activity> activityProvider) {
    return new LogoutRequestFactory(membersInjector, activityProvider);
  }
}
