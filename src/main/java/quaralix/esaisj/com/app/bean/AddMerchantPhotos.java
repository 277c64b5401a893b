package quaralix.esaisj.com.app.bean;

/**
 * Answer of saving order pictures into the merchant's picture store: result and detail text.
 */
public class AddMerchantPhotos {
    private String result;
    private String detail;

    public String getResult() {
        return result;
    }

    public String getDetail() {
        return detail;
    }
}
