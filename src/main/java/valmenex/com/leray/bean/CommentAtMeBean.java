package valmenex.com.leray.bean;

import com.norrilin.nnleraylib.bean.user.CommentToMeBean;

/**
 * Comments to and from me for the legacy comment list: the library's CommentToMeBean
 * (getList() of ListBean with commentType, contentId, pubTime, title, commentData, replyCommentData).
 */
public class CommentAtMeBean extends CommentToMeBean {
}
