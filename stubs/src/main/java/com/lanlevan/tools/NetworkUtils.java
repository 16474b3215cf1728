// Stand-in for the maker's com.lanlevan tool library (not published): NetworkUtils tells whether a
// network connection is up, the same check as the maker's other library stand-in makes.
package com.lanlevan.tools;

import android.content.Context;

import com.zealfi.common.tools.NetWorkUtils;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        return NetWorkUtils.isNetworkEnable(context);
    }
}
