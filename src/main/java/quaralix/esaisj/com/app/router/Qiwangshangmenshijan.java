package quaralix.esaisj.com.app.router;

/**
 * Hands the chosen expected visit time back to the page that asked for it.
 */
public interface Qiwangshangmenshijan {
    void qiwangshangmenshijan(String qiwangshangmenshijan);
}
