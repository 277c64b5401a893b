package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * Sub-categories of a top category (querySubGoodsCategoryListForOrder). customType marks special
 * kinds, e.g. "CHARGINGPILE" for charging piles.
 */
public class GoodsTypeBean extends BaseBean implements Serializable {
    public List<PayloadBean> payload;

    public static class PayloadBean implements Serializable {
        public String id;
        public String name;
        public String customType;
    }
}
