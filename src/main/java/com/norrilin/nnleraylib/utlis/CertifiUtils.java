/*
 * Handles a WebView SSL error by logging the URL and cancelling the load, so the page is not
 * shown.
 */
package com.norrilin.nnleraylib.utlis;

import android.webkit.SslErrorHandler;

/**
 * 网页证书校验
 */
public class CertifiUtils {

    /**
     * 证书校验出错的页面不继续加载
     */
    public static void OnCertificateOfVerification(SslErrorHandler handler, String url) {
        LogUtils.e("CertifiUtils", "ssl error: " + url);
        handler.cancel();
    }
}
