package com.norrilin.nnleraylib.bean.yuliao;

import com.norrilin.nnleraylib.bean.LyBaseBean;

/**
 * 方案可选的价格
 */
public class TipsPriceBean extends LyBaseBean<TipsPriceBean> {
}
