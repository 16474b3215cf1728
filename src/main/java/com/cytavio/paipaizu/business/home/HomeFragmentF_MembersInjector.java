/*
 * Injects a HomeFragmentF. injectMembers() first sets the fields the fragment inherits through the
 * base fragment injector, then sets the fragment's own loginAssist and homePresenter. Six
 * providers are stored at construction and read on each injection. The static injectLoginManager
 * and injectPresenter each set a single field and leave every other field as it is.
 */
package com.cytavio.paipaizu.business.home;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.SysResourceLoader;
import com.cytavio.paipaizu.business.login.LoginAssist;
import com.cytavio.paipaizu.http.request.misc.LoanApplyRequest;
import com.cytavio.paipaizu.http.request.misc.LoanInfoRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class HomeFragmentF_MembersInjector implements MembersInjector<HomeFragmentF> {
  /**
   * loginManagerProvider serves both the base login field and loginAssist, so its get() runs
   * twice per injection.
   */
  private final Provider<LoginAssist> loginManagerProvider;
  private final Provider<SysResourceLoader> baseServiceProvider;
  private final Provider<LoanInfoRequest> requestApiProvider;
  private final Provider<LoanApplyRequest> requestHelperProvider;
  private final Provider<ApiService> appProvider;
  private final Provider<HomePresenterImpl> presenterProvider;

  /**
   * The argument order must match create(); all six providers are asserted non-null when
   * assertions are enabled.
   */
  public HomeFragmentF_MembersInjector(Provider<LoginAssist> loginManagerProvider, Provider<SysResourceLoader> baseServiceProvider, Provider<LoanInfoRequest> requestApiProvider, Provider<LoanApplyRequest> requestHelperProvider, Provider<ApiService> appProvider, Provider<HomePresenterImpl> presenterProvider) {
    assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
    assert baseServiceProvider != null;
    this.baseServiceProvider = baseServiceProvider;
    assert requestApiProvider != null;
    this.requestApiProvider = requestApiProvider;
    assert requestHelperProvider != null;
    this.requestHelperProvider = requestHelperProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeFragmentF> create(Provider<LoginAssist> loginManagerProvider, Provider<SysResourceLoader> baseServiceProvider, Provider<LoanInfoRequest> requestApiProvider, Provider<LoanApplyRequest> requestHelperProvider, Provider<ApiService> appProvider, Provider<HomePresenterImpl> presenterProvider) {
    return new HomeFragmentF_MembersInjector(loginManagerProvider, baseServiceProvider, requestApiProvider, requestHelperProvider, appProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HomeFragmentF instance) {
    // A null instance fails before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set before the fragment's own, in this order. The providers are paired
    // by type: SysResourceLoader feeds injectSession, LoanInfoRequest feeds injectRequest,
    // LoanApplyRequest feeds injectUser and ApiService feeds injectCache.
    com.cytavio.paipaizu.base.BaseFragmentMembersInjector.injectLogin(instance, loginManagerProvider);
    com.cytavio.paipaizu.base.BaseFragmentMembersInjector.injectSession(instance, baseServiceProvider);
    com.cytavio.paipaizu.base.BaseFragmentMembersInjector.injectRequest(instance, requestApiProvider);
    com.cytavio.paipaizu.base.BaseFragmentMembersInjector.injectUser(instance, requestHelperProvider);
    com.cytavio.paipaizu.base.BaseFragmentMembersInjector.injectCache(instance, appProvider);
    // Assigned directly, so loginAssist must stay accessible from this package (not private).
    instance.loginAssist = loginManagerProvider.get();
    // homePresenter is also written directly and must likewise stay non-private. It is assigned
    // last, after all other fields.
    instance.homePresenter = presenterProvider.get();
  }

  /**
   * Sets only loginAssist, fetching a fresh value from the provider.
   */
  public static void injectLoginManager(HomeFragmentF instance, Provider<LoginAssist> loginManagerProvider) {
    instance.loginAssist = loginManagerProvider.get();
  }

  /**
   * Sets only homePresenter with a value fetched from the provider, leaving loginAssist and the
   * base fields as they are.
   */
  public static void injectPresenter(HomeFragmentF instance, Provider<HomePresenterImpl> presenterProvider) {
    instance.homePresenter = presenterProvider.get();
  }
}
