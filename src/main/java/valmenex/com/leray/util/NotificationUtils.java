/*
 * Builds and posts two kinds of status-bar notifications: a match-start reminder that opens
 * LiveActivity with the MatchBean, and a push for a post that opens DetailPostActivity2 with its
 * id, pubTime and showType. Each send method picks a builder path by SDK level, creating the
 * channel on API 26 and above. It receives the finished Notification.Builder through
 * OnMatchNotiftyListener before calling notify. Match reminders first fetch live tabs through
 * CacheManager, so their builders are made inside that callback. Static helpers check whether
 * posting is allowed, show an in-app Snackbar prompt when it isn't, and open the app's system
 * settings page.
 */
package valmenex.com.leray.util;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.design.widget.Snackbar;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Random;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.lrnative.activity.DetailPostActivity2;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import valmenex.com.leray.view.BaseActivity;
import valmenex.com.leray_new.cachepack.CacheManager;

public class NotificationUtils extends ContextWrapper {

    /**
     * The wrapped Context; both match builders cast it to BaseActivity for CacheManager, and every
     * Intent and PendingIntent here is created from it.
     */
    private Context mContext; // 上下文


    // 定义通知
    public Notification notification;

    private NotificationManager manager;
    /**
     * Serves as the channel id on API 26 and above and as the ticker text on the pre-8 builders,
     * so the channel from createNotificationChannel and the channel builders always agree on it.
     */
    public static final String id = "1";

    /**
     * User-visible channel name passed to NotificationChannel.
     */
    public static final String name = "valmenex_notification";

    private int notificationNum = 1;

    /***
     * 初始化通知工具
     */
    public NotificationUtils(Context mContext) {
        // Passing the context to ContextWrapper makes getSystemService and getPackageName resolve
        // against it.
        super(mContext);
        this.mContext = mContext;
    }

    public static NotificationUtils getI(Context mContext) {
        // Returns a fresh instance on every call, so the cached manager and the notification field
        // are not shared between getI calls.
        return new NotificationUtils(mContext);
    }

    /***
     * 适配android8以上才可以
     */
    @RequiresApi(api = 26)
    public void createNotificationChannel() {
        // Registers the channel with high importance. It runs before every send on API 26+;
        // Android keeps an existing channel's importance when the same id is registered again, so
        // a user's change to it survives.
        NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
        getManager().createNotificationChannel(mChannel);
    }

    private NotificationManager getManager() {
        // Looks the NotificationManager up once per instance and reuses it afterwards.
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    /**
     * 获取通知 android 8 以上
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void getChannelNotification(MatchBean dataBean, OnMatchNotiftyListener listener) {
        // Builds the API 26+ match-start notification. The builder is not returned: it is created
        // inside the CacheManager callback and passed to listener, in both the tabs result and the
        // error case.
        dataBean.getInfoFromJson();

        // mContext must be a BaseActivity here; any other Context fails this cast before anything
        // is built.
        CacheManager.getLiveDetailTab(((BaseActivity) mContext), new CacheManager.LiveTabListener() {
            @Override
            public void onDone(List<IndexTabsBean.DataBean> tabsList) {
                RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification);

                // Without both teams the text leaves out the names, so getName() is reached only
                // when home and away are both non-null.
                if (dataBean.getHome() == null || dataBean.getAway() == null) {
                    remoteViews.setTextViewText(R.id.tvNotification, "    您预约的比赛已经开始了,点击进入>>>");
                } else {
                    remoteViews.setTextViewText(R.id.tvNotification, "    您预约的比赛 " + dataBean.getHome().getName() + " Vs " + dataBean.getAway().getName() + " 已经开始了,点击进入>>>");
                }

                LiveActivity.ForWeexMatchDetail forWeexMatchDetail = new LiveActivity.ForWeexMatchDetail();

                forWeexMatchDetail.setContentId(dataBean.getContentId());
                forWeexMatchDetail.setSportType(dataBean.getSportType());

                forWeexMatchDetail.setMatchDic(dataBean);

                // Tabs are attached only when the list has entries; a null or empty list leaves
                // matchDetailTabs unset.
                if (tabsList != null && tabsList.size() > 0) {
                    LiveActivity.ForWeexMatchDetail.TabWeexMatch matchDetailTabs = new LiveActivity.ForWeexMatchDetail.TabWeexMatch();
                    matchDetailTabs.setTabsCount(tabsList.size());
                    matchDetailTabs.setTabsList(tabsList);
                    forWeexMatchDetail.setMatchDetailTabs(matchDetailTabs);
                }

                JSON.toJSONString(forWeexMatchDetail);
                Intent matchIntent = new Intent(mContext, LiveActivity.class);
                // The match goes to LiveActivity as the whole bean under the MatchHeaderBean key.
                matchIntent.putExtra("MatchHeaderBean", dataBean);
                // Request code 0 with FLAG_UPDATE_CURRENT makes every match reminder share one
                // PendingIntent whose extras are replaced by the latest call; this fits the fixed
                // notify id 1 in sendNotification, which shows one reminder at a time.
                PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, matchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                // In this success path the small icon is the system stat_notify_more drawable,
                // while the error path below uses R.drawable.app_logo.
                Notification.Builder builder = new Notification.Builder(mContext, id)
                        .setContent(remoteViews)//设置RemoteViews
                        .setDefaults(Notification.DEFAULT_SOUND)//设置声音
                        .setWhen(System.currentTimeMillis())// 设置发送通知的时间
                        .setSmallIcon(android.R.drawable.stat_notify_more)//设置小图标
                        .setAutoCancel(true)//设置自动取消消息
                        .setContentIntent(pendingIntent);
                builder.setChannelId(id);
                if (listener != null) {
                    listener.onDone(builder);
                }

            }

            @Override
            public void onError() {
                RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification);

                if (dataBean.getHome() == null || dataBean.getAway() == null) {
                    remoteViews.setTextViewText(R.id.tvNotification, "    您预约的比赛已经开始了,点击进入>>>");
                } else {
                    remoteViews.setTextViewText(R.id.tvNotification, "    您预约的比赛 " + dataBean.getHome().getName() + " Vs " + dataBean.getAway().getName() + " 已经开始了,点击进入>>>");
                }

                LiveActivity.ForWeexMatchDetail forWeexMatchDetail = new LiveActivity.ForWeexMatchDetail();

                forWeexMatchDetail.setContentId(dataBean.getContentId());
                forWeexMatchDetail.setSportType(dataBean.getSportType());

                forWeexMatchDetail.setMatchDic(dataBean);


                JSON.toJSONString(forWeexMatchDetail);
                Intent matchIntent = new Intent(mContext, LiveActivity.class);
                matchIntent.putExtra("MatchHeaderBean", dataBean);
                PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, matchIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                Notification.Builder builder = new Notification.Builder(mContext, id)
                        .setContent(remoteViews)//设置RemoteViews
                        .setDefaults(Notification.DEFAULT_SOUND)//设置声音
                        .setWhen(System.currentTimeMillis())// 设置发送通知的时间
                        .setSmallIcon(R.drawable.app_logo)//设置小图标
                        .setAutoCancel(true)//设置自动取消消息
                        .setContentIntent(pendingIntent);
                builder.setChannelId(id);
                if (listener != null) {
                    listener.onDone(builder);
                }
            }
        });


    }

    /**
     * Receives the finished builder; the send methods use it to build and post, since none of the
     * builder methods calls notify itself.
     */
    public interface OnMatchNotiftyListener {
        void onDone(Notification.Builder builder);
    }


    /**
     * 发送通知
     */
    public void sendAlibaNotifiTion(String title, String content, String imgUrl, String pubTime, String id, int showType) {

        // Posts a notification for a pushed post: on API 26+ it registers the channel and uses the
        // channel builder, otherwise the pre-8 builder; both post under a random notify id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
            getAlibaChannelNotification(title, content, imgUrl, pubTime, id, showType, new OnMatchNotiftyListener() {
                @Override
                public void onDone(Notification.Builder builder) {
                    // 随机通知id，每条推送单独显示
                    Random random = new Random();

                    notification = builder.build();
                    getManager().notify(random.nextInt(), notification);
                }
            });

        } else {
            getAlibaNotification_25(title, content, imgUrl, pubTime, id, showType, new OnMatchNotiftyListener() {
                @Override
                public void onDone(Notification.Builder builder) {
                    notification = builder.build();
                    Random random = new Random();
                    getManager().notify(random.nextInt(), notification);
                }
            });
        }

    }

    /**
     * 获取通知 android 8 以上
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void getAlibaChannelNotification(String title, String content, String imgUrl, String pubTime, String id1, int showType, OnMatchNotiftyListener listener) {
        // Inside this method id is the static channel id, while the post's own id arrives as id1
        // and goes into the Intent extras.
        Intent matchIntent = new Intent(mContext, DetailPostActivity2.class);
        matchIntent.putExtra("id", id1);
        matchIntent.putExtra("pubTime", pubTime);
        matchIntent.putExtra("showType", showType);
        // A random request code gives each push its own PendingIntent, so every entry opens its
        // own post.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, new Random().nextInt(), matchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder builder;
        // The RemoteViews package is the fixed string rather than getPackageName(), so the
        // aliba_notification layout is resolved in that package.
        RemoteViews remoteViews = new RemoteViews("valmenex.com.leray", R.layout.aliba_notification);

        // A null or empty title falls back to content as the notification text.
        if (!TextUtils.isEmpty(title)) {
            remoteViews.setTextViewText(R.id.tvNotification, title);
        } else {
            remoteViews.setTextViewText(R.id.tvNotification, content);
        }
        // Same small icon as the pre-8 path.
        builder = new Notification.Builder(mContext, id)
                .setContent(remoteViews)//设置RemoteViews
                .setDefaults(Notification.DEFAULT_SOUND)//设置声音
                .setSmallIcon(R.drawable.app_logo)
                .setAutoCancel(true)//设置自动取消消息
                .setContentIntent(pendingIntent);
        builder.setChannelId(id);
        if (listener != null) {
            listener.onDone(builder);
        }
    }

    /***
     * 通知 android 8以下
     */
    public void getAlibaNotification_25(String title, String content, String imgUrl, String pubTime, String id1, int showType, OnMatchNotiftyListener listener) {

        Notification.Builder builder;
        // Pre-8 counterpart of getAlibaChannelNotification: no channel, the static id as ticker
        // text, and the notification layout instead of aliba_notification.
        RemoteViews remoteViews = new RemoteViews("valmenex.com.leray", R.layout.notification);

        if (!TextUtils.isEmpty(title)) {
            remoteViews.setTextViewText(R.id.tvNotification, title);
        } else {
            remoteViews.setTextViewText(R.id.tvNotification, content);
        }

        Intent matchIntent = new Intent(mContext, DetailPostActivity2.class);
        matchIntent.putExtra("id", id1);
        matchIntent.putExtra("pubTime", pubTime);
        matchIntent.putExtra("showType", showType);
        // A random request code here too, so two pushes with different id1 values don't overwrite
        // each other's extras through FLAG_UPDATE_CURRENT.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, new Random().nextInt(), matchIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        builder = new Notification.Builder(mContext)
                .setTicker(id)
                .setContent(remoteViews)//设置RemoteViews
                .setDefaults(Notification.DEFAULT_SOUND)//设置声音
                .setSmallIcon(R.drawable.app_logo)
                .setAutoCancel(true)//设置自动取消消息
                .setContentIntent(pendingIntent);
        if (listener != null) {
            listener.onDone(builder);
        }
    }


    /***
     * 通知 android 8以下
     */
    public void getNotification_25(MatchBean dataBean, OnMatchNotiftyListener listener) {

        // Pre-8 version of getChannelNotification: same CacheManager fetch and the same
        // BaseActivity cast on mContext, but the builder has no channel and uses the static id as
        // ticker, and missing teams show asterisks instead of names.
        dataBean.getInfoFromJson();


        CacheManager.getLiveDetailTab(((BaseActivity) mContext), new CacheManager.LiveTabListener() {
            @Override
            public void onDone(List<IndexTabsBean.DataBean> tabsList) {
                RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification);
                Notification.Builder builder;
                if (dataBean.getHome() == null || dataBean.getAway() == null) {
                    remoteViews.setTextViewText(R.id.tvNotification, "您预约的比赛 **** Vs **** 已经开始了,点击进入>>>");
                } else {
                    remoteViews.setTextViewText(R.id.tvNotification, "您预约的比赛 " + dataBean.getHome().getName() + " Vs " + dataBean.getAway().getName() + " 已经开始了,点击进入>>>");
                }

                LiveActivity.ForWeexMatchDetail forWeexMatchDetail = new LiveActivity.ForWeexMatchDetail();

                forWeexMatchDetail.setContentId(dataBean.getContentId());
                forWeexMatchDetail.setSportType(dataBean.getSportType());

                forWeexMatchDetail.setMatchDic(dataBean);

                if (tabsList != null && tabsList.size() > 0) {
                    LiveActivity.ForWeexMatchDetail.TabWeexMatch matchDetailTabs = new LiveActivity.ForWeexMatchDetail.TabWeexMatch();
                    matchDetailTabs.setTabsCount(tabsList.size());
                    matchDetailTabs.setTabsList(tabsList);
                    forWeexMatchDetail.setMatchDetailTabs(matchDetailTabs);
                }

                JSON.toJSONString(forWeexMatchDetail);
                Intent matchIntent = new Intent(mContext, LiveActivity.class);
                matchIntent.putExtra("MatchHeaderBean", dataBean);
                // Request code 0 again, so on pre-8 devices too the latest call's MatchHeaderBean
                // replaces the extras of the shared PendingIntent.
                PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, matchIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                builder = new Notification.Builder(mContext).setTicker(id)
                        .setContent(remoteViews)//设置RemoteViews
                        .setDefaults(Notification.DEFAULT_SOUND)//设置声音
                        .setWhen(System.currentTimeMillis())// 设置发送通知的时间
                        .setSmallIcon(R.drawable.app_logo)//设置小图标
                        .setAutoCancel(true)//设置自动取消消息
                        .setContentIntent(pendingIntent);
                if (listener != null) {
                    listener.onDone(builder);
                }
            }

            @Override
            public void onError() {
                // On a failed tab fetch the same text and Intent are built without tabs; here the
                // small icon is the system stat_notify_more drawable instead of app_logo.
                RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification);
                Notification.Builder builder;
                if (dataBean.getHome() == null || dataBean.getAway() == null) {
                    remoteViews.setTextViewText(R.id.tvNotification, "您预约的比赛 **** Vs **** 已经开始了,点击进入>>>");
                } else {
                    remoteViews.setTextViewText(R.id.tvNotification, "您预约的比赛 " + dataBean.getHome().getName() + " Vs " + dataBean.getAway().getName() + " 已经开始了,点击进入>>>");
                }

                LiveActivity.ForWeexMatchDetail forWeexMatchDetail = new LiveActivity.ForWeexMatchDetail();

                forWeexMatchDetail.setContentId(dataBean.getContentId());
                forWeexMatchDetail.setSportType(dataBean.getSportType());

                forWeexMatchDetail.setMatchDic(dataBean);

                JSON.toJSONString(forWeexMatchDetail);
                Intent matchIntent = new Intent(mContext, LiveActivity.class);
                matchIntent.putExtra("MatchHeaderBean", dataBean);
                PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, matchIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                builder = new Notification.Builder(mContext)
                        .setTicker(id)
                        .setContent(remoteViews)//设置RemoteViews
                        .setDefaults(Notification.DEFAULT_SOUND)//设置声音
                        .setWhen(System.currentTimeMillis())// 设置发送通知的时间
                        .setSmallIcon(android.R.drawable.stat_notify_more)//设置小图标
                        .setAutoCancel(true)//设置自动取消消息
                        .setContentIntent(pendingIntent);
                if (listener != null) {
                    listener.onDone(builder);
                }
            }
        });

    }


    /**
     * 发送通知
     *
     * @param dataBean
     */
    public void sendNotification(MatchBean dataBean) {
        // 在Android进行通知处理，首先需要重系统获取用通知管理器来启动通知：
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26+ a notification posted to a channel that doesn't exist is not shown, so
            // the channel is created on every send before building.
            createNotificationChannel();
            getChannelNotification(dataBean, new OnMatchNotiftyListener() {
                @Override
                public void onDone(Notification.Builder builder) {
                    notification = builder.build();
                    // Notify id 1 is fixed, so each new match reminder replaces the one already
                    // shown rather than stacking.
                    getManager().notify(
                            1,
                            notification);
                }
            });

        } else {
            getNotification_25(dataBean, new OnMatchNotiftyListener() {
                @Override
                public void onDone(Notification.Builder builder) {
                    notification = builder.build();
                    getManager().notify(
                            1,
                            notification);
                }
            });
        }

    }

    public static boolean isNotificationEnabled(Context context) {

        // Asks AppOpsManager.checkOpNoThrow, called by reflection, whether this app's uid may post
        // notifications, and returns true only when the mode is MODE_ALLOWED.
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();

        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass;
        try {
            // Looks the class up by its own name, so appOpsClass is AppOpsManager itself.
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            // checkOpNoThrow and OP_POST_NOTIFICATION are found by name; if the platform lacks
            // either, the matching catch below leads to false.
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            // The field is static, so the object passed to get is ignored.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Reached only after one of the five caught reflection failures, so any lookup or call
        // failure reads as notifications disabled.
        return false;
    }

    public static void MySettingAction(String packageName, BaseActivity mContext) {
        // Only when NotificationManagerCompat reports notifications disabled is a prompt shown;
        // otherwise nothing happens. The prompt lives in mContext.mSnackbar, which both buttons
        // dismiss and the dismiss callback resets to null.
        if (!NotificationManagerCompat.from(mContext).areNotificationsEnabled()) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.notification_layout, null);
            TextView btn_off = (TextView) v.findViewById(R.id.btn_off);
            btn_off.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing fires the callback added below, which clears mSnackbar.
                    mContext.mSnackbar.dismiss();
                }
            });
            TextView btn_confirm = (TextView) v.findViewById(R.id.btn_confirm);
            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The settings page is opened before the prompt is dismissed, so both happen
                    // on one tap.
                    inSystemNotification(packageName, mContext);
                    mContext.mSnackbar.dismiss();
                }
            });

            //第一个参数 是容器 用于填充snackbar 不能是layout布局  否则 snackbar中无法设置背景透明，以及会导致 setMargin无效
            mContext.mSnackbar = Snackbar.make(mContext.getWindow().getDecorView(), "", Snackbar.LENGTH_INDEFINITE);
            View rootview = null;
            rootview = mContext.mSnackbar.getView();
            // The Snackbar's view is its SnackbarLayout, which lets its children be replaced.
            Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) rootview;


            rootview.setBackgroundColor(mContext.getResources().getColor(R.color.color_fefefe));
            // Removing the default children leaves only the inflated prompt inside the Snackbar.
            layout.removeAllViews();
            layout.addView(v);

            // mSnackbar goes back to null on every kind of dismissal, not only through the two
            // buttons.
            mContext.mSnackbar.addCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar transientBottomBar, int event) {
                    super.onDismissed(transientBottomBar, event);
                    mContext.mSnackbar = null;
                }
            });


            mContext.mSnackbar.show();
        }
    }

    /**
     * 跳转到应用详情设置页
     */
    public static void inSystemNotification(String packageName, Context context) {
        // Opens the system app-details settings page for packageName.
        Intent intent = new Intent();
        // NEW_TASK lets this start from any Context, not only an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // GINGERBREAD is API 9 and FROYO API 8, so the two branches cover every level: 9 and up
        // use ACTION_APPLICATION_DETAILS_SETTINGS with a package URI, 8 and below name the
        // settings app's component and pass the package as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri;
            uri = Uri.fromParts("package", packageName, null);

            intent.setData(uri);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", packageName);
        }
        context.startActivity(intent);
    }

}
