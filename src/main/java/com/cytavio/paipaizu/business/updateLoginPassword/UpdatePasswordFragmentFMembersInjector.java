/*
 * Completes an UpdatePasswordFragmentF after construction: first the five shared members through
 * the base helpers, then the presenter and loginAssist fields. All six providers are kept from
 * construction and reused for each fragment injected.
 */
package com.cytavio.paipaizu.business.updateLoginPassword;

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
public final class UpdatePasswordFragmentFMembersInjector implements MembersInjector<UpdatePasswordFragmentF> {
  private final Provider<LoginAssist> loginManagerProvider;
  private final Provider<SysResourceLoader> resourceLoaderProvider;
  private final Provider<LoanInfoRequest> loanInfoRequestProvider;
  private final Provider<LoanApplyRequest> loanApplyRequestProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<UpdatePasswordPresenter> presenterProvider;

  public UpdatePasswordFragmentFMembersInjector(Provider<LoginAssist> loginManagerProvider, Provider<SysResourceLoader> resourceLoaderProvider, Provider<LoanInfoRequest> loanInfoRequestProvider, Provider<LoanApplyRequest> loanApplyRequestProvider, Provider<ApiService> apiServiceProvider, Provider<UpdatePasswordPresenter> presenterProvider) {
    // These null checks exist only as assertions, so when assertions are disabled a null provider
    // is accepted here.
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

  public static MembersInjector<UpdatePasswordFragmentF> create(Provider<LoginAssist> loginManagerProvider, Provider<SysResourceLoader> resourceLoaderProvider, Provider<LoanInfoRequest> loanInfoRequestProvider, Provider<LoanApplyRequest> loanApplyRequestProvider, Provider<ApiService> apiServiceProvider, Provider<UpdatePasswordPresenter> presenterProvider) {
    return new UpdatePasswordFragmentFMembersInjector(loginManagerProvider, resourceLoaderProvider, loanInfoRequestProvider, loanApplyRequestProvider, apiServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UpdatePasswordFragmentF instance) {
    // Throws before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider goes to the helper named on its line; this code fixes the pairing, not the
    // names.
    BaseFragmentMembersInjector.injectLogin(instance, loginManagerProvider);
    BaseFragmentMembersInjector.injectSession(instance, resourceLoaderProvider);
    BaseFragmentMembersInjector.injectRequest(instance, loanInfoRequestProvider);
    BaseFragmentMembersInjector.injectUser(instance, loanApplyRequestProvider);
    BaseFragmentMembersInjector.injectCache(instance, apiServiceProvider);
    // presenter and loginAssist are assigned directly, so they must stay visible from this
    // package.
    instance.presenter = presenterProvider.get();
    // loginManagerProvider is asked a second time here, after injectLogin used it. Whether
    // loginAssist and the base login member end up as one object depends on that provider's scope.
    instance.loginAssist = loginManagerProvider.get();
  }
}
