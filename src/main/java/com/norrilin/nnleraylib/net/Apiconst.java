/*
 * Holds the addresses the app uses to reach its backend and its H5 pages. Two server bases are
 * picked from the isDebug flag or the leray.server system property, and the rest are relative page
 * routes. The two base fields are read once when the class initialises, while getServer and
 * getH5Server recompute on every call, so the fields and the methods can disagree if isDebug
 * changes later. Most routes are a private folder prefix joined to a hash-based page path and
 * carry no host, so they only become full addresses once joined to a server base.
 */
package com.norrilin.nnleraylib.net;

/**
 * @Description 外网地址与内网地址
 */
public class Apiconst {

    /**
     * Not final, so it can be changed at run time, but INDEXBASE_URL and LY_H5_SERVER have already
     * captured its value by then; only later calls to getServer or getH5Server see the change.
     */
    public static boolean isDebug = false;

    /**
     * Evaluated once during class initialisation, after isDebug because that field is declared
     * above it; the value is never recomputed.
     */
    public static String INDEXBASE_URL = getServer();
    public static String LY_H5_SERVER = getH5Server();

    /**
     * Returns the debug host when isDebug is true; otherwise the leray.server system property, or
     * the built-in default when the property is unset. The returned base ends in a slash, so
     * relative paths such as CODE_VALID2 join to it without adding one.
     */
    public static String getServer() {
        if (isDebug) {
            return "http://203.0.113.5:809/";
        } else {
            return System.getProperty("leray.server", "https://mobile-gate.app.example/");
        }
    }

    /**
     * Makes the same choice as getServer but for the H5 host. Both methods read the same
     * leray.server property, so setting it makes the API base and the H5 base identical; each
     * method's own default applies only when the property is absent.
     */
    public static String getH5Server() {
        if (isDebug) {
            return "http://203.0.113.5:811/";
        } else {
            return System.getProperty("leray.server", "https://h5static.app.example/");
        }
    }

    public static final String CODE_VALID2 = "api/";
    /**
     * A complete address on its own; it does not depend on isDebug or on the leray.server
     * property.
     */
    public static final String GAME_STATS = "http://203.0.113.80:8888/csgo/";
    /**
     * Spelled out in full, yet equal to GUESS_BASE_URL plus GuessActivity/GuessActivity, the same
     * folder the guess routes further down use.
     */
    public static final String GUESS_WIN_LOSE ="guessActivity/index.html#/pages/GuessActivity/GuessActivity";

    // h5主体链接
    private static final String USER_BASE_URL = "userConfig/index.html#/pages/";

    // 会员中心部分

    public static final String LY_H5_MY_WALLET = USER_BASE_URL + "Member/MyWallet/homepages/homepages"; // 我的钱包
    /**
     * Each route is USER_BASE_URL joined at compile time, e.g. LY_H5_MY_JIFEN becomes
     * userConfig/index.html#/pages/Member/MyWallet/MyPoints/MyPoints; the part after # is a
     * fragment, so it is never sent to the server and only the page's client-side router reads it.
     */
    public static final String LY_H5_MY_JIFEN = USER_BASE_URL + "Member/MyWallet/MyPoints/MyPoints"; // 积分页
    public static final String LY_H5_JIFEN_SHOP = USER_BASE_URL + "Member/MyWallet/pointsExChange/pointsExChange"; // 积分商城
    public static final String LY_H5_JIFEN_DETAIL = USER_BASE_URL + "Member/MyWallet/integralDetail/integralDetail"; // 积分明细
    public static final String LY_H5_JIFEN_EXHISTORY = USER_BASE_URL + "Member/MyWallet/PointExHistory/PointExHistory"; // 积分兑换历史

    /**
     * These are compile-time constants, so other classes get the text inlined when they are
     * compiled; changing a value here needs those callers rebuilt.
     */
    public static final String LY_H5_MY_LEYUBI = USER_BASE_URL + "Member/MyWallet/MyLeYuBi/MyLeYuBi"; // 乐鱼币 （重要！！！）
    public static final String LY_H5_LYB_INSTRUCTIONS = USER_BASE_URL + "Member/MyWallet/instructions/instructions"; // 乐鱼币说明
    public static final String LY_H5_LYB_DETAIL = USER_BASE_URL + "Member/MyWallet/LeYuBiDetail/LeYuBiDetail"; // 乐鱼币明细
    public static final String LY_H5_CHONGZHI_LEYUBI = USER_BASE_URL + "Member/MyWallet/Happyfishmoney/Happyfishmoney"; // 乐鱼币充值（点击充值红包跳到这里）
    public static final String LY_H5_JIFEN_LYB_EXCHANGE = USER_BASE_URL + "Member/MyWallet/IntegralExchange/IntegralExchange"; // 积分兑换乐鱼币
    /**
     * Uses the guessActivity folder directly instead of USER_BASE_URL, so it opens a page in a
     * different H5 bundle from its wallet neighbours.
     */
    public static final String LY_H5_LINGJIANG = "guessActivity/index.html#/pages/Receive/Receive"; // 领奖

    public static final String LY_H5_RECHARGE_XIEYI = USER_BASE_URL + "Member/MyWallet/Recharge/Recharge"; // 充值协议
    public static final String LY_H5_MY_QIANDAO = USER_BASE_URL + "Member/MyWallet/AttendanceAward/AttendanceAward"; // 我的签到页
    public static final String LY_H5_MY_COUPON = USER_BASE_URL + "Member/MyWallet/MyCoupon/MyCoupon"; // 我的优惠券
    public static final String LY_H5_COUPON_RULE = USER_BASE_URL + "Member/MyWallet/couponRule/couponRule";// 优惠券使用说明
    public static final String LY_H5_HONGBAO_DETAIL = USER_BASE_URL + "Member/MyWallet/RedBoxHistory/RedBoxHistory";// 开红包
    public static final String LY_H5_REDPACKET_RULE = USER_BASE_URL + "Member/MyWallet/redPacketRule/redPacketRule"; // 红包规则

    public static final String LY_H5_MY_HONGBAO = USER_BASE_URL + "Member/MyWallet/MyRedBox/MyRedBox"; // 我的红包
    public static final String LY_H5_MY_BILL = USER_BASE_URL + "Member/MyWallet/MyBill/MyBill"; // 我的账单
    public static final String LY_H5_BUY_ADDR = USER_BASE_URL + "Member/MyWallet/MyBuyerAddress/MyBuyerAddress"; // 我的买家地址
    public static final String LY_H5_BUY_ADDR_ADD_EDIT = USER_BASE_URL + "Member/MyWallet/MyBuyerAddress/AddOrEditBuyerAddress"; // 添加或者编辑买家地址
    public static final String LY_H5_YULIAO_ORDER = USER_BASE_URL + "Detail/OrderPage/OrderPage"; // 预料的支付订单页面(点击购买后的页面)

    //邀请好友分享
    private static final String INVITE_BASE_URL = "inviteFriend/index.html#/pages/";
    public static final String LY_H5_INVATE_SHARE = INVITE_BASE_URL + "Member/InviteFriend/InviteFriend"; // 主页
    public static final String LY_H5_INVATE_RULES = INVITE_BASE_URL + "Member/InviteFriend/Rules"; // 邀请规则

    // 猜谜部分h5地址
    private static final String GUESS_BASE_URL = "guessActivity/index.html#/pages/";
    public static final String MATCH_GUESS_HALL = GUESS_BASE_URL + "IntriguingQAHall/IntriguingQAHall"; // 猜谜活动大厅


    public static final String MATCH_GUESS_MY = GUESS_BASE_URL + "IntriguingQAMyResult/IntriguingQAMyResult"; // 我的猜谜
    public static final String MATCH_GUESS_RANK = GUESS_BASE_URL + "IntriguingQARank/IntriguingQARank"; // 猜谜排行榜
    public static final String MATCH_GUESS_HISTORY = GUESS_BASE_URL + "IntriguingQAHistory/IntriguingQAHistory"; // 猜谜历史记录
    public static final String QAHALL_INNER_TAB = GUESS_BASE_URL + "IntriguingQAHallInnerTab/IntriguingQAHallInnerTab"; // 猜谜活动
    /**
     * Holds exactly the same text as QAHALL_INNER_TAB, so both names open one page; editing one
     * does not change the other.
     */
    public static final String MATCH_FUN_GUESS = GUESS_BASE_URL + "IntriguingQAHallInnerTab/IntriguingQAHallInnerTab"; // 趣味竞猜
    public static final String MATCH_FUN_GUESS_RULE = GUESS_BASE_URL + "IntriguingQAIntro/IntriguingQAIntro"; // 趣味竞猜规则

    /**
     * Written out in full; the tipsList prefix matches YL_BASE_URL declared just below.
     */
    public static final String LY_H5_EXPERT_LIST = "tipsList/index.html#/pages/Common/Expert/Expert"; // 推荐专家主页
    public static final String LY_H5_EXPERT_SEARCH = "tipsList/index.html#/pages/Common/Expert/SearchExpert"; // 推荐专家搜索页

    private static final String YL_BASE_URL = "tipsList/index.html#/pages/";
    public static final String LY_H5_EXPERT_DETAIL = YL_BASE_URL + "Detail/TipsExpert/TipsExpert"; // 推荐专家详情主页（关注也在里面）
    public static final String LY_H5_YULIAO_DETAIL = YL_BASE_URL + "Detail/Unscramble/Unscramble"; // 预料解答页
    public static final String LY_H5_PlayerProfile = "detailPage/index.html#/pages/Detail/PlayerProfile/PlayerProfile"; // 球员资料页


     // 比赛详情
    private static final String DETAIL_BASE_URL = "detailPage/index.html#/pages/";

    public static final String LY_H5_PLAYERABILITY =  DETAIL_BASE_URL +"Detail/PlayerAbility/PlayerAbility"; // 球员生涯
    public static final String LY_H5_PLAYERDATA =  DETAIL_BASE_URL +"Detail/PlayerData/PlayerData"; // 球员赛季数据
    public static final String LY_H5_PLAYERSCHEDULEA =  DETAIL_BASE_URL +"Detail/PlayerSchedule/PlayerSchedule"; // 球员赛程

    // 比赛详情
    public static final String LY_H5_TEAMDATA =  DETAIL_BASE_URL +"Detail/TeamData/TeamData"; // 球队数据
    public static final String LY_H5_TEAMPLAYERLIST =  DETAIL_BASE_URL +"Detail/TeamPlayerList/TeamPlayerList"; // 球队球员列表
    public static final String LY_H5_TEAMPROFILE =  DETAIL_BASE_URL +"Detail/TeamProfile/TeamProfile"; // 球队资料
    public static final String LY_H5_MATCH_PLAYER_DETAILS =  DETAIL_BASE_URL +"Detail/PlayerDetail/PlayerDetail"; // 球员列表点击 球员详情 页

    // 幸运大转盘
    private static final String LUCK_BASE_URL = "luckyDraw/index.html#/pages/";
    public static final String LY_H5_LUCKYDRAW =  LUCK_BASE_URL +"Luckydraw/Luckydraw"; // 转盘页
    public static final String LY_H5_LUCKYDRAW_BEFORE =  LUCK_BASE_URL +"LuckydrawBefore/LuckydrawBefore";
    public static final String LY_H5_LUCKYDRAW_MAIN =  LUCK_BASE_URL +"LuckydrawMain/LuckydrawMain";
    public static final String LY_H5_LUCKYDRAW_RULE =  LUCK_BASE_URL +"Rule/Rule"; // 幸运大转盘规则

    private static final String SYL_BASE_URL = "editTips/index.html#/pages/";
    public static final String SYL_PUT_SUCCESS =  SYL_BASE_URL +"PutSuccess/PutSuccess"; // 发布成功
    public static final String SYL_EXPERTAGREEMENT = SYL_BASE_URL +"expertAgreement/expertAgreement";
    public static final String SYL_MATCHODDSLIST = SYL_BASE_URL +"MatchOddsList/MatchOddsList";
    public static final String SYL_ODDS_INFO = SYL_BASE_URL +"OddsInfo/OddsInfo";
    public static final String SYL_MATCH_INFO = SYL_BASE_URL +"YuLiaoInfo/YuLiaoInfo";

    /**
     * An absolute address that is not joined to any base and is unaffected by isDebug.
     */
    public static final String tuGeCaoURl="https://support.qq.com/product/25202";
}
