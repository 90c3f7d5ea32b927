package com.norrilin.nnleraylib.beanxqm;

import com.norrilin.nnleraylib.bean.BaseBeanXQM;

/**
 * 关注、推荐的内容流
 */
public class CircleFollowBean extends BaseBeanXQM<CircleFollowBean> {
}
