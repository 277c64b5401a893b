/*
 * Turns Chinese text into toneless, lowercase pinyin through ICU, keeping one Transliterator in a
 * static field after the first call.
 */
package quaralix.esaisj.basic_utils;

import android.icu.text.Transliterator;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 汉字转拼音（ICU 的 Han-Latin 转写）
 */
public class PinyinUtils {

    private static Transliterator transliterator;

    /**
     * @return 不带声调、不带空格的小写拼音，如 "顺丰速运" 为 "shunfengsuyun"；非汉字原样保留
     */
    public static String getPingYin(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        if (transliterator == null) {
            // Han-Latin gives toned pinyin with spaces, and Latin-ASCII then strips the tone
            // marks.
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        // Locale.ROOT keeps the lowercasing the same under every device locale.
        return transliterator.transliterate(text).replace(" ", "").toLowerCase(Locale.ROOT);
    }
}
