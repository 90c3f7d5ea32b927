/*
 * Holds a comment-reply result: the parent comment in commentInfo and its replies in replyData,
 * with minTime kept as an unparsed string.
 */
package com.norrilin.nnleraylib.bean.index;

import com.norrilin.nnleraylib.bean.LyBaseBean;

import java.util.List;

public class DetailReplyBean extends LyBaseBean {

    private String minTime;
    private IndexDetailComent commentInfo;
    /**
     * The setter stores the list as given, so it may be null if never set.
     */
    private List<IndexDetailComent> replyData;

    public String getMinTime() {
        return minTime;
    }

    public void setMinTime(String minTime) {
        this.minTime = minTime;
    }

    public IndexDetailComent getCommentInfo() {
        return commentInfo;
    }

    public void setCommentInfo(IndexDetailComent commentInfo) {
        this.commentInfo = commentInfo;
    }

    public List<IndexDetailComent> getReplyData() {
        return replyData;
    }

    public void setReplyData(List<IndexDetailComent> replyData) {
        this.replyData = replyData;
    }

}
