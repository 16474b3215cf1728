/*
 * Runs a legacy android.hardware.Camera screen that can take a photo, show the saved result, or
 * preview an existing image. Arguments give it the target path, media type, action and camera
 * facing. Once the SurfaceView's surface exists, surfaceCreated calls openCamera, which calls
 * configureCamera and starts the preview; taps are routed through onClick, and onPictureTaken
 * writes, rescales and shows the JPEG. The camera field is shared by all these paths, and
 * releaseCamera sets it back to null. Finishing posts a Bundle with the path and media type on the
 * default EventBus and pops the fragment.
 */
package com.cytavio.paipaizu.views.media.takepicture;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlevan.event.bus.ColorBarEvent;
import com.lanlevan.event.bus.EventBus2;
import com.lanlevan.tools.BytesFileWriter;
import com.cytavio.paipaizu.ApplicationController;
import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.base.BaseFragmentForApp;
import com.cytavio.paipaizu.common.permissionsUtils.EasyPermissions;
import com.cytavio.paipaizu.common.utils.CommonUtils;
import com.cytavio.paipaizu.common.utils.DeviceUtils;
import com.cytavio.paipaizu.common.utils.FileUtils;
import com.cytavio.paipaizu.dialog.WarningDialog;
import com.cytavio.paipaizu.events.BundleHolderAlt;
import com.zealfi.common.tools.StringUtils;
import com.zealfi.common.tools.cameraUtils.CameraFacingType;
import com.zealfi.common.tools.cameraUtils.CameraWrapper;
import com.zealfi.common.tools.cameraUtils.MediaAction;
import com.zealfi.common.tools.cameraUtils.MediaType;
import com.zealfi.common.tools.imageHelper.ImageHelper;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the autofocus, picture and surface callbacks itself, so the fragment instance is what
 * gets passed to Camera and SurfaceHolder. Nothing in this class assigns the view fields, yet
 * onViewCreated and onPageStartTrack dereference them, so they must be bound before those run.
 */
public class BaseCameraFragmentF extends BaseFragmentForApp implements Camera.AutoFocusCallback, Camera.PictureCallback, SurfaceHolder.Callback,
        EasyPermissions.PermissionCallbacks {

    protected SurfaceView surfaceView;

    protected RelativeLayout toolboxLayout, resultToolbox;

    protected ImageView flashButton;
    protected ImageView switchCameraButton;

    protected FrameLayout captureLayout, previewLayout;
    protected ImageView overlayImage;

    protected FrameLayout resultLayout;
    protected ImageView resultImage;

    protected ImageView previewImage;
    protected TextView errorText;
    protected View previewLeftButton, previewRightButton;

    protected Camera camera;
    protected SurfaceHolder surfaceHolder;
    /**
     * Starts as the front camera; onPageEndTrack can replace it from the arguments, and
     * onPageStartTrack forces the back camera when the device reports only one. Its getValue() is
     * the id passed to Camera.open.
     */
    protected CameraFacingType facingType = CameraFacingType.CAMERA_FACING_FRONT;
    /**
     * Toggled by toggleFlash; configureCamera reapplies it as torch or off, but only for the back
     * camera.
     */
    protected boolean flashOn = false;

    /**
     * Destination for onPictureTaken. Each retake keeps the directory and swaps the name for the
     * current time in milliseconds, so /x/a.jpg becomes something like /x/123456.jpg and the
     * earlier file stays on disk.
     */
    protected String mediaFilePath;
    protected MediaType mediaType = MediaType.NormalPicture;
    protected MediaAction mediaAction = MediaAction.CREATE_MEDIA; // 默认拍照
    private Context context;
    /**
     * True while the capture view is shown for a new shot; it makes the back button ask for
     * confirmation and delete the file at mediaFilePath before popping.
     */
    private boolean isNewCapture = false;

    /**
     * One dialog is created in onViewCreated and reused; each showConfirmDialogRes call swaps its
     * title and listener.
     */
    protected WarningDialog confirmDialog;

    /**
     * Calls setupSurface before onPageEndTrack reads the arguments, so the facing check inside
     * setupSurface still sees the earlier facingType. Toolbox visibility then depends on the media
     * type: RealAvatar shows both toolboxes, NormalPicture removes them from layout, and any other
     * type hides them but keeps their space.
     */
    protected void onPageStartTrack() {
        setupSurface(surfaceView);

        onPageEndTrack();

        // Runs after the arguments are read, so on a single-camera device a front-facing request
        // from the arguments is overridden here.
        if (Camera.getNumberOfCameras() == 1) {
            this.facingType = CameraFacingType.CAMERA_FACING_BACK;
            switchCameraButton.setVisibility(View.INVISIBLE);
        }

        // Front cameras get no flash control.
        if (this.facingType == CameraFacingType.CAMERA_FACING_FRONT) {
            flashButton.setVisibility(View.INVISIBLE);
        }

        if (mediaType == MediaType.RealAvatar) {
            toolboxLayout.setVisibility(View.VISIBLE);
            resultToolbox.setVisibility(View.VISIBLE);
        } else if (mediaType == MediaType.NormalPicture) {
            toolboxLayout.setVisibility(View.GONE);
            resultToolbox.setVisibility(View.GONE);
        } else {
            toolboxLayout.setVisibility(View.INVISIBLE);
            resultToolbox.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Written by setupSurface for the back camera as screen height over width, e.g. 1920 / 1080 ≈
     * 1.78. It stays 1.0 when the front camera is active.
     */
    private float previewAspectRatio = 1.0f;

    /**
     * Registers this fragment as the holder callback, so surface creation, change and destruction
     * drive opening, reconfiguring and releasing the camera. Both onResume and onPageStartTrack
     * call it.
     */
    protected void setupSurface(SurfaceView surfaceView) {
        WindowManager windowManager = (WindowManager) _mActivity.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();

            @SuppressWarnings("deprecation") int screenWidth = display.getWidth();
            @SuppressWarnings("deprecation") int screenHeight = display.getHeight();

            if (this.facingType == CameraFacingType.CAMERA_FACING_BACK) {
                float availableWidth = screenHeight;
                float availableHeight = screenWidth;

                previewAspectRatio = availableWidth / availableHeight;
            }
        }

        EventBus2.getInstance().post(new ColorBarEvent("hide footer"));

        surfaceHolder = surfaceView.getHolder();

        try {
            surfaceHolder.setType(3);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // surfaceDestroyed removes this callback, which is why onResume calls setupSurface again.
        surfaceHolder.addCallback(this);
    }

    /**
     * Set to false when openCamera starts and to true when it returns, whether or not the camera
     * opened.
     */
    private boolean cameraOpening;

    /**
     * Reads path, type, action, facing and an error message from the arguments. A missing type or
     * action falls back to NormalPicture or CREATE_MEDIA, and a missing facing leaves the current
     * one unchanged.
     */
    protected void onPageEndTrack() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            mediaFilePath = bundle.getString("media file path key");
            mediaType = (MediaType) bundle.getSerializable("media type key");
            mediaType = (MediaType) bundle.getSerializable("media type key");
            mediaAction = (MediaAction) bundle.getSerializable("media action key");
            CameraFacingType cameraFacingType = (CameraFacingType) bundle.getSerializable("media face type key");
            String errorMsg = bundle.getString("media error msg key");

            // A non-empty error message is shown through a formatted string resource; otherwise
            // the error line is removed from the layout.
            if (!TextUtils.isEmpty(errorMsg)) {
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(_mActivity.getString(R.string.auth_media_item_error_msg, errorMsg));
            } else {
                errorText.setVisibility(View.GONE);
            }

            if (cameraFacingType != null) {
                facingType = cameraFacingType;
            }
        }

        if (mediaType == null) {
            mediaType = MediaType.NormalPicture;
        }

        if (mediaAction == null) {
            mediaAction = MediaAction.CREATE_MEDIA;
        }
    }

    /**
     * Without camera permission it only asks for it (request code 1000); onPermissionsGranted
     * later calls back here. With permission it reopens the camera for the current facing,
     * configures it, attaches the given holder, sets the display rotation and starts the preview.
     * Any exception, including Camera.open failing because the camera is busy or blocked, leads to
     * the permission-settings dialog.
     */
    protected void openCamera(SurfaceHolder holder) {
        try {
            cameraOpening = false;
            boolean hasCameraPermission = EasyPermissions.hasPermissions(_mActivity, Manifest.permission.CAMERA);
            if (hasCameraPermission) {
                if (camera != null) {
                    // releaseCamera nulls the field only when release succeeds; after that, the
                    // check below opens a fresh camera.
                    releaseCamera();
                }
                if (camera == null) {
                    camera = Camera.open(facingType.getValue());
                }
                // configureCamera already attaches surfaceView's holder and starts the preview;
                // the following steps repeat this with the holder that was passed in.
                configureCamera();

                try {
                    camera.setPreviewDisplay(holder);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                camera.setDisplayOrientation(CameraWrapper.getPreviewDegree(_mActivity, facingType));
                camera.startPreview();
                try {
                    // A simulated tap on the surface view goes through onClick and starts the
                    // periodic autofocus loop.
                    surfaceView.callOnClick();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                EasyPermissions.requestPermissions(BaseCameraFragmentF.this, CommonUtils.getString(_mActivity, R.string.auth_camera_request_permission_tip),
                        R.string.auth_setting, R.string.auth_cancle, 1000, Manifest.permission.CAMERA);
            }

        } catch (Exception e) {
            EasyPermissions.showPermissionSettingsDialog(BaseCameraFragmentF.this, CommonUtils.getString(_mActivity, R.string.auth_camera_request_permission_tip),
                    R.string.auth_setting, R.string.auth_cancle, true, Manifest.permission.CAMERA);
        }
        cameraOpening = true;

    }

    /**
     * Each message triggers an autofocus and then schedules another what = 0 message 3000 ms
     * later, forming a loop. The loop ends when removeMessages(0) runs or camera is null. Messages
     * built with new Message() have what = 0, so removeMessages(0) clears them too. With "is take"
     * true, onAutoFocus would receive the result and take a picture; every message built here
     * passes false.
     */
    @SuppressLint("HandlerLeak")
    protected Handler autoFocusHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (camera != null) {
                // Without autofocus hardware it returns before rescheduling, so the loop ends
                // after the first message.
                if (!ApplicationController.getAppContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS)) {
                    return;
                }
                try {
                    boolean isTake = msg.getData().getBoolean("is take");
                    camera.autoFocus(isTake ? BaseCameraFragmentF.this : null);

                } catch (RuntimeException e) {
                    e.printStackTrace();
                }

                // Rescheduled even when autoFocus threw, so one failure does not stop the loop.
                sendEmptyMessageDelayed(0, 3000);
            }
        }
    };

    // 点击屏幕聚焦
    @Override
    public void onClick(View view) {
        // Dispatches on the id of the tapped view. Each toolbox action is reachable through the
        // button and, for the result and preview toolboxes, also through its image and text
        // children.
        if (view.getId() == R.id.lib_camera_surface_view) {
            // Clears any pending loop message before sending an immediate one, so only one focus
            // loop runs at a time.
            autoFocusHandler.removeMessages(0);

            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putBoolean("is take", false);
            msg.setData(bundle);
            autoFocusHandler.sendMessage(msg);

        } else if (view.getId() == R.id.lib_view_take_picture_flash_button) {
            toggleFlash();
        } else if (view.getId() == R.id.lib_view_take_picture_switch_camera_button) {
            switchCamera();

        } else if (view.getId() == R.id.lib_view_take_picture_toolbox_left_button) {
            // During a new capture, confirming deletes whatever is at mediaFilePath before
            // popping. Otherwise the base class's onGoBack handles going back.
            if (isNewCapture) {
                showConfirmDialogRes(R.string.camera_close_dialog_message, new WarningDialog.WarningDialogListener() {
                    @Override
                    public void onCancelClick() {

                    }

                    @Override
                    public void onOkClick() {
                        File f = new File(mediaFilePath);
                        if (f.exists()) {
                            f.delete();
                        }

                        isNewCapture = false;
                        pop();
                    }
                });
            } else {
                onGoBack();
            }

        } else if (view.getId() == R.id.lib_view_take_picture_toolbox_right_button) {
            // Shoots immediately, without waiting for focus.
            takePicture();

        } else if (view.getId() == R.id.lib_view_take_picture_finished_toolbox_left_button
                || view.getId() == R.id.lib_view_take_picture_finished_toolbox_left_image_view
                || view.getId() == R.id.lib_view_take_picture_finished_toolbox_left_text_view) {

            // Result-screen retake: it picks a new timestamped path, returns to the capture view,
            // and restarts the preview (taking a picture stops it) or reopens the camera if it was
            // released.
            showConfirmDialogRes(R.string.camera_retake_dialog_message, new WarningDialog.WarningDialogListener() {
                @Override
                public void onCancelClick() {

                }

                @Override
                public void onOkClick() {
                    File f = new File(mediaFilePath);
                    // Uses the parent of the current path, so mediaFilePath must be an absolute
                    // file path here; getParentFile() returns null for a bare name.
                    mediaFilePath = f.getParentFile().getAbsoluteFile() + File.separator + Calendar.getInstance().getTimeInMillis() + ".jpg";

                    isNewCapture = true;
                    showCaptureView();

                    if (camera != null) {
                        camera.startPreview();
                    } else {
                        if (surfaceHolder != null) {
                            openCamera(surfaceHolder);
                        }
                    }
                    if (StringUtils.isEmpty(mediaFilePath))
                        onPhotoSaved(false);
                    else
                        onPhotoSaved(true);
                }
            });


        } else if (view.getId() == R.id.lib_view_take_picture_finished_toolbox_right_button
                || view.getId() == R.id.lib_view_take_picture_finished_toolbox_right_image_view
                || view.getId() == R.id.lib_view_take_picture_finished_toolbox_right_text_view) {

            // Locks the activity to portrait, hands the path and type to subscribers of the
            // default EventBus (not EventBus2), and closes the screen.
            _mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            Bundle bundle = new Bundle();
            bundle.putString("media file path key", mediaFilePath);
            bundle.putSerializable("media type key", mediaType);
            EventBus.getDefault().post(new BundleHolderAlt(bundle));

            pop();

        } else if (view.getId() == R.id.lib_view_take_picture_preview_toolbox_right_button
                || view.getId() == R.id.lib_view_take_picture_preview_toolbox_right_image_view
                || view.getId() == R.id.lib_view_take_picture_preview_toolbox_right_text_view) {

            // Preview-screen retake: it only switches the path and the layout, and does not
            // restart the preview itself.
            showConfirmDialogRes(R.string.camera_retake_dialog_message, new WarningDialog.WarningDialogListener() {
                @Override
                public void onCancelClick() {

                }

                @Override
                public void onOkClick() {
                    File f = new File(mediaFilePath);
                    mediaFilePath = f.getParentFile().getAbsoluteFile() + File.separator + Calendar.getInstance().getTimeInMillis() + ".jpg";

                    isNewCapture = true;
                    showCaptureView();
                }
            });


        } else if (view.getId() == R.id.lib_view_take_picture_preview_toolbox_left_button
                || view.getId() == R.id.lib_view_take_picture_preview_toolbox_left_image_view
                || view.getId() == R.id.lib_view_take_picture_preview_toolbox_left_text_view) {

            // Leaves the preview in portrait without posting any result.
            _mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            pop();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Builds the shared dialog, then picks the first layout from whatever mediaAction holds at
        // this point. Editable and read-only previews load the image at mediaFilePath;
        // CREATE_MEDIA starts a new capture.
        super.onViewCreated(view, savedInstanceState);

        confirmDialog = new WarningDialog(_mActivity);
        confirmDialog.setOkButtonStyle("确定", ApplicationController.getAppContext().getResources().getColor(R.color._3cb5f2));
        confirmDialog.setCancelButtonStyle("取消", ApplicationController.getAppContext().getResources().getColor(R.color._3cb5f2));

        surfaceView.setOnClickListener(this);
        context = _mActivity;

        if (mediaAction == MediaAction.PREVIEW_ENABLE_EDIT_MEDIA) {
            showPreview(mediaFilePath, true);
        } else if (mediaAction == MediaAction.CREATE_MEDIA) {
            isNewCapture = true;
            showCaptureView();
        } else if (mediaAction == MediaAction.PREVIEW_UNABLE_EDIT_MEDIA) {
            showPreview(mediaFilePath, false);
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps the shared dialog from outliving the fragment's window.
        confirmDialog.dismiss();
        super.onDestroy();
    }

    @Override
    protected void showConfirmDialogRes(int resId, WarningDialog.WarningDialogListener listener) {
        // If the dialog is already showing, only its title and listener change, so the last
        // caller's listener wins.
        confirmDialog.setTitleTextRes(resId);
        confirmDialog.setListener(listener);
        if (!confirmDialog.isShowing())
            confirmDialog.show();
    }

    /**
     * Shows only the capture layout. NormalPicture keeps the toolbox invisible but still taking
     * space, and every other type shows it.
     */
    protected void showCaptureView() {
        resultLayout.setVisibility(View.GONE);
        previewLayout.setVisibility(View.GONE);
        captureLayout.setVisibility(View.VISIBLE);

        if (mediaType == MediaType.NormalPicture) {
            toolboxLayout.setVisibility(View.INVISIBLE);
        } else {
            toolboxLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the saved file in the result layout and hides the result toolbox.
     */
    protected void showResultImage(String imageFilePath) {
        ImageHelper.loadNativeMediaImage(resultImage, imageFilePath, ImageHelper.MediaType.IMAGE);

        captureLayout.setVisibility(View.GONE);
        previewLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        resultToolbox.setVisibility(View.INVISIBLE);
    }

    /**
     * isEdit decides whether the retake and back controls of the preview are present.
     */
    protected void showPreview(String imageFilePath, boolean isEdit) {
        ImageHelper.loadNativeMediaImage(previewImage, imageFilePath, ImageHelper.MediaType.IMAGE);

        captureLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.GONE);
        previewLayout.setVisibility(View.VISIBLE);

        if (isEdit) {
            previewLeftButton.setVisibility(View.VISIBLE);
            previewRightButton.setVisibility(View.VISIBLE);
        } else {
            previewLeftButton.setVisibility(View.GONE);
            previewRightButton.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the preview, drops the preview callback and releases the camera. If any step throws,
     * the field keeps its old reference.
     */
    protected void releaseCamera() {
        if (camera != null) {
            try {
                camera.stopPreview();
                camera.setPreviewCallback(null);
                camera.release();
                camera = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks permission first. Switching to back shows the flash button and stops the focus loop;
     * switching to front removes the flash button and starts the loop. openCamera then reopens the
     * camera, and its simulated surface tap restarts the focus loop in both cases.
     */
    protected void switchCamera() {

        boolean hasCameraPermission = EasyPermissions.hasPermissions(_mActivity, Manifest.permission.CAMERA);
        if (!hasCameraPermission) {
            EasyPermissions.requestPermissions(BaseCameraFragmentF.this, CommonUtils.getString(_mActivity, R.string.auth_camera_request_permission_tip),
                    R.string.auth_setting, R.string.auth_cancle, 1000, Manifest.permission.CAMERA);
        } else {
            releaseCamera();


            if (this.facingType == CameraFacingType.CAMERA_FACING_FRONT) {
                this.facingType = CameraFacingType.CAMERA_FACING_BACK;
                flashButton.setVisibility(View.VISIBLE);
                autoFocusHandler.removeMessages(0);
            } else if (this.facingType == CameraFacingType.CAMERA_FACING_BACK) {
                this.facingType = CameraFacingType.CAMERA_FACING_FRONT;
                flashButton.setVisibility(View.GONE);
                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putBoolean("is take", false);
                msg.setData(bundle);
                autoFocusHandler.sendMessage(msg);
            }

            openCamera(surfaceHolder);

            if (this.facingType == CameraFacingType.CAMERA_FACING_BACK) {
            }
        }
    }

    /**
     * Flips the flag, swaps the icon between open and closed, and sets the torch on or off in one
     * parameters update.
     */
    protected void toggleFlash() {
        if (camera != null) {
            try {
                Camera.Parameters parameters = camera.getParameters();
                if (parameters != null) {
                    flashOn = !flashOn;
                    flashButton.setImageResource(flashOn ? R.drawable.lib_flash_btn_open : R.drawable.lib_flash_btn_close);
                    parameters.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(parameters);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the JPEG callback is given, so onPictureTaken receives the compressed bytes; shutter
     * and raw callbacks are skipped.
     */
    protected void takePicture() {
        if (camera != null) {
            try {
                camera.takePicture(null, null, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts one focus pass whose result is ignored.
     */
    protected void requestAutoFocus() {
        if (camera != null) {
            try {
                camera.autoFocus(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The camera can only be opened once the surface exists, because the preview needs the
        // holder.
        openCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Reapplies sizes, frame rate and orientation for the new surface dimensions.
        if (camera != null) {
            configureCamera();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releases the camera, unregisters the callback and stops the focus loop, so no handler
        // message touches a released camera.
        releaseCamera();
        try {
            holder.removeCallback(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        camera = null;

        autoFocusHandler.removeMessages(0);
    }

    boolean pendingFocus = true;
    /**
     * Set to false by onAutoFocus after it starts a picture.
     */
    protected boolean focusPending = false;
    protected boolean previewReady = false;

    /**
     * Does nothing when mediaFilePath is empty. Otherwise the raw JPEG is written to
     * mediaFilePath, a sibling named temp_ plus the file name is produced (/x/a.jpg gives
     * /x/temp_a.jpg), and that copy is scaled so its fixed side is 1000 px.
     */
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        if (!TextUtils.isEmpty(mediaFilePath)) {
            BytesFileWriter.write(mediaFilePath, data);
            File oriTempFile = new File(mediaFilePath);
            if (oriTempFile.exists()) {
                // 缩放图片
                File tempFile = new File(oriTempFile.getParentFile().getAbsolutePath() + File.separator + "temp_" + oriTempFile.getName());
                FileUtils.copyFile(tempFile.getAbsolutePath(), oriTempFile, true);

                // Worked example: a landscape screen with a 4000×3000 JPEG gives ratio 1.333,
                // width 1000, height 750. A portrait screen with a 3000×4000 JPEG gives ratio
                // 0.75, height 1000, width 750; in portrait, a 4000×3000 JPEG gives height 1000,
                // width 1333.
                int normalWid = 1000;
                int normalHei;

                BitmapFactory.Options preOpt = new BitmapFactory.Options();
                // Reads only the dimensions, so no pixel memory is allocated.
                preOpt.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(tempFile.getAbsolutePath(), preOpt);

                float targetAspectRatio = (float) preOpt.outWidth / preOpt.outHeight;
                if (isLandscape()) {
                    normalHei = Float.valueOf(normalWid / targetAspectRatio).intValue();
                } else {
                    normalHei = 1000;
                    normalWid = Float.valueOf(targetAspectRatio * normalHei).intValue();
                }

                ImageHelper.scaleFile(tempFile.getAbsolutePath(), normalWid, normalHei);
                Bitmap scaledBitmap = ImageHelper.resizeBitmapFromFile(tempFile.getAbsolutePath(), normalWid, normalHei);
                // A null bitmap leaves both files as they are. On a successful write at quality 90
                // the temp copy is deleted and the result is shown. On failure the temp copy is
                // renamed back to mediaFilePath, so the unscaled image stays there.
                if (scaledBitmap != null) {
                    oriTempFile.delete();
                    if (ImageHelper.writeBitmap2SD(scaledBitmap, mediaFilePath, 90)) {
                        tempFile.delete();
                        if (completionListener != null)
                            completionListener.completPopToViewControllerAnimated(true);
                        showResultImage(mediaFilePath);
                    } else {
                        oriTempFile.delete();
                        tempFile.renameTo(oriTempFile);
                    }
                }
            }
        }
    }

    /**
     * Only ORIENTATION_LANDSCAPE gives true; portrait and undefined give false, and the initial
     * true is always overwritten.
     */
    private boolean isLandscape() {
        boolean landscape = true;
        switch (_mActivity.getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                landscape = true;
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                landscape = false;
                break;
            default:
                landscape = false;
                break;
        }
        return landscape;
    }

    /**
     * Reached only when "is take" was true. A failed focus takes no picture, and focusPending is
     * cleared only if takePicture did not throw.
     */
    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (success) {
            try {
                camera.takePicture(null, null, this);
                focusPending = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * For the back camera it sets auto focus and the torch state. Picture and preview sizes are
     * the first supported entry, in list order, whose longer side reaches the screen's longer
     * side. Example: screen 1080×1920 and sizes [640×480, 1920×1080, 4000×3000] pick 1920×1080.
     * The parameters are then applied, the preview is attached and rotated, and it is started.
     */
    private void configureCamera() {
        if (camera != null) {
            try {

                Camera.Parameters parameters = camera.getParameters();

                if (this.facingType == CameraFacingType.CAMERA_FACING_BACK) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    if (flashOn) {
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    } else {
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    }
                }

                WindowManager windowManager = (WindowManager) _mActivity.getSystemService(Context.WINDOW_SERVICE);
                if (windowManager != null) {

                    Display display = windowManager.getDefaultDisplay();

                    List<Camera.Size> supportedPictureSizes = parameters.getSupportedPictureSizes();
                    // Despite its name, this holds the screen's longer side.
                    int smallerSize = Math.max(display.getWidth(), display.getHeight());
                    int size = supportedPictureSizes.size();
                    // If no picture size is large enough, the camera keeps its current picture
                    // size; only the preview falls back to the first entry.
                    if (smallerSize > 0) {
                        for (int i = 0; i < size; i++) {
                            if (smallerSize <= Math.max(supportedPictureSizes.get(i).width, supportedPictureSizes.get(i).height)) {
                                parameters.setPictureSize(supportedPictureSizes.get(i).width, supportedPictureSizes.get(i).height);
                                break;
                            }
                        }
                    }

                    List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
                    size = supportedPreviewSizes.size();
                    boolean previewSizeSet = false;
                    if (smallerSize > 0) {
                        for (int i = 0; i < size; i++) {
                            if (smallerSize <= Math.max(supportedPreviewSizes.get(i).width, supportedPreviewSizes.get(i).height)) {
                                parameters.setPreviewSize(supportedPreviewSizes.get(i).width, supportedPreviewSizes.get(i).height);
                                previewSizeSet = true;
                                break;
                            }
                        }
                    }
                    if(!previewSizeSet){
                        // An empty preview-size list makes get(0) throw. The outer catch then
                        // skips every later setting, including the preview restart.
                        parameters.setPreviewSize(supportedPreviewSizes.get(0).width, supportedPreviewSizes.get(0).height);
                    }
                }

                parameters.setPictureFormat(PixelFormat.JPEG);
                // Sets the JPEG quality through the raw parameter key.
                parameters.set("jpeg-quality", 85);

                // Other devices use the first reported preview frame rate, or 5 when none is
                // listed; low-end devices are held to 3 fps.
                if (!DeviceUtils.isLowEndDevice()) {
                    List<Integer> supportedPreviewFrameRates = parameters.getSupportedPreviewFrameRates();
                    if ((supportedPreviewFrameRates == null) || (supportedPreviewFrameRates.size() <= 0))
                        parameters.setPreviewFrameRate(5);
                    else
                        parameters.setPreviewFrameRate(supportedPreviewFrameRates.get(0).intValue());
                } else {
                    parameters.setPreviewFrameRate(3);
                }

                try {
                    camera.setParameters(parameters);

                    camera.setPreviewDisplay(surfaceView.getHolder());

                    camera.setDisplayOrientation(CameraWrapper.getPreviewDegree(_mActivity, facingType));
                    camera.startPreview();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses the "WxH" entries of the raw size list, skipping entries that are not numbers. It
     * falls back to the display size when neither key exists, and returns null when no entry
     * parses. Because ratio stays 0, the comparison keeps the entry whose short/long ratio is
     * smallest, keeping the earlier one on a tie: "1920x1080,640x480" gives 0.5625 and 0.75, so
     * 1920×1080 wins.
     */
    private Camera.Size findPreviewSize(Camera.Parameters parameters) {
        String sizes = parameters.get("preview-size-values");
        if (sizes == null) sizes = parameters.get("preview-size-value");
        Camera.Size optimalSize = null;
        if (sizes == null) {
            optimalSize = camera.new Size(CommonUtils.getDisplayMetrics(_mActivity).widthPixels, CommonUtils.getDisplayMetrics(_mActivity).heightPixels);
        } else {
            float bestX = 0;
            float bestY = 0;
            float tmpRatio = 0;
            float ratio = 0;
            for (String s : sizes.split(",")) {
                s = s.trim();
                int dimPosition = s.indexOf('x');
                if (dimPosition != -1) {
                    float newX = 0, newY = 0;
                    try {
                        newX = Float.parseFloat(s.substring(0, dimPosition));
                        newY = Float.parseFloat(s.substring(dimPosition + 1));
                    } catch (NumberFormatException nfe) {
                        continue;
                    }
                    float targetRatio = (float) Math.min(newX, newY) / (float) Math.max(newX, newY);
                    if (tmpRatio == 0) {
                        tmpRatio = targetRatio;
                        bestX = newX;
                        bestY = newY;
                    } else if (Math.abs(targetRatio - ratio) < Math
                            .abs(tmpRatio - ratio)) {
                        tmpRatio = targetRatio;
                        bestX = newX;
                        bestY = newY;
                    }
                }
            }

            if ((bestX > 0) && (bestY > 0)) {
                optimalSize = camera.new Size((int) bestX, (int) bestY);
            }
        }

        return optimalSize;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Retries opening the camera for any granted request, but only if a surface holder is
        // already known.
        if (surfaceHolder != null) {
            openCamera(surfaceHolder);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> deniedPerms) {
        // Shows a dialog that explains the missing camera permission, with buttons for settings
        // and cancel.
        EasyPermissions.showDeniedPermissionsDialog(this, _mActivity.getResources().getString(R.string.auth_camera_no_permission_tip)
                , R.string.auth_setting, R.string.auth_cancle, true, deniedPerms);
    }

    private void onPhotoSaved(boolean photoSaved) {

    }
    @Override
    public void onResume() {
        super.onResume();
        if (surfaceView != null) {
            // Registers the surface callback again and re-posts the hide-footer event each time
            // the fragment resumes.
            setupSurface(surfaceView);
        }

    }
}
