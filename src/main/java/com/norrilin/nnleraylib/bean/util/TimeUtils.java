/*
 * Converts between date strings, millisecond timestamps and Calendar values with SimpleDateFormat,
 * and turns timestamps into relative labels such as weekday names, day counts and comment times.
 * Every method is static and builds a fresh formatter on each call, so no state is shared between
 * calls. Parse failures are handled per method: some print the stack trace and return 0, null, the
 * input or an empty string, while stringToData falls back to the current moment. Relative labels
 * are measured against System.currentTimeMillis at the moment of the call.
 */
package com.norrilin.nnleraylib.bean.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 通过DateFormat进行一些时间的格式化
 */

public class TimeUtils {
    /**
     * Shifts a yyyy-MM-dd date by whole days: before=true adds day×86,400,000 ms and false
     * subtracts it, e.g. day=2 moves the parsed midnight by 172,800,000 ms, two calendar days.
     */
    public static String getDateStr(String nowDay, int day, boolean before) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date nowDate = null;
        try {
            nowDate = sdf.parse(nowDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date newDate = null;
        long Time = 0;
        if (before) {
            // The day count is cast to long before multiplying, so counts above about 24 days
            // don't overflow int arithmetic.
            Time = (nowDate.getTime() + ((long) day) * 24 * 60 * 60 * 1000);
            newDate = new Date(Time);
        } else {
            Time = (nowDate.getTime() - ((long) day) * 24 * 60 * 60 * 1000);
            newDate = new Date(Time);
        }
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(newDate);
    }


    //字符串转时间戳
    public static long stringToData(String timeStr, String formattime) {
        SimpleDateFormat format = new SimpleDateFormat(formattime);
        // d starts as the current moment, so a parse failure returns now's milliseconds rather
        // than 0 as getStringToDate does.
        Date d = new Date();
        try {
            d = format.parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d.getTime();
    }

    /**
     * 直接使用如下形式,即可将时间戳转化为指定格式
     * String timeLun = TimeUtils.getTimeByStampSafe("yyyy-MM-dd HH:mm:ss", Lun);
     * 1990年之前的时间返回空字符串
     *
     * @param formatStr
     * @param time
     * @return
     */
    public static String getTimeByStampSafe(String formatStr, long time) {
        SimpleDateFormat formatter = new SimpleDateFormat(formatStr);
        Date curDate = new Date(time);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(curDate);
        // The year is read in the default time zone; any timestamp before 1990, including 0,
        // yields an empty string instead of a formatted date.
        if (1990 > calendar.get(Calendar.YEAR))
            return "";
        return formatter.format(curDate);
    }


    public static String getWeekDay(String dateTime) {
        try {
            String weekStr = "";
            // Expects year-month-day parts; a string with fewer than three parts or a non-numeric
            // part throws inside the try and yields "".
            String[] dateTimes = dateTime.split("-");
            if (dateTimes != null && dateTimes.length > 0) {
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, Integer.parseInt(dateTimes[0]));
                // Calendar months are zero-based, so a month part of "03" is stored as 2.
                cal.set(Calendar.MONTH, Integer.parseInt(dateTimes[1]) - 1);
                cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateTimes[2]));
                int weekDay = cal.get(Calendar.DAY_OF_WEEK);
                switch (weekDay) {
                    default:
                        break;
                    case Calendar.SUNDAY:
                        weekStr = "星期日";
                        break;
                    case Calendar.MONDAY:
                        weekStr = "星期一";
                        break;
                    case Calendar.TUESDAY:
                        weekStr = "星期二";
                        break;
                    case Calendar.WEDNESDAY:
                        weekStr = "星期三";
                        break;
                    case Calendar.THURSDAY:
                        weekStr = "星期四";
                        break;
                    case Calendar.FRIDAY:
                        weekStr = "星期五";
                        break;
                    case Calendar.SATURDAY:
                        weekStr = "星期六";
                        break;
                }


                Calendar todayCalendar = Calendar.getInstance();
                todayCalendar.setTime(new Date(System.currentTimeMillis()));
                int today = todayCalendar.get(Calendar.DAY_OF_WEEK);
                // The date reads as "今天" only when its year and day of year match today's.
                if (cal.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR)
                        && cal.get(Calendar.DAY_OF_YEAR) == todayCalendar.get(Calendar.DAY_OF_YEAR)) {
                    weekStr = "今天";
                } else if (weekDay - today == -1) {
                    weekStr = "昨天";
                }
            }
            return weekStr;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 在毫秒值中得到和现在相差的整数天数
     */
    public static String getDayFromMillions(long scheduleTime) {

        // Integer division truncates toward zero: a time 36 hours ago gives "1", and a time in the
        // future gives "0" or a negative count.
        long time = (System.currentTimeMillis() - scheduleTime) / 1000 / 60 / 60 / 24;
        return String.valueOf(time);
    }

    /**
     * 时间戳转字符串
     *
     * @param time
     * @param formattime
     * @return 返回和格式的字符串
     */
    public static String timeStampToString(long time, String formattime) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat(formattime);
        return format.format(date);
    }


    /**
     * 获取系统当前时间
     *
     * @return
     */
    public static String getDate() {
        //获取东八区时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(calendar.getTime());
    }

    /**
     * 时间戳转日期 yyyy-MM-dd
     */
    public static String getDate(long time) {
        return timeStampToString(time, "yyyy-MM-dd");
    }

    //字符串转时间戳，解析失败返回0
    public static long getStringToDate(String dateString, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            return format.parse(dateString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    //日期字符串(yyyy-MM-dd)转Calendar，解析失败返回null
    public static Calendar getCalendar(String dateString) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Calendar calendar = Calendar.getInstance();
            // parse throws on bad input, so a failed parse skips the return and ends at null
            // below.
            calendar.setTime(format.parse(dateString));
            return calendar;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //yyyy-MM-dd HH:mm:ss 转 MM-dd HH:mm
    public static String getMDhm(String dateTime) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime);
            return new SimpleDateFormat("MM-dd HH:mm").format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On any failure, including null input, the original string is returned unchanged.
        return dateTime;
    }

    /**
     * 评论/发布时间：一分钟内"刚刚"，一小时内"N分钟前"，一天内"N小时前"，
     * 更早的type为0显示"MM-dd HH:mm"，其他显示"MM-dd"
     */
    public static String getComentTime(String dateTime, int type) {
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime);
        } catch (Exception e) {
            // A null string returns "" and an unparsable one returns the input as it stands.
            return dateTime == null ? "" : dateTime;
        }
        // diff is negative for times in the future, which therefore fall into the "刚刚" branch.
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < 60 * 1000L) {
            return "刚刚";
        } else if (diff < 60 * 60 * 1000L) {
            // Whole minutes are truncated, e.g. a diff of 125,000 ms gives 125000/60000 = 2, so
            // "2分钟前".
            return diff / (60 * 1000L) + "分钟前";
        } else if (diff < 24 * 60 * 60 * 1000L) {
            // e.g. a diff of 5,400,000 ms gives 1, so "1小时前"; a diff of a full day or more falls
            // through to the date format.
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        return new SimpleDateFormat(type == 0 ? "MM-dd HH:mm" : "MM-dd").format(date);
    }

}
