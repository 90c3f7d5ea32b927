/*
 * Joins title and message with a colon, so "login" and "timeout" become "login:timeout", and posts
 * that to Bugly as a caught exception.
 */
package com.norrilin.nnleraylib.utlis;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * 把接口和登录的出错信息作为非致命错误上报到Bugly
 */
public class ReportToBugly {

    public static void postBugly1(String title, String msg) {
        CrashReport.postCatchedException(new Throwable(title + ":" + msg));
    }
}
