package quaralix.esaisj.com.app.router;

/**
 * Asks the old order list tabs to reload.
 */
public interface Dingdanguanlishuaxin {
    void dingdanguanlishuaxin();
}
