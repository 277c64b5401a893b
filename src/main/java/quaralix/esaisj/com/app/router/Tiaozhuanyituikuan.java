package quaralix.esaisj.com.app.router;

/**
 * Switches the old order page to its refunded tab.
 */
public interface Tiaozhuanyituikuan {
    void tiaozhuanyituikuan();
}
