/*
 * Shows a live camera preview on a SurfaceView and takes JPEG pictures. The surface callbacks own
 * the camera's life: surfaceCreated opens the back camera or camera 0, binds it to the holder,
 * configures sizes and orientation and starts the preview; surfaceChanged reconfigures and
 * restarts it; surfaceDestroyed releases it and clears the field, after which the camera calls
 * here are skipped by null checks or end in caught exceptions. Sizes come from the measured view
 * saved in onMeasure. Touches move the attached FocusView and, on release, focus and meter at the
 * touched spot; takePicture hands bytes to the PictureListener and leaves the preview stopped
 * until resumePreview.
 */
package com.cytavio.paipaizu.views.media.camare;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import logging.util.Logger;

import com.cytavio.paipaizu.common.utils.CommonUtils;
import com.zealfi.common.tools.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 相机界面的初始化。
 */
public class CameraPreview extends SurfaceView implements Camera.AutoFocusCallback, SurfaceHolder.Callback {

    private static final String TAG = "CameraPreview";

    /**
     * Set through setOnCameraStatusListener; while null, a taken picture only stops the preview.
     */
    private PictureListener pictureListener;

    /**
     * Last measured size in pixels, written by onMeasure; 0 means not yet measured and makes the
     * size pickers fall back to screen metrics or to a zero target ratio.
     */
    private int viewWidth = 0;
    private int viewHeight = 0;

    private SurfaceHolder surfaceHolder;
    /**
     * Open camera, or null before surfaceCreated, after surfaceDestroyed or when opening failed;
     * only the surface callbacks assign it.
     */
    private Camera camera;
    private Context context;
    /**
     * Must be set with setFocusView before touches arrive, since the touch listener uses it
     * without a null check.
     */
    private FocusView focusView;

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        // Older platforms need the push-buffer type for a camera preview surface; newer ones set
        // it on their own.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        setOnTouchListener(touchListener);
        setWillNotDraw(false);
    }

    /**
     * <p>
     * 通过Configuration对象的orientation属性, 判断设备当前的屏幕朝向.<br> 屏幕是横向(<b>landscape</b>)时返回 true,
     * 否则返回 false.
     * </p>
     */
    private boolean isPortrait() {
        // setParameters and configureCamera both use this result to decide which side of the
        // target size goes first.
        return getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    public void surfaceCreated(SurfaceHolder holder) {
        Logger.log("CameraPreview==surfaceCreated==");
        // Without camera hardware only a toast is shown, camera stays null and the preview area
        // stays empty.
        if (!CommonUtils.hasCamera(context)){
            ToastUtils.toastShort(context, "摄像头打开失败！");
        }else {
            // The Surface has been created, acquire the camera and tell it
            // where to draw.
            camera = getCameraInstance();
            if (camera != null) {
                try {
                    camera.setPreviewDisplay(holder);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A holder that cannot take the preview releases the camera at once, so
                    // configureCamera and startPreview below are skipped.
                    camera.release();
                    camera = null;
                }
            }
            configureCamera();
            if (camera!=null){
                camera.startPreview();
            }
            // Starts a centred focus and shows its indicator once the preview runs.
            focusViewAtCenter();
        }
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        Logger.log("CameraPreview==surfaceDestroyed==");
        if (camera != null) {
            // Releasing frees the device for other apps; nulling the field turns takePicture,
            // resumePreview and pausePreview into no-ops until the surface is created again.
            camera.release();
        }
        camera = null;
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // Make sure to stop the preview before resizing or reformatting it.
        try {
            camera.stopPreview();
        } catch (Exception e) {
            // ignore: tried to stop a non-existent preview
        }
        // set preview size and make any resize, rotate or
        // reformatting changes here
        configureCamera();
        // start preview with new settings
        try {
            // With no open camera this throws and the error is only logged, so the preview stays
            // blank without a crash.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            Logger.log("Error starting camera preview: " + e.getMessage());
        }
        focusViewAtCenter();
    }

    /**
     * 打开后置摄像头，没有则打开第一个摄像头
     */
    private Camera getCameraInstance() {
        Camera c = null;
        try {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

            int cameraCount = Camera.getNumberOfCameras();
            // Checks every camera, but the c == null test opens only the first back-facing one
            // that opens; one in use throws, is toasted, and the loop goes on to the next
            // back-facing camera.
            for (int i = 0; i < cameraCount; i++) {

                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK && c == null){
                    try {
                        c = Camera.open(i); // attempt to get a Camera instance
                    } catch (RuntimeException e) {
                        /*相机正在使用，禁止使用。*/
                        ToastUtils.toastShort(context, "摄像头打开失败！");
                    }
                }
            }

            // With no back camera opened, camera 0 is tried whatever way it faces; if that throws
            // too, the outer catch toasts and null is returned.
            if (c == null){
                c = Camera.open(0);
            }
        } catch (Exception e) {
            ToastUtils.toastShort(context, "摄像头打开失败！");
            // Camera is not available (in use or does not exist)
        }
        return c; // returns null if camera is unavailable
    }

    /**
     * 初始化配置，与拍照有关，分辨率之类
     */
    private void configureCamera() {
        if (camera != null) {
            // get Camera parameters
            android.hardware.Camera.Parameters params = camera.getParameters();
            // Fills in focus, format, sizes and rotation from the view size before one attempt to
            // apply them.
            setParameters(params);
            // set Camera parameters
            try {
                camera.setParameters(params);
            } catch (Exception ex) {
                // 设置失败时改用比例最接近的预览尺寸
                Camera.Size previewSize = findBestPreviewSize(params);
                if (previewSize != null) {
                    // swap width/height
                    if (isPortrait()) {
                        params.setPreviewSize(previewSize.height, previewSize.width);
                        params.setPictureSize(previewSize.height, previewSize.width);
                    } else {
                        params.setPreviewSize(previewSize.width, previewSize.height);
                        params.setPictureSize(previewSize.width, previewSize.height);
                    }
                }
                try {
                    camera.setParameters(params);
                } catch (Exception e) {
                    Logger.log("Error setting camera parameters: " + e.getMessage());
                }
            }
        }
    }

    /**
     * <p>
     * 设置摄像头的初始化参数:<br /> 1. 支持时设置连续对焦;<br /> 2. 设置GPS时间戳;<br /> 3. 设置拍照格式为JPEG;<br />
     * 4. 设置预览和拍照的宽高: <b>setPreviewSize</b>, <b>setPictureSize</b>;<br /> 5. 设置对焦模式:
     * <b>FOCUS_MODE_AUTO</b>;<br /> 6. 非横屏时设置摄像头预览和拍照的方向: <b>setDisplayOrientation</b><br />
     * </p>
     *
     * @param parameters
     */
    private void setParameters(android.hardware.Camera.Parameters parameters) {
        // Set continuous picture focus, if it's supported
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            // The FOCUS_MODE_AUTO set below replaces this, so the focus mode applied is always
            // auto.
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        parameters.setGpsTimestamp(new Date().getTime());
        // Set the JPEG format
        parameters.setPictureFormat(ImageFormat.JPEG);

        // 按控件尺寸设置预览和拍照尺寸
        Camera.Size previewSize = chooseTargetSize(parameters);
        // swap width/height
        if (isPortrait()) {
            // Example: a view measured 1080 x 1920 gives target 1920 x 1080; when isPortrait() is
            // true (landscape) both sizes are set as 1080 x 1920, otherwise as 1920 x 1080.
            parameters.setPreviewSize(previewSize.height, previewSize.width);
            parameters.setPictureSize(previewSize.height, previewSize.width);
        } else {
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            parameters.setPictureSize(previewSize.width, previewSize.height);
        }

        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);

        // setDisplayOrientation acts on the camera at once, while setRotation asks for the saved
        // picture to be rotated 90 degrees only when these parameters are applied.
        if (context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            // 默认设置为预览90度展示
            camera.setDisplayOrientation(90);
            parameters.setRotation(90);
        }
    }

    public void takePicture() {

        if (camera != null){
            try {
                // Only the JPEG callback is passed; a failing call, for example with the preview
                // already stopped after an earlier picture, is printed and ignored.
                camera.takePicture(null, null,pictureCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setOnCameraStatusListener(PictureListener listener) {
        this.pictureListener = listener;
    }

    /**
     * Stops the preview and then hands the bytes to the listener; the preview stays stopped until
     * resumePreview is called.
     */
    private Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // Stop preview
            try {
                // A failure to stop is ignored so the listener still gets the data.
                camera.stopPreview();
            } catch (Exception ex) {

            }
            if (pictureListener != null) {
                pictureListener.onPictureReceived(data);
            }
        }
    };

    @Override
    public void onAutoFocus(boolean success, Camera camera) {

    }

    /**
     * Receives the JPEG bytes of each picture taken through takePicture.
     */
    public interface PictureListener {
        public void onPictureReceived(byte[] data);
    }

    /**
     * 启动/重启相机预览
     */
    public void resumePreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    /**
     * 暂停相机预览
     */
    public void pausePreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Records the size the parent offers and then claims exactly that size whatever the spec
        // mode, so viewWidth and viewHeight match the drawn surface.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY));
    }

    /**
     * Builds a long-side-first target: a 1080 x 1920 view gives 1920 x 1080, and before measuring
     * the display's height and width are used in that order. Size is an inner class of Camera, so
     * an open camera is needed.
     */
    private Camera.Size chooseTargetSize(Camera.Parameters parameters) {
        Camera.Size size = null;
        if (viewWidth != 0 && viewHeight != 0) {
            size = camera.new Size(Math.max(viewWidth, viewHeight), Math.min(viewWidth, viewHeight));
        } else {
            /* 控件尚未测量时使用屏幕尺寸作为目标 */
            size = camera.new Size(CommonUtils.getDisplayMetrics(context).heightPixels, CommonUtils.getDisplayMetrics(context).widthPixels);
        }
        return size;
    }

    /**
     * Picks, from the camera's flattened size list such as "1280x720,640x480", the entry whose
     * short/long ratio is nearest the view's; gives the display size when no list exists and null
     * when no entry parses.
     */
    private Camera.Size findBestPreviewSize(Camera.Parameters parameters) {

        // 3.1)获取对应摄像头支持的尺寸列表
        String previewSizeValueString = parameters.get("preview-size-values");
        // 1)若无，则看看这个key下有没有值
        if (previewSizeValueString == null) {
            previewSizeValueString = parameters.get("preview-size-value");
        }

        Camera.Size previewSize = null;

        if (previewSizeValueString == null) { // 手机或摄像头不支持
            // Uses the display's width and height in that order, without the long-side-first
            // ordering of chooseTargetSize.
            previewSize = camera.new Size(CommonUtils.getDisplayMetrics(context).widthPixels, CommonUtils.getDisplayMetrics(context).heightPixels);
        } else {
            // curRatio stays 0 before measuring, so the most elongated entry wins then.
            float curRatio = 0.0f;
            if (viewWidth != 0 && viewHeight != 0) {
                curRatio = (float) Math.min(viewWidth, viewHeight) / (float) Math.max(viewWidth, viewHeight);
            }
            float bestRatio = 0.0f;
            float bestPreviewWidth = 0.0f;
            float bestPreviewHeight = 0.0f;
            // 2.1)获取对应摄像头支持的尺寸列表
            String[] previewSizeValues = previewSizeValueString.split(",");
            // 3.2)逐格式做匹配
            for (String previewSizeValue : previewSizeValues) {
                // Entries without an "x" or with non-numeric sides are skipped.
                previewSizeValue = previewSizeValue.trim();

                int dimPosition = previewSizeValue.indexOf('x');
                if (dimPosition == -1) {
                    continue;
                }

                float newPreviewWidth = 0.0f;
                float newPreviewHeight = 0.0f;
                try {
                    newPreviewWidth = Float.parseFloat(previewSizeValue.substring(0, dimPosition));
                    newPreviewHeight = Float.parseFloat(previewSizeValue.substring(dimPosition + 1));
                } catch (NumberFormatException nfe) {
                    continue;
                }

                float newRatio = (float) Math.min(newPreviewWidth, newPreviewHeight) / (float) Math.max(newPreviewWidth, newPreviewHeight);
                // 3.3)尺寸比例和设备抓取的界面比例做比较，获得最合适的一个
                if (bestRatio == 0.0f) {
                    bestRatio = newRatio;
                    bestPreviewWidth = newPreviewWidth;
                    bestPreviewHeight = newPreviewHeight;
                } else {
                    // Example: for a 1080 x 1920 view curRatio is 0.5625, so 1280x720 (0.5625)
                    // beats 640x480 (0.75); the strict test keeps the earlier entry on a tie.
                    if (Math.abs(newRatio - curRatio) < Math.abs(bestRatio - curRatio)) {
                        bestRatio = newRatio;
                        bestPreviewWidth = newPreviewWidth;
                        bestPreviewHeight = newPreviewHeight;
                    }
                }
            }

            // 3.4)获取合适的尺寸执行
            if ((bestPreviewWidth > 0) && (bestPreviewHeight > 0)) {
                previewSize = camera.new Size((int) bestPreviewWidth, (int) bestPreviewHeight);
            } else {
                previewSize = null;
            }
        }

        return previewSize;
    }


    /**
     * 对焦播放动画
     * @param event
     */
    public void focusAt(MotionEvent event) {
        // Both rects come from the raw touch point and the parent's on-screen bounds, the metering
        // one with factor 1.5 instead of 1; the parent must be a RelativeLayout or the cast
        // throws.
        int[] location = new int[2];
        RelativeLayout frameLayout = (RelativeLayout)getParent();
        frameLayout.getLocationOnScreen(location);
        //手指点击控件恰好是焦点的中心，左上角的坐标应该减去focusView.getWidth()/2,focusView.getHeight()/2
        //显示焦点图片，接着对焦
        Rect focusRect = CommonUtils.calculateFocusRect(focusView.getWidth(),focusView.getHeight(),
                1,event.getRawX(),event.getRawY(),location[0],location[0]+frameLayout.getWidth(),location[1],location[1]+frameLayout.getHeight());
        Rect meteringRect = CommonUtils.calculateFocusRect(focusView.getWidth(),focusView.getHeight(),
                1.5f,event.getRawX(),event.getRawY(),location[0],location[0]+frameLayout.getWidth(),location[1],location[1]+frameLayout.getHeight());
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        // Areas are set only where the camera supports them; 1000 is the highest weight the Camera
        // API accepts.
        if (parameters.getMaxNumFocusAreas() > 0) {
            List<Camera.Area> focusAreas = new ArrayList<>();
            focusAreas.add(new Camera.Area(focusRect, 1000));
            parameters.setFocusAreas(focusAreas);
        }

        if (parameters.getMaxNumMeteringAreas() > 0) {
            List<Camera.Area> meteringAreas = new ArrayList<>();
            meteringAreas.add(new Camera.Area(meteringRect, 1000));
            parameters.setMeteringAreas(meteringAreas);
        }
        // A rejected parameter set is ignored and autofocus still runs with the settings the
        // camera kept.
        try {
            camera.setParameters(parameters);
        }catch (Exception e){
        }
        try {
            camera.autoFocus(this);//对焦
        } catch (Exception e) {
        }
    }

    View.OnTouchListener touchListener=new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Down centres the indicator on the touch point (a 100 px indicator touched at x = 300
            // goes to x = 250) and starts its animation; up starts the real focus. Returning true
            // claims the gesture so the up event is delivered.
            if(event.getAction() == MotionEvent.ACTION_DOWN){
                //如果是放下事件则显示焦点图片
                int width=focusView.getWidth();//焦点图片的宽度
                int height=focusView.getHeight();//焦点图片的高度

                focusView.setX(event.getX() - width/2);
                focusView.setY(event.getY() - height/2);
                focusView.startFocus();
            }else if(event.getAction() == MotionEvent.ACTION_UP){
                focusAt(event);
            }
            return true;
        }
    };

    public void setFocusView(FocusView focusView){
        this.focusView = focusView;
    }

    public void focusViewAtCenter(){
        // Skips while the indicator reports it is still focusing, so repeated surface callbacks do
        // not restart it.
        if (focusView == null || focusView.isFocusing()) {
            return;
        }
        try {
            // autoFocus runs first, so with no camera the exception also skips moving the
            // indicator. The position comes from the screen size, not this view's: on a 1080 px
            // wide screen a 100 px indicator goes to x = 490.
            camera.autoFocus(this);
            focusView.setX((CommonUtils.getScreenWidth(context) - focusView.getWidth())/2);
            focusView.setY((CommonUtils.getScreenHeight(context) - focusView.getHeight())/2);
            focusView.startFocus();
        }catch (Exception e){
        }
    }

}
