/*
 * Sends coupon queries keyed by an order and a quote to ICouponApiService through BaseModel's
 * rxjava helper. Each method fills a map, converts it with convertParamsByJson and delivers an
 * OptimalCombineCouponBean to the caller's observer.
 */
package quaralix.esaisj.com.app.model;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quaralix.esaisj.basic_core.base.BaseModel;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.com.app.bean.OptimalCombineCouponBean;
import quaralix.esaisj.com.app.service.ICouponApiService;

public class CouponModel extends BaseModel<ICouponApiService> implements ICouponModel {
    public CouponModel(FragmentActivity context) {
        super(context);
    }


    @Override
    public void optimalCombineCoupons(String payOrderId, String quotedId, BaseObserver<OptimalCombineCouponBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("payOrderId", payOrderId);
        map.put("quotedId", quotedId);
        rxjava(apiService().optimalCombineCoupons(convertParamsByJson(map)), callback);
    }

    @Override
    public void isCouponsAvailable(String payOrderId, String quotedId, List<String> couponsList, BaseObserver<OptimalCombineCouponBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("payOrderId", payOrderId);
        map.put("quotedId", quotedId);
        // Only this request adds couponsList; the list goes into the map under that key, next to
        // the same payOrderId and quotedId keys that optimalCombineCoupons sends.
        map.put("couponsList", couponsList);
        rxjava(apiService().isCouponsAvailable(convertParamsByJson(map)), callback);
    }
}
