/*
 * Tests the media page, where the ID card front, the back and a liveness photo are taken and
 * uploaded to the backend. The page is reached either from the auth items list or from a web
 * page's script call. MediaSteps supplies a device with a camera, a logged-in user, the shooting
 * and liveness steps, and the server's media status, which status() unwraps to its data object.
 * After the uploads, each item in that status holds retrievable bytes and flag is 2. Commit then
 * opens the bank card step, or a web page tagged 资料审核 when the bank card flag is already 2.
 */
package com.cytavio.paipaizu.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.cytavio.paipaizu.AppDriver;
import com.cytavio.paipaizu.backend.BackendServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sensetime.liveness.motion.MotionLivenessActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** ID card photos and liveness, uploaded to the backend replacement, then commit. */
@RunWith(RobolectricTestRunner.class)
public class MediaInfoTest {
    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    private AppDriver app;

    @After
    public void close() {
        MediaSteps.close(app);
    }

    private static JsonObject status() {
        return JsonParser.parseString(MediaSteps.serverMediaStatus()).getAsJsonObject().getAsJsonObject("data");
    }

    @Test
    public void idPhotosAndLivenessFromAuthListAreUploadedAndCommitGoesToBankCardStep() {
        MediaSteps.deviceWithCamera();
        app = MediaSteps.loggedIn("13800050001");
        MediaSteps.openMediaFromAuthList(app);
        assertEquals("影像资料", app.text("header_title_text_view"));

        app.click("auth_media_take_identity_front_button");
        // Shooting switches the activity to landscape, and using the photo returns it to portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, app.activity.getRequestedOrientation());
        MediaSteps.shootAndUse(app);
        assertEquals("身份证人像面上传成功", AppDriver.lastToast());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, app.activity.getRequestedOrientation());

        app.click("auth_media_take_identity_back_button");
        MediaSteps.shootAndUse(app);
        assertEquals("身份证国徽面上传成功", AppDriver.lastToast());

        ShadowActivity.IntentForResult request = MediaSteps.liveness(app);
        assertEquals(MotionLivenessActivity.class.getName(), request.intent.getComponent().getClassName());
        // Only the low 16 bits hold the request code the app chose; higher bits may be added when
        // a fragment starts the request.
        assertEquals(14, request.requestCode & 0xffff);
        assertEquals("本人照片上传成功", AppDriver.lastToast());
        assertEquals(View.VISIBLE, app.view("auth_media_take_avatar_ok_image_view").getVisibility());

        JsonObject media = status();
        for (String item : new String[] {"idCardFrontImg", "idCardReverseImg", "liveImg"}) {
            // Each stored path is fetched back from the server and must return bytes, so the
            // upload really arrived.
            assertTrue(item, MediaSteps.get(media.get(item).getAsString()).length > 0);
        }
        assertEquals(2, media.get("flag").getAsInt());

        app.click("auth_media_commit_button");
        assertEquals("绑定银行卡", app.text("header_title_text_view"));
    }

    @Test
    public void webPageStepOpensMediaWithServerStateAndCommitOpensResourcePage300009() {
        MediaSteps.deviceWithCamera();
        app = MediaSteps.loggedIn("13800050002");
        // With the card already bound, commit skips the bank card step.
        BackendServer.setAuthFlag("13800050002", "custBankCardFlag", 2);
        MediaSteps.uploadFromElsewhere(1, new byte[] {(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        app.tap("我的");
        app.click("mine_help_view");
        // Fails with the current screen as the message when no web page is open.
        assertNotNull(app.screen(), MediaSteps.webPage(app));

        // The page's script call opens the media page with the state the server already holds.
        MediaSteps.js(app, "addPersonalInformation");
        assertEquals("影像资料", app.text("header_title_text_view"));
        // the front was uploaded before: marked and locked; the back is still to take
        assertFalse(app.view("auth_media_take_identity_front_button").isEnabled());
        assertTrue(app.view("auth_media_take_identity_back_button").isEnabled());

        app.click("auth_media_take_identity_back_button");
        MediaSteps.shootAndUse(app);
        MediaSteps.liveness(app);
        app.click("auth_media_commit_button");

        assertNotNull(MediaSteps.webPage(app));
        // The web page is identified by the PAGE_TAG_KEY argument of its fragment.
        assertEquals("资料审核", MediaSteps.webPage(app).getArguments().getString("PAGE_TAG_KEY"));
    }
}
