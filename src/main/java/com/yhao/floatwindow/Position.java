/*
 * Holds nine gravity combinations, each OR-ing a vertical and a horizontal Gravity flag (CENTER
 * covers both axes), plus a source-only annotation that restricts an int to these values.
 */
package com.yhao.floatwindow;

import android.support.annotation.IntDef;
import android.view.Gravity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Position {
    /**
     * Lint checks any parameter or field annotated with FloatingPosition against these nine
     * constants, and SOURCE retention keeps the annotation out of compiled classes.
     */
    @IntDef({CENTER, CENTER_LEFT, CENTER_RIGHT, TOP_LEFT, BOTTOM_LEFT, TOP_RIGHT, BOTTOM_RIGHT, TOP_CENTER, BOTTOM_CENTER})
    @Retention(RetentionPolicy.SOURCE)
    @interface FloatingPosition {
    }

    public static final int CENTER = Gravity.CENTER;
    public static final int CENTER_LEFT = Gravity.CENTER_VERTICAL | Gravity.LEFT;
    public static final int CENTER_RIGHT = Gravity.CENTER_VERTICAL | Gravity.RIGHT;

    public static final int TOP_LEFT = Gravity.TOP | Gravity.LEFT;
    public static final int TOP_CENTER = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    public static final int TOP_RIGHT = Gravity.TOP | Gravity.RIGHT;

    public static final int BOTTOM_LEFT = Gravity.BOTTOM | Gravity.LEFT;
    public static final int BOTTOM_CENTER = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    public static final int BOTTOM_RIGHT = Gravity.BOTTOM | Gravity.RIGHT;
}
