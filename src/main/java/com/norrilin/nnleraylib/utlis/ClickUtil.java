/*
 * Rejects a click that comes less than 500 ms after the last accepted one, and only accepted
 * clicks restart that 500 ms window.
 */
package com.norrilin.nnleraylib.utlis;

/**
* 防止500毫秒内重复点击事件
* */
public class ClickUtil {
    private static long sLastClickTime = 0;

    /**
     * 500毫秒防抖
     *
     * @return 是否允许本次点击
     */
    public static boolean canClick() {
        long currentTime = System.currentTimeMillis();
        long delt = currentTime - sLastClickTime;
        if (delt < 500) {
            return false;
        } else {
            sLastClickTime = currentTime;
            return true;
        }
    }
}
