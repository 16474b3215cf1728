package com.cytavio.paipaizu.activity;

import android.content.Intent;
import android.os.Bundle;

import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.SysResourceLoader;
import com.cytavio.paipaizu.di2.DaggerSplashComponent;
import com.cytavio.paipaizu.di3.ActivityModule;

import javax.inject.Inject;

/**
 * Launcher. Loads the system resources (banners, titles, resource pages) into the store, then
 * opens the main screen and closes itself.
 */
public class SplashActivity extends BaseActivityF {

    @Inject
    SysResourceLoader resourceRepository;

    @Inject
    ApiService sessionStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        DaggerSplashComponent.builder()
                .appModule(new ActivityModule(this))
                .appComponent(getAppComponent())
                .build()
                .inject(this);
        resourceRepository.setShowProgress(false);
        // The callback runs once the load has finished, whether it succeeded or not.
        resourceRepository.refresh().getResource("1003", new SysResourceLoader.ResultCallback<Object>() {
            @Override
            public void onResult(Object resource) {
                startMain();
            }
        });
    }

    private void startMain() {
        startActivity(new Intent(this, MainActivityF.class));
        finish();
    }
}
