package quaralix.esaisj.com.app.bean;

/**
 * The maintenance window the backend announces with HTTP 555.
 */
public class SafeGuardBean {
    public String begin;
    public String end;
}
