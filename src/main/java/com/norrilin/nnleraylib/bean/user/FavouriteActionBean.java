package com.norrilin.nnleraylib.bean.user;

import com.norrilin.nnleraylib.bean.LyBaseBean;

/**
 * 关注、收藏等操作的返回
 */
public class FavouriteActionBean extends LyBaseBean<FavouriteActionBean> {
}
