/*
 * Tests the My bank card page from Mine, for a user whose card is already stored on the backend.
 * The page shows the bank and a masked number. Its modify button opens a change form that, like
 * first binding, needs a new card number and an SMS code; success returns to the card page with
 * the new card. The server's custBankCardFlag decides the status image and whether changing is
 * offered at all.
 */
package com.cytavio.paipaizu.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.cytavio.paipaizu.AppDriver;
import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My bank card (BankCardFragmentF) from Mine: the bound card, and changing it with a new SMS code. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
    /**
     * A 19-digit number that the app names 中国建设银行; it differs from BankSteps.CARD, so the change
     * is accepted.
     */
    private static final String NEW_CARD = "6217001234567890122";

    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    private static AppDriver myCard(String phone) {
        AppDriver app = BankSteps.login(phone);
        return app.click("mine_bank_card_view");
    }

    @Test
    public void myBankCardShowsTheBoundCardAndChangesItWithANewCode() {
        String phone = "13800040101";
        BankSteps.seed(phone);
        BackendServer.setBankCard(phone, BankSteps.CARD, phone);
        AppDriver app = myCard(phone);
        assertEquals("我的银行卡", app.text("header_title_text_view"));
        assertEquals("中国工商银行", app.text("auth_bank_card_bank_name_text_view"));
        // Masking keeps the first four and last four of the 19 digits and stars the rest.
        assertEquals("6222***********0128", app.text("auth_bank_card_num_text_view"));

        app.click("auth_bank_card_modify_button");
        assertEquals("更换银行卡", app.text("header_title_text_view"));
        // The change form shows the real name masked to its last character, along with the account
        // phone.
        assertEquals("*三", app.text("auth_bank_card_add_user_name_text_view"));
        assertEquals(phone, app.text("phone_num_bankcard"));
        app.type("auth_bank_card_add_num_text_view", NEW_CARD);
        assertEquals("中国建设银行", app.text("auth_bank_card_add_bank_name_text_view"));
        app.click("regedit_captcha_button");
        String code = BackendServer.lastCode(phone);
        assertEquals("验证码：" + code, BankSteps.codeDialogMessage());
        app.tap("关闭");
        app.type("et_veri_code", code);
        app.click("auth_bank_card_commit_button");

        assertEquals("银行卡绑定成功", AppDriver.lastToast());
        assertEquals("我的银行卡", app.text("header_title_text_view"));
        assertEquals("中国建设银行", app.text("auth_bank_card_bank_name_text_view"));
        assertEquals("6217***********0122", app.text("auth_bank_card_num_text_view"));
    }

    @Test
    public void aCardBeingBoundCannotBeChangedAndTheSameCardIsRefused() {
        String phone = "13800040102";
        BankSteps.seed(phone);
        BackendServer.setBankCard(phone, BankSteps.CARD, phone);
        // Flag 5 makes the page show the in-progress image and hide the modify button.
        BackendServer.setAuthFlag(phone, "custBankCardFlag", 5);
        AppDriver app = myCard(phone);
        assertEquals(R.drawable.bind_bank_ing,
                shadowOf(((ImageView) app.view("bank_bind_status_img")).getDrawable()).getCreatedFromResId());
        assertTrue(app.find("auth_bank_card_modify_button") == null);

        // The flag changes only on the server, so the test leaves and reopens the page to make it
        // read the card state again.
        BackendServer.setAuthFlag(phone, "custBankCardFlag", 2);
        app.click("header_back_button");
        app.click("mine_bank_card_view");
        assertEquals(R.drawable.bind_bank_success,
                shadowOf(((ImageView) app.view("bank_bind_status_img")).getDrawable()).getCreatedFromResId());
        app.click("auth_bank_card_modify_button");
        app.type("auth_bank_card_add_num_text_view", BankSteps.CARD);
        app.click("regedit_captcha_button");
        // Entering the card that is already bound is refused at the code button, and no code
        // request reaches the backend.
        assertEquals("银行卡号不能与原卡号相同", AppDriver.lastToast());
        assertEquals(null, BackendServer.lastCode(phone));

        app.click("header_back_button");
        assertEquals("我的银行卡", app.text("header_title_text_view"));
        // Backing out of the change form returns to the card page with the old card still shown.
        assertTrue(app.find("auth_bank_card_add_num_text_view") == null);
        assertEquals("6222***********0128", app.text("auth_bank_card_num_text_view"));
    }
}
