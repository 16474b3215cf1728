/*
 * Activity-scoped component that needs ActivityModule and AppComponent and only injects
 * SplashActivity; DaggerSplashComponent implements it.
 */
package com.cytavio.paipaizu.di2;

import com.cytavio.paipaizu.activity.SplashActivity;
import com.cytavio.paipaizu.di3.ActivityModule;
import com.cytavio.paipaizu.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(
        modules = ActivityModule.class,
        dependencies = AppComponent.class
)
public interface SplashComponent {
    void inject(SplashActivity splashActivity);
}
