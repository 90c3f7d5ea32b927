// Stand-in for Aliyun push's Xiaomi channel: no vendor channel here; registers nothing.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class MiPushRegister {

    /**
     * The body is empty here, whereas the Aliyun helper registers the Xiaomi channel.
     */
    public static void register(Context context, String appId, String appKey) {
    }
}
