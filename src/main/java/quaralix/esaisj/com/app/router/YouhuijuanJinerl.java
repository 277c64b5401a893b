package quaralix.esaisj.com.app.router;

import java.util.List;

import quaralix.esaisj.com.app.bean.CheckIsExistTraderCoupon;

/**
 * Hands the chosen vouchers and their amount back to the customer-info page of the old flow.
 */
public interface YouhuijuanJinerl {
    void youhuijuanJiner2(List<CheckIsExistTraderCoupon.DataBean> data, String isType, double daijinjuan);
}
