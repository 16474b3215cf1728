package com.cytavio.paipaizu.common;

/**
 * 常量
 */
public class Constants {

    /**
     * Key of the current user's cache entry: "user key" when nobody is logged in, the cust id
     * after login (LoginAssist changes it).
     */
    public static String USER_KEY_ALT = "user key";

    /**
     * 微信包名
     */
    public static final String WECHAT_PACKAGE_NAME = "com.tencent.mm";

    /**
     * 请求参数versionFlag
     */
    public static final String APP_FLAG_ONE = "1";

    /**
     * 各项数据正在上传的标记
     */
    public static final String CONTACT_UPLOADING_KEY = "contact uploading key";
    public static final String CALL_LOGS_UPLOADING_KEY = "call logs uploading key";
    public static final String SMS_UPLOADING_KEY = "sms uploading key";
    public static final String APP_LIST_UPLOADING_KEY = "app list uploading key";
    public static final String DEVICE_UPLOADING_KEY = "device uploading key";
}
