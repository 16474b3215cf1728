// Stand-in for the maker's com.zealfi.common library (not published): what a camera or preview page is
// opened for (passed in its arguments).
package com.zealfi.common.tools.cameraUtils;

public enum MediaAction {
    CREATE_MEDIA,
    PREVIEW_ENABLE_EDIT_MEDIA,
    PREVIEW_UNABLE_EDIT_MEDIA,
    PREVIEW_AFTER_CREATE_MEDIA
}
