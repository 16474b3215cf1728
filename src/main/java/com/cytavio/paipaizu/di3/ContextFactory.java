/*
 * Dagger factory for the Context: get() calls provide(), which returns
 * ContextModule.provideContext() and throws NullPointerException with the given message if that
 * context is null.
 */
package com.cytavio.paipaizu.di3;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
	private final ContextModule module;

	public ContextFactory(ContextModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public Context get() {
		return provide();
	}

	public Context provide() {
		return Preconditions.checkNotNull(this.module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<Context> create(ContextModule module) {
		return new ContextFactory(module);
	}
}
