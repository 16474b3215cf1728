/*
 * Dagger factory for the latitude String: get() calls provide(), which returns
 * ActivityModule.provideLatitude() and throws NullPointerException with this message on a null
 * result.
 */
package com.cytavio.paipaizu.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LatitudeFactory implements Factory<String> {
	private final ActivityModule module;

	public LatitudeFactory(ActivityModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public String get() {
		return provide();
	}

	public String provide() {
		return Preconditions.checkNotNull(this.module.provideLatitude(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<String> create(ActivityModule module) {
		return new LatitudeFactory(module);
	}
}
