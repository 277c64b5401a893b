package quaralix.esaisj.com.app.router;

/**
 * Starts a repeat order from an earlier order.
 */
public interface Zaicixiadan {
    void zaicixiadan(String zaicixiadan);
}
