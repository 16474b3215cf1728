/*
 * Dagger factory that builds a new LoginAssist from the ApiService provider on every get() call;
 * create wraps the provider.
 */
package com.cytavio.paipaizu.business.login;

import com.cytavio.paipaizu.base.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginAssistFactory implements Factory<LoginAssist> {
  private final Provider<ApiService> apiServiceProvider;

  public LoginAssistFactory(Provider<ApiService> apiServiceProvider) {
    // The assert checks only when assertions are enabled.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LoginAssist get() {
    return new LoginAssist(apiServiceProvider.get());
  }

  public static Factory<LoginAssist> create(Provider<ApiService> apiServiceProvider) {
    return new LoginAssistFactory(apiServiceProvider);
  }
}
