package com.norrilin.nnleraylib.bean.user;

import com.norrilin.nnleraylib.bean.LyBaseBean;

/**
 * 私信会话列表的一项
 */
public class ConversionListBean extends LyBaseBean<ConversionListBean> {
}
