/*
 * Shows a paged, pull-to-refresh list of coupons in a PeichangAdapter, with msv switching between
 * loading, empty, error and content. The value 0 goes to the adapter and to every
 * PeichangquanPresenter.getCoupons request. The boolean argument is true for a first page and
 * false for the next page. Results come back through the PeichangquanView callbacks, where
 * skipCount 1 marks a first page that replaces the list and any other value appends. The fragment
 * also registers with Router, so Shuaxinweishiyong calls from elsewhere reload its first page.
 */
package quaralix.esaisj.com.app.module.fragment.me.peichangquan.weishiyong;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.silencedut.router.Router;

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
import quaralix.esaisj.com.app.router.Shuaxinweishiyong;
import quaralix.esaisj.com.app.utils.AllUtils;

public class WeishiyongFragment extends BaseFragment<PeichangquanPresenter> implements PeichangquanView, Shuaxinweishiyong {


    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private SmartRefreshUtils mSmartRefreshUtils;
    private PeichangAdapter daijinquanAdapter;
    /**
     * True after an empty first page or any error, and false after a non-empty first page. It
     * starts false, so a refresh before any result keeps the current view.
     */
    private boolean isEmpty;

    public static WeishiyongFragment getInstance() {
        Bundle args = new Bundle();
        WeishiyongFragment fragment = new WeishiyongFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_weishiyong;
    }

    @Override
    protected PeichangquanPresenter initPresenter() {
        return new PeichangquanPresenter();
    }

    @Override
    protected void initView() {
        // This registration is what lets Router deliver shuaXinWeishiyong to this instance.
        Router.instance().register(this);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        // The adapter starts with no data; the first getCoupons result fills it through
        // setNewData.
        daijinquanAdapter = new PeichangAdapter(0, null, getActivity());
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
            // Only an empty or error screen is swapped for loading. While content shows, the list
            // stays visible under the refresh header.
            if (isEmpty) {
                MultiStateUtils.toLoading(msv);
            }
            presenter.getCoupons(0, true);
        });
        mSmartRefreshUtils.setLoadMoreListener(() -> presenter.getCoupons(0, false));
    }

    @Override
    public void getCoupons(CouponPageBean couponPage, int skipCount) {
        // A null payload is handled as a failed fetch, apart from getCouponsError.
        if (couponPage.payload != null) {
            if (skipCount == 1) {
                // Emptiness is judged from totalElements, not from the list size. With
                // totalElements 0 the empty view shows, yet setNewData below still runs with
                // whatever list came back.
                if (couponPage.payload.totalElements == 0) {
                    isEmpty = true;
                    MultiStateUtils.toEmpty(msv);
                } else {
                    isEmpty = false;
                    MultiStateUtils.toContent(msv);
                }
                daijinquanAdapter.setNewData(couponPage.payload.elementList);
            } else {
                // An empty later page means there is nothing more, so loadNot stops further paging
                // instead of appending nothing.
                if (couponPage.payload.elementList.size() == 0) {
                   mSmartRefreshUtils.loadNot();
                } else {
                    daijinquanAdapter.addData(couponPage.payload.elementList);
                }
            }
            // success ends the refresh or load-more animation, in this branch and in the
            // null-payload branch alike.
            mSmartRefreshUtils.success();
        } else {
            // A failed later page leaves the items already shown in place and only raises the
            // toast.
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
        // Marked empty so the next pull-to-refresh replaces the error view with loading.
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

    //未使用页面的刷新
    @Override
    public void shuaXinWeishiyong() {
        // Reloads the first page without switching msv to loading, so the current list stays until
        // the callback replaces it.
        presenter.getCoupons(0, true);
    }
}
