/*
 * Carries one goods item through the ordering flow: ids, names, images, video, tools, base and
 * service items, measure and range selections, SKU data, several flags, and order-level blocks for
 * customer, contacts, delivery, extra info and order properties. Most fields are public, and some
 * also have getters and setters that only read or assign the field. The static
 * continueDataTransToBean copies order-level data from a GoodsModel into the first GoodsBean of a
 * list. Code that needs those blocks then reads them from that first element. BaseItem and
 * ServiceItem are two separate nested types with the same four fields.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quaralix.esaisj.basic_utils.TextUtil;

public class GoodsBean implements Serializable {
    public Double goodsMoney;
    public String chargingPilePower;
    public String incomingLength;
    public String doorType;
    public String lockSpec;
    public String goodsBrand;
    public Integer maintainType;
    public ArrayList<MaterialRequirementBean> materialRequirement;
    public String goodsCategoryId;
    public String UUID;
    /**
     * These lists start empty rather than null, so callers can add to them at once. A setter can
     * still replace one with null.
     */
    public List<String> GoodsImage = new ArrayList<>();
    public List<String> inStallImage = new ArrayList<>();
    public String installVideo;
    public String CategoryID;
    public String ProductID;
    public List<String> ToolIds = new ArrayList<>();
    public String Remark = "";
    public List<BaseItem> BaseItem = new ArrayList<>();
    public List<ServiceItem> ServiceItem = new ArrayList<>();
    /**
     * Count starts at 1 and OrderType at 0, so a new bean stands for one item of order type 0
     * until these are changed.
     */
    public int Count = 1;
    public int OrderType = 0;
    public String categoryName;
    public String productName;
    public String ServiceName;
    public ArrayList<MaterialRequirementBean> MaterialRequirementList;
    public List<CertifiBean.Payload> certificationList;
    public String thirdId;
    public String thirdName;
    public boolean canDelete;
    public String serviceNames;
    public String toolNames;
    public String skuId;
    public String goodsSkuId;
    /**
     * Both indexes start at -1, which no list index can equal. Code can test for -1 to see that no
     * index has been stored yet.
     */
    public int goodsOneIndex = -1;
    public int goodsTwoIndex = -1;
    public boolean isMeasure = false;
    public String otherName;
    /**
     * thirdBean starts as an empty PayloadBean, not null, so reading its fields right after
     * construction does not throw.
     */
    public GoodsThirdBean.PayloadBean thirdBean = new GoodsThirdBean.PayloadBean();
    public Double resultPrice;
    public List<GoodsThirdBean.PayloadBean.ServiceListBean.ServiceItemListBean> otherServiceList;
    public List<GoodsThirdBean.PayloadBean.SkuEntityListBean.ServicePriceListBean.SubItemListBean> measureList;
    public MeasureServiceObjectData.PayloadBean commonMeasure;
    public MeasureTypeBean.PayloadBean measureMeticulous;
    public MeasureTypeBean.PayloadBean measureNormal;
    public List<GoodsThirdBean.PayloadBean.SkuEntityListBean.RangePriceList> rangeList;
    public String serviceListName;
    public GoodsThirdBean.PayloadBean.SkuEntityListBean sku;
    public String serviceProcess = "";
    /**
     * Starts at -1 like the other index fields. rangeIndex below follows the same rule.
     */
    public int measureListIndex = -1;
    public String countUnit;//商品规格

    public boolean isNeedDeliveryUp = false;
    public boolean isDelivery = false;
    public boolean isHistory = false;
    public boolean isSearch = false;
    public boolean isTemplate = false;
    /**
     * Starts as an empty HashMap keyed by String. Since it is a HashMap, a duplicate key replaces
     * the earlier value.
     */
    public Map<String, GoodsThirdBean> thirdGoodsMap = new HashMap<>();
    public boolean showPriceTips = false;
    /**
     * Defaults to 32 unless a caller sets a different value.
     */
    public int measureMaxCount = 32;
    public OrderSameBean.PayloadBean.OrderBaseInfoBean.CustomerInfoBean customerInfo;
    public OrderSameBean.PayloadBean.OrderBaseInfoBean.ContactsInfoBean contactsInfo;
    public OrderSameBean.PayloadBean.OrderBaseInfoBean.DeliveryInfoBean deliveryInfo;
    public OrderSameBean.PayloadBean.OrderBaseInfoBean.ExtendInfoBean extendInfo;
    public OrderSameBean.PayloadBean.OrderBaseInfoBean.OrderPropertiesBean orderProperties;

    public String couponList;
    public int rangeIndex = -1;
    /**
     * Unlike the other boolean flags, which start false, this one starts true.
     */
    public boolean isSupportOrderType_0 = true;
    public boolean isCharging = false;

    /**
     * 将续单数据写入列表中的第一个商品
     */
    public static List<GoodsBean> continueDataTransToBean(List<GoodsBean> list, GoodsModel bean) {
        // An empty list throws IndexOutOfBoundsException here, and a null list or a null bean
        // throws NullPointerException. A null first element skips all copying, and the list is
        // returned unchanged.
        if (list.get(0) != null) {
            GoodsBean o = list.get(0);
            // couponList, goodsCategoryId and certificationList are copied as they are, null
            // included. The three-way tests below apply only to the other fields.
            o.couponList = bean.couponList;

            o.goodsCategoryId = bean.goodsCategoryId;
            // A null orderType becomes 0, and any other value is unboxed as it is; for example,
            // null gives 0 and 2 gives 2. The same rule fills orderProperties.orderType below.
            o.OrderType = bean.orderType != null ? bean.orderType : 0;
            // A new CustomerInfoBean is made even when bean.customerInfo is null, so
            // o.customerInfo is never null afterwards. In that case its fields keep their
            // defaults. Delivery, contacts, extend info and order properties follow the same
            // pattern.
            o.customerInfo = new OrderSameBean.PayloadBean.OrderBaseInfoBean.CustomerInfoBean();
            if (null != bean.customerInfo) {
                GoodsModel.CustomerInfo customerbean = bean.customerInfo;
                // Each customer string is copied with null turned into "", so later code can call
                // String methods on these fields without a null check. Note that the source field
                // phoneExtension lands in customerPhoneExtension.
                o.customerInfo.customerName = customerbean.name != null ? customerbean.name : "";

                o.customerInfo.customerPhone = customerbean.phone != null ? customerbean.phone : "";
                o.customerInfo.customerProvince = customerbean.province != null ? customerbean.province : "";
                o.customerInfo.customerCity = customerbean.city != null ? customerbean.city : "";
                o.customerInfo.customerDistrict = customerbean.district != null ? customerbean.district : "";
                o.customerInfo.customerAddress = customerbean.address != null ? customerbean.address : "";
                o.customerInfo.hopeHomeTime = customerbean.hopeHomeTime != null ? customerbean.hopeHomeTime : "";

                o.customerInfo.orderRemark = customerbean.orderRemark != null ? customerbean.orderRemark : "";
                o.customerInfo.orderRemarkTitle = customerbean.orderRemarkTitle != null ? customerbean.orderRemarkTitle : "";
                o.customerInfo.elevatorStatus = customerbean.elevatorStatus != null ? customerbean.elevatorStatus : "";
                o.customerInfo.elevator = customerbean.elevator != null ? customerbean.elevator : "";
                o.customerInfo.floor = customerbean.floor != null ? customerbean.floor : "";
                o.customerInfo.customerPhoneExtension = customerbean.phoneExtension != null ? customerbean.phoneExtension : "";
            }

            o.orderProperties = new OrderSameBean.PayloadBean.OrderBaseInfoBean.OrderPropertiesBean();
            o.orderProperties.orderType = bean.orderType != null ? bean.orderType : 0;
            // isSetUrgent is true only when urgent equals 1; for example, 0 and 2 both give false.
            o.orderProperties.isSetUrgent = bean.urgent == 1;

            o.orderProperties.isChangeToQuoteType = bean.changeToQuoteType;

            // A null reward or expected quote amount becomes 0d through doubleValue. urgentMoney
            // is copied as it is, so a null stays null.
            o.orderProperties.rewardOrderMoney = bean.rewardOrderMoney != null ? bean.rewardOrderMoney.doubleValue() : 0d;
            o.orderProperties.expectQuoteOrderMoney = bean.expectQuoteOrderMoney != null ? bean.expectQuoteOrderMoney.doubleValue() : 0d;
            o.orderProperties.urgentMoney = bean.urgentMoney != null ? bean.urgentMoney : null;

            o.deliveryInfo = new OrderSameBean.PayloadBean.OrderBaseInfoBean.DeliveryInfoBean();
            if (null != bean.deliveryInfo) {
                GoodsModel.DeliveryInfo deliveryInfo = bean.deliveryInfo;
                // Delivery strings use TextUtil.textNotEmpty instead of a plain null test. A value
                // passes only when that check accepts it, and otherwise the field gets "".
                o.deliveryInfo.deliveryStatus = TextUtil.textNotEmpty(deliveryInfo.deliveryStatus) ? deliveryInfo.deliveryStatus : "";
                o.deliveryInfo.freightStatus = TextUtil.textNotEmpty(deliveryInfo.freightStatus) ? deliveryInfo.freightStatus : "";
                o.deliveryInfo.predictArrivalDate = TextUtil.textNotEmpty(deliveryInfo.predictArrivalDate) ? deliveryInfo.predictArrivalDate : "";
                o.deliveryInfo.expressNo = TextUtil.textNotEmpty(deliveryInfo.expressNo) ? deliveryInfo.expressNo : "";
                o.deliveryInfo.expressCompany = TextUtil.textNotEmpty(deliveryInfo.expressCompany) ? deliveryInfo.expressCompany : "";
                o.deliveryInfo.advanceFreightMoney = TextUtil.textNotEmpty(deliveryInfo.advanceFreightMoney) ? deliveryInfo.advanceFreightMoney : "";
                o.deliveryInfo.pickUpGoodsPhone = TextUtil.textNotEmpty(deliveryInfo.pickUpGoodsPhone) ? deliveryInfo.pickUpGoodsPhone : "";
                o.deliveryInfo.goodsCount = TextUtil.textNotEmpty(deliveryInfo.goodsCount) ? deliveryInfo.goodsCount : "";
                o.deliveryInfo.pickUpGoodsAddress = TextUtil.textNotEmpty(deliveryInfo.pickUpGoodsAddress) ? deliveryInfo.pickUpGoodsAddress : "";
                o.deliveryInfo.goodsVolume = TextUtil.textNotEmpty(deliveryInfo.goodsVolume) ? deliveryInfo.goodsVolume : "";
                o.deliveryInfo.carDescription = TextUtil.textNotEmpty(deliveryInfo.carDescription) ? deliveryInfo.carDescription : "";
            }
            o.contactsInfo = new OrderSameBean.PayloadBean.OrderBaseInfoBean.ContactsInfoBean();
            if (null != bean.contactsInfo) {
                GoodsModel.ContactsInfo contactsInfo = bean.contactsInfo;
                // Contact fields follow the same textNotEmpty-or-"" rule as the delivery fields
                // above.
                o.contactsInfo.guidance = TextUtil.textNotEmpty(contactsInfo.guidance) ? contactsInfo.guidance : "";
                o.contactsInfo.guidancePhone = TextUtil.textNotEmpty(contactsInfo.guidancePhone) ? contactsInfo.guidancePhone : "";
                o.contactsInfo.orderContacts = TextUtil.textNotEmpty(contactsInfo.orderContacts) ? contactsInfo.orderContacts : "";
                o.contactsInfo.orderContactsPhone = TextUtil.textNotEmpty(contactsInfo.orderContactsPhone) ? contactsInfo.orderContactsPhone : "";
            }
            // extendInfo is filled from top-level fields of bean, not from a nested object, so all
            // three of its fields are always set.
            o.extendInfo = new OrderSameBean.PayloadBean.OrderBaseInfoBean.ExtendInfoBean();
            o.extendInfo.highOpinionDemand = TextUtil.textNotEmpty(bean.highOpinionDemand) ? bean.highOpinionDemand : "";
            o.extendInfo.orderSource = TextUtil.textNotEmpty(bean.orderSource) ? bean.orderSource : "";
            o.extendInfo.orderSourceNo = TextUtil.textNotEmpty(bean.orderSourceNo) ? bean.orderSourceNo : "";
            // This assignment shares the same list object, so a later change made through either
            // bean is seen by both.
            o.certificationList = bean.certificationList;
        }

        // Returns the same list it was given, with only its first element changed in place.
        return list;
    }

    public GoodsThirdBean.PayloadBean getThirdBean() {
        return thirdBean;
    }

    public void setThirdBean(GoodsThirdBean.PayloadBean thirdBean) {
        this.thirdBean = thirdBean;
    }

    /**
     * Returns the live list, not a copy, so adding to the result changes this bean's inStallImage.
     */
    public List<String> getInStallImage() {
        return inStallImage;
    }

    public void setInStallImage(List<String> inStallImage) {
        this.inStallImage = inStallImage;
    }

    public String getInstallVideo() {
        return installVideo;
    }

    public void setInstallVideo(String installVideo) {
        this.installVideo = installVideo;
    }

    public String getCategoryID() {
        return CategoryID;
    }

    /**
     * The parameter differs from the capitalised field only in case, so the assignment needs no
     * this. prefix. Count, ServiceName, GoodsImage, Remark, BaseItem, ServiceItem, OrderType and
     * ToolIds work the same way.
     */
    public void setCategoryID(String categoryID) {
        CategoryID = categoryID;
    }

    public String getProductID() {
        return ProductID;
    }

    public void setProductID(String productID) {
        ProductID = productID;
    }

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public String getServiceName() {
        return ServiceName;
    }

    public void setServiceName(String serviceName) {
        ServiceName = serviceName;
    }

    public String getThirdId() {
        return thirdId;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public List<String> getGoodsImage() {
        return GoodsImage;
    }

    public void setGoodsImage(List<String> goodsImage) {
        GoodsImage = goodsImage;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public List<BaseItem> getBaseItem() {
        return BaseItem;
    }

    public void setBaseItem(List<BaseItem> baseItem) {
        BaseItem = baseItem;
    }

    public List<ServiceItem> getServiceItem() {
        return ServiceItem;
    }

    public void setServiceItem(List<ServiceItem> serviceItem) {
        ServiceItem = serviceItem;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getThirdName() {
        return thirdName;
    }

    public void setThirdName(String thirdName) {
        this.thirdName = thirdName;
    }

    /**
     * Value is a primitive double that defaults to 0.0. ServiceItem and BaseItem have the same
     * fields but are different types, so one cannot be put into the other's list.
     */
    public static class ServiceItem implements Serializable {
        public String Id;

        public String Name;

        public double Value;

        public String Code;

        public String getId() {
            return this.Id;
        }

        public void setId(String id) {
            this.Id = id;
        }

        public String getName() {
            return this.Name;
        }

        public void setName(String name) {
            this.Name = name;
        }

        public double getValue() {
            return this.Value;
        }

        public void setValue(double value) {
            this.Value = value;
        }

        public String getCode() {
            return this.Code;
        }

        public void setCode(String code) {
            this.Code = code;
        }
    }

    /**
     * Same shape as ServiceItem, and it holds the entries of the BaseItem list.
     */
    public static class BaseItem implements Serializable {

        public String Id;

        public String Name;

        public double Value;

        public String Code;

        public String getId() {
            return this.Id;
        }

        public void setId(String id) {
            this.Id = id;
        }

        public String getName() {
            return this.Name;
        }

        public void setName(String name) {
            this.Name = name;
        }

        public double getValue() {
            return this.Value;
        }

        public void setValue(double value) {
            this.Value = value;
        }

        public String getCode() {
            return this.Code;
        }

        public void setCode(String code) {
            this.Code = code;
        }
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public String getServiceNames() {
        return serviceNames;
    }

    public void setServiceNames(String serviceNames) {
        this.serviceNames = serviceNames;
    }

    public List<String> getToolIds() {
        return ToolIds;
    }

    public void setToolIds(List<String> toolIds) {
        ToolIds = toolIds;
    }

    public String getToolNames() {
        return toolNames;
    }

    public void setToolNames(String toolNames) {
        this.toolNames = toolNames;
    }

    /**
     * skuId is separate from goodsSkuId. This pair of methods reads and writes only skuId, so the
     * two can differ.
     */
    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
