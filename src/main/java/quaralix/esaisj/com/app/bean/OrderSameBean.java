/*
 * Data tree for one order's details: a response with code, msg and payload, where the payload
 * holds the order's base info, a transaction id, a list of SKU entries and a list of
 * CertifiBean.Payload certifications. Every class declared here implements Serializable, so the
 * whole tree can go through Java serialization as long as the referenced CertifiBean.Payload and
 * MaterialRequirementBean types are serializable too. All fields are public and mutable with no
 * accessors, and any nested object or list stays null until it is filled.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.com.app.base.mvvm.BaseVO;

public class OrderSameBean extends BaseVO implements Serializable {

    public String code;
    public String msg;
    /**
     * Null until assigned, and everything else is reached through it, so check it before walking
     * to orderBaseInfo or skuList.
     */
    public PayloadBean payload;


    public static class PayloadBean implements Serializable {
        public OrderBaseInfoBean orderBaseInfo;
        public String transactionId;
        public List<SkuListBean> skuList;
        public List<CertifiBean.Payload> certificationList;

        /**
         * Groups five order sections, each its own class below, plus an optional curtain measuring
         * demand; any section can be null on its own.
         */
        public static class OrderBaseInfoBean implements Serializable {

            public OrderPropertiesBean orderProperties;

            public ContactsInfoBean contactsInfo;

            public CustomerInfoBean customerInfo;

            public DeliveryInfoBean deliveryInfo;

            public ExtendInfoBean extendInfo;
            public CurtainMeasureDemandBean curtainMeasureDemand;

            /**
             * These numbers and flags are boxed types, so a missing value stays null, and unboxing
             * it into an int, boolean or double throws NullPointerException.
             */
            public static class OrderPropertiesBean implements Serializable {

                public Integer orderType;
                public Boolean isChangeToQuoteType;
                public Boolean isSetUrgent;
                public Double rewardOrderMoney;
                public Integer urgentMoney;
                public Double expectQuoteOrderMoney;
                public List<String> serviceProcesses;
            }

            public static class ContactsInfoBean implements Serializable {
                public String orderContacts;
                public String orderContactsPhone;
                public String guidance;
                public String guidancePhone;
            }

            public static class CustomerInfoBean implements Serializable {
                public String customerName;
                public String customerPhone;
                public String customerPhoneExtension;
                public String customerProvince;
                public String customerCity;
                public String customerDistrict;
                public String customerAddress;
                public String hopeHomeTime;
                public String floor;
                public String elevator;
                public String elevatorStatus;
                public String orderRemark;
                public String orderRemarkTitle;
            }

            /**
             * Counts, volume, freight money and dates are all strings, so any arithmetic or date
             * logic must parse them first.
             */
            public static class DeliveryInfoBean implements Serializable {
                public String goodsCount;
                public String goodsVolume;
                public String advanceFreightMoney;
                public String pickUpGoodsPhone;
                public String pickUpGoodsAddress;
                public String expressCompany;
                public String predictArrivalDate;
                public String carDescription;
                public String expressNo;
                public String deliveryStatus;
                public String freightStatus;
            }

            public static class ExtendInfoBean implements Serializable {
                public String orderSource;
                public String orderSourceNo;
                public String extensionPayRemark;
                public String highOpinionDemand;

            }

            /**
             * Unlike the boxed fields elsewhere, measureSizeNumber and windowCount are primitive
             * int, so an unset value reads as 0 rather than null.
             */
            public static class CurtainMeasureDemandBean implements Serializable {
                public int measureSizeNumber;
                public String measureType;
                public String measureScope;
                public int windowCount;

            }

        }

        /**
         * One SKU line of the order: goods and category ids, optional charging pile details, the
         * SKU name, the service items and three media lists.
         */
        public static class SkuListBean implements Serializable {

            public String skuId;
            public String goodsId;
            public OrderitemChargingPileInfoVo orderitemChargingPileInfoVo;
            public String categoryId;
            public String topCategoryId;
            public Sku sku;
            public List<OrderServiceItemListBean> orderServiceItemList;
            public List<GoodsPictureListBean> goodsPictureList;
            public List<GoodsVideoList> goodsVideoList;
            public List<EnvironmentPictureList> environmentPictureList;
            public String lockSpec;
            public String doorType;
            public String goodsBrand;
            public String goodsRemark;

            /**
             * materialRequirement is declared as ArrayList rather than List, so only an ArrayList
             * instance can be assigned to it.
             */
            public static class OrderitemChargingPileInfoVo implements Serializable {
                public String incomingLength;
                public String chargingPilePower;
                public Integer maintainType;
                public ArrayList<MaterialRequirementBean> materialRequirement;

            }

            /**
             * The SKU name sits two levels down, at sku.skuBaseInfo.skuName, so each level needs a
             * null check before it is read.
             */
            public static class Sku implements Serializable {

                public SkuBaseInfo skuBaseInfo;


                public static class SkuBaseInfo implements Serializable {
                    public String skuName;
                }
            }

            /**
             * itemType, amount and serviceType are primitive int and read 0 when never set.
             */
            public static class OrderServiceItemListBean implements Serializable {

                public String itemId;
                public String itemName;
                public String itemServiceCode;
                public String catServiceCode;
                public String subItemCode;
                public int itemType;
                public int amount;
                public String userInput;
                public String serviceCatId;
                public int serviceType;
                public String serviceCatName;

            }

            /**
             * Goods pictures, goods videos and environment pictures share the url and fileId
             * shape, but they are three separate types, so a list of one cannot be assigned to a
             * field of another.
             */
            public static class GoodsPictureListBean implements Serializable {

                public String url;
                public String fileId;

            }

            public static class GoodsVideoList implements Serializable {

                public String url;
                public String fileId;

            }

            public static class EnvironmentPictureList implements Serializable {

                public String url;
                public String fileId;

            }
        }
    }
}
