package quaralix.esaisj.com.app.router;

/**
 * Switches the old order page to its refunding tab.
 */
public interface Tiaozhuantuikuanzhong {
    void tiaozhuantuikuanzhong();
}
