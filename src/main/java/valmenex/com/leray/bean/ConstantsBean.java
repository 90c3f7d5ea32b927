/*
 * Holds the app's shared constants in one interface: request codes, list and refresh modes, tab
 * and stage indices, intent and message-attribute keys, Chinese UI text and default drawable ids.
 * Every interface field is implicitly public static final, so callers read ConstantsBean.NAME, or
 * the bare name if they implement the interface. Many groups reuse the same small integers, so a
 * value only has meaning next to the group it is compared against. EMOJI_PATTERN matches one
 * bracketed run with no inner brackets, e.g. "[smile]" inside "hi[smile]".
 */
package valmenex.com.leray.bean;

import valmenex.com.leray.R;

/**
 * Describe:常量类
 */
public interface ConstantsBean {

    //设置刷新类型
    int DEFAULTE=0;//默认
    /**
     * CACHE_DATA and PULL_DOWN are both 2 and NET_DATA is 1, so a comparison against either
     * 2-valued name also matches the other.
     */
    int CACHE_DATA = 2;
    int PULL_DOWN = 2;
    int NET_DATA = 1;
    int HomeTeamActivityReq = 0x001000;

    int KONGJIAN = 1;

    boolean ISCLICK = true;
    boolean NOClick = false;
    /**
     * 100*1024 evaluates to 102400 at compile time.
     */
    int DEL_SIZE = 100*1024;
    int WIN = 200;
    int NO_LOGIN = 400;

    int REQUESTCODE=1;

    /**
     * 图片选择码
     */
    int CODE_CAMERA_REQUEST = 0xa1;
    /**
     * The three picture request codes are 0xa0, 0xa1 and 0xa2 (160, 161, 162), all distinct, so a
     * result handler can tell them apart.
     */
    int CODE_GALLERY_REQUEST = 0xa0;
    int CODE_RESULT_REQUEST = 0xa2;

    /**
     * 更新登录状态
     */
    int LOGIN=1;

    /**
     * These are plain true and false; passing one is the same as passing the literal.
     */
    boolean WidthAndHeight=true;
    boolean NotWidthAndHeight=false;

    String DATANET_DATA="getDataNetData";
    boolean REFRESH=true;
    boolean NOREFRESH=false;

    int T_DYNAMIC=1;

    int SINGLE=6;

    int ALL_CIRCLE_TYPE=8;
    int SUBSCRIPTION_SPECIALTYPE=12;

    String DATATAB_NET="HaveNet";

    int ALL_CIRCLE_LIST=7;
    int HOT_POST_LIST=6;

    int REPORT=1;

    /**
     * Both names hold 11, so either one matches the same value.
     */
    int SUBSCRIPTION_SPECIALIST_TYPE=11;
    int SUBSCRPION_TYPE_SPECIAL=11;

    /**
     * DATA_RANKING to DATA_TEAM are 0 to 2, and DATA_GOAL further down continues the run with 3.
     */
    int DATA_RANKING=0;
    int DATA_PLAYER=1;
    int DATA_TEAM=2;

    int FOOTBALLTYPE=0;

    /**
     * Consecutive 0 to 4, one value per competition item column.
     */
    int COMPETITIONITEM_SRCORE=0;
    int COMPETITIONITEM_HALFSCORE=1;
    int COMPETITIONITEM_HOMEREDCARD=2;
    int COMPETITIONITEM_HOMEYELLOWCARD=3;
    int COMPETITIONITEM_CORNERKICK=4;

    // 0 动态     1 圈子    2 赛程   3 赛果  4 数据    5 球员    6 兄弟号    7 榜单
    int HOMECOMPETITION_DYNAMIC=0;
    /**
     * The eight HOMECOMPETITION values run 0 to 7 with no gaps, so a new entry would take 8.
     */
    int HOMECOMPETITION_CIRCLE=1;
    int HOMECOMPETITION_COMPETITION=2;
    int HOMECOMPETITION_WALLOUT=3;
    int HOMECOMPETITION_DATA=4;
    int HOMECOMPETITION_PLAYER=5;
    int HOMECOMPETITION_NEWS=6;
    int HOMECOMPETITION_PRESEBNTATION=7;

    int DIVIDE_FIT =5;

    /**
     * 发布
     */
    String PUB_DATA ="circlePublishArticle";

    int SeleteHomeActivity=1;

    /**
     * DATA_ONEADAPTER shares 1 with DATA_ATTENT, and DATA_COUPLEADAPTER further down is 2.
     */
    int DATA_NOTATTENT=0;
    int DATA_ATTENT=1;
    int DATA_ONEADAPTER=1;

    int HOME_TEAM_FLAG=2;

    /**
     * 主页显示类型
     */
    int MY_ATTENTION=2;

    String HOMETEAM_TYPE="homeTeamId";
    String HOMETEAM_LIST="homeList";

    /**
     * Each round has a start and a result value: round n starts at 2(n-1) and its result is one
     * more, e.g. VERSE_THREE_START is 4 and VERSE_THREE_RESULTE is 5.
     */
    int VERSE_ONE_START=0;
    int VERSE_ONE_RESULTE=1;
    int VERSE_TWO_START=2;
    int VERSE_TWO_RESULTE=3;
    int VERSE_THREE_START=4;
    int VERSE_THREE_RESULTE=5;
    int VERSE_FOUR_START=6;
    int VERSE_FOUR_RESULTE=7;

    int HOMETEAM_ID=0;

    /**
     * TEAM, PLAYER and COMPETITION are 1, 0 and 2, so declaration order is not numeric order.
     */
    int TEAM=1;
    int PLAYER=0;
    int COMPETITION=2;

    int DATA_GOAL=3;

    /**
     * Declared long, so it can be passed to a long parameter without a cast.
     */
    long ROLLTIME=3000;

    int ATTENT_CIRCLE=1;
    int HOT_CIRCLE=3;
    int HOT_POST=4;
    int CIRCLE_TYPE=4;
    /**
     * DATA_TOPTYPE_ONE to DATA_TOPTYPE_SIX run 0 to 5, each one less than the ordinal in its name.
     */
    int DATA_TOPTYPE_ONE=0;
    int DATA_TOPTYPE_TWO=1;
    int DATA_TOPTYPE_THREE=2;
    int DATA_TOPTYPE_FOUR=3;
    int DATA_TOPTYPE_FIT=4;
    int DATA_TOPTYPE_SIX=5;

    String SHIPPINGADDRESS="暂未开放，尽请期待";

    /**
     * These are the strings "1" and "2", so compare them with equals, not ==.
     */
    String SAVE_ALLLEFTTAB_FIND="1";
    String SAVE_ALLLEFTTAB_MYATTENT="2";

    /**
     * POST
     */
    int POSTCONTENT_TYPE=4;

    /**
     * ATTENTION_CIRCLE_TYPE and DELETE_ATTENTCIRCLE share 202, ATTENTION_POST_TYPE and
     * DELETE_ATTENTHUATI share 203, and DELETE_ATTENTPRESON's 201 equals ATTENTION_USER_TYPE
     * further down.
     */
    int ATTENTION_CIRCLE_TYPE=202;
    int ATTENTION_POST_TYPE=203;
    int DELETE_ATTENTCIRCLE=202;
    int DELETE_ATTENTPRESON=201;
    int DELETE_ATTENTHUATI=203;
    int DISPLAYTYPE_ATTENME=0;
    int DISPLAYTYPE_COMMENT=1;

    int USER_IDENT=4;

    /**
     * 专家观点tab
     */
    int SPECIAL_TYPE=1;

    int SHOWPLAYER=2;
    int SHOWTEAM=3;

    /**
     * 比赛阶段
     */
    //未开赛
    int NOTSTART=0;
    //进行
    int UNDERWAY=1;
    /**
     * The stages run 0 to 4 from NOTSTART to OVERTIME_FINISH. VIDEO_TYPE is 5, the same value as
     * FOOTBALLTEAM_TYPE.
     */
    int FINISHED=2;
    int OVERTIME=3;
    int OVERTIME_FINISH=4;
    int VIDEO_TYPE=5;
    int FOOTBALL_HOMETEAM_TYPE=9;
    int BASKETBALLTEAM_HOMETEAM_TYPE=10;

    /**
     * A String "99", not an int.
     */
    String DATA_RAW_DEFAULTE_ID="99";
    //定时器
    int MAX_TIME=15000;

    /**
     * Like ISLIKE, ISTHUMB, IS_VIP and ISGROUP below, these yes/no states are ints with 1 for yes
     * and 0 for no.
     */
    int  AUDIT=1;
    int  NOAUDIT=0;
    int  NO_COLLECTION=0;
    //1 已收藏
    int  ALREADY_COLLECTION=1;

    int INFO_TYPE=0;
    int ASK_TYPE=2;
    int FORGET_PASSWORD=5;
    /**
     * PULL_UP is 1 and PULL_DOWN is 2, so the two directions differ.
     */
    int PULL_UP=1;

    //系统推送
    int NEEDTYPE=1;
    int LIVING_CODE=1;
    int NOT_START_CODE=2;
    int UNKOWN_CODE=4;

    //caremra 6.0 权限申请 Code
    int CAMERA_PERMISSIONS_REQUEST_CODE=3;
    /**
     * The camera and storage permission request codes differ, 3 and 4, so a permission-result
     * callback can tell which request answered.
     */
    int STORAGE_PERMISSIONS_REQUEST_CODE=4;

    //消息盒子做类型判断
    int MSG_CACHE_MESSAGE=0;
    /**
     * MSG_CACHE values run 0 to 5 without gaps.
     */
    int MSG_CACHE_SYSMSG=1;
    int MSG_CACHE_ORDER=2;
    int MSG_CACHE_SVCENTER=3;
    int MSG_CACHE_ACTIVITYNATICE=4;
    int MSG_CACHE_PUST=5;

    String UP_ATTENTION="mUpAattentionList";
    //http 请求 code
    int END_CODE=3;

    //detail 事情类型
    int BASKETBALLTEAM_PLAYER_TYPE=8;
    /**
     * Detail types cover 5 to 8 here and continue with 9 and 10 in FOOTBALL_HOMETEAM_TYPE and
     * BASKETBALLTEAM_HOMETEAM_TYPE.
     */
    int FOOTBALLTEAM_TYPE=5;
    int FOOTBALL_PLAYER_TYPE=6;
    int BASKETBALLTEAM_TYPE=7;
    int ATTENTION_USER_TYPE=201;

    int IS_VIP=1;
    int NO_VIP=0;

    int ALL=0;
    int CHOOSE=2;
    String EXTRA_CHAT_TYPE = "chatType";

    /**
     * Football is 0 and basketball 1 here, in Competition_*, FOOTBALL/BASKETBALL and LIVE_* alike.
     */
    int FOOTBALL_MATCH_TYPE=0;
    int BASKETBALL_MATCH_TYPE=1;

    int Competition_FOOTBALL=0;
    int Competition_BASKETBALL=1;

    int DYNAMIC=5;

    String CONTENT_COMMENT = "CMS";
    String POST_COMMENT = "BBS";

    int ISGROUP=1;
    int NOTGROUP=0;

    int ISLIKE = 1;
    int NOLIKE = 0;

    /**
     * PAGECOUNT is 15. CURRENT_PAGE is 0 and DEFAULTE_PAGER is 1, so counters started from one or
     * the other are one page apart.
     */
    int PAGECOUNT=15;
    int CURRENT_PAGE=0;
    int DEFAULTE_PAGER=1;
    int BIND_PHONE = 2;
    int UNBIND_PHONE = 3;

    //聊天页面判断跳转查看个人信息用
    String USER_ID = "userid";
    String USER_NAME = "userName";
    String USER_HEAD_IMG = "userHeadImg";

    int FLOW = 1;
    int NO_FLOW = 0;

    //分享类型
    int QQ = 2;
    /**
     * Not in numeric order: SINA is 0, QQ 2, WECHAT 3.
     */
    int WECHAT = 3;
    int SINA = 0;

    /**
     * EXTRA_CONFERENCE_PASS and MSG_ATTR_CONF_PASS are both "password". EXTRA_USER_ID "userId"
     * differs from USER_ID "userid" only by case, and keys compare case-sensitively.
     */
    String EXTRA_CONFERENCE_PASS = "password";
    String EXTRA_USER_ID = "userId";

    //活跃用户主页类型
    int MY_NEWLIST = 0;

    String NoNetData = "暂无更多数据";

    //数据库用户头像，昵称——key
    String HEAD_IMAGE_URL = "headImageUrl";

    String NETWORK_NULLDATA = "暂无数据";
    String NOT_INTERNET = "没有网络";

    String ADVERT_DATAS = "广告数据";
    String ADVERT_IMAGEURL = "广告图片";

    int DATAREFRESH=1;//刷新
    int DATANOTREFRESH=2;//无状态

    int  SYSTEM_IMAGE  = 3;
    String LIVE_RECEIVER = "com.leyu.customreceiver";
    int JSON_DATA = 3;

    String LIVING="直播中";

    int FLAG=1;

    /**
     * 1 and 2 each set a single different bit, so they can be OR-ed together and tested
     * separately.
     */
    int FLAG_NETWROK=0X000000001;
    int FLAG_NOTWROK=0X000000002;

    /**
     * 头像限制
     */
    int MAX_HEADERNUM=1;

    int DIVIDE_TWO = 2;

    /**
     * 5*1024 evaluates to 5120.
     */
    int TWO_SIZE=5*1024;
    String RESULTE_MATCH ="完场";
    String CHAT_ROBOT = "item_robots";
    String GROUP_USERNAME = "item_groups";
    String CHAT_ROOM = "item_chatroom";

    int ADVERTISE_TYPE=3;

    int DIVIDE_FOUR=4;
    int DIVIDE_TEN=10;
    int DIVIDE_ELEVEN=11;
    int DIVIDE_TWELVE=12;

    String NEW_FRIENDS_USERNAME = "item_new_friends";

    /**
     * 设置刷新时间和未刷新显示图片
     */
    long DEFAULTE_REFRESHTIME=1*1500;
    /**
     * 1000, in the same units as DEFAULTE_REFRESHTIME's 1500.
     */
    long DEFAULTE_SEMICOLON=1*1000;
    /**
     * These hold Android resource ids, not images. DEFAULTE_TEAMICON, DEFAULTE_ICON and
     * DEFAULTE_USERICON all point to default_head.
     */
    int DEFAULTE_PLARICON= R.drawable.player_header;
    int DEFAULTE_TEAMICON=R.drawable.default_head;
    int DEFAULTE_ICON=R.drawable.default_head;
    int DEFAULTE_IMAGE=R.drawable.nodata;
    int DEFAULTE_USERICON=R.drawable.default_head;
    int ROLL=1;

    /**
     * 足球篮球
     */
    int FOOTBALL=0;
    int BASKETBALL=1;
    int LIVE_FOOTBALL=0;
    int LIVE_BASKETBALL=1;
    int LIVE_PROGRAM=2;

    String START="开始";
    String  RESULTE="已结束";
    String DIALOGTEXT="加载中";
    String NOSTART="未开始";
    String DeleteOnWin="删除成功";
    String DeleteOnFailed="删除失败";
    int WITHOOUT=2;

    int DATA_COUPLEADAPTER=2;

    /**
     * 表达式
     *可能的关键字
     */
    String MESSAGE_ATTR_EXPRESSION_ID = "em_expression_id";
    String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";
    String MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call";
    String MESSAGE_ATTR_IS_BIG_EXPRESSION = "em_is_big_expression";
    /**
     * 消息撤回
     */
    String MESSAGE_TYPE_RECALL="message_recall";
    /**
     * 扩展消息类型,用户业务无关键key
     */
    String MSG_ATTR_EXTENSION = "msg_extension";
    String MSG_ATTR_CONF_ID = "conferenceId";
    String MSG_ATTR_CONF_PASS = "password";
    String MESSAGE_ATTR_AT_MSG = "em_at_list";
    /**
     * 扩展消息所@的用户名  @all表示所有  @userId表示是@用户
     */
    String MESSAGE_ATTR_VALUE_AT_MSG_ALL = "ALL";

    //关注class
    int ATTENT_PRESON=0;
    int ATTENT_POST=2;

    //关注状态  0 不关注 1 关注 2 相互关注
    int ATTENT_NO=0;
    int ATTENT_YES=1;
    int ATTENT_DOUBLE=2;

    /**
     * OPERATE_ADD is false, so a boolean field left at Java's default false reads as OPERATE_ADD.
     */
    boolean OPERATE_ADD=false;
    boolean OPERATE_DEFAULTE=true;

    String HX_CURRENT_USER_ID="hx_current_user_id";

    /**
     * Content types are 2 for article, 3 for video and 4 for POSTCONTENT_TYPE above.
     */
    int VIDEOCONTENT_TYPE=3;
    int ARTICLECONTENT_TYPE=2;

    /**
     * 收藏类型： 1 新闻 2 视屏 3帖子
     */
    int COLLECT_TYPE_NEWS=1;
    int COLLECT_TYPE_VIDEO=2;
    int COLLECT_TYPE_POSTING=3;

    // 是否账号被移除
    String ACCOUNT_REMOVED = "account_removed";
    // 是否账号被禁用
    String ACCOUNT_FORBIDDEN = "user_forbidden";
    // 是否账号在其他设备登录
    String ACCOUNT_CONFLICT = "conflict";

    int ISTHUMB=1;
    int NOTTHUMB=0;
    String TEXT_THUMB="你点赞过了。";

    //圈子首页动态类型
    int CIRCLE_INDEX_DYNAMIC_ALL=0;
    /**
     * CIRCLE_INDEX_TOP_INFO jumps to 11 rather than following 0 and 1.
     */
    int CIRCLE_INDEX_DYNAMIC_BEST=1;
    int CIRCLE_INDEX_TOP_INFO=11;

    //表情过滤类型
    String EMOJI_PATTERN = "\\[[^\\[\\]]*\\]";
    String UNIQUE_CODE="UNIQUE_CODE";
    int  FRIEND=4;

    /**
     * 2 is not assigned in this group, so the values go 0, 1, 3, 4.
     */
    int COMPETITION_ALL=0;
    int COMPETITION_LIV=1;
    int COMPETITION_RESULTE=3;
    int COMPETITION_FOLLOW=4;
}
