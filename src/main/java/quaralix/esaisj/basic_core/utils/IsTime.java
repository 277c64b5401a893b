/*
 * Decides whether a given date-time string falls on or before the end time of a named slot of the
 * day. Only the hour and minute of the parsed time are compared. The four public checks differ
 * only in the end time they pass to notLaterThan.
 */
package quaralix.esaisj.basic_core.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 期望上门时段（上午 07:00-10:59、中午 11:00-13:59、下午 14:00-17:59、晚上 18:00-20:59）在当天是否还能选：
 * 给定时刻不晚于时段的结束时刻即可
 */
public class IsTime {

    private static final String PATTERN = "yyyy-M-dd HH:mm";

    public static boolean belongTimeShangwu(String now) {
        return notLaterThan(now, 10, 59);
    }

    public static boolean belongTimeZhongwu(String now) {
        return notLaterThan(now, 13, 59);
    }

    public static boolean belongTimeXiawu(String now) {
        return notLaterThan(now, 17, 59);
    }

    public static boolean belongTimeWanshang(String now) {
        return notLaterThan(now, 20, 59);
    }

    /**
     * @param now 形如 "2021-6-01 09:30" 的时刻；无法解析时返回 false
     */
    private static boolean notLaterThan(String now, int hour, int minute) {
        if (now == null) {
            return false;
        }
        // The date part must parse but is otherwise ignored; only HOUR_OF_DAY and MINUTE are read
        // below.
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(PATTERN, Locale.CHINA).parse(now));
        } catch (ParseException e) {
            return false;
        }
        // Minutes since midnight: 09:30 gives 570, and the morning bound is 10*60+59 = 659, so it
        // returns true; 11:00 gives 660 and returns false.
        int minutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        return minutes <= hour * 60 + minute;
    }
}
