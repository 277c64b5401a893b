package quaralix.esaisj.com.app.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amounts come from the backend in cents (fen); these turn them into yuan with two decimals.
 */
public class MoneyUtils {

    /**
     * "1250" gives "12.50". An empty or non-numeric amount gives "0.00".
     */
    public static String changeF2Y(String amount) {
        try {
            return new BigDecimal(amount.trim()).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0.00";
        }
    }

    public static String convertCentToYuan(int cent) {
        return changeF2Y(String.valueOf(cent));
    }
}
