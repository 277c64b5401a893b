/*
 * Null-safe static helpers that test values for emptiness, check and tidy number strings, and cut
 * administrative suffixes off Chinese province and city names. Each method works on its own input
 * only.
 */
package quaralix.esaisj.basic_utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Map;

/**
 * 文本判断与处理
 */
public class TextUtil {

    /**
     * @return 不为 null 且不是空串
     */
    public static boolean textNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * @return 不为 null 且有元素
     */
    public static boolean textNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    /**
     * True for a non-null map with at least one entry.
     */
    public static boolean textNotEmpty(Map<?, ?> map) {
        return map != null && !map.isEmpty();
    }

    /**
     * 其他对象：不为 null 即可；字符序列与集合按上面的规则
     */
    public static boolean textNotEmpty(Object object) {
        // Reached when the argument's static type is Object; the instanceof checks pass strings,
        // collections and maps on to their own overloads.
        if (object instanceof CharSequence) {
            return textNotEmpty((CharSequence) object);
        }
        if (object instanceof Collection) {
            return textNotEmpty((Collection<?>) object);
        }
        if (object instanceof Map) {
            return textNotEmpty((Map<?, ?>) object);
        }
        return object != null;
    }

    /**
     * 去掉小数末尾多余的 0，如 "12.50" 为 "12.5"，"12.00" 为 "12"；不是数字时原样返回
     */
    public static String stringSetTrimZero(String number) {
        if (TextUtils.isEmpty(number)) {
            return number;
        }
        try {
            // toPlainString keeps plain digits after stripping, so "100" strips to 1E+2 yet comes
            // back as "100". A valid number that had spaces around it comes back trimmed.
            return new BigDecimal(number.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /**
     * @return 是否为数字（可带符号与小数），如 "12"、"-1.5"
     */
    public static boolean isNumber(String text) {
        // Digits are required on both sides of a dot, so ".5", "5." and "1e3" are rejected; spaces
        // around the text are ignored.
        return !TextUtils.isEmpty(text) && text.trim().matches("[-+]?\\d+(\\.\\d+)?");
    }

    /**
     * @return 是否为数值上的整数（小数部分为 0），如 "12.0" 为 true，"12.5" 为 false
     */
    public static boolean isDouble(String text) {
        if (!isNumber(text)) {
            return false;
        }
        // After stripping, the scale is the count of fraction digits left: "12.0" gives 0, "12.5"
        // gives 1 and "1200" gives -2, hence the test is <= 0.
        return new BigDecimal(text.trim()).stripTrailingZeros().scale() <= 0;
    }

    /**
     * @return 是否为整数，如 "12"
     */
    public static boolean isInteger(String text) {
        // Unlike isDouble, this returns false for "12.0".
        return !TextUtils.isEmpty(text) && text.trim().matches("[-+]?\\d+");
    }

    /**
     * 去掉省名的后缀，如 "广东省" 为 "广东"，"广西壮族自治区" 为 "广西"，"北京市" 为 "北京"
     */
    public static String provinceFilter(String province) {
        if (TextUtils.isEmpty(province)) {
            return province;
        }
        // Longer suffixes come first; if "自治区" were checked first, "广西壮族自治区" would keep "广西壮族".
        // Only the first matching suffix is cut, and a name that equals a suffix is kept.
        String[] suffixes = {"壮族自治区", "回族自治区", "维吾尔自治区", "特别行政区", "自治区", "省", "市"};
        for (String suffix : suffixes) {
            if (province.endsWith(suffix) && province.length() > suffix.length()) {
                return province.substring(0, province.length() - suffix.length());
            }
        }
        return province;
    }

    /**
     * 去掉市、区名的后缀，如 "深圳市" 为 "深圳"，"南山区" 为 "南山"；只有两个字的名称不变
     */
    public static String cityFilter(String city) {
        if (TextUtils.isEmpty(city) || city.length() <= 2) {
            return city;
        }
        String[] suffixes = {"市", "区", "县"};
        for (String suffix : suffixes) {
            if (city.endsWith(suffix)) {
                return city.substring(0, city.length() - suffix.length());
            }
        }
        return city;
    }
}
