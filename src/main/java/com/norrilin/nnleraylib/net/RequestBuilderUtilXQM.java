/*
 * Builds the request descriptors for the app's server endpoints, with one static factory per
 * endpoint. Each factory creates a RequestService.LyRequest, marks it as POST, and points a
 * RequestParams at the same fixed base address followed by an endpoint path. Most factories then
 * serialize a JSON body from their arguments and return the descriptor without sending anything.
 * The class holds no state, so the factories are independent and can be called in any order or
 * from any thread. Optional arguments are left out of the body rather than sent blank: strings are
 * skipped when TextUtils.isEmpty is true, and ints are skipped when they equal -1.
 */
package com.norrilin.nnleraylib.net;

import android.text.TextUtils;

import com.norrilin.nnleraylib.bean.user.LoginUserBean;
import com.norrilin.nnleraylib.beanxqm.EventFootBallBean;
import com.norrilin.nnleraylib.beanxqm.XQMH5Data;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 根据业务需求组织好各个接口的请求参数.
 */

public class RequestBuilderUtilXQM {

    /**
     * 获取首页数据.
     */
    public static RequestService.LyRequest getXQMIndexData() {
        // This factory sets no body and no JSON flag, so the request is a bare POST to the path.
        // getCircleTabs, getStartUpData and uploadImage follow the same pattern.
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // Every factory repeats the full base address inside its RequestParams constructor, so
        // moving to another server means changing each of these string literals.
        request.params = new RequestParams("http://203.0.113.5:808/api/Index");
        return request;
    }

    /**
     * 获取视频更多.
     */
    public static RequestService.LyRequest getVideoListMore(int getType, String minTime) {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/VideoList");
        JSONObject jsonObject = new JSONObject();
        try {
            // TextUtils.isEmpty is true for both null and "", so in either case MinTime is left
            // out of the body. getType is always sent. For example, getType 2 with minTime null
            // produces {"getType":2}.
            if (!TextUtils.isEmpty(minTime)) {
                jsonObject.put("MinTime", minTime);
            }
            jsonObject.put("getType", getType);
        } catch (JSONException e) {
            // The handler only prints the trace. The object built so far is still serialized
            // below, so any key put before the failure is sent and later keys are missing.
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        // This flag tells the xUtils RequestParams to treat the body string as JSON content rather
        // than form fields. It is paired with setBodyContent in every factory that builds a JSON
        // body.
        params.setAsJsonContent(true);
        request.params = params;
        return request;
    }

    /**
     * 获取赛程数据.
     */
    public static RequestService.LyRequest getMatchData(String displayDate, String keyWords, String matchStatus, String matchNature, String isHot, String isFavorite, String cityId) {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/MatchList");
        JSONObject jsonObject = new JSONObject();
        try {
            // DisplayDate is put without a check. Android's JSONObject removes a key when its
            // value is null, so a null date produces no DisplayDate key, while "" is sent as an
            // empty string.
            jsonObject.put("DisplayDate", displayDate);
            // Each filter below follows the same rule: a null or empty string is skipped. For
            // example, matchStatus "" with isHot "1" and the rest null gives a body with
            // DisplayDate and IsHot only.
            if (!TextUtils.isEmpty(matchStatus)) {
                jsonObject.put("MatchStatus", matchStatus);
            }
            if (!TextUtils.isEmpty(matchNature)) {
                jsonObject.put("MatchNature", matchNature);
            }
            if (!TextUtils.isEmpty(isHot)) {
                jsonObject.put("IsHot", isHot);
            }
            if (!TextUtils.isEmpty(isFavorite)) {
                jsonObject.put("IsFavorite", isFavorite);
            }
            if (!TextUtils.isEmpty(cityId)) {
                jsonObject.put("CityID", cityId);
            }
            if (!TextUtils.isEmpty(keyWords)) {
                jsonObject.put("KeyWords", keyWords);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setAsJsonContent(true);
        request.params = params;
        return request;
    }

    /**
     * 获取发现数据.
     */
    public static RequestService.LyRequest getFindData(String keyWords, String matchDate, int sportType) {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/Find");
        // A sportType of -1 means no body at all. Any other value gives the body {"sportType":n}.
        // Only sportType is written, so the result depends on that argument alone.
        if (sportType != -1) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("sportType", sportType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            params.setBodyContent(jsonObject.toString());
            params.setAsJsonContent(true);
        }
        // When sportType was -1, neither setBodyContent nor setAsJsonContent has been called, so
        // these params reach the endpoint with no body.
        request.params = params;
        return request;
    }

    /**
     * 获取直播数据.
     */
    public static RequestService.LyRequest getLiveDetailsData(String roomId) {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/LiveRoomDetails");
        JSONObject jsonObject = new JSONObject();
        try {
            // RoomID is always put. Because of JSONObject's null handling, a null roomId yields an
            // empty object {} rather than a RoomID key holding null.
            jsonObject.put("RoomID", roomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setAsJsonContent(true);
        request.params = params;
        return request;
    }

    /**
     * 获取赛事列表.
     */
    public static RequestService.LyRequest getCompetitionListData(String minTime, String keyWord, String startDate, String state, String nature, String cityId, String isHot) {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/CompetitionList");
        JSONObject jsonObject = new JSONObject();
        try {
            // MinTime is put without the emptiness check that the other filters get. A null value
            // drops the key through JSONObject, but "" is sent as is.
            jsonObject.put("MinTime", minTime);
            // Several key names here differ from the ones getMatchData uses (State vs MatchStatus,
            // Nature vs MatchNature, KeyWord vs KeyWords). The two factories cannot share filter
            // code without keeping these spellings.
            if (!TextUtils.isEmpty(startDate)) {
                jsonObject.put("StartDate", startDate);
            }
            if (!TextUtils.isEmpty(state)) {
                jsonObject.put("State", state);
            }
            if (!TextUtils.isEmpty(isHot)) {
                jsonObject.put("IsHot", isHot);
            }
            if (!TextUtils.isEmpty(nature)) {
                jsonObject.put("Nature", nature);
            }
            if (!TextUtils.isEmpty(cityId)) {
                jsonObject.put("CityID", cityId);
            }
            if (!TextUtils.isEmpty(keyWord)) {
                jsonObject.put("KeyWord", keyWord);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setAsJsonContent(true);
        request.params = params;
        return request;
    }

    /**
     * 获取资讯评论列表.
     */
    public static RequestService.LyRequest getContentCommentList(String contentId, String publishDate, String minTime) {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/ContentCommentList");
        JSONObject jsonObject = new JSONObject();
        try {
            // All three keys are written without checks, and their capitalization is mixed
            // (contentId, PublishDate, minTime). The exact spellings are what reaches the server,
            // so keep them as they are when editing.
            jsonObject.put("contentId", contentId);
            jsonObject.put("PublishDate", publishDate);
            jsonObject.put("minTime", minTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setAsJsonContent(true);
        request.params = params;
        return request;
    }

    /**
     * 获取评论回复列表.
     */
    public static RequestService.LyRequest getCommentReplyList(String commentId, String minTime) {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/CommentReplyList");
        JSONObject jsonObject = new JSONObject();
        try {
            // The keys use the same lower-camel commentId and minTime style as the comment list
            // above. Both are always put, so a null argument drops its key through JSONObject.
            jsonObject.put("commentId", commentId);
            jsonObject.put("minTime", minTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setAsJsonContent(true);
        request.params = params;
        return request;
    }

    /**
     * 上传图片.
     */
    public static RequestService.LyRequest uploadImage() {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // Despite the method name, this only builds a body-less POST to the GetAssumeRole path. No
        // image data or JSON flag is attached here.
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/GetAssumeRole");
        request.params = params;
        return request;
    }


    /**
     * 获取验证码.
     */
    public static RequestService.LyRequest getCode(String phoneNo, String codeType) {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/SendVerifyCode");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Phoneno", phoneNo);
            jsonObject.put("CodeType", codeType);
            // Client is the fixed string "1" and is added to every account request in this class:
            // code, register, login, phone check, code check and reset. It goes out as a JSON
            // string, not a number.
            jsonObject.put("Client", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setAsJsonContent(true);
        request.params = params;
        return request;
    }

    /**
     * 注册.
     */
    public static RequestService.LyRequest gotoRegister(String phoneNo, String verCode) {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/UserRegister");
        JSONObject jsonObject = new JSONObject();
        try {
            // Phoneno uses the same spelling as in getCode, so the two requests send the phone
            // under the same key. VerCode is the code the user entered.
            jsonObject.put("Phoneno", phoneNo);
            jsonObject.put("VerCode", verCode);
            jsonObject.put("Client", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setAsJsonContent(true);
        request.params = params;
        return request;
    }

    /**
     * 正常登录.
     */
    public static RequestService.LyRequest gotoLogin(String account, String password, String type) {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/UserLogin");
        JSONObject jsonObject = new JSONObject();
        try {
            // Account, Password and Type are copied through as given, and no field is checked for
            // emptiness. A null argument therefore removes that key from the body instead of
            // sending null.
            jsonObject.put("Account", account);
            jsonObject.put("Password", password);
            jsonObject.put("Type", type);
            jsonObject.put("Client", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setAsJsonContent(true);
        request.params = params;
        return request;
    }


    /**
     * Builds the WeChat login body from a LoginUserBean: Openid comes from getOpenId and
     * AccessToken from getThirdPartToken. The bean must be non-null, because a
     * NullPointerException from its getters is not caught by the JSONException handler.
     */
    public static RequestService.LyRequest gotoUserWechatLogin(LoginUserBean bean) {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/UserWechatLogin");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Openid", bean.getOpenId());
            jsonObject.put("AccessToken", bean.getThirdPartToken());
            jsonObject.put("Client", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setAsJsonContent(true);
        request.params = params;
        return request;
    }

    /**
     * Builds the Weibo login body. UserID prefers the union id and falls back to the open id when
     * the union id is null or empty. For example, unionId "" and openId "abc" gives UserID "abc",
     * while unionId "u1" gives "u1" whatever the open id is.
     */
    public static RequestService.LyRequest gotoUserWeiboLogin(LoginUserBean bean) {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/UserWeiboLogin");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID", TextUtils.isEmpty(bean.getUnionId()) ? bean.getOpenId() : bean.getUnionId());
            jsonObject.put("AccessToken", bean.getThirdPartToken());
            jsonObject.put("Client", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setAsJsonContent(true);
        request.params = params;
        return request;
    }

    /**
     * Builds the QQ login body from the access token and Client alone; the bean's open id and
     * union id are not read here. As with the other social logins, a null bean throws before any
     * body is built.
     */
    public static RequestService.LyRequest gotoUserQQLogin(LoginUserBean bean) {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/UserQQLogin");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("AccessToken", bean.getThirdPartToken());
            jsonObject.put("Client", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setAsJsonContent(true);
        request.params = params;
        return request;
    }


    /**
     * Sends the phone number with Client and nothing else. This is the shortest of the account
     * bodies, and a null phone number leaves only {"Client":"1"}.
     */
    public static RequestService.LyRequest gotoVerifyUserPhone(String phoneNo) {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/VerifyUserPhone");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Phoneno", phoneNo);
            jsonObject.put("Client", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setAsJsonContent(true);
        request.params = params;
        return request;
    }

    /**
     * Sends the phone, the entered code, the CodeType and Client. CodeType is passed through as
     * given, so the caller supplies the same kind of value it used with getCode.
     */
    public static RequestService.LyRequest gotoValidPhoneCode(String phoneNo, String verCode, String codeType) {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/ValidPhoneCode");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Phoneno", phoneNo);
            jsonObject.put("VerCode", verCode);
            jsonObject.put("CodeType", codeType);
            jsonObject.put("Client", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setAsJsonContent(true);
        request.params = params;
        return request;
    }

    /**
     * The reset body carries the phone, the verification code and the new password, all copied
     * without checks. Missing values show up as absent keys, not as empty strings.
     */
    public static RequestService.LyRequest gotoUserResetPwd(String phoneNo, String verCode, String newPwd) {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/UserResetPwd");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Phoneno", phoneNo);
            jsonObject.put("VerCode", verCode);
            jsonObject.put("NewPwd", newPwd);
            jsonObject.put("Client", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setAsJsonContent(true);
        request.params = params;
        return request;
    }

    /**
     * 获取资讯详情.
     */
    public static RequestService.LyRequest getContentDetail(String contentId, String publishDate) {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/ContentDetail");
        JSONObject jsonObject = new JSONObject();
        try {
            // contentId plus PublishDate identify a content item in the same way here as in
            // getContentCommentList, clickLike and setContentComment, with the same key spellings.
            jsonObject.put("contentId", contentId);
            jsonObject.put("PublishDate", publishDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setAsJsonContent(true);
        request.params = params;
        return request;
    }

    /**
     * 获取圈子聊球数据.
     */
    public static RequestService.LyRequest getCircleFlowData(String minTime, String extraKey, String extraValue) {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/CircleFlow");
        JSONObject jsonObject = new JSONObject();
        try {
            // Only minTime is written to the body. A null minTime therefore produces {} and a JSON
            // content type with no keys.
            jsonObject.put("minTime", minTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setAsJsonContent(true);
        request.params = params;
        return request;
    }

    /**
     * 点赞.
     */
    public static RequestService.LyRequest clickLike(String contentId, String publishDate) {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // Posts the same contentId and PublishDate pair to the like path. The factory keeps no
        // record of liked items, so repeated calls build identical requests.
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/UserLikeCont");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("contentId", contentId);
            jsonObject.put("PublishDate", publishDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setAsJsonContent(true);
        request.params = params;
        return request;
    }

    /**
     * 获取圈子荐球数据.
     */
    public static RequestService.LyRequest getCircleRecommend(String minTime, String extraKey, String extraValue) {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // This matches getCircleFlowData except for the path: the body again contains only
        // minTime.
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/CircleRecommend");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("minTime", minTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setAsJsonContent(true);
        request.params = params;
        return request;
    }

    /**
     * 获取圈子聊球头标签.
     */
    public static RequestService.LyRequest getCircleTabs() {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // No body is set here.
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/CircleTabs");
        request.params = params;
        return request;
    }

    /**
     * 获取圈子聊球小区.
     */
    public static RequestService.LyRequest getCircleCommunity(String tabId, String extraKey, String extraValue, int minTime) {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/CircleCommunity");
        JSONObject jsonObject = new JSONObject();
        try {
            // Only tabid is sent, and its key is all lower case, unlike most keys in this class. A
            // null tabId leaves an empty JSON object.
            jsonObject.put("tabid", tabId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setAsJsonContent(true);
        request.params = params;
        return request;
    }

    /**
     * 获取圈子大家说话题列.
     */
    public static RequestService.LyRequest getCircleTopic(String searchKey, String extraKey, String extraValue, int page) {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/CircleTopic");
        JSONObject jsonObject = new JSONObject();
        try {
            // searchkey is always put, and page is added only when it is not -1. For example, page
            // 3 gives {"searchkey":"x","page":3}, and page -1 gives {"searchkey":"x"}.
            jsonObject.put("searchkey", searchKey);
            if (page != -1) {
                jsonObject.put("page", page);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setAsJsonContent(true);
        request.params = params;
        return request;
    }

    /**
     * 获取比赛详情头部数据.
     */
    public static RequestService.LyRequest getMatchInfoHead(String matchId, String sportType) {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/MatchInfo");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("MatchID", matchId);
            // sportType arrives here as a String, while getFindData and the favourite factories
            // send it as an int. The JSON type follows the parameter, so "1" and 1 differ on the
            // wire.
            jsonObject.put("sportType", sportType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setAsJsonContent(true);
        request.params = params;
        return request;
    }

    /**
     * 添加关注.
     */
    public static RequestService.LyRequest setUserFavoriteCreate(int favoriteType, String favoriteId, int sportType, String publihDate) {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/UserFavoriteCreate");
        JSONObject jsonObject = new JSONObject();
        try {
            // FavoriteType and FavoriteID are always sent. sportType is dropped when it is -1, and
            // PublishDate is dropped when publihDate is null or empty. For example, (1, "42", -1,
            // null) gives {"FavoriteType":1,"FavoriteID":"42"}.
            jsonObject.put("FavoriteType", favoriteType);
            jsonObject.put("FavoriteID", favoriteId);
            if (sportType != -1) {
                jsonObject.put("sportType", sportType);
            }
            if (!TextUtils.isEmpty(publihDate)) {
                jsonObject.put("PublishDate", publihDate);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setAsJsonContent(true);
        request.params = params;
        return request;
    }


    /**
     * Mirrors setUserFavoriteCreate with the same keys and the same -1 rule for sportType, but
     * never sends PublishDate.
     */
    public static RequestService.LyRequest setUserFavoriteDelete(int favoriteType, String favoriteId, int sportType) {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/UserFavoriteDelete");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FavoriteType", favoriteType);
            jsonObject.put("FavoriteID", favoriteId);
            if (sportType != -1) {
                jsonObject.put("sportType", sportType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setAsJsonContent(true);
        request.params = params;
        return request;
    }


    /**
     * 提交评论或回复.
     */
    public static RequestService.LyRequest setContentComment(String contentId, String publishDate, String commentId, String commentCont) {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/ContentComment");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("contentId", contentId);
            jsonObject.put("PublishDate", publishDate);
            // CommentID is included only when commentId is non-empty, and this is the only
            // difference between the two kinds of body this factory builds. contentId, PublishDate
            // and CommentCont are always put.
            if (!TextUtils.isEmpty(commentId)) {
                jsonObject.put("CommentID", commentId);
            }
            jsonObject.put("CommentCont", commentCont);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setAsJsonContent(true);
        request.params = params;
        return request;
    }

    /**
     * 获取启动页相关数据.
     */
    public static RequestService.LyRequest getStartUpData() {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // No body is set here.
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/StartUp");
        request.params = params;
        return request;
    }

    /**
     * 获取组织模球赛事数据.
     */
    public static RequestService.LyRequest getMyOrganizeMatch(long teamId, int sportType, String minTime) {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/MyOrganizeMatch");
        JSONObject jsonObject = new JSONObject();
        try {
            // A teamId of -1 leaves TeamID out, while SportType and MinTime are always put. The
            // key here is SportType with a capital S, unlike the sportType key used in the other
            // factories.
            if (teamId != -1)
                jsonObject.put("TeamID", teamId);
            jsonObject.put("SportType", sportType);
            jsonObject.put("MinTime", minTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setAsJsonContent(true);
        request.params = params;
        return request;
    }

    /**
     * h5接口请求..
     */
    public static RequestService.LyRequest h5Request(XQMH5Data data) {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        // The path is the base address followed by whatever data.getUrl() returns, with nothing
        // checked or escaped. For example, "Foo" gives the base address followed by Foo. data must
        // be non-null.
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/" + data.getUrl());
        if (data.getData() != null) {
            // The body is the string form of data.getData() when that is non-null. Unlike the
            // other body-carrying factories, setAsJsonContent is never called here.
            params.setBodyContent(data.getData().toString());
        }
        request.params = params;
        return request;
    }

    /**
     * 保存或删除足球赛事进球.
     */
    public static RequestService.LyRequest saveFootBallEvent(long matchId, String keyStr, List<EventFootBallBean> eventFootBallBeanList) {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/FMatchGoalEventSave");
        JSONObject jsonObject = new JSONObject();
        try {
            // matchId is sent as a long in both branches, whichever key keyStr names.
            jsonObject.put("matchId", matchId);
            // keyStr must be non-null, since equals is called on it directly. The exact value
            // "deldataList" selects the delete branch; any other value takes the save branch.
            if (keyStr.equals("deldataList")) {
                JSONArray deletedEvents = new JSONArray();
                // A null or empty list still produces an empty array under deldataList. For
                // example, events with ids 5 and 9 give "deldataList":[{"id":5},{"id":9}], with
                // only the ids sent.
                if (eventFootBallBeanList != null && !eventFootBallBeanList.isEmpty()) {
                    for (EventFootBallBean event : eventFootBallBeanList) {
                        JSONObject deletedEvent = new JSONObject();
                        try {
                            deletedEvent.put("id", event.getId());
                        } catch (JSONException e) {
                            // If putting one id fails, the handler only logs, and the empty object
                            // is still appended. The array therefore keeps one entry per event in
                            // the list.
                            e.printStackTrace();
                        }
                        deletedEvents.put(deletedEvent);
                    }
                }
                jsonObject.put(keyStr, deletedEvents);
            } else {
                // For any other key, the list goes out in whatever form
                // EventFootBallBean.getJsonFromInfos converts it to, stored under the name that
                // keyStr holds.
                jsonObject.put(keyStr, EventFootBallBean.getJsonFromInfos(eventFootBallBeanList));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setAsJsonContent(true);
        request.params = params;
        return request;
    }

    /**
     * 保存足球技术统计.
     */
    public static RequestService.LyRequest saveFootBallTechnologyStatistics(String jsonStr) {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/FMatchGoalStatUpdate");
        // jsonStr becomes the body exactly as given and is not parsed or checked here. The caller
        // is responsible for building the complete JSON for this path.
        params.setBodyContent(jsonStr);
        params.setAsJsonContent(true);
        request.params = params;
        return request;
    }

    /**
     * 获取篮球球队球员数据.
     */
    public static RequestService.LyRequest getBaskTeamPlayerData(long matchId) {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/BtbMatchData");
        JSONObject jsonObject = new JSONObject();
        try {
            // matchId is the only key, stored as a long.
            jsonObject.put("matchId", matchId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setAsJsonContent(true);
        request.params = params;
        return request;
    }

    /**
     * 保存篮球技术统计.
     */
    public static RequestService.LyRequest saveBasketTechnicalStatistics(String statJson) {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/BMatchStatSave");
        // statJson is sent verbatim as the JSON body, in the same pass-through pattern as
        // saveFootBallTechnologyStatistics.
        params.setBodyContent(statJson);
        params.setAsJsonContent(true);
        request.params = params;
        return request;
    }

    /**
     * 篮球比分录入.
     */
    public static RequestService.LyRequest saveBasketScore(String statJson) {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/BMatchInfoSave");
        // The body is passed through like the other save factories, so statJson must already hold
        // the complete score payload.
        params.setBodyContent(statJson);
        params.setAsJsonContent(true);
        request.params = params;
        return request;
    }

    /**
     * 足球比分录入.
     */
    public static RequestService.LyRequest saveFootScore(String statJson) {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams("http://203.0.113.5:808/api/FMatchInfoSave");
        // This factory is identical to saveBasketScore except for the endpoint path. Any
        // difference between the football and basketball score bodies is decided by whoever builds
        // statJson.
        params.setBodyContent(statJson);
        params.setAsJsonContent(true);
        request.params = params;
        return request;
    }

}
