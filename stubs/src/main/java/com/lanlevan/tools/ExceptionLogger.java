// Stand-in for the maker's com.lanlevan tool library (not published): ExceptionLogger writes a caught
// exception to android.util.Log.
package com.lanlevan.tools;

import android.util.Log;

public class ExceptionLogger {

    public static void log(String tag, Exception exception) {
        Log.e(tag, String.valueOf(exception), exception);
    }
}
