/*
 * Holds a match count next to a list of YuliaoMatchBean items; the accessors store and return the
 * list by reference, so callers share one list with the bean.
 */
package com.norrilin.nnleraylib.bean.yuliao;

import com.norrilin.nnleraylib.bean.BaseBean;

import java.util.List;

public class MatchTipBean extends BaseBean<MatchTipBean> {

    private int matchCount;

    private List<YuliaoMatchBean> tipsItems;

    public int getMatchCount() {
        return matchCount;
    }

    public void setMatchCount(int matchCount) {
        this.matchCount = matchCount;
    }

    public List<YuliaoMatchBean> getTipsItems() {
        return tipsItems;
    }

    public void setTipsItems(List<YuliaoMatchBean> tipsItems) {
        this.tipsItems = tipsItems;
    }
}
