/*
 * Wraps a response whose payload is a list of OptimalCombinCoupons.DataBean entries, reusing that
 * type. The accessors only store and return the list.
 */
package quaralix.esaisj.com.app.bean;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class OptimalCombineCouponBean extends BaseBean {

    private List<OptimalCombinCoupons.DataBean> payload;

    public List<OptimalCombinCoupons.DataBean> getPayload() {
        return payload;
    }

    public void setPayload(List<OptimalCombinCoupons.DataBean> payload) {
        this.payload = payload;
    }
}
