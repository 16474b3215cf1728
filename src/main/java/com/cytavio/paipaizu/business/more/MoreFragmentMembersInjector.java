/*
 * Maps six providers onto a MoreFragmentF. Five of them go to BaseFragmentMembersInjector helpers
 * that set base-class fields, and presenterProvider and loginAssistProvider fill the fragment's
 * own fields. The static helpers let a single field be set from any provider.
 */
package com.cytavio.paipaizu.business.more;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseFragmentMembersInjector;
import com.cytavio.paipaizu.base.SysResourceLoader;
import com.cytavio.paipaizu.business.login.LoginAssist;
import com.cytavio.paipaizu.http.request.misc.LoanApplyRequest;
import com.cytavio.paipaizu.http.request.misc.LoanInfoRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects MoreFragmentF. The base fragment fields are filled first, then the presenter and
 * loginAssist.
 */
public final class MoreFragmentMembersInjector implements MembersInjector<MoreFragmentF> {
  /**
   * Used twice: once for the base-class login field and once for MoreFragmentF.loginAssist.
   * Whether both receive the same object depends on the provider's scope.
   */
  private final Provider<LoginAssist> loginAssistProvider;

  private final Provider<SysResourceLoader> resourceLoaderProvider;

  private final Provider<LoanInfoRequest> loanInfoRequestProvider;

  private final Provider<LoanApplyRequest> loanApplyRequestProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * If this provider is MorePresenterFactory with no scope around it, every injection yields a new
   * MorePresenter.
   */
  private final Provider<MorePresenter> presenterProvider;

  public MoreFragmentMembersInjector(
      Provider<LoginAssist> loginAssistProvider,
      Provider<SysResourceLoader> resourceLoaderProvider,
      Provider<LoanInfoRequest> loanInfoRequestProvider,
      Provider<LoanApplyRequest> loanApplyRequestProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<MorePresenter> presenterProvider) {
    // These asserts only run with assertions enabled; otherwise a null provider surfaces when
    // injectFragment calls it.
    assert loginAssistProvider != null;
    this.loginAssistProvider = loginAssistProvider;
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

  public static MembersInjector<MoreFragmentF> create(
      Provider<LoginAssist> loginAssistProvider,
      Provider<SysResourceLoader> resourceLoaderProvider,
      Provider<LoanInfoRequest> loanInfoRequestProvider,
      Provider<LoanApplyRequest> loanApplyRequestProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<MorePresenter> presenterProvider) {
    return new MoreFragmentMembersInjector(
        loginAssistProvider,
        resourceLoaderProvider,
        loanInfoRequestProvider,
        loanApplyRequestProvider,
        apiServiceProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(MoreFragmentF instance) {
    injectFragment(instance);
  }

  public void injectFragment(MoreFragmentF fragment) {
    // A null fragment is rejected before any provider is read, so this case never leaves a
    // half-injected fragment.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectLogin(fragment, loginAssistProvider);
    BaseFragmentMembersInjector.injectSession(fragment, resourceLoaderProvider);
    BaseFragmentMembersInjector.injectRequest(fragment, loanInfoRequestProvider);
    BaseFragmentMembersInjector.injectUser(fragment, loanApplyRequestProvider);
    BaseFragmentMembersInjector.injectCache(fragment, apiServiceProvider);
    // The presenter is set here, but it only learns about its view when the fragment calls
    // attachView in onViewCreated.
    fragment.presenter = presenterProvider.get();
    fragment.loginAssist = loginAssistProvider.get();
  }

  /**
   * Sets presenter alone, skipping the base-class fields and loginAssist. instance is not
   * null-checked, so a null instance throws NullPointerException at the field write.
   */
  public static void injectPresenter(
      MoreFragmentF instance, Provider<MorePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Same as injectPresenter, but for loginAssist.
   */
  public static void injectLoginManager(
      MoreFragmentF instance, Provider<LoginAssist> loginManagerProvider) {
    instance.loginAssist = loginManagerProvider.get();
  }
}
