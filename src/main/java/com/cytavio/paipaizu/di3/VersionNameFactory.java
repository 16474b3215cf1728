/*
 * Dagger factory for the version-name String: get() calls provide(), which returns
 * ActivityModule.provideVersionName() and throws NullPointerException with this message on a null
 * result.
 */
package com.cytavio.paipaizu.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VersionNameFactory implements Factory<String> {
	private final ActivityModule module;

	public VersionNameFactory(ActivityModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public String get() {
		return provide();
	}

	public String provide() {
		return Preconditions.checkNotNull(this.module.provideVersionName(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<String> create(ActivityModule module) {
		return new VersionNameFactory(module);
	}
}
