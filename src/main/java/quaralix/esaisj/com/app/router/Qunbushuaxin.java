package quaralix.esaisj.com.app.router;

/**
 * Asks the old All orders tab to reload.
 */
public interface Qunbushuaxin {
    void qunbushuaxin();
}
