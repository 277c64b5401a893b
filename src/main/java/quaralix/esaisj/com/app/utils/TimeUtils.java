/*
 * Converts timestamps into display strings with SimpleDateFormat, building a new formatter on
 * every call. Server strings go through DateUtils.convertISO8601ToUTC, and millisecond values are
 * wrapped in a Date. Each method swallows parse or format errors and returns a fallback instead:
 * "" for utc2Local and formatByMillis, the input string for formatByString, and null for
 * parseByString.
 */
package quaralix.esaisj.com.app.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import quaralix.esaisj.basic_core.utils.DateUtils;

public class TimeUtils {

    public static final String PATTERN_yyyy_MM_dd_HH_mm_ss = "yyyy-MM-dd HH:mm:ss";
    public static final String PATTERN_yyyy_MM_dd_HH_mm = "yyyy-MM-dd HH:mm";
    /**
     * Formats the current instant in GMT. For example, 08:00 local time in a UTC+8 zone yields
     * 00:00.
     */
    public static String Local2UTC(){
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//24小时制～
        sdf.setTimeZone(TimeZone.getTimeZone("gmt"));
        return sdf.format(new Date());
    }
    /**
     * 将utc时间转化成本地时间
     * @param utcTime
     * @return
     */
    public static String utc2Local(String utcTime) {
        // Accepts only the form with exactly three fraction digits and a literal trailing Z. Any
        // other form makes parse throw, and the method returns "".
        SimpleDateFormat utcFormater = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        utcFormater.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date gpsUTCDate = null;
        try {
            gpsUTCDate = utcFormater.parse(utcTime);
            SimpleDateFormat localFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // For example, T10:30:00.000Z read in a UTC+8 default zone comes out as 18:30:00 in
            // the local pattern.
            localFormater.setTimeZone(TimeZone.getDefault());
            return localFormater.format(gpsUTCDate.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 格式化时间
     *
     * @param dateStr 日期
     * @return
     */
    public static String formatByString(String dateStr) {
        return formatByString(dateStr, PATTERN_yyyy_MM_dd_HH_mm);
    }

    /**
     * 格式化时间
     *
     * @param dateStr 日期
     * @param pattern 格式化类型
     * @return
     */
    public static String formatByString(String dateStr, String pattern) {

        // Returns early only when both arguments are empty. With one of them missing, the
        // conversion is still attempted.
        if (TextUtils.isEmpty(dateStr) && TextUtils.isEmpty(pattern)) {
            return dateStr;
        }

        String timStr = dateStr;
        try {
            // The output uses the device's default time zone. If the pattern is invalid or the
            // conversion throws, timStr keeps the original dateStr.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            Date date = DateUtils.convertISO8601ToUTC(dateStr);
            timStr = simpleDateFormat.format(date);
        } catch (Exception e) {

        }

        return timStr;
    }

    public static String formatByMillis(long millis) {
        return formatByMillis(millis, PATTERN_yyyy_MM_dd_HH_mm_ss);
    }

    public static String formatByMillis(long millis, String pattern) {
        // Returns "" early only when millis is not positive and the pattern is empty. With millis
        // 0 and a valid pattern, the epoch instant is formatted.
        if (millis <= 0 && TextUtils.isEmpty(pattern)) {
            return "";
        }

        String timeStr = "";
        try {
            // An invalid pattern makes the constructor throw IllegalArgumentException. It is
            // caught and the method returns "".
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            timeStr = simpleDateFormat.format(new Date(millis));
        } catch (Exception e) {

        }

        return timeStr;
    }

    /**
     * format by string
     *
     * @param dateStr
     * @return date format in yyyy-MM-dd HH:mm:ss
     */
    public static String parseByString(String dateStr) {
        return parseByString(dateStr, PATTERN_yyyy_MM_dd_HH_mm_ss);
    }

    /**
     * Works the same way as formatByString, except that any failure returns null instead of the
     * input.
     */
    public static String parseByString(String dateStr, String pattern) {
        if (TextUtils.isEmpty(dateStr) && TextUtils.isEmpty(pattern)) {
            return null;
        }

        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            Date date = DateUtils.convertISO8601ToUTC(dateStr);
            return simpleDateFormat.format(date);
        } catch (Exception e) {

        }

        return null;
    }
}
