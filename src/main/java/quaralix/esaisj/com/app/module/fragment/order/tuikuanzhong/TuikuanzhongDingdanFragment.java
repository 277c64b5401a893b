/*
 * Loads a paged list of orders fetched with the fixed status argument "2" into a RecyclerView, and
 * switches a MultiStateView between its loading, empty and content states. The first load, a
 * refresh event from the Router, a tap on the empty or error view, and pull-to-refresh all send
 * the same request with true as the last argument. Load-more is the only caller that passes false.
 * The presenter answers through getOrderListForApp with a page number, or through getError. Page 1
 * replaces the adapter's rows and later pages append to them, while the isEmpty flag carries the
 * empty state from those callbacks to the refresh listener.
 */
package quaralix.esaisj.com.app.module.fragment.order.tuikuanzhong;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.silencedut.router.Router;

import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.DingdanguanliAdapter;
import quaralix.esaisj.com.app.bean.DeleteOrderByPayOrderId;
import quaralix.esaisj.com.app.bean.OrderListForApp;
import quaralix.esaisj.com.app.module.activity.login.LoginActivity;
import quaralix.esaisj.com.app.module.fragment.order.OrderPresenter;
import quaralix.esaisj.com.app.module.fragment.order.OrderView;
import quaralix.esaisj.com.app.router.Dingdanguanlishuaxin;
import quaralix.esaisj.com.app.utils.ToastUtils;

public class TuikuanzhongDingdanFragment extends BaseFragment<OrderPresenter> implements OrderView, Dingdanguanlishuaxin {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.msv)
    MultiStateView msv;
    private DingdanguanliAdapter dingdanguanliAdapter;
    private SmartRefreshUtils mSmartRefreshUtils;
    /**
     * Set true when page 1 reports a total of zero, or when an error arrives while the adapter
     * holds no rows. The refresh listener reads it to decide whether to show the loading view.
     */
    private boolean isEmpty;

    /**
     * Builds the fragment with an empty arguments Bundle, so no values are passed in through the
     * arguments.
     */
    public static TuikuanzhongDingdanFragment getInstance() {
        Bundle args = new Bundle();
        TuikuanzhongDingdanFragment fragment = new TuikuanzhongDingdanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected OrderPresenter initPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragemnt_dingdanguanli;
    }

    @Override
    protected void initView() {
        // Registered so the Router can call dingdanguanlishuaxin. onDestroy removes the
        // registration again, and without that the router would keep a reference to a destroyed
        // fragment.
        Router.instance().register(this);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        // The adapter starts with no data. Rows arrive only through setNewData or addData in
        // getOrderListForApp.
        dingdanguanliAdapter = new DingdanguanliAdapter(null, false,  getActivity());
        rv.setAdapter(dingdanguanliAdapter);
    }

    @Override
    protected void loadData() {
        // Shows the loading state before the request, and one of the result or error callbacks
        // later replaces it.
        MultiStateUtils.toLoading(msv);
        presenter.OrderListForApp("2", "" , true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Router.instance().unregister(this);
    }

    @Override
    public void dingdanguanlishuaxin() {
        MultiStateUtils.toLoading(msv);
        presenter.OrderListForApp("2", "" , true);
    }

    @Override
    protected void initListen() {
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.OrderListForApp("2", "" , true);
        });
        mSmartRefreshUtils.setRefreshListener(() -> {
            // When rows are already on screen, the loading view is skipped so the list stays
            // visible under the pull-to-refresh header. Only an empty list switches to loading.
            if (isEmpty) {
                MultiStateUtils.toLoading(msv);
            }
            presenter.OrderListForApp("2", "" , true);
        });

        mSmartRefreshUtils.setLoadMoreListener(() -> {
            presenter.OrderListForApp("2", "" , false);
        });
    }

    @Override
    public void getOrderListForApp(OrderListForApp orderListForApp, int page) {
        // Page 1 chooses the state by getTotal, not by the row count. For example, a total of 0
        // gives the empty view, and a total of 12 gives the content view. In both cases the
        // returned rows replace whatever the adapter held.
        if (page == 1) {
            if (orderListForApp.getTotal() == 0) {
                isEmpty = true;
                MultiStateUtils.toEmpty(msv);
            } else {
                isEmpty = false;
                MultiStateUtils.toContent(msv);
            }
            dingdanguanliAdapter.setNewData(orderListForApp.getRows());
        } else {
            // A later page with zero rows calls loadNot and appends nothing. Any other later page
            // appends its rows to the existing list.
            if (orderListForApp.getRows().size() == 0) {
                mSmartRefreshUtils.loadNot();
            } else {
                dingdanguanliAdapter.addData(orderListForApp.getRows());
            }
        }
        // Ends the refresh or load-more indicator on every path, including the empty-page path.
        mSmartRefreshUtils.success();
    }

    @Override
    public void getError(String message) {
        // The message is compared as an exact string. Only this exact 401 text opens the login
        // screen and shows a toast, and it leaves the view state unchanged.
        if (StringUtils.equals(message,"HTTP 401 Unauthorized")){
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        }else if(StringUtils.equals(message,"无法解析该域名")){
            ToastUtils.show("网络异常，请稍后重试");
            // After a failure, the empty view is shown only if nothing has been loaded yet. Rows
            // from earlier pages stay on screen.
            if (dingdanguanliAdapter.getData().isEmpty()) {
                isEmpty = true;
                MultiStateUtils.toEmpty(msv);
            }
        }else{
            if (dingdanguanliAdapter.getData().isEmpty()) {
                isEmpty = true;
                MultiStateUtils.toEmpty(msv);
            }
        }
        // Stops the refresh or load indicator even after an error, so the header does not stay in
        // its loading state.
        mSmartRefreshUtils.success();
    }

    @Override
    public void deleteOrderByPayOrderId(DeleteOrderByPayOrderId deleteOrderByPayOrderId) {

    }

}
