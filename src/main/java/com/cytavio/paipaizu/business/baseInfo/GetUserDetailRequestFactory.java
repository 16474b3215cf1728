/*
 * Creates a GetUserDetailRequest on each get(). It reads the Activity from its provider,
 * constructs the request, and runs the stored MembersInjector on it before returning it. Nothing
 * is cached, so two calls give two separate requests, each with its own injected members.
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
public final class GetUserDetailRequestFactory implements Factory<GetUserDetailRequest> {
    /**
     * Runs on every new instance before it is returned. Members are added only after the
     * constructor finishes.
     */
    private final MembersInjector<GetUserDetailRequest> membersInjector;

    /**
     * Asked on every get(), so the request uses whatever Activity the provider supplies at that
     * time.
     */
    private final Provider<Activity> activityProvider;

    /**
     * The asserts reject null providers only when assertions are enabled. Otherwise a null fails
     * later, inside get().
     */
    public GetUserDetailRequestFactory(MembersInjector<GetUserDetailRequest> membersInjector, Provider<Activity> activityProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    @Override
    public GetUserDetailRequest get() {
        // Injection wraps the new instance, so callers never see it before its members are set.
        return MembersInjectors.injectMembers(membersInjector, new GetUserDetailRequest(activityProvider.get()));
    }

    /**
     * Static entry point that builds this factory with the given injector and Activity provider.
     */
    public static Factory<GetUserDetailRequest> create(MembersInjector<GetUserDetailRequest> membersInjector, Provider<Activity> activityProvider) {
        return new GetUserDetailRequestFactory(membersInjector, activityProvider);
    }
}
