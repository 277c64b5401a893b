/*
 * Shows a paged list of orders in a multi-state view with pull-to-refresh and load-more, always
 * querying the presenter with the fixed first argument "6". Initial load, the empty/error click,
 * pull-to-refresh and the router callback dingdanguanlishuaxin all request the first page by
 * passing true; load-more passes false. The presenter answers through getOrderListForApp or
 * getError. A skipCount of 1 replaces the adapter data and picks the empty or content state; any
 * other value appends rows. The isEmpty flag is set by both callbacks and read by the refresh
 * listener. Router registration in initView is paired with unregistering in onDestroy.
 */
package quaralix.esaisj.com.app.module.fragment.order.daiguyong;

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

public class DaiguyongDingdanFragment extends BaseFragment<OrderPresenter> implements OrderView, Dingdanguanlishuaxin {


    private SmartRefreshUtils mSmartRefreshUtils;
    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Set to true after an empty first page or after an error with no loaded rows. A pull-to-refresh then switches
     * the empty view to the loading state.
     */
    private boolean isEmpty;
    private DingdanguanliAdapter dingdanguanliAdapter;
    /**
     * Builds the fragment with an empty argument Bundle, so no state is passed in.
     */
    public static DaiguyongDingdanFragment getInstance() {
        Bundle bundle = new Bundle();
        DaiguyongDingdanFragment fragment = new DaiguyongDingdanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragemnt_dingdanguanli;
    }

    @Override
    protected OrderPresenter initPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected void initView() {
        // Registering lets the Router call dingdanguanlishuaxin on this fragment; onDestroy
        // removes it again.
        Router.instance().register(this);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        // The adapter starts with no rows; the first result fills it through setNewData.
        dingdanguanliAdapter = new DingdanguanliAdapter(null,false,getActivity());
        rv.setAdapter(dingdanguanliAdapter);
    }

    @Override
    protected void loadData() {
        System.out.println("A---->");

        MultiStateUtils.toLoading(msv);
        // true asks for the first page, which getOrderListForApp recognises by skipCount 1.
        presenter.OrderListForApp("6", "", true);
    }

    @Override
    protected void initListen() {
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.OrderListForApp("6", "", true);
        });
        mSmartRefreshUtils.setRefreshListener(() -> {
            // Only the empty view is swapped for loading, so refreshing a filled list keeps its
            // rows on screen.
            if (isEmpty)
                MultiStateUtils.toLoading(msv);
            presenter.OrderListForApp("6", "", true);
        });
        mSmartRefreshUtils.setLoadMoreListener(() -> {
            // false asks for a further page; its result takes the append branch of
            // getOrderListForApp.
            presenter.OrderListForApp("6", "", false);
        });
    }

    @Override
    public void getOrderListForApp(OrderListForApp orderListForApp, int skipCount) {
        // First page: total 0 shows the empty view and sets isEmpty, while total 12 shows content.
        // Either way the rows replace what the adapter held.
        if (skipCount == 1) {
            if (orderListForApp.getTotal() == 0) {
                isEmpty = true;
                MultiStateUtils.toEmpty(msv);
            } else {
                isEmpty = false;
                MultiStateUtils.toContent(msv);
            }
            dingdanguanliAdapter.setNewData(orderListForApp.getRows());
        } else {
            // An empty later page calls loadNot instead of appending nothing.
            if (orderListForApp.getRows().size() == 0) {

                mSmartRefreshUtils.loadNot();
            } else {
                dingdanguanliAdapter.addData(orderListForApp.getRows());
            }
        }
        // Runs after both first and later pages, so each refresh or load-more gesture is ended
        // here.
        mSmartRefreshUtils.success();
    }

    @Override
    public void getError(String error) {
        // Matches the exact error text. A 401 opens login. Other errors show the empty view when no
        // rows are loaded; its click handler retries the first page.
        mSmartRefreshUtils.success();
        if (StringUtils.equals(error, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        } else if (StringUtils.equals(error, "无法解析该域名")) {
            ToastUtils.show("网络异常，请稍后重试");
            // A failed load-more leaves already loaded rows visible; only a list with no rows
            // falls back to the empty view.
            if (dingdanguanliAdapter.getData().isEmpty()) {
                isEmpty = true;
                MultiStateUtils.toEmpty(msv);
            }
        } else {
            if (dingdanguanliAdapter.getData().isEmpty()) {
                isEmpty = true;
                MultiStateUtils.toEmpty(msv);
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        Router.instance().unregister(this);
    }

    @Override
    public void dingdanguanlishuaxin() {
        // Router-triggered reload shows the loading state whatever the current state is.
        MultiStateUtils.toLoading(msv);
        presenter.OrderListForApp("6", "", true);

    }

    /**
     * Intentionally empty; this screen does not handle the delete result.
     */
    @Override
    public void deleteOrderByPayOrderId(DeleteOrderByPayOrderId deleteOrderByPayOrderId) {

    }
}
