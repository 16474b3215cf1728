package com.cytavio.paipaizu.media;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.cytavio.paipaizu.AppDriver;
import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.activity.MainActivityF;
import com.cytavio.paipaizu.backend.BackendServer;
import com.cytavio.paipaizu.business.webF.BaseWebFragmentF;
import com.cytavio.paipaizu.business.webF.LoanWebview;
import com.cytavio.paipaizu.di.ComponentHolder;
import com.cytavio.paipaizu.http.model.User;

import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** What the device and the user do for the media jobs: the camera, the surface, the liveness screen, the web page's script. */
final class MediaSteps {
    static final String PWD = "abc12345";

    private MediaSteps() {
    }

    /**
     * Ends the test's activities as the system ends them, so their pages leave the process-wide EventBus (a page
     * left registered would take the next test's camera results).
     */
    static void close(AppDriver app) {
        if (app == null) {
            return;
        }
        for (int i = app.controllers.size() - 1; i >= 0; i--) {
            try {
                app.controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished (e.g. the liveness screen)
            }
        }
    }

    /** One back camera on the device, and the camera/storage permissions the user allowed. */
    static void deviceWithCamera() {
        AppDriver.deviceWithCamera();
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A customer whose real name and base info are committed, logged in through Mine. */
    static AppDriver loggedIn(String phone) {
        BackendServer.addUser(phone, PWD);
        BackendServer.setAuthFlag(phone, "custIdCardFlag", 2);
        BackendServer.setAuthFlag(phone, "custDetailFlag", 2);
        return new AppDriver().launch().loginFromMine(phone, PWD);
    }

    /** Home -> 我的认证 -> the 影像资料 row. */
    static void openMediaFromAuthList(AppDriver app) {
        app.tap("首页");
        app.click("home_left_btn");
        app.click("media_ll");
    }

    /** On the camera screen: surface up, shutter, then "use photo". */
    static void shootAndUse(AppDriver app) {
        app.surfaceCreated();
        app.click("lib_view_take_picture_toolbox_right_button");
        app.click("lib_view_take_picture_finished_toolbox_right_button");
    }

    /**
     * Taps the liveness tile: the app starts MotionLivenessActivity for result (AppDriver starts it for real);
     * its result goes back to the main activity. Returns the request.
     */
    static ShadowActivity.IntentForResult liveness(AppDriver app) {
        return liveness(app, null);
    }

    /** As above; a non-null resultCode is what the liveness screen gave instead (e.g. the user left it). */
    static ShadowActivity.IntentForResult liveness(AppDriver app, Integer resultCode) {
        Activity main = app.activity;
        app.openAsked = resultCode == null;
        app.click("auth_media_take_avatar_button");
        app.openAsked = true;
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        if (request == null) {
            throw new AssertionError("no liveness activity started:\n" + app.screen());
        }
        if (resultCode != null) {
            // not opened: it is taken off the system's list and answered as the user left it
            while (shadowOf(AppDriver.app()).getNextStartedActivity() != null) {
                // earlier requests went their way
            }
            app.answer(request.intent, resultCode, new Intent());
        }
        return request;
    }

    static String token() {
        User user = ComponentHolder.getDependencies().get(User.class);
        return user == null ? null : user.getX_UserToken();
    }

    /** Asks the backend replacement, with the app's session, for the media status (the envelope's JSON). */
    static String serverMediaStatus() {
        return post("getUserMediaStatus", "application/x-www-form-urlencoded", "a=1".getBytes(StandardCharsets.UTF_8));
    }

    /** Another device of the same customer uploaded one item earlier. */
    static String uploadFromElsewhere(int fileType, byte[] bytes) {
        String b = "XyZbOuNdArY";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        write(body, "--" + b + "\r\nContent-Disposition: form-data; name=\"fileType\"\r\n\r\n" + fileType + "\r\n");
        write(body, "--" + b + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"x.jpg\"\r\n"
                + "Content-Type: image/jpeg\r\n\r\n");
        body.write(bytes, 0, bytes.length);
        write(body, "\r\n--" + b + "--\r\n");
        return post("uploadMediaInfo", "multipart/form-data; boundary=" + b, body.toByteArray());
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        out.write(b, 0, b.length);
    }

    static String post(String call, String contentType, byte[] body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.baseUrl() + call).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", contentType);
            c.setRequestProperty("X_UserToken", token());
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
            return read(c.getInputStream());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static byte[] get(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            InputStream in = c.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The web page on top of the main activity's stack, or null. */
    static BaseWebFragmentF webPage(AppDriver app) {
        List<android.support.v4.app.Fragment> all =
                ((MainActivityF) app.activity).getSupportFragmentManager().getFragments();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i) instanceof BaseWebFragmentF && all.get(i).isAdded() && !all.get(i).isHidden()) {
                return (BaseWebFragmentF) all.get(i);
            }
        }
        return null;
    }

    /** The page's script calls a method of the app's JS bridge object. */
    static void js(AppDriver app, String method) {
        LoanWebview view = (LoanWebview) webPage(app).getView().findViewById(R.id.webview);
        WebView engine = (WebView) view.getWebView().getView();
        AppDriver.invoke(shadowOf(engine).getJavascriptInterface(LoanWebview.JS_BRIDGE_NAME), method);
        app.settle();
    }
}
