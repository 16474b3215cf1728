package com.cytavio.paipaizu.base;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ApiService from the context on every get(); the app graph holds one.
 */
public final class ApiServiceFactory implements Factory<ApiService> {
	private final Provider<Context> contextProvider;

	public ApiServiceFactory(Provider<Context> contextProvider) {
		assert contextProvider != null;
		this.contextProvider = contextProvider;
	}

	@Override
	public ApiService get() {
		return new ApiService(contextProvider.get());
	}

	public static Factory<ApiService> create(Provider<Context> contextProvider) {
		return new ApiServiceFactory(contextProvider);
	}
}
