/*
 * Supplies MediaInfoUploadRequest objects for Dagger. Each get builds a new request from the
 * current activity, then lets the members injector fill its storage and request parameters.
 */
package com.cytavio.paipaizu.business.mediaInfo;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MediaInfoUploadRequestFactory implements Factory<MediaInfoUploadRequest> {
  private final MembersInjector<MediaInfoUploadRequest> membersInjector;

  private final Provider<Activity> activityProvider;

  public MediaInfoUploadRequestFactory(
      MembersInjector<MediaInfoUploadRequest> membersInjector, Provider<Activity> activityProvider) {
    // These checks run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  /**
   * Each call builds a new request, so its file path, type and listener are never shared between
   * two get results.
   */
  @Override
  public MediaInfoUploadRequest get() {
    return MembersInjectors.injectMembers(
        membersInjector, new MediaInfoUploadRequest(activityProvider.get()));
  }

  public static Factory<MediaInfoUploadRequest> create(
      MembersInjector<MediaInfoUploadRequest> membersInjector, Provider<Activity> activityProvider) {
    return new MediaInfoUploadRequestFactory(membersInjector, activityProvider);
  }
}
