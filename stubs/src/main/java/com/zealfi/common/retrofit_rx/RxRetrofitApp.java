// Stand-in for the maker's common library com.zealfi.common (not published): set-up of the request
// library; the debug flag makes BaseApi print failed requests.
package com.zealfi.common.retrofit_rx;

import android.app.Application;

public class RxRetrofitApp {

    private static boolean debug;

    public static void init(Application app, boolean debugMode) {
        debug = debugMode;
    }

    public static boolean isDebug() {
        return debug;
    }
}
