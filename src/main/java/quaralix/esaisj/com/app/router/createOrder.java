package quaralix.esaisj.com.app.router;

/**
 * Tells the place-order screens that an order was created, so they refresh their drafts.
 */
public interface createOrder {
    default void createGoodsSuccess() {
    }
}
