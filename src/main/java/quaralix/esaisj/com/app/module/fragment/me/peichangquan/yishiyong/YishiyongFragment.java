/*
 * Shows one category of coupons in a refreshable list whose container switches between loading,
 * empty, error and content states. loadData and the pull-to-refresh listener ask the presenter for
 * a fresh load, and the load-more listener asks for a further page. The presenter answers through
 * the PeichangquanView callbacks. getCoupons replaces the list when skipCount is 1 and appends
 * otherwise, and it records in isEmpty whether the next refresh should show the loading state
 * again. initView creates the adapter before any request is made, so the callbacks can always fill
 * it.
 */
package quaralix.esaisj.com.app.module.fragment.me.peichangquan.yishiyong;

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

public class YishiyongFragment extends BaseFragment<PeichangquanPresenter> implements PeichangquanView {
    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * True after a first load reported zero elements or after a load error; the refresh listener
     * then shows the loading state again, while a refresh over existing content keeps the list
     * visible.
     */
    private boolean isEmpty;

    private SmartRefreshUtils mSmartRefreshUtils;

    private PeichangAdapter peichangAdapter;


    public static YishiyongFragment getInstance() {
        Bundle bundle = new Bundle();
        YishiyongFragment fragment = new YishiyongFragment();
        fragment.setArguments(bundle);
        return fragment;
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
        // The list starts with no data; rows arrive through setNewData or addData in getCoupons.
        peichangAdapter = new PeichangAdapter(1, null,getActivity());
        rv.setAdapter(peichangAdapter);
    }

    @Override
    protected void loadData() {
        MultiStateUtils.toLoading(msv);
        presenter.getCoupons(1, true);
    }

    @Override
    protected void initListen() {
        mSmartRefreshUtils.setRefreshListener(() -> {
            if (isEmpty) {
                MultiStateUtils.toLoading(msv);
            }
            presenter.getCoupons(1, true);
        });

        mSmartRefreshUtils.setLoadMoreListener(() -> {
            // Unlike a refresh, this passes false and never switches to the loading state, because
            // the rows already shown stay on screen.
            presenter.getCoupons(1,false);
        });
    }



    @Override
    public void getUnreceivedCoupon(CouponUnreceivedBean couponUnreceivedBean) {
        //用不到
    }

    @Override
    public void getCoupons(CouponPageBean couponPageBean, int skipCount) {
        // A null payload is treated as a failed response: a first load goes to the error state,
        // while a failed further page only shows a toast so the rows already shown stay.
        if (couponPageBean.payload != null) {
            if (skipCount == 1) {
                // Emptiness is judged by totalElements, not by the size of this page's element
                // list.
                if (couponPageBean.payload.totalElements == 0) {
                    isEmpty = true;
                    MultiStateUtils.toEmpty(msv);

                } else {
                    isEmpty = false;
                    MultiStateUtils.toContent(msv);
                }
                peichangAdapter.setNewData(couponPageBean.payload.elementList);
            } else {
                // An empty further page calls loadNot instead of handing an empty list to the
                // adapter.
                if (couponPageBean.payload.elementList.size() == 0) {
                    mSmartRefreshUtils.loadNot();
                } else {
                    peichangAdapter.addData(couponPageBean.payload.elementList);
                }
            }
            mSmartRefreshUtils.success();
        } else {
            if (skipCount == 1) {
                MultiStateUtils.toError(msv);
            }
            Toasty.error(getContext(), "获取数据失败").show();
            mSmartRefreshUtils.success();
        }
    }

    @Override
    public void postReceivedCoupon(CouponPostResponse couponPostResponse, int index) {
        //用不到
    }

    @Override
    public void getCouponsError(String msg) {
        AllUtils.chuliError(msg,getActivity());
        // Sets isEmpty even when rows were already shown, so the next pull-to-refresh shows the
        // loading state before its request.
        isEmpty = true;
        MultiStateUtils.toError(msv);
        mSmartRefreshUtils.success();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_yishiyong;
    }
}
