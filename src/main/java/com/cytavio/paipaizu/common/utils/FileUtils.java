package com.cytavio.paipaizu.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * Copies src to destPath. An existing destination is replaced only when overwrite is true.
     */
    public static boolean copyFile(String destPath, File src, boolean overwrite) {
        File dest = new File(destPath);
        // A missing destination is copied whatever the overwrite flag says.
        if (src == null || !src.exists() || (dest.exists() && !overwrite)) {
            return false;
        }
        // FileOutputStream creates or truncates dest, and the try closes both streams on every
        // exit.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            // Only the n bytes just read are written, so a 20000-byte file goes out as 8192, 8192
            // and 3616 bytes.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * File path of a file:// or content:// uri, or null when it cannot be found.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file uri needs no lookup: its own path is the answer.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri,
                        new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                // A null or empty cursor falls through to null.
                if (cursor != null && cursor.moveToFirst()) {
                    // Only the first row is read; a provider without the column makes this throw,
                    // and the catch turns that into null.
                    return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // This also runs after the return above, so the cursor is closed on every path.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return null;
    }
}
