package com.cytavio.paipaizu.business.webF;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseFragmentMembersInjector;
import com.cytavio.paipaizu.base.SysResourceLoader;
import com.cytavio.paipaizu.business.login.LoginAssist;
import com.cytavio.paipaizu.http.request.misc.LoanApplyRequest;
import com.cytavio.paipaizu.http.request.misc.LoanInfoRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a BaseWebFragmentF. The five base-fragment members are set first, then the fragment's own
 * userInfoManager and loginAssist.
 */
public final class BaseWebFragmentFMembersInjector implements MembersInjector<BaseWebFragmentF> {
    private final Provider<LoginAssist> loginAssistProvider;

    private final Provider<SysResourceLoader> sysResourceLoaderProvider;

    private final Provider<LoanInfoRequest> loanInfoRequestProvider;

    private final Provider<LoanApplyRequest> loanApplyRequestProvider;

    private final Provider<ApiService> apiServiceProvider;

    private final Provider<UserInfoManager> presenterProvider;

    public BaseWebFragmentFMembersInjector(
            Provider<LoginAssist> loginAssistProvider,
            Provider<SysResourceLoader> sysResourceLoaderProvider,
            Provider<LoanInfoRequest> loanInfoRequestProvider,
            Provider<LoanApplyRequest> loanApplyRequestProvider,
            Provider<ApiService> apiServiceProvider,
            Provider<UserInfoManager> presenterProvider) {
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

    public static MembersInjector<BaseWebFragmentF> create(
            Provider<LoginAssist> loginAssistProvider,
            Provider<SysResourceLoader> sysResourceLoaderProvider,
            Provider<LoanInfoRequest> loanInfoRequestProvider,
            Provider<LoanApplyRequest> loanApplyRequestProvider,
            Provider<ApiService> apiServiceProvider,
            Provider<UserInfoManager> presenterProvider) {
        return new BaseWebFragmentFMembersInjector(
                loginAssistProvider,
                sysResourceLoaderProvider,
                loanInfoRequestProvider,
                loanApplyRequestProvider,
                apiServiceProvider,
                presenterProvider);
    }

    @Override
    public void injectMembers(BaseWebFragmentF instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The inherited members are filled before the subclass fields, in this fixed order.
        BaseFragmentMembersInjector.injectLogin(instance, loginAssistProvider);
        BaseFragmentMembersInjector.injectSession(instance, sysResourceLoaderProvider);
        BaseFragmentMembersInjector.injectRequest(instance, loanInfoRequestProvider);
        BaseFragmentMembersInjector.injectUser(instance, loanApplyRequestProvider);
        BaseFragmentMembersInjector.injectCache(instance, apiServiceProvider);
        instance.userInfoManager = presenterProvider.get();
        // loginAssistProvider feeds both injectLogin and loginAssist through two separate get()
        // calls. The two fields hold the same object only if that binding returns one instance.
        instance.loginAssist = loginAssistProvider.get();
    }

    /**
     * This sets only userInfoManager, and the instance is not checked for null.
     */
    public static void injectUserInfoManager(
            BaseWebFragmentF instance, Provider<UserInfoManager> presenterProvider) {
        instance.userInfoManager = presenterProvider.get();
    }

    /**
     * This sets only loginAssist from the same provider that the base login member uses.
     */
    public static void injectLoginManager6(
            BaseWebFragmentF instance, Provider<LoginAssist> loginAssistProvider) {
        instance.loginAssist = loginAssistProvider.get();
    }
}
