// Stand-in for the maker's com.zealfi.common library (not published): FileProvider7 hands out a
// content:// Uri for a file on Android N and later (support FileProvider, authority
// "<package>.android7.fileprovider") and a file:// Uri below N or when no such provider is declared.
package com.zealfi.common.tools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public class FileProvider7 {

    public static Uri getUriForFile(Context context, File file) {
        String authority = context.getPackageName() + ".android7.fileprovider";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && context.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA) != null) {
            try {
                return FileProvider.getUriForFile(context, authority, file);
            } catch (IllegalArgumentException e) {
                // the file is outside the provider's paths
            }
        }
        return Uri.fromFile(file);
    }
}
