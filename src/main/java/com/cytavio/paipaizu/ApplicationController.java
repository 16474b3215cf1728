/*
 * Sets up process-wide state when the app starts. In onCreate it builds the app-level Dagger
 * component, injects this object's ApiService field and publishes both to ComponentHolder's static
 * fields, where other code can reach them. It then initializes the session layer with the base URL
 * and channel code, the Rx Retrofit layer, the image loader and the analytics, logging and
 * web-view SDKs. attachBaseContext installs MultiDex before onCreate runs. getAppContext and
 * getInstance read a static field set in onCreate, so they return null if called before that.
 */
package com.cytavio.paipaizu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import timber.log.Timber;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tencent.smtt.sdk.QbSdk;
import com.wbtech.ums.UmsAgent;
import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.common.utils.CommonUtils;
import com.cytavio.paipaizu.di.ComponentHolder;
import com.cytavio.paipaizu.di2.AppComponent;
import com.cytavio.paipaizu.di2.DaggerAppComponent2;
import com.cytavio.paipaizu.di3.ContextModule;
import com.zealfi.common.retrofit_rx.RxRetrofitApp;
import com.zealfi.common.retrofit_rx.utils.AppSession;

import javax.inject.Inject;

@SuppressLint("Registered")
public class ApplicationController extends MultiDexApplication {
    /**
     * Holds this Application object; getInstance casts it back to ApplicationController, which
     * only works because onCreate assigns nothing else to it.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    AppComponent appComponent;

    /**
     * Filled by appComponent.inject in onCreate through ApplicationControllerMembersInjector; it
     * is null until then.
     */
    @Inject
    ApiService dependencies;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }

    };



    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because the AppSession and channel-code calls below read it through
        // getAppContext and appContext.
        appContext = this;

        appComponent = DaggerAppComponent2.builder()
                .module(new ContextModule(this))
                .build();
        // Must run before setDependencies below; otherwise ComponentHolder would store a null
        // ApiService.
        appComponent.inject(this);

        ComponentHolder.setAppComponent(appComponent);
        ComponentHolder.setDependencies(dependencies);

        AppSession.init(ApplicationController.getAppContext(), BuildConfig.BASE_URL, CommonUtils.getChannelCode(appContext));
        RxRetrofitApp.init(this, false);
        initImageLoader();
        initSdks();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Runs in attachBaseContext so that classes from secondary dex files can load before
        // onCreate and its SDK calls execute.
        MultiDex.install(this);
    }

    private void initSdks() {
        UmsAgent.init(this);
        UmsAgent.onEvent(this, "appStart");

        resetConfiguration();

        Timber.plant(new LogTree());

        QbSdk.PreInitCallback openCallback = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5内核初始化完成的回调
                Log.d("app", " onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), openCallback);
    }

    /**
     * Replaces the current resource configuration with setToDefaults values, so user settings such
     * as font scale fall back to their defaults (font scale 1.0) when resources are read.
     */
    private void resetConfiguration() {
        Resources res = getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    /**
     * Every Timber message goes to Logger.log. A throwable is passed on only at ERROR (logError)
     * or WARN (logWarning). For example, Timber.e(ex, "x") reaches both log and logError, while
     * Timber.d(ex, "x") or Timber.i(ex, "x") reaches only log.
     */
    private static class LogTree extends Timber.Tree {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            Logger.log(priority, tag, message);

            if (priority == Log.VERBOSE || priority == Log.DEBUG
                    || t == null) {
                return;
            }

            if (priority == Log.ERROR) {
                Logger.logError(t);
            } else if (priority == Log.WARN) {
                Logger.logWarning(t);
            }
        }
    }


    /**
     * Images with an empty URI show the default banner and are cached in memory and on disk. The
     * loader keeps one size per image in memory, names disk files by an MD5 of the URI, and uses
     * LIFO order, so the most recently requested image loads first.
     */
    private void initImageLoader() {
        DisplayImageOptions.Builder cacheInMemory = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.home_banner_default_img).cacheInMemory(true);
        DisplayImageOptions options = cacheInMemory.cacheOnDisk(true).build();
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(getApplicationContext());

        ImageLoaderConfiguration configuration = builder.defaultDisplayImageOptions(options)
                .threadPriority(3).denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).build();
        // Initializes the ImageLoader singleton, which must be done before any display call uses
        // it.
        ImageLoader.getInstance().init(configuration);
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Valid only after onCreate; before that it returns null.
     */
    public static ApplicationController getInstance() {
        return (ApplicationController) appContext;
    }


    public AppComponent getAppComponent() {
        return this.appComponent;
    }

}
