/*
 * Dagger factory for the Activity: get() calls provide(), which returns
 * ActivityModule.provideActivity() and throws NullPointerException with the given message if that
 * value is null.
 */
package com.cytavio.paipaizu.di3;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
	private final ActivityModule module;

	public ActivityFactory(ActivityModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public Activity get() {
		return provide();
	}

	public Activity provide() {
		return Preconditions.checkNotNull(this.module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<Activity> create(ActivityModule module) {
		return new ActivityFactory(module);
	}
}
