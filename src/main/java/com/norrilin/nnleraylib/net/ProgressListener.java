package com.norrilin.nnleraylib.net;

/**
 * 进度回调接口
 */
public interface ProgressListener {
    /**
     * 进度回掉方法
     */
    void onProgress(int progress);
}
