/*
 * Dagger factory for ApiService: get() calls provide(), which returns
 * ActivityModule.provideBaseService() and throws NullPointerException with the given message if
 * the module returned null.
 */
package com.cytavio.paipaizu.di3;

import com.cytavio.paipaizu.base.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseServiceFactory implements Factory<ApiService> {
	private final ActivityModule module;

	public BaseServiceFactory(ActivityModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public ApiService get() {
		return provide();
	}

	public ApiService provide() {
		return Preconditions.checkNotNull(this.module.provideBaseService(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<ApiService> create(ActivityModule module) {
		return new BaseServiceFactory(module);
	}
}
