/*
 * Dagger factory for BaseSchedulerProvider: get() calls provide(), which returns
 * ActivityModule.provideSchedulerProvider(), itself taken from
 * Injection.provideSchedulerProvider(), and throws NullPointerException with the given message if
 * that result is null.
 */
package com.cytavio.paipaizu.di3;

import com.zealfi.common.retrofit_rx.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulerProviderFactory implements Factory<BaseSchedulerProvider> {
	private final ActivityModule module;

	public SchedulerProviderFactory(ActivityModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public BaseSchedulerProvider get() {
		return provide();
	}

	public BaseSchedulerProvider provide() {
		return Preconditions.checkNotNull(this.module.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<BaseSchedulerProvider> create(ActivityModule module) {
		return new SchedulerProviderFactory(module);
	}
}
