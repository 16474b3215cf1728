/*
 * Injects a UserMessageFragment the same way as the other message fragments. The five shared base
 * fields go through the base fragment injector, then notificationPresenter comes from its own
 * provider. All six providers are read at injection time. Two fragments share one presenter only
 * if the presenter provider returns a shared instance.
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

public final class UserMessageFragmentMembersInjector implements MembersInjector<UserMessageFragment> {
  private final Provider<LoginAssist> loginAssistProvider;

  private final Provider<SysResourceLoader> sysResourceLoaderProvider;

  private final Provider<LoanInfoRequest> loanInfoRequestProvider;

  private final Provider<LoanApplyRequest> loanApplyRequestProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<MessagePresenterImpl> notificationPresenterProvider;

  /**
   * Keeps the six providers as passed. Null checks run only under enabled assertions, so without
   * them a null provider fails at its first get().
   */
  public UserMessageFragmentMembersInjector(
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
   * Static wrapper that hands the six providers to the constructor in the same order.
   */
  public static MembersInjector<UserMessageFragment> create(
      Provider<LoginAssist> loginAssistProvider,
      Provider<SysResourceLoader> sysResourceLoaderProvider,
      Provider<LoanInfoRequest> loanInfoRequestProvider,
      Provider<LoanApplyRequest> loanApplyRequestProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<MessagePresenterImpl> notificationPresenterProvider) {
    return new UserMessageFragmentMembersInjector(
        loginAssistProvider,
        sysResourceLoaderProvider,
        loanInfoRequestProvider,
        loanApplyRequestProvider,
        apiServiceProvider,
        notificationPresenterProvider);
  }

  @Override
  public void injectMembers(UserMessageFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The login, session, request, user and cache fields are filled first, in that order.
    BaseFragmentMembersInjector.injectLogin(instance, loginAssistProvider);
    BaseFragmentMembersInjector.injectSession(instance, sysResourceLoaderProvider);
    BaseFragmentMembersInjector.injectRequest(instance, loanInfoRequestProvider);
    BaseFragmentMembersInjector.injectUser(instance, loanApplyRequestProvider);
    BaseFragmentMembersInjector.injectCache(instance, apiServiceProvider);
    // Set after the base fields. A presenter from the presenter factory already has its request
    // fields set.
    instance.notificationPresenter = notificationPresenterProvider.get();
  }

  /**
   * Replaces only the presenter field with a fresh value from the given provider.
   */
  public static void injectNotificationPresenter(
      UserMessageFragment instance, Provider<MessagePresenterImpl> notificationPresenterProvider) {
    instance.notificationPresenter = notificationPresenterProvider.get();
  }
}
