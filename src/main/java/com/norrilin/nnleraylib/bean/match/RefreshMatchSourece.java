/*
 * Carries a refreshed list of MatchBean.SourcesBean entries together with a moreLive flag that
 * starts false until set. Both are stored exactly as given.
 */
package com.norrilin.nnleraylib.bean.match;

import com.norrilin.nnleraylib.bean.BaseBean;

import java.util.List;

public class RefreshMatchSourece extends BaseBean<RefreshMatchSourece> {
    private List<MatchBean.SourcesBean> sources;
    private boolean moreLive = false;

    public boolean isMoreLive() {
        return moreLive;
    }

    public void setMoreLive(boolean moreLive) {
        this.moreLive = moreLive;
    }

    public List<MatchBean.SourcesBean> getSources() {
        return sources;
    }

    public void setSources(List<MatchBean.SourcesBean> sources) {
        this.sources = sources;
    }
}
