/*
 * Keeps a single push client that gets a socket key over HTTP, opens LerayWebSocket, joins or
 * quits server-side groups by sending JSON command messages, and turns incoming messages into bean
 * updates, LitePal rows and broadcasts. Callers get the instance from I(), whose first call starts
 * a worker loop, and then call init with an activity and a Handler before any message handling
 * needs them. Shared static state links the parts: a map of tracked matches that decides which
 * live updates are applied and which groups are rejoined on connect, and a queue that socket
 * callbacks fill and the worker loop drains. The loop calls LerayWebSocket.sendNow, hands each
 * queued message to processMessage, and sleeps 10 ms, until release stops it.
 */
package valmenex.com.leray.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norrilin.nnleraylib.utlis.ThreadTool;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.norrilin.nnleraylib.bean.BaseListBean;
import valmenex.com.leray.bean.BasketStatBean;
import valmenex.com.leray.bean.GoalBean;
import com.norrilin.nnleraylib.bean.user.HxHistoryList;
import com.norrilin.nnleraylib.bean.match.LiveDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.PublishBasketSoccerLiveBean;
import valmenex.com.leray.bean.PublishBtbLiveTxtBean;
import valmenex.com.leray.bean.PublishMatchGoalBean;
import com.norrilin.nnleraylib.bean.match.PublishSoccerLiveBean;
import valmenex.com.leray.bean.PublishSoccerLiveTxtBean;
import valmenex.com.leray.bean.PublishStatBean;
import com.norrilin.nnleraylib.bean.match.PushChatRoom;
import com.norrilin.nnleraylib.bean.match.PushStatBean;
import com.norrilin.nnleraylib.bean.util.WebSocketSendModel;
import com.norrilin.nnleraylib.bean.match.LivePushDetailDataBean;
import valmenex.com.leray.net.LerayLogReport;
import com.norrilin.nnleraylib.utlis.LerayUriUtils;
import valmenex.com.leray.net.LerayWebSocket;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.bean.util.UriBean;
import valmenex.com.leray.view.BaseActivity;
import valmenex.com.leray_new.beanpack.LivePushDataBean;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.net.RequestBuilderUtil_2;
import valmenex.com.leray_new.operationmanagetools.BroadCastUtils;

import org.litepal.LitePal;
import org.xutils.common.Callback;

/**
 * 推送工具类
 */
public class PushUtils {
    /**
     * Guards only the lazy creation in I(), so two threads racing on the first call build a single
     * instance and start a single worker loop.
     */
    private static final Object OBJECT_LOCK = new Object();

    /**
     * Intent extra key under which broadcasts carry a match key of the form matchId followed by
     * ",0" for soccer or ",1" for basketball.
     */
    public static final String LIVEBEAN_KEY = "LIVEBEAN_KEY";
    /**
     * Extra key for soccer text broadcasts and also for the goal broadcast, whose value is the key
     * of the last saved goal.
     */
    public static final String FOOTText = "footText";
    /**
     * Extra key for basketball text broadcasts, with a value of the form DataID followed by ",1".
     */
    public static final String BASKETTEXT = "basketText";
    /**
     * Extra key for basketball stat broadcasts; the value is the stat entry object itself, sent
     * next to LIVEBEAN_KEY.
     */
    public static final String BASKET_STAT = "baseket_stat";
    /**
     * 记录当前页面要推送的赛事
     */
    private static ConcurrentHashMap<String, MatchBean> shareMapMatches = new ConcurrentHashMap<>();
    /**
     * Created once by I() and never reset, including by release.
     */
    private static PushUtils pushUtils = null;
    /**
     * Loop flag for the worker started in the constructor; volatile so that the false written by
     * release on another thread is seen by the loop's next check.
     */
    private static volatile boolean mIsWork = false;
    /**
     * Built in the constructor and used by processMessage, which runs only on the worker loop.
     */
    private static JsonParser mJsonParser = null;
    /**
     * Raw socket messages waiting to be parsed; onMessage adds through ThreadTool and the worker
     * loop polls, so the concurrent queue lets both sides work without a lock.
     */
    private static ConcurrentLinkedQueue<String> mReceiveContent = new ConcurrentLinkedQueue<>();
    /**
     * Set by init; the broadcast paths cast it to Activity, so it must be the BaseActivity handed
     * to init.
     */
    private Context mContext = null;

    /**
     * UI-side handler from init; processMessage posts broadcasts and database writes through it,
     * and it is null until init runs.
     */
    private Handler mHandler = null;

    /**
     * Set true in onOpen and false in onOffLine; onError and onClose leave it unchanged, so it
     * reflects only those two events.
     */
    private boolean isWebSocketAlive = false;

    /**
     * Reports the last open or offline event seen, not a live check of the socket.
     */
    public boolean isWebSocketAlive() {
        return isWebSocketAlive;
    }

    /**
     * The first call runs the private constructor and so starts the worker loop; every later call
     * returns that same object.
     */
    public static PushUtils I() {
        synchronized (OBJECT_LOCK) {
            if (pushUtils == null)
                pushUtils = new PushUtils();
        }
        return pushUtils;
    }


    /**
     * Used only by the hotspot toast in processMessage, which needs an inflater taken from the
     * init activity.
     */
    private LayoutInflater mLayoutInflater = null;

    /**
     * Context, handler and inflater are stored before connectWebSocket, because the socket
     * callbacks and processMessage read them; calling init again replaces them and starts a new
     * key request.
     */
    public void init(BaseActivity context, Handler handler) {
        mContext = context;
        mHandler = handler;
        mLayoutInflater = context.getLayoutInflater();
        connectWebSocket();
    }

    /**
     * First step of a two-step connect: an HTTP call returns the socket key, and only a non-empty
     * key leads on to initWebsocket.
     */
    private void connectWebSocket() {
        NetWorkFactory_2.getWebSocketKey(mContext, new Callback.CacheCallback<String>() {
            // Returning false here means a cached key response is not accepted, so the key comes
            // from onSuccess.
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // The response must be a JSON object whose data member is a string, for example
                // {"data":"k1"} gives the key k1; any other shape throws here.
                JsonParser jsonParser = new JsonParser();
                JsonElement parse = jsonParser.parse(result);
                String webSocketKey = parse.getAsJsonObject().get("data").getAsString();
                // An empty key ends the attempt; nothing in this class retries it.
                if (!TextUtils.isEmpty(webSocketKey)) {
                    initWebsocket(webSocketKey);
                }
            }

            // Failures of the key request are dropped, so no socket is opened and isWebSocketAlive
            // stays false.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void initWebsocket(String webSocketKey) {
        // The listener is registered before initWebSocket and connet run, so callbacks from the
        // new connection reach it.
        LerayWebSocket.getInstance().setCallBackListener(new LerayWebSocket.WebCallBackListener() {
            // Parsing never happens on the socket callback thread; the message is only queued, and
            // the worker loop processes it on its next pass.
            @Override
            public void onMessage(final String message) {
                ThreadTool.I().executeSafe(new Runnable() {
                    @Override
                    public void run() {
                        mReceiveContent.add(message);
                    }
                });
            }

            @Override
            public void onOpen() {
                // After each open, every tracked match is refreshed over HTTP and its live group
                // is joined again, so subscriptions survive a reconnect.
                isWebSocketAlive = true;
                // The iterator is weakly consistent, so matches added or removed by other threads
                // during the walk cause no exception and may or may not be seen.
                Iterator<ConcurrentHashMap.Entry<String, MatchBean>> iterator = shareMapMatches.entrySet().iterator();
                List<String> footIds = new ArrayList<>();
                List<String> basketIds = new ArrayList<>();
                if (!shareMapMatches.isEmpty()) {
                    final MultiLive4Send multiLive4Send = new MultiLive4Send();
                    List<MultiLive4Send.MatchId> matchIdList = new ArrayList<>();
                    multiLive4Send.setMatchIds(matchIdList);
                    while (iterator.hasNext()) {
                        MatchBean matchBean = iterator.next().getValue();
                        if (matchBean == null) continue;
                        // Sport type 0 goes to the soccer group and 1 to the basketball group. For
                        // example, tracked matches A (0), B (1) and C (2) give footIds [A],
                        // basketIds [B] and three entries in matchIdList, so C is fetched but
                        // joins no group.
                        if (matchBean.getSportType() == 0) {
                            footIds.add(matchBean.getMatchId());
                        } else if (matchBean.getSportType() == 1) {
                            basketIds.add(matchBean.getMatchId());
                        }
                        MultiLive4Send.MatchId matchId = new MultiLive4Send.MatchId();
                        matchId.setMatchid(matchBean.getMatchId());
                        matchId.setSporttype(matchBean.getSportType());
                        matchIdList.add(matchId);
                    }
                    if (matchIdList.size() > 0) {
                        // Gson writes the field names of MultiLive4Send, for example
                        // {"matchIds":[{"matchid":"A","sporttype":0}]}.
                        String matchJson = new Gson().toJson(multiLive4Send);
                        // Fetches the current state of all tracked matches in one request, so
                        // screens do not wait for the next push to show fresh data.
                        RequestService.getInstance(mContext).requestData(RequestBuilderUtil_2.getMatchDatas(matchJson), new RequestService.ListCallBack<LiveDataBean.PushLiveBean>() {
                            @Override
                            public void onDone() {

                            }

                            @Override
                            public boolean onObjectCache(BaseListBean<LiveDataBean.PushLiveBean> result) {
                                return false;
                            }

                            @Override
                            public void onWin(BaseListBean<LiveDataBean.PushLiveBean> result) {
                                // Only a non-null result with at least one item counts as success;
                                // any other result changes nothing.
                                boolean isSuccess = false;
                                if (result != null && result.getData() != null)
                                    if (result.getData().size() > 0)
                                        isSuccess = true;
                                if (isSuccess) {
                                    for (final LiveDataBean.PushLiveBean listBean : result.getData()) {
                                        if (listBean != null && listBean.getData() != null) {
                                            // Only keys still tracked are written, so a match
                                            // removed while the request was in flight is not put
                                            // back.
                                            if (shareMapMatches.containsKey(listBean.getData().getKey())) {
                                                // The fetched bean replaces the map entry, so later
                                                // getMatch calls return the fresh object.
                                                shareMapMatches.put(listBean.getData().getKey(), listBean.getData());
                                                // Each refreshed match gets its own broadcast,
                                                // posted to the handler with the match key as
                                                // LIVEBEAN_KEY.
                                                if (mContext != null && mHandler != null)
                                                    mHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Intent intent = new Intent();
                                                            int sportType = listBean.getData().getSportType();
                                                            intent.putExtra(LIVEBEAN_KEY, listBean.getData().getKey());
                                                            BroadCastUtils.sendMatchAction((Activity) mContext, intent);
                                                        }
                                                    });
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onCancel(Callback.CancelledException cex) {

                            }

                            @Override
                            public void onFailed(Throwable ex, boolean isOnCallback) {

                            }

                        });
                    }
                }
                // The group joins go out right after the HTTP request is started, without waiting
                // for its result or depending on it.
                if (footIds.size() > 0)
                    sendWebSocketSoccerLive(footIds);
                if (basketIds.size() > 0)
                    sendWebSocketBasketSoccerLive(basketIds);
                // The hotspot group is joined on every open, even when no match is tracked.
                sendPushHotspot();
            }

            @Override
            public void onError(Exception ex) {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onOffLine() {
                // Only this callback marks the socket as not alive.
                isWebSocketAlive = false;
            }
        });
        // The key must be set with initWebSocket before connet opens the connection with the
        // stored handler.
        LerayWebSocket.getInstance().initWebSocket(webSocketKey);
        LerayWebSocket.getInstance().connet(mHandler);
    }

    /**
     * Storage is delegated to the bean's storeCache with INDEX_USE; no JoinGroup is sent here, so
     * callers also call the matching send method. processMessage finds soccer entries under DataID
     * plus ",0" and basketball entries under DataID plus ",1".
     */
    public void addMatch(MatchBean matchBean) {
        if (matchBean == null)
            return;
        matchBean.storeCache(shareMapMatches, MatchBean.INDEX_USE);
    }

    /**
     * Same result as shareMapMatches.containsKey(key).
     */
    public boolean containKey(String key) {
        if (shareMapMatches.containsKey(key))
            return true;
        else
            return false;
    }

    /**
     * An absent key sends nothing. A tracked match whose sport type is neither 0 nor 1 is dropped
     * from the map with no QuitGroup message.
     */
    public void reMove(String key) {
        if (shareMapMatches.containsKey(key)) {
            MatchBean matchBean = shareMapMatches.get(key);
            // A key is removed only when it is present. Each sport type sends a QuitGroup message
            // for its own live group.
            switch (matchBean.getSportType()) {
                //0:足球/1:篮球
                case 0:
                    //踢球比赛
                    WebSocketSendModel webSocketSendModel = new WebSocketSendModel();
                    webSocketSendModel.setCommand("QuitGroup");
                    webSocketSendModel.setAction("SoccerLive");
                    // The quit message names only this one match, so other matches stay in the
                    // group.
                    List<String> ids = new ArrayList<>();
                    ids.add(matchBean.getMatchId());
                    webSocketSendModel.setIDs(ids);
                    String socketJson = new Gson().toJson(webSocketSendModel);
                    LerayWebSocket.getInstance().addMsg(socketJson);
                    break;
                case 1:
                    //篮球比赛
                    webSocketSendModel = new WebSocketSendModel();
                    webSocketSendModel.setCommand("QuitGroup");
                    webSocketSendModel.setAction("BasketSoccerLive");
                    ids = new ArrayList<>();
                    ids.add(matchBean.getMatchId());
                    webSocketSendModel.setIDs(ids);
                    socketJson = new Gson().toJson(webSocketSendModel);
                    LerayWebSocket.getInstance().addMsg(socketJson);
                    break;
            }
            // Removal comes after the quit message is queued, so processMessage stops applying
            // live updates for this key once it is gone.
            shareMapMatches.remove(key);
        }
    }

    /**
     * Returns the shared bean itself, so changes made by a caller are seen by every other user of
     * the map.
     */
    public MatchBean getMatch(String key) {
        return shareMapMatches.get(key);
    }

    /**
     * Builds a JoinGroup message with action SoccerLive and the given IDs, then hands the JSON to
     * addMsg; the worker loop calls sendNow on each 10 ms pass.
     */
    public void sendWebSocketSoccerLive(List<String> list) {
        WebSocketSendModel webSocketSendModel = new WebSocketSendModel();
        webSocketSendModel.setCommand("JoinGroup");
        webSocketSendModel.setAction("SoccerLive");
        webSocketSendModel.setIDs(list);
        String socketJson = new Gson().toJson(webSocketSendModel);
        LerayWebSocket.getInstance().addMsg(socketJson);
    }


    /**
     * 发送注册信息
     */
    public void sendRegisterInfo() {
        // Registration carries a command and an action but no IDs.
        WebSocketSendModel webSocketSendModel = new WebSocketSendModel();
        webSocketSendModel.setCommand("RegisterInfo");
        webSocketSendModel.setAction("Android");
        String socketJson = new Gson().toJson(webSocketSendModel);
        LerayWebSocket.getInstance().addMsg(socketJson);
    }


    /**
     * Basketball counterpart of sendWebSocketSoccerLive; onOpen calls both again after each
     * reconnect.
     */
    public void sendWebSocketBasketSoccerLive(List<String> list) {
        WebSocketSendModel webSocketSendModel = new WebSocketSendModel();
        webSocketSendModel.setCommand("JoinGroup");
        webSocketSendModel.setAction("BasketSoccerLive");
        webSocketSendModel.setIDs(list);
        String basketlist = new Gson().toJson(webSocketSendModel);
        LerayWebSocket.getInstance().addMsg(basketlist);
    }

    /**
     * Joins soccer text commentary for the given matches; releaseFootTxt quits the same group.
     */
    public void sendSoccerLiveTxt(List<String> list) {
        WebSocketSendModel webSocketSendModel = new WebSocketSendModel();
        webSocketSendModel.setCommand("JoinGroup");
        webSocketSendModel.setAction("SoccerLiveTxt");
        webSocketSendModel.setIDs(list);
        String basketlist = new Gson().toJson(webSocketSendModel);
        LerayWebSocket.getInstance().addMsg(basketlist);
    }

    /**
     * Static so a screen can leave the group without holding the instance; it sends QuitGroup with
     * the same action as sendSoccerLiveTxt.
     */
    public static void releaseFootTxt(List<String> list) {
        WebSocketSendModel webSocketSendModel = new WebSocketSendModel();
        webSocketSendModel.setCommand("QuitGroup");
        webSocketSendModel.setAction("SoccerLiveTxt");
        webSocketSendModel.setIDs(list);
        String soccerLiveTxt = new Gson().toJson(webSocketSendModel);
        LerayWebSocket.getInstance().addMsg(soccerLiveTxt);
    }

    /**
     * Serialized with fastjson instead of Gson, so the JSON key names follow fastjson's
     * getter-based naming rather than the field names Gson writes for the other group messages.
     */
    public void sendChatRoom(List<String> list) {
        WebSocketSendModel webSocketSendModel = new WebSocketSendModel();
        webSocketSendModel.setCommand("JoinGroup");
        webSocketSendModel.setAction("ChatRoom");
        webSocketSendModel.setIDs(list);
        String chatRoom = JSON.toJSONString(webSocketSendModel);
        LerayWebSocket.getInstance().addMsg(chatRoom);
    }

    /**
     * Pairs with sendChatRoom and uses the same fastjson serialization, so join and quit messages
     * for the chat room have the same shape.
     */
    public static void releaseChatRoom(List<String> list) {
        WebSocketSendModel webSocketSendModel = new WebSocketSendModel();
        webSocketSendModel.setCommand("QuitGroup");
        webSocketSendModel.setAction("ChatRoom");
        webSocketSendModel.setIDs(list);
        String chatRoom = JSON.toJSONString(webSocketSendModel);
        LerayWebSocket.getInstance().addMsg(chatRoom);
    }

    /**
     * Joins the Stat group, whose pushes processMessage stores as PushStatBean rows.
     */
    public void sendStat(List<String> list) {
        WebSocketSendModel webSocketSendModel = new WebSocketSendModel();
        webSocketSendModel.setCommand("JoinGroup");
        webSocketSendModel.setAction("Stat");
        webSocketSendModel.setIDs(list);
        String socceData = new Gson().toJson(webSocketSendModel);
        LerayWebSocket.getInstance().addMsg(socceData);
    }

    /**
     * Quits the Stat group for the listed matches; static like the other release methods.
     */
    public static void releaseStat(List<String> list) {
        WebSocketSendModel webSocketSendModel = new WebSocketSendModel();
        webSocketSendModel.setCommand("QuitGroup");
        webSocketSendModel.setAction("Stat");
        webSocketSendModel.setIDs(list);
        String socceData = new Gson().toJson(webSocketSendModel);
        LerayWebSocket.getInstance().addMsg(socceData);
    }

    /**
     * Joins basketball text commentary, handled in processMessage under BtbLiveTxt.
     */
    public void sendBtbLiveTxt(List<String> list) {
        WebSocketSendModel webSocketSendModel = new WebSocketSendModel();
        webSocketSendModel.setCommand("JoinGroup");
        webSocketSendModel.setAction("BtbLiveTxt");
        webSocketSendModel.setIDs(list);
        String basketChatLiveTxt = new Gson().toJson(webSocketSendModel);
        LerayWebSocket.getInstance().addMsg(basketChatLiveTxt);
    }

    /**
     * Quits the BtbLiveTxt group joined by sendBtbLiveTxt.
     */
    public static void releaseBasketTxt(List<String> list) {
        WebSocketSendModel webSocketSendModel = new WebSocketSendModel();
        webSocketSendModel.setCommand("QuitGroup");
        webSocketSendModel.setAction("BtbLiveTxt");
        webSocketSendModel.setIDs(list);
        String basketChatLiveTxt = new Gson().toJson(webSocketSendModel);
        LerayWebSocket.getInstance().addMsg(basketChatLiveTxt);
    }

    /**
     * Joins the BasketStat group, whose pushes are broadcast one entry at a time.
     */
    public void sendBasketStat(List<String> list) {
        WebSocketSendModel webSocketSendModel = new WebSocketSendModel();
        webSocketSendModel.setCommand("JoinGroup");
        webSocketSendModel.setAction("BasketStat");
        webSocketSendModel.setIDs(list);
        String basketPushStat = new Gson().toJson(webSocketSendModel);
        LerayWebSocket.getInstance().addMsg(basketPushStat);
    }

    /**
     * Quits the BasketStat group joined by sendBasketStat.
     */
    public static void releaseBasketStat(List<String> list) {
        WebSocketSendModel webSocketSendModel = new WebSocketSendModel();
        webSocketSendModel.setCommand("QuitGroup");
        webSocketSendModel.setAction("BasketStat");
        webSocketSendModel.setIDs(list);
        String basketPushStat = new Gson().toJson(webSocketSendModel);
        LerayWebSocket.getInstance().addMsg(basketPushStat);
    }

    /**
     * Joins the hotspot group with no IDs, so it covers all hotspot pushes rather than single
     * matches.
     */
    public void sendPushHotspot() {
        WebSocketSendModel webSocketSendModel = new WebSocketSendModel();
        webSocketSendModel.setCommand("JoinGroup");
        webSocketSendModel.setAction("PushHotspot");
        String basketPushStat = new Gson().toJson(webSocketSendModel);
        LerayWebSocket.getInstance().addMsg(basketPushStat);
    }

    /**
     * Quits the hotspot group; onOpen joins it again on the next connection.
     */
    public void releasePushHotspot() {
        WebSocketSendModel webSocketSendModel = new WebSocketSendModel();
        webSocketSendModel.setCommand("QuitGroup");
        webSocketSendModel.setAction("PushHotspot");
        String basketPushStat = new Gson().toJson(webSocketSendModel);
        LerayWebSocket.getInstance().addMsg(basketPushStat);
    }

    /**
     * replace changes only keys already present; for an absent key it does nothing, unlike
     * addMatch.
     */
    public void setMatch(String key, MatchBean matchBean) {
        shareMapMatches.replace(key, matchBean);
    }


    /**
     * isFav true sets 1 and false sets 2. The bean is serialized before its row is deleted, so the
     * JSON keeps every field. When isFav is true a new copy is parsed from that JSON, has
     * setHomeJson, setAwayJson and setSourcesJson called on it, and is saved, so a row exists only
     * for favourites. The tracked live bean with the same key, if any, gets ATTENTION or 2 so open
     * screens match the stored state.
     */
    public void updateYuyueMatch(MatchBean matchBean, boolean isFav) {
        matchBean.setIsFav(isFav ? 1 : 2);
        String key = matchBean.getKey();
        String matchBeanJson = JSON.toJSONString(matchBean);
        matchBean.delete();
        MatchBean liveMatch = null;
        if (!TextUtils.isEmpty(key))
            liveMatch = PushUtils.I().getMatch(key);
        if (isFav) {
            MatchBean otherMatchBean = JSON.parseObject(matchBeanJson, MatchBean.class);
            if (liveMatch != null) {
                liveMatch.setIsFav(MatchBean.ATTENTION);
            }
            otherMatchBean.setHomeJson();
            otherMatchBean.setAwayJson();
            otherMatchBean.setSourcesJson();
            otherMatchBean.save();
        } else {
            if (liveMatch != null) {
                liveMatch.setIsFav(2);
            }
        }
    }

    /**
     * Returns the first stored MatchBean whose key column equals the argument, or null when none
     * matches.
     */
    public MatchBean getMatchFromDb(String key) {
        return LitePal.where("key = ? ", key).findFirst(MatchBean.class);
    }


    /**
     * 处理推送消息
     *
     * @param resultStr
     */
    private void processMessage(String resultStr) {
        // Only a JSON array is handled; a top-level object is ignored. Each element needs a string
        // Action member and is turned back into its own JSON text to be bound to the bean class
        // for that action. Any exception ends the whole call, so later elements in the same array
        // are not processed, and the message is passed to LerayLogReport.postToBugly.
        if (TextUtils.isEmpty(resultStr))
            return;

        //解析json

        try {
            // Malformed text throws here and goes to the catch at the end of the method.
            JsonElement jsonElement = mJsonParser.parse(resultStr);
            if (jsonElement == null)
                return;
            if (jsonElement instanceof JsonObject)
                return;
            if (jsonElement instanceof JsonArray) {
                JsonArray asJsonArray = jsonElement.getAsJsonArray();
                if (asJsonArray == null || asJsonArray.size() == 0)
                    return;
                for (int i = 0; i < asJsonArray.size(); i++) {
                    JsonElement jsonElement1 = asJsonArray.get(i);
                    JsonObject jsonObject = jsonElement1.getAsJsonObject();
                    // An element without Action throws and ends processing of the whole array.
                    String action = jsonObject.get("Action").getAsString();
                    // Each case parses this single element again with its own bean class, not the
                    // whole array.
                    final String msg = jsonObject.toString();
                    //0:足球/1:篮球
                    switch (action) {
                        // Soccer live updates are applied only to tracked matches. For example,
                        // DataID 123 gives key "123,0", and when that key is not in the map the
                        // item is skipped.
                        case "SoccerLive":
                            Gson gson = new Gson();
                            final PublishSoccerLiveBean publishSoccerLiveBean = gson.fromJson(msg, PublishSoccerLiveBean.class);
                            if (publishSoccerLiveBean == null || publishSoccerLiveBean.getData() == null)
                                return;
                            if (publishSoccerLiveBean.getData().size() == 0)
                                return;
                            final List<PublishSoccerLiveBean.DataBeanX> dataBeanXList = publishSoccerLiveBean.getData();
                            for (int k = 0; k < dataBeanXList.size(); k++) {
                                if (dataBeanXList.get(k).getData() == null)
                                    continue;
                                final String key = dataBeanXList.get(k).getDataID() + ",0";
                                if (!shareMapMatches.containsKey(key))
                                    continue;
                                PublishSoccerLiveBean.DataBeanX.DataBean dataBean = dataBeanXList.get(k).getData();
                                if (dataBean == null)
                                    continue;
                                // LiveDataBean.replaceFootBean runs on the worker thread. Only the
                                // broadcast is posted to the UI handler.
                                LiveDataBean.replaceFootBean(dataBean, dataBeanXList.get(k), mContext);
                                if (mContext != null && mHandler != null)
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent intent = new Intent();
                                            intent.putExtra(LIVEBEAN_KEY, key);
                                            BroadCastUtils.sendMatchAction((Activity) mContext, intent);
                                        }
                                    });
                            }
                            break;
                        // Stat rows are stored for every DataID, tracked or not, and each one is
                        // broadcast straight from the worker thread instead of being posted to
                        // mHandler.
                        case "Stat":
                            PublishStatBean publishPushStatBean = JSON.parseObject(msg, PublishStatBean.class);
                            if (publishPushStatBean != null && publishPushStatBean.getData() != null && publishPushStatBean.getData().size() > 0) {
                                List<PushStatBean> pushStatBeanList = publishPushStatBean.getData();
                                for (int k = 0; k < pushStatBeanList.size(); k++) {
                                    // Deleting the stored stat for this DataID before saving
                                    // keeps at most one row per match.
                                    LitePal.deleteAll(PushStatBean.class, "DataID=?", pushStatBeanList.get(k).getDataID());
                                    pushStatBeanList.get(k).save();
                                    final String matchId = pushStatBeanList.get(k).getDataID() + ",0";
                                    Intent intent = new Intent();
                                    intent.putExtra(PushUtils.LIVEBEAN_KEY, matchId);
                                    BroadCastUtils.sendLiveStatPush(((Activity) mContext), intent);

                                }
                            }
                            break;
                        //足球
                        case "SoccerLiveTxt":
                            // Each text line becomes its own runnable on the handler, which saves
                            // a LivePushDetailDataBean with sport type 0 and sends one broadcast,
                            // so three lines for one match give three rows and three broadcasts.
                            Gson footText = new Gson();
                            final PublishSoccerLiveTxtBean publishSoccerLiveTxtBean = footText.fromJson(msg, PublishSoccerLiveTxtBean.class);
                            if (publishSoccerLiveTxtBean == null)
                                break;
                            if (publishSoccerLiveTxtBean.getData() == null || publishSoccerLiveTxtBean.getData().size() <= 0)
                                break;
                            ArrayList<LivePushDataBean> livePushDataBeanArrayList = new ArrayList<>();
                            for (final PublishSoccerLiveTxtBean.DataBeanX dataBeanX : publishSoccerLiveTxtBean.getData()) {
                                final String key = dataBeanX.getDataID() + ",0";

                                if (dataBeanX.getData() == null || dataBeanX.getData().size() <= 0)
                                    continue;

                                for (final PublishSoccerLiveTxtBean.DataBeanX.DataBean txtBean : dataBeanX.getData()) {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            LivePushDetailDataBean livePushDetailDataBean = new LivePushDetailDataBean();
                                            livePushDetailDataBean.setContent(txtBean.getMsg());
                                            livePushDetailDataBean.setSort(txtBean.getSort());
                                            livePushDetailDataBean.setMatchId(dataBeanX.getDataID());
                                            livePushDetailDataBean.setTeamScore(txtBean.getScore());
                                            livePushDetailDataBean.setHomeOrAway(txtBean.getHomeOrAway() + "");
                                            livePushDetailDataBean.setSportType(0);
                                            livePushDetailDataBean.save();
                                            Intent intent = new Intent();
                                            intent.putExtra(PushUtils.FOOTText, key);
                                            BroadCastUtils.sendMatchTxt((Activity) mContext, intent);
                                        }
                                    });
                                }
                            }
                            LivePushDataBean.saveList(livePushDataBeanArrayList);
                            break;
                        // One runnable handles the whole message. For each entry it takes the
                        // first home goal, or else the first away goal, marks which side scored,
                        // sets the minute and the key matchId plus ",0", and saves it. A single
                        // broadcast follows, carrying only the last key; for example, goals for
                        // matches A and then B save both but broadcast "B,0". Nothing is broadcast
                        // when no goal was found.
                        case "MatchGoal":
                            Gson goallive = new Gson();
                            final PublishMatchGoalBean matchFBean = goallive.fromJson(msg, PublishMatchGoalBean.class);
                            if (matchFBean == null || matchFBean.getData() == null
                                    || matchFBean.getData().size() <= 0)
                                break;
                            if (matchFBean != null) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        String newKey = "";
                                        boolean goalFlag = false;
                                        for (int k = 0; k < matchFBean.getData().size(); k++) {
                                            //每个比赛的的比分列表
                                            PublishMatchGoalBean.DataBeanX matchGoalDataBean = matchFBean.getData().get(k);
                                            String matchId = matchGoalDataBean.getMatchId();
                                            if (matchGoalDataBean.getData() == null || matchGoalDataBean.getData().size() <= 0)
                                                continue;
                                            List<PublishMatchGoalBean.DataBeanX.DataBean> goalDataList = matchGoalDataBean.getData();
                                            for (int j = 0; j < goalDataList.size(); j++) {
                                                PublishMatchGoalBean.DataBeanX.DataBean goalDataList1 = goalDataList.get(j);
                                                int minute = goalDataList1.getMinute();
                                                List<GoalBean> goalAway = goalDataList1.getAway_Goal();
                                                List<GoalBean> goalHome = goalDataList1.getHome_Goal();
                                                boolean homeGoal = (goalHome != null && goalHome.size() > 0);
                                                boolean awayGoal = (goalAway != null && goalAway.size() > 0);
                                                GoalBean goalBean = null;
                                                // When both goal lists have entries only the home
                                                // goal is kept, and only the first item of each list
                                                // is ever read.
                                                if (homeGoal) {
                                                    goalBean = goalHome.get(0);
                                                    goalBean.setHome(true);
                                                } else if (awayGoal) {
                                                    goalBean = goalAway.get(0);
                                                    goalBean.setHome(false);
                                                }
                                                if (goalBean != null) {
                                                    goalBean.setMinute(minute);
                                                    newKey = matchId + ",0";
                                                    goalBean.setKey(newKey);
                                                    goalBean.save();
                                                    goalFlag = true;
                                                }
                                            }
                                        }
                                        if (goalFlag) {
                                            Intent intent = new Intent();
                                            intent.putExtra(PushUtils.FOOTText, newKey);
                                            BroadCastUtils.sendMatchGoal(((Activity) mContext), intent);
                                        }
                                    }
                                });
                            }
                            break;
                        //足球指数
                        case "SoccerLiveOdd":


                            // Odds changes are logged only; nothing is stored or broadcast.
                            Log.e("publishList", "实时指数变化");
                            break;
                        //篮球直播
                        case "BasketSoccerLive":
                            // Unlike SoccerLive, basketball updates are not checked against the
                            // tracked map, so replaceBasketBean runs for every DataID and each
                            // item is broadcast with DataID plus ",1".
                            Gson basketSoccer = new Gson();
                            final PublishBasketSoccerLiveBean publishBasketSoccerLiveBean = basketSoccer.fromJson(msg, PublishBasketSoccerLiveBean.class);
                            if (publishBasketSoccerLiveBean == null || publishBasketSoccerLiveBean.getData() == null || publishBasketSoccerLiveBean.getData().size() <= 0)
                                return;
                            for (final PublishBasketSoccerLiveBean.DataBeanX basLiveDataBeanX : publishBasketSoccerLiveBean.getData()) {
                                final String key = basLiveDataBeanX.getDataID() + ",1";
                                if (basLiveDataBeanX.getData() == null)
                                    continue;
                                final PublishBasketSoccerLiveBean.DataBeanX.DataBean basLiveDataBean = basLiveDataBeanX.getData();

                                LiveDataBean.replaceBasketBean(basLiveDataBean, mContext, basLiveDataBeanX.getDataID());

                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = new Intent();
                                        intent.putExtra(PushUtils.LIVEBEAN_KEY, key);
                                        BroadCastUtils.sendMatchAction((Activity) mContext, intent);
                                    }
                                });

                            }
                            break;
                        // The raw message is logged, then one runnable sends one broadcast per
                        // stat entry, carrying the entry itself and its key DataID plus ",1".
                        case "BasketStat":
                            final BasketStatBean basketStatBean = JSON.parseObject(msg, BasketStatBean.class);
                            Log.e("BasketStat", msg);
                            if (basketStatBean == null || basketStatBean.getData() == null || basketStatBean.getData().size() <= 0)
                                break;
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    for (int k = 0; k < basketStatBean.getData().size(); k++) {
                                        Intent intent = new Intent();
                                        intent.putExtra(PushUtils.BASKET_STAT, basketStatBean.getData().get(k));
                                        intent.putExtra(PushUtils.LIVEBEAN_KEY, basketStatBean.getData().get(k).getDataID() + ",1");
                                        BroadCastUtils.sendBasketStat((Activity) mContext, intent);
                                    }
                                }
                            });
                            break;
                        //篮球图文直播
                        case "BtbLiveTxt":
                            // Same flow as SoccerLiveTxt but with sport type 1, homeOrAway passed
                            // unchanged and the BASKETTEXT extra key.
                            Gson basketLiveTxtGson = new Gson();
                            final PublishBtbLiveTxtBean publishBtbLiveTxtBean = basketLiveTxtGson.fromJson(msg, PublishBtbLiveTxtBean.class);
                            if (publishBtbLiveTxtBean == null)
                                break;
                            if (publishBtbLiveTxtBean.getData() == null || publishBtbLiveTxtBean.getData().size() <= 0)
                                break;
                            for (final PublishBtbLiveTxtBean.DataBeanX basketBean : publishBtbLiveTxtBean.getData()) {
                                final String key = basketBean.getDataID() + ",1";
                                if (basketBean.getData() == null || basketBean.getData().size() <= 0)
                                    continue;
                                for (final PublishBtbLiveTxtBean.DataBeanX.DataBean bean : basketBean.getData()) {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            LivePushDetailDataBean livePushDetailDataBean = new LivePushDetailDataBean();
                                            livePushDetailDataBean.setContent(bean.getMsg());
                                            livePushDetailDataBean.setSort(bean.getSort());
                                            livePushDetailDataBean.setMatchId(basketBean.getDataID());
                                            livePushDetailDataBean.setTeamScore(bean.getScore());
                                            livePushDetailDataBean.setHomeOrAway(bean.getHomeOrAway());
                                            livePushDetailDataBean.setSportType(1);
                                            livePushDetailDataBean.save();
                                            Intent intent = new Intent();
                                            intent.putExtra(PushUtils.BASKETTEXT, key);
                                            BroadCastUtils.sendMatchTxt((Activity) mContext, intent);
                                        }
                                    });
                                }
                            }

                            break;
                        // A chat message with a non-empty MsgId is broadcast only when no
                        // HxHistoryList row has the same MsgId and userId; a message without MsgId
                        // is always broadcast. The lookup runs on the worker thread and only the
                        // broadcast is posted.
                        case "ChatRoom":
                            PushChatRoom chatRoom = JSON.parseObject(msg, PushChatRoom.class);
                            if (chatRoom == null || chatRoom.getData() == null || chatRoom.getData().size() <= 0)
                                break;
                            for (int k = 0; k < chatRoom.getData().size(); k++) {
                                if (chatRoom.getData().get(k) == null)
                                    continue;
                                PushChatRoom.DataBeanX dataBeanX = chatRoom.getData().get(k);
                                final PushChatRoom.DataBean tempBean = dataBeanX.getData();
                                if (mContext != null && mHandler != null && tempBean != null) {
                                    boolean existHx = !TextUtils.isEmpty(tempBean.getMsgId());
                                    if (existHx) {
                                        HxHistoryList tempList = LitePal.where("MsgId = ? and userId=?", tempBean.getMsgId(), tempBean.getUserId()).findFirst(HxHistoryList.class);
                                        if (tempList != null) {
                                            existHx = true;
                                        } else {
                                            existHx = false;
                                        }
                                    }
                                    if (!existHx)
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                Intent intent = new Intent();
                                                intent.putExtra("ConversionItem", tempBean.toChatRoom());
                                                BroadCastUtils.sendChatRoom(intent, mContext);
                                            }
                                        });
                                }
                            }
                            break;
                        // Only action URIs whose host is "Content" lead to a toast; all other
                        // items are skipped.
                        case "PushHotspot":
                            UriBean uriBean = JSON.parseObject(msg, UriBean.class);
                            if (uriBean == null || uriBean.getData() == null || uriBean.getData().size() <= 0)
                                break;

                            for (int k = 0; k < uriBean.getData().size(); k++) {
                                if (uriBean.getData().get(k) == null)
                                    continue;
                                if (uriBean.getData().get(k).getData() == null)
                                    continue;
                                if (TextUtils.isEmpty(uriBean.getData().get(k).getData().getAction()))
                                    continue;
                                String actionUrl = uriBean.getData().get(k).getData().getAction();
                                if (TextUtils.isEmpty(actionUrl))
                                    continue;
                                final Uri uri = Uri.parse(actionUrl);
                                String host = uri.getHost();
                                boolean isLiveUri = false;
                                if (host.equals("Content"))
                                    isLiveUri = true;
                                if (!isLiveUri)
                                    continue;

                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        try {
                                            // The t, d, i, pd and cid query parameters are decoded
                                            // as UTF-8 when the runnable runs on the handler
                                            // thread. Any exception here is caught inside this
                                            // runnable.
                                            String title = URLDecoder.decode(uri.getQueryParameter("t"), "utf-8");
                                            String description = URLDecoder.decode(uri.getQueryParameter("d"), "utf-8");
                                            String imgUrl = URLDecoder.decode(uri.getQueryParameter("i"), "utf-8");
                                            String publishTime = URLDecoder.decode(uri.getQueryParameter("pd"), "utf-8");
                                            String nid = URLDecoder.decode(uri.getQueryParameter("cid"), "utf-8");
                                            //缺省或无法解析时为4
                                            String dt = uri.getQueryParameter("dt");
                                            // For example dt=7 gives 7, while dt=x or a missing dt
                                            // leaves 4.
                                            int urlDt = 4;
                                            if(!TextUtils.isEmpty(dt)){
                                                try {
                                                    urlDt = Integer.parseInt(dt);
                                                } catch (Exception e) {
                                                    urlDt = 4;
                                                }
                                            }
                                            // The toast uses the inflater taken in init, with the
                                            // values decoded above.
                                            LerayUriUtils.toastInfoMessage(mContext, mLayoutInflater, title, description, imgUrl, publishTime, nid, urlDt);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            }
                            break;

                    }
                }
            }
        } catch (Exception ex) {
            // Only the exception message is reported; the failed message is not queued again.
            LerayLogReport.postToBugly(ex.getMessage());
        }
    }

    /**
     * A JSON array holding one PushHotspot element, the shape processMessage handles for hotspot
     * pushes.
     */
    private static final String popNews = "[{\n" +
            "    \"Action\":\"PushHotspot\",\n" +
            "    \"SeverTime\":1534218286402,\n" +
            "    \"Data\":[\n" +
            "        {\n" +
            "        DataID:\"9b35d2a4-24f0-4a12-9404-10c5cb0a9c29\",\n" +
            "        Data:    {\n" +
            "            Action:\"lerayAPP://Content?id=9b35d2a4-24f0-4a12-9404-10c5cb0a9c29&pd=2018-11-05&cid=436d024e-e05c-11e8-b288-080027d7395f&dt=4&t=%e8%8b%b1%e8%b6%85-%e8%8e%ab%e6%8b%89%e5%a1%94%e6%a2%85%e5%bc%80%e4%ba%8c%e5%ba%a6%e4%bd%a9%e5%88%80%e7%a0%b4%e9%97%a8+%e5%88%87%e5%b0%94%e8%a5%bf3-1%e6%b0%b4%e6%99%b6%e5%ae%ab&d=%e5%8c%97%e4%ba%ac%e6%97%b6%e9%97%b411%e6%9c%885%e6%97%a5%e5%87%8c%e6%99%a8%e9%9b%b6%e6%97%b6%ef%bc%8c2018-2019%e8%b5%9b%e5%ad%a3%e8%8b%b1%e8%b6%85%e7%ac%ac11%e8%bd%ae&i=https%3a%2f%2fimg.example%2f2018-11-05%2f11f76c45273d43b49c71d8a2b1dbb508.jpeg\"\n" +
            "                }\n" +
            "        }\n" +
            "    ]\n" +
            "}]";


    /**
     * With isNeedStroe true this takes the storeCache path of the one-argument form; with false
     * the bean goes straight into the map under its own getKey.
     */
    public void addMatch(MatchBean matchBean, boolean isNeedStroe) {
        if (isNeedStroe)
            addMatch(matchBean);
        else
            shareMapMatches.put(matchBean.getKey(), matchBean);
    }

    private void sendSoccerLive() {

    }

    /**
     * The flag is cleared first so the worker exits after its current pass, then the socket is
     * closed and tracked matches and pending messages are dropped. The singleton is kept, so later
     * I() calls return this instance, whose loop is not started again, along with the stored
     * context and handler.
     */
    public void release() {
        mIsWork = false;
        LerayWebSocket.getInstance().disconnet();
        shareMapMatches.clear();
        mReceiveContent.clear();
    }

    /**
     * 实时赛事推送专用
     */
    public static class MultiLive4Send implements Serializable {
        /**
         * Request body for getMatchDatas; Gson uses these field names as the JSON keys, so
         * renaming a field changes what the server receives.
         */
        private List<MatchId> matchIds;

        public List<MatchId> getMatchIds() {
            return matchIds;
        }

        public void setMatchIds(List<MatchId> matchIds) {
            this.matchIds = matchIds;
        }

        /**
         * One entry of the request: a match id and its sport type, 0 for soccer or 1 for
         * basketball as set in onOpen.
         */
        public static class MatchId implements Serializable {
            private String matchid;
            private int sporttype;

            public String getMatchid() {
                return matchid;
            }

            public void setMatchid(String matchid) {
                this.matchid = matchid;
            }

            public int getSporttype() {
                return sporttype;
            }

            public void setSporttype(int sporttype) {
                this.sporttype = sporttype;
            }
        }
    }


    /**
     * 开启初始化线程工作
     */
    private PushUtils() {
        // Runs once, from I(). The flag and the parser must be set before the loop starts, because
        // the loop checks mIsWork and processMessage uses mJsonParser.
        mIsWork = true;
        mJsonParser = new JsonParser();
        ThreadTool.I().executeSafe(new Runnable() {
            @Override
            public void run() {
                // Each pass sends queued outgoing messages, then empties the incoming queue, then
                // sleeps, so all parsing and the non-posted database work happen on this one
                // thread in arrival order.
                while (mIsWork) {
                    LerayWebSocket.getInstance().sendNow();
                    // The queue is drained fully before the sleep, so a burst of messages is
                    // handled in one pass before the next sendNow.
                    while (!mReceiveContent.isEmpty()) {
                        processMessage(mReceiveContent.poll());
                    }
                    try {
                        //10毫秒扫描
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        // An interrupt only prints the trace; the loop keeps running until mIsWork
                        // is false.
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
