/*
 * Sets RealNamePresenter's three @Inject fields: LoginAssist, the commit request and the card
 * request. The providers are kept from construction. injectMembers rejects null with a
 * NullPointerException and then fetches once from each provider per call. The static helpers each
 * set a single field from a given provider and have no null check.
 */
package com.cytavio.paipaizu.business.realName;

import com.cytavio.paipaizu.business.login.LoginAssist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RealNamePresenterMembersInjector implements MembersInjector<RealNamePresenter> {
  private final Provider<LoginAssist> loginProvider;

  private final Provider<CommitRealNameRequest> realNameModelProvider;

  private final Provider<UserRealNameRequest> idCardModelProvider;

  public RealNamePresenterMembersInjector(
      Provider<LoginAssist> loginProvider,
      Provider<CommitRealNameRequest> realNameModelProvider,
      Provider<UserRealNameRequest> idCardModelProvider) {
    // Checked only when Java assertions are enabled, so a null provider otherwise fails at
    // injectMembers.
    assert loginProvider != null;
    this.loginProvider = loginProvider;
    assert realNameModelProvider != null;
    this.realNameModelProvider = realNameModelProvider;
    assert idCardModelProvider != null;
    this.idCardModelProvider = idCardModelProvider;
  }

  public static MembersInjector<RealNamePresenter> create(
      Provider<LoginAssist> loginProvider,
      Provider<CommitRealNameRequest> realNameModelProvider,
      Provider<UserRealNameRequest> idCardModelProvider) {
    return new RealNamePresenterMembersInjector(
        loginProvider, realNameModelProvider, idCardModelProvider);
  }

  @Override
  public void injectMembers(RealNamePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets whatever its provider returns on this call, so each injected presenter can
    // receive its own request objects.
    instance.loginInfo = loginProvider.get();
    instance.realNameModel = realNameModelProvider.get();
    instance.idCardModel = idCardModelProvider.get();
  }

  public static void injectLoginInfo(
      RealNamePresenter instance, Provider<LoginAssist> loginInfoProvider) {
    instance.loginInfo = loginInfoProvider.get();
  }

  public static void injectRealNameModel(
      RealNamePresenter instance, Provider<CommitRealNameRequest> realNameModelProvider) {
    instance.realNameModel = realNameModelProvider.get();
  }

  public static void injectIdCardModel(
      RealNamePresenter instance, Provider<UserRealNameRequest> idCardModelProvider) {
    instance.idCardModel = idCardModelProvider.get();
  }
}
