/*
 * Read-only account profile built on BaseBean: every field is private with a getter and no setter,
 * so values reach it only through reflective field access or Java deserialization.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * Answer of Acct.getMallApiAccountDetail: the account's basic information, at the top level of
 * the answer.
 */
public class GetMallApiAccountDetail extends BaseBean implements Serializable {

    /**
     * 0 requires a company name; 1 hides it.
     */
    private int userType;
    /**
     * Every text field here is null when absent.
     */
    private String userDetail;
    private String nickname;
    private String company;
    private String phoneNumber;
    private String address;
    private String email;
    private String legalPerson;
    private String legalPersonPhone;
    private String technicistPhone;
    /**
     * A Boolean wrapper with three states (true, false, or null when absent), and unboxing null in
     * a condition throws NullPointerException.
     */
    private Boolean businessLicenseCertification;

    public int getUserType() {
        return userType;
    }

    public String getUserDetail() {
        return userDetail;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCompany() {
        return company;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getLegalPersonPhone() {
        return legalPersonPhone;
    }

    public String getTechnicistPhone() {
        return technicistPhone;
    }

    public Boolean getBusinessLicenseCertification() {
        return businessLicenseCertification;
    }
}
