/*
 * Paged list response holding rows of the home list item type. getList returns null when the JSON
 * has no list, so callers check it before iterating.
 */
package com.norrilin.nnleraylib.bean.live;

import com.norrilin.nnleraylib.bean.LyBaseBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;

import java.util.List;

/**
 * 热门直播、直播作者的分页列表
 */
public class HotLiveMoreBean extends LyBaseBean<HotLiveMoreBean> {
    private List<IndexDataBean.DisplaytypeBean> list;

    public List<IndexDataBean.DisplaytypeBean> getList() {
        return list;
    }

}
