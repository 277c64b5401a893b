package quaralix.esaisj.com.app.router;

/**
 * Shows a message of the balance-payment dialog on the page behind it.
 */
public interface Yuertishi {
    void yuertishi(String mess);
}
