/*
 * Pairs a view with an animation kind and the raw resource to play on it, all fixed at
 * construction.
 */
package com.norrilin.nnleraylib.bean.match;

import android.view.View;

import com.norrilin.nnleraylib.R;

public class MatchAni {
    public static final int TYPE_FOOT_SCORE = 0;//-足球-进球动画
    public static final int TYPE_FOOT_CARD = 1;//-足球-红黄牌动画

    public static final int TYPE_BASK_SECTION = 2;//-篮球-分节胜负

    private View view;
    private int resId;
    private int type;

    public MatchAni(View view, int type) {
        this.view = view;
        this.type = type;
        // Only TYPE_FOOT_SCORE gets R.raw.ftb; any other type, card or basketball alike, gets
        // R.raw.bkb_end.
        if (type == TYPE_FOOT_SCORE)
            resId = R.raw.ftb;
        else
            resId = R.raw.bkb_end;

    }

    public View getView() {
        return view;
    }
    //获取动画资源文件  R.raw...

    public int getResId() {
        return resId;
    }

    public int getType() {
        return type;
    }

    //是否足球动画
    public boolean isFootball() {
        // Types 0 and 1 count as football, as does any negative value.
        return type < TYPE_BASK_SECTION;
    }
}
