/*
 * Shows the coupons the presenter returns for argument 3 in a pull-to-refresh list, and switches a
 * MultiStateView between loading, empty, content and error. DaijinquanPresenter fetches the pages.
 * Refresh asks for a first page (true), while load-more asks for another page (false). Results
 * come back through getCoupons or getCouponsError. Unlike the fragment that registers with Router,
 * this one reloads only on its own pull-to-refresh.
 */
package quaralix.esaisj.com.app.module.fragment.me.daijinjuan.yiguoqi;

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

public class YiguoqiFragment extends BaseFragment<DaijinquanPresenter> implements DaijinquanView {
    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private YishiyongAdapter yishiyongAdapter;
    private SmartRefreshUtils mSmartRefreshUtils;
    /**
     * True after an empty first page or a failure outside load-more; the refresh listener then
     * shows the loading view before reloading.
     */
    private boolean isEmpty;

    public static YiguoqiFragment getInstance() {
        Bundle args = new Bundle();
        YiguoqiFragment fragment = new YiguoqiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_yiguoqi;
    }

    @Override
    protected DaijinquanPresenter initPresenter() {
        return new DaijinquanPresenter();
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        (mSmartRefreshUtils = SmartRefreshUtils.with(srl)).pureScrollMode();
        // The adapter gets a fixed label string along with an initially null list.
        yishiyongAdapter = new YishiyongAdapter(null,
                "已过期");
        rv.setAdapter(yishiyongAdapter);
    }

    @Override
    protected void loadData() {
        MultiStateUtils.toLoading(msv);
        // The same argument, 3, is used by refresh and load-more below, so every page comes from
        // the same query.
        presenter.getCoupons(3, true);
    }

    @Override
    protected void initListen() {
        mSmartRefreshUtils.setRefreshListener(() -> {
            if (isEmpty) MultiStateUtils.toLoading(msv);
            presenter.getCoupons(3, true);
        });
        mSmartRefreshUtils.setLoadMoreListener(() -> presenter.getCoupons(3, false));
    }

    @Override
    public void getCoupons(GetCoupons getCoupons, int skipCount) {
        if (getCoupons != null && getCoupons.getResult() == 0) {
            // A skipCount of 1 is handled as a first page: the total decides between the empty and
            // content views, and the list is replaced.
            if (skipCount == 1) {

                if (getCoupons.getTotal() == 0) {
                    isEmpty = true;
                    MultiStateUtils.toEmpty(msv);
                } else {
                    isEmpty = false;
                    MultiStateUtils.toContent(msv);
                }
                yishiyongAdapter.setNewData(getCoupons.getRows());
            } else {
                // A later page with no rows ends load-more through loadNot; otherwise its rows are
                // appended.
                if (getCoupons.getRows().size() == 0) mSmartRefreshUtils.loadNot();
                else yishiyongAdapter.addData(getCoupons.getRows());
            }
            mSmartRefreshUtils.success();
        } else {
            // A failed later page keeps the rows already shown; both indicators are finished and
            // an error toast is shown.
            if (skipCount == 1) {
                MultiStateUtils.toError(msv);
            }
            srl.finishRefresh(false);
            srl.finishLoadMore(false);
            Toasty.error(getContext(), "获取数据失败").show();
        }
    }

    @Override
    public void getCouponsError(String msg) {
        AllUtils.chuliError(msg, getActivity());

        // The layout state tells a failed load-more from a failed refresh or first load, and only
        // the latter marks the list empty and shows the error view.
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

    @Override
    public void postReceivedCoupon(CouponPostResponse response, int index) {

    }
}
