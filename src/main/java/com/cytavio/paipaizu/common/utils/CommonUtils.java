/*
 * Static helpers shared across the app: resource and screen lookups, a camera focus-area
 * calculation, bitmap rotation, cache directory choice, view enabling, number and date formatting,
 * share and clipboard intents, and per-user boolean flags. The helpers do not depend on one
 * another, except that the flag helpers all go through setBooleanSetting and getBooleanSetting.
 * The only state kept in the class is the channel code, cached in a static field on first read.
 * Network-error throttling and the boolean settings are stored through the DataCache singleton.
 * Several lookups return null, 0, "" or -1 on missing input, while others (screen size, sharing,
 * clipboard copy) dereference their Context or text directly and need them non-null.
 */
package com.cytavio.paipaizu.common.utils;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lanlevan.AppUtils;
import com.meituan.android.walle.WalleChannelReader;
import com.cytavio.paipaizu.ApplicationController;
import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.base.DataCache;
import com.cytavio.paipaizu.common.Constants;
import com.zealfi.common.tools.ToastUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import logging.core.Logger;

public class CommonUtils {

    /**
     * Channel code cached by getChannelCode; a null or empty value makes the next call read the
     * APK again.
     */
    private static String channel = null;

    /**
     * 根据id获取string
     */
    public static String getString(Context context, Integer stringId) {
        // A null context or id returns null instead of throwing; an id that does not exist still
        // throws Resources.NotFoundException.
        if (context == null || stringId == null) return null;
        return context.getResources().getString(stringId);
    }

    /**
     * 根据id获取Dimen
     */
    public static int getDimenPixelSize(Context context, @DimenRes Integer dimenId) {
        if (context == null || dimenId == null) {
            return 0;
        }
        return context.getResources().getDimensionPixelSize(dimenId);
    }

    /**
     * 获取颜色值
     */
    public static int getColorValue(Context context, @ColorRes Integer colorId) {
        // Missing input yields 0, which is the same int as fully transparent black, so callers
        // cannot tell the two apart.
        if (context == null || colorId == null) {
            return 0;
        }
        return context.getResources().getColor(colorId);
    }

    /**
     * 打开微信
     */
    public static void openWeixin(Context context) {
        // Installation is checked first so the not-installed toast can be shown; a package with no
        // launcher activity gives a null intent, and then nothing happens.
        if (AppUtils.isAppInstalled(context, Constants.WECHAT_PACKAGE_NAME)) {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(Constants.WECHAT_PACKAGE_NAME);
            if (intent != null) {
                context.startActivity(intent);
            }
        } else {
            ToastUtils.toastShort(context, R.string.weixin_not_install);
        }
    }

    /**
     * 获取屏幕尺寸数据
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * 计算对焦区域的 Rect，传递给相机去进行对焦
     */
    public static Rect calculateFocusRect(int touchWidth, int touchHeight, float coefficient, float x, float y, int left, int right, int top, int bottom) {
        // 按系数换算触摸区域的宽高
        int realTouchWidth = (int) (touchWidth * coefficient);
        int realTouchHeight = (int) (touchHeight * coefficient);

        // 获取界面区域的的中心坐标
        int centreX = (left + right) / 2;
        int centreY = (top + bottom) / 2;

        // 获取焦距坐标系（-1000 到 1000）的每一像素对应界面上的像素
        double pixelToCameraX = ((double) right - left) / 2000;
        double pixelToCameraY = ((double) bottom - top) / 2000;

        // 计算框框最上角最左边的坐标（先转化为相对于中心点的坐标，然后除以划分比例，得出相对于焦距中心点的坐标）
        int focusLeft = clamp((int) ((x - realTouchWidth / 2 - centreX) / pixelToCameraX), -1000, 1000);
        int focusTop = clamp((int) ((y - realTouchHeight / 2 - centreY) / pixelToCameraY), -1000, 1000);

        // 计算框框最下角最右边的坐标（同上）
        int focusRight = clamp((int) (focusLeft + realTouchWidth / pixelToCameraX), -1000, 1000);
        int focusBottom = clamp((int) (focusTop + realTouchHeight / pixelToCameraY), -1000, 1000);
        return new Rect(focusLeft, focusTop, focusRight, focusBottom);
    }

    /**
     * Bounds x to the inclusive range [min, max]; calculateFocusRect passes -1000 and 1000 in each
     * of its calls.
     */
    public static int clamp(int x, int min, int max) {
        if (x > max) {
            return max;
        }
        if (x < min) {
            return min;
        }
        return x;
    }

    /**
     * 检测是否有摄像头
     */
    public static boolean hasCamera(Context context) {
        // A null context short-circuits to false before the package manager is touched.
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * 拿到缓存地址的目录
     */
    public static String getCacheDirPath(Context context) {
        // Preference order: the app's external cache dir, then a fixed path under the external
        // storage root if that dir is null, and the internal cache dir only when external storage
        // is not mounted.
        String cachePath = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cachePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + "bbk" + File.separator + "cloudteacher" + File.separator
                    + "db";
            File tmpExternalCacheDir = context.getExternalCacheDir();
            if (tmpExternalCacheDir != null) {
                cachePath = tmpExternalCacheDir.getPath();
            }
        }

        // This branch is reached only when storage is not mounted, because the mounted branch
        // always assigns at least the fixed path.
        if (cachePath == null) {
            File tmpCacheDir = context.getCacheDir();
            // An internal cache dir that does not exist leaves the result null.
            if (tmpCacheDir != null && tmpCacheDir.exists()) {
                cachePath = tmpCacheDir.getPath();
            }
        }

        return cachePath;
    }

    /**
     * 旋转图片
     */
    public static Bitmap rotateBitmap(Bitmap origin, int degrees) {
        // A rotation of zero or a null bitmap returns the input unchanged, and nothing is
        // recycled.
        if (degrees == 0 || origin == null) {
            return origin;
        }
        Matrix matrix = new Matrix();
        // The rotation is about the centre, and createBitmap sizes the output to the rotated
        // bounds, so rotating a 400x300 bitmap by 90 degrees yields a 300x400 one.
        matrix.setRotate(degrees, origin.getWidth() / 2.0f, origin.getHeight() / 2.0f);
        try {
            Bitmap newBmp = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
            // createBitmap can return the same object for an identity matrix (e.g. 360 degrees).
            // Only a distinct copy lets the source be recycled, after which the caller's original
            // reference must not be drawn.
            if (origin != newBmp) {
                origin.recycle();
                origin = newBmp;
            }
        } catch (OutOfMemoryError ignored) {
        }
        // On OutOfMemoryError the source has not yet been recycled, so the unrotated bitmap is
        // returned.
        return origin;
    }

    /**
     * 获取屏幕像素高度
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕像素宽度
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 只弹一条网络错误消息
     */
    public static boolean shouldShowNetworkError() {
        // Allows at most one error message per second: the result is false while the stored
        // timestamp is under 1000 ms old; otherwise the current time is stored and the result is
        // true.
        boolean showError = true;
        String lastShowNetworkErrorTimeStr = DataCache.getInstance().readCache("last_show_network_error_message_time_key");
        if (!TextUtils.isEmpty(lastShowNetworkErrorTimeStr)) {
            // The timestamp is refreshed only when a message is allowed, so calls every 600 ms
            // alternate true and false. A stored value that is not a number makes Long.parseLong
            // throw NumberFormatException.
            if ((System.currentTimeMillis() - Long.parseLong(lastShowNetworkErrorTimeStr)) < 1 * 1000) {
                showError = false;
            } else {
                DataCache.getInstance().saveCache("last_show_network_error_message_time_key", String.valueOf(System.currentTimeMillis()));
            }
        } else {
            DataCache.getInstance().saveCache("last_show_network_error_message_time_key", String.valueOf(System.currentTimeMillis()));
        }
        return showError;
    }

    /**
     * 设置View可用
     */
    public static void enableView(View view) {
        // Clickable is set together with enabled, and disableView clears both.
        if (view != null) {
            view.setEnabled(true);
            view.setClickable(true);
        }
    }

    /**
     * 设置View不可用
     */
    public static void disableView(View view) {
        if (view != null) {
            view.setEnabled(false);
            view.setClickable(false);
        }
    }

    /**
     * 获取包渠道编号
     */
    public static String getChannelCode(Context context) {
        // An empty read falls back to "6", which is cached like a real channel, so the reader is
        // not consulted again while the class stays loaded.
        if (TextUtils.isEmpty(channel)) {
            channel = WalleChannelReader.getChannel(context);
            if (TextUtils.isEmpty(channel)) {
                channel = "6";
            }
        }
        return channel;
    }

    /**
     * 根据金额获取转换后的字符串
     */
    public static String formatMoney(Double money) {
        // Two fixed decimals with DecimalFormat's default HALF_EVEN rounding: 3.456 gives "3.46"
        // and 2.0 gives "2.00". Null gives "0" with no decimals, and the decimal separator follows
        // the default locale.
        if (money == null) {
            return "0";
        } else {
            return new DecimalFormat("0.00").format(money);
        }
    }

    /**
     * 根据整型值获取转换后的字符串
     */
    public static String formatInteger(Double integerNum) {
        // No fraction digits, with HALF_EVEN rounding: 2.5 gives "2", 3.5 gives "4" and 2.7 gives
        // "3".
        if (integerNum == null) {
            return "0";
        } else {
            return new DecimalFormat("0").format(integerNum);
        }
    }

    /**
     * 根据整型值获取转换后的字符串
     */
    public static String formatIntegerText(Double integerNum) {
        // Produces the same output as formatInteger for every input.
        if (integerNum == null) {
            return "0";
        } else {
            return new DecimalFormat("0").format(integerNum);
        }
    }

    /**
     * 获取Boolean类型设置项
     */
    public static boolean getBooleanSetting(String key) {
        // The value is stored per user under DataCache.getUserKey(); a missing value, or any text
        // other than "true" in any case, reads as false.
        String value = DataCache.getInstance().readCacheFromPrefs(DataCache.getUserKey(), key);
        return Boolean.parseBoolean(value);
    }

    /**
     * 设置Boolean类型设置项
     */
    public static void setBooleanSetting(String key, boolean value) {
        String userKey = DataCache.getUserKey();
        // Stored as the string "true" or "false" so that getBooleanSetting can parse it back.
        DataCache.getInstance().saveCacheInPrefs(userKey, key, String.valueOf(value));
    }

    /**
     * 清除各项状态标记
     */
    public static void clearErrorFlags() {
        // Resets the five uploading flags for the current user only, because setBooleanSetting
        // keys each value by DataCache.getUserKey().
        CommonUtils.setBooleanSetting(Constants.CONTACT_UPLOADING_KEY, false);
        CommonUtils.setBooleanSetting(Constants.CALL_LOGS_UPLOADING_KEY, false);
        CommonUtils.setBooleanSetting(Constants.SMS_UPLOADING_KEY, false);
        CommonUtils.setBooleanSetting(Constants.APP_LIST_UPLOADING_KEY, false);
        CommonUtils.setBooleanSetting(Constants.DEVICE_UPLOADING_KEY, false);
    }

    /**
     * 分享内容：文本信息
     */
    public static void shareText(Context context, String messageContent) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, messageContent);
        intent.setType("text/plain");
        // The chooser lets the user pick a target each time; no FLAG_ACTIVITY_NEW_TASK is added,
        // so an Activity context is expected.
        context.startActivity(Intent.createChooser(intent, "分享到"));
    }

    /**
     * 分享内容：单张图片
     */
    public static void shareImage(Context context) {
        // Shares a file Uri built from a fixed path under the external storage root; the file's
        // existence is not checked.
        String imagePath = Environment.getExternalStorageDirectory() + File.separator + "test.jpg";
        Uri imageUri = Uri.fromFile(new File(imagePath));
        Logger.log("share uri:%s", imageUri);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        intent.setType("image/*");
        context.startActivity(Intent.createChooser(intent, "分享到"));
    }

    /**
     * 分享内容：多张图片
     */
    public static void shareImages(Context context) {
        // Four fixed files in a test/ folder are sent together with ACTION_SEND_MULTIPLE, in the
        // order they are added to the list.
        ArrayList<Uri> imageUris = new ArrayList<Uri>();
        String basePath = Environment.getExternalStorageDirectory() + File.separator + "test/";
        imageUris.add(Uri.fromFile(new File(basePath + "test.jpg")));
        imageUris.add(Uri.fromFile(new File(basePath + "test1.png")));
        imageUris.add(Uri.fromFile(new File(basePath + "test2.png")));
        imageUris.add(Uri.fromFile(new File(basePath + "test3.png")));
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        intent.setType("image/*");
        context.startActivity(Intent.createChooser(intent, "分享到"));
    }

    /**
     * 拷贝内容到剪切板
     */
    public static void copyToClipboard(Context context, String strCopy) {
        // strCopy must be non-null because it is trimmed; leading and trailing whitespace never
        // reaches the clipboard.
        ClipboardManager cm = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setText(strCopy.trim());
        }
    }

    /**
     * 从剪切板中获取文字内容
     */
    @SuppressWarnings("deprecation")
    public static String getClipboardText(Context context) {
        ClipboardManager cm = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns "" both when the service is missing and when the clipboard holds no text; text
        // that is present comes back trimmed.
        if (cm != null) {
            CharSequence text = cm.getText();
            return text != null ? text.toString().trim() : "";
        } else {
            return "";
        }
    }

    /**
     * 拿到图片文件加载到图片View中
     */
    public static void loadImageFile(ImageView imageView, String imagePath) {
        if (!TextUtils.isEmpty(imagePath)) {
            // Decodes at full size on the calling thread; a missing or undecodable file gives null
            // and leaves the view unchanged.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if (imageView != null && bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * 更新密码输入框中的小眼睛图标显示
     */
    public static void togglePasswordVisibility(EditText edtPwd, ImageView ivChangeVisibility, ImageView ivPassword) {
        if (edtPwd == null || ivChangeVisibility == null) return;
        // The hidden state is recognised only by the exact TEXT | PASSWORD type. The visible type
        // is set without TYPE_CLASS_TEXT, so it never matches and the next call hides again; any
        // other input type is switched to hidden.
        if (edtPwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            // 当前是隐藏密码的时候
            edtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ivChangeVisibility.setImageResource(R.drawable.can_look);
            if (ivPassword != null) {
                ivPassword.setImageResource(R.drawable.pwd_icon_look);
            }
        } else {
            edtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivChangeVisibility.setImageResource(R.drawable.no_can_look);
            if (ivPassword != null) {
                ivPassword.setImageResource(R.drawable.pwd_icon);
            }
        }
        // 在处理过按钮之后，需要改变输入框的光标
        edtPwd.setSelection(edtPwd.getText().toString().length());
    }

    /**
     * 格式化一个为日期时间字符串
     */
    public static String formatChineseDate(Long dateBegin) {
        // Defaults to date plus time, with the year included.
        return formatChineseDate(dateBegin, false);
    }

    /**
     * 格式化一个为日期时间字符串
     */
    public static String formatChineseDate(Long dateBegin, boolean forceDate) {
        return formatChineseDate(dateBegin, forceDate, false);
    }

    /**
     * 格式化为月日的格式
     */
    public static String formatChineseDate(Long dateBegin, boolean forceDate, boolean withoutYear) {

        // A null timestamp returns the empty string.
        String showBeginText = "";

        if (dateBegin != null) {
            if (forceDate) {
                // A new formatter on each call means no SimpleDateFormat instance is shared
                // between threads; it formats in the device's default time zone.
                showBeginText = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date(dateBegin));

            } else {
                showBeginText = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA).format(new Date(dateBegin));

            }

            if (withoutYear) {
                // Drops the first five characters, the four-digit year and the following 年, so the
                // result starts at the month; this assumes a four-digit year.
                showBeginText = showBeginText.substring(5);
            }
        }

        return showBeginText;
    }

    /**
     * Same steps as formatChineseDate but with dash separators; withoutYear removes the leading
     * "yyyy-".
     */
    public static String formatIsoDate(Long dateBegin, boolean forceDate, boolean withoutYear) {
        String showBeginText = "";

        if (dateBegin != null) {
            if (forceDate) {
                showBeginText = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(dateBegin));

            } else {
                showBeginText = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(dateBegin));

            }

            if (withoutYear) {
                showBeginText = showBeginText.substring(5);
            }
        }

        return showBeginText;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight() {
        // Returns -1 below KitKat, or when the framework has no status_bar_height dimen, since
        // getIdentifier returns 0 in that case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int result = -1;
            int resourceId = ApplicationController.getAppContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = ApplicationController.getAppContext().getResources().getDimensionPixelSize(resourceId);
            }
            return result;
        }
        return -1;
    }

    /**
     * 该方法的作用就是：如果输入的字符串有超过maxLength那么就加上...，否则就直接返回原来的字符串
     */
    public static String ellipsize(String input, int maxLength) {
        // Keeps maxLength characters and appends three dots, so the result can be maxLength + 3
        // long: ("abcdef", 3) gives "abc...". Null passes through, and a negative maxLength makes
        // substring throw.
        if (input != null && input.length() > maxLength) {
            return input.substring(0, maxLength) + "...";
        }
        return input;
    }

    /**
     * Spaces are stripped first, so a number typed in groups still counts as 11 digits. Input
     * shorter than 11 returns "". The first three characters and everything from index 9 are kept:
     * "12345678901" becomes "123******01", and longer input keeps all characters after the ninth.
     */
    public static String maskPhone(String input) {
        if (input == null) {
            return "";
        }
        input = input.replace(" ", "");
        if (TextUtils.isEmpty(input) || input.length() < 11) {
            return "";
        }
        return input.substring(0, 3) + "******" + input.substring(9);
    }
}
