package quaralix.esaisj.com.app.router;

/**
 * Tells the place-order page that the user was sent there to publish an order.
 */
public interface Tiaozhuanfabudingdan {
    void tiaozhuanfabudingdan();
}
