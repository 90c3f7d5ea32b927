/*
 * Keeps a search term together with a long timestamp. time has a setter but no getter, so nothing
 * in this class reads it back.
 */
package com.norrilin.nnleraylib.bean.search;

import com.norrilin.nnleraylib.bean.LrLitePalSupport;

/**
 * 搜索历史和热门搜索的一项，历史按time存在本地
 */
public class SearchTabBean extends LrLitePalSupport {
    private String title;
    private long time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
