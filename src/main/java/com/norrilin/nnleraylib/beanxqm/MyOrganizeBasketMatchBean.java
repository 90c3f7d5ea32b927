package com.norrilin.nnleraylib.beanxqm;

import com.norrilin.nnleraylib.bean.BaseBeanXQM;

/**
 * 我组织的篮球赛事
 */
public class MyOrganizeBasketMatchBean extends BaseBeanXQM<MyOrganizeBasketMatchBean> {
}
