/*
 * Tests the address select page opened from the live and work address rows of the base info form,
 * with searches answered by the map service whose base URL sits in
 * BaseInfoPresenter.AMAP_BASE_URL. baseInfo seeds and logs in a user, then opens the auth list and
 * the base info form; suggestions counts the list rows. Typing runs a search, and tapping a row
 * copies it into the search field. OK returns the field's text to whichever address row opened the
 * page, while the other row stays empty.
 */
package com.cytavio.paipaizu.bank;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.cytavio.paipaizu.AppDriver;
import com.cytavio.paipaizu.business.baseInfo.BaseInfoPresenter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

/** Address search and confirm (AddressSelectFragment) against the map search stand-in, from the base info form. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    private static AppDriver baseInfo(String phone) {
        AppDriver app = BankSteps.loggedIn(phone);
        BankSteps.authItems(app);
        return app.click("baseinfo_ll");
    }

    private static int suggestions(AppDriver app) {
        ListView list = (ListView) app.view("fragment_address_select_listView");
        // Before any search the list has no adapter, which counts as zero rows rather than
        // failing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    @Test
    public void aSearchedAddressIsConfirmedIntoTheLiveAddress() {
        AppDriver app = baseInfo("13800040301");
        app.click("auth_personal_live_detail_address_view");
        assertEquals("确认地址", app.text("header_title_text_view"));
        app.type("fragment_address_select_search_edit", "中关村");
        assertEquals(2, suggestions(app));
        // Tapping a suggestion by its text fills the search field with it; the OK click then
        // carries that text back.
        app.tap("中关村软件园");
        assertEquals("中关村软件园", app.text("fragment_address_select_search_edit"));
        app.click("fragment_address_select_ok_btn");

        assertEquals("基本信息", app.text("header_title_text_view"));
        assertEquals("中关村软件园", app.text("auth_personal_live_detail_address_text_view"));
        assertEquals("", app.text("auth_personal_work_detail_address_text_view"));
    }

    @Test
    public void searchKeepsToTheCityAndTheTypedTextIsConfirmedForTheWorkAddress() {
        AppDriver app = baseInfo("13800040302");
        app.click("auth_personal_work_detail_address_view");
        app.type("fragment_address_select_search_edit", "陆家嘴");
        // 陆家嘴 lists nothing while 国贸 lists one row, which is the city limit the method name refers
        // to.
        assertEquals(0, suggestions(app));
        app.type("fragment_address_select_search_edit", "国贸");
        assertEquals(1, suggestions(app));
        // The clear button empties the field and also drops the earlier row.
        app.click("fragment_address_select_search_clear_btn");
        assertEquals("", app.text("fragment_address_select_search_edit"));
        assertEquals(0, suggestions(app));

        // Text with no match can still be confirmed, and the work row takes it verbatim.
        app.type("fragment_address_select_search_edit", "望京西园三区5号楼");
        assertEquals(0, suggestions(app));
        app.click("fragment_address_select_ok_btn");
        assertEquals("望京西园三区5号楼", app.text("auth_personal_work_detail_address_text_view"));
        assertEquals("", app.text("auth_personal_live_detail_address_text_view"));
    }

    @Test
    public void aSearchThatCannotReachTheMapServiceListsNothing() throws Exception {
        AppDriver app = baseInfo("13800040303");
        app.click("auth_personal_live_detail_address_view");
        app.type("fragment_address_select_search_edit", "中关村");
        assertEquals(2, suggestions(app));
        String mapService = BaseInfoPresenter.AMAP_BASE_URL;
        // Binding port 0 takes a free port, and closing the socket at once leaves nothing
        // listening there, so requests to it are refused quickly instead of waiting.
        try (ServerSocket closed = new ServerSocket(0)) {
            BaseInfoPresenter.AMAP_BASE_URL = "http://127.0.0.1:" + closed.getLocalPort();
        }
        // on a device an exception nothing catches ends the app
        List<Throwable> uncaught = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Exceptions escaping on this thread are collected instead of ending the run, so the
        // assertion below can show any crash the failed search causes.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            app.type("fragment_address_select_search_edit", "中关村软件园");
            assertEquals(0, suggestions(app));
            assertEquals("确认地址", app.text("header_title_text_view"));
            assertEquals(new ArrayList<Throwable>(), uncaught);
        } finally {
            // The static URL and the handler are restored in finally, so later tests in the same
            // JVM see the working service even when an assertion fails.
            BaseInfoPresenter.AMAP_BASE_URL = mapService;
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
    }
}
