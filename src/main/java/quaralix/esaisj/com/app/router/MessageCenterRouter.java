package quaralix.esaisj.com.app.router;

/**
 * Starts and stops the unread-message polling of the message centre.
 */
public interface MessageCenterRouter {
    void startGetUnreadMessage();

    void stopGetUnreadMessage();
}
