package com.cytavio.paipaizu.common.permissionsUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission helper. A host is a support Fragment or an Activity; results come back
 * through the host's onRequestPermissionsResult, which forwards them here, and are passed to the
 * host's PermissionCallbacks.
 */
public class EasyPermissions {

    public interface PermissionCallbacks {

        default void onPermissionsGranted(int requestCode, List<String> perms) {
        }

        default void onPermissionsDenied(int requestCode, List<String> perms) {
        }
    }

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions. When the system says a reason should be shown, the rationale is
     * shown first and the request follows its OK button.
     */
    public static void requestPermissions(Object host, String rationale, int requestCode, String... perms) {
        requestPermissions(host, rationale, android.R.string.ok, android.R.string.cancel, requestCode, perms);
    }

    /**
     * As above, with the rationale's button texts.
     */
    public static void requestPermissions(final Object host, String rationale, int positiveRes, int negativeRes,
                                          final int requestCode, final String... perms) {
        Activity activity = getActivity(host);
        if (activity == null) {
            return;
        }
        boolean showRationale = false;
        for (String perm : perms) {
            showRationale = showRationale || ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
        }
        if (showRationale && rationale != null && rationale.length() > 0) {
            new AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setCancelable(false)
                    .setPositiveButton(positiveRes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            executeRequest(host, requestCode, perms);
                        }
                    })
                    .setNegativeButton(negativeRes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (host instanceof PermissionCallbacks) {
                                ((PermissionCallbacks) host).onPermissionsDenied(requestCode, Arrays.asList(perms));
                            }
                        }
                    })
                    .show();
        } else {
            executeRequest(host, requestCode, perms);
        }
    }

    private static void executeRequest(Object host, int requestCode, String... perms) {
        if (host instanceof Fragment) {
            ((Fragment) host).requestPermissions(perms, requestCode);
        } else if (host instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) host, perms, requestCode);
        }
    }

    /**
     * Splits the result into granted and denied permissions and tells the host's callbacks.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                  int[] grantResults, Object host) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (host instanceof PermissionCallbacks) {
            if (!granted.isEmpty()) {
                ((PermissionCallbacks) host).onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty()) {
                ((PermissionCallbacks) host).onPermissionsDenied(requestCode, denied);
            }
        }
    }

    public static void handlePermissionsResult(int requestCode, String[] permissions,
                                               int[] grantResults, Object host) {
        onRequestPermissionsResult(requestCode, permissions, grantResults, host);
    }

    /**
     * When some of the permissions are still missing, shows the rationale with a button to the
     * app's system settings. With closeOnCancel the cancel button also leaves the host page.
     */
    public static void showPermissionSettingsDialog(Object host, String rationale, int positiveRes,
                                                    int negativeRes, final boolean closeOnCancel,
                                                    List<String> perms) {
        final Activity activity = getActivity(host);
        if (activity == null || hasPermissions(activity, perms.toArray(new String[0]))) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(positiveRes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton(negativeRes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (closeOnCancel) {
                            activity.onBackPressed();
                        }
                    }
                })
                .show();
    }

    public static void showPermissionSettingsDialog(Object host, String rationale, int positiveRes,
                                                    int negativeRes, boolean closeOnCancel, String... perms) {
        showPermissionSettingsDialog(host, rationale, positiveRes, negativeRes, closeOnCancel, Arrays.asList(perms));
    }

    public static void showDeniedPermissionsDialog(Object host, String rationale, int positiveRes,
                                                   int negativeRes, boolean closeOnCancel, List<String> perms) {
        showPermissionSettingsDialog(host, rationale, positiveRes, negativeRes, closeOnCancel, perms);
    }

    public static void showAppSettingsDialog(Object host, String rationale, int positiveRes,
                                             int negativeRes, boolean closeOnCancel, List<String> perms) {
        showPermissionSettingsDialog(host, rationale, positiveRes, negativeRes, closeOnCancel, perms);
    }

    public static void showSettingsDialog(Object host, String rationale, int positiveRes,
                                          int negativeRes, boolean closeOnCancel, List<String> perms) {
        showPermissionSettingsDialog(host, rationale, positiveRes, negativeRes, closeOnCancel, perms);
    }

    public static void showSettingsDialog(Object host, String rationale, int positiveRes,
                                          int negativeRes, boolean closeOnCancel, String... perms) {
        showPermissionSettingsDialog(host, rationale, positiveRes, negativeRes, closeOnCancel, Arrays.asList(perms));
    }

    public static void requestPermissionsWithDialog(Object host, String rationale, int positiveRes,
                                                    int negativeRes, boolean closeOnCancel, List<String> perms) {
        showPermissionSettingsDialog(host, rationale, positiveRes, negativeRes, closeOnCancel, perms);
    }

    public static void requestPermissionsWithDialog(Object host, String rationale, int positiveRes,
                                                    int negativeRes, boolean closeOnCancel, String... perms) {
        showPermissionSettingsDialog(host, rationale, positiveRes, negativeRes, closeOnCancel, Arrays.asList(perms));
    }

    private static Activity getActivity(Object host) {
        if (host instanceof Activity) {
            return (Activity) host;
        } else if (host instanceof Fragment) {
            return ((Fragment) host).getActivity();
        }
        return null;
    }
}
