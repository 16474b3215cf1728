// Stand-in for the maker's com.zealfi.common library (not published): CameraWrapper opens and releases
// the camera for a recorder and holds the static helpers for preview rotation and frame rotation.
package com.zealfi.common.tools.cameraUtils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.Surface;

public class CameraWrapper {

    private final Activity activity;
    private Camera camera;

    public CameraWrapper(Activity activity) {
        this.activity = activity;
    }

    /** Opens the camera of the configured facing (VideoConfig) with its preview turned upright. */
    public Camera openCamera() {
        if (camera == null) {
            camera = Camera.open(VideoConfig.CAMERA_FACING_TYPE.getValue());
            camera.setDisplayOrientation(getPreviewDegree(activity, VideoConfig.CAMERA_FACING_TYPE));
        }
        return camera;
    }

    public Camera getCamera() {
        return camera;
    }

    public void releaseCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /** The Camera.setDisplayOrientation angle that shows the preview upright on this activity's display. */
    public static int getPreviewDegree(Activity activity, CameraFacingType facingType) {
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            Camera.getCameraInfo(facingType.getValue(), info);
        } catch (RuntimeException e) {
            info.facing = facingType.getValue();
            info.orientation = facingType == CameraFacingType.CAMERA_FACING_FRONT ? 270 : 90;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /** The bitmap turned by degrees (clockwise) and, when mirror is set, flipped left to right. */
    public static Bitmap rotateAndMirror(Bitmap bitmap, int degrees, boolean mirror) {
        if (bitmap == null || (degrees % 360 == 0 && !mirror)) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        if (mirror) {
            matrix.postScale(-1, 1);
        }
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
