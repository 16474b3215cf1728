// Stand-in for the maker's com.lanlevan tool library (not published): the cache of the last Baidu location
// fix. There is no location device here, so there is no fix unless one is set with setLastLocation
// (a test or the runner does so). Without a fix the coordinates read "4.9E-324" (Double.MIN_VALUE),
// which is what the Baidu SDK reports and what the callers test for, and getLastLocation() is null.
package com.lanlevan.tools.location;

public class BaiduLocationHelper {

    private static final BaiduLocationHelper INSTANCE = new BaiduLocationHelper();

    private volatile LocationInfo lastLocation;

    public static BaiduLocationHelper getInstance() {
        return INSTANCE;
    }

    /** Starts locating: no device answers here, so the last fix stays as it is. */
    public void start() {
    }

    /** Asks for a new fix: no device answers here, so the last fix stays as it is. */
    public void refreshLocation() {
    }

    /** Sets (or with null clears) the last fix. */
    public void setLastLocation(LocationInfo location) {
        lastLocation = location;
    }

    public LocationInfo getLastLocation() {
        return lastLocation;
    }

    public String getLastLatitude() {
        LocationInfo location = lastLocation;
        return String.valueOf(location == null ? Double.MIN_VALUE : location.getLatitude());
    }

    public String getLastLongitude() {
        LocationInfo location = lastLocation;
        return String.valueOf(location == null ? Double.MIN_VALUE : location.getLongitude());
    }
}
