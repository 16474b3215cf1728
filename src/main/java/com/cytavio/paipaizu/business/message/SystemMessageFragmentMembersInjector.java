/*
 * Injects a SystemMessageFragment. The five shared base fragment fields are set through the base
 * fragment injector, then notificationPresenter is set from the presenter provider. Every value is
 * read from its provider when injectMembers runs. Whether the fragment gets a new presenter or a
 * shared one therefore depends on how that provider is bound.
 */
package com.cytavio.paipaizu.business.message;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseFragmentMembersInjector;
import com.cytavio.paipaizu.base.SysResourceLoader;
import com.cytavio.paipaizu.business.login.LoginAssist;
import com.cytavio.paipaizu.http.request.misc.LoanApplyRequest;
import com.cytavio.paipaizu.http.request.misc.LoanInfoRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemMessageFragmentMembersInjector
    implements MembersInjector<SystemMessageFragment> {
  private final Provider<LoginAssist> loginAssistProvider;

  private final Provider<SysResourceLoader> sysResourceLoaderProvider;

  private final Provider<LoanInfoRequest> loanInfoRequestProvider;

  private final Provider<LoanApplyRequest> loanApplyRequestProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<MessagePresenterImpl> notificationPresenterProvider;

  /**
   * Stores the six providers as given. The asserts reject null only when assertions are on;
   * otherwise a null surfaces at the first injection.
   */
  public SystemMessageFragmentMembersInjector(
      Provider<LoginAssist> loginAssistProvider,
      Provider<SysResourceLoader> sysResourceLoaderProvider,
      Provider<LoanInfoRequest> loanInfoRequestProvider,
      Provider<LoanApplyRequest> loanApplyRequestProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<MessagePresenterImpl> notificationPresenterProvider) {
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
    assert notificationPresenterProvider != null;
    this.notificationPresenterProvider = notificationPresenterProvider;
  }

  /**
   * Static wrapper that passes the six providers on unchanged and in the same order.
   */
  public static MembersInjector<SystemMessageFragment> create(
      Provider<LoginAssist> loginAssistProvider,
      Provider<SysResourceLoader> sysResourceLoaderProvider,
      Provider<LoanInfoRequest> loanInfoRequestProvider,
      Provider<LoanApplyRequest> loanApplyRequestProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<MessagePresenterImpl> notificationPresenterProvider) {
    return new SystemMessageFragmentMembersInjector(
        loginAssistProvider,
        sysResourceLoaderProvider,
        loanInfoRequestProvider,
        loanApplyRequestProvider,
        apiServiceProvider,
        notificationPresenterProvider);
  }

  @Override
  public void injectMembers(SystemMessageFragment instance) {
    // A null fragment fails here, before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields go in first, in the order login, session, request, user, cache.
    BaseFragmentMembersInjector.injectLogin(instance, loginAssistProvider);
    BaseFragmentMembersInjector.injectSession(instance, sysResourceLoaderProvider);
    BaseFragmentMembersInjector.injectRequest(instance, loanInfoRequestProvider);
    BaseFragmentMembersInjector.injectUser(instance, loanApplyRequestProvider);
    BaseFragmentMembersInjector.injectCache(instance, apiServiceProvider);
    // If this provider is the presenter factory, the presenter arrives with its two request fields
    // already injected.
    instance.notificationPresenter = notificationPresenterProvider.get();
  }

  /**
   * Sets only the presenter field and leaves the base fields untouched, for callers that need just
   * that one.
   */
  public static void injectNotificationPresenter(
      SystemMessageFragment instance, Provider<MessagePresenterImpl> notificationPresenterProvider) {
    instance.notificationPresenter = notificationPresenterProvider.get();
  }
}
