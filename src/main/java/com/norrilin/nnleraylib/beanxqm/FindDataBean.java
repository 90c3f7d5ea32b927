package com.norrilin.nnleraylib.beanxqm;

import com.norrilin.nnleraylib.bean.BaseBeanXQM;

/**
 * 发现页数据
 */
public class FindDataBean extends BaseBeanXQM<FindDataBean> {
}
