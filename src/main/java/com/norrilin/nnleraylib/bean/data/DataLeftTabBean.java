/*
 * Tab entry parsed with an id and a title. click defaults to false and is the only field with a
 * setter, so the selection state is kept on the bean itself.
 */
package com.norrilin.nnleraylib.bean.data;

import com.norrilin.nnleraylib.bean.LyBaseBean;

/**
 * 数据页左侧的榜单类型
 */
public class DataLeftTabBean extends LyBaseBean<DataLeftTabBean> {
    private String id;
    private String title;
    private boolean click;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

}
