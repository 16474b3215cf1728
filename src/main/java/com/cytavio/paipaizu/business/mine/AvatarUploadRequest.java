/*
 * Uploads a chosen avatar image file. setFilePath stores the local path and the result listener,
 * getObservable sends the file as a part along with the collected params through the service's
 * uploadAvatar call, and setParams adds the file's byte length as a fileSize part. Both methods
 * read filePath, so it has to be set before the request runs.
 */
package com.cytavio.paipaizu.business.mine;

import android.app.Activity;
import android.text.TextUtils;

import com.cytavio.paipaizu.activity.BaseActivityF;
import com.cytavio.paipaizu.http.request.upload.BaseUploadRequest;
import com.cytavio.paipaizu.http.subscriber.HttpSubscriber;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.RequestBody;

import retrofit2.Retrofit;

public class AvatarUploadRequest extends BaseUploadRequest {
    private String filePath;

    @Inject
    public AvatarUploadRequest(Activity activity) {
        // The cast throws ClassCastException unless the injected Activity is a BaseActivityF.
        super(null, (BaseActivityF) activity);
    }

    public AvatarUploadRequest setFilePath(String filePath, HttpSubscriber listener) {
        this.filePath = filePath;
        setListener(listener);
        return this;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return getService().uploadAvatar(createFilePart(filePath), getParams());
    }

    @Override
    protected void setParams() {
        HashMap<String, RequestBody> params = new HashMap<>();
        // If the path is empty or the file does not exist, the fileSize part is left out, but
        // addParams is still called with the empty map.
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                params.put("fileSize", createRequestBody(String.valueOf(file.length())));
            }
        }
        addParams(params);
    }
}
