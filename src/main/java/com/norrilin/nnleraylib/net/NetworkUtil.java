/*
 * Answers connectivity questions from the system ConnectivityManager's active network: whether one
 * is available, whether it is also connected, and whether it is Wi-Fi.
 */
package com.norrilin.nnleraylib.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    /**
     * Returns false when the service or the active network is missing, or on any exception.
     * Otherwise it returns isAvailable(), and with onConnectOnly it also needs state CONNECTED.
     * Example: an available network in state CONNECTING gives true when onConnectOnly is false and
     * false when it is true. A null onConnectOnly fails unboxing, which is caught, so the result
     * is false.
     */
    public static boolean isNetworkAvailable(Context context, Boolean onConnectOnly) {
        Boolean result =false;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity == null) {
                return false;
            } else {
                NetworkInfo netWorkInfo = connectivity.getActiveNetworkInfo();
                if (netWorkInfo == null) {
                    return false;
                }
                result = netWorkInfo.isAvailable();
                if(onConnectOnly){
                    NetworkInfo.State state = netWorkInfo.getState();
                    if(NetworkInfo.State.CONNECTED != state || !result){
                        result =false;
                    }
                }
            }
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    public static boolean isNetworkAvailable(Context context) {
        return  isNetworkAvailable(context,false);
    }

    /**
     * 判断当前是否使用wifi网络
     *
     */
    public static boolean isWifi(Context activity) {

        // Unlike isNetworkAvailable, nothing here is caught, so exceptions reach the caller; with
        // no active network the result is false.
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        boolean isWifi = false;
        if (info != null) {
            isWifi = info.getType() == ConnectivityManager.TYPE_WIFI;
        }
        return isWifi;
    }

}
