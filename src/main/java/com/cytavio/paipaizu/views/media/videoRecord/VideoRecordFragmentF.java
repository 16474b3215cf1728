/*
 * Records a video to the path passed in the arguments through a VideoRecorder that draws on the
 * preview surface of a VideoRecordView. onCreateView reads the path and type, creates the parent
 * folder, and builds the recorder at once if camera, microphone and storage permissions are held,
 * or requests them otherwise. The view's buttons drive the recorder through the
 * RecordingButtonInterface methods, and the recorder reports back through VideoRecorderInterface
 * while its callback is attached between onResume and onPause. Finishing posts a MediaPreviewEvent
 * that asks for an after-create preview, then leaves.
 */
package com.cytavio.paipaizu.views.media.videoRecord;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lanlevan.tools.Logger;
import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.event.MediaPreviewEvent;
import com.cytavio.paipaizu.common.permissionsUtils.EasyPermissions;
import com.cytavio.paipaizu.views.media.videoRecordView.VideoRecordView;
import com.cytavio.paipaizu.views.media.videoRecordView.VideoRecorder;
import com.zealfi.common.fragment.NavigationFragmentF;
import com.zealfi.common.tools.StringUtils;
import com.zealfi.common.tools.ToastUtils;
import com.zealfi.common.tools.cameraUtils.CameraFacingType;
import com.zealfi.common.tools.cameraUtils.CameraOrientationEventListener;
import com.zealfi.common.tools.cameraUtils.CameraWrapper;
import com.zealfi.common.tools.cameraUtils.MediaAction;
import com.zealfi.common.tools.cameraUtils.MediaType;
import com.zealfi.common.tools.cameraUtils.RecordingButtonInterface;
import com.zealfi.common.tools.cameraUtils.VideoConfig;
import com.zealfi.common.tools.cameraUtils.VideoRecorderInterface;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoRecordFragmentF extends NavigationFragmentF implements
        EasyPermissions.PermissionCallbacks, RecordingButtonInterface, VideoRecorderInterface {
    private String videoPath; //视频存储路径
    private File videoFile = null;
    private VideoRecordView recordView;
    private MediaType mediaType;
    private MediaType savedMediaType;

    /**
     * Enabled in onCreateView and disabled in onDestroyView; supplies the orientation set on the
     * recorder before each toggle and the compensation passed with the thumbnail.
     */
    private CameraOrientationEventListener orientationListener;
    /**
     * Stays null until the permissions are held.
     */
    private VideoRecorder recorder;

    public static VideoRecordFragmentF newInstance(Bundle args) {
        VideoRecordFragmentF fragment = new VideoRecordFragmentF();
        if (null != args) {
            fragment.setArguments(args);
        }
        return fragment;
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.lib_fragment_video_record, container, false);

        recordView = (VideoRecordView) view.findViewById(R.id.video_record_view);

        orientationListener = new CameraOrientationEventListener(_mActivity);
        orientationListener.enable();

        Bundle extras = getArguments();
        if (extras != null) {
            videoPath = extras.getString("media file path key");
            mediaType = (MediaType) extras.getSerializable("media type key");
            savedMediaType = (MediaType) extras.getSerializable("media type key");
        }

        // A missing type falls back to NormalPicture and is passed on unchanged when recording
        // finishes.
        if (null == mediaType) {
            mediaType = MediaType.NormalPicture;
        }

        // Needs a non-null videoPath that has a parent directory; new File(null) throws
        // NullPointerException.
        videoFile = createVideoFile(videoPath);
        //判断是否有录制音频、摄像头权限、读取内存卡权限
        if (EasyPermissions.hasPermissions(_mActivity,
                new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                        "android.permission.READ_EXTERNAL_STORAGE"})) {
            // Built here only when all three permissions are already granted; otherwise request
            // code 2000 leads, through onRequestPermissionsResult, to onPermissionsGranted or
            // onPermissionsDenied.
            recorder = new VideoRecorder(_mActivity, this, videoFile.getAbsolutePath(), new CameraWrapper(_mActivity), recordView.getPreviewSurfaceHolder());
        } else {
            EasyPermissions.requestPermissions(this, "为了更好的录制，请允许使用麦克风权限", 2000,
                    new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                            "android.permission.READ_EXTERNAL_STORAGE"});
        }

        recordView.setRecordingButtonInterface(this);
        recordView.showDemo(true);

        return view;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Rebuilds the recorder now that access exists, then tells the user to re-enter the screen
        // and leaves.
        recorder = null;
        recorder = new VideoRecorder(_mActivity, this, videoFile.getAbsolutePath(), new CameraWrapper(_mActivity), recordView.getPreviewSurfaceHolder());
        recordView.setRecordingButtonInterface(this);
        recordView.showDemo(true);
        ToastUtils.toastShort(_mActivity,"权限已变更，页面需刷新，请重新点击进入视频认证页面，以免上传文件不可用");
        // Posting pop defers it until the current permission callback has returned on this
        // thread's looper.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                pop();
            }
        });
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Offers a route to the app settings and passes the denied permissions along.
        EasyPermissions.showPermissionSettingsDialog(this, _mActivity.getResources().getString(R.string.auth_camera_no_permission_tip),
                R.string.auth_setting, R.string.auth_cancle, true, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This forwarding is what triggers the granted and denied callbacks above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Detaches the callback so recorder events after pausing do not reach this fragment; onResume
     * re-attaches it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (recorder != null) {
            recorder.setCallback(null);
        }
        recordView.reset();
    }

    @Override
    public void onDestroyView() {
        // The callback is detached before release, so the fragment gets no further recorder
        // events.
        super.onDestroyView();
        orientationListener.disable();
        if (recorder != null) {
            recorder.setCallback(null);
        }
        if (recorder != null) {
            recorder.release();
        }
        recordView.releasePlayer();
    }

    @Override
    public void onResume() {
        // Re-attaches the callback detached in onPause; while permissions are pending there is no
        // recorder to attach to.
        super.onResume();
        if (recorder != null) {
            recorder.setCallback(this);
        }

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onRecordButtonClicked() {
        try {
            // The current orientation is passed before every toggle. If recorder is still null,
            // the NullPointerException is caught and only logged.
            recorder.setOrientation(orientationListener.getOrientation());
            recorder.toggleRecording();
        } catch (Exception e) {
            Logger.error(
                    this.getClass().getName(),
                    "Cannot toggle recording after cleaning up all resources" + e.getMessage());
        }
    }

    @Override
    public void onReRecordButtonClicked() {
        // Deletes the previous take and recreates the parent folder; the recorder keeps the same
        // path it was built with, so the new take overwrites that location.
        if (videoFile != null && videoFile.exists()) {
            videoFile.delete();
        }
        videoFile = createVideoFile(videoPath);
        recorder.reset();
        try {
            recorder.setOrientation(orientationListener.getOrientation());
            recorder.toggleRecording();
        } catch (Exception e) {
            Logger.error(
                    this.getClass().getName(),
                    "Cannot toggle recording after cleaning up all resources" + e.getMessage());
        }
    }

    @Override
    public void onRecordFinishedButtonClicked() {
        // The bundle carries PREVIEW_AFTER_CREATE_MEDIA along with the path and type, and the
        // event is posted before pop.
        Bundle bundle = new Bundle();
        bundle.putString("media file path key", videoPath);
        bundle.putSerializable("media type key", mediaType);
        bundle.putSerializable("media action key", MediaAction.PREVIEW_AFTER_CREATE_MEDIA);
        EventBus.getDefault().post(new MediaPreviewEvent(bundle));
        if (!StringUtils.isEmpty(videoPath)) {
            setRecordSaved(true);
        } else {
            setRecordSaved(false);
        }
        pop();
    }

    @Override
    public void onCancelRecordButtonClicked() {
        // Discards the take and nulls videoFile, so getVideoThumbnail returns null afterwards.
        if (videoFile != null && videoFile.exists()) {
            videoFile.delete();
        }
        videoFile = null;
        Toast.makeText(_mActivity, "取消录制", Toast.LENGTH_LONG).show();
        pop();
    }

    @Override
    public void onRecordingStarted() {
        // Recording resources are set up only once recording has actually begun.
        recordView.initResources(_mActivity);
        recordView.showRecording();
    }

    @Override
    public void onRecordingStopped(String s) {
        // The front-camera flag and orientation compensation go with the thumbnail to the finished
        // view; the thumbnail may be null.
        boolean isFront = (VideoConfig.CAMERA_FACING_TYPE == CameraFacingType.CAMERA_FACING_FRONT);
        recordView.showFinished(getVideoThumbnail(),
                orientationListener.getOrientationCompensation(), isFront);
    }

    @Override
    public void onRecordingFailed(String s) {

    }

    private void setRecordSaved(boolean isSaved) {

    }

    private File createVideoFile(String path) {
        File file = new File(path);
        // The result of mkdirs is ignored, so an existing folder is fine; a path without a parent
        // throws NullPointerException here.
        file.getParentFile().mkdirs();
        return file;
    }

    public Bitmap getVideoThumbnail() {
        Bitmap thumbnail = null;
        if (videoFile != null && videoFile.exists()){
            // FULL_SCREEN_KIND requests a full-size frame; the result is null when the file is
            // missing or no frame can be extracted.
            thumbnail = ThumbnailUtils.createVideoThumbnail(videoFile.getAbsolutePath(),
                    MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
            if (thumbnail == null) {
                Logger.debug(getClass().getName(), "Failed to generate video preview");
            }
        }
        return thumbnail;
    }
}
