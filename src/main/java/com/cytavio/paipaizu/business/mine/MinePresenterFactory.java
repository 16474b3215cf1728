/*
 * Builds AvatarUploadRequest instances for injection. get() constructs one from the Activity that
 * activityProvider supplies, then hands it to membersInjector so its fields and request parameters
 * are filled before it is returned.
 */
package com.cytavio.paipaizu.business.mine;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MinePresenterFactory implements Factory<AvatarUploadRequest> {

  private final MembersInjector<AvatarUploadRequest> membersInjector;

  private final Provider<Activity> activityProvider;

  public MinePresenterFactory(
      MembersInjector<AvatarUploadRequest> membersInjector,
      Provider<Activity> activityProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails later, when get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  /**
   * Nothing is cached: each call builds a fresh instance and reads activityProvider again.
   */
  @Override
  public AvatarUploadRequest get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new AvatarUploadRequest(activityProvider.get()));
  }

  public static Factory<AvatarUploadRequest> create(
      MembersInjector<AvatarUploadRequest> membersInjector,
      Provider<Activity> activityProvider) {
    return new MinePresenterFactory(membersInjector, activityProvider);
  }
}
