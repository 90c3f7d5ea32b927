/*
 * Provides app-wide signalling over Android broadcasts. Each "add" method appends an action to an
 * IntentFilter the caller owns, and its "send" counterpart stamps the same action on an Intent and
 * broadcasts it through a Context. Receivers are usually set up in three steps: build a filter
 * with one or more add methods, register it with regist, and release it later with unRegist using
 * the same receiver instance. The action names and extra keys live in the nested BroadCast
 * interface. Besides the intents it sends, sendNotification reads a preference and
 * sendAttentRefresh writes the LitePal store before broadcasting.
 */
package com.norrilin.nnleraylib.utlis;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;

import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.index.IndexDetailPageBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;

import org.litepal.LitePal;

/**
 * Holds no instance state and every member is static, so each method acts only on the filter,
 * intent or context it is given. A receiver matches on the exact action string, so an add method
 * and its sender must name the same BroadCast constant.
 */
public class BroadCastUtils {


    public static String DEL_ATTENT_HT="DEL_ATTENT_HT";
    /**
     * Receivers on this filter get the intents from sendHxNewsRefresh, which carry the count under
     * the literal "messages.size" extra.
     */
    public static void addHxRefresh(IntentFilter filter) {
        filter.addAction(BroadCast.HX_REFRESH);
    }

    /**
     * The intent has only its action set and no extras, so receivers learn only that the event
     * happened.
     */
    public static void sendRefreshAllCircle(Context context) {
        Intent intent=new Intent();
        intent.setAction(BroadCast.KEY_ALLCIRCLE_MODEL);
        context.sendBroadcast(intent);
    }

    /**
     * Replaces any action already on the caller's intent but keeps its extras. It does the same as
     * sendMatchStat, so both reach receivers set up with addMatchStat.
     */
    public static void sendLiveStatPush(Activity activity,Intent intent) {
        intent.setAction(BroadCast.Match_Stat);
        activity.sendBroadcast(intent);
    }

    /**
     * The extras use the literal keys "userid" and "add", and no constant holds them. Receivers
     * subscribed through addRefreshFishGz must read them with the same literals, for example
     * getBooleanExtra("add", false).
     */
    public static void sendRefreshFishGz(Activity activity,String userid,boolean add) {
            Intent intent=new Intent();
            intent.setAction(BroadCast.KEY_FISHGZ_MODEL);
            intent.putExtra("userid",userid);
            intent.putExtra("add",add);
            activity.sendBroadcast(intent);
    }

    public static void addRefreshFishGz(IntentFilter filter) {
        filter.addAction(BroadCast.KEY_FISHGZ_MODEL);
    }

    public static void addRefreshAllCircle(IntentFilter filter) {
        filter.addAction(BroadCast.KEY_ALLCIRCLE_MODEL);
    }

    /**
     * Pairs with sendRemoveAttention, whose intent carries the content id under
     * KEY_ATTENTIONREMOVE.
     */
    public static void addRemoveYuyue(IntentFilter removeFilter) {
        removeFilter.addAction(BroadCast.ATTENTION_REMOVE);
    }
    /**
     * Pairs with sendAddMatchYuyue, which puts the id under the same KEY_ATTENTIONREMOVE key as
     * the remove case, so one key reads both.
     */
    public static void addAddYuYue(IntentFilter intentFilter) {
        intentFilter.addAction(BroadCast.ATTENTION_ADD);
    }

    public static void addDelPulish(IntentFilter delPost) {
        delPost.addAction(BroadCast.DEL_POST);
    }

    /**
     * The caller fills in the extras; this method only sets DEL_POST as the action, replacing any
     * action already on the intent.
     */
    public static void sendDelPost(Activity context,Intent intent) {
        intent.setAction(BroadCast.DEL_POST);
        context.sendBroadcast(intent);
    }

    public static void addInformRefresh(IntentFilter intentFilter) {
        intentFilter.addAction(BroadCast.REFRESH_INFORM);
    }

    public static void sendInformRefresh(BaseActivity context) {
        Intent intent = new Intent();
        intent.setAction(BroadCast.REFRESH_INFORM);
        context.sendBroadcast(intent);
    }

    public static void addIndexPageRefresh(IntentFilter filter) {
        filter.addAction(BroadCast.INDEX_PAGE_REFRESH);
    }
    /**
     * Passing the action to the Intent constructor is the same as calling setAction on an empty
     * intent; addIndexPageRefresh subscribes to it.
     */
    public static void sendIndexTabRefresh(Context context){
        context.sendBroadcast(new Intent(BroadCast.INDEX_PAGE_REFRESH));
    }

    public static void addCustomRefresh(IntentFilter filter) {
        filter.addAction(BroadCast.CUSTOM_REFRESH);
    }
    /**
     * Sends the intent exactly as given. The caller must set CUSTOM_REFRESH as the action, or
     * receivers built with addCustomRefresh will not match it.
     */
    public static void sendCustomRefresh(Context context,Intent intent){
        context.sendBroadcast(intent);
    }

    /**
     * Broadcasts only when the stored "notificationYuyue" flag is true, and the lookup passes true
     * as its fallback value. When the flag is false, the intent is left untouched and nothing is
     * sent.
     */
    public static void sendNotification(Context context,Intent intent) {
        SharePreUtil preUtil=new SharePreUtil(context);
        boolean notificationYuyue = preUtil.getValue("notificationYuyue", true);
        if (notificationYuyue){
            intent.setAction(BroadCast.SHOW_YUYUENOTIFACATION);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Matches only broadcasts that got past the preference check in sendNotification.
     */
    public static void addYuyueNotification(IntentFilter intentFilter) {
        intentFilter.addAction(BroadCast.SHOW_YUYUENOTIFACATION);
    }

    public static void addMatchTxt(IntentFilter intentFilter) {
        intentFilter.addAction(BroadCast.LIVEDETAIL_LIVETXT);
    }

    public static void addMatchBasketStat(IntentFilter intentFilter) {
        intentFilter.addAction(BroadCast.LIVEDETAIL_BASKETSTAT);
    }
    /**
     * Keeps the caller's extras and replaces only the action, so the same intent object can be
     * reused for later sends.
     */
    public static void sendBasketStat(Activity activity,Intent intent) {
        intent.setAction(BroadCast.LIVEDETAIL_BASKETSTAT);
        activity.sendBroadcast(intent);
    }

    /**
     * Unlike most senders here, this one accepts any Context, not only an Activity.
     */
    public static void sendMatchTxt(Context context,Intent intent) {
        intent.setAction(BroadCast.LIVEDETAIL_LIVETXT);
        context.sendBroadcast(intent);
    }

    /**
     * Reaches receivers set up with addMatchAction, which subscribes to UPDATEMATCH alongside
     * MATCHLIVE_ATTENTION. The value travels under KEY_ATTENTIONREMOVE, the same key that
     * sendRemoveAttention and sendAddMatchYuyue use.
     */
    public static void sendYuyueUpdateMatch(Context context,String ser) {
        Intent intent=new Intent();
        intent.setAction(BroadCast.UPDATEMATCH);
        intent.putExtra(BroadCast.KEY_ATTENTIONREMOVE,ser);
        context.sendBroadcast(intent);
    }

    public static void addLoadAppTotal(IntentFilter intentFilter) {
        intentFilter.addAction(BroadCast.LOAD_APP);
    }

    /**
     * Puts three extras: total and load as longs under KEY_TOTAL and KEY_CURRENT, and proglress as
     * an int under KEY_STATUS. For example, total 2048, load 512 and proglress 25 arrive as
     * getLongExtra(KEY_TOTAL)=2048, getLongExtra(KEY_CURRENT)=512 and getIntExtra(KEY_STATUS)=25.
     * Reading either long with getIntExtra returns the default instead.
     */
    public static void sendLoadAppTotal(Context context,long total,long load,int proglress) {
        Intent intent=new Intent();
        intent.setAction(BroadCast.LOAD_APP);
        intent.putExtra(BroadCast.KEY_TOTAL,total);
        intent.putExtra(BroadCast.KEY_CURRENT,load);
        intent.putExtra(BroadCast.KEY_STATUS,proglress);
        context.sendBroadcast(intent);
    }

    public static void sendRemoveLoginActivity(BaseActivity context) {
        Intent intent=new Intent();
        intent.setAction(BroadCast.REMOVE_LOGIN);
        context.sendBroadcast(intent);
    }

    public static void addRemoveLoginActivity(IntentFilter removeFilter) {
        removeFilter.addAction(BroadCast.REMOVE_LOGIN);
    }

    public static void addBindPhone(IntentFilter intentFilter) {
        intentFilter.addAction(BroadCast.BIND_PHONE);
    }

    public static void sendBindPhone(BaseActivity context) {
        Intent intent=new Intent();
        intent.setAction(BroadCast.BIND_PHONE);
        context.sendBroadcast(intent);
    }

    public static void addRemoveWxYuyue(IntentFilter removeFilter) {
        removeFilter.addAction(BroadCast.WxYuYue_Remove);
    }

    /**
     * Sends the intent as given, so the caller must set WxYuYue_Remove as the action for receivers
     * from addRemoveWxYuyue to match.
     */
    public static void sendRemoveWxYuyue(Context context, Intent intent) {
        context.sendBroadcast(intent);
    }

    public static void addAddWxYuYue(IntentFilter addFilter) {
        addFilter.addAction(BroadCast.WxYuYue_ADD);
    }

    public static void addSelectCom(IntentFilter addFilter) {
        addFilter.addAction(BroadCast.SELECT_COM);
    }

    public static void addVideoPlay(IntentFilter addFilter) {
        addFilter.addAction(BroadCast.VIDEO_PLAY);
    }

    /**
     * Sends the intent as given, so the caller must set WxYuYue_ADD as the action for receivers
     * from addAddWxYuYue to match.
     */
    public static void sendAddWxYuYue(Context context, Intent intent) {
        context.sendBroadcast(intent);
    }


    public static void addSetHomeTeamAction(IntentFilter addFilter) {
        addFilter.addAction(BroadCast.selectHomeTeam);
    }
    /**
     * Replaces the caller's action with selectHomeTeam and keeps its extras. The counterpart
     * sendRemoveHomeTeamAction builds a fresh intent with no extras.
     */
    public static void sendSetHomeTeamAction(Context context, Intent intent) {
        intent.setAction(BroadCast.selectHomeTeam);
        context.sendBroadcast(intent);
    }
    public static void sendRemoveHomeTeamAction(Context context) {
        Intent intent=new Intent();
        intent.setAction(BroadCast.removeHomeTeam);
        context.sendBroadcast(intent);
    }
    public static void addRemoveHomeTeamAction(IntentFilter addFilter) {
        addFilter.addAction(BroadCast.removeHomeTeam);
    }

    /**
     * Extra key under which sendAttentTeamBean stores the TeamBean; receivers of attentTeamBean
     * read it back with this constant.
     */
    public static final String AddTeam="AddHomeTeam";

    /**
     * Extra key under which sendRemoveTeamBean stores the TeamBean.
     */
    public static final String removeTeam="removeTeam";
    public static void addAttentTeamBean(IntentFilter addFilter) {
        addFilter.addAction(BroadCast.attentTeamBean);
    }

    public static void sendRestPsd(BaseActivity context) {
        Intent intent=new Intent();
        intent.setAction(BroadCast.RESTPSD);
        context.sendBroadcast(intent);
    }

    public static void addRemoveResetPsdActivity(IntentFilter removeFilter) {
        removeFilter.addAction(BroadCast.RESTPSD);
    }

    /**
     * The TeamBean goes in through Intent.putExtra, which compiles only because TeamBean is
     * Serializable or Parcelable. Receivers get it back under AddTeam.
     */
    public static void sendAttentTeamBean(Context context, TeamBean bean) {
        Intent intent = new Intent();
        intent.putExtra(AddTeam, bean);
        intent.setAction(BroadCast.attentTeamBean);
        context.sendBroadcast(intent);
    }

    public static void addRemoveTeamBean(IntentFilter addFilter) {
        addFilter.addAction(BroadCast.removeTeamBean);
    }
    public static void sendRemoveTeamBean(Context context, TeamBean bean) {
        Intent intent = new Intent();
        intent.putExtra(removeTeam, bean);
        intent.setAction(BroadCast.removeTeamBean);
        context.sendBroadcast(intent);
    }

    /**
     * Sends the same REMOVE_LOGIN action as sendRemoveLoginActivity, so receivers from
     * addRemoveLoginActivity handle both calls alike.
     */
    public static void sendOrderRefresh(Context context) {
        Intent intent=new Intent();
        intent.setAction(BroadCast.REMOVE_LOGIN);
        context.sendBroadcast(intent);
    }

    public static void addXiuGaiSearch(IntentFilter intentFilter) {
        intentFilter.addAction(BroadCast.searchRefresh);

    }

    public static void sendXiuGaiSearch(Context context) {
        Intent intent = new Intent();
        intent.setAction(BroadCast.searchRefresh);
        context.sendBroadcast(intent);
    }

    public static void sendMatchGoal(Activity activity,Intent intent) {
        intent.setAction(BroadCast.Match_Goal);
        activity.sendBroadcast(intent);
    }

    public static void addMatchGoal(IntentFilter intentFilter) {
        intentFilter.addAction(BroadCast.Match_Goal);
    }

    public static void addMatchTimeChaned(IntentFilter intentFilter) {
        intentFilter.addAction(BroadCast.Match_Time_Changed);
    }

    public static void sendMatchStat(Activity activity,Intent intent) {
        intent.setAction(BroadCast.Match_Stat);
        activity.sendBroadcast(intent);
    }

    public static void addMatchStat(IntentFilter intentFilter) {
        intentFilter.addAction(BroadCast.Match_Stat);
    }

    public static void addChatRoom(IntentFilter intentFilter) {
        intentFilter.addAction(BroadCast.ChatRoom);
    }
    /**
     * The argument order is intent first, then context, unlike the other senders.
     */
    public static void sendChatRoom(Intent intent,Context activity) {
        intent.setAction(BroadCast.ChatRoom);
        activity.sendBroadcast(intent);
    }

    public static void addLiveScoreRefreshAni(IntentFilter addFilter) {
        addFilter.addAction(BroadCast.LIVE_SCORE_REFRESH);
    }

    /**
     * Sent with no extras, so receivers from addLiveScoreRefreshAni get only the action.
     */
    public static void sendLiveRefreshStop(Activity activity) {
        Intent intent=new Intent(BroadCast.LIVE_SCORE_REFRESH);
        activity.sendBroadcast(intent);
    }

    /**
     * The count key is the literal "READCOUNT", which equals the READCOUNT constant below.
     * Receivers can therefore read it with getIntExtra(READCOUNT, default).
     */
    public static void sendSystemNews(Activity activity,int readCount) {
        Intent intent=new Intent(BroadCast.MY_READNEWS);
        intent.putExtra("READCOUNT",readCount);
        activity.sendBroadcast(intent);
    }

    public static final String READCOUNT="READCOUNT";

    public static void addSystemNews(IntentFilter addFilter) {
        addFilter.addAction(BroadCast.MY_READNEWS);
    }

    public static final String HUATI_TITLE="HUATI_TITLE";
    /**
     * The title goes under HUATI_TITLE, and sendAddHuati uses the same key. A receiver registered
     * for both actions can tell them apart only by getAction.
     */
    public static void sendRemoveHuati(Context context,String title) {
        Intent intent=new Intent(BroadCast.REMOVE_HUATI);
        intent.putExtra(HUATI_TITLE,title);
        context.sendBroadcast(intent);
    }

    public static void sendAddHuati(Context context,String title) {
        Intent intent=new Intent(BroadCast.ADD_HUATI);
        intent.putExtra(HUATI_TITLE,title);
        context.sendBroadcast(intent);
    }

    public static void addRemoveHuati(IntentFilter removeFilter) {
        removeFilter.addAction(BroadCast.REMOVE_HUATI);
    }

    public static void addHuati(IntentFilter intentFilter) {
        intentFilter.addAction(BroadCast.ADD_HUATI);
    }

    /**
     * Sends a bare ADD_BASKET_BALL intent; receivers register for it with addBoardBasketAction.
     */
    public static void sendBasketballAction(BaseActivity activity) {
        Intent intent=new Intent(BroadCast.ADD_BASKET_BALL);
        activity.sendBroadcast(intent);
    }

    public static void addBoardBasketAction(IntentFilter intentFilter) {
        intentFilter.addAction(BroadCast.ADD_BASKET_BALL);
    }

    public static void sendFootballAction(BaseActivity activity) {
        Intent intent=new Intent(BroadCast.ADD_FOOT_BALL);
        activity.sendBroadcast(intent);
    }

    public static void addFootBallAction(IntentFilter intentFilter) {
        intentFilter.addAction(BroadCast.ADD_FOOT_BALL);
    }

    public static void addWIFIStatus(IntentFilter filter) {
        filter.addAction(BroadCast.WIFISTATUS);
    }

    public static void sendWIFIStatus(BaseActivity activity) {
        Intent intent=new Intent(BroadCast.WIFISTATUS);
        activity.sendBroadcast(intent);
    }

    /**
     * Subscribes to the platform's connectivity-change broadcast, which the system sends, so this
     * class has no matching send method.
     */
    public static void addNETStatus(IntentFilter filter) {
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    public static void addTxtType(IntentFilter filter) {
        filter.addAction(BroadCast.TXT_TYPE);
    }

    /**
     * Sends no extras; receivers from addTxtType react only to the action.
     */
    public static void sendTxtType(Context context) {
        context.sendBroadcast(new Intent(BroadCast.TXT_TYPE));
    }

    /**
     * The caller's intent keeps its extras, and only NOTICE_COUNT_CHANGE is set as the action.
     */
    public static void sendNoticeCount(Activity activity, Intent intent) {
        intent.setAction(BroadCast.NOTICE_COUNT_CHANGE);
        activity.sendBroadcast(intent);
    }

    public static void addNoticeCount(IntentFilter addFilter) {
        addFilter.addAction(BroadCast.NOTICE_COUNT_CHANGE);
    }

    public static void sendUpdateNotice(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(BroadCast.NOTICE_UPDATE);
        activity.sendBroadcast(intent);
    }

    public static void addUpdateNotice(IntentFilter addFilter) {
        addFilter.addAction(BroadCast.NOTICE_UPDATE);
    }

    public static void addUpdataComment(IntentFilter addFilter) {
        addFilter.addAction(BroadCast.UPDATE_COMMENT_COUNT);
    }

    public static void sendUpdateComment(Activity activity, Intent intent) {
        intent.setAction(BroadCast.UPDATE_COMMENT_COUNT);
        activity.sendBroadcast(intent);
    }

    /**
     * Takes any Context, so it also works from non-activity code; receivers register with
     * addCommentDelete.
     */
    public static void sendCommentDelete(Context context, Intent intent) {
        intent.setAction(BroadCast.COMMENT_DELETE);
        context.sendBroadcast(intent);
    }

    public static void addCommentDelete(IntentFilter addFilter) {
        addFilter.addAction(BroadCast.COMMENT_DELETE);
    }

    public static void sendRemoveFishImage(Context context, Intent intent) {
        intent.setAction(BroadCast.REMOVE_FISH_IMAGE);
        context.sendBroadcast(intent);
    }

    public static void addRemoveFishImage(IntentFilter addFilter) {
        addFilter.addAction(BroadCast.REMOVE_FISH_IMAGE);
    }

    public static void sendFilterImageUpdate(Context context, Intent intent) {
        intent.setAction(BroadCast.FILTER_IMAGE_UPDATE);
        context.sendBroadcast(intent);
    }

    public static void addFilterImageUpdate(IntentFilter addFilter) {
        addFilter.addAction(BroadCast.FILTER_IMAGE_UPDATE);
    }

    public static void sendSocketReConnect(Context context) {
        Intent intent = new Intent();
        intent.setAction(BroadCast.SOCKET_RE_CONNECT);
        context.sendBroadcast(intent);
    }

    public static void addSocketReConnect(IntentFilter addFilter) {
        addFilter.addAction(BroadCast.SOCKET_RE_CONNECT);
    }

    /**
     * Puts both the scroll and idle actions into one filter, so a single receiver gets both and
     * must branch on getAction.
     */
    public static void addIndexRecycle(IntentFilter addFilter) {
        addFilter.addAction(BroadCast.INDEX_RECYCLE_SCROLL);
        addFilter.addAction(BroadCast.INDEX_RECYCLE_IDLE);

    }

    public static void sendIndexRecycleScroll(Context context, Intent intent) {
        intent.setAction(BroadCast.INDEX_RECYCLE_SCROLL);
        context.sendBroadcast(intent);
    }

    /**
     * A null context makes this return silently without touching the intent. Of the pair, only
     * this sender tolerates a null context.
     */
    public static void sendIndexRecycleIdle(Context context, Intent intent) {
        if (context!=null){
            intent.setAction(BroadCast.INDEX_RECYCLE_IDLE);
            context.sendBroadcast(intent);
        }
    }

    public static void addScoreSettingSaixuan(IntentFilter addFilter) {
        addFilter.addAction(BroadCast.SCORE_SETTING_SAIXUAN_CHANGE);
    }

    /**
     * Replaces the action and keeps the caller's extras; receivers use addScoreSettingSaixuan.
     */
    public static void sendScoreSettingSaixuan(Context context, Intent intent) {
        intent.setAction(BroadCast.SCORE_SETTING_SAIXUAN_CHANGE);
        context.sendBroadcast(intent);
    }

    public static void addLiveHongbao(IntentFilter addFilter) {
        addFilter.addAction(BroadCast.LIVE_HONGBAO);
    }

    public static void sendLiveHongbao(Context context, Intent intent) {
        intent.setAction(BroadCast.LIVE_HONGBAO);
        context.sendBroadcast(intent);
    }

    public static void addActivityIndexOpen(IntentFilter addFilter) {
        addFilter.addAction(BroadCast.ACTIVITY_INDEX_OPEN);
    }

    public static void sendActivityIndexOpen(Context context, Intent intent) {
        intent.setAction(BroadCast.ACTIVITY_INDEX_OPEN);
        context.sendBroadcast(intent);
    }

    public static void addActivityCustomOpen(IntentFilter addFilter) {
        addFilter.addAction(BroadCast.ACTIVITY_CUSTOM_OPEN);
    }

    public static void sendActivityCustomOpen(Context context, Intent intent) {
        intent.setAction(BroadCast.ACTIVITY_CUSTOM_OPEN);
        context.sendBroadcast(intent);
    }

    public static void addNotifyTipsExpert(IntentFilter addFilter) {
        addFilter.addAction(BroadCast.NOTICE_TIPSEXPERT);
    }

    public static void sendNotifyTipsExpert(Context context, Intent intent) {
        intent.setAction(BroadCast.NOTICE_TIPSEXPERT);
        context.sendBroadcast(intent);
    }

    public static void addBaseRewardPop(IntentFilter addFilter) {
        addFilter.addAction(BroadCast.BASE_REWARD_POP);
    }

    /**
     * Same pattern as the other pop senders: the caller's extras stay and only BASE_REWARD_POP is
     * set.
     */
    public static void sendBaseREwardPop(Context context, Intent intent) {
        intent.setAction(BroadCast.BASE_REWARD_POP);
        context.sendBroadcast(intent);
    }

    public static void addBaseNotifyPop(IntentFilter addFilter) {
        addFilter.addAction(BroadCast.BASE_NOTIFY_POP);
    }

    public static void sendBaseNotifyPop(Context context, Intent intent) {
        intent.setAction(BroadCast.BASE_NOTIFY_POP);
        context.sendBroadcast(intent);
    }

    public static void addBaseScorePop(IntentFilter addFilter) {
        addFilter.addAction(BroadCast.BASE_SCORE_POP);
    }

    public static void sendBaseScorePop(Context context, Intent intent) {
        intent.setAction(BroadCast.BASE_SCORE_POP);
        context.sendBroadcast(intent);
    }

    /**
     * One filter covers MATCHLIVE_ATTENTION from sendMatchAction and UPDATEMATCH from
     * sendYuyueUpdateMatch, so the receiver must check getAction to tell them apart.
     */
    public static void addMatchAction(IntentFilter addFilter) {
        addFilter.addAction(BroadCast.MATCHLIVE_ATTENTION);
        addFilter.addAction(BroadCast.UPDATEMATCH);
    }

    public static void sendMatchAction(Context context, Intent intent) {
        intent.setAction(BroadCast.MATCHLIVE_ATTENTION);
        context.sendBroadcast(intent);
    }

    public static void addJPushLiveMsg(IntentFilter addFilter) {
        addFilter.addAction(BroadCast.JG_TALK_LIVE_ROOM_ACTION);
    }

    public static void addLoginAction(IntentFilter addFilter) {
        addFilter.addAction(BroadCast.LOGIN);
    }

    public static void addLogoutAction(IntentFilter addFilter) {
        addFilter.addAction(BroadCast.LOGOUT);
    }

    public static void addRefreshHeaderAction(IntentFilter addFilter) {
        addFilter.addAction(BroadCast.REFRESH_HEADER);
    }

    /**
     * Subscribes to both circle actions sent by sendAttentRefresh. The receiver reads the
     * AllCircleDetailListBean under "ATTENTION_CIRCLE" and branches on the action.
     */
    public static void addAttentAction(IntentFilter addFilter) {
        addFilter.addAction(BroadCast.ATTENTION_CIRCLE_ADD);
        addFilter.addAction(BroadCast.ATTENTION_CIRCLE_DEL);
    }
    public static void addDelAttentHuati(IntentFilter addFilter) {
        addFilter.addAction(BroadCast.ATTENTION_POST_DEL);
    }
    public static void addSubScription(IntentFilter addFilter) {
        addFilter.addAction(BroadCast.SUB);
    }

    /**
     * Sets ATTENTION_POST_DEL, the action that addDelAttentHuati listens for, and keeps the
     * caller's extras.
     */
    public static void sendPostAttent(Context context,Intent intent) {
        intent.setAction(BroadCast.ATTENTION_POST_DEL);
        context.sendBroadcast(intent);
    }
    public static void sendSubScription(Context context,Intent intent) {
        intent.setAction(BroadCast.SUB);
        context.sendBroadcast(intent);
    }


    /**
     * Call with a filter built from the add methods, and pair it with unRegist using the same
     * receiver instance. Any exception is caught and dropped, so a failed registration gives the
     * caller no signal.
     */
    public static void regist(Activity activity, BroadcastReceiver receiver, IntentFilter filter) {
        try {
            // 仅接收本应用的广播；API 33 以下没有该参数
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                activity.registerReceiver(receiver, filter);
            }
        }catch (Exception e){

        }

    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
     * Catching it makes a second call, or a call after a failed regist, do nothing.
     */
    public static void unRegist(Activity activity, BroadcastReceiver receiver) {
        try {
            activity.unregisterReceiver(receiver);

        }catch (Exception e){

        }
    }

    public static void sendUpdateHeaderAction(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(BroadCast.REFRESH_HEADER);
        activity.sendBroadcast(intent);
    }

    public static void sendLogoutAction(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(BroadCast.LOGOUT);
        activity.sendBroadcast(intent);
    }

    public static void sendLoginAction(Activity activity) {
        // A null activity makes this return without sending anything.
        if (activity==null){
            return;
        }
        Intent intent = new Intent();
        intent.setAction(BroadCast.LOGIN);
        activity.sendBroadcast(intent);
    }

    public static void sendUpdateUserProfileAction(Activity activity) {
        // A null activity makes this return without sending anything, as in sendLoginAction.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(BroadCast.UPDATE_USER_PROFILE);
        activity.sendBroadcast(intent);
    }

    /**
     * Sends one intent with the given action and the circle bean under "ATTENTION_CIRCLE". Before
     * sending, it mirrors ATTENTION_CIRCLE_DEL and ATTENTION_CIRCLE_ADD into LitePal; any other
     * action is only broadcast. The action must not be null, because a Java switch on a null
     * String throws NullPointerException.
     */
    public static void sendAttentRefresh(Context context, String action, AllCircleDetailListBean data) {
        // A null bean or an empty circle id ends the call with no database change and no
        // broadcast.
        if (data == null || TextUtils.isEmpty(data.getCircleId())) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("ATTENTION_CIRCLE", data);
        // keep the locally stored circles in sync with the attention change
        switch (action) {
            // These case labels compile only because the BroadCast fields are compile-time
            // constants.
            case BroadCast.ATTENTION_CIRCLE_DEL:
                try {
                    // Deletes every stored row whose circleId matches, so if two rows both hold
                    // circleId "7", both are removed.
                    LitePal.deleteAll(AllCircleDetailListBean.class, "circleId=?", data.getCircleId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case BroadCast.ATTENTION_CIRCLE_ADD:
                try {
                    // LitePal's save() inserts the bean, or updates it if this instance is already
                    // stored. A failure is printed and the broadcast still goes out.
                    data.save();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // Runs after the database step, so a receiver that reloads circles from LitePal sees the
        // change. An exception caught above does not stop this send.
        context.sendBroadcast(intent);

    }

    public static void addCollectActionAdu(IntentFilter addFilter) {
        addFilter.addAction(BroadCast.BROADCODE_COLLECT);
    }

    /**
     * The size is an int under the literal key "messages.size", read with getIntExtra on a
     * receiver from addHxRefresh.
     */
    public static void sendHxNewsRefresh(Context context, int size) {
        Intent intent = new Intent();
        intent.putExtra("messages.size", size);
        intent.setAction(BroadCast.HX_REFRESH);
        context.sendBroadcast(intent);
    }


    /**
     * Action names and extra keys. Fields of an interface are implicitly public static final, so
     * each one is a compile-time constant. Android treats two constants with the same string as
     * one action.
     */
    public interface BroadCast {

        String KEY_FISHGZ_MODEL="KEY_FISHGZ_MODEL";

        String ACTIVITY_CUSTOM_OPEN = "activity_custom_open";
        String ACTIVITY_INDEX_OPEN = "activity_index_open";
        String SCORE_SETTING_SAIXUAN_CHANGE = "score_setting_saixuan_change";
        String INDEX_RECYCLE_SCROLL = "index_recycle_scroll";
        String INDEX_RECYCLE_IDLE = "index_recycle_idle";
        String SOCKET_RE_CONNECT = "socket_re_connect";
        String KEY_ALLCIRCLE_MODEL="KEY_ALLCIRCLE_MODEL";
        String SELECT_COM="SELECT_COM";
        String VIDEO_PLAY="VIDEO_PLAY";
        String TXT_TYPE="TXT_TYPE";
        String WIFISTATUS="检测网络是否是wifi还是移动网络";
        String ADD_BASKET_BALL="ADD_BASKET_BALL";
        String ADD_FOOT_BALL="ADD_FOOT_BALL";
        String HX_LOGIN = "HX_LOGIN";
        String HX_REFRESH = "HX_REFRESH";//红点信息更新
        String KEY_contentId = "contentId";
        String KEY_competetionId = "competetionId";
        String DEL_POST="DEL_POST";
        String SHOW_YUYUENOTIFACATION = "SHOW_YUYUENOTIFACATION";
        String LIVE_SCORE_REFRESH = "LIVE_SCORE_REFRESH";
        String INDEX_PAGE_REFRESH="INDEX_PAGE_REFRESH";
        String REFRESH_INFORM="REFRESH_INFORM";
        String CUSTOM_REFRESH="CUSTOM_REFRESH";
        String MY_READNEWS="MY_RENDNEWS";
        String REMOVE_HUATI="REMOVE_HUATI";
        String ADD_HUATI="ADD_HUATI";
        String selectHomeTeam="selectHomeTeam";
        String removeHomeTeam="removeHomeTeam";
        String ATTENT_HOMETEAM="ATTENT_HOMETEAM";
        String WxYuYue_ADD="WxYuYue_ADD";
        String WxYuYue_Remove="WxYuYue_Remove";
        String BIND_PHONE="BIND_PHONE";
        String REMOVE_LOGIN="ATTENTION_CIRCLE_DEL";
        String RESTPSD="RESETPSD";
        String attentTeamBean="attentTeamBean";
        String removeTeamBean="removeTeamBean";
        String searchRefresh="searchRefresh";
        String Match_Goal="Match_Goal";
        String Match_Time_Changed="Match_Time_Changed";
        String Match_Stat="Match_Stat";
        String JG_TALK_LIVE_ROOM_ACTION="com.leyu.JG_TALK_LIVE_ROOM_ACTION";
        String KEY_JG_TALK_LIVE_ROOM_ACTION="com.leyu.KEY_JG_TALK_LIVE_ROOM_ACTION";

        String LOAD_APP="LOAD_APP";
        String KEY_TOTAL="KEY_TOTAL";
        String KEY_CURRENT="KEY_CURRENT";
        String KEY_STATUS="KEY_STATUS";

        String REFRESH_HEADER = "REFRESH_HEADER";
        String LOGIN = "LOGIN";
        String LOGOUT = "LOGOUT";
        String ATTENTION_CIRCLE_ADD="ATTENTION_CIRCLE_ADD";
        String ATTENTION_CIRCLE_DEL="ATTENTION_CIRCLE_DEL";
        String ATTENTION_POST_DEL="ATTENTION_POST_DEL";
        String ATTENTION_REMOVE="ATTENTION_REMOVE";
        String ATTENTION_ADD="ATTENTION_ADD";
        String SUB="Sub";
        String ChatRoom="ChatRoom";
        String KEY_isCancel="KEY_isCancel";

        /**
         * KEY_LUNBO_COLOR and LUNBO_COLOR_CHANGED hold the same string. sendLunboColorChanged uses
         * that string as both the action and the extra key for the color.
         */
        String KEY_LUNBO_COLOR="LUNBO_COLOR_CHANGED";
        String LUNBO_COLOR_CHANGED="LUNBO_COLOR_CHANGED";
        String TABCOLORCHANED="TABCOLORCHANED";
        String LIVE_HONGBAO="live_hongbao";

        String MATCHLIVE_ATTENTION = "valmenex.com.leray.matchlive.MATCHLIVEATTENTION";
        String MATCHLIVE_ATTENTION_FROMLIST = "valmenex.com.leray.matchlive.MATCHLIVE_ATTENTION_FROMLIST";
        String UPDATEMATCH = "UPDATEMATCH";
        String KEY_MyCollectBean = "MyCollectBean";
        String UPDATE_HOME_MY_ATTENTION = "UPDATE_HOME_MY_ATTENTION";//更新首页我的关注
        String LIVEDETAIL_LIVETXT = "LIVEDETAIL_LIVETXT";
        String LIVEDETAIL_BASKETSTAT = "LIVEDETAIL_BASKETSTAT";

        //通知详情
        String NOTICE_COUNT_CHANGE = "notice_count_change";
        String NOTICE_UPDATE = "notice_update";
        String NOTICE_TIPSEXPERT = "notice_tipsexpert";
        //评论数改变
        String UPDATE_COMMENT_COUNT = "update_comment_count";
        String COMMENT_DELETE = "comment_delete";

        //鱼塘 删除图片
        String REMOVE_FISH_IMAGE = "remove_fish_image";

        //资讯更新
        String FILTER_IMAGE_UPDATE = "filter_image_update";

        String UPDATE_USER_PROFILE = "UPDATE_USER_PROFILE";

        String BASE_REWARD_POP = "base_reward_pop";
        String BASE_NOTIFY_POP = "base_notify_pop";
        String BASE_SCORE_POP = "base_score_pop";

        String BROADCODE_COLLECT="operCollect";
        String BROADCODE_GETATTENT="getAttentHomeTeamList";
        String KEY_ATTENTIONREMOVE="KEY_ATTENTIONREMOVE";

        String WEIXIN_PAY_RESP = "weixin_pay_resp";
        String KEY_WEIXIN_PAY_RESPCODE = "key_weixin_pay_respcode";

        String H5_EXPERT_FLOW_CHANGE = "h5_expert_flow_change";
        String H5_KEY_EXPERT_FLOW_CHANGE = "h5_key_expert_flow_change";

    }

    /**
     * CONTENTID has the same value as BroadCast.KEY_contentId, so an extra written with either key
     * can be read with the other.
     */
    public interface MatchLiveKeys{
        public static final String CONTENTID="contentId";
        public static final String LIVETYPE="LIVETYPE";
        public static final String TABID="TABID";
        public static final String MENUTYPE="MENUTYPE";
        public static final String ACTIONTYPE="ACTIONTYPE";
    }

    public static void sendMyCollect(Activity context, IndexDetailPageBean.DataBean data,boolean isCancel) {
    }

    /**
     * The response code is an int under KEY_WEIXIN_PAY_RESPCODE; receivers from addWeixinPayResp
     * read it with getIntExtra.
     */
    public static void sendWeixinPayResp(Context context, int respCode) {
        Intent intent = new Intent(BroadCast.WEIXIN_PAY_RESP);
        intent.putExtra(BroadCast.KEY_WEIXIN_PAY_RESPCODE, respCode);
        context.sendBroadcast(intent);
    }

    public static void addWeixinPayResp(IntentFilter addFilter) {
        addFilter.addAction(BroadCast.WEIXIN_PAY_RESP);
    }
    public static void addH5ExpertFlowChange(IntentFilter addFilter){
        addFilter.addAction(BroadCast.H5_EXPERT_FLOW_CHANGE);
    }
    /**
     * The string goes under H5_KEY_EXPERT_FLOW_CHANGE; a null str is stored as a null extra.
     */
    public static void sendH5ExpertFlowChange(Context activity,String str){
        Intent intent = new Intent(BroadCast.H5_EXPERT_FLOW_CHANGE);
        intent.putExtra(BroadCast.H5_KEY_EXPERT_FLOW_CHANGE,str);
        activity.sendBroadcast(intent);

    }
    /**
     * Sends a bare intent; addUpdateHomeMyAttention subscribes to it.
     */
    public static void sendUpdateHomeMyAttention(Context context) {
        Intent intent = new Intent(BroadCast.UPDATE_HOME_MY_ATTENTION);
        context.sendBroadcast(intent);
    }
    public static void addUpdateHomeMyAttention(IntentFilter addFilter) {
        addFilter.addAction(BroadCast.UPDATE_HOME_MY_ATTENTION);
    }

    /**
     * The color int is stored under the action's own name, so receivers call
     * getIntExtra(LUNBO_COLOR_CHANGED, default).
     */
    public static void sendLunboColorChanged(Context context,int color) {
        Intent intent=new Intent(BroadCast.LUNBO_COLOR_CHANGED);
        intent.putExtra(BroadCast.LUNBO_COLOR_CHANGED,color);
        context.sendBroadcast(intent);
    }
    public static void sendTabColorChaned(Context context) {
        context.sendBroadcast(new Intent(BroadCast.TABCOLORCHANED));
    }
    public static void addTabColorChaned(IntentFilter intentFilter){
        intentFilter.addAction(BroadCast.TABCOLORCHANED);
    }
    public static void addLunboColorChaned(IntentFilter intentFilter){
        intentFilter.addAction(BroadCast.LUNBO_COLOR_CHANGED);
    }

    /**
     * Sends SELECT_COM with no extras, which reaches filters built with addSelectCom.
     */
    public static void sendSeletCom(Context context) {
        context.sendBroadcast(new Intent(BroadCast.SELECT_COM));
    }

    /**
     * The content id goes under KEY_ATTENTIONREMOVE; receivers register with addRemoveYuyue.
     */
    public static void sendRemoveAttention(Context context, String contentId) {
        Intent intent=new Intent(BroadCast.ATTENTION_REMOVE);
        intent.putExtra(BroadCast.KEY_ATTENTIONREMOVE,contentId);
        context.sendBroadcast(intent);
    }
    /**
     * Uses the same KEY_ATTENTIONREMOVE key as the remove sender; receivers register with
     * addAddYuYue.
     */
    public static void sendAddMatchYuyue(Context context, String contentId) {
        Intent intent=new Intent(BroadCast.ATTENTION_ADD);
        intent.putExtra(BroadCast.KEY_ATTENTIONREMOVE,contentId);
        context.sendBroadcast(intent);
    }

}
