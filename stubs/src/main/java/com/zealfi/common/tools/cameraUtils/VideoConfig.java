// Stand-in for the maker's com.zealfi.common library (not published): video recording settings; the video
// check records the user's face, so the front camera.
package com.zealfi.common.tools.cameraUtils;

public class VideoConfig {

    public static CameraFacingType CAMERA_FACING_TYPE = CameraFacingType.CAMERA_FACING_FRONT;
}
