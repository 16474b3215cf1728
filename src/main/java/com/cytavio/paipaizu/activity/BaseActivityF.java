/*
 * Base activity that registers three EventBus listeners in onCreate and unregisters the same
 * instances in onDestroy. Each listener forwards its event to an empty hook that subclasses can
 * override. The page name is sent to UmsAgent as page start in onResume and as page end in
 * onPause, so subclasses should call setPageName before the activity resumes, as AdActivity does
 * in onCreate. The class also offers a transparent-status-bar helper and access to the app
 * component. pop and popTo retry on a posted Handler runnable when the first attempt throws.
 */
package com.cytavio.paipaizu.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lanlevan.common.event.ColorBarEvent;
import com.lanlevan.common.event.EventBus;
import com.lanlevan.common.event.EventListener;
import com.baidu.mobstat.StatService;
import com.wbtech.ums.UmsAgent;
import com.cytavio.paipaizu.ApplicationController;
import com.cytavio.paipaizu.common.utils.CommonUtils;
import com.cytavio.paipaizu.di2.AppComponent;
import com.zealfi.common.BaseActivity;

public class BaseActivityF extends BaseActivity {

    /**
     * Stays null until setPageName is called; a null name is passed as-is to the page start and
     * page end calls.
     */
    private String pageName = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The statistics channel is set from the app's channel code every time an activity is
        // created.
        StatService.setAppChannel(this, CommonUtils.getChannelCode(this), true);

        // The event names must match the strings used in onDestroy, and the same listener fields
        // are passed to both, so unregister removes exactly what was registered here.
        EventBus.getInstance().register("show footer", showFooterListener);
        EventBus.getInstance().register("hide footer", hideFooterListener);

        EventBus.getInstance().register("event point", eventPointListener);
    }

    /**
     * Field initializers run when the object is constructed, before onCreate, so these listeners
     * are non-null by the time they are registered.
     */
    private EventListener showFooterListener = new EventListener() {
        @Override
        public void onEvent(ColorBarEvent event) {
            onShowFooter(event);
        }
    };
    private EventListener hideFooterListener = new EventListener() {
        @Override
        public void onEvent(ColorBarEvent event) {
            onHideFooter(event);
        }
    };
    private EventListener eventPointListener = new EventListener() {
        @Override
        public void onEvent(ColorBarEvent event) {
            onEventPoint(event);
        }
    };

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        EventBus.getInstance().unregister("show footer", showFooterListener);
        EventBus.getInstance().unregister("hide footer", hideFooterListener);
        EventBus.getInstance().unregister("event point", eventPointListener);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start here pairs with page end in onPause and uses the same field, so changing
        // pageName while the page is resumed would report two different names.
        UmsAgent.onPageStart(this, this.pageName);
    }

    @Override
    protected void onPause() {
        super.onPause();

        UmsAgent.onPageEnd(this, this.pageName);
    }

    protected void applyTransparentStatusBar() {
        // Changes are made only on API 21 and above; on API 19 and 20 the outer check passes but
        // the window is left unchanged.
        if (Build.VERSION.SDK_INT >= 19) {
            //透明状态栏
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // A status bar color takes effect only when the window draws system bar
                // backgrounds and the translucent-status flag is cleared, so both flags are set
                // before the transparent color is applied.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(Color.TRANSPARENT);
                // These flags let the layout extend under the status bar while keeping content
                // insets stable.
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                window.getDecorView().setSystemUiVisibility(option);
            }
        }
    }

    /**
     * No-op hooks called by the EventBus listeners above; subclasses override the ones they need.
     */
    protected void onEventPoint(ColorBarEvent event) {
    }

    protected void onShowFooter(ColorBarEvent event) {
    }

    protected void onHideFooter(ColorBarEvent event) {
    }

    public AppComponent getAppComponent() {
        // Casts the Application, so it assumes the app's Application class is
        // ApplicationController; any other class throws ClassCastException.
        return ((ApplicationController) getApplication()).getAppComponent();
    }

    @Override
    public void pop() {
        try {
            super.pop();
        } catch (Exception e) {
            e.printStackTrace();
            // new Handler() binds to the current thread's Looper, so the retry runs on a later
            // pass of that thread's message loop; an exception thrown by the retry is not caught.
            final Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    BaseActivityF.super.pop();
                }
            });
        }
    }

    @Override
    public void popTo(final Class<?> clazz, final boolean flag) {
        // If the first popTo throws, it is retried once on a posted runnable; if the retry also
        // throws, the code falls back to pop(), which has its own single retry.
        try {
            super.popTo(clazz, flag);
        } catch (Exception e) {
            e.printStackTrace();
            final Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        BaseActivityF.super.popTo(clazz, flag);
                    } catch (Exception e) {
                        e.printStackTrace();
                        pop();
                    }
                }
            });
        }
    }
}
