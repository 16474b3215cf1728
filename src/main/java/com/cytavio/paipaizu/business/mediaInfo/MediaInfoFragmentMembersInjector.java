/*
 * Fills the media-info fragment's injected members from Dagger providers.
 * BaseFragmentMembersInjector sets the base members (login, session, request, user, cache). After
 * that, the fragment's own presenter and loginInfo fields are set directly from their providers.
 * Each provider is asked for a value when injectMembers runs, not when the injector is built.
 */
package com.cytavio.paipaizu.business.mediaInfo;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseFragmentMembersInjector;
import com.cytavio.paipaizu.base.SysResourceLoader;
import com.cytavio.paipaizu.business.login.LoginAssist;
import com.cytavio.paipaizu.http.request.misc.LoanApplyRequest;
import com.cytavio.paipaizu.http.request.misc.LoanInfoRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaInfoFragmentMembersInjector implements MembersInjector<MediaInfoFragmentF> {
  private final Provider<ApiService> cacheProvider;

  private final Provider<MediaInfoPresenter> presenterProvider;

  private final Provider<LoginAssist> loginManagerProvider;

  private final Provider<SysResourceLoader> resourceLoaderProvider;

  private final Provider<LoanInfoRequest> loanInfoRequestProvider;

  private final Provider<LoanApplyRequest> loanApplyRequestProvider;

  /**
   * The parameter order differs from the field order. create passes its arguments in this
   * constructor order, so any other caller must use the same order.
   */
  public MediaInfoFragmentMembersInjector(
      Provider<LoginAssist> loginManagerProvider,
      Provider<SysResourceLoader> resourceLoaderProvider,
      Provider<LoanInfoRequest> loanInfoRequestProvider,
      Provider<LoanApplyRequest> loanApplyRequestProvider,
      Provider<ApiService> cacheProvider,
      Provider<MediaInfoPresenter> presenterProvider
  ) {
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, on its first get in injectMembers.
    assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
    assert resourceLoaderProvider != null;
    this.resourceLoaderProvider = resourceLoaderProvider;
    assert loanInfoRequestProvider != null;
    this.loanInfoRequestProvider = loanInfoRequestProvider;
    assert loanApplyRequestProvider != null;
    this.loanApplyRequestProvider = loanApplyRequestProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MediaInfoFragmentF> create(
      Provider<LoginAssist> loginManagerProvider,
      Provider<SysResourceLoader> resourceLoaderProvider,
      Provider<LoanInfoRequest> loanInfoRequestProvider,
      Provider<LoanApplyRequest> loanApplyRequestProvider,
      Provider<ApiService> cacheProvider,
      Provider<MediaInfoPresenter> presenterProvider) {
    return new MediaInfoFragmentMembersInjector(
        loginManagerProvider, resourceLoaderProvider,
        loanInfoRequestProvider, loanApplyRequestProvider,cacheProvider,

        presenterProvider);
  }

  @Override
  public void injectMembers(MediaInfoFragmentF instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // loginManagerProvider is read twice: once here for the base login member and again for
    // loginInfo below. Each of the two gets whatever that provider returns on its call.
    BaseFragmentMembersInjector.injectLogin(instance, loginManagerProvider);
    BaseFragmentMembersInjector.injectSession(instance, resourceLoaderProvider);
    BaseFragmentMembersInjector.injectRequest(instance, loanInfoRequestProvider);
    BaseFragmentMembersInjector.injectUser(instance, loanApplyRequestProvider);

    BaseFragmentMembersInjector.injectCache(instance,cacheProvider);

    instance.presenter = presenterProvider.get();
    instance.loginInfo = loginManagerProvider.get();
  }

  /**
   * Each of the two static helpers sets one field, for callers that inject the presenter or
   * loginInfo without the other members.
   */
  public static void injectPresenter(
      MediaInfoFragmentF instance, Provider<MediaInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
  public static void injectLoginManager(
      MediaInfoFragmentF instance, Provider<LoginAssist> loginManagerProvider) {
    instance.loginInfo = loginManagerProvider.get();
  }
}
