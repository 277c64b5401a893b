package quaralix.esaisj.com.app.router;

/**
 * Asks the receiver to stop counting unread notices.
 */
public interface NoticeRouter {
    void stopGetMagCount();
}
