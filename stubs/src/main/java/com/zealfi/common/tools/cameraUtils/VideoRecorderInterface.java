// Stand-in for the maker's com.zealfi.common library (not published): what a video recorder reports back.
package com.zealfi.common.tools.cameraUtils;

public interface VideoRecorderInterface {

    void onRecordingStarted();

    void onRecordingStopped(String message);

    void onRecordingFailed(String message);
}
