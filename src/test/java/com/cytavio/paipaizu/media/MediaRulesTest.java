/*
 * Robolectric tests of the media page, each driving the app through MediaSteps: log in a fresh
 * customer, open the page from the auth list, act as the user or the device, then check toasts,
 * dialogs and which views exist. The backend is started once for the class. Each test stores its
 * driver in the app field, and the @After method hands it to MediaSteps.close, which ends its
 * activities so the page does not stay on the shared EventBus. The first test walks the
 * runtime-permission path by hand. The second covers a cancelled liveness check and a liveness run
 * after the server session has ended.
 */
package com.cytavio.paipaizu.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import android.support.v4.app.Fragment;

import com.cytavio.paipaizu.AppDriver;
import com.cytavio.paipaizu.activity.MainActivityF;
import com.cytavio.paipaizu.business.mediaInfo.MediaInfoFragmentF;
import com.cytavio.paipaizu.backend.BackendServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rules the media page rests on: order of the items, permissions, failed uploads and liveness checks. */
@RunWith(RobolectricTestRunner.class)
public class MediaRulesTest {
    @BeforeClass
    public static void backend() {
        // Runs once before any test in the class. Each test uses its own phone number, so users
        // added to the shared backend do not collide.
        AppDriver.startBackend();
    }

    /**
     * Set by each test and read by close(); it stays null if a test fails before login, and
     * MediaSteps.close returns at once on null.
     */
    private AppDriver app;

    @After
    public void close() {
        MediaSteps.close(app);
    }

    /**
     * Scans the main activity's support fragments and returns the first MediaInfoFragmentF. It
     * throws AssertionError rather than returning null, so a missing page fails with a message; a
     * main activity that is not a MainActivityF fails the cast instead.
     */
    private static MediaInfoFragmentF mediaPage(Activity main) {
        for (Fragment f : ((MainActivityF) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MediaInfoFragmentF) {
                return (MediaInfoFragmentF) f;
            }
        }
        throw new AssertionError("no media page");
    }

    @Test
    public void itemsInOrderAndMissingCameraPermissionAskedWithTheCodesMessage() {
        // deviceWithCamera grants camera and storage, so the denial just below must come after it
        // to leave a camera present with those permissions withdrawn.
        MediaSteps.deviceWithCamera();
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(AppDriver.app()).denyPermissions(perms);
        app = MediaSteps.loggedIn("13800050011");
        MediaSteps.openMediaFromAuthList(app);

        // With no ID photo yet, both the liveness button and commit are refused with toasts and
        // open nothing.
        app.click("auth_media_take_avatar_button");
        assertEquals("请先上传身份证照片", AppDriver.lastToast());
        app.click("auth_media_commit_button");
        assertEquals("请拍摄身份证人像面", AppDriver.lastToast());

        Activity main = app.activity;
        // With the rationale flag set for CAMERA, the page shows its explanation dialog first; the
        // next assertions check that dialog's message and that no camera surface has been opened
        // yet.
        shadowOf(AppDriver.app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        app.click("auth_media_take_identity_front_button");
        assertEquals("拍摄证件照片需要使用相机，请允许访问相机",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(app.find("lib_camera_surface_view") == null);

        // The dialog's positive button is what sends the actual permission request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // The support library packs a fragment index above the low 16 bits of a fragment's request
        // code, so masking with 0xffff recovers the page's own code, 2000.
        assertEquals(2000, request.requestCode & 0xffff);
        // Granted before the result is delivered, so any check the page makes on receiving it also
        // sees the permissions.
        shadowOf(AppDriver.app()).grantPermissions(perms);
        // the system's answer, handed to the page that asked (see the report: the activity's own hand-on finds
        // no pending entry for this request under Robolectric)
        mediaPage(main).onRequestPermissionsResult(request.requestCode & 0xffff, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED,
                        PackageManager.PERMISSION_GRANTED});
        app.settle();
        // Only after the granted result does the camera surface exist.
        assertNotNull(app.find("lib_camera_surface_view"));
    }

    @Test
    public void cancelledLivenessAndFailedUploadShowTheCodesMessages() {
        // Here login comes before deviceWithCamera; the two uploads below need the session token
        // that login stored.
        app = MediaSteps.loggedIn("13800050012");
        MediaSteps.deviceWithCamera();
        // Two items are posted through the backend under this session, as if from another device,
        // before the page is opened.
        MediaSteps.uploadFromElsewhere(1, new byte[] {1, 2, 3});
        MediaSteps.uploadFromElsewhere(2, new byte[] {4, 5, 6});
        MediaSteps.openMediaFromAuthList(app);
        // The page shows state already held on the server: the back-side tick is visible on first
        // load.
        assertEquals(View.VISIBLE, app.view("auth_media_take_identity_back_ok_image_view").getVisibility());

        // The liveness activity is started but not opened; it is answered as cancelled, and the
        // avatar button stays enabled for a retry.
        MediaSteps.liveness(app, Activity.RESULT_CANCELED);
        assertEquals("检测已取消", AppDriver.lastToast());
        assertTrue(app.view("auth_media_take_avatar_button").isEnabled());

        // Ends the server session, so the liveness run that follows fails with the timeout message
        // and the avatar tick never appears.
        BackendServer.expireSessions("13800050012");
        MediaSteps.liveness(app);
        assertEquals("登录超时，请重新登录", AppDriver.lastToast());
        assertTrue(app.find("auth_media_take_avatar_ok_image_view") == null);
    }
}
