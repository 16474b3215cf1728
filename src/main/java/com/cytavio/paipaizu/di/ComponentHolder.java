/*
 * Static registry shared across the app. ApplicationController stores the app component and
 * ApiService here at startup, and other code may store a FragmentComponent. Each getter returns
 * null until its setter has run. The fields are plain statics with no synchronization, so the last
 * setter call wins.
 */
package com.cytavio.paipaizu.di;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.di2.AppComponent;
import com.cytavio.paipaizu.di2.FragmentComponent;

/**
 * DaggerComponent管理中心
 */

public class ComponentHolder {
    private static AppComponent appComponent;
    /**
     * Not set by ApplicationController; it stays null until some caller uses setFragmentComponent.
     */
    private static FragmentComponent fragmentComponent;
    private static ApiService dependencies;

    public static void setAppComponent(AppComponent appComponent) {
        ComponentHolder.appComponent = appComponent;
    }

    public static AppComponent getAppComponent() {
        return ComponentHolder.appComponent;
    }

    public static FragmentComponent getFragmentComponent() {
        return ComponentHolder.fragmentComponent;
    }

    public static void setFragmentComponent(FragmentComponent fragmentComponent) {
        ComponentHolder.fragmentComponent = fragmentComponent;
    }

    public static void setDependencies(ApiService dependencies) {
        ComponentHolder.dependencies = dependencies;
    }

    public static ApiService getDependencies() {
        return ComponentHolder.dependencies;
    }
}
