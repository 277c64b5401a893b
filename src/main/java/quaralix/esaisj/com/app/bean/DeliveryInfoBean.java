/*
 * Holds a delivery record in a nested PayloadBean reached through the payload field, with plain
 * getters and setters and no other logic. Most values are kept as strings, including counts,
 * volume, dates and map coordinates, so callers parse them themselves. advanceFreightMoney is a
 * Long and the button flag a Boolean, and every field is a reference type that reads as null when
 * never set.
 */
package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class DeliveryInfoBean extends BaseBean {
    /**
     * Public and also reachable through getPayload and setPayload, and both paths read and write
     * this same field. While it is null, a chained call such as getPayload().getExpressNo() throws
     * NullPointerException.
     */
    public PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    /**
     * Has only the default constructor, so a fresh instance starts with all fifteen fields null
     * until a setter or a binder fills them.
     */
    public static class PayloadBean {
        private String predictArrivalDate;
        private String expressNo;
        private String expressCompany;
        private String pickUpGoodsPhone;
        /**
         * A boxed Long, so it can be null; assigning it to a primitive long unboxes it and throws
         * NullPointerException when unset. No unit is fixed anywhere in this class.
         */
        private Long advanceFreightMoney;
        private String payOrderId;
        private String carDescription;
        private String pickUpGoodsAddress;
        /**
         * A String rather than a number, so a value like "3" must be parsed before any arithmetic,
         * and a non-numeric value fails at that parse, not here.
         */
        private String goodsCount;
        private String deliveryStatus;
        private String deliveryStatusDescription;
        /**
         * Latitude and longitude are separate strings set independently; nothing here checks that
         * both are present or numeric, so a consumer has to handle one being null while the other
         * is set.
         */
        private String pickUpGoodsAddressLatitude;
        private String pickUpGoodsAddressLongitude;
        private String goodsVolume;
        /**
         * A boxed Boolean with three states, and an unset value stays null, unlike Detail's
         * getShowEnsureTag, which maps null to false.
         */
        private Boolean showEditDeliveryInfoBtn;

        /**
         * Returns the raw field, so using the result directly as an if condition unboxes it and
         * throws NullPointerException when the flag was never set.
         */
        public Boolean getShowEditDeliveryInfoBtn() {
            return showEditDeliveryInfoBtn;
        }

        public void setShowEditDeliveryInfoBtn(Boolean showEditDeliveryInfoBtn) {
            this.showEditDeliveryInfoBtn = showEditDeliveryInfoBtn;
        }

        public String getGoodsVolume() {
            return goodsVolume;
        }

        public void setGoodsVolume(String goodsVolume) {
            this.goodsVolume = goodsVolume;
        }

        public String getPickUpGoodsAddressLatitude() {
            return pickUpGoodsAddressLatitude;
        }

        public void setPickUpGoodsAddressLatitude(String pickUpGoodsAddressLatitude) {
            this.pickUpGoodsAddressLatitude = pickUpGoodsAddressLatitude;
        }

        public String getPickUpGoodsAddressLongitude() {
            return pickUpGoodsAddressLongitude;
        }

        public void setPickUpGoodsAddressLongitude(String pickUpGoodsAddressLongitude) {
            this.pickUpGoodsAddressLongitude = pickUpGoodsAddressLongitude;
        }

        public String getDeliveryStatusDescription() {
            return deliveryStatusDescription;
        }

        public void setDeliveryStatusDescription(String deliveryStatusDescription) {
            this.deliveryStatusDescription = deliveryStatusDescription;
        }

        public String getDeliveryStatus() {
            return deliveryStatus;
        }

        public void setDeliveryStatus(String deliveryStatus) {
            this.deliveryStatus = deliveryStatus;
        }

        public String getPredictArrivalDate() {
            return predictArrivalDate;
        }

        public void setPredictArrivalDate(String predictArrivalDate) {
            this.predictArrivalDate = predictArrivalDate;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public void setExpressNo(String expressNo) {
            this.expressNo = expressNo;
        }

        public String getExpressCompany() {
            return expressCompany;
        }

        public void setExpressCompany(String expressCompany) {
            this.expressCompany = expressCompany;
        }

        public Long getAdvanceFreightMoney() {
            return advanceFreightMoney;
        }

        public void setAdvanceFreightMoney(Long advanceFreightMoney) {
            this.advanceFreightMoney = advanceFreightMoney;
        }

        public String getPickUpGoodsPhone() {
            return pickUpGoodsPhone;
        }

        public void setPickUpGoodsPhone(String pickUpGoodsPhone) {
            this.pickUpGoodsPhone = pickUpGoodsPhone;
        }

        public String getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(String goodsCount) {
            this.goodsCount = goodsCount;
        }

        public String getPickUpGoodsAddress() {
            return pickUpGoodsAddress;
        }

        public void setPickUpGoodsAddress(String pickUpGoodsAddress) {
            this.pickUpGoodsAddress = pickUpGoodsAddress;
        }

        public String getCarDescription() {
            return carDescription;
        }

        public void setCarDescription(String carDescription) {
            this.carDescription = carDescription;
        }

        public String getPayOrderId() {
            return payOrderId;
        }

        public void setPayOrderId(String payOrderId) {
            this.payOrderId = payOrderId;
        }
    }
}
