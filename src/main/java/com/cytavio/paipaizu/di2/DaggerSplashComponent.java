/*
 * Implements SplashComponent with a graph of providers taken from ActivityModule. Nine providers
 * (ApiService, device id, channel id, version name, version code, latitude, longitude, user token,
 * push id) feed the SysResourcesRequest members injector. That injector, plus an Activity
 * provider, yields the SysResourcesRequest provider. That provider and ApiService yield the
 * SysResourceLoader. Finally the loader and ApiService providers are injected into SplashActivity.
 * No provider here is wrapped in DoubleCheck, so each get goes back to its factory. The Builder
 * needs both an ActivityModule and an AppComponent.
 */
package com.cytavio.paipaizu.di2;

import android.app.Activity;

import com.cytavio.paipaizu.activity.SplashActivity;
import com.cytavio.paipaizu.activity.SplashActivityMembersInjector;
import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.SysResourceLoader;
import com.cytavio.paipaizu.base.SysResourceLoaderFactory;
import com.cytavio.paipaizu.base.SysResourceLoaderMembersInjector;
import com.cytavio.paipaizu.di3.ActivityFactory;
import com.cytavio.paipaizu.di3.ActivityModule;
import com.cytavio.paipaizu.di3.BaseServiceFactory;
import com.cytavio.paipaizu.di3.ChannelIdFactory;
import com.cytavio.paipaizu.di3.DeviceIdFactory;
import com.cytavio.paipaizu.di3.LatitudeFactory;
import com.cytavio.paipaizu.di3.LongitudeFactory;
import com.cytavio.paipaizu.di3.MsgPushIdFactory;
import com.cytavio.paipaizu.di3.UserTokenFactory;
import com.cytavio.paipaizu.di3.VersionCodeFactory;
import com.cytavio.paipaizu.di3.VersionNameFactory;
import com.cytavio.paipaizu.http.request.misc.SysResourcesRequest;
import com.cytavio.paipaizu.http.request.misc.SysResourcesRequestFactory;
import com.cytavio.paipaizu.http.request.misc.SysResourcesRequestMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaggerSplashComponent implements SplashComponent {
    private Provider<ApiService> dependenciesProvider;
    private Provider<String> deviceIdProvider;
    private Provider<String> channelIdProvider;
    private Provider<String> versionNameProvider;
    private Provider<String> versionCodeProvider;
    private Provider<String> latitudeProvider;
    private Provider<String> longitudeProvider;
    private Provider<String> userTokenProvider;
    private Provider<String> msgPushIdProvider;
    private MembersInjector<SysResourcesRequest> sysResourcesRequestMembersInjector;
    private Provider<Activity> activityProvider;
    private Provider<SysResourcesRequest> sysResourcesRequestProvider;
    private MembersInjector<SysResourceLoader> sysResourceLoaderMembersInjector;
    private Provider<SysResourceLoader> sysResourceLoaderProvider;
    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    private DaggerSplashComponent(Builder builder) {
        assert builder != null;

        this.initialize(builder);
    }


    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignments are ordered so that each provider exists before it is passed to a later create
     * call; moving a line after its first use would hand that create call a null reference.
     */
    private void initialize(final Builder builder) {

        // The ApiService here comes from ActivityModule through BaseServiceFactory, not from the
        // AppComponent's provider.
        this.dependenciesProvider = BaseServiceFactory.create(builder.appModule);


        this.deviceIdProvider = DeviceIdFactory.create(builder.appModule);


        this.channelIdProvider = ChannelIdFactory.create(builder.appModule);


        this.versionNameProvider = VersionNameFactory.create(builder.appModule);


        this.versionCodeProvider = VersionCodeFactory.create(builder.appModule);


        this.latitudeProvider = LatitudeFactory.create(builder.appModule);


        this.longitudeProvider = LongitudeFactory.create(builder.appModule);


        this.userTokenProvider = UserTokenFactory.create(builder.appModule);


        this.msgPushIdProvider = MsgPushIdFactory.create(builder.appModule);


        // Arguments must follow the parameter order of SysResourcesRequestMembersInjector.create.
        // Eight of them are Provider<String>, so swapping, for example, latitude and longitude
        // still compiles but injects the wrong values.
        this.sysResourcesRequestMembersInjector =
                SysResourcesRequestMembersInjector.create(
                        dependenciesProvider,
                        deviceIdProvider,
                        channelIdProvider,
                        versionNameProvider,
                        versionCodeProvider,
                        latitudeProvider,
                        longitudeProvider,
                        userTokenProvider,
                        msgPushIdProvider);


        this.activityProvider = ActivityFactory.create(builder.appModule);


        // Combines the request injector with the Activity provider; the resulting request provider
        // is what the loader injector below receives.
        this.sysResourcesRequestProvider =
                SysResourcesRequestFactory.create(
                        sysResourcesRequestMembersInjector, activityProvider);


        this.sysResourceLoaderMembersInjector =
                SysResourceLoaderMembersInjector.create(dependenciesProvider, sysResourcesRequestProvider);


        this.sysResourceLoaderProvider =
                SysResourceLoaderFactory.create(sysResourceLoaderMembersInjector);


        // SplashActivity receives the SysResourceLoader provider and the ApiService provider, both
        // built above.
        this.splashActivityMembersInjector =
                SplashActivityMembersInjector.create(sysResourceLoaderProvider, dependenciesProvider);
    }


    /**
     * Objects are built afresh from the uncached providers on each call.
     */
    @Override
    public void inject(SplashActivity splashActivity) {
        splashActivityMembersInjector.injectMembers(splashActivity);
    }

    public static final class Builder {
        private ActivityModule appModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * ActivityModule is checked first, then AppComponent. A missing one throws
         * IllegalStateException naming its type.
         */
        public SplashComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSplashComponent(this);
        }

        /**
         * checkNotNull rejects null as soon as the module is supplied.
         */
        public Builder appModule(ActivityModule appModule) {
            this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Like appModule, null is rejected immediately. The component has to be supplied for build
         * to succeed.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
