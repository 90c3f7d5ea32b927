// Stand-in for Weex: the JS callback handed to module methods.
package com.taobao.weex.bridge;

public interface JSCallback {
    /**
     * Weex's JSCallback also has invoke(Object), which this stub lacks.
     */
    void invokeAndKeepAlive(Object data);
}
