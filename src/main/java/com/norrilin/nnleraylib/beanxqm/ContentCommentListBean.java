package com.norrilin.nnleraylib.beanxqm;

import com.norrilin.nnleraylib.bean.BaseBeanXQM;

/**
 * 直播的评论
 */
public class ContentCommentListBean extends BaseBeanXQM<ContentCommentListBean> {
}
