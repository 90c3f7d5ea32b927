package valmenex.com.leray.bean;

import android.content.Context;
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

import valmenex.com.leray.R;
import valmenex.com.leray.app.LyApplication;
import valmenex.com.leray.circle.activity.HuatiDetailActivity;
import valmenex.com.leray.util.LogUtils;
import valmenex.com.leray.view.BaseActivity;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;
import valmenex.com.leray_new.util.MethodBean_2;

/**
 * Static UI and date helpers shared across screens. Several of them share static state
 * (keyboardHeight, calendar, pvCustomTime, resultDate), so calls that overlap in time overwrite
 * each other's values.
 */
public class MethodBean {

    /**
     * getDate's viewType checks treat DETAIL_COUNT + 1 (34) as one of the two view types that get
     * a shortened time string.
     */
    public static final int DETAIL_COUNT = 33;
    /**
     * 键盘高度
     */
    public static int keyboardHeight;
    private static int picWidth;
    static StyleNumbers style = StyleNumbers.getInstance();
    private Handler handler;

    public static String getDate(long times) {
        SimpleDateFormat sdf = new SimpleDateFormat("YYYY-MM");
        Date date = new Date(times);
        return sdf.format(date);
    }

    /**
     * Reads the whole raw resource in one read of available() bytes, using the platform's default
     * charset. Returns null if reading fails.
     */
    public static String getRaw(Context context, int data) {
        //       rawId是一个资源的id值，类似R.raw.data，data是Android res目录下的raw目录下的一个资源文件
        InputStream in = null;
        String res = null;
        try {
            Resources r = context.getResources();
            in = r.openRawResource(data); //获得res资源对象
            int length = in.available(); //取得数据流的大小
            byte[] buffer = new byte[length]; //创建数据存储空间
            in.read(buffer); //读取数据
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
        if (res != null) {
            return res;
        } else {
            return null;
        }
    }

    public static LinearLayoutManager setRvHorizontal(RecyclerView recyclerView, Context context) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        return mLayoutManager;
    }
    /**
     * Despite the horizontal layout, it is vertical scrolling that is turned off here.
     */
    public static LinearLayoutManager setRvHorizontalNoScroll(RecyclerView recyclerView, Context context) {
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

    public static LinearLayoutManager setRvVertical(RecyclerView recyclerView, Context context) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        return mLayoutManager;
    }
    public static GridLayoutManager setRvGridLayout(RecyclerView recyclerView, Context context,int spanCount) {
        GridLayoutManager mLayoutManager = new GridLayoutManager(context,spanCount);
        recyclerView.setLayoutManager(mLayoutManager);
        return mLayoutManager;

    }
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

    public static void setRefreshColor(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    /**
     * Width is the screen width minus 52 dp, and height is width × 0.51002866. Example: 1000 px
     * width gives height 510. The view must be inside a RelativeLayout.
     */
    public static void setBigPicWidthAndHeight(NaImageView imageView) {
        RelativeLayout.LayoutParams llLayoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        llLayoutParams.width = LyApplication.WIDTH - dip2px(imageView.getContext(),52);
        llLayoutParams.height = (int) (llLayoutParams.width * 0.51002866f);
        imageView.setLayoutParams(llLayoutParams);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. Example: 10 dp at density 2.75
        // is 27.5 + 0.5, giving 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Hides the divider on the last row only.
     */
    public static void setRvLine(TextView core_line, int position, int listSize) {
        if (position == listSize - 1) {
            core_line.setVisibility(View.GONE);
        } else {
            core_line.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Reaches the TabLayout's private "mTabStrip" field by reflection. If the support library
     * renames it, getDeclaredField fails and tabStrip stays null, so setAccessible then throws.
     */
    public static void setIndicatorWidth(TabLayout tabLayout, int margin_left, int margin_right) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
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
        // Margins are given in dp and converted with the system display metrics, not the
        // TabLayout's context.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin_left, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin_right, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Each tab gets weight 1 and width 0, so tabs share the strip equally. The margins
            // narrow each tab and, with it, the indicator drawn under it.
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
     * Only the alpha is scaled. Example: alpha 255 with fraction 0.5 gives 127. Fractions above 1
     * can push alpha past 255.
     */
    public static int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * The parameter is in dp and is converted once, here, before the listener is registered.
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
                                int visibleDiff = mainLayout.getRootView()
                                        .getHeight()
                                        - r.bottom;
                                // A gap of more than 100 px between the root height and the
                                // visible frame is taken to mean the soft keyboard is open.
                                // Smaller gaps, such as from system bars, scroll the layout back
                                // to 0.
                                if (visibleDiff > 100) {
                                    mainLayout.scrollTo(0, visibleDiff + dpValue);//当键盘弹起且处于最底部时，有挡住，所以这里动态调整到x,y位置，像下滑动
                                    LogUtils.e("x:" + mainLayout.getX(), "y" + mainLayout.getY());
                                    // Stores the scroll offset, keyboard gap plus the extra dp, in
                                    // the static field for other screens. It is only updated while
                                    // the keyboard is open.
                                    keyboardHeight = visibleDiff + dpValue;
                                } else {
                                    mainLayout.scrollTo(0, 0);//默认的位置movebar
                                }
                            }
                        });
    }

    /**
     * Does nothing when the window token is null.
     */
    public static void hideKeyboard(IBinder token, Context context) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) context.getSystemService(BaseActivity.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, im.HIDE_NOT_ALWAYS);
        }
    }

    public static List<ShareBean> getShareListPic(Context context) {
        List<ShareBean> sb = new ArrayList<>();
        sb.add(new ShareBean("新浪", ContextCompat.getDrawable(context, R.drawable.share_sina)));
        sb.add(new ShareBean("空间", ContextCompat.getDrawable(context, R.drawable.share_space)));
        sb.add(new ShareBean("Q Q", ContextCompat.getDrawable(context, R.drawable.share_qq)));
        sb.add(new ShareBean("微信", ContextCompat.getDrawable(context, R.drawable.share_weixin)));
        sb.add(new ShareBean("朋友圈", ContextCompat.getDrawable(context, R.drawable.share_friendster)));
        return sb;
    }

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
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The edge test is strict, so a touch exactly on the EditText's border counts as
            // outside.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                // A touch outside the field returns true only when it is at or above the field's
                // bottom edge. Touches below the field return false, as do non-EditText views and
                // a null view.
                return !(event.getY() > bottom);
            }
        }
        return false;
    }

    public static String interceptString(String string, int amount) {
        // A string exactly `amount` long is still cut and gets "...". For example, ("abcde", 5)
        // returns "abcde...".
        if (string.length() < amount) {
            return string;
        } else {
            return new StringBuilder(string.substring(0, amount))
                    .append("...").toString();
        }
    }

    private static Calendar calendar;
    private static SimpleDateFormat simpleDateFormat;
    /**
     * 日期选择器
     */
    private static TimePickerView pvCustomTime;
    private static String mYear, mMonth, mDay;

    /**
     * Sets the static calendar to now in GMT+8. getWeek depends on this calendar, so getDate must
     * run before getWeek, or getWeek throws on a null calendar.
     */
    public static String getDate() {
        calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日"); // 设置日期格式
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Expects the month at characters 0–2 and the day at 3–5. The year and time zone are those
     * left in the static calendar by the last getDate call. Returns "" only if DAY_OF_WEEK matches
     * no case.
     */
    public static String getWeek(String date) {
        String week = "";
        int month = Integer.parseInt(date.substring(0, 2));
        int day = Integer.parseInt(date.substring(3, 5));
        // This changes the shared calendar, so any later getWeek call starts from this month and
        // day.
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
     * Expects "yyyy年MM月dd日". The day ends one character before the end, which drops the final 日.
     * Month overflow, such as the 31st plus one, is handled by Calendar.add.
     */
    public static String addDay(String date) {
        Calendar c = Calendar.getInstance();


        int year = Integer.parseInt(date.substring(0, 4));
        int month = Integer.parseInt(date.substring(5, 7));
        int day = Integer.parseInt(date.substring(8, date.length() - 1));
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DATE, day);
        c.add(Calendar.DATE, +1);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        return sdf.format(c.getTime());
    }

    /**
     * Same input format as addDay, moved back one day.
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

    private static String resultDate = "";

    /**
     * The picker runs from now until ten years after clickDate, starting on clickDate. The chosen
     * day goes to the handler as what = 0, with obj as a "yyyy年MM月dd日" string.
     */
    public static void showCompetitionDialog(final Context context, String clickDate, final Handler handler) {
        resultDate = clickDate;
        Calendar cal = Calendar.getInstance();
        cal.set(Integer.parseInt(clickDate.substring(0, 4)), Integer.parseInt(clickDate.substring(5, 7)) - 1,
                Integer.parseInt(clickDate.substring(8, clickDate.length() - 1)));
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        endCal.set(Integer.parseInt(clickDate.substring(0, 4)) + 10,
                Integer.parseInt(clickDate.substring(5, 7)) - 1,
                Integer.parseInt(clickDate.substring(8, clickDate.length() - 1)));
        // pvCustomTime is static. The buttons in the custom layout refer to it, so opening a
        // second picker redirects the first one's buttons to the new picker.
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
                                // returnData fires onTimeSelect, which posts to the handler,
                                // before the dialog closes. Cancel only dismisses it, so no
                                // message is sent.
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
     * The range is from thirty years before nowDate up to the current moment. nowDate uses the
     * same "yyyy年MM月dd日" layout as clickDate.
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
     * match_state 0 means not started, 1 in progress, 2 finished, 3 overtime, 4 overtime finished.
     * While in progress, match_type 0–7 alternate between a quarter and that quarter ending. Other
     * codes leave the text unchanged.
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
     * Fills up to five period scores in order and shows "-" for missing ones. With two to five
     * scores the first view is turned red. An empty list, or more than five scores, shows "0" and
     * dashes, and the first view's color is not reset.
     */
    public static void setBasketScore(TextView mTq_v_one, TextView mTq_v_two, TextView mTq_v_three, TextView mTq_v_四,
                                      TextView mTq_v_5, List<Integer> mParams) {

        int size = mParams.size();
        int color = ContextCompat.getColor(mTq_v_one.getContext(), R.color.text_red);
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
     * Height is the shorter screen side divided by divi. divi must not be 0, or integer division
     * throws.
     */
    public static void setHeightLayoutParams(View filterLayer, int divi) {
        ViewGroup.LayoutParams params = filterLayer.getLayoutParams();
        params.height = Math.min(LyApplication.WIDTH, LyApplication.HEIGHT) / divi;
        filterLayer.setLayoutParams(params);
    }

    public static void setHeightLayoutParams(View titleView, int titleStatusBarHeight, RelativeLayout.LayoutParams params) {
        params.height = titleStatusBarHeight;
        titleView.setLayoutParams(params);

    }

    public static void setHeightLayoutParams(View view, int height, LinearLayout.LayoutParams params) {
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Despite the name, `width` is a divisor of the shorter screen side, not a width in pixels.
     */
    public static void setWidthLayoutParams(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = Math.min(LyApplication.WIDTH, LyApplication.HEIGHT) / width;
        view.setLayoutParams(params);

    }

    /**
     * The pattern ends in a space, so input must include that trailing space. Returns null when
     * parsing fails.
     */
    public static String dateToStamp(String s) {
        String res = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd ");
            Date date = simpleDateFormat.parse(s);
            long ts = date.getTime();
            res = String.valueOf(ts);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Clears and rebuilds the row. Each tag after the first gets a start margin. The content tag
     * and topic tag go after the list. With no tags they lose their start padding and margin, so
     * they sit flush at the start.
     */
    public static void setIndexSearchTags(LinearLayout tag_ll, List<String> mTags, String contentTag, Context mContext, int socket_type, String keyWord, String topicString) {
        tag_ll.removeAllViews();
        if (mTags != null && mTags.size() > 0) {
            for (int i = 0; i < mTags.size(); i++) {
                View payRootView = LayoutInflater.from(mContext).inflate(R.layout.index_tags, null);
                TextView tv_tag = (TextView) payRootView.findViewById(R.id.tag_item);
                tv_tag.setPadding(calWidth(4), 0, calWidth(4), 0);
                if (i != 0) {
                    MethodBean.setViewMarginWithRelative(false, tv_tag, 0, 0, calWidth(10), 0, 0, 0);
                }
                MethodBean_2.setTextViewSize_18(tv_tag);
                // Tag text is parsed as HTML after searchSeting, so markup in the result is
                // rendered.
                String result = MethodBean_2.searchSeting(mTags.get(i), socket_type, keyWord);
                tv_tag.setText(Html.fromHtml(result));
                tag_ll.addView(payRootView);
            }
            if (!TextUtils.isEmpty(contentTag)) {
                View payRootView2 = LayoutInflater.from(mContext).inflate(R.layout.index_content_tag, null);
                TextView tv_tag2 = (TextView) payRootView2.findViewById(R.id.tag_item);
                tv_tag2.setTextColor(ContextCompat.getColor(mContext, R.color.color_a7a7a7));
                tv_tag2.setPadding(calWidth(4), 0, calWidth(4), 0);
                MethodBean.setViewMarginWithRelative(false, tv_tag2, 0, 0, calWidth(10), 0, 0, 0);
                MethodBean_2.setTextViewSize_18(tv_tag2);
                String result = MethodBean_2.searchSeting(contentTag, socket_type, keyWord);
                tv_tag2.setText(Html.fromHtml(result));
                tag_ll.addView(payRootView2);
            }
            if (!TextUtils.isEmpty(topicString)) {
                View payRootView2 = LayoutInflater.from(mContext).inflate(R.layout.index_toppic_tag, null);
                TextView tv_tag2 = (TextView) payRootView2.findViewById(R.id.tag_item);
                tv_tag2.setPadding(calWidth(0), 0, calWidth(4), 0);
                MethodBean.setViewMarginWithLinear(false, tv_tag2, 0, 0, 0, 0, 0, 0);
                MethodBean_2.setTextViewSize_18(tv_tag2);
                tv_tag2.setText("#" + topicString + "#");
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the topic opens its detail page with the same "#topic#" string
                        // that is displayed.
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
                MethodBean_2.setTextViewSize_18(tv_tag2);
                String result = MethodBean_2.searchSeting(contentTag, socket_type, keyWord);
                tv_tag2.setText(Html.fromHtml(result));
                tag_ll.addView(payRootView2);
            }
            if (!TextUtils.isEmpty(topicString)) {
                View payRootView2 = LayoutInflater.from(mContext).inflate(R.layout.index_toppic_tag, null);
                TextView tv_tag2 = (TextView) payRootView2.findViewById(R.id.tag_item);
                tv_tag2.setPadding(calWidth(0), 0, calWidth(4), 0);
                MethodBean.setViewMarginWithLinear(false, tv_tag2, 0, 0, 0, 0, 0, 0);
                MethodBean_2.setTextViewSize_18(tv_tag2);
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
     * Same layout as setIndexSearchTags but with plain text, no topic tag and no click handling.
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
                MethodBean_2.setTextViewSize_18(tv_tag);
                tv_tag.setText(mTags.get(i));
                tag_ll.addView(payRootView);
            }
            if (!TextUtils.isEmpty(contentTag)) {
                View payRootView2 = LayoutInflater.from(mContext).inflate(R.layout.index_content_tag, null);
                TextView tv_tag2 = (TextView) payRootView2.findViewById(R.id.tag_item);
                tv_tag2.setPadding(calWidth(4), calWidth(2), calWidth(4), calWidth(2));
                MethodBean.setViewMarginWithLinear(false, tv_tag2, 0, 0, calWidth(10), 0, 0, 0);
                MethodBean_2.setTextViewSize_18(tv_tag2);
                tv_tag2.setText(contentTag);
                tag_ll.addView(payRootView2);
            }
        } else {
            if (!TextUtils.isEmpty(contentTag)) {
                View payRootView2 = LayoutInflater.from(mContext).inflate(R.layout.index_content_tag, null);
                TextView tv_tag2 = (TextView) payRootView2.findViewById(R.id.tag_item);
                tv_tag2.setPadding(calWidth(0), calWidth(2), calWidth(4), calWidth(2));
                MethodBean.setViewMarginWithLinear(false, tv_tag2, 0, 0, 0, 0, 0, 0);
                MethodBean_2.setTextViewSize_18(tv_tag2);
                tv_tag2.setText(contentTag);
                tag_ll.addView(payRootView2);
            }
        }
    }

    /**
     * Like setIndexTags but without margins between tags.
     */
    public static void setIndexTagToBig(LinearLayout ll_tab_parent, List<String> mTags, String contentTag, Context mContext) {
        ll_tab_parent.removeAllViews();
        if (mTags != null && mTags.size() > 0) {
            for (int i = 0; i < mTags.size(); i++) {
                View payRootView = LayoutInflater.from(mContext).inflate(R.layout.index_tags, null);
                TextView tv_tag = (TextView) payRootView.findViewById(R.id.tag_item);
                tv_tag.setPadding(calWidth(4), calWidth(2), calWidth(4), calWidth(2));
                MethodBean.setViewMarginWithLinear(false, tv_tag, 0, 0, 0, 0, 0, 0);
                MethodBean_2.setTextViewSize_18(tv_tag);
                tv_tag.setText(mTags.get(i));
                ll_tab_parent.addView(payRootView);
            }
            if (!TextUtils.isEmpty(contentTag)) {
                View payRootView2 = LayoutInflater.from(mContext).inflate(R.layout.index_content_tag, null);
                TextView tv_tag2 = (TextView) payRootView2.findViewById(R.id.tag_item);
                tv_tag2.setPadding(calWidth(4), calWidth(2), calWidth(4), calWidth(2));
                MethodBean.setViewMarginWithLinear(false, tv_tag2, 0, 0, 0, 0, 0, 0);
                MethodBean_2.setTextViewSize_18(tv_tag2);
                tv_tag2.setText(contentTag);
                ll_tab_parent.addView(payRootView2);
            }
        } else {
            if (!TextUtils.isEmpty(contentTag)) {
                View payRootView2 = LayoutInflater.from(mContext).inflate(R.layout.index_content_tag, null);
                TextView tv_tag2 = (TextView) payRootView2.findViewById(R.id.tag_item);
                tv_tag2.setPadding(calWidth(0), calWidth(2), calWidth(4), calWidth(2));
                MethodBean.setViewMarginWithLinear(false, tv_tag2, 0, 0, 0, 0, 0, 0);
                MethodBean_2.setTextViewSize_18(tv_tag2);
                tv_tag2.setText(contentTag);
                ll_tab_parent.addView(payRootView2);
            }
        }
    }

    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    public static long stringToLong1(String strTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
        Date date = null;
        try {
            date = formatter.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Returns 0 when the "yyyy年MM月" text does not parse.
        if (date == null) {
            return 0;
        }
        long longTime = date.getTime();
        return longTime;
    }

    /**
     * Empty input gives 0. Type 2 parses "yyyy-MM-dd"; any other type uses the full date-time
     * pattern.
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
            // If the text does not match the pattern, it is treated as a millisecond timestamp.
            // Text that is not numeric then throws NumberFormatException.
            return Long.parseLong(strTime);
        }
        long longTime = date.getTime();
        return longTime;
    }

    public static float px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Returns a float rounded up by 0.5 without truncating. For example, 30 px at scale 2
        // gives 15.5.
        return (pxValue / fontScale + 0.5f);
    }

    /**
     * Scales a size from a 750-wide design to the screen's shorter side, rounding up. Example: a
     * 1080 short side gives 1.44, and 10 becomes ceil(14.4) = 15. Using the shorter side keeps
     * results the same in landscape.
     */
    public static int calWidth(int numerator) {
        float como = Math.min(LyApplication.WIDTH, LyApplication.HEIGHT) / 750.0f;
        double ceil = Math.ceil(como * numerator);
        return (int) ceil;
    }

    /**
     * Same formula as calWidth, also based on the shorter screen side.
     */
    public static int calHeight(int numerator) {
        float como = Math.min(LyApplication.WIDTH, LyApplication.HEIGHT) / 750.0f;
        double ceil = Math.ceil(como * numerator);
        return (int) ceil;
    }

    /**
     * Above ratio 1 the ratio is added to the value. Below 1 the result is ratio minus value,
     * which is usually negative, so the floor of 11 applies. Example: ratio 1.44 and 12 give
     * 13.44; ratio 0.96 and 12 give 11. A ratio of exactly 1 leaves the value unchanged.
     */
    public static float calSize(float decrementVal) {
        float comoDip = Math.min(LyApplication.WIDTH, LyApplication.HEIGHT) / 750f;//换算后字号比例
        if (comoDip > 1) {//如果字号比例大于1
            decrementVal += comoDip;//为尺寸加上增量为字号比例
        } else if (comoDip < 1) {
            decrementVal = comoDip - decrementVal;//否则为减去小量为尺寸与号比例的差
        }
        // Never returns less than 11.
        return Math.max(11, decrementVal);
    }

    /**
     * Left and right margins are set to 0 and then replaced by start and end, so the layout
     * direction decides the side. A width or height of 0 means keep the current value. The view's
     * params must be RelativeLayout params, or the cast throws.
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
        layoutParams.setMargins(0, marginTop, 0, marginBottom);
        layoutParams.setMarginEnd(marginEnd);
        layoutParams.setMarginStart(marginStart);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Handles both Linear and Relative params. Any other params type is left unchanged.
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
     * A value of 0 leaves that dimension unchanged, so it cannot be used to set a size of 0.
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
     * The height comes from the tab height, and the top margin makes room for the status bar. The
     * other margins are kept.
     */
    public static void autoActionBarSize(RelativeLayout actionbar_parent) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) actionbar_parent.getLayoutParams();
        layoutParams.height = StyleNumbers.I().tabHeight;
        layoutParams.setMargins(layoutParams.leftMargin, StyleNumbers.I().statusBarHeight, layoutParams.rightMargin, layoutParams.bottomMargin);
        actionbar_parent.setLayoutParams(layoutParams);
    }

    /**
     * Returns 0 when parsing fails.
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

    public static void setTextColor(TextView tv_name, int colorId) {
        if (tv_name != null) {
            tv_name.setTextColor(ContextCompat.getColor(tv_name.getContext(), colorId));
        }
    }

    public static void setItemReView(ImageView itemReView, int i) {
        MethodBean.setViewWidthAndHeightRelativeLayout(itemReView, style.index_comment_25, style.index_comment_26);
    }

    public static void setVideoPic(NaImageView video_pic) {
        MethodBean.setViewWidthAndHeightRelativeLayout(video_pic, style.index_72, style.index_72);
    }

    public static void setIndexCommentSize(TextView index_retext_content) {
        MethodBean_2.setTextViewSize_18(index_retext_content);
    }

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
            String nowDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
            if (date.equals(nowDate)) {
                // Only view type 23 and DETAIL_COUNT + 1 are reformatted. For today's date both
                // show only "HH:mm" from "HH:mm:ss". Any other view type, or a string without
                // exactly one space, is returned unchanged.
                if (viewType == 23 || viewType == DETAIL_COUNT + 1) {
                    String[] split1 = time.split(":");
                    return split1[0] + ":" + split1[1];
                }

            } else {
                // For other days, type 23 gives "MM-dd HH:mm" and type DETAIL_COUNT + 1 gives only
                // "MM-dd". The date part must have three '-' fields and the time part at least two
                // ':' fields, or the index access throws.
                if (viewType == 23) {
                    String[] split1 = date.split("-");
                    if (TextUtils.isEmpty(time)) {
                        return split1[1] + "-" + split1[2];
                    } else {
                        String[] split2 = time.split(":");
                        return split1[1] + "-" + split1[2] + " " + split2[0] + ":" + split2[1];
                    }
                } else if (viewType == DETAIL_COUNT + 1) {
                    String[] split1 = date.split("-");
                    return split1[1] + "-" + split1[2];
                }
            }

        }
        return inStr;
    }

    public static void setActionBarHight(ViewGroup layout) {
        // Applies the standard action bar height with a top margin equal to the status bar height.
        // The layout's params must be RelativeLayout params.
        setViewMarginWithRelative(true, layout, 0, style.actionHeight_90, 0, style.statusBarHeight, 0, 0);

    }

    public static boolean isPhone(String phone, BaseActivity activity) {
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            activity.showToast("手机号长度不足.");
            return false;
        }
        // The length check runs first and is the only failure that shows a toast. A full-length
        // number whose prefix is not listed here returns false without any message. The pattern is
        // a listed three-digit prefix followed by exactly 8 more digits.
        Pattern p = Pattern.compile("^((13[0-9])|(14[5,7,9])|(15[0-3,5-9])" +
                "|(166)|(17[3,5,6,7,8])|(18[0-9])" +
                "|(19[8,9]))\\d{8}$");
        Matcher m = p.matcher(phone);
        return m.matches();
    }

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
    public static float getTextWidth(Context c, String text, float fontSize) {
        TextPaint tp = new TextPaint();
        // fontSize is in sp and is turned into pixels with scaledDensity, so the user's font-size
        // setting is included.
        final float scale = c.getResources().getDisplayMetrics().scaledDensity;
        tp.setTextSize(fontSize * scale);
        float width = tp.measureText(text);  //tp为要测量的画笔,StaticLayout
        return width;
    }

    public static float getFontHeight(Context c, String text, float fontSize) {
        TextPaint tp = new TextPaint();
        final float scale = c.getResources().getDisplayMetrics().scaledDensity;
        tp.setTextSize(fontSize * scale);
        Paint.FontMetrics fm = tp.getFontMetrics();
        // The line height from the font metrics. It does not depend on the text passed in.
        return fm.descent - fm.ascent;
    }


}
