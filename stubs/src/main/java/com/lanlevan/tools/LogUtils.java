// Stand-in for the maker's com.lanlevan tool library (not published): LogUtils writes to android.util.Log.
package com.lanlevan.tools;

import android.util.Log;

public class LogUtils {

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void printException(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }

    public static void logException(String tag, Exception exception) {
        Log.e(tag, String.valueOf(exception), exception);
    }
}
