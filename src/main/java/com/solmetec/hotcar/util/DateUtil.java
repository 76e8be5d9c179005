/*
 * Date helpers for millisecond timestamps. getDayOffset classifies a time against today's calendar
 * day, and formatRelativeTime combines it with the raw millisecond gap and getYearOffset to pick a
 * label such as "刚刚", "N分钟前", "N小时前" or a formatted date. Other methods convert between
 * "yyyy年MM月dd日" strings, Calendars and timestamps, and open a DatePickerDialog preset from such a
 * string. Most formatters are created per call; only getChineseDateFormat keeps one per thread.
 */
package com.solmetec.hotcar.util;

import android.app.DatePickerDialog;
import android.widget.TextView;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.config.HotCarApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * ClassName: DateUtil
 * Function: 日期工具类
 */
public class DateUtil {
    private static final int YESTERDAY = -1;
    private static final int TODAY = 0;
    private static final int TOMORROW = 1;
    private static final int DAYS_MINUS_3 = -3;  //大前天
    private static final int DAYS_MINUS_2 = -2;  //前天

    private static final int OTHER_YEAR_MARKER = 10000;//不在上述范围内的标志

    private static final String TAG = "DateUtils";

    /**
     * SimpleDateFormat keeps mutable state, so each thread lazily gets its own instance here
     * instead of sharing one.
     */
    private static ThreadLocal<SimpleDateFormat> chineseDateFormatHolder =
            new ThreadLocal<SimpleDateFormat>();

    public static SimpleDateFormat getChineseDateFormat() {
        if (chineseDateFormatHolder.get() == null) {
            chineseDateFormatHolder.set(new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA));
        }
        return chineseDateFormatHolder.get();
    }

    /**
     * @param time 传入的时间戳
     * @return int 与今天相差的天数
     * @throws ParseException
     * @Method: getDayOffset
     * @Description: 判断给定时间是明天还是今天还是昨天
     */
    public static int getDayOffset(Long time) throws ParseException {
        Calendar pre = Calendar.getInstance();
        pre.setTime(new Date(System.currentTimeMillis()));
        Calendar target = Calendar.getInstance();
        target.setTime(new Date(time));
        // 首先判断是否是同一年，暂时不做夸年处理
        if (target.get(Calendar.YEAR) == pre.get(Calendar.YEAR)) {
            // Difference of day-of-year numbers within the same year; e.g. today is day 100 and
            // the target is day 98, so -2 is returned as DAYS_MINUS_2.
            switch (target.get(Calendar.DAY_OF_YEAR) - pre.get(Calendar.DAY_OF_YEAR)) {
                case TOMORROW:
                    return TOMORROW;
                case TODAY:
                    return TODAY;
                case YESTERDAY:
                    return YESTERDAY;
                case DAYS_MINUS_2:
                    return DAYS_MINUS_2;
                case DAYS_MINUS_3:
                    return DAYS_MINUS_3;
                default:
                    break;
            }
        }
        // Reached for a different year, or for a same-year difference of 2 or more days ahead or 4
        // or more behind; e.g. same year with a difference of -5 returns 10000.
        return OTHER_YEAR_MARKER;
    }

    /**
     * @Method: getYearOffset
     * @Description: 获取给定的时间是和当前一个年份吗
     */
    public static int getYearOffset(Long dateTime) throws ParseException {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        Calendar target = Calendar.getInstance();
        target.setTime(new Date(dateTime));
        // Positive for future years, negative for past ones and 0 for the current year.
        return target.get(Calendar.YEAR) - (currentYear);
    }

    /**
     * @Method: getDaysFromNow
     * @Description: 获取给定的时间和当前的相差天数
     */
    public static int getDaysFromNow(Long dateTime) throws ParseException {
        //现在的时间
        Long now = new Date().getTime();
        // Integer division truncates toward zero, so 36 hours ahead gives 1 and 36 hours ago gives
        // -1, not -2.
        long time = (dateTime - now) / (1000 * 60 * 60 * 24);
        return (int) time;
    }

    /**
     * 用最简单的方式格式化时间
     *
     * @param dateTime 传入的时间戳
     */
    public static String formatRelativeTime(Long dateTime) {

        SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd HH:mm");
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy MM-dd HH:mm");

        String time = "";
        long now = new Date().getTime();
        // Elapsed milliseconds; a future timestamp gives a negative value, which the first branch
        // labels "刚刚".
        long pTime = (now - dateTime);
        try {
            int dayOffset = getDayOffset(dateTime);
            if (pTime < 60 * 1000) {
                time = "刚刚";
            } else if (pTime >= 60 * 1000 && pTime < 60 * 60 * 1000) {
                time = (pTime / 1000 / 60) + "分钟前";
            } else if (dayOffset == 0 &&
                    pTime >= 60 * 60 * 1000) {
                // Only for today once an hour has passed; e.g. 3h25m elapsed is 12300000 ms, and
                // 12300000 / 3600000 gives 3, so "3小时前".
                time = (pTime / 1000 / 60 / 60) + "小时前";
            } else if (dayOffset == -1) {
                time = sdf2.format(dateTime);
            } else if (pTime / 1000 <= 31 * 24 * 3600) {//31天之内
                time = sdf2.format(dateTime);
            } else if (getYearOffset(dateTime) == 0) {
                time = sdf2.format(dateTime);
            } else {
                // Only times beyond 31 days and in a different year include the year.
                time = sdf3.format(dateTime);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 从给定字符串中解析年月日
     *
     * @param calendar
     * @param date
     */
    public static void setCalendarFromString(Calendar calendar, String date) {
        // The pattern comes from the string resource time_ydm_zh; if parsing fails, the calendar
        // keeps its previous time.
        SimpleDateFormat dateFommat = new SimpleDateFormat(HotCarApplication.getAppContext().getString(R.string.time_ydm_zh));
        try {
            Date formatedDate = dateFommat.parse(date);
            calendar.setTime(formatedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示日期选择对话框
     *
     * @param date 显示的初始日期字符串
     */
    public static void showDatePicker(TextView tv, String date, DatePickerDialog.OnDateSetListener callBack) {
        Calendar calendar = Calendar.getInstance();
        // An unparsable string leaves the calendar at the current date, so the picker opens on
        // today.
        setCalendarFromString(calendar, date);

        // tv only supplies the Context; the chosen date reaches the caller through callBack, not
        // through tv.
        DatePickerDialog datePickerDialog = new DatePickerDialog(tv.getContext(),
                callBack, calendar
                .get(Calendar.YEAR), calendar.get(Calendar.MONTH)
                , calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }

    public static String formatMonthDay(long timestamp) {
        return new SimpleDateFormat("MM-dd").format(timestamp);
    }

    public static String formatMonthDayTime(Long timestamp) {
        String tD = "";
        try {
            tD = new SimpleDateFormat("MM-dd HH:mm").format(timestamp);
        } catch (Exception e) {

        }
        return tD;
    }
    /** 将中文日期字符串转换成时间戳
     *
     * @param stsd
     * @return
     */
    public static String toTimestamp(String stsd){
        try {
            SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy年MM月dd日");
            Date date=dateFormat.parse(stsd);
            // Midnight of that day in the default time zone, in milliseconds, as a string; "" when
            // parsing fails.
            return String.valueOf(date.getTime());
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

   public static String formatChineseDate(long timestamp){
        String tD="";
       try{
           tD = new SimpleDateFormat("yyyy年MM月dd日").format(timestamp);
       }catch (Exception e){

       }
       return tD;
   }
}
