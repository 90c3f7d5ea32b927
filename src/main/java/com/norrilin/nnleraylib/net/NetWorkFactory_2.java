/*
 * Wraps the app's server calls in static methods, each building a request with the matching
 * RequestBuilderUtil_2 method and handing it, with a callback, to the RequestService returned by
 * getInstance for the given Context. The class keeps no fields, so each call stands alone and any
 * order works. Most methods are one line: the caller's arguments pass to the builder, sometimes in
 * a different order, and the caller's ObjectCallBack, ListCallBack or xUtils CacheCallback goes
 * along with them, its type parameter fixing how the reply data is typed. Calls use requestData,
 * requestDataWithCache or, once, requestDataTimeOut. Four methods pass their own callback: two
 * store the result in UserDataManager and send a broadcast, and two ignore every outcome.
 */
package com.norrilin.nnleraylib.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.LyH5Data;
import com.norrilin.nnleraylib.bean.OtherVersion;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.circle.CircleLiveBean;
import com.norrilin.nnleraylib.bean.circle.CirclePersonalMainPageBean;
import com.norrilin.nnleraylib.bean.circle.CirlcleFavoriteDataBean;
import com.norrilin.nnleraylib.bean.circle.CirlcleLiveDetailBean;
import com.norrilin.nnleraylib.bean.circle.TeamCircleBean;
import com.norrilin.nnleraylib.bean.data.DataCompetitionRoundItemBean;
import com.norrilin.nnleraylib.bean.data.DataCompetitionRoundListBean;
import com.norrilin.nnleraylib.bean.data.DataFootRightBean;
import com.norrilin.nnleraylib.bean.data.DataLeagueBean;
import com.norrilin.nnleraylib.bean.data.DataLeftTabBean;
import com.norrilin.nnleraylib.bean.data.LiveExponentRightBean;
import com.norrilin.nnleraylib.bean.index.DetailReplyBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.index.IndexDetailComent;
import com.norrilin.nnleraylib.bean.index.IndexDetailPageBean;
import com.norrilin.nnleraylib.bean.index.IndexSpecial;
import com.norrilin.nnleraylib.bean.index.IndexStartUp_2;
import com.norrilin.nnleraylib.bean.index.SearchResultBean;
import com.norrilin.nnleraylib.bean.live.HotLiveMoreBean;
import com.norrilin.nnleraylib.bean.live.RedPackBean;
import com.norrilin.nnleraylib.bean.live.RedPackListBean;
import com.norrilin.nnleraylib.bean.mainteam.ChooseAttentionTeamBean;
import com.norrilin.nnleraylib.bean.mainteam.DataTeamMessageBean;
import com.norrilin.nnleraylib.bean.mainteam.HomeTeamTabsBean;
import com.norrilin.nnleraylib.bean.match.ChatBean;
import com.norrilin.nnleraylib.bean.match.GuessingBean;
import com.norrilin.nnleraylib.bean.match.LiveDataBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailWarReportDataBean;
import com.norrilin.nnleraylib.bean.match.LiveMatchBetfairBean;
import com.norrilin.nnleraylib.bean.match.LivePushDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.MatchCalendarBean;
import com.norrilin.nnleraylib.bean.match.RefreshMatchSourece;
import com.norrilin.nnleraylib.bean.match.ReliBean;
import com.norrilin.nnleraylib.bean.match.ScoreComAndResBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.menu.DataMenuItem;
import com.norrilin.nnleraylib.bean.user.AiteListBean;
import com.norrilin.nnleraylib.bean.user.CityBean;
import com.norrilin.nnleraylib.bean.user.ClauseBean;
import com.norrilin.nnleraylib.bean.user.CommentToMeBean;
import com.norrilin.nnleraylib.bean.user.ConversionListBean;
import com.norrilin.nnleraylib.bean.user.FavouriteActionBean;
import com.norrilin.nnleraylib.bean.user.HxHistoryList;
import com.norrilin.nnleraylib.bean.user.LoginUserBean;
import com.norrilin.nnleraylib.bean.user.MyNoticeBean;
import com.norrilin.nnleraylib.bean.user.SignResult;
import com.norrilin.nnleraylib.bean.user.SpecialColumnListBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.user.coin.CoinRechargeBean;
import com.norrilin.nnleraylib.bean.yuliao.CaiquanBean;
import com.norrilin.nnleraylib.bean.yuliao.TipsPriceBean;
import com.norrilin.nnleraylib.bean.yuliao.YuliaoExpertBean;
import com.norrilin.nnleraylib.bean.yuliao.YuliaoSaixuan;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.UserDataManager;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

/**
 * 操作数据协助类，不直接关心网络请求参数设置
 */

public class NetWorkFactory_2 {

    /**
     * 修改用户基本信息
     *
     * @param context
     * @param userName
     * @param password
     * @param objectCallBack
     */
    public static void improveUserProfile(Context context, String userName, String password, RequestService.ObjectCallBack<BaseBean> objectCallBack) {
        // Passes userName and password to the builder in the same order; the callback is typed
        // ObjectCallBack<BaseBean>, so the reply's data is read as a plain BaseBean rather than a
        // specific bean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.improveUserProfile(userName, password), objectCallBack);
    }

    /**
     * 获取验证码
     *
     * @param context
     * @param phoneNumber
     * @param verificateType
     * @param objectCallBack
     */
    public static void getCode(Context context, String phoneNumber, int verificateType, RequestService.ObjectCallBack<BaseBean> objectCallBack) {
        // The builder method is named getDode; phoneNumber and verificateType go to it unchanged
        // and in the same order.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getDode(phoneNumber, verificateType), objectCallBack);
    }

    /**
     * 修改密码
     *
     * @param baseActivity
     * @param phoneNumber
     * @param code
     * @param password
     * @param objectCallBack
     */
    public static void resetPwd(BaseActivity baseActivity, String phoneNumber, String code, String password, Callback.CacheCallback<String> objectCallBack) {
        // The builder takes the password first, then the phone number, then the code. This differs
        // from this method's parameter order, so keep the mapping when editing.
        RequestService.getInstance(baseActivity).requestData(RequestBuilderUtil_2.resetPwd(password, phoneNumber, code), objectCallBack);
    }

    /**
     * @param baseActivity
     * @param nickName
     * @param phone
     * @param code
     * @param password
     * @param getyanzhengCallback 注册
     */
    public static void userReg(BaseActivity baseActivity, String nickName, String phone, final String code, String password, Callback.CacheCallback<String> getyanzhengCallback) {
        // The builder order is nickName, code, phone, password. The code and phone swap places
        // compared with the parameters here.
        RequestService.getInstance(baseActivity).requestData(RequestBuilderUtil_2.UserReg(nickName, code, phone, password), getyanzhengCallback);
    }

    /**
     * 获取首页图标频道
     *
     * @param context
     * @param customValue
     * @param objectCallBack
     */
    public static void getStartUp(Context context, String customValue, RequestService.ObjectCallBack<IndexStartUp_2> objectCallBack) {
        // Unlike every other call here, this one goes through requestDataTimeOut and passes 6000
        // as its timeout argument; changing that value affects only this start-up request.
        RequestService.getInstance(context).requestDataTimeOut(RequestBuilderUtil_2.getStartUp(customValue), objectCallBack, 6000);
    }

    /**
     * 获取首页列表信息
     *
     * @param context
     * @param maxTime
     * @param minTime
     * @param objectCallBack
     */
    public static void getIndexData(Context context, String tabId, String maxTime, String minTime, boolean isRefresh, int resultCount, int page, String customValue, RequestService.ObjectCallBack<IndexDataBean> objectCallBack) {
        // All seven values reach getIndexData in the order they are declared here; the builder,
        // not this method, decides how isRefresh, resultCount and page combine with maxTime and
        // minTime.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getIndexData(tabId, maxTime, minTime, isRefresh, resultCount, page, customValue), objectCallBack);
    }

    /**
     * 获取页面详情
     *
     * @param context
     * @param type
     * @param id
     * @param objectCallBack
     */
    public static void getDetailData(Context context, int type, String id, String publishDate, String minTime, RequestService.ObjectCallBack<IndexDetailPageBean.DataBean> objectCallBack) {
        // Shares its builder call, getIndexDetailPage(type, id, publishDate, minTime), with
        // getMoreDetailData below; here the reply is read as a single IndexDetailPageBean.DataBean
        // object.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getIndexDetailPage(type, id, publishDate, minTime), objectCallBack);
    }

    /**
     * 获取页面评论
     *
     * @param context
     * @param type
     * @param id
     * @param listCallBack
     */
    public static void getMoreDetailData(Context context, int type, String id, String publishDate, String minTime, RequestService.ListCallBack<IndexDetailComent> listCallBack) {
        // The int type plus id select the comment-paging overload of getIndexDetailPage.
        // The result is a list, unlike getDetailData.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getIndexDetailPage(type, id, publishDate, minTime), listCallBack);
    }


    /**
     * 获取指定频道下面生成的tab标签，以及tab二级菜单
     *
     * @param context
     * @param customValue
     * @param objectCallBack
     */
    public static void getFindData(Context context, String customValue, RequestService.ObjectCallBack<IndexDataBean> objectCallBack) {
        // Passes only customValue; the builder supplies the rest of the request, and the reply is
        // parsed as IndexDataBean like the index list.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getFindData(customValue), objectCallBack);
    }


    /**
     * 获取球圈列表数据
     *
     * @param context
     * @param type
     * @param minTime
     * @param maxTime
     * @param customValue
     * @param objectCallBack
     */
    public static void getCirlcleData(Context context, int type, String minTime, String maxTime, String customValue, RequestService.ObjectCallBack<IndexDataBean> objectCallBack) {
        // minTime comes before maxTime here, the reverse of getIndexData's maxTime, minTime order,
        // so mixing the two shapes up when copying a call swaps the time bounds.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getCirlcleData(type, minTime, maxTime, customValue), objectCallBack);
    }

    /**
     * 上传图片
     *
     * @param context
     * @param filePath
     * @param objectCallBack
     */
    public static void upLoadImage(Context context, String filePath, RequestService.ObjectCallBack<UpLoadImageBean> objectCallBack) {
        // UpLoadImageBean has no import, so Java resolves it from this package,
        // com.norrilin.nnleraylib.net; only the local filePath string is handed to uploadImage.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.uploadImage(filePath), objectCallBack);
    }

    /**
     * 发布帖子
     *
     * @param baseActivity
     * @param title
     * @param content
     * @param communityId
     * @param objectCallBack
     */
    public static void publishArticle(BaseActivity baseActivity, String title, String content, String communityId, String images, int type, Callback.CacheCallback<String> objectCallBack) {
        // Uses an xUtils CacheCallback<String>, so the caller receives the raw String reply rather
        // than a parsed bean; images is passed as one String, unchanged.
        RequestService.getInstance(baseActivity).requestData(RequestBuilderUtil_2.publishArticle(title, content, communityId, images, type), objectCallBack);
    }

    /**
     * 获取发布问答回复
     *
     * @param context
     * @param commentId
     * @param minTime
     * @param contentId
     * @param objectCallBack
     */
    public static void getDetailReplyData(Context context, String commentId, String minTime, String contentId, String publishDate, RequestService.ObjectCallBack<DetailReplyBean> objectCallBack) {
        // The builder is getAskReplyData; commentId, minTime, contentId and publishDate pass to it
        // in the order declared here.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getAskReplyData(commentId, minTime, contentId, publishDate), objectCallBack);
    }

    /**
     * 获取情报页面数据
     *
     * @param context
     * @param tabId
     * @param minTime
     * @param objectCallBack
     */
    public static void getIntelligenceData(Context context, String tabId, String minTime, RequestService.ObjectCallBack<IndexDataBean> objectCallBack) {
        // Calls the builder GetIntelligenceList, spelled with a capital G; tabId and minTime go
        // through unchanged.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.GetIntelligenceList(tabId, minTime), objectCallBack);
    }

    /**
     * 获取情报的频道和tab标签
     *
     * @param context
     * @param customValue
     * @param objectCallBack
     */
    public static void getIntelligenceTab(Context context, String customValue, RequestService.ObjectCallBack<IndexStartUp_2.IndexTabs> objectCallBack) {
        // Reads the reply as IndexStartUp_2.IndexTabs, the same type getIndexTabList,
        // getMatchTabList and getCircleTabList use, each through its own builder.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getIntelligenceTab(customValue), objectCallBack);
    }


    /**
     * 获取直播部分的上拉刷新数据
     *
     * @param context
     * @param tabId
     * @param millinsecond
     * @param objectCallBack
     */
    public static void getMatchLiveDataNet(Context context, String tabId, String millinsecond, boolean isFuture, String deviceId, RequestService.ListCallBack objectCallBack) {
        // The four-argument getLiveData, with isFuture and deviceId, is used for refresh.
        // getMatchLiveDataCalendar uses the two-argument overload.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getLiveData(tabId, millinsecond, isFuture, deviceId), objectCallBack);
    }


    /**
     * 获取直播部分的上推加载更多数据
     *
     * @param context
     * @param tabId
     * @param millinsecond
     * @param objectCallBack
     */
    public static void getMatchLiveDataCalendar(Context context, String tabId, String millinsecond, RequestService.ListCallBack objectCallBack) {
        // Two-argument getLiveData overload, without isFuture or deviceId, used for loading more.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getLiveData(tabId, millinsecond), objectCallBack);
    }


    /**
     * 获取指定type标签下的列表数据
     *
     * @param context
     * @param type
     * @param minTime
     * @param objectCallBack
     */
    public static void getPubLishList(Context context, int type, String minTime, RequestService.ObjectCallBack<IndexDataBean> objectCallBack) {
        // The builder is named getPublicData; type and minTime pass through unchanged and the
        // reply is an IndexDataBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getPublicData(type, minTime), objectCallBack);
    }


    /**
     * 获取直播页面赛事信息
     *
     * @param context
     * @param matchId
     * @param objectCallBack
     */
    public static void getMatchNewInfo(Context context, String matchId, int sportType, RequestService.ObjectCallBack<LiveDataBean.PushLiveBean> objectCallBack) {
        // matchId and sportType are sent as given; the reply is the nested
        // LiveDataBean.PushLiveBean type rather than a whole LiveDataBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getMatchNewInfo(matchId, sportType), objectCallBack);
    }


    /**
     * Sends match_ids as one String together with sportType and reads one RefreshMatchSourece
     * object; getMatchNewSource further down takes a List<String> of ids instead and reads a list
     * of Strings.
     */
    public static void getMatchSources(Context context, String match_ids, int sportType, RequestService.ObjectCallBack<RefreshMatchSourece> objectCallBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getMatchSources(match_ids, sportType), objectCallBack);
    }


    /**
     * 获取专家列表
     *
     * @param context
     * @param maxTime
     * @param minTime
     * @param objectCallBack
     */
    public static void getExpertList(Context context, String maxTime, String minTime, boolean isRefresh, String customValue, RequestService.ObjectCallBack<IndexDataBean> objectCallBack) {
        // maxTime comes before minTime here, matching getIndexData but not getCirlcleData;
        // isRefresh and customValue follow unchanged.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getExpertList(maxTime, minTime, isRefresh, customValue), objectCallBack);
    }

    /**
     * 获取专栏列表
     *
     * @param context
     * @param channelId
     * @param minTime
     * @param objectCallBack
     */
    public static void getExpertData(Context context, String channelId, String minTime, RequestService.ObjectCallBack<SpecialColumnListBean> objectCallBack) {
        // channelId and minTime go to getExpertData; the reply is a SpecialColumnListBean, not the
        // IndexDataBean that getExpertList reads.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getExpertData(channelId, minTime), objectCallBack);
    }

    /**
     * 获取指定球队标签下的tab标签—赛程 资料 违章等
     *
     * @param context
     * @param customValue
     * @param listCallBack
     */
    public static void getHometeamTab(Context context, String customValue, RequestService.ListCallBack<ChooseAttentionTeamBean> listCallBack) {
        // Calls getHomeTeamSelectTabs, not getHomeTeamTabs; the reply is a list of
        // ChooseAttentionTeamBean, so confusing this method with getHomeTeamTabs below sends a
        // different request and expects a different shape.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getHomeTeamSelectTabs(customValue), listCallBack);
    }


    /**
     * 获取球队  足球/篮球
     *
     * @param context
     * @param objectCallBack
     */
    public static void getHomeTeamTabs(Context context, RequestService.ObjectCallBack<HomeTeamTabsBean> objectCallBack) {
        // Takes nothing besides the Context; the builder fixes the whole request and the reply is
        // one HomeTeamTabsBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getHomeTeamTabs(), objectCallBack);
    }

    /**
     * 发送用户关注/取消关注操作
     *
     * @param context
     * @param favId
     * @param favType
     * @param isCancel
     * @param publishDate
     * @param objectCallBack
     */
    public static void sendUserFavouriteActionData(Context context,
                                                   String favId,
                                                   int favType,
                                                   boolean isCancel,
                                                   String publishDate,
                                                   RequestService.ObjectCallBack<FavouriteActionBean> objectCallBack) {
        // One call covers both directions; isCancel is the only argument that differs between
        // them, passed with favId, favType and publishDate in declaration order, and the reply is
        // a FavouriteActionBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2
                .sendUserFavouriteActionData(favId, favType, isCancel, publishDate), objectCallBack);
    }

    /**
     * 球队标签赛程
     *
     * @param context
     * @param minTime
     * @param sportType
     * @param getType
     * @param orderType
     * @param objectCallBack
     */
    public static void getTeamTabList(Context context,
                                      String teamId,
                                      int sportType,
                                      String maxTime,
                                      String minTime,
                                      boolean isRefresh,
                                      int resultCount,
                                      int entityType,
                                      int getType,
                                      int orderType,
                                      int tabType,
                                      String communityId,
                                      String tabId,
                                      Callback.CacheCallback<String> objectCallBack) {
        // All twelve values reach getTeamTabList in the declared order; six of them are int, so
        // swapping two of sportType, resultCount, entityType, getType, orderType or tabType still
        // compiles but sends different values. The reply comes back as a raw String through
        // CacheCallback.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getTeamTabList(teamId,
                sportType,
                maxTime,
                minTime,
                isRefresh,
                resultCount,
                entityType,
                getType,
                orderType,
                tabType,
                communityId,
                tabId
        ), objectCallBack);
    }


    /**
     * 获取球圈中间title部分内容
     *
     * @param context
     * @param customValue
     * @param objectCallBack
     */
    public static void getAllCircleTab(Context context, String customValue, RequestService.ListCallBack<AllCircleDetailListBean> objectCallBack) {
        // Reads a list of AllCircleDetailListBean, the same element type getAllcircleList,
        // getSearchCircle, getTopicData, getTopicHot and getHotCircleTopic use.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getAllCircleTab(customValue), objectCallBack);
    }

    /**
     * 获取球圈中间所有场次的热度从高到低
     *
     * @param context
     * @param typeKey
     * @param tabId
     * @param page
     * @param objectCallBack
     */
    public static void getAllcircleList(Context context, String typeKey, String tabId, int page, RequestService.ListCallBack<AllCircleDetailListBean> objectCallBack) {
        // The builder getAllCircleList receives typeKey, tabId and page in that order; page is an
        // int counter, unlike the time strings most list calls here send.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getAllCircleList(typeKey, tabId, page), objectCallBack);
    }

    /**
     * 获取首页顶部菜单
     *
     * @param context
     * @param customValue
     * @param objectCallBack
     */
    public static void getIndexTabList(Context context, String customValue, RequestService.ObjectCallBack<IndexStartUp_2.IndexTabs> objectCallBack) {
        // The builder getIndexTab takes only customValue; this method and getMatchTabList differ
        // only in the builder they call.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getIndexTab(customValue), objectCallBack);
    }

    /**
     * 获取赛事 顶部菜单
     *
     * @param context
     * @param customValue
     * @param objectCallBack
     */
    public static void getMatchTabList(Context context, String customValue, RequestService.ObjectCallBack<IndexStartUp_2.IndexTabs> objectCallBack) {
        // Uses the builder spelled getmatchTabList; same argument and result type as
        // getIndexTabList.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getmatchTabList(customValue), objectCallBack);
    }

    /**
     * 赛程预约
     *
     * @param context
     * @param matchId
     * @param sportType
     * @param isCancel
     * @param objectCallBack
     */
    public static void requestYuYue(Context context,
                                    String matchId,
                                    int sportType,
                                    boolean isCancel,
                                    RequestService.ObjectCallBack<BaseBean> objectCallBack) {
        // Calls the builder requestYSuYue with matchId, sportType and isCancel;
        // requestProgramYuYue further down has the same shape but calls a different builder.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.requestYSuYue(matchId, sportType, isCancel), objectCallBack);
    }

    /**
     * 获取文字直播数据
     *
     * @param context
     * @param matchId
     * @param sportType
     * @param objectCallBack
     */
    public static void getTextLive(Context context, String matchId, String sportType, long sort, RequestService.ListCallBack<LivePushDataBean> objectCallBack) {
        // sportType is a String here although most methods take it as int, and sort is a long;
        // both go through unchanged to getTextLive.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getTextLive(matchId, sportType, sort), objectCallBack);
    }

    /**
     * 更新用户信息
     *
     * @param context
     * @param bean
     * @param objectCallBack
     */
    public static void upSingleData(Context context, LoginUserBean bean, RequestService.ObjectCallBack<UserBean> objectCallBack) {
        // Sends the LoginUserBean through upUserData using requestDataWithCache instead of
        // requestData; the reply is typed UserBean, not LoginUserBean.
        RequestService.getInstance(context).requestDataWithCache(RequestBuilderUtil_2.upUserData(bean), objectCallBack);
    }

    /**
     * 获取底部详情数据
     *
     * @param context
     * @param matchId
     * @param objectCallBack
     */
    public static void getLiveDetailData(Context context, String matchId, int sportType, int modeType, String minTime, RequestService.ObjectCallBack<LiveDetailDataBean> objectCallBack) {
        // Goes through requestDataWithCache with getLiveDetailBottom; modeType and minTime follow
        // matchId and sportType in declaration order.
        RequestService.getInstance(context).requestDataWithCache(RequestBuilderUtil_2.getLiveDetailBottom(matchId, sportType, modeType, minTime), objectCallBack);
    }


    /**
     * 获取webScoket登录key
     *
     * @param context
     * @param objectCallBack
     */
    public static void getWebSocketKey(Context context, Callback.CacheCallback<String> objectCallBack) {
        // Sends no request arguments; the key comes back through requestDataWithCache as a raw
        // String for the caller to read.
        RequestService.getInstance(context).requestDataWithCache(RequestBuilderUtil_2.getWebSocketKey(), objectCallBack);
    }


    /**
     * 我关注的圈子
     *
     * @param context
     * @param type
     * @param page
     * @param minTime
     * @param listCallBack
     */
    public static void getMyAttentList(Context context, int type, int page, String minTime, RequestService.ListCallBack<AllCircleDetailListBean> listCallBack) {
        // The builder getMyAttentList takes (int type, int page, String minTime).
        // getMyAttentPresonList sends the same request and reads the reply as users instead of
        // circles.
        RequestService.getInstance(context).requestDataWithCache(RequestBuilderUtil_2.getMyAttentList(type, page, minTime), listCallBack);
    }

    /**
     * 我关注的人
     *
     * @param context
     * @param type
     * @param page
     * @param minTime
     * @param listCallBack
     */
    public static void getMyAttentPresonList(Context context, int type, int page, String minTime, RequestService.ListCallBack<UserBean> listCallBack) {
        // The page goes in second and minTime third, as in getMyAttentList above; only the
        // element type the reply is read as differs.
        RequestService.getInstance(context).requestDataWithCache(RequestBuilderUtil_2.getMyAttentList(type, page, minTime), listCallBack);
    }

    /**
     * 亮了视频列表
     *
     * @param context
     * @param channelId
     * @param maxTime
     * @param objectCallBack
     */
    public static void getIndexVideoList(Context context, String channelId, String maxTime, String minTime, boolean isRefresh, int pageSize, RequestService.ObjectCallBack<IndexDataBean> objectCallBack) {
        // channelId, maxTime, minTime, isRefresh and pageSize pass in that order via
        // requestDataWithCache; pageSize is an int count, not a time string.
        RequestService.getInstance(context).requestDataWithCache(RequestBuilderUtil_2.getIndexVideoList(channelId, maxTime, minTime, isRefresh, pageSize), objectCallBack);
    }


    /**
     * 获取专题页面详细数据
     *
     * @param context
     * @param customValue
     * @param page
     * @param subjectType
     * @param objectCallBack
     */
    public static void getSpecialTopicInfo(Context context, String customValue, int page, int subjectType, RequestService.ObjectCallBack<IndexDataBean> objectCallBack) {
        // customValue, page and subjectType go to getSpecialTopicInfo through
        // requestDataWithCache; the reply is a general IndexDataBean, while
        // getSpecialTopicHomeInfo reads IndexSpecial.
        RequestService.getInstance(context).requestDataWithCache(RequestBuilderUtil_2.getSpecialTopicInfo(customValue, page, subjectType), objectCallBack);
    }

    /**
     * 获取专题页面详细数据
     *
     * @param context
     * @param customValue
     * @param subId
     * @param objectCallBack
     */
    public static void getSpecialTopicHomeInfo(Context context, String customValue, String subId, int page, RequestService.ObjectCallBack<IndexSpecial> objectCallBack) {
        // subId sits between customValue and page in the builder call, matching this method's
        // order; the request uses requestDataWithCache.
        RequestService.getInstance(context).requestDataWithCache(RequestBuilderUtil_2.getSpecialTopicHomeInfo(customValue, subId, page), objectCallBack);
    }

    /**
     * 更新用户信息
     *
     * @param context
     * @param userBean
     * @param objectCallBack
     */
    public static void upPresonInfo(BaseActivity context, UserBean userBean, RequestService.ObjectCallBack<UserBean> objectCallBack) {
        // Sends the whole UserBean to upPresonInfo and expects a UserBean back; this path takes a
        // BaseActivity, while upSingleData takes any Context.
        RequestService.getInstance(context).requestDataWithCache(RequestBuilderUtil_2.upPresonInfo(userBean), objectCallBack);
    }

    /**
     * 获取用户协议
     *
     * @param context
     * @param type           1是推广分销协议
     * @param objectCallBack
     */
    public static void getClauseUrl(Context context, int type, RequestService.ObjectCallBack<ClauseBean> objectCallBack) {
        // type is passed to getClauseUrl unchanged, with no check of its range here; the reply is
        // a ClauseBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getClauseUrl(type), objectCallBack);
    }

    /**
     * Lists experts by int page, reading each element of the reply as a UserBean, the same element
     * type used by several user lists here.
     */
    public static void getExpertAll(Context context, int page, RequestService.ListCallBack<UserBean> listCallBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getExpertAll(page), listCallBack);
    }

    /**
     * Fetches the tab set for customValue and reads it as IndexStartUp_2.DataTabsBean.
     */
    public static void getDataTabs(Context context, String customValue, RequestService.ObjectCallBack<IndexStartUp_2.DataTabsBean> objectCallBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getDataTabs(customValue), objectCallBack);
    }


    /**
     * Calls the builder getDataTypeTabs with tabId and reads the reply as DataMenuItem.DataBean.
     */
    public static void getDataScendMenu(Context context, String tabId, RequestService.ObjectCallBack<DataMenuItem.DataBean> objectCallBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getDataTypeTabs(tabId), objectCallBack);
    }

    /**
     * Builds the request with getDataShow(displayType, sportType, competitionId, seasonId);
     * getDataCompetitionTabs below issues the identical builder call, and the two differ only in
     * reading the reply as DataLeagueBean here and DataCompetitionRoundListBean there.
     */
    public static void getDataScoreRank(Context context,
                                        int displayType,
                                        int sportType,
                                        String competitionId,
                                        int seasonId,
                                        RequestService.ObjectCallBack<DataLeagueBean> objectCallBack) {
        RequestService.getInstance(context).requestData(
                RequestBuilderUtil_2.getDataShow(
                        displayType,
                        sportType,
                        competitionId,
                        seasonId),
                objectCallBack);
    }

    /**
     * Same four builder arguments as getDataScoreRank, in the same order; only the reply type
     * differs.
     */
    public static void getDataCompetitionTabs(
            Context context,
            int displayType,
            int sportType,
            String competitionId,
            int seasonId,
            RequestService.ObjectCallBack<DataCompetitionRoundListBean> objectCallBack) {
        RequestService.getInstance(context).requestData(
                RequestBuilderUtil_2.getDataShow(
                        displayType,
                        sportType,
                        competitionId,
                        seasonId),
                objectCallBack);
    }


    /**
     * Calls getDataCompetition with roundId in the first position, where getDataShow takes
     * displayType; the reply is a list of DataCompetitionRoundItemBean.
     */
    public static void getDataCompetitionList(
            Context context,
            String roundId,
            int sportType,
            String competitionId,
            int seasonId,
            RequestService.ListCallBack<DataCompetitionRoundItemBean> objectCallBack) {
        RequestService.getInstance(context).requestData(
                RequestBuilderUtil_2.getDataCompetition(
                        roundId,
                        sportType,
                        competitionId,
                        seasonId),
                objectCallBack);
    }


    /**
     * Extends the getDataShow argument list with a trailing tabId, sent via getDataRightToPlayer,
     * and reads one DataFootRightBean.
     */
    public static void getDataRightListToPlayer(
            Context context,
            int displayType,
            int sportType,
            String competitionId,
            int seasonId,
            String tabId,
            RequestService.ObjectCallBack<DataFootRightBean> objectCallBack) {
        RequestService.getInstance(context).requestData(
                RequestBuilderUtil_2.getDataRightToPlayer(
                        displayType,
                        sportType,
                        competitionId,
                        seasonId,
                        tabId),
                objectCallBack);
    }

    /**
     * 获取点赞数据
     *
     * @param context
     * @param contentId
     * @param publishDate
     * @param commentId
     * @param objectCallBack
     */
    public static void sendClickLike(Context context,
                                     String contentId,
                                     String publishDate,
                                     String commentId,
                                     RequestService.ObjectCallBack<BaseBean> objectCallBack) {
        // contentId, publishDate and commentId go to sendClickLike in that order; the reply data
        // is typed as a plain BaseBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2
                        .sendClickLike(contentId, publishDate, commentId),
                objectCallBack);
    }


    /**
     * 获取关注我的列表数据
     *
     * @param context
     * @param minTime
     * @param type
     * @param objectCallBack
     */
    public static void getToMeComment(Context context,
                                      String minTime,
                                      int type,
                                      RequestService.ObjectCallBack<CommentToMeBean> objectCallBack) {
        // The builder is getCommemtData and takes minTime before type, matching this method's
        // order.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getCommemtData(minTime, type), objectCallBack);
    }

    /**
     * 删除我发布的列表数据
     *
     * @param context
     * @param contentId
     * @param objectCallBack
     */
    public static void deletePublishItem(Context context,
                                         String contentId,
                                         String publishDate,
                                         RequestService.ObjectCallBack<BaseBean> objectCallBack) {
        // Identifies the item by both contentId and publishDate; the builder is deletePublish.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.deletePublish(contentId, publishDate), objectCallBack);
    }

    /**
     * 获取我预约的赛事
     *
     * @param context
     * @param page
     * @param objectCallBack
     */
    public static void getMeSubscribe(Context context,
                                      int page,
                                      RequestService.ListCallBack<UserBean> objectCallBack) {
        // Only the page number is sent; each element of the reply is read as a UserBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2
                        .getMySubscribe(page),
                objectCallBack);
    }

    /**
     * 获取我的收藏列表数据
     *
     * @param context
     * @param minTime
     * @param collectType
     * @param objectCallBack
     */
    public static void getMeCollectList(Context context,
                                        String minTime,
                                        int collectType,
                                        RequestService.ObjectCallBack<IndexDataBean> objectCallBack) {

        // minTime and collectType go to getCollectionData; the result comes back as one
        // IndexDataBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getCollectionData(minTime, collectType), objectCallBack);
    }


    /**
     * 获取俱乐部动态数据
     *
     * @param context
     * @param communityId
     * @param getType
     * @param objectCallBack
     */
    public static void getCircleDynamicList(Context context,
                                            String communityId,
                                            int getType,
                                            String minTime,
                                            String maxTime,
                                            int orderType,
                                            RequestService.ObjectCallBack<IndexDataBean> objectCallBack) {
        // The builder takes orderType before minTime and maxTime, while this method declares it
        // last; for minTime a, maxTime b and orderType 2 the call is
        // getYuleCircleList(communityId, getType, 2, a, b).
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getYuleCircleList(communityId, getType, orderType, minTime, maxTime), objectCallBack);
    }


    /**
     * 获取主页评论详情
     *
     * @param context
     * @param userId
     * @param maxTime
     * @param minTime
     * @param objectCallBack
     */
    public static void getPersonBottom(Context context,
                                       String userId,
                                       String maxTime,
                                       String minTime,
                                       boolean isRefresh,
                                       RequestService.ObjectCallBack<IndexDataBean> objectCallBack) {
        // userId, maxTime, minTime and isRefresh pass to getPersonMainPageCommentData in the
        // declared order; the reply is an IndexDataBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2
                        .getPersonMainPageCommentData(userId, maxTime, minTime, isRefresh),
                objectCallBack);
    }


    /**
     * 获取个人关注列表
     *
     * @param context
     * @param userId
     * @param getType
     * @param minTime
     * @param listCallBack
     */
    public static void getPersonAttent(Context context,
                                       String userId,
                                       int getType,
                                       String minTime,
                                       RequestService.ListCallBack<UserBean> listCallBack) {
        // userId, getType and minTime pass unchanged to getPersonAttent; each element of the reply
        // is read as a UserBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2
                        .getPersonAttent(userId, getType, minTime),
                listCallBack);
    }


    /**
     * Posts content against contentId and publishDate; commentId, fromSource and type are all
     * Strings passed in the declared order, so a swap compiles silently, and the reply is read as
     * one IndexDetailComent.
     */
    public static void publishComment(Context context,
                                      String contentId,
                                      String publishDate,
                                      String content,
                                      String commentId,
                                      String fromSource,
                                      String type,
                                      RequestService.ObjectCallBack<IndexDetailComent> objectCallBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.publishComment(contentId, publishDate, content, commentId, fromSource, type), objectCallBack);
    }

    /**
     * 获取发帖界面头部信息
     *
     * @param context
     * @param objectCallBack
     */
    public static void getCircleTopHeader(Context context,
                                          String communityId,
                                          RequestService.ObjectCallBack<TeamCircleBean> objectCallBack) {
        // The builder is getYuLecircleDatas with only communityId; the reply is a TeamCircleBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getYuLecircleDatas(communityId), objectCallBack);
    }

    /**
     * 获取球队头部信息
     *
     * @param context
     * @param objectCallBack
     */
    public static void getDataPageTeamMessage(BaseActivity context,
                                              int sportType,
                                              String teamId,
                                              int entityType,
                                              RequestService.ObjectCallBack<DataTeamMessageBean> objectCallBack) {
        // Takes a BaseActivity; sportType, teamId and entityType reach getDataTeamTop in the same
        // order.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getDataTeamTop(
                sportType, teamId, entityType), objectCallBack);
    }

    /**
     * 获取个人主页头部信息
     *
     * @param context
     * @param objectCallBack
     */
    public static void getCirclePersonData(BaseActivity context,
                                           String userId,
                                           String userNickName,
                                           RequestService.ObjectCallBack<CirclePersonalMainPageBean> objectCallBack) {
        // Sends both userId and userNickName to getPersonalMainPage; neither is checked here for
        // null or empty before sending.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getPersonalMainPage(userId, userNickName), objectCallBack);
    }


    /**
     * 获取消息和通知列表
     *
     * @param context
     * @param type
     * @param page
     * @param objectCallBack
     */
    public static void getMyNewList(Context context,
                                    int type,
                                    int page,
                                    RequestService.ListCallBack<MyNoticeBean> objectCallBack) {
        // type and page go to getMessageOrNoticeData; each element is a MyNoticeBean, the same
        // element type getSysMessaage reads.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getMessageOrNoticeData(type, page), objectCallBack);
    }

    /**
     * 获取系统消息
     *
     * @param context
     * @param id
     * @param minTime
     * @param listCallBack
     */
    public static void getSysMessaage(Context context,
                                      String id,
                                      String minTime,
                                      RequestService.ListCallBack<MyNoticeBean> listCallBack) {
        // id and minTime go to the builder of the same name; unlike getMyNewList this request
        // carries a time string instead of an int page.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getSysMessaage(id, minTime), listCallBack);
    }


    /**
     * 删除个人评论
     *
     * @param context
     * @param id
     * @param objectCallBack
     */
    public static void delMeCommemt(Context context,
                                    String id,
                                    Callback.CacheCallback<String> objectCallBack) {
        // Only the comment id is sent; the reply arrives as a raw String through CacheCallback.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.delMeCommemt(id), objectCallBack);
    }

    /**
     * 获取城市列表
     *
     * @param context
     * @param citycallBack
     */
    public static void getCity(Context context, RequestService.ListCallBack<CityBean.DataBean> citycallBack) {
        // No request arguments; each element of the reply is read as CityBean.DataBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getCity(), citycallBack);
    }

    /**
     * 获取交易频道数据
     *
     * @param context
     * @param minTime
     * @param maxTime
     * @param callBack
     */
    public static void getTranstList(Context context, String minTime, String maxTime, boolean isRefresh, String customValue, RequestService.ObjectCallBack<IndexDataBean> callBack) {
        // The builder getTranstList takes minTime before maxTime, the same order as here, then
        // isRefresh and customValue.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getTranstList(minTime, maxTime, isRefresh, customValue), callBack);
    }

    /**
     * 同步最新数据
     *
     * @param context
     * @param matchId
     * @param objectCallBack
     */
    public static void synchronizationMatch(Context context, String matchId, RequestService.ObjectCallBack<BaseBean> objectCallBack) {
        // Only matchId comes from the caller; the builder's remaining three arguments are fixed
        // here to two empty Strings and false.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.synchronizationMatch(matchId, "", "", false), objectCallBack);
    }

    /**
     * 获取数据中心左边tabs
     *
     * @param context
     * @param objectCallBack
     */
    public static void getDataLeftTabs(Context context,
                                       int displayType,
                                       int sportType,
                                       String competitionId,
                                       int seasonId,
                                       RequestService.ListCallBack<DataLeftTabBean> objectCallBack) {
        // Same four leading arguments as getDataShow, sent to getLeftTabs; the reply is a list of
        // DataLeftTabBean.
        RequestService.getInstance(context).requestData(
                RequestBuilderUtil_2.getLeftTabs(
                        displayType,
                        sportType,
                        competitionId,
                        seasonId), objectCallBack);
    }

    /**
     * 环信历史记录上传
     *
     * @param chatRoomId
     * @param userId
     * @param hxUserId
     * @param hxUserNickName
     * @param chatMsg
     * @param sendTime
     * @param msgId
     */
    public static void upHxHistory(Context context, String chatRoomId,
                                   String userId, String hxUserId, String hxUserNickName, String chatMsg,
                                   String sendTime, String msgId, RequestService.ObjectCallBack callBack) {
        // All seven String values pass to upHxHistory in the declared order; since they share one
        // type, swapping any two still compiles, so keep the positions aligned. The callback is a
        // raw ObjectCallBack, so its data type is not fixed here.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.upHxHistory(chatRoomId, userId, hxUserId, hxUserNickName, chatMsg, sendTime, msgId), callBack);
    }

    /**
     * 直播间房间发送弹幕
     *
     * @param context
     * @param mRoomId
     * @param msgData
     * @param callBack
     */
    public static void liveRoomSendBarrage(Context context,
                                           String mRoomId,
                                           String msgData,
                                           RequestService.ObjectCallBack callBack) {
        // mRoomId and msgData go to liveRoomSendBarrage; the callback is a raw ObjectCallBack with
        // no fixed data type.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.liveRoomSendBarrage(mRoomId, msgData), callBack);
    }

    /**
     * 获取环信的聊天历史记录
     *
     * @param chatRoomId
     * @param listCallBack
     */
    public static void getHxHistoryList(Context context, String chatRoomId, RequestService.ListCallBack<HxHistoryList> listCallBack) {
        // The builder is getHistoryList with chatRoomId; each element of the reply is an
        // HxHistoryList.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getHistoryList(chatRoomId), listCallBack);
    }

    /**
     * 普通帐号登录
     */
    public static void accountLogin(BaseActivity context, String mName, final String mPassWord, RequestService.ObjectCallBack<UserBean> callBack) {
        // Name and password reach accountLogin in that order; the reply is a UserBean, and this
        // method does not store it, so saving the user is left to the callback.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.accountLogin(mName, mPassWord), callBack);
    }

    /**
     * 获取搜索结果
     */
    public static void getSearchResult(Context context, String keyword, String lastId, String pageSize, boolean isRefresh, int resultCount, RequestService.ObjectCallBack<SearchResultBean> objectCallBack) {
        // pageSize is a String while resultCount is an int; lastId, pageSize, isRefresh and
        // resultCount follow keyword in the declared order.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getSearchResult(keyword, lastId, pageSize, isRefresh, resultCount), objectCallBack);
    }

    /**
     * 圈子搜索结果
     */
    public static void getSearchBbs(BaseActivity context, String keyword, String maxTime, String minTime, boolean isRefresh, RequestService.ObjectCallBack<IndexDataBean> objectCallBack) {
        // keyword, maxTime, minTime and isRefresh go to getSearchBbs; getSearchNews below has the
        // same signature and differs only in the builder it calls.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getSearchBbs(keyword, maxTime, minTime, isRefresh), objectCallBack);
    }


    /**
     * Same arguments and IndexDataBean result as getSearchBbs, but built by getSearchNews.
     */
    public static void getSearchNews(BaseActivity context,
                                               String keyword,
                                               String maxTime,
                                               String minTime,
                                               boolean isRefresh,
                                               RequestService.ObjectCallBack<IndexDataBean> objectCallBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getSearchNews(keyword, maxTime, minTime, isRefresh), objectCallBack);
    }

    /**
     * 圈子列表搜索结果
     */
    public static void getSearchCircle(BaseActivity context, String keyword, int page, RequestService.ListCallBack<AllCircleDetailListBean> listCallBack) {
        // Sends keyword with an int page; each result element is an AllCircleDetailListBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getSearchCircle(keyword, page), listCallBack);
    }

    /**
     * 用户搜索结果
     */
    public static void getSearchUsers(BaseActivity context, String keyword, int page, RequestService.ListCallBack<UserBean> listCallBack) {
        // keyword and page go to getSearchUsers; elements are read as UserBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getSearchUsers(keyword, page), listCallBack);
    }


    /**
     * 球队/球员搜索结果
     */
    public static void getSearchTeamOrPlayer(BaseActivity context, String keyword, int page, RequestService.ListCallBack<TeamBean> listCallBack) {
        // keyword and page go to getSearchTeamOrPlayer; elements are read as TeamBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getSearchTeamOrPlayer(keyword, page), listCallBack);
    }

    /**
     * 获取直播间指数数据
     */
    public static void getLiveDetailExponent(Context context,
                                             String matchId,
                                             int sport_type,
                                             int sectionType,
                                             RequestService.ObjectCallBack<LiveDetailDataBean> objectCallBack) {

        // sport_type and sectionType follow matchId; the reply uses the same LiveDetailDataBean
        // type as getLiveDetailData but goes through requestData, not requestDataWithCache.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getLiveDetailExponent(matchId, sport_type, sectionType), objectCallBack);
    }


    /**
     * 获取右侧列表数据
     */
    public static void getExponentRightData(Context context,
                                            String matchId,
                                            int sport_type,
                                            int companyId,
                                            int sectionType,
                                            String minTime,
                                            RequestService.ListCallBack<LiveExponentRightBean> listCallBack) {

        // sport_type, companyId and sectionType are adjacent ints, so swapping any of them
        // compiles but sends different values; minTime comes last and each element is a
        // LiveExponentRightBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getExponentRightData(matchId, sport_type, companyId, sectionType, minTime), listCallBack);
    }


    /**
     * 验证码验证
     *
     * @param context
     * @param code
     * @param phone
     * @param callBack
     */
    public static void codeValid(BaseActivity context, int codeType, String code, String phone, RequestService.ObjectCallBack<BaseBean> callBack) {
        // codeType comes first, then code, then phone, the same order as this method's parameters;
        // compare unBindPhone, where the builder takes code before phone.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.codeValid(codeType, code, phone), callBack);
    }


    /**
     * 获取版本号
     *
     * @param context
     * @param callBack
     */
    public static void getVersionCode(BaseActivity context, Callback.CacheCallback<String> callBack) {
        // No request arguments; the reply arrives as a raw String through CacheCallback, while
        // getOtherVersion below parses an OtherVersion bean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getVersionCode(), callBack);
    }

    /**
     * 获取非强制更新版本号
     *
     * @param context
     * @param callBack
     */
    public static void getOtherVersion(BaseActivity context, RequestService.ObjectCallBack<OtherVersion> callBack) {
        // Parses the reply into OtherVersion, unlike getVersionCode which leaves a raw String.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getOtherVersion(), callBack);
    }


    /**
     * 绑定手机号
     *
     * @param context
     * @param callBack
     */
    public static void bindPhone(BaseActivity context, String phone, String code, Callback.CacheCallback<String> callBack) {
        // phone then code, the same order as the parameters; unBindPhone passes the same pair in
        // the opposite order.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.bindPhone(phone, code), callBack);
    }

    /**
     * 获取会话列表
     *
     * @param context
     * @param page
     * @param callBack
     */
    public static void getConversionList(BaseActivity context, int page, RequestService.ListCallBack<ConversionListBean> callBack) {
        // Only page is sent; each element is a ConversionListBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getConversionList(page), callBack);
    }


    /**
     * 闪聊发送信息
     *
     * @param context
     * @param keywords
     * @param callBack
     */
    public static void sendChatMsg(BaseActivity context, String userId, String keywords, RequestService.ObjectCallBack<ChatBean> callBack) {
        // userId and keywords go to sendChatMsg; the reply is one ChatBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.sendChatMsg(userId, keywords), callBack);
    }

    /**
     * 获取话题列表
     *
     * @param context
     * @param keyword
     * @param page
     * @param customValue
     * @param listCallBack
     */
    public static void getTopicData(Context context, String keyword, int page, String customValue, RequestService.ListCallBack<AllCircleDetailListBean> listCallBack) {
        // keyword, page and customValue go to getTopicData; elements are AllCircleDetailListBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getTopicData(keyword, page, customValue), listCallBack);
    }


    /**
     * 获取话题头部数据
     *
     * @param context
     * @param topicName
     * @param objectCallBack
     */
    public static void getPostHeaderData(BaseActivity context, String topicName, RequestService.ObjectCallBack<AllCircleDetailListBean> objectCallBack) {
        // Reads a single AllCircleDetailListBean through ObjectCallBack, while the topic list
        // calls use the same type as list elements.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getPostHeaderData(topicName), objectCallBack);
    }

    /**
     * 获取话题主页数据
     *
     * @param context
     * @param topicName
     * @param getType
     * @param minTime
     * @param maxTime
     * @param objectCallBack
     */
    public static void getTopicHome(BaseActivity context,
                                    String topicName,
                                    int getType,
                                    int orderType,
                                    String minTime,
                                    String maxTime,
                                    RequestService.ObjectCallBack<IndexDataBean> objectCallBack) {
        // getType and orderType come before minTime and maxTime, the same order as these
        // parameters; getCircleDynamicList differs, since its parameters list orderType last.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getTopicHome(topicName, getType, orderType, minTime, maxTime), objectCallBack);
    }

    /**
     * 获取@用户
     *
     * @param context
     * @param name
     * @param listCallBack
     */
    public static void getAiteList(BaseActivity context, String name, RequestService.ListCallBack<AiteListBean> listCallBack) {
        // name is sent unchanged; each element is an AiteListBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getAiteList(name), listCallBack);
    }

    /**
     * 话题热门
     *
     * @param context
     * @param page
     * @param customValue
     * @param callBack
     */
    public static void getTopicHot(BaseActivity context, int page, String customValue, RequestService.ListCallBack<AllCircleDetailListBean> callBack) {
        // page and customValue go to getTopicHot in that order; elements are
        // AllCircleDetailListBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getTopicHot(page, customValue), callBack);
    }

    /***
     *直播比分好频道
     * @param context
     * @param sportType
     * @param callBack
     */
    public static void getLiveScore(Activity context, int sportType, RequestService.ListCallBack<MatchBean> callBack) {
        // Takes an Activity rather than a Context; sportType alone shapes the request, and each
        // element is a MatchBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getLiveScore(sportType), callBack);
    }


    /**
     * 直播比分赛事数据获取
     *
     * @param context
     * @param sportType
     * @param minTime
     * @param callBack
     */
    public static void LiveScoreMatches(Activity context, int sportType, String time, int liveScoreType, String minTime, RequestService.ObjectCallBack<ScoreComAndResBean> callBack) {
        // time and liveScoreType sit between sportType and minTime; time and minTime are both
        // Strings, so keep them apart when editing. The reply is one ScoreComAndResBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.LiveScoreMatches(sportType, time, liveScoreType, minTime), callBack);
    }

    /**
     * 举报或投诉
     *
     * @param context
     * @param type
     * @param reason
     * @param content
     * @param commentId
     * @param contentId
     * @param publishDate
     * @param userId
     * @param objectCallBack
     */
    public static void AddReport(Context context,
                                 int type,
                                 int reason,
                                 String content,
                                 String commentId,
                                 String contentId,
                                 String publishDate,
                                 String userId,
                                 RequestService.ObjectCallBack<BaseBean> objectCallBack) {
        // type and reason are ints and the next five are Strings; all seven pass to AddReport in
        // declared order, so two adjacent Strings swapped would still compile.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.AddReport(type, reason, content, commentId, contentId, publishDate, userId), objectCallBack);
    }

    /**
     * Sends the whole List<String> of match ids in one request and reads each element of the reply
     * as a String; the list is handed to the builder as is.
     */
    public static void getMatchNewSource(Context context,
                                         List<String> matchIds,
                                         RequestService.ListCallBack<String> listCallBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getMatchNewSource(matchIds), listCallBack);
    }


    /**
     * Takes a BaseActivity; matchId goes to getReliData and the reply is a ReliBean.
     */
    public static void getReliData(BaseActivity context, String matchId, RequestService.ObjectCallBack<ReliBean> objectCallBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getReliData(matchId), objectCallBack);
    }

    /**
     * 解绑手机号
     *
     * @param context
     * @param callBack
     */
    public static void unBindPhone(BaseActivity context, String phone, String code, Callback.CacheCallback<String> callBack) {
        // The builder takes code before phone, the reverse of this method's parameters: for phone
        // p and code c the call is unBindPhone(c, p). bindPhone above passes phone first.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.unBindPhone(code, phone), callBack);
    }


    /**
     * 赛程左序列比赛状态
     */
    public static void getCalendarMonthNumber(Context context, String tabId, String month, RequestService.ListCallBack<MatchCalendarBean> listCallBack) {
        // tabId and month go through requestDataWithCache; each element of the reply is a
        // MatchCalendarBean.
        RequestService.getInstance(context).requestDataWithCache(RequestBuilderUtil_2.getCalendarMonthNumber(tabId, month), listCallBack);
    }


    /**
     * 获取喜爱球队或球员
     */
    public static void getFavTeamOrPlayers(Context context, RequestService.ObjectCallBack<IndexDataBean.DisplaytypeBean> listCallBack) {
        // No request arguments; although the parameter is named listCallBack, it is an
        // ObjectCallBack reading one IndexDataBean.DisplaytypeBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getFavTeamOrPlayers(), listCallBack);
    }


    /**
     * 获取热门圈子话题数据
     */
    public static void getHotCircleTopic(Context context, RequestService.ListCallBack<AllCircleDetailListBean> listCallBack) {
        // No request arguments; the list elements are AllCircleDetailListBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getHotCircleTopic(), listCallBack);
    }

    /**
     * 收藏更多球员或球队
     *
     * @param context
     * @param favIds
     * @param favType
     * @param isCancel
     * @param objectCallBack
     */
    public static void userFavMore(Context context,
                                   ArrayList<String> favIds,
                                   int favType,
                                   boolean isCancel,
                                   RequestService.ObjectCallBack<String> objectCallBack) {
        // The whole id list goes in one request, with a single isCancel flag applied to every id.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.userFavMore(favIds, favType, isCancel), objectCallBack);
    }

    /**
     * No arguments besides the Context; the reply is an IndexDataBean.
     */
    public static void tipsPond(Context context, RequestService.ObjectCallBack<IndexDataBean> objectCallBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.tipsPond(), objectCallBack);
    }

    /**
     * rankType alone goes to tipsExpertList; each element is a YuliaoExpertBean.
     */
    public static void tipsExpertList(Context context, int rankType, RequestService.ListCallBack<YuliaoExpertBean> listCallBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.tipsExpertList(rankType), listCallBack);
    }

    /**
     * The builder takes type, saixuan, page, the reverse of this method's page, saixuan, type:
     * tipsPondCont(ctx, 3, s, 1, cb) calls the builder as tipsPondCont(1, s, 3). Both are ints, so
     * a swap still compiles.
     */
    public static void tipsPondCont(Context context, int page, YuliaoSaixuan saixuan, int type, RequestService.ObjectCallBack<IndexDataBean> objectCallBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.tipsPondCont(type, saixuan, page), objectCallBack);
    }

    /**
     * Forwards an LyH5Data to h5Request and types the reply as a Gson JsonElement, leaving its
     * structure for the callback to read.
     */
    public static void sendH5Request(Context context, LyH5Data h5Data, RequestService.ObjectCallBack<JsonElement> objectCallBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.h5Request(h5Data), objectCallBack);
    }


    /**
     * Requests fresh user data with a callback of its own, so the caller gets nothing back; a good
     * result only reaches UserDataManager and a header broadcast.
     */
    public static void upUserDatas(final BaseActivity baseActivity) {

        // baseActivity serves both as the Context for getInstance and, later inside onWin, as the
        // target of the broadcast; an inner class can only read final or effectively final locals,
        // hence the final parameter.
        RequestService.getInstance(baseActivity).requestData(RequestBuilderUtil_2.upUserDatas(), new RequestService.ObjectCallBack<UserBean>() {
            // Returns false for any cached bean without reading it.
            @Override
            public boolean onObjectCache(BaseBean<UserBean> baseBean) {
                return false;
            }

            @Override
            public void onWin(BaseBean<UserBean> baseBean) {
                // All three checks must pass: a null bean, a code other than 200 or null data
                // leaves the stored user untouched, so no empty UserBean is saved and no broadcast
                // is sent.
                if (baseBean != null && baseBean.getCode() == 200 && baseBean.getData() != null) {
                    // Saving comes first so that the new data is already in UserDataManager by the
                    // time the broadcast is sent.
                    UserDataManager.getInstance().saveUserData(baseBean.getData());
                    BroadCastUtils.sendUpdateHeaderAction(baseActivity);
                }


            }

            // Failure and cancellation are ignored; the stored user data stays as it was.
            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {


            }

            @Override
            public void onDone() {

            }
        });
    }

    /**
     * 获取彩圈列表
     *
     * @param context
     * @param minTime
     * @param maxTime
     * @param objectCallBack
     */
    public static void getCircleLottery(Activity context,
                                        String minTime,
                                        String maxTime,
                                        RequestService.ObjectCallBack<CaiquanBean> objectCallBack) {
        // minTime then maxTime go to getCircleLottery; the reply is a CaiquanBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getCircleLottery(minTime, maxTime), objectCallBack);
    }

    /**
     * 充值
     *
     * @param context
     * @param payType
     * @param productId
     * @param price
     * @param objectCallBack
     */
    public static void requestCoinRechargePay(Context context, int payType, String productId, String price, RequestService.ObjectCallBack<CoinRechargeBean> objectCallBack) {
        // payType, productId and price go to requestCoinRechargePay; price is a String here but an
        // int in the custom-amount variant below.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.requestCoinRechargePay(payType, productId, price), objectCallBack);
    }

    /**
     * 自定义金额充值
     *
     * @param context
     * @param payType
     * @param price
     * @param objectCallBack
     */
    public static void requestCoinRechargePayCustom(Context context, int payType, int price, RequestService.ObjectCallBack<CoinRechargeBean> objectCallBack) {
        // The builder is requestCoinRechargeCustom; price is an int and no productId is sent.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.requestCoinRechargeCustom(payType, price), objectCallBack);
    }

    /**
     * 获取直播间推荐数据
     *
     * @param context
     * @param matchId
     * @param sportType
     * @param tipsType
     * @param minTime
     * @param objectCallBack
     */
    public static void liveMatchTips(Context context, String matchId, int sportType, int tipsType, String minTime, int chargeParamType, RequestService.ObjectCallBack<IndexDataBean> objectCallBack) {
        // chargeParamType comes after minTime; all five values pass to requestLiveMatchTips in
        // declared order.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.requestLiveMatchTips(matchId, sportType, tipsType, minTime, chargeParamType), objectCallBack);
    }

    /**
     * 获取娱乐频道推荐页面数据 objectCallBack
     *
     * @param context
     * @param tabId
     * @param isFirst
     * @param isRefresh
     */
    public static void getYuliaoRecommendData(Context context,
                                              String tabId,
                                              boolean isFirst,
                                              boolean isRefresh,
                                              String maxTime,
                                              String minTime,
                                              String customValue,
                                              RequestService.ObjectCallBack<IndexDataBean> objectCallBack) {
        // isFirst and isRefresh are adjacent booleans, and maxTime and minTime adjacent Strings;
        // swapping either pair compiles silently, so keep the order tabId, isFirst, isRefresh,
        // maxTime, minTime, customValue.
        RequestService.getInstance(context).requestData(
                RequestBuilderUtil_2.getYuliaoRecommendData(
                        tabId,
                        isFirst,
                        isRefresh,
                        maxTime,
                        minTime,
                        customValue), objectCallBack
        );
    }


    /**
     * 获取直播间数据 战报关键
     *
     * @param context
     * @param matchId
     * @param sportType
     * @param modeType
     * @param objectCallBack
     */
    public static void getLiveDetailDataForWarReport(
            Activity context,
            String matchId,
            int sportType,
            int modeType,
            RequestService.ObjectCallBack<LiveDetailWarReportDataBean> objectCallBack) {
        // Same matchId, sportType and modeType as getLiveDetailData but without minTime and
        // through requestData rather than requestDataWithCache; the reply is a
        // LiveDetailWarReportDataBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getLiveDetailDataForWarReport(matchId, sportType, modeType), objectCallBack);
    }

    /**
     * 更新竞猜数据状态
     *
     * @param context
     * @param sportType
     * @param guessType
     * @param matchId
     * @param objectCallBack
     */
    public static void setMatchGuessUpdate(BaseActivity context,
                                           int sportType,
                                           int guessType,
                                           String matchId,
                                           RequestService.ObjectCallBack<GuessingBean> objectCallBack) {
        // sportType, guessType and matchId go to setMatchGuessUpdate in that order; the reply is a
        // GuessingBean.
        RequestService.getInstance(context)
                .requestData(RequestBuilderUtil_2.setMatchGuessUpdate(sportType, guessType, matchId),
                        objectCallBack);
    }

    /**
     * Fetches detail data by id and publishDate only, with no type or minTime, yet reads the same
     * IndexDetailPageBean.DataBean type as getDetailData.
     */
    public static void getDetailDataInfo(Context context, String id, String publishDate, RequestService.ObjectCallBack<IndexDetailPageBean.DataBean> objectCallBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.requestDetailDataInfo(id, publishDate), objectCallBack);
    }

    /**
     * Same id and publishDate as getDetailDataInfo; each element of the reply is a DisplayDatas.
     */
    public static void getDetailDataRelatedNews(Context context, String id, String publishDate, RequestService.ListCallBack<DisplayDatas> listCallBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.requestDetailDataRelatedNews(id, publishDate), listCallBack);
    }

    /**
     * isHot and minTime follow newsId and publishDate; each element is an IndexDetailComent, as in
     * getMoreDetailData.
     */
    public static void getDetailDataComnments(Context context, String newsId, String publishDate, boolean isHot, String minTime, RequestService.ListCallBack<IndexDetailComent> listCallBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.requestDetailDataComnments(newsId, publishDate, isHot, minTime), listCallBack);
    }

    /**
     * 获取小视频列表
     *
     * @param context
     * @param maxTime
     * @param minTime
     * @param customValue
     */
    public static void getSmallVideoList(Context context, String maxTime, String minTime, String customValue, RequestService.ObjectCallBack<IndexDataBean> objectCallBack) {
        // maxTime precedes minTime here, the reverse of getAlbumListData and getCircleLottery,
        // which both take minTime first.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getSmallVideoList(maxTime, minTime, customValue), objectCallBack);
    }

    /**
     * @param context
     * @param state     2正在直播 3 即将开播
     * @param callBack
     */
    public static void getCirlcleLiveData(Context context, int state, RequestService.ListCallBack<CircleLiveBean> callBack) {
        // state is passed unchanged with no range check here; each element is a CircleLiveBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getCirlcleLiveData(state), callBack);
    }

    /**
     * 获取专辑的列表数据
     *
     * @param context
     * @param minTime
     * @param maxTime
     * @param customValue
     * @param objectCallBack
     */
    public static void getAlbumListData(Context context, String minTime, String maxTime, String customValue, RequestService.ObjectCallBack<IndexDataBean> objectCallBack)

    {
        // minTime comes first, then maxTime and customValue, matching getCirlcleData's time order.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getAlbumListData(minTime, maxTime, customValue), objectCallBack);
    }

    /**
     * liveId goes to getCirlcleLiveDetailData; the reply is a CirlcleLiveDetailBean.
     */
    public static void getCirlcleLiveDetailData(Context context, String liveId, RequestService.ObjectCallBack<CirlcleLiveDetailBean> objectCallBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getCirlcleLiveDetailData(liveId), objectCallBack);
    }

    /**
     * 直播点赞
     *
     * @param context
     * @param liveId
     * @param objectCallBack
     */
    public static void cirlcleLiveLike(BaseActivity context, String liveId, RequestService.ObjectCallBack<String> objectCallBack) {
        // liveId alone is sent; the reply data is typed String.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.cirlcleLiveLike(liveId), objectCallBack);
    }

    /**
     * 获取球圈头部数据
     *
     * @param context
     * @param customValue
     * @param objectCallBack
     */
    public static void getCirlcleTopData(BaseActivity context, String customValue, RequestService.ObjectCallBack<IndexDataBean> objectCallBack) {
        // customValue goes to getCirlcleTopData; the reply is an IndexDataBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getCirlcleTopData(customValue), objectCallBack);
    }

    /**
     * 小视频详情
     *
     * @param context
     * @param contentId
     * @param publishDate
     * @param objectCallBack
     */
    public static void visitSmallVideo(Context context, String contentId, String publishDate, RequestService.ObjectCallBack<BaseBean> objectCallBack) {
        // contentId and publishDate go to visitSmallVideo; the reply data is a plain BaseBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.visitSmallVideo(contentId, publishDate), objectCallBack);
    }

    /**
     * 直播预约
     *
     * @param context
     * @param matchId
     * @param sportType
     * @param isCancel
     * @param objectCallBack
     */
    public static void requestProgramYuYue(Context context,
                                           String matchId,
                                           int sportType,
                                           boolean isCancel,
                                           RequestService.ObjectCallBack<BaseBean> objectCallBack) {
        // Same arguments as requestYuYue but built by requestProgramYuYue.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.requestProgramYuYue(matchId, sportType, isCancel), objectCallBack);
    }

    /**
     * customValue goes to getCircleTabList; the reply is IndexStartUp_2.IndexTabs like the other
     * tab calls.
     */
    public static void getCircleTabList(Context context, String customValue, RequestService.ObjectCallBack<IndexStartUp_2.IndexTabs> objectCallBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getCircleTabList(customValue), objectCallBack);
    }

    /**
     * 获取我收藏的直播
     *
     * @param context
     * @param objectCallBack
     */
    public static void getCirlcleFavoriteData(BaseActivity context, RequestService.ListCallBack<CirlcleFavoriteDataBean> objectCallBack) {
        // No arguments beyond the BaseActivity; each element is a CirlcleFavoriteDataBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getCirlcleFavoriteData(), objectCallBack);
    }

    /**
     * 获取直播日历数据
     *
     * @param context
     * @param sportType
     * @param callBack
     */
    public static void getLiveSchedule(Activity context, int sportType, RequestService.ListCallBack<LiveDataBean> callBack) {
        // sportType alone; each element is a whole LiveDataBean, not the nested PushLiveBean that
        // getMatchNewInfo reads.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getLiveSchedule(sportType), callBack);
    }

    /**
     * 签到接口
     *
     * @param context
     * @param objectCallBack
     */
    public static void userSign(Activity context, RequestService.ObjectCallBack<SignResult> objectCallBack) {
        // No request arguments; the reply is a SignResult.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.userSign(), objectCallBack);
    }

    /**
     * 分享成功回调
     *
     * @param context
     * @param contentId
     * @param shareType
     * @param sharePlatform
     */
    public static void shareSuccess(Context context,
                                    String contentId,
                                    int shareType,
                                    int sharePlatform) {
        // Sends the share report with an inline callback whose five methods do nothing, so the
        // caller cannot learn whether the report succeeded.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.shareSuccess(contentId, shareType, sharePlatform), new RequestService.ObjectCallBack<BaseBean>() {
            // Returns false for any cached bean, as the other inline callbacks here do.
            @Override
            public boolean onObjectCache(BaseBean<BaseBean> baseBean) {
                return false;
            }

            @Override
            public void onWin(BaseBean<BaseBean> baseBean) {
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {
            }
        });
    }

    /**
     * Works like shareSuccess: matchId and type go to rewardLuckShare, and the inline callback
     * ignores every outcome, so nothing is returned or reported.
     */
    public static void rewardLuckShare(Context context,
                                       String matchId,
                                       int type) {
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.rewardLuckShare(matchId, type), new RequestService.ObjectCallBack<BaseBean>() {
            @Override
            public boolean onObjectCache(BaseBean<BaseBean> baseBean) {
                return false;
            }

            @Override
            public void onWin(BaseBean<BaseBean> baseBean) {
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
            }

            @Override
            public void onDone() {
            }
        });
    }


    /**
     * The builder is visitCont with id and publishDate; the reply data is a plain BaseBean.
     */
    public static void visitDetail(Context context, String id, String publishDate, RequestService.ObjectCallBack<BaseBean> objectCallBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2
                .visitCont(id, publishDate), objectCallBack);
    }

    /**
     * 获取有价值的赔率
     *
     * @param context
     * @param matchId
     * @param objectCallBack
     */
    public static void getLiveMatchBetfair(BaseActivity context, String matchId, RequestService.ObjectCallBack<LiveMatchBetfairBean> objectCallBack) {
        // matchId alone; the reply is a LiveMatchBetfairBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getLiveMatchBetfair(matchId), objectCallBack);
    }

    /**
     * 加入环信聊天室
     *
     * @param context
     * @param roomId
     * @param sessionId
     * @param chatRoomType
     * @param objectCallBack
     */
    public static void joinChatRoom(Context context,
                                    String roomId,
                                    String sessionId,
                                    int chatRoomType,
                                    RequestService.ObjectCallBack<Object> objectCallBack) {
        // roomId, sessionId and chatRoomType go to joinChatRoom; the callback is typed Object, so
        // the reply data is not read into a specific bean here.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.joinChatRoom(roomId, sessionId, chatRoomType), objectCallBack);
    }

    /**
     * 直播推荐
     *
     * @param context
     * @param type
     * @param objectCallBack
     */
    public static void getAlbumRecommend(BaseActivity context, String type, RequestService.ObjectCallBack<IndexDetailPageBean.DataBean> objectCallBack) {
        // type is a String here; the reply reuses IndexDetailPageBean.DataBean, the detail-page
        // type.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getAlbumRecommend(type), objectCallBack);
    }

    /**
     * 不感兴趣/感兴趣
     *
     * @param context
     * @param favId
     * @param favType
     * @param publishDate
     * @param isCancel
     * @param objectCallBack
     */
    public static void setUserNotInterest(BaseActivity context, String favId, int favType, String publishDate, boolean isCancel,
                                          RequestService.ObjectCallBack<Object> objectCallBack) {
        // isCancel true or false chooses interest or no interest for the same favId and favType.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.setUserNotInterest(favId, favType, publishDate, isCancel), objectCallBack);
    }

    /**
     * 详情页更多评论
     *
     * @param context
     * @param detailId
     * @param publishDate
     * @param objectCallBack
     */
    public static void getDetailDataCommentsAndReply(BaseActivity context, String detailId, String publishDate,
                                                     RequestService.ListCallBack<IndexDetailComent> objectCallBack) {
        // Sends detailId and publishDate only, with no paging argument; elements are
        // IndexDetailComent.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getDetailDataCommentsAndReply(detailId, publishDate), objectCallBack);
    }

    /**
     * 发表动态
     *
     * @param context
     * @param title
     * @param content
     * @param objectCallBack
     */
    public static void publishAlbumPost(BaseActivity context, String title, String content, RequestService.ObjectCallBack<BaseBean> objectCallBack) {
        // title and content go to publishAlbumPost; the reply data is a plain BaseBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.publishAlbumPost(title, content), objectCallBack);
    }


    /**
     * 是否存在体彩推荐的专家
     *
     * @param context
     */
    public static void tipsExpertExists(Context context) {
        // Uses its own callback that writes the answer into UserDataManager and then broadcasts;
        // context is read inside onWin, so it has to stay effectively final.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.tipsExpertExists(), new RequestService.ObjectCallBack<Boolean>() {
            @Override
            public boolean onObjectCache(BaseBean<Boolean> baseBean) {
                return false;
            }

            @Override
            public void onWin(BaseBean<Boolean> baseBean) {
                // Both checks guard the unboxing below: booleanValue() on a null Boolean would
                // throw, so a missing answer leaves the stored flag unchanged and sends no
                // broadcast.
                if (baseBean != null && baseBean.getData() != null) {
                    // The flag is stored before the broadcast, so it is already set when
                    // sendNotifyTipsExpert runs; the Intent passed is new and carries no extras.
                    UserDataManager.getInstance().setTipsExpert(baseBean.getData().booleanValue());
                    BroadCastUtils.sendNotifyTipsExpert(context, new Intent());
                }
            }

            // Failure and cancellation leave the stored flag as it was.
            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {
            }
        });
    }

    /**
     * 圈子热门直播
     *
     * @param context
     * @param page
     * @param objectCallBack
     */
    public static void getHotCircleLive(BaseActivity context, int page, RequestService.ObjectCallBack<HotLiveMoreBean> objectCallBack) {
        // page alone; the reply is a HotLiveMoreBean, the same type getCirlcleLiveAuthors reads.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getHotCircleLive(page), objectCallBack);
    }

    /**
     * 圈子直播主播
     *
     * @param context
     * @param page
     * @param objectCallBack
     */
    public static void getCirlcleLiveAuthors(BaseActivity context, int page, RequestService.ObjectCallBack<HotLiveMoreBean> objectCallBack) {
        // The builder is cirlcleLiveAuthors with page; the reply type matches getHotCircleLive.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.cirlcleLiveAuthors(page), objectCallBack);
    }

    /**
     * 初始价格
     *
     * @param context
     * @param callBack
     */
    public static void getTipsPrice(Context context, RequestService.ListCallBack<TipsPriceBean> callBack) {
        // The builder is tipsPrice with no arguments; each element is a TipsPriceBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.tipsPrice(), callBack);
    }

    /**
     * contentId, publishDate and the int times go to visitVideo; visitSmallVideo sends the same
     * two ids without times.
     */
    public static void visitVideo(Context context, String contentId, String publishDate, int times, RequestService.ObjectCallBack<BaseBean> objectCallBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.visitVideo(contentId, publishDate, times), objectCallBack);
    }

    /**
     * userId, contentId and tipCount pass to userReward in that order; tipCount is sent as given,
     * with no check here for zero or negative values.
     */
    public static void userReward(Context context, String userId, String contentId, int tipCount, RequestService.ObjectCallBack<BaseBean> objectCallBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.userReward(userId, contentId, tipCount), objectCallBack);
    }

    /**
     * Passes url to the builder duiBaUrl and reads the reply data as a String.
     */
    public static void getDuiBaUrl(Context context, String url, RequestService.ObjectCallBack<String> callBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.duiBaUrl(url), callBack);
    }

    /**
     * topicName, contentId, maxTime and minTime are four adjacent Strings, so a swap compiles
     * silently; the reply is an IndexDataBean.
     */
    public static void getSmallVideoListAbout(BaseActivity context, String topicName, String contentId, String maxTime, String minTime, RequestService.ObjectCallBack<IndexDataBean> objectCallBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getSmallVideoListAbout(topicName, contentId, maxTime, minTime), objectCallBack);
    }

    /**
     * 获取红包列表信息
     *
     * @param context
     * @param relatedId
     * @param relatedType
     * @param objectCallBack
     */
    public static void getRedPackList(Context context, String relatedId, int relatedType, RequestService.ObjectCallBack<RedPackListBean> objectCallBack) {
        // relatedId and relatedType go to getRedPackList; the reply is a RedPackListBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getRedPackList(relatedId, relatedType), objectCallBack);
    }

    /**
     * 获取红包详情
     *
     * @param context
     * @param stream
     * @param redId
     * @param objectCallBack
     */
    public static void getRedPackDetails(Context context, String stream, String redId, RequestService.ObjectCallBack<BaseBean> objectCallBack) {
        // stream then redId; the reply data is a plain BaseBean, whereas robRedPack parses a
        // RedPackBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getRedPackDetails(stream, redId), objectCallBack);
    }

    /**
     * Calls the builder getRedPackRob with packId; the reply is a RedPackBean.
     */
    public static void robRedPack(Context context, String packId, RequestService.ObjectCallBack<RedPackBean> objectCallBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getRedPackRob(packId), objectCallBack);
    }

    /**
     * No request arguments; each element of the reply is a plain String.
     */
    public static void getExchangeNotice(Context context, RequestService.ListCallBack<String> objectCallBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getExchangeNotice(), objectCallBack);

    }
}
