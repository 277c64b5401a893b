package quaralix.esaisj.com.app.utils;

import android.text.TextUtils;

/**
 * Masks personal data for display.
 */
public class SensitiveInfoUtils {

    /**
     * Keeps the first character of a name: "张三丰" gives "张**".
     */
    public static String chineseName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        StringBuilder sb = new StringBuilder(name.substring(0, 1));
        for (int i = 1; i < name.length(); i++) {
            sb.append('*');
        }
        return sb.toString();
    }

    /**
     * Keeps the first and last four characters of an ID number.
     */
    public static String idCard(String id) {
        if (TextUtils.isEmpty(id)) {
            return "";
        }
        if (id.length() <= 8) {
            return id;
        }
        StringBuilder sb = new StringBuilder(id.substring(0, 4));
        for (int i = 4; i < id.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(id.substring(id.length() - 4)).toString();
    }
}
