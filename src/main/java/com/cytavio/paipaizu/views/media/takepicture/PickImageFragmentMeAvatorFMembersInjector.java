/*
 * Dagger members injector for PickImageFragmentMeAvatorF: it keeps five providers and, in
 * injectMembers, passes each one in turn to a static helper in BaseFragmentMembersInjector that
 * sets the matching base-fragment member. Instances come from the constructor or the static create
 * factory.
 */
package com.cytavio.paipaizu.views.media.takepicture;

import com.cytavio.paipaizu.base.BaseFragmentMembersInjector;
import com.cytavio.paipaizu.base.SysResourceLoader;
import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.business.login.LoginAssist;
import com.cytavio.paipaizu.http.request.misc.LoanApplyRequest;
import com.cytavio.paipaizu.http.request.misc.LoanInfoRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickImageFragmentMeAvatorFMembersInjector implements MembersInjector<PickImageFragmentMeAvatorF> {
    private final Provider<LoginAssist> loginProvider;

    private final Provider<SysResourceLoader> appSessionProvider;

    private final Provider<LoanInfoRequest> httpHelperProvider;

    private final Provider<LoanApplyRequest> requestFactoryProvider;

    private final Provider<ApiService> serviceProvider;

    /**
     * The assert lines are checked only when the JVM runs with assertions enabled; otherwise null
     * providers are stored without complaint.
     */
    public PickImageFragmentMeAvatorFMembersInjector(Provider<LoginAssist> loginProviderParam, Provider<SysResourceLoader> appSessionProviderParam, Provider<LoanInfoRequest> httpHelperProviderParam, Provider<LoanApplyRequest> requestFactoryProviderParam, Provider<ApiService> serviceProviderParam) {
        assert loginProviderParam != null;
        this.loginProvider = loginProviderParam;
        assert appSessionProviderParam != null;
        this.appSessionProvider = appSessionProviderParam;
        assert httpHelperProviderParam != null;
        this.httpHelperProvider = httpHelperProviderParam;
        assert requestFactoryProviderParam != null;
        this.requestFactoryProvider = requestFactoryProviderParam;
        assert serviceProviderParam != null;
        this.serviceProvider = serviceProviderParam;
    }

    /**
     * Factory form that forwards the five providers to the constructor in the same order.
     */
    public static MembersInjector<PickImageFragmentMeAvatorF> create(Provider<LoginAssist> loginProvider, Provider<SysResourceLoader> appSessionProvider, Provider<LoanInfoRequest> httpHelperProvider, Provider<LoanApplyRequest> requestFactoryProvider, Provider<ApiService> serviceProvider) {
        return new PickImageFragmentMeAvatorFMembersInjector(loginProvider, appSessionProvider, httpHelperProvider, requestFactoryProvider, serviceProvider);
    }

    @Override
    public void injectMembers(PickImageFragmentMeAvatorF instance) {
        // A null target is rejected at once, before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider goes to the helper it is paired with here, regardless of its field name,
        // e.g. the LoanInfoRequest provider goes to injectRequest.
        BaseFragmentMembersInjector.injectLogin(instance, loginProvider);
        BaseFragmentMembersInjector.injectSession(instance, appSessionProvider);
        BaseFragmentMembersInjector.injectRequest(instance, httpHelperProvider);
        BaseFragmentMembersInjector.injectUser(instance, requestFactoryProvider);
        BaseFragmentMembersInjector.injectCache(instance, serviceProvider);
    }
}
