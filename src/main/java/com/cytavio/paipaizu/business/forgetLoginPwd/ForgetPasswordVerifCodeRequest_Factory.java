/*
 * Builds ForgetPasswordVerifCodeRequest instances. On each get(), it constructs one with the
 * Activity from its provider and passes it through the members injector before returning it.
 */
package com.cytavio.paipaizu.business.forgetLoginPwd;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ForgetPasswordVerifCodeRequest_Factory implements Factory<ForgetPasswordVerifCodeRequest> {
  private final MembersInjector<ForgetPasswordVerifCodeRequest>
      membersInjector;

  private final Provider<Activity> activityProvider;

  public ForgetPasswordVerifCodeRequest_Factory(
      MembersInjector<ForgetPasswordVerifCodeRequest>
          membersInjector,
      Provider<Activity> activityProvider) {
    // These asserts only fire with JVM assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public ForgetPasswordVerifCodeRequest get() {
    // A new request is built on every get(). The Activity must be a BaseActivityF, or the
    // constructor's cast throws.
    return MembersInjectors.injectMembers(
        membersInjector, new ForgetPasswordVerifCodeRequest(activityProvider.get()));
  }

  /**
   * Static factory method that only wraps its two arguments.
   */
  public static Factory<ForgetPasswordVerifCodeRequest> create(
      MembersInjector<ForgetPasswordVerifCodeRequest>
          membersInjector,
      Provider<Activity> activityProvider) {
    return new ForgetPasswordVerifCodeRequest_Factory(membersInjector, activityProvider);
  }
}
