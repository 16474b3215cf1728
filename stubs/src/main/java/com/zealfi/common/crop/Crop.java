// Stand-in for the maker's com.zealfi.common library (not published): its Crop is the android-crop
// 1.0.1 API, so this thin delegate hands every call to the served com.soundcloud.android.crop.Crop
// (its CropImageActivity must be declared in the app manifest to be started).
package com.zealfi.common.crop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

public class Crop {

    private final com.soundcloud.android.crop.Crop crop;

    private Crop(com.soundcloud.android.crop.Crop crop) {
        this.crop = crop;
    }

    public static Crop of(Uri source, Uri destination) {
        return new Crop(com.soundcloud.android.crop.Crop.of(source, destination));
    }

    public Crop asSquare() {
        crop.asSquare();
        return this;
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        crop.start(context, fragment, requestCode);
    }

    public static Uri getOutput(Intent result) {
        return com.soundcloud.android.crop.Crop.getOutput(result);
    }
}
