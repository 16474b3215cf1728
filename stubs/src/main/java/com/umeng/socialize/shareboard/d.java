// Stand-in for the Umeng share SDK (not served): one entry of the share board (SnsPlatform); f = its platform.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class d {

    public SHARE_MEDIA f;

    public d(SHARE_MEDIA platform) {
        this.f = platform;
    }
}
