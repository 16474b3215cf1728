package com.evtaro.buding.sdk;

/**
 * 资源索引: the SDK's resources, as generated in {@link R}.
 */
public final class SdkResources {

    private SdkResources() {
    }

    public static final class layout {
        public static final int wsjra_activity_zhima_web = R.layout.wsjra_activity_zhima_web;
    }

    public static final class id {
        public static final int xwalkview = R.id.xwalkview;
        public static final int web_back = R.id.web_back;
    }
}
