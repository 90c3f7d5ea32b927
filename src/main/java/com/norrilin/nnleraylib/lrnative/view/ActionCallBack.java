/*
 * Callback pair reporting an action's success or failure, each with a string.
 */
package com.norrilin.nnleraylib.lrnative.view;

public interface ActionCallBack {
    void onSuccess(String callback);
    void onFailed(String callback);
}
