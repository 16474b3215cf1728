/*
 * Dagger factory for the user-token String: get() calls provide(), which returns
 * ActivityModule.provideUserToken() and throws NullPointerException with this message on a null
 * result.
 */
package com.cytavio.paipaizu.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserTokenFactory implements Factory<String> {
	private final ActivityModule module;

	public UserTokenFactory(ActivityModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public String get() {
		return provide();
	}

	public String provide() {
		return Preconditions.checkNotNull(this.module.provideUserToken(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<String> create(ActivityModule module) {
		return new UserTokenFactory(module);
	}
}
