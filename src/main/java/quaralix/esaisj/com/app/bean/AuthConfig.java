package quaralix.esaisj.com.app.bean;

/**
 * Settings of the one-click sign-in SDK.
 */
public class AuthConfig {
    public String securityKey;
}
