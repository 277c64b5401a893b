/*
 * Holds one goods response as public fields: a payload list of goods, each with its SKUs and their
 * prices, its specification groups with their attributes, and its service categories with their
 * items. Two plain ints keep selection state on the beans themselves, serviceListIndex on each
 * goods entry and choseIndex on each specification group, so code that reads a choice must hold
 * the same instances that were changed. Every class here implements Serializable. Serializing only
 * succeeds when every value held, including the Object fields and measure, is serializable too.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class GoodsThirdBean extends BaseBean implements Serializable {

    public String responseAt;
    /**
     * The constructor leaves this null, so code that iterates it has to check for null as well as
     * for an empty list.
     */
    public List<PayloadBean> payload;

    public static class PayloadBean implements Serializable {

        public Object createdAt;
        public Object updatedAt;
        public Object deletedAt;
        public String id;
        public String title;
        public String titleAbbr;
        /**
         * A primitive, so a response that omits it reads as false, the same as an explicit false.
         */
        public boolean supportDeliveryFixed;
        public String unit;
        public List<SkuEntityListBean> skuEntityList;
        public List<SpecificationListBean> specificationList;
        /**
         * Starts as an empty list, so code reading a freshly built bean need not null-check it.
         * Whatever fills the bean can still replace it, including with null.
         */
        public List<ServiceListBean> serviceList = new ArrayList<>();
        public List<String> orderType;

        /**
         * Starts at -1, below the first list index 0. Until something sets it, indexing
         * serviceList with it throws IndexOutOfBoundsException, so check that it is at least 0 and
         * below serviceList.size() first.
         */
        public int serviceListIndex = -1;

        public static class SkuEntityListBean implements Serializable {

            public String createdAt;
            public String updatedAt;
            public Object deletedAt;
            public String id;
            public LegacyBean legacy;
            public SkuBaseInfoBean skuBaseInfo;
            public List<ServicePriceListBean> servicePriceList;
            public List<SkuSpecificationListBean> skuSpecificationList;
            public List<RangePriceList> rangePriceList;

            @Override
            public String toString() {
                // Builds the text by concatenation, quoting the String fields, so a null prints as
                // null. The nested beans declare no toString, so legacy, skuBaseInfo and list
                // elements print as class name and hash code, and rangePriceList is not included.
                return "SkuEntityListBean{" +
                        "createdAt='" + createdAt + '\'' +
                        ", updatedAt='" + updatedAt + '\'' +
                        ", deletedAt=" + deletedAt +
                        ", id='" + id + '\'' +
                        ", legacy=" + legacy +
                        ", skuSpecificationList=" + skuSpecificationList +
                        ", skuBaseInfo=" + skuBaseInfo +
                        ", servicePriceList=" + servicePriceList +
                        '}';
            }

            /**
             * Every field is a String, so numbers stay text: compared as strings, "10" sorts
             * before "9". Parse rangeBegin, rangeEnd or sortOrder to a number before comparing or
             * ordering them.
             */
            public static class RangePriceList implements Serializable {
                public String rangeBegin;
                public String rangeEnd;
                public String priceType;
                public String merchantPrice;
                public String sortOrder;
            }

            public static class LegacyBean implements Serializable {

                public String legacyId;
                public String legacyName;
            }

            public static class SkuBaseInfoBean implements Serializable {

                public String goodsId;
                public String skuName;
                public int salesStatus;
                public String categoryId;
                public String attributeIdCombines;
            }

            public static class ServicePriceListBean implements Serializable {

                public String itemId;
                public String itemName;
                public String itemServiceCode;
                /**
                 * Kept as a String, while ServiceItemListBean.merchantPrice is a Double. Moving a
                 * price across needs parsing, which throws on null or non-numeric text.
                 */
                public String merchantPrice;
                public String serviceCatId;
                public String serviceCatName;
                public String catServiceCode;
                public Object workerPrice;
                public List<SubItemListBean> subItemList;

                public static class SubItemListBean implements Serializable {

                    public String subItemCode;
                    public String subItemName;
                    /**
                     * Boxed Double, so a missing price is null, and unboxing that null into a
                     * double throws NullPointerException.
                     */
                    public Double subItemMerchantPrice;
                    public Double subItemWorkerPrice;
                    public MeasureTypeBean.PayloadBean measure;
                }
            }

            public static class SkuSpecificationListBean implements Serializable {

                public String specId;
                public String attrId;
                public String specName;
                public String attrName;
            }
        }

        public static class SpecificationListBean implements Serializable {
            /**
             * Starts at 0, the first position in attributeList. The setter stores any int without
             * checking it against the list's size or for negatives, so a caller that indexes with
             * it must check the bounds itself.
             */
            public int choseIndex = 0;

            public int getChoseIndex() {
                return choseIndex;
            }

            public void setChoseIndex(int choseIndex) {
                this.choseIndex = choseIndex;
            }

            public String specId;
            public String specName;
            public List<AttributeListBean> attributeList;


            public static class AttributeListBean implements Serializable {

                public String attrId;
                public String attrName;
            }
        }

        public static class ServiceListBean implements Serializable {

            public String serviceCatId;
            public String serviceCatName;
            public String serviceCode;
            public List<String> orderType;
            public List<ServiceItemListBean> serviceItemList;
            /**
             * Has the same element type as serviceItemList but is a separate field; nothing in
             * this class copies between the two or keeps them in step.
             */
            public List<ServiceItemListBean> serviceItemListConfirm;


            public static class ServiceItemListBean implements Serializable {

                public String itemId;
                public String itemName;
                public String serviceCode;
                public String serviceCatId;
                /**
                 * In yuan once GoodsAdapter has converted the sku's fen price; null when the item
                 * has no price.
                 */
                public Double merchantPrice;
                public Integer amount;
                public Object workerPrice;
                public boolean needDeliveryUp;
                public String version;
                public int orderInputType;
                public int itemType;
                public String measureScope;
                public ServiceObject serviceObject;
                public Object areaPriceConfigList;
                public int serviceType;
                public String subItemCode;
                public String userInput;
                /**
                 * Starts as an empty string rather than null, so it can be appended or compared
                 * without a null check until something overwrites it.
                 */
                public String serviceProcess = "";


                public static class ServiceObject implements Serializable {

                    public String serviceObjectCode;
                    public String serviceObjectName;
                    public Object serviceExampleImageList;
                }
            }
        }
    }
}
