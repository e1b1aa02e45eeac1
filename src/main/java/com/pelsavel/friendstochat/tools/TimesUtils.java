/*
 * Static date helpers that format the current time shifted back by a day count, label a past day
 * with its week day, format epoch milliseconds by a numbered pattern, add days to a parsed time,
 * measure spans between date strings and render durations. The formatters and Calendar are shared
 * static fields in the default time zone; FloatForText replaces sdf_parse on every call and
 * getWeakTime rewrites cal and DFW, so all callers share that state.
 */
package com.pelsavel.friendstochat.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimesUtils {
    static SimpleDateFormat sdf_md = new SimpleDateFormat("MM/dd");
    static SimpleDateFormat sdf_ymd = new SimpleDateFormat("yyyy-MM-dd");
    static SimpleDateFormat sdf_ymdhms = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    static Calendar cal = Calendar.getInstance();
    static String DFW = "";
    static SimpleDateFormat sdf_parse = new SimpleDateFormat("yyyy/MM");

    public static long getLongTime() {
        Date d = new Date();
        long a = d.getTime();
        return a;
    }

    public static String getTextTime_YMDHMS(int day) {
        Date d = new Date();//当前日期
        // Subtracts day whole days of 86,400,000 ms, so day 1 gives this moment one day earlier
        // and a negative day moves forward; 24L keeps the product in long arithmetic.
        return sdf_ymdhms.format(d.getTime() - day * 24L * 60 * 60 * 1000);
    }

    public static String getTextTime_YMD(int day) {
        Date d = new Date();//当前日期
        return sdf_ymd.format(d.getTime() - day * 24L * 60 * 60 * 1000);
    }

    public static String getTextTime_MD(int day) {
        Date d = new Date();//当前日期
        return sdf_md.format(d.getTime() - day * 24L * 60 * 60 * 1000);
    }

    public static String getWeakTime(long dayTimestamp) {
        Date d = new Date();//当前日期
        // dayTimestamp is used as a number of days to go back from now; the long operand keeps the
        // product from overflowing.
        long times = d.getTime() - dayTimestamp * 24 * 60 * 60 * 1000;
        Date date = new Date(times);
        cal.setTime(date);
        // Calendar numbers Sunday 1 through Saturday 7, which the chain maps to Chinese week-day
        // labels joined to MM/dd by a comma.
        int weekDay = cal.get(Calendar.DAY_OF_WEEK);
        if (weekDay == 1) {
            DFW = "周日";
        } else if (weekDay == 2) {
            DFW = "周一";
        } else if (weekDay == 3) {
            DFW = "周二";
        } else if (weekDay == 4) {
            DFW = "周三";
        } else if (weekDay == 5) {
            DFW = "周四";
        } else if (weekDay == 6) {
            DFW = "周五";
        } else if (weekDay == 7) {
            DFW = "周六";
        }


        return DFW + "," + sdf_md.format(date);
    }

    /**
     * type picks one of eight patterns and line is inserted as the date separator, so type 1 with
     * "-" uses yyyy-MM-dd; types 3, 7 and 8 omit the year, type 8 ignores line, and any other type
     * returns "".
     */
    public static String FloatForText(long mTime, int type, String line) {
        String mDate = "";

        if (type == 1) {
            sdf_parse = new SimpleDateFormat("yyyy" + line + "MM" + line + "dd");
            // format receives the long boxed as a Number and treats it as epoch milliseconds.
            mDate = sdf_parse.format(mTime);

        } else if (type == 2) {
            sdf_parse = new SimpleDateFormat("yyyy" + line + "MM");
            mDate = sdf_parse.format(mTime);

        } else if (type == 3) {
            sdf_parse = new SimpleDateFormat("MM" + line + "dd");
            mDate = sdf_parse.format(mTime);
        } else if (type == 4) {
            sdf_parse = new SimpleDateFormat("yyyy" + line + "MM" + line + "dd HH:mm:ss");
            mDate = sdf_parse.format(mTime);
        } else if (type == 5) {
            sdf_parse = new SimpleDateFormat("yyyy" + line + "MM" + line + "dd HH:mm");
            mDate = sdf_parse.format(mTime);
        } else if (type == 6) {
            sdf_parse = new SimpleDateFormat("yyyy" + line + "MM" + line + "dd HH");
            mDate = sdf_parse.format(mTime);
        } else if (type == 7) {
            sdf_parse = new SimpleDateFormat("MM" + line + "dd HH:mm");
            mDate = sdf_parse.format(mTime);
        } else if (type == 8) {
            sdf_parse = new SimpleDateFormat("HH:mm:ss");
            mDate = sdf_parse.format(mTime);
        }
        return mDate;
    }

    /**
     * contime must match yyyy-MM-dd HH:mm:ss. The result is that instant plus day days, in epoch
     * milliseconds. A null or unmatched contime counts from the epoch, so the deadline has passed.
     */
    public static long SDFtoDate(String contime, int day) {
        Date date = new Date(0);
        try {
            if (contime == null) {
                contime = "0";
            }
            date = sdf_ymdhms.parse(contime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 1L forces long arithmetic; day 7 adds 604,800,000 ms to the parsed instant.
        long mDaytimestamp = date.getTime() + day * 1L * 24 * 60 * 60 * 1000;

        return mDaytimestamp;
    }


    /**
     * Parses both strings with pat, subtracts the first from the second and adds 1,000,000 ms
     * before dividing by a day, so a span slightly short of a day still counts: 86,000,000 ms
     * gives 87,000,000 / 86,400,000 = 1. Division truncates toward zero, and a parse failure
     * returns "0".
     */
    public static String DateToDate(String startdate, String endDate, SimpleDateFormat pat) {
        long day = 0;

        try {
            Date endtime = pat.parse(startdate);
            Date takeGoodsTime = pat.parse(endDate);
            day = ((takeGoodsTime.getTime() - endtime.getTime() + 1000000) / (24 * 60 * 60 * 1000));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return day + "";
    }

    /**
     * Same subtraction as DateToDate but returns raw milliseconds, or 0 on a parse failure.
     */
    public static long LongDateToDate(String startdate, String endDate, SimpleDateFormat pat) {
        long day = 0;

        try {
            Date endtime = pat.parse(startdate);
            Date takeGoodsTime = pat.parse(endDate);
            day = takeGoodsTime.getTime() - endtime.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return day;
    }

    /**
     * Takes milliseconds, drops the fraction of a second and builds zero-padded HH:mm:ss with
     * uncapped hours. For 3,725,000 ms: 3725 s gives 1 hour, the remaining 125 give 2 minutes and
     * 5 seconds, so "01:02:05"; negative input yields "00:00:00".
     */
    public static String getCountTimeByLong(long finishTime) {
        int totalTime = (int) (finishTime / 1000);//秒
        StringBuilder timeTip = new StringBuilder();
        int hour = 0, minute = 0, second = 0;

        hour = 3600 <= totalTime ? totalTime / 3600 : 0;
        totalTime = totalTime - (3600 * hour);

        minute = 60 <= totalTime ? totalTime / 60 : 0;
        totalTime = totalTime - (60 * minute);

        second = totalTime >= 0 ? totalTime : 0;
        if (hour < 10) {
            timeTip.append("0");
            timeTip.append(hour);
            timeTip.append(":");
        } else {
            timeTip.append(hour);
            timeTip.append(":");
        }
        if (minute < 10) {
            timeTip.append("0");
            timeTip.append(minute);
            timeTip.append(":");
        } else {
            timeTip.append(minute);
            timeTip.append(":");
        }
        if (second < 10) {
            timeTip.append("0");
            timeTip.append(second);
        } else {
            timeTip.append(second);
        }
        return timeTip.toString();
    }

    //以秒为单位的long类型-->时分秒
    public static String formatLongToTimeStr(Long l) {
        int hour = 0;
        int minute = 0;
        int second = 0;
        // l counts seconds, and a null l throws on unboxing. Parts are not padded and use
        // full-width colons, so 3725 becomes "1：2：5".
        second = l.intValue();
        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        return (hour + "：" + minute + "：" + second);
    }
}
