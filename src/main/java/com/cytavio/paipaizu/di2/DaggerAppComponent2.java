/*
 * Implements AppComponent as a chain of providers. ContextModule supplies the Context, cached
 * once. That provider feeds ApiServiceFactory, and the resulting ApiService provider feeds the
 * members injector that inject uses. The Builder has to be given a ContextModule before build.
 */
package com.cytavio.paipaizu.di2;

import android.content.Context;

import com.cytavio.paipaizu.ApplicationController;
import com.cytavio.paipaizu.ApplicationControllerMembersInjector;
import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.ApiServiceFactory;
import com.cytavio.paipaizu.di3.ContextFactory;
import com.cytavio.paipaizu.di3.ContextModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaggerAppComponent2 implements AppComponent {
    private Provider<Context> contextProvider;
    private Provider<ApiService> dependenciesProvider;
    private MembersInjector<ApplicationController> applicationControllerMembersInjector;

    private DaggerAppComponent2(DaggerAppComponent2.Builder builder) {
        assert builder != null;

        this.initialize(builder);
    }

    public static DaggerAppComponent2.Builder builder() {
        return new DaggerAppComponent2.Builder();
    }

    private void initialize(final DaggerAppComponent2.Builder builder) {
        // DoubleCheck caches the first result, matching @Singleton, so getContext returns the same
        // object on every call.
        this.contextProvider = dagger.internal.DoubleCheck.provider(ContextFactory.create(builder.module));
        // Not wrapped in DoubleCheck, so no caching happens here; whether get returns a new
        // ApiService each time is up to ApiServiceFactory.
        this.dependenciesProvider = ApiServiceFactory.create(this.contextProvider);
        this.applicationControllerMembersInjector = ApplicationControllerMembersInjector.create(this.dependenciesProvider);
    }

    @Override
    public Context getContext() {
        return this.contextProvider.get();
    }

    @Override
    public void inject(ApplicationController applicationController) {
        this.applicationControllerMembersInjector.injectMembers(applicationController);
    }

    public static final class Builder {
        private ContextModule module;

        private Builder() {
        }

        public AppComponent build() {
            // If module was never set, build throws IllegalStateException naming ContextModule
            // instead of building a component with null providers.
            if (this.module == null) {
                throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerAppComponent2(this);
            }
        }

        public Builder module(ContextModule module) {
            // Rejects null when module is called, not later at build.
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }
    }
}
