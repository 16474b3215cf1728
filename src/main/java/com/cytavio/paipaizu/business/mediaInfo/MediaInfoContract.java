/*
 * Declares the two sides of the media-info screen. The Presenter uploads one captured file or
 * fetches the user's media status, and View2 receives the resulting CustVideo, an upload success,
 * a loading flag or an error.
 */
package com.cytavio.paipaizu.business.mediaInfo;

import com.cytavio.paipaizu.base.Contract;
import com.cytavio.paipaizu.http.model.CustVideo;
import com.zealfi.common.tools.cameraUtils.MediaType;

public class MediaInfoContract implements Contract {
  interface Presenter extends Contract.Presenter {
    void uploadMedia(CustVideo custVideo,String filePath, MediaType mediaType, String imageId,boolean isNeedChangeLV);

    void fetchMediaStatus(Boolean bool);
  }

  interface View2 extends Contract.View2 {
    void showMediaStatus(CustVideo custVideo);

    void showUploadSuccess(CustVideo custVideo,String path, MediaType mediaType,boolean updateViewState);

    void setLoading(boolean loading);

    void showError();
  }
}
