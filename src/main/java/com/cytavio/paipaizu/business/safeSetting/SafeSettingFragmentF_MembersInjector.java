package com.cytavio.paipaizu.business.safeSetting;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseFragmentMembersInjector;
import com.cytavio.paipaizu.base.SysResourceLoader;
import com.cytavio.paipaizu.business.login.LoginAssist;
import com.cytavio.paipaizu.http.request.misc.LoanApplyRequest;
import com.cytavio.paipaizu.http.request.misc.LoanInfoRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's injected fields: first the five base fragment dependencies, then the
 * presenter.
 */
public final class SafeSettingFragmentF_MembersInjector implements MembersInjector<SafeSettingFragmentF> {
  private final Provider<LoginAssist> loginManager;

  private final Provider<SysResourceLoader> appSettings;

  private final Provider<LoanInfoRequest> cardRequestService5;

  private final Provider<LoanApplyRequest> accountRequestService5;

  private final Provider<ApiService> contextHelper5;

  private final Provider<SafeSettingPresenter> presenter;

  public SafeSettingFragmentF_MembersInjector(
      Provider<LoginAssist> loginManager,
      Provider<SysResourceLoader> appSettings,
      Provider<LoanInfoRequest> cardRequestService5,
      Provider<LoanApplyRequest> accountRequestService5,
      Provider<ApiService> contextHelper5,
      Provider<SafeSettingPresenter> presenter) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // without any check.
    assert loginManager != null;
    this.loginManager = loginManager;
    assert appSettings != null;
    this.appSettings = appSettings;
    assert cardRequestService5 != null;
    this.cardRequestService5 = cardRequestService5;
    assert accountRequestService5 != null;
    this.accountRequestService5 = accountRequestService5;
    assert contextHelper5 != null;
    this.contextHelper5 = contextHelper5;
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<SafeSettingFragmentF> create(
      Provider<LoginAssist> loginManager,
      Provider<SysResourceLoader> appSettings,
      Provider<LoanInfoRequest> cardRequestService5,
      Provider<LoanApplyRequest> accountRequestService5,
      Provider<ApiService> contextHelper5,
      Provider<SafeSettingPresenter> presenter) {
    return new SafeSettingFragmentF_MembersInjector(
        loginManager, appSettings, cardRequestService5, accountRequestService5, contextHelper5, presenter);
  }

  @Override
  public void injectMembers(SafeSettingFragmentF instance) {
    injectFragment(instance);
  }

  /**
   * A null instance throws NullPointerException before any provider is used.
   */
  public void injectFragment(SafeSettingFragmentF instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fragment fields are set before the presenter.
    BaseFragmentMembersInjector.injectLogin(instance, loginManager);BaseFragmentMembersInjector.injectSession(instance, appSettings);BaseFragmentMembersInjector.injectRequest(instance, cardRequestService5);BaseFragmentMembersInjector.injectUser(instance, accountRequestService5);BaseFragmentMembersInjector.injectCache(instance, contextHelper5);
    // presenter.get() is called on every injection, so whether the fragment gets a fresh presenter
    // depends on the provider's scope.
    instance.presenter = presenter.get();
  }

  /**
   * Sets only the presenter and leaves the base fragment fields as they are.
   */
  public static void injectPresenter(SafeSettingFragmentF instance, Provider<SafeSettingPresenter> presenter) {
    instance.presenter = presenter.get();
  }
}
