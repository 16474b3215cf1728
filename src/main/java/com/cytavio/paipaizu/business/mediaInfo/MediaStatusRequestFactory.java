/*
 * Supplies MediaStatusRequest objects for Dagger. Each get builds a new request from the current
 * activity, then injects its storage and request strings through the members injector.
 */
package com.cytavio.paipaizu.business.mediaInfo;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MediaStatusRequestFactory implements Factory<MediaStatusRequest> {
  private final MembersInjector<MediaStatusRequest> membersInjector;

  private final Provider<Activity> activityProvider;

  public MediaStatusRequestFactory(
      MembersInjector<MediaStatusRequest> membersInjector, Provider<Activity> activityProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  /**
   * Each get returns a new request, so the listener and progress flag set on one result are never
   * shared with another.
   */
  @Override
  public MediaStatusRequest get() {
    return MembersInjectors.injectMembers(
        membersInjector, new MediaStatusRequest(activityProvider.get()));
  }

  public static Factory<MediaStatusRequest> create(
      MembersInjector<MediaStatusRequest> membersInjector, Provider<Activity> activityProvider) {
    return new MediaStatusRequestFactory(membersInjector, activityProvider);
  }
}
