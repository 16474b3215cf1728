/*
 * Launches the app through AppDriver against the backend started once for the class, then checks
 * the Application class, the main activity, its MainFragment and the visible home business view.
 * It then taps the bottom tabs by their labels, checking each page's texts and, through find
 * returning null, that the previous page's views are gone.
 */
package com.cytavio.paipaizu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cytavio.paipaizu.activity.MainActivityF;
import com.cytavio.paipaizu.business.mainF.MainFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts as its users start it: Application, launcher, main screen with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Static and run once, so every test in the class shares one backend.
     */
    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    @Test
    public void launcherReachesMainScreenAndEachTabShowsItsPage() {
        AppDriver app = new AppDriver().launch();
        assertTrue(AppDriver.app() instanceof ApplicationController);
        assertTrue(app.activity instanceof MainActivityF);
        assertNotNull(((MainActivityF) app.activity).findFragment(MainFragment.class));
        assertTrue(app.view("home_business_view").isShown());

        app.tap("消息");
        assertEquals("消息中心", app.text("header_title_text_view"));
        assertEquals("平台公告", app.text("user_massage_sys_item_title_text_view"));
        // find, unlike view, is used where absence is expected: null means no home business view
        // is found.
        assertTrue(app.find("home_business_view") == null);

        app.tap("我的");
        assertEquals("登录/注册", app.text("mine_login_view"));

        app.tap("首页");
        assertTrue(app.view("home_business_view").isShown());
        assertTrue(app.find("mine_login_view") == null);
    }
}
