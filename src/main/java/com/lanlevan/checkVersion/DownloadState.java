package com.lanlevan.checkVersion;

/**
 * State of the update APK download, read from DownloadManager by VersionUpdater.queryDownloadState
 * (a pending download counts as running).
 */
public enum DownloadState {
    STATUS_PAUSED,
    STATUS_RUNNING,
    STATUS_SUCCESSFUL,
    STATUS_FAILED
}
