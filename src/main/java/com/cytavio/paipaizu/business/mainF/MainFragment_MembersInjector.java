/*
 * Sets the members of a MainFragment that has already been constructed. The first five providers
 * go to the shared fragment helpers in a fixed order, and the sixth sets the presenter field
 * directly. The six providers are kept from construction and reused for every fragment this
 * injector fills.
 */
package com.cytavio.paipaizu.business.mainF;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseFragmentMembersInjector;
import com.cytavio.paipaizu.base.SysResourceLoader;
import com.cytavio.paipaizu.business.login.LoginAssist;
import com.cytavio.paipaizu.http.request.misc.LoanApplyRequest;
import com.cytavio.paipaizu.http.request.misc.LoanInfoRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the five members every fragment shares, then the fragment's own ones.
 */
public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<LoginAssist> loginManagerProvider;
  private final Provider<SysResourceLoader> resourceLoaderProvider;
  private final Provider<LoanInfoRequest> loanInfoRequestProvider;
  private final Provider<LoanApplyRequest> loanApplyRequestProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<MainPresenter> presenterProvider;

  public MainFragment_MembersInjector(Provider<LoginAssist> loginManagerProvider, Provider<SysResourceLoader> resourceLoaderProvider, Provider<LoanInfoRequest> loanInfoRequestProvider, Provider<LoanApplyRequest> loanApplyRequestProvider, Provider<ApiService> apiServiceProvider, Provider<MainPresenter> presenterProvider) {
    // These checks are skipped when assertions are disabled, and then a null provider shows up
    // only at injection time.
    assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
    assert resourceLoaderProvider != null;
    this.resourceLoaderProvider = resourceLoaderProvider;
    assert loanInfoRequestProvider != null;
    this.loanInfoRequestProvider = loanInfoRequestProvider;
    assert loanApplyRequestProvider != null;
    this.loanApplyRequestProvider = loanApplyRequestProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainFragment> create(Provider<LoginAssist> loginManagerProvider, Provider<SysResourceLoader> resourceLoaderProvider, Provider<LoanInfoRequest> loanInfoRequestProvider, Provider<LoanApplyRequest> loanApplyRequestProvider, Provider<ApiService> apiServiceProvider, Provider<MainPresenter> presenterProvider) {
    return new MainFragment_MembersInjector(loginManagerProvider, resourceLoaderProvider, loanInfoRequestProvider, loanApplyRequestProvider, apiServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // Throws before any member is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider goes to the base helper named on its line. The helper names differ from the
    // provider names, so this code sets the pairing, not the names.
    BaseFragmentMembersInjector.injectLogin(instance, loginManagerProvider);
    BaseFragmentMembersInjector.injectSession(instance, resourceLoaderProvider);
    BaseFragmentMembersInjector.injectRequest(instance, loanInfoRequestProvider);
    BaseFragmentMembersInjector.injectUser(instance, loanApplyRequestProvider);
    BaseFragmentMembersInjector.injectCache(instance, apiServiceProvider);
    // presenter is package-private, which lets this same-package class assign it. get() runs once
    // per injected fragment, so whether fragments share a presenter depends on how this provider
    // is bound.
    instance.presenter = presenterProvider.get();
  }
}
