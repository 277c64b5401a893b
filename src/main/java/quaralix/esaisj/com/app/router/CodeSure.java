package quaralix.esaisj.com.app.router;

/**
 * Router receiver: the verification-code dialog was confirmed with an empty code.
 */
public interface CodeSure {
    void CodeError();
}
