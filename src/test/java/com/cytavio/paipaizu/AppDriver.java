package com.cytavio.paipaizu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.restapi.AddressSearchServer;
import com.cytavio.paipaizu.backend.BackendServer;
import com.lanlevan.tools.location.BaiduLocationHelper;
import com.cytavio.paipaizu.business.baseInfo.BaseInfoPresenter;
import com.evtaro.buding.sdk.server.PartnerServer;
import com.cytavio.paipaizu.base.SysResourceLoader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Test helper: starts the backend replacement, then drives the app as a user does, from its launcher activity
 * (followed through the activities it starts, with their results going back as the system sends them), by view
 * id names: type, click, back; and prints the screen.
 */
public class AppDriver {
    private static String baseUrl;
    public final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    public Activity activity;
    /** Whether the activities the app asks for are opened (false: the test answers the request itself). */
    public boolean openAsked = true;
    /** For each activity opened on the app's request: the activity that asked and the request. */
    private final Map<Activity, Asked> asked = new HashMap<>();
    /** Activities that finished, to be destroyed once the app is idle. */
    private final List<ActivityController<? extends Activity>> finished = new ArrayList<>();

    private static final class Asked {
        final Activity by;
        final Intent request;

        Asked(Activity by, Intent request) {
            this.by = by;
            this.request = request;
        }
    }

    /**
     * Starts the backend replacement and the stand-ins of the outside services the app calls (address search,
     * partner authorisation) once per sandbox, and points the app at them: no run reaches an outside host.
     */
    public static synchronized String startBackend() {
        if (baseUrl == null) {
            baseUrl = BackendServer.start();
            try {
                BaseInfoPresenter.AMAP_BASE_URL = new AddressSearchServer().start().getBaseUrl();
                PartnerServer.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("paipaizu.baseUrl", baseUrl);
        return baseUrl;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity the manifest names and lets it go on to the main screen. */
    public AppDriver launch() {
        // a new process: the app's static load time of the system resources goes with the data Robolectric wiped
        ReflectionHelpers.setStaticField(SysResourceLoader.class, "lastLoadTime", 0L);
        // and no location fix yet
        BaiduLocationHelper.getInstance().setLastLocation(null);
        Application app = app();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        start(launch.setClassName(app.getPackageName(), info.activityInfo.name));
        settle();
        return this;
    }

    /**
     * Starts the activity as the system does, create to resume in one go (Robolectric's controller would otherwise
     * run queued answers between onCreate and onStart).
     */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            List<ActivityController<? extends Activity>> built = new ArrayList<>();
            shadowOf(Looper.getMainLooper()).runPaused(() -> built.add(Robolectric.buildActivity(type, intent).setup()));
            controllers.add(built.get(0));
            activity = built.get(0).get();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Work the app handed to RxJava's schedulers (requests on io) that has not finished yet, with when it came. */
    private static final Map<Runnable, Long> PENDING = new ConcurrentHashMap<>();

    static {
        RxJavaPlugins.setScheduleHandler(new Function<Runnable, Runnable>() {
            @Override
            public Runnable apply(final Runnable work) {
                Runnable tracked = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            work.run();
                        } finally {
                            PENDING.remove(this);
                        }
                    }
                };
                PENDING.put(tracked, System.currentTimeMillis());
                return tracked;
            }
        });
    }

    /** Runs the main looper until it, the app's background work and the backend have been quiet for a while. */
    public AppDriver settle() {
        int quiet = 0;
        for (int i = 0; i < 400 && quiet < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            boolean moved = followStartedActivity() || returnFromFinished();
            if (!moved && shadowOf(Looper.getMainLooper()).isIdle() && !backgroundBusy() && BackendServer.inFlight() == 0) {
                quiet++;
            } else {
                quiet = 0;
            }
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // once the app is idle, as the system does, the activities that finished are destroyed
        for (ActivityController<? extends Activity> done : finished) {
            done.pause().stop().destroy();
        }
        finished.clear();
        return this;
    }

    /** Background work younger than 5 s (older work is taken as cancelled or periodic). */
    private static boolean backgroundBusy() {
        long now = System.currentTimeMillis();
        for (long since : PENDING.values()) {
            if (now - since < 5000) {
                return true;
            }
        }
        return false;
    }

    /** Settles until the condition holds, for work the driver cannot see (plain threads, web pages), 15 s at most. */
    public AppDriver until(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            settle();
        }
        return this;
    }

    /** Robolectric's record of the activities asked for (requests to other apps stay there for the caller). */
    private static Object instrumentation() {
        return Shadow.extract(((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
    }

    /** Opens the first activity of this app (or of its libraries and stand-ins) that the app asked for. */
    private boolean followStartedActivity() {
        List<Intent> started = ReflectionHelpers.getField(instrumentation(), "startedActivities");
        for (Intent next : new ArrayList<>(started)) {
            if (openAsked && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app().getPackageName())) {
                started.remove(next);
                Activity by = activity;
                asked.put(start(next), new Asked(by, next));
                return true;
            }
        }
        return false;
    }

    /**
     * The top activity finished: if it was asked for a result, its result goes back; it is destroyed when the app is
     * idle (its own background work, e.g. the crop screen's save, may still be ending).
     */
    private boolean returnFromFinished() {
        ActivityController<? extends Activity> top = controllers.get(controllers.size() - 1);
        Asked request = asked.get(top.get());
        if (request == null || !top.get().isFinishing()) {
            return false;
        }
        asked.remove(top.get());
        controllers.remove(top);
        Map<Intent.FilterComparison, ?> forResult = ReflectionHelpers.getField(instrumentation(), "intentRequestCodeMap");
        if (forResult.containsKey(new Intent.FilterComparison(request.request))) {
            ShadowActivity finished = shadowOf(top.get());
            shadowOf(request.by).receiveResult(request.request, finished.getResultCode(), finished.getResultIntent());
            forResult.remove(new Intent.FilterComparison(request.request));
        }
        finished.add(top);
        activity = request.by;
        return true;
    }

    /** The request that the app last sent to another app (picker, camera, a settings screen) with one of these actions. */
    public Intent asked(String... actions) {
        Intent last = null;
        for (ShadowActivity.IntentForResult r = shadowOf(activity).getNextStartedActivityForResult(); r != null;
                r = shadowOf(activity).getNextStartedActivityForResult()) {
            if (java.util.Arrays.asList(actions).contains(r.intent.getAction())) {
                last = r.intent;
            }
        }
        if (last == null) {
            throw new AssertionError("the app asked for no " + String.join("/", actions) + ":\n" + screen());
        }
        return last;
    }

    /** The other app answers that request: the activity that asked gets the result. */
    public AppDriver answer(Intent request, int resultCode, Intent data) {
        shadowOf(activity).receiveResult(request, resultCode, data);
        return settle();
    }

    /** Another app (e.g. com.tencent.mm) is installed, with a launcher activity, as on a phone that has it. */
    public static void install(String packageName) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app().getPackageManager()).installPackage(info);
        android.content.ComponentName launcher = new android.content.ComponentName(packageName, packageName + ".Launcher");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(launcher);
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    /**
     * The web engine loaded the page last asked for, or the entry shown after going back (Robolectric's WebView
     * loads nothing): history entry, start, finish, then the served page's title (last, since Robolectric's
     * getTitle answers the URL, which the page screen blanks).
     */
    public AppDriver pageLoaded() {
        WebView view = webView();
        String url = shadowOf(view).getLastLoadedUrl();
        android.webkit.WebBackForwardList history = view.copyBackForwardList();
        for (int i = history.getCurrentIndex() + 1; i < history.getSize(); i++) {
            if (history.getItemAtIndex(i).getUrl().equals(url)) {
                url = history.getCurrentItem().getUrl();
            }
        }
        if (history.getCurrentItem() == null || !url.equals(history.getCurrentItem().getUrl())) {
            shadowOf(view).pushEntryToHistory(url);
        }
        shadowOf(view).getWebViewClient().onPageStarted(view, url, null);
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
        Matcher title = Pattern.compile("<title>(.*?)</title>").matcher(fetch(url));
        if (title.find() && shadowOf(view).getWebChromeClient() != null) {
            shadowOf(view).getWebChromeClient().onReceivedTitle(view, title.group(1));
        }
        return settle();
    }

    /** What the in-process servers serve at that URL; "" for any other host (no run reaches an outside host). */
    public static String fetch(String url) {
        if (!url.startsWith("http://127.0.0.1:")) {
            return "";
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            in.close();
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A page's script calls a method of the app's JS bridge object; returns the method's answer. */
    public static Object invoke(Object bridge, String method, Object... args) {
        try {
            for (java.lang.reflect.Method m : bridge.getClass().getMethods()) {
                if (m.getName().equals(method) && m.getParameterTypes().length == args.length) {
                    m.setAccessible(true);
                    return m.invoke(bridge, args);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no bridge method " + method);
    }

    /** The device has one back camera. */
    public static void deviceWithCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
    }

    /** The shown camera screen's surface comes up (the system calls its holder's callbacks). */
    public AppDriver surfaceCreated() {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) view("lib_camera_surface_view")).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback cb : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
            cb.surfaceCreated(holder);
        }
        return settle();
    }

    /** The shown view of that id: in a showing dialog first, then in the current activity; or null. */
    public View find(String idName) {
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView().findViewById(id) != null) {
            return popup.getContentView().findViewById(id);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            View v = dialog.getWindow().getDecorView().findViewById(id);
            if (v != null) {
                return v;
            }
        }
        return findShown(activity.getWindow().getDecorView(), id);
    }

    private static View findShown(View root, int id) {
        if (!root.isShown()) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = findShown(group.getChildAt(i), id);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    public View view(String idName) {
        View v = find(idName);
        if (v == null) {
            throw new AssertionError("no view '" + idName + "' on screen:\n" + screen());
        }
        return v;
    }

    /** The shown system WebView (the X5 WebView draws with it when no X5 core is installed), or null. */
    public WebView webView() {
        return findWebView(activity.getWindow().getDecorView());
    }

    private static WebView findWebView(View v) {
        if (v instanceof WebView && v.isShown()) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    public String text(String idName) {
        return ((TextView) view(idName)).getText().toString();
    }

    public AppDriver click(String idName) {
        View v = view(idName);
        if (!v.performClick() && !touch(v)) {
            throw new AssertionError("'" + idName + "' took no click");
        }
        return settle();
    }

    /** A finger tap in the middle of the view, for views that listen to touches only (e.g. the loan submit). */
    private static boolean touch(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float y = v.getHeight() / 2f;
        boolean down = v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        boolean up = v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        return down || up;
    }

    /** Clicks the shown view whose text is {@code text}, or the nearest clickable parent of it (e.g. a tab). */
    public AppDriver tap(String text) {
        View v = findText(activity.getWindow().getDecorView(), text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            View d = findText(dialog.getWindow().getDecorView(), text);
            v = d != null ? d : v;
        }
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            View p = findText(popup.getContentView(), text);
            v = p != null ? p : v;
        }
        if (v == null) {
            throw new AssertionError("no text '" + text + "' on screen:\n" + screen());
        }
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (!v.isClickable() && v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            list.performItemClick(v, list.getPositionForView(v), list.getItemIdAtPosition(list.getPositionForView(v)));
        } else {
            v.performClick();
        }
        return settle();
    }

    private static View findText(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = findText(group.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * Enters text the way a soft keyboard (IME) commits it, which also covers characters a hardware key map
     * has no key for (e.g. Chinese names): the field is cleared, then the text is committed in one go.
     */
    public AppDriver type(String idName, String text) {
        EditText field = (EditText) view(idName);
        field.requestFocus();
        field.setText("");
        field.onCreateInputConnection(new android.view.inputmethod.EditorInfo()).commitText(text, 1);
        return settle();
    }

    public AppDriver back() {
        activity.onBackPressed();
        return settle();
    }

    public static String lastToast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    /** The view tree of the top activity (and a showing dialog), with ids, texts and the latest toast. */
    public String screen() {
        StringBuilder out = new StringBuilder("---- screen: " + activity.getClass().getSimpleName() + " ----\n");
        dump(activity.getWindow().getDecorView().findViewById(android.R.id.content), 0, out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            out.append("---- dialog ----\n");
            dump(dialog.getWindow().getDecorView(), 0, out);
        }
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            out.append("---- popup ----\n");
            dump(popup.getContentView(), 0, out);
        }
        WebView web = webView();
        if (web != null) {
            String url = shadowOf(web).getLastLoadedUrl();
            out.append("web page: ").append(url != null ? url
                    : shadowOf(web).getLastLoadDataWithBaseURL() != null ? shadowOf(web).getLastLoadDataWithBaseURL().data : "");
            if (web.getUrl() != null && !web.getUrl().equals(url)) {
                out.append(" (history entry shown: ").append(web.getUrl()).append(')');
            }
            out.append('\n');
        }
        out.append("toast: ").append(lastToast()).append("\n---- end of screen ----\n");
        return out.toString();
    }

    private static void dump(View v, int depth, StringBuilder out) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return;
        }
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                out.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // an id made at run time
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(" text=\"").append(((TextView) v).getText()).append('"');
        }
        out.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append("]\n");
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    /**
     * Logs a backend user in the way a user does: Mine tab -> login entry -> phone and password -> login button
     * (with the phone-state permission granted, as on a device where the user allowed it).
     */
    public AppDriver loginFromMine(String phone, String password) {
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        tap("我的");
        click("mine_login_view");
        type("login_phone_editView", phone);
        type("login_pwd_editView", password);
        return click("login_textView");
    }
}
