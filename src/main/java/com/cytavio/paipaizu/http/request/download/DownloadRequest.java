/*
 * Fetches a URL with a new OkHttpClient and writes the body to a local file. The work is wrapped
 * in an Observable, so nothing is fetched until something subscribes. A failed HTTP status or a
 * missing body gives code -1. Success gives code 0 with the data map.
 */
package com.cytavio.paipaizu.http.request.download;

import android.app.Activity;

import com.google.gson.internal.LinkedTreeMap;
import com.cytavio.paipaizu.base.BaseHttpApi;
import com.cytavio.paipaizu.http.model.base.BaseResult;
import com.zealfi.common.retrofit_rx.http.resmodel.OptResult;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

/**
 * Downloads a file to a local path. The result is a map {"filePath": local path}, the shape a
 * JSON answer would have after Gson.
 */
public class DownloadRequest extends BaseHttpApi {

    private String url;

    private String localPath;

    @Inject
    public DownloadRequest(Activity activity) {
        super(activity);
    }

    /**
     * Returns this so execute can follow.
     */
    public DownloadRequest download(String url, String localPath) {
        this.url = url;
        this.localPath = localPath;
        return this;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The values are copied when getObservable runs, so a later download() call does not
        // change an Observable that was already built.
        final String fileUrl = url;
        final String filePath = localPath;
        return Observable.fromCallable(new Callable<BaseResult>() {
            @Override
            public BaseResult call() throws Exception {
                OptResult reqResult = new OptResult();
                BaseResult result = new BaseResult();
                result.setReqResult(reqResult);
                // try-with-resources closes the response on every path, including the early
                // failure return.
                try (Response response = new OkHttpClient().newCall(
                        new Request.Builder().url(fileUrl).build()).execute()) {
                    // Example: a 404 answer returns code -1 with the message "download failed:
                    // 404", and no file is created. Exceptions from execute or from writing escape
                    // call(), which reaches the subscriber as onError rather than as a -1 result.
                    if (!response.isSuccessful() || response.body() == null) {
                        reqResult.setCode(-1);
                        reqResult.setMsg("download failed: " + response.code());
                        return result;
                    }
                    File file = new File(filePath);
                    // An existing file at the path is overwritten, and bytes() reads the whole
                    // body into memory before the write.
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(response.body().bytes());
                    }
                }
                // This is reached only after the file has been written.
                LinkedTreeMap<String, Object> data = new LinkedTreeMap<>();
                data.put("filePath", filePath);
                reqResult.setCode(0);
                reqResult.setMsg("");
                result.setData(data);
                return result;
            }
        });
    }

    @Override
    protected void setParams() {

    }
}
