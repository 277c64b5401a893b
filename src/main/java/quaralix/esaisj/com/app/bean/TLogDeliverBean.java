/*
 * Log record for a delivery-related call. It holds the app version, id, API name, ExpressNo, phone
 * values and cookie text with its length, and toString renders them in one line. There are no
 * computed values or checks.
 */
package quaralix.esaisj.com.app.bean;

public class TLogDeliverBean {
    private String appVersion;
    private String id;
    private String apiName;
    /**
     * The field starts with a capital letter, so the setter below can assign it without this. The
     * parameter expressNo differs only in case.
     */
    private String ExpressNo;
    /**
     * Starts at 0 and is independent of cookis; a caller must set both.
     */
    private int cookiesLen = 0;
    private String phoneNumber;
    private String loginSuccessPhone;
    private String cookis;

    public String getLoginSuccessPhone() {
        return loginSuccessPhone;
    }

    public void setLoginSuccessPhone(String loginSuccessPhone) {
        this.loginSuccessPhone = loginSuccessPhone;
    }

    public String getCookis() {
        return cookis;
    }

    public void setCookis(String cookis) {
        this.cookis = cookis;
    }

    public int getCookiesLen() {
        return cookiesLen;
    }

    public void setCookiesLen(int cookiesLen) {
        this.cookiesLen = cookiesLen;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public String getExpressNo() {
        return ExpressNo;
    }

    public void setExpressNo(String expressNo) {
        ExpressNo = expressNo;
    }



    @Override
    public String toString() {
        // Concatenates every field in a fixed order. Null fields print as null, and cookiesLen is
        // quoted like the string fields.
        return "TLogDeliverBean{" +
                "appVersion='" + appVersion + '\'' +
                ", id='" + id + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", loginSuccessPhone='" + loginSuccessPhone + '\'' +
                ", apiName='" + apiName + '\'' +
                ", ExpressNo='" + ExpressNo + '\'' +
                ", cookiesLen='" + cookiesLen + '\'' +
                ", cookis='" + cookis + '\'' +
                '}';
    }
}
