package quaralix.esaisj.com.app.router;

/**
 * Switches the old order page to its All tab.
 */
public interface Tiaozhuanquanbu {
    void tiaozhuanquanbu();
}
