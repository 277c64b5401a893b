/*
 * Order list screen that fetches rows through OrderPresenter and shows them in a RecyclerView
 * inside a pull-to-refresh layout, switching a MultiStateView between loading, content and empty.
 * The initial load, retry taps, pull-to-refresh and the Router callback dingdanguanlishuaxin all
 * request with the flag true, while load-more passes false. Results return through
 * getOrderListForApp, where skipCount 1 replaces the adapter rows and any other value appends
 * them. Failures return through getError. The isEmpty flag links those callbacks to the refresh
 * listener, and Router registration in initView is paired with unregistration in onDestroy.
 */
package quaralix.esaisj.com.app.module.fragment.order.shigongzhong;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.silencedut.router.Router;

import java.util.List;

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

public class ShigongzhongDingdanFragment extends BaseFragment<OrderPresenter> implements Dingdanguanlishuaxin, OrderView {

    //多状态显示
    @BindView(R.id.msv)
    MultiStateView msv;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private DingdanguanliAdapter dingdanguanliAdapter;

    private SmartRefreshUtils mSmartRefreshUtils;

    /**
     * Set to true when a first page reports total 0, or when a failure leaves the adapter without
     * rows. The refresh listener reads it to decide whether to show the loading state again.
     */
    private boolean isEmpty;

    /**
     * Creates the fragment with an empty arguments Bundle; nothing in this class reads from it.
     */
    public static ShigongzhongDingdanFragment getInstance() {
        Bundle bundle = new Bundle();
        ShigongzhongDingdanFragment sampleFragment = new ShigongzhongDingdanFragment();
        sampleFragment.setArguments(bundle);
        return sampleFragment;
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
        // Lets other code trigger dingdanguanlishuaxin; must stay matched by the unregister call
        // in onDestroy.
        Router.instance().register(this);


        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();

        // The adapter starts with no data; rows arrive only through setNewData or addData in
        // getOrderListForApp.
        dingdanguanliAdapter = new DingdanguanliAdapter(null,false,getActivity());
        rv.setAdapter(dingdanguanliAdapter);

    }

    @Override
    protected void loadData() {
        MultiStateUtils.toLoading(msv);
        presenter.OrderListForApp("1","",true);
    }

    @Override
    protected void initListen() {
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.OrderListForApp("1","",true);
        });

        mSmartRefreshUtils.setRefreshListener(() -> {
            // The loading overlay replaces the empty view only when the list is empty, so a
            // refresh over existing rows keeps them visible while the request runs.
            if (isEmpty) {
                MultiStateUtils.toLoading(msv);
            }
            presenter.OrderListForApp("1","",true);
        });
        mSmartRefreshUtils.setLoadMoreListener(() -> {
            presenter.OrderListForApp("1","",false);
        });


    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Router.instance().unregister(this);

    }



    /**
     * Router callback that resets to loading and refetches with the same request as loadData.
     */
    @Override
    public void dingdanguanlishuaxin() {
        MultiStateUtils.toLoading(msv);
        presenter.OrderListForApp("1","",true);
    }

    @Override
    public void getOrderListForApp(OrderListForApp orderListForApp, int skipCount) {
        // Example: a response with skipCount 1 and total 0 sets isEmpty and shows the empty view,
        // and setNewData still runs, so the rows shown before are replaced.
        if (skipCount == 1) {
            if (orderListForApp.getTotal() == 0) {
                isEmpty = true;
                MultiStateUtils.toEmpty(msv);
            } else {
                isEmpty = false;
                MultiStateUtils.toContent(msv);
            }
            //添加新的一页
            dingdanguanliAdapter.setNewData(orderListForApp.getRows());
        } else {
            //加载更多
            List<OrderListForApp.RowsBean> data = orderListForApp.getRows();
            // An empty follow-up page marks that nothing more can be loaded, and the existing rows
            // stay.
            if (data.size() == 0) {
                //没有更多数据
                mSmartRefreshUtils.loadNot();
            } else {
                dingdanguanliAdapter.addData(data);
            }
        }
        // Called on every path so the refresh or load-more gesture finishes whatever the response
        // held.
        mSmartRefreshUtils.success();
    }

    @Override
    public void getError(String s) {
        // Error text is matched literally. A 401 message opens the login screen with a re-login
        // toast and leaves the list state as it was.
        if (StringUtils.equals(s, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        } else if (StringUtils.equals(s, "无法解析该域名")) {
            ToastUtils.show("网络异常，请稍后重试");
            // For a name resolution failure and for any other error, the empty view appears only
            // if no rows were loaded before, so a failed load-more keeps existing rows on screen.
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

    @Override
    public void deleteOrderByPayOrderId(DeleteOrderByPayOrderId deleteOrderByPayOrderId) {

    }

}
