package quaralix.esaisj.com.app.router;

/**
 * Switches the main screen to the page the type names (order tab with a status by default).
 */
public interface Tiaozhuanquanbudingdan {
    void tiaozhuanquanbudingdan(String type);
}
