package quaralix.esaisj.com.app.router;

/**
 * Hands the search page's JSON result back to the place-order page.
 */
public interface PushOrderSearchRouter {
    void onSearchCallback(String json);
}
