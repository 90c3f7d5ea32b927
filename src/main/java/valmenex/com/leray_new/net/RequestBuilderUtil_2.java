/*
 * Builds request descriptors for the app's HTTP API and sends nothing itself. Every static method
 * creates a new RequestService.LyRequest and sets its method to POST; getVersionCode is the one
 * exception and uses GET. It then creates an xUtils RequestParams bound to one fixed endpoint,
 * adds the caller's arguments under fixed keys, stores the params on the request and returns it.
 * The class has no fields, so calls share no state, can be made in any order and never return the
 * same object twice. Some builders pick the endpoint or the parameter set from an int or boolean
 * argument, and some leave a key out when its string is null or empty.
 */
package valmenex.com.leray_new.net;

import android.text.TextUtils;

import com.norrilin.nnleraylib.bean.user.LoginUserBean;
import valmenex.com.leray.bean.PersonDataBean;
import com.norrilin.nnleraylib.net.RequestService;

import org.xutils.http.RequestParams;

/**
 * Describe: 构建请求参数
 */

public class RequestBuilderUtil_2 {


    /**
     * Builds the request for a verification code. codeType goes out unchanged as an int, so this
     * one builder serves every code kind the server tells apart by that number.
     */
    public static RequestService.LyRequest getDode(String phone, int codeType) {

        // Each call makes its own LyRequest, so changing the params of one returned request never
        // touches another. Every builder below follows the same create, set method, fill params,
        // assign, return sequence.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/CodeGet");
        // 添加参数
        params.addParameter("Phone", phone);
        // Keys are sent exactly as spelled, case included. Renaming a key here changes what the
        // server receives, even when the Java argument name stays the same.
        params.addParameter("CodeType", codeType);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * The argument order is (codeType, code, phone), unlike getDode's (phone, codeType), and
     * neither matches the order the keys are added. code and phone are both String, so swapping
     * them at a call site still compiles and sends each value under the wrong key.
     */
    public static RequestService.LyRequest codeValid(int codeType, String code, String phone) {
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/CodeValid");
        // 添加参数
        params.addParameter("Phone", phone);
        params.addParameter("Code", code);
        params.addParameter("CodeType", codeType);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * All four arguments are String and are passed by position, so any swap compiles. pwd is added
     * exactly as received; this builder does no hashing or trimming.
     */
    public static RequestService.LyRequest UserReg(String userName, String code, String phone, String pwd) {
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/UserReg");
        // 添加参数
        params.addParameter("UserName", userName);
        params.addParameter("Phone", phone);
        params.addParameter("Code", code);
        params.addParameter("Pwd", pwd);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * Sends only Phone and Pwd. Unlike UserReg, it carries no Code key.
     */
    public static RequestService.LyRequest resetPwd(String pwd, String phone) {
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/ResetPwd");
        // 添加参数
        params.addParameter("Phone", phone);
        params.addParameter("Pwd", pwd);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * Takes no arguments. The request is just the endpoint and POST, and its params hold no keys.
     */
    public static RequestService.LyRequest getStartUp() {
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/StartUp");
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 资讯列表接口
     *
     * @param tabId
     * @param maxTime
     * @param minTime
     * @param isRefresh
     * @return
     */
    public static RequestService.LyRequest getIndexData(String tabId, String maxTime, String minTime, boolean isRefresh, int resultCount, int page) {
        // The builder has no emptiness check on tabId, so whatever the caller passes goes straight
        // to addParameter.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/IndexData");
        // 添加参数
        params.addParameter("tabId", tabId);
        // maxTime goes out only on a refresh and only when it is non-empty; TextUtils.isEmpty is
        // true for both null and "". Example: isRefresh=true, maxTime="a", minTime="b" adds
        // maxTime="a" and skips minTime.
        if (!TextUtils.isEmpty(maxTime) && isRefresh) {
            params.addParameter("maxTime", maxTime);
        }
        // This is the mirror case: with isRefresh=false, only a non-empty minTime is sent. At most
        // one of the two bounds is ever present, and a call whose relevant bound is empty sends
        // neither.
        if (!TextUtils.isEmpty(minTime) && !isRefresh) {
            params.addParameter("minTime", minTime);
        }
        // isRefresh, page and resultCount are always added, whatever happens to the time bounds.
        // page and resultCount pass through with no range check, so 0 or a negative value reaches
        // the server as given.
        params.addParameter("isRefresh", isRefresh);
        params.addParameter("page", page);
        params.addParameter("resultCount", resultCount);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 获得发现页数据
     *
     * @param customValue
     * @return
     */
    public static RequestService.LyRequest getFindData(String customValue) {
        // Sends a single customValue key, with no emptiness check.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/FindData");
        // 添加参数
        params.addParameter("customValue", customValue);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 获得沙羽圈页面数据
     *
     * @return
     */
    public static RequestService.LyRequest getCirlcleData(int type, String minTime, String maxTime, String customValue) {
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // params stays null until the switch assigns it; the three keys added after the switch
        // depend on that assignment.
        RequestParams params = null;

        // type selects the endpoint: 0 picks the first, 1 the second. Both get the same three keys
        // afterwards.
        switch (type) {
            case 0:
                params = new RequestParams("https://gateway.example/api/CirlcleDataAttention");
                break;
            case 1:
                params = new RequestParams("https://gateway.example/api/CirlcleData");
                break;
        }
        // 添加参数
        params.addParameter("minTime", minTime);
        params.addParameter("customValue", customValue);
        params.addParameter("maxTime", maxTime);

        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * Only the endpoint and POST are set. The request carries no parameters.
     */
    public static RequestService.LyRequest uploadImage(String imageName) {
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/AssumeRole");
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * The communityId argument goes out under the key communityID, with capital ID. The
     * circle-list builders send the same value as communityId. isTopic is sent as an int.
     */
    public static RequestService.LyRequest publishArticle(String title, String content, String communityId, String reserved,int isTopic) {
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/CirlclePost");
        // 添加参数
        params.addParameter("title", title);
        params.addParameter("content", content);
        params.addParameter("communityID", communityId);
        params.addParameter("isTopic", isTopic);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 关注问答里面评论的回复数据
     *
     * @return
     */
    public static RequestService.LyRequest getAskReplyData(String commentId, String minTime, String contentId, String publishDate) {
        // All four keys are added unconditionally, so a null or empty argument is handed to
        // addParameter as it is.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/DetailCommentReport");
        // 添加参数
        params.addParameter("commentId", commentId);
        params.addParameter("minTime", minTime);
        params.addParameter("contentId", contentId);
        params.addParameter("publishDate", publishDate);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 情报页面的tab数据
     *
     * @return
     */
    public static RequestService.LyRequest getIntelligenceTab() {
        // Takes no arguments and adds no parameters.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/IntelligenceTab");
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 获取情报数据列表
     *
     * @param tabid
     * @param minTime
     * @return
     */
    public static RequestService.LyRequest GetIntelligenceList(String tabid, String minTime) {
        // This endpoint's key is the lowercase tabid, while other builders send tabId. The
        // spelling here must match what this endpoint expects.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/Intelligence");
        // 添加参数
        params.addParameter("tabid", tabid);
        params.addParameter("minTime", minTime);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 获取直播数据
     *
     * @param tabId        当前pager的标识
     * @param millinsecond 当前数据的最新时间,毫秒值,为空时不传
     * @param isFuture     是否获取未來比賽
     * @return
     */
    public static RequestService.LyRequest getLiveData(String tabId, String millinsecond, boolean isFuture, String deviceId) {
        // tabId and isFuture are always sent. The other two keys are optional and appear only when
        // they hold text.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/LiveData");
        // 添加参数
        params.addParameter("tabId", tabId);
        // An empty or null millinsecond leaves the key out entirely instead of sending an empty
        // value.
        if (!TextUtils.isEmpty(millinsecond)) {
            params.addParameter("millinsecond", millinsecond);
        }
        params.addParameter("isFuture", isFuture);
        // deviceId follows the same rule as millinsecond and is added only when non-empty.
        if (!TextUtils.isEmpty(deviceId)) {
            params.addParameter("deviceId", deviceId);
        }
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 获取个人发表的数据
     *
     * @return
     */
    public static RequestService.LyRequest getPublicData(int type, String minTime) {
        // Sends type as an int and minTime without an emptiness check.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/UserPost");
        // 添加参数
        params.addParameter("type", type);
        params.addParameter("minTime", minTime);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 获得新赛程的数据
     *
     * @param matchId   比赛的id
     * @param sportType 球的类型
     * @return
     */
    public static RequestService.LyRequest getMatchNewInfo(String matchId, int sportType) {
        // The match id goes out as MatchID. Other match builders use matchId or matchID, and each
        // spelling belongs to its own endpoint.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/LiveMatch");
        // 添加参数
        params.addParameter("MatchID", matchId);
        params.addParameter("sportType", sportType);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 专家列表接口
     *
     * @param maxTime
     * @param minTime
     * @param isRefresh
     * @param customValue
     * @return
     */
    public static RequestService.LyRequest getExpertList(String maxTime, String minTime, boolean isRefresh, String customValue) {
        // The request holds exactly one time bound, chosen by isRefresh alone.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/FindExpert");
        // 添加参数
        if (isRefresh) {
            params.addParameter("maxTime", maxTime);
        } else {
            params.addParameter("minTime", minTime);
        }
        params.addParameter("isRefresh", isRefresh);
        params.addParameter("customValue", customValue);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 专家详情
     *
     * @param userId
     * @param minTime
     * @return
     */
    public static RequestService.LyRequest getExpertData(String userId, String minTime) {
        // UserId is always sent, with a capital U.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/Expert");
        // 添加参数
        params.addParameter("UserId", userId);
        // A null or empty minTime is left out, so such a call carries only UserId.
        if (!TextUtils.isEmpty(minTime)) {
            params.addParameter("minTime", minTime);
        }
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 主队选择tab导航
     *
     * @return
     */
    public static RequestService.LyRequest getHomeTeamSelectTabs() {
        // No arguments and no parameters.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/SelectTabs");
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 主页面所对应的界面导航tab
     *
     * @return
     */
    public static RequestService.LyRequest getHomeTeamTabs() {
        // No arguments and no parameters.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/SelectTabsData");
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 关注和取消关注
     *
     * @param favId
     * @param favType
     * @param isCancel
     * @return
     */
    public static RequestService.LyRequest sendUserFavouriteActionData(String favId, int favType, boolean isCancel) {
        // One endpoint handles both follow and unfollow. The isCancel boolean tells them apart,
        // and favType passes through as an int.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/UserFav");
        // 添加参数
        params.addParameter("FavID", favId);
        params.addParameter("favType", favType);
        params.addParameter("isCancel", isCancel);
        lyRequest.params = params;
        return lyRequest;

    }


    /**
     * 获得每个界面的哪一块对应的list数据接口
     *
     * @param id
     * @return
     */
    public static RequestService.LyRequest getTeamTabList(String id, int sportType, String maxTime, String minTime, boolean isRefresh, int resultCount, int entityType, int tabType, int getType, int orderType, String communityId, String tabId) {

        // Builds one tab's list request for either a team or a player. entityType picks the
        // branch, tabType picks the endpoint and its own keys, and the id and sportType are always
        // added last.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // Every case in both switches assigns params, defaults included, so the lines after each
        // switch always have an object to add to.
        RequestParams params = null;

        // entityType 0 selects the team branch, where the id goes out as teamId. Any other value,
        // not only 1, selects the player branch, where it goes out as playerId. Compare
        // getDataTeamTop, where only 1 means player: entityType 2 means player here but team
        // there.
        if (entityType == 0) {
            switch (tabType) {

                // Case 0 pages a feed. It sends one bound chosen by isRefresh, with no emptiness
                // check, plus isRefresh and resultCount.
                case 0:
                    params = new RequestParams("https://gateway.example/api/TeamDynamic");
                    if (isRefresh) {
                        params.addParameter("maxTime", maxTime);
                    } else {
                        params.addParameter("minTime", minTime);

                    }
                    params.addParameter("isRefresh",isRefresh);
                    params.addParameter("resultCount", resultCount);
                    break;

                // Case 1 sends communityId, getType and orderType with the bound picked by
                // isRefresh. It sends neither isRefresh nor resultCount. getYuleCircleList builds
                // the same endpoint but always sends both bounds.
                case 1:
                    params = new RequestParams("https://gateway.example/api/CirlcleCont");

                    if (isRefresh) {
                        params.addParameter("maxTime", maxTime);
                    } else {
                        params.addParameter("minTime", minTime);
                    }
                    params.addParameter("communityId", communityId);
                    params.addParameter("getType", getType);
                    params.addParameter("orderType", orderType);
                    break;

                case 2:
                    params = new RequestParams("https://gateway.example/api/TeamSchedule");
                    // isFuture is the inverse of isRefresh, and a single getDate key carries
                    // whichever bound applies. Example: isRefresh=false, minTime="m" gives
                    // isFuture=true, getDate="m". isRefresh=true, maxTime="x" gives
                    // isFuture=false, getDate="x".
                    params.addParameter("isFuture", !isRefresh);
                    if (isRefresh) {
                        params.addParameter("getDate", maxTime);
                    } else {
                        params.addParameter("getDate", minTime);
                    }

                    break;
                // Cases 5 and 6 add no case-specific keys; only teamId and sportType follow. Team
                // tabType 3 and 4 have no case and fall to default.
                case 5:
                    params = new RequestParams("https://gateway.example/api/TeamLineup");

                    break;
                case 6:
                    params = new RequestParams("https://gateway.example/api/TeamDatum");

                    break;
                // Any tabType not listed still gets a RequestParams, built here with an empty URL
                // string, so the shared keys below are still added to it.
                default:
                    params = new RequestParams("");

                    break;

            }
            // 添加参数
            params.addParameter("teamId", id);
            params.addParameter("sportType", sportType);
        } else {
            // This is the player branch. It uses the same tab numbers as the team branch, but
            // cases 0, 1 and 6 use different endpoints and case 4 exists only here.
            switch (tabType) {

                case 0:
                    params = new RequestParams("https://gateway.example/api/PlayerDynamic");
                    if (isRefresh) {
                        params.addParameter("maxTime", maxTime);
                    } else {
                        params.addParameter("minTime", minTime);

                    }

                    params.addParameter("isRefresh",isRefresh);
                    params.addParameter("resultCount", resultCount);

                    break;

                // Player case 1 sends isRefresh and resultCount, where team case 1 sends
                // communityId, getType and orderType.
                case 1:
                    params = new RequestParams("https://gateway.example/api/TeamCommunity");
                    if (isRefresh) {
                        params.addParameter("maxTime", maxTime);
                    } else {
                        params.addParameter("minTime", minTime);


                    }
                    params.addParameter("isRefresh",isRefresh);
                    params.addParameter("resultCount", resultCount);
                    break;

                case 2:
                    // Case 2 matches team case 2 in endpoint and keys. Only the id key added after
                    // the switch differs.
                    params = new RequestParams("https://gateway.example/api/TeamSchedule");
                    params.addParameter("isFuture", !isRefresh);
                    if (isRefresh) {
                        params.addParameter("getDate", maxTime);
                    } else {
                        params.addParameter("getDate", minTime);
                    }

                    break;

                // tabType 4 is handled only in the player branch, and it is the only case in
                // either branch that sends tabId.
                case 4:
                    params = new RequestParams("https://gateway.example/api/PlayerMatchData");
                    params.addParameter("tabId", tabId);
                    break;
                case 5:

                    // Case 5 builds the same endpoint as team case 5. The id still goes out as
                    // playerId, not teamId.
                    params = new RequestParams("https://gateway.example/api/TeamLineup");
                    break;
                case 6:

                    params = new RequestParams("https://gateway.example/api/PlayerDatum");

                    break;


                // The player default also uses an empty URL string, so unlisted tabTypes such as 3
                // still reach the shared keys below.
                default:
                    params = new RequestParams("");
                    break;
            }
            // 添加参数
            params.addParameter("playerId", id);
            params.addParameter("sportType", sportType);
        }
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 获得整个社区列表的接口
     *
     * @return
     */
    public static RequestService.LyRequest getAllCircleTab(String customValue) {
        // Sends only customValue.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/CircleTab");
        params.addParameter("customValue", customValue);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 获得社区的list列表接口
     *
     * @param tabId
     * @return
     */
    public static RequestService.LyRequest getAllCircleList(String typeKey, String tabId, int page) {
        // Sends tabId, typeKey and page, none of them checked or defaulted.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/CirlcleAll");
        params.addParameter("tabId",tabId);
        params.addParameter("typeKey", typeKey);
        params.addParameter("page", page);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 首页四个pager的数据
     *
     * @param customValue
     * @return
     */
    public static RequestService.LyRequest getIndexTab(String customValue) {
        // Sends only customValue, with no emptiness check.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/IndexTabs");
        params.addParameter("customValue",customValue);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 赛事列表tab
     *
     * @return
     */
    public static RequestService.LyRequest getmatchTabList(String customValue) {
        // Sends only customValue, with no emptiness check.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/LiveTabs");
        params.addParameter("customValue",customValue);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 预约
     *
     * @param matchId
     * @param sportType
     * @param isCancel
     * @return
     */
    public static RequestService.LyRequest requestYSuYue(String matchId, int sportType, boolean isCancel) {
        // One endpoint both sets and cancels a reservation, depending on isCancel. matchId uses a
        // lowercase d here.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/LiveFav");
        // 添加参数
        params.addParameter("matchId", matchId);
        params.addParameter("sportType", sportType);
        params.addParameter("isCancel", isCancel);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 直播文字直播接口
     *
     * @param matchId
     * @param sportType
     * @param sort
     * @return
     */
    public static RequestService.LyRequest getTextLive(String matchId, String sportType, long sort) {
        // sportType is a String in this builder, while most others take an int, so callers must
        // convert it before the call.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/LivingText");
        // 添加参数
        params.addParameter("matchId", matchId);
        params.addParameter("sportType", sportType);
        // -1 means leave Sort out. Any other value is sent, 0 and other negatives included.
        // Example: sort=0 sends Sort=0, while sort=-1 sends no Sort key. The key is capitalised
        // Sort.
        if (sort != -1) {
            params.addParameter("Sort", sort);
        }
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 同步用户数据
     *
     * @return
     */
    public static RequestService.LyRequest upUserData(LoginUserBean loginUserBean) {
        // loginUserBean must be non-null, because getId() is called on it before anything else.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/Login");

        //账号登录
        if (loginUserBean.getId() == 0) {
            params.addParameter("openType", loginUserBean.getOpenType());
            params.addParameter("userName", loginUserBean.getUserName());
            params.addParameter("psw", loginUserBean.getPsw());
            params.addParameter("phone", loginUserBean.getPhone());
            params.addParameter("regcode", loginUserBean.getRegcode());
        } else {
            // Non-zero ids map to an openType string: 4 gives "2", 1 gives "3", 7 gives "1". Any
            // other non-zero id adds no openType at all, but the third-party keys below are still
            // sent.
            switch (loginUserBean.getId()) {
                case 4:
                    params.addParameter("openType", "2");
                    break;
                case 1:
                    params.addParameter("openType", "3");
                    break;
                case 7:
                    params.addParameter("openType", "1");
                    break;
            }

            // unionid falls back to the open id when unionId is null or empty. It goes out empty
            // only when both values are empty.
            if (TextUtils.isEmpty(loginUserBean.getUnionId())) {
                params.addParameter("unionid", loginUserBean.getOpenId());
            } else {
                params.addParameter("unionid", loginUserBean.getUnionId());

            }

            // These three keys are sent for every non-zero id, whether or not the switch above
            // matched it.
            params.addParameter("openID", loginUserBean.getOpenId());
            params.addParameter("thirdparttoken", loginUserBean.getThirdPartToken());
            params.addParameter("PlatformInformation", loginUserBean.getPlatformInformation());
        }


        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 获得直播详情最底下的数据
     *
     * @return
     */
    public static RequestService.LyRequest getLiveDetailBottom(String matchId, int sportType, int modeType, String minTime) {
        // This endpoint uses capitalised keys: MatchID, SportType and ModeType. minTime is not
        // checked for emptiness.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/LiveDetail");
        // 添加参数
        params.addParameter("MatchID", matchId);
        params.addParameter("SportType", sportType);
        params.addParameter("ModeType", modeType);
        params.addParameter("minTime", minTime);
        lyRequest.params = params;
        return lyRequest;
    }


    public static RequestService.LyRequest getWebSocketKey() {

        // No arguments and no parameters.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/WebSocketKey");
        lyRequest.params = params;
        return lyRequest;

    }

    /**
     * 获得个人的关注数据
     *
     * @param type
     * @param page
     * @param minTime
     * @return
     */
    public static RequestService.LyRequest getMyAttentList(int type, int page, String minTime) {

        // type, page and minTime pass through unchecked.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/MyAttetion");
        // 添加参数
        params.addParameter("type", type);
        params.addParameter("page", page);
        params.addParameter("minTime", minTime);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 获得视频的列表数据
     *
     * @param categoryId
     * @param maxTime
     * @param minTime
     * @param isRefresh
     * @param resultCount
     * @return
     */
    public static RequestService.LyRequest getIndexVideoList(String categoryId, String maxTime, String minTime, boolean isRefresh, int resultCount) {

        // Unlike getIndexData, both maxTime and minTime are always sent alongside isRefresh. The
        // request never chooses a single bound.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/IndexVideo");
        // 添加参数
        params.addParameter("categoryId", categoryId);
        params.addParameter("maxTime", maxTime);
        params.addParameter("minTime", minTime);
        params.addParameter("isRefresh", isRefresh);
        params.addParameter("resultCount", resultCount);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 获得专题首页的数据
     *
     * @return
     */
    public static RequestService.LyRequest getSpecialTopicHomeInfo(String customValue, String subId, int page) {
        // page, subId and customValue are added unconditionally.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/Subject");
        // 添加参数
        params.addParameter("page", page);
        params.addParameter("subId", subId);
        params.addParameter("customValue", customValue);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 获得专题列表页面数据
     *
     * @param customValue
     * @param page
     * @param subjectType
     * @return
     */
    public static RequestService.LyRequest getSpecialTopicInfo(String customValue, int page, int subjectType) {
        // page, customValue and subjectType are added unconditionally.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/FindSubject");
        // 添加参数
        params.addParameter("page", page);
        params.addParameter("customValue", customValue);
        params.addParameter("subjectType", subjectType);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 发表评论
     */

    public static RequestService.LyRequest publishComment(String contentId, String publishDate, String commentText, String commentId, String fromSource) {
        // contentId and publishDate are sent as a pair, just as sendClickLike and deletePublish
        // send them.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/CirlclePostComment");
        // 添加参数
        if (!TextUtils.isEmpty(commentId)) {
            // With a non-empty commentId the key is sent alongside the content keys. Otherwise the
            // request holds only contentId, publishDate, commentText and fromSource.
            params.addParameter("commentId", commentId);
        }
        params.addParameter("contentId", contentId);
        params.addParameter("publishDate", publishDate);
        params.addParameter("commentText", commentText);
        params.addParameter("fromSource", fromSource);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 上传个人数据
     *
     * @param personDataBean
     * @return
     */
    public static RequestService.LyRequest upPresonInfo(PersonDataBean personDataBean) {
        // personDataBean must be non-null. Apart from gender, a field that is null or empty is
        // left out rather than sent empty, so this builder cannot send a blank value for those
        // fields.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/UserUpdate");

        if (!TextUtils.isEmpty(personDataBean.getNickName())) {
            params.addParameter("nickname", personDataBean.getNickName());
        }

        if (!TextUtils.isEmpty(personDataBean.getGender())) {
            String gender = "";
            // Only "男", "女" and "未知" map to "1", "2" and "3". Any other non-empty text leaves
            // gender as "", so "gender" is still added with an empty value.
            switch (personDataBean.getGender()) {
                case "男":
                    gender = "1";
                    break;
                case "女":
                    gender = "2";
                    break;
                case "未知":
                    gender = "3";
                    break;
            }
            params.addParameter("gender", gender);
        }

        if (!TextUtils.isEmpty(personDataBean.getCity())) {
            params.addParameter("city", personDataBean.getCity());
        }
        if (!TextUtils.isEmpty(personDataBean.getProvince())) {
            params.addParameter("province", personDataBean.getProvince());
        }
        if (!TextUtils.isEmpty(personDataBean.getSignature())) {
            params.addParameter("signature", personDataBean.getSignature());
        }
        if (!TextUtils.isEmpty(personDataBean.getPersondomain())) {
            params.addParameter("persondomain", personDataBean.getPersondomain());
        }
        if (!TextUtils.isEmpty(personDataBean.getHobby())) {
            // The bean's hobby goes out under the key interest.
            params.addParameter("interest", personDataBean.getHobby());
        }
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 我的页面帮助与注册
     *
     * @return
     */
    public static RequestService.LyRequest getClauseUrl(int tabType) {
        // The tabType argument is sent under the key getTabType.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/ClauseUrl");
        params.addParameter("getTabType", tabType);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 专家的列表
     *
     * @return
     */
    public static RequestService.LyRequest getExpertAll(int page) {
        // Sends only page.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/ExpertAll");
        params.addParameter("page", page);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 获得每个资讯详情页面的数据
     */
    public static RequestService.LyRequest getIndexDetailPage(int type, String infoId, String publishDate, String minTime) {
        // All four values are sent unconditionally. type is an int; the others are strings.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/DetailData");
        params.addParameter("type", type);
        params.addParameter("infoId", infoId);
        params.addParameter("publishDate", publishDate);
        params.addParameter("minTime", minTime);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 数据界面tab
     */
    public static RequestService.LyRequest getDataTabs(String customValue) {
        // This is the only builder here that uses addBodyParameter instead of addParameter, so
        // customValue is placed in the request body explicitly.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/DataTabs");
        params.addBodyParameter("customValue", customValue);
        lyRequest.params = params;

        return lyRequest;
    }

    /**
     * 数据页面联赛赛事tab
     */
    public static RequestService.LyRequest getDataTypeTabs(String tabId) {
        // Sends only tabId.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/DataType");
        params.addParameter("tabId", tabId);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 数据展示
     */
    public static RequestService.LyRequest getDataShow(int displayType, int sportType, String competitionId, int seasonId) {
        // Sends the same four keys as getLeftTabs; the two builders differ only in endpoint.
        // seasonId is an int while competitionId is a String.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/DataScoreRank");
        params.addParameter("displayType", displayType);
        params.addParameter("sportType", sportType);
        params.addParameter("competitionId", competitionId);
        params.addParameter("seasonId", seasonId);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 数据页面左边导航栏
     */
    public static RequestService.LyRequest getLeftTabs(int displayType, int sportType, String competitionId, int seasonId) {
        // Sends the same parameters as getDataShow but targets a different endpoint.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/DataTeamPlayerRank");
        params.addParameter("displayType", displayType);
        params.addParameter("sportType", sportType);
        params.addParameter("competitionId", competitionId);
        params.addParameter("seasonId", seasonId);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 数据页面右侧数据
     */
    public static RequestService.LyRequest getDataRightToPlayer(int displayType, int sportType, String competitionId, int seasonId, String tabId) {
        // Sends the getDataShow key set plus tabId.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/DataTeamPlayerRankData");
        params.addParameter("displayType", displayType);
        params.addParameter("sportType", sportType);
        params.addParameter("competitionId", competitionId);
        params.addParameter("seasonId", seasonId);
        params.addParameter("tabId", tabId);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 赛事数据
     */
    public static RequestService.LyRequest getDataCompetition(String roundId, int sportType, String competitionId, int seasonId) {
        // Sends roundId where the other data builders send displayType; the other three keys are
        // the same.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/DataCompRound");
        params.addParameter("roundId", roundId);
        params.addParameter("sportType", sportType);
        params.addParameter("competitionId", competitionId);
        params.addParameter("seasonId", seasonId);
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 点赞
     */
    public static RequestService.LyRequest sendClickLike(String contentId, String publishDate, String commentId) {
        // The content id goes out as contentID with a capital ID, unlike publishComment and
        // deletePublish.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/UserLike");
        params.addParameter("contentID", contentId);
        params.addParameter("publishDate", publishDate);
        // The like targets a comment only when commentId is non-empty. Otherwise no commentId key
        // is sent.
        if (!TextUtils.isEmpty(commentId)) {
            params.addParameter("commentId", commentId);
        }
        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 获得列表数据
     *
     * @param minTime
     * @return
     */
    public static RequestService.LyRequest getCommemtData(String minTime, int type) {
        // minTime and type are added unconditionally.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/MyCommemt");
        params.addParameter("minTime", minTime);
        params.addParameter("type", type);
        lyRequest.params = params;
        return lyRequest;

    }

    /**
     * 删除我的发表
     *
     * @return
     */
    public static RequestService.LyRequest deletePublish(String contentId, String publishDate) {
        // Sends the contentId and publishDate pair. Both are required by this builder's key set,
        // though neither is checked.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/DelContent");
        params.addParameter("contentId", contentId);
        params.addParameter("publishDate", publishDate);
        lyRequest.params = params;
        return lyRequest;
    }

    /***
     * 获取我的订阅页面数据
     * @return
     */
    public static RequestService.LyRequest getMySubscribe(int page) {
        // Sends only page.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/MySubscribe");
        params.addParameter("page", page);
        lyRequest.params = params;

        return lyRequest;
    }

    /**
     * 我的收藏列表
     *
     * @return
     */
    public static RequestService.LyRequest getCollectionData(String minTime, int collectType) {
        // minTime and collectType are added unconditionally.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/MyCollect");
        params.addParameter("minTime", minTime);
        params.addParameter("collectType", collectType);
        lyRequest.params = params;

        return lyRequest;
    }


    /**
     * 获得娱乐圈的数据
     *
     * @param communityId
     * @return
     */

    public static RequestService.LyRequest getYuLecircleDatas(String communityId) {
        // Sends only communityId, under that exact spelling.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/CirlcleHome");
        params.addParameter("communityId", communityId);
        lyRequest.params = params;
        return lyRequest;

    }


    /**
     * 娱乐圈列表接口
     *
     * @param communityId
     * @param getType
     * @param orderType
     * @return
     */
    public static RequestService.LyRequest getYuleCircleList(String communityId, int getType, int orderType, String minTime, String maxTime) {
        // Builds the same endpoint as getTeamTabList's team case 1, but always sends both minTime
        // and maxTime.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/CirlcleCont");
        params.addParameter("communityId", communityId);
        params.addParameter("getType", getType);
        params.addParameter("orderType", orderType);
        params.addParameter("minTime", minTime);
        params.addParameter("maxTime", maxTime);
        lyRequest.params = params;
        return lyRequest;

    }

    /***
     * 获得个人主页中评论区的数据
     * @param userId
     * @param minTime
     * @param isRefresh
     * @return
     */
    public static RequestService.LyRequest getPersonMainPageCommentData(String userId, String maxTime, String minTime, boolean isRefresh) {
        // Both bounds and isRefresh are always sent, with no selection by isRefresh.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/PersonPost");
        params.addParameter("userId", userId);
        params.addParameter("maxTime", maxTime);
        params.addParameter("minTime", minTime);
        params.addParameter("isRefresh", isRefresh);
        lyRequest.params = params;
        return lyRequest;

    }

    /**
     * 获得关注的列表数据
     *
     * @param userId
     * @param getType
     * @param minTime
     * @return
     */
    public static RequestService.LyRequest getPersonAttent(String userId, int getType, String minTime) {
        // getType is added last, after minTime; the order of addParameter calls has no effect on
        // which keys are present.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/PersonFlow");
        params.addParameter("userId", userId);
        params.addParameter("minTime", minTime);
        params.addParameter("getType", getType);
        lyRequest.params = params;
        return lyRequest;

    }


    /**
     * Picks player or team data by entityType and sends the matching id key.
     */
    public static RequestService.LyRequest getDataTeamTop(int sportType, String id, int entityType) {
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = null;
        // Only entityType 1 selects the player endpoint and playerId. Every other value, 0 and 2
        // included, selects team data with teamId.
        if (entityType == 1) {
            params = new RequestParams("https://gateway.example/api/PlayerData");
            params.addParameter("playerId", id);
        } else {
            params = new RequestParams("https://gateway.example/api/TeamData");
            params.addParameter("teamId", id);

        }
        // sportType is added after the branch, so both endpoints receive it.
        params.addParameter("sportType", sportType);

        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 获得个人主页面的数据
     *
     * @param personId
     * @return
     */
    public static RequestService.LyRequest getPersonalMainPage(String personId) {
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // The id is sent under the key persionId, spelled exactly that way.
        RequestParams params = new RequestParams("https://gateway.example/api/Person");
        params.addParameter("persionId", personId);
        lyRequest.params = params;
        return lyRequest;

    }


    /**
     * 获得系统的最新消息
     *
     * @param minTime
     * @return
     */
    public static RequestService.LyRequest getSysMessaage(String minTime) {
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // Sends only minTime.
        RequestParams params = new RequestParams("https://gateway.example/api/SysMessaage");
        params.addParameter("minTime", minTime);
        lyRequest.params = params;
        return lyRequest;

    }


    /**
     * 清除环信游客
     *
     * @param hxUserId
     * @return
     */
    public static RequestService.LyRequest clearHxVisitor(String hxUserId) {
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // Sends the single key HxUserID, with capital ID.
        RequestParams params = new RequestParams("https://gateway.example/api/GuestUserReleas");
        params.addParameter("HxUserID", hxUserId);
        lyRequest.params = params;
        return lyRequest;

    }


    /**
     * 删除我的评论
     *
     * @param id
     * @return
     */
    public static RequestService.LyRequest delMeCommemt(String id) {
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // Sends the id under the key Id.
        RequestParams params = new RequestParams("https://gateway.example/api/DelComnment");
        params.addParameter("Id", id);
        lyRequest.params = params;
        return lyRequest;

    }

    public static RequestService.LyRequest getCity() {
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // No arguments and no parameters.
        RequestParams params = new RequestParams("https://gateway.example/api/Citys");
        lyRequest.params = params;
        return lyRequest;

    }


    /**
     * 转会列表接口
     *
     * @param minTime
     * @param maxTime
     * @param isRefresh
     * @param customValue
     * @return
     */
    public static RequestService.LyRequest getTranstList(String minTime, String maxTime, boolean isRefresh, String customValue) {
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // Both bounds, isRefresh and customValue are always sent, with no selection by isRefresh.
        RequestParams params = new RequestParams("https://gateway.example/api/FindTransfer");
        params.addParameter("minTime", minTime);
        params.addParameter("maxTime", maxTime);
        params.addParameter("isRefresh", isRefresh);
        params.addParameter("customValue", customValue);

        lyRequest.params = params;
        return lyRequest;

    }


    /**
     * 关注与取消关注
     *
     * @param idList
     * @param matchId
     * @param status
     * @param isCancel
     * @return
     */
    public static RequestService.LyRequest synchronizationMatch(String idList, String matchId, String status, boolean isCancel) {
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // idList is a single String, so any joining of several ids must happen before the call.
        // The key is matchID, with capital ID.
        RequestParams params = new RequestParams("https://gateway.example/api/LiveFavUnify");
        params.addParameter("idList", idList);
        params.addParameter("matchID", matchId);
        params.addParameter("status", status);
        params.addParameter("isCancel", isCancel);
        lyRequest.params = params;
        return lyRequest;

    }


    /**
     * 上传环信聊天记录
     *
     * @param chatRoomId
     * @param userId
     * @param hxUserId
     * @param hxUserNickName
     * @param chatMsg
     * @param sendTime
     * @param msgId
     * @return
     */
    public static RequestService.LyRequest upHxHistory(String chatRoomId, String userId, String hxUserId, String hxUserNickName, String chatMsg, String sendTime, String msgId) {
        // Seven String arguments are passed by position and added under capitalised keys. Any swap
        // at a call site compiles and sends values under the wrong key.
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("https://gateway.example/api/AddChatMsg");
        params.addParameter("ChatRoomId", chatRoomId);
        params.addParameter("UserId", userId);
        params.addParameter("HxUserId", hxUserId);
        params.addParameter("HxUserNickName", hxUserNickName);
        params.addParameter("ChatMsg", chatMsg);
        params.addParameter("SendTime", sendTime);
        params.addParameter("MsgId", msgId);

        lyRequest.params = params;
        return lyRequest;

    }


    /**
     * 获得历史记录
     *
     * @param chatRoomId
     * @return
     */
    public static RequestService.LyRequest getHistoryList(String chatRoomId) {
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // Sends only ChatRoomId.
        RequestParams params = new RequestParams("https://gateway.example/api/ChatRoomMsg");
        params.addParameter("ChatRoomId", chatRoomId);

        lyRequest.params = params;
        return lyRequest;

    }

    /**
     * 账号登录接口
     *
     * @param username
     * @param psw
     * @return
     */
    public static RequestService.LyRequest accountLogin(String username, String psw) {
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // This targets the same endpoint as upUserData but sends only username and psw. Note the
        // lowercase username, where upUserData's account path sends userName.
        RequestParams params = new RequestParams("https://gateway.example/api/Login");
        params.addParameter("username", username);
        params.addParameter("psw", psw);
        lyRequest.params = params;
        return lyRequest;

    }


    /**
     * 获得环信游客名字
     *
     * @return
     */
    public static RequestService.LyRequest hxVisitor() {
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // No arguments and no parameters.
        RequestParams params = new RequestParams("https://gateway.example/api/GuestUser");

        lyRequest.params = params;
        return lyRequest;

    }

    /**
     * 我的站内信消息
     *
     * @return
     */
    public static RequestService.LyRequest getMessageOrNoticeData(int page, int messageType) {
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // page and messageType are added unconditionally.
        RequestParams params = new RequestParams("https://gateway.example/api/SysNotice");
        params.addParameter("page", page);
        params.addParameter("messageType", messageType);

        lyRequest.params = params;
        return lyRequest;

    }


    public static RequestService.LyRequest getSearchResult(String words, String maxTime, String minTime, boolean isRefresh, int resultCount) {

        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // words, both bounds, isRefresh and resultCount are always sent.
        RequestParams params = new RequestParams("https://gateway.example/api/SearchResult");
        params.addParameter("words", words);
        params.addParameter("maxTime", maxTime);
        params.addParameter("minTime", minTime);
        params.addParameter("isRefresh", isRefresh);
        params.addParameter("resultCount", resultCount);

        lyRequest.params = params;
        return lyRequest;

    }


    /**
     * 获得球员或者球队的数据
     *
     * @param bodyContent
     * @return
     */
    public static RequestService.LyRequest getMatchDatas(String bodyContent) {
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // No form parameters are added, so the body is exactly the bodyContent string. The caller
        // must supply it already serialised.
        RequestParams params = new RequestParams("https://gateway.example/api/MatchData");
        //以字符串的形式传递
        params.setBodyContent(bodyContent);
        //以json串的形式传递到服务器
        params.setAsJsonContent(true);
        lyRequest.params = params;
        return lyRequest;

    }


    /**
     * 搜索论坛数据
     *
     * @param words
     * @param maxTime
     * @param minTime
     * @param isRefresh
     * @return
     */
    public static RequestService.LyRequest getSearchBbs(String words, String maxTime, String minTime, boolean isRefresh) {

        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // Both bounds and isRefresh are always sent, with no resultCount.
        RequestParams params = new RequestParams("https://gateway.example/api/SearchBbs");
        params.addParameter("words", words);
        params.addParameter("maxTime", maxTime);
        params.addParameter("minTime", minTime);
        params.addParameter("isRefresh", isRefresh);

        lyRequest.params = params;
        return lyRequest;

    }

    /**
     * 搜索资讯数据
     *
     * @param words
     * @param maxTime
     * @param minTime
     * @param isRefresh
     * @return
     */
    public static RequestService.LyRequest getSearchNews(String words, String maxTime, String minTime, boolean isRefresh) {

        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // Same key set as getSearchBbs, sent to a different endpoint.
        RequestParams params = new RequestParams("https://gateway.example/api/Searchnews");
        params.addParameter("words", words);
        params.addParameter("maxTime", maxTime);
        params.addParameter("minTime", minTime);
        params.addParameter("isRefresh", isRefresh);

        lyRequest.params = params;
        return lyRequest;

    }

    /**
     * 搜索社区
     *
     * @param words
     * @param page
     * @return
     */
    public static RequestService.LyRequest getSearchCircle(String words, int page) {

        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // Sends words and page.
        RequestParams params = new RequestParams("https://gateway.example/api/SearchCircle");
        params.addParameter("words", words);
        params.addParameter("page", page);

        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 搜索用户数据
     *
     * @param words
     * @return
     */
    public static RequestService.LyRequest getSearchUsers(String words, int page) {

        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // Sends words and page.
        RequestParams params = new RequestParams("https://gateway.example/api/SearchUser");
        params.addParameter("words", words);
        params.addParameter("page", page);

        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 搜索球队和球星
     *
     * @param words
     * @param page
     * @return
     */
    public static RequestService.LyRequest getSearchTeamOrPlayer(String words, int page) {

        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // Sends words and page.
        RequestParams params = new RequestParams("https://gateway.example/api/SearchTp");
        params.addParameter("words", words);
        params.addParameter("page", page);

        lyRequest.params = params;
        return lyRequest;
    }

    /**
     * 获得直播详情的指数数据
     */

    public static RequestService.LyRequest getLiveDetailExponent(String matchId, int sportType, int sectionType) {
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // The section key is sectionType in lowercase here, while getExponentRightData sends
        // SectionType.
        RequestParams params = new RequestParams("https://gateway.example/api/LiveMatchOdds");
        params.addParameter("matchId", matchId);
        params.addParameter("sectionType", sectionType);
        params.addParameter("sportType", sportType);
        lyRequest.params = params;
        return lyRequest;

    }


    /**
     * 获得详情指数界面右边的数据
     *
     * @param matchId
     * @param sportType
     * @param companyId
     * @param sectionType
     * @param minTime
     * @return
     */
    public static RequestService.LyRequest getExponentRightData(String matchId, int sportType, int companyId, int sectionType, String minTime) {
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // companyId is an int, and minTime is added without an emptiness check.
        RequestParams params = new RequestParams("https://gateway.example/api/LiveOdds");

        params.addParameter("matchId", matchId);
        params.addParameter("sportType", sportType);
        params.addParameter("companyId", companyId);
        params.addParameter("SectionType", sectionType);
        params.addParameter("minTime", minTime);
        lyRequest.params = params;
        return lyRequest;

    }


    /**
     * 版本检测
     *
     * @return
     */

    public static RequestService.LyRequest getVersionCode() {
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        // This is the only builder that uses GET.
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_GET;
        // currentTimeMillis is appended after the question mark, so a call made in a later
        // millisecond gets a different URL. A cache keyed on the full URL therefore will not match
        // an earlier response.
        RequestParams params = new RequestParams("https://files.example/appFile/androidVersion.json?" + (System.currentTimeMillis()));
        lyRequest.params = params;
        return lyRequest;

    }


    public static RequestService.LyRequest bindPhone(String phone, String regcode) {
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // Sends the lowercase phone and regcode keys, the same spelling as upUserData's account
        // path.
        RequestParams params = new RequestParams("https://gateway.example/api/PhoneBind");
        params.addParameter("phone", phone);
        params.addParameter("regcode", regcode);
        lyRequest.params = params;
        return lyRequest;

    }


    /**
     * 获得对话列表
     *
     * @param page，分页
     * @return
     */
    public static RequestService.LyRequest getConversionList(int page) {
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // Sends only page.
        RequestParams params = new RequestParams("https://gateway.example/api/MsgSpeakList");
        params.addParameter("page", page);
        lyRequest.params = params;
        return lyRequest;

    }


    /**
     * 发送消息
     *
     * @param ToUserId，接受人;Msg，消息
     * @return
     */
    public static RequestService.LyRequest sendChatMsg(String ToUserId, String Msg) {
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // The recipient and message are sent under the capitalised keys ToUserId and Msg.
        RequestParams params = new RequestParams("https://gateway.example/api/MsgSend");
        params.addParameter("ToUserId", ToUserId);
        params.addParameter("Msg", Msg);
        lyRequest.params = params;
        return lyRequest;

    }


    /**
     * 话题详情页面
     *
     * @param keyword
     * @param page
     * @param customValue
     * @return
     */
    public static RequestService.LyRequest getTopicData(String keyword, int page,String customValue) {
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // Sends keyword, page and customValue.
        RequestParams params = new RequestParams("https://gateway.example/api/TopicData");
        params.addParameter("keyword", keyword);
        params.addParameter("page", page);
        params.addParameter("customValue",customValue);
        lyRequest.params = params;
        return lyRequest;

    }

    /**
     * 话题排行榜页面
     * @param page
     * @param customValue
     * @return
     */


    public static RequestService.LyRequest getTopicHot(int page,String customValue) {
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // Sends page and customValue.
        RequestParams params = new RequestParams("https://gateway.example/api/TopicHot");
        params.addParameter("page", page);
        params.addParameter("customValue",customValue);
        lyRequest.params = params;
        return lyRequest;

    }


    /**
     * 获得话题详情的头部数据
     * @param topicName
     * @return
     */
    public static RequestService.LyRequest getPostHeaderData(String topicName) {
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // Sends only topicName.
        RequestParams params = new RequestParams("https://gateway.example/api/TopicHead");
        params.addParameter("topicName", topicName);
        lyRequest.params = params;
        return lyRequest;

    }


    /***
     *
     * 获得当前话题的列表页面
     * @param topicName
     * @param getType
     * @param orderType
     * @param minTime
     * @param maxTime
     * @return
     */
    public static RequestService.LyRequest getTopicHome(String topicName, int getType,int orderType, String minTime, String maxTime) {
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // Sends topicName, getType, orderType and both bounds, always.
        RequestParams params = new RequestParams("https://gateway.example/api/TopicHome");
        params.addParameter("topicName", topicName);
        params.addParameter("getType", getType);
        params.addParameter("orderType",orderType);
        params.addParameter("minTime", minTime);
        params.addParameter("maxTime", maxTime);
        lyRequest.params = params;
        return lyRequest;

    }

    /**
     * 获得需要@的人的列表
     * @param keyword
     * @return
     */
    public static RequestService.LyRequest getAiteList(String keyword) {
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // Sends only keyword.
        RequestParams params = new RequestParams("https://gateway.example/api/UserAt");
        params.addParameter("keyword", keyword);
        lyRequest.params = params;
        return lyRequest;
    }


    /**
     * 获取添加到比分中的比赛
     * @param sportType
     * @return
     */
    public static RequestService.LyRequest getLiveScore(int sportType) {
        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // Sends only sportType.
        RequestParams params = new RequestParams("https://gateway.example/api/LiveScore");
        params.addParameter("sportType", sportType);
        lyRequest.params =params;
        return lyRequest;

    }

    /**
     * 获得比分里面比赛的详细数据
     * @param sportType
     * @param time
     * @param liveScoreType
     * @return
     */
    public static RequestService.LyRequest LiveScoreMatches(int sportType, String time, int liveScoreType) {

        RequestService.LyRequest lyRequest = new RequestService.LyRequest();
        lyRequest.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // params is declared null and assigned right after, so it is never null when the keys are
        // added.
        RequestParams params = null;

        // time is sent as "date".
        params = new RequestParams("https://gateway.example/api/LiveScoreMatches");

        // 添加参数
        params.addParameter("sportType", sportType);
        params.addParameter("date", time);
        // The key is capitalised LiveScoreType, while sportType and date are lowercase.
        params.addParameter("LiveScoreType", liveScoreType);
        lyRequest.params = params;
        return lyRequest;
    }
}
