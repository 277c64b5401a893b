/*
 * Serializable response of a pay-submission call. It nests a payload holding the channel, status
 * and a create-pay response, which in turn carries separate Alipay and WeChat parameter blocks.
 * All fields are public and set directly with no accessors or checks.
 */
package quaralix.esaisj.com.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * Serializable, so every nested object it holds must also be Serializable for Java serialization
 * to succeed.
 */
public class SubmitAllBean extends BaseBean implements Serializable {


    public String responseAt;
    public PayloadBean payload;

    public static class PayloadBean implements Serializable {


        public int channel;
        public CreatePayResponseBean createPayResponse;
        public String channelTransactionId;
        /**
         * This payStatus is an int, while CreatePayResponseBean.payStatus is a String. The two
         * must be read and compared differently.
         */
        public int payStatus;


        public static class CreatePayResponseBean implements Serializable {


            /**
             * Boxed Double, so it is null when never set, whereas totalMoney below is a primitive
             * that reads 0.0.
             */
            public Double transactionMoney;
            public String appBusiSeqNo;
            public String payStatus;
            public AlipayParamBean alipayParam;
            public String tradeTransactionId;

            public String subMode;
            public String appUserId;

            public String appBusiCode;

            public String payTransactionId;
            /**
             * Declared Object, so whatever value type is bound is kept as is; callers must check
             * the runtime type before casting.
             */
            public Object orderRemark;
            public String payChannel;


            public double totalMoney;

            public Object umsAppPayParams;

            public WechatPayParamBean wechatPayParam;

            public static class AlipayParamBean implements Serializable {
                public String codeUrl;
                public Object tradeNo ;
                public String appPayParam;
            }
            public static class WechatPayParamBean implements Serializable {

                public String nonceStr;
                public String codeUrl ;
                /**
                 * package is a Java keyword, so the field is named packageX, and the Gson
                 * annotation binds it to the JSON key package.
                 */
                @SerializedName("package")
                public Object packageX ;
                public String prepayId;
                public Object timeStamp ;
                public String appId;
                public Object signType  ;
                public Object paySign ;
            }

            public static class UmsAppPayParams {
                public String qrCode;
                public String msgType;
            }


        }
    }
}
