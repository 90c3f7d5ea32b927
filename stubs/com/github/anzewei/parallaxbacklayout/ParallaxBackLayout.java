// Stand-in for ParallaxBackLayout's layout: keeps whether the swipe-back gesture is enabled; no
// gesture is tracked and nothing slides.
package com.github.anzewei.parallaxbacklayout;

import android.content.Context;
import android.widget.FrameLayout;

public class ParallaxBackLayout extends FrameLayout {

    private boolean mEnableGesture = true;

    public ParallaxBackLayout(Context context) {
        super(context);
    }

    /**
     * Only stores the flag; unlike ParallaxBackLayout, no swipe is tracked either way.
     */
    public void setEnableGesture(boolean enable) {
        mEnableGesture = enable;
    }
}
