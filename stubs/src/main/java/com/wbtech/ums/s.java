// Stand-in for the Cobub Razor (UMS) analytics SDK (not served), under the obfuscated name the app calls:
// a(Context) = init, e(Context,String) = onEvent, a(Context,String,String) = onEvent with a label,
// a(Context,String) / b(Context,String) = page start / end, a(String) = web page view. It sends nothing anywhere:
// each call is only written to the log.
package com.wbtech.ums;

import android.content.Context;
import android.util.Log;

public class s {

    private static final String TAG = "UmsAgent";

    public static void a(Context context) {
        Log.d(TAG, "init");
    }

    public static void e(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    public static void a(Context context, String eventId, String label) {
        Log.d(TAG, "event " + eventId + " label " + label);
    }

    public static void a(Context context, String pageName) {
        Log.d(TAG, "page start " + pageName);
    }

    public static void b(Context context, String pageName) {
        Log.d(TAG, "page end " + pageName);
    }

    public static void a(String url) {
        Log.d(TAG, "web page " + url);
    }
}
