/*
 * Singleton-scoped Dagger component built from ContextModule; it injects ApplicationController and
 * exposes the Context to the components that depend on it.
 */
package com.cytavio.paipaizu.di2;

import android.content.Context;

import com.cytavio.paipaizu.ApplicationController;
import com.cytavio.paipaizu.di3.ContextModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ContextModule.class})
public interface AppComponent {
    void inject(ApplicationController applicationController);

    Context getContext();
}
