/*
 * Fills the injectable fields of SafeSettingFragmentF for Dagger, holding one provider per
 * dependency. injectFragment first hands the five shared providers to BaseFragmentMembersInjector
 * for the base fragment's fields, then stores a value taken from the presenter provider. create
 * only wraps the constructor, and injectPresenter sets the presenter alone.
 */
package com.cytavio.paipaizu.business.safeSetting;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseFragmentMembersInjector;
import com.cytavio.paipaizu.base.SysResourceLoader;
import com.cytavio.paipaizu.business.login.LoginAssist;
import com.cytavio.paipaizu.http.request.misc.LoanApplyRequest;
import com.cytavio.paipaizu.http.request.misc.LoanInfoRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SafeSettingFragmentF_MembersInjector implements MembersInjector<SafeSettingFragmentF> {
  private final Provider<LoginAssist> loginManager;

  private final Provider<SysResourceLoader> resourceLoaderProvider;

  private final Provider<LoanInfoRequest> loanInfoRequestProvider;

  private final Provider<LoanApplyRequest> loanApplyRequestProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SafeSettingPresenter> presenter;

  public SafeSettingFragmentF_MembersInjector(
      Provider<LoginAssist> loginManager,
      Provider<SysResourceLoader> resourceLoaderProvider,
      Provider<LoanInfoRequest> loanInfoRequestProvider,
      Provider<LoanApplyRequest> loanApplyRequestProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<SafeSettingPresenter> presenter) {
    // Each assert runs only when assertions are enabled; otherwise a null provider is stored and
    // throws later when get() is called on it.
    assert loginManager != null;
    this.loginManager = loginManager;
    assert resourceLoaderProvider != null;
    this.resourceLoaderProvider = resourceLoaderProvider;
    assert loanInfoRequestProvider != null;
    this.loanInfoRequestProvider = loanInfoRequestProvider;
    assert loanApplyRequestProvider != null;
    this.loanApplyRequestProvider = loanApplyRequestProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<SafeSettingFragmentF> create(
      Provider<LoginAssist> loginManager,
      Provider<SysResourceLoader> resourceLoaderProvider,
      Provider<LoanInfoRequest> loanInfoRequestProvider,
      Provider<LoanApplyRequest> loanApplyRequestProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<SafeSettingPresenter> presenter) {
    return new SafeSettingFragmentF_MembersInjector(
        loginManager, resourceLoaderProvider, loanInfoRequestProvider, loanApplyRequestProvider, apiServiceProvider, presenter);
  }

  @Override
  public void injectMembers(SafeSettingFragmentF instance) {
    injectFragment(instance);
  }

  public void injectFragment(SafeSettingFragmentF instance) {
    // A null target fails at once, before any provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are paired with fields by the call they are passed to, for example the
    // SysResourceLoader provider goes to injectSession.
    BaseFragmentMembersInjector.injectLogin(instance, loginManager);BaseFragmentMembersInjector.injectSession(instance, resourceLoaderProvider);BaseFragmentMembersInjector.injectRequest(instance, loanInfoRequestProvider);BaseFragmentMembersInjector.injectUser(instance, loanApplyRequestProvider);BaseFragmentMembersInjector.injectCache(instance, apiServiceProvider);
    // Each injection calls get() again, so whether two injections share one presenter depends on
    // how the provider is scoped.
    instance.presenter = presenter.get();
  }

  public static void injectPresenter(SafeSettingFragmentF instance, Provider<SafeSettingPresenter> presenter) {
    instance.presenter = presenter.get();
  }
}
