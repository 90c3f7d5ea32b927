/*
 * Live room detail response read from JSON: room text and tag, stream and cover URLs, counters, an
 * author with a short fans list, and recommended rooms of the same type. Only the like flag, the
 * like count and the author's isFlow have setters, so these are the only values code changes after
 * parsing.
 */
package com.norrilin.nnleraylib.bean.circle;

import com.norrilin.nnleraylib.bean.LyBaseBean;

import java.util.List;

/**
 * 圈子直播间详情：房间、主播、拉流地址、点赞和推荐的其它直播
 */
public class CirlcleLiveDetailBean extends LyBaseBean<CirlcleLiveDetailBean> {
    private String id;
    private String matchID;
    private int sportType;
    private String roomName;
    private String explain;
    private String tag;
    private String pullUrl;
    private String coverPhoto;
    private int hotCount;
    /**
     * isLike and likeCount are set separately, so changing the like state needs both updated to
     * keep the flag and the count consistent.
     */
    private int isLike;
    private int likeCount;
    /**
     * The field is named isOnline, so its accessor is isIsOnline; Gson maps the JSON key isOnline
     * to this field by its name.
     */
    private boolean isOnline;
    private AuthorBean author;
    /**
     * Recommended rooms reuse this same type, so each one can carry its own author and nested
     * recommendations. The list is null when the JSON has none.
     */
    private List<CirlcleLiveDetailBean> recommendLives;

    public String getId() {
        return id;
    }

    public String getMatchID() {
        return matchID;
    }

    public int getSportType() {
        return sportType;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getExplain() {
        return explain;
    }

    public String getTag() {
        return tag;
    }

    public String getPullUrl() {
        return pullUrl;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public int getHotCount() {
        return hotCount;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isIsOnline() {
        return isOnline;
    }

    public AuthorBean getAuthor() {
        return author;
    }

    public List<CirlcleLiveDetailBean> getRecommendLives() {
        return recommendLives;
    }

    /**
     * fansCount and fansList are parsed independently, so the list's size need not equal the
     * count.
     */
    public static class AuthorBean {
        private String userId;
        private String authorName;
        private String photo;
        private String profile;
        private int fansCount;
        /**
         * An int flag rather than a boolean, and the only author value with a setter.
         */
        private int isFlow;
        private List<FansListBean> fansList;

        public String getUserId() {
            return userId;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getPhoto() {
            return photo;
        }

        public String getProfile() {
            return profile;
        }

        public int getFansCount() {
            return fansCount;
        }

        public int getIsFlow() {
            return isFlow;
        }

        public void setIsFlow(int isFlow) {
            this.isFlow = isFlow;
        }

        public List<FansListBean> getFansList() {
            return fansList;
        }

        /**
         * Each fan entry carries nothing but a head image URL.
         */
        public static class FansListBean {
            private String headImageUrl;

            public String getHeadImageUrl() {
                return headImageUrl;
            }

        }
    }
}
