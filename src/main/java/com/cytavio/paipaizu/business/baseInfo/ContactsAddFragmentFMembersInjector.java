package com.cytavio.paipaizu.business.baseInfo;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseFragmentMembersInjector;
import com.cytavio.paipaizu.base.SysResourceLoader;
import com.cytavio.paipaizu.business.login.LoginAssist;
import com.cytavio.paipaizu.http.request.misc.LoanApplyRequest;
import com.cytavio.paipaizu.http.request.misc.LoanInfoRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a ContactsAddFragmentF. The five base-fragment members are set first, then the
 * fragment's own presenter.
 */
public final class ContactsAddFragmentFMembersInjector implements MembersInjector<ContactsAddFragmentF> {
  private final Provider<LoginAssist> loginAssistProvider;

  private final Provider<SysResourceLoader> sysResourceLoaderProvider;

  private final Provider<LoanInfoRequest> loanInfoRequestProvider;

  private final Provider<LoanApplyRequest> loanApplyRequestProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<BaseInfoPresenter> presenterProvider;

  public ContactsAddFragmentFMembersInjector(
      Provider<LoginAssist> loginAssistProvider,
      Provider<SysResourceLoader> sysResourceLoaderProvider,
      Provider<LoanInfoRequest> loanInfoRequestProvider,
      Provider<LoanApplyRequest> loanApplyRequestProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<BaseInfoPresenter> presenterProvider) {
    // These null checks run only when assertions are enabled.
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
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContactsAddFragmentF> create(
      Provider<LoginAssist> loginAssistProvider,
      Provider<SysResourceLoader> sysResourceLoaderProvider,
      Provider<LoanInfoRequest> loanInfoRequestProvider,
      Provider<LoanApplyRequest> loanApplyRequestProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<BaseInfoPresenter> presenterProvider) {
    return new ContactsAddFragmentFMembersInjector(
        loginAssistProvider,
        sysResourceLoaderProvider,
        loanInfoRequestProvider,
        loanApplyRequestProvider,
        apiServiceProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(ContactsAddFragmentF instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited members are filled before the subclass field, so every base member is already
    // set when the presenter is assigned.
    BaseFragmentMembersInjector.injectLogin(instance, loginAssistProvider);
    BaseFragmentMembersInjector.injectSession(instance, sysResourceLoaderProvider);
    BaseFragmentMembersInjector.injectRequest(instance, loanInfoRequestProvider);
    BaseFragmentMembersInjector.injectUser(instance, loanApplyRequestProvider);
    BaseFragmentMembersInjector.injectCache(instance, apiServiceProvider);
    // The provider is asked again on every injection. Whether fragments share a presenter depends
    // on how it is bound.
    instance.presenter = presenterProvider.get();
  }

  /**
   * This sets only the presenter and leaves the base-fragment members untouched. There is no null
   * check on the instance, so a null one throws on the assignment.
   */
  public static void injectPresenter(
      ContactsAddFragmentF instance, Provider<BaseInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
