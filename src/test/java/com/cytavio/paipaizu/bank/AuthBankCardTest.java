/*
 * Tests the bank card binding step reached from the auth items list, for users seeded with a
 * committed real name. The page takes a card number and names its bank. It asks the backend for an
 * SMS code, shown in a dialog the test reads, and enables commit once a code is typed. Whether
 * commit also submits the loan depends on the other auth flags: with detail and video already
 * marked 2 it does and opens a result page, otherwise it returns to the list. Card checks run
 * before any code request, which BackendServer.lastCode confirms by staying null.
 */
package com.cytavio.paipaizu.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.cytavio.paipaizu.AppDriver;
import com.cytavio.paipaizu.backend.BackendServer;
import com.cytavio.paipaizu.base.DataCache;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Binding a bank card as the last auth step (AuthBankCardFragmentF), reached from the auth items list. */
@RunWith(RobolectricTestRunner.class)
public class AuthBankCardTest {
    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    private static AppDriver bindPage(String phone) {
        AppDriver app = BankSteps.login(phone);
        BankSteps.authItems(app);
        return app.click("bank_bind_ll");
    }

    @Test
    public void bindingTheLastItemSubmitsTheLoanAndOpensTheResultPage() {
        String phone = "13800040001";
        BankSteps.seed(phone);
        // Marking the detail and video items done on the server leaves the bank card as the only
        // open item, which makes this bind the last step.
        BackendServer.setAuthFlag(phone, "custDetailFlag", 2);
        BackendServer.setAuthFlag(phone, "custVideoFlag", 2);
        AppDriver app = bindPage(phone);
        assertEquals("绑定银行卡", app.text("header_title_text_view"));
        assertEquals(phone, app.text("phone_num_bankcard"));

        app.type("auth_bank_card_add_num_text_view", BankSteps.CARD);
        // The field groups the 19 digits in fours as they are typed, and the bank name is shown
        // from the number alone.
        assertEquals("6222 0212 3456 7890 128", app.text("auth_bank_card_add_num_text_view"));
        assertEquals("中国工商银行", app.text("auth_bank_card_add_bank_name_text_view"));
        // No code has been entered yet, so commit stays disabled.
        assertFalse(app.view("auth_bank_card_commit_button").isEnabled());

        app.click("regedit_captcha_button");
        assertEquals("验证码已发送", AppDriver.lastToast());
        String code = BackendServer.lastCode(phone);
        assertEquals("验证码：" + code, BankSteps.codeDialogMessage());
        app.tap("关闭");
        // After a successful request the code button counts down and stays disabled, which blocks
        // an immediate second request.
        assertTrue(app.text("regedit_captcha_button").endsWith("秒后重新获取"));
        assertFalse(app.view("regedit_captcha_button").isEnabled());

        app.type("et_veri_code", code);
        assertTrue(app.view("auth_bank_card_commit_button").isEnabled());
        app.click("auth_bank_card_commit_button");

        assertEquals("银行卡绑定成功", AppDriver.lastToast());
        // After the bind the cached loan shows card flag 2 and status 1, and the web view has
        // loaded the 300009 resource page; the loaded URL serves as the failure message.
        assertEquals(Integer.valueOf(2), DataCache.getLoan().getApplyInfo().getCustBankCardFlag());
        assertEquals(Integer.valueOf(1), DataCache.getLoan().getCurrentStatus());
        assertTrue(BankSteps.loadedUrl(app), BankSteps.loadedUrl(app).endsWith("/res/300009.html"));
    }

    @Test
    public void cardNumberChecksStopTheCodeRequest() {
        String phone = "13800040002";
        BankSteps.seed(phone);
        AppDriver app = bindPage(phone);
        app.click("regedit_captcha_button");
        // An empty field is refused before anything else is checked.
        assertEquals("请输入银行卡号", AppDriver.lastToast());

        app.type("auth_bank_card_add_num_text_view", "6999991234567899");
        assertEquals("暂未识别该卡所属银行", AppDriver.lastToast());
        assertTrue(app.find("auth_bank_card_add_type_view") == null);
        app.click("regedit_captcha_button");
        assertEquals("未识别到开户银行", AppDriver.lastToast());

        app.type("auth_bank_card_add_num_text_view", "6225751234567810");
        assertEquals("招商银行", app.text("auth_bank_card_add_bank_name_text_view"));
        app.click("regedit_captcha_button");
        assertEquals("暂不支持该银行卡，请更换其他储蓄卡", AppDriver.lastToast());

        // Fifteen digits are refused for length. The 19-digit number below differs from
        // BankSteps.CARD only in its last digit, 7 instead of 8, and is refused as a wrong number.
        app.type("auth_bank_card_add_num_text_view", "622202123456789");
        app.click("regedit_captcha_button");
        assertEquals("银行卡号长度不正确", AppDriver.lastToast());

        app.type("auth_bank_card_add_num_text_view", "6222021234567890127");
        app.click("regedit_captcha_button");
        assertEquals("卡号错误，请重新输入", AppDriver.lastToast());
        assertEquals(null, BackendServer.lastCode(phone));
    }

    @Test
    public void wrongCodeIsRefusedAndABindBeforeTheOtherItemsGoesBackToTheList() {
        String phone = "13800040003";
        BankSteps.seed(phone);
        AppDriver app = bindPage(phone);
        app.type("auth_bank_card_add_num_text_view", BankSteps.CARD);
        app.click("regedit_captcha_button");
        app.tap("关闭");
        String code = BackendServer.lastCode(phone);
        // Picks a six-digit code that is guaranteed to differ from the one sent.
        app.type("et_veri_code", code.equals("000000") ? "111111" : "000000");
        app.click("auth_bank_card_commit_button");
        assertEquals("验证码错误", AppDriver.lastToast());
        assertEquals("绑定银行卡", app.text("header_title_text_view"));
        // A wrong code leaves the page open and the card flag text unchanged.
        assertEquals("未提交", DataCache.getLoan().getApplyInfo().getCustBankCardFlagText());

        app.type("et_veri_code", code);
        app.click("auth_bank_card_commit_button");
        assertEquals("银行卡绑定成功", AppDriver.lastToast());
        assertEquals("认证信息", app.text("header_title_text_view"));
        assertEquals("已提交", app.text("bank_bind_status"));
        assertEquals("未提交", app.text("baseinfo_status"));
        // Without the other flags set, binding does not move the loan to status 1.
        assertNotEquals(Integer.valueOf(1), DataCache.getLoan().getCurrentStatus());
    }
}
