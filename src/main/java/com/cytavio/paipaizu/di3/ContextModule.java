/*
 * Dagger module that provides the Context passed to its constructor, marked @Singleton so that a
 * singleton component reuses one instance.
 */
package com.cytavio.paipaizu.di3;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ContextModule {
    Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return context;
    }
}
