/*
 * Holds one page of an image-set detail view: the content id, the detail data for that content and
 * the comments under it. Equality and hash code depend only on contentId, so two pages with the
 * same id are equal even when their details, comments or selectPos differ. Two pages whose
 * contentId is null are also equal, because Objects.equals treats two nulls as equal.
 */
package com.norrilin.nnleraylib.bean.circle;

import com.norrilin.nnleraylib.bean.index.IndexDetailComent;
import com.norrilin.nnleraylib.bean.index.IndexDetailPageBean;

import java.util.List;
import java.util.Objects;

/**
 * 图集详情的一页：详情内容、它的评论，selectPos是当前看到的图片
 */
public class FishImageDetailsBean {
    private String contentId;
    private IndexDetailPageBean.DataBean detailsInfo;
    private List<IndexDetailComent> commentsList;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public IndexDetailPageBean.DataBean getDetailsInfo() {
        return detailsInfo;
    }

    public void setDetailsInfo(IndexDetailPageBean.DataBean detailsInfo) {
        this.detailsInfo = detailsInfo;
    }

    public List<IndexDetailComent> getCommentsList() {
        return commentsList;
    }

    public void setCommentsList(List<IndexDetailComent> commentsList) {
        this.commentsList = commentsList;
    }

    /**
     * Public with no accessor, and left out of equals and hashCode, so changing it never changes
     * the page's hash or its equality with another page.
     */
    public int selectPos;

    /** A page is the same page when it shows the same content id. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(contentId, ((FishImageDetailsBean) o).contentId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(contentId);
    }
}
