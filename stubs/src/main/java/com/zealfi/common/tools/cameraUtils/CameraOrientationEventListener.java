// Stand-in for the maker's com.zealfi.common library (not published): follows the device orientation,
// rounded to 0/90/180/270. getOrientation() is ORIENTATION_UNKNOWN until a sensor reading arrives;
// getOrientationCompensation() adds the display rotation to it.
package com.zealfi.common.tools.cameraUtils;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

public class CameraOrientationEventListener extends OrientationEventListener {

    private final Context context;
    private int orientation = ORIENTATION_UNKNOWN;
    private int orientationCompensation = 0;

    public CameraOrientationEventListener(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onOrientationChanged(int degrees) {
        if (degrees == ORIENTATION_UNKNOWN) {
            return;
        }
        orientation = ((degrees + 45) / 90 * 90) % 360;
        orientationCompensation = (orientation + displayRotation()) % 360;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getOrientationCompensation() {
        return orientationCompensation;
    }

    private int displayRotation() {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (manager == null) {
            return 0;
        }
        switch (manager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }
}
