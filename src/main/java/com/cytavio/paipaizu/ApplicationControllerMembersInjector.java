/*
 * Fills ApplicationController's ApiService field from a Provider. DaggerAppComponent2 creates it
 * with its ApiService provider and calls injectMembers from inject.
 */
package com.cytavio.paipaizu;

import com.cytavio.paipaizu.base.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationControllerMembersInjector implements MembersInjector<ApplicationController> {
    private final Provider<ApiService> dependenciesProvider;

    public ApplicationControllerMembersInjector(Provider<ApiService> dependenciesProvider) {
        assert dependenciesProvider != null;
        this.dependenciesProvider = dependenciesProvider;
    }

    public static MembersInjector<ApplicationController> create(Provider<ApiService> dependenciesProvider) {
        return new ApplicationControllerMembersInjector(dependenciesProvider);
    }

    @Override
    public void injectMembers(ApplicationController instance) {
        // A null target fails with an explicit NullPointerException instead of a field write on
        // null.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.dependencies = this.dependenciesProvider.get();
        }
    }

    /**
     * Static form that needs no injector instance; it does not check instance, so a null one fails
     * on the field assignment.
     */
    public static void injectDependencies(ApplicationController instance, Provider<ApiService> dependenciesProvider) {
        instance.dependencies = dependenciesProvider.get();
    }
}
