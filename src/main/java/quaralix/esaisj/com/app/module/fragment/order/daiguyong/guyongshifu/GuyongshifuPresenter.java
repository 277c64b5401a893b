/*
 * Sends three order requests and hands each result to the attached GuyongshifuView. The first
 * confirms a chosen quote together with a list of coupon ids. The second asks for the best coupon
 * combination for a quote. The third loads a mall order's detail. The first two go through the
 * order and coupon models built in the constructor, while the detail request is posted directly
 * with EasyHttp and its raw JSON string is parsed here. Each request shows the loading dialog when
 * it starts and dismisses it when it ends or fails.
 */
package quaralix.esaisj.com.app.module.fragment.order.daiguyong.guyongshifu;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.com.app.bean.GetMallOrdertail;
import quaralix.esaisj.com.app.bean.OptimalCombineCouponBean;
import quaralix.esaisj.com.app.model.CouponModel;
import quaralix.esaisj.com.app.model.ICouponModel;
import quaralix.esaisj.com.app.model.IOrderModel;
import quaralix.esaisj.com.app.model.OrderModel;
import quaralix.esaisj.com.app.utils.SettingsUtil;

public class GuyongshifuPresenter extends BasePresenter<GuyongshifuView> {
    private IOrderModel orderModel;
    private ICouponModel couponModel;

    /**
     * Both models are built from the same activity and kept for the presenter's lifetime. The
     * quote-selection and coupon-combination calls depend on them being set here.
     */
    public GuyongshifuPresenter(FragmentActivity activity) {
        orderModel = new OrderModel(activity);
        couponModel = new CouponModel(activity);
    }

    /**
     * The coupon id list is passed through to the order model as given. The raw response reaches
     * the view only while the view is still attached.
     */
    public void selectQuoted(String payOrderID, String quotedId, List<String> couponIds) {
        showLoadingDialog();
        orderModel.selectQuoted(payOrderID, quotedId, couponIds, new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (isAttach()) getBaseView().onSelectQuoted(baseBean);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }

            @Override
            public void onError(BaseErrorBean e) {
                // The error is shown through the view first, and the dialog is then dismissed here
                // as well as in onComplete so that it closes on either ending.
                super.onError(e);
                getBaseView().showError(e);
                dismissLoadingDialog();
            }
        });
    }

    public void optimalCombineCoupons(String payOrderID, String quotedId) {
        showLoadingDialog();
        couponModel.optimalCombineCoupons(payOrderID, quotedId, new BaseObserver<OptimalCombineCouponBean>() {
            @Override
            public void onSuccess(OptimalCombineCouponBean optimalCombineCouponBean) {
                // Only a response flagged as successful reaches the view, and only its payload
                // list is forwarded. An unsuccessful flag leaves the view untouched apart from the
                // dialog closing.
                if (optimalCombineCouponBean.isSuccess())
                    getBaseView().onOptimalCombineCoupons(optimalCombineCouponBean.getPayload());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }

            @Override
            public void onError(BaseErrorBean e) {
                super.onError(e);
                dismissLoadingDialog();
            }
        });
    }

    public void getMallOrderDetail(String payOrderId) {
        // The token is read at call time and sent as a Bearer Authorization header, with the pay
        // order id as the PayOrderId parameter.
        EasyHttp.post("api/MallOrderdetail/GetMallOrdertail?_c=1")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("PayOrderId", payOrderId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The body arrives as a plain string and is parsed with Gson here. If the
                        // parse result is null or the view has detached, no callback is made.
                        GetMallOrdertail bean = GsonUtils.fromJson(s, GetMallOrdertail.class);
                        if (isAttach() && bean != null) {
                            getBaseView().onMallOrderDetail(bean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }
                });
    }

}
