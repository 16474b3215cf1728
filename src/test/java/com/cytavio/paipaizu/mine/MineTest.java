/*
 * Robolectric tests of the Mine tab with native graphics, so bitmaps have real pixels and JPEG
 * colour can be checked. pickAndCrop is the shared path: chooseGallery opens the avatar chooser
 * and takes its second item, a solid PNG is written to the cache dir and returned for ACTION_PICK,
 * then the crop activity's done button is tapped until the main activity is back. assertColour
 * allows for JPEG drift, and fetch reads the uploaded file back from the backend. The camera test
 * follows the same path, except that it writes the picture where the capture intent told it to.
 */
package com.cytavio.paipaizu.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.cytavio.paipaizu.AppDriver;
import com.cytavio.paipaizu.backend.BackendServer;
import com.cytavio.paipaizu.base.DataCache;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** Mine tab: the logged-in user, login when logged out, and the avatar pick -> crop -> upload. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest {
    @BeforeClass
    public static void backend() {
        // Started once before the class's tests; each test adds its own user.
        AppDriver.startBackend();
    }

    @Test
    public void loggedInUserPicksCropsAndUploadsAvatarWhichShows() throws Exception {
        BackendServer.addUser("13800020101", "abc123");
        AppDriver app = new AppDriver().launch().loginFromMine("13800020101", "abc123");
        // The masked phone number shows in place of the login button.
        assertEquals("138******01", app.text("mine_login_info_text_view"));
        assertNull(app.find("mine_login_view"));

        File cropped = pickAndCrop(app, 0xff336699);
        Drawable shown = ((ImageView) app.view("mine_head_img")).getDrawable();
        assertTrue(shown instanceof BitmapDrawable);
        // (5, 5) lies inside the 40x40 picture, so any pixel there should carry the picked colour.
        assertColour(0xff336699, ((BitmapDrawable) shown).getBitmap().getPixel(5, 5));
        // the server holds the uploaded picture and the stored user points at it
        String headImg = DataCache.getInstance().getUser().getCust().getHeadImg();
        // headImg is passed as the message, so a failure prints the stored value.
        assertTrue(headImg, headImg.startsWith(BackendServer.baseUrl() + "files/"));
        // Byte equality shows the server holds exactly the file the crop screen wrote.
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), fetch(headImg));
    }

    @Test
    public void loggedOutAsksForLogin_samePictureIsNoChange_missingFileIsRefused() throws Exception {
        AppDriver app = new AppDriver().launch();
        app.tap("我的");
        assertEquals("登录/注册", app.text("mine_login_view"));
        app.click("mine_head_img");
        assertTrue(app.view("login_phone_editView").isShown());
        // Both entry points lead to login while logged out; back returns to Mine each time.
        app.back();
        app.click("mine_login_view");
        assertTrue(app.view("login_phone_editView").isShown());
        app.back();

        BackendServer.addUser("13800020102", "abc123");
        app.loginFromMine("13800020102", "abc123");
        pickAndCrop(app, 0xff00ff00);
        String first = DataCache.getInstance().getUser().getCust().getHeadImg();
        // The same colour picked and cropped again must be refused with a toast, and the stored
        // head image must keep its first value.
        pickAndCrop(app, 0xff00ff00);
        assertEquals("头像无修改", AppDriver.lastToast());
        assertEquals(first, DataCache.getInstance().getUser().getCust().getHeadImg());

        Activity main = app.activity;
        chooseGallery(app);
        // The Uri points at a cache file that was never written, so the app must report a missing
        // file.
        app.answer(app.asked(Intent.ACTION_PICK), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(main.getCacheDir(), "gone.png"))));
        assertEquals("文件不存在", AppDriver.lastToast());
    }

    /** The picture comes from the camera instead: the camera app writes where it was told, then the square crop. */
    @Test
    public void cameraPictureIsCroppedSquareAndReachesTheAvatar() throws Exception {
        BackendServer.addUser("13800020103", "abc123");
        AppDriver app = new AppDriver().launch().loginFromMine("13800020103", "abc123");
        Activity main = app.activity;
        // Camera and storage are granted before the chooser, so picking the camera item asks for
        // no permission.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.click("mine_head_img");
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 is the camera; chooseGallery takes item 1.
        chooser.getListView().performItemClick(chooser.getListView().getChildAt(0), 0, 0);
        app.settle();

        Intent capture = app.asked(MediaStore.ACTION_IMAGE_CAPTURE);
        // 60x40 is not square, so the crop screen's 1:1 aspect checked below matters.
        Bitmap bmp = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xffcc3300);
        // Acting as the camera app, the test writes to the EXTRA_OUTPUT path the app put in its
        // capture intent, then answers with null data because the picture is already at that path.
        write(bmp, new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        app.answer(capture, Activity.RESULT_OK, null);
        // the crop screen opens square and the user takes its crop
        assertEquals(1, app.activity.getIntent().getIntExtra("aspect_x", 0));
        assertEquals(1, app.activity.getIntent().getIntExtra("aspect_y", 0));
        // the crop screen saves on a plain thread, then finishes
        app.click("btn_done").until(() -> app.activity == main);
        assertEquals(main, app.activity);
        assertColour(0xffcc3300, ((BitmapDrawable) ((ImageView) app.view("mine_head_img")).getDrawable()).getBitmap().getPixel(5, 5));
    }

    private static void chooseGallery(AppDriver app) {
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        app.click("mine_head_img");
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checking item 1's text before clicking makes a reordered chooser fail here instead of
        // taking the wrong path.
        assertEquals("从相册选择", ((android.widget.TextView) chooser.getListView().getChildAt(1)).getText().toString());
        View item = chooser.getListView().getChildAt(1);
        chooser.getListView().performItemClick(item, 1, 1);
        app.settle();
    }

    /** Gallery returns a picture of that colour, then the user takes the crop screen's crop; returns the cropped file. */
    private static File pickAndCrop(AppDriver app, int color) throws Exception {
        Activity main = app.activity;
        chooseGallery(app);
        // Square 40x40, so the crop keeps the whole picture.
        Bitmap bmp = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(color);
        File picked = new File(main.getCacheDir(), "picked.png");
        write(bmp, picked);
        app.answer(app.asked(Intent.ACTION_PICK), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Compared by class name; the crop activity comes from the crop library.
        assertEquals("com.soundcloud.android.crop.CropImageActivity", app.activity.getClass().getName());
        // The output Uri must be read while the crop activity is current, because after done the
        // current activity is main again.
        File out = new File(((Uri) app.activity.getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        app.click("btn_done").until(() -> app.activity == main);
        assertEquals(main, app.activity);
        return out;
    }

    /** The crop screen stores a JPEG: each channel within a few steps of the picked colour. */
    private static void assertColour(int expected, int actual) {
        // Shifts 0, 8, 16 and 24 cover blue, green, red and alpha, each within 6. For 0xff336699,
        // blue is 0x99 = 153, so 149 passes and 146 fails.
        for (int shift = 0; shift < 32; shift += 8) {
            assertEquals(Integer.toHexString(actual), (expected >> shift) & 0xff, (actual >> shift) & 0xff, 6);
        }
    }

    private static void write(Bitmap bmp, File file) throws Exception {
        // Creates the parent directory first, since the capture intent's output path may name one
        // that does not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and Android ignores the quality value for it, so the picked file
            // holds the exact colour.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
