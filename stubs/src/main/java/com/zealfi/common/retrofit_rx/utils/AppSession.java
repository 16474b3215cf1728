// Stand-in for the maker's common library com.zealfi.common (not published): holds the app context
// and the server base URL the requests go to. The system property "paipaizu.baseUrl", when set,
// replaces the base URL given to init (tests and the runner point the app at the local backend).
package com.zealfi.common.retrofit_rx.utils;

import android.content.Context;
import android.text.TextUtils;

public class AppSession {

    public static final String BASE_URL_PROPERTY = "paipaizu.baseUrl";

    private static final AppSession INSTANCE = new AppSession();

    private Context appContext;
    private String baseUrl;

    public static void init(Context context, String baseUrl, String channelCode) {
        INSTANCE.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        INSTANCE.baseUrl = baseUrl;
    }

    public static AppSession getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return appContext;
    }

    /**
     * Read when each request is built, so the property may be set after the app started.
     */
    public String getBaseUrl() {
        String override = System.getProperty(BASE_URL_PROPERTY);
        return TextUtils.isEmpty(override) ? baseUrl : override;
    }
}
