/*
 * Dagger module built around one Activity. It provides that activity, the API service, a scheduler
 * provider, and named String values: device id, channel id, version name and code, the last
 * latitude and longitude, the user token and the push id. The module stores only the activity;
 * every other method queries its source each time it is called. The matching factories reject null
 * results, so a provider returning null throws at injection. Several methods convert a missing
 * value to "" so that the null check is not triggered.
 */
package com.cytavio.paipaizu.di3;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.lanlevan.tools.DeviceCollector;
import com.lanlevan.tools.location.BaiduLocationHelper;
import com.cytavio.paipaizu.ApplicationController;
import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.DataCache;
import com.cytavio.paipaizu.common.utils.CommonUtils;
import com.cytavio.paipaizu.di.ComponentHolder;
import com.cytavio.paipaizu.http.model.User;
import com.zealfi.common.retrofit_rx.Injection;
import com.zealfi.common.retrofit_rx.schedulers.BaseSchedulerProvider;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        super();
        this.activity = activity;
    }

    @Provides
    public Activity provideActivity() {
        // Returns the activity given to the constructor; a null activity makes ActivityFactory
        // throw.
        return activity;
    }

    @Provides
    public ApiService provideBaseService() {
        // The service comes from ComponentHolder.getDependencies(), the same object that
        // provideUserToken queries for the User.
        return ComponentHolder.getDependencies();
    }

    @Provides
    public BaseSchedulerProvider provideSchedulerProvider() {
        return Injection.provideSchedulerProvider();
    }

    @Provides
    @Named("deviceId")
    public String provideDeviceId() {
        return DeviceCollector.getDeviceId(activity);
    }

    @Provides
    @Named("channelId")
    public String provideChannelId() {
        return CommonUtils.getChannelCode(activity);
    }

    @Provides
    @Named("versionName")
    public String provideVersionName() {
        PackageInfo packageInfo = DeviceCollector.getPackageInfo(ApplicationController.getAppContext());
        // Missing package info gives "" instead of null.
        return packageInfo == null ? "" : packageInfo.versionName;
    }

    @Provides
    @Named("versionCode")
    public String provideVersionCode() {
        PackageInfo packageInfo = DeviceCollector.getPackageInfo(ApplicationController.getAppContext());
        // The int version code is turned into text, so 12 becomes "12"; missing package info gives
        // "".
        return packageInfo == null ? "" : String.valueOf(packageInfo.versionCode);
    }

    @Provides
    @Named("latitude")
    public String provideLatitude() {
        // The latitude and longitude are the helper's last stored values, returned unchanged; a
        // null value makes the matching factory throw.
        return BaiduLocationHelper.getInstance().getLastLatitude();
    }

    @Provides
    @Named("longitude")
    public String provideLongitude() {
        return BaiduLocationHelper.getInstance().getLastLongitude();
    }

    @Provides
    @Named("userToken")
    public String provideUserToken() {
        User user = ComponentHolder.getDependencies().get(User.class);
        // With no stored User, the token is "", not null.
        return user == null ? "" : user.getX_UserToken();
    }

    @Provides
    @Named("msgPushId")
    public String provideMsgPushId() {
        String val = DataCache.getInstance().readCache("push client id");
        // A null or empty cached push id is returned as "", so the value passed to the factory is
        // never null.
        if (TextUtils.isEmpty(val)) {
            return "";
        } else {
            return val;
        }
    }
}
