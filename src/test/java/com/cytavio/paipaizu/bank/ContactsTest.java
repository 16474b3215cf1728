/*
 * Tests the contacts page of the base info form, where the family, friend and colleague slots are
 * filled from the phone's contacts. PhoneContacts installs a fixed contact list, each entry an id,
 * a name and a phone. pick clicks a slot and answers the app's pick request with the URI of one
 * entry, so the app reads that entry and checks it before filling the slot. Phones are reduced to
 * eleven digits. Landline numbers, digit-only names, the user's own phone or name, a phone already
 * used by another slot, and repeated names are refused by toasts. Commit needs all three slots
 * complete, while back keeps whatever is entered.
 */
package com.cytavio.paipaizu.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;

import com.cytavio.paipaizu.AppDriver;
import com.cytavio.paipaizu.PhoneContacts;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Contacts (family / friend / colleague) picked from the phone's contacts, checked and saved (ContactsAddFragmentF). */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    private static void pick(AppDriver app, String slotView, String contactId) {
        app.click(slotView);
        // The pick request the app started is answered as if the user chose the contact with this
        // id.
        app.answer(app.asked(Intent.ACTION_PICK), Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId)));
    }

    private static void phoneContacts() {
        // Entries 1 and 3 carry a country code, dashes and spaces. Entry 4 has PHONE_SELF, entry 5
        // is a landline, entry 6 has a digit-only name, and entry 7 repeats the name of entry 2.
        PhoneContacts.install(new PhoneContacts(
                new String[]{"1", "李四", "+86 139-0000-0001"},
                new String[]{"2", "王五", "13900000002"},
                new String[]{"3", "赵六", "139 0000 0003"},
                new String[]{"4", "自己", PHONE_SELF},
                new String[]{"5", "座机", "010-62345678"},
                new String[]{"6", "12345", "13900000006"},
                new String[]{"7", "王五", "13900000007"}));
    }

    /**
     * Used both as a contact's phone and as the login phone of the last test, so that test's user
     * is also that contact.
     */
    private static final String PHONE_SELF = "13800040203";

    /** Logged in, home -> auth items -> base info -> the contacts page. */
    private static AppDriver contactsPage(String phone) {
        AppDriver app = BankSteps.loggedIn(phone);
        BankSteps.authItems(app);
        // the real-name row shows (and the app keeps) the user's own name, which the contact checks compare with
        app.click("identify_ll");
        app.click("header_back_button");
        app.click("baseinfo_ll");
        return app.click("auth_personal_null_contacts_view");
    }

    @Test
    public void contactsPickedFromThePhoneAreSavedIntoTheBaseInfoForm() {
        phoneContacts();
        AppDriver app = contactsPage("13800040201");
        assertEquals("联系人", app.text("header_title_text_view"));
        // The contacts permission is granted before picking, so the click goes straight to the
        // picker.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        pick(app, "auth_personal_contacts_family_view", "1");
        pick(app, "auth_personal_contacts_friend_view", "2");
        // With only two of the three slots filled, commit stays disabled.
        assertFalse(app.view("auth_personal_contacts_commit_button").isEnabled());
        pick(app, "auth_personal_contacts_matter_view", "3");
        assertEquals("李四", app.text("auth_personal_contacts_family_name_text_view"));
        // The +86 prefix and the dashes are dropped, leaving the eleven-digit mobile number.
        assertEquals("13900000001", app.text("auth_personal_contacts_family_phone_text_view"));
        assertEquals("13900000003", app.text("auth_personal_contacts_matter_phone_text_view"));
        // The phone field is disabled once it has been filled from the contacts.
        assertFalse(app.view("auth_personal_contacts_family_phone_text_view").isEnabled());
        assertTrue(app.view("auth_personal_contacts_commit_button").isEnabled());

        app.click("auth_personal_contacts_commit_button");
        assertEquals("基本信息", app.text("header_title_text_view"));
        // The placeholder row for empty contacts is gone, and the form shows all three saved
        // contacts.
        assertTrue(app.find("auth_personal_null_contacts_view") == null);
        assertEquals("李四", app.text("auth_personal_family_name_text_view"));
        assertEquals("13900000001", app.text("auth_personal_family_phone_text_view"));
        assertEquals("王五", app.text("auth_personal_friend_name_text_view"));
        assertEquals("赵六", app.text("auth_personal_matter_name_text_view"));
        assertEquals("13900000003", app.text("auth_personal_matter_phone_text_view"));
    }

    @Test
    public void aPickedContactIsCheckedBeforeItFillsASlot() {
        phoneContacts();
        AppDriver app = contactsPage("13800040202");
        shadowOf(AppDriver.app()).denyPermissions(Manifest.permission.READ_CONTACTS);
        // Emptying the queue means the check after the click looks only at what that click
        // started.
        while (shadowOf(app.activity).getNextStartedActivityForResult() != null) {
            // what the app asked for before this page
        }
        app.click("auth_personal_contacts_family_view");
        // without the contacts permission the contact picker does not open (the permission is asked for)
        ShadowActivity.IntentForResult next = shadowOf(app.activity).getNextStartedActivityForResult();
        assertTrue(next == null || !Intent.ACTION_PICK.equals(next.intent.getAction()));

        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        pick(app, "auth_personal_contacts_family_view", "5");
        // A landline number is refused, and the phone field stays empty.
        assertEquals("请输入正确的联系人手机号", AppDriver.lastToast());
        assertEquals("", app.text("auth_personal_contacts_family_phone_text_view"));

        pick(app, "auth_personal_contacts_family_view", "6");
        // A name made of digits is refused but the phone is kept, leaving the name to be typed.
        assertEquals("联系人姓名不正确，请手动填写", AppDriver.lastToast());
        assertEquals("", app.text("auth_personal_contacts_family_name_text_view"));
        assertEquals("13900000006", app.text("auth_personal_contacts_family_phone_text_view"));

        // Contact 6's phone already sits in the family slot, so the friend slot refuses it.
        pick(app, "auth_personal_contacts_friend_view", "6");
        assertEquals("该号码已被其他联系人使用", AppDriver.lastToast());
        assertEquals("", app.text("auth_personal_contacts_friend_phone_text_view"));
    }

    @Test
    public void savingRefusesTheUserAndRepeatedNamesWhileBackSavesAsIs() {
        phoneContacts();
        AppDriver app = contactsPage(PHONE_SELF);
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        pick(app, "auth_personal_contacts_family_view", "4");
        // This contact's phone equals the logged-in phone, so it is refused.
        assertEquals("联系人不能为本人", AppDriver.lastToast());
        assertEquals("", app.text("auth_personal_contacts_family_phone_text_view"));

        pick(app, "auth_personal_contacts_family_view", "1");
        pick(app, "auth_personal_contacts_friend_view", "2");
        pick(app, "auth_personal_contacts_matter_view", "7");
        app.click("auth_personal_contacts_commit_button");
        // Contacts 2 and 7 share a name, so commit is refused and the page stays open.
        assertEquals("联系人姓名不能相同", AppDriver.lastToast());
        assertEquals("联系人", app.text("header_title_text_view"));

        // Renaming the colleague to the seeded real name 张三 removes the repeat but hits the
        // own-name check; that name was loaded when contactsPage visited the real-name row.
        app.type("auth_personal_contacts_matter_name_text_view", "张三");
        app.click("auth_personal_contacts_commit_button");
        assertEquals("联系人不能为本人", AppDriver.lastToast());

        // An empty friend name disables commit, yet back still carries the entered contacts into
        // the form, including the refused name 张三.
        app.type("auth_personal_contacts_friend_name_text_view", "");
        assertFalse(app.view("auth_personal_contacts_commit_button").isEnabled());
        app.click("header_back_button");
        assertEquals("基本信息", app.text("header_title_text_view"));
        assertEquals("李四", app.text("auth_personal_family_name_text_view"));
        assertEquals("张三", app.text("auth_personal_matter_name_text_view"));
    }
}
