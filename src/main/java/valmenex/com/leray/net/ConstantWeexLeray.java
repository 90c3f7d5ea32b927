/*
 * Holds the Weex script base URLs, selects the test base because isDebug is true, builds the
 * match-list script URL from it, and InitWxUri copies these settings into WxUrl.
 */
package valmenex.com.leray.net;

import com.norrilin.nnleraylib.net.WxUrl;

public class ConstantWeexLeray {
    private static boolean isDebug = true;
    private static String startUrl = "https://app.sample.example/appview/leyutiyu/an/v103/";
    private static String startUrlTest = "https://app.sample.example/appview/test/";
    private static String seviceUrl = isDebug ? startUrlTest : startUrl;

    public static final String MATCH_LIST = seviceUrl + "matchList.js";


    public static void InitWxUri() {
        WxUrl.setIsDebug(isDebug);
        WxUrl.setSeviceUrl(seviceUrl);
        WxUrl.setStartUrl(startUrl);
        WxUrl.setStartUrlTest(startUrlTest);

    }
}
