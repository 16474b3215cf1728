// Stand-in for the Umeng share SDK (not served): told which share board entry was chosen (a = onclick).
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.d;

public interface ShareBoardlistener {

    void a(d snsPlatform, SHARE_MEDIA platform);
}
