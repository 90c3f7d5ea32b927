// Stand-in for Aliyun push's Huawei channel: no vendor channel here; registers nothing.
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;

public class HuaWeiRegister {

    /**
     * The body is empty here, whereas the Aliyun helper registers the Huawei channel.
     */
    public static void register(Application application) {
    }
}
