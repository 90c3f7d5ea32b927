package com.norrilin.nnleraylib.beanxqm;

import com.norrilin.nnleraylib.bean.BaseBeanXQM;

/**
 * 注册的返回
 */
public class RegisterBean extends BaseBeanXQM<RegisterBean> {
}
