/*
 * Holds the draft of a service order and turns it into the request payloads for creating the
 * order, calculating its price and looking up coupons. The draft covers category, order type,
 * customer, delivery and contact details, and one GoodsSkuInfo per product with its chosen
 * services. Each conversion walks goodsSkuInfoList, drops services whose amount is zero and copies
 * only the fields its request needs, so the same state yields different shapes. On each product,
 * measureListIndex selects the normal or meticulous measure bean, whose code and scope decide
 * which measurement fields go to the create-order and coupon-page lists. checkDelivery scans the
 * products' serviceProcess and gates the shipping fields.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.base.mvvm.BaseVO;

/**
 * Fields are public and are read directly by the conversion methods below, so a value set by a
 * screen takes effect on the next conversion call.
 */
public class GoodsModel extends BaseVO implements Serializable {

    public String categoryName;
    /**
     * Sent as goodsCategoryId for order creation and price calculation, but as newGoodsCategoryId
     * in both coupon requests, where legacyCategoryId takes the goodsCategoryId key.
     */
    public String goodsCategoryId = "";
    public String legacyCategoryId = "";
    /**
     * A single coupon id as text. Order creation sends it as is, except quote orders, which blank
     * it. The price bean receives it as couponIds, and toCouponPage wraps it in a one-element
     * list.
     */
    public String couponList;
    /**
     * Used as a 0/1 flag. transformToCreateOrder sends urgent != 0 as a boolean, the price and
     * coupon requests send the int itself, and urgentMoney is only attached when this equals 1.
     */
    public int urgent = 0;
    /**
     * Turned into an int for the price bean, so a fractional value is truncated, e.g. 2.7 becomes
     * 2; null counts as 0.
     */
    public Number highOpinion = 0;
    public String highOpinionDemand = "";
    /**
     * Sent to order creation and the coupon requests only for orderType 2. The price bean also
     * reads it outside the add-goods page, with null counting as 0.00.
     */
    public Number rewardOrderMoney;
    /**
     * Only read for quote orders (orderType 1), where null, zero or a negative value is sent as 0.
     */
    public Number expectQuoteOrderMoney;
    public DeliveryInfo deliveryInfo;
    public CustomerInfo customerInfo;
    /**
     * Selects the create-order branch below; in the charging pile block a null orderType is
     * handled like 0 and drops the quote-only fields.
     */
    public Integer orderType;                 //0 指派    1 报价   2 悬赏
    public ContactsInfo contactsInfo;
    /**
     * Passed to the create-order body unchanged.
     */
    public boolean lessThanMinimum;
    public boolean isDelivery = false;    //上门服务 or 寄修

    public String extensionPayRemark = ""; //延伸费用 备注

    //其他参数
    public boolean isMeasure = false;             //是否测量服务
    /**
     * When false, elevator and floor are left out of the create-order customerInfo even if filled
     * in.
     */
    public boolean isNeedDeliveryUp = false;      //是否需要显示电梯
    public boolean isSupportOrderType_0 = true;      //服务是否支持指派，默认为是
    /**
     * Sent only for assign orders; quote orders always send false regardless of this value.
     */
    public boolean changeToQuoteType = false;        //改派报价
    /**
     * Sent only when non-empty, as is orderSourceNo.
     */
    public String orderSource = "";
    public String orderSourceNo = "";
    /**
     * Attached to order creation and the coupon page only when non-null, urgent is 1 and the order
     * is not a quote; the price bean takes any non-null value.
     */
    public Integer urgentMoney;
    /**
     * When present, name and phone are always sent, while the guidance pair is added only when
     * non-empty; a null ContactsInfo leaves contactsInfo out of the create-order body entirely.
     */
    public static class ContactsInfo implements Serializable {
        public String orderContacts = "";       //联系人名字
        public String orderContactsPhone = "";          //联系人电话
        public String guidance = "";
        public String guidancePhone = "";
    }

    //配送单信息
    public static class DeliveryInfo implements Serializable {
        /**
         * The value "0" adds predictArrivalDate to the create-order delivery map; when
         * deliveryInfo itself is null the map carries deliveryStatus -1 as a number instead.
         */
        public String deliveryStatus = "";      //是否包含寄件信息
        public String freightStatus = "";       //是否需要支付寄件费
        public String predictArrivalDate = "";     //预到上门时间
        public String expressNo = "";           //快递单号
        public String expressCompany = "";      //快递公司
        public String carDescription = "";      //托运大件 限定车型
        public String goodsCount = "";          //件数
        /**
         * On the coupon page, an assign order with a delivery product sends this text, or 1d when
         * it is empty.
         */
        public String goodsVolume = "" ;        //托运大件 方数
        public String pickUpGoodsPhone = "";    //上门取货 电话
        public String pickUpGoodsAddress = "";  //上门取货 地址
        /**
         * Only the value "1" makes order creation send advanceFreightMoney.
         */
        public String isNeedPay = "";           //快递是否预支
        /**
         * Parsed with Double.valueOf or Double.parseDouble whenever it is sent, so it needs to
         * hold numeric text then; otherwise NumberFormatException is thrown.
         */
        public String advanceFreightMoney;      //预支费用
    }

    //用户订单信息
    public static class CustomerInfo implements Serializable {
        public String name = "";                //联系人名字
        public String phone = "";               //联系人手机号
        public String province = "";             //省
        public String city = "";                //市
        public String district = "";            //区
        public String address = "";             //详细地址
        public String hopeHomeTime = "";        //期望上门时间      年-月-日 时:分:秒
        public String orderRemarkTitle = "";    //备注
        public String orderRemark = "";         //备注详情
        public String elevatorStatus = "";
        /**
         * Only "Normal_Elevator" and "No_Elevator" are forwarded, and floor is sent only with
         * "No_Elevator"; any other text sends neither.
         */
        public String elevator = "";            //电梯
        public String floor = "";               //楼层
        public String phoneExtension = "";      //联系人分机号
    }

    /**
     * One product line of the order: its SKU, the services chosen for it, media, measurement
     * selection and charging pile details.
     */
    public static class GoodsSkuInfo implements Serializable {

        public static class Service implements Serializable {
            public String itemId = "";
            public String serviceCatId = "";
            /**
             * Services with amount 0 are skipped by every conversion, and the create-order lists
             * keep only positive amounts, e.g. amounts 2, 0, 1 yield two entries.
             */
            public Integer amount;
            public String userInput = "";
            /**
             * The price bean and the coupon query copy this and measureScope straight from the
             * service; the create-order lists instead take the scope from the selected measure
             * bean.
             */
            public String subItemCode = "";     //精细测量名称
            public String measureScope = "";    //精细测量分类
            /**
             * transformToCreateOrder adds subItemCode and measureScope only to services of type 1.
             */
            public int serviceType;          //0 单项服务     1 测量服务
        }

        public List<Service> serviceList = new ArrayList<>();
        public String goodsSkuId = "";
        public String goodsRemark = "";
        public List<GoodsPicture> goodsPictureList;
        public List<String> goodsVideoList;
        public List<String> environmentPicture;    //后台订单审核图片
        public String productName = "";
        public String skuName = "";
        public Double goodsMoney;
        public Double resultPrice;
        public String serviceNames = "";
        public String addServiceNames = "";
        /**
         * The exact text "Delivery" marks the product as shipped, which checkDelivery looks for.
         */
        public String serviceProcess;

        public MeasureTypeBean.PayloadBean measureNormal;       //普通测量
        public MeasureTypeBean.PayloadBean measureMeticulous;   //精细测量
        public List<GoodsThirdBean.PayloadBean.SkuEntityListBean.ServicePriceListBean.SubItemListBean> measureList;    //报价测量服务
        /**
         * -1 means no measure service, 0 picks measureNormal, and any other non-negative value
         * picks measureMeticulous.
         */
        public int measureListIndex = -1;                       //一单多品时切换测量服务记录
        /**
         * Copied into each price-bean entry. Products with no remaining services are dropped
         * there, so an entry's list position can differ from this index, e.g. products 0 and 2
         * become entries 0 and 1 when product 1 has none.
         */
        public int goodsIndex = 0;                             //一单多品记录第几个品
        public int baseCount;                                  //计算单价窗口价格
        public MeasureServiceObjectData.PayloadBean commonMeasure;  //公共测量

        public String lockSpec;     //产品规格
        public String doorType;     //产品状态
        public String goodsBrand;   //产品品牌
        /**
         * This and the next three fields make transformToCreateOrder build a
         * chargingPileCategoryRequest as soon as any one of them is non-null.
         */
        public Integer maintainType; //维保类型
        public String chargingPilePower; //智能充电桩功率
        public String incomingLength; //进线长度
        public ArrayList<MaterialRequirementBean> materialRequirement; //材料品牌需求

        public static class GoodsPicture implements Serializable {
            public String fileId = "";
            public String url = "";
        }
    }


    /**
     * Only the id of each entry is sent, and only when the list is non-empty.
     */
    public List<CertifiBean.Payload> certificationList;

    public List<CertifiBean.Payload> getCertificationList() {
        return certificationList;
    }

    public void setCertificationList(List<CertifiBean.Payload> certificationList) {
        this.certificationList = certificationList;
    }

    public DeliveryInfo getDeliveryInfo() {
        return deliveryInfo;
    }

    public void setDeliveryInfo(DeliveryInfo deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public Double payTotalPrice_continue;//计算价格要用
    public List<GoodsSkuInfo> goodsSkuInfoList = new ArrayList<>();
    /**
     * Passed to the create-order body unchanged, as are lessThanMinimum and clientInfo.
     */
    public boolean checkRepetition;

    public HashMap<String, String> clientInfo = new HashMap<>();

    /**
     * transformToCreateOrder writes the literal "Android" under createType rather than reading
     * this field.
     */
    public String createType = "Android";


    //转化为 List<GoodSimpleBean>
    public List<GoodSimpleBean> goodsSukInfoListOfCreateOrderModel() {
        // Builds the per-product list used by toCouponPage: the SKU id plus one map per service
        // with positive amount. Unlike transformToCreateOrder, subItemCode and measureScope are
        // added to every kept service, whatever its type, once the selected measure bean supplies
        // a code or scope.
        List<GoodSimpleBean> list = new ArrayList<>();
        for (GoodsSkuInfo goodsSkuInfo : goodsSkuInfoList
        ) {
            //服务类型集合
            String measureCode = "";
            String measureScope = "";
            // E.g. measureListIndex 0 reads measureNormal and 1 reads measureMeticulous; a null
            // bean leaves both code and scope empty.
            if(goodsSkuInfo.measureListIndex > -1){
                MeasureTypeBean.PayloadBean bean = null;
                if(goodsSkuInfo.measureListIndex == 0){
                    bean = goodsSkuInfo.measureNormal;
                }else {
                    bean = goodsSkuInfo.measureMeticulous;
                }
                if(bean != null){
                    if(TextUtil.textNotEmpty(bean.code)){
                        measureCode = bean.code;
                    }
                    // measureIndex points into imgList, e.g. measureIndex 2 takes
                    // imgList.get(2).code as the scope; -1 means no scope was picked.
                    if(bean.measureIndex > -1){
                    measureScope = bean.imgList.get(bean.measureIndex).code;
                    }
                }
            }
            List<HashMap<String, Object>> serviceLit = new ArrayList<>();//服务列表
            for (GoodsSkuInfo.Service service : goodsSkuInfo.serviceList
            ) {
                if (service.amount > 0) {
                    HashMap<String, Object> serviceMap = new HashMap<>();
                    serviceMap.put("itemId", service.itemId);
                    serviceMap.put("serviceCatId", service.serviceCatId);
                    serviceMap.put("amount", service.amount);
                    serviceMap.put("userInput", service.userInput);
                    // The service's own subItemCode is sent, but only when the selected bean has a
                    // code.
                    if(TextUtil.textNotEmpty(measureCode)){
                        serviceMap.put("subItemCode", service.subItemCode);
                    }
                    if(TextUtil.textNotEmpty(measureScope)){
                        serviceMap.put("measureScope", measureScope);
                    }
                    serviceLit.add(serviceMap);
                }
            }
            GoodSimpleBean goodsSkuInfo1 = new GoodSimpleBean();
            goodsSkuInfo1.goodsSkuId = goodsSkuInfo.goodsSkuId;
            goodsSkuInfo1.serviceList = new ArrayList<>();
            goodsSkuInfo1.serviceList.addAll(serviceLit);
            list.add(goodsSkuInfo1);
        }
        return list;
    }

    //转化为Map
    public Map<String, Object> transformToCreateOrder() {
        // Assembles the create-order body from all state: one GoodSimpleBean per product,
        // order-type fields, then customer, delivery, contact, certification and urgency data,
        // each added under its own key.
        Map<String, Object> orderModel = new HashMap<>();
        List<GoodSimpleBean> orderList = new ArrayList<>();
        for (GoodsSkuInfo goodsSkuInfo : goodsSkuInfoList
        ) {
            String measureCode = "";
            String measureScope = "";

            if(goodsSkuInfo.measureListIndex > -1){
                MeasureTypeBean.PayloadBean bean = null;
                if(goodsSkuInfo.measureListIndex == 0){
                    bean = goodsSkuInfo.measureNormal;
                }else {
                    bean = goodsSkuInfo.measureMeticulous;
                }
                if(bean != null){
                    if(TextUtil.textNotEmpty(bean.code)){
                    measureCode = bean.code;
                    }
                    if(bean.measureIndex > -1){
                    measureScope = bean.imgList.get(bean.measureIndex).code;
                    }
                }
            }

            List<HashMap<String, Object>> serviceLit = new ArrayList<>();
            for (GoodsSkuInfo.Service service : goodsSkuInfo.serviceList
            ) {
                if (service.amount > 0) {
                    HashMap<String, Object> serviceMap = new HashMap<>();
                    serviceMap.put("itemId", service.itemId);
                    serviceMap.put("serviceCatId", service.serviceCatId);
                    serviceMap.put("amount", service.amount);
                    serviceMap.put("userInput", service.userInput);
                    // Only measurement services carry the measure fields here; single-item
                    // services go out with the four basic keys.
                    if (service.serviceType == 1) {
                        //测量服务
                        if(TextUtil.textNotEmpty(measureCode)){
                            serviceMap.put("subItemCode", service.subItemCode);
                        }
                        if(TextUtil.textNotEmpty(measureScope)){
                            serviceMap.put("measureScope", measureScope);
                        }
                    }
                    serviceLit.add(serviceMap);
                }
            }

            GoodSimpleBean order = new GoodSimpleBean();
            order.goodsSkuId = goodsSkuInfo.goodsSkuId;
            //图片
            order.goodsPictureList = new ArrayList<>();
            // This replaces the fresh list, so the order refers to the product's own list object,
            // which may be null; the same holds for videos and environment pictures.
            order.goodsPictureList = goodsSkuInfo.goodsPictureList;
            //视频
            order.goodsVideoList = new ArrayList<>();
            order.goodsVideoList = goodsSkuInfo.goodsVideoList;

            order.goodsRemark = goodsSkuInfo.goodsRemark;//产品备注
            //环境图片
            order.environmentPicture = new ArrayList<>();
            order.environmentPicture = goodsSkuInfo.environmentPicture;
            order.serviceList = new ArrayList<>();
            order.serviceList.addAll(serviceLit);

            order.productName = goodsSkuInfo.productName;
            order.lockSpec = goodsSkuInfo.lockSpec;
            order.doorType = goodsSkuInfo.doorType;
            order.goodsBrand = goodsSkuInfo.goodsBrand;
            // The charging pile request is created only when at least one of the four fields is
            // set; otherwise the order has none.
            if(goodsSkuInfo.maintainType!=null
                    || goodsSkuInfo.chargingPilePower!=null
                    || goodsSkuInfo.incomingLength!=null
                    || goodsSkuInfo.materialRequirement!=null){  //有数据
                order.chargingPileCategoryRequest = new GoodSimpleBean.ChargingPileCategoryRequest();
                order.chargingPileCategoryRequest.maintainType = goodsSkuInfo.maintainType;
                order.chargingPileCategoryRequest.chargingPilePower = goodsSkuInfo.chargingPilePower;
                // Assign orders send only maintainType and chargingPilePower.
                if(orderType==null||orderType==0){     //指派不需要进线长度

                }else {
                    order.chargingPileCategoryRequest.incomingLength = goodsSkuInfo.incomingLength;
                    order.chargingPileCategoryRequest.materialRequirement = new ArrayList<>();
                    // The null check inside the loop condition lets a missing materialRequirement
                    // produce an empty list without entering the loop.
                    for(int i = 0; goodsSkuInfo.materialRequirement != null && i < goodsSkuInfo.materialRequirement.size(); i ++){
                        if(goodsSkuInfo.materialRequirement.get(i).materialSource!=null
                                && goodsSkuInfo.materialRequirement.get(i).materialRequirementType!=null){ //有数据
                            // Clears the title on the product's own bean before adding it, so the
                            // model loses that title after conversion; entries missing source or
                            // type are skipped.
                            goodsSkuInfo.materialRequirement.get(i).materialRequirementTitle = null;
                            order.chargingPileCategoryRequest.materialRequirement.add(goodsSkuInfo.materialRequirement.get(i));
                        }
                    }
                    // An empty material list is left null rather than sent as an empty list.
                    if(order.chargingPileCategoryRequest.materialRequirement.size()==0){
                        order.chargingPileCategoryRequest.materialRequirement = null;
                    }
                }
            }

            orderList.add(order);
        }

        orderModel.put("goodsCategoryId", goodsCategoryId);
        orderModel.put("orderType", orderType);
        orderModel.put("goodsSkuInfoList", orderList);
        orderModel.put("createType", "Android");
        // Sent as a boolean here, unlike the int sent by the price and coupon requests.
        orderModel.put("urgent", urgent != 0);

        //代金券
        if (TextUtil.textNotEmpty(couponList)) {
            orderModel.put("couponList", couponList);
        }

        //报价单的字段
        if (orderType == 0) {
            // Assign orders carry changeToQuoteType; quote orders send an expected price and wipe
            // any coupon; reward orders send the reward amount.
            orderModel.put("changeToQuoteType", changeToQuoteType);
        }else if (orderType == 1){
            if(expectQuoteOrderMoney != null && expectQuoteOrderMoney.doubleValue() > 0){
                orderModel.put("expectQuoteOrderMoney", expectQuoteOrderMoney); //预计报价
            }else {
                orderModel.put("expectQuoteOrderMoney", 0);
            }
            // Overwrites any couponList put above, so quote orders never carry a coupon.
            orderModel.put("couponList", "");
            orderModel.put("changeToQuoteType", false);
        }else if(orderType == 2){
            orderModel.put("rewardOrderMoney", rewardOrderMoney); //悬赏金额
        }

        if (TextUtil.textNotEmpty(extensionPayRemark)) {
            orderModel.put("extensionPayRemark", extensionPayRemark);
        }

        if (TextUtil.textNotEmpty(orderSource)) {
            orderModel.put("orderSource", orderSource);
        }

        if (TextUtil.textNotEmpty(this.orderSourceNo)) {
            orderModel.put("orderSourceNo", orderSourceNo);
        }

        if (customerInfo != null) {
            HashMap<String, Object> customrInfo = new HashMap<>();
            customrInfo.put("name", customerInfo.name);
            customrInfo.put("phone", customerInfo.phone);
            customrInfo.put("phoneExtension", customerInfo.phoneExtension);
            customrInfo.put("province", customerInfo.province);
            customrInfo.put("city", customerInfo.city);
            customrInfo.put("district", customerInfo.district);
            customrInfo.put("address", customerInfo.address);
            customrInfo.put("hopeHomeTime", customerInfo.hopeHomeTime);
            customrInfo.put("orderRemark", customerInfo.orderRemark);

            // Elevator data is forwarded only when the service needs it and a value was chosen.
            if (isNeedDeliveryUp && TextUtil.textNotEmpty(customerInfo.elevator)) {
                if (customerInfo.elevator.equals("Normal_Elevator")) {
                    customrInfo.put("elevator", "Normal_Elevator");
                } else if (customerInfo.elevator.equals("No_Elevator")) {
                    customrInfo.put("elevator", "No_Elevator");
                    customrInfo.put("floor", customerInfo.floor);
                }
            }

            orderModel.put("customerInfo", customrInfo);
        }

        // The delivery map is always sent, empty apart from deliveryStatus when nothing else
        // applies.
        HashMap<String, Object> deliveryInfoMap = new HashMap<>();
        //配送单
        if ( deliveryInfo != null) {
            if (TextUtil.textNotEmpty(deliveryInfo.deliveryStatus)) {
                deliveryInfoMap.put("deliveryStatus", deliveryInfo.deliveryStatus);
            }
            // Measurement orders skip the express company and tracking number.
            if (!isMeasure) {
                if (TextUtil.textNotEmpty(deliveryInfo.expressCompany)) {
                    deliveryInfoMap.put("expressCompany", deliveryInfo.expressCompany);
                }
                if (TextUtil.textNotEmpty(deliveryInfo.expressNo)) {
                    deliveryInfoMap.put("expressNo", deliveryInfo.expressNo);
                }
            }
            // Shipping details are added only when some product has a Delivery process.
            if (checkDelivery()) {
                deliveryInfoMap.put("goodsCount", deliveryInfo.goodsCount);
                deliveryInfoMap.put("goodsVolume", deliveryInfo.goodsVolume);
                // Compared as text, so deliveryStatus must be non-null here; the same holds for
                // isNeedPay below.
                if (deliveryInfo.deliveryStatus.equals("0")) {
                    deliveryInfoMap.put("predictArrivalDate", deliveryInfo.predictArrivalDate);
                }
                if (deliveryInfo.isNeedPay.equals("1")) {
                    // E.g. "12.5" is sent as the number 12.5.
                    deliveryInfoMap.put("advanceFreightMoney", Double.valueOf(deliveryInfo.advanceFreightMoney));
                }
                if (TextUtil.textNotEmpty(deliveryInfo.pickUpGoodsPhone)) {
                    deliveryInfoMap.put("pickUpGoodsPhone", deliveryInfo.pickUpGoodsPhone);
                }
                if (TextUtil.textNotEmpty(deliveryInfo.pickUpGoodsAddress)) {
                    deliveryInfoMap.put("pickUpGoodsAddress", deliveryInfo.pickUpGoodsAddress);
                }
                if (TextUtil.textNotEmpty(deliveryInfo.carDescription)) {
                    deliveryInfoMap.put("carDescription", deliveryInfo.carDescription);
                }
            }
            orderModel.put("deliveryInfo",deliveryInfoMap);
        }else {
            deliveryInfoMap.put("deliveryStatus",-1);
            orderModel.put("deliveryInfo",deliveryInfoMap);
        }

        //联系人信息
        HashMap<String, Object> contactsInfoMap = new HashMap<>();
        if (contactsInfo != null) {
            contactsInfoMap.put("orderContacts", contactsInfo.orderContacts);
            contactsInfoMap.put("orderContactsPhone", contactsInfo.orderContactsPhone);
            if (TextUtil.textNotEmpty(contactsInfo.guidance)) {
                contactsInfoMap.put("guidance", contactsInfo.guidance);
            }
            if (TextUtil.textNotEmpty(contactsInfo.guidancePhone)) {
                contactsInfoMap.put("guidancePhone", contactsInfo.guidancePhone);
            }
            orderModel.put("contactsInfo", contactsInfoMap);
        }

        orderModel.put("checkRepetition", checkRepetition);

        orderModel.put("lessThanMinimum", lessThanMinimum);

        List<String> certificationIds = new ArrayList<>();
        if(certificationList != null && certificationList.size() > 0){
            for (CertifiBean.Payload certify : certificationList
            ) {
                certificationIds.add(certify.id);
            }
            orderModel.put("certificationList", certificationIds);
        }

        // urgentMoney needs urgent == 1 and a non-quote order; with urgent 0 it is left out even
        // when set.
        if(this.urgentMoney != null && urgent == 1 && orderType != 1){
            orderModel.put("urgentMoney", urgentMoney);
        }

        orderModel.put("clientInfo", clientInfo);
        return orderModel;
    }

    //转化为 getCalPriceBean，用于计算单价
    public getCalPriceBean transformToCalPriceOrder(Boolean isAddGoodPage) {
        // Builds the unit price request. On the add-goods page urgency, praise bonus and advance
        // freight are zeroed and the minimum price rule is off (0); otherwise they come from the
        // model and the rule is on (1). E.g. urgent 1, highOpinion 5 and advanceFreightMoney
        // "12.5" off that page give 1, 5, 12.5 and rule 1.
        getCalPriceBean calPriceOrder = new getCalPriceBean();
        calPriceOrder.goodsCategoryId = goodsCategoryId == null ? "" : goodsCategoryId;
        calPriceOrder.orderType = orderType;
        calPriceOrder.couponIds = TextUtil.textNotEmpty(couponList) ? couponList : "";
        if (isAddGoodPage) {
            calPriceOrder.urgent = 0;
            calPriceOrder.highOpinion = 0;
            // On the add-goods page the reward is kept only for reward orders, with null giving
            // 0.00.
            if(orderType != 2){
                calPriceOrder.rewardOrderMoney = 0.00;
            }else {
                calPriceOrder.rewardOrderMoney = (rewardOrderMoney == null) ? 0.00 : rewardOrderMoney.doubleValue();
            }
            calPriceOrder.advanceFreightMoney = 0.00;
            calPriceOrder.minimumPriceRuleEnable = 0;
        } else {
            calPriceOrder.minimumPriceRuleEnable = 1;
            calPriceOrder.urgent = urgent;
            calPriceOrder.highOpinion = (highOpinion == null) ? 0 : highOpinion.intValue();
            calPriceOrder.rewardOrderMoney =(rewardOrderMoney == null) ? 0.00 : rewardOrderMoney.doubleValue();
            calPriceOrder.advanceFreightMoney = (deliveryInfo != null && TextUtil.textNotEmpty(deliveryInfo.advanceFreightMoney)) ? Double.parseDouble(deliveryInfo.advanceFreightMoney) : 0.00;
        }
        // Copied whenever set, independent of urgent and of the page flag.
        if(urgentMoney != null){
            calPriceOrder.urgentMoney = urgentMoney;
        }
        //数据转换
        List<getCalPriceBean.GoodsSkuInfoListBean> orderListBean = new ArrayList<>();
        for (GoodsSkuInfo goodsSkuInfo : goodsSkuInfoList) {
            getCalPriceBean.GoodsSkuInfoListBean skuInfoListBean = new getCalPriceBean.GoodsSkuInfoListBean();
            List<getCalPriceBean.GoodsSkuInfoListBean.ServiceListBean> serviceList = new ArrayList<>();
            getCalPriceBean.GoodsSkuInfoListBean.ServiceListBean tempBean;
            for (GoodsSkuInfo.Service service : goodsSkuInfo.serviceList
            ) {
                tempBean = new getCalPriceBean.GoodsSkuInfoListBean.ServiceListBean();
                //除去数量为0的项
                if (service.amount == 0) continue;
                // Unlike the create-order lists, measureScope and subItemCode are copied straight
                // from the service even when empty.
                tempBean.amount = service.amount;
                tempBean.itemId = service.itemId;
                tempBean.serviceCatId = service.serviceCatId;
                tempBean.userInput = service.userInput;
                tempBean.measureScope = service.measureScope;
                tempBean.subItemCode = service.subItemCode;

                serviceList.add(tempBean);
            }
            skuInfoListBean.goodsIndex = goodsSkuInfo.goodsIndex;
            skuInfoListBean.goodsSkuId = goodsSkuInfo.goodsSkuId;
            skuInfoListBean.serviceList = new ArrayList<>();
            // A product is included only when at least one of its services has a non-zero amount.
            if (serviceList.size() > 0) {
                skuInfoListBean.serviceList.addAll(serviceList);
                orderListBean.add(skuInfoListBean);
            }

        }
        calPriceOrder.goodsSkuInfoList = new ArrayList<>();
        calPriceOrder.goodsSkuInfoList.addAll(orderListBean);
        return calPriceOrder;
    }

    //转化为Map 用于获取优惠券列表接口
    public Map<String, Object> transformToGetCoupon(Boolean isAddGoodPage) {
        // Builds the coupon-list query. Off the add-goods page it passes urgent and enables the
        // minimum price rule; on it, urgent is 0 and the rule is 0.
        Map<String, Object> getCoupon = new HashMap<>();
        if (!isAddGoodPage) {
            getCoupon.put("urgent", urgent);
            getCoupon.put("minimumPriceRuleEnable", 1);
            if(urgentMoney != null && urgent == 1){
            getCoupon.put("urgentMoney", urgentMoney);
            }
        } else {
            getCoupon.put("urgent", 0);
            getCoupon.put("minimumPriceRuleEnable", 0);
        }
        if(orderType == 2){
            // intValue truncates the reward, e.g. 99.9 is sent as 99; null is sent as 0.
            getCoupon.put("rewardOrderMoney", (rewardOrderMoney == null) ? 0 : rewardOrderMoney.intValue());
        }
        getCoupon.put("orderType", orderType);
        getCoupon.put("goodsCategoryId", TextUtil.textNotEmpty(legacyCategoryId) ? legacyCategoryId : "");
        getCoupon.put("newGoodsCategoryId", TextUtil.textNotEmpty(goodsCategoryId) ? goodsCategoryId : "");
        List<Map> goodsSuk = new ArrayList<>();
        for (GoodsSkuInfo goodsSkuInfo : goodsSkuInfoList) {
            Map sukOrder = new HashMap();
            // Null products and products without a SKU id are left out.
            if (goodsSkuInfo != null && TextUtil.textNotEmpty(goodsSkuInfo.goodsSkuId)) {
                sukOrder.put("goodsSkuId", goodsSkuInfo.goodsSkuId);
                List<Map> services = new ArrayList<>();
                for (GoodsSkuInfo.Service service : goodsSkuInfo.serviceList
                ) {
                    if (service.amount == 0) continue;
                    Map ser = new HashMap();
                    ser.put("amount", service.amount);
                    ser.put("itemId", service.itemId);
                    ser.put("serviceCatId", service.serviceCatId);
                    ser.put("userInput", service.userInput);
                    if (TextUtil.textNotEmpty(service.measureScope)) {
                        ser.put("measureScope", service.measureScope);
                    }
                    if (TextUtil.textNotEmpty(service.subItemCode)) {
                        ser.put("subItemCode", service.subItemCode);
                    }
                    services.add(ser);
                }
                if (services.size() > 0) {
                    sukOrder.put("serviceList", services);
                }
                // A product reaches the list only with both a SKU id and at least one service,
                // since serviceList is put only when non-empty.
                if (sukOrder.get("goodsSkuId") != null && sukOrder.get("serviceList") != null) {
                    goodsSuk.add(sukOrder);
                }
            }
        }
        getCoupon.put("goodsSkuInfoList", goodsSuk);
        return getCoupon;
    }

    //服务单获取代金券
    public HashMap<String, Object> toCouponPage() {
        // Builds the coupon-page query from the create-order style product list, always asking for
        // sorted results with the minimum price rule enabled.
        HashMap<String, Object> needed = new HashMap<>();

        needed.put("goodsCategoryId", TextUtil.textNotEmpty(legacyCategoryId) ? legacyCategoryId : "");
        needed.put("newGoodsCategoryId", TextUtil.textNotEmpty(goodsCategoryId) ? goodsCategoryId : "");
        needed.put("orderType", orderType);
        needed.put("goodsSkuInfoList", goodsSukInfoListOfCreateOrderModel());
        needed.put("urgent", urgent);

        // Sent as the stored Number, not converted to int as in the price bean; null gives 0.
        needed.put("highOpinion", highOpinion == null ? 0 : highOpinion);

        needed.put("sorted", true);

        if (TextUtil.textNotEmpty(couponList)) {
            List<String> uaeList = new ArrayList<>();
            uaeList.add(couponList);
            needed.put("couponIds", uaeList);
        }

        // checkDelivery returning true here needs deliveryInfo to be set, since its goodsVolume is
        // read next.
        if (checkDelivery() && orderType == 0) {       //仅指派单带寄送方数
            needed.put("goodsVolume", TextUtil.textNotEmpty(deliveryInfo.goodsVolume) ? deliveryInfo.goodsVolume : 1d);
        }
        if(orderType == 2){
            needed.put("rewardOrderMoney", rewardOrderMoney);
        }
        needed.put("minimumPriceRuleEnable", 1);
        if(urgentMoney != null && urgent == 1 && orderType != 1){
            needed.put("urgentMoney", urgentMoney);
        }
        return needed;
    }

    //判断是否包含寄修寄送服务
    public boolean checkDelivery() {
        // Returns true at the first product whose serviceProcess is exactly "Delivery"; an empty
        // list gives false.
        for (GoodsSkuInfo skuInfo : goodsSkuInfoList
        ) {
            if (skuInfo.serviceProcess.equals("Delivery")) {
                return true;
            }
        }
        return false;
    }
}
