package quaralix.esaisj.com.app.utils;

import java.math.BigDecimal;

/**
 * Amounts the server sends in fen (cents), shown in yuan.
 */
public class AmountUtil {

    /**
     * "12345" fen gives "123.45" yuan; an empty or unreadable amount gives "0".
     */
    public static String changeF2Y(String amount) {
        if (amount == null || amount.trim().isEmpty() || "null".equals(amount)) {
            return "0";
        }
        try {
            return new BigDecimal(amount.trim()).divide(new BigDecimal(100)).toPlainString();
        } catch (NumberFormatException e) {
            return "0";
        }
    }
}
