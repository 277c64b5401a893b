/*
 * Sends the two coupon requests for the voucher screen and hands the decoded replies to the view.
 * Each call posts with the stored token as a bearer header, the urgent flag as "true" or "false",
 * and the goods list as JSON. A loading dialog shows from the start of the request until
 * completion or error.
 */
package quaralix.esaisj.com.app.module.fragment.pushorder.daijinjuan;

import com.blankj.utilcode.util.GsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.com.app.bean.CheckIsExistTraderCoupon;
import quaralix.esaisj.com.app.bean.GoodsBean;
import quaralix.esaisj.com.app.utils.SettingsUtil;

public class XuanzedaijinjuanPresenter extends BasePresenter<XuanzedaijinjuanView> {
    // 商家认领优惠券是否存在、商家是否有满足条件的优惠券
    public void checkIsExistTraderCoupon(boolean isFactoryUrgent, List<GoodsBean> ServiceList,String rewardPrice) {
        EasyHttp.post("api/Coupon/CheckIsExistTraderCoupon")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("isFactoryUrgent", String.valueOf(isFactoryUrgent))
                .params("ServiceList", GsonUtils.toJson(ServiceList))
                .params("rewardPrice", rewardPrice)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    // A failure only closes the dialog: the view receives nothing and no message
                    // is shown.
                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String s) {
                        CheckIsExistTraderCoupon baseBean = GsonUtils.fromJson(s, CheckIsExistTraderCoupon.class);
                        // Only a reply with code 0 reaches the view, so errors from this check are
                        // dropped without notice.
                        if (baseBean.getCode() == 0) {
                            getBaseView().checkIsExistTraderCoupon(baseBean);
                        }

                    }
                });
    }

    // 使用下单时优惠券
    public void CustomUsedTraderCoupon(boolean isFactoryUrgent, List<GoodsBean> ServiceList,String CouponList,String rewardPrice) {
        // CouponList is sent as the raw comma-joined id string the activity builds, trailing comma
        // included.
        EasyHttp.post("api/Coupon/CustomUsedTraderCoupon")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("isFactoryUrgent", String.valueOf(isFactoryUrgent))
                .params("ServiceList", GsonUtils.toJson(ServiceList))
                .params("CouponList",CouponList)
                .params("rewardPrice", rewardPrice)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String s) {
                        CheckIsExistTraderCoupon baseBean = GsonUtils.fromJson(s, CheckIsExistTraderCoupon.class);
                        // Unlike the check above, every decoded reply is passed on, so the view
                        // itself shows the message for codes other than 0.
                        getBaseView().checkIsExistTraderCoupon(baseBean);

                    }
                });
    }


}
