package com.cytavio.paipaizu.http.request.image;

import javax.inject.Inject;

/**
 * Injected into the media presenter, which does not call it.
 */
public class ImageUploadHelper {

    @Inject
    public ImageUploadHelper() {
    }
}
