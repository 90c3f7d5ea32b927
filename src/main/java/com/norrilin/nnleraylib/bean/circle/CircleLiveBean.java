package com.norrilin.nnleraylib.bean.circle;

import com.norrilin.nnleraylib.bean.LyBaseBean;

/**
 * 圈子直播列表的一项
 */
public class CircleLiveBean extends LyBaseBean<CircleLiveBean> {
}
