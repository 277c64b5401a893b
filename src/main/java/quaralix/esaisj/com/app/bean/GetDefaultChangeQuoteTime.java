package quaralix.esaisj.com.app.bean;

/**
 * Hours after which an unmatched fixed-price order turns into a quote order
 * (api/OrderCenter/GetDefaultChangeQuoteTime).
 */
public class GetDefaultChangeQuoteTime {
    private String time;

    public String getTime() {
        return time;
    }
}
