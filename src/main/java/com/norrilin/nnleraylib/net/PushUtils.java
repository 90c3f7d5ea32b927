/*
 * Keeps one shared in-memory cache of matches and runs a websocket push channel through
 * LerayWebSocket. I() builds the singleton and starts a background loop. Each pass of the loop
 * flushes queued outbound messages, hands every queued inbound message to processMessage, then
 * pauses 10 ms. init() stores the Activity and UI Handler, fetches the socket address over HTTP
 * and connects; on open it rejoins live groups for cached matches and refreshes them.
 * processMessage dispatches each pushed item by its Action to cache merges, LitePal rows and
 * broadcasts, mostly posted on the Handler, while the JoinGroup and QuitGroup helpers build
 * WebSocketSendModel JSON and queue or send it.
 */
package com.norrilin.nnleraylib.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.match.BasketStatBean;
import com.norrilin.nnleraylib.bean.match.GoalBean;
import com.norrilin.nnleraylib.bean.match.LiveDataBean;
import com.norrilin.nnleraylib.bean.match.LivePushDataBean;
import com.norrilin.nnleraylib.bean.match.LivePushDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.PublishBasketSoccerLiveBean;
import com.norrilin.nnleraylib.bean.match.PublishBtbLiveTxtBean;
import com.norrilin.nnleraylib.bean.match.PublishMatchGoalBean;
import com.norrilin.nnleraylib.bean.match.PublishSoccerLiveBean;
import com.norrilin.nnleraylib.bean.match.PublishSoccerLiveTxtBean;
import com.norrilin.nnleraylib.bean.match.PublishStatBean;
import com.norrilin.nnleraylib.bean.match.PushChatRoom;
import com.norrilin.nnleraylib.bean.match.PushStatBean;
import com.norrilin.nnleraylib.bean.match.RedPackPushBean;
import com.norrilin.nnleraylib.bean.user.HxHistoryList;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.util.NoticePushBean;
import com.norrilin.nnleraylib.bean.util.UriBean;
import com.norrilin.nnleraylib.bean.util.WebSocketSendModel;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.LerayUriUtils;
import com.norrilin.nnleraylib.utlis.LogUtils;
import com.norrilin.nnleraylib.utlis.SharePreUtil;
import com.norrilin.nnleraylib.utlis.ThreadTool;
import com.norrilin.nnleraylib.utlis.UserDataManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;
import org.litepal.LitePal;
import org.xutils.common.Callback;

/**
 * Static fields hold the state shared by the worker loop, the socket callbacks and callers: the
 * match cache, the inbound queue and the loop flag. mContext, mHandler and mLayoutInflater stay
 * null until init() runs.
 */
public class PushUtils {
    /**
     * Guards only the creation step in I(); nothing else synchronizes on it.
     */
    private static final Object OBJECT_LOCK = new Object();
    /**
     * Set true by onClose and cleared by tongbuData. When a sessionid message arrives while it is
     * true, tongbuData runs again, so a session after a close resubscribes.
     */
    private static volatile boolean canGetNew = false;
    /**
     * Match cache keyed by MatchBean key, the form processMessage rebuilds as DataID plus ",0" for
     * soccer pushes and ",1" for basketball pushes. The worker thread, the Handler thread and HTTP
     * callbacks all read it, so it is a ConcurrentHashMap and needs no extra lock. release()
     * empties it.
     */
    private static volatile ConcurrentHashMap<String, MatchBean> shareMapMatches = new ConcurrentHashMap<>();
    private static volatile ConcurrentHashMap<String, MatchBean> shareMapMScore = new ConcurrentHashMap<>();
    /**
     * Created lazily by I(). release() keeps it, so the same instance serves later init calls.
     */
    private static PushUtils pushUtils = null;
    /**
     * Activity passed to init(); most broadcasts cast it back to Activity. Null until init() runs.
     */
    private Context mContext = null;
    /**
     * Intent extra names used on the broadcasts below. LIVEBEAN_KEY, LIVETXT and LIVEGOAL carry a
     * match key string such as an id followed by ",0", while BASKET_STAT and EXTRA_LIVE_RED_PACK
     * carry pushed beans.
     */
    public static final String LIVEBEAN_KEY = "LIVEBEAN_KEY";
    public static final String LIVETXT = "LIVETXT";
    public static final String LIVEGOAL = "LIVEGOAL";
    public static final String BASKET_STAT = "baseket_stat";
    public static final String EXTRA_LIVE_RED_PACK = "live_red_pack";
    /**
     * Extra names for the title and content of a type 4 Notice, whose popup is posted one second
     * after the push is handled.
     */
    public static final String KEY_TASKFINISH_CONTENT = "key_taskfinish_content";
    public static final String KEY_TASKFINISH_TITLE = "key_taskfinish_title";
    /**
     * Loop flag for the worker started by startWork(). It is volatile so that a release() on
     * another thread is seen by the loop at its next pass.
     */
    private static volatile boolean mIsWork = false;
    /**
     * Created in the constructor before the loop starts, and used only by processMessage, which
     * runs on the single worker thread.
     */
    private static JsonParser mJsonParser = null;
    /**
     * Inbound messages in the order they are queued. Socket callbacks add to it through ThreadTool
     * tasks, and the worker loop polls it until it is empty on each pass. release() drops whatever
     * has not been processed yet.
     */
    private static ConcurrentLinkedQueue<String> mReceiveContent = new ConcurrentLinkedQueue<>();
    /**
     * UI-thread Handler from init(). Most pushes reach the UI by posting to it; Stat broadcasts
     * are sent straight from the worker thread instead. Branches that post without checking it
     * throw while it is null, and the catch at the end of processMessage then ends handling of
     * that message.
     */
    private Handler mHandler = null;
    /**
     * Inflater from the init() Activity, kept for the PushHotspot branch, whose toast is built
     * later on the Handler.
     */
    private LayoutInflater mLayoutInflater = null;

    /**
     * A JSON array with one PushHotspot item in the shape processMessage reads: Action, SeverTime,
     * and a Data list whose items hold a DataID and a nested Data with an Action URI.
     */
    private static final String popNews = "[{\n" +
            "    \"Action\":\"PushHotspot\",\n" +
            "    \"SeverTime\":1534218286402,\n" +
            "    \"Data\":[\n" +
            "        {\n" +
            "        DataID:\"9b35d2a4-24f0-4a12-9404-10c5cb0a9c29\",\n" +
            "        Data:    {\n" +
            "            Action:\"lerayAPP://Content?id=9b35d2a4-24f0-4a12-9404-10c5cb0a9c29&pd=2018-11-05&cid=436d024e-e05c-11e8-b288-080027d7395f&dt=4&t=%e8%8b%b1%e8%b6%85-%e8%8e%ab%e6%8b%89%e5%a1%94%e6%a2%85%e5%bc%80%e4%ba%8c%e5%ba%a6%e4%bd%a9%e5%88%80%e7%a0%b4%e9%97%a8+%e5%88%87%e5%b0%94%e8%a5%bf3-1%e6%b0%b4%e6%99%b6%e5%ae%ab&d=%e5%8c%97%e4%ba%ac%e6%97%b6%e9%97%b411%e6%9c%885%e6%97%a5%e5%87%8c%e6%99%a8%e9%9b%b6%e6%97%b6%ef%bc%8c2018-2019%e8%b5%9b%e5%ad%a3%e8%8b%b1%e8%b6%85%e7%ac%ac11%e8%bd%ae&i=https%3a%2f%2fres-images.example%2f2018-11-05%2f11f76c45273d43b49c71d8a2b1dbb508.jpeg\"\n" +
            "                }\n" +
            "        }\n" +
            "    ]\n" +
            "}]";

    /**
     * Reads the flag this class sets true when a message with a sessionid arrives, and false on
     * onClose or onOffLine. It does not tell whether queued outbound messages were delivered.
     */
    public boolean isWebSocketAlive() {
        return LerayWebSocket.getInstance().isWebSocketAlive();
    }

    /**
     * Double-checked lazy creation. The first call constructs the instance, which also starts the
     * worker loop, so merely calling I() begins polling the queues even before init().
     */
    public static PushUtils I() {
        if (pushUtils == null) {
            synchronized (OBJECT_LOCK) {
                if (pushUtils == null) {
                    pushUtils = new PushUtils();
                }
            }
        }
        return pushUtils;
    }

    /**
     * The parser must exist before startWork(), because the loop may call processMessage on its
     * first pass.
     */
    private PushUtils() {
        mJsonParser = new JsonParser();
        startWork();
    }

    /**
     * Submits one long-running task to ThreadTool. Each pass first flushes the outbound queue with
     * sendNow(), then processes every queued inbound message in order, then sleeps 10 ms. Within
     * this loop, flushing and message handling therefore alternate on one thread.
     */
    private void startWork() {
        mIsWork = true;
        ThreadTool.I().executeSafe(new Runnable() {
            @Override
            public void run() {
                // The flag is checked once per pass, so after release() the loop still finishes
                // its current flush and drain before it exits.
                while (mIsWork) {
                    LerayWebSocket.getInstance().sendNow();
                    while (!mReceiveContent.isEmpty()) {
                        // poll() returns null only if another thread, such as release(), emptied
                        // the queue in the meantime. processMessage returns at once on a null or
                        // empty string.
                        String message = mReceiveContent.poll();
                        processMessage(message);
                    }
                    try {
                        // The pause keeps the loop from spinning while both queues are empty. It
                        // bounds the wait before a new message is handled to about 10 ms plus the
                        // time of the current pass.
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The context must be an Activity, because the broadcasts below cast mContext to Activity. The
     * handler must be bound to the thread that may touch the UI. Restarts the worker loop when
     * release() has stopped it.
     */
    public void init(BaseActivity context, Handler handler) {
        mContext = context;
        mHandler = handler;
        // Taken now because the PushHotspot toast needs an inflater later, on the Handler.
        mLayoutInflater = context.getLayoutInflater();
        // Restarts the loop only when release() cleared the flag. A second init() while the loop
        // runs therefore does not start a second consumer of the queues.
        if (!mIsWork) {
            startWork();
        }
        // Every init() fetches the socket address again and reconnects through initWebsocket().
        connectWebSocket();
    }

    /**
     * Fetches the websocket address over HTTP. onCache returns false, which for this xUtils cache
     * callback means a cached reply is not accepted and the network result is awaited.
     */
    private void connectWebSocket() {
        NetWorkFactory_2.getWebSocketKey(mContext, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Expects a JSON object whose "data" field is the socket URL string. A missing
                // field or a reply that is not an object throws inside this callback, not in the
                // caller.
                JsonParser jsonParser = new JsonParser();
                JsonElement jsonElement = jsonParser.parse(result);
                JsonObject response = jsonElement.getAsJsonObject();
                String wsData = response.get("data").getAsString();
                // An empty URL means no connection. The error, cancel and finish callbacks do
                // nothing, so a failed lookup leaves the socket unconnected until init() runs
                // again.
                if (!TextUtils.isEmpty(wsData)) {
                    initWebsocket(wsData);
                }
            }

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

    /**
     * Copies flags from mb onto the instance already cached under mb's key, which after storeCache
     * may be a different object than mb. Work 2 also copies the three odds sets, the tips count
     * and the intelligence flag; any other value copies only live type, favourite state and upload
     * flag. Nothing happens when no entry is cached under the key.
     */
    public void tongBuMatchBean(MatchBean mb, int work) {
        MatchBean matchBean = I().getMatch(mb.getKey());
        if (matchBean != null) {
            matchBean.setHaveLiveType(mb.getHaveLiveType());
            matchBean.setIsFav(mb.getIsFav());
            matchBean.setNeedUpLoad(mb.isNeedUpLoad());
            if (work == 2) {
                matchBean.setOddsInfo(mb.getOddsInfo());
                matchBean.setEuOddsInfo(mb.getEuOddsInfo());
                matchBean.setBallOddsInfo(mb.getBallOddsInfo());
                matchBean.setTipsContCount(mb.getTipsContCount());
                matchBean.setHasIntelligence(mb.getHasIntelligence());
            }
        }
    }

    /**
     * 足球数据加入对阵信息回调
     */
    public void sendWebSocketFbEvent(List<String> ids) {
        // Queued with addMsg, so the JoinGroup goes out on the worker loop's next sendNow() pass
        // rather than immediately.
        WebSocketSendModel webSocketSendModel = new WebSocketSendModel();
        webSocketSendModel.setCommand("JoinGroup");
        webSocketSendModel.setAction("FBMatchEvent");
        webSocketSendModel.setIDs(ids);
        String json = new Gson().toJson(webSocketSendModel);
        LerayWebSocket.getInstance().addMsg(json);
    }

    /**
     * QuitGroup counterpart of sendWebSocketFbEvent with the same ids; it is also queued.
     */
    public void backWebSocketFbEvent(List<String> ids) {
        WebSocketSendModel webSocketSendModel = new WebSocketSendModel();
        webSocketSendModel.setCommand("QuitGroup");
        webSocketSendModel.setAction("FBMatchEvent");
        webSocketSendModel.setIDs(ids);
        String json = new Gson().toJson(webSocketSendModel);
        LerayWebSocket.getInstance().addMsg(json);
    }

    /**
     * Registers the listener before initWebSocket and connet, so callbacks from the first
     * connection reach it. connet receives the Handler from init().
     */
    private void initWebsocket(String url) {
        LerayWebSocket.getInstance().setCallBackListener(new LerayWebSocket.WebCallBackListener() {
            @Override
            public void onError(Exception ex) {

            }

            @Override
            public void onOpen() {
                // Each open sends a reconnect broadcast on the application context. tongbuData
                // then rejoins live groups for cached matches and refreshes their data over HTTP.
                BroadCastUtils.sendSocketReConnect(WxApplication.getInstance().getApplicationContext());
                tongbuData();
            }

            @Override
            public void onMessage(String msg) {
                try {
                    // Only text that is not a JSON array is inspected here for a sessionid;
                    // arrays, which carry the pushes, skip this block. Object messages are still
                    // queued below, but processMessage ignores them.
                    if (!TextUtils.isEmpty(msg) && !msg.startsWith("[")) {
                        JSONObject jsonObject = new JSONObject(msg);
                        if (!jsonObject.isNull("sessionid")) {
                            String sessionid = jsonObject.optString("sessionid");
                            if (!TextUtils.isEmpty(sessionid)) {
                                LogUtils.d("------------>>", sessionid);
                                // The session id is kept in SharedPreferences under SESSIONID. The
                                // client then joins PushHotspot at once through sendNow(), and
                                // joins Notice through the queue if a user is logged in.
                                SharePreUtil mSharePreUtil = new SharePreUtil(mContext);
                                mSharePreUtil.setValue("SESSIONID", sessionid);
                                PushUtils.I().sendPushHotspot();
                                PushUtils.I().sendNoticePush();
                                // The socket is marked alive only once a session id arrives, not
                                // on onOpen.
                                LerayWebSocket.getInstance().setWebSocketAlive(true);
                                // True only when onClose has run since the last tongbuData call,
                                // whether that call came from onOpen or from here. Otherwise the
                                // session id causes no second resubscription.
                                if (canGetNew) {
                                    tongbuData();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Every non-empty message, object or array, is handed to a ThreadTool task that
                // adds it to the inbound queue. The worker loop picks it up on a later pass.
                if (!TextUtils.isEmpty(msg)) {
                    ThreadTool.I().executeSafe(new Runnable() {
                        @Override
                        public void run() {
                            mReceiveContent.add(msg);
                        }
                    });
                }
            }

            @Override
            public void onClose() {
                // A close marks the socket dead and flags that the next session should
                // resubscribe.
                LerayWebSocket.getInstance().setWebSocketAlive(false);
                canGetNew = true;
            }

            @Override
            public void onOffLine() {
                // Going offline only marks the socket dead; unlike onClose, it does not set
                // canGetNew.
                LerayWebSocket.getInstance().setWebSocketAlive(false);
            }
        });
        // Connects with the URL from the HTTP lookup; results arrive through the listener
        // registered above.
        LerayWebSocket.getInstance().initWebSocket(url);
        LerayWebSocket.getInstance().connet(mHandler);
    }

    /**
     * Rebuilds subscriptions for cached matches after a connection. It walks the cache once,
     * skipping null values and any match whose status is 3 or 4, and sorts the rest by sport type.
     * Sport type 0 goes to soccer id chunks and 1 to basketball id chunks; both also go into
     * MultiLive4Send batches for an HTTP refresh. Other sport types are ignored.
     */
    private void tongbuData() {
        // Cleared first, so a session id that arrives during or after this call does not run it
        // again unless another close happens.
        canGetNew = false;
        List<MultiLive4Send> sendList = new ArrayList<>();
        List<List<String>> footMatchLists = new ArrayList<>();
        List<List<String>> basketMatchLists = new ArrayList<>();
        Iterator<Map.Entry<String, MatchBean>> iterator = shareMapMatches.entrySet().iterator();
        int footCount = 0;
        int basketCount = 0;
        List<String> footIds = new ArrayList<>();
        List<String> basketIds = new ArrayList<>();
        if (!shareMapMatches.isEmpty()) {
            MultiLive4Send multiLive4Send = new MultiLive4Send();
            List<MultiLive4Send.MatchId> matchIds = new ArrayList<>();
            multiLive4Send.setMatchIds(matchIds);
            int allCount = 0;
            while (iterator.hasNext()) {
                Map.Entry<String, MatchBean> item = iterator.next();
                MatchBean mb = item.getValue();
                if (mb == null) {
                    continue;
                }
                if (mb.getSportType() == 0) {
                    // A chunk is closed only when the next soccer match comes and the count
                    // already exceeds 300, so a chunk holds up to 301 ids. Example: 650 eligible
                    // soccer matches give chunks of 301, 301 and 48.
                    if(footCount > 300){
                        footMatchLists.add(footIds);
                        footIds = new ArrayList<>();
                        footCount = 0;
                    }
                    // Status 3 and 4 matches still pass the chunk check above, but they are
                    // neither subscribed nor refreshed.
                    if (!(mb.getStatus() == 3 || mb.getStatus() == 4)) {
                        footIds.add(mb.getMatchId());
                        footCount++;
                        allCount++;
                        MultiLive4Send.MatchId matchId = new MultiLive4Send.MatchId();
                        matchId.setMatchid(mb.getMatchId());
                        matchId.setSporttype(mb.getSportType());
                        matchIds.add(matchId);
                    }
                } else if (mb.getSportType() == 1) {
                    // Same chunking as soccer, with its own counter.
                    if(basketCount > 300){
                        basketMatchLists.add(basketIds);
                        basketIds = new ArrayList<>();
                        basketCount = 0;
                    }
                    if (!(mb.getStatus() == 3 || mb.getStatus() == 4)) {
                        basketIds.add(mb.getMatchId());
                        basketCount++;
                        allCount++;
                        MultiLive4Send.MatchId matchId = new MultiLive4Send.MatchId();
                        matchId.setMatchid(mb.getMatchId());
                        matchId.setSporttype(mb.getSportType());
                        matchIds.add(matchId);
                    }
                }
                // Batches count both sports together and close as soon as the 301st id is added.
                // Example: 350 eligible matches, 200 soccer and 150 basketball, give batches of
                // 301 and 49.
                if (allCount > 300) {
                    sendList.add(multiLive4Send);
                    multiLive4Send = new MultiLive4Send();
                    matchIds = new ArrayList<>();
                    multiLive4Send.setMatchIds(matchIds);
                    allCount = 0;
                }
            }
            // Leftover partial chunks and the last batch are kept only when they are non-empty, so
            // no empty JoinGroup or request is sent.
            if (footIds.size() > 0) {
                footMatchLists.add(footIds);
            }
            if (basketIds.size() > 0) {
                basketMatchLists.add(basketIds);
            }
            if (matchIds.size() > 0) {
                sendList.add(multiLive4Send);
            }
        }
        // One HTTP request is made per batch. Their callbacks run independently, and the JoinGroup
        // messages below are queued without waiting for them.
        if (sendList.size() > 0) {
            for (MultiLive4Send toSend : sendList) {
                String json = new Gson().toJson(toSend);
                // The batch is serialized with Gson and handed to
                // RequestBuilderUtil_2.getMatchDatas. The reply is read as a list of
                // LiveDataBean.PushLiveBean.
                RequestService.getInstance(mContext).requestData(RequestBuilderUtil_2.getMatchDatas(json), new RequestService.ListCallBack<LiveDataBean.PushLiveBean>() {
                    @Override
                    public boolean onObjectCache(BaseListBean<LiveDataBean.PushLiveBean> data) {
                        return false;
                    }

                    @Override
                    public void onWin(BaseListBean<LiveDataBean.PushLiveBean> data) {
                        // Null data, a null list or an empty list leaves the cache untouched.
                        boolean isHaveSource = (data != null && data.getData() != null && data.getData().size() > 0);
                        if (isHaveSource) {
                            for (LiveDataBean.PushLiveBean listBean : data.getData()) {
                                if(listBean != null && listBean.getData() != null) {
                                    // Only keys still cached are replaced, so a match removed by
                                    // release() in the meantime is not brought back. The fetched
                                    // bean replaces the cached object rather than being merged
                                    // into it.
                                    if (shareMapMatches.containsKey(listBean.getData().getKey())) {
                                        shareMapMatches.put(listBean.getData().getKey(), listBean.getData());
                                        // Without the context and Handler from init(), the cache
                                        // is still updated but no broadcast is sent.
                                        if (mContext != null && mHandler != null) {
                                            mHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Intent intent = new Intent();
                                                    listBean.getData().getSportType();
                                                    // The intent carries only the match key; the bean
                                                    // itself stays in the cache.
                                                    intent.putExtra(LIVEBEAN_KEY, listBean.getData().getKey());
                                                    intent.putExtra(LIVEBEAN_KEY, listBean.getData().getKey());
                                                    BroadCastUtils.sendMatchAction((Activity) mContext, intent);
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        }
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
        }
        // Subscriptions go out through the queue, one JoinGroup per chunk: SoccerLive for soccer
        // ids and BasketSoccerLive for basketball ids.
        if (footMatchLists.size() > 0) {
            for (List<String> item : footMatchLists) {
                sendWebSocketSoccerLive(item);
            }
        }
        if (basketMatchLists.size() > 0) {
            for (List<String> item : basketMatchLists) {
                sendWebSocketBasketSoccerLive(item);
            }
        }
    }

    /**
     * Handles one inbound text on the worker thread, using only JSON arrays. Each element must be
     * an object with a string Action; it is re-serialized and parsed by Gson or fastjson into the
     * bean for that action. Any exception ends the whole message: it is logged and reported with
     * the raw text, and later elements are skipped.
     */
    private void processMessage(String jsonMsg) {
        if (TextUtils.isEmpty(jsonMsg)) {
            return;
        }
        try {
            JsonElement jsonElement = mJsonParser.parse(jsonMsg);
            if (jsonElement == null) {
                return;
            }
            if (jsonElement instanceof JsonObject) {
                // Plain objects, such as the sessionid message already handled in onMessage, carry
                // no pushes.
                return;
            } else if (jsonElement instanceof JsonArray) {
                JsonArray actionArray = jsonElement.getAsJsonArray();
                if (actionArray == null || actionArray.size() == 0) {
                    return;
                }
                for (int i = 0; i < actionArray.size(); i++) {
                    // getAsJsonObject throws for an element that is not an object, and a missing
                    // Action makes get() return null. Both land in the catch below.
                    JsonObject jsonObject = actionArray.get(i).getAsJsonObject();
                    String action = jsonObject.get("Action").getAsString();
                    // Each element is re-serialized on its own so that the action beans parse one
                    // push at a time.
                    final String json = jsonObject.toString();
                    switch (action) {
                        // Soccer live update. Each item is merged by LiveDataBean.replaceFootBean
                        // into the match cached under DataID plus ",0", and pushes for uncached
                        // matches are ignored. An empty payload returns from processMessage, which
                        // also skips any later elements of the array.
                        case "SoccerLive": {
                            Gson gson = new Gson();
                            final PublishSoccerLiveBean soccerLiveBean = gson.fromJson(json, PublishSoccerLiveBean.class);
                            if (soccerLiveBean == null || soccerLiveBean.getData() == null || soccerLiveBean.getData().size() == 0) {
                                return;
                            }
                            final List<PublishSoccerLiveBean.DataBeanX> list = soccerLiveBean.getData();
                            for (int k = 0; k < list.size(); k++) {
                                if (list.get(k).getData() != null) {
                                    final String key = list.get(k).getDataID() + ",0";
                                    if (shareMapMatches.containsKey(key)) {
                                        final PublishSoccerLiveBean.DataBeanX.DataBean footBean = list.get(k).getData();
                                        if (footBean != null) {
                                            // replaceFootBean receives both the inner data and its
                                            // wrapper item. The cached match it returns decides
                                            // whether the UI is told.
                                            final MatchBean cachedMatch = LiveDataBean.replaceFootBean(footBean, list.get(k), mContext);
                                            if (mContext != null && mHandler != null) {
                                                // Broadcasts only when isHasScore() or
                                                // isHasRedYellow() is true on the returned bean, or
                                                // when its lastStatus differs from the pushed
                                                // status. Other changes update the cache without a
                                                // broadcast.
                                                if (cachedMatch.isHasScore() || cachedMatch.lastStatus != footBean.getStatus() || cachedMatch.isHasRedYellow()) {
                                                    mHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Intent intent = new Intent();
                                                            intent.putExtra(LIVEBEAN_KEY, key);
                                                            BroadCastUtils.sendMatchAction((Activity) mContext, intent);
                                                        }
                                                    });
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        // Goal pushes are only logged; goal rows are written by the FBMatchEvent
                        // branch.
                        case "FBMatchGoal":
                            LogUtils.e("FBMatchGoal", json);
                            break;
                        // Match event list, handled in one Handler task. For each item with
                        // events, every stored GoalBean for that match with sport type 0 is
                        // deleted and the full pushed list is inserted again with sort restarting
                        // at 0. Each push therefore replaces the match's whole event list.
                        case "FBMatchEvent": {
                            LogUtils.e("FBMatchEvent", json);
                            Gson gson = new Gson();
                            final PublishMatchGoalBean matchFBean = gson.fromJson(json, PublishMatchGoalBean.class);
                            boolean isHaveGoalPush =  matchFBean != null && matchFBean.getData() != null && matchFBean.getData().size() > 0;
                            if(isHaveGoalPush){
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The broadcast key is the DataID of the last item that
                                        // had events, plus ",0". If no item had events it stays
                                        // empty, and the broadcast is still sent.
                                        String key = "";
                                        for (int i = 0; i < matchFBean.getData().size(); i++) {
                                            PublishMatchGoalBean.DataBeanX matchGoalDataBean = matchFBean.getData().get(i);
                                            if (matchGoalDataBean.getData() != null && matchGoalDataBean.getData().size() > 0) {
                                                List<PublishMatchGoalBean.DataBeanX.DataBean> goalDataList = matchGoalDataBean.getData();
                                                key = matchGoalDataBean.getDataID() + "," + 0;
                                                LitePal.deleteAll(GoalBean.class, "matchId = ? and sportType = ?", matchGoalDataBean.getDataID(), "0");
                                                int sort = 0;
                                                for (int danShuangIndex = 0; danShuangIndex < goalDataList.size() && danShuangIndex >= 0; danShuangIndex++) {
                                                    PublishMatchGoalBean.DataBeanX.DataBean goalEvent = goalDataList.get(danShuangIndex);
                                                    // An event without players becomes one row with an
                                                    // empty player name; event 13 is stored as 101.
                                                    if (goalEvent.getPlayers() == null || goalEvent.getPlayers().size() <= 0) {
                                                        GoalBean goalBean = new GoalBean();
                                                        goalBean.setClassify(goalEvent.getClassify());
                                                        goalBean.setMatchId(matchGoalDataBean.getDataID());
                                                        goalBean.setMinute(goalEvent.getMinute());
                                                        goalBean.setScore(goalEvent.getScore());
                                                        if (goalEvent.getEvent() == 13) {
                                                            goalBean.setEvent(101);
                                                        } else {
                                                            goalBean.setEvent(goalEvent.getEvent());
                                                        }
                                                        goalBean.setPlayerName("");
                                                        goalBean.setSort(sort);
                                                        goalBean.setSportType(0);
                                                        goalBean.save();
                                                        sort++;
                                                    } else {
                                                        // With players, events 13 and 0 give one row per
                                                        // player, and any other event gives a single row for
                                                        // the first player only. Example: event 13 with
                                                        // players A and B yields 101 for A and 102 for B;
                                                        // event 0 with A, B and C yields 0, 103 and 103.
                                                        int fenge = 1;
                                                        if (goalEvent.getEvent() == 13 || goalEvent.getEvent() == 0) {
                                                            fenge = goalEvent.getPlayers().size();
                                                        }
                                                        for (int gIndex = 0; gIndex < fenge; gIndex++) {
                                                            GoalBean goalBean = new GoalBean();
                                                            goalBean.setClassify(goalEvent.getClassify());
                                                            goalBean.setMatchId(matchGoalDataBean.getDataID());
                                                            goalBean.setMinute(goalEvent.getMinute());
                                                            goalBean.setScore(goalEvent.getScore());
                                                            if (goalEvent.getEvent() == 13) {
                                                                if (gIndex % 2 == 0) {
                                                                    goalBean.setEvent(101);
                                                                } else {
                                                                    goalBean.setEvent(102);
                                                                }
                                                            } else if (goalEvent.getEvent() == 0) {
                                                                if (gIndex == 0) {
                                                                    goalBean.setEvent(0);
                                                                } else {
                                                                    goalBean.setEvent(103);
                                                                }
                                                            } else {
                                                                goalBean.setEvent(goalEvent.getEvent());
                                                            }
                                                            goalBean.setPlayerName(goalEvent.getPlayers().get(gIndex).getPlayerName());
                                                            // sort grows across all rows of one match, so row
                                                            // order follows the pushed event order and then the
                                                            // player order.
                                                            goalBean.setSort(sort);
                                                            goalBean.setSportType(0);
                                                            goalBean.save();
                                                            sort++;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        Intent intent = new Intent();
                                        intent.putExtra(LIVEGOAL, key);
                                        BroadCastUtils.sendMatchGoal((Activity) mContext, intent);
                                    }
                                });
                            }
                            break;
                        }
                        // Chat message. Each item with data is broadcast unless a HxHistoryList
                        // row with the same MsgId and user id exists; a null user id is matched as
                        // an empty string. An empty MsgId skips the lookup, so such messages are
                        // always broadcast. Without context or Handler nothing is sent.
                        case "ChatRoom": {
                            PushChatRoom pushChatRoom = JSON.parseObject(json, PushChatRoom.class);
                            if (pushChatRoom != null && pushChatRoom.getData() != null && pushChatRoom.getData().size() > 0) {
                                final List<PushChatRoom.DataBeanX> list = pushChatRoom.getData();
                                for (int k = 0; k < list.size(); k++) {
                                    if (list.get(k) != null) {
                                        PushChatRoom.DataBean data = list.get(k).getData();
                                        if (mContext != null && mHandler != null && data != null) {
                                            Object hxHistoryList = null;
                                            boolean isHaveSave = false;
                                            if (!TextUtils.isEmpty(data.getMsgId())) {
                                                hxHistoryList = LitePal.where("MsgId = ? and userId=?",
                                                        data.getMsgId(),
                                                        data.getUserId() == null ? "" : data.getUserId()).findFirst(HxHistoryList.class);
                                                isHaveSave = hxHistoryList != null;
                                            }
                                            if (!isHaveSave) {
                                                final PushChatRoom.DataBean tempBean = data;
                                                mHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Intent intent1 = new Intent();
                                                        intent1.putExtra("ConversionItem", tempBean.toChatRoom());
                                                        BroadCastUtils.sendChatRoom(intent1, mContext);
                                                    }
                                                });
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        // Odds pushes are accepted and ignored.
                        case "SoccerLiveOdd": {
                            break;
                        }

                        // Soccer text commentary. Each line is stored as a LivePushDetailDataBean
                        // unless a row with the same sort, matchId and sport type 0 exists, and
                        // one broadcast with the match key is posted per newly stored line.
                        // Example: a push repeating sort 5 next to a new sort 6 stores and
                        // broadcasts only 6.
                        case "SoccerLiveTxt": {
                            Gson gson = new Gson();
                            PublishSoccerLiveTxtBean soccerLiveBean = gson.fromJson(json, PublishSoccerLiveTxtBean.class);
                            if (soccerLiveBean != null && soccerLiveBean.getData() != null && soccerLiveBean.getData().size() > 0) {
                                ArrayList<LivePushDataBean> cacheJson = new ArrayList<>();
                                for (PublishSoccerLiveTxtBean.DataBeanX bean : soccerLiveBean.getData()) {
                                    final String key = bean.getDataID() + ",0";

                                    if (bean.getData() != null && bean.getData().size() > 0) {
                                        for (PublishSoccerLiveTxtBean.DataBeanX.DataBean liveTxt : bean.getData()) {
                                            // A failure on one line is swallowed, so the remaining
                                            // lines are still handled.
                                            try {
                                                if (LitePal.where("sort=? and matchId=? and sportType=?", liveTxt.getSort() + "", bean.getDataID(), "0").findFirst(LivePushDetailDataBean.class) == null) {
                                                    LivePushDetailDataBean livePushDetailDataBean = new LivePushDetailDataBean();
                                                    livePushDetailDataBean.setContent(liveTxt.getMsg());
                                                    livePushDetailDataBean.setSort(liveTxt.getSort());
                                                    livePushDetailDataBean.setMatchId(bean.getDataID());
                                                    livePushDetailDataBean.setTeamScore(liveTxt.getScore());
                                                    livePushDetailDataBean.setHomeOrAway(liveTxt.getHomeOrAway() + "");
                                                    livePushDetailDataBean.setSportType(0);
                                                    livePushDetailDataBean.setEventType(liveTxt.getEventType());
                                                    livePushDetailDataBean.setTitle(liveTxt.getTitle());
                                                    livePushDetailDataBean.save();
                                                    LogUtils.e("liveTxt", "足球文字直播收到了！" + json);
                                                    mHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Intent intent = new Intent();
                                                            intent.putExtra(LIVETXT, key);
                                                            BroadCastUtils.sendMatchTxt((Activity) mContext, intent);
                                                        }
                                                    });
                                                }
                                            } catch (Exception e) {
                                            }
                                        }
                                    }
                                }
                                LivePushDataBean.saveList(cacheJson);
                            }
                            break;
                        }
                        // Red packet push. Each item with data is posted as its own broadcast
                        // carrying that data as an extra; the context is passed without a cast.
                        case "SnatchRedBag": {
                            RedPackPushBean liveBean = JSON.parseObject(json, RedPackPushBean.class);
                            if (liveBean != null && liveBean.getData() != null && liveBean.getData().size() > 0) {
                                for (final RedPackPushBean.DataBeanX bean : liveBean.getData()) {
                                    if (bean.getData() != null) {
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                Intent intent = new Intent();
                                                intent.putExtra(EXTRA_LIVE_RED_PACK, bean.getData());
                                                BroadCastUtils.sendLiveHongbao(mContext, intent);
                                            }
                                        });
                                    }
                                }
                            }
                            break;
                        }
                        // Basketball live update keyed by DataID plus ",1". The cache check and
                        // the replaceBasketBean merge both run later on the Handler, so the cache
                        // state at that moment decides whether the update is applied. This branch
                        // sends no broadcast itself, and an empty payload returns from
                        // processMessage.
                        case "BasketSoccerLive": {
                            Gson gson = new Gson();
                            PublishBasketSoccerLiveBean soccerLiveBean = gson.fromJson(json, PublishBasketSoccerLiveBean.class);
                            if (!(soccerLiveBean != null && soccerLiveBean.getData() != null && soccerLiveBean.getData().size() > 0)) {
                                return;
                            }
                            List<PublishBasketSoccerLiveBean.DataBeanX> list = soccerLiveBean.getData();
                            for (final PublishBasketSoccerLiveBean.DataBeanX basBean : list) {
                                final String key = basBean.getDataID() + ",1";
                                if (basBean.getData() == null) {
                                    continue;
                                }

                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (I().getMatch(key) != null) {
                                            LiveDataBean.replaceBasketBean(basBean.getData(), mContext, basBean.getDataID());
                                        }
                                    }
                                });
                            }
                            break;
                        }
                        // Soccer statistics, handled entirely on the worker thread without the
                        // Handler. For each item, the stored PushStatBean rows for its DataID are
                        // deleted and the new bean is saved through CacheManager under DataID plus
                        // ",0". A broadcast with that key is then sent immediately.
                        case "Stat": {
                            PublishStatBean pushStatBean = JSON.parseObject(json, PublishStatBean.class);
                            boolean isHaveStatData = pushStatBean != null && pushStatBean.getData() != null && pushStatBean.getData().size() > 0;
                            if (isHaveStatData) {
                                List<PushStatBean> pushStatBeanList = pushStatBean.getData();
                                for (int z = 0; z < pushStatBeanList.size(); z++) {
                                    LitePal.deleteAll(PushStatBean.class, "DataID=?", pushStatBeanList.get(z).getDataID());
                                    final String key = pushStatBeanList.get(z).getDataID() + "," + 0;
                                    CacheManager.savePublshFootStat(key, pushStatBeanList.get(z));
                                    Intent intent = new Intent();
                                    intent.putExtra(LIVEBEAN_KEY, key);
                                    BroadCastUtils.sendLiveStatPush((Activity) mContext, intent);
                                }
                            }
                            break;
                        }
                        // Basketball text commentary, following the SoccerLiveTxt flow but
                        // deduplicated with sport type 1. The quarter is also stored and
                        // homeOrAway is copied without string conversion. A failure is logged and
                        // the next line is tried.
                        case "BtbLiveTxt": {
                            PublishBtbLiveTxtBean basketLiveTxtBean = new Gson().fromJson(json, PublishBtbLiveTxtBean.class);
                            if (basketLiveTxtBean != null && basketLiveTxtBean.getData() != null && basketLiveTxtBean.getData().size() > 0) {
                                for (PublishBtbLiveTxtBean.DataBeanX bean : basketLiveTxtBean.getData()) {
                                    final String key = bean.getDataID() + "," + 1;
                                    if (bean.getData() != null && bean.getData().size() > 0) {
                                        for (PublishBtbLiveTxtBean.DataBeanX.DataBean liveTxt : bean.getData()) {
                                            try {
                                                if (LitePal.where("sort=? and matchId=? and sportType=?", liveTxt.getSort() + "", bean.getDataID(), "1").findFirst(LivePushDetailDataBean.class) == null) {
                                                    LivePushDetailDataBean livePushDetailDataBean = new LivePushDetailDataBean();
                                                    livePushDetailDataBean.setContent(liveTxt.getMsg());
                                                    livePushDetailDataBean.setSort(liveTxt.getSort());
                                                    livePushDetailDataBean.setMatchId(bean.getDataID());
                                                    livePushDetailDataBean.setTeamScore(liveTxt.getScore());
                                                    livePushDetailDataBean.setHomeOrAway(liveTxt.getHomeOrAway());
                                                    livePushDetailDataBean.setSportType(1);
                                                    livePushDetailDataBean.setTitle(liveTxt.getTitle());
                                                    livePushDetailDataBean.setQuarter(liveTxt.getQuarter());
                                                    livePushDetailDataBean.save();
                                                    try {
                                                        mHandler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                Intent intent = new Intent();
                                                                intent.putExtra(LIVETXT, key);
                                                                BroadCastUtils.sendMatchTxt((Activity) mContext, intent);
                                                            }
                                                        });
                                                    } catch (Exception e1) {
                                                    }
                                                }
                                            } catch (Exception e) {
                                                LogUtils.e("", "篮球文字直播出问题了！" + e.getMessage());
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        // Basketball statistics. One Handler task broadcasts each pushed stat bean
                        // with the key DataID plus ",1"; nothing is stored here.
                        case "BasketStat": {
                            final BasketStatBean basketStatBean = JSON.parseObject(json, BasketStatBean.class);
                            if (basketStatBean != null && basketStatBean.getData() != null && basketStatBean.getData().size() > 0) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int p = 0; p < basketStatBean.getData().size(); p++) {
                                            Intent intent = new Intent();
                                            intent.putExtra(BASKET_STAT, basketStatBean.getData().get(p));
                                            final String key = basketStatBean.getData().get(p).getDataID() + "," + 1;
                                            intent.putExtra(LIVEBEAN_KEY, key);
                                            BroadCastUtils.sendBasketStat((Activity) mContext, intent);
                                        }
                                    }
                                });
                            }
                            break;
                        }
                        // Hot news push. Each item's Data.Action is parsed as a URI, and only the
                        // host Content is acted on. A null host makes the switch throw, which ends
                        // the message in the catch below.
                        case "PushHotspot":
                            UriBean popBean = JSON.parseObject(json, UriBean.class);
                            if (popBean != null && popBean.getData() != null && popBean.getData().size() > 0) {
                                for (int q = 0; q < popBean.getData().size(); q++) {
                                    if (popBean.getData().get(q) != null && popBean.getData().get(q).getData() != null) {
                                        if (!TextUtils.isEmpty(popBean.getData().get(q).getData().getAction())) {
                                            String action1 = popBean.getData().get(q).getData().getAction();
                                            if (!TextUtils.isEmpty(action1)) {
                                                final Uri uri = Uri.parse(action1);
                                                String host = uri.getHost();
                                                switch (host) {
                                                    case "Content":
                                                        mHandler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // The t, d, i, pd and cid query values are passed to
                                                                // the toast as read, and each is null when absent
                                                                // from the URI.
                                                                String title = uri.getQueryParameter("t");
                                                                String description = uri.getQueryParameter("d");
                                                                String url = uri.getQueryParameter("i");
                                                                String publishTime = uri.getQueryParameter("pd");
                                                                String columnId = uri.getQueryParameter("cid");
                                                                String dt = uri.getQueryParameter("dt");
                                                                // dt defaults to 4 when it is absent or not an
                                                                // integer. Example: dt=7 gives 7, and dt=x gives 4.
                                                                int dataType = 4;
                                                                if (!TextUtils.isEmpty(dt)) {
                                                                    try {
                                                                        dataType = Integer.parseInt(dt);
                                                                    } catch (Exception e) {
                                                                    }
                                                                }
                                                                LerayUriUtils.toastInfoMessage(mContext, mLayoutInflater, title, description, url, publishTime, columnId, dataType);
                                                            }
                                                        });
                                                        break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        // Notice push. Types 0 to 3 only add to a count, type 4 schedules a popup
                        // one second later with the notice title and content, and other types are
                        // ignored. Example: types 0, 2, 4 and 7 give a count of 2 and one popup. A
                        // null inner data throws and ends the message.
                        case "Notice":
                            final NoticePushBean noticePushBean = JSON.parseObject(json, NoticePushBean.class);
                            if (noticePushBean != null && noticePushBean.getData() != null && noticePushBean.getData().size() > 0) {
                                int dotCount = 0;
                                for (final NoticePushBean.DataBeanX beanX : noticePushBean.getData()) {
                                    int noticeType = beanX.getData().getNoticeType();
                                    if (noticeType >= 0 && noticeType < 4) {
                                        dotCount++;
                                    } else if (noticeType == 4) {
                                        mHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                Intent intent = new Intent();
                                                intent.putExtra(KEY_TASKFINISH_TITLE, beanX.getData().getNoticeTitle());
                                                intent.putExtra(KEY_TASKFINISH_CONTENT, beanX.getData().getNoticeContent());
                                                BroadCastUtils.sendBaseREwardPop(mContext, intent);
                                            }
                                        }, 1000);
                                    }
                                }
                                // One count broadcast is sent per message, and only when at least
                                // one notice of type 0 to 3 arrived.
                                if (dotCount > 0) {
                                    final int noticeCount = dotCount;
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent intent = new Intent();
                                            // The count sent is dotCount, the notices of types 0-3.
                                            intent.putExtra("notice_count", noticeCount);
                                            BroadCastUtils.sendNoticeCount((Activity) mContext, intent);
                                        }
                                    });
                                }
                            }
                            break;
                        // Unknown actions are only logged.
                        default:
                            LogUtils.e("推送消息", "--新推送-->");
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // Reports the exception message together with the raw text through LerayLogReport,
            // then logs it.
            LerayLogReport.postToBugly(e.getMessage() + "jsonMsg =" + jsonMsg);
            LogUtils.e("推送消息", "--e-->" + e.getMessage());
        }
    }

    /**
     * Stops the worker loop after its current pass and drops the cache and any unprocessed inbound
     * messages. The singleton itself stays; the next init restarts its worker loop.
     */
    public void release() {
        mIsWork = false;
        LerayWebSocket.getInstance().disconnet();
        // With the cache empty, later live pushes find no cached key and are ignored until
        // addMatch fills it again. A tongbuData run before then subscribes nothing.
        shareMapMatches.clear();
        mReceiveContent.clear();
    }

    /**
     * Null is ignored. MatchBean.storeCache decides how mb enters the cache for the given work
     * value. tongBuMatchBean then copies mb's flags onto whatever instance is cached under its
     * key.
     */
    public void addMatch(MatchBean mb, int work) {
        if (mb == null) {
            return;
        }
        mb.storeCache(shareMapMatches, work);
        I().tongBuMatchBean(mb, work);
    }

    /**
     * True only for an exact key present in the cache; the database is not consulted.
     */
    public boolean containKey(String key) {
        if (shareMapMatches.containsKey(key)) {
            return true;
        }
        return false;
    }

    /**
     * Sends QuitGroup for the match's own live group (BasketSoccerLive for sport type 1,
     * SoccerLive otherwise). The entry stays in the cache.
     */
    public void reMove(String key) {
        // An unknown key sends nothing. Only the live group is left; other groups for the match,
        // such as text or stats, stay joined.
        if (shareMapMatches.containsKey(key)) {
            MatchBean mb = shareMapMatches.get(key);
            WebSocketSendModel model = new WebSocketSendModel();
            model.setCommand("QuitGroup");
            model.setAction(mb.getSportType() == 1 ? "BasketSoccerLive" : "SoccerLive");
            List<String> ids = new ArrayList<>();
            ids.add(mb.getMatchId());
            model.setIDs(ids);
            String json = new Gson().toJson(model);
            LerayWebSocket.getInstance().addMsg(json);
        }
    }

    /**
     * Returns null for a null or empty key, or for a key that is not cached.
     */
    public MatchBean getMatch(String key) {
        if (shareMapMatches != null && !TextUtils.isEmpty(key)) {
            return shareMapMatches.get(key);
        }
        return null;
    }

    /**
     * 足球数据加入对阵信息回调
     */
    public void sendWebSocketSoccerLive(List<String> ids) {
        // Queued JoinGroup for SoccerLive; tongbuData also calls it once per soccer chunk.
        WebSocketSendModel model = new WebSocketSendModel();
        model.setCommand("JoinGroup");
        model.setAction("SoccerLive");
        model.setIDs(ids);
        String json = new Gson().toJson(model);
        LerayWebSocket.getInstance().addMsg(json);
    }

    /**
     * QuitGroup for SoccerLive with the given ids; the cache is not changed.
     */
    public void backWebSocketSoccerLive(List<String> ids) {
        WebSocketSendModel model = new WebSocketSendModel();
        model.setCommand("QuitGroup");
        model.setAction("SoccerLive");
        model.setIDs(ids);
        String json = new Gson().toJson(model);
        LerayWebSocket.getInstance().addMsg(json);
    }

    /**
     * Sent at once through sendNow(json) rather than queued, with an empty id list.
     */
    public void sendRegisterInfo() {
        WebSocketSendModel model = new WebSocketSendModel();
        model.setCommand("RegisterInfo");
        model.setAction("Android");
        List<String> ids = new ArrayList<>();
        model.setIDs(ids);
        String json = new Gson().toJson(model);
        LerayWebSocket.getInstance().sendNow(json);
    }

    /**
     * 篮球数据加入对阵信息回调
     */
    public void sendWebSocketBasketSoccerLive(List<String> ids) {
        // Queued JoinGroup for BasketSoccerLive; tongbuData calls it once per basketball chunk.
        WebSocketSendModel model = new WebSocketSendModel();
        model.setCommand("JoinGroup");
        model.setAction("BasketSoccerLive");
        model.setIDs(ids);
        String json = new Gson().toJson(model);
        LerayWebSocket.getInstance().addMsg(json);
    }

    /**
     * Queued QuitGroup counterpart for BasketSoccerLive.
     */
    public void backWebSocketBasketSoccerLive(List<String> ids) {
        WebSocketSendModel model = new WebSocketSendModel();
        model.setCommand("QuitGroup");
        model.setAction("BasketSoccerLive");
        model.setIDs(ids);
        String json = new Gson().toJson(model);
        LerayWebSocket.getInstance().addMsg(json);
    }

    /**
     * Joins SoccerLiveTxt; its pushes are stored and broadcast by the SoccerLiveTxt branch of
     * processMessage.
     */
    public void sendSoccerLiveTxt(List<String> ids) {
        WebSocketSendModel model = new WebSocketSendModel();
        model.setCommand("JoinGroup");
        model.setAction("SoccerLiveTxt");
        model.setIDs(ids);
        String json = new Gson().toJson(model);
        LerayWebSocket.getInstance().addMsg(json);
    }

    /**
     * Static, like the release helpers below, so it works without I(); it only queues on the
     * LerayWebSocket singleton.
     */
    public static void releaseFootTxt(List<String> ids) {
        WebSocketSendModel model = new WebSocketSendModel();
        model.setCommand("QuitGroup");
        model.setAction("SoccerLiveTxt");
        model.setIDs(ids);
        String json = new Gson().toJson(model);
        LerayWebSocket.getInstance().addMsg(json);
    }

    /**
     * Joins ChatRoom for the given ids; incoming messages then pass the HxHistoryList check in
     * processMessage.
     */
    public void sendChatRoom(List<String> ids) {
        WebSocketSendModel model = new WebSocketSendModel();
        model.setCommand("JoinGroup");
        model.setAction("ChatRoom");
        model.setIDs(ids);
        String json = new Gson().toJson(model);
        LerayWebSocket.getInstance().addMsg(json);
    }

    /**
     * Static QuitGroup for ChatRoom.
     */
    public static void releaseChatRoom(List<String> ids) {
        WebSocketSendModel model = new WebSocketSendModel();
        model.setCommand("QuitGroup");
        model.setAction("ChatRoom");
        model.setIDs(ids);
        String json = new Gson().toJson(model);
        LerayWebSocket.getInstance().addMsg(json);
    }

    /**
     * Joins Stat; its pushes replace stored PushStatBean rows and broadcast from the worker
     * thread.
     */
    public void sendStat(List<String> ids) {
        WebSocketSendModel model = new WebSocketSendModel();
        model.setCommand("JoinGroup");
        model.setAction("Stat");
        model.setIDs(ids);
        String json = new Gson().toJson(model);
        LerayWebSocket.getInstance().addMsg(json);
    }

    /**
     * Static QuitGroup for Stat.
     */
    public static void releaseStat(List<String> ids) {
        WebSocketSendModel model = new WebSocketSendModel();
        model.setCommand("QuitGroup");
        model.setAction("Stat");
        model.setIDs(ids);
        String json = new Gson().toJson(model);
        LerayWebSocket.getInstance().addMsg(json);
    }

    /**
     * Joins FBMatchGoal, whose pushes processMessage only logs.
     */
    public void sendMatchGoal(List<String> ids) {
        WebSocketSendModel model = new WebSocketSendModel();
        model.setCommand("JoinGroup");
        model.setAction("FBMatchGoal");
        model.setIDs(ids);
        String json = new Gson().toJson(model);
        LerayWebSocket.getInstance().addMsg(json);
    }

    /**
     * Static QuitGroup for FBMatchGoal.
     */
    public static void releaseMatchGoal(List<String> ids) {
        WebSocketSendModel model = new WebSocketSendModel();
        model.setCommand("QuitGroup");
        model.setAction("FBMatchGoal");
        model.setIDs(ids);
        String json = new Gson().toJson(model);
        LerayWebSocket.getInstance().addMsg(json);
    }

    /**
     * Joins BtbLiveTxt for basketball text lines, which processMessage deduplicates by sort.
     */
    public void sendBtbLiveTxt(List<String> ids) {
        WebSocketSendModel model = new WebSocketSendModel();
        model.setCommand("JoinGroup");
        model.setAction("BtbLiveTxt");
        model.setIDs(ids);
        String json = new Gson().toJson(model);
        LerayWebSocket.getInstance().addMsg(json);
    }

    /**
     * Static QuitGroup for BtbLiveTxt.
     */
    public static void releaseBasketTxt(List<String> ids) {
        WebSocketSendModel model = new WebSocketSendModel();
        model.setCommand("QuitGroup");
        model.setAction("BtbLiveTxt");
        model.setIDs(ids);
        String json = new Gson().toJson(model);
        LerayWebSocket.getInstance().addMsg(json);
    }

    /**
     * Joins BasketStat; its pushes are only broadcast, not stored.
     */
    public void sendBasketStat(List<String> ids) {
        WebSocketSendModel model = new WebSocketSendModel();
        model.setCommand("JoinGroup");
        model.setAction("BasketStat");
        model.setIDs(ids);
        String json = new Gson().toJson(model);
        LerayWebSocket.getInstance().addMsg(json);
    }

    /**
     * Static QuitGroup for BasketStat.
     */
    public static void releaseBasketStat(List<String> ids) {
        WebSocketSendModel model = new WebSocketSendModel();
        model.setCommand("QuitGroup");
        model.setAction("BasketStat");
        model.setIDs(ids);
        String json = new Gson().toJson(model);
        LerayWebSocket.getInstance().addMsg(json);
    }

    /**
     * Sent immediately through sendNow(json) with no ids set; onMessage calls it for every new
     * session id.
     */
    public void sendPushHotspot() {
        WebSocketSendModel model = new WebSocketSendModel();
        model.setCommand("JoinGroup");
        model.setAction("PushHotspot");
        String json = new Gson().toJson(model);
        LerayWebSocket.getInstance().sendNow(json);
    }

    /**
     * Unlike the join, this QuitGroup is queued and waits for the loop's next flush.
     */
    public void releasePushHotspot() {

        WebSocketSendModel model = new WebSocketSendModel();
        model.setCommand("QuitGroup");
        model.setAction("PushHotspot");
        String json = new Gson().toJson(model);
        LerayWebSocket.getInstance().addMsg(json);
    }

    /**
     * Runs only when a user is logged in, with the current user id as the single group id;
     * onMessage calls it for each new session id.
     */
    public void sendNoticePush() {
        if (UserDataManager.getInstance().isLogin()) {
            WebSocketSendModel model = new WebSocketSendModel();
            model.setCommand("JoinGroup");
            model.setAction("Notice");
            List<String> ids = new ArrayList<>();
            ids.add(UserDataManager.getInstance().getUserData().getUserId());
            model.setIDs(ids);
            String json = new Gson().toJson(model);
            LerayWebSocket.getInstance().addMsg(json);
        }
    }

    /**
     * Does nothing when no user is logged in.
     */
    public void releaseNoticePush() {
        if (UserDataManager.getInstance().isLogin()) {
            WebSocketSendModel model = new WebSocketSendModel();
            model.setCommand("QuitGroup");
            model.setAction("Notice");
            List<String> ids = new ArrayList<>();
            ids.add(UserDataManager.getInstance().getUserData().getUserId());
            model.setIDs(ids);
            String json = new Gson().toJson(model);
            LerayWebSocket.getInstance().addMsg(json);
        }
    }

    /**
     * Sends for the given id without checking login state.
     */
    public void releaseNoticePush(String userId) {
        WebSocketSendModel model = new WebSocketSendModel();
        model.setCommand("QuitGroup");
        model.setAction("Notice");
        List<String> ids = new ArrayList<>();
        ids.add(userId);
        model.setIDs(ids);
        String json = new Gson().toJson(model);
        LerayWebSocket.getInstance().addMsg(json);
    }

    /**
     * ConcurrentHashMap.replace writes only when the key is already present, so an unknown key
     * leaves the cache unchanged.
     */
    public void setMatch(String key, MatchBean mb) {
        shareMapMatches.replace(key, mb);
    }

    /**
     * Favourite toggle. Sets isFav to MatchBean.ATTENTION or 2 and fills group name, weekday and
     * milliseconds from a non-empty match date. It then snapshots the bean as fastjson text and
     * deletes its database row. Favouriting saves a copy parsed from that snapshot and marks the
     * cached instance; unfavouriting only resets the cached flags.
     */
    public void updateYuyueMatch(MatchBean matchBean, boolean isYuyue) {
        matchBean.setIsFav(isYuyue ? MatchBean.ATTENTION : 2);
        final String key = matchBean.getKey();
        if (!TextUtils.isEmpty(matchBean.getMatchDate())) {
            matchBean.setGroupName(matchBean.getMatchDate());
            matchBean.setWeekDay(MethodBean.getWeek(matchBean.getMatchDate()));
            // The date is converted by MethodBean.stringToLong with argument 2 and stored as a
            // string.
            matchBean.setMillinsecond(MethodBean.stringToLong(matchBean.getMatchDate(), 2) + "");
        }
        // The snapshot is taken before delete(), so the saved copy carries the values set above.
        String json = JSON.toJSONString(matchBean);
        // Read before delete() and used only when unfavouriting.
        int matchBeanHaveLive = matchBean.getHaveLiveType();
        matchBean.delete();
        MatchBean allMatch = null;
        if (!TextUtils.isEmpty(key)) {
            allMatch = I().getMatch(key);
        }
        if (isYuyue) {
            // Parsed from the snapshot rather than reusing matchBean, whose row was just deleted;
            // the cached match takes its live type and upload flag from this copy.
            MatchBean m = JSON.parseObject(json, MatchBean.class);
            if (allMatch != null) {
                allMatch.setIsFav(MatchBean.ATTENTION);
                allMatch.setHaveLiveType(m.getHaveLiveType());
                allMatch.setNeedUpLoad(m.isNeedUpLoad());
            }

            // The home, away and source JSON fields are filled on the copy before save().
            m.setHomeJson();
            m.setAwayJson();
            m.setSourcesJson();
            m.save();
        } else {
            if (allMatch != null) {
                allMatch.setIsFav(2);
                allMatch.setHaveLiveType(matchBeanHaveLive);
                // An unfavourited cached match loses its upload flag, whatever its previous value.
                allMatch.setNeedUpLoad(false);
            }

        }

    }

    /**
     * LitePal lookup by the key column; returns null when no row matches.
     */
    public MatchBean getMatchFromDb(String key) {
        return LitePal.where("key = ? ", key).findFirst(MatchBean.class);
    }

    /**
     * isSave true routes through addMatch(m, 1) and storeCache. False puts m directly, replacing
     * any cached instance under the same key.
     */
    public void addMatch(MatchBean m, boolean isSave) {
        if (isSave) {
            addMatch(m, 1);
        } else {
            shareMapMatches.put(m.getKey(), m);
        }
    }

    /**
     * The group id is matchId followed directly by the sport type digit, with no comma: id abc
     * with sport 1 gives abc1.
     */
    public void sendRedPack(String matchId, int sportType) {
        List<String> ids = new ArrayList<>();
        ids.add(matchId + sportType);
        WebSocketSendModel model = new WebSocketSendModel();
        model.setCommand("JoinGroup");
        model.setAction("SnatchRedBag");
        model.setIDs(ids);
        String json = new Gson().toJson(model);
        LerayWebSocket.getInstance().addMsg(json);
    }

    /**
     * Builds the same concatenated id as sendRedPack, so both must receive the same arguments to
     * leave the group that was joined.
     */
    public void releaseRedPack(String matchId, int sportType) {
        List<String> ids = new ArrayList<>();
        ids.add(matchId + sportType);
        WebSocketSendModel model = new WebSocketSendModel();
        model.setCommand("QuitGroup");
        model.setAction("SnatchRedBag");
        model.setIDs(ids);
        String json = new Gson().toJson(model);
        LerayWebSocket.getInstance().addMsg(json);
    }

    private void sendSoccerLive() {
    }

    /**
     * Request body for RequestBuilderUtil_2.getMatchDatas, built by tongbuData with up to 301
     * entries per batch and serialized with Gson.
     */
    public static class MultiLive4Send implements Serializable {
        /**
         * matchIds : [{"matchid":"0d568016-b18a-e811-b28a-080027d7395f","sporttype":0},{"matchid":"2b8dbcfc-3b8f-e811-b28d-080027d7395f","sporttype":1}]
         */
        private List<MatchId> matchIds;

        public List<MatchId> getMatchIds() {
            return matchIds;
        }

        public void setMatchIds(List<MatchId> matchIds) {
            this.matchIds = matchIds;
        }

        /**
         * One match reference: matchid from MatchBean.getMatchId, and sporttype 0 or 1, the only
         * values tongbuData adds.
         */
        public static class MatchId implements Serializable {
            /**
             * matchid : 0d568016-b18a-e811-b28a-080027d7395f
             * sporttype : 0
             */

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
}
