package com.norrilin.nnleraylib.beanxqm;

import com.norrilin.nnleraylib.bean.BaseBean;

import java.io.Serializable;

/**
 * Describe: 话题社区数据Bean
 */
public class CircleDataBean extends BaseBean<CircleDataBean> implements Serializable {
}
