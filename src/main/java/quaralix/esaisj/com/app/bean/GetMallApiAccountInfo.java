/*
 * Holds one user's account profile values as a mutable holder. The private fields sit behind plain
 * getters and setters, and two nullable Boolean flags are public fields read and written directly.
 * No method validates, derives or combines values, and each accessor touches exactly one field.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

import quaralix.esaisj.com.app.base.mvvm.BaseVO;

public class GetMallApiAccountInfo extends BaseVO implements Serializable {


    /**
     * Boxed Boolean, so it can be null. Unboxing a null into a boolean throws
     * NullPointerException, so check it before use.
     */
    public Boolean showMessageCenterGuideTips;
    public Boolean newMerchant;
    /**
     * Fixed serial version. Keep it unchanged while older serialized instances must still be
     * readable, because a mismatch makes deserialization fail.
     */
    private static final long serialVersionUID = -7060210544600464481L;
    private String nickname;
    private int userType;
    private String phoneNumber;
    private boolean isExitLoginPw;
    private boolean isExitPayPw;
    private String loginNumber;
    private String partnerPhone;
    private String userDetail;
    /**
     * Only a getter exists and nothing in this class assigns the field, so callers must expect
     * null.
     */
    private Boolean showMessageCenterEntryMovedTips;

    public String getLoginNumber() {
        return loginNumber;
    }

    public void setLoginNumber(String loginNumber) {
        this.loginNumber = loginNumber;
    }



    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public boolean isIsExitLoginPw() {
        return isExitLoginPw;
    }

    public void setIsExitLoginPw(boolean isExitLoginPw) {
        this.isExitLoginPw = isExitLoginPw;
    }

    public boolean isIsExitPayPw() {
        return isExitPayPw;
    }

    public void setIsExitPayPw(boolean isExitPayPw) {
        this.isExitPayPw = isExitPayPw;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }


    public String getPartnerPhone() {
        return partnerPhone;
    }

    public void setPartnerPhone(String partnerPhone) {
        this.partnerPhone = partnerPhone;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(String userDetail) {
        this.userDetail = userDetail;
    }

    public Boolean getShowMessageCenterEntryMovedTips() {
        return showMessageCenterEntryMovedTips;
    }


}
