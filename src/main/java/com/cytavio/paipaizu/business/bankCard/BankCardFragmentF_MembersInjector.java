/*
 * Fills the injectable fields of a BankCardFragmentF: five providers go to
 * BaseFragmentMembersInjector for the fields shared with the base fragment, then the fragment's
 * presenter and loginSession fields are set directly. loginProvider serves twice, once through the
 * base helper and once for loginSession. The static injectPresenter and injectLoginManager each
 * set one of the two direct fields on its own.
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

public final class BankCardFragmentF_MembersInjector implements MembersInjector<BankCardFragmentF> {
    private final Provider<LoginAssist> loginProvider;

    private final Provider<SysResourceLoader> sessionProvider;

    private final Provider<LoanInfoRequest> custIdCardRequestProvider;

    private final Provider<LoanApplyRequest> bankCardRequestProvider;

    private final Provider<ApiService> appContextProvider;

    private final Provider<BankCardPresenter> presenterProvider;

    /**
     * The asserts guard only when assertions are enabled; otherwise a null provider is kept and
     * fails once injectMembers calls it.
     */
    public BankCardFragmentF_MembersInjector(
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

    public static MembersInjector<BankCardFragmentF> create(
            Provider<LoginAssist> loginProvider, Provider<SysResourceLoader> sessionProvider, Provider<LoanInfoRequest> custIdCardRequestProvider, Provider<LoanApplyRequest> bankCardRequestProvider, Provider<ApiService> appContextProvider, Provider<BankCardPresenter> presenterProvider) {
        return new BankCardFragmentF_MembersInjector(loginProvider, sessionProvider, custIdCardRequestProvider, bankCardRequestProvider, appContextProvider, presenterProvider);
    }

    @Override
    public void injectMembers(BankCardFragmentF instance) {
        // A null fragment is rejected before any provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragmentMembersInjector.injectLogin(instance, loginProvider);
        BaseFragmentMembersInjector.injectSession(instance, sessionProvider);
        // Providers reach the base helpers by position: custIdCardRequestProvider feeds
        // injectRequest, and bankCardRequestProvider feeds injectUser.
        BaseFragmentMembersInjector.injectRequest(instance, custIdCardRequestProvider);
        BaseFragmentMembersInjector.injectUser(instance, bankCardRequestProvider);
        BaseFragmentMembersInjector.injectCache(instance, appContextProvider);
        instance.presenter = presenterProvider.get();
        // loginSession gets its own get() call, so it holds the same object as the base login
        // field only if the provider hands back one shared instance.
        instance.loginSession=loginProvider.get();
    }

    /**
     * Neither static helper checks instance for null; each sets one field and leaves the rest
     * untouched.
     */
    public static void injectPresenter(BankCardFragmentF instance, Provider<BankCardPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
    public static void injectLoginManager(BankCardFragmentF instance,Provider<LoginAssist> loginProvider){
        instance.loginSession=loginProvider.get();
    }
}
