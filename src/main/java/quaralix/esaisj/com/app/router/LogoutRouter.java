package quaralix.esaisj.com.app.router;

/**
 * Tells screens holding account data that the session has ended.
 */
public interface LogoutRouter {
    void onForceLogout();
}
