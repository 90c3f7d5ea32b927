/*
 * Thin subclass of StandardGSYVideoPlayer with no added behavior, giving the player component its
 * own view type.
 */
package com.norrilin.nnleraylib.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class LerayPlayerView extends StandardGSYVideoPlayer {


    public LerayPlayerView(Context context) {
        super(context);
    }

    public LerayPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
