/*
 * Injects an UpdatePhoneNumFragment. injectMembers passes five providers to the static helpers of
 * BaseFragmentMembersInjector, then sets the fragment's presenter field from the presenter
 * provider. The static injectPresenter sets only that one field, for callers that inject it on its
 * own.
 */
package com.cytavio.paipaizu.business.updatePhoneNum;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseFragmentMembersInjector;
import com.cytavio.paipaizu.base.SysResourceLoader;
import com.cytavio.paipaizu.business.login.LoginAssist;
import com.cytavio.paipaizu.http.request.misc.LoanApplyRequest;
import com.cytavio.paipaizu.http.request.misc.LoanInfoRequest;

public final class UpdatePhoneNumFragmentMembersInjector implements MembersInjector<UpdatePhoneNumFragment> {
    /**
     * Field names and the helpers they feed do not line up by name; for example
     * baseComponentProvider goes to injectSession and requestBuilderProvider goes to injectUser.
     * The pairing in injectMembers is what counts.
     */
    private final Provider<LoginAssist> loginProvider;
    private final Provider<SysResourceLoader> baseComponentProvider;
    private final Provider<LoanInfoRequest> requestProvider;
    private final Provider<LoanApplyRequest> requestBuilderProvider;
    private final Provider<ApiService> storageProvider;
    private final Provider<UpdatePhoneNumPresenter> presenterProvider;

    public UpdatePhoneNumFragmentMembersInjector(Provider<LoginAssist> loginProvider, Provider<SysResourceLoader> baseComponentProvider, Provider<LoanInfoRequest> requestProvider, Provider<LoanApplyRequest> requestBuilderProvider, Provider<ApiService> storageProvider, Provider<UpdatePhoneNumPresenter> presenterProvider) {
        // Assertions only run when enabled; otherwise a null provider is kept and fails at its
        // first use in injectMembers.
        assert loginProvider != null;
        this.loginProvider = loginProvider;
        assert baseComponentProvider != null;
        this.baseComponentProvider = baseComponentProvider;
        assert requestProvider != null;
        this.requestProvider = requestProvider;
        assert requestBuilderProvider != null;
        this.requestBuilderProvider = requestBuilderProvider;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<UpdatePhoneNumFragment> create(Provider<LoginAssist> loginProvider, Provider<SysResourceLoader> baseComponentProvider, Provider<LoanInfoRequest> requestProvider, Provider<LoanApplyRequest> requestBuilderProvider, Provider<ApiService> storageProvider, Provider<UpdatePhoneNumPresenter> presenterProvider) {
        return new UpdatePhoneNumFragmentMembersInjector(loginProvider, baseComponentProvider, requestProvider, requestBuilderProvider, storageProvider, presenterProvider);
    }

    @Override
    public void injectMembers(UpdatePhoneNumFragment instance) {
        // A null fragment is rejected with an explicit message before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The five BaseFragmentMembersInjector helpers run before the presenter is set, and
            // each provider's get is called once per injection.
            BaseFragmentMembersInjector.injectLogin(instance, this.loginProvider);
            BaseFragmentMembersInjector.injectSession(instance, this.baseComponentProvider);
            BaseFragmentMembersInjector.injectRequest(instance, this.requestProvider);
            BaseFragmentMembersInjector.injectUser(instance, this.requestBuilderProvider);
            BaseFragmentMembersInjector.injectCache(instance, this.storageProvider);
            // The presenter is assigned directly, so the fragment's presenter field must stay
            // visible to this package.
            instance.presenter = this.presenterProvider.get();
        }
    }

    /**
     * Sets only the presenter and calls the provider once. Unlike injectMembers it has no null
     * check, so a null instance throws a NullPointerException on assignment.
     */
    public static void injectPresenter(UpdatePhoneNumFragment instance, Provider<UpdatePhoneNumPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
