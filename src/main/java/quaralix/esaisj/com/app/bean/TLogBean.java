/*
 * Plain log record collecting the app version, id, API name, phone values, timestamps, an action
 * number and cookie text with its length. toString renders them as one string. Values only flow in
 * through setters; nothing here computes them.
 */
package quaralix.esaisj.com.app.bean;

public class TLogBean {
    private String timeStamp;
    private String preTimeStamp;
    private String appVersion;
    private String id;
    private String apiName;
    private String cookis;
    /**
     * Starts at 0 and is set independently of cookis; nothing keeps it equal to cookis.length().
     */
    private int cookiesLen = 0;
    private String phoneNumber;
    private String loginSuccessPhone;

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getPreTimeStamp() {
        return preTimeStamp;
    }

    public void setPreTimeStamp(String preTimeStamp) {
        this.preTimeStamp = preTimeStamp;
    }
    public String getLoginSuccessPhone() {
        return loginSuccessPhone;
    }

    public void setLoginSuccessPhone(String loginSuccessPhone) {
        this.loginSuccessPhone = loginSuccessPhone;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
    public String getCookis() {
        return cookis;
    }

    public void setCookis(String cookis) {
        this.cookis = cookis;
    }

    /**
     * Declared between methods but is an ordinary private field like the rest.
     */
    private String actNo;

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

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public String getActNo() {
        return actNo;
    }

    public void setActNo(String actNo) {
        this.actNo = actNo;
    }


    public int getCookiesLen() {
        return cookiesLen;
    }

    public void setCookiesLen(int cookiesLen) {
        this.cookiesLen = cookiesLen;
    }

    @Override
    public String toString() {
        // Builds the string by concatenation, so any null field prints as the text null. The
        // fields appear in a fixed order that differs from their declaration order, and cookis is
        // printed last.
        return "TLogBean{" +
                "appVersion='" + appVersion + '\'' +
                ", id='" + id + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", loginSuccessPhone='" + loginSuccessPhone + '\'' +
                ", apiName='" + apiName + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", preTimeStamp='" + preTimeStamp + '\'' +
                ", cookiesLen:"+ cookiesLen+"\'"+
                ", actNo='" + actNo + '\'' +
                ", cookis:"+cookis+
                '}';
    }
}
