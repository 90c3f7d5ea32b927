/*
 * Holds a lazily created, lock-guarded singleton that keeps a context between init and release,
 * reports whether the device lists an ARM ABI, and answers every number pre-fetch with a failure.
 */
package com.norrilin.nnleraylib.utlis;

import android.content.Context;
import android.os.Build;

/**
 * 运营商一键登录:预取本机号码。
 * 这里没有运营商的一键登录SDK,所以预取总是失败(不会得到号码,也不会登录),
 * 登录页照常走验证码/密码登录。
 */
public class OneClickLoginHelper {

    private static OneClickLoginHelper instance;
    private Context mContext;

    public static synchronized OneClickLoginHelper I() {
        if (instance == null) {
            instance = new OneClickLoginHelper();
        }
        return instance;
    }

    /**
     * 一键登录SDK只带arm的so库
     */
    public boolean isCpuArcSupported() {
        // Any listed ABI starting with "arm", such as "arm64-v8a" or "armeabi-v7a", counts; a list
        // with only x86 entries returns false.
        for (String abi : Build.SUPPORTED_ABIS) {
            if (abi != null && abi.startsWith("arm")) {
                return true;
            }
        }
        return false;
    }

    public void init(Context context) {
        mContext = context;
    }

    /**
     * 预取号码,结果通过listener返回(可以为null)
     */
    public void preFetchPhoneNumber(OnPreFetchListener listener) {
        if (listener != null) {
            // The listener is called synchronously, before preFetchPhoneNumber returns.
            listener.onPreFetch(false);
        }
    }

    public void release() {
        mContext = null;
    }

    public interface OnPreFetchListener {
        void onPreFetch(boolean success);
    }
}
