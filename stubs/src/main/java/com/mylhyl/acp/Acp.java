// Stand-in for the Acp permission library (not served): Acp.getInstance(context).request(options, listener). It
// checks each permission with ContextCompat.checkSelfPermission: all granted -> onGranted; otherwise, from an
// Activity, it shows the options' denied message with the close button (-> onDenied) and the settings button (opens
// this app's settings page, then onDenied); without an Activity -> onDenied.
// Everything runs on the main looper (the callers are JavaScript bridge threads).
package com.mylhyl.acp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class Acp {

    private static Acp instance;

    private final Context context;

    private Acp(Context context) {
        this.context = context;
    }

    public static synchronized Acp getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new Acp(context);
        }
        return instance;
    }

    public void request(final AcpOptions options, final AcpListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                check(options, listener);
            }
        });
    }

    private void check(AcpOptions options, final AcpListener listener) {
        final List<String> denied = new ArrayList<>();
        for (String permission : options.permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            listener.onGranted();
            return;
        }
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()
                || TextUtils.isEmpty(options.deniedMessage)) {
            listener.onDenied(denied);
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(options.deniedMessage)
                .setCancelable(false)
                .setNegativeButton(options.closeButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onDenied(denied);
                    }
                })
                .setPositiveButton(options.settingButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null));
                        context.startActivity(settings);
                        listener.onDenied(denied);
                    }
                })
                .show();
    }
}
