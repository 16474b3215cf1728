// Stand-in for the maker's com.lanlevan tool library (not published): BytesFileWriter writes bytes to a
// file, making its folders; failures are logged.
package com.lanlevan.tools;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BytesFileWriter {

    public static void write(String path, byte[] data) {
        if (path == null || data == null) {
            return;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data);
        } catch (IOException e) {
            Log.e(BytesFileWriter.class.getName(), "cannot write " + path, e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
