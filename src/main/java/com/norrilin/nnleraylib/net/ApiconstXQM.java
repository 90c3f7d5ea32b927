/*
 * Fixed addresses for a separate project: an API base, an H5 base, and page routes meant to be
 * appended to that H5 base. Every field is a static final compile-time constant, so nothing here
 * changes at run time. Uses in other classes are inlined by the compiler, which means editing a
 * value needs those callers rebuilt.
 */
package com.norrilin.nnleraylib.net;

/**
 * @Description 外网地址与内网地址
 */
public class ApiconstXQM {


    /**
     * Final and false, so it cannot be switched at run time, and no address in this class depends
     * on it.
     */
    public static final boolean isXQMTest= false; //项目测试用的
    // 项目地址
    public static final String XQM_BASEURL = "http://203.0.113.5:808/api";


    /*xqmH5页面的基础地址*/
    public static final String H5_BASE_URL = "http://devhost.example:811/h5/#/pages/";

    /**
     * Routes have no leading slash because H5_BASE_URL already ends in pages/; for example
     * H5_BASE_URL + H5_MYREFEREE ends in #/pages/Member/MyReferee/MyReferee, with the route after
     * the #.
     */
    public static final String H5_MYREFEREE =  "Member/MyReferee/MyReferee";  // 我的裁判订单（主页）
    public static final String H5_REFEREE_LIST =  "Discovery/RefereeList/RefereeList";  //裁判匹配
    public static final String H5_CERTIFICATION = "Member/Certification/Certification"; //裁判认证

    /**
     * Shares the Discovery/BattleList folder with H5__BATTLE_LIST below, as a second page of that
     * route.
     */
    public static final String H5_EDITBATTLE = "Discovery/BattleList/EditBattle";

    public static final String H5_SITE_RESERVATION="Discovery/Venue/Venue"; // 场地预定
    public static final String H5_VENUE_DETAIL="Details/VenueDetail/VenueDetail"; // 场地详情
    public static final String H5_QRCODE="Common/QRcode/QRcode"; // 扫码


    public static final String H5_PROFILE = "Member/Profile/Profile"; // 个人资料
    public static final String H5_ANCHOR_PERSONAL = "Member/AnchorPersonal/AnchorPersonal"; // 主播个人资料

    /**
     * The create and standalone-entry pages sit in the same Member/MyLive folder as H5_MY_LIVE
     * further down.
     */
    public static final String H5_CREATE_LIVE = "Member/MyLive/CreateLive"; // 创建直播间
    public static final String H5_ALONE_MYLIVE = "Member/MyLive/aloneMyLive"; // 独立外链进入直播
    public static final String H5_WATCH_HISTORY = "Member/WatchHistory/WatchHistory"; // 观看历史
    public static final String H5_HOST_LIST = "Home/LiveAuthor/LIAuthor"; // 主播列表
    public static final String H5_DAREN_LIST = "Home/SportStart/LIFootballPlayer"; // 达人列表
    public static final String H5_LIVEROOM = "Home/LiveRoom/LiveRoom"; // 观看直播间

    public static final String H5_THETEAMINFO="Member/TheTeamInfo/TheTeamInfo";

    public static final String H5_MYCOACH="Member/MyCoach/MyCoach";
    public static final String H5_PLAYER_CAREER="Member/PlayerCareer/PlayerCareer";

    public static final String H5_MATCH_FILTER="Common/MatchFilter/MatchFilter";
    public static final String H5_COMPETITION_FILTER="Common/CompetitionFilter/CompetitionFilter";



    public static final String H5_NOTIFY = "Member/Notify/Notify";  // 通知
    public static final String H5_SETTING="Member/Setting/Setting";
    public static final String H5_MY_MATCH="Member/MyMatch/MyMatch"; //我的赛事
    public static final String H5_MYFOLLOW_USER_MYFANS="Member/MyFollowUserMyFans/MyFollowUserMyFans"; //我的关注 / 我的粉丝
    public static final String H5_PERSON_PAGE="Member/PersonPage/PersonPage"; // 别人的个人主页
    public static final String H5_MY_LIVE = "Member/MyLive/MyLive"; // 我的直播
    public static final String H5_MY_COMPETION = "Member/MyCompetition/MyCompetition"; // 我的赛事(个人)

    //发现模块
    public static final String H5__CITY_CHOOSE="Common/CitySelect/CitySelect";  //城市选择
    /**
     * Names in this group start with H5__ (two underscores) while most others use one; these are
     * distinct identifiers and must be spelled exactly so.
     */
    public static final String H5__BATTLE_LIST="Discovery/BattleList/BattleList";  //约战列表
    public static final String H5__MATCH_AND_EVENT="Discovery/LocalCompMatch/LocalCompMatch"; // 本地赛事和影音
    public static final String H5__LOCAL_NEWS="Discovery/ContentList/ContentList";  // 本地新闻
    public static final String H5__SELF_MEDIA="Discovery/SelfMedia/SelfMedia";  // 自媒体
    public static final String H5_HOT_TEAM="Discovery/TeamList/LIFootballTeam";  // 热门球队
    public static final String H5_HOT_PLAYER="Discovery/HotPlayer/HotPlayer";  // 热门球员

    // 首页模块
    public static final String H5_SEARCH_RESULT=  "Common/SearchResult/SearchResult";//游戏搜索结果列表
    /**
     * The search routes all sit under Common and follow the Folder/Page pattern, with the same
     * word used twice.
     */
    public static final String H5_SEARCH_GAME_LIST=  "Common/SearchGameList/SearchGameList";//搜索所有游戏的游戏列表
    public static final String H5_SEARCH_USER_LIST=  "Common/SearchUserList/SearchUserList";//搜索所有用户的用户列表
    public static final String H5_SEARCH_POST_LIST=  "Common/SearchPostList/SearchPostList";//搜索贴子列表
    public static final String H5_SEARCH_INFO_LIST=  "Common/SearchInfoList/SearchInfoList";//搜索所有资讯的列表
    public static final String H5_SEARCH_MATCH_LIST=  "Common/SearchMatchList/SearchMatchList";//搜索赛事的列表
    public static final String H5_SEARCH_TEAM_LIST=  "Common/SearchTeamList/SearchTeamList";//搜索团队的列表
    public static final String H5_SEARCH_PLAYER_LIST=  "Common/SearchPlayerList/SearchPlayerList";//搜索游戏下的用户列表
    public static final String H5_CREATE_PLAYER=  "Common/CreatePlayer/CreatePlayer";//新建位置使用的页面
    /**
     * Breaks that pattern: the folder is PlayerList and the page is AddNewPlayerList.
     */
    public static final String H5_NEW_PLAYER_LIST=  "Common/PlayerList/AddNewPlayerList";//游戏下的用户列表,用于添加新的位置



    /**
     * Detail pages here live under Details, plural, unlike the Detail folder used in Apiconst.
     */
    public static final String H5_INFO_DETAILS =  "Details/DetailsOfInformation/DetailsOfInformation";//资讯详情页面


    //约战
    public static final String H5_DETAILS_BATTLE=  "Details/Battle/Battle";//约战详情
    public static final String H5_DETAILS_OF_FRIENDS_CIRCLE=  "Details/DetailsOfFriendsCircle/DetailsOfFriendsCircle";//动态详情

    // 组织模块
    public static final String H5_CREATE_TEAM= "Common/CreateTeam/CreateTeam"; // 新建球队
    /**
     * The page file is LIFootballTeam, the same page name that H5_HOT_TEAM uses under
     * Discovery/TeamList.
     */
    public static final String H5_MY_TEAM="Member/MyTeam/LIFootballTeam"; // 我的球队
    public static final String H5__MY_MANAGER_MATCH = "MyTeam/LIFootballTeam"; // 我主管的赛事
    public static final String H5_SIGN_UP_COMPETITION = "Common/TeamFootballAppCompForm/TeamFootballAppCompForm"; // 报名赛事
    public static final String H5_MY_PUBLISH = "Member/MyPublish/MyPublish"; // 我的发布
    public static final String H5__CREATE_MATCH = "Common/CreateCompetition/CreateCompetition";  //创建赛事
    public static final String H5_TEAM_DETAILS="Details/FootballTeam/FootballTeam"; //球队详情
    public static final String H5__COMPETITION_DETAIL = "Details/CompetitionDetail/CompetitionDetail";  //赛事详情
    public static final String H5__PLAYER_DETAIL = "Details/FootballPlayer/FootballPlayer";  //球员详情
    /**
     * Points at the Common/MyMatchs route, which is separate from H5__CREATE_MATCH.
     */
    public static final String H5__CREATE_FOOTBALL_MATCH="Common/MyMatchs/MyMatchs"; //创建赛事入口

}
