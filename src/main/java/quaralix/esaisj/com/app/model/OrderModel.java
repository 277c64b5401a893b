/*
 * Turns a quote selection into one JSON request on IOrderApiService and delivers the BaseBean
 * result to the caller's observer via BaseModel's rxjava helper.
 */
package quaralix.esaisj.com.app.model;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseModel;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.com.app.service.IOrderApiService;

public class OrderModel extends BaseModel<IOrderApiService> implements IOrderModel {
    public OrderModel(FragmentActivity context) {
        super(context);
    }

    @Override
    public void selectQuoted(String payOrderId, String quotedId, List<String> couponsList, BaseObserver<BaseBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("payOrderId", payOrderId);
        map.put("quotedId", quotedId);
        // These are the same three keys that CouponModel.isCouponsAvailable sends, so both
        // requests can be built from the same arguments, but here they go to selectQuoted.
        map.put("couponsList", couponsList);
        rxjava(apiService().selectQuoted(convertParamsByJson(map)), callback);
    }
}
