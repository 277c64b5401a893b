/*
 * Payment parameters returned by a pay call. The public fields cover app-pay keys, QR and redirect
 * URLs, and status, and several of them are typed Object so any value type is kept.
 */
package quaralix.esaisj.com.app.bean;

import com.google.gson.annotations.SerializedName;

import quaralix.esaisj.basic_core.base.BaseBean;

public class SubmitPayBean extends BaseBean {

    public PayloadBean payload;

    public static class PayloadBean {

        public String paymentMethod;
        public String prepayId;
        public String appId;
        public String codeUrl;
        public String nonceStr;
        public String partnerId;
        public String terminalType;
        public String subChannel;
        public Object sign;
        public Object signType;
        public String outTradeNo;
        public String returnUrl;
        public String timeStamp;
        /**
         * Because package can't be a Java field name, Gson maps the JSON key package onto
         * packageX.
         */
        @SerializedName("package")
        public Object packageX ;
        public Object paySign;

        public String aliPayActionUrl;

        public String mwebUrl;

        public String payStatus;

        public Object formParams;
    }
}
