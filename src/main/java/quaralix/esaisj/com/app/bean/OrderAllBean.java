/*
 * Pairs a list of GoodsBean items with a GoodsModel in one Serializable holder. Both fields are
 * public and are also reachable through plain getters and setters that add no checks.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

public class OrderAllBean implements Serializable {

    public List<GoodsBean> beanList;//接上下架接口 返回数据
    public GoodsModel goodsModel;  //接口查询
    public List<GoodsBean> getBeanList() {
        return beanList;
    }

    public void setBeanList(List<GoodsBean> beanList) {
        this.beanList = beanList;
    }

    public GoodsModel getGoodsModel() {
        return goodsModel;
    }

    public void setGoodsModel(GoodsModel goodsModel) {
        this.goodsModel = goodsModel;
    }
}
