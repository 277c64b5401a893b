package quaralix.esaisj.com.app.bean;

/**
 * Notification channel names sent with the push device id.
 */
public class ReportDeviceIdBean {
    private String normal;
    private String order;

    public void setNormal(String normal) {
        this.normal = normal;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
