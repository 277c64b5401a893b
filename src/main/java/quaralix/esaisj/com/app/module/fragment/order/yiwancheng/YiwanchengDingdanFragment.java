/*
 * Shows one scrollable list of orders fetched through OrderPresenter with the fixed first argument
 * "4", and switches a MultiStateView between loading, empty and content states. Every fetch path
 * calls OrderListForApp: first load, the Router dingdanguanlishuaxin call, a tap on the empty or
 * error view, pull-to-refresh and load-more. Results come back through getOrderListForApp or
 * getError. The boolean passed is true on every path except load-more. getOrderListForApp replaces
 * the list when skipCount is 1 and appends otherwise, while isEmpty records whether the empty view
 * is showing.
 */
package quaralix.esaisj.com.app.module.fragment.order.yiwancheng;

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

/**
 * 订单管理 已完成
 */
public class YiwanchengDingdanFragment extends BaseFragment<OrderPresenter>
        implements OrderView, Dingdanguanlishuaxin {

    @BindView(R.id.msv)
    MultiStateView msv;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    @BindView(R.id.rv)
    RecyclerView rv;

    private DingdanguanliAdapter dingdanguanliAdapter;
    private SmartRefreshUtils mSmartRefreshUtils;
    /**
     * True after a first page with total 0, or after an error that leaves the adapter empty; false
     * once a non-empty first page arrives.
     */
    private boolean isEmpty;


    public static YiwanchengDingdanFragment getInstance() {
        Bundle args = new Bundle();
        YiwanchengDingdanFragment fragment = new YiwanchengDingdanFragment();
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
        // Registers for dingdanguanlishuaxin calls; onDestroy unregisters, so the two calls must
        // stay paired.
        Router.instance().register(this);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        // Starts with no data; getOrderListForApp fills it.
        dingdanguanliAdapter = new DingdanguanliAdapter(null, false, getActivity());
        rv.setAdapter(dingdanguanliAdapter);
    }

    @Override
    protected void loadData() {
        MultiStateUtils.toLoading(msv);
        presenter.OrderListForApp("4", "", true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Router.instance().unregister(this);
    }

    @Override
    public void dingdanguanlishuaxin() {
        MultiStateUtils.toLoading(msv);
        presenter.OrderListForApp("4", "", true);
    }

    @Override
    protected void initListen() {
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.OrderListForApp("4", "", true);

        });

        mSmartRefreshUtils.setRefreshListener(() -> {
            // Refresh switches to the loading view only while the empty view is showing, so a
            // refresh over existing rows keeps them visible.
            if (isEmpty) {
                MultiStateUtils.toLoading(msv);
            }
            presenter.OrderListForApp("4", "", true);
        });

        mSmartRefreshUtils.setLoadMoreListener(() -> {

            presenter.OrderListForApp("4", "", false);
        });
    }

    @Override
    public void getOrderListForApp(OrderListForApp orderListForApp, int skipCount) {
        // skipCount 1 replaces the rows and picks empty or content from getTotal, so a total of 0
        // shows the empty view even if rows were shown before. Any other value appends, and an
        // empty page tells the refresh layout there is nothing more to load.
        if (skipCount == 1) {

            /**
             * 设置显示暂无信息还是其他布局
             */
            if (orderListForApp.getTotal() == 0) {
                isEmpty = true;
                MultiStateUtils.toEmpty(msv);
            } else {
                isEmpty = false;
                MultiStateUtils.toContent(msv);
            }

            dingdanguanliAdapter.setNewData(orderListForApp.getRows());
        } else {
            if (orderListForApp.getRows().size() == 0) {
                mSmartRefreshUtils.loadNot();
            } else {
                dingdanguanliAdapter.addData(orderListForApp.getRows());
            }
        }

        // Runs on both branches to end the refresh or load-more animation.
        mSmartRefreshUtils.success();
    }

    @Override
    public void deleteOrderByPayOrderId(DeleteOrderByPayOrderId deleteOrderByPayOrderId) {

    }

    @Override
    public void getError(String error) {
        // An exact match on this message opens LoginActivity without changing the list state.
        if (StringUtils.equals(error, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        } else if (StringUtils.equals(error, "无法解析该域名")) {
            ToastUtils.show("网络异常，请稍后重试");
            // Both remaining branches show the empty view only when no rows are loaded, so earlier
            // pages stay on screen after a failed load-more.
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
        // Ends any running refresh or load-more so the layout does not stay in its loading
        // animation after a failure.
        mSmartRefreshUtils.success();
    }
}
