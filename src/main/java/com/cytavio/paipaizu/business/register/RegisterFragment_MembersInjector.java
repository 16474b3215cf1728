/*
 * Populates a RegisterFragment's injected fields. injectMembers first hands five providers to
 * BaseFragmentMembersInjector, which covers the fields inherited from the base fragment, and then
 * sets the fragment's own presenter field. Each provider's get() is called during injection, so
 * the fragment receives whatever those providers return at that time. Whether the presenter is
 * shared or new depends on how presenterProvider is bound.
 */
package com.cytavio.paipaizu.business.register;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseFragmentMembersInjector;
import com.cytavio.paipaizu.base.SysResourceLoader;
import com.cytavio.paipaizu.business.login.LoginAssist;
import com.cytavio.paipaizu.http.request.misc.LoanApplyRequest;
import com.cytavio.paipaizu.http.request.misc.LoanInfoRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<LoginAssist> loginManagerProvider;

  private final Provider<SysResourceLoader> appContextProvider;

  private final Provider<LoanInfoRequest> apiServiceProvider;

  private final Provider<LoanApplyRequest> requestManagerProvider;

  private final Provider<ApiService> cacheProvider;

  /**
   * Supplies the RegisterPresenter that injectPresenter assigns to the fragment's presenter field.
   */
  private final Provider<RegisterPresenter> presenterProvider;

  public RegisterFragment_MembersInjector(
      Provider<LoginAssist> loginManagerProvider,
      Provider<SysResourceLoader> appContextProvider,
      Provider<LoanInfoRequest> apiServiceProvider,
      Provider<LoanApplyRequest> requestManagerProvider,
      Provider<ApiService> cacheProvider,
      Provider<RegisterPresenter> presenterProvider) {
    assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert requestManagerProvider != null;
    this.requestManagerProvider = requestManagerProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    // Null is rejected before anything is assigned, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are set before the presenter, so every inherited field is already
    // populated by the time presenter is assigned.
    BaseFragmentMembersInjector.injectLogin(instance, loginManagerProvider);
    BaseFragmentMembersInjector.injectSession(instance, appContextProvider);
    BaseFragmentMembersInjector.injectRequest(instance, apiServiceProvider);
    BaseFragmentMembersInjector.injectUser(instance, requestManagerProvider);
    BaseFragmentMembersInjector.injectCache(instance, cacheProvider);
    injectPresenter(instance, presenterProvider);
  }

  /**
   * Static entry point that forwards the six providers unchanged to the constructor.
   */
  public static MembersInjector<RegisterFragment> create(
      Provider<LoginAssist> loginManagerProvider,
      Provider<SysResourceLoader> appContextProvider,
      Provider<LoanInfoRequest> apiServiceProvider,
      Provider<LoanApplyRequest> requestManagerProvider,
      Provider<ApiService> cacheProvider,
      Provider<RegisterPresenter> presenterProvider) {
    return new RegisterFragment_MembersInjector(
        loginManagerProvider,
        appContextProvider,
        apiServiceProvider,
        requestManagerProvider,
        cacheProvider,
        presenterProvider);
  }

  /**
   * Public and static so the presenter assignment can be reused on its own. It writes the field
   * directly, which requires RegisterFragment.presenter to stay non-private.
   */
  public static void injectPresenter(
      RegisterFragment instance, Provider<RegisterPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
