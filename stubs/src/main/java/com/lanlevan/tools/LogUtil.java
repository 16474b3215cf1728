// Stand-in for the maker's com.lanlevan tool library (not published): LogUtil writes to android.util.Log.
package com.lanlevan.tools;

import android.util.Log;

public class LogUtil {

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
