package quaralix.esaisj.com.app.router;

/**
 * Router receiver: reload the unused-coupon tab after a coupon was claimed.
 */
public interface Shuaxinweishiyong {
    void shuaXinWeishiyong();
}
