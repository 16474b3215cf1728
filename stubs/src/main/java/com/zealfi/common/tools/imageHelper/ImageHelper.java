// Stand-in for the maker's com.zealfi.common library (not published): ImageHelper shows remote
// images with Universal Image Loader (served) and local media files with BitmapFactory, and scales
// and writes photo files, with the members the app calls.
package com.zealfi.common.tools.imageHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageHelper {

    /** Longest side a photo file is scaled down to when no size is given. */
    private static final int DEFAULT_MAX_SIDE = 1280;
    /** Longest side a local image is decoded at for display. */
    private static final int DISPLAY_MAX_SIDE = 1024;

    public enum MediaType {
        IMAGE
    }

    /** Shows the image at url (UIL, with its default display options). */
    public static void loadImage(ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        loader(imageView.getContext()).displayImage(url, imageView);
    }

    /** Shows the image at url with rounded corners of radiusPx and a margin of marginPx; placeholder while loading, on failure and for an empty url. */
    public static void setRoundedImage(String url, int radiusPx, int marginPx, @DrawableRes int placeholder, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholder)
                .showImageOnFail(placeholder)
                .showImageForEmptyUri(placeholder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(radiusPx, marginPx))
                .build();
        loader(imageView.getContext()).displayImage(url, imageView, options);
    }

    /** Shows a local media file; a file that is missing or does not decode leaves the view as it is. */
    public static void loadNativeMediaImage(ImageView imageView, String path, MediaType mediaType) {
        if (imageView == null) {
            return;
        }
        Bitmap bitmap = decodeSampled(path, DISPLAY_MAX_SIDE, DISPLAY_MAX_SIDE);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /** Shows a local media file, or the placeholder when it is missing or does not decode. */
    public static void loadNativeMediaImage(ImageView imageView, @DrawableRes int placeholder, String path, MediaType mediaType) {
        if (imageView == null) {
            return;
        }
        Bitmap bitmap = decodeSampled(path, DISPLAY_MAX_SIDE, DISPLAY_MAX_SIDE);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(placeholder);
        }
    }

    /**
     * Scales the image file at path down, in place, to fit width x height (to fit 1280 px on its
     * longest side when a size is 0). Smaller images and files that are not images stay as they are.
     */
    public static void scaleFile(String path, int width, int height) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return;
        }
        int targetWidth = width;
        int targetHeight = height;
        if (targetWidth <= 0 || targetHeight <= 0) {
            float scale = (float) DEFAULT_MAX_SIDE / Math.max(bounds.outWidth, bounds.outHeight);
            targetWidth = Math.round(bounds.outWidth * scale);
            targetHeight = Math.round(bounds.outHeight * scale);
        }
        if (bounds.outWidth <= targetWidth && bounds.outHeight <= targetHeight) {
            return;
        }
        Bitmap scaled = resizeBitmapFromFile(path, targetWidth, targetHeight);
        if (scaled != null) {
            writeBitmap2SD(scaled, path, 90);
            scaled.recycle();
        }
    }

    /** Decodes the image file at path scaled to width x height (as decoded when a size is 0); null if it does not decode. */
    public static Bitmap resizeBitmapFromFile(String path, int width, int height) {
        Bitmap bitmap = decodeSampled(path, width, height);
        if (bitmap == null || width <= 0 || height <= 0
                || (bitmap.getWidth() == width && bitmap.getHeight() == height)) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    /** Writes the bitmap to path (PNG for a .png name, JPEG otherwise) at the given quality, making the folders; true when written. */
    public static boolean writeBitmap2SD(Bitmap bitmap, String path, int quality) {
        if (bitmap == null || TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            boolean written = bitmap.compress(format, quality, out);
            out.flush();
            return written;
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Decodes with the largest power-of-two sample size that keeps the image at least reqWidth x reqHeight. */
    private static Bitmap decodeSampled(String path, int reqWidth, int reqHeight) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        if (reqWidth > 0 && reqHeight > 0 && options.outWidth > 0 && options.outHeight > 0) {
            while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
                sample *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private static ImageLoader loader(Context context) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        return loader;
    }
}
