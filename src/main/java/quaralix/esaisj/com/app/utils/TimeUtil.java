package quaralix.esaisj.com.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the after-sales screens.
 */
public class TimeUtil {

    /**
     * "2024-03-05T14:07:00(.123)(Z|+08:00)" -> the device's local date of that time, "2024-03-05"
     * (null as ""); a time without a zone is read as local time. A text that is no ISO 8601 time
     * throws, and the callers show no date then.
     */
    public static String iso8601ToYyyyMmDd(String iso) throws ParseException {
        if (iso == null) {
            return "";
        }
        String plain = iso.replaceAll("\\.\\d+", "").replaceAll("Z$", "+0000").replaceAll("([+-]\\d{2}):(\\d{2})$", "$1$2");
        String pattern = plain.matches(".*[+-]\\d{4}") ? "yyyy-MM-dd'T'HH:mm:ssZ" : "yyyy-MM-dd'T'HH:mm:ss";
        Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(plain);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
