/*
 * Serializable comment holder with its author, rich content blocks, counters, like and delete
 * flags, two date strings and one nested comment as its reply. Setters exist for the author, the
 * content, the counters, both flags and the reply, so these can be changed after parsing.
 */
package com.norrilin.nnleraylib.bean.index;

import com.norrilin.nnleraylib.bean.user.UserBean;

import java.io.Serializable;
import java.util.List;

/**
 * 详情页评论
 */
public class IndexDetailComent implements Serializable {

    private String id;
    private UserBean user;
    private List<IndexDetailPageBean.ContentDatasBean> contentDatas;//评论内容
    private int answerCount;//回复数
    private int likeCount;//点赞数
    private int isLike;//1 已点赞
    private int isDelete;//1 已删除
    /**
     * postdate and publishDate are two independent strings; neither is derived from the other
     * here.
     */
    private String postdate;
    private String publishDate;
    /**
     * The same type nested inside itself, so a reply can carry its own reply, and Java
     * serialization walks the whole chain.
     */
    private IndexDetailComent reply;//最新一条回复

    public String getId() {
        return id;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<IndexDetailPageBean.ContentDatasBean> getContentDatas() {
        return contentDatas;
    }

    public void setContentDatas(List<IndexDetailPageBean.ContentDatasBean> contentDatas) {
        this.contentDatas = contentDatas;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public String getPostdate() {
        return postdate;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public IndexDetailComent getReply() {
        return reply;
    }

    public void setReply(IndexDetailComent reply) {
        this.reply = reply;
    }

    /**
     * Returns the int flag despite the is-prefix, so callers compare it with 1 rather than
     * treating it as a boolean.
     */
    public int isDelete() {
        return isDelete;
    }

    public void setDelete(int isDelete) {
        this.isDelete = isDelete;
    }
}
