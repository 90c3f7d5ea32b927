// Stand-in for SuperLike's like-burst layout: accepts the provider and the launch points, and
// draws no animation.
package com.sum.slike;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SuperLikeLayout extends View {

    private BitmapProvider.Provider mProvider;

    public SuperLikeLayout(Context context) {
        super(context);
    }

    public SuperLikeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProvider(BitmapProvider.Provider provider) {
        mProvider = provider;
    }

    /**
     * Draws nothing here; the library's SuperLikeLayout plays its burst animation from this point.
     */
    public void launch(int x, int y) {
    }
}
