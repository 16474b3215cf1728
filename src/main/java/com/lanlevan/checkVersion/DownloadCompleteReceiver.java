/*
 * Listens for download-complete broadcasts and, when the finished download is the one whose id
 * VersionUpdater stored, opens the package installer on the downloaded file. The constructor
 * registers the receiver on the context it is given, so creating an instance is enough to start
 * receiving. VersionUpdater holds the instance and unregisters it in release.
 */
package com.lanlevan.checkVersion;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

public class DownloadCompleteReceiver extends BroadcastReceiver {

    /**
     * Used for reading the stored download id. The installer is started with the context passed to
     * onReceive instead.
     */
    Context context;
    public DownloadCompleteReceiver(Context context) {
        this.context = context;
        registerAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
    }

    private void registerAction(String action) {
        IntentFilter intent = new IntentFilter();
        intent.addAction(action);
        context.registerReceiver(this, intent);
    }

    @SuppressLint("NewApi")
    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent == null || intent.getAction() == null)
            return;

        if (!intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
            return;

        // Any completion ends the waiting dialog of a forced update, even one that belongs to
        // another download, since this runs before the id checks.
        VersionUpdater.hideLoading();

        long completeDownLoadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if (completeDownLoadId == -1)
            return;

        // Completions of other downloads carry other ids and are ignored. The value is -1 when no
        // id is stored.
        long lastDownloadId = VersionUpdater.loadDownloadId(this.context, VersionUpdater.DOWNLOAD_ID_KEY, -1);

        if (lastDownloadId == completeDownLoadId) {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

            DownloadState state = VersionUpdater.queryDownloadState(this.context, downloadManager, lastDownloadId);
            // Only a successful or paused state goes on to the installer.
            if (state == DownloadState.STATUS_RUNNING || state == DownloadState.STATUS_FAILED)
                return;

            Intent install = new Intent(Intent.ACTION_VIEW);
            if (downloadManager != null) {
                Uri uri = null;
                // API 10 and below have no getUriForDownloadedFile, so the file URI is read from
                // the download's row.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                    DownloadManager.Query query = new DownloadManager.Query().setFilterById(completeDownLoadId);
                    Cursor cursor = downloadManager.query(query);
                    cursor.moveToFirst();
                    String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    cursor.close();
                    uri = Uri.parse(localUri);
                } else {
                    uri = downloadManager.getUriForDownloadedFile(completeDownLoadId);
                }
                install.setDataAndType(uri, "application/vnd.android.package-archive");
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //授予安装程序读取该 URI 的权限
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // Needed because the intent is started outside an Activity task.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(install);
        }
    }
}
