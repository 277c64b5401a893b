package quaralix.esaisj.com.app.utils;

/**
 * Input filters of the search boxes.
 */
public class InputFilterUtils {

    /**
     * Keeps letters, digits and Chinese characters; every other character (symbols, emoji,
     * spaces) is dropped.
     */
    public static String StringFilter(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("[^a-zA-Z0-9\\u4E00-\\u9FA5]", "");
    }
}
