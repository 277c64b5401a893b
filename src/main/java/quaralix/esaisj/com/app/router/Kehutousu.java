package quaralix.esaisj.com.app.router;

/**
 * Removes one of the compensation form's customer-complaint pictures (its grid's delete button).
 */
public interface Kehutousu {
    void kehutousu(int index);
}
