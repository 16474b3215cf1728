/*
 * Fills the injectable fields of an AuthBankCardFragmentF from six providers kept at construction.
 * injectMembers first hands five providers to BaseFragmentMembersInjector, which sets the fields
 * shared with the base fragment, and then pulls a BankCardPresenter into the fragment's own
 * presenter field. The static injectPresenter sets only that last field, for callers that fill the
 * base fields another way.
 */
package com.cytavio.paipaizu.business.bankCard;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseFragmentMembersInjector;
import com.cytavio.paipaizu.base.SysResourceLoader;
import com.cytavio.paipaizu.business.login.LoginAssist;
import com.cytavio.paipaizu.http.request.misc.LoanApplyRequest;
import com.cytavio.paipaizu.http.request.misc.LoanInfoRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthBankCardFragmentF_MembersInjector implements MembersInjector<AuthBankCardFragmentF> {
    private final Provider<LoginAssist> loginProvider;

    private final Provider<SysResourceLoader> sessionProvider;

    private final Provider<LoanInfoRequest> custIdCardRequestProvider;

    private final Provider<LoanApplyRequest> bankCardRequestProvider;

    private final Provider<ApiService> appContextProvider;

    private final Provider<BankCardPresenter> presenterProvider;

    /**
     * Each assert runs only when assertions are enabled; with them off a null provider is stored
     * as is and fails only later, when injectMembers calls it.
     */
    public AuthBankCardFragmentF_MembersInjector(
            Provider<LoginAssist> loginProvider, Provider<SysResourceLoader> sessionProvider, Provider<LoanInfoRequest> custIdCardRequestProvider, Provider<LoanApplyRequest> bankCardRequestProvider, Provider<ApiService> appContextProvider, Provider<BankCardPresenter> presenterProvider) {
        assert loginProvider != null;
        this.loginProvider = loginProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert custIdCardRequestProvider != null;
        this.custIdCardRequestProvider = custIdCardRequestProvider;
        assert bankCardRequestProvider != null;
        this.bankCardRequestProvider = bankCardRequestProvider;
        assert appContextProvider != null;
        this.appContextProvider = appContextProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AuthBankCardFragmentF> create(
            Provider<LoginAssist> loginProvider, Provider<SysResourceLoader> sessionProvider, Provider<LoanInfoRequest> custIdCardRequestProvider, Provider<LoanApplyRequest> bankCardRequestProvider, Provider<ApiService> appContextProvider, Provider<BankCardPresenter> presenterProvider) {
        return new AuthBankCardFragmentF_MembersInjector(loginProvider, sessionProvider, custIdCardRequestProvider, bankCardRequestProvider, appContextProvider, presenterProvider);
    }

    @Override
    public void injectMembers(AuthBankCardFragmentF instance) {
        // A null fragment is rejected before any provider is called, so a failed injection
        // consults no provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Providers go to the base helpers by position, not by name: custIdCardRequestProvider
        // feeds injectRequest, bankCardRequestProvider feeds injectUser and appContextProvider
        // feeds injectCache.
        BaseFragmentMembersInjector.injectLogin(instance, loginProvider);
        BaseFragmentMembersInjector.injectSession(instance, sessionProvider);
        BaseFragmentMembersInjector.injectRequest(instance, custIdCardRequestProvider);
        BaseFragmentMembersInjector.injectUser(instance, bankCardRequestProvider);
        BaseFragmentMembersInjector.injectCache(instance, appContextProvider);
        // The presenter comes last, after the base fields; get() runs once per injection, so
        // injecting the same fragment again replaces the presenter with whatever the provider
        // returns then.
        instance.presenter = presenterProvider.get();
    }

    /**
     * Unlike injectMembers this does no null check; a null instance fails with a
     * NullPointerException on the assignment.
     */
    public static void injectPresenter(AuthBankCardFragmentF instance, Provider<BankCardPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
