/*
 * Models the response for an article detail page: the top-level bean maps the JSON data object
 * onto DataBean, which groups the header (HeadListBean), body blocks (ContentDatasBean), related
 * news, hot and newest comments, and the collect and not-interested flags. Nearly every member is
 * a plain field accessor. The one getter that changes its value on the way out is
 * HeadListBean.getSrcName, which returns display text rather than the stored source name.
 * ContentType holds int codes for body block kinds, and ContImgUrlsBean describes header function
 * buttons whose type codes are listed on its field.
 */
package com.norrilin.nnleraylib.bean.index;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.user.UserBean;

import java.io.Serializable;
import java.util.List;

import org.litepal.annotation.Column;

/**
 * @desciption : 资讯详情页所有咨询
 */
public class IndexDetailPageBean extends BaseBean {


    /**
     * Gson fills this field from the JSON key "data", so read the detail payload through getDataX.
     */
    @SerializedName("data")
    private DataBean dataX;

    public DataBean getDataX() {
        return dataX;
    }

    public void setDataX(DataBean dataX) {
        this.dataX = dataX;
    }
    /**
     * The payload of the detail response; it extends raw BaseBean and is Serializable, so the
     * whole bundle can be passed between components as a single object.
     */
    public static class DataBean extends BaseBean implements Serializable{


        private HeadListBean headList;//头部信息
        private int isCollect;//	是否关注 0 否 1是
        /**
         * Uses the same DisplayDatas type that the feed beans in IndexDataBean use, so feed item
         * views can render these entries.
         */
        private List<DisplayDatas> newsList;//当前新闻点下部分最新资讯
        /**
         * Hot and newest comments share the IndexDetailComent type and are kept as two separate
         * lists.
         */
        private List<IndexDetailComent> hotCommentsList;//热门评论
        private List<IndexDetailComent> newCommentsList;//最新评论
        /**
         * ContentDatasBean is nested directly in IndexDetailPageBean, not inside DataBean, so
         * refer to it as IndexDetailPageBean.ContentDatasBean.
         */
        private List<ContentDatasBean> contentDatas;//内容
        private String detailId;//资讯详细id
        /**
         * Stored as an int flag; no values are checked or mapped in this class.
         */
        private int isNotInsterest;//是否不感兴趣
        /**
         * count is declared further down, after its getter and setter; Java lets methods use a
         * field declared later in the class.
         */
        public int getCount() {
            return count;
        }

        public int getIsNotInsterest() {
            return isNotInsterest;
        }

        public void setIsNotInsterest(int isNotInsterest) {
            this.isNotInsterest = isNotInsterest;
        }

        public void setCount(int count) {
            this.count = count;
        }

        private int count;//最新评论总数

        public String getDetailId() {
            return detailId;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public HeadListBean getHeadList() {
            return headList;
        }

        public void setHeadList(HeadListBean headList) {
            this.headList = headList;
        }


        public List<DisplayDatas> getNewsList() {
            return newsList;
        }

        public void setNewsList(List<DisplayDatas> newsList) {
            this.newsList = newsList;
        }

        public List<IndexDetailComent> getHotCommentsList() {
            return hotCommentsList;
        }

        public void setHotCommentsList(List<IndexDetailComent> hotCommentsList) {
            this.hotCommentsList = hotCommentsList;
        }


        public List<IndexDetailComent> getNewCommentsList() {
            return newCommentsList;
        }

        public void setNewCommentsList(List<IndexDetailComent> newCommentsList) {
            this.newCommentsList = newCommentsList;
        }

        public List<ContentDatasBean> getContentDatas() {
            return contentDatas;
        }

        public void setContentDatas(List<ContentDatasBean> contentDatas) {
            this.contentDatas = contentDatas;
        }

        /**
         * The header block of the detail page: title, cover, source, times, like state and users,
         * related communities, function buttons, tags and content links.
         */
        public static class HeadListBean implements Serializable {
            private int isLike;//是否点赞
            private String srcName;//来源名称
            private String webUrl;//原文链接
            private String htmlTitle; //标题
            private String htmlTitleImg; // 封面
            private String updatetime;// 更新时间
            private String pubTime; //发资讯时间
            private List<MultiImageBean> mediaUrls;//多图
            /**
             * Starts at 0 for a new instance, so a header without a like count shows zero.
             */
            private int likeCount = 0;//点赞数
            private UserBean user;//个人头像
            private List<UserBean> likeUsers;//点赞头像
            private List<CommunityBean> communityList;//赛事
            private List<ContImgUrlsBean> contImgUrls;//功能按钮
            /**
             * This field is public and also has accessors, so direct writes and setShareContent
             * change the same value.
             */
            public String shareContent;

            private List<String> tags;//标签
            private int informationType;//0为普通资讯类型，1为主力资讯类型，2为话题类型
            private AllCircleDetailListBean communityInfo;//如果是圈子类型，该字段存放圈子相关信息

            private String htmlContent;//HTML资讯内容
            private String h5ContentUrl;//H5资讯链接

            /**
             * With Gson the JSON key follows the field name "topics", even though the accessors
             * are named getTopic and setTopic.
             */
            private List<String> topics;

            /**
             * Held as a String, unlike the int flags such as isLike, so compare it as text.
             */
            private String isValidate;

            public String getIsValidate() {
                return isValidate;
            }

            public void setIsValidate(String isValidate) {
                this.isValidate = isValidate;
            }

            public List<String> getTopic() {
                return topics;
            }

            public void setTopic(List<String> topic) {
                this.topics = topic;
            }

            public String getShareContent() {
                return shareContent;
            }

            public void setShareContent(String shareContent) {
                this.shareContent = shareContent;
            }

            public AllCircleDetailListBean getCommunityInfo() {
                return communityInfo;
            }

            public void setCommunityInfo(AllCircleDetailListBean communityInfo) {
                this.communityInfo = communityInfo;
            }

            public int getInformationType() {
                return informationType;
            }

            public void setInformationType(int informationType) {
                this.informationType = informationType;
            }

            public String getHtmlTitle() {
                return htmlTitle;
            }

            public void setHtmlTitle(String htmlTitle) {
                this.htmlTitle = htmlTitle;
            }

            public String getHtmlTitleImg() {
                return htmlTitleImg;
            }

            public void setHtmlTitleImg(String htmlTitleImg) {
                this.htmlTitleImg = htmlTitleImg;
            }

            public String getWebUrl() {
                return webUrl;
            }

            public void setWebUrl(String webUrl) {
                this.webUrl = webUrl;
            }

            public String getH5ContentUrl() {
                return h5ContentUrl;
            }

            public void setH5ContentUrl(String h5ContentUrl) {
                this.h5ContentUrl = h5ContentUrl;
            }

            public String getPubTime() {
                return pubTime;
            }

            public void setPubTime(String pubTime) {
                this.pubTime = pubTime;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public String getHtmlContent() {
                return htmlContent;
            }

            public void setHtmlContent(String htmlContent) {
                this.htmlContent = htmlContent;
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

            /**
             * Returns display text rather than the raw field: a null, empty or whitespace-only
             * srcName gives the fixed fallback label, and any other value gets the
             * source-reference prefix, for example "X" becomes "消息来源参考: X".
             */
            public String getSrcName() {
                // The trim check sends a value such as "   " to the fallback instead of producing
                // a prefix followed by blanks.
                if(TextUtils.isEmpty(srcName) || TextUtils.isEmpty(srcName.trim())){
                    return "示例资讯";
                }
                return "消息来源参考: "+srcName;
            }

            /**
             * Stores the raw value, so the accessors do not round-trip: setSrcName(getSrcName())
             * would add the prefix a second time.
             */
            public void setSrcName(String srcName) {
                this.srcName = srcName;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public List<String> getTags() {
                return tags;
            }

            public void setTags(List<String> tags) {
                this.tags = tags;
            }

            public List<UserBean> getLikeUsers() {
                return likeUsers;
            }

            public void setLikeUsers(List<UserBean> likeUsers) {
                this.likeUsers = likeUsers;
            }

            public List<CommunityBean> getCommunityList() {
                return communityList;
            }

            public void setCommunityList(List<CommunityBean> communityList) {
                this.communityList = communityList;
            }

            public List<MultiImageBean> getMediaUrls() {
                return mediaUrls;
            }

            public void setMediaUrls(List<MultiImageBean> mediaUrls) {
                this.mediaUrls = mediaUrls;
            }

            public List<ContImgUrlsBean> getContImgUrls() {
                return contImgUrls;
            }

            public void setContImgUrls(List<ContImgUrlsBean> ContImgUrls) {
                this.contImgUrls = ContImgUrls;
            }

            /**
             * One community linked to the article, with its id, logo, name and an int isFlow flag.
             */
            public static class CommunityBean implements Serializable {
                private String communityID;
                private String communityLogo;
                private String communityName;

                public int getIsFlow() {
                    return isFlow;
                }

                public void setIsFlow(int isFlow) {
                    this.isFlow = isFlow;
                }

                /**
                 * Declared after its accessors; it has no default apart from Java's 0.
                 */
                private int isFlow;

                public String getCommunityID() {
                    return communityID;
                }

                public void setCommunityID(String communityID) {
                    this.communityID = communityID;
                }

                public String getCommunityLogo() {
                    return communityLogo;
                }

                public void setCommunityLogo(String communityLogo) {
                    this.communityLogo = communityLogo;
                }

                public String getCommunityName() {
                    return communityName;
                }

                public void setCommunityName(String communityName) {
                    this.communityName = communityName;
                }
            }

            /**
             * One function button shown in the header, with its label, type code, small and large
             * images, and optional video fields.
             */
            public static class ContImgUrlsBean implements Serializable {
                private String title;//detailtoolsic_local标签名
                private int type;//detailtoolsic_local类型 1 赞 2 关注 3 取关 4赛程 5 转播信息  6  图集 7 视频 8 购买指数 23 投注详情 24标签 26 热门圈子 27 粉丝16
                private String littleImg;
                private String bigImg;
                private String videoUrl;
                private String videoTime;
                /**
                 * An int flag, as in ContentDatasBean.isOurSource; nothing here interprets its
                 * values.
                 */
                private int isOurSource;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getLittleImg() {
                    return littleImg;
                }

                public void setLittleImg(String littleImg) {
                    this.littleImg = littleImg;
                }

                public String getBigImg() {
                    return bigImg;
                }

                public void setBigImg(String bigImg) {
                    this.bigImg = bigImg;
                }

                public String getVideoUrl() {
                    return videoUrl;
                }

                public void setVideoUrl(String videoUrl) {
                    this.videoUrl = videoUrl;
                }

                public String getVideoTime() {
                    return videoTime;
                }

                public void setVideoTime(String videoTime) {
                    this.videoTime = videoTime;
                }


                public int getIsOurSource() {
                    return isOurSource;
                }

                public void setIsOurSource(int isOurSource) {
                    this.isOurSource = isOurSource;
                }
            }
        }

        /**
         * Int codes for kinds of content blocks, numbered 1 to 10; NORMAL_TEXT_DOWNLOAD_URL (8)
         * and NORMAL_IMAGE_DOWNLOAD_URL (9) are distinct codes even though they carry the same
         * description.
         */
        public static class ContentType {
            public static final int NORMAL_TEXT = 1;//正常文本
            public static final int NORMAL_IMAGE = 2;//正常图片
            public static final int NORMAL_GIF = 3;//gif图片
            public static final int NORMAL_VIDEO = 4;//正常视频
            public static final int NORMAL_AUDIO = 5;//音频
            public static final int NORMAL_IMAGE_URL = 6;//图片链接
            public static final int NORMAL_TEXT_URL = 7;//内联H5页面（不带导航栏）
            public static final int NORMAL_TEXT_DOWNLOAD_URL = 8;//下载H5页面（不带导航栏）
            public static final int NORMAL_IMAGE_DOWNLOAD_URL = 9;//下载H5页面（不带导航栏）
            public static final int NORMAL_MULTI_IMAGE = 10;//多图
        }
    }

    /**
     * One block of article content; type selects the kind of block, and the text, image, gif,
     * video and multi-image fields hold the matching media along with its size and dimensions.
     */
    public static class ContentDatasBean implements Serializable {
        public String shareContent;


        /**
         * Reads disStatement, which is declared further down with the other video fields.
         */
        public boolean isDisStatement() {
            return disStatement;
        }


        private String icon;//100*100 缩略图
        private int type;
        private String content;
        private int isAdv;
        private String bigImageUrl;//500 宽屏图片
        /**
         * size, like the video duration fields, is kept as a String and is not parsed here.
         */
        private String size;
        private String desc;
        private String gif;
        /**
         * Defaults to false for a new instance and can be changed through setLoadSuccess.
         */
        private boolean loadSuccess;
        private String video;
        private int isDelete;
        private int width;
        private int isOurSource;
        private List<MultiImageBean> mediaUrls;
        private int height;

        public int getDisplayType() {
            return displayType;
        }

        public void setDisplayType(int displayType) {
            this.displayType = displayType;
        }

        /**
         * Defaults to 0 for a new instance, separate from the type field.
         */
        private int displayType = 0;

        @Column(ignore = true)
        private  String disPlayContent = "";

        /**
         * Defaults to true for a new instance; the setter is named setFirst and the getter
         * isFirst.
         */
        private boolean isFirst = true;

        public boolean isFirst() {
            return isFirst;
        }

        public void setFirst(boolean first) {
            isFirst = first;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        /**
         * A list of IconBean entries, exposed through getIconUrls and setIconUrls.
         */
        private List<IconBean> iconUrls;
        /**
         * The duration is kept as a String, and nothing here converts it to a number.
         */
        private String totalSeconds;//视频时长
        private String videoSize;
        private String videoTime;
        private boolean disStatement;// 免责声明

        public List<IconBean> getIconUrls() {
            return iconUrls;
        }

        public void setIconUrls(List<IconBean> iconUrls) {
            this.iconUrls = iconUrls;
        }

        public String getTotalSeconds() {
            return totalSeconds;
        }

        public void setTotalSeconds(String totalSeconds) {
            this.totalSeconds = totalSeconds;
        }

        public String getVideoSize() {
            return videoSize;
        }

        public void setVideoSize(String videoSize) {
            this.videoSize = videoSize;
        }

        public String getVideoTime() {
            return videoTime;
        }

        public void setVideoTime(String videoTime) {
            this.videoTime = videoTime;
        }

        public int getIsOurSource() {
            return isOurSource;
        }

        public void setIsOurSource(int isOurSource) {
            this.isOurSource = isOurSource;
        }

        public List<MultiImageBean> getMediaUrls() {
            return mediaUrls;
        }

        public void setMediaUrls(List<MultiImageBean> mediaUrls) {
            this.mediaUrls = mediaUrls;
        }

        public String getShareContent() {
            return shareContent;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }


        public void setContent(String content) {
            this.content = content;
        }

        public int getIsAdv() {
            return isAdv;
        }

        public void setIsAdv(int isAdv) {
            this.isAdv = isAdv;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getBigImageUrl() {
            return bigImageUrl;
        }

        public void setBigImageUrl(String bigImageUrl) {
            this.bigImageUrl = bigImageUrl;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getGif() {
            return gif;
        }

        public void setGif(String gif) {
            this.gif = gif;
        }

        public boolean isLoadSuccess() {
            return loadSuccess;
        }

        public void setLoadSuccess(boolean loadSuccess) {
            this.loadSuccess = loadSuccess;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        /**
         * Returns the int field isDelete despite the boolean-style name, so callers compare it
         * with a number instead of testing it as true or false.
         */
        public int isDelete() {
            return isDelete;
        }

        /**
         * Writes the same int isDelete field that isDelete() returns.
         */
        public void setDelete(int delete) {
            isDelete = delete;
        }
    }
}
