/*
 * Sends an error message to the Bugly crash reporter as a caught exception, gated by an isDebug
 * flag that is fixed to true.
 */
package valmenex.com.leray.net;

import com.tencent.bugly.crashreport.CrashReport;

public class LerayLogReport {
    private static final boolean isDebug = true;

    /**
     * 对app错误信息处理
     *
     */
    public static void postToBugly(String errorMessage) {
        if(isDebug) {
            CrashReport.postCatchedException(new Throwable(errorMessage));
        }
    }
}
