/*
 * Builds one GoodsModel request object from a list of GoodsBean items. transform makes one
 * GoodsSkuInfo per item, copying specs, prices, pictures, video, measure choices and the chosen
 * third-party service items. It then takes order-level data (category, order type, coupons,
 * customer, delivery, contacts and extra info) from the first item only. The checkDelivery,
 * checkNeedDeliveryUp and checkMeasure helpers each scan the whole list for a model-wide flag, and
 * transform calls all three.
 */
package quaralix.esaisj.com.app.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.base.mvvm.BaseVO;
import quaralix.esaisj.com.app.bean.GoodsBean;
import quaralix.esaisj.com.app.bean.GoodsModel;
import quaralix.esaisj.com.app.bean.GoodsThirdBean;
import quaralix.esaisj.com.app.bean.MeasureTypeBean;
import quaralix.esaisj.com.app.bean.OrderSameBean;

/**
 * 将多个GoodsBean 对象封装成接口参数,
 * 定义为伪VO
 */
public class GoodsBeanVO extends BaseVO implements Serializable {
    /**
     * Returns null instead of a model when the first bean has no third id. The list must be
     * non-empty, because goodsBeans.get(0) is read after the loop.
     */
    public static GoodsModel transform(List<GoodsBean> goodsBeans) {
        GoodsModel model = new GoodsModel();
        List<GoodsModel.GoodsSkuInfo> skuList = new ArrayList<>();
        //每个商品都循环到
        for (int i = 0, len = goodsBeans.size(); i < len; i++) {
            GoodsBean bean = goodsBeans.get(i);
            GoodsModel.GoodsSkuInfo sku = new GoodsModel.GoodsSkuInfo();
            // goodsIndex records the item's position in the input list, so the first bean gets 0,
            // the second 1, and so on.
            sku.goodsIndex = i;
            //如果是可充的会给值 如果是不可充的给null
            if (bean.isCharging) {
                sku.maintainType = bean.maintainType;
                sku.chargingPilePower = bean.chargingPilePower;
                sku.incomingLength = bean.incomingLength;
                // A fresh list is always created for charging items, so a null source list becomes
                // an empty list rather than null.
                sku.materialRequirement = new ArrayList<>();
                if (bean.materialRequirement != null) {
                    sku.materialRequirement.addAll(bean.materialRequirement);
                }
            }
            sku.lockSpec = bean.lockSpec;
            sku.doorType = bean.doorType;
            sku.goodsBrand = bean.goodsBrand;
            sku.goodsSkuId = bean.goodsSkuId;
            if (TextUtil.textNotEmpty(bean.getRemark())) {
                sku.goodsRemark = bean.getRemark();
            }
            sku.environmentPicture = bean.getInStallImage();
            //商品价格
            sku.goodsMoney = bean.goodsMoney;
            sku.resultPrice = bean.resultPrice;
            //第三方的商品名字
            sku.productName = bean.getProductName();
            sku.skuName = bean.getThirdName();
            // baseCount also serves as the amount for basic services (serviceType 1) further down,
            // so it must be set before the service loop.
            sku.baseCount = bean.getCount();
            sku.serviceNames = bean.getServiceNames();
            //附加服务
            sku.addServiceNames = bean.serviceListName;
            //测量规格列表
            sku.measureList = new ArrayList<>();
            if (bean.measureList != null && bean.measureList.size() > 0) {
                sku.measureList.addAll(bean.measureList);
            }
            sku.serviceProcess = bean.serviceProcess;
            sku.commonMeasure = bean.commonMeasure;
            //窗帘 普通模式
            sku.measureNormal = bean.measureNormal;
            sku.measureMeticulous = bean.measureMeticulous;

            // The measure index is copied as-is; the service loop below uses bean.measureListIndex
            // to pick the measure code.
            sku.measureListIndex = bean.measureListIndex;

            // Each image URL string is wrapped in a GoodsPicture object, keeping the order of
            // getGoodsImage().
            List<GoodsModel.GoodsSkuInfo.GoodsPicture> goodsPictures = new ArrayList<>();
            for (String url : bean.getGoodsImage()) {
                GoodsModel.GoodsSkuInfo.GoodsPicture goodsPicture = new GoodsModel.GoodsSkuInfo.GoodsPicture();
                goodsPicture.url = url;
                goodsPictures.add(goodsPicture);
            }
            sku.goodsPictureList = new ArrayList<>();
            sku.goodsPictureList.addAll(goodsPictures);
            if (TextUtil.textNotEmpty(bean.getInstallVideo())) {
                // Collections.singletonList is immutable, so adding to this list later would throw
                // UnsupportedOperationException; only the empty-video branch gives a list that can
                // be added to.
                sku.goodsVideoList = Collections.singletonList(bean.getInstallVideo());
            } else {
                sku.goodsVideoList = new ArrayList<>();
            }
            //填充一下这个字段
            if (TextUtil.textNotEmpty(bean.productName)) {
                // This runs after the earlier getProductName() assignment, so a non-empty
                // productName field takes priority over the getter's value.
                sku.productName = bean.productName;
            }

            // Services are filled only when a third-party bean exists and a service option has
            // been chosen (index above -1); otherwise sku.serviceList is not assigned.
            if (null != bean.thirdBean && bean.thirdBean.serviceListIndex > -1) {
                List<GoodsThirdBean.PayloadBean.ServiceListBean.ServiceItemListBean> list = new ArrayList<>();
                // The range check keeps get() from failing. With serviceListIndex 2 and a
                // serviceList of size 2, list stays empty and the sku ends up with an empty
                // serviceList.
                if (bean.thirdBean.serviceList.size() > bean.thirdBean.serviceListIndex) {
                    // Only the confirmed items (serviceItemListConfirm) of the chosen service
                    // option are sent, and this list may be null, which the next check handles.
                    list = bean.thirdBean.serviceList.get(bean.thirdBean.serviceListIndex).serviceItemListConfirm;
                }
                List<GoodsModel.GoodsSkuInfo.Service> services = new ArrayList<>();
                if (null != list && list.size() > 0) {
                    for (GoodsThirdBean.PayloadBean.ServiceListBean.ServiceItemListBean snglListBean : list) {
                        GoodsModel.GoodsSkuInfo.Service snglService = new GoodsModel.GoodsSkuInfo.Service();
                        snglService.itemId = snglListBean.itemId;
                        snglService.amount = snglListBean.amount;
                        //基础服务的直接赋值count
                        if(snglListBean.serviceType == 1){
                            // For a basic service the item's own amount is replaced by the goods
                            // count. For example, amount 3 with baseCount 5 sends 5.
                            snglService.amount = sku.baseCount;
                        }
                        snglService.serviceCatId = snglListBean.serviceCatId;
                        snglService.serviceType = snglListBean.serviceType;
                        //基础服务,测量规格必须选择
                        if (snglListBean.serviceType == 1 && bean.isMeasure && bean.measureListIndex > -1) {
                            MeasureTypeBean.PayloadBean measure = bean.measureList.get(bean.measureListIndex).measure;
                            if (measure != null) {
                                snglService.subItemCode = measure.code;
                                // measureScope comes from the image entry at measureIndex and is
                                // left unset while no entry is chosen (index -1).
                                if (measure.measureIndex > -1) {
                                    snglService.measureScope = measure.imgList.get(measure.measureIndex).code;
                                }
                            }
                        }
                        services.add(snglService);
                    }
                }
                sku.serviceList = new ArrayList<>();
                // Services are copied into a fresh list in the same order as the confirmed items.
                sku.serviceList.addAll(services);
            }
            skuList.add(sku);
            // The three flags are computed over the whole list, not the current item, so every
            // pass writes the same values.
            model.isDelivery = checkDelivery(goodsBeans);
            model.isNeedDeliveryUp = checkNeedDeliveryUp(goodsBeans);
            model.isMeasure = checkMeasure(goodsBeans);
            //第三方类目名字
            model.categoryName = bean.categoryName;
        }
        model.goodsSkuInfoList = new ArrayList<>();
        model.goodsSkuInfoList.addAll(skuList);

        // All order-level fields below come only from the first bean; the other beans contribute
        // only their sku entries.
        if (goodsBeans.get(0) != null) {
            GoodsBean bean = goodsBeans.get(0);
            model.goodsCategoryId = bean.goodsCategoryId;
            model.orderType = bean.getOrderType();
            model.couponList = bean.couponList;
            // An empty third id discards the whole model, including the fields already set just
            // above, and the caller receives null.
            if (!TextUtil.textNotEmpty(bean.getThirdId())) return null;
            OrderSameBean.PayloadBean.OrderBaseInfoBean.CustomerInfoBean customerInfo = bean.customerInfo;
            if (customerInfo != null) {
                OrderSameBean.PayloadBean.OrderBaseInfoBean.CustomerInfoBean customerInfoBean = bean.customerInfo;
                model.customerInfo = new GoodsModel.CustomerInfo();
                // Each customer text field becomes "" when null, so the request never carries null
                // for these keys.
                model.customerInfo.name = (customerInfoBean.customerName != null ? customerInfoBean.customerName : "");
                model.customerInfo.phone = (customerInfoBean.customerPhone != null ? customerInfoBean.customerPhone : "");
                model.customerInfo.province = (customerInfoBean.customerProvince != null ? customerInfoBean.customerProvince : "");
                model.customerInfo.city = (customerInfoBean.customerCity != null ? customerInfoBean.customerCity : "");
                model.customerInfo.district = (customerInfoBean.customerDistrict != null ? customerInfoBean.customerDistrict : "");
                model.customerInfo.address = (customerInfoBean.customerAddress != null ? customerInfoBean.customerAddress : "");
                model.customerInfo.hopeHomeTime = (customerInfoBean.hopeHomeTime != null ? customerInfoBean.hopeHomeTime : "");
                model.customerInfo.orderRemarkTitle = (customerInfoBean.orderRemarkTitle != null ? customerInfoBean.orderRemarkTitle : "");
                model.customerInfo.orderRemark = (customerInfoBean.orderRemark != null ? customerInfoBean.orderRemark : "");
                model.customerInfo.elevatorStatus = (customerInfoBean.elevatorStatus != null ? customerInfoBean.elevatorStatus : "");
                model.customerInfo.elevator = (customerInfoBean.elevator != null ? customerInfoBean.elevator : "");
                model.customerInfo.floor = (customerInfoBean.floor != null ? customerInfoBean.floor : "");
                // Unlike the fields above, the extension is kept only when TextUtil.textNotEmpty
                // accepts it; otherwise it is "".
                model.customerInfo.phoneExtension = TextUtil.textNotEmpty(customerInfoBean.customerPhoneExtension) ? customerInfoBean.customerPhoneExtension : "";
            }
            OrderSameBean.PayloadBean.OrderBaseInfoBean.OrderPropertiesBean orderProperties = null;
            if (bean.orderProperties != null) {
                orderProperties = bean.orderProperties;
                // The properties' order type overrides bean.getOrderType() only when it is present
                // and above 0. A value of 0 keeps the type set earlier.
                if (orderProperties.orderType != null && orderProperties.orderType.intValue() > 0) {
                    model.orderType = orderProperties.orderType;
                }
                // urgent is 1 only when isSetUrgent is non-null and true; null or false give 0.
                model.urgent = orderProperties.isSetUrgent != null && orderProperties.isSetUrgent ? 1 : 0;
                // Missing Boolean and number properties default to false and 0, so no unboxing of
                // null takes place.
                model.changeToQuoteType = orderProperties.isChangeToQuoteType != null ? orderProperties.isChangeToQuoteType.booleanValue() : false;
                model.rewardOrderMoney = orderProperties.rewardOrderMoney != null ? orderProperties.rewardOrderMoney.doubleValue() : 0d;
                model.expectQuoteOrderMoney = orderProperties.expectQuoteOrderMoney != null ? orderProperties.expectQuoteOrderMoney.doubleValue() : 0d;
                // Unlike the money fields above, a missing urgentMoney stays null instead of
                // defaulting to 0.
                model.urgentMoney = orderProperties.urgentMoney != null ? orderProperties.urgentMoney : null;
            }

            if (bean.deliveryInfo != null) {
                OrderSameBean.PayloadBean.OrderBaseInfoBean.DeliveryInfoBean deliveryInfo = bean.deliveryInfo;
                model.deliveryInfo = new GoodsModel.DeliveryInfo();
                // Each delivery field keeps its value only when TextUtil.textNotEmpty accepts it;
                // otherwise it is "". A new DeliveryInfo is created only when the bean has
                // delivery info.
                model.deliveryInfo.freightStatus = TextUtil.textNotEmpty(deliveryInfo.freightStatus) ? deliveryInfo.freightStatus : "";
                model.deliveryInfo.deliveryStatus = TextUtil.textNotEmpty(deliveryInfo.deliveryStatus) ? deliveryInfo.deliveryStatus : "";
                model.deliveryInfo.predictArrivalDate = TextUtil.textNotEmpty(deliveryInfo.predictArrivalDate) ? deliveryInfo.predictArrivalDate : "";
                model.deliveryInfo.expressNo = TextUtil.textNotEmpty(deliveryInfo.expressNo) ? deliveryInfo.expressNo : "";
                model.deliveryInfo.expressCompany = TextUtil.textNotEmpty(deliveryInfo.expressCompany) ? deliveryInfo.expressCompany : "";
                model.deliveryInfo.advanceFreightMoney = TextUtil.textNotEmpty(deliveryInfo.advanceFreightMoney) ? deliveryInfo.advanceFreightMoney : "";
                model.deliveryInfo.pickUpGoodsPhone = TextUtil.textNotEmpty(deliveryInfo.pickUpGoodsPhone) ? deliveryInfo.pickUpGoodsPhone : "";
                model.deliveryInfo.goodsCount = TextUtil.textNotEmpty(deliveryInfo.goodsCount) ? deliveryInfo.goodsCount : "";
                model.deliveryInfo.pickUpGoodsAddress = TextUtil.textNotEmpty(deliveryInfo.pickUpGoodsAddress) ? deliveryInfo.pickUpGoodsAddress : "";
                model.deliveryInfo.goodsVolume = TextUtil.textNotEmpty(deliveryInfo.goodsVolume) ? deliveryInfo.goodsVolume : "";
                model.deliveryInfo.carDescription = TextUtil.textNotEmpty(deliveryInfo.carDescription) ? deliveryInfo.carDescription : "";
            }

            if (bean.contactsInfo != null) {
                OrderSameBean.PayloadBean.OrderBaseInfoBean.ContactsInfoBean contactsInfo = bean.contactsInfo;
                model.contactsInfo = new GoodsModel.ContactsInfo();
                // Contact fields follow the same rule: the value is kept when
                // TextUtil.textNotEmpty accepts it, otherwise "".
                model.contactsInfo.guidance = TextUtil.textNotEmpty(contactsInfo.guidance) ? contactsInfo.guidance : "";
                model.contactsInfo.guidancePhone = TextUtil.textNotEmpty(contactsInfo.guidancePhone) ? contactsInfo.guidancePhone : "";
                model.contactsInfo.orderContacts = TextUtil.textNotEmpty(contactsInfo.orderContacts) ? contactsInfo.orderContacts : "";
                model.contactsInfo.orderContactsPhone = TextUtil.textNotEmpty(contactsInfo.orderContactsPhone) ? contactsInfo.orderContactsPhone : "";
            }

            if (bean.extendInfo != null) {
                OrderSameBean.PayloadBean.OrderBaseInfoBean.ExtendInfoBean extendInfo = bean.extendInfo;
                // The extend info fields are written directly onto the model, not onto a nested
                // object. They are left unset when extendInfo is null.
                model.highOpinionDemand = TextUtil.textNotEmpty(extendInfo.highOpinionDemand) ? extendInfo.highOpinionDemand : "";
                model.orderSource = TextUtil.textNotEmpty(extendInfo.orderSource) ? extendInfo.orderSource : "";
                model.orderSourceNo = TextUtil.textNotEmpty(extendInfo.orderSourceNo) ? extendInfo.orderSourceNo : "";
            }

            // Both values come from the first bean alone and are copied without any null check.
            model.isSupportOrderType_0 = bean.isSupportOrderType_0;
            model.certificationList = bean.certificationList;
        }
        return model;
    }

    /**
     * 订单是否是邮寄
     */
    public static boolean checkDelivery(List<GoodsBean> goodsBeans) {
        //如果当前的服务项为Delivery,即邮寄
        for (GoodsBean bean : goodsBeans) {
            // The match is exact and case-sensitive, so "delivery" does not count. The scan
            // returns true at the first match, and an empty list gives false.
            if (TextUtil.textNotEmpty(bean.serviceProcess) && bean.serviceProcess.equals("Delivery")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 服务项是否是测量
     */
    public static boolean checkMeasure(List<GoodsBean> goodsBeans) {
        // True as soon as any item's serviceProcess is exactly "Curtain_Measure" or
        // "Common_Measure"; an empty list gives false.
        for (GoodsBean bean : goodsBeans) {
            if (TextUtil.textNotEmpty(bean.serviceProcess) && (bean.serviceProcess.equals("Curtain_Measure") || bean.serviceProcess.equals("Common_Measure"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否有商品需要送货上楼
     */
    public static boolean checkNeedDeliveryUp(List<GoodsBean> goodsBeans) {
        // True if at least one item needs delivery upstairs, so a single such item sets the flag
        // for the whole order.
        for (GoodsBean bean : goodsBeans) {
            if (bean.isNeedDeliveryUp) {
                return true;
            }
        }
        return false;
    }

}
