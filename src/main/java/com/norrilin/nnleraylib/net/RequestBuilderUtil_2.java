/*
 * Builds request descriptors for the app's HTTP API without sending anything. Each static method
 * creates a new LyRequest, sets its reqMethod, fills an xUtils RequestParams with the endpoint URL
 * and its keys, stores that in request.params and returns the request. The methods keep no shared
 * state and never call one another, so their order does not matter. Optional values are mostly
 * guarded with TextUtils.isEmpty, which treats null and "" alike, so a guarded key is either
 * present with content or absent. A few methods send a JSON body through setBodyContent instead of
 * form keys, and several paging methods choose a maxTime or minTime cursor from a refresh flag.
 */
package com.norrilin.nnleraylib.net;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.norrilin.nnleraylib.bean.LyH5Data;
import com.norrilin.nnleraylib.bean.user.LoginUserBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.yuliao.YuliaoSaixuan;
import com.norrilin.nnleraylib.net.RequestService.LyRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * Static factories, one per server endpoint. Each returns a new LyRequest with reqMethod
 * REQ_METHOD_POST, except the two resource-file fetches, which use REQ_METHOD_GET. The URL is
 * INDEXBASE_URL + "api/<Name>", and parameter keys are spelled exactly as the server expects,
 * including their case.
 */
public class RequestBuilderUtil_2 {
    /**
     * Both values are sent with no emptiness check. The password key here is spelled "passWord",
     * while UserReg and resetPwd use "Pwd" and the login builders use "psw", so the spelling must
     * match the endpoint being called.
     */
    public static LyRequest improveUserProfile(String nickname,String password) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/UserUpdatePerfect");
        params.addParameter("nickname", nickname);
        params.addParameter("passWord", password);
        request.params = params;
        return request;
    }

    /**
     * Requests a verification code for a phone number. codeType is forwarded as an int under
     * "CodeType", the same key that codeValid sends, so checking a code means passing the same
     * phone and codeType pair that was used to request it.
     */
    public static LyRequest getDode(String phone, int codeType) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/CodeGet");
        params.addParameter("Phone", phone);
        params.addParameter("CodeType", codeType);
        request.params = params;
        return request;
    }

    /**
     * The argument order is (codeType, code, phone), which differs from getDode's (phone,
     * codeType). Callers that swap the two string arguments send the phone under "Code" without
     * any compile error, because both are Strings.
     */
    public static LyRequest codeValid(int codeType, String code, String phone) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/CodeValid");
        params.addParameter("Phone", phone);
        params.addParameter("Code", code);
        params.addParameter("CodeType", codeType);
        request.params = params;
        return request;
    }

    /**
     * nickName is sent under the key "UserName" and password under "Pwd". None of the four values
     * is checked for emptiness, so empty fields reach the server as they are.
     */
    public static LyRequest UserReg(String nickName, String code, String phone, String password) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/UserReg");
        params.addParameter("UserName", nickName);
        params.addParameter("Phone", phone);
        params.addParameter("Code", code);
        params.addParameter("Pwd", password);
        request.params = params;
        return request;
    }

    /**
     * The first argument is the new password, not the phone, and the code arrives in the parameter
     * named dode and is sent as "Code". All three are sent unconditionally.
     */
    public static LyRequest resetPwd(String password, String phone, String dode) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/ResetPwd");
        params.addParameter("Phone", phone);
        params.addParameter("Code", dode);
        params.addParameter("Pwd", password);
        request.params = params;
        return request;
    }

    /**
     * customValue is forwarded without an emptiness check, unlike getAlbumListData, which leaves
     * it out when empty.
     */
    public static LyRequest getStartUp(String customValue) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/StartUp");
        params.addParameter("customValue", customValue);
        request.params = params;
        return request;
    }

    /**
     * Home feed paging: a refresh sends "maxTime", and loading more sends "minTime". Either one is
     * skipped when empty. "isRefresh" is always sent so the server knows which direction is meant.
     */
    public static LyRequest getIndexData(String tabId, String maxTime, String minTime, boolean isRefresh, int resultCount, int page, String customValue) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/IndexData");
        params.addParameter("tabId", tabId);
        // Both conditions must hold. For example, isRefresh=true with maxTime="" sends neither
        // cursor, and isRefresh=true with a non-empty minTime still omits minTime because the next
        // check requires !isRefresh.
        if (!TextUtils.isEmpty(maxTime) && isRefresh) {
            params.addParameter("maxTime", maxTime);
        }
        // This is the load-more half of the cursor choice. A non-empty maxTime is ignored here, so
        // at most one cursor is ever sent.
        if (!TextUtils.isEmpty(minTime) && !isRefresh) {
            params.addParameter("minTime", minTime);
        }
        params.addParameter("isRefresh", isRefresh);
        // page, resultCount and customValue are sent on every call whatever the direction, so page
        // numbering and time cursors travel together.
        params.addParameter("page", page);
        params.addParameter("resultCount", resultCount);
        params.addParameter("customValue", customValue);
        request.params = params;
        return request;
    }

    public static LyRequest getFindData(String customValue) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/FindData");
        params.addParameter("customValue", customValue);
        request.params = params;
        return request;
    }

    /**
     * type selects the endpoint: 0 uses the attention variant and 1 uses the general circle data.
     * Only these two values are handled, so callers must pass one of them.
     */
    public static LyRequest getCirlcleData(int type, String minTime, String maxTime, String customValue) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = null;
        switch (type) {
            case 0:
                params = new RequestParams(Apiconst.INDEXBASE_URL + "api/CirlcleDataAttention");
                break;
            case 1:
                params = new RequestParams(Apiconst.INDEXBASE_URL + "api/CirlcleData");
                break;
        }
        // Unlike getIndexData, both cursors and customValue are sent unconditionally, with no
        // emptiness checks.
        params.addParameter("minTime", minTime);
        params.addParameter("customValue", customValue);
        params.addParameter("maxTime", maxTime);
        request.params = params;
        return request;
    }

    /**
     * Posts to the AssumeRole endpoint with an empty form. Whatever the server returns is the only
     * result.
     */
    public static LyRequest uploadImage(String customValue) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/AssumeRole");
        request.params = params;
        return request;
    }

    /**
     * The topic flag is an int sent under "isTopic". Title and content are always sent.
     */
    public static LyRequest publishArticle(String title, String content, String communtiyId, String extra, int topic) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/CirlclePost");
        params.addParameter("title", title);
        params.addParameter("content", content);
        // The community id is sent under "communityID", with a capital "ID", and only when
        // non-empty. Without it the post carries no community key.
        if (!TextUtils.isEmpty(communtiyId)) {
            params.addParameter("communityID", communtiyId);
        }
        params.addParameter("isTopic", topic);
        request.params = params;
        return request;
    }

    /**
     * All four values are sent as given. The reply list is identified by the comment, the content
     * it belongs to and that content's publish date, and it is paged by minTime.
     */
    public static LyRequest getAskReplyData(String commentId, String minTime, String contentId, String publishDate) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/DetailCommentReport");
        params.addParameter("commentId", commentId);
        params.addParameter("minTime", minTime);
        params.addParameter("contentId", contentId);
        params.addParameter("publishDate", publishDate);
        request.params = params;
        return request;
    }

    /**
     * Fetches the tab list for the intelligence section. customValue is passed through unchecked,
     * as in the other tab builders.
     */
    public static LyRequest getIntelligenceTab(String customValue) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/IntelligenceTab");
        params.addParameter("customValue", customValue);
        request.params = params;
        return request;
    }

    /**
     * The tab id is sent under the lowercase key "tabid", unlike the "tabId" used by most other
     * builders in this class.
     */
    public static LyRequest GetIntelligenceList(String tebId, String minTime) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/Intelligence");
        params.addParameter("tabid", tebId);
        params.addParameter("minTime", minTime);
        request.params = params;
        return request;
    }

    /**
     * isFuture is always sent. The time cursor and deviceId are added only when non-empty, so a
     * first load can pass "" for both.
     */
    public static LyRequest getLiveData(String tabId, String millinsecond, boolean isFuture,String deviceId) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/LiveData");
        params.addParameter("tabId", tabId);
        // The key keeps the spelling "millinsecond" exactly as the parameter name does.
        if (!TextUtils.isEmpty(millinsecond)) {
            params.addParameter("millinsecond", millinsecond);
        }
        params.addParameter("isFuture", isFuture);
        if (!TextUtils.isEmpty(deviceId)) {
            params.addParameter("deviceId",deviceId);
        }
        request.params = params;
        return request;
    }

    /**
     * Two-argument overload on the same LiveData endpoint. It sends millinsecond even when empty
     * and sends no isFuture or deviceId. Java picks the overload by argument count.
     */
    public static LyRequest  getLiveData(String tabId, String millinsecond) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/LiveData");
        params.addParameter("tabId", tabId);
        params.addParameter("millinsecond", millinsecond);
        request.params = params;
        return request;
    }

    /**
     * "minTime" is left out when empty, which requests the first page.
     */
    public static LyRequest getPublicData(int type, String minTime) {
        // type is forwarded as an int under "getType", and the first page is requested by passing
        // an empty minTime.
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/UserPost");
        params.addParameter("getType", type);
        if (!TextUtils.isEmpty(minTime)) {
            params.addParameter("minTime", minTime);
        }
        request.params = params;
        return request;
    }

    /**
     * Sends the match id under "MatchID", with a capital "ID", and sportType in lower camel case.
     * getMatchSources uses the same pair of keys on the LiveSources endpoint.
     */
    public static LyRequest getMatchNewInfo(String id, int sportType) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/LiveMatch");
        params.addParameter("MatchID", id);
        params.addParameter("sportType", sportType);
        request.params = params;
        return request;
    }


    /**
     * Same keys as getMatchNewInfo, so one (matchId, sportType) pair can drive both calls.
     */
    public static LyRequest getMatchSources(String matchId, int sportType) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/LiveSources");
        params.addParameter("MatchID", matchId);
        params.addParameter("sportType", sportType);
        request.params = params;
        return request;
    }

    /**
     * Sends only the cursor that matches the direction: maxTime when isRefresh is true, and
     * minTime otherwise.
     */
    public static LyRequest getExpertList(String maxTime, String minTime, boolean isRefresh, String customValue) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/FindExpert");
        // Unlike getIndexData, there is no emptiness check, so the chosen cursor is sent even when
        // it is "" or null. For example, isRefresh=false with minTime="" still adds "minTime".
        if (isRefresh) {
            params.addParameter("maxTime", maxTime);
        } else {
            params.addParameter("minTime", minTime);
        }
        params.addParameter("isRefresh", isRefresh);
        params.addParameter("customValue", customValue);
        request.params = params;
        return request;
    }

    /**
     * "minTime" is left out when empty, which requests the first page.
     */
    public static LyRequest getExpertData(String id, String minTime) {
        // The expert id is sent under "UserId", with a capital "U" and "I".
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/Expert");
        params.addParameter("UserId", id);
        if (!TextUtils.isEmpty(minTime)) {
            params.addParameter("minTime", minTime);
        }
        request.params = params;
        return request;
    }

    /**
     * Returns the selectable team tabs. getHomeTeamTabs uses the SelectTabsData endpoint and sends
     * no parameters at all.
     */
    public static LyRequest getHomeTeamSelectTabs(String customValue) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/SelectTabs");
        params.addParameter("customValue", customValue);
        request.params = params;
        return request;
    }

    /**
     * No parameters are added, so the request carries only the URL.
     */
    public static LyRequest getHomeTeamTabs() {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/SelectTabsData");
        request.params = params;
        return request;
    }

    /**
     * publishDate is sent as "PublishDate" only when it is non-empty. The favourite id, its type
     * and the cancel flag are always sent.
     */
    public static LyRequest sendUserFavouriteActionData(String favId, int faveType, boolean isCancel, String publishDate) {
        // favType is an int and isCancel a boolean, and both are always sent together with favId.
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/UserFav");
        params.addParameter("FavID", favId);
        params.addParameter("FavType", faveType);
        params.addParameter("isCancel", isCancel);
        if (!TextUtils.isEmpty(publishDate)) {
            params.addParameter("PublishDate", publishDate);
        }
        request.params = params;
        return request;
    }

    /**
     * Routes one team or player tab to its endpoint. A type other than 0 selects the player
     * endpoints and adds "playerId"; a type of 0 selects the team endpoints and adds "teamId".
     * tapType picks the tab. Both branches add "sportType" after the switch, so it is sent for
     * every tab.
     */
    public static LyRequest getTeamTabList(String teamId, int sportType, String maxTime, String minTime, boolean isRefresh, int resultCount, int type, int tapType, int getType, int orderType, String communityId, String tabId) {
        // params starts as null and every branch of both switches assigns it, including the
        // default branches, so the addParameter calls after each switch always have an object.
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = null;
        if (type != 0) {
            // Player tabs: 0 dynamic, 1 community, 2 schedule, 4 match data, 5 lineup and 6 datum.
            // Any other tapType, including 3, falls to default.
            switch (tapType) {
                case 0:
                    params = new RequestParams(Apiconst.INDEXBASE_URL + "api/PlayerDynamic");
                    // Dynamic tabs page like getExpertList: the cursor is chosen by isRefresh with
                    // no emptiness check, and isRefresh and resultCount go along with it.
                    if (isRefresh) {
                        params.addParameter("maxTime", maxTime);
                    } else {
                        params.addParameter("minTime", minTime);
                    }
                    params.addParameter("isRefresh", isRefresh);
                    params.addParameter("resultCount", resultCount);
                    break;
                case 1:
                    params = new RequestParams(Apiconst.INDEXBASE_URL + "api/PlayerCommunity");
                    if (isRefresh) {
                        params.addParameter("maxTime", maxTime);
                    } else {
                        params.addParameter("minTime", minTime);
                    }
                    params.addParameter("isRefresh", isRefresh);
                    params.addParameter("resultCount", resultCount);
                    // Only the player community tab adds the filter and ordering values getType
                    // and orderType on top of the paging keys.
                    params.addParameter("getType", getType);
                    params.addParameter("orderType", orderType);
                    break;
                case 2:
                    params = new RequestParams(Apiconst.INDEXBASE_URL + "api/PlayerSchedule");
                    // Schedule tabs turn the refresh flag into a direction: isFuture is the
                    // inverse of isRefresh, and the chosen cursor is sent as "getDate". For
                    // example, isRefresh=false gives isFuture=true and getDate=minTime.
                    params.addParameter("isFuture", !isRefresh);
                    if (isRefresh) {
                        params.addParameter("getDate", maxTime);
                    } else {
                        params.addParameter("getDate", minTime);
                    }
                    break;
                case 4:
                    // Only the player side has a match data tab. It is the one tab here that
                    // forwards tabId.
                    params = new RequestParams(Apiconst.INDEXBASE_URL + "api/PlayerMatchData");
                    params.addParameter("tabId", tabId);
                    break;
                case 5:
                    params = new RequestParams(Apiconst.INDEXBASE_URL + "api/PlayerLineup");
                    break;
                case 6:
                    params = new RequestParams(Apiconst.INDEXBASE_URL + "api/PlayerDatum");
                    break;
                default:
                    // The default branch builds params with an empty URL. The id and sportType
                    // keys below are still added to it.
                    params = new RequestParams("");
                    break;
            }
            // On the player side the teamId argument is sent under "playerId". The same string
            // serves as either id.
            params.addParameter("playerId", teamId);
            params.addParameter("sportType", sportType);
        } else {
            // Team tabs: 0 dynamic, 1 community, 2 schedule, 5 lineup and 6 datum. There is no
            // case 4, so a team tab of 4 falls to default.
            switch (tapType) {
                case 0:
                    params = new RequestParams(Apiconst.INDEXBASE_URL + "api/TeamDynamic");
                    if (isRefresh) {
                        params.addParameter("maxTime", maxTime);
                    } else {
                        params.addParameter("minTime", minTime);
                    }
                    params.addParameter("isRefresh", isRefresh);
                    params.addParameter("resultCount", resultCount);
                    break;
                case 1:
                    // The team community tab reuses the circle content endpoint and scopes it with
                    // "communityId". Unlike the player community tab, it sends no isRefresh or
                    // resultCount.
                    params = new RequestParams(Apiconst.INDEXBASE_URL + "api/CirlcleCont");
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
                    // Mirrors the player schedule tab with the same isFuture inversion and the
                    // same "getDate" cursor key.
                    params = new RequestParams(Apiconst.INDEXBASE_URL + "api/TeamSchedule");

                    params.addParameter("isFuture", !isRefresh);
                    if (isRefresh) {
                        params.addParameter("getDate", maxTime);
                    } else {
                        params.addParameter("getDate", minTime);
                    }
                    break;
                case 5:
                    params = new RequestParams(Apiconst.INDEXBASE_URL + "api/TeamLineup");
                    break;
                case 6:
                    params = new RequestParams(Apiconst.INDEXBASE_URL + "api/TeamDatum");
                    break;
                default:
                    params = new RequestParams("");
                    break;
            }
            // On the team side the same argument is sent as "teamId". After every team tab,
            // sportType follows it.
            params.addParameter("teamId", teamId);
            params.addParameter("sportType", sportType);

        }
        request.params = params;
        return request;
    }

    /**
     * Fetches the circle category tabs. getAllCircleList then takes a tabId from that result,
     * along with a typeKey and a page number.
     */
    public static LyRequest getAllCircleTab(String customValue) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/CircleTab");
        params.addParameter("customValue", customValue);
        request.params = params;
        return request;
    }

    /**
     * This list is paged by page number, not by time cursors, and all three values are always
     * sent.
     */
    public static LyRequest getAllCircleList(String typeKey, String tabId, int page) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/CirlcleAll");
        params.addParameter("tabId", tabId);
        params.addParameter("typeKey", typeKey);
        params.addParameter("page", page);
        request.params = params;
        return request;
    }

    /**
     * Returns the home feed tabs. Their ids are what getIndexData expects in its tabId argument.
     */
    public static LyRequest getIndexTab(String customValue) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/IndexTabs");
        params.addParameter("customValue", customValue);
        request.params = params;
        return request;
    }

    /**
     * Returns the live match tabs, with customValue passed through unchecked.
     */
    public static LyRequest getmatchTabList(String customValue) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/LiveTabs");
        params.addParameter("customValue", customValue);
        request.params = params;
        return request;
    }

    /**
     * Adds a match to the live favourites, or removes it when isCancel is true. The match id key
     * is "matchId" here, not "MatchID".
     */
    public static LyRequest requestYSuYue(String matchId, int sportType, boolean isCancel) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/LiveFav");
        params.addParameter("matchId", matchId);
        params.addParameter("sportType", sportType);
        params.addParameter("isCancel", isCancel);
        request.params = params;
        return request;
    }

    /**
     * sportType is a String in this builder, while most others take an int. A sort of -1 leaves
     * out "Sort", and any other value, including 0, is sent.
     */
    public static LyRequest getTextLive(String matchId, String sportType, long sort) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/LivingText");
        params.addParameter("matchId", matchId);
        params.addParameter("sportType", sportType);
        if (sort != -1)
            params.addParameter("Sort", sort);
        // The sort value is logged at error level on every call, including the -1 case that adds
        // no key.
        Log.e("Sort", "" + sort);
        request.params = params;
        return request;
    }


    public static LyRequest upUserData(LoginUserBean loginData) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/Login");
        // A non-zero getId() takes the third-party login branch. The id is turned into a string
        // openType: 1 gives "3", 4 gives "2" and 7 gives "1". Any other non-zero id adds no
        // openType, but the remaining third-party keys are still added.
        if (loginData.getId() != 0) {
            switch (loginData.getId()) {
                case 1:
                    params.addParameter("openType", "3");
                    break;
                case 4:
                    params.addParameter("openType", "2");
                    break;
                case 7:
                    params.addParameter("openType", "1");
                    break;
            }
            // unionid falls back to the open id. For example, unionId "" with openId "abc" sends
            // unionid "abc" and openID "abc".
            if (TextUtils.isEmpty(loginData.getUnionId())) {
                params.addParameter("unionid", loginData.getOpenId());
            } else {
                params.addParameter("unionid", loginData.getUnionId());
            }

            params.addParameter("openID", loginData.getOpenId());
            params.addParameter("thirdparttoken", loginData.getThirdPartToken());
            params.addParameter("PlatformInformation", loginData.getPlatformInformation());
        } else {
            // With id 0 the bean's own openType is sent as is. The value 6 is the token-only case
            // and sends just thirdparttoken.
            params.addParameter("openType", loginData.getOpenType());
            if (loginData.getOpenType() == 6) {
                params.addParameter("thirdparttoken", loginData.getThirdPartToken());
            } else {//账号登录或者手机号登录
                // All four keys are added with no emptiness check, so one branch covers both of
                // its login forms and the unused values are still sent.
                params.addParameter("userName", loginData.getUserName());
                params.addParameter("psw", loginData.getPsw());
                params.addParameter("phone", loginData.getPhone());
                params.addParameter("regcode", loginData.getRegcode());
            }
        }

        request.params = params;
        return request;
    }

    /**
     * Keys are capitalised here ("MatchID", "SportType", "ModeType") except "minTime". The server
     * expects this exact mix.
     */
    public static LyRequest getLiveDetailBottom(String matchId, int sportType, int modeType, String minTime) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/LiveDetail");
        params.addParameter("MatchID", matchId);
        params.addParameter("SportType", sportType);
        params.addParameter("ModeType", modeType);
        params.addParameter("minTime", minTime);
        request.params = params;
        return request;
    }

    /**
     * Sends only the URL. The key is in the response, which this builder does not read.
     */
    public static LyRequest getWebSocketKey() {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/WebSocketKey");
        request.params = params;
        return request;
    }

    /**
     * Page number and time cursor are both sent: currentPage as "page" and unixtimestamp as
     * "minTime".
     */
    public static LyRequest getMyAttentList(int attentType, int currentPage,String unixtimestamp) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/MyAttetion");
        params.addParameter("type", attentType);
        params.addParameter("page", currentPage);
        params.addParameter("minTime", unixtimestamp);
        request.params = params;
        return request;
    }

    /**
     * tabId is sent as "categoryId" and pageSize as "resultCount". Both cursors are always sent
     * whatever isRefresh is, unlike getIndexData, which sends only one.
     */
    public static LyRequest getIndexVideoList(String tabId, String maxTime, String minTime, boolean isRefresh, int pageSize) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/IndexVideo");
        params.addParameter("categoryId", tabId);
        params.addParameter("maxTime", maxTime);
        params.addParameter("minTime", minTime);
        params.addParameter("isRefresh", isRefresh);
        params.addParameter("resultCount", pageSize);

        request.params = params;
        return request;
    }

    /**
     * Opens one subject by subId, paged by page number.
     */
    public static LyRequest getSpecialTopicHomeInfo(String customValue, String subId, int page) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/Subject");
        params.addParameter("page", page);
        params.addParameter("subId", subId);
        params.addParameter("customValue", customValue);
        request.params = params;
        return request;
    }

    /**
     * Lists subjects filtered by subjectType, paged by page number.
     */
    public static LyRequest getSpecialTopicInfo(String customValue, int page, int subjectType) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/FindSubject");
        params.addParameter("page", page);
        params.addParameter("customValue", customValue);
        params.addParameter("subjectType", subjectType);
        request.params = params;
        return request;
    }

    /**
     * publishTime is sent as "publishDate" and formSourse as "fromSource". commentId and atReplyId
     * are added only when non-empty, so a plain comment on content carries neither.
     */
    public static LyRequest publishComment(String contentId, String publishTime, String comment, String commentId, String formSourse, String atReplyId) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/CirlclePostComment");
        if (!TextUtils.isEmpty(commentId))
            params.addParameter("commentId", commentId);
        params.addParameter("contentId", contentId);
        params.addParameter("publishDate", publishTime);
        params.addParameter("commentText", comment);
        params.addParameter("fromSource", formSourse);
        if (!TextUtils.isEmpty(atReplyId))
            params.addParameter("atReplyId", atReplyId);
        request.params = params;
        return request;
    }

    /**
     * Sends only the profile fields that are non-empty, so the server receives a partial update. A
     * bean with every field empty produces a request with no keys.
     */
    public static LyRequest upPresonInfo(UserBean userBean) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/UserUpdate");
        if (!TextUtils.isEmpty(userBean.getNickName()))
            params.addParameter("nickname", userBean.getNickName());
        if (!TextUtils.isEmpty(userBean.getGender())) {
            // gender starts as "", so a non-empty label that matches none of the four cases is
            // still sent, as an empty "gender" value.
            String gender = "";
            switch (userBean.getGender()) {
                // The four fixed labels map to "1", "2", "3" and "3". The last two share the same
                // code.
                case "男":
                    gender = "1";
                    break;
                case "女":
                    gender = "2";
                    break;
                case "未知":
                    gender = "3";
                    break;
                case "保密":
                    gender = "3";
                    break;
            }
            params.addParameter("gender", gender);
        }
        if (!TextUtils.isEmpty(userBean.getCity()))
            params.addParameter("city", userBean.getCity());
        if (!TextUtils.isEmpty(userBean.getProvince()))
            params.addParameter("province", userBean.getProvince());
        // The getter getSignaTure feeds the lowercase key "signature", and getHobby feeds
        // "interest" below.
        if (!TextUtils.isEmpty(userBean.getSignaTure()))
            params.addParameter("signature", userBean.getSignaTure());
        if (!TextUtils.isEmpty(userBean.getPersondomain())) {
            params.addParameter("persondomain", userBean.getPersondomain());
        }
        if (!TextUtils.isEmpty(userBean.getHobby())) {
            params.addParameter("interest", userBean.getHobby());
        }
        request.params = params;
        return request;
    }

    /**
     * type is sent under "getType". The clause chosen is whatever the server maps to that number.
     */
    public static LyRequest getClauseUrl(int type) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/ClauseUrl");
        params.addParameter("getType", type);
        request.params = params;
        return request;
    }

    /**
     * Pages through all experts by page number only, with no time cursor.
     */
    public static LyRequest getExpertAll(int page) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/ExpertAll");
        params.addParameter("page", page);
        request.params = params;
        return request;
    }

    /**
     * The content id is sent as "infoId". It is paired with publishDate to locate the item, and
     * minTime pages its contents.
     */
    public static LyRequest getIndexDetailPage(int type, String id, String publishDate, String minTime) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/DetailData");
        params.addParameter("type", type);
        params.addParameter("infoId", id);
        params.addParameter("publishDate", publishDate);
        params.addParameter("minTime", minTime);
        request.params = params;
        return request;
    }

    /**
     * Returns the top-level data tabs. getDataTypeTabs then takes one of their ids.
     */
    public static LyRequest getDataTabs(String customValue) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/DataTabs");
        params.addParameter("customValue", customValue);
        request.params = params;
        return request;
    }

    /**
     * The id argument is sent under "tabId".
     */
    public static LyRequest getDataTypeTabs(String id) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/DataType");
        params.addParameter("tabId", id);
        request.params = params;
        return request;
    }

    /**
     * displayType, sportType, competitionId and seasonId together select one ranking table.
     * getLeftTabs and getDataRightToPlayer send the same four keys.
     */
    public static LyRequest getDataShow(int displayType, int sportType, String competitionId, int seasonId) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/DataScoreRank");
        params.addParameter("displayType", displayType);
        params.addParameter("sportType", sportType);
        params.addParameter("competitionId", competitionId);
        params.addParameter("seasonId", seasonId);
        request.params = params;
        return request;
    }

    /**
     * Same four keys as getDataShow, sent to the team and player rank endpoint.
     */
    public static LyRequest getLeftTabs(int displayType, int sportType, String competitionId, int seasonId) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/DataTeamPlayerRank");
        params.addParameter("displayType", displayType);
        params.addParameter("sportType", sportType);
        params.addParameter("competitionId", competitionId);
        params.addParameter("seasonId", seasonId);
        request.params = params;
        return request;
    }

    /**
     * Adds tabId to the same four keys, for the data of one rank tab.
     */
    public static LyRequest getDataRightToPlayer(int displayType, int sportType, String competitionId, int seasonId, String tabId) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/DataTeamPlayerRankData");
        params.addParameter("displayType", displayType);
        params.addParameter("sportType", sportType);
        params.addParameter("competitionId", competitionId);
        params.addParameter("seasonId", seasonId);
        params.addParameter("tabId", tabId);
        request.params = params;
        return request;
    }

    /**
     * Uses roundId in place of displayType, together with the same competition and season keys as
     * the ranking builders.
     */
    public static LyRequest getDataCompetition(String roundId, int sportType, String competitionId, int seasonId) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/DataCompRound");
        params.addParameter("roundId", roundId);
        params.addParameter("sportType", sportType);
        params.addParameter("competitionId", competitionId);
        params.addParameter("seasonId", seasonId);
        request.params = params;
        return request;
    }

    /**
     * Liking a comment rather than the content itself adds "commentId". It is left out when
     * commentId is empty.
     */
    public static LyRequest sendClickLike(String contentID, String publishDate, String commentId) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/UserLike");
        // The content id key is "contentID", with a capital "ID", unlike the "contentId" used by
        // deletePublish and visitCont.
        params.addParameter("contentID", contentID);
        params.addParameter("publishDate", publishDate);
        if (!TextUtils.isEmpty(commentId))
            params.addParameter("commentId", commentId);
        request.params = params;
        return request;
    }

    /**
     * commentState is sent under "type", and minTime pages the list.
     */
    public static LyRequest getCommemtData(String minTime, int commentState) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/MyCommemt");
        params.addParameter("minTime", minTime);
        params.addParameter("type", commentState);
        request.params = params;
        return request;
    }

    /**
     * Content is addressed by the contentId and publishDate pair, the same pair that visitCont and
     * requestDetailDataInfo-style builders send.
     */
    public static LyRequest deletePublish(String contentId, String publishDate) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/DelContent");
        params.addParameter("contentId", contentId);
        params.addParameter("publishDate", publishDate);
        request.params = params;
        return request;
    }

    /**
     * Page-numbered list of the user's subscriptions.
     */
    public static LyRequest getMySubscribe(int currentPage) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/MySubscribe");
        params.addParameter("page", currentPage);
        request.params = params;
        return request;
    }

    /**
     * collectType selects which kind of saved item is listed, and minTime pages it.
     */
    public static LyRequest getCollectionData(String minTime, int collectType) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/MyCollect");
        params.addParameter("minTime", minTime);
        params.addParameter("collectType", collectType);
        request.params = params;
        return request;
    }

    /**
     * Loads the home data of one community by its id.
     */
    public static LyRequest getYuLecircleDatas(String communityId) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/CirlcleHome");
        params.addParameter("communityId", communityId);
        request.params = params;
        return request;
    }

    /**
     * Shares the CirlcleCont endpoint with the team community tab of getTeamTabList, but here both
     * cursors are always sent instead of one chosen by a refresh flag.
     */
    public static LyRequest getYuleCircleList(String communityId, int getType, int orderType, String minTime, String maxTime) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/CirlcleCont");
        params.addParameter("communityId", communityId);
        params.addParameter("getType", getType);
        params.addParameter("orderType", orderType);
        params.addParameter("minTime", minTime);
        params.addParameter("maxTime", maxTime);
        request.params = params;
        return request;
    }

    /**
     * Both cursors and isRefresh are always sent, so the server decides which cursor applies.
     */
    public static LyRequest getPersonMainPageCommentData(String userId, String maxTime, String minTime, boolean isRefresh) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/PersonPost");
        params.addParameter("userId", userId);
        params.addParameter("maxTime", maxTime);
        params.addParameter("minTime", minTime);
        params.addParameter("isRefresh", isRefresh);
        request.params = params;
        return request;
    }

    /**
     * type is sent under "getType" and the user id under "userId".
     */
    public static LyRequest getPersonAttent(String id, int type, String minTime) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/PersonFlow");
        params.addParameter("userId", id);
        params.addParameter("minTime", minTime);
        params.addParameter("getType", type);
        request.params = params;
        return request;
    }

    /**
     * Only type 1 selects the player endpoint. Any other value, 0 included, selects the team
     * endpoint. This differs from getTeamTabList, where any non-zero type means player, so type 2
     * is a team here but a player there.
     */
    public static LyRequest getDataTeamTop(int sportType, String teamId, int type) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = null;
        if (type == 1) {
            params = new RequestParams(Apiconst.INDEXBASE_URL + "api/PlayerData");
            params.addParameter("playerId", teamId);
        } else {
            params = new RequestParams(Apiconst.INDEXBASE_URL + "api/TeamData");
            params.addParameter("teamId", teamId);
        }

        params.addParameter("sportType", sportType);
        request.params = params;
        return request;
    }


    /**
     * Either lookup key may be used: "persionId" from personId and "persionName" from personName,
     * each sent only when non-empty.
     */
    public static LyRequest getPersonalMainPage(String personId, String personName) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/Person");
        // If both arguments are empty, the request carries no lookup key at all.
        if (!TextUtils.isEmpty(personId)) {
            params.addParameter("persionId", personId);
        }
        if (!TextUtils.isEmpty(personName)) {
            params.addParameter("persionName", personName);
        }
        request.params = params;
        return request;
    }

    /**
     * id and minTime are both sent with no emptiness check.
     */
    public static LyRequest getSysMessaage(String id, String minTime) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/SysMessaage");
        params.addParameter("minTime", minTime);
        params.addParameter("id", id);
        request.params = params;
        return request;
    }

    /**
     * The comment id is sent under "Id", with a capital "I".
     */
    public static LyRequest delMeCommemt(String id) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/DelComnment");
        params.addParameter("Id", id);
        request.params = params;
        return request;
    }

    /**
     * No parameters are sent, and the URL alone selects the city list.
     */
    public static LyRequest getCity() {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/Citys");
        request.params = params;
        return request;
    }

    /**
     * Both cursors, isRefresh and customValue are always sent, with no emptiness checks.
     */
    public static LyRequest getTranstList(String minTime, String maxTime, boolean isRefresh, String customValue) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/FindTransfer");
        params.addParameter("minTime", minTime);
        params.addParameter("maxTime", maxTime);
        params.addParameter("isRefresh", isRefresh);
        params.addParameter("customValue", customValue);
        request.params = params;
        return request;
    }

    /**
     * matchids is a single String sent as "idList", while matchId goes under "matchID". Its format
     * is whatever the caller builds.
     */
    public static LyRequest synchronizationMatch(String matchids, String matchId, String status, boolean isCancel) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/LiveFavUnify");
        params.addParameter("idList", matchids);
        params.addParameter("matchID", matchId);
        params.addParameter("status", status);
        params.addParameter("isCancel", isCancel);
        request.params = params;
        return request;
    }

    /**
     * All seven keys are PascalCase and are sent unconditionally. sendTime and msgId are Strings,
     * forwarded as given.
     */
    public static LyRequest upHxHistory(String chatRoomId, String userId, String hxUserId, String hxUserNickName, String chatMsg, String sendTime, String msgId) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/AddChatMsg");
        params.addParameter("ChatRoomId", chatRoomId);
        params.addParameter("UserId", userId);
        params.addParameter("HxUserId", hxUserId);
        params.addParameter("HxUserNickName", hxUserNickName);
        params.addParameter("ChatMsg", chatMsg);
        params.addParameter("SendTime", sendTime);
        params.addParameter("MsgId", msgId);
        request.params = params;
        return request;
    }

    /**
     * The barrage text is sent under the short key "cont".
     */
    public static LyRequest liveRoomSendBarrage(String roomId, String content) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/ESLiveRoomSendBarrage");
        params.addParameter("roomId", roomId);
        params.addParameter("cont", content);
        request.params = params;
        return request;
    }

    public static LyRequest getHistoryList(String chatRoomId) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/ChatRoomMsg");
        params.addParameter("ChatRoomId", chatRoomId);
        request.params = params;
        return request;
    }

    /**
     * Uses the same Login endpoint as upUserData but sends only "username" (all lowercase) and
     * "psw", with no openType.
     */
    public static LyRequest accountLogin(String username, String password) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/Login");
        params.addParameter("username", username);
        params.addParameter("psw", password);
        request.params = params;
        return request;
    }

    /**
     * actionKey is sent as "page" and type as "messageType".
     */
    public static LyRequest getMessageOrNoticeData(int actionKey, int type) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/SysNotice");
        params.addParameter("page", actionKey);
        params.addParameter("messageType", type);
        request.params = params;
        return request;
    }

    /**
     * contentId is sent as "maxTime" and hotContenId as "minTime", so these arguments act as the
     * time cursors. All five values are always sent.
     */
    public static LyRequest getSearchResult(String searchString, String contentId, String hotContenId, boolean isRefresh, int resultCount) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/SearchResult");
        params.addParameter("words", searchString);
        params.addParameter("maxTime", contentId);
        params.addParameter("minTime", hotContenId);
        params.addParameter("isRefresh", isRefresh);
        params.addParameter("resultCount", resultCount);
        request.params = params;
        return request;
    }


    public static LyRequest getMatchDatas(String bodyContent) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/MatchData");
        // The string is sent as the body exactly as given and no form keys are added, so the
        // caller must pass the complete body.
        params.setBodyContent(bodyContent);
        params.setAsJsonContent(true);//设置请求json类型数据源.
        request.params = params;
        return request;
    }


    /**
     * Same key set as getSearchNews on a different endpoint. Both cursors and isRefresh are always
     * sent.
     */
    public static LyRequest getSearchBbs(String key, String maxTime, String minTime, boolean isRefresh) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/SearchBbs");
        params.addParameter("words", key);
        params.addParameter("maxTime", maxTime);
        params.addParameter("minTime", minTime);
        params.addParameter("isRefresh", isRefresh);
        request.params = params;
        return request;
    }

    /**
     * The endpoint name is "Searchnews", with a lowercase "n".
     */
    public static LyRequest getSearchNews(String searchString, String maxTime, String minTime, boolean isRefresh) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/Searchnews");
        params.addParameter("words", searchString);
        params.addParameter("maxTime", maxTime);
        params.addParameter("minTime", minTime);
        params.addParameter("isRefresh", isRefresh);
        request.params = params;
        return request;
    }

    /**
     * Page-numbered search. getSearchUsers and getSearchTeamOrPlayer send the same "words" and
     * "page" keys.
     */
    public static LyRequest getSearchCircle(String searchString, int page) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/SearchCircle");
        params.addParameter("words", searchString);
        params.addParameter("page", page);
        request.params = params;
        return request;
    }

    public static LyRequest getSearchUsers(String searchString, int page) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/SearchUser");
        params.addParameter("words", searchString);
        params.addParameter("page", page);
        request.params = params;
        return request;
    }

    public static LyRequest getSearchTeamOrPlayer(String searchString, int page) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/SearchTp");
        params.addParameter("words", searchString);
        params.addParameter("page", page);
        request.params = params;
        return request;
    }

    /**
     * The section key here is "sectionType" in lower camel case, while getExponentRightData sends
     * "SectionType".
     */
    public static LyRequest getLiveDetailExponent(String matchId, int sportType, int sectionType) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/LiveMatchOdds");
        params.addParameter("matchId", matchId);
        params.addParameter("sectionType", sectionType);
        params.addParameter("sportType", sportType);
        request.params = params;
        return request;
    }

    /**
     * companyId picks one company's odds within the section, and minTime pages them.
     */
    public static LyRequest getExponentRightData(String matchId, int sportType, int companyId, int sectionType, String minTime) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/LiveOdds");
        params.addParameter("matchId", matchId);
        params.addParameter("sportType", sportType);
        params.addParameter("companyId", companyId);
        params.addParameter("SectionType", sectionType);
        params.addParameter("minTime", minTime);
        request.params = params;
        return request;
    }

    /**
     * This is one of the GET fetches. Its URL is built from a system property rather than from
     * INDEXBASE_URL.
     */
    public static LyRequest getVersionCode() {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_GET;
        // The base comes from the "leray.server" system property when it is set, and the built-in
        // default otherwise. currentTimeMillis goes after "?" so that calls made in different
        // milliseconds request different URLs.
        RequestParams params = new RequestParams(System.getProperty("leray.server", "https://resource.example/") + "app/updateVersion.json?"+System.currentTimeMillis());
        request.params = params;
        return request;
    }
    public static LyRequest getOtherVersion() {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_GET;
        // Same base and millisecond suffix as getVersionCode, for a different resource file.
        RequestParams params = new RequestParams(System.getProperty("leray.server", "https://resource.example/") + "app/redirect.json?"+System.currentTimeMillis());
        request.params = params;
        return request;
    }


    public static LyRequest bindPhone(String phone, String Code) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/PhoneBind");
        // The code is sent as "regcode", the same key the phone login branch of upUserData uses.
        params.addParameter("phone", phone);

        params.addParameter("regcode", Code);
        request.params = params;
        return request;
    }

    /**
     * Page-numbered list of conversations.
     */
    public static LyRequest getConversionList(int currentPage) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/MsgSpeakList");
        params.addParameter("page", currentPage);
        request.params = params;
        return request;
    }


    /**
     * Sends the recipient under "ToUserId" and the text under "Msg".
     */
    public static LyRequest sendChatMsg(String toUserId,String content) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/MsgSend");
        params.addParameter("ToUserId", toUserId);
        params.addParameter("Msg", content);
        request.params = params;
        return request;
    }

    /**
     * Searches topics by keyword, with page number paging.
     */
    public static LyRequest getTopicData(String keyword,int page, String customValue) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/TopicData");
        params.addParameter("keyword", keyword);
        params.addParameter("page", page);
        params.addParameter("customValue", customValue);
        request.params = params;
        return request;
    }

    /**
     * Hot topics, paged by page number and passed customValue.
     */
    public static LyRequest getTopicHot(int currentPage, String customValue) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/TopicHot");
        params.addParameter("page", currentPage);
        params.addParameter("customValue", customValue);
        request.params = params;
        return request;
    }

    /**
     * Header data for a single topic, looked up by its name.
     */
    public static LyRequest getPostHeaderData(String topicName) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/TopicHead");
        params.addParameter("topicName", topicName);
        request.params = params;
        return request;
    }

    /**
     * Topic feed with the same getType and orderType filters as getYuleCircleList. Both cursors
     * are always sent.
     */
    public static LyRequest getTopicHome(String topicName, int getType, int orderType, String minTime, String maxTime) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/TopicHome");
        params.addParameter("topicName", topicName);
        params.addParameter("getType", getType);
        params.addParameter("orderType", orderType);
        params.addParameter("minTime", minTime);
        params.addParameter("maxTime", maxTime);
        request.params = params;
        return request;
    }

    /**
     * The search text goes under "keyword", the same key that getTopicData uses.
     */
    public static LyRequest getAiteList(String seachKey) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/UserAt");
        params.addParameter("keyword", seachKey);
        request.params = params;
        return request;
    }

    /**
     * Score overview for one sport type.
     */
    public static LyRequest getLiveScore(int sportType) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/LiveScore");
        params.addParameter("sportType", sportType);
        request.params = params;
        return request;
    }

    /**
     * liveTime is sent as "date", and the score type key is capitalised as "LiveScoreType".
     */
    public static LyRequest LiveScoreMatches(int sportType, String liveTime, int liveScoreType, String minTime) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/LiveScoreMatches");
        params.addParameter("sportType", sportType);
        params.addParameter("date", liveTime);
        params.addParameter("minTime", minTime);
        params.addParameter("LiveScoreType", liveScoreType);
        request.params = params;
        return request;
    }

    public static LyRequest AddReport(int type, int reasonType, String content, String commentId, String contentId, String publishDate, String userId) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/AddReport");
        // type is sent as "reportType", reasonType as "reasonType" and content as "reasonCont".
        // These three are always present.
        params.addParameter("reportType", type);
        params.addParameter("reasonType", reasonType);
        params.addParameter("reasonCont", content);
        if (!TextUtils.isEmpty(commentId)) {
            params.addParameter("commentId", commentId);
        }
        if (!TextUtils.isEmpty(publishDate)) {
            params.addParameter("publishDate", publishDate);
        }
        if (!TextUtils.isEmpty(contentId)) {
            // A report type of 5 sends the id under "liveRoomId", and any other type sends it
            // under "contentId". For example, type 5 with contentId "r1" sends liveRoomId=r1 and
            // no contentId.
            if (type == 5) {
                params.addParameter("liveRoomId", contentId);
            } else {
                params.addParameter("contentId", contentId);
            }
        }
        if (!TextUtils.isEmpty(userId)) {
            params.addParameter("userId", userId);
        }
        request.params = params;
        return request;
    }

    /**
     * Loads ball path data for one match id.
     */
    public static LyRequest getReliData(String matchId) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/LiveBallPath");
        params.addParameter("matchId", matchId);
        request.params = params;
        return request;
    }

    /**
     * The argument order is (code, phone), the reverse of bindPhone's, and the code key is the
     * plain "code", not "regcode".
     */
    public static LyRequest unBindPhone(String code, String phone) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/PhoneUnBind");
        params.addParameter("phone", phone);

        params.addParameter("code", code);
        request.params = params;
        return request;
    }


    /**
     * Sends no parameters and only the User endpoint URL.
     */
    public static LyRequest upUserDatas() {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/User");
        request.params = params;
        return request;
    }


    /**
     * The upper cursor is sent under "maxtime", with a lowercase "t", the same spelling
     * getYuliaoRecommendData uses.
     */
    public static LyRequest getCircleLottery(String minTime, String maxtime) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/JCCircle");
        params.addParameter("minTime", minTime);
        params.addParameter("maxtime", maxtime);
        request.params = params;
        return request;
    }

    /**
     * maxTime is sent as "maxtime", with a lowercase "t" in the key name.
     */
    public static LyRequest getYuliaoRecommendData(String tabId, boolean isFirst, boolean isRefresh, String maxTime, String minTime,String customValue) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/RecommendData");
        params.addParameter("tabId", tabId);
        // isFirst and isRefresh are independent flags and both are always sent. Both cursors also
        // go along unconditionally.
        params.addParameter("isFirst", isFirst);
        params.addParameter("isRefresh", isRefresh);
        params.addParameter("minTime", minTime);
        params.addParameter("maxtime", maxTime);
        params.addParameter("customValue", customValue);
        request.params = params;
        return request;
    }

    /**
     * Uses the same LiveDetail endpoint as getLiveDetailBottom, but without the "minTime" cursor.
     * modeType selects the mode.
     */
    public static LyRequest getLiveDetailDataForWarReport(String matchId, int sportType, int modeType) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/LiveDetail");
        params.addParameter("MatchID", matchId);
        params.addParameter("SportType", sportType);
        params.addParameter("ModeType", modeType);
        request.params = params;
        return request;
    }

    /**
     * type is sent as "GuessType". All three keys are capitalised in the same way as those of
     * LiveDetail.
     */
    public static LyRequest setMatchGuessUpdate(int sportType, int type, String matchId) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/MatchGuessUpdate");
        params.addParameter("MatchID", matchId);
        params.addParameter("SportType", sportType);
        params.addParameter("GuessType", type);
        request.params = params;
        return request;
    }


    /**
     * Each key is left out when its value is empty.
     */
    public static LyRequest getAlbumListData(String minTime, String maxTime,String customValue) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/AlbumList");
        if (!TextUtils.isEmpty(minTime)) {
            params.addParameter("minTime", minTime);
        }
        if (!TextUtils.isEmpty(maxTime)) {
            params.addParameter("maxTime", maxTime);
        }

        if (!TextUtils.isEmpty(customValue)){
            params.addParameter("customValue",customValue);
        }

        request.params = params;
        return request;
    }

    /**
     * Page-numbered list of circle live rooms.
     */
    public static LyRequest getCirlcleLiveData(int currentPage) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/CirlcleLive");
        params.addParameter("page", currentPage);
        request.params = params;
        return request;
    }

    /**
     * The live id is sent under the generic key "id", as in cirlcleLiveLike.
     */
    public static LyRequest getCirlcleLiveDetailData(String liveId) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/CirlcleLiveDetail");
        params.addParameter("id", liveId);
        request.params = params;
        return request;
    }

    public static LyRequest cirlcleLiveLike(String roomId) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/CirlcleLiveLike");
        params.addParameter("id", roomId);
        request.params = params;
        return request;
    }


    /**
     * Top data for circles, with customValue passed through unchecked.
     */
    public static LyRequest getCirlcleTopData(String customValue) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/CirlcleTopData");
        params.addParameter("customValue", customValue);
        request.params = params;
        return request;
    }

    public static LyRequest requestProgramYuYue(String courseId, int courseKey, boolean isCcancel) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        // courseId is sent under "Id", and isCancel chooses between adding and removing the
        // favourite.
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/ProgramFav");
        params.addParameter("Id", courseId);
        params.addParameter("isCancel", isCcancel);
        request.params = params;
        return request;
    }

    /**
     * Top tabs for the circle section.
     */
    public static LyRequest getCircleTabList(String customValue) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/CircleTopTab");
        params.addParameter("customValue", customValue);
        request.params = params;
        return request;
    }


    /**
     * No parameters are sent.
     */
    public static LyRequest getCirlcleFavoriteData() {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/CirlcleFavoriteData");
        request.params = params;
        return request;
    }

    /**
     * Betfair data for one match, keyed "matchId".
     */
    public static LyRequest getLiveMatchBetfair(String matchId) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/LiveMatchBetfair");
        params.addParameter("matchId", matchId);
        request.params = params;
        return request;
    }


    /**
     * All three values are always sent. chatRoomType is an int.
     */
    public static LyRequest joinChatRoom(String chatRoomId, String sessionId, int chatRoomType) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/JoinChatRoom");
        params.addParameter("chatRoomId", chatRoomId);
        params.addParameter("sessionId", sessionId);
        params.addParameter("chatRoomType", chatRoomType);

        request.params = params;
        return request;
    }

    /**
     * The content_id argument is sent as "contentId".
     */
    public static LyRequest getAlbumRecommend(String content_id) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/AlbumRecommend");
        params.addParameter("contentId", content_id);
        request.params = params;
        return request;
    }


    /**
     * Same FavID, FavType and isCancel keys as sendUserFavouriteActionData, but the date is always
     * sent, under the lowercase key "publishDate" rather than "PublishDate".
     */
    public static LyRequest setUserNotInterest(String favKey, int favType, String publishDate, boolean isCancel) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/UserNotInterest");
        params.addParameter("FavID", favKey);
        params.addParameter("FavType", favType);
        params.addParameter("isCancel", isCancel);
        params.addParameter("publishDate", publishDate);
        request.params = params;
        return request;
    }

    /**
     * Uses the same infoId and publishDate pair as requestDetailDataInfo.
     */
    public static LyRequest getDetailDataCommentsAndReply(String detailId, String timeStamp) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/DetailDataCommentsAndReply");
        params.addParameter("infoId", detailId);
        params.addParameter("publishDate", timeStamp);
        request.params = params;
        return request;
    }

    /**
     * Title and content are sent with no emptiness check, unlike publishArticle, which has an
     * optional community.
     */
    public static LyRequest publishAlbumPost(String title, String content) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/AlbumPost");
        params.addParameter("title", title);
        params.addParameter("content", content);
        request.params = params;
        return request;
    }

    /**
     * Page-numbered list of hot circle live rooms.
     */
    public static LyRequest getHotCircleLive(int page) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/HotCircleLive");
        params.addParameter("page", page);
        request.params = params;
        return request;
    }


    public static LyRequest getSmallVideoListAbout(String topicName, String ContentId, String maxTime, String minTime) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/SmallVideoList");
        // Shares the SmallVideoList endpoint with getSmallVideoList and adds optional topic and
        // content filters. The filter keys are capitalised as "TopicName" and "ContentID". With
        // all four arguments empty, the request is the same as an unfiltered first page.
        if (!TextUtils.isEmpty(topicName)) {
            params.addParameter("TopicName", topicName);
        }
        if (!TextUtils.isEmpty(ContentId)) {
            params.addParameter("ContentID", ContentId);
        }
        if (!TextUtils.isEmpty(maxTime)) {
            params.addParameter("maxTime", maxTime);
        }
        if (!TextUtils.isEmpty(minTime)) {
            params.addParameter("minTime", minTime);
        }
        request.params = params;
        return request;
    }

    public static LyRequest getMatchNewSource(List<String> mUrlList) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/LiveAuthRefresh");
//        请求json数据    {"urls": ["列表","按转换路径做列表"]}
        Gson gson = new Gson();
        // The list is wrapped so that Gson writes it under the field name "urls". Renaming that
        // field changes the JSON key the server receives.
        PostAuthoUrl postAuthoUrl = new PostAuthoUrl();
        postAuthoUrl.setUrls(mUrlList);
        params.setBodyContent(gson.toJson(postAuthoUrl));
        // The body is serialised JSON, so the JSON flag is set the same way as in getMatchDatas.
        params.setAsJsonContent(true);
        request.params = params;
        return request;
    }

    /**
     * Exists only as the Gson shape for getMatchNewSource. Gson skips null fields by default, so a
     * null list serialises to an empty object.
     */
    static class PostAuthoUrl implements Serializable{
        private List<String> urls;

        public List<String> getUrls() {
            return urls;
        }

        public void setUrls(List<String> urls) {
            this.urls = urls;
        }
    }

    /**
     * Both values are Strings. The month format is whatever the caller passes.
     */
    public static LyRequest getCalendarMonthNumber(String tabId,String month) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/MatchCalendar");
        params.addParameter("month", month);
        params.addParameter("tabId", tabId);
        request.params = params;
        return request;
    }

    /**
     * Sends no parameters and only the URL.
     */
    public static LyRequest getFavTeamOrPlayers() {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/FavTeamOrPlayers");
        request.params = params;
        return request;
    }


    /**
     * Sends no parameters and only the URL.
     */
    public static LyRequest getHotCircleTopic() {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/HotCircleTopic");
        request.params = params;
        return request;
    }
    public static LyRequest userFavMore( ArrayList<String> ids,int favType,boolean isCancel){
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/UserFavMore");
        // The whole ArrayList is passed as the value of "FavIDs", together with one FavType and
        // one isCancel that apply to every id.
        params.addParameter("FavIDs",ids);
        params.addParameter("FavType",favType);
        params.addParameter("isCancel",isCancel);
        request.params = params;
        return request;
    }

    public static LyRequest tipsPond(){
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/TipsPond");
        request.params = params;
        return request;
    }
    /**
     * rankType is sent under "RankType", with a capital "R".
     */
    public static LyRequest tipsExpertList(int rankType){
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/TipsExpertRank");
        params.addParameter("RankType",rankType);
        request.params = params;
        return request;
    }
    public static LyRequest tipsPondCont(int orderType,YuliaoSaixuan action, int page){
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/TipsPondCont");
        // A negative orderType still sends "getType", as an empty string, rather than leaving the
        // key out.
        if (orderType>=0){
            params.addParameter("getType",orderType);
        }else {
            params.addParameter("getType","");
        }
        // When outSelected is set, only this outer filter applies and the detailed fields of
        // action are ignored. outFree sends priceType 0 alone, otherwise a non-negative
        // outSortType sends sortType, and otherwise nothing is added.
        if(action.outSelected){
            if(action.outFree){
                params.addParameter("priceType",0);
            }else if (action.outSortType>=0){
                params.addParameter("sortType",action.outSortType);
            }
        }else {
            // Each detailed filter uses a sentinel: a negative sortType, or a playType or gameType
            // of 0 or less, leaves that key out.
            if (action.sortType>=0){
                params.addParameter("sortType",action.sortType);
            }
            if (action.playType>0){
                params.addParameter("playType",action.playType);
            }
            if (action.gameType>0){
                params.addParameter("gameType",action.gameType);
            }
            // A null or empty danType list adds no key. A non-empty list is copied into an Integer
            // array, and if that copy throws, the trace is printed and the key is skipped.
            if (action.getDanType()!=null&&action.getDanType().size()>0){
                try{
                    Integer[] ints = action.getDanType().toArray(new Integer[]{}) ;
                    params.addParameter("danType", ints);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
            // A non-negative priceType is always sent. price is sent only when priceType is above
            // 0 and price is non-null, and as "" otherwise. For example, priceType 0 gives
            // priceType=0 and price="". A negative priceType sends both as "".
            if (action.priceType>=0){
                params.addParameter("priceType",action.priceType);
                if (action.priceType>0&&action.price!=null){
                    params.addParameter("price",action.price);
                }else {
                    params.addParameter("price","");
                }
            }else {
                params.addParameter("priceType","");
                params.addParameter("price","");
            }
        }
        // page is added last, whichever filter path was taken.
        params.addParameter("page",page);
        request.params = params;
        return request;
    }

    public static LyRequest h5Request(LyH5Data data){
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        // The path after "api/" comes from data.getUrl(), so one builder serves any endpoint the
        // H5 data names.
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/"+data.getUrl());
        // The body is set from data.getData().toString() only when that object is non-null and its
        // string is non-empty. No JSON flag is set here, unlike getMatchDatas.
        if (data.getData()!=null&&!TextUtils.isEmpty(data.getData().toString())){
            params.setBodyContent(data.getData().toString());
        }
        request.params = params;
        return request;
    }


    /**
     * 充值接口
     */
    public static LyRequest requestCoinRechargePay(int type, String value, String activityId){
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = 2;
        RequestParams params=new RequestParams(Apiconst.INDEXBASE_URL + "api/CoinRecharge");
        // value is sent as "goodsId" and type as "payType". redPacketId is added only when
        // activityId is non-empty.
        params.addParameter("goodsId",value);
        params.addParameter("payType",type);
        if (!TextUtils.isEmpty(activityId)){
            params.addParameter("redPacketId",activityId);
        }
        lyRequest.params=params;
        return lyRequest;
    }

    /**
     * 充值接口-自定义金额
     */
    public static LyRequest requestCoinRechargeCustom(int type,int value){
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = 2;
        RequestParams params=new RequestParams(Apiconst.INDEXBASE_URL + "api/CoinRechargeCustom");

        // The int amount is sent as "coinNumber" together with the same "payType" key as
        // requestCoinRechargePay.
        params.addParameter("coinNumber",value);
        params.addParameter("payType",type);
        lyRequest.params=params;
        return lyRequest;

    }

    public static LyRequest requestLiveMatchTips(String matchId,int sportType,int dataType,String unixTime,int typeIndex){
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params=new RequestParams(Apiconst.INDEXBASE_URL + "api/LiveMatchTips");
        params.addParameter("matchId",matchId);
        params.addParameter("sportType",sportType);
        // Two sentinels control optional keys: dataType 0 omits "tipsType" and typeIndex -1 omits
        // "chargeParamType". For example, dataType=2 and typeIndex=-1 send tipsType=2 and no
        // chargeParamType. minTime is always sent.
        if (dataType!=0)
        params.addParameter("tipsType",dataType);
        params.addParameter("minTime",unixTime);
        if (typeIndex!=-1)
            params.addParameter("chargeParamType",typeIndex);
        lyRequest.params=params;
        return lyRequest;
    }

    public static LyRequest requestDetailDataInfo(String id,String timeStamp){
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params=new RequestParams(Apiconst.INDEXBASE_URL + "api/DetailDataInfo");
        // The detail info, related news and comment builders share the same infoId and publishDate
        // pair.
        params.addParameter("infoId",id);
        params.addParameter("publishDate",timeStamp);
        lyRequest.params=params;
        return lyRequest;
    }

    public static LyRequest requestDetailDataRelatedNews(String id,String timeStamp){
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params=new RequestParams(Apiconst.INDEXBASE_URL + "api/DetailDataRelatedNews");
        params.addParameter("infoId",id);
        params.addParameter("publishDate",timeStamp);
        lyRequest.params=params;
        return lyRequest;
    }

    public static LyRequest requestDetailDataComnments(String id,String timeStamp,boolean isHot,String lastestUnixTime){
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params=new RequestParams(Apiconst.INDEXBASE_URL + "api/DetailDataComnments");
        params.addParameter("infoId",id);
        params.addParameter("publishDate",timeStamp);
        // isHot selects hot comments and lastestUnixTime pages them as "minTime".
        params.addParameter("isHot",isHot);
        params.addParameter("minTime",lastestUnixTime);
        lyRequest.params=params;
        return lyRequest;
    }

    /**
     * customValue is not sent. Each key is left out when its value is empty.
     */
    public static LyRequest getSmallVideoList(String maxTime,String minTime,String customValue){
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params=new RequestParams(Apiconst.INDEXBASE_URL + "api/SmallVideoList");
        // Shares the SmallVideoList endpoint with getSmallVideoListAbout but never adds its topic
        // or content filters.
        if (!TextUtils.isEmpty(maxTime))
            params.addParameter("maxTime",maxTime);
        if (!TextUtils.isEmpty(minTime))
            params.addParameter("minTime",minTime);
        lyRequest.params=params;
        return lyRequest;
    }

    public static LyRequest visitSmallVideo(String id, String timeStamp) {
        LyRequest lyRequest = new LyRequest();
        lyRequest.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params=new RequestParams(Apiconst.INDEXBASE_URL + "api/VisitSmallVideo");
        // Both keys are optional. If both are empty, the request carries only the URL.
        if (!TextUtils.isEmpty(id))
            params.addParameter("contentId",id);
        if (!TextUtils.isEmpty(timeStamp))
            params.addParameter("publishDate",timeStamp);
        lyRequest.params=params;
        return lyRequest;
    }


    /**
     * Schedule for one sport type.
     */
    public static LyRequest getLiveSchedule(int sportType) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/LiveSchedule");
        params.addParameter("sportType", sportType);
        request.params = params;
        return request;
    }

    /**
     * Sends no parameters. The current user is whatever the request layer attaches.
     */
    public static LyRequest userSign() {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/UserSign");
        request.params = params;
        return request;
    }

    public static LyRequest shareSuccess(String id, int object_type,int target_type) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/ShareSuccess");
        params.addParameter("id",id);
        // A negative object_type leaves out "shareType". sharePlatform is always sent from
        // target_type.
        if (object_type>=0){
            params.addParameter("shareType",object_type);
        }
        params.addParameter("sharePlatform",target_type);
        request.params = params;
        return request;
    }

    public static LyRequest rewardLuckShare(String id,int type) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/RewardShareCallback");
        // id is sent as "roundId" and type as "sharePlatform", the same platform key that
        // shareSuccess uses.
        params.addParameter("roundId",id);
        params.addParameter("sharePlatform",type);
        request.params = params;
        return request;
    }
    /**
     * Records a visit to one item, identified by the contentId and publishDate pair.
     */
    public static LyRequest visitCont(String contentId, String publishDate) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/VisitCont");
        params.addParameter("contentId",contentId);
        params.addParameter("publishDate",publishDate);
        request.params = params;
        return request;
    }

    /**
     * Sends no parameters and only the URL.
     */
    public static LyRequest tipsExpertExists() {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/TipsExpertExists");
        request.params = params;
        return request;
    }

    /**
     * Page-numbered list of circle live authors.
     */
    public static LyRequest cirlcleLiveAuthors(int page) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/CirlcleLiveAuthors");
        params.addParameter("page",page);
        request.params = params;
        return request;
    }
    /**
     * Sends no parameters and only the URL.
     */
    public static LyRequest tipsPrice() {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/TipsPrice");
        request.params = params;
        return request;
    }


    public static LyRequest visitVideo(String id, String timeStamp, int times) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/VisitVideo");
        params.addParameter("contentId",id);
        params.addParameter("publishDate",timeStamp);
        // times is an int sent alongside the content id and publish date pair.
        params.addParameter("times",times);
        request.params = params;
        return request;
    }


    public static LyRequest userReward(String userId, String con_id, int gifCount) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/UserReward");
        // con_id is sent as "contentId" and gifCount as "num".
        params.addParameter("userId",userId);
        params.addParameter("contentId",con_id);
        params.addParameter("num",gifCount);
        request.params = params;
        return request;
    }

    public static LyRequest duiBaUrl(String url) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/DuiBaUrl");
        // "redirect" is added only when url is non-empty, so an empty url posts with no keys.
        if (!TextUtils.isEmpty(url))
        params.addParameter("redirect",url);
        request.params = params;
        return request;
    }

    public static LyRequest getRedPackList(String relatedId,int redpackType) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/RedBagList");
        // The id key is "relatedID", with a capital "ID", and redpackType is sent as
        // "relatedType".
        params.addParameter("relatedID",relatedId);
        params.addParameter("relatedType",redpackType);
        request.params = params;
        return request;
    }

    public static LyRequest getRedPackDetails(String stream, String redId) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        // Posts to the same DuiBaUrl endpoint as duiBaUrl, but with "stream" and "redId" in place
        // of "redirect".
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/DuiBaUrl");
        params.addParameter("stream",stream);
        params.addParameter("redId",redId);
        request.params = params;
        return request;
    }

    public static LyRequest getRedPackRob(String redBagId) {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/SnatchRedBag");
        // The id is sent under "redBagId", matching the SnatchRedBag endpoint name.
        params.addParameter("redBagId",redBagId);
        request.params = params;
        return request;
    }

    /**
     * Sends no parameters and only the URL.
     */
    public static LyRequest getExchangeNotice() {
        LyRequest request = new LyRequest();
        request.reqMethod = LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "api/ExchangeNotice");
        request.params = params;
        return request;
    }
}
