/*
 * Groups what one goods order line sends: brand, lock and door specs, remark, SKU id, picture,
 * video and environment lists, and a list of service maps. It also holds a nested charging-pile
 * request with power, incoming length, install mode and material requirements.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Describe:商品下单
 */
public class GoodSimpleBean implements Serializable {

    public static class ChargingPileCategoryRequest implements Serializable {
        /**
         * 充电桩功率（KW）
         */
        public String chargingPilePower;
        /**
         * 进线长度类型
         */
        public String incomingLength;

        /**
         * 安装方式
         */
        public Integer maintainType;

        public ArrayList<MaterialRequirementBean> materialRequirement;
    }

    public ChargingPileCategoryRequest chargingPileCategoryRequest;
    public String goodsBrand;
    public String lockSpec;
    public String doorType;
    /**
     * goodsRemark, goodsSkuId and productName start as empty strings. Every other reference field
     * starts as null until it is assigned.
     */
    public String goodsRemark = "";
    public String goodsSkuId="";
    public List<String> environmentPicture;
    public List<String> goodsVideoList;
    public List<GoodsModel.GoodsSkuInfo.GoodsPicture> goodsPictureList;
    /**
     * serviceList has package access, unlike the public fields, so only code in this package can
     * read or set it directly.
     */
    List<HashMap<String, Object>> serviceList;
    public String productName="";
}
