package quaralix.esaisj.com.app.router;

/**
 * Tells the goods page that its rows changed: a new total, a new count, or the last row cleared.
 */
public interface MobanjinerSure {
    void modifyMoney();

    void goodsCount();

    void cleanGood();
}
