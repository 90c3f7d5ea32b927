/*
 * Holds the fields of one comment record as private state behind getters and setters, with no
 * logic of its own, on top of LyBaseBean. Each accessor reads or writes exactly one field. A field
 * that is never set keeps the Java default: null for String, 0 for int, false for boolean.
 */
package valmenex.com.leray_new.beanpack;

import com.norrilin.nnleraylib.bean.LyBaseBean;

/**
 * Every field is private and keeps a capitalised name such as PublishID or IsValidate, so the
 * accessors are the only way in from outside the class.
 */
public class AllCommentsBean extends LyBaseBean{
    private String PublishID;
    private String ID;
    private String ContentID;
    private String PublishDate;
    private String CommentID;
    private String CommentCont;
    /**
     * LikeCount, ReplyCount and ReplyerCount are plain ints with no range check, so their setters
     * store negative or zero values unchanged.
     */
    private int LikeCount;
    private String Publisher;
    private String PostDate;
    /**
     * IsValidate and IsDelete are exposed as isValidate()/setValidate() and
     * isDelete()/setDelete(), without the Is prefix, so search by accessor name rather than field
     * name when tracing their use.
     */
    private boolean IsValidate;
    private String AuditOpinion;
    private boolean IsDelete;
    private String DeleteReason;
    private int OrderNum;
    private String FromSource;
    private int ReplyCount;
    private int ReplyerCount;
    /**
     * MainReplyerID is an int while the other identifiers here are Strings, so an unset value
     * reads as 0 rather than null.
     */
    private int MainReplyerID;


    public String getPublishID() {
        return PublishID;
    }

    public void setPublishID(String publishID) {
        PublishID = publishID;
    }
    public String getID() {
        return ID;

    }

    public void setID(String id) {
        ID = id;
    }

    public String getContentID() {
        return ContentID;
    }

    public void setContentID(String contentID) {
        ContentID = contentID;
    }

    public String getPublishDate() {
        return PublishDate;
    }

    public void setPublishDate(String publishDate) {
        PublishDate = publishDate;
    }

    public String getCommentID() {
        return CommentID;
    }

    public void setCommentID(String commentID) {
        CommentID = commentID;
    }

    public String getCommentCont() {
        return CommentCont;
    }

    public void setCommentCont(String commentCont) {
        CommentCont = commentCont;
    }

    public int getLikeCount() {
        return LikeCount;
    }

    public void setLikeCount(int likeCount) {
        LikeCount = likeCount;
    }

    public String getPublisher() {
        return Publisher;
    }

    public void setPublisher(String publisher) {
        Publisher = publisher;
    }

    public String getPostDate() {
        return PostDate;
    }

    public void setPostDate(String postDate) {
        PostDate = postDate;
    }

    public boolean isValidate() {
        return IsValidate;
    }

    public void setValidate(boolean validate) {
        IsValidate = validate;
    }

    public String getAuditOpinion() {
        return AuditOpinion;
    }

    public void setAuditOpinion(String auditOpinion) {
        AuditOpinion = auditOpinion;
    }

    public boolean isDelete() {
        return IsDelete;
    }

    public void setDelete(boolean delete) {
        IsDelete = delete;
    }

    public String getDeleteReason() {
        return DeleteReason;
    }

    public void setDeleteReason(String deleteReason) {
        DeleteReason = deleteReason;
    }

    public int getOrderNum() {
        return OrderNum;
    }

    public void setOrderNum(int orderNum) {
        OrderNum = orderNum;
    }

    public String getFromSource() {
        return FromSource;
    }

    public void setFromSource(String fromSource) {
        FromSource = fromSource;
    }

    public int getReplyCount() {
        return ReplyCount;
    }

    public void setReplyCount(int replyCount) {
        ReplyCount = replyCount;
    }

    public int getReplyerCount() {
        return ReplyerCount;
    }

    public void setReplyerCount(int replyerCount) {
        ReplyerCount = replyerCount;
    }

    public int getMainReplyerID() {
        return MainReplyerID;
    }

    public void setMainReplyerID(int mainReplyerID) {
        MainReplyerID = mainReplyerID;
    }
}
