/*
 * Shows one order list in a RecyclerView inside a pull-to-refresh layout, with a multi-state
 * container that switches between loading, empty and content. Every load goes through
 * presenter.OrderListForApp with the fixed arguments "12" and "". The flag is true for every
 * reload and false only for load-more. Results come back through the OrderView callbacks
 * getOrderListForApp and getError, which set the msv state and either replace or append the
 * adapter rows. isEmpty carries the last empty/non-empty outcome across callbacks for the refresh
 * listener. Router registration in initView and unregistration in onDestroy let a
 * dingdanguanlishuaxin broadcast reload the list while the fragment is alive.
 */
package quaralix.esaisj.com.app.module.fragment.order.daiyanshoujiesuan;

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

public class DaiyanshoujiesuanDingdanFragment extends BaseFragment<OrderPresenter> implements OrderView, Dingdanguanlishuaxin {

    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * True after a first page with total 0, or after an error that leaves the adapter with no
     * rows. The refresh listener reads it to decide whether to show the loading view.
     */
    private boolean isEmpty;
    private SmartRefreshUtils mSmartRefreshUtils;
    private DingdanguanliAdapter dingdanguanliAdapter;

    /**
     * The Bundle is empty, and nothing in this class reads arguments back.
     */
    public static DaiyanshoujiesuanDingdanFragment getInstance() {
        Bundle bundle = new Bundle();
        DaiyanshoujiesuanDingdanFragment fragment = new DaiyanshoujiesuanDingdanFragment();

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy so Router callbacks stop reaching this fragment
        // once it is destroyed.
        Router.instance().register(this);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        // The adapter starts with null data; rows arrive only through getOrderListForApp.
        dingdanguanliAdapter = new DingdanguanliAdapter(null, false, getActivity());
        rv.setAdapter(dingdanguanliAdapter);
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
    protected void loadData() {
        // The loading view stays up until getOrderListForApp or getError switches msv.
        MultiStateUtils.toLoading(msv);
        presenter.OrderListForApp("12", "", true);
    }

    @Override
    public void getOrderListForApp(OrderListForApp orderListForApp, int skipCount) {

        // skipCount 1 is treated as the first page and replaces all rows; any other value appends.
        // For example, a first page with total 0 shows the empty view and sets an empty row list.
        // A later page with 0 rows calls loadNot and leaves existing rows untouched.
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
            if (orderListForApp.getRows().size() == 0) {
                mSmartRefreshUtils.loadNot();
            } else {
                dingdanguanliAdapter.addData(orderListForApp.getRows());
            }
        }
        // Runs after both the first-page and the append branches, so the refresh layout is
        // notified whatever the outcome.
        mSmartRefreshUtils.success();
    }

    @Override
    public void getError(String error) {
        // Matched by exact error text. The 401 text opens the login screen with a toast. The two
        // other branches switch to the empty view only when the adapter holds no rows, so a failed
        // load-more or refresh keeps the rows already shown.
        if (StringUtils.equals(error, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        } else if (StringUtils.equals(error, "无法解析该域名")) {
            ToastUtils.show("网络异常，请稍后重试");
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
        mSmartRefreshUtils.success();
    }

    /**
     * Deletion results are not acted on in this list.
     */
    @Override
    public void deleteOrderByPayOrderId(DeleteOrderByPayOrderId deleteOrderByPayOrderId) {

    }

    @Override
    protected void initListen() {
        // A tap on the empty or error view retries a full reload from the loading state.
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.OrderListForApp("12", "", true);
        });

        mSmartRefreshUtils.setRefreshListener(() -> {
            // The loading view is shown only when the empty view is up, so rows already on screen
            // stay visible during a refresh.
            if (isEmpty) {
                MultiStateUtils.toLoading(msv);
            }
            presenter.OrderListForApp("12", "", true);
        });
        mSmartRefreshUtils.setLoadMoreListener(() -> {
            presenter.OrderListForApp("12", "", false);
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Router.instance().unregister(this);
    }

    /**
     * A Router broadcast triggers a full reload behind the loading view, the same as loadData.
     */
    @Override
    public void dingdanguanlishuaxin() {
        MultiStateUtils.toLoading(msv);
        presenter.OrderListForApp("12", "", true);
    }
}
