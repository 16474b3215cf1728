package com.cytavio.paipaizu.http.request.upload;

import android.support.annotation.NonNull;

import com.cytavio.paipaizu.activity.BaseActivityF;
import com.cytavio.paipaizu.base.BaseHttpApi;
import com.cytavio.paipaizu.http.request.HttpPostService;
import com.cytavio.paipaizu.http.subscriber.HttpSubscriber;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Base of the multipart uploads: one file part plus a map of text parts. The body is sent as
 * built, because the form rewrite of BaseHttpApi would break a multipart body. Some subclasses use
 * the other names of the same members (getService, createRequestBody, addParams).
 */
public abstract class BaseUploadRequest extends BaseHttpApi {

    private HashMap<String, RequestBody> partMap = new HashMap<>();

    public BaseUploadRequest(HttpSubscriber listener, BaseActivityF activityF) {
        super(listener, activityF);
    }

    public HttpPostService getService() {
        return getHttpService();
    }

    /**
     * The file as the "file" part, named after the file.
     */
    public MultipartBody.Part createFilePart(String filePath) {
        File file = new File(filePath);
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }

    public RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    public RequestBody createRequestBody(String value) {
        return toRequestBody(value);
    }

    public void setPartMap(Map<String, RequestBody> params) {
        partMap = new HashMap<>(params);
    }

    public void addParams(Map<String, RequestBody> params) {
        setPartMap(params);
    }

    /**
     * The text parts set by setParams.
     */
    @Override
    public HashMap getParams() {
        return partMap;
    }

    @Override
    public Interceptor bodyInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(@NonNull Chain chain) throws IOException {
                return chain.proceed(chain.request());
            }
        };
    }
}
