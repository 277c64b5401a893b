/*
 * Submits a customer's evaluation of a paid order and loads the evaluation labels for a given
 * evaluation type. Both requests go through Retrofit on the io scheduler, and their results come
 * back on the Android main thread. Results reach the attached PingjiashifuView: a confirmed submit
 * calls postEvaluateToService, labels go to getEvaluateLabel, and failures go to getError. Each
 * callback checks isAttach first, so a response that arrives after the view has detached is
 * dropped.
 */
package quaralix.esaisj.com.app.module.fragment.order.yiwancheng.pingjiashifu;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MediaType;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseCallBack;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.com.app.bean.EvaluateLabelBean;
import quaralix.esaisj.com.app.service.IOrderApiService;
import quaralix.esaisj.com.app.utils.ToastUtils;

public class PingjiashifuPresenter extends BasePresenter<PingjiashifuView> {


    /**
     * Copies eight fields from the model into a map. The map is converted into a JSON request body
     * and posted.
     */
    public void PostEvaluateToService(PingjiaModel model) {

        // The map keys are the field names the request body uses. Each value is whatever the
        // matching model getter returns.
        HashMap<String, Object> params = new HashMap<>();
        params.put("payOrderId", model.getPayOrderId());
        params.put("merchantEvaluateType", model.getMerchantEvaluateType());
        params.put("merchantEvaluateLabel", model.getMerchantEvaluateLabel());
        params.put("merchantOrderScore", model.getMerchantOrderScore());
        params.put("merchantAttitudeScore", model.getMerchantAttitudeScore());
        params.put("merchantSkillScore", model.getMerchantSkillScore());
        params.put("merchantServiceScore", model.getMerchantServiceScore());
        params.put("merchantEvaluateContent", model.getMerchanteEvaluateContent());

        // convertParams is given the JSON media type, so the map is sent as a JSON body rather
        // than as form fields.
        RetrofitUtils.create(IOrderApiService.class)
                .postEvaluateToService(RetrofitUtils.convertParams(
                        params, MediaType.parse("application/json;charset=utf-8")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {

                        if (!isAttach()) return;
                        if (isAttach()) {
                            // A response that arrives successfully can still fail. Only a code
                            // equal to HTTP_RESULT_OK counts as accepted. Any other code shows a
                            // toast, and the view is not notified, so it gets neither
                            // postEvaluateToService nor getError.
                            if (baseBean.getCode().equals(BaseCallBack.HTTP_RESULT_OK)) {
                                getBaseView().postEvaluateToService();
                            } else {
                                ToastUtils.show("提交评价失败！");
                            }
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        // Transport or server errors pass only the error text to the view.
                        if (!isAttach()) return;
                        getBaseView().getError(baseErrorBean.getError());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }


    /**
     * Passes the evaluation type unchanged as the request argument. No loading dialog is shown,
     * unlike the presenter for the add-item flow.
     */
    public void getEvaluateLabel(String merchantEvaluateType) {
        RetrofitUtils.create(IOrderApiService.class)
                .getEvaluateLabel(merchantEvaluateType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EvaluateLabelBean>() {
                    @Override
                    public void onSuccess(EvaluateLabelBean evaluateLabelBean) {
                        // The label bean is handed over exactly as received, with no code check,
                        // unlike the submit path.
                        if (isAttach()) {
                            getBaseView().getEvaluateLabel(evaluateLabelBean);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        if (!isAttach()) return;
                        getBaseView().getError(baseErrorBean.getError());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
}
