/*
 * Models a page of comment messages: list holds the ListBean items, and minTime comes with the
 * page. Each item ties a piece of content (contentId, title, times and content blocks) to the
 * comments involved. Those are commentData, replyCommentData and atUser, which reuse the nested
 * CommentDataBean and its UserBean. Nothing here says which of these optional parts must be
 * present.
 */
package com.norrilin.nnleraylib.bean.user;

import com.norrilin.nnleraylib.bean.LyBaseBean;
import com.norrilin.nnleraylib.bean.index.IndexDetailPageBean;

import java.util.List;

/**
 * 我的评论、评论我的和点赞我的消息列表
 */
public class CommentToMeBean extends LyBaseBean<CommentToMeBean> {
    private String minTime;
    private List<ListBean> list;

    public String getMinTime() {
        return minTime;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * commentType and act are kept as raw ints, and no meaning is attached to them in this
         * class.
         */
        private int commentType;
        private int act;
        private String contentId;
        private String pubTime;
        private String addTime;
        private String title;
        /**
         * The content blocks use IndexDetailPageBean.ContentDatasBean, the same type as a
         * comment's own contentDatas.
         */
        private List<IndexDetailPageBean.ContentDatasBean> contentDatas;
        /**
         * atUser reuses the user type nested in CommentDataBean rather than a separate one.
         */
        private CommentDataBean.UserBean atUser;
        private CommentDataBean commentData;
        /**
         * replyCommentData has the same shape as commentData. Either stays null when absent, so
         * check before reading it.
         */
        private CommentDataBean replyCommentData;

        public int getCommentType() {
            return commentType;
        }

        public int getAct() {
            return act;
        }

        public String getContentId() {
            return contentId;
        }

        public String getPubTime() {
            return pubTime;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getTitle() {
            return title;
        }

        public List<IndexDetailPageBean.ContentDatasBean> getContentDatas() {
            return contentDatas;
        }

        public CommentDataBean.UserBean getAtUser() {
            return atUser;
        }

        public CommentDataBean getCommentData() {
            return commentData;
        }

        public CommentDataBean getReplyCommentData() {
            return replyCommentData;
        }

        public static class CommentDataBean {
            private String id;
            private String content;
            /**
             * isValidate is an int flag stored as sent.
             */
            private int isValidate;
            private UserBean user;
            private List<IndexDetailPageBean.ContentDatasBean> contentDatas;

            public String getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public int getIsValidate() {
                return isValidate;
            }

            public UserBean getUser() {
                return user;
            }

            public List<IndexDetailPageBean.ContentDatasBean> getContentDatas() {
                return contentDatas;
            }

            public static class UserBean {
                private String userId;
                private String nickName;
                private String headImageUrl;
                /**
                 * contentCount is an int, so it reads 0 when the response leaves it out.
                 */
                private int contentCount;

                public String getUserId() {
                    return userId;
                }

                public String getNickName() {
                    return nickName;
                }

                public String getHeadImageUrl() {
                    return headImageUrl;
                }

                public int getContentCount() {
                    return contentCount;
                }

            }
        }
    }
}
