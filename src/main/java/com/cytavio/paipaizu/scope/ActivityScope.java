/*
 * Dagger scope annotation retained at runtime; bindings with this scope are shared within one
 * component instance.
 */
package com.cytavio.paipaizu.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
