package quaralix.esaisj.com.app.router;

import java.util.Map;

/**
 * Delivers a native event to the CML pages.
 */
public interface CmlEventReceiver {
    void sendEvent(Map<String, Object> options);
}
