/*
 * Makes the two POST requests behind the add-product screen and hands each parsed response to the
 * view. Each request sends the saved token as a Bearer Authorization header. A loading dialog
 * shows on start and hides on completion or error. The JSON body is parsed with Gson into the
 * matching bean class. Errors are not passed to the view, so no callback runs when a request
 * fails.
 */
package quaralix.esaisj.com.app.module.fragment.pushorder.tianjiashangping1;

import com.blankj.utilcode.util.GsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.com.app.bean.GetCategories;
import quaralix.esaisj.com.app.bean.GetGoodsInfoByPayOrderId;
import quaralix.esaisj.com.app.utils.SettingsUtil;

public class Tianjiashangpin1Presenter extends BasePresenter<Tianjiashangpin1View> {
    public Tianjiashangpin1Presenter() {
    }
    /**
     * Sends the pay order id as the "PayOrderID" parameter; the parsed result goes to
     * onGoodsInfoByPayOrderIdCallback.
     */
    public void getGoodsInfoByPayOrderId(String Id) {
        EasyHttp.post("api/OrderCenter/GetGoodsInfoByPayOrderId")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken()).params("PayOrderID",Id)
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
                        // Only hides the dialog; the view is not told, so its chained category
                        // request never starts.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String response) {
                        GetGoodsInfoByPayOrderId getGoodsInfoByPayOrderId = GsonUtils.fromJson
                                (response, GetGoodsInfoByPayOrderId.class);
                        getBaseView().onGoodsInfoByPayOrderIdCallback(getGoodsInfoByPayOrderId);
                    }
                });
    }

    /**
     * Sends nothing but the token; the view matches the returned list itself.
     */
    public void getCategories(){
        EasyHttp.post("api/OrderCenter/GetCategories")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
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
                    public void onSuccess(String response) {
                        GetCategories getCategories = GsonUtils.fromJson
                                (response, GetCategories.class);
                        getBaseView().onCategoriesCallback(getCategories);
                    }
                });
    }
}
