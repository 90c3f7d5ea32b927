// Stand-in for Aliyun push's vivo channel: no vendor channel here; registers nothing.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class VivoRegister {

    /**
     * The body is empty here, whereas the Aliyun helper registers the vivo channel.
     */
    public static void register(Context context) {
    }
}
