/*
 * Sends the two after-sales undo requests for its view. One fetches the undo reasons for an
 * application id, and the other submits the undo with a chosen reason, notes and fee choice. The
 * first goes through EasyHttp with a string callback parsed by Gson. The second goes through a
 * Retrofit service observed on RxJava. Both show the loading dialog while the request runs, and
 * both call ChexiaoshouhouView only when isAttach() is true, so results that arrive after that are
 * dropped.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.chexiaoshouhou;

import com.blankj.utilcode.util.GsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.com.app.bean.GetUndoCustomerServiceApplyReason;
import quaralix.esaisj.com.app.bean.UndoCustomerServiceApply;
import quaralix.esaisj.com.app.service.IOrderApiService;
import quaralix.esaisj.com.app.utils.SettingsUtil;

public class ChexiaoshouhouPresenter extends BasePresenter<ChexiaoshouhouView> {
    /**
     * Issues a GET with the bearer token from SettingsUtil and the id as the Id param. Despite the
     * method name, the response it handles is the undo-reason list.
     */
    public void getActivistOrderList(String id) {
        EasyHttp.get("api/Aftersales/GetUndoCustomerServiceApplyReason")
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

                    @Override
                    public void onError(ApiException e) {
                        // Dismisses the dialog itself instead of relying on onCompleted, then
                        // passes only the exception's message text to the view.
                        dismissLoadingDialog();
                        if (isAttach()) {
                            getBaseView().getError(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        GetUndoCustomerServiceApplyReason getUndoCustomerServiceApplyReason = GsonUtils.fromJson(s, GetUndoCustomerServiceApplyReason.class);
                        // Only a code of 0 reaches the view. Any other code is dropped without a
                        // callback, so the screen gets neither data nor an error.
                        if (getUndoCustomerServiceApplyReason.getCode() == 0) {
                            if (isAttach()) {
                                getBaseView().getUndoCustomerServiceApplyReason(getUndoCustomerServiceApplyReason);
                            }
                        }

                    }
                });
    }
    public void undoCustomerServiceApply(String id, String Reason, String UndoInstructions, boolean IsPayEmptyRunningFee) {
        // The dialog is shown before the request is built, not in a start callback. It is taken
        // down in onError or onComplete; onSuccess leaves it up.
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("ApplyId", id);
        map.put("Reason", Reason);
        map.put("UndoInstructions", UndoInstructions);
        // The boolean is sent as the text "true" or "false", so passing true gives
        // IsPayEmptyRunningFee="true". Source is fixed at "3".
        map.put("IsPayEmptyRunningFee", String.valueOf(IsPayEmptyRunningFee));
        map.put("Source", "3");
        RetrofitUtils.create(IOrderApiService.class).UndoCustomerServiceApply(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UndoCustomerServiceApply>() {
                    @Override
                    public void onSuccess(UndoCustomerServiceApply undoCustomerServiceApply) {
                        if (isAttach()) {
                            getBaseView().UndoCustomerServiceApply(undoCustomerServiceApply);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                        if (isAttach()) {
                            getBaseView().errorServiceApply(baseErrorBean);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }
}
