package quaralix.esaisj.com.app.router;

/**
 * Login state events: login() after a sign-in, onForceLogout() when the session ends.
 */
public interface LoginRouter {
    default void login() {
    }

    void onForceLogout();
}
