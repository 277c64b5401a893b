/*
 * Loads add-item details for a pay order and runs a customer wait check by id. Each is an EasyHttp
 * POST that carries a bearer token from SettingsUtil. Each request shows the loading dialog on
 * start and dismisses it on completion or error. The raw string response is parsed with Gson into
 * a bean and passed to ZengxiangbukuanxiangqingView only while the presenter is attached.
 */
package quaralix.esaisj.com.app.module.fragment.order.zengxiangbukuan;

import com.blankj.utilcode.util.GsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.com.app.bean.GetAddItemDetail;
import quaralix.esaisj.com.app.bean.RunningFeeWaitCheck;
import quaralix.esaisj.com.app.utils.SettingsUtil;

public class ZengxiangbukuanqingxiangPresenter extends BasePresenter<ZengxiangbukuanxiangqingView> {
    /**
     * Sends orderNumber as the payOrderID form parameter.
     */
    public void GetAddItemDetail(String orderNumber) {

        EasyHttp.post("api/ApplyExtension/GetAddItemDetail")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("payOrderID",orderNumber)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    // On error the dialog is closed but the view receives nothing, so it stays in
                    // its current state.
                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String response) {
                        // Parsing happens before the attach check, so a response that arrives
                        // after detach is still parsed and then discarded.
                        GetAddItemDetail nonceStrBean = GsonUtils.fromJson(response, GetAddItemDetail.class);
                        if (isAttach()) {
                            getBaseView().getAddItemDetail(nonceStrBean);
                        }
                    }
                });

    }


    /**
     * Posts code as the id parameter to the CustomerWaitCheck endpoint.
     */
    public void RunningFeeWaitCheck(String code) {
        EasyHttp.post("api/ApplyExtension/CustomerWaitCheck")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("id", code)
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
                        // Like the detail request, a failure only closes the dialog and is not
                        // reported to the view.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String response) {
                        RunningFeeWaitCheck nonceStrBean = GsonUtils.fromJson(response, RunningFeeWaitCheck.class);
                        if (isAttach()) {
                            getBaseView().runningFeeWaitCheck(nonceStrBean);
                        }
                    }
                });
    }

}
