package com.norrilin.nnleraylib.beanxqm;

import com.norrilin.nnleraylib.bean.BaseBeanXQM;

/**
 * 首页数据
 */
public class IndexBean extends BaseBeanXQM<IndexBean> {
}
