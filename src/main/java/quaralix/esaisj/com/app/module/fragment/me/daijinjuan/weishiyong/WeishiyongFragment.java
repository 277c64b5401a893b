/*
 * Shows the coupons the presenter returns for argument 0 in a pull-to-refresh list, and switches a
 * MultiStateView between loading, empty, content and error. DaijinquanPresenter fetches the pages.
 * Refresh and shuaXinWeishiyong ask for a first page (true), while load-more asks for another page
 * (false). Results come back through getCoupons or getCouponsError. Registering with Router lets
 * other code call shuaXinWeishiyong to reload this tab.
 */
package quaralix.esaisj.com.app.module.fragment.me.daijinjuan.weishiyong;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.silencedut.router.Router;

import es.dmoral.toasty.Toasty;

import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.WeishiyongAdapter;
import quaralix.esaisj.com.app.bean.CouponPostResponse;
import quaralix.esaisj.com.app.bean.CouponUnreceivedBean;
import quaralix.esaisj.com.app.bean.GetCoupons;
import quaralix.esaisj.com.app.module.fragment.me.daijinjuan.DaijinquanPresenter;
import quaralix.esaisj.com.app.module.fragment.me.daijinjuan.DaijinquanView;
import quaralix.esaisj.com.app.router.Shuaxinweishiyong;
import quaralix.esaisj.com.app.utils.AllUtils;

public class WeishiyongFragment extends BaseFragment<DaijinquanPresenter> implements DaijinquanView, Shuaxinweishiyong {
    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private WeishiyongAdapter daijinquanAdapter;
    private SmartRefreshUtils mSmartRefreshUtils;
    /**
     * Set true by an empty first page or by a failure outside load-more, and set false when a
     * first page has rows; the refresh listener reads it to show the loading view again before
     * reloading.
     */
    private boolean isEmpty;


    public static WeishiyongFragment getInstance() {
        Bundle args = new Bundle();
        WeishiyongFragment fragment = new WeishiyongFragment();
        // The arguments bundle is empty; the fragment reads no arguments.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_weishiyong;
    }

    @Override
    protected DaijinquanPresenter initPresenter() {
        return new DaijinquanPresenter();
    }

    @Override
    protected void initView() {
        // Makes this fragment the Router receiver for Shuaxinweishiyong, so Router callers reach
        // shuaXinWeishiyong.
        Router.instance().register(this);

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        (mSmartRefreshUtils = SmartRefreshUtils.with(srl)).pureScrollMode();
        // Starts with no list; rows arrive through setNewData or addData in getCoupons.
        daijinquanAdapter = new WeishiyongAdapter(null, getActivity());
        rv.setAdapter(daijinquanAdapter);
    }

    @Override
    protected void loadData() {
        MultiStateUtils.toLoading(msv);
        presenter.getCoupons(0, true);
    }

    @Override
    protected void initListen() {
        mSmartRefreshUtils.setRefreshListener(() -> {
            // Only an empty or failed screen switches back to the loading view; a screen with
            // content keeps its rows visible during the refresh.
            if (isEmpty) MultiStateUtils.toLoading(msv);
            presenter.getCoupons(0, true);
        });
        // Load-more passes false, and its result is appended in the non-first-page branch of
        // getCoupons.
        mSmartRefreshUtils.setLoadMoreListener(() -> presenter.getCoupons(0, false));
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void getCoupons(GetCoupons getCoupons, int skipCount) {
        // A non-null response with result 0 counts as success; anything else goes to the failure
        // branch.
        if (getCoupons != null && getCoupons.getResult() == 0) {
            // A skipCount of 1 is handled as a first page, which replaces the list; any other
            // value appends.
            if (skipCount == 1) {
                // The total, not the row count, decides the empty view, and the rows are still
                // handed to setNewData.
                if (getCoupons.getTotal() == 0) {
                    isEmpty = true;
                    MultiStateUtils.toEmpty(msv);
                } else {
                    isEmpty = false;
                    MultiStateUtils.toContent(msv);
                }
                daijinquanAdapter.setNewData(getCoupons.getRows());
            } else {
                // An empty page ends load-more through loadNot instead of appending nothing.
                if (getCoupons.getRows().size() == 0) mSmartRefreshUtils.loadNot();
                else daijinquanAdapter.addData(getCoupons.getRows());
            }
            mSmartRefreshUtils.success();
        } else {
            // Only a failed first page replaces the screen with the error view; a failed later
            // page keeps the rows already shown.
            if (skipCount == 1) {
                MultiStateUtils.toError(msv);
            }
            // Both indicators are finished because this branch does not know whether a refresh or
            // a load-more started the request.
            srl.finishRefresh(false);
            srl.finishLoadMore(false);
            Toasty.error(getContext(), "获取数据失败").show();
        }
    }

    @Override
    public void getCouponsError(String msg) {
        AllUtils.chuliError(msg, getActivity());

        // The layout state tells a failed load-more, which keeps the list, from a failed refresh
        // or first load, which shows the error view.
        if (srl.getState() == RefreshState.Loading) {
            srl.finishLoadMore(false);
        } else {
            isEmpty = true;
            MultiStateUtils.toError(msv);
        }
        srl.finishRefresh(false);
    }

    /**
     * No-op: a shared DaijinquanView callback that this tab does nothing with.
     */
    @Override
    public void getUnreceivedCoupon(CouponUnreceivedBean couponUnreceivedBean) {

    }

    /**
     * No-op, as above, for the coupon-claim result callback.
     */
    @Override
    public void postReceivedCoupon(CouponPostResponse response, int index) {

    }

    @Override
    public void shuaXinWeishiyong() {
        // Reloads the first page without switching to the loading view.
        presenter.getCoupons(0, true);
    }
}
