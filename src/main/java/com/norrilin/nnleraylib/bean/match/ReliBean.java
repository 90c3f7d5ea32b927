package com.norrilin.nnleraylib.bean.match;

import com.norrilin.nnleraylib.bean.LyBaseBean;

/**
 * 比赛热力图接口的返回
 */
public class ReliBean extends LyBaseBean<ReliBean> {
}
