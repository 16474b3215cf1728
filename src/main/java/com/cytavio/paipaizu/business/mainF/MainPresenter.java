/*
 * Holds the main screen's version check. The constructor stores the scheduler provider, the
 * activity and the ApiService and starts an empty CompositeDisposable. The six request fields are
 * set only afterwards, by field injection, so checkVersion needs a presenter that has already been
 * injected.
 */
package com.cytavio.paipaizu.business.mainF;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.http.model.AppVersion;
import com.cytavio.paipaizu.http.request.misc.RegionTreeRequest;
import com.cytavio.paipaizu.http.request.user.UserInfoRequest;
import com.cytavio.paipaizu.http.subscriber.HttpSubscriber;
import com.lanlevan.checkVersion.VersionUpdater;
import com.zealfi.common.retrofit_rx.schedulers.BaseSchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * Presenter of the main screen. On start it asks for the latest version and lets the updater
 * force an update when the installed one is below the lowest allowed (the compulsory check).
 */
public class MainPresenter {

    @NonNull
    private final BaseSchedulerProvider schedulerProvider;
    @NonNull
    private CompositeDisposable disposables;
    @Nonnull
    private Activity activity;
    @Nonnull
    private ApiService apiService;

    @Inject
    DeviceInfoPresenter deviceInfoPresenter;
    @Inject
    MainConfigRequest mainConfigRequest;
    @Inject
    RegionTreeRequest regionTreeRequest;
    @Inject
    MainEventRequest mainEventRequest;
    @Inject
    UserInfoRequest userInfoRequest;
    @Inject
    MainDataRequest mainDataRequest;

    @Inject
    public MainPresenter(@NonNull BaseSchedulerProvider schedulerProvider, @Nonnull Activity activity, @NonNull ApiService apiService) {
        this.schedulerProvider = schedulerProvider;
        this.disposables = new CompositeDisposable();
        this.activity = activity;
        this.apiService = apiService;
    }

    public void checkVersion() {
        // With progress turned off here and silent set to true in request, this call shows neither
        // a progress indicator nor an error toast.
        mainEventRequest.setShowProgress(false);
        mainEventRequest.request(true, new HttpSubscriber<AppVersion>() {
            @Override
            public void onData(AppVersion version) {
                // Only onData is overridden, so a failed request gets HttpSubscriber's default
                // handling and never reaches VersionUpdater.
                VersionUpdater.checkUpdate(version, true, activity);
            }
        }).execute();
    }
}
