package quaralix.esaisj.com.app.router;

/**
 * Removes one of the compensation form's damaged-goods pictures (its grid's delete button).
 */
public interface Sangpinshunhuai {
    void sangpinshunhuai(int index);
}
