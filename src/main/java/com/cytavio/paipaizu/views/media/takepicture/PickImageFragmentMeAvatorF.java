/*
 * Abstract base for fragments that obtain one image from the system camera, the gallery or a
 * generic file chooser and hand its path to onImageSelected. Each source first checks its storage
 * or camera permission and, if missing, requests it under its own code; onPermissionsGranted
 * retries the same source and onPermissionsDenied ends the pick. onActivityResult turns the
 * returned data into a local file path, and handleImagePath checks that file and either delivers
 * it or sends it through a square crop first. Every failure goes through onPickFailed, which
 * reports a null path only when the subclass is a BaseWebFragmentF.
 */
package com.cytavio.paipaizu.views.media.takepicture;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lanlevan.tools.ExceptionLogger;
import com.cytavio.paipaizu.ApplicationController;
import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.base.BaseFragmentForApp;
import com.cytavio.paipaizu.business.webF.BaseWebFragmentF;
import com.cytavio.paipaizu.common.permissionsUtils.EasyPermissions;
import com.cytavio.paipaizu.common.utils.CommonUtils;
import com.cytavio.paipaizu.common.utils.FileUtils;
import com.zealfi.common.crop.Crop;
import com.zealfi.common.tools.FileProvider7;
import com.zealfi.common.tools.ToastUtils;

import java.io.File;
import java.util.Calendar;
import java.util.List;

/**
 * 通用的图片选取、保存的父类
 */
public abstract class PickImageFragmentMeAvatorF extends BaseFragmentForApp
        implements EasyPermissions.PermissionCallbacks {

    /**
     * Also used as the permission request code in openFileChooser; onPermissionsGranted retries the
     * chooser and onPermissionsDenied fails the pick.
     */
    public static final int REQUEST_GET_CONTENT = 614;

    /**
     * Private result codes for the camera and gallery activities; the crop code is public because
     * Crop.start delivers its result under it to this fragment.
     */
    private static final int REQUEST_CAPTURE_IMAGE = 6484;
    private static final int REQUEST_PICK_IMAGE = 6485;
    public static final int REQUEST_CROP_IMAGE = 6487;

    /**
     * Captured photos are written under the public camera folder of primary external storage, not
     * the app's own folders.
     */
    private static final String CAMERA_DIRECTORY =
            Environment.getExternalStorageDirectory() + File.separator + "DCIM" +
                    File.separator + "Camera";
    // 从拍摄获取的根据时间戳存储的照片路径
    private String imageFilePath;
    // 从相册获取、使用Uri转化的真实照片存储路径
    private String mediaFilePath = null;
    /**
     * Public so callers can reach the last chooser dialog; it is replaced each time the chooser is
     * shown.
     */
    public AlertDialog chooserDialog;
    /**
     * Set on every showImageChooserWithType call and read later in handleImagePath, so it must
     * stay the same until the activity result returns.
     */
    private boolean cropImage = true;
    // 等待读取权限时记录的文件类型
    private String pendingFileType;

    /**
     * Lets a caller start this fragment with a file path in its arguments and have it processed as
     * if picked.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 恢复操作处理
        if (mediaFilePath == null) {
            // Once a path is read from the arguments mediaFilePath is no longer null, so the
            // argument path is handled only on the first resume.
            Bundle bundle = getArguments();
            if (bundle != null) {
                mediaFilePath = bundle.getString("media file path key");
            } else {
                mediaFilePath = null;
            }
            if (mediaFilePath != null) {
                handleImagePath(mediaFilePath);
            }
        }
    }

    /**
     * 图片选取（弹出选取对话框，在拍照、相册之间选择）
     */
    public void pickImage(boolean crop) {
        showImageChooser(true, crop);
    }

    /**
     * 提示用户选取图片相应方式（拍照、从相册、本地文件）
     *
     * @param showChooser 是否提示用户选取图片相应方式
     */
    public void showImageChooser(boolean showChooser, boolean crop) {
        showImageChooserWithType(showChooser, crop, false, "");
    }

    /**
     * 提示用户选取图片相应方式（拍照、从相册、本地文件）
     *
     * @param showChooser 是否提示用户选取图片相应方式
     * @param fileType    文件类型（为空字符串的时候，即表示后缀不受限制）
     */
    public void showImageChooserWithType(boolean showChooser, boolean crop, boolean isExt,
            String fileType) {
        // The crop flag is stored before the null-activity check, so even an aborted call changes
        // it.
        cropImage = crop;
        if (_mActivity == null) {
            return;
        }
        // isExt takes priority: the file chooser opens and both showChooser and the camera/gallery
        // dialog are ignored.
        if (isExt) {
            openFileChooser(fileType);
        } else if (showChooser) {
            // 弹出提示选择对话框
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(_mActivity);
            dialogBuilder.setItems(R.array.image_type, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Item 0 opens the camera and item 1 the gallery; any other index in the array
                    // does nothing.
                    if (which == 0) {
                        openCamera();
                    } else if (which == 1) {
                        openGallery();
                    }
                }
            });
            chooserDialog = dialogBuilder.create();
            chooserDialog.show();
        } else {
            // With no chooser, the camera is opened directly.
            openCamera();
        }
    }

    public void openCamera() {
        // Camera, write and read storage are checked and requested under code 2000. On grant,
        // onPermissionsGranted calls openCamera again, which checks all three once more.
        if (!EasyPermissions.hasPermissions(_mActivity, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE})) {
            EasyPermissions.requestPermissions(this, CommonUtils.getString(_mActivity, R.string.open_camera_failed),
                    2000, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            startCameraCapture();
        }
    }

    /**
     * Must run only after openCamera has confirmed permissions; it fixes imageFilePath before
     * launching so the capture result can find the file.
     */
    private void startCameraCapture() {
        // 弹出系统拍摄界面
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The name is the current time in milliseconds, e.g. <millis>.jpg, so each capture gets a
        // separate file in the camera folder.
        imageFilePath = CAMERA_DIRECTORY + File.separator + currentTime + ".jpg";
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // The target is passed through FileProvider7 as a Uri, so the camera app writes straight
        // to imageFilePath and the result intent carries no image.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider7.getUriForFile(_mActivity, new File(imageFilePath)));
        startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
    }

    /**
     * Gallery access needs only read storage, requested under code 999.
     */
    public void openGallery() {
        if (!EasyPermissions.hasPermissions(_mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(this,
                    CommonUtils.getString(_mActivity, R.string.sd_storage_permiss_hint), 999,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            startImagePick();
        }
    }

    /**
     * Asks for any image type; the reply comes back under REQUEST_PICK_IMAGE.
     */
    private void startImagePick() {
        // 弹出系统相册选取界面
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // If no gallery app can be started, the error is logged and the pick fails.
        try {
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        } catch (Exception e) {
            ExceptionLogger.log(this.getClass().getName(), e);
            onPickFailed();
        }
    }

    /**
     * Opens the system chooser for one openable document; its result skips the crop and existence
     * checks in handleImagePath.
     */
    public void openFileChooser(String fileType) {
        if (EasyPermissions.hasPermissions(_mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            if (!TextUtils.isEmpty(fileType)) {
                intent.setType(fileType);
            } else {
                intent.setType("*/*");
            }
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(Intent.createChooser(intent, "选择文件"), REQUEST_GET_CONTENT);
            } catch (ActivityNotFoundException ex) {
                // A missing file manager only shows a toast; onPickFailed is not called in this
                // case.
                ToastUtils.toastShort(_mActivity, "请安装文件管理器");
            }
        } else {
            // The requested type is saved so onPermissionsGranted can reopen the chooser with the
            // same filter.
            pendingFileType = fileType;
            EasyPermissions.requestPermissions(this,
                    CommonUtils.getString(_mActivity, R.string.sd_storage_permiss_hint),
                    REQUEST_GET_CONTENT, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    /**
     * Final so subclasses cannot bypass the EasyPermissions dispatch that drives the grant and
     * deny callbacks below.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    // 权限授予后重新发起对应操作
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Each request code maps back to the method that asked, which checks its permissions again
        // and proceeds on success.
        switch (requestCode) {
            case 999:
                openGallery();
                break;
            case 2000:
                openCamera();
                break;
            case REQUEST_GET_CONTENT:
                openFileChooser(pendingFileType);
                break;
            default:
                break;
        }
    }

    // 权限被拒绝后按选取失败处理
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denial of any of the three known requests ends the pick; other request codes are ignored
        // here.
        switch (requestCode) {
            case 999:
                onPickFailed();
                break;
            case 2000:
                onPickFailed();
                break;
            case REQUEST_GET_CONTENT:
                onPickFailed();
                break;
            default:
                break;
        }
    }

    /**
     * 图片选取失败，恢复初始状态
     */
    private void onPickFailed() {
        // Outside web fragments a failure has no callback, so those subclasses see no result at
        // all.
        if (this instanceof BaseWebFragmentF) {
            // 网页取图流程，失败时回调空路径
            onImageSelected(null);
        }
    }

    /**
     * Turns each activity result into a file path and sends it to handleImagePath or
     * onImageSelected; cancelled results go to onPickFailed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                if (_mActivity != null) {
                    if (data == null) {
                        onPickFailed();
                        return;
                    }
                    // 根据Uri获取实际的图片路径并显示
                    Uri selectedImageUri = data.getData();
                    if (selectedImageUri == null) {
                        onPickFailed();
                        return;
                    }
                    try {
                        ContentResolver mContentResolver = _mActivity.getContentResolver();
                        Cursor cursor = mContentResolver.query(selectedImageUri, null, null, null, null);
                        // A usable cursor row means the Uri is a media-store entry, so the path
                        // comes from its DATA column.
                        if (null != cursor && (cursor.getCount() > 0) && cursor.moveToFirst()) {
                            // 根据Uri从数据库中找
                            int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                            // When the DATA column is absent, the pick fails.
                            if (columnIndex > -1) {
                                mediaFilePath = cursor.getString(columnIndex);
                                // A DATA path whose file is gone becomes null, and handleImagePath
                                // then shows the missing-file toast.
                                if (new File(mediaFilePath).exists()) {
                                    handleImagePath(mediaFilePath);
                                } else {
                                    handleImagePath(null);
                                }
                            } else {
                                onPickFailed();
                            }
                            cursor.close();
                        } else {
                            if (cursor != null) {
                                cursor.close();
                            }
                            // 找不到从文件中找
                            mediaFilePath = selectedImageUri.toString().replace("file://", "");
                            handleImagePath(mediaFilePath);
                        }
                    } catch (Exception e) {
                        // Any query or read failure is reported as a storage permission problem
                        // and ends the pick.
                        ToastUtils.toastLong(_mActivity, ">请确认已允许本应用使用“读取和修改SD卡内容”的权限!");
                        onPickFailed();
                    }
                }
            } else {
                onPickFailed();
            }
        } else if (requestCode == REQUEST_CAPTURE_IMAGE) {
            // Success means the camera app wrote to imageFilePath, so that saved path is checked
            // instead of the intent data.
            if (resultCode == Activity.RESULT_OK) {
                handleImagePath(imageFilePath);
            } else {
                onPickFailed();
            }
        } else if (requestCode == REQUEST_CROP_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                // Crop results are delivered directly; they do not pass back through
                // handleImagePath, so there is no second crop.
                Uri output = Crop.getOutput(data);
                if (output != null) {
                    onImageSelected(output.getPath());
                } else {
                    onPickFailed();
                }
            } else {
                onPickFailed();
            }
        } else if (requestCode == REQUEST_GET_CONTENT) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = data.getData();
                // Converts the content Uri to a filesystem path; an empty result counts as a
                // failure.
                String realPath = FileUtils.getPathFromUri(_mActivity, uri);
                if (!TextUtils.isEmpty(realPath)) {
                    onImageSelected(realPath);
                } else {
                    onPickFailed();
                }
            } else {
                onPickFailed();
            }
        }
    }

    /**
     * Shared last step for camera, gallery and argument paths: empty or missing files fail with a
     * toast, and existing ones are delivered or cropped depending on cropImage.
     */
    private void handleImagePath(String selectedImagePath) {
        // 校验图片文件是否存在，按需裁剪后回调
        if (TextUtils.isEmpty(selectedImagePath)) {
            ToastUtils.toastShort(_mActivity, R.string.file_is_not_exist);
            onPickFailed();
        } else {
            File file = new File(selectedImagePath);
            if (!file.exists()) {
                ToastUtils.toastShort(_mActivity, R.string.file_is_not_exist);
                onPickFailed();
            } else {
                if (!cropImage) {
                    onImageSelected(selectedImagePath);
                } else {
                    // The crop library gets a file Uri built from the checked file.
                    Uri sourceUri = Uri.fromFile(file);
                    startCrop(sourceUri);
                }
            }
        }
    }

    /**
     * 开始裁剪本地图片
     */
    private void startCrop(final Uri sourceUri) {
        // Without an activity there is no host for the crop screen, so the crop is skipped and no
        // callback is made.
        if (_mActivity == null) {
            return;
        }

        // The Handler binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread; the crop starts about 300 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                File cacheDirPath =
                        new File(ApplicationController.getAppContext().getExternalCacheDir()
                                + File.separator);
                // Creates the external cache directory when it does not exist yet, so the crop
                // output can be written.
                if (!cacheDirPath.exists()) {
                    cacheDirPath.mkdirs();
                }
                // The output keeps the source file name in the cache directory, e.g. a source
                // ending in 123.jpg is cropped to <cache>/123.jpg, so a later crop of the same
                // name overwrites it.
                Uri destUri = Uri.fromFile(
                        new File(ApplicationController.getAppContext().getExternalCacheDir()
                                + File.separator, sourceUri.getLastPathSegment()));
                // asSquare fixes a 1:1 crop box, and the result returns to this fragment as
                // REQUEST_CROP_IMAGE.
                Crop.of(sourceUri, destUri)
                        .asSquare()
                        .start(_mActivity, PickImageFragmentMeAvatorF.this, REQUEST_CROP_IMAGE);
            }
        }, 300);
    }

    /**
     * 图片选取成功的处理
     *
     * @param selectedImagePath 图片路径
     */
    public abstract void onImageSelected(String selectedImagePath);
}
