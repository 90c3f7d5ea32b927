/*
 * Models one feed entry that can stand for an article, community post, topic or match, with fields
 * for content, author, media, counts, teams, scores and local click state. Several values exist
 * twice: contentId and contentid, pubTime and pubtime, and startTime and playStatus each sit
 * behind two setter pairs. The lower-case copies carry @Column(ignore = true), so getContentid and
 * getPubtime prefer them when filled, and save copies them into the camel-case fields first so the
 * stored row keeps them. The rest is accessors, getters with fallback values, a date formatter and
 * one view binder.
 */
package valmenex.com.leray.bean.index;

import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.norrilin.nnleraylib.bean.LyBaseBean;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.lrnative.view.RotateTextView;

import org.litepal.annotation.Column;

public class DisplayDatas extends LyBaseBean<DisplayDatas> {
    private String id;
    //用户订阅的社区,或话题；
    private String subjectId;
    private String subjectName;
    private String backGroundImg;
    private String title;
    private String h5ContentUrl;
    private String contentTxt;
    private String contentId;
    private UserBean user;
    private String lefttopTag;
    private TeamBean teamOrPlayer;
    private List<String> tags;
    private List<MultiImageBean> mediaList;
    private String topic;
    private AllCircleDetailListBean circle;
    //资讯
    private String SrcURL;
    private String srcName;

    private String contentTag;
    private String answerCount; //回答个数
    private int commentCount;
    private String hitsCount; //点击数
    private int isFlow;
    private int videoCount;
    private String startDate;
    private String startTime;
    private String competetionId;
    private String completName;
    //赛前，即将，直播，完场
    private int playStatus;
    private String statusString;
    /**
     * Typed match sources; the sourcesJson text field below is kept separately.
     */
    private List<MatchBean.SourcesBean> sources;

    private int sportType;

    /**
     * Numeric click time, kept apart from the string clickTime; nothing here keeps the two in
     * step.
     */
    private long clickTimeL;
    /**
     * Plain string counterparts of the tag, image and user data; this class never converts between
     * them and tags, mediaList or user.
     */
    private String tagsJson;
    private String imgurlsJson;
    private String userJson;

    public DisplayDatas() {
    }

    /**
     * Builds a local record from publish time, content id and act. It writes the camel-case
     * fields, which save stores directly.
     */
    public DisplayDatas(String pubTime, String contentId, int act) {
        this.pubTime = pubTime;
        this.contentId = contentId;
        this.act = act;
    }

    public MatchBean getMatch() {
        return match;
    }

    public void setMatch(MatchBean match) {
        this.match = match;
    }

    private MatchBean match;


    public int getIsFlow() {
        return isFlow;
    }

    public void setIsFlow(int isFlow) {
        this.isFlow = isFlow;
    }
    public List<MatchBean.SourcesBean> getSources() {
        return sources;
    }

    public void setSources(List<MatchBean.SourcesBean> sources) {
        this.sources = sources;
    }
    public String getStatusString() {
        return statusString;
    }

    public void setStatusString(String statusString) {
        this.statusString = statusString;
    }



    public String getSrcURL() {
        return SrcURL;
    }

    /**
     * Assigns without "this" because the field SrcURL and the parameter srcURL differ in case, so
     * the parameter does not shadow the field.
     */
    public void setSrcURL(String srcURL) {
        SrcURL = srcURL;
    }

    public String getSrcName() {
        return srcName;
    }

    public void setSrcName(String srcName) {
        this.srcName = srcName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBackGroundImg() {
        return backGroundImg;
    }

    public void setBackGroundImg(String backGroundImg) {
        this.backGroundImg = backGroundImg;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * String click time; clickTimeL holds a separate numeric value.
     */
    public String getClickTime() {
        return clickTime;
    }

    public void setClickTime(String clickTime) {
        this.clickTime = clickTime;
    }

    private String clickTime;

    public long getClickTimeL() {
        return clickTimeL;
    }

    public void setClickTimeL(long clickTimeL) {
        this.clickTimeL = clickTimeL;
    }

    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }

    //本地字段 点击 和 收藏
    private int act;

    public boolean isUpLoad() {
        return isUpLoad;
    }

    public void setUpLoad(boolean upLoad) {
        isUpLoad = upLoad;
    }

    private boolean isUpLoad;


    /**
     * Starts false for each new instance.
     */
    private boolean isCLick = false;


    public boolean isCLick() {
        return isCLick;
    }

    public void setCLick(boolean CLick) {
        isCLick = CLick;
    }


    public String getContentTag() {
        return contentTag;
    }

    public void setContentTag(String contentTag) {
        this.contentTag = contentTag;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    private String webUrl;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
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

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    private String updateTime;
    private String livingTime;


    /**
     * Writes the same playStatus field as setStatus, so either setter changes what getPlayStatus
     * returns.
     */
    public void setPlayStatus(int status) {
        this.playStatus = status;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * The accessor names differ from the field: getSubName and setSubName read and write
     * subjectName.
     */
    public String getSubName() {
        return subjectName;
    }

    public void setSubName(String name) {
        this.subjectName = name;
    }


    public String getH5ContentUrl() {
        // Falls back to a fixed site address when the stored URL is null or empty, so callers
        // always get a non-empty URL.
        return TextUtils.isEmpty(h5ContentUrl) ? "https://sports.example/" : h5ContentUrl;
    }

    public void setH5ContentUrl(String h5ContentUrl) {
        this.h5ContentUrl = h5ContentUrl;
    }




    public String getContentTxt() {
        return contentTxt;
    }

    public void setContentTxt(String contentTxt) {
        this.contentTxt = contentTxt;
    }


    public String getTitle() {
        // Returns an empty string in place of null, so text views can take the result without a
        // null check.
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * String form of commentCount: 12 gives "12", and 0 gives "0", so the result is never empty.
     */
    public String getComments() {
        return "" + commentCount;
    }

    public void setComments(String comments) {
        // Parses into commentCount. Integer.parseInt throws NumberFormatException on null, empty
        // or non-numeric text such as "1.5", while "7" stores 7.
        this.commentCount = Integer.parseInt(comments);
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

    private String imgCount;//图片数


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
     * A second accessor pair over the same startTime field that getStartTime and setStartTime use.
     */
    public String getstartTime() {
        return startTime;
    }

    public void setstartTime(String startTime) {
        this.startTime = startTime;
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
     * Same effect as setPlayStatus: writes playStatus.
     */
    public void setStatus(int status) {
        this.playStatus = status;
    }

    public int getSourcestatus() {
        return sourcestatus;
    }

    public void setSourcestatus(int sourcestatus) {
        this.sourcestatus = sourcestatus;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    private String communityId;

    /**
     * Kept as text beside the sources list; no conversion between the two happens in this class.
     */
    private String sourcesJson; //推荐赛事数据


    public String getSourcesJson() {
        return sourcesJson;
    }

    public void setSourcesJson(String sourcesJson) {
        this.sourcesJson = sourcesJson;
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


    /**
     * Writes the camel-case contentId, not the ignored contentid, so save stores the value.
     */
    public void setContentid(String id) {
        this.contentId = id;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }


    private String homeTeamLogo;
    private String homeTeamName;
    private String homeTeamNameId;
    private String homeTeamScore;
    private String awayTeamLogo;
    private String awayTeamName;
    private String awayTeamNameId;
    private String iconUrl;
    private String awayTeamScore;


    public String getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(String answerCount) {
        this.answerCount = answerCount;
    }

    private String pubTime;
    /**
     * Marked ignore, so it is not a stored column; getContentid and save fall back between it and
     * contentId.
     */
    @Column(ignore = true)
    private String contentid;//内容ID
    private int sourcestatus;

    //社区名称
    private String communityName;


    /**
     * Not stored either. setPubtime writes pubTime instead, and no method in this class assigns
     * this field.
     */
    @Column(ignore = true)
    private String pubtime;//发布时间
    private int likeCount;//点赞数

    public void setDisplayLine(boolean displayLine) {
        this.displayLine = displayLine;
    }

    /**
     * Starts true for each new instance.
     */
    private boolean displayLine = true;

    public boolean isDisplayLine() {
        return displayLine;
    }

    /**
     * Prepared display text, null until a caller sets it; this class never builds it.
     */
    private SpannableString spannableString = null;

    public SpannableString getSpannableString() {
        return spannableString;
    }

    public void setSpannableString(SpannableString spannableString) {
        this.spannableString = spannableString;
    }

    private String pubTimeStr;
    /**
     * Like flag kept as an int, with no range check on set.
     */
    private int isLike;

    //话题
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

    public String getContentid() {
        // Prefers contentid when it has text and otherwise returns contentId; for example,
        // contentid "" with contentId "42" gives "42".
        return TextUtils.isEmpty(contentid) ? contentId : contentid;
    }

    public String getPubtime() {
        // Same rule for publish time: pubtime when it is non-empty, otherwise pubTime.
        return TextUtils.isEmpty(pubtime) ? pubTime : pubtime;
    }

    public void setPubtime(String pubtime) {
        // Sets the stored camel-case pubTime, so getPubtime returns it only while pubtime is
        // empty.
        this.pubTime = pubtime;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getPubTimeStr() {
        // Formats pubTime only when pubTimeStr is empty and pubTime is not. In every other case
        // pubTimeStr is formatted with the same format code 23, even when both are empty.
        if (TextUtils.isEmpty(pubTimeStr) && !TextUtils.isEmpty(pubTime))
            return MethodBean.reDateToStr(pubTime, 23);
        return MethodBean.reDateToStr(pubTimeStr, 23);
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


    /**
     * Stores the raw text; formatting happens on read in getPubTimeStr.
     */
    public void setPubTimeStr(String pubTimeStr) {
        this.pubTimeStr = pubTimeStr;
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

    public void setLeftTagTv(RotateTextView textView) {
        // Hides the label when there is no tag or the tag is "热门"; the early return skips the
        // styling below.
        if (TextUtils.isEmpty(getLefttopTag()) || getLefttopTag().equals("热门")) {
            textView.setVisibility(View.GONE);
            return;
        }
        // Set back to VISIBLE on each call, since the same view may have been hidden for an
        // earlier item. Colour, background and text then come from the color and drawable
        // resources.
        textView.setVisibility(View.VISIBLE);
        textView.setTextColor(ContextCompat.getColor(textView.getContext(),
                R.color.black));
        textView.setBackground(ContextCompat.getDrawable(
                textView.getContext(), R.drawable.lefttop_background));
        textView.setText(getLefttopTag());
    }


    @Override
    public boolean save() {
        // Copies the unstored lower-case values into the stored fields only where those are empty,
        // before super.save() writes the row. For example, contentId null and contentid "9" stores
        // "9", while an existing contentId is kept.
        if(TextUtils.isEmpty(contentId))
            contentId = contentid;
        if(TextUtils.isEmpty(pubTime))
            pubTime = pubtime;
        // Returns the parent's save result unchanged.
        return super.save();
    }
}
