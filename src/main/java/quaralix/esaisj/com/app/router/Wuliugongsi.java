package quaralix.esaisj.com.app.router;

/**
 * Hands the chosen logistics company back to the page that asked for it.
 */
public interface Wuliugongsi {
    void wuliugongsi(String wuliugongshi);
}
