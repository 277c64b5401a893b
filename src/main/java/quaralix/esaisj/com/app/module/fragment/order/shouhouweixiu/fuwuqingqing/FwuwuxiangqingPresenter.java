/*
 * Issues the five after-sales and order requests behind the service detail screen: details,
 * arbitration, undo, completion code and completion confirmation. Each is an EasyHttp POST with
 * the bearer token from SettingsUtil, showing the loading dialog at start and dismissing it on
 * completion or error. The response string is parsed into its bean and handed to FuwuxiangqingView
 * only while isAttach() is true. No response code is checked here, so the view must inspect each
 * bean itself.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.fuwuqingqing;

import com.blankj.utilcode.util.GsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.com.app.bean.ConfirmOrder;
import quaralix.esaisj.com.app.bean.CustomerServiceApplyArbitration;
import quaralix.esaisj.com.app.bean.GetConfirmCode;
import quaralix.esaisj.com.app.bean.GetCustomerServiceDetails;
import quaralix.esaisj.com.app.bean.UndoCustomerServiceApply;
import quaralix.esaisj.com.app.utils.GsonUtil;
import quaralix.esaisj.com.app.utils.SettingsUtil;

public class FwuwuxiangqingPresenter extends BasePresenter<FuwuxiangqingView> {
    /**
     * Parses with the app's GsonUtil instead of GsonUtils, and a null result from json2Bean is not
     * passed on.
     */
    public void getCustomerServiceDetails(String id) {
        EasyHttp.post("api/Aftersales/GetCustomerServiceDetails")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("Id", id)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    // Failures here and in the arbitration call only close the dialog. The view is
                    // not told, so the screen keeps whatever it showed before.
                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String s) {
                        GetCustomerServiceDetails beans = GsonUtil.json2Bean(s,GetCustomerServiceDetails.class);
                        if (isAttach() && beans != null) {
                            getBaseView().getCustomerServiceDetails(beans);
                        }
                    }
                });
    }

    /**
     * Sends the id as Id and a fixed lowercase source of "3". The undo call below sends the same
     * value under a capitalised Source.
     */
    public void CustomerServiceApplyArbitration(String id) {
        EasyHttp.post("api/Aftersales/CustomerServiceApplyArbitration")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("Id", id)
                .params("source", "3")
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
                        // Unlike the details call, the parsed result is forwarded without a null
                        // check.
                        CustomerServiceApplyArbitration customerServiceApplyArbitration = GsonUtils.fromJson(s, CustomerServiceApplyArbitration.class);
                        if (isAttach()) {
                            getBaseView().customerServiceApplyArbitration(customerServiceApplyArbitration);
                        }
                    }
                });
    }

    /**
     * Undo from this screen sends only ApplyId and Source, with no reason, notes or fee flag.
     */
    public void undoCustomerServiceApply(String id) {
        EasyHttp.post("api/Aftersales/UndoCustomerServiceApply")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("ApplyId", id)
                .params("Source", "3")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    // Errors from the undo, completion-code and confirm calls reach the view as
                    // the exception's message through getError.
                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                        if (isAttach()) {
                            getBaseView().getError(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        UndoCustomerServiceApply undoCustomerServiceApply = GsonUtils.fromJson(s, UndoCustomerServiceApply.class);
                        if (isAttach()) {
                            getBaseView().UndoCustomerServiceApply(undoCustomerServiceApply);
                        }
                    }
                });
    }

    /**
     * The _c=1 flag is part of the URL itself, while payOrderId is added as a request param.
     * ConfirmOrder uses the same pattern.
     */
    public void GetConfirmCode(String payOrderId) {
        EasyHttp.post("api/OrderManage/GetConfirmCode?_c=1")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("payOrderId", payOrderId)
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
                        if (isAttach()) {
                            getBaseView().getError(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The parsed bean is passed to the view unchanged; nothing here reads its
                        // fields.
                        GetConfirmCode getConfirmCode = GsonUtils.fromJson(s, GetConfirmCode.class);
                        if (isAttach()) {
                            getBaseView().getConfirmCode(getConfirmCode);
                        }
                    }
                });
    }

    public void ConfirmOrder(String payOrderId) {
        // Same endpoint family and parameters as GetConfirmCode, but it confirms completion for
        // the given payOrderId.
        EasyHttp.post("api/OrderManage/ConfirmOrder?_c=1")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("payOrderId", payOrderId)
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
                        if (isAttach()) {
                            getBaseView().getError(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        ConfirmOrder confirmOrder = GsonUtils.fromJson(s, ConfirmOrder.class);
                        if (isAttach()) {
                            getBaseView().confirmOrder(confirmOrder);
                        }
                    }
                });
    }
}
