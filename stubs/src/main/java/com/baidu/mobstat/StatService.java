// Stand-in for Baidu's analytics SDK (mtj): the served com.baidu.mobstat:mtj-sdk jar fails bytecode
// verification on a current JVM, so the one call the app makes only writes to the log.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {
    public static void setAppChannel(Context context, String channel, boolean saveChannel) {
        Log.d("StatService", "channel " + channel + (saveChannel ? " (saved)" : ""));
    }
}
