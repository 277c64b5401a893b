package quaralix.esaisj.com.app.router;

/**
 * Switches the old order page to its in-construction tab.
 */
public interface Tiaozhuanshigongzhong {
    void tiaozhuanshigongzhong();
}
