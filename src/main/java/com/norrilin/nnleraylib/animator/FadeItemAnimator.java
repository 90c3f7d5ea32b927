package com.norrilin.nnleraylib.animator;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * 列表条目的淡入淡出动画：加入的条目由透明渐显，移除的条目渐隐（即DefaultItemAnimator的添加、移除动画）
 */
public class FadeItemAnimator extends DefaultItemAnimator {
}
