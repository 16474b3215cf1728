/*
 * Requests the region tree, sending a fixed level of 3 and the caller's last known version.
 * configure must run before setParams reads the version; if it has not run, lastVersion still
 * holds 0.
 */
package com.cytavio.paipaizu.http.request.misc;

import android.app.Activity;

import com.cytavio.paipaizu.activity.BaseActivityF;
import com.cytavio.paipaizu.base.BaseHttpApi;
import com.cytavio.paipaizu.http.subscriber.HttpSubscriber;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class RegionTreeRequest extends BaseHttpApi {
    private long lastVersion;

    @Inject
    public RegionTreeRequest(Activity activity) {
        // The cast throws ClassCastException if the injected Activity is not a BaseActivityF.
        super(null, (BaseActivityF) activity);
    }

    /**
     * Returns this so that progress, listener and version can be set in one chained call.
     */
    public RegionTreeRequest configure(boolean showProgress, long version, HttpSubscriber listener) {
        setShowProgress(showProgress);
        setListener(listener);
        lastVersion = version;
        return this;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Switches progress off on the listener when the observable is built, overriding what
        // configure set.
        if (requestListener != null) {
            requestListener.setShowProgress(false);
        }
        return getHttpService().getRegionTreeData(getParams());
    }

    @Override
    protected void setParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("level", "3");
        // The version is sent as decimal text; for example, configure(..., 42, ...) produces
        // lastVer "42".
        params.put("lastVer", String.valueOf(lastVersion));
        setParams(params);
    }
}
