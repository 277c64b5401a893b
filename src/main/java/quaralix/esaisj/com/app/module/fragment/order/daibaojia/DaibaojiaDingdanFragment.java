/*
 * Shows the order list requested with status "5" as a paged list with loading, empty and content
 * states. OrderPresenter fetches the pages and reports back through getOrderListForApp or
 * getError. A third argument of true asks for a fresh first page and false asks for the next page.
 * The same first-page reload is started on first load, on a tap on the empty or error view, from
 * the refresh listener, and when another screen sends a list refresh through Router. That last
 * path is why the fragment registers in initView and unregisters in onDestroy.
 */
package quaralix.esaisj.com.app.module.fragment.order.daibaojia;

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

public class DaibaojiaDingdanFragment extends BaseFragment<OrderPresenter> implements OrderView, Dingdanguanlishuaxin {

    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private DingdanguanliAdapter dingdanguanliAdapter;

    /**
     * True while the list shows its empty state. The refresh listener uses it to switch to the
     * loading view only when there are no rows on screen.
     */
    private boolean isEmpty;

    //刷新控件帮助类
    private SmartRefreshUtils mSmartRefreshUtils;

    public static DaibaojiaDingdanFragment getInstance() {
        Bundle bundle = new Bundle();
        DaibaojiaDingdanFragment fragment = new DaibaojiaDingdanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected OrderPresenter initPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected void initView() {
        Router.instance().register(this);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        //创建刷新控件帮助类
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        //关闭刷新拖拽
        mSmartRefreshUtils.pureScrollMode();
        // The adapter starts with no rows. It gets false here, where DaifukuanDingdanFragment
        // passes true.
        dingdanguanliAdapter = new DingdanguanliAdapter(null, false, getActivity());
        rv.setAdapter(dingdanguanliAdapter);
    }

    @Override
    protected void loadData() {
        MultiStateUtils.toLoading(msv);
        // Every request from this fragment uses status "5", so all the refresh paths below must
        // stay in step with this value.
        presenter.OrderListForApp("5", "", true);
    }

    @Override
    protected void initListen() {
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.OrderListForApp("5", "", true);
        });
        mSmartRefreshUtils.setRefreshListener(() -> {
            if (isEmpty) MultiStateUtils.toLoading(msv);
            presenter.OrderListForApp("5", "", true);
        });
        //加载更多
        mSmartRefreshUtils.setLoadMoreListener(() -> presenter.OrderListForApp("5", "", false));
    }


    /**
     * SkipCount 1 marks the first page: the whole list is replaced, and the empty state follows
     * the server's total rather than this page's row count. Later pages are appended, and an empty
     * later page tells the refresh helper there is nothing more to load.
     */
    @Override
    public void getOrderListForApp(OrderListForApp data, int SkipCount) {
        //判断是否有数据
        if (SkipCount == 1) {//刷新
            if (data.getTotal() == 0) {
                isEmpty = true;
                MultiStateUtils.toEmpty(msv);
            } else {
                isEmpty = false;
                MultiStateUtils.toContent(msv);
            }
            dingdanguanliAdapter.setNewData(data.getRows());
        } else {
            //判断是否有更多数据
            if (data.getRows().size() == 0) {
                mSmartRefreshUtils.loadNot();
            } else {
                dingdanguanliAdapter.addData(data.getRows());
            }
        }
        // This runs on every branch, so the refresh helper is always told that the request
        // finished.
        mSmartRefreshUtils.success();
    }

    /**
     * The presenter passes an error message, which is matched as exact text. A 401 message opens
     * the login screen. A failed host lookup, or any other error, switches to the empty view only
     * when no rows are shown, so rows already loaded stay visible after a failed load-more.
     */
    @Override
    public void getError(String unAuthorization) {
        //判断token过期
        if (StringUtils.equals(unAuthorization, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        } else if (StringUtils.equals(unAuthorization, "无法解析该域名")) {
            ToastUtils.show("网络异常，请稍后重试");
            if (dingdanguanliAdapter.getData().isEmpty()) {
                isEmpty = true;
                MultiStateUtils.toEmpty(msv);
            }
        } else {
            if (dingdanguanliAdapter.getData().isEmpty()) {
                isEmpty = true;
                //设置多重布局显示状态
                MultiStateUtils.toEmpty(msv);
            }
        }


        mSmartRefreshUtils.success();
    }
    @Override
    public void deleteOrderByPayOrderId(DeleteOrderByPayOrderId data) {

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Router.instance().unregister(this);
    }

    /**
     * Router callback from other screens that reloads the first page with the loading view shown.
     */
    @Override
    public void dingdanguanlishuaxin() {
        MultiStateUtils.toLoading(msv);
        presenter.OrderListForApp("5", "", true);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragemnt_dingdanguanli;
    }
}
