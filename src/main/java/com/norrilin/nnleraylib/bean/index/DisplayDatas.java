/*
 * Holds the data for one displayed entry that can mix article text, match details with home and
 * away teams and scores, an expert card, a circle, a user, tags and an optional native ad, and it
 * adds a few view helpers. Several getters normalise what they return: a default title, hot count
 * and H5 address, a '#'-prefixed colour, a like count that never goes below zero, and a formatted
 * publish time. The id and the publish time each exist twice: lowercase fields that LitePal does
 * not store, and camel-case ones that it does. Setters write the camel-case pair, getters prefer
 * the lowercase pair, and save fills any empty camel-case value from its lowercase twin before
 * saving. The helper methods set a Button's text from the ad state, and a RotateTextView's text,
 * colour, background and visibility from the top-left tag.
 */
package com.norrilin.nnleraylib.bean.index;

import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.google.gson.annotations.SerializedName;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.LyBaseBean;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.yuliao.MatchTipBean;
import com.norrilin.nnleraylib.bean.yuliao.YuliaoExpertBean;
import com.norrilin.nnleraylib.lrnative.view.RotateTextView;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.List;

import org.litepal.annotation.Column;

/**
 * Persistence comes from the LyBaseBean parent, whose save is overridden below. Apart from the
 * normalising getters listed above, every accessor reads or writes one field with no checks.
 */
public class DisplayDatas extends LyBaseBean<DisplayDatas> {

    //是否直接显示布局
    private boolean isCLick = false;
    //视频相关
    private String SrcURL;
    //顶栏标签 如新春佳节
    private String lefttopTag;
    /**
     * Only stored and returned here, like most plain fields in this class; nothing here relates it
     * to lefttopTag or expert.
     */
    private String iconUrl;
    //专家卡片
    private YuliaoExpertBean expert;

    //背景颜色
    private String backgroundColor;
    /**
     * Set through setAct or the three-argument constructor. No range or meaning is enforced here.
     */
    private int act;
    //内容id
    @Column(ignore = true)
    private String contentid;
    //发布时间
    @Column(ignore = true)
    private String pubtime;
    //专区id
    private String subjectId;
    //专区名
    private String subjectName;
    //发布时间
    private String pubTime;
    //发布时间
    private String pubTimeStr;
    //赛事id
    private String competetionId;
    //赛事名
    private String completName;
    //主队logo
    private String homeTeamLogo;
    //主队名
    private String homeTeamName;
    //主队id
    private String homeTeamNameId;
    //主队分数
    private String homeTeamScore;
    //客队logo
    private String awayTeamLogo;
    //客队名
    private String awayTeamName;
    //客队id
    private String awayTeamNameId;
    //客队分数
    private String awayTeamScore;
    //比赛时间
    private String startDate;
    //比赛时间?
    private String startTime;
    private String isVal;
    //描述
    private String desc;
    /**
     * Starts true, so isDisplayLine reports true until setDisplayLine(false) is called.
     */
    private boolean displayLine = true;
    //比赛id
    private String id;
    //来源名
    private String srcName;
    private String livingTime;
    //工会id
    private String communityId;
    //工会
    private String communityName;
    //背景图
    private String backGroundImg;
    //球队/球员
    private TeamBean teamOrPlayer;
    //点赞
    private int likeCount = 0;
    //图片个数
    private String imgCount;
    private String answerCount;
    //视频个数
    private int videoCount;
    //标题
    private String title;
    //正文
    private String contentTxt;
    //传递值区别 专家还是文章
    private String contentTag;
    //运动类型
    private int sportType;
    //参与人数显示
    private String hitsCount;
    //话题
    private String topic;
    /**
     * Kept separate from the single topic string; neither setter updates the other.
     */
    private List<String> topics;
    //关联比赛状态
    private String statusString;
    //是否点赞
    private int isLike;
    //分享地址
    private String webUrl;
    private String updateTime;
    //赛事直播源
    private List<MatchBean.SourcesBean> sources;
    //H5内容地址
    private String h5ContentUrl;
    private int isFlow;
    /**
     * Kept separate from the flat match fields (team names, scores, start date); nothing here
     * copies values between them.
     */
    private MatchBean match;
    //话题点击时间
    private String clickTime;
    /**
     * Also exposed as text through getComments.
     */
    private int commentCount;
    private String price;
    /**
     * getHotCount returns "0" in place of null or empty.
     */
    private String hotCount;
    /**
     * A long counterpart to the string clickTime; the two are not kept in sync.
     */
    private long clickTimeL;
    private int chargeType;
    private int priceType;
    private String sourcesJson;
    private String tagsJson;
    private String imgurlsJson;

    private String userJson;
    private boolean isOnline;

    //是否是热门标签
    private boolean isHot;
    private boolean isUpLoad;
    //带颜色贴士
    private List<MatchTipBean> tips;
    //标签
    private List<String> tags;
    //用户信息
    private UserBean user;
    /**
     * Written by both setPlayStatus and setStatus.
     */
    private int playStatus;
    private int sourcestatus;


    //图文混排
    private List<MultiImageBean> mediaList;

    //圈子对象
    private AllCircleDetailListBean circle;

    /**
     * Starts null and is only stored and returned. Callers must handle null when none has been
     * set.
     */
    private SpannableString spannableString = null;

    /**
     * 该条目是否独占一行
     *
     * @return false:占第一个小格子  true: 独占一行
     */
    private boolean hasLine;

    /**
     * Null for entries that carry no ad. updateAdButtonStatus checks for that and leaves the
     * button untouched.
     */
    private NativeUnifiedADData nativeAd;

    public NativeUnifiedADData getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(NativeUnifiedADData nativeAd) {
        this.nativeAd = nativeAd;
    }

    /**
     * Callback holder with a single onClose method, set per entry through setAdListener.
     */
    public ADListener getAdListener() {
        return adListener;
    }

    //AD是否被关闭了
    private ADListener adListener;
    //设置Ad
    public void updateAdButtonStatus(Button button) {
        // With no ad attached, the button keeps whatever text it had, so a reused button is not
        // reset here.
        if (nativeAd == null) {
            return;
        }
        // An ad that is not an app ad always shows the same label as the default branch below.
        if (!nativeAd.isAppAd()) {
            button.setText("浏览");
        } else {
            // Each listed app status has its own fixed label, and any unlisted status falls back
            // to the non-app label.
            switch (nativeAd.getAppStatus()) {
                case 0:
                    button.setText("下载");
                    break;
                case 1:
                    button.setText("启动");
                    break;
                case 2:
                    button.setText("更新");
                    break;
                case 4:
                    // Shows the SDK's progress number followed by a percent sign. A progress of 35
                    // gives "35%".
                    button.setText(nativeAd.getProgress() + "%");
                    break;
                case 8:
                    button.setText("安装");
                    break;
                case 16:
                    button.setText("下载失败，重新下载");
                    break;
                default:
                    button.setText("浏览");
                    break;
            }
        }
    }

    public void setAdListener(ADListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Single-method callback, stored and returned per entry through the field above.
     */
    public interface ADListener {
        void onClose();
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public List<String> getTopics() {
        return topics;
    }

    public void setTopics(List<String> topics) {
        this.topics = topics;
    }

    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public boolean isHasLine() {
        return hasLine;
    }

    public void setHasLine(boolean hasLine) {
        this.hasLine = hasLine;
    }

    public List<MatchTipBean> getTips() {
        return tips;
    }

    public void setTips(List<MatchTipBean> tips) {
        this.tips = tips;
    }

    public String getHotCount() {
        // Both null and "" give "0", so callers can display or parse the result without a null
        // check.
        if (TextUtils.isEmpty(hotCount)) {
            return "0";
        }
        return hotCount;
    }

    public void setHotCount(String hotCount) {
        this.hotCount = hotCount;
    }

    public int getChargeType() {
        return chargeType;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public YuliaoExpertBean getExpert() {
        return expert;
    }

    public void setExpert(YuliaoExpertBean expert) {
        this.expert = expert;
    }


    public String getBackgroundColor() {
        // Null or empty is returned unchanged, so callers still get null or "" back.
        if (!TextUtils.isEmpty(backgroundColor)) {
            // The check is contains, not startsWith. "ff0000" becomes "#ff0000", while "#ff0000"
            // and any value with '#' elsewhere are returned as they are.
            if (backgroundColor.contains("#")) {
                return backgroundColor;
            } else {
                return "#" + backgroundColor;
            }
        }
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getIsVal() {
        return isVal;
    }

    public void setIsVal(String isVal) {
        this.isVal = isVal;
    }

    public boolean isDisplayLine() {
        return displayLine;
    }

    public void setDisplayLine(boolean displayLine) {
        this.displayLine = displayLine;
    }

    public String getHitsCount() {
        return hitsCount;
    }

    public void setHitsCount(String hitsCount) {
        this.hitsCount = hitsCount;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public SpannableString getSpannableString() {
        return spannableString;
    }

    public void setSpannableString(SpannableString spannableString) {
        this.spannableString = spannableString;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public List<MultiImageBean> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<MultiImageBean> mediaList) {
        this.mediaList = mediaList;
    }

    public AllCircleDetailListBean getCircle() {
        return circle;
    }

    public void setCircle(AllCircleDetailListBean circle) {
        this.circle = circle;
    }

    public TeamBean getTeamOrPlayer() {
        return teamOrPlayer;
    }

    public void setTeamOrPlayer(TeamBean teamOrPlayer) {
        this.teamOrPlayer = teamOrPlayer;
    }

    /**
     * Prefers the lowercase field, which LitePal excludes from the table. When that is null or
     * empty, it falls back to the stored camel-case contentId.
     */
    public String getContentid() {
        if (TextUtils.isEmpty(contentid)) {
            return contentId;
        }
        return contentid;
    }

    /**
     * Writes the stored camel-case contentId, not the lowercase field. A following getContentid
     * therefore returns this value only while the lowercase field is empty.
     */
    public void setContentid(String contentid) {
        this.contentId = contentid;
    }

    /**
     * Same lookup as getContentid: the lowercase field first, then the stored camel-case pubTime
     * when the lowercase one is null or empty.
     */
    public String getPubtime() {
        if (TextUtils.isEmpty(pubtime)) {
            return pubTime;
        }
        return pubtime;
    }

    public long getClickTimeL() {
        return clickTimeL;
    }

    public void setClickTimeL(long clickTimeL) {
        this.clickTimeL = clickTimeL;
    }

    /**
     * Writes the stored camel-case pubTime, so a non-empty lowercase pubtime still takes priority
     * in getPubtime.
     */
    public void setPubtime(String pubtime) {
        this.pubTime = pubtime;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getContentTag() {
        return contentTag;
    }

    public void setContentTag(String contentTag) {
        this.contentTag = contentTag;
    }

    public int getLikeCount() {
        // Clamps and writes back, so a negative value already in the field is corrected to 0 on
        // first read.
        if (likeCount < 0) {
            likeCount = 0;
        }
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        // Negative input is stored as 0. For example, a caller decrementing from 0 to -1 leaves 0.
        if (likeCount < 0) {
            likeCount = 0;
        }
        this.likeCount = likeCount;
    }


    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getPubTimeStr() {
        // Formats pubTime only when pubTimeStr is null or empty and pubTime is not. In every other
        // case pubTimeStr is formatted.
        if (TextUtils.isEmpty(pubTimeStr) && !TextUtils.isEmpty(pubTime)) {
            return MethodBean.reDateToStr(pubTime,23);
        }
        // When both values are empty, pubTimeStr (null or "") is still passed to reDateToStr, so
        // that method decides the result.
        return MethodBean.reDateToStr(pubTimeStr,23);
    }

    public void setPubTimeStr(String pubTimeStr) {
        this.pubTimeStr = pubTimeStr;
    }

    public String getBackGroundImg() {
        return backGroundImg;
    }

    public void setBackGroundImg(String backGroundImg) {
        this.backGroundImg = backGroundImg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSrcName() {
        return srcName;
    }

    public void setSrcName(String srcName) {
        this.srcName = srcName;
    }

    public String getSrcURL() {
        return SrcURL;
    }

    public void setSrcURL(String srcURL) {
        SrcURL = srcURL;
    }

    public String getStatusString() {
        return statusString;
    }

    public void setStatusString(String statusString) {
        this.statusString = statusString;
    }

    public List<MatchBean.SourcesBean> getSources() {
        return sources;
    }

    public void setSources(List<MatchBean.SourcesBean> sources) {
        this.sources = sources;
    }

    public int getIsFlow() {
        return isFlow;
    }

    public void setIsFlow(int isFlow) {
        this.isFlow = isFlow;
    }

    public MatchBean getMatch() {
        return match;
    }

    public void setMatch(MatchBean match) {
        this.match = match;
    }

    public String getSourcesJson() {
        return sourcesJson;
    }

    public void setSourcesJson(String sourcesJson) {
        this.sourcesJson = sourcesJson;
    }

    public String getClickTime() {
        return clickTime;
    }

    public void setClickTime(String clickTime) {
        this.clickTime = clickTime;
    }

    public boolean isUpLoad() {
        return isUpLoad;
    }

    public void setUpLoad(boolean upLoad) {
        isUpLoad = upLoad;
    }

    public String getTagsJson() {
        return tagsJson;
    }

    public void setTagsJson(String tagsJson) {
        this.tagsJson = tagsJson;
    }

    public String getImgurlsJson() {
        return imgurlsJson;
    }

    public void setImgurlsJson(String imgurlsJson) {
        this.imgurlsJson = imgurlsJson;
    }

    public String getUserJson() {
        return userJson;
    }

    public void setUserJson(String userJson) {
        this.userJson = userJson;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getLivingTime() {
        return livingTime;
    }

    public void setLivingTime(String livingTime) {
        this.livingTime = livingTime;
    }




    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * The accessor pair is named SubName but reads and writes subjectName.
     */
    public String getSubName() {
        return subjectName;
    }

    public void setSubName(String subName) {
        this.subjectName = subName;
    }

    public String getH5ContentUrl() {
        // A null or empty address is replaced by a fixed fallback address, so callers never get
        // null here.
        if (TextUtils.isEmpty(h5ContentUrl)) {
            return "https://portal.example/";
        }
        return h5ContentUrl;
    }

    public void setH5ContentUrl(String h5ContentUrl) {
        this.h5ContentUrl = h5ContentUrl;
    }

    public boolean isCLick() {
        return isCLick;
    }

    /**
     * Only stored; nothing in this class reads isCLick except its getter.
     */
    public void setCLick(boolean CLick) {
        isCLick = CLick;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public String getWebUrl() {
        return webUrl;
    }

    /**
     * The parameter is named shareUrl but is stored in webUrl and returned by getWebUrl.
     */
    public void setWebUrl(String shareUrl) {
        this.webUrl = shareUrl;
    }

    public String getTitle() {
        // Returns "" for null, so callers can set it on a view or concatenate it without a null
        // check.
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentTxt() {
        return contentTxt;
    }

    public void setContentTxt(String contentTxt) {
        this.contentTxt = contentTxt;
    }

    /**
     * Plain string form of commentCount, so 0 gives "0", never null.
     */
    public String getComments() {
        return commentCount + "";
    }

    public String getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(String answerCount) {
        this.answerCount = answerCount;
    }

    public String getImgCount() {
        return imgCount;
    }

    public void setImgCount(String imgCount) {
        this.imgCount = imgCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public String getLefttopTag() {
        return lefttopTag;
    }

    public void setLefttopTag(String lefttopTag) {
        this.lefttopTag = lefttopTag;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Second lower-case-named accessor pair over the same startTime field as getStartTime and
     * setStartTime. Either pair reads and writes the same value.
     */
    public String getstartTime() {
        return startTime;
    }

    public void setstartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getCompetetionId() {
        return competetionId;
    }

    public void setCompetetionId(String competetionId) {
        this.competetionId = competetionId;
    }

    public String getCompletName() {
        return completName;
    }

    public void setCompletName(String completName) {
        this.completName = completName;
    }

    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    public void setHomeTeamLogo(String homeTeamLogo) {
        this.homeTeamLogo = homeTeamLogo;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public String getHomeTeamNameId() {
        return homeTeamNameId;
    }

    public void setHomeTeamNameId(String homeTeamNameId) {
        this.homeTeamNameId = homeTeamNameId;
    }

    public String getHomeTeamScore() {
        return homeTeamScore;
    }

    public void setHomeTeamScore(String homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    public void setAwayTeamLogo(String awayTeamLogo) {
        this.awayTeamLogo = awayTeamLogo;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public String getAwayTeamNameId() {
        return awayTeamNameId;
    }

    public void setAwayTeamNameId(String awayTeamNameId) {
        this.awayTeamNameId = awayTeamNameId;
    }

    public String getAwayTeamScore() {
        return awayTeamScore;
    }

    public void setAwayTeamScore(String awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    /**
     * Writes playStatus, the same field as setPlayStatus.
     */
    public void setStatus(int criteria) {
        this.playStatus = criteria;
    }

    public int getSourcestatus() {
        return sourcestatus;
    }

    public void setSourcestatus(int sourcestatus) {
        this.sourcestatus = sourcestatus;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * 设置左上角标签背景
     */
    public void setLeftTopTagNotHot(RotateTextView textView) {
        // Shows the tag only when it is non-empty and differs from the hot label string. An empty
        // tag or the hot label hides the view entirely.
        if (!TextUtils.isEmpty(getLefttopTag()) &&
                !getLefttopTag().equals("热门")) {
            textView.setVisibility(View.VISIBLE);
            // Sets colour and background on every bind, so a view that earlier showed a different
            // style does not keep it.
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.black));
            textView.setBackground(ContextCompat.getDrawable(textView.getContext(), R.drawable.lefttop_background));
            textView.setText(getLefttopTag());
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置左上角标签背景
     */
    public void setLeftTopTagHot(RotateTextView textView) {
        // Hidden first, so a view that showed a tag for an earlier entry is hidden when this entry
        // has none.
        textView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(getLefttopTag())) {
            textView.setVisibility(View.VISIBLE);
            // The hot label gets white text on the lefttop_redbackground drawable. Any other tag
            // gets the same black style as setLeftTopTagNotHot.
            if (getLefttopTag().equals("热门")) {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.white));
                textView.setBackground(ContextCompat.getDrawable(textView.getContext(), R.drawable.lefttop_redbackground));
            } else {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.black));
                textView.setBackground(ContextCompat.getDrawable(textView.getContext(), R.drawable.lefttop_background));
            }
            textView.setText(getLefttopTag());
        }
    }

    /**
     * Nested shape for one hot comment: publisher, post date, plain content and a list of typed
     * content pieces.
     */
    public static class HotCommentBean {

        /**
         * Gson maps the JSON key "id" to idX.
         */
        @SerializedName("id")
        private String idX;
        private String publisher;
        private String publishID;
        private String postdate;
        private String content;
        private List<ContentDatasBean> contentDatas;


        public String getIdX() {
            return idX;
        }

        public void setIdX(String idX) {
            this.idX = idX;
        }

        public String getPublisher() {
            return publisher;
        }

        public void setPublisher(String publisher) {
            this.publisher = publisher;
        }

        public String getPublishID() {
            return publishID;
        }

        public void setPublishID(String publishID) {
            this.publishID = publishID;
        }

        public String getPostdate() {
            return postdate;
        }

        public void setPostdate(String postdate) {
            this.postdate = postdate;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<ContentDatasBean> getContentDatas() {
            return contentDatas;
        }

        public void setContentDatas(List<ContentDatasBean> contentDatas) {
            this.contentDatas = contentDatas;
        }

        /**
         * One piece of a comment's content, with an int type, text, icon and gif fields, and an
         * optional list of icon entries.
         */
        public static class ContentDatasBean {
            /**
             * type : 1
             * content : V
             */

            private int type;
            private String content;
            private String icon;
            private String gif;
            private String size;
            private String desc;
            private List<IconUrlsBean> iconUrls;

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

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getGif() {
                return gif;
            }

            public void setGif(String gif) {
                this.gif = gif;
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

            public List<IconUrlsBean> getIconUrls() {
                return iconUrls;
            }

            public void setIconUrls(List<IconUrlsBean> iconUrls) {
                this.iconUrls = iconUrls;
            }

            /**
             * Same fields as the top-level IconBean: icon path, int isGif flag and big image path.
             */
            public static class IconUrlsBean {
                /**
                 * icon : IIminItMAn/aefdd8ad335c4da9bffaf769503d3842.png
                 * isGif : 0
                 * bigImageUrl : IIminItMAn/aefdd8ad335c4da9bffaf769503d3842.png
                 */

                private String icon;
                private int isGif;
                private String bigImageUrl;

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public int getIsGif() {
                    return isGif;
                }

                public void setIsGif(int isGif) {
                    this.isGif = isGif;
                }

                public String getBigImageUrl() {
                    return bigImageUrl;
                }

                public void setBigImageUrl(String bigImageUrl) {
                    this.bigImageUrl = bigImageUrl;
                }
            }
        }
    }

    /**
     * 本地保存相关
     */

    private String contentId;
    /**
     * Only stored and returned; save does not touch it.
     */
    private HotCommentBean hotComment;

    public HotCommentBean getHotComment() {
        return hotComment;
    }

    public void setHotComment(HotCommentBean hotComment) {
        this.hotComment = hotComment;
    }

    /**
     * Runs the field copies before delegating to the parent's save, so what is written always has
     * the stored id and publish time filled whenever a lowercase value exists.
     */
    @Override
    public boolean save() {
        // Copies the lowercase contentid, which LitePal skips, into the stored contentId only when
        // the stored one is empty, so a value already set through setContentid or the constructor
        // is kept.
        if (TextUtils.isEmpty(contentId)) {
            contentId = contentid;
        }
        // Same copy for the publish time: lowercase pubtime goes into the stored pubTime only when
        // pubTime is empty.
        if (TextUtils.isEmpty(pubTime)) {
            pubTime = pubtime;
        }
        return super.save();
    }

    /**
     * Writes the stored camel-case pubTime and contentId directly, leaving the lowercase pair
     * null, so the getters fall back to these values.
     */
    public DisplayDatas(String pubTime, String contentid, int act) {
        this.pubTime = pubTime;
        this.contentId = contentid;
        this.act = act;
    }

    /**
     * Because a constructor with arguments exists, Java provides no default one, so this keeps a
     * no-argument constructor available.
     */
    public DisplayDatas() {
    }
}
