// Stand-in for Weex: the render strategy the code passes.
package com.taobao.weex.common;

public enum WXRenderStrategy {
    /**
     * Weex defines other strategies as well, such as APPEND_ONCE; only APPEND_ASYNC is here.
     */
    APPEND_ASYNC
}
