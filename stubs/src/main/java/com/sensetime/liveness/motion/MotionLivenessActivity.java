// Stand-in for the SenseTime motion-liveness SDK activity (a device SDK: camera, native libraries and a licence;
// not served). It runs no detection: started with the caller's extras, it checks them (difficulty 1-4 and a
// non-empty action sequence, else result code 21 = invalid arguments), writes one small JPEG as the liveness
// result into RESULT_PATH + <EXTRA_LOGIN_ID_KEY or "_"> + "/" (replacing earlier results there), and finishes
// with RESULT_OK; a failed write finishes with result code 5 (state error).
package com.sensetime.liveness.motion;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;

public class MotionLivenessActivity extends Activity {

    /** Root of the result directories (one per login id). */
    public static String RESULT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "sensetime" + File.separator + "liveness" + File.separator;

    private static final int ERROR_STATE = 5;
    private static final int ERROR_INVALID_ARGUMENTS = 21;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int difficulty = intent.getIntExtra("extra_difficulty", 2);
        int[] sequences = intent.getIntArrayExtra("extra_sequences");
        if (difficulty < 1 || difficulty > 4 || sequences == null || sequences.length == 0) {
            setResult(ERROR_INVALID_ARGUMENTS);
            finish();
            return;
        }
        String loginId = intent.getStringExtra("EXTRA_LOGIN_ID_KEY");
        File dir = new File(RESULT_PATH + (TextUtils.isEmpty(loginId) ? "_" : loginId) + File.separator);
        setResult(writeResult(dir) ? RESULT_OK : ERROR_STATE);
        finish();
    }

    private boolean writeResult(File dir) {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        File[] old = dir.listFiles();
        if (old != null) {
            for (File file : old) {
                if (file.getName().endsWith(".jpg")) {
                    file.delete();
                }
            }
        }
        Bitmap image = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.GRAY);
        File out = new File(dir, "liveness_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            return image.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (Exception e) {
            return false;
        } finally {
            image.recycle();
        }
    }
}
