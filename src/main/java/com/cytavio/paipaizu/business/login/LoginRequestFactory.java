/*
 * Builds a LoginRequest from the Activity provider on each get() call, then runs the members
 * injector so the storage and request parameter fields are set before the request is returned.
 */
package com.cytavio.paipaizu.business.login;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginRequestFactory implements Factory<LoginRequest> {
  private final MembersInjector<LoginRequest> membersInjector;

  private final Provider<Activity> activityProvider;

  public LoginRequestFactory(
      MembersInjector<LoginRequest> membersInjector, Provider<Activity> activityProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public LoginRequest get() {
    // Construction comes first, so injected fields are not yet set inside the LoginRequest
    // constructor.
    return MembersInjectors.injectMembers(
        membersInjector, new LoginRequest(activityProvider.get()));
  }

  public static Factory<LoginRequest> create(
      MembersInjector<LoginRequest> membersInjector, Provider<Activity> activityProvider) {
    return new LoginRequestFactory(membersInjector, activityProvider);
  }
}
