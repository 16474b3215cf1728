// Stand-in for the maker's com.zealfi.common library (not published): the kinds of media the app takes
// and uploads. getValue() is sent to the backend as the upload "fileType"; 3 is the one kind that is
// not a picture (the recorded video), as MediaInfoFragmentF expects.
package com.zealfi.common.tools.cameraUtils;

public enum MediaType {
    Identity_Front(1),
    Identity_Back(2),
    RealVideo(3),
    RealAvatar(4),
    LiveImage(5),
    NormalPicture(6),
    NormalVideo(7);

    private final int value;

    MediaType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
