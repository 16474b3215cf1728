// Stand-in for the maker's com.zealfi.common library (not published): the buttons of the video record view.
package com.zealfi.common.tools.cameraUtils;

public interface RecordingButtonInterface {

    void onRecordButtonClicked();

    void onCancelRecordButtonClicked();

    void onReRecordButtonClicked();

    void onRecordFinishedButtonClicked();
}
