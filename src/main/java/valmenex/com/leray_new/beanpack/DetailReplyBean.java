/*
 * Holds one comment, the list of replies to it, and a minTime string, each stored and returned as
 * given with no defaults or copying.
 */
package valmenex.com.leray_new.beanpack;

import java.util.List;

import com.norrilin.nnleraylib.bean.index.IndexDetailComent;
import com.norrilin.nnleraylib.bean.LyBaseBean;

public class DetailReplyBean extends LyBaseBean {
    /**
     * The field is capitalised, so setCommentInfo assigns it without this, because the parameter
     * name differs in case.
     */
    private IndexDetailComent CommentInfo;
    private List<IndexDetailComent> replyData;
    private String minTime;

    public String getMinTime() {
        return minTime;
    }

    public void setMinTime(String minTime) {
        this.minTime = minTime;
    }

    public IndexDetailComent getCommentInfo() {
        return CommentInfo;
    }

    public void setCommentInfo(IndexDetailComent commentInfo) {
        CommentInfo = commentInfo;
    }

    public List<IndexDetailComent> getReplyData() {
        return replyData;
    }

    public void setReplyData(List<IndexDetailComent> replyData) {
        this.replyData = replyData;
    }
}
