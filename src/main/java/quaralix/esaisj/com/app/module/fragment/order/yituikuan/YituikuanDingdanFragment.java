/*
 * Shows a paged order list in a RecyclerView, and every request it makes to
 * OrderPresenter.OrderListForApp passes the fixed first argument "3". The initial load, the
 * empty/error view click, pull-to-refresh and the Router callback dingdanguanlishuaxin request the
 * first page with true, and load-more passes false. getOrderListForApp replaces the adapter rows
 * when skipCount is 1 and otherwise appends them or stops further loading. isEmpty is set from
 * those results and from getError, and the refresh listener reads it to decide whether to show the
 * loading view. Router registration lasts from initView to onDestroy.
 */
package quaralix.esaisj.com.app.module.fragment.order.yituikuan;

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

public class YituikuanDingdanFragment extends BaseFragment<OrderPresenter> implements OrderView, Dingdanguanlishuaxin {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.msv)
    MultiStateView msv;
    private SmartRefreshUtils mSmartRefreshUtils;
    private DingdanguanliAdapter dingdanguanliAdapter;
    /**
     * Set to true when the first page has total 0 or an error finds the adapter empty; set to
     * false when a first page has rows.
     */
    private boolean isEmpty;

    public static YituikuanDingdanFragment getInstance() {
        Bundle bundle = new Bundle();

        YituikuanDingdanFragment fragment = new YituikuanDingdanFragment();
        fragment.setArguments(bundle);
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
        // Registering here lets other code trigger dingdanguanlishuaxin; the matching unregister
        // is in onDestroy.
        Router.instance().register(this);
        rv.setLayoutManager(new LinearLayoutManager(getContext_2()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        // Created with null data, so getData stays empty until a first page arrives through
        // setNewData.
        dingdanguanliAdapter = new DingdanguanliAdapter(null,false,getActivity());
        rv.setAdapter(dingdanguanliAdapter);
    }

    @Override
    protected void loadData() {
        MultiStateUtils.toLoading(msv);
        // The true flag asks for the first page, so the reply comes back with skipCount 1.
        presenter.OrderListForApp("3", "", true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Router.instance().unregister(this);
    }

    @Override
    public void dingdanguanlishuaxin() {
        MultiStateUtils.toLoading(msv);
        presenter.OrderListForApp("3", "", true);
    }

    @Override
    protected void initListen() {
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.OrderListForApp("3", "", true);
        });
        mSmartRefreshUtils.setRefreshListener(() -> {
            // Shows the loading view only when the empty state is on screen, so existing rows stay
            // visible during a refresh.
            if (isEmpty){
                MultiStateUtils.toLoading(msv);
            }
            presenter.OrderListForApp("3", "", true);
        });
        mSmartRefreshUtils.setLoadMoreListener(() -> {
            presenter.OrderListForApp("3", "", false);
        });

    }

    @Override
    public void getOrderListForApp(OrderListForApp orderListForApp, int skipCount) {
        // skipCount 1 replaces the adapter data, and total decides between the empty view and the
        // content view. For any other skipCount, an empty rows list calls loadNot and a non-empty
        // list is appended.
        if (skipCount==1) {
            if (orderListForApp.getTotal() == 0) {
                isEmpty = true;
                MultiStateUtils.toEmpty(msv);
            } else {
                isEmpty = false;
                MultiStateUtils.toContent(msv);
            }
            dingdanguanliAdapter.setNewData(orderListForApp.getRows());
        } else {
            if (orderListForApp.getRows().size()== 0) {
                mSmartRefreshUtils.loadNot();
            }else {
                dingdanguanliAdapter.addData(orderListForApp.getRows());
            }
        }
        // Ends the refresh or load-more indicator in both branches.
        mSmartRefreshUtils.success();
    }

    @Override
    public void getError(String msg) {
        // The match is on the exact message text; a 401 opens login and leaves the list and
        // isEmpty unchanged.
        if (StringUtils.equals(msg,"HTTP 401 Unauthorized")){
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        }else if (StringUtils.equals(msg,"无法解析该域名")){
            ToastUtils.show("网络异常，请稍后重试");

            if (dingdanguanliAdapter.getData().isEmpty()) {
                isEmpty = true;
                MultiStateUtils.toEmpty(msv);
            }

        }else {
            if (dingdanguanliAdapter.getData().isEmpty()) {
                isEmpty = true;
                MultiStateUtils.toEmpty(msv);
            }
        }
        // Reached after every branch, so no failure leaves the indicator running.
        mSmartRefreshUtils.success();
    }

    @Override
    public void deleteOrderByPayOrderId(DeleteOrderByPayOrderId deleteOrderByPayOrderId) {

    }
}
