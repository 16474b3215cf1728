/*
 * Injects five dependencies into a BaseFragmentForApp, one field per provider. Providers are
 * stored at construction and queried again on every injection. injectMembers goes through
 * injectFields, which calls get() on each provider in turn. The static inject* helpers set a
 * single field from a provider the caller passes in, separately from this injector's providers.
 */
package com.cytavio.paipaizu.base;

import com.cytavio.paipaizu.business.login.LoginAssist;
import com.cytavio.paipaizu.http.request.misc.LoanApplyRequest;
import com.cytavio.paipaizu.http.request.misc.LoanInfoRequest;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseFragmentMembersInjector implements MembersInjector<BaseFragmentForApp> {

    /**
     * Providers are queried on each injection rather than at construction, so every injectFields
     * call stores whatever each provider returns at that moment.
     */
    private final Provider<LoginAssist> loginManagerProvider;
    private final Provider<SysResourceLoader> resourceManagerProvider;
    private final Provider<LoanInfoRequest> loanInfoRequestProvider;
    private final Provider<LoanApplyRequest> loanApplyRequestProvider;
    private final Provider<ApiService> pageRouterProvider;

    public BaseFragmentMembersInjector(Provider<LoginAssist> loginManagerProvider,
                                       Provider<SysResourceLoader> resourceManagerProvider,
                                       Provider<LoanInfoRequest> loanInfoRequestProvider,
                                       Provider<LoanApplyRequest> loanApplyRequestProvider,
                                       Provider<ApiService> pageRouterProvider) {

        // These checks run only when the JVM has assertions enabled. Otherwise a null provider is
        // stored and fails later with a NullPointerException at get().
        assert loginManagerProvider != null;
        this.loginManagerProvider = loginManagerProvider;
        assert resourceManagerProvider != null;
        this.resourceManagerProvider = resourceManagerProvider;
        assert loanInfoRequestProvider != null;
        this.loanInfoRequestProvider = loanInfoRequestProvider;
        assert loanApplyRequestProvider != null;
        this.loanApplyRequestProvider = loanApplyRequestProvider;
        assert pageRouterProvider != null;
        this.pageRouterProvider = pageRouterProvider;
    }

    /**
     * Arguments are passed to the constructor by position, so their order must match it: login,
     * resource loader, loan info, loan apply, ApiService.
     */
    public static MembersInjector<BaseFragmentForApp> create(
            Provider<LoginAssist> LoginProvider,
            Provider<SysResourceLoader> sessionProvider,
            Provider<LoanInfoRequest> loanInfoRequestProvider,
            Provider<LoanApplyRequest> loanApplyRequestProvider,
            Provider<ApiService> pageRouterProvider) {

        return new BaseFragmentMembersInjector(
                LoginProvider,
                sessionProvider,
                loanInfoRequestProvider,
                loanApplyRequestProvider,
                pageRouterProvider
        );
    }

    @Override
    public void injectMembers(BaseFragmentForApp instance) {
        // Delegates directly, so injectMembers and injectFields behave the same way.
        injectFields(instance);
    }


    public void injectFields(BaseFragmentForApp instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider fills exactly one field. The loan-apply provider fills commonRequest and
        // the ApiService provider fills pageRouter.
        instance.loginManager = loginManagerProvider.get();
        instance.resourceManager = resourceManagerProvider.get();
        instance.loanInfoRequest = loanInfoRequestProvider.get();
        instance.commonRequest = loanApplyRequestProvider.get();
        instance.pageRouter = pageRouterProvider.get();
    }


    /**
     * Each static helper sets one field from the provider passed in and ignores this injector's
     * providers. Unlike injectFields, a null instance gets no explicit check and fails on the
     * field assignment.
     */
    public static void injectLogin(BaseFragmentForApp instance, Provider<LoginAssist> LoginManagerProvider) {
        instance.loginManager = LoginManagerProvider.get();
    }

    public static void injectSession(BaseFragmentForApp instance, Provider<SysResourceLoader> resourceManagerProvider) {
        instance.resourceManager = resourceManagerProvider.get();
    }

    public static void injectRequest(BaseFragmentForApp instance, Provider<LoanInfoRequest> loanInfoRequestProvider) {
        instance.loanInfoRequest = loanInfoRequestProvider.get();
    }

    public static void injectUser(BaseFragmentForApp instance, Provider<LoanApplyRequest> loanApplyRequestProvider) {
        instance.commonRequest = loanApplyRequestProvider.get();
    }

    public static void injectCache(BaseFragmentForApp instance, Provider<ApiService> pageRouterProvider) {
        instance.pageRouter = pageRouterProvider.get();
    }
}
