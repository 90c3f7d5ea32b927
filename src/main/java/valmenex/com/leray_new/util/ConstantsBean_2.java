/*
 * Holds shared constants: string keys for intent extras and stored values, integer codes for
 * content, match, user and publish states, text sizes, limits, and drawable resource ids used as
 * defaults. Most codes are small integers that repeat across unrelated groups, so a value only has
 * meaning next to the other constants of its own group.
 */
package valmenex.com.leray_new.util;

import valmenex.com.leray.R;

/**
 * Interface fields are implicitly public static final, so each entry is a fixed value that
 * implementing classes can use unqualified.
 */
public interface ConstantsBean_2 {

    String ISFRIST = "isFrist";
    String CUSTOM_ALL = "";
    String CUSTOM_FOOT = "leray_1";
    String CUSTOM_BASKET = "leray_2";
    int INDEX_LISTSHOW = 1;//首页展示时间
    int IS_COSTOM = 1;//是否订阅
    int NOT_COSTOM = 2;//是否订阅
    int IS_ZHUANJIA = 2;// 2:专家
    int IS_RENZHENG = 1;// 已认证

    String NOTIFICATION_YUYUE = "NOTIFICATION_YUYUE";
    String ATTENTION_CIRCLE = "ATTENTION_CIRCLE";

    String INPUT_SHOWTYPE = "inputShowType";
    String INPUT_COMMENTID = "commentId";
    String INPUT_CIRCLEID = "circleId";
    String INPUT_TYPE = "pubType";
    String INPUT_DETAIL = "detailId";
    String RESULT_CONTENTJSON = "contentJson";
    String SENDPOSTDATA = "sendpostDarft";//草稿箱
    String CUSTOMTYPE = "CUSTOMTYPE";
    String intent_IdBean = "intent_IdBean";

    int VIDEO_LIVE = 2;
    int VIDEO_ANIMATION_VIDEO = 4;
    int ANIMATION_LIVE = 3;
    int CHAT_LIVE = 1;

    /*球队类型*/
    int INTELLIGENCE = 2;// 2:情报站
    int EXPERT = 4;// 4:按人查找(专家跳转)
    int SPECIAL = 3;// 3:专题

    /**
     * The live-state codes do not follow match order: underway is 1, not started is 2 and ended is
     * 3, while 0 means the tab has no match.
     */
    int LIVE_UNDERWAY = 1;//比赛进行中
    int LIVE_RESULTE = 3;//赛事结束
    int LIVE_NOTSTART = 2;//比赛尚未开始
    int NO_LIVE = 0;//TAB没有比赛

    int ISTEAM = 0;//是否推荐圈子
    int tab_isTeam = 0;//球队圈
    int tab_isPlayer = 1;//球员圈

    int HIDE_ATTENT = 1;//隐藏关注
    /**
     * Shown is 5 rather than 2, so a check must compare against these exact values instead of
     * treating anything other than 1 as shown.
     */
    int SHOW_ATTENT = 5;

    int ISTEXT = 1;//是否纯文字
    int ISIMAGE = 2;//是否纯图片

    int CIRCLE_HOT = 0;//排序规则
    int CIRCLE_NEWEST = 1;//排序规则

    int PUBLISH_ARTICLE = 1;//发布文章
    int PUBLISH_DETAIL = 2;//发布回复
    int PUBLISH_REPLY = 3;//回复回复
    int PUBLISH_POST = 4;//发送帖子
    int PUBLISH_Huati = 5;//发送话题

    String StartUpCacheTime = "startUpTime";

    int DATE_ALL = 1;
    int DATE_DAY = 2;

    int SELEDOM_LENGTH = 30;

    int REFRESH_YES = 1;//onActivityResult刷新
    int REFRESH_NO = 2;

    int MY_POST = 0;
    int MY_ARTICLE = 1;

    int SELECT_HOME = 3002;

    int HOMETEAM = 1;//是否主队

    int TRANST = 5;//转播

    /**
     * Followed state is encoded as 1 and 0 here but as 1 and 2 in isFAv and noFAv, so the two
     * pairs cannot be swapped for each other.
     */
    int isAttent = 1;
    int notAttent = 0;

    int IMAGE_COMPETITION = 1;
    int IMAGE_TEAM = 2;
    int IMAGE_PLAYER = 3;
    int IMAGE_GUOJIA = 4;
    int INPUT_EMOJI = 22;
    int INPUT_TEXT = 21;
    int INPUTSIZE_1 = 1000;
    int USER_DEFEAT = 1;//游客
    int USER_SPECAIL = 2;//非游客
    int NET_ISLOCAL = 1;//推荐圈子存本地
    int isLocal = 1;//本地
    int isWeb = 2;//非本地

    int HOME_ISTEAM = 1;//首页包含推荐圈子

    int isFAv = 1;//是否关注
    int noFAv = 2;

    int ContentSize_22 = 22;
    int ContentSize_24 = 24;
    int ContentSize_26 = 26;
    int ContentSize_28 = 28;
    int ContentSize_30 = 30;
    int ContentSize_32 = 32;

    int MAXTEAM = 16;
    int EMOJI_NUM = 7;

    /**
     * The tab codes skip 3, going from TEAM_MATCH at 2 to TEAM_NEWS at 4.
     */
    int TEAM_ANDYMIC = 0;
    int TEAM_CIRCLE = 1;
    int TEAM_MATCH = 2;
    int TEAM_NEWS = 4;
    int TEAM_PLAYER = 5;
    int TEAM_DATA = 6;

    int DEFAULTE_IMAGE = R.drawable.nodata;
    /**
     * Number of emojis placed on each page by EmojiUtils, before the delete key is added.
     */
    int EMOJI_SUM = 20;
    int DEFEULT_ICON = R.drawable.default_head;

    int CHOOSEATTENTION = 3001;
}
