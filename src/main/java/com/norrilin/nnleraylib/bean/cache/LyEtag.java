/*
 * Persisted record, through LrLitePalSupport, holding only updateTime. The value must be set on
 * every save for the age-based cleanup to treat the entry as fresh.
 */
package com.norrilin.nnleraylib.bean.cache;

import com.norrilin.nnleraylib.bean.LrLitePalSupport;

/**
 * 接口缓存的Etag记录，updateTime 一周前的会被清掉
 */
public class LyEtag extends LrLitePalSupport {
    private long updateTime;

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
