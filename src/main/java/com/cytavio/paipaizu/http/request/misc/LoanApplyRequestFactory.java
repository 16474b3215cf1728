/*
 * Dagger factory that builds a LoanApplyRequest from the current Activity and then fills its
 * injected members, so get() hands back a request that is ready to use rather than a bare
 * constructed object.
 */
package com.cytavio.paipaizu.http.request.misc;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoanApplyRequestFactory implements Factory<LoanApplyRequest> {
  private final MembersInjector<LoanApplyRequest> membersInjector;

  private final Provider<Activity> activityProvider;

  public LoanApplyRequestFactory(
      MembersInjector<LoanApplyRequest> membersInjector, Provider<Activity> activityProvider) {
    // These asserts check only when Java assertions are enabled; without them a null provider is
    // stored and fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public LoanApplyRequest get() {
    // Each call creates a new request, and the members injector runs on it before it is returned.
    return MembersInjectors.injectMembers(membersInjector, new LoanApplyRequest(activityProvider.get()));
  }

  public static Factory<LoanApplyRequest> create(
      MembersInjector<LoanApplyRequest> membersInjector, Provider<Activity> activityProvider) {
    return new LoanApplyRequestFactory(membersInjector, activityProvider);
  }
}
