/*
 * Presenter for the coupon screen. It builds a CouponModel from the activity and sends selected
 * coupon IDs with the two order identifiers. The result goes to the attached view's
 * onOptimalCombineCoupons. A loading dialog is shown for the whole request.
 */
package quaralix.esaisj.com.app.module.fragment.order.daiguyong.baojiayouhuijuan;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.com.app.bean.OptimalCombineCouponBean;
import quaralix.esaisj.com.app.model.CouponModel;
import quaralix.esaisj.com.app.model.ICouponModel;

public class BaojiadaijinjuanPresenter extends BasePresenter<BaojiadaijinjuanView> {

    private ICouponModel couponModel;

    public BaojiadaijinjuanPresenter(FragmentActivity activity) {

        couponModel = new CouponModel(activity);
    }

    public void isCouponsAvailable(String Id,
                                   String quotedId,
                                   List<String> ids) {
        // Shown before the request; onComplete and onError both dismiss it, whichever way the call
        // ends.
        showLoadingDialog();
        couponModel.isCouponsAvailable(Id, quotedId, ids, new BaseObserver<OptimalCombineCouponBean>() {
            @Override
            public void onSuccess(OptimalCombineCouponBean optimalCombinCoupons) {
                // Skips delivery when no view is attached, for example after the screen has
                // closed.
                if (isAttach()) {
                    getBaseView().onOptimalCombineCoupons(optimalCombinCoupons);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();

            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                super.onError(baseErrorBean);
                dismissLoadingDialog();

            }


        });
    }

}
