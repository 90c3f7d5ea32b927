package com.norrilin.nnleraylib.beanxqm;

import com.norrilin.nnleraylib.bean.BaseBeanXQM;

/**
 * 比赛的事件和统计
 */
public class CompetitionListDataBean extends BaseBeanXQM<CompetitionListDataBean> {
}
