// Stand-in for Meituan's Walle channel reader (not served). Walle reads the channel that a packaging step
// writes into the APK; this build has no such step (it makes no APK at all), so there is never a channel
// to read and the answer is null, on which the app falls back to its default channel.
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {

    public static String getChannel(Context context) {
        return null;
    }
}
