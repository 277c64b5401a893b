package quaralix.esaisj.com.app.bean;

import java.util.List;

/**
 * A worker's service information: the area served, the kinds of service and the home address.
 */
public class WorkerServiceInfoBean {
    private String code;
    private PayloadBean payload;

    public String getCode() {
        return code;
    }

    public PayloadBean getPayload() {
        return payload;
    }

    public static class PayloadBean {
        private String serviceArea;
        private List<String> serviceScope;
        private String startAddress;

        public String getServiceArea() {
            return serviceArea;
        }

        public List<String> getServiceScope() {
            return serviceScope;
        }

        public String getStartAddress() {
            return startAddress;
        }
    }
}
