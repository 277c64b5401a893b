/*
 * Models a login response whose payload describes one account: its ids, contact details, avatar,
 * WeChat union id, location, registration time, optional merchant and qualified-worker
 * sub-objects, and which client side the login is for. The outer bean creates its payload when it
 * is constructed. All the data lives in PayloadEntity and its two nested types, and is read
 * through plain accessors or public fields with no checks.
 */
package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class LoginBean extends BaseBean {
    /**
     * Created when the bean is built, so getPayload returns a non-null entity unless setPayload is
     * later called with null.
     */
    private PayloadEntity payload = new PayloadEntity();

    public void setPayload(PayloadEntity payload) {
        this.payload = payload;
    }

    public PayloadEntity getPayload() {
        return payload;
    }

    /**
     * PayloadEntity mixes access styles: phoneNumber, userName, subAccountId and loginType are
     * public fields, and the rest are private behind accessors. subAccountId and loginType have no
     * accessors at all.
     */
    public static class PayloadEntity {
        private String platformStaff;
        /**
         * Latitude and longitude are kept as strings, so they must be parsed before any numeric
         * use.
         */
        private String latitude;
        private String registeredAt;
        private QualifiedWorkerEntity qualifiedWorker;
        private String avatarUrl;
        private MerchantEntity merchant;
        public String phoneNumber;
        private String wechatUnionId;
        private String email;
        private String longitude;
        /**
         * 用户名
         */
        public String userName;
        private String legacyId;
        /**
         * id
         */
        private String id;
        /**
         * 推送或微信转发进入时需要区分是否是登录锁匠端子账号
         */
        public String subAccountId;
        /**
         * loginType区分进入那个端
         * 0:用户端
         * 1:门店商家端
         * 2:锁匠端
         * 3:充电桩的锁
         */
        public Integer loginType = 1;

        public void setPlatformStaff(String platformStaff) {
            this.platformStaff = platformStaff;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setQualifiedWorker(QualifiedWorkerEntity qualifiedWorker) {
            this.qualifiedWorker = qualifiedWorker;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setRegisteredAt(String registeredAt) {
            this.registeredAt = registeredAt;
        }

        public void setMerchant(MerchantEntity merchant) {
            this.merchant = merchant;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setWechatUnionId(String wechatUnionId) {
            this.wechatUnionId = wechatUnionId;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getPlatformStaff() {
            return platformStaff;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public QualifiedWorkerEntity getQualifiedWorker() {
            return qualifiedWorker;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getRegisteredAt() {
            return registeredAt;
        }

        public MerchantEntity getMerchant() {
            return merchant;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getWechatUnionId() {
            return wechatUnionId;
        }

        public String getLegacyId() {
            return legacyId;
        }

        public void setLegacyId(String legacyId) {
            this.legacyId = legacyId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEmail() {
            return email;
        }

        public String getLongitude() {
            return longitude;
        }

        /**
         * MerchantEntity is static and exposes id, legacyTraderId and nickName as public fields;
         * only identityStatus is private behind accessors.
         */
        public static class MerchantEntity {
            public String id;
            private String identityStatus;
            /**
             * 老的商户id
             */
            public String legacyTraderId;
            public String nickName;

            public String getIdentityStatus() {
                return identityStatus;
            }

            public void setIdentityStatus(String identityStatus) {
                this.identityStatus = identityStatus;
            }
        }

        /**
         * Declared without static, so each instance is bound to an enclosing PayloadEntity. It
         * holds only an id.
         */
        public class QualifiedWorkerEntity {
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
