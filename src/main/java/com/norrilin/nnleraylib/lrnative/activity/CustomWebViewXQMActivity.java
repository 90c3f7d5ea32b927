/*
 * Web view screen that intercepts link loads. A URL with host "open" is consumed when its uri
 * query parameter is empty or contains "app/share", and it shows a login toast when that parameter
 * contains "login". Every other URL, including one with no host, loads normally.
 */
package com.norrilin.nnleraylib.lrnative.activity;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

public class CustomWebViewXQMActivity extends BaseXQMWebView {
    private Dialog dialog;

    public static void launch(Context context,String url) {
        lauch(context,url, CustomWebViewXQMActivity.class  );
    }

    @Override
    protected boolean onOverrideUrlLoading(WebView view, String url){
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if(TextUtils.isEmpty(host)) return false;
        if("open".equalsIgnoreCase(host)){
           final  String mUri = uri.getQueryParameter("uri");
            if(TextUtils.isEmpty(mUri))return true;
            if(mUri.contains("login")){
                Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
                return true;
            }
            if(mUri.contains("app/share")){

               return true;
            }
        }
        return false;
    }


}
