/*
 * Injects a MsgMainFragment. The five shared base fragment fields are set through the base
 * fragment injector, then userManager is set from the login provider. Every field is read from its
 * provider at injection time. The login provider is asked twice, once for the base field and once
 * for userManager, so both fields hold the same object only if that provider hands out one shared
 * instance.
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

public final class MsgMainFragmentMembersInjector implements MembersInjector<MsgMainFragment> {
  private final Provider<LoginAssist> loginAssistProvider;

  private final Provider<SysResourceLoader> sysResourceLoaderProvider;

  private final Provider<LoanInfoRequest> loanInfoRequestProvider;

  private final Provider<LoanApplyRequest> loanApplyRequestProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Each provider is stored as given; the asserts reject null only when assertions are on.
   */
  public MsgMainFragmentMembersInjector(
      Provider<LoginAssist> loginAssistProvider,
      Provider<SysResourceLoader> sysResourceLoaderProvider,
      Provider<LoanInfoRequest> loanInfoRequestProvider,
      Provider<LoanApplyRequest> loanApplyRequestProvider,
      Provider<ApiService> apiServiceProvider) {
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
  }

  /**
   * Static wrapper that passes the five providers on in the same order.
   */
  public static MembersInjector<MsgMainFragment> create(
      Provider<LoginAssist> loginAssistProvider,
      Provider<SysResourceLoader> sysResourceLoaderProvider,
      Provider<LoanInfoRequest> loanInfoRequestProvider,
      Provider<LoanApplyRequest> loanApplyRequestProvider,
      Provider<ApiService> apiServiceProvider) {
    return new MsgMainFragmentMembersInjector(
        loginAssistProvider,
        sysResourceLoaderProvider,
        loanInfoRequestProvider,
        loanApplyRequestProvider,
        apiServiceProvider);
  }

  @Override
  public void injectMembers(MsgMainFragment instance) {
    // A null fragment fails here, before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields go in first, in the fixed order login, session, request, user, cache; the
    // fragment's own field is set last.
    BaseFragmentMembersInjector.injectLogin(instance, loginAssistProvider);
    BaseFragmentMembersInjector.injectSession(instance, sysResourceLoaderProvider);
    BaseFragmentMembersInjector.injectRequest(instance, loanInfoRequestProvider);
    BaseFragmentMembersInjector.injectUser(instance, loanApplyRequestProvider);
    BaseFragmentMembersInjector.injectCache(instance, apiServiceProvider);
    instance.userManager = loginAssistProvider.get();
  }

  /**
   * Sets only userManager, for callers that need that one field without the base fields.
   */
  public static void injectUserManager(
      MsgMainFragment instance, Provider<LoginAssist> userManagerProvider) {
    instance.userManager = userManagerProvider.get();
  }
}
