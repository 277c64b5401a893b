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
     * "2024-03-05T14:07:00(.123)(Z|+08:00)" -> "2024-03-05" (null as ""); a text that is no ISO 8601
     * time throws, and the callers show no date then.
     */
    public static String iso8601ToYyyyMmDd(String iso) throws ParseException {
        if (iso == null) {
            return "";
        }
        String plain = iso.replaceAll("\\.\\d+", "").replaceAll("(Z|[+-]\\d{2}:?\\d{2})$", "");
        Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA).parse(plain);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
