/*
 * Fills a LoginRegistMainFragment's injected fields from five providers. The shared fragment
 * dependencies go through BaseFragmentMembersInjector helpers, and presenter is then set to a
 * LoginAssist from the same provider the login helper receives.
 */
package com.cytavio.paipaizu.business.login;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseFragmentMembersInjector;
import com.cytavio.paipaizu.base.SysResourceLoader;
import com.cytavio.paipaizu.http.request.misc.LoanApplyRequest;
import com.cytavio.paipaizu.http.request.misc.LoanInfoRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginRegistMainFragment_MembersInjector
    implements MembersInjector<LoginRegistMainFragment> {
  private final Provider<LoginAssist> loginAssistProvider;

  private final Provider<SysResourceLoader> sysResourceLoaderProvider;

  private final Provider<LoanInfoRequest> loanInfoRequestProvider;

  private final Provider<LoanApplyRequest> loanApplyRequestProvider;

  private final Provider<ApiService> apiServiceProvider;

  public LoginRegistMainFragment_MembersInjector(
      Provider<LoginAssist> loginAssistProvider,
      Provider<SysResourceLoader> sysResourceLoaderProvider,
      Provider<LoanInfoRequest> loanInfoRequestProvider,
      Provider<LoanApplyRequest> loanApplyRequestProvider,
      Provider<ApiService> apiServiceProvider) {

    // Assertions check the providers only when enabled; otherwise a null provider fails later
    // during injection.
    assert loginAssistProvider != null;
    this.loginAssistProvider = loginAssistProvider;

    assert sysResourceLoaderProvider != null;
    this.sysResourceLoaderProvider = sysResourceLoaderProvider;

    assert loanInfoRequestProvider != null;
    this.loanInfoRequestProvider = loanInfoRequestProvider;

    assert loanApplyRequestProvider != null;
    this.loanApplyRequestProvider = loanApplyRequestProvider;

    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(LoginRegistMainFragment instance) {
    // A null target is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are injected first and in this order; presenter follows.
    BaseFragmentMembersInjector.injectLogin(instance, loginAssistProvider);
    BaseFragmentMembersInjector.injectSession(instance, sysResourceLoaderProvider);
    BaseFragmentMembersInjector.injectRequest(instance, loanInfoRequestProvider);
    BaseFragmentMembersInjector.injectUser(instance, loanApplyRequestProvider);
    BaseFragmentMembersInjector.injectCache(instance, apiServiceProvider);
    // presenter holds a LoginAssist, not a LoginPresenter, and comes from a second get() on the
    // provider passed to injectLogin. Whether both fields share one instance depends on that
    // provider.
    instance.presenter = loginAssistProvider.get();
  }

  /**
   * Static entry point taking the same five providers in constructor order.
   */
  public static MembersInjector<LoginRegistMainFragment> create(
      Provider<LoginAssist> loginAssistProvider,
      Provider<SysResourceLoader> sysResourceLoaderProvider,
      Provider<LoanInfoRequest> loanInfoRequestProvider,
      Provider<LoanApplyRequest> loanApplyRequestProvider,
      Provider<ApiService> apiServiceProvider) {
    return new LoginRegistMainFragment_MembersInjector(
        loginAssistProvider, sysResourceLoaderProvider, loanInfoRequestProvider, loanApplyRequestProvider,
        apiServiceProvider);
  }

  /**
   * Sets only presenter, with a LoginAssist from the given provider.
   */
  public static void injectPresenter(LoginRegistMainFragment instance, Provider<LoginAssist> loginAssistProvider) {
    instance.presenter = loginAssistProvider.get();
  }
}
