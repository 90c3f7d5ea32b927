/*
 * Keeps the base server URL as static state. seviceUrl is startUrlTest while isDebug is true and
 * startUrl otherwise. The three setters for those fields recompute it, while setSeviceUrl
 * overrides it only until one of them runs again.
 */
package com.norrilin.nnleraylib.net;

public class WxUrl {

    public static boolean isDebug = true;
    //android正式环境
    public static String startUrl = "https://app.example/appview/main/an/v102/";

    //android测试环境
    public static String startUrlTest = "https://app.example/appview/test/";

    public static void setIsDebug(boolean isDebug) {
        WxUrl.isDebug = isDebug;
        seviceUrl = WxUrl.isDebug ? WxUrl.startUrlTest : WxUrl.startUrl;
    }

    public static void setStartUrlTest(String startUrlTest) {
        WxUrl.startUrlTest = startUrlTest;
        seviceUrl = WxUrl.isDebug ? WxUrl.startUrlTest : WxUrl.startUrl;
    }

    public static void setStartUrl(String startUrl) {
        WxUrl.startUrl = startUrl;
        seviceUrl = WxUrl.isDebug ? WxUrl.startUrlTest : WxUrl.startUrl;
    }

    /**
     * Initialized after the fields above in textual order, so it starts as startUrlTest, since
     * isDebug starts true.
     */
    public static String seviceUrl = isDebug ? startUrlTest : startUrl;

    public static void setSeviceUrl(String seviceUrl) {
        WxUrl.seviceUrl = seviceUrl;
    }

}
