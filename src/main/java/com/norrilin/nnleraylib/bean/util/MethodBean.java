/*
 * Gives screens one set of static helpers: sizes scaled from the smaller of WxApplication.WIDTH
 * and HEIGHT or from display density, RecyclerView and layout-param setup, conversions between
 * date strings and milliseconds, tag rows built from inflated layouts, and HTML text with
 * clickable links. Link text flows from getClickableHtml through setLinkClickable, and
 * ReaderQuoterMovementMethod then decides on finger-up whether a tap hits a link or goes to a
 * fallback click. Some state is shared: getWeek needs the calendar that getDate assigns, both
 * picker dialogs share pvCustomTime and resultDate, and the keyboard layout listener writes
 * keyboardHeight.
 */
package com.norrilin.nnleraylib.bean.util;

import android.content.Context;
import java.text.DecimalFormat;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.cfg.VideoOption;
import com.norrilin.nnleraylib.lrnative.view.WrapContentLinearLayoutManager;
import com.norrilin.nnleraylib.lrnative.view.LinearLayoutManagerWithSmoothScroller;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.match.ScorePushSetingBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import android.webkit.WebView;
import android.webkit.WebSettings;
import android.view.WindowManager;
import android.text.style.ForegroundColorSpan;
import android.os.Vibrator;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.Canvas;
import android.graphics.Bitmap;
import android.content.ClipboardManager;
import android.content.ClipData;
import android.app.Activity;
import android.view.animation.RotateAnimation;
import android.view.animation.Animation;
import android.view.ViewConfiguration;
import android.text.style.URLSpan;
import android.text.style.ClickableSpan;
import android.text.method.LinkMovementMethod;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.SpannableString;
import android.text.Spannable;
import android.text.Layout;
import android.text.InputFilter;
import android.os.Build;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.norrilin.nnleraylib.view.NaImageView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.menu.ItemTabBean;
import com.norrilin.nnleraylib.bean.user.ShareBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.WebViewActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.HuatiDetailActivity;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.ExpressionUtil;
import com.norrilin.nnleraylib.utlis.LogUtils;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.utlis.URLImageGetter;
import com.norrilin.nnleraylib.view.CommonNoticeDialog;

public class MethodBean {

    /**
     * reDateToStr compares viewType against DETAIL_COUNT + 1, so view type 34 shares the same-day
     * HH:mm output with type 23 but gets only MM-dd on other days.
     */
    public static final int DETAIL_COUNT = 33;
    /**
     * 键盘高度
     */
    public static int keyboardHeight;
    private static int picWidth;
    /**
     * Read once when the class loads; setItemReView, setVideoPic and setActionBarHight take their
     * pixel sizes from this instance.
     */
    static StyleNumbers style = StyleNumbers.getInstance();
    private Handler handler;

    /**
     * Formats the millisecond value as year and month in the device's default time zone, with a
     * fresh SimpleDateFormat built on each call.
     */
    public static String getDate(long times) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date date = new Date(times);
        return sdf.format(date);
    }

    /**
     * Reads a raw resource into a String and logs the whole text at info level; the stream is
     * closed in finally whether or not reading worked, and an IOException leaves the result null.
     */
    public static String getRaw(Context context, int rawId) {
        //       rawId是一个资源的id值，类似R.raw.data，data是Android res目录下的raw目录下的一个资源文件
        InputStream in = null;
        String res = null;
        try {
            Resources r = context.getResources();
            in = r.openRawResource(rawId); //获得res资源对象
            // available() is taken as the full length and a single read fills the buffer, so the
            // string holds whatever that one read returned.
            int length = in.available(); //取得数据流的大小
            byte[] buffer = new byte[length]; //创建数据存储空间
            in.read(buffer); //读取数据
            // Bytes are decoded with the platform default charset.
            res = new String(buffer);
            Log.i("read:", "read:" + res);
        } catch (IOException e) {
            Log.e("read:", "write file", e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.e("read:", "close file", e);
                }
            }
        }
        // Both branches return res, so the result is the text read, or null after an IOException.
        if (res != null) {
            return res;
        } else {
            return null;
        }
    }

    /**
     * setHasFixedSize(true) tells RecyclerView that adapter changes will not alter its own size;
     * the manager is returned so callers can query or scroll positions.
     */
    public static LinearLayoutManager setRvHorizontal(RecyclerView recyclerView, Context context) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        return mLayoutManager;
    }
    public static LinearLayoutManager setRvHorizontalNoScroll(RecyclerView recyclerView, Context context) {
        // Only canScrollVertically is overridden; horizontal scrolling keeps the default behavior
        // of a horizontal manager.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        return mLayoutManager;
    }

    /**
     * Vertical list with the default item animator and fixed size; setRvVerticalFullNoScroll
     * differs by turning fixed size off.
     */
    public static LinearLayoutManager setRvVertical(RecyclerView recyclerView, Context context) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        return mLayoutManager;
    }
    /**
     * Grid with spanCount columns; unlike the linear helpers it leaves setHasFixedSize untouched.
     */
    public static GridLayoutManager setRvGridLayout(RecyclerView recyclerView, Context context,int spanCount) {
        GridLayoutManager mLayoutManager = new GridLayoutManager(context,spanCount);
        recyclerView.setLayoutManager(mLayoutManager);
        return mLayoutManager;

    }
    /**
     * The manager refuses vertical scrolling, so the list itself never scrolls and any scrolling
     * has to come from an enclosing view.
     */
    public static LinearLayoutManager setRvVerticalNoScroll(RecyclerView recyclerView, Context context) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        return mLayoutManager;
    }

    /**
     * The refresh spinner cycles through these four framework colors in the order given.
     */
    public static void setRefreshColor(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    /**
     * The cast needs RelativeLayout.LayoutParams on the view or it throws ClassCastException.
     * Width is WxApplication.WIDTH minus 52 dp converted by dip2px, and height follows from width
     * at a fixed ratio.
     */
    public static void setBigPicWidthAndHeight(NaImageView imageView) {
        RelativeLayout.LayoutParams llLayoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        llLayoutParams.width = WxApplication.WIDTH - dip2px(imageView.getContext(),52);
        // Height is the width times the constant, truncated to int; a width of 1000 px gives 510.
        llLayoutParams.height = (int) (llLayoutParams.width * 0.51002866f);
        imageView.setLayoutParams(llLayoutParams);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before the int cast; at density 2.75, 10 dp gives
     * 27.5 + 0.5 = 28.0 and returns 28.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Inverse of dip2px with the same rounding; at density 3, 100 px gives 33.33 + 0.5 and returns
     * 33.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Hides the divider only on the last row; position is zero-based, so with listSize 5 only
     * position 4 is hidden.
     */
    public static void setRvLine(TextView core_line, int position, int listSize) {
        if (position == listSize - 1) {
            core_line.setVisibility(View.GONE);
        } else {
            core_line.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Reaches TabLayout's internal tab strip by reflection and gives each tab child zero padding,
     * an equal share of the width, and left and right margins given in dp.
     */
    public static void setIndicatorWidth(TabLayout tabLayout, int margin_left, int margin_right) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            // The field is looked up by the private name mTabStrip on the runtime class of
            // tabLayout; if that class declares no such field, the lookup exception is only
            // printed.
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
        } catch (Exception e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Margins convert dp to px with the system display metrics rather than the TabLayout's
        // context; 10 dp at density 3 gives 30 px, truncated by the int cast.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin_left, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin_right, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip evenly among the tabs;
            // AppBarLayout.LayoutParams is a LinearLayout.LayoutParams subtype, so the strip
            // accepts it.
            LinearLayout.LayoutParams params = new AppBarLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }

    }

    public static void showPrompt(Context context, String string) {
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
    }

    /**
     * Keeps the RGB channels and scales only alpha; an opaque color (alpha 255) with fraction 0.5
     * gives alpha 127 after truncation, and fraction 0 gives fully transparent.
     */
    public static int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Registers a global layout listener that runs on every layout pass for as long as
     * mainLayout's view tree lives; nothing here removes it. The extra offset goes through dip2px,
     * so inPutEdTx_px is read as dp.
     */
    public static void setInPutEditTx(final ViewGroup mainLayout, int inPutEdTx_px) {
        final int ed_layout_px = inPutEdTx_px;
        final int dpValue = MethodBean.dip2px(mainLayout.getContext(), ed_layout_px);
        mainLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {

                            @Override
                            public void onGlobalLayout() {
                                Rect r = new Rect();
                                mainLayout.getWindowVisibleDisplayFrame(r);
                                // The gap between the root view's height and the bottom of the
                                // visible window frame is taken as the height covered by the soft
                                // keyboard.
                                int visibleDiff = mainLayout.getRootView()
                                        .getHeight()
                                        - r.bottom;
                                // A gap of 100 px or less is treated as no keyboard and resets the
                                // scroll to 0.
                                if (visibleDiff > 100) {
                                    // Example: root height 2000 px, visible bottom 1200 px and an
                                    // offset of 20 dp at density 3 (60 px) scroll the layout to y
                                    // = 800 + 60 = 860.
                                    mainLayout.scrollTo(0, visibleDiff + dpValue);//当键盘弹起且处于最底部时，有挡住，所以这里动态调整到x,y位置，像下滑动
                                    LogUtils.e("x:" + mainLayout.getX(), "y" + mainLayout.getY());
                                    // keyboardHeight keeps the last scroll amount computed while
                                    // the keyboard was up; it is not reset when the keyboard
                                    // closes.
                                    keyboardHeight = visibleDiff + dpValue;
                                } else {
                                    mainLayout.scrollTo(0, 0);//默认的位置movebar
                                }
                            }
                        });
    }

    /**
     * A null window token makes this a no-op; HIDE_NOT_ALWAYS hides the keyboard unless it was
     * shown with SHOW_FORCED.
     */
    public static void hideKeyboard(IBinder token, Context context) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) context.getSystemService(BaseActivity.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, im.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Builds the five base share targets with codes 0 to 4 in display order; getShareListPic1 and
     * getShareListPic2 append codes 5 to 7 to this same list.
     */
    public static List<ShareBean> getShareListPic(Context context) {
        List<ShareBean> sb = new ArrayList<>();
        sb.add(new ShareBean("新浪", ContextCompat.getDrawable(context, R.drawable.share_sina), 0));
        sb.add(new ShareBean("空间", ContextCompat.getDrawable(context, R.drawable.share_space), 1));
        sb.add(new ShareBean("Q Q", ContextCompat.getDrawable(context, R.drawable.share_qq), 2));
        sb.add(new ShareBean("微信", ContextCompat.getDrawable(context, R.drawable.share_weixin), 3));
        sb.add(new ShareBean("朋友圈", ContextCompat.getDrawable(context, R.drawable.share_friendster), 4));
        return sb;
    }

    /**
     * Sets the pull-to-refresh last-updated label to the current time, formatted by DateUtils with
     * abbreviated date and time in the device locale.
     */
    public static void pullTopString(PullToRefreshBase<RecyclerView> mRv) {
        String label = DateUtils.formatDateTime(mRv.getContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        mRv.getLoadingLayoutProxy().setLastUpdatedLabel(label);

    }

    /**
     * 点击事件之前 先来判断最顶部的View是不是EditText 若是则需要获取它在当前窗体的坐标 在来获取用户点击屏幕的坐标，
     * 来和它比较，看看是否是师范点击了它
     * 判断焦点是否在输入框上，是的话则 拦截
     *
     * @param v 当前获取焦点的控件
     * @return 点击位于输入框外且不低于输入框底部时返回TRUE，否则返回FALSE
     */
    public static boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Only an EditText can ask for hiding; a null or any other view returns false. Bounds come
        // from getLocationInWindow and are compared with the event's coordinates.
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Edges are compared strictly, so a touch exactly on the border counts as outside.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                // Outside the box, touches above the bottom edge return true and touches below it
                // return false; with top 100 and height 50, y = 40 returns true and y = 300
                // returns false.
                return !(event.getY() > bottom);
            }
        }
        return false;
    }

    /**
     * Strings shorter than amount pass through; a string exactly amount long still gets "..."
     * appended, so "abcde" with 5 gives "abcde...". getShortText uses > and leaves that case
     * alone.
     */
    public static String interceptString(String string, int amount) {
        if (string.length() < amount) {
            return string;
        } else {
            return new StringBuilder(string.substring(0, amount))
                    .append("...").toString();
        }
    }

    /**
     * Assigned only by getDate(); getWeek reads it, so getDate must have run before the first
     * getWeek call.
     */
    private static Calendar calendar;
    private static SimpleDateFormat simpleDateFormat;
    /**
     * 日期选择器
     */
    private static TimePickerView pvCustomTime;
    private static String mYear, mMonth, mDay;

    /**
     * Returns today as yyyy年MM月dd日 and, as a side effect, replaces the shared calendar and
     * simpleDateFormat fields.
     */
    public static String getDate() {
        calendar = Calendar.getInstance();
        // This time zone affects the calendar field reads in getWeek; the formatter below still
        // formats in the device's default zone.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日"); // 设置日期格式
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Weekday name for a month/day string, using the year that the shared calendar holds from
     * getDate.
     */
    public static String getWeek(String date) {
        String week = "";
        // Expects a two-digit month at positions 0–1 and a two-digit day at 3–4, as in the MM-dd
        // shape; shorter input makes substring throw and non-digits make parseInt throw.
        int month = Integer.parseInt(date.substring(0, 2));
        int day = Integer.parseInt(date.substring(3, 5));
        // Setting month and day changes the shared calendar itself; year, hour and minute stay
        // from getDate, so consecutive calls build on each other's state.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, day);
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                week = "星期一";
                break;
            case Calendar.TUESDAY:
                week = "星期二";
                break;
            case Calendar.WEDNESDAY:
                week = "星期三";
                break;
            case Calendar.THURSDAY:
                week = "星期四";
                break;
            case Calendar.FRIDAY:
                week = "星期五";
                break;
            case Calendar.SATURDAY:
                week = "星期六";
                break;
            case Calendar.SUNDAY:
                week = "星期天";
                break;
        }
        return week;
    }

    /**
     * Parses the yyyy年MM月dd日 form by position: year from 0–3, month from 5–6 (skipping 年), and day
     * from 8 up to the last character, which drops the trailing 日.
     */
    public static String addDay(String date) {
        Calendar c = Calendar.getInstance();


        int year = Integer.parseInt(date.substring(0, 4));
        int month = Integer.parseInt(date.substring(5, 7));
        // Reading the day up to length - 1 accepts one or two day digits, as long as the string
        // ends with 日.
        int day = Integer.parseInt(date.substring(8, date.length() - 1));
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DATE, day);
        // Calendar.add carries across month and year ends, so the last day of month 12 becomes day
        // 1 of month 1 in the next year.
        c.add(Calendar.DATE, +1);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        return sdf.format(c.getTime());
    }

    /**
     * Mirror of addDay with -1, so day 1 of month 1 rolls back to day 31 of month 12 of the
     * previous year; the time of day comes from now but the output pattern drops it.
     */
    public static String reduceDate(String date) {
        Calendar c = Calendar.getInstance();

        int year = Integer.parseInt(date.substring(0, 4));
        int month = Integer.parseInt(date.substring(5, 7));
        int day = Integer.parseInt(date.substring(8, date.length() - 1));
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DATE, day);
        c.add(Calendar.DATE, -1);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        return sdf.format(c.getTime());
    }

    /**
     * Shared by both picker dialogs: each call seeds it with the passed date, and the select
     * callback overwrites it with the chosen one.
     */
    private static String resultDate = "";

    /**
     * Opens a year-month-day picker starting at clickDate (yyyy年MM月dd日) that allows dates from now
     * until ten years after clickDate; the chosen date reaches handler as a Message with what 0
     * and the formatted string in obj.
     */
    public static void showCompetitionDialog(final Context context, String clickDate, final Handler handler) {
        resultDate = clickDate;
        Calendar cal = Calendar.getInstance();
        cal.set(Integer.parseInt(clickDate.substring(0, 4)), Integer.parseInt(clickDate.substring(5, 7)) - 1,
                Integer.parseInt(clickDate.substring(8, clickDate.length() - 1)));
        // startCal keeps the current instant, so days before now can't be picked even when
        // clickDate is earlier.
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        endCal.set(Integer.parseInt(clickDate.substring(0, 4)) + 10,
                Integer.parseInt(clickDate.substring(5, 7)) - 1,
                Integer.parseInt(clickDate.substring(8, clickDate.length() - 1)));
        pvCustomTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats the picked date back into yyyy年MM月dd日, the same shape that addDay,
                // reduceDate and strToDate parse.
                resultDate = new SimpleDateFormat("yyyy年MM月dd日").format(date);
                Message msg = Message.obtain();
                msg.obj = resultDate;
                msg.what = 0;
                handler.sendMessage(msg);
            }
        })
                .setDate(cal)
                .setRangDate(startCal, endCal)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    private TextView tvSubmit;

                    @Override
                    public void customLayout(View v) {
                        tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Finish asks the picker to return its current wheel value, then
                                // closes it, while cancel only closes it; pvCustomTime is the
                                // static field, so both clicks act on whichever picker was built
                                // last.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(ContextCompat.getColor(context, R.color.color_ededed))
                .build();
        pvCustomTime.show();
    }

    /**
     * Same picker as showCompetitionDialog but for past dates: the range runs from thirty years
     * before nowDate up to the current instant.
     */
    public static void showResultDialog(final Context context, String nowDate, final Handler handler) {
        resultDate = nowDate;
        Calendar cal = Calendar.getInstance();
        cal.set(Integer.parseInt(nowDate.substring(0, 4)), Integer.parseInt(nowDate.substring(5, 7)) - 1,
                Integer.parseInt(nowDate.substring(8, nowDate.length() - 1)));
        Calendar startCal = Calendar.getInstance();
        startCal.set(Integer.parseInt(nowDate.substring(0, 4)) - 30,
                Integer.parseInt(nowDate.substring(5, 7)) - 1,
                Integer.parseInt(nowDate.substring(8, nowDate.length() - 1)));

        Calendar endCal = Calendar.getInstance();

        pvCustomTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                resultDate = new SimpleDateFormat("yyyy年MM月dd日").format(date);
                Message msg = Message.obtain();
                msg.obj = resultDate;
                msg.what = 0;
                handler.sendMessage(msg);
            }
        })
                .setDate(cal)
                .setRangDate(startCal, endCal)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    private TextView tvSubmit;

                    @Override
                    public void customLayout(View v) {
                        tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(ContextCompat.getColor(context, R.color.color_ededed))
                .build();
        pvCustomTime.show();
    }

    /**
     * Writes a status label for match_state 0 to 4; state 1 picks a quarter label from match_type
     * 0 to 7, where even values mean that quarter is in play and odd values mean it has ended. Any
     * other state or type leaves the text unchanged.
     */
    public static void setMatchType(TextView tv_match_time_state, int match_state, int match_type) {
        switch (match_state) {
            case 0://未
                tv_match_time_state.setText("未");
                break;
            case 1://进行中
                switch (match_type) {
                    case 0://第一节
                        tv_match_time_state.setText("第一节");
                        break;
                    case 1://第一节 结束
                        tv_match_time_state.setText("第一节 已结束");
                        break;
                    case 2://第二节
                        tv_match_time_state.setText("第二节");
                        break;
                    case 3://第二节 结束
                        tv_match_time_state.setText("第二节 已结束");
                        break;
                    case 4://第三节
                        tv_match_time_state.setText("第三节");
                        break;
                    case 5://第三节 结束
                        tv_match_time_state.setText("第三节 已结束");
                        break;
                    case 6://第四节
                        tv_match_time_state.setText("第四节");
                        break;
                    case 7://第四节 结束
                        tv_match_time_state.setText("第四节 已结束");
                        break;

                }
                break;
            case 2://已结束
                tv_match_time_state.setText("已结束");
                break;
            case 3://加时赛
                tv_match_time_state.setText("加时赛");
                break;
            case 4://加时赛结束
                tv_match_time_state.setText("加时赛结束");
                break;
        }
    }

    /**
     * Fills five quarter-score views from mParams in order and shows "-" for missing quarters; the
     * list size alone decides how many views get numbers.
     */
    public static void setBasketScore(TextView mTq_v_one, TextView mTq_v_two, TextView mTq_v_three, TextView mTq_v_四,
                                      TextView mTq_v_5, List<Integer> mParams) {

        int size = mParams.size();
        int color = ContextCompat.getColor(mTq_v_one.getContext(), R.color.text_red);
        // Example: [25, 30] fills the first two views, puts "-" in the other three and turns the
        // first one red.
        switch (size) {
            case 0:
                mTq_v_one.setText("0");
                mTq_v_two.setText("-");
                mTq_v_three.setText("-");
                mTq_v_四.setText("-");
                mTq_v_5.setText("-");
                break;
            case 1:
                mTq_v_one.setText("" + mParams.get(0));
                mTq_v_two.setText("-");
                mTq_v_three.setText("-");
                mTq_v_四.setText("-");
                mTq_v_5.setText("-");
                break;
            case 2:
                mTq_v_one.setText("" + mParams.get(0));
                mTq_v_two.setText("" + mParams.get(1));
                mTq_v_three.setText("-");
                mTq_v_四.setText("-");
                mTq_v_5.setText("-");
                // Only list sizes 2 to 5 set the red color; sizes 0, 1 and above 5 leave the first
                // view's color as it already was.
                mTq_v_one.setTextColor(color);
                break;
            case 3:
                mTq_v_one.setText("" + mParams.get(0));
                mTq_v_two.setText("" + mParams.get(1));
                mTq_v_three.setText("" + mParams.get(2));
                mTq_v_四.setText("-");
                mTq_v_5.setText("-");
                mTq_v_one.setTextColor(color);
                break;
            case 4:
                mTq_v_one.setText("" + mParams.get(0));
                mTq_v_two.setText("" + mParams.get(1));
                mTq_v_three.setText("" + mParams.get(2));
                mTq_v_四.setText("" + mParams.get(3));
                mTq_v_5.setText("-");
                mTq_v_one.setTextColor(color);
                break;

            case 5:
                mTq_v_one.setText("" + mParams.get(0));
                mTq_v_two.setText("" + mParams.get(1));
                mTq_v_three.setText("" + mParams.get(2));
                mTq_v_四.setText("" + mParams.get(3));
                mTq_v_5.setText("" + mParams.get(4));
                mTq_v_one.setTextColor(color);
                break;
            // More than five entries are shown like an empty list: "0" followed by four dashes.
            default:
                mTq_v_one.setText("" + 0);
                mTq_v_two.setText("-");
                mTq_v_three.setText("-");
                mTq_v_四.setText("-");
                mTq_v_5.setText("-");
                break;
        }
    }


    /**
     * Height is the smaller of WxApplication.WIDTH and HEIGHT divided by divi with integer
     * division; 1080 with divi 3 gives 360, and divi 0 throws ArithmeticException.
     */
    public static void setHeightLayoutParams(View filterLayer, int divi) {
        ViewGroup.LayoutParams params = filterLayer.getLayoutParams();
        params.height = Math.min(WxApplication.WIDTH, WxApplication.HEIGHT) / divi;
        filterLayer.setLayoutParams(params);
    }

    /**
     * Writes height into the params the caller passes and applies them; the view's current params
     * are not read, so the passed object replaces them.
     */
    public static void setHeightLayoutParams(View titleView, int titleStatusBarHeight, RelativeLayout.LayoutParams params) {
        params.height = titleStatusBarHeight;
        titleView.setLayoutParams(params);

    }

    /**
     * LinearLayout counterpart of the overload above, with the same replace-not-merge behavior.
     */
    public static void setHeightLayoutParams(View view, int height, LinearLayout.LayoutParams params) {
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * The width argument is a divisor, not pixels: a smaller side of 1080 and width 4 gives 270
     * px.
     */
    public static void setWidthLayoutParams(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = Math.min(WxApplication.WIDTH, WxApplication.HEIGHT) / width;
        view.setLayoutParams(params);

    }

    /**
     * Parses with a pattern that ends in a space and returns epoch milliseconds as a decimal
     * string; on ParseException the trace is printed and null is returned.
     */
    public static String dateToStamp(String s) {
        String res = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd ");
            Date date = simpleDateFormat.parse(s);
            res = String.valueOf(date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Rebuilds the tag row from scratch: one view per tag, then the content tag, then a clickable
     * #topic# tag, added in that order. With socket_type 2, occurrences of keyWord are highlighted
     * via searchSeting and rendered through Html.fromHtml.
     */
    public static void setIndexSearchTags(LinearLayout tag_ll, List<String> mTags, String contentTag, Context mContext, int socket_type, String keyWord, String topicString) {
        tag_ll.removeAllViews();
        if (mTags != null && mTags.size() > 0) {
            for (int i = 0; i < mTags.size(); i++) {
                // Inflating with a null root drops the inflated root's layout params, while
                // tag_item inside keeps the params from XML, which the margin helpers then cast.
                View payRootView = LayoutInflater.from(mContext).inflate(R.layout.index_tags, null);
                TextView tv_tag = (TextView) payRootView.findViewById(R.id.tag_item);
                tv_tag.setPadding(calWidth(4), 0, calWidth(4), 0);
                // The first tag gets no start margin and later ones get calWidth(10); this path
                // uses setViewMarginWithRelative, so tag_item must carry RelativeLayout params in
                // index_tags.
                if (i != 0) {
                    MethodBean.setViewMarginWithRelative(false, tv_tag, 0, 0, calWidth(10), 0, 0, 0);
                }
                setTextViewSize_18(tv_tag);
                String result = searchSeting(mTags.get(i), socket_type, keyWord);
                tv_tag.setText(Html.fromHtml(result));
                tag_ll.addView(payRootView);
            }
            if (!TextUtils.isEmpty(contentTag)) {
                View payRootView2 = LayoutInflater.from(mContext).inflate(R.layout.index_content_tag, null);
                TextView tv_tag2 = (TextView) payRootView2.findViewById(R.id.tag_item);
                tv_tag2.setTextColor(ContextCompat.getColor(mContext, R.color.color_a7a7a7));
                tv_tag2.setPadding(calWidth(4), 0, calWidth(4), 0);
                MethodBean.setViewMarginWithRelative(false, tv_tag2, 0, 0, calWidth(10), 0, 0, 0);
                setTextViewSize_18(tv_tag2);
                String result = searchSeting(contentTag, socket_type, keyWord);
                tv_tag2.setText(Html.fromHtml(result));
                tag_ll.addView(payRootView2);
            }
            // The topic tag is never highlighted; it is wrapped in # marks and, when tapped, opens
            // HuatiDetailActivity with that same #topic# text.
            if (!TextUtils.isEmpty(topicString)) {
                View payRootView2 = LayoutInflater.from(mContext).inflate(R.layout.index_toppic_tag, null);
                TextView tv_tag2 = (TextView) payRootView2.findViewById(R.id.tag_item);
                tv_tag2.setPadding(calWidth(0), 0, calWidth(4), 0);
                MethodBean.setViewMarginWithLinear(false, tv_tag2, 0, 0, 0, 0, 0, 0);
                setTextViewSize_18(tv_tag2);
                tv_tag2.setText("#" + topicString + "#");
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HuatiDetailActivity.lauch(mContext, "#" + topicString + "#");
                    }
                };
                tv_tag2.setOnClickListener(onClickListener);
                tag_ll.addView(payRootView2);
            }
        } else {
            if (!TextUtils.isEmpty(contentTag)) {
                View payRootView2 = LayoutInflater.from(mContext).inflate(R.layout.index_content_tag, null);
                TextView tv_tag2 = (TextView) payRootView2.findViewById(R.id.tag_item);
                tv_tag2.setPadding(calWidth(0), 0, calWidth(4), 0);
                MethodBean.setViewMarginWithLinear(false, tv_tag2, 0, 0, 0, 0, 0, 0);
                setTextViewSize_18(tv_tag2);
                String result = searchSeting(contentTag, socket_type, keyWord);
                tv_tag2.setText(Html.fromHtml(result));
                tag_ll.addView(payRootView2);
            }
            if (!TextUtils.isEmpty(topicString)) {
                View payRootView2 = LayoutInflater.from(mContext).inflate(R.layout.index_toppic_tag, null);
                TextView tv_tag2 = (TextView) payRootView2.findViewById(R.id.tag_item);
                tv_tag2.setPadding(calWidth(0), 0, calWidth(4), 0);
                MethodBean.setViewMarginWithLinear(false, tv_tag2, 0, 0, 0, 0, 0, 0);
                setTextViewSize_18(tv_tag2);
                tv_tag2.setText("#" + topicString + "#");
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HuatiDetailActivity.lauch(mContext, "#" + topicString + "#");
                    }
                };
                tv_tag2.setOnClickListener(onClickListener);
                tag_ll.addView(payRootView2);
            }
        }
    }

    /**
     * Like setIndexSearchTags but without keyword highlighting or a topic tag; text is set as
     * plain strings and padding adds calWidth(2) at top and bottom.
     */
    public static void setIndexTags(LinearLayout tag_ll, List<String> mTags, String contentTag, Context mContext) {
        tag_ll.removeAllViews();
        if (mTags != null && mTags.size() > 0) {
            for (int i = 0; i < mTags.size(); i++) {
                View payRootView = LayoutInflater.from(mContext).inflate(R.layout.index_tags, null);
                TextView tv_tag = (TextView) payRootView.findViewById(R.id.tag_item);
                tv_tag.setPadding(calWidth(4), calWidth(2), calWidth(4), calWidth(2));

                if (i != 0) {
                    MethodBean.setViewMarginWithLinear(false, tv_tag, 0, 0, calWidth(10), 0, 0, 0);
                }
                setTextViewSize_18(tv_tag);
                tv_tag.setText(mTags.get(i));
                tag_ll.addView(payRootView);
            }
            if (!TextUtils.isEmpty(contentTag)) {
                View payRootView2 = LayoutInflater.from(mContext).inflate(R.layout.index_content_tag, null);
                TextView tv_tag2 = (TextView) payRootView2.findViewById(R.id.tag_item);
                tv_tag2.setPadding(calWidth(4), calWidth(2), calWidth(4), calWidth(2));
                MethodBean.setViewMarginWithLinear(false, tv_tag2, 0, 0, calWidth(10), 0, 0, 0);
                setTextViewSize_18(tv_tag2);
                tv_tag2.setText(contentTag);
                tag_ll.addView(payRootView2);
            }
        } else {
            if (!TextUtils.isEmpty(contentTag)) {
                View payRootView2 = LayoutInflater.from(mContext).inflate(R.layout.index_content_tag, null);
                TextView tv_tag2 = (TextView) payRootView2.findViewById(R.id.tag_item);
                tv_tag2.setPadding(calWidth(0), calWidth(2), calWidth(4), calWidth(2));
                MethodBean.setViewMarginWithLinear(false, tv_tag2, 0, 0, 0, 0, 0, 0);
                setTextViewSize_18(tv_tag2);
                tv_tag2.setText(contentTag);
                tag_ll.addView(payRootView2);
            }
        }
    }

    /**
     * Same row as setIndexTags except that every tag, first or not, gets zero margins, so the tags
     * sit directly side by side.
     */
    public static void setIndexTagToBig(LinearLayout ll_tab_parent, List<String> mTags, String contentTag, Context mContext) {
        ll_tab_parent.removeAllViews();
        if (mTags != null && mTags.size() > 0) {
            for (int i = 0; i < mTags.size(); i++) {
                View payRootView = LayoutInflater.from(mContext).inflate(R.layout.index_tags, null);
                TextView tv_tag = (TextView) payRootView.findViewById(R.id.tag_item);
                tv_tag.setPadding(calWidth(4), calWidth(2), calWidth(4), calWidth(2));
                MethodBean.setViewMarginWithLinear(false, tv_tag, 0, 0, 0, 0, 0, 0);
                setTextViewSize_18(tv_tag);
                tv_tag.setText(mTags.get(i));
                ll_tab_parent.addView(payRootView);
            }
            if (!TextUtils.isEmpty(contentTag)) {
                View payRootView2 = LayoutInflater.from(mContext).inflate(R.layout.index_content_tag, null);
                TextView tv_tag2 = (TextView) payRootView2.findViewById(R.id.tag_item);
                tv_tag2.setPadding(calWidth(4), calWidth(2), calWidth(4), calWidth(2));
                MethodBean.setViewMarginWithLinear(false, tv_tag2, 0, 0, 0, 0, 0, 0);
                setTextViewSize_18(tv_tag2);
                tv_tag2.setText(contentTag);
                ll_tab_parent.addView(payRootView2);
            }
        } else {
            if (!TextUtils.isEmpty(contentTag)) {
                View payRootView2 = LayoutInflater.from(mContext).inflate(R.layout.index_content_tag, null);
                TextView tv_tag2 = (TextView) payRootView2.findViewById(R.id.tag_item);
                tv_tag2.setPadding(calWidth(0), calWidth(2), calWidth(4), calWidth(2));
                MethodBean.setViewMarginWithLinear(false, tv_tag2, 0, 0, 0, 0, 0, 0);
                setTextViewSize_18(tv_tag2);
                tv_tag2.setText(contentTag);
                ll_tab_parent.addView(payRootView2);
            }
        }
    }

    /**
     * True only for MEDIA_MOUNTED; read-only mounts and every other state return false.
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Parses the yyyy年MM月 form to the epoch milliseconds of the start of that month in the default
     * zone; unparsable input returns 0.
     */
    public static long stringToLong1(String strTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
        Date date = null;
        try {
            date = formatter.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return 0;
        }
        return date.getTime();
    }

    /**
     * Empty or null input returns 0; type 2 parses a date only, while type 1 and any other value
     * parse a date with time.
     */
    public static long stringToLong(String strTime, int type) {
        SimpleDateFormat formatter = null;
        if (TextUtils.isEmpty(strTime)) {
            return 0;
        }
        switch (type) {
            case 1:
                formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                break;

            case 2:
                formatter = new SimpleDateFormat("yyyy-MM-dd");
                break;
            default:
                formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                break;
        }
        Date date = null;
        try {
            date = formatter.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
            // On a parse failure the string is read as a plain number, so input that is already
            // milliseconds, such as "12345", returns 12345; text that is neither throws
            // NumberFormatException.
            return Long.parseLong(strTime);
        }
        return date.getTime();
    }

    /**
     * Returns a float with 0.5 added and no truncation, so 30 px at scaledDensity 3 gives 10.5,
     * unlike dip2px, which casts to int.
     */
    public static float px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (pxValue / fontScale + 0.5f);
    }

    /**
     * Scales a size from a 750-unit design width to the smaller of WIDTH and HEIGHT, rounding up;
     * 1080 gives a factor of 1.44, so calWidth(10) = ceil(14.4) = 15.
     */
    public static int calWidth(int numerator) {
        float como = Math.min(WxApplication.WIDTH, WxApplication.HEIGHT) / 750.0f;
        double ceil = Math.ceil(como * numerator);
        return (int) ceil;
    }

    /**
     * Uses the same formula as calWidth, so both scale by the smaller side.
     */
    public static int calHeight(int numerator) {
        float como = Math.min(WxApplication.WIDTH, WxApplication.HEIGHT) / 750.0f;
        double ceil = Math.ceil(como * numerator);
        return (int) ceil;
    }

    /**
     * Above ratio 1 the ratio is added to the value. Below 1 the ratio is taken off the value.
     * Example: ratio 1.44 and 12 give 13.44; ratio 0.96 and 12 give 11.04. A ratio of exactly 1
     * leaves the value unchanged.
     */
    public static float calSize(float decrementVal) {
        float comoDip = Math.min(WxApplication.WIDTH, WxApplication.HEIGHT) / 750f;//换算后字号比例
        if (comoDip > 1) {//如果字号比例大于1
            decrementVal += comoDip;//为尺寸加上增量为字号比例
        } else if (comoDip < 1) {
            decrementVal -= comoDip;//否则为减去小量为尺寸与号比例的差
        }
        // The result is never below 11: with factor 0.96, an input of 11 gives 10.04 and is raised
        // to 11.
        return Math.max(11, decrementVal);
    }

    /**
     * Needs RelativeLayout params; width and height change only when isWidthAndHeight is true and
     * the value is nonzero, so 0 keeps the current size.
     */
    public static void setViewMarginWithRelative(boolean isWidthAndHeight, View view, int width, int height, int marginStart, int marginTop, int marginEnd, int marginBottom) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (isWidthAndHeight) {
            if (width != 0) {
                layoutParams.width = width;
            }
            if (height != 0) {
                layoutParams.height = height;
            }
        }
        // Left and right margins are zeroed first, then start and end are set; the start and end
        // values are the ones used once the layout direction is resolved.
        layoutParams.setMargins(0, marginTop, 0, marginBottom);
        layoutParams.setMarginEnd(marginEnd);
        layoutParams.setMarginStart(marginStart);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Handles LinearLayout or RelativeLayout params with the same rules as
     * setViewMarginWithRelative; any other params type is left untouched without an error.
     */
    public static void setViewMarginWithLinear(boolean isWidthAndHeight, View view, int width, int height, int marginStart, int marginTop, int marginEnd, int marginBottom) {
        if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            if (isWidthAndHeight) {
                if (width != 0) {
                    layoutParams.width = width;
                }
                if (height != 0) {
                    layoutParams.height = height;
                }
            }
            layoutParams.setMargins(0, marginTop, 0, marginBottom);
            layoutParams.setMarginEnd(marginEnd);
            layoutParams.setMarginStart(marginStart);
            view.setLayoutParams(layoutParams);
        } else if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            if (isWidthAndHeight) {
                if (width != 0) {
                    layoutParams.width = width;
                }
                if (height != 0) {
                    layoutParams.height = height;
                }
            }
            layoutParams.setMargins(0, marginTop, 0, marginBottom);
            layoutParams.setMarginEnd(marginEnd);
            layoutParams.setMarginStart(marginStart);
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Zero keeps the current value, so 0 can't collapse a view here; setLayoutSize with setZero
     * true can.
     */
    public static void setViewWidthAndHeightRelativeLayout(View view, int width, int height) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (width != 0) {
            layoutParams.width = width;
        }
        if (height != 0) {
            layoutParams.height = height;
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * LinearLayout counterpart; the cast throws if the view's params are of another type.
     */
    public static void setViewWidthAndHeightLinearLayout(View view, int width, int height) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (width != 0) {
            layoutParams.width = width;
        }
        if (height != 0) {
            layoutParams.height = height;
        }
        view.setLayoutParams(layoutParams);
    }


    /**
     * Height comes from StyleNumbers.I().tabHeight; only the top margin changes, to
     * statusBarHeight, and the other margins are kept.
     */
    public static void autoActionBarSize(RelativeLayout actionbar_parent) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) actionbar_parent.getLayoutParams();
        layoutParams.height = StyleNumbers.I().tabHeight;
        layoutParams.setMargins(layoutParams.leftMargin, StyleNumbers.I().statusBarHeight, layoutParams.rightMargin, layoutParams.bottomMargin);
        actionbar_parent.setLayoutParams(layoutParams);
    }

    /**
     * Parses yyyy年MM月dd日 to epoch milliseconds at midnight in the default zone; on ParseException
     * it returns 0.
     */
    public static long strToDate(String data) {
        long time = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            time = format.parse(data).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;

    }

    /**
     * colorId is a color resource id resolved through the view's context; a null view is ignored.
     */
    public static void setTextColor(TextView tv_name, int colorId) {
        if (tv_name != null) {
            tv_name.setTextColor(ContextCompat.getColor(tv_name.getContext(), colorId));
        }
    }

    /**
     * Sizes the image to style.index_comment_25 by style.index_comment_26; needs RelativeLayout
     * params.
     */
    public static void setItemReView(ImageView itemReView, int i) {
        MethodBean.setViewWidthAndHeightRelativeLayout(itemReView, style.index_comment_25, style.index_comment_26);
    }

    /**
     * Square image of style.index_72 on each side; needs RelativeLayout params.
     */
    public static void setVideoPic(ImageView video_pic) {
        MethodBean.setViewWidthAndHeightRelativeLayout(video_pic, style.index_72, style.index_72);
    }

    public static void setIndexCommentSize(TextView index_retext_content) {
        setTextViewSize_18(index_retext_content);
    }

    /**
     * Shortens a "yyyy-MM-dd HH:mm:ss" string by view type. Today: types 23 and 34 give HH:mm.
     * Other days: type 23 gives "MM-dd HH:mm" and type 34 gives MM-dd. Every other type, and any
     * input that isn't exactly two space-separated parts, comes back unchanged.
     */
    public static String reDateToStr(String inStr, int viewType) {
        if (!TextUtils.isEmpty(inStr)) {
            String[] split = inStr.split(" ");
            if (split == null) {
                return inStr;
            }
            if (split.length != 2) {
                return inStr;
            }
            String date = split[0];
            String time = split[1];
            // Today is computed in the device's default zone as yyyy-MM-dd and compared as text,
            // so the input date must use the same zero-padded shape.
            String nowDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
            if (date.equals(nowDate)) {
                if (viewType == 23 || viewType == DETAIL_COUNT + 1) {
                    // Example: a time part of "13:45:10" becomes "13:45".
                    String[] timeParts = time.split(":");
                    return timeParts[0] + ":" + timeParts[1];
                }

            } else {
                if (viewType == 23) {
                    String[] dateParts = date.split("-");
                    if (TextUtils.isEmpty(time)) {
                        return dateParts[1] + "-" + dateParts[2];
                    } else {
                        String[] timeParts = time.split(":");
                        return dateParts[1] + "-" + dateParts[2] + " " + timeParts[0] + ":" + timeParts[1];
                    }
                } else if (viewType == DETAIL_COUNT + 1) {
                    String[] dateParts = date.split("-");
                    return dateParts[1] + "-" + dateParts[2];
                }
            }

        }
        // Reached for empty input and for any view type other than 23 and 34.
        return inStr;
    }

    /**
     * Sets height style.actionHeight_90 and top margin style.statusBarHeight, while width 0 keeps
     * the current width; needs RelativeLayout params.
     */
    public static void setActionBarHight(ViewGroup layout) {
        setViewMarginWithRelative(true, layout, 0, style.actionHeight_90, 0, style.statusBarHeight, 0, 0);

    }

    /**
     * A null, empty or non-11-character number shows a toast and returns false; an 11-character
     * number that fails the pattern returns false without a toast.
     */
    public static boolean isPhone(String phone, BaseActivity activity) {
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            activity.showToast("手机号长度不足.");
            return false;
        }
        // The number must start with one of the listed three-digit prefixes and continue with
        // exactly eight digits.
        Pattern p = Pattern.compile("^((13[0-9])|(14[5,7,9])|(15[0-3,5-9])" +
                "|(166)|(17[3,5,6,7,8])|(18[0-9])" +
                "|(19[8,9]))\\d{8}$");
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    /**
     * SHOW_FORCED keeps the keyboard up until it is hidden explicitly; hideKeyboard's
     * HIDE_NOT_ALWAYS request does not close a keyboard forced open here.
     */
    public static void showKeyborad(Context context) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

    }

    /**
     * 返回文字宽度len
     *
     * @param c
     * @param text     of string
     * @param fontSize font size(sp)
     * @return 返回文字宽度len
     */
    public static int getTextWidth(Context c, String text, float fontSize) {
        // The sp size is scaled by scaledDensity, so the user's font scale counts; 14 sp at 3.0
        // measures with a 42 px paint, and the float width is truncated.
        TextPaint tp = new TextPaint();
        final float scale = c.getResources().getDisplayMetrics().scaledDensity;
        tp.setTextSize(fontSize * scale);
        float width = tp.measureText(text);  //tp为要测量的画笔,StaticLayout
        return (int) width;
    }

    public static float getFontHeight(Context c, String text, float fontSize) {
        TextPaint tp = new TextPaint();
        final float scale = c.getResources().getDisplayMetrics().scaledDensity;
        tp.setTextSize(fontSize * scale);
        Paint.FontMetrics fm = tp.getFontMetrics();
        // ascent is negative, so descent - ascent is the full glyph height from top to bottom,
        // without extra line spacing.
        return fm.descent - fm.ascent;
    }


    /**
     * The suffix is twice the dp size, so _32 sets 16 dp; COMPLEX_UNIT_DIP means the user's
     * font-scale setting does not enlarge the text.
     */
    public static void setTextViewSize_32(TextView textView) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
        }
    }


    public static void setTextViewSize_30(TextView textView) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
        }
    }


    /**
     * 输入框显示带表情的文字
     *
     * @param text
     * @param editText
     */
    public static SpannableString setLREditText(String text, EditText editText) {
        // The HTML is parsed first so links become clickable spans, then tokens in square brackets
        // are handed to ExpressionUtil.getEtString together with the fixed arguments 1001 and 13f.
        CharSequence charSequence = getClickableHtml(text);
        SpannableString spannableString = ExpressionUtil.getEtString(editText.getContext(), charSequence, "\\[[^\\[\\]]*\\]", 1001, 13f);
        editText.setText(spannableString);
        return spannableString;
    }


    /**
     * 拼接图片
     *
     * @param sportType
     * @param id
     * @return
     */
    public static String pingJieImage(int sportType, int id, String name) {
        // sportType 0 and 1 choose the path segment; any other value leaves it empty, so the path
        // gets two slashes in a row. id and name are inserted without escaping.
        String sportTypeStr = "";
        switch (sportType) {
            case 0:
                sportTypeStr = "Soccer";
                break;
            case 1:
                sportTypeStr = "Basketball";
                break;
        }
        return "https://resource.cdn.example/sport/" + sportTypeStr + "/" + id + "/" + name + ".png";
    }

    /**
     * 获取星期
     */
    public static String getWeeks(int i) {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); subtracting i steps back i days, and
        // adding 7 to a result of 0 or less wraps into the previous week.
        int week = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);


        String weekStr = "";
        // Example: Monday (2) with i = 3 gives -1 + 7 = 6, Friday. For i from 0 to 6 the result
        // always lands in 1..7; larger i can fall outside and return an empty string.
        if ((week - i) <= 0) {
            week = (week - i) + 7;
        } else {
            week = week - i;
        }
        switch (week) {
            case 1:
                weekStr = "周日";
                break;
            case 2:
                weekStr = "周一";
                break;
            case 3:
                weekStr = "周二";
                break;
            case 4:
                weekStr = "周三";
                break;
            case 5:
                weekStr = "周四";
                break;
            case 6:
                weekStr = "周五";
                break;
            case 7:
                weekStr = "周六";
                break;
        }
        // i = 0 replaces the weekday with the "today" label.
        if (i == 0) {
            weekStr = "今天";
        }
        return weekStr;
    }


    /**
     * Seven tabs from today forward, with only the first, today, checked; each tab holds a label,
     * an MM-dd string and a full yyyy-MM-dd HH:mm:ss timestamp at the current time of day.
     */
    public static List<ItemTabBean> getNextWeeks() {
        long longTime = System.currentTimeMillis();
        List<ItemTabBean> data = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            String msg = "";
            boolean check = false;
            if (i == 0) {
                check = true;
            }
            // (7 - i) % 7 turns "i days ahead" into "7 - i days back", which is the same weekday:
            // i = 0 gives getWeeks(0), today, and i = 1 gives getWeeks(6), tomorrow's weekday.
            msg = getWeeks((7 - i) % 7);
            // The day offset is int arithmetic; the largest, 6 days, is 518,400,000 ms and stays
            // within int range.
            String time = TimeUtils.timeStampToString(longTime + (i * 24 * 60 * 60 * 1000), "MM-dd");
            // "HH" is the 24-hour clock, so an afternoon time is sent as it is.
            String netDate = TimeUtils.timeStampToString(longTime + (i * 24 * 60 * 60 * 1000), "yyyy-MM-dd HH:mm:ss");
            ItemTabBean itemTabBean = new ItemTabBean(msg, check, time, netDate);
            data.add(itemTabBean);
        }
        return data;
    }


    /**
     * 上一个七天
     */
    public static List<ItemTabBean> getLastWeeks() {
        // Seven tabs from six days ago up to today in chronological order, with today last.
        long longTime = System.currentTimeMillis();
        List<ItemTabBean> data = new ArrayList<>();
        for (int i = 6; i >= 0; i--) {
            String msg = "";
            boolean check = false;
            // Only the entry with i = 0, today, is checked.
            if (i == 0) {
                check = true;
            }
            msg = getWeeks(i);
            String time = TimeUtils.timeStampToString(longTime - (i * 24 * 60 * 60 * 1000), "MM-dd");
            String netDate = TimeUtils.timeStampToString(longTime - (i * 24 * 60 * 60 * 1000), "yyyy-MM-dd HH:mm:ss");
            ItemTabBean itemTabBean = new ItemTabBean(msg, check, time, netDate);
            data.add(itemTabBean);
        }
        return data;
    }


    /**
     * 拦截文本中超链接的标签
     *
     * @param html
     * @return
     */
    public static CharSequence getClickableHtml(String html) {
        // Parses the HTML, then adds a ClickableSpan over each URLSpan range; the URLSpans
        // themselves are not removed, so both cover the same text.
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urlSpans = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urlSpans) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }


    /**
     * 添加超链接
     *
     * @param clickableHtmlBuilder
     * @param urlSpan
     */
    public static void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        // start, end and flags are read before adding the new span so that it covers exactly the
        // link's range with the same inclusive or exclusive behavior.
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        final int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View view) {
                String urlStringTag = urlSpan.getURL();
                // Only non-empty URLs starting with "http", https included, open anything; other
                // schemes do nothing on tap.
                if (!TextUtils.isEmpty(urlStringTag) && urlStringTag.startsWith("http")) {
                    if (view instanceof TextView) {
                        String text = ((TextView) view).getText().toString();
                        // If the shown text is no longer long enough to hold the original span
                        // range, the URL itself is passed in place of the link text; otherwise the
                        // linked characters are cut out by start and end.
                        if (text.length() <= start || text.length() <= end) {
                            WebViewActivity.lauch(view.getContext(), urlStringTag, urlStringTag, urlStringTag, urlStringTag, urlStringTag, urlStringTag, 2);
                        } else {
                            //html截取内容
                            String linkText = text.substring(start, end);
                            WebViewActivity.lauch(view.getContext(), linkText, urlStringTag, urlStringTag, urlStringTag, urlStringTag, urlStringTag, 2);
                        }
                    } else {
                        WebViewActivity.lauch(view.getContext(),  urlStringTag, urlStringTag, urlStringTag, urlStringTag, urlStringTag, urlStringTag, 2);
                    }
                }
            }
        };
        // The ClickableSpan is added next to the URLSpan with the same range and flags.
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }


    /**
     * Handles taps on finger-up: a short tap on a ClickableSpan runs that span, while other taps
     * go to LinkMovementMethod and, if it does not handle them, to the listener or performClick.
     */
    public static class ReaderQuoterMovementMethod extends LinkMovementMethod {
        private OnOtherClickListner onOtherClickListner;
        private long downTime;

        public ReaderQuoterMovementMethod(OnOtherClickListner onOtherClickListner) {
            this.onOtherClickListner = onOtherClickListner;

        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                // The down time is kept per instance so the up event can tell a short tap from a
                // long press.
                downTime = System.currentTimeMillis();
            }
            if (action == MotionEvent.ACTION_UP) {
                long time = System.currentTimeMillis() - downTime;
                //如果action为MotionEvent.ACTION_DOWN时没有响应点击事件，监听此事件中的点击事件
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Converts the touch from view coordinates to text-layout coordinates: padding is
                // removed, then scroll is added so scrolled text maps to the right line.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();
                x += widget.getScrollX();
                y += widget.getScrollY();
                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                // getOffsetForHorizontal gives the character offset nearest x on that line, and
                // spans are searched at that single offset.
                int off = layout.getOffsetForHorizontal(line, x);
                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                // Example: with a long-press timeout of 500 ms, a 200 ms tap on a link runs
                // link[0] and consumes the event, while a 700 ms press is handed to super.
                if (link.length != 0 && time < ViewConfiguration.getLongPressTimeout()) {
                    //执行超链接子类的点击事件onClick
                    link[0].onClick(widget);
                    return true;
                } else {
                    // When super does not handle the tap, it counts as a tap outside any link: the
                    // listener gets it, or performClick runs when no listener was given.
                    boolean handled = super.onTouchEvent(widget, buffer, event);
                    if (!handled) {
                        if (onOtherClickListner != null) {
                            onOtherClickListner.onClick(widget);
                        } else {
                            widget.performClick();
                        }
                    }
                    return handled;
                }
            }
            // Down, move and cancel events return false without reaching super.
            return false;
        }

        /**
         * Receives taps that hit no link and that LinkMovementMethod did not handle.
         */
        public interface OnOtherClickListner {
            void onClick(View v);
        }
    }


    /**
     * Caps the total length at maxLength characters, shows a toast when the input would exceed it,
     * and keeps as much of the new text as fits.
     */
    public static InputFilter getMaxTextLengthFilter(final int maxLength, final Context context) {
        InputFilter lengthfilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // keep is the room left once the range being replaced is removed. Example:
                // maxLength 10, 8 characters present and 5 typed with nothing replaced give keep =
                // 2, so the toast shows and only the first 2 typed characters go in.
                int keep = maxLength - (dest.length() - (dend - dstart));
                int searchLen = end - start;
                if (keep < searchLen) {
                    Toast.makeText(context, "已超过最大限制", Toast.LENGTH_LONG).show();
                }
                // With no room left the insertion is dropped by returning an empty string.
                if (keep <= 0) {
                    return "";
                } else if (keep >= searchLen) {
                    return null; // keep original
                } else {
                    return source.subSequence(start, start + keep); // keep
                }
            }
        };
        return lengthfilter;
    }


    /**
     * Width comes from StyleNumbers.getInstance().index_102, and height 0 keeps the current
     * height; needs RelativeLayout params.
     */
    public static void setBackViewWidth(RelativeLayout relativeLayout) {
        MethodBean.setViewWidthAndHeightRelativeLayout(relativeLayout, StyleNumbers.getInstance().index_102, 0);
    }


    /**
     * Width index_22 and height find_style_40 from the StyleNumbers instance; needs RelativeLayout
     * params.
     */
    public static void setBack(ImageView imageView) {
        MethodBean.setViewWidthAndHeightRelativeLayout(imageView, StyleNumbers.getInstance().index_22, StyleNumbers.getInstance().find_style_40);
    }


    /**
     * Two-button confirm dialog for an activity: cancel only closes it, while confirm sends the
     * refresh broadcast from BroadCastUtils, closes the dialog and finishes the activity, in that
     * order.
     */
    public static void showDialog(String content, final BaseActivity activity) {
        final CommonNoticeDialog dialog = new CommonNoticeDialog(activity);
        dialog.setContent(content).setLeftContent("取消").setOnLeftClickListener(new CommonNoticeDialog.OnDialogClickListener() {
            @Override
            public void OnClick(View v) {
                dialog.dismiss();
            }
        }).setRightContent("确定").setOnRightClickListener(new CommonNoticeDialog.OnDialogClickListener() {
            @Override
            public void OnClick(View v) {
                BroadCastUtils.sendRefreshAllCircle(activity);
                dialog.dismiss();
                activity.finish();

            }
        }).show();
    }


    /**
     * Spins once around the view's own center; with a repeat count of 1 it plays twice, so one
     * start takes 1000 ms in total.
     */
    public static RotateAnimation roundRotate() {
        RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        // 设置动画时间
        animation.setDuration(500);
        // 设置动画重复次数
        animation.setRepeatCount(1);
        // 动画结束后不保持最终状态
        animation.setFillAfter(false);
        return animation;
    }


    /**
     * 搜索结果html
     *
     * @param string
     * @param text
     * @return
     */
    public static String getSearchHtml(String string, String text) {
        // Wraps the first occurrence of text in a colored font tag for Html.fromHtml, and later
        // occurrences stay plain; "abcabc" with "bc" gives "a", the tagged "bc", then "abc".
        int index = -1;
        if (!TextUtils.isEmpty(text)) {
            index = string.indexOf(text);
        }
        int endIndex = index + text.length();
        int length = string.length();
        // A match after position 0 keeps both prefix and suffix, a match at position 0 has no
        // prefix, and no match (index -1) returns the string unchanged.
        string = (index > 0 && index < endIndex) ? string.subSequence(0, index) + "<font color='#ff0101'>" + text + "</font>" + string.subSequence(endIndex, length) : index > 0 ? string.subSequence(0, index) + "<font color='#ff0101'>" + text + "</font>" : index == 0 ? "<font color='#ff0101'>" + text + "</font>" + string.subSequence(endIndex, length) : string;
        return string;
    }


    /**
     * 新闻搜索设置
     *
     * @param string
     * @param type
     * @param text
     * @return
     */
    public static String searchSeting(String string, int type, String text) {
        // Highlighting happens only for type 2 and only when text occurs in string; everything
        // else returns string untouched.
        if (type == 2) {
            if (string.contains(text)) {
                return getSearchHtml(string, text);
            }
        }
        return string;
    }


    public static void setTextViewSize_28(TextView textView) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        }
    }


    public static void setTextViewSize_26(TextView textView) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
        }
    }


    public static void setTextViewSize_22(TextView textView) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
        }
    }


    public static void setTextViewSize_20(TextView textView) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
        }
    }


    public static void setTextViewSize_24(TextView textView) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        }
    }


    /**
     * _18 sets 9 dp, the size that every tag row in this class uses.
     */
    public static void setTextViewSize_18(TextView textView) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f);
        }
    }


    public static void setTextViewSize_16(TextView textView) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f);
        }
    }


    /**
     * 获取显示图片的标签
     *
     * @param text
     * @param textView
     * @return
     */
    public static Spanned str4HtmlImg(String text, TextView textView) {
        // From API 24, images in img tags are loaded into the view through URLImageGetter; older
        // versions parse without an image getter, so pictures are not loaded there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY, new URLImageGetter(textView), null);
        } else {
            return Html.fromHtml(text);
        }
    }


    /**
     * 文字分割
     *
     * @param text
     * @return
     */
    public static String strDateSplit(String text) {
        // Strings of 11 characters or fewer come back as they are; longer ones are split on spaces
        // and must contain at least one, or reading the second part throws
        // ArrayIndexOutOfBoundsException.
        if (text.length() <= 11) {
            return text;
        }
        String[] substrs = text.split(" ");
        String date = substrs[0];
        String time = substrs[1];
        if (date.length() > 5 && time.length() > 5) {
            // Drops the first five characters of the date, the yyyy- part, and keeps HH:mm of the
            // time, so "yyyy-MM-dd HH:mm:ss" becomes "MM-dd HH:mm".
            return date.substring(5) + " " + time.substring(0, 5);
        } else {
            return text;
        }
    }


    /**
     * Maps the saved CUSTOMTYPE preference to a display name, a value and a sport-type code in
     * WxApplication.customMap: empty selects 全部, leray_1 and leray_2 give sport codes 0 and 1, and
     * any other stored value writes an empty name and value.
     */
    public static void initCustom(BaseActivity activity) {
        String customType = activity.mShareUtil.getValue("CUSTOMTYPE", "");
        String customName = "";
        String customValue = "";
        String customSportType = "";
        switch (customType) {
            case "":
                customName = "全部";
                customValue = "";
                break;
            case "leray_1":
                customName = "足球";
                customValue = "leray_1";
                customSportType = "0";
                break;
            case "leray_2":
                customName = "篮球";
                customValue = "leray_2";
                customSportType = "1";
                break;
        }
        WxApplication.customMap.put("customName", customName);
        // customSportType is written only when non-empty, so in the empty case the map keeps
        // whatever sport type an earlier call stored.
        if (!TextUtils.isEmpty(customSportType)) {
            WxApplication.customMap.put("customSportType", customSportType);
        }
        WxApplication.customMap.put("customValue", customValue);
    }


    public static void setTextViewSize_14(TextView textView) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7f);
        }
    }


    public static void setTextViewSize_46(TextView textView) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23f);
        }
    }


    public static void setTextViewSize_36(TextView textView) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
        }
    }


    /**
     * Empty input returns ""; a full yyyy-MM-dd HH:mm:ss string is reduced to MM-dd, and text that
     * doesn't parse comes back as it was.
     */
    public static String allData4MatchDay(String matchTime) {
        if (TextUtils.isEmpty(matchTime)) {
            return "";
        }
        long time = 0;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            time = dateFormat.parse(matchTime).getTime();
            SimpleDateFormat format = new SimpleDateFormat("MM-dd");
            Date date = new Date(time);
            return format.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return matchTime;
    }


    /**
     * Same as allData4MatchDay but keeps the year, giving yyyy-MM-dd.
     */
    public static String allData4YearDay(String matchTime) {
        if (TextUtils.isEmpty(matchTime)) {
            return "";
        }
        long time = 0;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            time = dateFormat.parse(matchTime).getTime();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date(time);
            return format.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return matchTime;
    }


    /**
     * 设置标题文字大小
     *
     * @param textView
     */
    public static void setHeaderTextSize(TextView textView) {
        // 16 dp, through setTextViewSize_32.
        setTextViewSize_32(textView);
    }


    /**
     * 设置评论内容大小
     *
     * @param textView
     */
    public static void setCommentSize(TextView textView) {
        // 14 dp, through setTextViewSize_28.
        setTextViewSize_28(textView);
    }


    public static void setTextViewSize_12(TextView textView) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 6f);
        }
    }


    public static void setTextViewSize_44(TextView textView) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f);
        }
    }


    /**
     * Names of five characters or fewer are kept; longer ones keep the text after the last middle
     * dot, so "AB·CDEF" becomes "CDEF". Without a dot, split returns one element and the name
     * stays whole; the "." fallback runs only when the split yields no parts at all.
     */
    public static String splitName(String name) {
        if (name.length() > 5) {
            String[] split = name.split("·");
            if (split.length > 0) {
                name = split[split.length - 1];
            } else {
                split = name.split("\\.");
                if (split.length > 0) {
                    name = split[split.length - 1];
                }
            }
        }
        return name;
    }

    /**
     * 视频是否可以在移动网络下播放 / wifi下是否自动播放 / 是否需要提示允许后台弹出界面的权限
     */
    public static boolean canMobileNetPlayVideo = false;
    public static boolean canWifiPlayer = true;
    public static boolean checkBackgroundActivityPermission = false;

    public static void setTextViewSize_17(TextView textView) {
        if (textView != null) {
            // _17 sets 8.5 dp, the only fractional size among these helpers.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8.5f);
        }
    }

    public static void setTextViewSize_34(TextView textView) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
        }
    }

    public static void setTextViewSize_38(TextView textView) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19f);
        }
    }

    public static void setTextViewSize_40(TextView textView) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f);
        }
    }

    public static void setTextViewSize_42(TextView textView) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21f);
        }
    }

    public static void setTextViewSize_48(TextView textView) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f);
        }
    }

    /**
     * 按375dp宽的设计稿换算尺寸，以屏幕短边为准，向上取整
     */
    public static int calDesign(float dpValue) {
        // Like calWidth but against a 375-unit design width: a smaller side of 1080 gives 2.88, so
        // calDesign(16) = ceil(46.08) = 47.
        float como = Math.min(WxApplication.WIDTH, WxApplication.HEIGHT) / 375.0f;
        return (int) Math.ceil(como * dpValue);
    }

    /**
     * dp转px，按系统屏幕密度计算
     */
    public static int getDensitySize(float dpValue) {
        // Same rounding as dip2px but with the system resources, so no Context is needed; 10 dp at
        // density 2.75 gives 28.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 设置宽高，为0时保持原值
     */
    public static void setLayoutSize(View view, int width, int height) {
        // A width or height of 0 keeps the existing value.
        setLayoutSize(view, width, height, false);
    }

    /**
     * 设置宽高，setZero为true时0也会被设置
     */
    public static void setLayoutSize(View view, int width, int height, boolean setZero) {
        // A null view or a view without layout params is ignored; setZero lets 0 through, which is
        // how setMargin's sizing path sets a dimension to 0.
        if (view == null || view.getLayoutParams() == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (width != 0 || setZero) {
            layoutParams.width = width;
        }
        if (height != 0 || setZero) {
            layoutParams.height = height;
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * Sets absolute left and right margins, unlike the Relative and Linear helpers that set start
     * and end; views whose params are not MarginLayoutParams are skipped.
     */
    public static void setLayoutMargin(View view, int left, int top, int right, int bottom) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(left, top, right, bottom);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Same as setLayoutMargin; the size is left alone.
     */
    public static void setMargin(View view, int left, int top, int right, int bottom) {
        setLayoutMargin(view, left, top, right, bottom);
    }

    /**
     * 设置外边距，isWidthAndHeight为true时同时设置宽高
     */
    public static void setMargin(View view, int width, int height, int left, int top, int right, int bottom, boolean isWidthAndHeight) {
        // Sizes with setZero true, so a width or height of 0 really becomes 0 here, unlike the
        // three-argument setLayoutSize.
        if (isWidthAndHeight) {
            setLayoutSize(view, width, height, true);
        }
        setLayoutMargin(view, left, top, right, bottom);
    }

    /**
     * 竖直列表，布局时数据不一致不会崩溃
     */
    public static LinearLayoutManager setRvNoExceptionVertical(RecyclerView recyclerView, Context context) {
        WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        return mLayoutManager;
    }

    public static LinearLayoutManagerWithSmoothScroller setRvSmoothVertical(RecyclerView recyclerView, Context context) {
        LinearLayoutManagerWithSmoothScroller mLayoutManager = new LinearLayoutManagerWithSmoothScroller(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        return mLayoutManager;
    }

    /**
     * 不能滚动的竖直列表，高度随内容全部展开
     */
    public static LinearLayoutManager setRvVerticalFullNoScroll(RecyclerView recyclerView, Context context) {
        // Reuses the non-scrolling manager, then turns fixed size back off; the order matters
        // because setRvVerticalNoScroll sets it to true. With nested scrolling disabled, scroll
        // and fling are left to the enclosing scrolling parent.
        LinearLayoutManager mLayoutManager = setRvVerticalNoScroll(recyclerView, context);
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        return mLayoutManager;
    }

    /**
     * Grid counterpart of setRvVerticalNoScroll; fixed size is not changed.
     */
    public static GridLayoutManager setRvGridLayoutNoScroll(RecyclerView recyclerView, Context context, int spanCount) {
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, spanCount) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(mLayoutManager);
        return mLayoutManager;
    }

    /**
     * 无数据时的图标和提示文字，type为页面类型
     */
    public static void setNullIcon(ImageView imageView, int type, TextView textView, String msg) {
        if (imageView != null) {
            imageView.setImageResource(R.drawable.nodata);
        }
        if (textView != null) {
            textView.setText(msg);
        }
    }

    //数量超过一万时显示为"1.2w"
    public static String getNumFormatW(String num) {
        // Values of 10000 and up are divided by 10000 and shown with at most one decimal plus "w",
        // so 15000 gives "1.5w" and 20000 gives "2w"; smaller values and anything
        // Double.parseDouble rejects, null included, come back as the input string.
        try {
            double value = Double.parseDouble(num);
            if (value >= 10000) {
                return new DecimalFormat("0.#").format(value / 10000) + "w";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }

    /**
     * 按比分设置的语言类型(0简体 1繁体 2英文)取球队名称
     */
    public static String getTeamName(TeamBean teamBean, ScorePushSetingBean setBean) {
        // languageType 1 picks getZhtName and 2 picks getEngName; any other value or a null
        // setBean uses getName, and a null team gives "".
        if (teamBean == null) {
            return "";
        }
        if (setBean != null) {
            if (setBean.getLanguageType() == 1) {
                return teamBean.getZhtName();
            } else if (setBean.getLanguageType() == 2) {
                return teamBean.getEngName();
            }
        }
        return teamBean.getName();
    }

    /**
     * 赛事名称，比分设置为繁体时转为繁体
     */
    public static String getMatchName(MatchBean matchBean, ScorePushSetingBean setBean) {
        if (matchBean == null) {
            return "";
        }
        // The short competition name wins and an empty or null one falls back to the full name;
        // conversion through ExpressionUtil.changeJ2F happens only for languageType 1.
        String name = matchBean.getCompetetionShortName();
        if (TextUtils.isEmpty(name)) {
            name = matchBean.getCompetetionName();
        }
        if (name != null && setBean != null && setBean.getLanguageType() == 1) {
            return ExpressionUtil.changeJ2F(name);
        }
        return name == null ? "" : name;
    }

    /**
     * Adds or clears FLAG_KEEP_SCREEN_ON on the activity's window; the flag lasts until it is
     * cleared or the window goes away.
     */
    public static void keepScreenLongLight(Activity activity, boolean keepOn) {
        if (keepOn) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * An optional leading minus then digits only: "-12" passes, while "+12", "1.0", "" and null
     * fail. Length is not limited, so a passing string can still be out of int range.
     */
    public static boolean isInteger(String str) {
        return str != null && str.matches("-?\\d+");
    }

    public static void setTextEllipsize(TextView textView) {
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * 头像灰色/白色圆形描边背景
     */
    public static Drawable getHeadBgGrey() {
        // A new drawable is built on each call, filled with a fixed light grey in an oval shape.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.parseColor("#e5e5e5"));
        return drawable;
    }

    /**
     * A new white oval drawable on each call.
     */
    public static Drawable getHeadBgWhite() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.WHITE);
        return drawable;
    }

    //比赛提示震动
    public static void vibrateMatch(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // Vibrates once for 500 ms and skips a missing vibrator service; needs the VIBRATE
            // permission.
            vibrator.vibrate(500);
        }
    }

    /**
     * 文字宽度(px)
     */
    public static float getTextWidthPx(String text, float textSizePx) {
        // The size is in raw pixels with no density scaling; null text is measured as an empty
        // string, giving width 0.
        Paint paint = new Paint();
        paint.setTextSize(textSizePx);
        return paint.measureText(text == null ? "" : text);
    }

    //1积分 2乐鱼币
    public static String getPriceType(int priceType) {
        // Labels exist only for price types 1 and 2; any other value gives "".
        if (priceType == 1) {
            return "积分";
        } else if (priceType == 2) {
            return "乐鱼币";
        }
        return "";
    }

    /**
     * 专家段位图标 1王者 2钻石 3铂金 4黄金 5百一 6其他
     */
    public static int getExpertLevelRes(int danType) {
        // Ranks 1 to 5 map to their own icons; 6 and every other value, including 0 and negatives,
        // share dan_6.
        switch (danType) {
            case 1:
                return R.drawable.dan_1;
            case 2:
                return R.drawable.dan_2;
            case 3:
                return R.drawable.dan_3;
            case 4:
                return R.drawable.dan_4;
            case 5:
                return R.drawable.dan_5;
            default:
                return R.drawable.dan_6;
        }
    }

    /**
     * Turns on JavaScript and DOM storage, uses the page's viewport tag, and starts zoomed out so
     * that the page width fits the view.
     */
    public static void WebViewSeting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    /**
     * 拦截文本中超链接的标签，clickWeb为false时链接不可点击
     */
    public static CharSequence getClickableHtml(String html, boolean clickWeb) {
        // With clickWeb false no ClickableSpan is added, and the text keeps only what
        // Html.fromHtml produces.
        if (clickWeb) {
            return getClickableHtml(html);
        }
        return new SpannableStringBuilder(Html.fromHtml(html));
    }

    /**
     * Keeps the repeat count from roundRotate, so the whole animation lasts twice the given
     * duration.
     */
    public static RotateAnimation roundRotate(int duration) {
        RotateAnimation animation = roundRotate();
        animation.setDuration(duration);
        return animation;
    }

    //篮球比分：1主队领先 2客队领先 0持平
    public static int getBasketBig(MatchBean match) {
        // A missing side or a score that fails isInteger counts as 0, so home "3" against away ""
        // returns 1; a digit string beyond int range passes isInteger and then makes parseInt
        // throw.
        int home = 0;
        int away = 0;
        if (match.getHome() != null && isInteger(match.getHome().getScore())) {
            home = Integer.parseInt(match.getHome().getScore());
        }
        if (match.getAway() != null && isInteger(match.getAway().getScore())) {
            away = Integer.parseInt(match.getAway().getScore());
        }
        if (home > away) {
            return 1;
        } else if (away > home) {
            return 2;
        }
        return 0;
    }

    //主队红牌(isRed)或黄牌数是否多于客队
    public static boolean isHomeCardBig(MatchBean match, boolean isRed) {
        // Compares red cards when isRed is true and yellow otherwise; missing or non-numeric
        // counts are 0, and a tie returns false.
        String home = "";
        String away = "";
        if (match.getHome() != null) {
            home = isRed ? match.getHome().getRed() : match.getHome().getYellow();
        }
        if (match.getAway() != null) {
            away = isRed ? match.getAway().getRed() : match.getAway().getYellow();
        }
        int homeCount = isInteger(home) ? Integer.parseInt(home) : 0;
        int awayCount = isInteger(away) ? Integer.parseInt(away) : 0;
        return homeCount > awayCount;
    }

    /**
     * 点击文字中非链接部分时响应父布局的点击
     */
    public static void setSpecialClick(TextView textView, final View parent) {
        // Taps outside links run parent.performClick, so a row stays clickable through its text
        // while link taps still go to the span.
        textView.setMovementMethod(new ReaderQuoterMovementMethod(new ReaderQuoterMovementMethod.OnOtherClickListner() {
            @Override
            public void onClick(View v) {
                parent.performClick();
            }
        }));
    }

    /**
     * Puts the text on the clipboard as plain text with no label, replacing the current primary
     * clip.
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    //超过maxLength的文字截断并加"..."
    public static String getShortText(String text, int maxLength) {
        // Cuts only strings longer than maxLength and returns null as null; "abcdef" with 4 gives
        // "abcd...".
        if (text != null && text.length() > maxLength) {
            return text.substring(0, maxLength) + "...";
        }
        return text;
    }

    //把View绘制成图片，View还没有宽高时返回null
    public static Bitmap getViewBitMap(View view) {
        // A view that hasn't been measured and laid out yet has zero size and yields null;
        // otherwise its current content is drawn into a new ARGB_8888 bitmap of its size.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    //列表中是否已有标题相同的广告
    public static boolean isListHasAd(List<NativeUnifiedADData> ads, NativeUnifiedADData ad) {
        // A null list or ad gives false; duplicates are found by identity or by equal non-null
        // titles, so two different ads with null titles don't count as the same.
        if (ads == null || ad == null) {
            return false;
        }
        for (NativeUnifiedADData item : ads) {
            // The first match ends the search and returns true.
            if (item == ad || (item.getTitle() != null && item.getTitle().equals(ad.getTitle()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a new VideoOption with the library's defaults on each call.
     */
    public static VideoOption getVideoOption() {
        return new VideoOption();
    }

    //关键字高亮
    public static SpannableString highLightKeyWord(int color, String text, String keyWord) {
        // Colors every non-overlapping occurrence of keyWord; null text yields an empty span
        // string, and an empty text or keyword gets no spans.
        SpannableString spannableString = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyWord)) {
            return spannableString;
        }
        int index = text.indexOf(keyWord);
        while (index >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(color), index, index + keyWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the end of the last match, so "aaa" with "aa" gets one span
            // over the first two characters.
            index = text.indexOf(keyWord, index + keyWord.length());
        }
        return spannableString;
    }

    /**
     * Callback for the confirm dialog: onYes for the right button and onNot for the left.
     */
    public interface DialogLisenter {
        void onYes();

        void onNot();
    }

    /**
     * The dialog is dismissed before the callback runs, and a null listener only dismisses it.
     */
    public static void showDialog(String content, Context context, final DialogLisenter lisenter) {
        final CommonNoticeDialog dialog = new CommonNoticeDialog(context);
        dialog.setContent(content).setLeftContent("取消").setOnLeftClickListener(new CommonNoticeDialog.OnDialogClickListener() {
            @Override
            public void OnClick(View v) {
                dialog.dismiss();
                if (lisenter != null) {
                    lisenter.onNot();
                }
            }
        }).setRightContent("确定").setOnRightClickListener(new CommonNoticeDialog.OnDialogClickListener() {
            @Override
            public void OnClick(View v) {
                dialog.dismiss();
                if (lisenter != null) {
                    lisenter.onYes();
                }
            }
        }).show();
    }

    //分享列表加举报
    public static List<ShareBean> getShareListPic1(Context context) {
        // Adds the report entry, code 5, after the five base entries.
        List<ShareBean> sb = getShareListPic(context);
        sb.add(new ShareBean("举报", ContextCompat.getDrawable(context, R.drawable.share_report), 5));
        return sb;
    }

    //分享列表加举报、收藏、不感兴趣；isCollect/isNotInsterest为1时显示取消
    public static List<ShareBean> getShareListPic2(Context context, int isCollect, int isNotInsterest) {
        // Appends codes 6 and 7 after the report entry; isCollect 1 switches both label and icon
        // to the collected state, while isNotInsterest 1 switches only the label.
        List<ShareBean> sb = getShareListPic1(context);
        sb.add(new ShareBean(isCollect == 1 ? "取消收藏" : "收藏", ContextCompat.getDrawable(context, isCollect == 1 ? R.drawable.share_collected : R.drawable.share_collect), 6));
        sb.add(new ShareBean(isNotInsterest == 1 ? "取消不感兴趣" : "不感兴趣", ContextCompat.getDrawable(context, R.drawable.share_uninterest), 7));
        return sb;
    }

    /**
     * True when the year and day of year match in the default zone, so the boundary between days
     * falls at local midnight.
     */
    public static boolean isToday(long time) {
        Calendar now = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 同setIndexSearchTags，评论数不为空时在最后加上评论数
     */
    public static void setIndexSearchTags(LinearLayout tag_ll, List<String> mTags, String contentTag, Context mContext, int socket_type, String keyWord, String topicString, String commentCount) {
        // Appends the comment count after everything setIndexSearchTags adds, grey and without a
        // start margin, so "12" shows as "12评论".
        setIndexSearchTags(tag_ll, mTags, contentTag, mContext, socket_type, keyWord, topicString);
        if (!TextUtils.isEmpty(commentCount)) {
            View payRootView = LayoutInflater.from(mContext).inflate(R.layout.index_content_tag, null);
            TextView tv_tag = (TextView) payRootView.findViewById(R.id.tag_item);
            tv_tag.setTextColor(ContextCompat.getColor(mContext, R.color.color_a7a7a7));
            tv_tag.setPadding(calWidth(4), 0, calWidth(4), 0);
            setTextViewSize_18(tv_tag);
            tv_tag.setText(commentCount + "评论");
            tag_ll.addView(payRootView);
        }
    }


    /**
     * Returns the last piece when the split yields two or more, otherwise the whole string; empty
     * or null input gives "", and "a/b/c" split on "/" gives "c".
     */
    public static String sqiltString(String string, String str) {
        String[] stringSqil = null;
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        // str is a regular expression, so "." or "|" must be escaped to split on them literally;
        // trailing empty pieces are dropped, so "abc/" with "/" yields one piece and returns
        // "abc/".
        stringSqil = string.split(str);
        if (stringSqil != null && stringSqil.length >= 2) {
            return stringSqil[stringSqil.length - 1];
        } else {

            return string;
        }
    }


    /**
     * 论坛-显示文字同时添加超链接
     *
     * @param text
     * @param
     */
    public static SpannableString setLRTextView(String text, final TextView textView) {
        // Like setLREditText but for display: expressions go through
        // ExpressionUtil.getExpressionString, and the view gets a movement method that routes
        // taps.
        CharSequence charSequence = getClickableHtml(text);
        SpannableString spannableString = ExpressionUtil.getExpressionString(textView.getContext(), charSequence, "\\[[^\\[\\]]*\\]", 1001, 13f);
        textView.setText(spannableString);
        // 设置点击事件
        textView.setLinksClickable(true);
        // Taps outside links call the TextView's own performClick, so its click listener still
        // fires.
        textView.setMovementMethod(new ReaderQuoterMovementMethod(new ReaderQuoterMovementMethod.OnOtherClickListner() {
            @Override
            public void onClick(View v) {
                textView.performClick();
            }
        }));
        return spannableString;
    }
}
