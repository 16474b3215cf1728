/*
 * Fills the injectable fields of a BaseInfoFragmentF from the same six providers the address
 * fragment uses. injectMembers passes five of them to the BaseFragmentMembersInjector helpers for
 * the inherited fields, then sets the fragment's presenter and its userManager. The login provider
 * is therefore used twice per injection: once through the injectLogin helper and once directly for
 * userManager. Two static methods set either of the fragment's own fields alone.
 */
package com.cytavio.paipaizu.business.baseInfo;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseFragmentMembersInjector;
import com.cytavio.paipaizu.base.SysResourceLoader;
import com.cytavio.paipaizu.business.login.LoginAssist;
import com.cytavio.paipaizu.http.request.misc.LoanApplyRequest;
import com.cytavio.paipaizu.http.request.misc.LoanInfoRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseInfoFragmentMembersInjector implements MembersInjector<BaseInfoFragmentF> {
    private final Provider<LoginAssist> loginAssistProvider;

    private final Provider<SysResourceLoader> sysResourceLoaderProvider;

    private final Provider<LoanInfoRequest> loanInfoRequestProvider;

    private final Provider<LoanApplyRequest> loanApplyRequestProvider;

    private final Provider<ApiService> apiServiceProvider;

    private final Provider<BaseInfoPresenter> presenterProvider;

    /**
     * Providers are checked only by assert, which Java skips unless assertions are enabled.
     * Without that check, a null provider surfaces at its first get() during injection.
     */
    public BaseInfoFragmentMembersInjector(
            Provider<LoginAssist> loginAssistProvider,
            Provider<SysResourceLoader> sysResourceLoaderProvider,
            Provider<LoanInfoRequest> loanInfoRequestProvider,
            Provider<LoanApplyRequest> loanApplyRequestProvider,
            Provider<ApiService> apiServiceProvider,
            Provider<BaseInfoPresenter> presenterProvider) {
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

    public static MembersInjector<BaseInfoFragmentF> create(
            Provider<LoginAssist> loginAssistProvider,
            Provider<SysResourceLoader> sysResourceLoaderProvider,
            Provider<LoanInfoRequest> loanInfoRequestProvider,
            Provider<LoanApplyRequest> loanApplyRequestProvider,
            Provider<ApiService> apiServiceProvider,
            Provider<BaseInfoPresenter> presenterProvider) {
        // Forwards its six arguments, in the same order, to the public constructor.
        return new BaseInfoFragmentMembersInjector(
                loginAssistProvider,
                sysResourceLoaderProvider,
                loanInfoRequestProvider,
                loanApplyRequestProvider,
                apiServiceProvider,
                presenterProvider);
    }

    @Override
    public void injectMembers(BaseInfoFragmentF instance) {
        // Null targets are rejected before any helper or provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragmentMembersInjector.injectLogin(instance, loginAssistProvider);
        BaseFragmentMembersInjector.injectSession(instance, sysResourceLoaderProvider);
        BaseFragmentMembersInjector.injectRequest(instance, loanInfoRequestProvider);
        BaseFragmentMembersInjector.injectUser(instance, loanApplyRequestProvider);
        BaseFragmentMembersInjector.injectCache(instance, apiServiceProvider);
        instance.presenter = presenterProvider.get();
        // userManager comes from its own get() on the login provider, not from the field that
        // injectLogin fills. Whether the two hold the same LoginAssist depends on how that
        // provider is bound.
        instance.userManager = loginAssistProvider.get();
    }

    /**
     * Sets only presenter and leaves userManager and the inherited fields untouched.
     */
    public static void injectPresenter(
            BaseInfoFragmentF instance, Provider<BaseInfoPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    /**
     * Sets only userManager, from a single get() on the given provider.
     */
    public static void injectUserManager(
            BaseInfoFragmentF instance, Provider<LoginAssist> loginAssistProvider) {
        instance.userManager = loginAssistProvider.get();
    }
}
