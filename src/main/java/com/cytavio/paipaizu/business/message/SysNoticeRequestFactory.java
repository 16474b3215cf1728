/*
 * Builds SysNoticeRequest objects for dependency injection. Each get() or create() call makes a
 * new request from the Activity that activityProvider currently supplies. It then runs
 * membersInjector on that request before returning it. The static create only wraps the two
 * providers in a new factory.
 */
package com.cytavio.paipaizu.business.message;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SysNoticeRequestFactory implements Factory<SysNoticeRequest> {
  private final MembersInjector<SysNoticeRequest> membersInjector;

  private final Provider<Activity> activityProvider;

  @Override public SysNoticeRequest get() {
    return create();
  }

  public SysNoticeRequestFactory(
      MembersInjector<SysNoticeRequest> membersInjector,
      Provider<Activity> activityProvider) {
    // These asserts run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public SysNoticeRequest create() {
    // Constructor injection happens first, then member injection on the new request.
    return MembersInjectors.injectMembers(membersInjector, new SysNoticeRequest(activityProvider.get()));
  }

  /** Creates a factory for {@link SysNoticeRequest}. */
  public static Factory<SysNoticeRequest> create(
      MembersInjector<SysNoticeRequest> membersInjector,
      Provider<Activity> activityProvider) {
    return new SysNoticeRequestFactory(membersInjector, activityProvider);
  }
}
