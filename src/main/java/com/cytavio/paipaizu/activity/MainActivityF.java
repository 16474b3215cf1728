package com.cytavio.paipaizu.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.base.DataCache;
import com.cytavio.paipaizu.business.login.LoginRegistMainFragment;
import com.cytavio.paipaizu.business.login.NamedValue;
import com.cytavio.paipaizu.business.mainF.MainFragment;
import com.cytavio.paipaizu.business.webF.BaseWebFragmentF;
import com.cytavio.paipaizu.di.ComponentHolder;
import com.cytavio.paipaizu.di2.DaggerAppComponent;
import com.cytavio.paipaizu.di3.ActivityModule;
import com.cytavio.paipaizu.event.WebPageArgs;
import com.lanlevan.checkVersion.VersionUpdater;
import com.zealfi.common.tools.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts every fragment screen. It builds the fragment graph before loading MainFragment, and
 * answers the session timeout and the server-driven web pages.
 */
public class MainActivityF extends BaseActivityF {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_f);
        // Every fragment injects itself from this graph, so it is set before the first fragment.
        ComponentHolder.setFragmentComponent(DaggerAppComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(getAppComponent())
                .build());
        VersionUpdater.init(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (findFragment(MainFragment.class) == null) {
            loadRootFragment(R.id.fl_container, MainFragment.newInstance(), false, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        VersionUpdater.release(this);
    }

    /**
     * Session timeout from SessionTimer: shows its message and opens the login page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSessionTimeout(NamedValue timeout) {
        ToastUtils.toastShort(this, timeout.name);
        MainFragment mainFragment = findFragment(MainFragment.class);
        if (mainFragment != null) {
            mainFragment.startFragment(LoginRegistMainFragment.class);
        }
    }

    /**
     * A web page the server asked for (HttpSubscriber): opens it with the keys the web page reads.
     * A stored page was saved as showWebPage.html in the cache root; its query goes with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebPageArgs(WebPageArgs args) {
        Bundle bundle = new Bundle(args.bundle);
        String webUrl = bundle.getString("webUrl");
        if (!TextUtils.isEmpty(webUrl)) {
            bundle.putString("url key", webUrl);
        } else {
            String htmlParam = bundle.getString("htmlParam");
            bundle.putString("url key", "file://" + DataCache.getCacheRoot() + "showWebPage.html"
                    + (TextUtils.isEmpty(htmlParam) ? "" : "?" + htmlParam));
        }
        BaseWebFragmentF fragment = new BaseWebFragmentF();
        fragment.setArguments(bundle);
        start(fragment);
    }
}
