package com.cytavio.paipaizu.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.cytavio.paipaizu.AppDriver;
import com.cytavio.paipaizu.PhoneContacts;
import com.cytavio.paipaizu.backend.BackendServer;
import com.cytavio.paipaizu.business.webF.LoanWebview;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The host's part of a start (not a test: RunApp runs it): the backend replacement and the stand-ins of the
 * outside services, then the launcher, then the actions of -Dapp.actions, separated by ';' (README, "Start the
 * app"), then the screen is printed and drawn to -Dapp.screenshot. The action "stdin" reads further actions from
 * standard input, one a line up to a line "end", and prints and draws the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = LaunchScreen.DeviceCamera.class)
public class LaunchScreen {
    private static int downloadsShown;
    private static final Set<View> SURFACES = Collections.newSetFromMap(new IdentityHashMap<View, Boolean>());

    @BeforeClass
    public static void backend() {
        System.out.println("Backend: " + AppDriver.startBackend());
    }

    @Test
    public void run() throws Exception {
        // the user of this run grants what the app asks for
        shadowOf(AppDriver.app()).grantPermissions(AppDriver.app().getPackageManager()
                .getPackageInfo(AppDriver.app().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        shadowOf(AppDriver.app().getPackageManager()).setCanRequestPackageInstalls(true);
        AppDriver.deviceWithCamera();
        // a phone with its storage mounted (sharing checks it)
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        AppDriver app = new AppDriver().launch();
        System.out.println("Application: " + AppDriver.app().getClass().getName());
        for (String action : System.getProperty("app.actions", "").split(";")) {
            if (action.trim().equals("stdin")) {
                System.out.print(app.screen());
                BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
                // "end" stops too: exec:exec does not pass the end of its input on to the program
                for (String line = in.readLine(); line != null && !line.trim().equals("end"); line = in.readLine()) {
                    try {
                        act(app, line);
                    } catch (RuntimeException | AssertionError e) {
                        System.out.println("! " + e.getMessage());
                    }
                    System.out.print(app.screen());
                    screenshot(app);
                }
            } else {
                act(app, action);
            }
        }
        System.out.print(app.screen());
        System.out.println("Screenshot " + screenshot(app));
    }

    /** Draws the top activity's window, with a showing dialog and popup over it, to -Dapp.screenshot. */
    private static String screenshot(AppDriver app) throws Exception {
        View root = app.activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // a showing dialog (centred) and popup (at the bottom) are drawn over the screen, as the system shows them
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            View d = dialog.getWindow().getDecorView();
            canvas.save();
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        PopupWindow popup = shadowOf(AppDriver.app()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            View p = popup.getContentView();
            canvas.save();
            canvas.translate(0, root.getHeight() - p.getHeight());
            p.draw(canvas);
            canvas.restore();
        }
        String file = System.getProperty("app.screenshot", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap.getWidth() + "x" + bitmap.getHeight() + ": " + file;
    }

    /** One action of the user (or of the other apps and the backend's operator, as the README lists). */
    private static void act(AppDriver app, String action) throws Exception {
        String[] part = action.trim().split(":", 3);
        if (part[0].isEmpty()) {
            return;
        }
        if (part[0].equals("click")) {
            app.click(part[1]);
        } else if (part[0].equals("type")) {
            app.type(part[1], part.length > 2 ? part[2] : "");
        } else if (part[0].equals("tap")) {
            app.tap(part[1]);
        } else if (part[0].equals("back")) {
            app.back();
        } else if (part[0].equals("user")) {
            BackendServer.addUser(part[1], part[2]);
        } else if (part[0].equals("version")) {
            BackendServer.setAppVersion(Integer.parseInt(part[1]), part[2], 1, "");
        } else if (part[0].equals("picture")) {
            // the gallery answers with that picture
            app.answer(app.asked(Intent.ACTION_PICK, Intent.ACTION_CHOOSER), Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(new File(part[1]))));
        } else if (part[0].equals("camera")) {
            // the camera app stores that picture where it was asked to
            Intent capture = app.asked(MediaStore.ACTION_IMAGE_CAPTURE);
            File out = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
            out.getParentFile().mkdirs();
            Files.copy(new File(part[1]).toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            app.answer(capture, Activity.RESULT_OK, null);
        } else if (part[0].equals("contact")) {
            // the contacts app answers with that contact
            PhoneContacts.install(new PhoneContacts(new String[]{"1", part[1], part[2]}));
            app.answer(app.asked(Intent.ACTION_PICK), Activity.RESULT_OK,
                    new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "1")));
        } else if (part[0].equals("app")) {
            // another app (e.g. com.tencent.mm, WeChat) is installed on the phone
            AppDriver.install(part[1]);
        } else if (part[0].equals("page")) {
            // the backend's operator attaches a web page to the next answer of a call: page:<call>:<url>[:<firstSuccessAction>]
            String[] page = part[2].split(":(?=\\d+$)");
            String url = page[0].startsWith("http") ? page[0] : BackendServer.baseUrl() + page[0];
            BackendServer.attachPage(part[1], url, page.length > 1 ? Integer.valueOf(page[1]) : null, null);
        } else if (part[0].equals("load")) {
            load(app, part.length > 1 ? action.trim().substring(5) : null);
        } else if (part[0].equals("link")) {
            // the user follows the link of that id in the shown page
            WebView page = webPage(app);
            Matcher a = Pattern.compile("<a[^>]*id=\"" + Pattern.quote(part[1]) + "\"[^>]*href=\"([^\"]+)\"")
                    .matcher(AppDriver.fetch(shadowOf(page).getLastLoadedUrl()));
            if (!a.find()) {
                throw new IllegalArgumentException("no link " + part[1] + " in the shown page");
            }
            load(app, a.group(1).replace("&amp;", "&"));
        } else if (part[0].equals("js")) {
            js(app, part[1], action.trim().length() > 4 + part[1].length() ? action.trim().substring(4 + part[1].length()) : null);
        } else {
            throw new IllegalArgumentException("unknown action: " + action);
        }
        System.out.println("> " + action.trim());
        for (Intent other = shadowOf(AppDriver.app()).getNextStartedActivity(); other != null;
                other = shadowOf(AppDriver.app()).getNextStartedActivity()) {
            System.out.println("asked another app: " + other + (other.getExtras() == null ? "" : " " + other.getExtras()));
        }
        try (Cursor downloads = ((DownloadManager) AppDriver.app().getSystemService(Context.DOWNLOAD_SERVICE))
                .query(new DownloadManager.Query())) {
            for (int i = 0; downloads.moveToNext(); i++) {
                if (i >= downloadsShown) {
                    System.out.println("download: " + downloads.getString(downloads.getColumnIndex(DownloadManager.COLUMN_URI)));
                    downloadsShown++;
                }
            }
        }
        // a camera screen that came up gets its surface, as the system gives it
        View surface = app.find("lib_camera_surface_view");
        if (surface != null && SURFACES.add(surface)) {
            app.surfaceCreated();
        }
    }

    private static WebView webPage(AppDriver app) {
        WebView page = app.webView();
        if (page == null) {
            throw new IllegalStateException("no web page on screen");
        }
        return page;
    }

    /**
     * The user follows a link to that URL (relative to the shown page) in the page, or, without one, the engine
     * finishes loading the page asked for: the app's WebViewClient may take the link over, else the page loads.
     */
    private static void load(AppDriver app, String url) {
        WebView page = webPage(app);
        if (url != null) {
            url = java.net.URI.create(shadowOf(page).getLastLoadedUrl()).resolve(url).toString();
            if (shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url)) {
                app.settle();
                return;
            }
            page.loadUrl(url);
        }
        app.pageLoaded();
    }

    /** The shown page's script calls a method of the app's JS bridge object, with its argument if it takes one. */
    private static void js(AppDriver app, String method, String argument) {
        Object bridge = shadowOf(webPage(app)).getJavascriptInterface(LoanWebview.JS_BRIDGE_NAME);
        Object answer = argument == null ? AppDriver.invoke(bridge, method) : AppDriver.invoke(bridge, method, argument);
        System.out.println("bridge answered: " + answer);
        app.settle();
    }

    /**
     * The device's camera takes a real JPEG picture. Robolectric's camera hands the JPEG callback an empty array;
     * the tests' legacy graphics mode makes a bitmap of any file, but this run draws natively (for the
     * screenshot), where an empty file decodes to nothing and the camera page never offers "使用照片".
     */
    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        @RealObject
        private Camera camera;

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            if (shutter != null) {
                shutter.onShutter();
            }
            if (raw != null) {
                raw.onPictureTaken(null, camera);
            }
            if (jpeg != null) {
                Bitmap picture = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
                picture.eraseColor(Color.LTGRAY);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
                jpeg.onPictureTaken(out.toByteArray(), camera);
            }
        }
    }
}
