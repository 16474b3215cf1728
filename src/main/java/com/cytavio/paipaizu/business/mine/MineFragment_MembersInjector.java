/*
 * Injects MineFragment's dependencies. It holds six providers, passes five of them to
 * BaseFragmentMembersInjector for the base class fields, and then sets presenter and loginAssist
 * directly. create is a static shorthand for the constructor, and each of the two static inject
 * methods fills a single field. Every injectMembers call asks the providers again, so what the
 * fragment receives depends on their scope.
 */
package com.cytavio.paipaizu.business.mine;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseFragmentMembersInjector;
import com.cytavio.paipaizu.base.SysResourceLoader;
import com.cytavio.paipaizu.business.login.LoginAssist;
import com.cytavio.paipaizu.http.request.misc.LoanApplyRequest;
import com.cytavio.paipaizu.http.request.misc.LoanInfoRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
    private final Provider<LoginAssist> loginManagerProvider;
    private final Provider<SysResourceLoader> baseProvider;
    private final Provider<LoanInfoRequest> downloadRequestProvider;
    private final Provider<LoanApplyRequest> cacheProvider;
    private final Provider<ApiService> appPrefsProvider;
    private final Provider<MinePresenter> presenterProvider;

    public MineFragment_MembersInjector(
            Provider<LoginAssist> loginManagerProvider,
            Provider<SysResourceLoader> baseProvider,
            Provider<LoanInfoRequest> downloadRequestProvider,
            Provider<LoanApplyRequest> cacheProvider,
            Provider<ApiService> appPrefsProvider,
            Provider<MinePresenter> presenterProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // and fails later, on first use.
        assert loginManagerProvider != null;
        this.loginManagerProvider = loginManagerProvider;
        assert baseProvider != null;
        this.baseProvider = baseProvider;
        assert downloadRequestProvider != null;
        this.downloadRequestProvider = downloadRequestProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
        assert appPrefsProvider != null;
        this.appPrefsProvider = appPrefsProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MineFragment> create(
            Provider<LoginAssist> loginManagerProvider,
            Provider<SysResourceLoader> baseProvider,
            Provider<LoanInfoRequest> downloadRequestProvider,
            Provider<LoanApplyRequest> cacheProvider,
            Provider<ApiService> appPrefsProvider,
            Provider<MinePresenter> presenterProvider) {
        return new MineFragment_MembersInjector(
                loginManagerProvider,
                baseProvider,
                downloadRequestProvider,
                cacheProvider,
                appPrefsProvider,
                presenterProvider);
    }

    @Override
    public void injectMembers(MineFragment instance) {
        // A null fragment fails here with a clear message instead of somewhere inside the base
        // class injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base class fields are filled before the fragment's own two fields, using the same
        // provider objects passed in here.
        BaseFragmentMembersInjector.injectLogin(instance, loginManagerProvider);
        BaseFragmentMembersInjector.injectSession(instance, baseProvider);
        BaseFragmentMembersInjector.injectRequest(instance, downloadRequestProvider);
        BaseFragmentMembersInjector.injectUser(instance, cacheProvider);
        BaseFragmentMembersInjector.injectCache(instance, appPrefsProvider);
        // Assigned directly because presenter is package-private in MineFragment and this class is
        // in the same package.
        instance.presenter = presenterProvider.get();
        // loginManagerProvider is used both for the base login field and for loginAssist.
        // Whether they get the same instance depends on the provider's scope.
        instance.loginAssist = loginManagerProvider.get();
    }

    /**
     * Sets only presenter and leaves every other field as it was.
     */
    public static void injectPresenter(MineFragment instance, Provider<MinePresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    /**
     * Sets only loginAssist; the base class login field is not touched.
     */
    public static void injectLoginManager(MineFragment instance, Provider<LoginAssist> loginManagerProvider) {
        instance.loginAssist = loginManagerProvider.get();
    }
}
