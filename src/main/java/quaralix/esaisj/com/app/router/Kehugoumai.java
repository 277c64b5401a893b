package quaralix.esaisj.com.app.router;

/**
 * Removes one of the compensation form's customer-purchase (chat record) pictures (its grid's delete button).
 */
public interface Kehugoumai {
    void kehugoumai(int index);
}
