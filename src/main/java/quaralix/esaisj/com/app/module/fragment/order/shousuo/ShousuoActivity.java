/*
 * Searches the user's orders by a typed keyword and shows the results in a paged list. Pressing
 * the search bar's right text stores the keyword and asks OrderPresenter for the first page.
 * Pull-to-refresh and load-more reuse that stored keyword and do nothing until a search has been
 * made. The presenter answers through getOrderListForApp or getError. Those callbacks switch the
 * multi-state view and close the refresh state. Order deletion from OrderView is not handled here.
 */
package quaralix.esaisj.com.app.module.fragment.order.shousuo;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import es.dmoral.toasty.Toasty;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.basic_core.utils.TosUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.DingdanguanliAdapter;
import quaralix.esaisj.com.app.bean.DeleteOrderByPayOrderId;
import quaralix.esaisj.com.app.bean.OrderListForApp;
import quaralix.esaisj.com.app.module.activity.login.LoginActivity;
import quaralix.esaisj.com.app.module.fragment.order.OrderPresenter;
import quaralix.esaisj.com.app.module.fragment.order.OrderView;
import quaralix.esaisj.com.app.utils.ToastUtils;

import per.goweii.actionbarex.common.ActionBarSearch;

public class ShousuoActivity extends BaseActivity<OrderPresenter> implements OrderView {
    @BindView(R.id.abs)
    ActionBarSearch abs;
    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private Context context;
    private SmartRefreshUtils mSmartRefreshUtils;
    private DingdanguanliAdapter dingdanguanliAdapter;
    /**
     * Last keyword searched; an empty string means no search yet, and the refresh and load-more
     * listeners check it.
     */
    private String mKey = "";

    @Override
    protected OrderPresenter initPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shousuo;
    }

    @Override
    protected void initView() {
        context = this;
        BarUtils.setStatusBarLightMode(this, true);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        // Sets the refresh layout to pure scroll mode; the refresh and load-more listeners are
        // attached in initListen.
        mSmartRefreshUtils.pureScrollMode();
        // The adapter starts with no data, and the first search result fills it through
        // setNewData.
        dingdanguanliAdapter = new DingdanguanliAdapter(null, false,getActivity());
        rv.setAdapter(dingdanguanliAdapter);
        TosUtil.tosInit(context);
    }

    @Override
    protected void initListen() {
        mSmartRefreshUtils.setRefreshListener(() -> {
            if (StringUtils.isEmpty(mKey)) {
                return;
            }
            MultiStateUtils.toLoading(msv);
            // The first argument is always an empty string here. The last argument is true for a
            // fresh first page and false for the next page on load-more.
            presenter.OrderListForApp("", mKey, true);
        });

        mSmartRefreshUtils.setLoadMoreListener(() -> {
            if (StringUtils.isEmpty(mKey)) {
                return;
            }
            presenter.OrderListForApp("", mKey, false);
        });

        abs.setOnRightTextClickListener(v -> {
            // Reads the search bar's text on each press, so an edited keyword replaces mKey only
            // after this check passes.
            String key = abs.getEditTextView().getText().toString();
            if (StringUtils.isEmpty(key)) {
                Toasty.error(ShousuoActivity.this, "请输入搜索内容").show();
                return;
            }
            mKey = key;
            MultiStateUtils.toLoading(msv);
            presenter.OrderListForApp("", key, true);
        });
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void getOrderListForApp(OrderListForApp data,int skipCount) {
        // A skipCount of 1 marks the first page. That page replaces the list and chooses between
        // the empty and content states by the total. Later pages are appended.
        if (skipCount == 1) {
            if (data.getTotal() == 0) {
                MultiStateUtils.toEmpty(msv);
            } else {
                MultiStateUtils.toContent(msv);
            }
            dingdanguanliAdapter.setNewData(data.getRows());
        } else {
            // A later page with no rows tells the refresh layout there is nothing more to load,
            // and the list is left as it was.
            if (data.getRows().size() == 0) {
                mSmartRefreshUtils.loadNot();
            } else {
                dingdanguanliAdapter.addData(data.getRows());
            }
        }
        // Ends the refresh or load-more spinner for every response, first page or not.
        mSmartRefreshUtils.success();
    }

    @Override
    public void getError(String error) {
        // These two exact messages get a specific reply; any other error text is shown as is.
        if (StringUtils.equals(error, "HTTP 401 Unauthorized")) {
            // A 401 sends the user to the login screen. This activity stays open under it.
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        } else if (StringUtils.equals(error, "无法解析该域名")) {
            ToastUtils.show("网络异常，请稍后重试");
        } else {
            ToastUtils.show(error);
        }
        // The loading state is replaced by content even on error, so the previous list stays
        // visible.
        MultiStateUtils.toContent(msv);
        mSmartRefreshUtils.success();

    }

    /**
     * Required by OrderView; this screen never deletes orders, so nothing happens.
     */
    @Override
    public void deleteOrderByPayOrderId(DeleteOrderByPayOrderId data) {

    }
}
