package com.norrilin.nnleraylib.net;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonElement;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.user.LoginUserBean;
import com.norrilin.nnleraylib.beanxqm.BaskBallPlayerDataBean;
import com.norrilin.nnleraylib.beanxqm.CircleFollowBean;
import com.norrilin.nnleraylib.beanxqm.CircleThemeListBean;
import com.norrilin.nnleraylib.beanxqm.CommentReplyListBean;
import com.norrilin.nnleraylib.beanxqm.CompetitionListDataBean;
import com.norrilin.nnleraylib.beanxqm.ContentCommentListBean;
import com.norrilin.nnleraylib.beanxqm.ContentDetailBean;
import com.norrilin.nnleraylib.beanxqm.EventFootBallBean;
import com.norrilin.nnleraylib.beanxqm.FindDataBean;
import com.norrilin.nnleraylib.beanxqm.IndexBean;
import com.norrilin.nnleraylib.beanxqm.LiveDetailsDataBean;
import com.norrilin.nnleraylib.beanxqm.MatchInfoHeadBean;
import com.norrilin.nnleraylib.beanxqm.MatchListDataBean;
import com.norrilin.nnleraylib.beanxqm.MyOrganizeBasketMatchBean;
import com.norrilin.nnleraylib.beanxqm.MyOrganizeFootMatchBean;
import com.norrilin.nnleraylib.beanxqm.RegisterBean;
import com.norrilin.nnleraylib.beanxqm.SplashStartUpBean;
import com.norrilin.nnleraylib.beanxqm.UserBeanXQM;
import com.norrilin.nnleraylib.beanxqm.VideoListMoreBean;
import com.norrilin.nnleraylib.beanxqm.XQMH5Data;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;

import java.util.List;

/**
 * Static entry points for these endpoints. Each method builds a request with the matching
 * RequestBuilderUtilXQM method and hands it to the shared RequestService for the given context, so
 * callers only choose the parameters and the callback type. The methods return nothing and do no
 * checks of their own; any result or failure arrives only through the callback.
 */
public class NetWorkFactoryXQM {

    /**
     * 首页数据
     * @param context
     * @param callBack
     */
    public static void getXQMIndexData(Context context, RequestService.ObjectCallBack<IndexBean> callBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtilXQM.getXQMIndexData(), callBack);
    }

    /**
     * 更多视频列表
     * @param context
     * @param getType
     * @param minTime
     * @param callBack
     */
    public static void getVideoListMore(Context context, int getType, String minTime, RequestService.ObjectCallBack<VideoListMoreBean> callBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtilXQM.getVideoListMore(getType, minTime), callBack);
    }

    /**
     * 比赛列表
     * @param context
     * @param displayDate
     * @param keyWords
     * @param matchStatus
     * @param matchNature
     * @param isHot
     * @param isFavorite
     * @param cityId
     * @param callBack
     */
    public static void getMatchData(Context context, String displayDate, String keyWords, String matchStatus, String matchNature, String isHot, String isFavorite, String cityId, RequestService.ListCallBack<MatchListDataBean> callBack) {
        // The date and filter values go to the builder as strings, in the same order as the
        // parameters. Swapping two of them still compiles, so keep this order the same as the
        // builder's signature.
        RequestService.getInstance(context).requestData(RequestBuilderUtilXQM.getMatchData(displayDate, keyWords, matchStatus, matchNature, isHot, isFavorite, cityId), callBack);
    }

    /**
     *  发现数据
     * @param context
     * @param type
     * @param keyword
     * @param sportType
     */
    public static void getFindData(Context context, String type, String keyword, int sportType,RequestService.ObjectCallBack<FindDataBean> callBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtilXQM.getFindData(type,keyword, sportType), callBack);
    }

    /**
     * 直播间数据
     * @param context
     * @param callBack
     */
    public static void getLiveDetailsData(Context context, String roomId, RequestService.ObjectCallBack<LiveDetailsDataBean> callBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtilXQM.getLiveDetailsData(roomId), callBack);
    }

    /**
     * 比赛事件、统计
     * @param context
     * @param callBack
     */
    public static void getCompetitionListData(Context context, String minTime, String keyWord, String startDate, String state, String nature, String cityId, String isHot, RequestService.ObjectCallBack<CompetitionListDataBean> callBack) {
        // Like getMatchData it takes seven strings, but its callback is an ObjectCallBack of
        // CompetitionListDataBean rather than a list callback. Pick the method by the response
        // shape the caller expects.
        RequestService.getInstance(context).requestData(RequestBuilderUtilXQM.getCompetitionListData(minTime, keyWord, startDate, state, nature, cityId, isHot), callBack);
    }

    /**
     * 获取直播评论列表
     * @param context
     * @param contentId
     * @param publishDate
     * @param minTime
     * @param callBack
     */
    public static void getContentCommentList(Context context, String contentId, String publishDate, String minTime, RequestService.ListCallBack<ContentCommentListBean> callBack) {
        // Uses a ListCallBack, so the caller gets a list of ContentCommentListBean. Paging goes by
        // minTime, a string cursor, not by page number.
        RequestService.getInstance(context).requestData(RequestBuilderUtilXQM.getContentCommentList(contentId, publishDate, minTime), callBack);
    }

    /**
     * 获取评论的回复
     * @param context
     * @param commentId
     * @param minTime
     * @param callBack
     */
    public static void getCommentReplyList(Context context, String commentId, String minTime, RequestService.ObjectCallBack<CommentReplyListBean> callBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtilXQM.getCommentReplyList(commentId, minTime), callBack);
    }

    /**
     * 上传图片
     * @param context
     * @param callBack
     */
    public static void upLoadImage(Context context, RequestService.ObjectCallBack<UpLoadImageBeanXQM> callBack) {
        // The builder takes no arguments, so the request is built only from what uploadImage()
        // itself supplies. The result type is UpLoadImageBeanXQM.
        RequestService.getInstance(context).requestData(RequestBuilderUtilXQM.uploadImage(),callBack);

    }

    /**
     * 获取验证码
     * @param context
     * @param phone
     * @param callBack
     */
    public static void getCode(Context context, String phone, String smsType, RequestService.ObjectCallBack<Object> callBack) {
        // Takes an ObjectCallBack of Object, so the caller should treat only success or failure as
        // meaningful. The same phone and smsType pair is passed again to gotoValidPhoneCode when
        // the code is checked.
        RequestService.getInstance(context).requestData(RequestBuilderUtilXQM.getCode(phone, smsType), callBack);
    }

    /**
     * 注册
     * @param context
     * @param phone
     * @param code
     * @param callBack
     */
    public static void gotoRegister(BaseActivity context, String phone, String code, RequestService.ObjectCallBack<RegisterBean> callBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtilXQM.gotoRegister(phone, code), callBack);
    }

    /**
     * 登录
     * @param context
     * @param phone
     * @param code
     * @param deviceId
     * @param callBack
     */
    public static void gotoLogin(BaseActivity context, String phone, String code, String deviceId, RequestService.ObjectCallBack<UserBeanXQM> callBack) {
        // deviceId goes into the same request as phone and code. A successful call delivers the
        // user as a UserBeanXQM.
        RequestService.getInstance(context).requestData(RequestBuilderUtilXQM.gotoLogin(phone, code, deviceId), callBack);
    }

    /**
     * 微信登陆
     * @param context
     * @param loginUserBean
     * @param callBack
     */
    public static void gotoUserWechatLogin(BaseActivity context, LoginUserBean loginUserBean, RequestService.ObjectCallBack<UserBeanXQM> callBack) {
        // The three third-party login methods below all take a LoginUserBean and deliver a
        // UserBeanXQM. They differ only in which builder method forms the request.
        RequestService.getInstance(context).requestData(RequestBuilderUtilXQM.gotoUserWechatLogin(loginUserBean), callBack);
    }

    /**
     * 微博登陆
     * @param context
     * @param loginUserBean
     * @param callBack
     */
    public static void gotoUserWeiboLogin(BaseActivity context, LoginUserBean loginUserBean, RequestService.ObjectCallBack<UserBeanXQM>  callBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtilXQM.gotoUserWeiboLogin(loginUserBean), callBack);
    }

    /**
     * QQ登陆
     * @param context
     * @param loginUserBean
     * @param callBack
     */
    public static void gotoUserQQLogin(BaseActivity context, LoginUserBean loginUserBean, RequestService.ObjectCallBack<UserBeanXQM> callBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtilXQM.gotoUserQQLogin(loginUserBean), callBack);
    }

    /**
     * The result comes back as a Boolean through the callback, not as a return value.
     */
    public static void gotoVerifyUserPhone(BaseActivity context,String phone, RequestService.ObjectCallBack<Boolean> callback){
        RequestService.getInstance(context).requestData(RequestBuilderUtilXQM.gotoVerifyUserPhone(phone), callback);
    }

    public static void gotoValidPhoneCode(BaseActivity context,String phone, String code, String smsType, RequestService.ObjectCallBack<Object> callback){
        RequestService.getInstance(context).requestData(RequestBuilderUtilXQM.gotoValidPhoneCode(phone,code,smsType), callback);
    }

    /**
     * Takes the phone and code together with the new password in one request. Success carries no
     * typed payload.
     */
    public static void gotoUserResetPwd(BaseActivity context,String phone, String code,String newPwd, RequestService.ObjectCallBack<Object> callback){
        RequestService.getInstance(context).requestData(RequestBuilderUtilXQM.gotoUserResetPwd(phone,code,newPwd), callback);
    }

    public static void getContentDetail(BaseActivity context,String contentId, String publishDate, RequestService.ObjectCallBack<ContentDetailBean> callback){
        RequestService.getInstance(context).requestData(RequestBuilderUtilXQM.getContentDetail(contentId,publishDate), callback);
    }

    /**
     * 关注的流内容
     * @param context
     * @param userId
     * @param lastTime
     * @param lastContentId
     * @param callBack
     */
    public static void getCircleFlowData(Context context, String userId, String lastTime, String lastContentId, RequestService.ObjectCallBack<CircleFollowBean> callBack) {
        // Follow feed. Paging uses the pair lastTime and lastContentId, passed on together, in
        // place of a page number.
        RequestService.getInstance(context).requestData(RequestBuilderUtilXQM.getCircleFlowData(userId,lastTime, lastContentId), callBack);
    }
    /**
     * 推荐的流内容
     * @param context
     * @param userId
     * @param lastTime
     * @param lastContentId
     * @param callBack
     */
    public static void getCircleRecommend(Context context, String userId, String lastTime, String lastContentId, RequestService.ObjectCallBack<CircleFollowBean> callBack) {
        // Same parameters and result type as getCircleFlowData. Only the builder method differs.
        RequestService.getInstance(context).requestData(RequestBuilderUtilXQM.getCircleRecommend(userId,lastTime, lastContentId), callBack);
    }

    /**
     * 点赞
     * @param context
     * @param contentId
     * @param publishDate
     * @param callBack
     */
    public static void clickLike(Context context, String contentId, String publishDate, RequestService.ObjectCallBack<Object> callBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtilXQM.clickLike(contentId,publishDate), callBack);
    }


    /**
     * 获取圈子tab
     * @param context
     * @param callBack
     */
    public static void getCircleTabs(Context context, RequestService.ListCallBack<AllCircleDetailListBean> callBack) {
        // The builder takes no arguments. The tab list arrives as a list of
        // AllCircleDetailListBean, the same type that getCircleCommunity delivers.
        RequestService.getInstance(context).requestData(RequestBuilderUtilXQM.getCircleTabs(),callBack);
    }


    /**
     * 社群列表
     * @param context
     * @param setId
     * @param tabId
     * @param keyword
     * @param type
     * @param callBack
     */
    public static void getCircleCommunity(Context context, String setId, String tabId, String keyword, int type, RequestService.ListCallBack<AllCircleDetailListBean> callBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtilXQM.getCircleCommunity(setId,tabId, keyword, type), callBack);
    }

    /**
     * 圈主话题
     * @param activity
     * @param pageBgn
     * @param pageSize
     * @param keyword
     * @param type
     * @param callBack
     */
    public static void getCircleTopic(Activity activity, String pageBgn, String pageSize, String keyword, int type, RequestService.ListCallBack<CircleThemeListBean> callBack) {
        // Takes an Activity rather than a Context. Paging goes by the pageBgn and pageSize
        // strings.
        RequestService.getInstance(activity).requestData(RequestBuilderUtilXQM.getCircleTopic(pageBgn, pageSize, keyword, type), callBack);
    }

    /**
     * 通过比赛id获取赛程的详细信息
     * @param context
     * @param eventId
     * @param sportType
     * @param callBack
     */
    public static void getMatchInfoHead(Context context, String eventId, String sportType, RequestService.ObjectCallBack<MatchInfoHeadBean> callBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtilXQM.getMatchInfoHead(eventId, sportType), callBack);
    }
    /**
     * 创建收藏
     * @param context
     * @param favoriteType
     * @param favoriteId
     * @param sportType
     * @param publishDate
     * @param callBack
     */
    public static void setUserFavoriteCreate(Context context, int favoriteType, String favoriteId, int sportType, String publishDate, RequestService.ObjectCallBack<Object> callBack) {
        // favoriteType and sportType are ints, while favoriteId and publishDate are strings. Keep
        // these types in step with the builder.
        RequestService.getInstance(context).requestData(RequestBuilderUtilXQM.setUserFavoriteCreate(favoriteType, favoriteId, sportType, publishDate), callBack);
    }
    /**
     * 删除收藏
     * @param context
     * @param favoriteType
     * @param favoriteId
     * @param sportType
     * @param callBack
     */
    public static void setUserFavoriteDelete(Context context, int favoriteType, String favoriteId, int sportType,  RequestService.ObjectCallBack<Object> callBack) {
        // Needs the same favoriteType, favoriteId and sportType that were used when the favourite
        // was created, but takes no publishDate.
        RequestService.getInstance(context).requestData(RequestBuilderUtilXQM.setUserFavoriteDelete(favoriteType, favoriteId, sportType), callBack);
    }
    /**
     * 创建评论
     * @param context
     * @param contentId
     * @param publishDate
     * @param commentId
     * @param content
     * @param callBack
     */
    public static void setContentComment(Context context,String contentId, String publishDate, String commentId, String content, RequestService.ObjectCallBack<Object> callBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtilXQM.setContentComment( contentId, publishDate, commentId, content), callBack);
    }
    /**
     * 启动页接口
     * @param context
     * @param callBack
     */
    public static void getStartUpData(BaseActivity context, RequestService.ObjectCallBack<SplashStartUpBean> callBack) {
        RequestService.getInstance(context).requestData(RequestBuilderUtilXQM.getStartUpData(), callBack);
    }

    /**
     * 篮球赛赛事
     * @param activity
     * @param sportType
     * @param minTime
     * @param callback
     */
    public static void getMyOrganizeMatch(Activity activity, long userId, int sportType, String minTime, RequestService.ObjectCallBack<MyOrganizeBasketMatchBean> callback){
        // The int sport type and the string minTime are passed on unchanged.
        RequestService.getInstance(activity).requestData(RequestBuilderUtilXQM.getMyOrganizeMatch(userId, sportType, minTime), callback);
    }
    /**
     * 足球赛赛事
     * @param activity
     * @param sportType
     * @param minTime
     * @param callback
     */
    public static void getMyOrganizeFootMatch(Activity activity, int userId, int sportType, String minTime, RequestService.ObjectCallBack<MyOrganizeFootMatchBean> callback){
        // userId is an int here and is widened to long when it is passed to the builder. The
        // callback expects a MyOrganizeFootMatchBean.
        RequestService.getInstance(activity).requestData(RequestBuilderUtilXQM.getMyOrganizeMatch(userId, sportType, minTime), callback);
    }
    /**
     * 发送H5请求
     * @param context
     * @param data
     * @param callBack
     */
    public static void sendH5Request(Context context, XQMH5Data data, RequestService.ObjectCallBack<JsonElement> callBack) {
        // The response is left as a raw Gson JsonElement, so parsing it is up to the caller.
        RequestService.getInstance(context).requestData(RequestBuilderUtilXQM.h5Request(data), callBack);
    }

    /**
     * 保存足球事件
     * @param context
     * @param matchId
     * @param keyStr
     * @param eventFootBallBeans
     * @param callBack
     */
    public static void saveFootBallEvent(BaseActivity context, long matchId, String keyStr, List<EventFootBallBean> eventFootBallBeans, RequestService.ListCallBack<EventFootBallBean> callBack){
        // The whole list of events is sent in one request together with matchId, under the key
        // keyStr. The reply arrives as a list of EventFootBallBean.
        RequestService.getInstance(context).requestData(RequestBuilderUtilXQM.saveFootBallEvent(matchId, keyStr, eventFootBallBeans), callBack);
    }

    /**
     * 保存足球技术统计
     * @param context
     * @param statJson
     * @param callBack
     */
    public static void saveFootBallTechnologyStatistics(BaseActivity context, String statJson, RequestService.ObjectCallBack<Object> callBack){
        // The four save methods below send only statJson, as the request body.
        RequestService.getInstance(context).requestData(RequestBuilderUtilXQM.saveFootBallTechnologyStatistics(statJson), callBack);
    }

    /**
     * 篮球获取roster
     * @param context
     * @param matchId
     * @param callBack
     */
    public static void getBaskTeamPlayerData(BaseActivity context, long matchId, RequestService.ObjectCallBack<BaskBallPlayerDataBean> callBack){
        RequestService.getInstance(context).requestData(RequestBuilderUtilXQM.getBaskTeamPlayerData(matchId), callBack);
    }

    /**
     * 篮球保存技术统计
     * @param context
     * @param statJson
     * @param callBack
     */
    public static void saveBasketTechnicalStatistics(BaseActivity context, String statJson, RequestService.ObjectCallBack<Object> callBack){
        RequestService.getInstance(context).requestData(RequestBuilderUtilXQM.saveBasketTechnicalStatistics(statJson), callBack);
    }

    /**
     * 篮球保存比分
     * @param context
     * @param statJson
     * @param callBack
     */
    public static void saveBasketScore(BaseActivity context, String statJson, RequestService.ObjectCallBack<Object> callBack){
        RequestService.getInstance(context).requestData(RequestBuilderUtilXQM.saveBasketScore(statJson), callBack);
    }

    /**
     * 足球保存比分
     * @param context
     * @param statJson
     * @param callBack
     */
    public static void saveFootScore(BaseActivity context, String statJson, RequestService.ObjectCallBack<Object> callBack){
        RequestService.getInstance(context).requestData(RequestBuilderUtilXQM.saveFootScore(statJson), callBack);
    }
}
