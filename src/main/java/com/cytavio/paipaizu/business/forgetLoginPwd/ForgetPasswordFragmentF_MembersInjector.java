/*
 * Fills the injectable fields of ForgetPasswordFragmentF. It holds six Providers. injectMembers
 * passes five of them to the BaseFragmentMembersInjector static helpers and then sets the
 * presenter field from the sixth. The static injectPresenter sets only the presenter.
 */
package com.cytavio.paipaizu.business.forgetLoginPwd;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseFragmentMembersInjector;
import com.cytavio.paipaizu.base.SysResourceLoader;
import com.cytavio.paipaizu.business.login.LoginAssist;
import com.cytavio.paipaizu.http.request.misc.LoanApplyRequest;
import com.cytavio.paipaizu.http.request.misc.LoanInfoRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordFragmentF_MembersInjector implements MembersInjector<ForgetPasswordFragmentF> {
  private final Provider<LoginAssist> loginAssistProvider;

  private final Provider<SysResourceLoader> sysResourceLoaderProvider;

  private final Provider<LoanInfoRequest> loanInfoRequestProvider;

  private final Provider<LoanApplyRequest> loanApplyRequestProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ForgetPasswordPresenter> presenterProvider;

  /**
   * Each assert rejects a null provider, but only when the JVM runs with assertions enabled.
   * Otherwise a null is stored and fails later, in get().
   */
  public ForgetPasswordFragmentF_MembersInjector(
      Provider<LoginAssist> loginAssistProvider,
      Provider<SysResourceLoader> sysResourceLoaderProvider,
      Provider<LoanInfoRequest> loanInfoRequestProvider,
      Provider<LoanApplyRequest> loanApplyRequestProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ForgetPasswordPresenter> presenterProvider) {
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

  /**
   * Static entry point that wraps the six providers without any other work.
   */
  public static MembersInjector<ForgetPasswordFragmentF> create(
      Provider<LoginAssist> loginAssistProvider,
      Provider<SysResourceLoader> sysResourceLoaderProvider,
      Provider<LoanInfoRequest> loanInfoRequestProvider,
      Provider<LoanApplyRequest> loanApplyRequestProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ForgetPasswordPresenter> presenterProvider) {
    return new ForgetPasswordFragmentF_MembersInjector(loginAssistProvider, sysResourceLoaderProvider, loanInfoRequestProvider, loanApplyRequestProvider, apiServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordFragmentF instance) {
    // A null fragment fails fast with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each base helper gets the provider listed in the constructor at the same position. Swapping
    // arguments in create would feed the wrong provider to a helper.
    BaseFragmentMembersInjector.injectLogin(instance, loginAssistProvider);
    BaseFragmentMembersInjector.injectSession(instance, sysResourceLoaderProvider);
    BaseFragmentMembersInjector.injectRequest(instance, loanInfoRequestProvider);
    BaseFragmentMembersInjector.injectUser(instance, loanApplyRequestProvider);
    BaseFragmentMembersInjector.injectCache(instance, apiServiceProvider);
    // The presenter is taken last, from a fresh get() call on each injection. Whether that returns
    // a new instance depends on the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter field and leaves the five base-fragment fields untouched.
   */
  public static void injectPresenter(
      ForgetPasswordFragmentF instance,
      Provider<ForgetPasswordPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
