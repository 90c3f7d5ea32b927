/*
 * Turns each server call the app needs into a request built by RequestBuilderUtil_2, then hands
 * that request to the RequestService instance obtained from the caller's context. Every method is
 * static and keeps no state. It forwards its arguments to one builder method, sometimes adding
 * fixed extras or taking a value out of a bean first, and then passes the LyRequest and a callback
 * to requestData, requestDataWithCache, or, for start-up only, requestDataTimeOut. The callback's
 * type argument names the bean the reply is read into, while the xUtils CacheCallback<String>
 * variants hand back the raw string. All methods return void, so a caller gets results only
 * through the callback it passes. The two visitor calls take no callback from the caller and
 * instead write to or clear the visitor data held by UserDataManager.
 */
package valmenex.com.leray_new.net;

import android.app.Activity;
import android.content.Context;

import com.norrilin.nnleraylib.bean.user.AiteListBean;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import valmenex.com.leray.bean.AttentPerson;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.match.ChatBean;
import com.norrilin.nnleraylib.bean.mainteam.ChooseAttentionTeamBean;
import com.norrilin.nnleraylib.bean.circle.CirclePersonalMainPageBean;
import com.norrilin.nnleraylib.bean.user.CityBean;
import valmenex.com.leray.bean.CommentAtMeBean;
import com.norrilin.nnleraylib.bean.user.ConversionListBean;
import com.norrilin.nnleraylib.bean.data.DataCompetitionRoundItemBean;
import com.norrilin.nnleraylib.bean.data.DataCompetitionRoundListBean;
import com.norrilin.nnleraylib.bean.menu.DataMenuItem;
import com.norrilin.nnleraylib.bean.data.DataTabs;
import com.norrilin.nnleraylib.bean.mainteam.DataTeamMessageBean;
import com.norrilin.nnleraylib.bean.user.HxHistoryList;
import valmenex.com.leray.bean.HxVisitor;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.index.IndexDetailComent;
import com.norrilin.nnleraylib.bean.index.IndexDetailPageBean;
import com.norrilin.nnleraylib.bean.index.IndexSpecial;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.match.LiveDataBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.data.LiveExponentRightBean;
import com.norrilin.nnleraylib.bean.user.LoginUserBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import valmenex.com.leray.bean.MyCollectBean;
import com.norrilin.nnleraylib.bean.user.MyNoticeBean;
import valmenex.com.leray.bean.PersonDataBean;
import com.norrilin.nnleraylib.bean.index.SearchResultBean;
import com.norrilin.nnleraylib.bean.user.SpecialColumnListBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.circle.TeamCircleBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.bean.user.ClauseBean;
import com.norrilin.nnleraylib.bean.data.DataFootRightBean;
import com.norrilin.nnleraylib.bean.data.DataLeagueBean;
import com.norrilin.nnleraylib.bean.data.DataLeftTabBean;
import valmenex.com.leray_new.beanpack.DetailReplyBean;
import com.norrilin.nnleraylib.bean.user.FavouriteActionBean;
import com.norrilin.nnleraylib.bean.mainteam.HomeTeamTabsBean;
import valmenex.com.leray_new.beanpack.IndexStartUp_2;
import valmenex.com.leray_new.beanpack.LivePushDataBean;
import com.norrilin.nnleraylib.net.UpLoadImageBean;
import valmenex.com.leray_new.cachepack.UserDataManager;

import org.xutils.common.Callback;

/**
 * 网络 请求命令和请求的任务调度工厂
 */
public class NetWorkFactory_2 {

    //获取验证码
    public static void getCode(Context context, String phone, int type, RequestService.ObjectCallBack<BaseBean> objectCallBack) {
        // The builder is named getDode as it stands, and it receives the phone and the type in the
        // same order they arrive here. The callback is typed on BaseBean itself rather than on a
        // specific payload bean.
        RequestService.LyRequest resBuilder = RequestBuilderUtil_2.getDode(phone, type);
        // The caller's context is handed to getInstance on every call, and every method in this
        // class follows the same two-step build-then-send pattern.
        RequestService.getInstance(context).requestData(resBuilder, objectCallBack);
    }
    //重置密码
    public static void resetPwd(BaseActivity context, String phone, String pwd, Callback.CacheCallback<String> objectCallBack) {
        // The builder takes the password first and the phone second, the reverse of this method's
        // parameter order. Keep the swap if either signature changes, or the two values will be
        // sent in each other's fields.
        RequestService.LyRequest resBuilder = RequestBuilderUtil_2.resetPwd(pwd,phone);
        // Unlike getCode, the reply goes to an xUtils CacheCallback<String>, so the caller
        // receives it as a String and does its own parsing.
        RequestService.getInstance(context).requestData(resBuilder, objectCallBack);
    }
    //注册
    public static void userReg(BaseActivity context, final String userName, final String phone, final String code,final String pwd, Callback.CacheCallback<String> objectCallBack) {
        // The builder order is userName, code, phone, pwd, while this method takes userName,
        // phone, code, pwd. The phone and code trade places here on purpose to match the builder.
        RequestService.LyRequest resBuilder = RequestBuilderUtil_2.UserReg(userName,code,phone,pwd);
        // As with resetPwd, the registration reply is delivered as a String through a
        // CacheCallback rather than as a parsed bean.
        RequestService.getInstance(context).requestData(resBuilder, objectCallBack);
    }

    //获取启动数据
    public static void getStartUp(Context context, RequestService.ObjectCallBack<IndexStartUp_2> objectCallBack) {
        // No arguments are passed, so the start-up request carries only what the builder itself
        // puts in.
        RequestService.LyRequest resBuilder = RequestBuilderUtil_2.getStartUp();
        // This is the only call in the class that goes through requestDataTimeOut, with 6000 as
        // the time-out value. Every other method uses requestData or requestDataWithCache, neither
        // of which takes a time-out argument.
        RequestService.getInstance(context).requestDataTimeOut(resBuilder, objectCallBack, 6000);
    }

    /**
     * 获取首页列表
     *
     * @param tabId          tabid
     * @param maxTime        刷新时的时间上限
     * @param minTime        加载更多时的时间下限
     * @param isRefresh      刷新
     * @param resultCount    每页条数
     * @param page           页码
     * @param objectCallBack 回调
     */
    public static void getIndexData(Context context, String tabId, String maxTime, String minTime, boolean isRefresh, int resultCount, int page, RequestService.ObjectCallBack<IndexDataBean> objectCallBack) {

        // The paging values are passed straight to the builder in the same order they arrive.
        // Whether this is a refresh or a next page is decided there, not here.
        RequestService.LyRequest builder = RequestBuilderUtil_2.getIndexData(tabId, maxTime, minTime, isRefresh, resultCount, page);
        // This is a plain request with no cache-aware path.
        RequestService.getInstance(context).requestData(builder, objectCallBack);
    }

    //获取详情内容
    public static void getDetailData(Context context, int flag, String id, String publishDate, String minTime, RequestService.ObjectCallBack<IndexDetailPageBean.DataBean> objectCallBack) {
        // The arguments go to the builder in the same order as this method's signature: flag, id,
        // publishDate, minTime.
        RequestService.LyRequest resBuilder = RequestBuilderUtil_2.getIndexDetailPage(flag, id, publishDate, minTime);
        // The callback is typed on the nested IndexDetailPageBean.DataBean, so the caller receives
        // that inner data type rather than an outer page bean.
        RequestService.getInstance(context).requestData(resBuilder, objectCallBack);
    }

    //获取可信，音频 更多数据
    public static void getMoreDetailData(Context context, int flag, String id, String publishDate, String minTime, RequestService.ListCallBack<IndexDetailComent> objectCallBack) {
        // This reuses the same four-argument builder as getDetailData, with publishDate in the
        // third slot and minTime in the fourth.
        RequestService.LyRequest resBuilder = RequestBuilderUtil_2.getIndexDetailPage(flag, id, publishDate, minTime);
        // Here the same request is read through a ListCallBack of IndexDetailComent, so the caller
        // gets a list of comment entries instead of one detail object.
        RequestService.getInstance(context).requestData(resBuilder, objectCallBack);
    }

    /**
     * 获取搜索结果
     *
     * @param customValue    keyword
     * @param context        context
     * @param objectCallBack objectCallBack
     */
    public static void getFindData(Context context, String customValue, RequestService.ObjectCallBack<IndexDataBean> objectCallBack) {
        // Only the keyword is sent. Unlike the time-paged searches further down, no paging value
        // goes with it.
        RequestService.LyRequest resBuilder = RequestBuilderUtil_2.getFindData(customValue);
        // The reply is parsed into IndexDataBean, the same type used by the home list, circle,
        // expert, topic and transfer feeds.
        RequestService.getInstance(context).requestData(resBuilder, objectCallBack);
    }

    //获取 羽会的Publish 文章


    /**
     * 获取羽会文章
     *
     * @param minTime        分页 加载更多
     * @param maxTime        分页 热门刷新
     * @param context        context
     * @param objectCallBack objectCallBack
     */
    public static void getCirlcleData(Context context, int type, String minTime, String maxTime, String customValue, RequestService.ObjectCallBack<IndexDataBean> objectCallBack) {
        // type and customValue are forwarded together with the two time bounds, and the builder
        // receives minTime before maxTime, the same order as this signature.
        RequestService.LyRequest resBuilder = RequestBuilderUtil_2.getCirlcleData(type, minTime, maxTime, customValue);
        // Circle posts share the IndexDataBean reply type with the home feed.
        RequestService.getInstance(context).requestData(resBuilder, objectCallBack);
    }


    /**
     * 上传图片
     *
     * @param filePath       图片本地路劲
     * @param context        context
     * @param objectCallBack objectCallBack回调，成功的话图片的url
     */
    public static void upLoadImage(Context context, String filePath, RequestService.ObjectCallBack<UpLoadImageBean> objectCallBack) {
        // filePath is handed to the builder as it is, with no check here, so it must name a local
        // file the builder can read.
        RequestService.LyRequest res = RequestBuilderUtil_2.uploadImage(filePath);
        // The upload goes through the same requestData call as plain queries, with no separate
        // upload entry point on RequestService.
        RequestService.getInstance(context).requestData(res, objectCallBack);
    }


    /**
     * 发表文章
     *
     * @param title          标题
     * @param content        文章主体
     * @param communityId    所属圈子
     * @param imageResUrls   图片列表
     * @param context        context
     * @param objectCallBack objectCallBack
     */
    public static void publishArticle(BaseActivity context, String title, String content, String communityId, String imageResUrls, int isTopic,
                                      Callback.CacheCallback<String> objectCallBack) {
        // The five values go to the builder in signature order. title, content, communityId and
        // imageResUrls are all Strings, so a swap between any of them would still compile.
        RequestService.LyRequest res = RequestBuilderUtil_2.publishArticle(title, content, communityId, imageResUrls, isTopic);
        // imageResUrls is a single string, not a list, so several URLs must already be joined
        // before the call. isTopic is forwarded unchanged.
        RequestService.getInstance(context).requestData(res, objectCallBack);
    }


    //获取Detail 回复内容
    public static void getDetailReplyData(Context context, String commentId, String minTime, String contentId, String publishDate, RequestService.ObjectCallBack<DetailReplyBean> objectCallBack) {
        // The builder is the ask-reply builder. It takes commentId first and publishDate last.
        RequestService.LyRequest res = RequestBuilderUtil_2.getAskReplyData(commentId, minTime, contentId, publishDate);
        // All four values are Strings, so a caller that mixes up commentId, contentId or the time
        // values gets no compile error.
        RequestService.getInstance(context).requestData(res, objectCallBack);
    }

    //获取情报List
    public static void getIntelligenceData(Context context, String tabId, String minTime, RequestService.ObjectCallBack<IndexDataBean> objectCallBack) {
        // GetIntelligenceList builds the request from the tab id and the lower time bound only.
        // There is no maxTime and no refresh flag in this call.
        RequestService.LyRequest res = RequestBuilderUtil_2.GetIntelligenceList(tabId, minTime);
        // Intelligence entries come back as IndexDataBean, the same feed type as the home list.
        RequestService.getInstance(context).requestData(res, objectCallBack);
    }

    //获取情报Tab
    public static void getIntelligenceTab(Context context, RequestService.ObjectCallBack<IndexStartUp_2.IndexTabs> objectCallBack) {
        // No arguments are passed. The tabs come back as IndexStartUp_2.IndexTabs, the type also
        // used by getIndexTabList and getMatchTabList.
        RequestService.LyRequest res = RequestBuilderUtil_2.getIntelligenceTab();
        RequestService.getInstance(context).requestData(res, objectCallBack);
    }

    //比赛实时直播
    public static void getMatchLiveDataNet(Context context, String tabId, String millinsecond, boolean isFuture, String deviceId, RequestService.ListCallBack objectCallBack) {
        // millinsecond is a String and isFuture a boolean, and both go to getLiveData with tabId
        // and deviceId in signature order.
        RequestService.LyRequest res = RequestBuilderUtil_2.getLiveData(tabId, millinsecond, isFuture, deviceId);
        // The ListCallBack here has no type argument, so the element type is left for the caller
        // to handle.
        RequestService.getInstance(context).requestData(res, objectCallBack);
    }

    //公共 全部
    public static void getPubLishList(Context context, int type, String heightlightId, RequestService.ObjectCallBack<IndexDataBean> objectCallBack) {
        // type and heightlightId are handed to getPublicData unchanged, and the reply is read as
        // IndexDataBean.
        RequestService.LyRequest res = RequestBuilderUtil_2.getPublicData(type, heightlightId);
        RequestService.getInstance(context).requestData(res, objectCallBack);
    }

    //推送
    public static void getMatchNewInfo(Context context, String matchId, int type, RequestService.ObjectCallBack<LiveDataBean.PushLiveBean> objectCallBack) {
        // matchId and type go to getMatchNewInfo, and the reply is parsed as the nested
        // LiveDataBean.PushLiveBean.
        RequestService.LyRequest res = RequestBuilderUtil_2.getMatchNewInfo(matchId, type);
        RequestService.getInstance(context).requestData(res, objectCallBack);
    }

    /**
     * @param context        context
     * @param maxTime        刷新时的时间上限
     * @param objectCallBack objectCallBack
     */
    public static void getExpertList(Context context, String maxTime, String minTime, boolean isRefresh, String customValue, RequestService.ObjectCallBack<IndexDataBean> objectCallBack) {
        // The builder order is maxTime, minTime, isRefresh, customValue, the same as this
        // signature. The two bounds are both Strings, so they are easy to swap by mistake.
        RequestService.LyRequest res = RequestBuilderUtil_2.getExpertList(maxTime, minTime, isRefresh, customValue);
        RequestService.getInstance(context).requestData(res, objectCallBack);
    }

    //获取专家的信息
    public static void getExpertData(Context context, String tsId, String minTime, RequestService.ObjectCallBack<SpecialColumnListBean> objectCallBack) {
        // tsId and minTime are forwarded in order, and the reply is one SpecialColumnListBean.
        RequestService.LyRequest res = RequestBuilderUtil_2.getExpertData(tsId, minTime);
        RequestService.getInstance(context).requestData(res, objectCallBack);
    }

    //主队选择界面
    public static void getHometeamTab(Context context, RequestService.ListCallBack<ChooseAttentionTeamBean> objectCallBack) {
        // The selection tabs come back as a list of ChooseAttentionTeamBean through a
        // ListCallBack.
        RequestService.LyRequest res = RequestBuilderUtil_2.getHomeTeamSelectTabs();
        RequestService.getInstance(context).requestData(res, objectCallBack);
    }

    //主队页面的Tab
    public static void getHomeTeamTabs(Context context, RequestService.ObjectCallBack<HomeTeamTabsBean> objectCallBack) {
        // This uses the getHomeTeamTabs builder rather than the getHomeTeamSelectTabs builder of
        // getHometeamTab. Its reply is a single HomeTeamTabsBean object, not a list.
        RequestService.LyRequest res = RequestBuilderUtil_2.getHomeTeamTabs();
        RequestService.getInstance(context).requestData(res, objectCallBack);
    }

    //关注 取消关注  和收藏
    public static void sendUserFavouriteActionData(Context context, String favId, int favType, boolean isCancel, RequestService.ObjectCallBack<FavouriteActionBean> objectCallBack) {
        // isCancel is forwarded as a flag next to favType, so one endpoint covers following,
        // unfollowing and collecting.
        RequestService.LyRequest res = RequestBuilderUtil_2.sendUserFavouriteActionData(favId, favType, isCancel);
        // The same FavouriteActionBean reply type is used whether isCancel is true or false.
        RequestService.getInstance(context).requestData(res, objectCallBack);
    }


    /**
     * Takes twelve request values plus the callback. The reply is a raw String through an xUtils
     * CacheCallback, so the caller parses it.
     */
    public static void getTeamTabList(Context context, String id, int sportType, String maxTime, String minTime, boolean isRefresh, int resultCount, int entityType, int tabType, int getType, int orderType, String communityId, String tabId, Callback.CacheCallback<String> cacheCallback) {
        // The order must match the builder exactly, because several neighbouring arguments share a
        // type. For example, resultCount, entityType, tabType, getType and orderType are all ints
        // and would not be caught by the compiler if swapped.
        RequestService.LyRequest res = RequestBuilderUtil_2.getTeamTabList(id, sportType, maxTime, minTime, isRefresh, resultCount, entityType, tabType, getType, orderType, communityId, tabId);
        // This uses the requestData overload for CacheCallback<String>, the same one used by
        // resetPwd, userReg and publishArticle.
        RequestService.getInstance(context).requestData(res, cacheCallback);
    }


    //获取所有的圈子列表
    public static void getAllCircleTab(Context context, String id, RequestService.ListCallBack<AllCircleDetailListBean> objectCallBack) {
        // Only id is sent, and the reply is a list of AllCircleDetailListBean.
        RequestService.LyRequest builder = RequestBuilderUtil_2.getAllCircleTab(id);
        RequestService.getInstance(context).requestData(builder, objectCallBack);

    }

    /**
     * Circles are paged here by an int page within the typeKey and tabId selection, not by time
     * bounds.
     */
    public static void getAllcircleList(Context context, String typeKey, String tabId, int page, RequestService.ListCallBack<AllCircleDetailListBean> objectCallBack) {
        RequestService.LyRequest builder = RequestBuilderUtil_2.getAllCircleList(typeKey, tabId, page);
        RequestService.getInstance(context).requestData(builder, objectCallBack);
    }

    /**
     * page is a String here, not an int, and is passed straight to getIndexTab.
     */
    public static void getIndexTabList(Context context, String page, RequestService.ObjectCallBack<IndexStartUp_2.IndexTabs> objectCallBack) {
        RequestService.LyRequest builder = RequestBuilderUtil_2.getIndexTab(page);
        RequestService.getInstance(context).requestData(builder, objectCallBack);
    }

    //种类
    public static void getMatchTabList(Context context, String page, RequestService.ObjectCallBack<IndexStartUp_2.IndexTabs> objectCallBack) {
        // This has the same shape as getIndexTabList but is built by getmatchTabList. Both read
        // the reply as IndexStartUp_2.IndexTabs.
        RequestService.LyRequest builder = RequestBuilderUtil_2.getmatchTabList(page);
        RequestService.getInstance(context).requestData(builder, objectCallBack);
    }

    //比赛预约
    public static void requestYuYue(Context context, String matchId, int sportType, boolean isCancel, RequestService.ObjectCallBack<BaseBean> objectCallBack) {
        // isCancel is passed as a boolean: true cancels the booking, false makes it.
        RequestService.LyRequest builder = RequestBuilderUtil_2.requestYSuYue(matchId, sportType, isCancel);
        // The builder is named requestYSuYue as it stands. The reply is typed as BaseBean, as in
        // getCode and sendClickLike.
        RequestService.getInstance(context).requestData(builder, objectCallBack);
    }


    //文字直播
    public static void getTextLive(Context context, String matchId, String type, long last_event_id, RequestService.ListCallBack<LivePushDataBean> objectCallBack) {
        // last_event_id is the only long parameter in this class, and it is forwarded unchanged
        // with the String matchId and type.
        RequestService.LyRequest builder = RequestBuilderUtil_2.getTextLive(matchId, type, last_event_id);
        // Text-live events come back as a list of LivePushDataBean.
        RequestService.getInstance(context).requestData(builder, objectCallBack);
    }

    //上传密码
    public static void upSingleData(Context context, LoginUserBean editData, RequestService.ObjectCallBack<PersonDataBean> cacheCallback) {
        // The whole LoginUserBean goes to upUserData, which builds the request from it. The reply
        // is read as a PersonDataBean.
        RequestService.LyRequest builder = RequestBuilderUtil_2.upUserData(editData);
        // This uses requestDataWithCache rather than requestData. That is the same path the
        // live-detail, attention-list, video, special-topic and profile-upload calls take.
        RequestService.getInstance(context).requestDataWithCache(builder, cacheCallback);
    }

    //直播详情
    public static void getLiveDetailData(Context context, String matchId, int sportType, int modeType, String ts, RequestService.ObjectCallBack<LiveDetailDataBean> objectCallBack) {
        // sportType and modeType are ints and ts is a String. getLiveDetailBottom receives them
        // after matchId in signature order.
        RequestService.LyRequest res = RequestBuilderUtil_2.getLiveDetailBottom(matchId, sportType, modeType, ts);
        // This is a cache-aware request, while getLiveDetailExponent further down sends the same
        // LiveDetailDataBean reply type through plain requestData.
        RequestService.getInstance(context).requestDataWithCache(res, objectCallBack);
    }

    //获取WebSocket的相关key
    public static void getWebSocketKey(Context context, Callback.CacheCallback<String> objectCallBack) {
        // No arguments are needed to build the key request.
        RequestService.LyRequest builder = RequestBuilderUtil_2.getWebSocketKey();
        // This is a cache-aware request with a CacheCallback<String>, so the key data arrives as a
        // raw String.
        RequestService.getInstance(context).requestDataWithCache(builder, objectCallBack);
    }

    //获取用户关注的列表 或者 用户收藏的列表
    public static void getMyAttentList(Context context, int ts, int type, String ch,  RequestService.ListCallBack<AllCircleDetailListBean> objectCallBack) {
        // ts is an int here, while most time values in this class are Strings. ts, type and ch are
        // forwarded in this order.
        RequestService.LyRequest res = RequestBuilderUtil_2.getMyAttentList(ts, type, ch);
        // This is a cache-aware request, and entries are read as AllCircleDetailListBean.
        RequestService.getInstance(context).requestDataWithCache(res, objectCallBack);
    }
    /**
     * Builds exactly the same request as getMyAttentList from the same three values. Only the
     * list's element type differs: UserBean instead of AllCircleDetailListBean.
     */
    public static void getMyAttentPresonList(Context context, int ts, int type, String ch,  RequestService.ListCallBack<UserBean> objectCallBack) {
        RequestService.LyRequest res = RequestBuilderUtil_2.getMyAttentList(ts, type, ch);
        RequestService.getInstance(context).requestDataWithCache(res, objectCallBack);
    }

    //获取首页视频的列表
    public static void getIndexVideoList(Context context, String tab_id, String ts, String indexs, boolean isTop, int platform,  RequestService.ObjectCallBack<IndexDataBean> objectCallBack) {
        // tab_id, ts and indexs are Strings passed in that order, followed by the boolean isTop
        // and the int platform.
        RequestService.LyRequest builder = RequestBuilderUtil_2.getIndexVideoList(tab_id, ts, indexs, isTop, platform);
        // This is a cache-aware request, and the video feed is read as IndexDataBean.
        RequestService.getInstance(context).requestDataWithCache(builder,objectCallBack);
    }

    //专题详情页面
    public static void getSpecialTopicInfo(Context context, String customValue, int page, int subjectType, RequestService.ObjectCallBack<IndexDataBean> ojcb) {
        // The reply is read as IndexDataBean like the feeds, while getSpecialTopicHomeInfo below
        // reads an IndexSpecial.
        RequestService.LyRequest builder = RequestBuilderUtil_2.getSpecialTopicInfo(customValue, page, subjectType);
        // Cache-aware request. page and subjectType are forwarded as ints.
        RequestService.getInstance(context).requestDataWithCache(builder, ojcb);
    }
    //专题首页
    public static void getSpecialTopicHomeInfo(Context context, String id, String subId, int page, RequestService.ObjectCallBack<IndexSpecial> ojcb) {
        // id and subId are Strings that come before page, and the reply is read as IndexSpecial.
        RequestService.LyRequest builder = RequestBuilderUtil_2.getSpecialTopicHomeInfo(id, subId, page);
        // page is forwarded as an int, next to the cache-aware request path.
        RequestService.getInstance(context).requestDataWithCache(builder, ojcb);
    }
    //上传个人信息
    public static void upPresonInfo(BaseActivity context, PersonDataBean editData, RequestService.ObjectCallBack<PersonDataBean> ojcb) {
        // The full PersonDataBean goes to upPresonInfo to build the request, and the reply is read
        // back as a PersonDataBean as well.
        RequestService.LyRequest builder = RequestBuilderUtil_2.upPresonInfo(editData);
        // This is cache-aware, like upSingleData, which also replies with PersonDataBean.
        RequestService.getInstance(context).requestDataWithCache(builder, ojcb);
    }
//获取条约
    public static void getClauseUrl(Context context, int tab_id, RequestService.ObjectCallBack<ClauseBean> ojcb) {
        // tab_id is an int here, unlike the String tab ids elsewhere in this class. The reply is a
        // ClauseBean.
        RequestService.LyRequest builder = RequestBuilderUtil_2.getClauseUrl(tab_id);
        RequestService.getInstance(context).requestData(builder, ojcb);
    }
    //获取所有的专家列表
    public static void getExpertAll(Context context, int page, RequestService.ListCallBack<AttentPerson> ojcb) {
        // page is an int. Experts come back as AttentPerson entries, the same element type as
        // getMeSubscribe and getPersonAttent.
        RequestService.LyRequest builder = RequestBuilderUtil_2.getExpertAll(page);
        RequestService.getInstance(context).requestData(builder, ojcb);
    }
    //数据中心Tab
    public static void getDataTabs(Context context, String customValue, RequestService.ObjectCallBack<DataTabs> ojcb) {
        // customValue is the only input, and the tabs are read as one DataTabs object.
        RequestService.LyRequest builder = RequestBuilderUtil_2.getDataTabs(customValue);
        RequestService.getInstance(context).requestData(builder, ojcb);
    }
    //二级菜单
    public static void getDataScendMenu(Context context, String id, RequestService.ObjectCallBack<DataMenuItem.DataBean> ojcb) {
        // getDataTypeTabs further down sends this same builder call after taking the id out of a
        // tab bean.
        RequestService.LyRequest builder = RequestBuilderUtil_2.getDataTypeTabs(id);
        RequestService.getInstance(context).requestData(builder, ojcb);
    }
    //获取比分等数据
    public static void getDataScoreRank(Context context, int displayType, int sportType, String competitionId, int seasonId, RequestService.ObjectCallBack<DataLeagueBean> ojcb) {
        // This uses the same builder as getDataCompetitionTabs. The two calls differ only in the
        // bean the response is parsed into, so the displayType argument has to match the screen
        // that reads it.
        RequestService.LyRequest builder = RequestBuilderUtil_2.getDataShow(displayType, sportType, competitionId, seasonId);
        // The reply here is parsed as DataLeagueBean.
        RequestService.getInstance(context).requestData(builder, ojcb);
    }
    //获取赛程赛果排名
    public static void getDataCompetitionTabs(Context context, int displayType, int sportType, String competitionId, int seasonId, RequestService.ObjectCallBack<DataCompetitionRoundListBean> ojcb) {
        // Here the getDataShow reply is parsed as DataCompetitionRoundListBean instead.
        RequestService.LyRequest builder = RequestBuilderUtil_2.getDataShow(displayType, sportType, competitionId, seasonId);
        RequestService.getInstance(context).requestData(builder, ojcb);
    }
    //获取赛程赛果右边的数据
    public static void getDataCompetitionList(Context context, String roundId, int sportType, String competitionId, int seasonId, RequestService.ListCallBack<DataCompetitionRoundItemBean> ojcb) {
        // roundId takes the first slot that displayType has in getDataShow. sportType,
        // competitionId and seasonId follow in the same order.
        RequestService.LyRequest builder = RequestBuilderUtil_2.getDataCompetition(roundId, sportType, competitionId, seasonId);
        // Round entries come back as a list of DataCompetitionRoundItemBean.
        RequestService.getInstance(context).requestData(builder, ojcb);
    }
    //获取排名的所有右边的信息
    public static void getDataRightListToPlayer(Context context, int displayType, int sportType, String competitionId, int seasonId, String tabId, RequestService.ObjectCallBack<DataFootRightBean> ojcb) {
        // The builder takes the same four leading values as getDataShow, with tabId added at the
        // end.
        RequestService.LyRequest builder = RequestBuilderUtil_2.getDataRightToPlayer(displayType, sportType, competitionId, seasonId, tabId);
        // The reply is a single DataFootRightBean.
        RequestService.getInstance(context).requestData(builder, ojcb);
    }

    //点赞
    public static void sendClickLike(Context context, String contentId, String publishDate, String commentId, RequestService.ObjectCallBack<BaseBean> objectCallBack) {
        // contentId, publishDate and commentId are all Strings, forwarded in this order. The reply
        // is typed as BaseBean.
        RequestService.LyRequest res = RequestBuilderUtil_2.sendClickLike(contentId, publishDate, commentId);
        RequestService.getInstance(context).requestData(res, objectCallBack);
    }

    //@我的评论
    public static void getMeComment(Context context, String minTime, int type, RequestService.ObjectCallBack<CommentAtMeBean> objectCallBack) {
        // The builder is named getCommemtData. minTime and type are forwarded unchanged, and the
        // reply is a CommentAtMeBean.
        RequestService.LyRequest res = RequestBuilderUtil_2.getCommemtData(minTime, type);
        RequestService.getInstance(context).requestData(res, objectCallBack);
    }

    //删除我的发表
    public static void deletePublishItem(Context context, String contentId, String publishDate, RequestService.ObjectCallBack<BaseBean> objectCallBack) {
        // The item is identified by contentId and publishDate together, the same pair
        // sendClickLike and publishComment pass first.
        RequestService.LyRequest res = RequestBuilderUtil_2.deletePublish(contentId, publishDate);
        RequestService.getInstance(context).requestData(res, objectCallBack);
    }

    //订阅我的
    public static void getMeSubscribe(Context context, int page, RequestService.ListCallBack<AttentPerson> listCallBack) {
        // Pages by an int page, and the list is read as AttentPerson entries.
        RequestService.LyRequest res = RequestBuilderUtil_2.getMySubscribe(page);
        RequestService.getInstance(context).requestData(res, listCallBack);
    }

    //获取我的收藏
    public static void getMeCollectList(Context context, String platform, int type, RequestService.ObjectCallBack<MyCollectBean> objectCallBack) {
        // platform is a String here, but an int in getCircleDynamicList and getIndexVideoList.
        RequestService.LyRequest res = RequestBuilderUtil_2.getCollectionData(platform, type);
        RequestService.getInstance(context).requestData(res, objectCallBack);
    }

    //圈子动态 列表
    public static void getCircleDynamicList(Context context, String communityId, int getType, String minTime, String maxTime, int platform, RequestService.ObjectCallBack<IndexDataBean> objectCallBack) {
        // The builder's argument order is communityId, getType, platform, minTime, maxTime. That
        // differs from this method's order, which puts platform after maxTime.
        RequestService.LyRequest res = RequestBuilderUtil_2.getYuleCircleList(communityId, getType, platform, minTime, maxTime);
        // The circle feed is read as IndexDataBean.
        RequestService.getInstance(context).requestData(res, objectCallBack);
    }

    //圈子评论 ，图文（最新和热门）    个人主页的 文章 评论部分
    public static void getPersonBottom(Context context, String userId, String maxTime, String minTime, boolean isRefresh, RequestService.ObjectCallBack<IndexDataBean> ojcb) {
        // userId is followed by maxTime, then minTime, then isRefresh, the same time order as
        // getExpertList.
        RequestService.LyRequest res = RequestBuilderUtil_2.getPersonMainPageCommentData(userId, maxTime, minTime, isRefresh);
        RequestService.getInstance(context).requestData(res, ojcb);
    }

    //个人主页的底部 关注
    public static void getPersonAttent(Context context, String userId, int getType, String minTime, RequestService.ListCallBack<AttentPerson> ojcb) {
        // getType is an int placed between userId and minTime. Entries are read as AttentPerson.
        RequestService.LyRequest res = RequestBuilderUtil_2.getPersonAttent(userId, getType, minTime);
        RequestService.getInstance(context).requestData(res, ojcb);
    }

    //点评的OK
    public static void publishComment(Context context, String contentId, String publishDate, String commentText, String commentId, String fromSource, RequestService.ObjectCallBack<IndexDetailComent> ojcb) {
        // All five values are Strings, so a swapped pair would compile without error. The reply is
        // read as IndexDetailComent.
        RequestService.LyRequest res = RequestBuilderUtil_2.publishComment(contentId, publishDate, commentText, commentId, fromSource);
        RequestService.getInstance(context).requestData(res, ojcb);
    }

    //获取圈子头部的信息
    public static void getCircleTopHeader(Context context, String communityId, RequestService.ObjectCallBack<TeamCircleBean> ojcb) {
        // The builder is named getYuLecircleDatas. Only communityId is sent, and the reply is a
        // TeamCircleBean.
        RequestService.LyRequest res = RequestBuilderUtil_2.getYuLecircleDatas(communityId);
        RequestService.getInstance(context).requestData(res, ojcb);
    }

    //获取球队页面的头部
    public static void getDataPageTeamMessage(BaseActivity context, int sportType, String id, int entityType, RequestService.ObjectCallBack<DataTeamMessageBean> ojcb) {
        // The two ints, sportType and entityType, sit on either side of the String id, and the
        // order must be kept.
        RequestService.LyRequest res = RequestBuilderUtil_2.getDataTeamTop(sportType, id, entityType);
        RequestService.getInstance(context).requestData(res, ojcb);
    }

    //圈子用户的主页面的
    public static void getCirclePersonData(BaseActivity context, String personId, RequestService.ObjectCallBack<CirclePersonalMainPageBean> ojcb) {
        // personId is the only value sent, and the reply is a CirclePersonalMainPageBean.
        RequestService.LyRequest res = RequestBuilderUtil_2.getPersonalMainPage(personId);
        RequestService.getInstance(context).requestData(res, ojcb);
    }

    //消息：我的订阅
    public static void getMyNewList(Context context, int type, int ts, RequestService.ListCallBack<MyNoticeBean> ojcb) {
        // type comes before ts here, and both are ints. Entries are read as MyNoticeBean.
        RequestService.LyRequest res = RequestBuilderUtil_2.getMessageOrNoticeData(type, ts);
        RequestService.getInstance(context).requestData(res, ojcb);
    }
    //消息界面的请求
    public static void getSysMessaage(Context context, String ts,RequestService.ListCallBack<MyNoticeBean> ojcb){
        // ts is a String here, unlike the int ts of getMyNewList, although both return
        // MyNoticeBean lists.
        RequestService.LyRequest res = RequestBuilderUtil_2.getSysMessaage(ts);
        RequestService.getInstance(context).requestData(res,ojcb);
    }
    //清除访客历史
    public static void clearHxVisitor(Context context, String visitor) {
        // visitor is passed to the builder unchanged, and the caller supplies no callback.
        RequestService.LyRequest res = RequestBuilderUtil_2.clearHxVisitor(visitor);
        // The reply is handled here, not by the caller, so the caller is never told whether the
        // clear succeeded.
        RequestService.getInstance(context).requestData(res, new RequestService.ObjectCallBack<HxVisitor>() {
            @Override
            public void onWin(BaseBean<HxVisitor> result) {
                // Local visitor data is cleared only when the reply and its data are both
                // non-null. A null reply or null data leaves the stored visitor in place.
                if (result != null && result.getData() != null) {
                    UserDataManager.getInstance().clearHxVisitor();
                }
            }

            // A cached result is answered with false and is not used, so the stored visitor data
            // changes only from onWin.
            @Override
            public boolean onObjectCache(BaseBean<HxVisitor> result) {
                return false;
            }

            // Cancellation is ignored, and the local visitor data stays as it was.
            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            // A failed request also leaves the local visitor data untouched and does not report
            // the failure anywhere.
            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            // Nothing runs on completion.
            @Override
            public void onDone() {

            }
        });
    }

    //访客
    public static void getHxVisitor(Context context) {
        // No callback is taken from the caller. The result is only stored, so a screen has to read
        // it back from UserDataManager.
        RequestService.LyRequest res = RequestBuilderUtil_2.hxVisitor();
        RequestService.getInstance(context).requestData(res, new RequestService.ObjectCallBack<HxVisitor>() {

            // As in clearHxVisitor, a cached result is answered with false and is not stored.
            @Override
            public boolean onObjectCache(BaseBean<HxVisitor> result) {
                return false;
            }

            // Storing happens only on this success path.
            @Override
            public void onWin(BaseBean<HxVisitor> result) {
                // The visitor is saved only when the reply and its data are both non-null.
                // Otherwise any visitor stored earlier is kept.
                if (result != null && result.getData() != null) {
                    HxVisitor visitor = result.getData();
                    UserDataManager.getInstance().saveHxVisitor(visitor);
                }
            }

            // Cancellation is ignored, and nothing is stored.
            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            // On failure nothing is stored, so UserDataManager keeps whatever it held before.
            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            // Nothing runs on completion.
            @Override
            public void onDone() {

            }
        });
    }
    //删除我的点评
    public static void delMeCommemt(Context context, String id, Callback.CacheCallback<String> cb) {
        // Only the id is sent, and the reply arrives as a raw String through CacheCallback.
        RequestService.LyRequest res = RequestBuilderUtil_2.delMeCommemt(id);
        RequestService.getInstance(context).requestData(res, cb);
    }
    //城市
    public static void getCity(Context context,RequestService.ListCallBack<CityBean.DataBean> ojcb){
        // No arguments are passed. Cities arrive as a list of the nested CityBean.DataBean.
        RequestService.LyRequest res = RequestBuilderUtil_2.getCity();
        RequestService.getInstance(context).requestData(res,ojcb);
    }
    //转会数据
    public static void getTranstList(Context context,String minTime,String maxTime,boolean isRefresh,String customValue,RequestService.ObjectCallBack<IndexDataBean> ojcb){
        // isRefresh is forwarded as a boolean together with the two paging bounds and the
        // customValue string.
        RequestService.LyRequest res = RequestBuilderUtil_2.getTranstList(minTime, maxTime, isRefresh, customValue);
        // minTime comes before maxTime here, the reverse of getExpertList and getPersonBottom.
        RequestService.getInstance(context).requestData(res,ojcb);
    }
    //同步比赛
    public static void synchronizationMatch(Context context,String idList,RequestService.ObjectCallBack<BaseBean> ojcb){
        // Only the id list comes from the caller. The other builder arguments are always two
        // empty strings and false.
        RequestService.LyRequest res = RequestBuilderUtil_2.synchronizationMatch(idList,"","",false);
        // idList is a single String, so several ids must be combined by the caller before this
        // call. The reply is typed as BaseBean.
        RequestService.getInstance(context).requestData(res,ojcb);
    }
    //获取Tab
    public static void getDataTypeTabs(Context context, IndexTabsBean.DataBean tabBean, RequestService.ObjectCallBack<DataMenuItem.DataBean> ojcb) {
        // tabBean must not be null, because getTabId is called on it before any request is built.
        // Once the tab id is taken out, this is the same request as getDataScendMenu.
        RequestService.LyRequest res = RequestBuilderUtil_2.getDataTypeTabs(tabBean.getTabId());
        // The reply is DataMenuItem.DataBean, the same type getDataScendMenu uses.
        RequestService.getInstance(context).requestData(res, ojcb);
    }
    //得到左边的的Tab
    public static void getDataLeftTabs(Context context, int displayType, int sportType, String competitionId, int seasonId, RequestService.ListCallBack<DataLeftTabBean> ojcb) {
        // Takes the same four values as getDataShow but is built by getLeftTabs, and the reply is
        // read as a list of DataLeftTabBean.
        RequestService.LyRequest res = RequestBuilderUtil_2.getLeftTabs(displayType, sportType, competitionId, seasonId);
        RequestService.getInstance(context).requestData(res, ojcb);
    }
    /*
    获取环信列表
     */
    //上传历史
    public static void upHxHistory(Context context, String chatRoomId ,String userId,String hxUserId, String hxUserNickName, String chatMsg, String sendTime, String msgId, RequestService.ObjectCallBack ojcb){
        // All seven values are Strings forwarded in signature order. The ObjectCallBack has no
        // type argument.
        RequestService.LyRequest res = RequestBuilderUtil_2.upHxHistory(chatRoomId,userId, hxUserId, hxUserNickName, chatMsg, sendTime, msgId);
        RequestService.getInstance(context).requestData(res,ojcb);
    }
    /**
     * Only chatRoomId is sent, and the history comes back as a list of HxHistoryList.
     */
    public static void getHxHistoryList(Context context, String chatRoomId, RequestService.ListCallBack<HxHistoryList> ojcb){
        RequestService.LyRequest res = RequestBuilderUtil_2.getHistoryList(chatRoomId);
        RequestService.getInstance(context).requestData(res,ojcb);
    }

    //登陆
    public static void accountLogin(BaseActivity activity, String account, String pwd, RequestService.ObjectCallBack<PersonDataBean> listCallBack){
        // account and pwd go to accountLogin in that order, and the reply is read as a
        // PersonDataBean.
        RequestService.LyRequest res = RequestBuilderUtil_2.accountLogin(account, pwd);
        // The BaseActivity is passed to getInstance as the context.
        RequestService.getInstance(activity).requestData(res,listCallBack);
    }
    //搜索
    /*
    type	=== id 带r
        index_id	是	String	首次请求无需传递此参数
        cha	是	String	Numer : 每切换一个tab，cha的切换规则 ： 无贴热帖1，无贴最新帖2，加精3，情报4，视频5，音频6，专家7
        有贴最新为 最新热帖所在index_id前翻的第一个，帖子消失cha月变为0，
        有贴热门（加精）为有贴最新所在index_id前翻的第一个，帖子消失cha月变为1，
        视频、音频、专家、情报，以此类推
    keyword	是	String	搜索词

     */
    public static void getSearchResult(Context context, String charge, String cha, String indexId, boolean firstRequest, int type, RequestService.ObjectCallBack<SearchResultBean> listCallBack){
        // charge, cha and indexId are Strings and firstRequest is a boolean. They are forwarded
        // with the int type in this order, and the reply is a SearchResultBean.
        RequestService.LyRequest res = RequestBuilderUtil_2.getSearchResult(charge,cha,indexId,firstRequest,type);
        RequestService.getInstance(context).requestData(res, listCallBack);
    }
    /**
     * Post search by words within a time window, with results read as IndexDataBean.
     */
    public static void getSearchBbs(BaseActivity activity, String words, String maxTime, String minTime, boolean isRefresh, RequestService.ObjectCallBack<IndexDataBean> listCallBack){
        // isRefresh selects the paging direction next to maxTime and minTime.
        RequestService.LyRequest res = RequestBuilderUtil_2.getSearchBbs(words, maxTime, minTime, isRefresh);
        RequestService.getInstance(activity).requestData(res, listCallBack);
    }
    /**
     * Takes the same arguments and reply type as getSearchBbs, but the request is built by
     * getSearchNews.
     */
    public static void getSearchNews(BaseActivity activity, String words, String maxTime, String minTime, boolean isRefresh, RequestService.ObjectCallBack<IndexDataBean> listCallBack){
        RequestService.LyRequest res = RequestBuilderUtil_2.getSearchNews(words, maxTime, minTime, isRefresh);
        RequestService.getInstance(activity).requestData(res, listCallBack);
    }
    /**
     * Circle search results are read as a list of AllCircleDetailListBean.
     */
    public static void getSearchCircle(BaseActivity activity, String words, int page, RequestService.ListCallBack<AllCircleDetailListBean> listCallBack){
        // Circles are paged with an int page, while the bbs and news searches page by time.
        RequestService.LyRequest res = RequestBuilderUtil_2.getSearchCircle(words, page);
        RequestService.getInstance(activity).requestData(res, listCallBack);
    }
    /**
     * Matching users come back as a list of UserBean.
     */
    public static void getSearchUsers(BaseActivity activity, String words, int page, RequestService.ListCallBack<UserBean> listCallBack){
        // Users are paged with the int page.
        RequestService.LyRequest res = RequestBuilderUtil_2.getSearchUsers(words, page);
        RequestService.getInstance(activity).requestData(res, listCallBack);
    }
    /**
     * Uses the same words-and-page form as the user and circle searches, and results are read as
     * TeamBean entries.
     */
    public static void getSearchTeamOrPlayer(BaseActivity activity, String words, int page, RequestService.ListCallBack<TeamBean> listCallBack){
        RequestService.LyRequest res = RequestBuilderUtil_2.getSearchTeamOrPlayer(words, page);
        RequestService.getInstance(activity).requestData(res, listCallBack);
    }

    // ===== 直播赔率的界面
    //详情数据和indicator
    public static void getLiveDetailExponent(Context context, String matchId, int sportType, int sectionType, RequestService.ObjectCallBack<LiveDetailDataBean> objectCallBack){
        // sectionType selects which section's data is returned for the match.
        RequestService.LyRequest res = RequestBuilderUtil_2.getLiveDetailExponent(matchId, sportType, sectionType);
        // Plain requestData is used here, and the reply is parsed as LiveDetailDataBean.
        RequestService.getInstance(context).requestData(res,objectCallBack);
    }
/* id	是	string	v3比赛id
offset	是	int	控制排序 0--demo offset=0 就是比赛进程100%的数据
type	是	int	公司类型	1 Bet365 ,2威廉希尔, 3立博，4伟德, 5澳门
index_id	是	int	赔率查询起始id [start_id, start_id+50) , 0表示不设限
data_type	是	string	初赔eu时传eu；即时赔率eu时传nn；初赔ah时传eu；即时赔率ah时传nn；  初赔ou时传eu；即时赔率ou时传nn  此字段含义是儒博端赔率类型 儒博 jb/ eu/ nn  */
    public static void getExponentRightData(Context context, String matchId, int sportType, int companyId, int sectionType, String minTime, RequestService.ListCallBack<LiveExponentRightBean> listCallBack){
        // All five values are forwarded unchanged.
        RequestService.LyRequest res = RequestBuilderUtil_2.getExponentRightData(matchId, sportType, companyId, sectionType, minTime);
        // companyId and sectionType are ints, while minTime is a String. Rows arrive as a list of
        // LiveExponentRightBean.
        RequestService.getInstance(context).requestData(res,listCallBack);
    }

    //绑定手机号
    public static void codeValid(BaseActivity activity, int codeType, String code, String phone, RequestService.ObjectCallBack<BaseBean> objectCallBack){
        // codeType, code and phone are forwarded in this order.
        RequestService.LyRequest res = RequestBuilderUtil_2.codeValid(codeType, code, phone );
        // The reply is typed as BaseBean, like bindPhone.
        RequestService.getInstance(activity).requestData(res,objectCallBack);
    }
    //获取版本号
    public static void getVersionCode(BaseActivity activity, Callback.CacheCallback<String> cacheCallback){
        // No arguments are passed, and the version data arrives as a raw String through
        // CacheCallback.
        RequestService.LyRequest res = RequestBuilderUtil_2.getVersionCode();
        RequestService.getInstance(activity).requestData(res,cacheCallback);
    }
    //绑定手机
    public static void bindPhone(BaseActivity activity, String phone, String code, RequestService.ObjectCallBack<BaseBean> objectCallBack){
        // phone comes before code here, while codeValid takes code before phone.
        RequestService.LyRequest res = RequestBuilderUtil_2.bindPhone(phone, code);
        RequestService.getInstance(activity).requestData(res,objectCallBack);
    }
    //会话列表
    public static void getConversionList(BaseActivity activity, int page, RequestService.ListCallBack<ConversionListBean> listCallBack){
        // Conversations are read as a list of ConversionListBean.
        RequestService.LyRequest res = RequestBuilderUtil_2.getConversionList(page);
        // page is forwarded as an int.
        RequestService.getInstance(activity).requestData(res,listCallBack);
    }
    //发送私信
    public static void sendChatMsg(BaseActivity activity, String user_id, String content, RequestService.ObjectCallBack<ChatBean> objectCallBack){
        // user_id and content are Strings forwarded in this order, and the reply is a ChatBean.
        RequestService.LyRequest res = RequestBuilderUtil_2.sendChatMsg(user_id, content);
        RequestService.getInstance(activity).requestData(res,objectCallBack);
    }

    //话题列表
    public static void getTopicData(Context context, String tabId, int type, String indexTab, RequestService.ListCallBack<AllCircleDetailListBean> listCallBack){
        // tabId, type and indexTab are forwarded in order, and topics arrive as
        // AllCircleDetailListBean entries.
        RequestService.LyRequest res = RequestBuilderUtil_2.getTopicData(tabId, type, indexTab);
        RequestService.getInstance(context).requestData(res,listCallBack);
    }
    //话题头部
    public static void getPostHeaderData(BaseActivity activity , String topicName, RequestService.ObjectCallBack<AllCircleDetailListBean> objectCallBack){
        // Only topicName is sent. Unlike getTopicData, the reply is one AllCircleDetailListBean
        // object, not a list.
        RequestService.LyRequest res = RequestBuilderUtil_2.getPostHeaderData(topicName);
        RequestService.getInstance(activity).requestData(res,objectCallBack);
    }
    //话题数据
    public static void getTopicHome(BaseActivity activity, String topicName, int getType, int orderType, String minTime, String maxTime, RequestService.ObjectCallBack<IndexDataBean> objectCallBack){
        // The builder's order is topicName, getType, orderType, minTime, maxTime.
        RequestService.LyRequest res = RequestBuilderUtil_2.getTopicHome(topicName, getType, orderType, minTime, maxTime);
        // Topic posts are read as IndexDataBean.
        RequestService.getInstance(activity).requestData(res,objectCallBack);
    }
    //Aite
    public static void getAiteList(BaseActivity activity, String id, RequestService.ListCallBack<AiteListBean> listCallBack){
        // id is the only value sent, and entries are read as AiteListBean.
        RequestService.LyRequest res = RequestBuilderUtil_2.getAiteList(id);
        RequestService.getInstance(activity).requestData(res,listCallBack);
    }
    /**
     * Hot topics are paged by an int page and read as AllCircleDetailListBean entries.
     */
    public static void getTopicHot(BaseActivity activity, int page , String customValue, RequestService.ListCallBack<AllCircleDetailListBean> listCallBack){
        // page is the builder's first argument and customValue its second.
        RequestService.LyRequest res = RequestBuilderUtil_2.getTopicHot(page, customValue);
        RequestService.getInstance(activity).requestData(res,listCallBack);
    }
    /**
     * Takes a plain Activity rather than BaseActivity or Context, and only sportType is sent.
     */
    public static void getLiveScore(Activity activity, int sportType, RequestService.ListCallBack<MatchBean> listCallBack){
        RequestService.LyRequest res = RequestBuilderUtil_2.getLiveScore(sportType);
        RequestService.getInstance(activity).requestData(res,listCallBack);

    }
    /**
     * Also takes an Activity. sportType, the String time and liveScoreType are forwarded, and
     * results are read as MatchBean entries like getLiveScore.
     */
    public static void LiveScoreMatches(Activity activity, int sportType, String time,int liveScoreType, RequestService.ListCallBack<MatchBean> listCallBack){
        // liveScoreType is forwarded as an int next to sportType and time.
        RequestService.LyRequest res = RequestBuilderUtil_2.LiveScoreMatches(sportType, time, liveScoreType);
        RequestService.getInstance(activity).requestData(res,listCallBack);
    }

}
