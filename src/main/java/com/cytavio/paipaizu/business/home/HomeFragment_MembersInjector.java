/*
 * Fills four fields of a HomePresenterImpl from four providers: injectMembers sets all of them
 * with one get() call each, while the static inject methods each set a single field. The provider
 * field and parameter names differ from the fields they fill, so the pairing comes from the
 * assignments, not the names.
 */
package com.cytavio.paipaizu.business.home;

import com.cytavio.paipaizu.base.SysResourceLoader;
import com.cytavio.paipaizu.http.request.misc.LoanInfoRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomePresenterImpl> {
    private final Provider<CollectUserInfoStatusTask> presenterProvider;

    private final Provider<NoticeTopTask> interactorProvider;

    private final Provider<LoanInfoRequest> apiServiceProvider;

    private final Provider<SysResourceLoader> contextProvider;

    public HomeFragment_MembersInjector(
            Provider<CollectUserInfoStatusTask> presenterProvider,
            Provider<NoticeTopTask> interactorProvider,
            Provider<LoanInfoRequest> apiServiceProvider,
            Provider<SysResourceLoader> contextProvider) {
        // These checks run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails with a NullPointerException at its first get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    /**
     * Simply calls the constructor, so the same null checks apply.
     */
    public static MembersInjector<HomePresenterImpl> create(
            Provider<CollectUserInfoStatusTask> presenterProvider,
            Provider<NoticeTopTask> interactorProvider,
            Provider<LoanInfoRequest> apiServiceProvider,
            Provider<SysResourceLoader> contextProvider) {
        return new HomeFragment_MembersInjector(
                presenterProvider, interactorProvider, apiServiceProvider, contextProvider);
    }

    @Override
    public void injectMembers(HomePresenterImpl instance) {
        // Checked first, so no provider is asked for a value when the target is null.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.collectUserInfoTask = presenterProvider.get();
        instance.noticeTask = interactorProvider.get();
        instance.loanInfoTask = apiServiceProvider.get();
        instance.resourceManager = contextProvider.get();
    }

    /**
     * Sets collectUserInfoTask alone and has no null check; with a null instance, get() still runs
     * before the field write throws a NullPointerException.
     */
    public static void injectPresenter(
            HomePresenterImpl instance, Provider<CollectUserInfoStatusTask> presenterProvider) {
        instance.collectUserInfoTask = presenterProvider.get();
    }

    public static void injectInteractor(
            HomePresenterImpl instance, Provider<NoticeTopTask> interactorProvider) {
        instance.noticeTask = interactorProvider.get();
    }

    public static void injectApiService(
            HomePresenterImpl instance, Provider<LoanInfoRequest> apiServiceProvider) {
        instance.loanInfoTask = apiServiceProvider.get();
    }

    public static void injectContext(
            HomePresenterImpl instance, Provider<SysResourceLoader> contextProvider) {
        instance.resourceManager = contextProvider.get();
    }
}
