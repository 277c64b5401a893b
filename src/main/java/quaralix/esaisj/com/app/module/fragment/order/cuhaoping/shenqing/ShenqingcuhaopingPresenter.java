/*
 * Sends the request that prompts for a high rating on a paid order and hands the result back to
 * the attached view. PromoteHighOpinion puts the order id and cost into a map and calls the order
 * API on an IO thread. It handles the answer on the main thread. The loading dialog shown at the
 * start is closed in onError or in onComplete, not in onSuccess.
 */
package quaralix.esaisj.com.app.module.fragment.order.cuhaoping.shenqing;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.com.app.bean.PromoteHighOpinion;
import quaralix.esaisj.com.app.service.IOrderApiService;
import quaralix.esaisj.com.app.utils.ToastUtils;

public class ShenqingcuhaopingPresenter extends BasePresenter<ShenqingcuhaopingView> {

    //立刻催好评
    public void PromoteHighOpinion(String payOrderID, String cost) {
        showLoadingDialog();
        // The map is the single argument to promoteHighOpinion, and cost goes in as the string
        // given, without being parsed.
        HashMap<String, Object> map = new HashMap<>();
        map.put("payOrderID", payOrderID);
        map.put("cost", cost);
        RetrofitUtils.create(IOrderApiService.class)
                .promoteHighOpinion(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PromoteHighOpinion>() {
                    @Override
                    public void onSuccess(PromoteHighOpinion orderAdditionalDetail) {
                        // The callback is skipped if the view detached while the request was
                        // running, so a screen that is gone is never updated.
                        if (isAttach()) {
                            getBaseView().PromoteHighOpinion(orderAdditionalDetail);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                        ToastUtils.show(baseErrorBean.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

}
