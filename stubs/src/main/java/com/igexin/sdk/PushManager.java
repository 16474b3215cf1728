// Stand-in for the Getui push SDK (not served). The client id is handed out by Getui's push service once the
// device has registered there; this stand-in registers the device on the first ask: a random 32-hex id, kept
// for the life of the process (the app sends it as msgPushId with login and register).
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    private String clientId;

    public synchronized String getClientid(Context context) {
        if (clientId == null) {
            clientId = java.util.UUID.randomUUID().toString().replace("-", "");
        }
        return clientId;
    }
}
