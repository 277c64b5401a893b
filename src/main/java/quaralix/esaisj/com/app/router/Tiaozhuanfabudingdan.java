package quaralix.esaisj.com.app.router;

/**
 * Switches the main screen to the place-order page (MainActivity receives it).
 */
public interface Tiaozhuanfabudingdan {
    void tiaozhuanfabudingdan();
}
