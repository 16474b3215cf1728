/*
 * Supplies GetCaptchaRequest instances: each get() builds a new request from the current Activity
 * provider value and runs the members injector on it. The returned object therefore already
 * carries the values set by GetCaptchaRequest_MembersInjector.
 */
package com.cytavio.paipaizu.business.register;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetCaptchaRequestFactory implements Factory<GetCaptchaRequest> {
  private final MembersInjector<GetCaptchaRequest> membersInjector;

  private final Provider<Activity> activityProvider;

  public GetCaptchaRequestFactory(
      MembersInjector<GetCaptchaRequest> membersInjector, Provider<Activity> activityProvider) {
    // The asserts only run when assertions are enabled on the JVM; otherwise a null provider only
    // shows up later, as a NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public GetCaptchaRequest get() {
    return MembersInjectors.injectMembers(
        membersInjector, new GetCaptchaRequest(activityProvider.get()));
  }

  public static Factory<GetCaptchaRequest> create(
      MembersInjector<GetCaptchaRequest> membersInjector,
      Provider<Activity> activityProvider) {
    return new GetCaptchaRequestFactory(membersInjector, activityProvider);
  }
}
