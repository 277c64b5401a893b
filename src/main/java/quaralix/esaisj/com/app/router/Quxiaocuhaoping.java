package quaralix.esaisj.com.app.router;

/**
 * Tells the order page that the good-review fee was taken off.
 */
public interface Quxiaocuhaoping {
    void quxiaocuhaoping();
}
