package valmenex.com.leray_new.View.RichText;

import android.net.Uri;

/**
 * Contract for a view that shows an image from a URI, with optional WebP use and load progress
 * callbacks.
 */
public interface ImageDisplayer {

    /**
     * 设置表示图片源地址的url
     */
    void setUri(Uri uri);

    /**
     * 获取表示图片源地址的url
     */
    Uri getUri();

    /**
     * 是否启用WebP
     */
    void setWebPEnabled(boolean enable);

    /**
     * 获取是否启用WebP
     */
    boolean getWebPEnabled();

    /**
     * image change listener
     */
    void setOnImageChangeListener(OnImageChangeListener listener);

    /**
     * Receives progress and failure events for the image being displayed.
     */
    interface OnImageChangeListener {

        // Image loading progress.
        void onImageLoading(int percent);

        // Image loaded fail.
        void onImageLoadError();
    }
}
