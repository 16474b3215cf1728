/*
 * Fills a LoginFragment's injected fields from six providers. The five shared fragment
 * dependencies go through BaseFragmentMembersInjector helpers, then presenter is set from the
 * LoginPresenter provider. Each value is resolved at injection time, and create and
 * injectPresenter are the static entry points for building the injector or setting only the
 * presenter.
 */
package com.cytavio.paipaizu.business.login;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseFragmentMembersInjector;
import com.cytavio.paipaizu.base.SysResourceLoader;
import com.cytavio.paipaizu.http.request.misc.LoanApplyRequest;
import com.cytavio.paipaizu.http.request.misc.LoanInfoRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginAssist> loginAssistProvider;

  private final Provider<SysResourceLoader> sysResourceLoaderProvider;

  private final Provider<LoanInfoRequest> loanInfoRequestProvider;

  private final Provider<LoanApplyRequest> loanApplyRequestProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<LoginPresenter> presenterProvider;

  public LoginFragment_MembersInjector(
      Provider<LoginAssist> loginAssistProvider,
      Provider<SysResourceLoader> sysResourceLoaderProvider,
      Provider<LoanInfoRequest> loanInfoRequestProvider,
      Provider<LoanApplyRequest> loanApplyRequestProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<LoginPresenter> presenterProvider) {

    // Assertions run only when enabled, so without them a null provider is stored and fails later
    // inside injectMembers.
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

    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Injecting into null fails at once with a clear message rather than partway through.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields are set first, in this order, before presenter; each helper receives the
    // provider rather than a value.
    BaseFragmentMembersInjector.injectLogin(instance, loginAssistProvider);
    BaseFragmentMembersInjector.injectSession(instance, sysResourceLoaderProvider);
    BaseFragmentMembersInjector.injectRequest(instance, loanInfoRequestProvider);
    BaseFragmentMembersInjector.injectUser(instance, loanApplyRequestProvider);
    BaseFragmentMembersInjector.injectCache(instance, apiServiceProvider);
    // Only this field is resolved here directly from its provider.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<LoginFragment> create(
      Provider<LoginAssist> loginAssistProvider,
      Provider<SysResourceLoader> sysResourceLoaderProvider,
      Provider<LoanInfoRequest> loanInfoRequestProvider,
      Provider<LoanApplyRequest> loanApplyRequestProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<LoginPresenter> presenterProvider) {
    return new LoginFragment_MembersInjector(
        loginAssistProvider, sysResourceLoaderProvider, loanInfoRequestProvider, loanApplyRequestProvider,
        apiServiceProvider, presenterProvider);
  }

  /**
   * Sets only presenter, leaving the base fields to other code.
   */
  public static void injectPresenter(LoginFragment instance, Provider<LoginPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
