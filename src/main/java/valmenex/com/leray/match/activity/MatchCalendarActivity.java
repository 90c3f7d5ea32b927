/*
 * Shows a month calendar of matches for one tab and lists the matches of the selected day below
 * it. On creation the tab bean is read from the intent and the views and listeners are wired. The
 * year-month header and the per-day match counts are then loaded for the calendar's current month,
 * and the calendar is moved to today. Day selections arrive in onCalendarSelect and run
 * updateList, while month changes refresh the header and counts and empty the list. Both requests
 * send the tab id of dataBean, and listRequestId, raised by clearList, lets a day's late response
 * be ignored once the list has been reset.
 */
package valmenex.com.leray.match.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.match.LiveDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.MatchCalendarBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.util.TimeUtils;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.LRTextView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import valmenex.com.leray.R;
import valmenex.com.leray.match.adapter.MatchCalendarAdapter;

public class MatchCalendarActivity extends BaseActivity implements View.OnClickListener,CalendarView.OnMonthChangeListener,CalendarView.OnCalendarSelectListener,CalendarView.OnViewChangeListener,CalendarView.OnWeekChangeListener {
    CalendarView mCalendarView;
    CalendarLayout mCalendarLayout;
    LRTextView tvYearMonth;
    RecyclerView recyclerView;
    IndexTabsBean.DataBean dataBean;
    /**
     * Backing list given to MatchCalendarAdapter in initView; it is cleared and refilled in place,
     * then followed by notifyDataSetChanged, so assigning a new list here would leave the adapter
     * on the old one; item clicks also index into it by position.
     */
    ArrayList<MatchBean> matchBeans = new ArrayList<>();
    /**
     * Generation counter for day-list requests: every clearList raises it, and a response fills
     * the list only if the value captured when its request was sent still matches.
     */
    private int listRequestId;

    public static String KEY_DATABEAN = "KEY_DATABEAN";
    /**
     * Starts the screen with the tab bean as a serializable extra; onCreate reads it back and both
     * network calls use its tab id, so the bean must be supplied.
     */
    public static void launch(Context context, IndexTabsBean.DataBean dataBean){
        Intent intent = new Intent(context,MatchCalendarActivity.class);
        intent.putExtra(KEY_DATABEAN,dataBean);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_calendar);
        dataBean = (IndexTabsBean.DataBean) getIntent().getSerializableExtra(KEY_DATABEAN);
        initView();
        // Fills the header and requests per-day match counts for the month the calendar starts on,
        // before today is selected.
        updateYearMonthText(mCalendarView.getCurYear(),mCalendarView.getCurMonth());
        getMonthNumber(mCalendarView.getCurYear(),mCalendarView.getCurMonth());
        selectToday();
    }

    private void initView() {
        llLoading = (LinearLayout) findViewById(R.id.ui_Loading);
        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("赛程日历");

        LRTextView tvRightText = titleBar.getTvRightText();
        MethodBean.setTextViewSize_26(tvRightText);
        tvRightText.setText("今天");
        tvRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "今天" title button scrolls the calendar back to the current date with
                // animation.
                mCalendarView.scrollToCurrent(true);
            }
        });
        titleBar.autoSize();

        tvYearMonth = (LRTextView) findViewById(R.id.tv_year_month);
        MethodBean.setTextViewSize_32(tvYearMonth);

        mCalendarLayout = (CalendarLayout) findViewById(R.id.calendarLayout);
        // Starts in month-only mode; updateList switches to combined month and week mode once a
        // day with matches has been loaded.
        mCalendarLayout.setModeOnlyMonthView();
        mCalendarView = (CalendarView) findViewById(R.id.calendarView);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnViewChangeListener(this);

        mCalendarView.setWeekViewScrollable(false);


        MethodBean.setRvNoExceptionVertical(recyclerView,mContext);
        MatchCalendarAdapter matchCalendarAdapter = new MatchCalendarAdapter(mContext, R.layout.item_match_calendar,matchBeans);
        recyclerView.setAdapter(matchCalendarAdapter);
        matchCalendarAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // A click opens the live screen for the match at that position in matchBeans, the
                // list the adapter shares.
                LiveActivity.lauch(mContext,matchBeans.get(postion));
            }
        });

        findViewById(R.id.month_left).setOnClickListener(this);
        findViewById(R.id.month_right).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.month_left:
                // The layout is expanded if collapsed before scrolling, so the month page is
                // showing when moving to the previous or next month.
                if (!mCalendarLayout.isExpand()) {
                    mCalendarLayout.expand();
                }
                mCalendarView.scrollToPre(true);
                break;
            case R.id.month_right:
                if (!mCalendarLayout.isExpand()) {
                    mCalendarLayout.expand();
                }
                mCalendarView.scrollToNext(true);
                break;
        }
    }

    @Override
    public void onWeekChange(List<Calendar> weekCalendars) {

    }

    @Override
    public void onMonthChange(int year, int month) {
        // A new month refreshes the header and its per-day counts, and clearList empties the list
        // and makes any day response still pending count as stale.
        updateYearMonthText(year,month);
        getMonthNumber(year,month);
        clearList();
        // Selection is only adjusted while the month pager is shown: the current month selects
        // today, and any other month clears the single selection, leaving the list empty.
        if(mCalendarView.getMonthViewPager().getVisibility() == View.VISIBLE){
            if(year == mCalendarView.getCurYear() && month == mCalendarView.getCurMonth()){
                selectToday();
            }else{
                mCalendarView.clearSingleSelect();
            }
        }
    }

    /**
     * Pads the month to two digits, e.g. month 3 is written as 03 before 月 and month 11 stays 11.
     */
    private void updateYearMonthText(int year,int month){
        if(month >= 10){
            tvYearMonth.setText(year + "年" + month + "月");
        }else{
            tvYearMonth.setText(year + "年0" + month + "月");
        }

    }

    /**
     * Loads one day's matches: clearList raises the counter first, and the new value is captured
     * so only this request's response can fill the list.
     */
    private void updateList(Calendar calendar){
        clearList();
        final int requestId = listRequestId;
        llLoading.setVisibility(View.VISIBLE);
        // The day is sent as its epoch milliseconds in string form.
        NetWorkFactory_2.getMatchLiveDataCalendar(mContext, dataBean.getTabId(), String.valueOf(calendar.getTimeInMillis()), new RequestService.ListCallBack<LiveDataBean>() {
            @Override
            public void onWin(BaseListBean<LiveDataBean> baseListBean) {


                llLoading.setVisibility(View.GONE);
                // A response whose captured id no longer matches belongs to a day or month that
                // has since been left, so it is ignored.
                if (requestId != listRequestId) {
                    return;
                }
                // Only the first element of the returned data is read; a missing or empty result
                // leaves the list cleared and the layout mode unchanged.
                boolean isData = baseListBean!=null && baseListBean.getData() != null && baseListBean.getData().size() != 0;
                if (isData){
                    matchBeans.clear();
                    matchBeans.addAll(baseListBean.getData().get(0).getList());
                    recyclerView.getAdapter().notifyDataSetChanged();
                    // A day with no matches keeps month-only mode, and a day with matches allows
                    // both month and week views.
                    if(matchBeans.isEmpty()){
                        mCalendarLayout.setModeOnlyMonthView();
                    }else{
                        mCalendarLayout.setModeBothMonthWeekView();
                    }
                }
            }

            @Override
            public boolean onObjectCache(BaseListBean<LiveDataBean> baseListBean) {
                return false;
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // On failure only the loading indicator is hidden; the list stays empty from
                // clearList.
                llLoading.setVisibility(View.GONE);
            }


            @Override
            public void onDone() {

            }
        });
    }
    private void clearList(){
        // Raising the counter here is what makes pending updateList responses stale.
        listRequestId++;
        matchBeans.clear();
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Any day selection, whether or not it came from a click, reloads the list for that day.
        updateList(calendar);
    }



    @Override
    public void onViewChange(boolean isMonthView) {
        // Moves the loading indicator: pinned to the top with a 50 px margin in month view,
        // centred with no margin in week view.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llLoading.getLayoutParams();
        if(isMonthView){
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.topMargin = 50;
        }else{
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams.topMargin = 0 ;
        }
        llLoading.setLayoutParams(layoutParams);

    }
    /**
     * Requests per-day match counts for the month, starting from its first day as formatted by
     * TimeUtils.getDate.
     */
    private void getMonthNumber(int year, int month){
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(1);
        String startTime = TimeUtils.getDate(calendar.getTimeInMillis());
        NetWorkFactory_2.getCalendarMonthNumber(mContext, dataBean.getTabId(), startTime, new RequestService.ListCallBack<MatchCalendarBean>() {
            @Override
            public void onWin(BaseListBean<MatchCalendarBean> baseListBean) {
                if (baseListBean!= null && baseListBean.getData() != null){
                    Map<String, Calendar> map = new HashMap<>();
                    for(MatchCalendarBean matchCalendarBean :baseListBean.getData()){
                        // Each entry becomes a scheme calendar whose text is the count followed by
                        // 场, e.g. a count of 3 gives 3场; the map is keyed by that calendar's
                        // toString.
                        Calendar calendar = getSchemeCalendar(matchCalendarBean.getDate(),matchCalendarBean.getMatchCount()+"场");
                        map.put(calendar.toString(),calendar);
                    }
                    mCalendarView.addSchemeDate(map);
                }
            }

            @Override
            public boolean onObjectCache(BaseListBean<MatchCalendarBean> baseListBean) {
                return false;
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }


            @Override
            public void onDone() {

            }
        });

    }
    /**
     * 根据日期时间字符串，构建日期类.
     *
     * @param timeString 日期时间字符串.
     */
    private Calendar getSchemeCalendar(String timeString, String text) {
        Calendar calendar = new Calendar();
        // If TimeUtils.getCalendar returns null, the calendar gets no date and keeps only its
        // scheme text.
        java.util.Calendar c  = TimeUtils.getCalendar(timeString);
        if(c != null){
            calendar.setYear(c.get(java.util.Calendar.YEAR));
            // java.util.Calendar months count from zero, so 1 is added, e.g. MONTH 0 becomes month
            // 1.
            calendar.setMonth(c.get(java.util.Calendar.MONTH)+1);
            calendar.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        }
        calendar.setScheme(text);
        return calendar;
    }
    /**
     * Builds a calendar for today from the view's current year, month and day.
     */
    private Calendar getCurrentCalendar() {
        Calendar calendar = new Calendar();
        calendar.setYear(mCalendarView.getCurYear());
        calendar.setMonth(mCalendarView.getCurMonth());
        calendar.setDay(mCalendarView.getCurDay());
        return calendar;
    }


    private void selectToday(){
        // Scrolls the calendar to today's date as reported by the view.
        mCalendarView.scrollToCalendar(mCalendarView.getCurYear(),mCalendarView.getCurMonth(),mCalendarView.getCurDay());
    }
}
