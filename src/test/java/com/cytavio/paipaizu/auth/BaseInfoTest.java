/*
 * Fills in the base info form reached from the auth items list and checks the commit both when it
 * succeeds and when it is refused. pick chooses an item by its text in the newest list dialog, so
 * the region levels are picked in order: province, then city, then district. detailAddress types
 * the address on the separate address page. Contacts come from BackendServer.setContacts and are
 * only read back on the form. The server rejects a contact whose phone is the user's own.
 */
package com.cytavio.paipaizu.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.cytavio.paipaizu.AppDriver;
import com.cytavio.paipaizu.backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/** Base info form: pull-down choices and regions from the server, addresses, contacts, commit and flag. */
@RunWith(RobolectricTestRunner.class)
public class BaseInfoTest {
    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    /**
     * Logs in, then opens the auth items list and its base info row.
     */
    private static AppDriver openBaseInfo(String phone) {
        AppDriver app = AuthSteps.launchLoggedIn(phone);
        app.click("home_left_btn");
        app.click("baseinfo_ll");
        assertEquals("基本信息", app.text("header_title_text_view"));
        return app;
    }

    /** Picks the item with that text in the list dialog on screen. */
    private static void pick(AppDriver app, String item) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // indexOf gives -1 for a missing text. The next assertion turns that into a failure that
        // lists the items the dialog offered.
        int index = Arrays.asList(shadowOf(dialog).getItems()).indexOf(item);
        assertTrue(item + " not in " + Arrays.toString(shadowOf(dialog).getItems()), index >= 0);
        shadowOf(dialog).clickOnItem(index);
        // Settling after the click lets the next dialog, such as the city list after a province,
        // open before the following pick.
        app.settle();
    }

    /** The detail address goes through the address page: typed there and confirmed. */
    private static void detailAddress(AppDriver app, String rowId, String address) {
        app.click(rowId);
        // The address is typed into the page's search field and confirmed with its OK button,
        // which brings the form back.
        app.type("fragment_address_select_search_edit", address);
        app.click("fragment_address_select_ok_btn");
    }

    @Test
    public void filledFormIsCommittedAndTheFlagMoves() {
        String phone = "13800030301";
        BackendServer.addUser(phone, AuthSteps.PASSWORD);
        // Contacts are three name and phone pairs. The last pair's phone, 13900000003, is what the
        // matter-phone row is expected to show further down.
        BackendServer.setContacts(phone, "李四", "13900000001", "王五", "13900000002", "赵六", "13900000003");
        AppDriver app = openBaseInfo(phone);
        // server defaults, then a pick from the server's list
        assertEquals("本科", app.text("info_education_text_view"));
        assertEquals("3期", app.text("info_periods_text_view"));
        app.click("info_marital_status_view");
        pick(app, "已婚");
        assertEquals("已婚", app.text("info_marital_status_text_view"));
        // the region picker walks the server's region tree
        app.click("auth_personal_live_address_view");
        pick(app, "广东省");
        pick(app, "深圳市");
        pick(app, "南山区");
        // The three picked levels are joined with single spaces in the address row.
        assertEquals("广东省 深圳市 南山区", app.text("auth_personal_live_address_text_view"));
        detailAddress(app, "auth_personal_live_detail_address_view", "科技园南区1栋101");
        assertEquals("科技园南区1栋101", app.text("auth_personal_live_detail_address_text_view"));
        app.type("auth_personal_work_name_text_view", "示例科技有限公司");
        app.type("auth_personal_work_area_code_text_view", "0755");
        app.type("auth_personal_work_phone_num_text_view", "86001234");
        app.click("auth_personal_work_address_view");
        pick(app, "北京市");
        // The same name is picked at both the province level and the city level.
        pick(app, "北京市");
        pick(app, "海淀区");
        detailAddress(app, "auth_personal_work_detail_address_view", "中关村大街1号");
        // contacts the server holds
        assertEquals("李四", app.text("auth_personal_family_name_text_view"));
        assertEquals("13900000003", app.text("auth_personal_matter_phone_text_view"));

        app.click("auth_personal_commit_button");
        assertEquals("基本信息提交成功", AppDriver.lastToast());
        // the flow goes on to the media step; back on the list the item is committed
        assertEquals("影像资料", app.text("header_title_text_view"));
        app.back();
        assertEquals("认证信息", app.text("header_title_text_view"));
        assertEquals("已提交", app.text("baseinfo_status"));

        // opened again, the form shows what the server saved
        app.click("baseinfo_ll");
        // Reopening the form loads the saved values from the server, including the work address
        // picked above.
        assertEquals("已婚", app.text("info_marital_status_text_view"));
        assertEquals("北京市 北京市 海淀区", app.text("auth_personal_work_address_text_view"));
        assertEquals("中关村大街1号", app.text("auth_personal_work_detail_address_text_view"));
        assertEquals("示例科技有限公司", app.text("auth_personal_work_name_text_view"));
    }

    @Test
    public void incompleteFormIsRefusedAndTheServerRefusesBadContacts() {
        String phone = "13800030302";
        // the customer's own phone as the colleague
        BackendServer.addUser(phone, AuthSteps.PASSWORD);
        BackendServer.setContacts(phone, "李四", "13900000011", "王五", "13900000012", "赵六", phone);
        AppDriver app = openBaseInfo(phone);
        assertTrue(app.view("auth_personal_has_contacts_view").isShown());
        // The form is committed before any address or work name is filled, and is refused with the
        // fill-in-first message.
        app.click("auth_personal_commit_button");
        assertEquals("请完善基本信息后再提交", AppDriver.lastToast());

        app.click("auth_personal_live_address_view");
        pick(app, "上海市");
        pick(app, "上海市");
        pick(app, "浦东新区");
        detailAddress(app, "auth_personal_live_detail_address_view", "世纪大道100号");
        app.type("auth_personal_work_name_text_view", "示例贸易有限公司");
        app.click("auth_personal_work_address_view");
        pick(app, "上海市");
        pick(app, "上海市");
        pick(app, "黄浦区");
        detailAddress(app, "auth_personal_work_detail_address_view", "南京东路1号");
        app.click("auth_personal_commit_button");
        // Once the other fields are filled, the commit reaches the server, which refuses the
        // contact. The page stays on base info, and the flag stays unsubmitted.
        assertEquals("联系人不能为本人", AppDriver.lastToast());
        assertEquals("基本信息", app.text("header_title_text_view"));
        app.back();
        assertEquals("未提交", app.text("baseinfo_status"));
    }
}
