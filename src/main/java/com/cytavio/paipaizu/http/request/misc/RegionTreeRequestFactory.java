/*
 * Dagger factory that constructs a RegionTreeRequest from the current Activity and then runs its
 * members injector, so get() returns a request whose base fields and request parameters are
 * already filled in.
 */
package com.cytavio.paipaizu.http.request.misc;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegionTreeRequestFactory implements Factory<RegionTreeRequest> {
  private final MembersInjector<RegionTreeRequest> membersInjector;

  private final Provider<Activity> activityProvider;

  public RegionTreeRequestFactory(
      MembersInjector<RegionTreeRequest> membersInjector, Provider<Activity> activityProvider) {
    // These asserts check only when Java assertions are enabled; without them a null provider is
    // stored and fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public RegionTreeRequest get() {
    // Each call builds a new request and injects it before returning it.
    return MembersInjectors.injectMembers(membersInjector, new RegionTreeRequest(activityProvider.get()));
  }

  public static Factory<RegionTreeRequest> create(
      MembersInjector<RegionTreeRequest> membersInjector, Provider<Activity> activityProvider) {
    return new RegionTreeRequestFactory(membersInjector, activityProvider);
  }
}
