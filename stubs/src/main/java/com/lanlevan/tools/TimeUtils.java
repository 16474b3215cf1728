// Stand-in for the maker's com.lanlevan tool library (not published): TimeUtils gives the current time in
// milliseconds.
package com.lanlevan.tools;

public class TimeUtils {

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
