package com.norrilin.nnleraylib.beanxqm;

import com.norrilin.nnleraylib.bean.BaseBeanXQM;

/**
 * 赛程的详细信息
 */
public class MatchInfoHeadBean extends BaseBeanXQM<MatchInfoHeadBean> {
}
