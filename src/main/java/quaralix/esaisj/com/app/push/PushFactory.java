package quaralix.esaisj.com.app.push;

/**
 * Gives the push service. The push SDK is not part of this build, so the service is a stand-in
 * with no device id.
 */
public class PushFactory {

    public interface PushService {
        String getDeviceId();
    }

    private static final PushService SERVICE = () -> "";

    public static PushService getPushService() {
        return SERVICE;
    }
}
