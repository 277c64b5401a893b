/*
 * Models an order-again response: code and msg strings plus a payload whose skuList describes each
 * item. An item has category and goods ids, brand, lock spec, door type, remark, picture and video
 * lists, service items and SKU details. Charging-pile items also carry an
 * OrderitemChargingPileInfoVo with power, incoming length, maintenance type and material
 * requirements.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.com.app.base.mvvm.BaseVO;

public class OrderAgainBean extends BaseVO {
    public String code;
    public String msg;
    public PayloadBean payload;

    public static class PayloadBean {
        public List<SkuListBean> skuList;

        public static class SkuListBean {
            public String categoryId;
            public String doorType;
            public List<EnvironmentPictureList> environmentPictureList;
            public String goodsBrand;
            public String goodsId;
            public List<GoodsPictureListBean> goodsPictureList;
            public String goodsRemark;
            public List<GoodsVideoList> goodsVideoList;
            public String lockSpec;
            public List<OrderServiceItemListBean> orderServiceItemList;
            /**
             * sku wraps SkuBaseInfo, so reading the name means going through
             * sku.skuBaseInfo.skuName with a null check at each level.
             */
            public Sku sku;
            public String skuId;
            public String topCategoryId;

            //充电桩维修内容
            public OrderitemChargingPileInfoVo orderitemChargingPileInfoVo;

            /**
             * Environment pictures, goods pictures and goods videos all use the same fileId plus
             * url shape.
             */
            public static class EnvironmentPictureList implements Serializable {
                public String fileId;
                public String url;
            }

            public static class GoodsPictureListBean {
                public String fileId;
                public String url;
            }

            public static class GoodsVideoList implements Serializable {
                public String fileId;
                public String url;
            }

            public static class OrderServiceItemListBean {
                /**
                 * amount, itemType and serviceType are primitive ints, so an absent value reads as
                 * 0, while the code and name fields stay null.
                 */
                public int amount;
                public String catServiceCode;
                public String itemId;
                public String itemName;
                public String itemServiceCode;
                public int itemType;
                public String serviceCatId;
                public String serviceCatName;
                public int serviceType;
                public String subItemCode;
                public String userInput;
            }

            public static class Sku implements Serializable {
                public SkuBaseInfo skuBaseInfo;

                public static class SkuBaseInfo implements Serializable {
                    public String skuName;
                }
            }

            public static class OrderitemChargingPileInfoVo implements Serializable {
                public String chargingPilePower;
                public String incomingLength;
                public Integer maintainType;//上下架类型(0.上下架 1.断电维修 2.新增安装)',
                /**
                 * Each MaterialRequirementBean in this list gives a title with Integer type and
                 * source codes.
                 */
                public ArrayList<MaterialRequirementBean> materialRequirement;
            }
        }
    }
}
