/*
 * Builds and posts status-bar notifications with a custom RemoteViews layout. One kind announces a
 * match start and opens LiveActivity with the MatchBean as an extra. The other shows push slogan
 * text and opens an index activity with a hotspot extra. Each send method branches on Android 8.0:
 * from 8.0 it first registers the high-importance channel and uses a channel-bound builder, and
 * below it uses the plain builder. Builders go to an OnMatchNotiftyListener, whose send-side
 * implementation builds the Notification, stores it in the notification field and posts it under a
 * random id, while static helpers check whether notifications are enabled and offer a Snackbar
 * that opens the app's system settings page.
 */
package com.norrilin.nnleraylib.utlis;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;

import com.alibaba.fastjson.JSON;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;
import java.util.Random;

/**
 * Wraps the given context so getSystemService and getPackageName resolve against it; mContext
 * keeps the same object for building intents and for the BaseActivity cast in the match path.
 */
public class NotificationUtils extends ContextWrapper {
    /**
     * 定义一个leyuty 的渠道id
     */
    public static final String id_2 = "1";
    /**
     * valmenex 的渠道名名称
     */
    public final static String name = "valmenex_notification";
    /**
     * valmenex 的manager
     */
    private NotificationManager manager;
    /**
     * Overwritten by every post of this instance, so it holds only the most recently built
     * notification.
     */
    public Notification notification;
    private int notificationNum = 1;
    private Context mContext;

    /**
     * base is both passed to ContextWrapper and kept in mContext, so the two always refer to the
     * same context.
     */
    public NotificationUtils(Context base) {
        super(base);
        mContext = base;
    }

    /**
     * Returns a fresh instance on each call, so the cached manager and the notification field are
     * never shared between callers.
     */
    public static NotificationUtils getI(Context context) {
        return new NotificationUtils(context);
    }

    /**
     * 创建一个渠道
     * 在android 8.0及以上创建一个channel
     */
    public void createNotificationChannel() {
        // NotificationChannel exists only from API 26, so this must only run behind an SDK_INT >=
        // O check, as both send methods do; recreating a channel with the same id and values has
        // no effect, so calling it on every send is harmless.
        NotificationChannel channel =new NotificationChannel(id_2, name, NotificationManager.IMPORTANCE_HIGH);
        getManager().createNotificationChannel(channel);
    }

    /**
     * 获取通知管理对象
     */
    private NotificationManager getManager() {
        // Looked up lazily on first use and reused for later channel creation and notify calls on
        // the same instance.
        if (manager == null) {
            manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        return manager;
    }

    /**
     * 在android 8.0及以上
     * 构造一个定义渠道为指定渠道的 Notification,同时请求栏且显示一个通知的图标
     */
    public void getChannelNotification(final MatchBean dataBean, final OnMatchNotiftyListener listener) {
        // Runs before either callback reads the home, away, content id or sport type getters.
        dataBean.getInfoFromJson();
        // The cast requires mContext to be a BaseActivity; any other context throws
        // ClassCastException here before anything is built, and both callbacks below build the
        // notification, so one is produced on success and on error alike.
        CacheManager.getLiveDetailTab((BaseActivity) mContext, new CacheManager.LiveTabListener() {
            @Override
            public void onDone(List<IndexTabsBean.DataBean> tabslist) {
                RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification);
                //设置标题
                if (dataBean.getHome() != null && dataBean.getAway() != null) {
                    // The title names both teams only when home and away are both non-null;
                    // otherwise the generic fixed text below is used, and on this 8.0 path neither
                    // title goes through changeF2J or changeJ2F.
                    String title = "    \u60a8\u9884\u7ea6\u7684\u6bd4\u8d5b " + dataBean.getHome().getName() + " VS "
                            + dataBean.getAway().getName() + " \u5df2\u7ecf\u5f00\u59cb\u4e86,\u70b9\u51fb\u8fdb\u5165>>>";
                    remoteViews.setTextViewText(R.id.tvNotification, title);
                } else {
                    String title = "\u60a8\u9884\u7ea6\u7684\u6bd4\u8d5b\u5df2\u7ecf\u5f00\u59cb\u4e86,\u70b9\u51fb\u8fdb\u5165>>>";
                    remoteViews.setTextViewText(R.id.tvNotification, title);
                }
                // Assembled the same way in both callbacks; only this success path attaches tabs.
                LiveActivity.ForWeexMatchDetail weexMatchDetail = new LiveActivity.ForWeexMatchDetail();
                weexMatchDetail.setContentId(dataBean.getContentId());
                weexMatchDetail.setSportType(dataBean.getSportType());
                weexMatchDetail.setMatchDic(dataBean);
                // A null or empty list leaves the match detail tabs unset; with three tabs, for
                // example, the count is set to 3 and the same list is stored.
                if (tabslist != null && tabslist.size() > 0) {
                    LiveActivity.ForWeexMatchDetail.TabWeexMatch tabWeexMatch = new LiveActivity.ForWeexMatchDetail.TabWeexMatch();
                    tabWeexMatch.setTabsCount(tabslist.size());
                    tabWeexMatch.setTabsList(tabslist);
                    weexMatchDetail.setMatchDetailTabs(tabWeexMatch);
                }
                // The MatchBean travels as the extra keyed "MatchHeaderBean", so renaming this key
                // means changing it wherever LiveActivity reads it.
                Intent intent = new Intent(mContext, LiveActivity.class);
                intent.putExtra("MatchHeaderBean",dataBean);
                // Intents to the same component with different extras compare equal, so with
                // FLAG_UPDATE_CURRENT a shared request code would rewrite the extras of an earlier
                // pending notification; a per-call random code keeps each match's extras apart.
                int requestCode = getRequestCode();
                PendingIntent contentIntent = PendingIntent.getActivity(mContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                // 通过Builder创建通知的内容
                Notification.Builder builder = new Notification.Builder(mContext, id_2)
                        .setContent(remoteViews)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setSmallIcon(ConstantsBean.APP_LOGO)
                        .setAutoCancel(true)
                        .setContentIntent(contentIntent);
                // 设置标识符
                builder.setChannelId(id_2);
                // Nothing is built or posted here; with a null listener the builder is simply
                // dropped.
                if (listener != null) {
                    listener.onDone(builder);
                }

            }

            @Override
            public void onError() {
                // Error path of the tab lookup: the same title and intent are built, but without
                // tabs.
                RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification);
                //设置标题
                if (dataBean.getHome() != null && dataBean.getAway() != null) {
                    String title = "    \u60a8\u9884\u7ea6\u7684\u6bd4\u8d5b " + dataBean.getHome().getName() + " VS "
                            + dataBean.getAway().getName() + " \u5df2\u7ecf\u5f00\u59cb\u4e86,\u70b9\u51fb\u8fdb\u5165>>>";
                    remoteViews.setTextViewText(R.id.tvNotification, title);
                } else {
                    String title = "\u60a8\u9884\u7ea6\u7684\u6bd4\u8d5b\u5df2\u7ecf\u5f00\u59cb\u4e86,\u70b9\u51fb\u8fdb\u5165>>>";
                    remoteViews.setTextViewText(R.id.tvNotification, title);
                }

                LiveActivity.ForWeexMatchDetail weexMatchDetail = new LiveActivity.ForWeexMatchDetail();
                weexMatchDetail.setContentId(dataBean.getContentId());
                weexMatchDetail.setSportType(dataBean.getSportType());
                weexMatchDetail.setMatchDic(dataBean);
                JSON.toJSONString(weexMatchDetail);
                Intent intent = new Intent(mContext, LiveActivity.class);
                intent.putExtra("MatchHeaderBean",dataBean);
                int requestCode = getRequestCode();
                PendingIntent contentIntent = PendingIntent.getActivity(mContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                // 通过Builder创建通知的内容
                Notification.Builder builder = new Notification.Builder(mContext, id_2)
                        .setContent(remoteViews)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setSmallIcon(ConstantsBean.APP_LOGO)
                        .setAutoCancel(true)
                        .setContentIntent(contentIntent);
                // 设置标识符
                builder.setChannelId(id_2);
                if (listener != null) {
                    listener.onDone(builder);
                }
            }
        });
    }

    /**
     * 阿里通知
     *
     * @param sloganCn
     * @param slogan
     * @param pushhotspot
     */
    public void sendAlibaNotifiTion(final String sloganCn, final String slogan, final String pushhotspot) {
        // Picks the channel builder from 8.0 and the channel-less builder below it; both listeners
        // post the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
            getAlibaChannelNotification(sloganCn, slogan, pushhotspot, new OnMatchNotiftyListener() {
                @Override
                public void onDone(Notification.Builder builder) {
                    // notify with an id already showing replaces that notification, so a random id
                    // lets each push appear as its own entry.
                    int requestCode = getRandom().nextInt();
                    notification = builder.build();
                    getManager().notify(requestCode, notification);
                }

            });
        } else {
            // Below 8.0 no channel is created, since the plain builder does not use one.
            getAlibaNotification_25(sloganCn, slogan, pushhotspot, new OnMatchNotiftyListener() {
                @Override
                public void onDone(Notification.Builder builder) {
                    int requestCode = getRandom().nextInt();
                    notification = builder.build();
                    getManager().notify(requestCode, notification);
                }
            });
        }
    }
    /**
     * 在android 8.0及以上
     * 构造一个定义渠道为指定渠道的 Alibann Notification,同时请求栏且显示一个通知的图标
     * @param contentText
     * @param tvNotification
     */
    private void getAlibaChannelNotification(String contentText, String tvNotification, String pushhotspot, OnMatchNotiftyListener listener) {
        // The target activity is named by a class-name string, so the compiler cannot confirm it
        // exists; a rename there must be mirrored here.
        Intent intent = getIndexIntent(pushhotspot);
        int requestCode = getRequestCode();
        // Request code chosen at random for the same reason as in the match path: index intents
        // differ only in their hotspot extra.
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The layout id is resolved in the named package rather than getPackageName(), so
        // aliba_notification must exist in that package's resources.
        RemoteViews remoteViews = new RemoteViews("valmenex.com.leray", R.layout.aliba_notification);
        // TextUtils.isEmpty is true for null and "", so contentText wins whenever it has
        // characters and tvNotification is used otherwise, even if it is empty too.
        if (!TextUtils.isEmpty(contentText)) {
            String notificationText = ExpressionUtil.changeF2J(contentText);
            // currentTxtType 2 selects changeJ2F; any other value keeps the changeF2J result
            // computed just above.
            if (LRTextView.currentTxtType == 2) {
                notificationText = ExpressionUtil.changeJ2F(contentText);
            }
            remoteViews.setTextViewText(R.id.tvNotification, notificationText);
        } else {
            String notificationText = ExpressionUtil.changeF2J(tvNotification);
            if (LRTextView.currentTxtType == 2) {
                notificationText = ExpressionUtil.changeJ2F(tvNotification);
            }
            remoteViews.setTextViewText(R.id.tvNotification, notificationText);
        }
        // 通过Builder创建通知的内容
        Notification.Builder builder = new Notification.Builder(mContext, id_2)
                .setContent(remoteViews)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setSmallIcon(ConstantsBean.APP_LOGO)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        // 设置标识符
        builder.setChannelId(id_2);
        // The builder is handed over unbuilt so the caller decides the notification id and when to
        // post.
        if (listener != null) {
            listener.onDone(builder);
        }
    }
    /**
     * Builds an explicit intent carrying pushhotspot under "key_pushhotspot"; a null hotspot is
     * stored as a null extra.
     */
    private Intent getIndexIntent(String pushhotspot) {
        Intent intent = new Intent();
        intent.setClassName(mContext, "valmenex.com.leray.activity.IndexActivity");
        intent.putExtra("key_pushhotspot", pushhotspot);
        return intent;
    }
    /**
     * 在android 8.0以下构造Notification
     *  @param contentText
     * @param tvNotification
     */
    public void getAlibaNotification_25(String contentText, String tvNotification, String pushhotspot, OnMatchNotiftyListener listener) {
        // Unlike the 8.0 push path, this one uses the notification layout, not aliba_notification.
        RemoteViews remoteViews = new RemoteViews("valmenex.com.leray", R.layout.notification);
        if (!TextUtils.isEmpty(contentText)) {
            String notificationText = ExpressionUtil.changeF2J(contentText);
            if (LRTextView.currentTxtType == 2) {
                notificationText = ExpressionUtil.changeJ2F(contentText);
            }
            remoteViews.setTextViewText(R.id.tvNotification, notificationText);
        } else {
            String notificationText = ExpressionUtil.changeF2J(tvNotification);
            if (LRTextView.currentTxtType == 2) {
                notificationText = ExpressionUtil.changeJ2F(tvNotification);
            }
            remoteViews.setTextViewText(R.id.tvNotification, notificationText);
        }
        Intent intent = getIndexIntent(pushhotspot);
        int requestCode = getRequestCode();
        // This builder has no channel and sets the ticker to id_2; it is public, so callers
        // outside sendAlibaNotifiTion can also receive it through the listener.
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // 通过Builder创建通知的内容
        Notification.Builder builder = new Notification.Builder(mContext)
                .setTicker(id_2)
                .setContent(remoteViews)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setSmallIcon(ConstantsBean.APP_LOGO)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        // Delivered synchronously: the listener runs before this method returns.
        if (listener != null) {
            listener.onDone(builder);
        }
    }
    /**
     * 在android 8.0以下构造Notification
     *
     * @param dataBean
     */
    public void getNotification_25(final MatchBean dataBean, final OnMatchNotiftyListener listener) {
        // Same flow as getChannelNotification, including the BaseActivity cast, but for builders
        // without a channel.
        dataBean.getInfoFromJson();
        CacheManager.getLiveDetailTab((BaseActivity) mContext, new CacheManager.LiveTabListener() {
            @Override
            public void onDone(List<IndexTabsBean.DataBean> tabslist) {
                RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification);
                //设置标题
                if (dataBean.getHome() != null && dataBean.getAway() != null) {
                    // On this pre-8.0 path the title has no leading spaces and is passed through
                    // changeF2J, or changeJ2F when currentTxtType is 2, so the same match gives
                    // different text than on 8.0.
                    String title = ExpressionUtil.changeF2J("\u60a8\u9884\u7ea6\u7684\u6bd4\u8d5b " + dataBean.getHome().getName() + " VS "
                            + dataBean.getAway().getName() + " \u5df2\u7ecf\u5f00\u59cb\u4e86,\u70b9\u51fb\u8fdb\u5165>>>");
                    if (LRTextView.currentTxtType == 2) {
                        title = ExpressionUtil.changeJ2F("\u60a8\u9884\u7ea6\u7684\u6bd4\u8d5b " + dataBean.getHome().getName() + " VS "
                                + dataBean.getAway().getName() + " \u5df2\u7ecf\u5f00\u59cb\u4e86,\u70b9\u51fb\u8fdb\u5165>>>");
                    }
                    remoteViews.setTextViewText(R.id.tvNotification, title);
                } else {
                    String title = ExpressionUtil.changeF2J("\u60a8\u9884\u7ea6\u7684\u6bd4\u8d5b\u5df2\u7ecf\u5f00\u59cb\u4e86,\u70b9\u51fb\u8fdb\u5165>>>");
                    if (LRTextView.currentTxtType == 2) {
                        title = ExpressionUtil.changeJ2F("\u60a8\u9884\u7ea6\u7684\u6bd4\u8d5b\u5df2\u7ecf\u5f00\u59cb\u4e86,\u70b9\u51fb\u8fdb\u5165>>>");
                    }
                    remoteViews.setTextViewText(R.id.tvNotification, title);
                }
                LiveActivity.ForWeexMatchDetail weexMatchDetail = new LiveActivity.ForWeexMatchDetail();
                weexMatchDetail.setContentId(dataBean.getContentId());
                weexMatchDetail.setSportType(dataBean.getSportType());
                weexMatchDetail.setMatchDic(dataBean);
                // Same tab rule as the 8.0 path: tabs attach only when the list is non-null and
                // non-empty.
                if (tabslist != null && tabslist.size() > 0) {
                    LiveActivity.ForWeexMatchDetail.TabWeexMatch tabWeexMatch = new LiveActivity.ForWeexMatchDetail.TabWeexMatch();
                    tabWeexMatch.setTabsCount(tabslist.size());
                    tabWeexMatch.setTabsList(tabslist);
                    weexMatchDetail.setMatchDetailTabs(tabWeexMatch);
                }
                JSON.toJSONString(weexMatchDetail);
                Intent intent = new Intent(mContext, LiveActivity.class);
                intent.putExtra("MatchHeaderBean",dataBean);
                // Random request code so an earlier match notification's MatchBean extra is not
                // replaced by FLAG_UPDATE_CURRENT.
                int requestCode = getRequestCode();
                PendingIntent contentIntent = PendingIntent.getActivity(mContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                // No channel id is given; on these versions the importance comes from the builder
                // defaults, and the sound comes from DEFAULT_SOUND.
                Notification.Builder builder = new Notification.Builder(mContext)
                        .setTicker(id_2)
                        .setContent(remoteViews)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setSmallIcon(ConstantsBean.APP_LOGO)
                        .setAutoCancel(true)
                        .setContentIntent(contentIntent);
                if (listener != null) {
                    listener.onDone(builder);
                }
            }

            @Override
            public void onError() {
                // Error path: no tabs are available, so only the content id, sport type and match
                // are set on the detail object.
                RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification);
                //设置标题
                if (dataBean.getHome() != null && dataBean.getAway() != null) {
                    String title = ExpressionUtil.changeF2J("\u60a8\u9884\u7ea6\u7684\u6bd4\u8d5b " + dataBean.getHome().getName() + " VS "
                            + dataBean.getAway().getName() + " \u5df2\u7ecf\u5f00\u59cb\u4e86,\u70b9\u51fb\u8fdb\u5165>>>");
                    if (LRTextView.currentTxtType == 2) {
                        title = ExpressionUtil.changeJ2F("\u60a8\u9884\u7ea6\u7684\u6bd4\u8d5b " + dataBean.getHome().getName() + " VS "
                                + dataBean.getAway().getName() + " \u5df2\u7ecf\u5f00\u59cb\u4e86,\u70b9\u51fb\u8fdb\u5165>>>");
                    }
                    remoteViews.setTextViewText(R.id.tvNotification, title);
                } else {
                    String title = ExpressionUtil.changeF2J("\u60a8\u9884\u7ea6\u7684\u6bd4\u8d5b\u5df2\u7ecf\u5f00\u59cb\u4e86,\u70b9\u51fb\u8fdb\u5165>>>");
                    if (LRTextView.currentTxtType == 2) {
                        title = ExpressionUtil.changeJ2F("\u60a8\u9884\u7ea6\u7684\u6bd4\u8d5b\u5df2\u7ecf\u5f00\u59cb\u4e86,\u70b9\u51fb\u8fdb\u5165>>>");
                    }
                    remoteViews.setTextViewText(R.id.tvNotification, title);
                }
                LiveActivity.ForWeexMatchDetail weexMatchDetail = new LiveActivity.ForWeexMatchDetail();
                weexMatchDetail.setContentId(dataBean.getContentId());
                weexMatchDetail.setSportType(dataBean.getSportType());
                weexMatchDetail.setMatchDic(dataBean);
                JSON.toJSONString(weexMatchDetail);
                Intent intent = new Intent(mContext, LiveActivity.class);
                intent.putExtra("MatchHeaderBean",dataBean);
                int requestCode = getRequestCode();
                PendingIntent contentIntent = PendingIntent.getActivity(mContext,requestCode ,intent, PendingIntent.FLAG_UPDATE_CURRENT);
                // Only this builder sets the timestamp explicitly; the others keep the builder's
                // own default time.
                Notification.Builder builder = new Notification.Builder(mContext)
                        .setTicker(id_2)
                        .setContent(remoteViews)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(ConstantsBean.APP_LOGO)
                        .setAutoCancel(true)
                        .setContentIntent(contentIntent);
                if (listener != null) {
                    listener.onDone(builder);
                }
            }
        });
    }
    /**
     * 发送通知
     * @param dataBean
     */
    public void sendNotification(final MatchBean dataBean) {
        // Entry point for match notifications: registers the channel on 8.0 and above, then posts
        // from the listener once the tab lookup has called back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            createNotificationChannel();
            getChannelNotification(dataBean, new OnMatchNotiftyListener() {
                @Override
                public void onDone(Notification.Builder builder) {
                    // Building before notify also records the result in the notification field,
                    // replacing any earlier one.
                    notification = builder.build();
                    int requestCode = getRandom().nextInt();
                    getManager().notify(requestCode, notification);
                }
            });

        } else {

            getNotification_25(dataBean, new OnMatchNotiftyListener() {
                @Override
                public void onDone(Notification.Builder builder) {
                    notification = builder.build();
                    int requestCode = getRandom().nextInt();
                    getManager().notify(requestCode, notification);
                }
            });
        }

    }
    /**
     * Callback that receives a configured but unbuilt builder; the send methods implement it to
     * build and post, but other callers may adjust the builder first.
     */
    public interface OnMatchNotiftyListener {
        void onDone(Notification.Builder builder);
    }


    /**
     * 系统通知未开启时弹出开启提示
     */
    public static void MySettingAction(String packageName, BaseActivity mContext) {
        // Does nothing when notifications are already enabled; otherwise it replaces the
        // activity's mSnackbar with a new indefinite one holding the custom prompt view.
        boolean notifyEnabled = NotificationUtils.isSysNotifyEnabled(mContext);
        if (!notifyEnabled){
            // Inflated with a null root, so the root layout params of notification_layout are
            // ignored when the view is added to the Snackbar.
            View view = LayoutInflater.from(mContext).inflate(R.layout.notification_layout, null);
            LRTextView btnOff = view.findViewById(R.id.btn_off);
            // The off button only dismisses the prompt; the null check covers a Snackbar already
            // cleared by the dismiss callback.
            btnOff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mContext.mSnackbar != null) {
                        mContext.mSnackbar.dismiss();
                    }
                }
            });
            LRTextView btnOk = view.findViewById(R.id.btn_confirm);
            // Opens the settings page first, then dismisses the prompt, so the Snackbar is gone
            // when the user returns.
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NotificationUtils.inSystemNotification(packageName, mContext);
                    if (mContext.mSnackbar != null) {
                        mContext.mSnackbar.dismiss();
                    }
                }
            });
            // Stored on the activity so the button handlers and the dismiss callback can reach it;
            // LENGTH_INDEFINITE keeps it up until one of the buttons or code dismisses it.
            mContext.mSnackbar = Snackbar.make(mContext.getWindow().getDecorView(), "", Snackbar.LENGTH_INDEFINITE);
            Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) mContext.mSnackbar.getView();
            mContext.mSnackbar.getView().setBackgroundColor(mContext.getResources().getColor(R.color.color_fefefe));
            // The stock message and action views are removed so only the inflated prompt is shown
            // inside the Snackbar frame.
            snackbarLayout.removeAllViews();
            snackbarLayout.addView(view);
            // Clearing the field on dismiss makes later null checks skip a Snackbar that is no
            // longer showing.
            mContext.mSnackbar.addCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    super.onDismissed(snackbar, event);
                    mContext.mSnackbar = null;
                }
            });
            mContext.mSnackbar.show();
        }
    }


    /**
     * 跳转到系统的应用详情设置页,由用户自行开启通知权限
     *
     * @param mContext
     */
    public static void inSystemNotification(String packageName, Context mContext) {
        // NEW_TASK is needed because the context may not be an Activity, and starting an activity
        // from a non-Activity context without it throws.
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 9 the application details screen is opened with a URI built as "package:"
        // followed by packageName.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", packageName, null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", packageName);
        }
        mContext.startActivity(localIntent);
    }

    /**
     * 判断系统通知是否处于打开状态
     * @param context
     */
    public static boolean isSysNotifyEnabled(Context context) {
        // Reflects the user's app-level notification switch as reported by
        // NotificationManagerCompat; individual channel settings are not checked here.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Used as the PendingIntent request code; the value is any int, negatives included.
     */
    private static int getRequestCode() {
        return getRandom().nextInt();
    }

    /**
     * Builds a new generator seeded with the current millisecond on each call, so the first
     * nextInt depends only on that millisecond: two calls in the same millisecond return the same
     * value.
     */
    private static Random getRandom() {
        return new Random(System.currentTimeMillis());
    }
}
