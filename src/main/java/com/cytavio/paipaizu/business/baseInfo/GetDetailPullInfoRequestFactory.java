/*
 * Creates a GetDetailPullInfoRequest each time get() is called. It reads the Activity from its
 * provider, constructs the request with it, and passes the new instance through the stored
 * MembersInjector, which adds the service and request parameters. Only then is the instance
 * returned. The two providers are fixed at construction and are used again on every call.
 */
package com.cytavio.paipaizu.business.baseInfo;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new request on each get() with the current Activity, then runs members injection before
 * returning it.
 */
public final class GetDetailPullInfoRequestFactory implements Factory<GetDetailPullInfoRequest> {
    /**
     * Fills in the service and the string parameters after construction. get() runs it on every
     * new instance, so no request leaves this factory half set up.
     */
    private final MembersInjector<GetDetailPullInfoRequest> membersInjector;

    /**
     * Asked again on each get(), so every request is built with whichever Activity the provider
     * supplies at that moment.
     */
    private final Provider<Activity> activityProvider;

    /**
     * The asserts run only when the JVM has assertions enabled. Otherwise a null provider is
     * stored and fails later, at get().
     */
    public GetDetailPullInfoRequestFactory(MembersInjector<GetDetailPullInfoRequest> membersInjector, Provider<Activity> activityProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    @Override
    public GetDetailPullInfoRequest get() {
        // The order is fixed: construct first, then inject. The injected members are added to an
        // instance the constructor has already built.
        return MembersInjectors.injectMembers(membersInjector, new GetDetailPullInfoRequest(activityProvider.get()));
    }

    /**
     * Static entry point that builds the factory. It behaves the same as calling the constructor.
     */
    public static Factory<GetDetailPullInfoRequest> create(MembersInjector<GetDetailPullInfoRequest> membersInjector, Provider<Activity> activityProvider) {
        return new GetDetailPullInfoRequestFactory(membersInjector, activityProvider);
    }
}
