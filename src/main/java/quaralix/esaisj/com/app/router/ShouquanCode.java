package quaralix.esaisj.com.app.router;

/**
 * Hands back the code of a WeChat authorisation.
 */
public interface ShouquanCode {
    void shouquanCode(String code);
}
