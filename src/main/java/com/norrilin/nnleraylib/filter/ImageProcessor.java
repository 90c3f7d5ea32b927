/*
 * Subclasses supply preProcess and postResult, and process calls them in order: preProcess on a
 * background thread, then the save through FilterImageUtils, then postResult on the main thread
 * with the path or null. Each process call starts its own AsyncTask.
 */
package com.norrilin.nnleraylib.filter;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.IOException;

/**
 * 在后台取得加好滤镜的图片并保存，保存好后在主线程交回本地路径
 */
public abstract class ImageProcessor {

    /**
     * 后台线程里调用，返回要保存的图片
     */
    public abstract Bitmap preProcess();

    /**
     * 主线程里调用，localPath为保存的文件路径，没有图片或保存失败时为null
     */
    public abstract void postResult(String localPath);

    /**
     * @param counter 追加在文件名后面，区分同一秒里保存的图片
     */
    public void process(final int counter) {
        // AsyncTask.execute runs tasks one after another on its serial executor, so several
        // process calls save in turn rather than at once.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                Bitmap bitmap = preProcess();
                if (bitmap == null) {
                    return null;
                }
                try {
                    return FilterImageUtils.saveToFile(FilterImageUtils.saveCropPath(), true, bitmap, 100, counter);
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String localPath) {
                postResult(localPath);
            }
        }.execute();
    }
}
