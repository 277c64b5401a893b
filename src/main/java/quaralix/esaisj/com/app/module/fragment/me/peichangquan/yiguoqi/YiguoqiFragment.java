/*
 * Works like WeishiyongFragment, showing a paged, pull-to-refresh coupon list in a PeichangAdapter
 * with msv states, but passes 2 to the adapter and to every getCoupons request. It does not
 * register with Router, so only its own loads and pull gestures refresh it. Callbacks treat
 * skipCount 1 as a first page that replaces the list and sets empty or content. Other pages append
 * items or, when empty, stop further paging.
 */
package quaralix.esaisj.com.app.module.fragment.me.peichangquan.yiguoqi;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import es.dmoral.toasty.Toasty;

import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.PeichangAdapter;
import quaralix.esaisj.com.app.bean.CouponPageBean;
import quaralix.esaisj.com.app.bean.CouponPostResponse;
import quaralix.esaisj.com.app.bean.CouponUnreceivedBean;
import quaralix.esaisj.com.app.module.fragment.me.peichangquan.PeichangquanPresenter;
import quaralix.esaisj.com.app.module.fragment.me.peichangquan.PeichangquanView;
import quaralix.esaisj.com.app.utils.AllUtils;

public class YiguoqiFragment extends BaseFragment<PeichangquanPresenter> implements PeichangquanView {


    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private SmartRefreshUtils mSmartRefreshUtils;
    private PeichangAdapter peichangAdapter;
    /**
     * Set true by an empty first page or an error, so the next refresh shows the loading view. It
     * is false after a non-empty first page.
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
    protected PeichangquanPresenter initPresenter() {
        return new PeichangquanPresenter();
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        // The adapter starts with no data; it is filled by the first getCoupons result.
        peichangAdapter = new PeichangAdapter(2, null, getActivity());
        rv.setAdapter(peichangAdapter);
    }

    @Override
    protected void loadData() {
        MultiStateUtils.toLoading(msv);
        presenter.getCoupons(2, true);
    }

    @Override
    protected void initListen() {
        mSmartRefreshUtils.setRefreshListener(() -> {
            // From content, refresh keeps the list on screen; only an empty or error screen
            // switches to loading.
            if (isEmpty) {
                MultiStateUtils.toLoading(msv);
            }
            presenter.getCoupons(2, true);
        });
        mSmartRefreshUtils.setLoadMoreListener(() -> presenter.getCoupons(2, false));
    }

    @Override
    public void getCoupons(CouponPageBean couponPage, int skipCount) {
        if (couponPage.payload != null) {
            if (skipCount == 1) {
                // totalElements decides empty versus content. setNewData still runs after either
                // choice.
                if (couponPage.payload.totalElements == 0) {
                    isEmpty = true;
                    MultiStateUtils.toEmpty(msv);
                } else {
                    isEmpty = false;
                    MultiStateUtils.toContent(msv);
                }
                peichangAdapter.setNewData(couponPage.payload.elementList);
            } else {
                // An empty next page calls loadNot to stop paging rather than appending nothing.
                if (couponPage.payload.elementList.size() == 0) {
                   mSmartRefreshUtils.loadNot();
                } else {
                    peichangAdapter.addData(couponPage.payload.elementList);
                }
            }
            mSmartRefreshUtils.success();
        } else {
            // Only a failed first page replaces the screen with the error view; later pages keep
            // what is shown.
            if (skipCount == 1) {
                MultiStateUtils.toError(msv);
            }
            Toasty.error(getContext(), "获取数据失败").show();
            mSmartRefreshUtils.success();
        }
    }

    @Override
    public void getCouponsError(String msg) {
        AllUtils.chuliError(msg, getActivity());
        // Forces the loading view on the next pull-to-refresh, which replaces this error screen.
        isEmpty = true;
        MultiStateUtils.toError(msv);
        mSmartRefreshUtils.success();
    }

    @Override
    public void getUnreceivedCoupon(CouponUnreceivedBean couponUnreceivedBean) {

    }

    @Override
    public void postReceivedCoupon(CouponPostResponse couponPostResponse, int index) {

    }
}
