/*
 * Maps a user-info JSON response with Jackson: the response time and a payload with the user's
 * contact and login data, ids and a nested merchant profile. Each level ignores properties it does
 * not declare, so extra server fields do not make parsing fail.
 */
package quaralix.esaisj.com.app.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserInfoBean extends BaseBean implements Serializable {
    @JsonProperty("responseAt")
    public String responseAt;
    @JsonProperty("payload")
    public PayloadDTO payload;

    /**
     * A class-level annotation on the outer class does not apply to nested classes, so each nested
     * class repeats ignoreUnknown.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PayloadDTO implements Serializable {
        /**
         * Fields typed Object take whatever JSON value arrives; Jackson binds an object to a Map,
         * an array to a List, and text or numbers to a String or number type, so check the runtime
         * type before casting.
         */
        @JsonProperty("userName")
        public Object userName;
        @JsonProperty("email")
        public String email;
        @JsonProperty("loginType")
        public Integer loginType;
        @JsonProperty("registeredAt")
        public Object registeredAt;
        @JsonProperty("phoneNumber")
        public String phoneNumber;
        @JsonProperty("merchant")
        public MerchantDTO merchant;
        @JsonProperty("legacyId")
        public String legacyId;
        @JsonProperty("id")
        public String id;
        @JsonProperty("avatarUrl")
        public Object avatarUrl;
        @JsonProperty("subAccountId")
        public String subAccountId;

        /**
         * Same unknown-property rule as the payload; the wechat fields here are likewise untyped
         * Object values.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class MerchantDTO implements Serializable{
            @JsonProperty("wechatOfficialAccountUserInfo")
            public Object wechatOfficialAccountUserInfo;
            @JsonProperty("wechatWebSiteUserInfo")
            public Object wechatWebSiteUserInfo;
            @JsonProperty("company")
            public String company;
            @JsonProperty("nickName")
            public String nickName;
            @JsonProperty("wechatMiniProgramUserInfo")
            public Object wechatMiniProgramUserInfo;
            @JsonProperty("identityStatus")
            public String identityStatus;
            @JsonProperty("legacyId")
            public String legacyId;
            @JsonProperty("userType")
            public String userType;
            @JsonProperty("legacyTraderId")
            public String legacyTraderId;
            @JsonProperty("wechatUnionId")
            public Object wechatUnionId;
            @JsonProperty("id")
            public String id;
        }
    }
}
