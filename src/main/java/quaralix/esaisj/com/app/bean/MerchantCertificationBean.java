/*
 * Holds a merchant certification response: code, message and response time, plus a payload that
 * joins business-license details (company name, credit code, legal person) with real-name identity
 * details. It extends BaseVO, and every nested type implements Serializable.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

import quaralix.esaisj.com.app.base.mvvm.BaseVO;

/**
 * @description：商户认证Bean
 */
public class MerchantCertificationBean extends BaseVO implements Serializable
{
    public String code;
    public String msg;
    public PayloadBean payload;
    public String responseAt;

    public static class PayloadBean implements Serializable
    {
        public BusinessLicenseInfo businessLicenseInfo;
        public RealNameInfo realNameInfo;

        public static class BusinessLicenseInfo implements Serializable
        {
            public String companyName;
            public String creditCode;
            public String legalPerson;
        }

        public static class RealNameInfo implements Serializable
        {
            public String identityName;
            public String identityNumber;
        }
    }
}
