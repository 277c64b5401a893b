/*
 * Sends the order-list and order-delete requests with the stored bearer token and passes parsed
 * replies to the OrderView when it is attached. The list call pages through results ten at a time
 * using skipCount. skipCount persists across calls and is reset, advanced or rolled back depending
 * on the refresh flag and the outcome.
 */
package quaralix.esaisj.com.app.module.fragment.order;

import com.blankj.utilcode.util.GsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.com.app.bean.DeleteOrderByPayOrderId;
import quaralix.esaisj.com.app.bean.OrderListForApp;
import quaralix.esaisj.com.app.utils.SettingsUtil;

public class OrderPresenter extends BasePresenter<OrderView> {
    /**
     * Page number sent as SkipCount; it starts at 1.
     */
    private int skipCount = 1;

    /**
     * 订单列表
     */
    public void OrderListForApp(String OrderStatus, String SynSearch, boolean isRefres) {
        // A refresh restarts at 1; otherwise the next page is requested. After pages 1 and 2, a
        // load-more sends 3.
        if (isRefres) {
            skipCount = 1;
        } else {
            skipCount++;
        }
        PostRequest request = EasyHttp.post("api/OrderManage/OrderListForApp")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("OrderStatus", OrderStatus)
                .params("MaxResultCount", String.valueOf(10))
                .params("SkipCount", String.valueOf(skipCount))
                .params("SynSearch", SynSearch);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(ApiException e) {
                // A failed load-more undoes its increment. With skipCount at 2, a load-more sends
                // 3 and a failure returns it to 2, so the next attempt asks for 3 again.
                if (!isRefres) {
                    skipCount--;
                }
                if (isAttach()) {
                    getBaseView().getError(e.getMessage());
                }
            }

            @Override
            public void onSuccess(String s) {
                OrderListForApp list = GsonUtils.fromJson(s, OrderListForApp.class);
                if (isAttach()) {
                    // skipCount is passed so the view can tell a first page (1) from one to
                    // append.
                    getBaseView().getOrderListForApp(list, skipCount);
                }
            }
        });
    }

    /**
     * 删除订单
     */
    public void DeleteOrderByPayOrderId(String PayOrderId) {
        // The single PayOrderId goes out under the PayOrderIds key.
        PostRequest request = EasyHttp.post("api/OrderManage/DeleteOrderByPayOrderId")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("PayOrderIds", PayOrderId);
        // A loading dialog is shown on start and dismissed on completion or error. The reply is
        // forwarded only while the view is attached.
        request.execute(new SimpleCallBack<String>() {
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
                DeleteOrderByPayOrderId delete = GsonUtils.fromJson(s, DeleteOrderByPayOrderId.class);
                if (isAttach()) {
                    getBaseView().deleteOrderByPayOrderId(delete);
                }
            }
        });
    }
}
