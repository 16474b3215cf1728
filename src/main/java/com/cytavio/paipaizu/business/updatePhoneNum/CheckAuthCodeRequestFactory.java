/*
 * Supplies CheckAuthCodeRequest objects for dependency injection. Each get() builds a new request
 * from the current Activity, then hands it to the members injector, which fills in its ApiService
 * and common request values.
 */
package com.cytavio.paipaizu.business.updatePhoneNum;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory} of {@link CheckAuthCodeRequest} instances,
 * constructed using the {@code @Inject} constructor.
 */
public final class  CheckAuthCodeRequestFactory implements Factory<CheckAuthCodeRequest> {
  private final MembersInjector<CheckAuthCodeRequest> membersInjector;
  private final Provider<Activity> activityProvider;

  public CheckAuthCodeRequestFactory(
      MembersInjector<CheckAuthCodeRequest> membersInjector, Provider<Activity> activityProvider) {
    // These asserts run only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  /**
   * A fresh instance is made on every call, so no request is shared, and members are injected only
   * after the constructor has run.
   */
  @Override
  public CheckAuthCodeRequest get() {
    return MembersInjectors.injectMembers(membersInjector, new CheckAuthCodeRequest(activityProvider.get()));
  }

  public static Factory<CheckAuthCodeRequest> create(
      MembersInjector<CheckAuthCodeRequest> membersInjector,
      Provider<Activity> activityProvider) {
    return new CheckAuthCodeRequestFactory(membersInjector, activityProvider);
  }
}
