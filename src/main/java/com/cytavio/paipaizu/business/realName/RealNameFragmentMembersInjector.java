/*
 * Fills a RealNameFragmentF's injected fields from six providers that are kept but not used until
 * injectMembers runs. The first five providers go, in order, to BaseFragmentMembersInjector's
 * injectLogin, injectSession, injectRequest, injectUser and injectCache. The sixth supplies the
 * presenter field directly. The static create method only wraps the constructor, and each
 * injectMembers call asks presenterProvider for a value again.
 */
package com.cytavio.paipaizu.business.realName;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseFragmentMembersInjector;
import com.cytavio.paipaizu.base.SysResourceLoader;
import com.cytavio.paipaizu.business.login.LoginAssist;
import com.cytavio.paipaizu.http.request.misc.LoanApplyRequest;
import com.cytavio.paipaizu.http.request.misc.LoanInfoRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RealNameFragmentMembersInjector implements MembersInjector<RealNameFragmentF> {
  private final Provider<LoginAssist> loginProvider;

  /**
   * Holds the SysResourceLoader provider that injectMembers hands to injectSession.
   */
  private final Provider<SysResourceLoader> schedulerProvider;

  private final Provider<LoanInfoRequest> requestProvider;

  /**
   * Holds the LoanApplyRequest provider that injectMembers hands to injectUser.
   */
  private final Provider<LoanApplyRequest> authContextProvider;

  /**
   * Holds the ApiService provider that injectMembers hands to injectCache.
   */
  private final Provider<ApiService> activityContextProvider;

  private final Provider<RealNamePresenter> presenterProvider;

  public RealNameFragmentMembersInjector(
      Provider<LoginAssist> loginProvider,
      Provider<SysResourceLoader> schedulerProvider,
      Provider<LoanInfoRequest> requestProvider,
      Provider<LoanApplyRequest> authContextProvider,
      Provider<ApiService> activityContextProvider,
      Provider<RealNamePresenter> presenterProvider) {
    // These asserts check only when Java assertions are enabled. Otherwise a null provider is
    // stored as is and fails later, when injectMembers calls it.
    assert loginProvider != null;
    this.loginProvider = loginProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert requestProvider != null;
    this.requestProvider = requestProvider;
    assert authContextProvider != null;
    this.authContextProvider = authContextProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RealNameFragmentF> create(
      Provider<LoginAssist> loginProvider,
      Provider<SysResourceLoader> schedulerProvider,
      Provider<LoanInfoRequest> requestProvider,
      Provider<LoanApplyRequest> authContextProvider,
      Provider<ApiService> activityContextProvider,
      Provider<RealNamePresenter> presenterProvider) {
    return new RealNameFragmentMembersInjector(
        loginProvider,
        schedulerProvider,
        requestProvider,
        authContextProvider,
        activityContextProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(RealNameFragmentF instance) {
    // Rejects a null target before any provider is touched, so no provider is called for a failed
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fragment members are filled first, and the presenter field is set last.
    BaseFragmentMembersInjector.injectLogin(instance, loginProvider);
    BaseFragmentMembersInjector.injectSession(instance, schedulerProvider);
    BaseFragmentMembersInjector.injectRequest(instance, requestProvider);
    BaseFragmentMembersInjector.injectUser(instance, authContextProvider);
    BaseFragmentMembersInjector.injectCache(instance, activityContextProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter field. It has no null check, so a null instance throws a
   * NullPointerException from the field write.
   */
  public static void injectPresenter(
      RealNameFragmentF instance, Provider<RealNamePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
