package quaralix.esaisj.com.app.router;

/**
 * Closes the quote screen once a worker is hired.
 */
public interface HireSuccessCloseActRouter {
    void finishAct();
}
