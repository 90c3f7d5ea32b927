// Stand-in for the Aliyun player SDK's factory: hands out players that play nothing.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {

    /**
     * The context is ignored here, and the returned player plays nothing.
     */
    public static AliListPlayer createAliListPlayer(Context context) {
        return new AliListPlayer();
    }
}
