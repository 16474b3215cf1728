// Stand-in for the maker's com.lanlevan tool library (not published): StateUtils says whether the app can
// fetch what a page needs now, i.e. whether a network connection is up (its callers show the same
// "fetching, try again later" message the request layer shows without a network).
package com.lanlevan.tools;

import android.content.Context;

public class StateUtils {

    public static boolean isReady(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
