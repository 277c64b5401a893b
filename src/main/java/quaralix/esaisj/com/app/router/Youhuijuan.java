package quaralix.esaisj.com.app.router;

/**
 * Tells the voucher list to refresh.
 */
public interface Youhuijuan {
    void youhuijuan();
}
