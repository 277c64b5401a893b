package quaralix.esaisj.com.app.router;

/**
 * Switches the old order page to its done tab.
 */
public interface Tiaozhuanyiwancheng {
    void tiaozhuanyiwancheng();
}
