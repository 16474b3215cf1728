/*
 * Sets MorePresenter's two injected fields, mainRequest and logoutRequest, from their providers.
 * injectMembers routes to injectPresenter, and the static helpers each set one field without
 * touching the other.
 */
package com.cytavio.paipaizu.business.more;

import com.cytavio.paipaizu.business.mainF.MainEventRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MorePresenterMembersInjector implements MembersInjector<MorePresenter> {
  private final Provider<MainEventRequest> mainRequestProvider;

  private final Provider<LogoutRequest> logoutRequestProvider;

  public MorePresenterMembersInjector(
      Provider<MainEventRequest> mainRequestProvider, Provider<LogoutRequest> logoutRequestProvider) {
    // The asserts are inactive unless assertions are enabled; a null provider then fails in
    // injectPresenter.
    assert mainRequestProvider != null;
    this.mainRequestProvider = mainRequestProvider;
    assert logoutRequestProvider != null;
    this.logoutRequestProvider = logoutRequestProvider;
  }

  public static MembersInjector<MorePresenter> create(
      Provider<MainEventRequest> mainRequestProvider, Provider<LogoutRequest> logoutRequestProvider) {
    return new MorePresenterMembersInjector(mainRequestProvider, logoutRequestProvider);
  }

  @Override
  public void injectMembers(MorePresenter instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(MorePresenter presenter) {
    // A null presenter fails here with an explicit message before either provider is read.
    if (presenter == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    presenter.mainRequest = mainRequestProvider.get();
    presenter.logoutRequest = logoutRequestProvider.get();
  }

  /**
   * Unlike injectPresenter, these static helpers do not check instance for null; a null instance
   * throws at the field assignment.
   */
  public static void injectMainRequest(
      MorePresenter instance, Provider<MainEventRequest> mainRequestProvider) {
    instance.mainRequest = mainRequestProvider.get();
  }

  public static void injectLogoutRequest(
      MorePresenter instance, Provider<LogoutRequest> logoutRequestProvider) {
    instance.logoutRequest = logoutRequestProvider.get();
  }
}
