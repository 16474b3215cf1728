/*
 * Activity that takes all of its behavior from the library's share-callback activity.
 */
package com.cytavio.paipaizu;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
