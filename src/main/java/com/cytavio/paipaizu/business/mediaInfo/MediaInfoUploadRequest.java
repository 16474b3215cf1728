/*
 * Uploads one captured file with its metadata as a multipart request. setMediaInfo must be called
 * before the request runs: it scales non-video files in place, stores the path, type and id, and
 * registers the listener. setParams then turns these values into form parts, and getObservable
 * sends the file part together with them.
 */
package com.cytavio.paipaizu.business.mediaInfo;

import android.app.Activity;
import android.text.TextUtils;

import com.cytavio.paipaizu.activity.BaseActivityF;
import com.cytavio.paipaizu.http.subscriber.HttpSubscriber;
import com.cytavio.paipaizu.http.request.upload.BaseUploadRequest;
import com.zealfi.common.tools.cameraUtils.MediaType;
import com.zealfi.common.tools.imageHelper.ImageHelper;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.RequestBody;

import retrofit2.Retrofit;

public class MediaInfoUploadRequest extends BaseUploadRequest {

  private String filePath;
  private MediaType mediaType;
  private String imageId;

  /**
   * The activity is cast to BaseActivityF, so any other Activity type fails here with a
   * ClassCastException.
   */
  @Inject
  public MediaInfoUploadRequest(Activity context) {
    super(null, (BaseActivityF) context);
  }

  public MediaInfoUploadRequest setMediaInfo(String filePath,
      MediaType mediaType,
      String imageId, HttpSubscriber listener) {
    // Everything except real videos is scaled before upload
    if (mediaType != MediaType.RealVideo) {
      ImageHelper.scaleFile(filePath, 0, 0);
    }
    // mediaType must not be null, because setParams calls getValue on it.
    this.mediaType = mediaType;
    this.filePath = filePath;
    this.imageId = imageId;
    setListener(listener);
    return this;
  }

  @Override
  public Observable getObservable(Retrofit retrofit) {

    return getHttpService().uploadMediaInfo(createFilePart(filePath),getParams());
  }

  @Override protected void setParams() {
    HashMap<String, RequestBody> params = new HashMap<>();
    RequestBody fileType = toRequestBody(String.valueOf(mediaType.getValue()));
    params.put("fileType",fileType);

    // fileSize is sent only when the path is non-empty and the file exists. For a file of 2048
    // bytes, the part holds the text 2048.
    if(!TextUtils.isEmpty(filePath)){
      File file = new File(filePath);
      if(file.exists()){
        RequestBody fileSize = toRequestBody(String.valueOf(file.length()));
        params.put("fileSize",fileSize);
      }
    }

    // imageId is sent only when it is non-empty.
    if (!TextUtils.isEmpty(imageId)){
      params.put("imageId",toRequestBody(imageId));
    }
    setPartMap(params);
  }
}
