/*
 * Supplies UserRegistRequest instances: each get() constructs a new request from the current
 * Activity provider value and passes it through the members injector. The request is returned with
 * its storage and setRequestParams values already applied.
 */
package com.cytavio.paipaizu.business.register;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserRegistRequestFactory implements Factory<UserRegistRequest> {
  private final MembersInjector<UserRegistRequest> membersInjector;

  private final Provider<Activity> activityProvider;

  public UserRegistRequestFactory(
      MembersInjector<UserRegistRequest> membersInjector, Provider<Activity> activityProvider) {
    // The asserts only run when assertions are enabled; otherwise a null provider only shows up
    // later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public UserRegistRequest get() {
    return MembersInjectors.injectMembers(
        membersInjector, new UserRegistRequest(activityProvider.get()));
  }

  public static Factory<UserRegistRequest> create(
      MembersInjector<UserRegistRequest> membersInjector,
      Provider<Activity> activityProvider) {
    return new UserRegistRequestFactory(membersInjector, activityProvider);
  }
}
