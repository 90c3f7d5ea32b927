/*
 * Checks whether one fixed package is installed and starts other apps. An app is started either by
 * viewing a URI or by launching a package's main entry with a URI passed as extras. Launch
 * failures are caught and ignored.
 */
package valmenex.com.leray.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

public class PackageUtils {
    public static String PPTV = "com.pplive.androidphone";


    /**
     * Returns true only when the package named in PPTV is installed on the device.
     */
    public static boolean isExistPPTV(Context context) {
        return isAppInstalled(context, PPTV);
    }

    private static boolean isAppInstalled(Context context,String uri){
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            // Flag 0 requests basic package data only. NameNotFoundException means the package is
            // absent, so pi stays null and the method returns false.
            pi = pm.getPackageInfo(uri, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi==null?false:true;
    }

    /**
     * 启动第三方应用
     */
    public static void start3rdPartFromUri(Context ctx, String uriPath) {
        Uri uri = Uri.parse(uriPath);
        // ACTION_VIEW lets the system choose an app that handles the URI. If no app handles it,
        // the exception is swallowed and nothing opens.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException e1) {
        }
    }

    /**
     * 启动第三方应用
     */
    public static void start3rdPartFromPackage(Context ctx, String packageName, String uri) {
        PackageManager packageManager = ctx.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        // 应用未安装时没有启动Intent
        if (intent == null) {
            return;
        }
        try {
            // The same value goes under both "url" and "uri", so the target app can read either
            // key.
            intent.putExtra("url", uri);
            intent.putExtra("uri", uri);
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException e1) {
        }
    }


}
