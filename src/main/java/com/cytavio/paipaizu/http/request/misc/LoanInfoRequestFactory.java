/*
 * Dagger factory that constructs a LoanInfoRequest from the current Activity and then runs its
 * members injector, so get() returns a request whose base fields and request parameters are
 * already set.
 */
package com.cytavio.paipaizu.http.request.misc;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoanInfoRequestFactory implements Factory<LoanInfoRequest> {
  private final MembersInjector<LoanInfoRequest> membersInjector;

  private final Provider<Activity> activityProvider;

  public LoanInfoRequestFactory(
      MembersInjector<LoanInfoRequest> membersInjector, Provider<Activity> activityProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null provider
    // surfaces later, when get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public LoanInfoRequest get() {
    // A new request is made on every call, and it is injected before it is returned.
    return MembersInjectors.injectMembers(membersInjector, new LoanInfoRequest(activityProvider.get()));
  }

  public static Factory<LoanInfoRequest> create(
      MembersInjector<LoanInfoRequest> membersInjector, Provider<Activity> activityProvider) {
    return new LoanInfoRequestFactory(membersInjector, activityProvider);
  }
}
