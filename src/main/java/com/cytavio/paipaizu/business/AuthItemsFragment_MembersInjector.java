/*
 * Supplies an AuthItemsFragment with its five dependencies by handing each stored Provider to a
 * static setter on BaseFragmentMembersInjector. The providers are fixed when the object is built,
 * either through create or the constructor. They are only read when injectMembers or
 * injectFragment runs, so every injection goes through the same five providers in the same order.
 */
package com.cytavio.paipaizu.business;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseFragmentMembersInjector;
import com.cytavio.paipaizu.base.SysResourceLoader;
import com.cytavio.paipaizu.business.login.LoginAssist;
import com.cytavio.paipaizu.http.request.misc.LoanApplyRequest;
import com.cytavio.paipaizu.http.request.misc.LoanInfoRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthItemsFragment_MembersInjector implements MembersInjector<AuthItemsFragment> {
  private final Provider<LoginAssist> loginManagerProvider;

  private final Provider<SysResourceLoader> baseServiceProvider;

  private final Provider<LoanInfoRequest> httpRequestProvider;

  private final Provider<LoanApplyRequest> apiRequestProvider;
   private final Provider<ApiService>sessionManagerProvider;

  public AuthItemsFragment_MembersInjector(
      Provider<LoginAssist> loginManagerProvider,
      Provider<SysResourceLoader> baseServiceProvider,
      Provider<LoanInfoRequest> httpRequestProvider,
      Provider<LoanApplyRequest> apiRequestProvider,
      Provider<ApiService> sessionManagerProvider) {
    // These assert checks run only when the JVM has assertions enabled; with them off, a null
    // provider is stored without any check.
    assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
    assert baseServiceProvider != null;
    this.baseServiceProvider = baseServiceProvider;
    assert httpRequestProvider != null;
    this.httpRequestProvider = httpRequestProvider;
    assert apiRequestProvider != null;
    this.apiRequestProvider = apiRequestProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Static factory that passes its five providers to the constructor unchanged and in the same
   * order.
   */
  public static MembersInjector<AuthItemsFragment> create(
      Provider<LoginAssist> loginManagerProvider,
      Provider<SysResourceLoader> baseServiceProvider,
      Provider<LoanInfoRequest> httpRequestProvider,
      Provider<LoanApplyRequest> apiRequestProvider,
      Provider<ApiService>  sessionManagerProvider ) {
    return new AuthItemsFragment_MembersInjector(
        loginManagerProvider, baseServiceProvider, httpRequestProvider, apiRequestProvider, sessionManagerProvider);
  }

  /**
   * The MembersInjector entry point hands all work to injectFragment, so calling either method
   * gives the same injection.
   */
  @Override
  public void injectMembers(AuthItemsFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(AuthItemsFragment instance) {
    // A null fragment is rejected with NullPointerException before any provider is passed on, so
    // no setter runs on bad input.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The five setters run in this fixed order, each receiving the fragment and a Provider object
    // rather than a resolved value. When adding or reordering dependencies, keep each provider
    // paired with its setter by position, since the provider names do not match the setter names.
    BaseFragmentMembersInjector.injectLogin(instance, loginManagerProvider);
    BaseFragmentMembersInjector.injectSession(instance, baseServiceProvider);
    BaseFragmentMembersInjector.injectRequest(instance, httpRequestProvider);
    BaseFragmentMembersInjector.injectUser(instance, apiRequestProvider);
    BaseFragmentMembersInjector.injectCache(instance, sessionManagerProvider);
  }
}
