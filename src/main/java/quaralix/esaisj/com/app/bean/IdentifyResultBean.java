/*
 * Holds a verification response: the payload pairs a primitive certificationResult, which reads
 * false when omitted, with identity and company fields kept as strings.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

import quaralix.esaisj.com.app.base.mvvm.BaseVO;

public class IdentifyResultBean extends BaseVO implements Serializable {

    public String responseAt;
    public PayloadBean payload;
    public String code;
    public String msg;

    public static class PayloadBean {

        public boolean certificationResult;
        public String identityName;
        public String identityNumber;
        public String companyName;
        public String creditCode;
        public String legalPerson;
    }
}
