/*
 * Compares a server-supplied AppVersion with the installed version code and drives the in-app
 * update flow: an update prompt, an APK download through DownloadManager, and an install prompt.
 * checkUpdate decides whether an update applies. It then either reuses an existing download or
 * posts an event, which the registered listener turns into showUpdateDialog. Confirming that
 * dialog leads to downloadOrInstall and then startDownload. All state is static, and the current
 * download id lives in default shared preferences. init must run first, and release clears
 * everything. An update is forced when the installed code is below both getCurrVerId and
 * getLowestVerId.
 */
package com.lanlevan.checkVersion;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.lanlevan.event.bus.ChannelAuthRequestFactory;
import com.lanlevan.event.bus.ColorBarEvent;
import com.lanlevan.event.bus.EventBus2;
import com.lanlevan.tools.DeviceCollector;
import com.lanlevan.tools.LogUtils;
import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.dialog.NewVersionDialog;
import com.cytavio.paipaizu.dialog.WarningDialog;
import com.cytavio.paipaizu.http.model.AppVersion;
import com.zealfi.common.tools.ToastUtils;

import java.io.File;

public class VersionUpdater {

    /**
     * Event name under which init registers updateListener and to which checkUpdate posts.
     */
    public static final String EVENT_UPDATE_VERSION = "event update version";
    /**
     * Shared-preferences key for the id of the latest enqueued download. The download-complete
     * receiver reads it too.
     */
    public static final String DOWNLOAD_ID_KEY = "download id";

    /**
     * Created lazily from the first context passed to showLoading and reused until release sets it
     * to null.
     */
    private static ProgressDialog progressDialog;
    @SuppressLint("StaticFieldLeak")
    private static NewVersionDialog updateDialog;

    /**
     * Shows a non-cancelable progress dialog. If it is already showing, nothing changes, so a new
     * message is not applied. A null or empty msg falls back to a default loading text, and a
     * failure of show is logged instead of thrown.
     */
    public static void showLoading(Context context, String msg) {
        if (msg == null) {
            msg = null;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        if (progressDialog.isShowing()) {
            return;
        }

        if (!TextUtils.isEmpty(msg)) {
            progressDialog.setMessage(msg);
        } else {
            progressDialog.setMessage("数据加载中......");
        }
        progressDialog.setCancelable(false);
        try {
            progressDialog.show();
        } catch (Exception e) {
            LogUtils.printException(VersionUpdater.class.getName(), e);
        }
    }

    /**
     * Does nothing when no dialog was created or it is already hidden.
     */
    public static void hideLoading() {
        if (progressDialog == null) {
            return;
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public static void dismissUpdateDialog() {
        if (updateDialog != null && updateDialog.isShowing())
            updateDialog.dismiss();
    }

    @SuppressLint("StaticFieldLeak")
    private static DownloadCompleteReceiver downloadReceiver = null;

    @SuppressLint("StaticFieldLeak")
    private static Context appContext = null;
    public static AppVersion latestVersion = null;

    /**
     * Must run before checkUpdate and the dialog methods, since they read appContext and
     * updateDialog. The receiver is created only once until release, and it registers itself on
     * this context. The update dialog is replaced on every call.
     */
    public static void init(Context context) {
        appContext = context;

        EventBus2.getInstance().register(VersionUpdater.EVENT_UPDATE_VERSION, updateListener);

        if (downloadReceiver == null && context != null) {
            downloadReceiver = new DownloadCompleteReceiver(context);
        }

        updateDialog = new NewVersionDialog(context);
        updateDialog.setCancelable(false);
    }

    /**
     * Undoes init: hides the update dialog, removes the event listener and unregisters the
     * receiver from the application context, logging the error if it was not registered there.
     * Afterwards every static reference is null, so the flow needs init again.
     */
    public static void release(Context context) {
        dismissUpdateDialog();

        EventBus2.getInstance().unregister(VersionUpdater.EVENT_UPDATE_VERSION, updateListener);
        if (downloadReceiver != null && context != null) {
            try {
                context.getApplicationContext().unregisterReceiver(downloadReceiver);
            } catch (Exception e) {
                LogUtils.printException(VersionUpdater.class.getName(), e);
            }
            downloadReceiver = null;
        }

        appContext = null;
        updateDialog = null;
        progressDialog = null;
    }

    /**
     * Decides whether version is newer than the installed package. With isCompulsory, only a
     * forced update is acted on. For example, installed code 5 with currVerId 8 and lowestVerId 6
     * posts the event, while lowestVerId 4 does nothing. Otherwise any currVerId above the
     * installed code counts and is kept in latestVersion. A version that is not newer clears
     * latestVersion and the stored id. A null version or missing package info ends the check.
     */
    public static void checkUpdate(final AppVersion version, boolean isCompulsory, Context context) {
        if (version == null) {
            return;
        }

        PackageInfo p = DeviceCollector.getPackageInfo(context);

        if (p == null) {
            return;
        }

        if (isCompulsory) {
            //可升级最低版本存在，并当前版本低于可升级最低版本，则显示弹框
            if (version.getCurrVerId() != null && p.versionCode< version.getCurrVerId()) {
                if (version.getLowestVerId() != null && p.versionCode< version.getLowestVerId()) {

                    //如果需要更新版本且有下载
                    if (handleExistingDownload(version)) {
                        // A running download, or an install prompt for a completed one, has taken
                        // over, so no update event is posted.
                        return;
                    }

                    // The event reaches updateListener, which opens the update dialog.
                    EventBus2.getInstance().post(new ColorBarEvent(EVENT_UPDATE_VERSION, version));
                }
            }
        } else {
            if (version.getCurrVerId() != null && p.versionCode< version.getCurrVerId()) {
                latestVersion = version;

                //如果需要更新版本且有下载
                if (handleExistingDownload(version)) {
                    return;
                }

                EventBus2.getInstance().post(new ColorBarEvent(EVENT_UPDATE_VERSION, version));
            } else {
                latestVersion = null;
                // Uses appContext, so before init nothing is cleared.
                clearDownloadId(appContext, DOWNLOAD_ID_KEY);
            }
        }
    }

    /**
     * Builds an install intent for the downloaded APK only when state is successful. Any other
     * state, or an exception while building it, gives null.
     */
    private static Intent getCompletedDownloadIntent(DownloadManager downloadManager, DownloadState state, long downloadId) {
        try {
            if (state == DownloadState.STATUS_SUCCESSFUL) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = null;
                // Before API 11 the local URI is read from the download's row.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                    DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
                    Cursor cursor = downloadManager.query(query);
                    cursor.moveToFirst();
                    String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    uri = Uri.parse(localUri);
                } else {
                    uri = downloadManager.getUriForDownloadedFile(downloadId);
                }
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //授予安装程序读取该 URI 的权限
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return intent;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    //已有下载时：下载中则提示等待，下载完成则提示安装
    public static boolean handleExistingDownload(final AppVersion version) {
        // Returns true when an existing download took over: a running one, which shows a waiting
        // dialog only for a forced update, or a completed one, which gets an install prompt.
        // Returns false only when the stored download is neither running nor successful, so the
        // caller shows the update prompt. A caught exception also yields true. Requires init,
        // since appContext and updateDialog are read.
        try {
            VersionUpdater.hideLoading();

            final PackageInfo p = DeviceCollector.getPackageInfo(appContext);
            DownloadManager downloadManager = (DownloadManager) appContext.getSystemService(Context.DOWNLOAD_SERVICE);
            // When no id is stored this is -1, and queryDownloadState then reports failed.
            long downloadId = VersionUpdater.loadDownloadId(appContext, VersionUpdater.DOWNLOAD_ID_KEY, -1);

            DownloadState state = VersionUpdater.queryDownloadState(appContext, downloadManager, downloadId);
            if (state == DownloadState.STATUS_RUNNING) {
                if (version.getCurrVerId() != null && p != null && p.versionCode< version.getCurrVerId()) {
                    if (version.getLowestVerId() != null && p.versionCode< version.getLowestVerId()) {
                        showLoading(appContext, "正在下载中，请稍等......");
                    }
                }
                return true;
            }

            //如果没下载完成
            final Intent intent = getCompletedDownloadIntent(downloadManager, state, downloadId);
            if (intent == null) {
                return false;
            }

            //如果下载完成，提示安装
            updateDialog.dismiss();
            //显示升级弹框
            updateDialog.setContentText("新版本已下载完成，是否安装?");
            updateDialog.setListener(new NewVersionDialog.NewVersionDialogListener() {

                @Override
                public void onOkClick() {
                    try {
                        // Start failures are printed rather than thrown.
                        appContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCancelClick() {
                    //下载完成后强制安装情况下，取消后继续提示安装处理
                    if (version != null && version.getCurrVerId() != null && p != null && p.versionCode< version.getCurrVerId() && version.getLowestVerId() != null && p.versionCode< version.getLowestVerId()) {
                        // The recursive call rebuilds the same dialog with a new listener and
                        // shows it again.
                        handleExistingDownload(version);
                    }
                }
            });

            updateDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Receives the events posted by checkUpdate. The event data is cast to AppVersion, and a null
     * one is ignored.
     */
    private static ChannelAuthRequestFactory updateListener = new ChannelAuthRequestFactory() {
        @Override
        public void onEvent(ColorBarEvent data) {
            AppVersion version = (AppVersion) data.getData();
            if (version == null) {
                return;
            }

            showUpdateDialog(version);
        }
    };

    //显示升级弹框
    private static void showUpdateDialog(final AppVersion version) {

        if (version == null) {
            return;
        }

        // An existing latestVersion is kept; only an empty one takes this version.
        if (latestVersion == null) {
            latestVersion = version;
        }

        try {
            PackageInfo p = DeviceCollector.getPackageInfo(appContext);
            String content = null;
            // The update remark is preferred, with both HTML breaks and literal backslash-n
            // sequences turned into newlines, so "a<br/>b\nc" shows three lines. Without a remark,
            // a forced update uses the must-update string, and any other case uses the plain
            // update string.
            if (version.getUpdateRemark() != null && version.getUpdateRemark().length() > 0) {
                content = version.getUpdateRemark().replace("<br/>", "\n").replace("\\n", "\n");
            } else if (version.getCurrVerId() != null && p != null && p.versionCode< version.getCurrVerId()) {
                if (version.getLowestVerId() != null && p.versionCode< version.getLowestVerId()) {
                    content = appContext.getString(R.string.must_update_new_version);
                }
            }

            if (content == null) {
                content = appContext.getString(R.string.update_new_version);
            }
            // The single dialog instance is reused, so it is dismissed, then refilled with text
            // and a listener before it is shown.
            updateDialog.dismiss();
            //显示升级弹框
            updateDialog.setVersionText(version.getCurrVerText());
            updateDialog.setContentText(content);
            updateDialog.setListener(new NewVersionDialog.NewVersionDialogListener() {

                @Override
                public void onOkClick() {
                    // Confirming goes through the install-permission check and then the download.
                    downloadOrInstall(version);
                }

                @Override
                public void onCancelClick() {
                    //强制安装的情况下，取消后继续提示安装处理
                    PackageInfo p = DeviceCollector.getPackageInfo(appContext);
                    // A forced update reopens the dialog on cancel, while an optional one simply
                    // closes.
                    if (version != null && version.getCurrVerId() != null && p != null && p.versionCode< version.getCurrVerId() && version.getLowestVerId() != null && p.versionCode< version.getLowestVerId()) {
                        showUpdateDialog(version);
                    }
                }
            });

            updateDialog.show();
        } catch (Exception e) {
            LogUtils.printException(VersionUpdater.class.getName(), e);
            return;
        }
    }

    /**
     * From Android O, the app needs the user's permission to request package installs. Without
     * that permission, a warning dialog offers to open the unknown-sources settings instead of
     * downloading. Older versions download directly. Exceptions are printed.
     */
    public static void downloadOrInstall(AppVersion version) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean b = appContext.getPackageManager().canRequestPackageInstalls();
                if (b) {
                    //有安装权限
                    startDownload(version);
                } else {
                    //没有安装权限
                    if (appContext != null) {
                        WarningDialog dialog = new WarningDialog(appContext);
                        dialog.setTitleText("安装应用需要打开未知来源权限，请去设置中开启权限");
                        dialog.setOkButtonText("去设置");
                        dialog.setListener(new WarningDialog.WarningDialogListener() {

                            @Override
                            public void onOkClick() {
                                try {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        // The cast needs appContext to be an Activity, otherwise
                                        // the exception is printed. The result comes back with
                                        // request code 10.
                                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                                        ((Activity) appContext).startActivityForResult(intent, 10);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onCancelClick() {
                            }
                        });

                        dialog.show();
                    }
                }
            } else {
                //系统版本8.0以下
                startDownload(version);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts on the state of the stored download. A running one only shows a waiting dialog for a
     * forced update, and a successful one is installed at once. Any other state, including paused,
     * enqueues a new download of the APK.
     */
    private static void startDownload(AppVersion version) {
        String url = version.getDownloadUrl();
        // Any URL starting with "http" passes, which includes https.
        if (!url.startsWith("http")) {
            ToastUtils.toastShort(appContext, "下载失败，文件链接错误");
            return;
        }

        PackageInfo p = DeviceCollector.getPackageInfo(appContext);
        final DownloadManager downloadManager = (DownloadManager) appContext.getSystemService(Context.DOWNLOAD_SERVICE);
        long downloadId = VersionUpdater.loadDownloadId(appContext, VersionUpdater.DOWNLOAD_ID_KEY, -1);

        DownloadState state = VersionUpdater.queryDownloadState(appContext, downloadManager, downloadId);
        if (state == DownloadState.STATUS_RUNNING) {
            if (version.getCurrVerId() != null && p != null && p.versionCode< version.getCurrVerId()) {
                if (version.getLowestVerId() != null && p.versionCode< version.getLowestVerId()) {
                    showLoading(appContext, "正在下载中，请稍等......");
                }
            }
            return;
        } else if (state == DownloadState.STATUS_SUCCESSFUL) {
            //如果已经下载完成，则直接打开
            VersionUpdater.hideLoading();
            Intent install = new Intent(Intent.ACTION_VIEW);
            if (downloadManager != null) {
                Uri uri = null;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                    DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
                    Cursor cursor = downloadManager.query(query);
                    cursor.moveToFirst();
                    String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    uri = Uri.parse(localUri);
                } else {
                    uri = downloadManager.getUriForDownloadedFile(downloadId);
                }
                install.setDataAndType(uri, "application/vnd.android.package-archive");
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //授予安装程序读取该 URI 的权限
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(install);

        } else {
            // A forced update blocks the screen with a non-cancelable waiting dialog until the
            // complete receiver hides it.
            if (p != null && version.getCurrVerId() != null && p.versionCode< version.getCurrVerId()) {
                if (version.getLowestVerId() != null && p.versionCode< version.getLowestVerId()) {
                    showLoading(appContext, "正在下载中，请稍等......");
                }
            }

            // Registers the receiver on the application context, in addition to its constructor's
            // registration. release unregisters it from the application context.
            appContext.getApplicationContext().registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            DownloadManager.Request request = new DownloadManager.Request(((Uri.parse(version.getDownloadUrl()))));
            // Both mobile data and Wi-Fi may carry the download.
            request.setAllowedNetworkTypes(  DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI );
            request.setShowRunningNotification(true);
            request.setVisibleInDownloadsUi(true);
            request.setTitle(appContext.getString(com.zealfi.common.R.string.app_name));

            // Removes whatever exists at the destination path and makes sure its parent directory
            // exists. The request is then pointed at the same file in the app's external Download
            // directory.
            File file = appContext.getExternalFilesDir("Download/" + "bdfenqi.apk");
            if (file != null && file.exists()) {
                file.delete();
            }

            if (file != null && file.getParentFile() != null && !file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            request.setDestinationInExternalFilesDir(appContext, "Download", "bdfenqi.apk");
            request.setMimeType("application/vnd.android.package-archive");

            // 设置为可被媒体扫描器找到
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                request.allowScanningByMediaScanner();
            }
            // 设置为可见和可管理
            request.setVisibleInDownloadsUi(true);

            // -1 marks a failed enqueue, the same value used elsewhere for no stored id.
            downloadId = -1;
            try {
                if (downloadManager != null) {
                    downloadId = downloadManager.enqueue(request);
                }
            } catch (Exception e) {
                LogUtils.printException(VersionUpdater.class.getName(), e);
                downloadId = -1;
            }

            // Persisted so the receiver and later checks can match a completion to this download.
            if (downloadId != -1) {
                //保存下载id
                VersionUpdater.saveDownloadId(appContext, VersionUpdater.DOWNLOAD_ID_KEY, downloadId);
            } else {
                // On failure the id is cleared and a dialog asks the user to enable the system
                // download manager.
                VersionUpdater.clearDownloadId(appContext, VersionUpdater.DOWNLOAD_ID_KEY);

                new AlertDialog.Builder(appContext)
                        .setTitle("下载失败")
                        .setMessage("请从“设置->应用程序”中启用\n“下载管理器”")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).setCancelable(true).show();
            }
        }
    }

    /**
     * Maps the system status of downloadId to DownloadState. An id of -1 clears the stored id and
     * counts as failed. Pending falls through to running, and paused stays paused. A failed
     * download is removed from DownloadManager and its stored id cleared. A missing row, an
     * unlisted status or a query exception also yields failed, without clearing the id.
     */
    public static DownloadState queryDownloadState(Context context, DownloadManager downloadManager, long downloadId) {
        if (downloadId == -1) {
            VersionUpdater.clearDownloadId(context, VersionUpdater.DOWNLOAD_ID_KEY);
            return DownloadState.STATUS_FAILED;
        }

        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId, 0);
        Cursor cursor = null;

        try {
            cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                int downloadStatus = cursor.getInt(columnIndex);
                switch (downloadStatus) {
                    case DownloadManager.STATUS_PAUSED:
                        LogUtils.debug("down", "STATUS_PAUSED");
                        return DownloadState.STATUS_PAUSED;
                    case DownloadManager.STATUS_PENDING:
                        LogUtils.debug("down", "STATUS_PENDING");
                    case DownloadManager.STATUS_RUNNING:
                        LogUtils.debug("down", "STATUS_RUNNING");
                        return DownloadState.STATUS_RUNNING;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        LogUtils.debug("down", "STATUS_SUCCESSFUL");
                        return DownloadState.STATUS_SUCCESSFUL;
                    case DownloadManager.STATUS_FAILED:
                        LogUtils.debug("down", "STATUS_FAILED");
                        downloadManager.remove(downloadId);
                        VersionUpdater.clearDownloadId(context, VersionUpdater.DOWNLOAD_ID_KEY);
                        return DownloadState.STATUS_FAILED;
                }
            }
        } catch (Exception e) {
            LogUtils.printException(VersionUpdater.class.getName(), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return DownloadState.STATUS_FAILED;
    }

    /**
     * Returns null when the package manager cannot find the app's own package name.
     */
    public static PackageInfo getPackageInfo2(Context context) {
        PackageInfo p = null;
        try {
            p = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.printException(VersionUpdater.class.getName(), e);
            p = null;
        }
        return p;
    }

    /**
     * Uses default shared preferences. apply updates memory at once and writes to disk in the
     * background. A null context stores nothing.
     */
    public static void saveDownloadId(Context context, String key, long value) {
        if (context == null) {
            return;
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * A null context or a missing key yields defaultValue, which callers here pass as -1.
     */
    public static long loadDownloadId(Context context, String key, long defaultValue) {
        if (context == null) {
            return defaultValue;
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getLong(key, defaultValue);
    }

    /**
     * A null context or key does nothing. Otherwise the key is removed with apply.
     */
    public static void clearDownloadId(Context context, String key) {
        if (context == null || key == null) {
            return;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.apply();
    }
}
