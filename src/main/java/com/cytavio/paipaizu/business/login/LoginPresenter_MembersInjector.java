/*
 * Sets LoginPresenter's loginRequest and loginAssist fields from their providers, either both
 * together in injectMembers or one at a time through the static inject methods.
 */
package com.cytavio.paipaizu.business.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<LoginRequest> loginRequestProvider;

  private final Provider<LoginAssist> loginAssistProvider;

  public LoginPresenter_MembersInjector(
      Provider<LoginRequest> loginRequestProvider, Provider<LoginAssist> loginAssistProvider) {

    assert loginRequestProvider != null;
    this.loginRequestProvider = loginRequestProvider;

    assert loginAssistProvider != null;
    this.loginAssistProvider = loginAssistProvider;
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // Null instances are rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs at injection time, so the presenter holds whatever instance the provider
    // returns then.
    instance.loginRequest = loginRequestProvider.get();
    instance.loginAssist = loginAssistProvider.get();
  }

  /**
   * Static entry point used to wire the injector.
   */
  public static MembersInjector<LoginPresenter> create(
      Provider<LoginRequest> loginRequestProvider, Provider<LoginAssist> loginAssistProvider) {
    return new LoginPresenter_MembersInjector(loginRequestProvider, loginAssistProvider);
  }

  public static void injectLoginRequest(LoginPresenter instance, Provider<LoginRequest> loginRequestProvider) {
    instance.loginRequest = loginRequestProvider.get();
  }

  public static void injectLoginAssist(LoginPresenter instance, Provider<LoginAssist> loginAssistProvider) {
    instance.loginAssist = loginAssistProvider.get();
  }
}
