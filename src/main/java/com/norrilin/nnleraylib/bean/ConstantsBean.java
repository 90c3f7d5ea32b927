/*
 * Gathers the app's shared constants in one interface: sport and match-state codes, list and tab
 * type codes, string keys, user-facing text, regex patterns for bracketed tags, @-mentions and
 * #topic# markers, request codes, cache directory paths and drawable ids. Every field is
 * implicitly public static final, so the explicit modifiers on the later fields change nothing.
 * The int, long, boolean and String literals are compile-time constants that javac copies into
 * each class reading them, so changing one needs every user recompiled. The patterns and storage
 * paths are instead computed once, when the interface is first initialized.
 */
package com.norrilin.nnleraylib.bean;

import android.os.Environment;

import com.norrilin.nnleraylib.R;

import java.io.File;
import java.util.regex.Pattern;

/**
 * 通用常量定义
 */

public interface ConstantsBean {
    /**
     * 公共
     */
    int FOOTBALL = 0;//足球
    /**
     * Codes are reused across unrelated groups: 0 and 1 also appear as FOOTBALL_MATCH_TYPE and
     * BASKETBALL_MATCH_TYPE, so a bare int only has meaning when compared against the group its
     * caller expects.
     */
    int BASKETBALL = 1;//篮球
    int FOOTBALLTYPE = 0;//足球类型
    int REFRESH_YES = 1;//刷新
    int COMPETITIONITEM_SRCORE = 0;//进球
    int COMPETITIONITEM_HALFSCORE = 1;//半场分
    int COMPETITIONITEM_HOMEREDCARD = 2;//主队红卡数
    int COMPETITIONITEM_HOMEYELLOWCARD = 3;//主队黄卡数
    int COMPETITIONITEM_CORNERKICK = 4;//角球
    int REFRESH_NO = 2;//不刷新
    /**
     * State codes 1 to 3 carry the same values as LIVE_UNDERWAY, LIVE_NOTSTART and LIVE_RESULTE
     * further down, so either set compares equal against the same state value; NOTSTART below is
     * 0, not 2.
     */
    int LIVING_CODE = 1;//正在直播
    int NOT_START_CODE = 2;//未开始
    int END_CODE = 3;//已结束
    int OVERTIME_FINISH = 4;//已结束
    String LIVING = "直播中";//正在直播
    String NOSTART = "未开始";//未开始
    String RESULTE = "已结束";//已结束
    String RESULTE_MATCH = "完场";//已结束
    int FOOTBALL_MATCH_TYPE = 0;//足球比赛
    int BASKETBALL_MATCH_TYPE = 1;//篮球比赛
    int DATA_ONEADAPTER = 1;//一个adapter
    int DATA_COUPLEADAPTER = 2;//两个adapter
    int JSON_DATA = 3;//json数据
    String CUSTOM_ALL = "";//所有自定义
    String CUSTOM_FOOT = "leray_1";//足球用户自定义
    String CUSTOM_BASKET = "leray_2";//篮球用户自定义
    String CUSTOMTYPE = "CUSTOMTYPE";//用户自定义类型
    int IS_COSTOM = 1;//有customType
    int NOT_COSTOM = 2;//无customType
    String START = "开始";//开始
    int USER_IDENT = 4;//用户身份id
    int TEAM = 1;//球队
    int MATCH = 2;//赛事
    int EXPERT = 4;//专家
    int INTELLIGENCE = 2;//情报
    int INFO_TYPE = 0;//默认情报类型
    int SPECIAL = 3;//专栏
    int ANIMATION_LIVE = 3;//动画直播
    int CHAT_LIVE = 1;
    /**
     * Each DIVIDE value equals the number of parts it names, e.g. DIVIDE_FOUR is 4, so it can be
     * used directly as the divisor.
     */
    int DIVIDE_TWO = 2;//二等分
    int DIVIDE_FOUR = 4;//四等分
    int DIVIDE_FIT = 5;//五等分
    int VIDEO_LIVE = 2;//视频直播
    int DIVIDE_TEN = 10;//十等分
    int DIVIDE_ELEVEN = 11;//十一等分
    int DIVIDE_TWELVE = 12;//十二等分
    /**
     * The three DELETE codes 201 to 203 equal ATTENTION_USER_TYPE, ATTENTION_CIRCLE_TYPE and
     * ATTENTION_POST_TYPE pair by pair, so a delete code and its matching attention type are the
     * same int.
     */
    int DELETE_ATTENTPRESON = 201;
    int DELETE_ATTENTCIRCLE = 202;
    int DELETE_ATTENTHUATI = 203;
    int ATTENTION_USER_TYPE = 201;
    int ATTENTION_CIRCLE_TYPE = 202;
    int ATTENTION_POST_TYPE = 203;
    String ATTENTION_CIRCLE = "ATTENTION_CIRCLE";
    /**
     * Matches one bracketed tag with no bracket inside it: in "hi[smile]!" it finds "[smile]", in
     * "[[a]]" only the inner "[a]", and "[]" also matches because the character class may repeat
     * zero times.
     */
    String EMOJI_PATTERN = "\\[[^\\[\\]]*\\]";   //表情标签
    /**
     * Compiled once at interface initialization; a Pattern is immutable, so this one instance can
     * create any number of matchers.
     */
    Pattern EmojiPattern = Pattern.compile(EMOJI_PATTERN, Pattern.CASE_INSENSITIVE);

    String UNIQUE_CODE = "UNIQUE_CODE";//消息唯一id
    String ISFRIST = "isFrist";
    /**
     * Message cache categories run 0 to 4 here and continue with MSG_CACHE_PUST = 5 further down.
     */
    int MSG_CACHE_MESSAGE = 0;//私信
    int MSG_CACHE_SYSMSG = 1;//系統消息
    int MSG_CACHE_ORDER = 2;//訂單
    int MSG_CACHE_SVCENTER = 3;//服務中心
    int MSG_CACHE_ACTIVITYNATICE = 4;//活動公告
    String TXT_ALL = "全部";
    String TXT_HOT = "热门";
    /**
     * These two tab markers are strings, not ints, so compare them with equals().
     */
    String SAVE_ALLLEFTTAB_MYATTENT = "2";//我的关注
    String SAVE_ALLLEFTTAB_FIND = "1";//发现
    String UP_ATTENTION = "mUpAattentionList";
    /**
     * From here on the values are lookup keys, and callers only ever see the text, so renaming a
     * field is harmless but changing its value changes the key every caller uses.
     */
    String USER_ID = "userid";//用戶Id 其餘爲見名思意
    String SESSIONID = "SESSIONID";
    String USER_HEAD_IMG = "userHeadImg";
    String AUTO_PLAY_TV = "AUTO_PLAY_TV";
    String HIDE_FLOAT_TV = "HIDE_FLOAT_TV";//首页刷新时候，如果为TRUE,则要先隐藏
    String floatingVideo = "floatingVideo";
    String canWifiPlayer = "canWifiPlayer";
    String checkBackActivityPermission = "checkBAP";
    String intent_IdBean = "intent_IdBean";

    /**
     * ///关注相关参数
     */
    int ISTHUMB = 1;//已点赞
    int NOTTHUMB = 0;//未点赞
    String TEXT_THUMB = "你点赞过了。";//已点赞提示内容
    /**
     * ///专栏相关参数
     */
    boolean REFRESH = true;//数据刷新

    int NO_LIVE = 0;//非直播
    int FLOW = 1;//流数据
    int NO_FLOW = 0;//非流数据
    int LOGIN = 1;
    int NO_LOGIN = 400;
    int TEAM_ANDYMIC = 0;//动态

    String LYANDROID_CODE = "LYANDROD_ID";//安卓码
    String LYIMEI_CODE = "LYIMEI";//设备码

    /**
     * 首页关注标题标识
     */
    int TEAM_CIRCLE = 1;//圈子
    int TEAM_MATCH = 2;//赛程
    int TEAM_NEWS = 4;//新闻
    int TEAM_PLAYER = 5;//球员
    int TEAM_DATA = 6;//数据

    int IS_RENZHENG = 1;//是认证
    int IS_ZHUANJIA = 2;//是专家
    int IS_VIP = 1;//是大V
    int NO_VIP = 0;//不是大V
    int HUATI_SOURCE = -2;//话题来源
    /**
     * 首页圈子列表参数
     */
    int CIRCLE_GZ = 0;//关注
    int CIRCLE_TJ = 1;//推荐

    /**
     * 直播小组件状态
     */
    int VERSE_ONE_RESULTE = 1;//第一节结束
    int VERSE_ONE_START = 0;//第一节开始
    int VERSE_TWO_RESULTE = 3;//第二节结束
    int VERSE_TWO_START = 2;//第二节开始
    int VERSE_THREE_RESULTE = 5;//第三节结束
    int VERSE_THREE_START = 4;//第三节开始
    int VERSE_FOUR_RESULTE = 7;//第四节结束
    int VERSE_FOUR_START = 6;//第四节开始
    int OVERTIME = 3;//加时赛

    /**
     * The two permission codes and the three hex request codes are five distinct values, so a
     * result callback can tell each request apart by its code.
     */
    int CAMERA_PERMISSIONS_REQUEST_CODE = 3;
    int STORAGE_PERMISSIONS_REQUEST_CODE = 4;
    int CODE_GALLERY_REQUEST = 0xa0;
    int CODE_CAMERA_REQUEST = 0xa1;
    int CODE_RESULT_REQUEST = 0xa2;
    String SCORE_LAST_TAB = "score_last_tab";


    /*基本路径*/
    String CATCH_PATH_BASE = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "valmenex";  // 基础路径
    /**
     * The sub-paths join with a literal "/" while the base uses File.separator; on Android both
     * are "/", giving the base plus "/svideo_cache" and so on.
     */
    String CATCH_PATH_SVIDEO = CATCH_PATH_BASE + "/svideo_cache";   // 我的视频缓存路径
    String CATCH_PATH_LIVE = CATCH_PATH_BASE + "/live_cache";   // 我的视频缓存路径
    String CATCH_PATH_VIDEO = CATCH_PATH_BASE + "/video_cache";   // 我的视频缓存路径

    /**
     * 主界面球队赛程
     */
    int BASKETBALLTEAM_TYPE = 7;//球队类型
    int BASKETBALLTEAM_PLAYER_TYPE = 8;//球员类型
    int FOOTBALLTEAM_TYPE = 5;//球队类型
    int FOOTBALL_PLAYER_TYPE = 6;//球员类型
    int BASKETBALLTEAM_HOMETEAM_TYPE = 10;//主队球队类型
    int FOOTBALL_HOMETEAM_TYPE = 9;//主队球队类型
    String HOMETEAM_LIST = "homeList";//主队列表缓存
    String HOMETEAM_TYPE = "homeTeamId";//主队id
    String NOTIFICATION_YUYUE = "NOTIFICATION_YUYUE";//预约
    String notificationYuyue = "notificationYuyue";//预约
    String PAYLOAD = "payload";//个推数据


    /**
     * 启动图
     */
    String STARTUP_TYPE5_URL = "STARTUP_TYPE5_URL";//companyId值
    String StartUpCacheTime = "startUpTime";


    int GAME_STATS = 12;//定制会长的比赛

    int HOMETEAM_ID = 0;//关注球队ID
    int HOME_TEAM_FLAG = 2;
    int CIRCLE_INDEX_TOP_INFO = 11;   //情报的顶部页数
    int MY_ATTENTION = 2;//我的关注
    int MY_NEWLIST = 0;//我的最新
    int MY_POST = 0;//我发表的
    int MY_ARTICLE = 1;//我的文章

    String USER_NAME = "userName";
    int CACHE_DATA = 2;//缓存
    int CIRCLE_TYPE = 4;//圈子分类
    int ALL_CIRCLE_TYPE = 8;//搜索圈子
    int ALL_CIRCLE_LIST = 7;
    int CIRCLE_INDEX_DYNAMIC_ALL = 0;//动态全部
    int CIRCLE_INDEX_DYNAMIC_BEST = 1;//动态精华

    /**
     * ATTENT_NO and ATTENT_YES are state values while ATTENT_CIRCLE, ATTENT_PRESON and ATTENT_POST
     * are target kinds, yet they overlap (ATTENT_YES and ATTENT_CIRCLE are both 1, ATTENT_DOUBLE
     * and ATTENT_POST both 2), so the field being tested decides the reading.
     */
    int ATTENT_NO = 0;//未关注
    int ATTENT_YES = 1;//已关注
    int ATTENT_CIRCLE = 1;//关注圈子
    int ATTENT_PRESON = 0;//关注人
    int ATTENT_DOUBLE = 2;//互相关注
    int ATTENT_POST = 2;//关注帖子
    int HIDE_ATTENT = 1;

    int COLLECT_TYPE_NEWS = 1;//文章
    int COLLECT_TYPE_VIDEO = 2;//视频
    int COLLECT_TYPE_POSTING = 3;//帖子
    int HOT_CIRCLE = 3;//热门圈子
    int HOT_POST = 4;//热门帖子
    int HOT_POST_LIST = 6;//热门列表
    int COLLECT = 6;//我收藏的

    String CHAT_ROOM = "item_chatroom";//聊天室
    String CHAT_ROBOT = "item_robots";//机器人
    String NEW_FRIENDS_USERNAME = "item_new_friends";//申请与通知
    String GROUP_USERNAME = "item_groups";//群组
    String DATANET_DATA = "getDataNetData";//是否获取数据
    String DATATAB_NET = "HaveNet";//显示无数据加载按钮
    String EXTRA_CHAT_TYPE = "chatType";
    String EXTRA_USER_ID = "userId";
    String HEAD_IMAGE_URL = "headImageUrl";
    String PUB_DATA = "circlePublishArticle";
    String DIALOGTEXT = "加载中";

    String ACCOUNT_CONFLICT = "conflict";
    String ACCOUNT_FORBIDDEN = "user_forbidden";
    String ACCOUNT_REMOVED = "account_removed";


    /*聊天室相关*/
    String EXTRA_CONFERENCE_PASS = "password";
    String MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call";
    String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";
    String MESSAGE_TYPE_RECALL = "message_recall";
    String MESSAGE_ATTR_AT_MSG = "em_at_list";
    String MESSAGE_ATTR_VALUE_AT_MSG_ALL = "ALL";
    String MESSAGE_ATTR_EXPRESSION_ID = "em_expression_id";
    String MESSAGE_ATTR_IS_BIG_EXPRESSION = "em_is_big_expression";
    String MSG_ATTR_CONF_ID = "conferenceId";
    String MSG_ATTR_CONF_PASS = "password";
    String MSG_ATTR_EXTENSION = "msg_extension";
        /**
         * いいね 是否已点赞
         */
    public final int NOLIKE = 0; //没有点赞
    public final int ISLIKE = 1; //是否点赞
    /**
     * 收藏参数
     */
    public final int isFAv = 1;//是否收藏
    public final int noFAv = 2;//没有收藏
    public final int isAttent = 1;//已关注
    public final int notAttent = 0;//未关注
        /**
         * 信息类型 本地 webview
         */
    public final int isLocal = 1; //本地
    public final String SHOWGUIDE = "showGuide";//是否显示引导
    public final int isWeb = 2; //webview
    public final int SELEDOM_LENGTH = 30;//记录长度
    public final int ARTICLECONTENT_TYPE = 2;//文章内容
    public final int VIDEOCONTENT_TYPE = 3;//视频
    public final int POSTCONTENT_TYPE = 4; //帖子内容
    public final String NETWORK_NULLDATA = "暂无数据";

    /**
     * 数据相关参数
     */
    public final int DATA_NOTATTENT = 0; //数据重复
    public final int DATA_ATTENT = 1; //数据是否重复
    public final int DATANOTREFRESH = 2; //数据是否重复
    public final int DATAREFRESH = 1; //数据刷新
    public final String DATA_RAW_DEFAULTE_ID = "99";
    public final int COMPETITION_FOLLOW = 4;//附近赛事
    public final Pattern AitePattern = Pattern.compile("\\@[\\S]+?\\s{1}", Pattern.CASE_INSENSITIVE);//艾特
    /**
     * Group 1 holds the text between a pair of hashes: "#a#b#" yields one match with group "a",
     * because the closing # is consumed and "b#" has no opening one; "##" never matches since at
     * least one non-hash character is required.
     */
    public final Pattern HuatiPattern = Pattern.compile("#([^#]+)#", Pattern.CASE_INSENSITIVE);//话题
    /**
     * 赛事选择参数
     */
    public final int COMPETITION_ALL = 0; //全部赛事
    public final int MANAGER_TEAM = 7; //圈子队伍
    public final int MANAGER_MATCH = 13;
    public final int COMPETITION_LIV = 1; //直播赛事
    public final int COMPETITION_RESULTE = 3; //已结束赛事
    public final String NoNetData = "暂无更多数据";
    public final int UNKOWN_CODE = 4;//未知
    /**
     * 设置参数
     */
    public final int CODE = 9; //设置问题反馈code
    public final int SAVE_PHOTO = 10; //保存图片
    public final int COPY_LINK = 8; //复制链接
    /**
     * 我的参数
     */
    public final int MENU_LIVE = 9; //直播
    public final int MENU_TASK = 10; //任务
    public final int MENU_MSG = 11; //消息
    /**
     * 分享参数
     */
    public final int SHARE_KONGJIAN = 1; //QQ空间
    public final int SHARE_SINA = 0; //新浪微博
    public final int SHARE_QQ = 2; //QQ好友
    public final int SHARE_WECHAT = 3; //微信好友
    public final int SHARE_FRIEND = 4; //朋友圈
    public final int SHARE_REPORT_A = 5; //举报
    public final int SHARE_COLLECT = 6; //收藏
    public final int SHARE_NO_INS = 7;//已收藏（非立即显示的情况下可能需要用）
    public final int SHARE_SHIELD = 8;//屏蔽
    public final int SHARE_SHIELD_USER = 9;//屏蔽用户
    public final int SHIEID_AUTHORS = 11;//屏蔽作者
    public final int SHIEID_ARTICLE = 12;//屏蔽文章
    /**
     * 我的关注
     */
    public final int ALL = 0; //所有
    public final int PLAYER = 0; //球员
    public final int COMPETITION = 2; //赛事
    public final int SPECIAL_TYPE = 1; //专栏
    public final int tab_isTeam = 0;
    public final int tab_isPlayer = 1;
    /**
     * 热门分类和专栏
     */
    public final int WITHOOUT = 2;//没有头部文章
    public final int ROLL = 1;//轮播
    public final long ROLLTIME = 3000;//轮播
    public final int DEFAULTE_PAGER = 1;//默认一页
    public final int ISGROUP = 1;
    public final int NEEDTYPE = 1;
    public final int INDEX_LISTSHOW = 1;//首页界面展示
    public final int NOTGROUP = 0;
    public final int REPORT = 1;
    public final int IMAGE_COMPETITION = 1;
    public final int SHOWTEAM = 3;
    public final int SHOWPLAYER = 2;
    public final int IMAGE_TEAM = 2;
    public final int HOMETEAM = 1;//主队
    public final int REQUESTCODE = 1;//请求code
    public final int SINGLE = 6;
    public final int TRANST = 5;
    public final int USER_DEFEAT = 1;
    public final int USER_SPECAIL = 2;
    public final int IMAGE_PLAYER = 3;
    public final int IMAGE_GUOJIA = 4;
    public final int SYSTEM_IMAGE = 3;
    public final String HX_CURRENT_USER_ID = "hx_current_user_id";

    /**
     * 赛事
     */
    public final int CURRENT_PAGE = 0;//第一页
    public final int REPORTXQM = 5;

    /**
     * 直播赛事
     */
    public final int SHOW_ATTENT = 5;
    /**
     * 足球主頁
     */
    public final int HOME_ISTEAM = 1;//true
    public final int SELECT_HOME = 3002;
    public final int MAXTEAM = 16;
    public final int SeleteHomeActivity = 1;
    public final int HomeTeamActivityReq = 4096;

    /**
     * Numbered 0 to 9 in order without gaps, ten entries in all.
     */
    public final int HOMECOMPETITION_DYNAMIC = 0;
    public final int HOMECOMPETITION_CIRCLE = 1;
    public final int HOMECOMPETITION_COMPETITION = 2;
    public final int HOMECOMPETITION_WALLOUT = 3;
    public final int HOMECOMPETITION_DATA = 4;
    public final int HOMECOMPETITION_PLAYER = 5;
    public final int HOMECOMPETITION_NEWS = 6;
    public final int HOMECOMPETITION_PRESEBNTATION = 7;
    public final int HOMECOMPETITION_SEASON = 8;
    public final int HOMECOMPETITION_NLZ = 9;


    public final int CAISHENGFU = 8;//猜胜负
    public final int EXPERTYULIAO = 6;//专家预料
    public final int ALREADY_COLLECTION = 1;
    public final int NO_COLLECTION = 0;

    /**
     * 检测新闻相关
     */
    public final int PAGECOUNT = 15;//每次分页的数据

    /**
     * 投票、选举
     */
    public final int DISPLAYTYPE_ATTENME = 0;//关注我的
    public final int DISPLAYTYPE_COMMENT = 1;//点评我的
    /**
     * 专家
     */
    public final int SUBSCRIPTION_SPECIALIST_TYPE = 11;
    public final int SUBSCRIPTION_SPECIALTYPE = 12;
    public final int SUBSCRPION_TYPE_SPECIAL = 11;

    /**
     * 文章详情
     */
    public final int ContentSize_22 = 22;//小号
    public final int ContentSize_24 = 24;//中号
    public final int ContentSize_26 = 26;//中号
    public final int ContentSize_28 = 28;//大号
    public final int ContentSize_30 = 30;//超大号
    public final int ContentSize_32 = 32;//超大号

    /**
     * 分享url
     */
    public final int FLAG = 1;//分享类型


    public final int Competition_FOOTBALL = 0;
    public final int Competition_BASKETBALL = 1;


    /**
     * Favorite types 0 to 8 run without gaps, then jump to 11 to 14; 11 and 12 equal
     * SUBSCRIPTION_SPECIALIST_TYPE and SUBSCRIPTION_SPECIALTYPE above.
     */
    public final int FavType_Football = 0;
    public final int FavType_Basketball = 1;
    public final int FavType_Article = 2;
    public final int FavType_Video = 3;
    public final int FavType_Post = 4;//帖子
    public final int FavType_Football_Team = 5;
    public final int FavType_Football_Player = 6;
    public final int FavType_Basketball_Team = 7;
    public final int FavType_Basketball_Player = 8;
    public final int FavType_Expert = 11;//专家
    public final int FavType_Special = 12;
    public final int FavType_Football_Program = 13;
    public final int FavType_Basketball_Program = 14;


    /**
     * 粘性头部title
     */
    public final int DATA_RANKING = 0;//积分榜
    public final int DATA_PLAYER = 1;//球员
    public final int DATA_TEAM = 2;//球队
    public final int DATA_GOAL = 3;//进球
    public final int DATA_TOPTYPE_ONE = 0;//默认0
    public final int DATA_TOPTYPE_TWO = 1;//数据跳转到球员
    public final int DATA_TOPTYPE_THREE = 2;//数据跳转到球队
    public final int DATA_TOPTYPE_FOUR = 3;//数据跳转到比赛
    public final int DATA_TOPTYPE_FIT = 4;//数据跳转到排行榜
    public final int DATA_TOPTYPE_SIX = 5;//情报

    /**
     * 验证码相关参数
     */
    public final int FORGET_PASSWORD = 5;//忘记密码
    /**
     * 视频播放
     */
    public final int VIDEO_TYPE = 5;//资讯

    public final int NET_ISLOCAL = 1;//是否存在本地
    public final int NET_DATA = 1;//数据
    public final int LIVE_PROGRAM = 2;//直播列表
    public final int DYNAMIC = 5;//发布动态固定值为5

    //赛事状态
    public final int WIN = 200;//赛事状态accept成功
    public final int VIDEO_ANIMATION_VIDEO = 4;//动画录像
    public final int NOTSTART = 0;//未开始
    public final int LIVE_FOOTBALL = 0;//足球赛事状态
    public final int LIVE_BASKETBALL = 1;//篮球赛事状态
    public final int LIVE_UNDERWAY = 1;//进行中
    public final int LIVE_NOTSTART = 2;//未开始
    public final int LIVE_RESULTE = 3;//已结束
    public final String LIVE_RECEIVER = "com.leyu.customreceiver";
    /**
     * OSS 请求参数
     */
    public final int T_DYNAMIC = 1;//动态相關

    /**
     * 发帖子审核相关参数
     */
    public final int UNDERWAY = 1;
    public final int AUDIT = 1;
    public final int NOAUDIT = 0;
    public final int DEFAULTE = 0;
    public final String NOT_INTERNET = "没有网络";
    public final int FINISHED = 2;
    public final int FLAG_NETWROK = 1;
    public final int FLAG_NOTWROK = 2;

    /**
     * These are plain true and false values, so the name is the only thing that tells them apart
     * from a literal at the call site.
     */
    public final boolean ISCLICK = true;
    public final boolean NOREFRESH = false;
    public final boolean NOClick = false;
    public final boolean WidthAndHeight = true;
    public final boolean NotWidthAndHeight = false;
    public final boolean OPERATE_DEFAULTE = true;
    public final boolean OPERATE_ADD = false;


    public final long DEFAULTE_REFRESHTIME = 1500;

    /**
     * Several names hold the same drawable, e.g. DEFAULTE_ICON, DEFEULT_ICON and DEFAULTE_USERICON
     * all point to R.drawable.default_head, so changing one leaves the others on the old image.
     */
    public final int DEFAULTE_ICON = R.drawable.default_head;
    public final int DEFAULTE_IMAGE = R.drawable.nodata;
    public final int DEFEULT_ICON = R.drawable.default_head;
    public final int DEFEULT_HOMEICON = R.drawable.home_null;
    public final int DEFEULT_AWAYICON = R.drawable.away_null;
    public final int APP_LOGO = R.drawable.app_logo6;
    /**
     * Report target codes run 1 to 5.
     */
    public final int AddReport_Pinglun = 1; //举报评论
    public final int AddReport_Wenzhang = 2; //举报文章
    public final int AddReport_Yonghu = 3; //举报用户
    public final int AddReport_Huati = 4; //举报
    public final int AddReport_Live = 5; //举报
    public final int DEFAULTE_USERICON = R.drawable.default_head;
    public final int DEFAULTE_PLARICON = R.drawable.player_header;
    public final int DEFAULTE_TEAMICON = R.drawable.team_logo;
    public final int DEFAULTE_TEAM_HOME = R.drawable.home_null;
    public final int DEFAULTE_TEAM_AWAY = R.drawable.away_null;
    public final int MSG_CACHE_PUST = 5;//圈子
    public final int ADVERTISE_TYPE = 3;
    public final String ADVERT_DATAS = "广告数据";
    public final String ADVERT_IMAGEURL = "广告图片";
    public final int DATE_ALL = 1;
    public final int DATE_DAY = 2;
    public final String DeleteOnFailed = "删除失败";
    public final String DeleteOnWin = "删除成功";
    public final String SHIPPINGADDRESS = "暂未开放，尽请期待";
    /**
     * 登录注册相关参数
     */
    public final int BIND_PHONE = 2;//绑定
    public final int UNBIND_PHONE = 3;//解绑

    /**
     * 问答详情
     */
    public final int ASK_TYPE = 2;
    public final int CHOOSE = 2;

    public final int INPUTSIZE_1 = 1000;
    public final int TWO_SIZE = 5120;
    public final int DEL_SIZE = 102400;
    public final int MAX_TIME = 15000;
    public final int MAX_HEADERNUM = 1;

    public final String CONTENT_COMMENT = "CMS";
    public final String POST_COMMENT = "BBS";

    public final int RED_PACK_SEND_TIME_NORMAL = 0;
    public final int RED_PACK_SEND_TIME_DELAY = 1;


    public final long DEFAULTE_SEMICOLON = 1 * 1000;//1秒

    /**
     * Each key text matches its field name except SIGNREMIND_LASTTIME and SIGNREMIND_STATE, whose
     * text is lower case and differs from the name.
     */
    public final String POP_NOTIFY_LASTTIME = "POP_NOTIFY_LASTTIME";
    public final String POP_NOTIFY_STARTHOUR = "POP_NOTIFY_STARTHOUR";
    public final String POP_NOTIFY_STARTHOUR_TIME = "POP_NOTIFY_STARTHOUR_TIME";
    public final String POP_NOTIFY_TIMES = "POP_NOTIFY_TIMES";
    public final String SIGNREMIND_LASTTIME = "sign_lasttime";
    public final String SIGNREMIND_STATE = "signremind_state";

    public final String TEST_FLAG_ONLINE = "test_flag_online";
    public final String TEST_SERVER_H5 = "test_server_h5";
    public final String TEST_SERVER_TEST = "test_server_test";
    public final String TEST_SET_FLAG = "test_set_flag";

}
