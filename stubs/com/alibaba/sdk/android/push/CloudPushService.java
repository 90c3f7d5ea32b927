// Stand-in for Aliyun push's cloud channel: there is no push service in this build, so register
// reports onFailed (posted to the main thread), no device id is given, and no message ever arrives.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class CloudPushService {

    /**
     * This always reports onFailed with code "-1" on the main thread, whereas the Aliyun service
     * registers the device and reports onSuccess.
     */
    public void register(Context context, final CommonCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed("-1", "no push service in this build");
            }
        });
    }

    /**
     * This is always null here, where the Aliyun service returns the registered device id.
     */
    public String getDeviceId() {
        return null;
    }
}
