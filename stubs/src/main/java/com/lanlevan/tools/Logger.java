// Stand-in for the maker's com.lanlevan tool library (not published): Logger writes to android.util.Log.
package com.lanlevan.tools;

import android.util.Log;

public class Logger {

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void logException(String tag, Exception exception) {
        Log.e(tag, String.valueOf(exception), exception);
    }
}
