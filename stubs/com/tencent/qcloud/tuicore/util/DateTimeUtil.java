// Stand-in for TUIKit's DateTimeUtil (Tencent IM, not served by any registry): formats the time
// of a conversation-list entry relative to now.
package com.tencent.qcloud.tuicore.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {

    private DateTimeUtil() {
    }

    /**
     * Today: "HH:mm"; yesterday: "昨天"; earlier this week (weeks start on Monday): the weekday
     * ("星期一"...); earlier this year: "MM/dd"; before that: "yyyy/MM/dd". A null date gives "".
     */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);

        Calendar startOfToday = startOfDay(now);
        Calendar startOfYesterday = (Calendar) startOfToday.clone();
        startOfYesterday.add(Calendar.DAY_OF_MONTH, -1);
        Calendar startOfWeek = (Calendar) startOfToday.clone();
        int daysSinceMonday = (startOfToday.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        startOfWeek.add(Calendar.DAY_OF_MONTH, -daysSinceMonday);

        if (!then.before(startOfToday)) {
            return format("HH:mm", date);
        }
        if (!then.before(startOfYesterday)) {
            return "昨天";
        }
        if (!then.before(startOfWeek)) {
            String[] weekdays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
            return weekdays[then.get(Calendar.DAY_OF_WEEK) - 1];
        }
        if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            return format("MM/dd", date);
        }
        return format("yyyy/MM/dd", date);
    }

    private static Calendar startOfDay(Calendar calendar) {
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
