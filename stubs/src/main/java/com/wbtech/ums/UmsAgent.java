// Stand-in for the Cobub Razor (UMS) analytics SDK (not served), under its plain name: sends nothing, logs the event.
package com.wbtech.ums;

import android.content.Context;

public class UmsAgent {

    public static void onEvent(Context context, String eventId) {
        s.e(context, eventId);
    }
}
