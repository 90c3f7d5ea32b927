/*
 * A callback with success and failure outcomes, each passing a message and whether to show a
 * toast.
 */
package com.norrilin.nnleraylib.utlis;

public interface YuYueCallBack {

    void success(String message, boolean showToast);

    void failed(String message, boolean showToast);
}
