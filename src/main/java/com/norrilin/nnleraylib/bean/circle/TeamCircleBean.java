/*
 * Circle home header response holding a circle detail, talent users and a top posts block, all
 * filled by JSON parsing and read-only. The nesting mirrors the JSON:
 * topPosts.list[i].displayDatas[j] gives one pinned post's id, title, text and publish time.
 */
package com.norrilin.nnleraylib.bean.circle;

import com.norrilin.nnleraylib.bean.LyBaseBean;

import java.util.List;

/**
 * 圈子主页的头部：圈子信息、达人和置顶帖子
 */
public class TeamCircleBean extends LyBaseBean<TeamCircleBean> {
    private AllCircleDetailListBean circle;
    private List<TalentsBean> talents;
    /**
     * A single object rather than a list, so topPosts, its list and each displayDatas can each be
     * null and need checking before a post is read.
     */
    private TopPostsBean topPosts;

    public AllCircleDetailListBean getCircle() {
        return circle;
    }

    public List<TalentsBean> getTalents() {
        return talents;
    }

    public TopPostsBean getTopPosts() {
        return topPosts;
    }

    /**
     * Each talent carries only an id, a nickname and an avatar URL.
     */
    public static class TalentsBean {
        private String userId;
        private String nickName;
        private String headImageUrl;

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

    }

    public static class TopPostsBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private List<DisplayDatasBean> displayDatas;

            public List<DisplayDatasBean> getDisplayDatas() {
                return displayDatas;
            }

            /**
             * pubTime is kept as the received string; no date parsing happens in this class.
             */
            public static class DisplayDatasBean {
                private String contentId;
                private String title;
                private String contentTxt;
                private String pubTime;

                public String getContentId() {
                    return contentId;
                }

                public String getTitle() {
                    return title;
                }

                public String getContentTxt() {
                    return contentTxt;
                }

                public String getPubTime() {
                    return pubTime;
                }

            }
        }
    }
}
