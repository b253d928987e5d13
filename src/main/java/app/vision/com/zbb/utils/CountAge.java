/*
 * Turns a yyyy-MM-dd birth date into an age label. It falls back to "0 岁" for missing or
 * unparseable input, and otherwise counts whole calendar years with yearsBetween once the span
 * reaches 365 days.
 */
package app.vision.com.zbb.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/***
 * 计算年龄的工具类
 */
public class CountAge {

    /***
     * 根据出生时间（yyyy-MM-dd）获取当前的年龄
     */
    public static String dag(String mTime) {
        long myTime, daysLeft, hoursLeft, minutesLeft;
        String age="0 岁";
        if (null == mTime || mTime.isEmpty()){
            return age;
        }
        DateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // getCurrentDate includes a time, but parse(String) stops after the date part, so both
            // dates fall at midnight. A bad birth date throws, the exception is caught, and the
            // default stays.
            Date endTime = dfs.parse(getCurrentDate());
            Date beginTime = dfs.parse(mTime);
            myTime = endTime.getTime() - beginTime.getTime();
            // These day, hour and minute parts only feed the log line below.
            daysLeft = myTime / (1000 * 60 * 60 * 24);
            hoursLeft = (myTime - daysLeft * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            minutesLeft = (myTime - daysLeft * (1000 * 60 * 60 * 24) - hoursLeft * (60 * 60 * 1000)) / (60 * 1000);
            // Spans of fewer than 365 days keep "0 岁".
            if (daysLeft >= 365){
                long mTemp = daysLeft % 356;
                // Whole years are counted on the calendar, so leap days are included.
                int years = yearsBetween(beginTime, endTime);
                // Exactly 365 days within a leap year passes the day gate with zero calendar
                // years, so the default stays.
                if (years > 0) {
                    age = years + "岁";
                }
            }
            System.out.println(daysLeft + "天" + hoursLeft + "小时" + minutesLeft + "分");
        } catch (Exception e) {

        }

        return age;
    }

    private static int yearsBetween(Date begin, Date end) {
        Calendar b = Calendar.getInstance();
        b.setTime(begin);
        Calendar e = Calendar.getInstance();
        e.setTime(end);
        int years = e.get(Calendar.YEAR) - b.get(Calendar.YEAR);
        // Drops one year while this year's birthday is still ahead: born on the 10th, with today
        // the 9th of that month 20 years on, gives 19.
        if (e.get(Calendar.MONTH) < b.get(Calendar.MONTH)
                || (e.get(Calendar.MONTH) == b.get(Calendar.MONTH)
                && e.get(Calendar.DAY_OF_MONTH) < b.get(Calendar.DAY_OF_MONTH))) {
            years--;
        }
        return years;
    }

    /***
     * 获取当前日期时间
     */
    public static String getCurrentDate(){
        SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        return df1.format(new Date());
    }
}
