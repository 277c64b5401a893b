/*
 * Shows a list of coupons fetched from DaijinquanPresenter with status code 2, using a
 * RecyclerView inside a pull-to-refresh layout that is wrapped by a multi-state view. loadData and
 * the refresh listener ask for the first page, and the load-more listener asks for the next one.
 * The presenter replies through getCoupons or getCouponsError. Those callbacks switch the state
 * view, fill or extend the adapter, and close the refresh or load-more indicator. The isEmpty flag
 * is set by those callbacks and read by the refresh listener.
 */
package quaralix.esaisj.com.app.module.fragment.me.daijinjuan.yishiyong;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import es.dmoral.toasty.Toasty;

import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.YishiyongAdapter;
import quaralix.esaisj.com.app.bean.CouponPostResponse;
import quaralix.esaisj.com.app.bean.CouponUnreceivedBean;
import quaralix.esaisj.com.app.bean.GetCoupons;
import quaralix.esaisj.com.app.module.fragment.me.daijinjuan.DaijinquanPresenter;
import quaralix.esaisj.com.app.module.fragment.me.daijinjuan.DaijinquanView;
import quaralix.esaisj.com.app.utils.AllUtils;

public class YishiyongFragment extends BaseFragment<DaijinquanPresenter> implements DaijinquanView {

    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private YishiyongAdapter yishiyongAdapter;
    private SmartRefreshUtils mSmartRefreshUtils;


    public static YishiyongFragment getInstance() {
        Bundle args = new Bundle();
        YishiyongFragment fragment = new YishiyongFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected DaijinquanPresenter initPresenter() {
        return new DaijinquanPresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_yishiyong;
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        // The adapter starts with no rows; getCoupons supplies them later with setNewData or
        // addData.
        yishiyongAdapter = new YishiyongAdapter(null, "已使用");
        rv.setAdapter(yishiyongAdapter);

    }

    @Override
    protected void loadData() {
        MultiStateUtils.toLoading(msv);
        presenter.getCoupons(2, true);

    }

    @Override
    protected void initListen() {
        mSmartRefreshUtils.setRefreshListener(() ->
        {
            // The loading view is shown again only after an empty or failed load, so a pull on a
            // visible list keeps its rows on screen.
            if (isEmpty) {
                MultiStateUtils.toLoading(msv);
            }
            presenter.getCoupons(2, true);
        });
        mSmartRefreshUtils.setLoadMoreListener(() -> presenter.getCoupons(2, false));

    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void getUnreceivedCoupon(CouponUnreceivedBean couponUnreceivedBean) {

    }

    @Override
    public void postReceivedCoupon(CouponPostResponse couponPostResponse, int position) {

    }

    @Override
    public void getCoupons(GetCoupons getCoupons, int type) {


        // A null response or a non-zero result counts as failure. Only type 1 switches to the
        // error view, but the toast and both finish calls run for any type.
        if (getCoupons == null || getCoupons.getResult() != 0) {
            if (type == 1)
                MultiStateUtils.toError(msv);
            Toasty.error(getContext(), "获取数据失败").show();
            srl.finishRefresh(false);
            srl.finishLoadMore(false);
        } else {


            if (type == 1) {

                // A total of 0 shows the empty view and sets isEmpty, while a total of 5 shows the
                // content.
                if (getCoupons.getTotal() == 0) {
                    isEmpty = true;
                    MultiStateUtils.toEmpty(msv);
                } else {
                    isEmpty = false;
                    MultiStateUtils.toContent(msv);
                }


                yishiyongAdapter.setNewData(getCoupons.getRows());

            } else {
                // A page with no rows is taken as the end of the list, so load-more is marked as
                // exhausted instead of appending.
                if (getCoupons.getRows().size() == 0) {
                    mSmartRefreshUtils.loadNot();
                } else {
                    yishiyongAdapter.addData(getCoupons.getRows());
                }

            }
            mSmartRefreshUtils.success();
        }
    }

    /**
     * This is true after an empty or failed first-page load, and false once rows are shown.
     */
    private boolean isEmpty;

    @Override
    public void getCouponsError(String errorCode) {
        AllUtils.chuliError(errorCode, getActivity());
        // A Loading state means a load-more was in flight, so that is closed and the rows already
        // shown are kept. Any other state replaces the view with the error state.
        if (srl.getState() == RefreshState.Loading) {
            srl.finishLoadMore(false);
        } else {
            isEmpty = true;
            MultiStateUtils.toError(msv);
        }
        srl.finishRefresh(false);
    }

}
