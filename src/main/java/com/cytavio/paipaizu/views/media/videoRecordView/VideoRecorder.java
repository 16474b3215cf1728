/*
 * Builds one MediaRecorder per take around the camera held by CameraWrapper. startRecording opens
 * and unlocks the camera, then configures the recorder in the order MediaRecorder requires:
 * sources, profile, output, preview, hint, prepare, start. stopRecording stops and releases the
 * recorder. releaseRecorder is the shared cleanup: it clears recording and relocks the camera. The
 * recording flag decides what toggleRecording does, and release() also hands the camera back to
 * the wrapper.
 */
package com.cytavio.paipaizu.views.media.videoRecordView;

import android.app.Activity;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;

import com.zealfi.common.tools.cameraUtils.CameraFacingType;
import com.zealfi.common.tools.cameraUtils.CameraWrapper;
import com.zealfi.common.tools.cameraUtils.VideoConfig;
import com.zealfi.common.tools.cameraUtils.VideoRecorderInterface;

/**
 * Records the camera (VideoConfig facing) and the microphone into one file with MediaRecorder.
 * Each toggle starts or stops a take; the callback hears of start, stop and failure.
 */
public class VideoRecorder {

    private final String outputPath;
    private final CameraWrapper cameraWrapper;
    private final SurfaceHolder previewHolder;
    private VideoRecorderInterface callback;
    private MediaRecorder mediaRecorder;
    private boolean recording;
    /**
     * Stays UNKNOWN until setOrientation is called; orientationHint treats that as 0 degrees.
     */
    private int orientation = OrientationEventListener.ORIENTATION_UNKNOWN;

    public VideoRecorder(Activity activity, VideoRecorderInterface callback, String outputPath,
                         CameraWrapper cameraWrapper, SurfaceHolder previewHolder) {
        this.callback = callback;
        this.outputPath = outputPath;
        this.cameraWrapper = cameraWrapper;
        this.previewHolder = previewHolder;
    }

    public void setCallback(VideoRecorderInterface callback) {
        this.callback = callback;
    }

    /**
     * The device orientation in degrees (or ORIENTATION_UNKNOWN) written into the next take.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void toggleRecording() throws Exception {
        if (recording) {
            stopRecording();
        } else {
            startRecording();
        }
    }

    private void startRecording() throws Exception {
        try {
            Camera camera = cameraWrapper.openCamera();
            // MediaRecorder can only take the camera once it is unlocked; releaseRecorder locks it
            // again afterwards.
            camera.unlock();
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setCamera(camera);
            // The sources must be set before setProfile, which applies the profile's audio and
            // video settings to them.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setProfile(CamcorderProfile.get(VideoConfig.CAMERA_FACING_TYPE.getValue(), CamcorderProfile.QUALITY_LOW));
            mediaRecorder.setOutputFile(outputPath);
            mediaRecorder.setPreviewDisplay(previewHolder.getSurface());
            mediaRecorder.setOrientationHint(orientationHint());
            mediaRecorder.prepare();
            mediaRecorder.start();
            recording = true;
        } catch (Exception e) {
            releaseRecorder();
            if (callback != null) {
                callback.onRecordingFailed(e.getMessage());
            }
            throw e;
        }
        if (callback != null) {
            callback.onRecordingStarted();
        }
    }

    private void stopRecording() {
        String message = "";
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            message = e.getMessage();
        }
        releaseRecorder();
        if (callback != null) {
            callback.onRecordingStopped(message);
        }
    }

    /**
     * Rotation of the recorded frames so the take plays upright: the camera's mounting angle
     * turned by the device orientation (rounded to a quarter turn).
     */
    private int orientationHint() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(VideoConfig.CAMERA_FACING_TYPE.getValue(), info);
        // Rounds to the nearest quarter turn: 100 gives 145/90*90 = 90, and 350 gives 395/90*90 =
        // 360, which becomes 0.
        int degrees = orientation == OrientationEventListener.ORIENTATION_UNKNOWN ? 0 : (orientation + 45) / 90 * 90 % 360;
        // Front camera: mount 270 with device 90 gives (270 - 90 + 360) % 360 = 180. Back camera:
        // mount 90 with device 90 gives (90 + 90) % 360 = 180.
        if (VideoConfig.CAMERA_FACING_TYPE == CameraFacingType.CAMERA_FACING_FRONT) {
            return (info.orientation - degrees + 360) % 360;
        }
        return (info.orientation + degrees) % 360;
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            // reset returns the recorder to idle before release frees it.
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
        recording = false;
        Camera camera = cameraWrapper.getCamera();
        if (camera != null) {
            try {
                // A failure to relock is only logged, so the cleanup always completes.
                camera.lock();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Drops the take in progress (without telling the callback) so a new one can start.
     */
    public void reset() {
        // stop() is called only while recording, because stopping an idle recorder throws.
        if (recording) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        releaseRecorder();
    }

    public void release() {
        reset();
        cameraWrapper.releaseCamera();
    }
}
