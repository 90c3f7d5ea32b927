package com.norrilin.nnleraylib.beanxqm;

import com.norrilin.nnleraylib.bean.BaseBeanXQM;

/**
 * 内容详情
 */
public class ContentDetailBean extends BaseBeanXQM<ContentDetailBean> {
}
