package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

/**
 * Answer of Rec.getReferenceCode (api/Marketing/GetReferenceCode): the merchant's referral QR
 * code, a full URL or a path under Config.IMGURL.
 */
public class GetReferenceCode implements Serializable {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String qrCode;

        public String getQrCode() {
            return qrCode;
        }
    }
}
