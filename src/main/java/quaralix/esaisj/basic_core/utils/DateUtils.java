/*
 * Converts between date strings and Date objects, and formats remaining durations as day, hour and
 * minute text. Both ISO8601 entry points share parseUtc, which forces the UTC zone, while
 * parseToDate and formatDate use the device's default zone. Every parse path returns null on empty
 * or unparsable input instead of throwing, and formatDate returns null for a null date, so callers
 * must check for null. A new SimpleDateFormat is created on each call, so no formatter instance is
 * shared between threads.
 */
package quaralix.esaisj.basic_core.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期转换与格式化
 */
public class DateUtils {

    public static final long SECOND_IN_MILLIS = 1000L;
    private static final long MINUTE_IN_MILLIS = SECOND_IN_MILLIS * 60;
    private static final long HOUR_IN_MILLIS = MINUTE_IN_MILLIS * 60;
    private static final long DAY_IN_MILLIS = HOUR_IN_MILLIS * 24;

    /**
     * 解析带毫秒的 ISO8601 UTC 时间，如 "2021-06-01T08:30:00.000Z"
     *
     * @return 解析失败或为空时返回 null
     */
    public static Date convertISO8601ToUTC(String time) {
        return parseUtc(time, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    }

    /**
     * 解析不带毫秒的 ISO8601 UTC 时间，如 "2021-06-01T08:30:00Z"
     */
    public static Date convertISO8601ToUTC2(String time) {
        return parseUtc(time, "yyyy-MM-dd'T'HH:mm:ss'Z'");
    }

    private static Date parseUtc(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // The pattern quotes Z as a literal, so without this zone the text would be read as local
        // time and shifted by the device's offset.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseToDate(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            // Reads the text in the device's default zone; an invalid pattern throws from the
            // constructor and is not turned into null.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * @return 按本地时区格式化的时间，date 为空时返回 null
     */
    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String getMmDd(Date date) {
        return formatDate(date, "MM-dd");
    }

    public static String getHHmm(Date date) {
        return formatDate(date, "HH:mm");
    }

    /**
     * 剩余时长，如 90061000 毫秒为 "1天1时1分"，不足一分钟为 "0天0时0分"
     */
    public static String formatHourStrByMillis(long millis) {
        // Negative durations are clamped to zero and print as 0天0时0分.
        long value = Math.max(millis, 0);
        long day = value / DAY_IN_MILLIS;
        // Remainder after whole days, then whole hours: 90061000 ms is 1 day (86400000) with
        // 3661000 left, which is 1 hour (3600000) and 61000, or 1 minute; leftover seconds are
        // dropped.
        long hour = value % DAY_IN_MILLIS / HOUR_IN_MILLIS;
        long minute = value % HOUR_IN_MILLIS / MINUTE_IN_MILLIS;
        return day + "天" + hour + "时" + minute + "分";
    }

    /**
     * 剩余时长，天数折算为小时，如 90061000 毫秒为 "25时1分"
     */
    public static String formatHourStrByMillisNoDay(long millis) {
        long value = Math.max(millis, 0);
        // Divides the full value rather than the remainder after days, so days fold into the hour
        // count.
        long hour = value / HOUR_IN_MILLIS;
        long minute = value % HOUR_IN_MILLIS / MINUTE_IN_MILLIS;
        return hour + "时" + minute + "分";
    }
}
