/*
 * Runs a landscape still-photo screen over the base camera fragment: it locks the activity to
 * landscape, binds the capture, result and preview panels, and can lay an identity-card frame over
 * the preview. A CameraOrientationEventListener runs from view creation and is toggled with
 * onResume and onPause. The overridden takePicture reads that orientation to set the JPEG rotation
 * before each shot. With the back camera it may start autofocus and delay the shot until focus or
 * a timeout. It shares camera, facingType, previewReady and focusPending with the base class.
 */
package com.cytavio.paipaizu.views.media.takepicture;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytavio.paipaizu.ApplicationController;
import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.common.permissionsUtils.EasyPermissions;
import com.zealfi.common.tools.ToastUtils;
import com.zealfi.common.tools.cameraUtils.CameraFacingType;
import com.zealfi.common.tools.cameraUtils.CameraOrientationEventListener;
import com.zealfi.common.tools.cameraUtils.MediaType;

/**
 * Landscape variant of the camera page; the portrait rules of the base class are replaced only in
 * view setup and in takePicture.
 */
public class LandscapeCameraFramentF extends BaseCameraFragmentF {
    /**
     * 获取实例
     *
     * @param bundle 参数Bundle
     * @return 实例
     */
    public static LandscapeCameraFramentF newInstance(Bundle bundle) {
        // Arguments are attached only when a bundle is passed, so a null bundle leaves
        // getArguments() null and the overlay logic in onCreateView is skipped.
        LandscapeCameraFramentF fragment = new LandscapeCameraFramentF();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Device orientation source for the rotation in takePicture; it is created and enabled in
     * onCreateView, so it stays null until the view exists.
     */
    private CameraOrientationEventListener orientationListener;

    /**
     * Builds the landscape layout and routes every toolbox button on the capture, result and
     * preview panels to this fragment's onClick. The fields it fills belong to the base class.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The orientation is requested before inflating, so the landscape layout is the one
        // measured; the activity keeps this request after the fragment leaves.
        _mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        View view = inflater.inflate(R.layout.lib_fragment_take_picture_land, container, false);
        // Each new view starts on the back camera, which is the case where takePicture may wait
        // for autofocus.
        facingType = CameraFacingType.CAMERA_FACING_BACK;

        captureLayout = (FrameLayout) view.findViewById(R.id.lib_view_take_picture_view);
        surfaceView = (SurfaceView) view.findViewById(R.id.lib_camera_surface_view);
        switchCameraButton = (ImageView) view.findViewById(R.id.lib_view_take_picture_switch_camera_button);
        switchCameraButton.setOnClickListener(this);
        flashButton = (ImageView) view.findViewById(R.id.lib_view_take_picture_flash_button);
        flashButton.setOnClickListener(this);

        toolboxLayout = (RelativeLayout) view.findViewById(R.id.lib_view_take_picture_header_range_view);
        overlayImage = (ImageView) view.findViewById(R.id.lib_view_take_picture_bg_img);

        Bundle bundle = getArguments();

        // A value under the media type key that is not a MediaType throws on the cast and is only
        // logged, leaving the default overlay state from the layout.
        try {
            if (bundle != null) {
                MediaType type = (MediaType) bundle.getSerializable("media type key");
                if (MediaType.Identity_Front.equals(type)) {
                    overlayImage.setImageResource(R.drawable.lib_video_record_id_card_front_range);
                    // 取消范围框圆角设置
                    toolboxLayout.setBackground(null);
                    overlayImage.setVisibility(View.VISIBLE);
                } else if (MediaType.Identity_Back.equals(type)) {
                    overlayImage.setImageResource(R.drawable.lib_video_record_id_card_back_range);
                    // 取消范围框圆角设置
                    toolboxLayout.setBackground(null);
                    overlayImage.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The two capture toolbox buttons share this fragment as listener, so onClick must tell
        // them apart by view id.
        view.findViewById(R.id.lib_view_take_picture_toolbox_right_button).setOnClickListener(this);
        view.findViewById(R.id.lib_view_take_picture_toolbox_left_button).setOnClickListener(this);

        resultLayout = (FrameLayout) view.findViewById(R.id.lib_view_take_ok_view);
        resultImage = (ImageView) view.findViewById(R.id.lib_view_take_picture_finished_preview_image_view);
        resultToolbox = (RelativeLayout) view.findViewById(R.id.lib_view_take_picture_ok_header_range_view);
        view.findViewById(R.id.lib_view_take_picture_finished_toolbox_left_button)
                .setOnClickListener(this);
        view.findViewById(R.id.lib_view_take_picture_finished_toolbox_right_button)
                .setOnClickListener(this);
        view.findViewById(R.id.lib_view_take_picture_finished_toolbox_left_image_view).setOnClickListener(this);
        view.findViewById(R.id.lib_view_take_picture_finished_toolbox_left_text_view).setOnClickListener(this);
        view.findViewById(R.id.lib_view_take_picture_finished_toolbox_right_image_view).setOnClickListener(this);
        view.findViewById(R.id.lib_view_take_picture_finished_toolbox_right_text_view).setOnClickListener(this);

        previewLayout = (FrameLayout) view.findViewById(R.id.lib_view_take_picture_preview_view);
        previewImage = (ImageView) view.findViewById(R.id.lib_view_take_picture_preview_image_view);
        view.findViewById(R.id.lib_view_take_picture_preview_toolbox_left_button)
                .setOnClickListener(this);
        previewRightButton = view.findViewById(R.id.picture_bottom_devider_view);
        previewLeftButton = view.findViewById(R.id.lib_view_take_picture_preview_toolbox_right_button);
        previewLeftButton.setOnClickListener(this);
        view.findViewById(R.id.lib_view_take_picture_preview_toolbox_left_image_view).setOnClickListener(this);
        view.findViewById(R.id.lib_view_take_picture_preview_toolbox_left_text_view).setOnClickListener(this);
        view.findViewById(R.id.lib_view_take_picture_preview_toolbox_right_image_view).setOnClickListener(this);
        view.findViewById(R.id.lib_view_take_picture_preview_toolbox_right_text_view).setOnClickListener(this);

        errorText = (TextView) view.findViewById(R.id.lib_view_take_picture_preview_error_text_view);

        // Called once per view creation, after all views are bound.
        onPageStartTrack();

        // Enabled here and again in onResume; the extra enable before the first resume does no
        // harm.
        orientationListener = new CameraOrientationEventListener(_mActivity);
        orientationListener.enable();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enabled here after being disabled in onPause.
        if (orientationListener != null) {
            orientationListener.enable();
        }
    }

    /**
     * Disabling here stops orientation sensor updates while the page is hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    /**
     * Sets the picture rotation, then either shoots at once through the base class or first runs
     * autofocus. It does nothing while camera is null.
     */
    @Override
    protected void takePicture() {
        if (camera != null) {
            // 需要对焦的拍摄方式
            Camera.Parameters parameters;
            try {
                // Reading parameters can throw when the camera is not usable; that case asks for
                // the camera permission and takes no picture.
                parameters = camera.getParameters();
            } catch (Exception e) {
                e.printStackTrace();
                // 弹出打开系统中相机权限
                EasyPermissions.requestPermissionsWithDialog(this,
                        _mActivity.getResources().getString(R.string.auth_camera_no_permission_tip),
                        R.string.auth_setting,
                        R.string.auth_cancle,
                        true,
                        new String[] {
                                Manifest.permission.CAMERA
                        });
                return;
            }
            try {
                // 自动水平，根据摄像头方向设置旋转问题
                int rotation = 0;
                // On an unknown orientation the rotation stays 0 and the picture keeps the
                // sensor's native orientation.
                if (orientationListener.getOrientation() != OrientationEventListener.ORIENTATION_UNKNOWN) {
                    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                    Camera.getCameraInfo(facingType.getValue(), cameraInfo);
                    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        // Front camera subtracts the device angle because its image is mirrored,
                        // e.g. sensor 270 and device 90 give (270 - 90 + 360) % 360 = 180.
                        rotation = (cameraInfo.orientation - orientationListener.getOrientation()
                                + 360) % 360;
                    } else {
                        // Back camera adds the angles, e.g. sensor 90 and device 270 give (90 +
                        // 270) % 360 = 0.
                        rotation = (cameraInfo.orientation + orientationListener.getOrientation())
                                % 360;
                    }
                }
                // A failure while setting the rotation is only logged; the shot still goes ahead
                // below without the rotation.
                parameters.setRotation(rotation);
                camera.setParameters(parameters);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only the back camera goes through the focus wait; the front camera shoots at once.
            if (facingType == CameraFacingType.CAMERA_FACING_BACK) {
                String focusMode = "";
                if (parameters != null) {
                    focusMode = parameters.getFocusMode();
                }
                // Shoots now when previewReady is already set, or when the focus mode is neither
                // auto nor macro, since only those two need an autofocus call first.
                if (previewReady || (!focusMode.equals(Camera.Parameters.FOCUS_MODE_AUTO)
                        && !focusMode.equals(Camera.Parameters.FOCUS_MODE_MACRO))) {
                    super.takePicture();
                } else {
                    // Devices without the autofocus feature shoot without waiting.
                    if (ApplicationController.getAppContext()
                            .getPackageManager()
                            .hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS)) {
                        try {
                            // The fragment itself is passed as the focus callback, so the base
                            // class's callback sees the focus result.
                            camera.autoFocus(this);
                            ToastUtils.toastShort(_mActivity, "对焦处理中，请稍等...");
                            // Marks a shot as waiting; the timed fallback below fires only while
                            // this is still true.
                            focusPending = true;
                            View rootView = getView();
                            if (rootView != null) {
                                // Fallback after 3000 ms: previewReady is set first, so the nested
                                // takePicture call takes the immediate branch and cannot start
                                // another focus cycle.
                                rootView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Skips the retry when the focus wait was already handled
                                        // and focusPending cleared, or when the activity is gone.
                                        if (focusPending && _mActivity != null) {
                                            previewReady = true;
                                            takePicture();
                                            focusPending = false;
                                        }
                                    }
                                }, 3000);
                            }
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            // If autofocus cannot start, the picture is taken without focusing
                            // instead of being dropped.
                            super.takePicture();
                        }
                    } else {
                        super.takePicture();
                    }
                }
            } else {
                super.takePicture();
            }
        }
    }
}
