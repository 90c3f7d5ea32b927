/*
 * Reports a tapped emoji with its page, its in-page position and its resource id.
 */
package com.norrilin.nnleraylib.utlis;

import android.view.View;

/**
 * EmojiView的点击监听
 */
public interface EmojiClickListener {
    void onEmojiMap(View view, int page, int position, int resId);
}
