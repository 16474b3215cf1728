/*
 * Checks the auth items list reached from the home page's left button. It covers how four server
 * flags are shown, which rows open which steps, and the loan submit. openAuthItems seeds a user,
 * writes the given flag values into BackendServer and logs in through AuthSteps, so each test
 * starts from a known server state. The submit first asks for location. Tests that need it to go
 * through grant LOCATION up front, and one test answers the request by hand.
 */
package com.cytavio.paipaizu.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;

import com.cytavio.paipaizu.AppDriver;
import com.cytavio.paipaizu.activity.MainActivityF;
import com.cytavio.paipaizu.backend.BackendServer;
import com.cytavio.paipaizu.business.AuthItemsFragment;
import com.lanlevan.tools.location.BaiduLocationHelper;
import com.lanlevan.tools.location.LocationInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Auth items list: each item's state from the loan info flags, rows open their steps, the loan submit. */
@RunWith(RobolectricTestRunner.class)
public class AuthItemsTest {
    /**
     * openAuthItems pairs the n-th value it receives with the n-th name here.
     */
    private static final String[] FLAGS = {"custIdCardFlag", "custDetailFlag", "custVideoFlag", "custBankCardFlag"};
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    private static AppDriver openAuthItems(String phone, Integer... flags) {
        BackendServer.addUser(phone, AuthSteps.PASSWORD);
        // Only as many flags as are passed get set. openAuthItems(phone, 2, 3, 4, 2) writes
        // custIdCardFlag 2, custDetailFlag 3, custVideoFlag 4 and custBankCardFlag 2. A fifth
        // value would throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < flags.length; i++) {
            BackendServer.setAuthFlag(phone, FLAGS[i], flags[i]);
        }
        AppDriver app = AuthSteps.launchLoggedIn(phone);
        app.click("home_left_btn");
        assertEquals("认证信息", app.text("header_title_text_view"));
        return app;
    }

    @Test
    public void allItemsCommittedSubmitsTheLoanAndGoesBackHome() {
        // Location is granted before the submit so the submit does not stop at the permission
        // request.
        shadowOf(AppDriver.app()).grantPermissions(LOCATION);
        AppDriver app = openAuthItems("13800030201", 2, 3, 4, 2);
        // Flag values 2, 3 and 4 all show as committed.
        for (String row : new String[]{"identify_status", "baseinfo_status", "media_status", "bank_bind_status"}) {
            assertEquals("已提交", app.text(row));
        }
        assertTrue(app.view("auth_apply_button").isEnabled());
        app.click("auth_apply_button");
        assertTrue(app.view("home_business_view").isShown());
        assertEquals("已提交申请", app.text("home_center_btn"));

        // under review (status 1): the submit is off
        app.click("home_left_btn");
        assertFalse(app.view("auth_apply_button").isEnabled());
        assertEquals("您的申请已提交，请耐心等待审核。", app.text("authResultTextView"));
    }

    @Test
    public void eachFlagShowsItsStateAndAnUnfinishedListCannotBeSubmitted() {
        // Flags 0, 1 and 2 show as not passed, not submitted and committed. The bank flag 5 is
        // used for the routing check further down.
        AppDriver app = openAuthItems("13800030202", 0, 1, 2, 5);
        assertEquals("未通过", app.text("identify_status"));
        assertEquals("未提交", app.text("baseinfo_status"));
        assertEquals("已提交", app.text("media_status"));
        // No icon is shown for the unsubmitted base info row, and the committed media row can no
        // longer be opened.
        assertTrue(app.find("baseinfo_ic") == null);
        assertFalse(app.view("media_ll").isEnabled());
        assertFalse(app.view("auth_apply_button").isEnabled());
        app.click("auth_apply_button");
        assertEquals("认证信息", app.text("header_title_text_view"));

        // rows open their steps; a bank flag other than 1 opens my bank card, 1 the bind screen
        app.click("baseinfo_ll");
        assertEquals("基本信息", app.text("header_title_text_view"));
        app.back();
        app.click("identify_ll");
        assertEquals("实名认证", app.text("header_title_text_view"));
        app.back();
        app.click("bank_bind_ll");
        assertEquals("我的银行卡", app.text("header_title_text_view"));
    }

    @Test
    public void theServerRefusesASubmitUntilAllFourAreCommitted() {
        shadowOf(AppDriver.app()).grantPermissions(LOCATION);
        // All four flags are 2, so the page enables submit from the state it loaded.
        AppDriver app = openAuthItems("13800030203", 2, 2, 2, 2);
        assertTrue(app.view("auth_apply_button").isEnabled());
        // the bank card is taken back on the server while the page still shows it committed
        BackendServer.setAuthFlag("13800030203", "custBankCardFlag", 1);
        app.click("auth_apply_button");
        // The server names the missing item, here the bank card, and the page stays on the list.
        assertEquals("请先完成：银行卡", AppDriver.lastToast());
        assertEquals("认证信息", app.text("header_title_text_view"));
    }

    /** The submit asks for location; once allowed, a fix without a latitude sends the user to the location settings. */
    @Test
    public void aSubmitWithoutAUsableLocationFixSendsNothing() {
        AppDriver app = openAuthItems("13800030205", 2, 2, 2, 2);
        app.click("auth_apply_button");
        ShadowActivity.PermissionsRequest asked = shadowOf(app.activity).getLastRequestedPermission();
        // Masking with 0xffff keeps the low 16 bits of the request code, so only the page's own
        // code is compared with 2. For example, 0x10002 & 0xffff is 2.
        assertEquals(2, asked.requestCode & 0xffff);
        // The latitude is Double.MIN_VALUE, the smallest positive double, and the longitude is an
        // ordinary value. The test expects this fix to lead to the location settings rather than a
        // submit.
        BaiduLocationHelper.getInstance().setLastLocation(new LocationInfo(Double.MIN_VALUE, 116.4, "北京市", "北京市", "东城区", "", ""));
        shadowOf(AppDriver.app()).grantPermissions(LOCATION);
        // the system's answer, handed to the page that asked (as in MediaRulesTest)
        ((MainActivityF) app.activity).findFragment(AuthItemsFragment.class).onRequestPermissionsResult(
                asked.requestCode & 0xffff, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        app.settle();
        app.asked(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        assertEquals("认证信息", app.text("header_title_text_view"));
        // Nothing was sent, so the page stays on the list with submit still on.
        assertTrue(app.view("auth_apply_button").isEnabled());
    }

    @Test
    public void comingBackToTheListReloadsTheLoanInfoFromTheServer() {
        AppDriver app = openAuthItems("13800030204", 2, 1, 1, 1);
        assertEquals("未提交", app.text("media_status"));
        app.click("identify_ll");
        // meanwhile the server records the media item (e.g. committed from another device)
        BackendServer.setAuthFlag("13800030204", "custVideoFlag", 2);
        app.back();
        assertEquals("认证信息", app.text("header_title_text_view"));
        assertEquals("已提交", app.text("media_status"));
        // As in the flag test, the media row turns disabled once it is committed.
        assertFalse(app.view("media_ll").isEnabled());
    }
}
