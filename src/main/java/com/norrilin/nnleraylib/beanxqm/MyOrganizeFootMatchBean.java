package com.norrilin.nnleraylib.beanxqm;

import com.norrilin.nnleraylib.bean.BaseBeanXQM;

/**
 * 我组织的足球赛事
 */
public class MyOrganizeFootMatchBean extends BaseBeanXQM<MyOrganizeFootMatchBean> {
}
