// Stand-in for the maker's com.zealfi.common library (not published): the camera to open; getValue() is
// the camera id handed to Camera.open / Camera.getCameraInfo (back 0, front 1, as on most devices).
package com.zealfi.common.tools.cameraUtils;

import android.hardware.Camera;

public enum CameraFacingType {
    CAMERA_FACING_BACK(Camera.CameraInfo.CAMERA_FACING_BACK),
    CAMERA_FACING_FRONT(Camera.CameraInfo.CAMERA_FACING_FRONT);

    private final int value;

    CameraFacingType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
