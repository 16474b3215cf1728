// Stand-in for the Getui push SDK (not served). The client id is handed out by Getui's push service once the
// device has registered there; with no push service behind this stand-in, no id exists, so it answers null.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public String getClientid(Context context) {
        return null;
    }
}
