/*
 * Maps the response to an order creation call. The payload holds the order id and times, a
 * base-info tree of properties, merchant, customer, contacts, delivery, SKUs and locations, and
 * per-payment and total money figures. The class extends BaseVO and declares its own code, msg and
 * responseAt beside the payload. Nested classes hold only public fields with no accessors or
 * annotations, so any JSON binding relies on field names matching response keys. Many fields are
 * Object and keep whatever shape arrives, including null.
 */
package quaralix.esaisj.com.app.bean;

import java.util.List;

import quaralix.esaisj.com.app.base.mvvm.BaseVO;

public class CreateOrderBean extends BaseVO {

    /**
     * Null until set or bound, so readers must check it before walking into orderBaseInfo or
     * moneyInfo.
     */
    public PayloadBean payload;
    public String responseAt;
    /**
     * code and msg are plain strings with no parsing here, so checking a status needs string
     * equality.
     */
    public String code;
    public String msg;

    public static class PayloadBean {

        public String id;
        public String transactionId;
        public String createdAt;
        public String updatedAt;
        /**
         * Object, so a null or any JSON shape lands here without a type error during binding.
         */
        public Object deletedAt;
        public OrderBaseInfoBean orderBaseInfo;
        /**
         * Typed as Object rather than a list, so a caller must check its runtime type before
         * iterating.
         */
        public Object tradeOrderServiceList;
        /**
         * Refers to the payload-level LegacyBean holding legacyOrderId, not the SKU-level
         * LegacyBean with legacyId and legacyName. Both share one simple name inside this class.
         */
        public LegacyBean legacy;
        /**
         * Each entry carries skuId and paymentId, the same two field names that SkuListBean holds.
         */
        public List<MoneyDetailListBean> moneyDetailList;
        public MoneyInfoBean moneyInfo;

        public static class OrderBaseInfoBean {
            public OrderPropertiesBean orderProperties;
            public ExtendInfoBean extendInfo;
            public Object curtainMeasureDemand;
            public MerchantBean merchant;
            public CustomerInfoBean customerInfo;
            public ContactsInfoBean contactsInfo;
            public DeliveryInfoBean deliveryInfo;
            /**
             * Each SKU entry carries its own service items, pictures, nested SKU record and three
             * money ints.
             */
            public List<SkuListBean> skuList;
            public List<LocationListBean> locationList;
            /**
             * The element type is open, so coupons stay in their raw JSON form.
             */
            public List<?> couponList;
            public Object orderLabel;
            public static class OrderPropertiesBean{

                public String orderType;
                public String topCategoryId;
                public String catServiceCode;
                public Object serviceObjectCode;
                public List<String> serviceProcesses;
                /**
                 * Primitive boolean, so a missing urgent or praise flag reads as false, while the
                 * timestamp strings beside them stay null.
                 */
                public boolean urgent;
                public String makeUrgentAt;
                public boolean praise;
                public String makePraiseAt;
                public String orderStatus;
                public Object paidAt;
                public Object closeAt;
                public String createType;
                public String willChangeToQuoteTypeAt;
                /**
                 * Kept as a string, while the other money figures in this class are ints or
                 * Objects, so comparing them needs a conversion first.
                 */
                public String expectQuoteOrderMoney;
                public Object rewardOrderMoney;
                public Object orderSettleType;
                public Object createOrderSource;
                public Object outOrderSource;
                public Object outOrderNo;
                public Object createOrderSourceId;
            }
            public static class ExtendInfoBean{

                public String orderSource;
                public String orderSourceNo;
                public String praiseDemand;
                public String extensionPayRemark;
                public Object extensionPayRemarkOrigin;
            }
            public static class MerchantBean {
                public String merchantId;
                public String nickname;
                public String company;
                public String contactsPhone;
                public String turnRightIdentityId; //转主单后的用户 id
                public Object merchantFollowUpName; //商家跟进人员姓名
                public Object name;
            }

            public static class CustomerInfoBean {
                public String customerName;
                public String customerPhone;
                public String customerProvince;
                public String customerCity;
                public String customerDistrict;
                public String customerAddress;
                /**
                 * floor and elevator are Object, so they may hold a number, string or boolean, and
                 * callers must check the type.
                 */
                public Object floor;
                public Object elevator;
                public String hopeHomeTime;
                public String orderRemark;
                public String orderRemarkOrigin;
                /**
                 * Latitude and longitude are Object here, while LocationListBean keeps them as
                 * strings, so the two cannot be compared without converting.
                 */
                public Object latitude;
                public Object longitude;
                public Object customerPhoneExtension;
            }

            public static class ContactsInfoBean {
                public String orderContacts; //订单联系人姓名
                public String orderContactsPhone; //订单人手机号
                public String guidance; //门店导航
                public String guidancePhone; //订单联系人电话
            }

            public static class DeliveryInfoBean {

                public String deliveryStatus;
                public String expressCompany;
                public String expressNo;
                /**
                 * From this field on, every delivery field is Object; only the first three can be
                 * read as strings without a cast.
                 */
                public Object pickUpGoodsAddress;
                public Object pickUpGoodsAddressLongitude;
                public Object pickUpGoodsAddressLatitude;
                public Object advanceFreightMoney;
                public Object predictArrivalDate;
                public Object carDescription;
                public Object goodsCount;
                public Object pickUpGoodsPhone;
                public Object goodsVolume;
            }

            public static class SkuListBean {
                public String skuId;
                public String legacyOrderInfoId;
                public String goodsId;
                public String categoryId;
                /**
                 * Service lines for this SKU, each with its own int amount and prices.
                 */
                public List<OrderServiceItemListBean> orderServiceItemList;
                public List<GoodsPictureListBean> goodsPictureList;
                public List<?> goodsVideoList;
                public List<?> environmentPictureList;
                public String topCategoryId;
                public SkuBean sku;
                /**
                 * Primitive ints, so an absent price reads as 0 rather than null, and a 0 here
                 * does not show whether the response sent a value.
                 */
                public int serviceOriginalMoney;
                public int serviceDiscountMoney;
                public int serviceActualMoney;
                public String goodsRemark;
                public Object goodsRemarkOrigin;
                public Object createOrderSource;
                public Object createOrderSourceId;
                /**
                 * Same field name as MoneyDetailListBean.paymentId.
                 */
                public String paymentId;

                public static class SkuBean {

                    public String id;
                    public GoodsEntityBean goodsEntity;
                    /**
                     * These entries keep merchantPrice and workerPrice as strings, unlike the int
                     * prices on OrderServiceItemListBean, so both need converting before they are
                     * compared.
                     */
                    public List<ServicePriceListBean> servicePriceList;
                    public boolean supportDeliveryFixed;
                    /**
                     * Resolves to the nested SkuBean.LegacyBean with legacyId and legacyName,
                     * because that inner declaration shadows the payload-level LegacyBean inside
                     * SkuBean.
                     */
                    public LegacyBean legacy;
                    public SkuBaseInfoBean skuBaseInfo;
                    public String createdAt;
                    public String updatedAt;
                    public Object deletedAt;
                    public List<?> skuSpecificationList;

                    public static class ServicePriceListBean {

                        public String serviceCatId;
                        public String serviceCatName;
                        public String catServiceCode;
                        public String itemId;
                        public String itemServiceCode;
                        public String itemName;
                        public String merchantPrice;
                        public String workerPrice;
                        public List<?> subItemList;

                    }

                    public static class GoodsEntityBean {

                        public String id;
                        public GoodsBaseInfoBean goodsBaseInfo;
                        public PricePolicyBean pricePolicy;
                        /**
                         * Object here, unlike the typed legacy field on SkuBean.
                         */
                        public Object legacy;
                        public Object detailInfo;
                        public String createdAt;
                        public String updatedAt;
                        public Object deletedAt;
                        public List<ServiceListBean> serviceList;
                        public OrderPushPolicyBean orderPushPolicy;
                        public OrderReceivingPolicyBean orderReceivingPolicy;
                        public GoodsStatusBean goodsStatus;
                        public List<?> specificationList;
                        public List<?> pictureList;


                        public static class ServiceListBean {

                            public String serviceCatId;
                            public String serviceCatName;
                            public String serviceCode;
                            /**
                             * Open list type, while GoodsBaseInfoBean.orderType is a list of
                             * strings.
                             */
                            public List<?> orderType;
                            public List<ServiceItemListBean> serviceItemList;

                            public static class ServiceItemListBean {
                                public String itemId;
                                public String itemName;
                                public String serviceCode;
                                public Object serviceObject;
                                public String serviceProcess;
                                public int itemType;
                                public int serviceType;
                                public String version;
                                /**
                                 * At this level merchantPrice and workerPrice are Object, so they
                                 * can be numbers, strings or null.
                                 */
                                public Object merchantPrice;
                                public Object workerPrice;
                                public boolean needDeliveryUp;
                                public int orderInputType;
                                public Object areaPriceConfigList;

                            }
                        }

                        public static class GoodsBaseInfoBean {
                            public String title;
                            public String categoryId;
                            public String parentName;
                            public String categoryName;
                            public String ancestorName;
                            /**
                             * Primitive ints default to 0 when absent, so a 0 for sort order,
                             * settlement days or a time limit cannot be told apart from a missing
                             * field.
                             */
                            public int sortOrder;
                            public String unit;
                            public int defaultChangeQuoteTime;
                            public int settlementDays;
                            public int cancelOrderHandleTimeLimit;
                            public String userSkuCode;
                            public String titleAbbr;
                            public List<String> orderType;
                            public List<String> categoryAncestorIdList;
                        }

                        public static class PricePolicyBean {

                            /**
                             * Type codes and values are separate ints; a 0 in either also stands
                             * for an absent field.
                             */
                            public int fixedPriceCommissionRatio;
                            public int quotedSmokeCommissionType;
                            public int quotedSmokeCommissionValue;
                            public int rewardSmokeCommissionType;
                            public int rewardSmokeCommissionValue;
                            public String version;
                        }

                        public static class OrderPushPolicyBean {
                            /**
                             * Stored as an int rather than a boolean, so a flag check compares
                             * against a number.
                             */
                            public int isNeedScore;
                            public int scoreInterval;
                            public int dispatchScope;
                            public int secondDispatchScope;
                            public int thirdDispatchScope;
                            public String version;
                        }

                        public static class OrderReceivingPolicyBean {

                            /**
                             * depositLimit and realNameLimit are ints defaulting to 0, while the
                             * time, score and skill limits are Object and may be null.
                             */
                            public int depositLimit;
                            public int realNameLimit;
                            public Object realNameTimeLimit;
                            public Object scoreLimit;
                            public Object professionalSkillId;
                            public String version;
                            public List<?> skillIdList;
                        }

                        public static class GoodsStatusBean {

                            /**
                             * An int status code sits beside a string onSalesAt and an Object
                             * offSalesAt.
                             */
                            public int salesStatus;
                            public String onSalesAt;
                            public Object offSalesAt;

                        }

                    }

                    public static class LegacyBean {

                        public String legacyId;
                        public String legacyName;
                    }

                    public static class SkuBaseInfoBean {

                        public String skuName;
                        public int salesStatus;
                        public String categoryId;
                        public String goodsId;
                        public Object attributeIdCombines;
                    }
                }

                public static class GoodsPictureListBean {

                    public String url;
                    public String fileId;
                }

                public static class OrderServiceItemListBean {

                    public String itemId;
                    public String serviceCatId;
                    public String itemServiceCode;
                    public String catServiceCode;
                    public Object subItemCode;
                    public Object subItemName;
                    public Object measureScope;
                    public String serviceCatName;
                    public String itemName;
                    public String userInput;
                    public String serviceProcess;
                    public int itemType;
                    public int serviceType;
                    /**
                     * amount and the two prices are ints, while the sub-item prices are Object, so
                     * only the first three are directly numeric.
                     */
                    public int amount;
                    public int merchantPrice;
                    public int workerPrice;
                    public Object subItemMerchantPrice;
                    public Object subItemWorkerPrice;
                    public Object serviceObjectCode;
                }
            }


            /**
             * Coordinates and locatedAt are strings and must be parsed before any distance
             * arithmetic.
             */
            public static class LocationListBean {
                public String source;
                public String latitude;
                public String longitude;
                public String locatedAt;
                public Object fullAddress;
                public Object accurate;
                public Object mutualDistanceList;
            }
        }

        /**
         * Most totals are ints, but the settled, refunded and paid totals are Object, so those
         * three can be null and need a type check before summing.
         */
        public static class MoneyInfoBean {
            public int totalOriginalMoney;
            public int totalDiscountMoney;
            public int totalActualMoney;
            public int totalSecretDiscountMoney;
            public int totalShouldSettleMoney;
            public Object totalSettledMoney;
            public Object totalRefundedMoney;
            public Object totalPaidMoney;
            public int totalLocksmithGetOrderMoney;
        }

        public static class LegacyBean {
            /**
             * Only holds legacyOrderId, and PayloadBean.legacy refers to it.
             */
            public String legacyOrderId;
        }

        /**
         * One payment record: payStatus is a string while refundStatus is an Object, and the four
         * money ints default to 0 when missing.
         */
        public static class MoneyDetailListBean {
            public String paymentId;
            public String paymentType;
            public Object paidAt;
            public String payStatus;
            public Object refundStatus;
            /**
             * These are separate ints with no check between them, so values such as 100, 20 and 90
             * bind without complaint even though 100 minus 20 is 80.
             */
            public int originalMoney;
            public int discountMoney;
            public int actualMoney;
            public int shouldSettleMoney;
            public Object settledMoney;
            public Object refundedMoney;
            public Object refundedAt;
            public Object settledAt;
            public Object outTradeNo;
            public String skuId;

        }
    }


}
