package quaralix.esaisj.com.app.router;

/**
 * Shows the unread message count on the message tab.
 */
public interface IMRouter {
    void refreshUnReadDot(int count);
}
