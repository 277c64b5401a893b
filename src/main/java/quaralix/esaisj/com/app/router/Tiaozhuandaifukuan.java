package quaralix.esaisj.com.app.router;

/**
 * Switches the old order page to its awaiting-payment tab.
 */
public interface Tiaozhuandaifukuan {
    void tiaozhuandaifukuan();
}
