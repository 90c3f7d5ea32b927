package com.norrilin.nnleraylib.beanxqm;

import com.norrilin.nnleraylib.bean.BaseBeanXQM;

/**
 * 评论的回复列表
 */
public class CommentReplyListBean extends BaseBeanXQM<CommentReplyListBean> {
}
