/*
 * Runs a service that shows a match-start notification when a cached alarm falls due. On creation
 * it registers a receiver for the system's once-a-minute time tick (and one custom action), and it
 * removes that receiver on destroy. On each tick it loads the first cached alarm record whose
 * timestamp is at or before now. If that record's minute-precision alarm time has arrived, it
 * decodes the stored match JSON and both team JSON strings. It then posts a foreground
 * notification that opens the live screen with that match, and deletes the record. Records with a
 * blank alarm time, or match or team data that cannot be decoded, are deleted instead.
 */
package valmenex.com.leray.match;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.match.LiveDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import valmenex.com.leray.bean.MatchAlarmDataBean;
import valmenex.com.leray.cache.XsCacheManager;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.utlis.LogUtils;
import com.norrilin.nnleraylib.bean.util.TimeUtils;

public class MyMatchAlarmService extends Service {
    /**
     * Id passed to startForeground; every alarm reuses it, so a later alarm replaces the
     * notification already shown.
     */
    public static final int NOTIFICATION_ID = 18;
    private static final String RONGYUN_APP = "valmenex.com.leray";
    private static final String RONGYUN = "valmenex.com.leray.action.NOTIFYALARM";
    /**
     * Channel id and name are used only on API 26 and above; creating a channel with an existing
     * id again leaves one channel.
     */
    private static final String CHANNAL_ID = "valmenex.com.leray_new.KeepServiceLiveTools_ID" + "1";
    private static final String CHANNAL_NAME = "valmenex.com.leray_new.KeepServiceLiveTools.Name" + "1";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the receiver only runs while the service is
        // started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(RONGYUN_APP);
        // The time tick can only be received by a receiver registered at runtime, not one declared
        // in the manifest, which is why registration happens here.
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(myReceiver, intentFilter);
        LogUtils.e("服务", "注册广播");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e("服务", "销毁广播");
        // Pairs with the registration in onCreate; leaving the receiver registered after destroy
        // would leak it.
        unregisterReceiver(myReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null action must be rejected before the switch, because switching on a null String
            // throws.
            if (intent == null || TextUtils.isEmpty(intent.getAction()))
                return;
            switch (intent.getAction()) {
                case RONGYUN_APP:
                    break;
                case Intent.ACTION_TIME_TICK:
                        //检查集合中的闹钟是否在1分钟以内
                    MatchAlarmDataBean dataBean = null;
                    try {
                        // Only the first due record is handled per tick, so several due alarms are
                        // worked through one per minute. Any query error is swallowed, leaving
                        // dataBean null, so the tick simply returns.
                        dataBean = XsCacheManager.getSingleTon().getLocalManager().selector(MatchAlarmDataBean.class).where("timeStamp", "<=", System.currentTimeMillis()).findFirst();
                    } catch (Exception e) {
                    }
                    if (dataBean == null) {
                        return;
                    } else {
                        // A blank alarm time cannot be parsed. Deleting the record stops it from
                        // being selected first on every tick and blocking later alarms.
                        if (TextUtils.isEmpty(dataBean.getAlarmtime())) {
                            dataBean.delete();
                            return;
                        }
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    Gson gson = new Gson();
                    // The alarm text is parsed only to the minute, so an alarm of 20:30 fires on
                    // the first tick at or after 20:30:00.
                    if (currentTimeMillis >= TimeUtils.stringToData(dataBean.getAlarmtime(), "yyyy-MM-dd HH:mm")) {
                        // A null result from Gson (empty JSON) is treated like bad data and the
                        // record is dropped.
                        MatchBean listBean = gson.fromJson(dataBean.getJsonresult(), MatchBean.class);
                        if (listBean == null) {
                            dataBean.delete();
                            return;
                        }
                        if (TextUtils.isEmpty(listBean.getHomeJson()) || TextUtils.isEmpty(listBean.getAwayJson())) {
                            dataBean.delete();
                            return;
                        }
                        if (TextUtils.isEmpty(listBean.getHomeJson()) || TextUtils.isEmpty(listBean.getAwayJson())) {
                            dataBean.delete();
                            return;
                        }
                        // Both teams are parsed into HomeBean, and any missing team removes
                        // the alarm so that it is not picked again on every tick.
                        TeamBean baseTeam = gson.fromJson(listBean.getHomeJson(), TeamBean.class);
                        TeamBean awayTeam = gson.fromJson(listBean.getAwayJson(), TeamBean.class);
                        if (baseTeam == null || awayTeam == null) {
                            dataBean.delete();
                            return;
                        }
                        // The decoded teams are set on the match before it is logged, shown in the
                        // notification text and passed to the live screen.
                        listBean.setHome(baseTeam);
                        listBean.setAway(awayTeam);
                        LogUtils.e("闹钟:", listBean.getHome().getName() + "VS" + listBean.getAway().getName());
                        Intent intent1 = new Intent(context, LiveActivity.class);
                        // NEW_TASK is needed because the activity is started from a receiver
                        // context, not from an activity.
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent1.putExtra("data", listBean);
                        // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier pending
                        // intent for this activity. Only the newest notification carries a working
                        // intent with its own match.
                        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                                0, intent1, PendingIntent
                                        .FLAG_CANCEL_CURRENT);
                        final Notification.Builder builder = new Notification.Builder(context);
                        builder.setContentTitle("比赛通知")
                                .setSmallIcon(R.drawable.app_logo)
                                .setContentText(listBean.getHome().getName() + "VS" + listBean.getAway().getName())
                                .setTicker("比赛通知")
                                .setAutoCancel(true)
                                .setContentIntent(pendingIntent)
                                .setDefaults(Notification.DEFAULT_SOUND);
                        // This later call replaces the small icon set in the chain above.
                        builder.setSmallIcon(R.drawable.leyu);
                        NotificationManager notificationManager = (NotificationManager) context
                                .getSystemService(NOTIFICATION_SERVICE);
                        //android 8.0唯一值
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            NotificationChannel mChannel = null;
                            mChannel = new NotificationChannel(CHANNAL_ID,
                                    CHANNAL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                            mChannel.enableLights(false);
                            mChannel.setShowBadge(false);
                            mChannel.setLockscreenVisibility(16);
                            notificationManager.createNotificationChannel(mChannel);
                            builder.setChannelId(CHANNAL_ID);
                        }
                        Notification notification1 = builder.build();
                        notification1.flags |= Notification.FLAG_AUTO_CANCEL;
                        // Makes the service a foreground service showing this notification under
                        // the shared id.
                        startForeground(NOTIFICATION_ID, notification1);
                        // Deleting the record after posting stops the same alarm from firing again
                        // on the next tick.
                        dataBean.delete();
                    } else {
                        if ((TimeUtils.stringToData(dataBean.getAlarmtime(), "yyyy-MM-dd HH:mm") +
                                60 * 1000) < currentTimeMillis) {
                            dataBean.delete();
                        }
                    }
                    break;
            }
        }
    };
}
