/*
 * Fills the five @Inject request fields of a BaseInfoPresenter. injectMembers rejects a null
 * presenter, then sets each field through its matching public static method, with one get() per
 * field. The static methods can also be called alone to set a single field. They write the
 * presenter's package-private fields directly, which needs this class to sit in the presenter's
 * package.
 */
package com.cytavio.paipaizu.business.baseInfo;

import com.cytavio.paipaizu.http.request.misc.RegionTreeRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseInfoPresenterMembersInjector implements MembersInjector<BaseInfoPresenter> {
  private final Provider<CommitUserDetailRequest> commitUserDetailRequestProvider;

  private final Provider<CommitUserPhoneRequest> commitUserPhoneRequestProvider;

  private final Provider<GetUserDetailRequest> getUserDetailRequestProvider;

  private final Provider<RegionTreeRequest> regionTreeRequestProvider;

  private final Provider<GetDetailPullInfoRequest> detailPullInfoRequestProvider;

  /**
   * assert checks only when assertions are enabled. Otherwise a null provider is stored and fails
   * at its first get() inside injectMembers.
   */
  public BaseInfoPresenterMembersInjector(
      Provider<CommitUserDetailRequest> commitUserDetailRequestProvider,
      Provider<CommitUserPhoneRequest> commitUserPhoneRequestProvider,
      Provider<GetUserDetailRequest> getUserDetailRequestProvider,
      Provider<RegionTreeRequest> regionTreeRequestProvider,
      Provider<GetDetailPullInfoRequest> detailPullInfoRequestProvider) {
    assert commitUserDetailRequestProvider != null;
    this.commitUserDetailRequestProvider = commitUserDetailRequestProvider;
    assert commitUserPhoneRequestProvider != null;
    this.commitUserPhoneRequestProvider = commitUserPhoneRequestProvider;
    assert getUserDetailRequestProvider != null;
    this.getUserDetailRequestProvider = getUserDetailRequestProvider;
    assert regionTreeRequestProvider != null;
    this.regionTreeRequestProvider = regionTreeRequestProvider;
    assert detailPullInfoRequestProvider != null;
    this.detailPullInfoRequestProvider = detailPullInfoRequestProvider;
  }

  public static MembersInjector<BaseInfoPresenter> create(
      Provider<CommitUserDetailRequest> commitUserDetailRequestProvider,
      Provider<CommitUserPhoneRequest> commitUserPhoneRequestProvider,
      Provider<GetUserDetailRequest> getUserDetailRequestProvider,
      Provider<RegionTreeRequest> regionTreeRequestProvider,
      Provider<GetDetailPullInfoRequest> detailPullInfoRequestProvider) {
    return new BaseInfoPresenterMembersInjector(
        commitUserDetailRequestProvider,
        commitUserPhoneRequestProvider,
        getUserDetailRequestProvider,
        regionTreeRequestProvider,
        detailPullInfoRequestProvider);
  }

  @Override
  public void injectMembers(BaseInfoPresenter instance) {
    // Checked before any provider runs, so a null presenter leaves every provider unused.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If one provider throws, the fields set before it keep their values and the later ones stay
    // null.
    injectCommitUserDetailRequest(instance, commitUserDetailRequestProvider);
    injectCommitUserPhoneRequest(instance, commitUserPhoneRequestProvider);
    injectGetUserDetailRequest(instance, getUserDetailRequestProvider);
    injectRegionTreeRequest(instance, regionTreeRequestProvider);
    injectDetailPullInfoRequest(instance, detailPullInfoRequestProvider);
  }

  /**
   * Each static injector makes one get() on its provider and overwrites the field even if it
   * already held a value. Calling it again replaces the earlier request object with whatever the
   * provider returns then.
   */
  public static void injectCommitUserDetailRequest(
      BaseInfoPresenter instance,
      Provider<CommitUserDetailRequest> commitUserDetailRequestProvider) {
    instance.commitUserDetailRequest = commitUserDetailRequestProvider.get();
  }

  public static void injectCommitUserPhoneRequest(
      BaseInfoPresenter instance,
      Provider<CommitUserPhoneRequest> commitUserPhoneRequestProvider) {
    instance.commitUserPhoneRequest = commitUserPhoneRequestProvider.get();
  }

  public static void injectGetUserDetailRequest(
      BaseInfoPresenter instance,
      Provider<GetUserDetailRequest> getUserDetailRequestProvider) {
    instance.getUserDetailRequest = getUserDetailRequestProvider.get();
  }

  public static void injectRegionTreeRequest(
      BaseInfoPresenter instance, Provider<RegionTreeRequest> regionTreeRequestProvider) {
    instance.regionTreeRequest = regionTreeRequestProvider.get();
  }

  /**
   * detailPullInfoRequest is the object loadApplyWill uses to fetch the apply-will data.
   */
  public static void injectDetailPullInfoRequest(
      BaseInfoPresenter instance,
      Provider<GetDetailPullInfoRequest> detailPullInfoRequestProvider) {
    instance.detailPullInfoRequest = detailPullInfoRequestProvider.get();
  }
}
