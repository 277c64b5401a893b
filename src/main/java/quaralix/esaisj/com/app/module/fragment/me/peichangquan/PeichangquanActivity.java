/*
 * Shows the user's compensation coupons in a screen with two lists. The first is a paged list
 * filtered by one of three header tabs (unused, used, expired), whose labels carry per-status
 * counts; the second holds coupons still waiting to be claimed. initView registers the activity
 * with Router, requests the counts and the unclaimed coupons, and sets up both lists; loadData
 * then requests page one for the current tab. The presenter answers through getCoupons,
 * onCouponStatistics, postReceivedCoupon and getCouponsError, which fill the adapters and switch
 * the MultiStateView between loading, content, empty and error. Claiming a coupon through
 * lijilingqu removes its row and re-requests the counts.
 */
package quaralix.esaisj.com.app.module.fragment.me.peichangquan;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.silencedut.router.Router;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.SearchPagerAdapter;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.PeichangAdapter;
import quaralix.esaisj.com.app.bean.CouponPageBean;
import quaralix.esaisj.com.app.bean.CouponPostResponse;
import quaralix.esaisj.com.app.bean.CouponStatisticsBean;
import quaralix.esaisj.com.app.bean.CouponUnreceivedBean;
import quaralix.esaisj.com.app.module.fragment.me.peichangquan.dailingqu.DailingquAdapter;
import quaralix.esaisj.com.app.router.Shuaxinweishiyong;
import quaralix.esaisj.com.app.router.Weilingyouhuiquan;
import quaralix.esaisj.com.app.utils.AllUtils;
import quaralix.esaisj.com.app.widget.ViewPagerForScrollView;

public class PeichangquanActivity extends BaseActivity<PeichangquanPresenter> implements PeichangquanView, Weilingyouhuiquan {
    public static final String INTENT_CURRENT_TAB = "intent_current_tab";//当前tab下标
    public static final int REQUEST_CODE_COUPON_RULE = 4006;
    @BindView(R.id.sli_tab)
    SlidingTabLayout sliTab;
    @BindView(R.id.vp_view)
    ViewPagerForScrollView vpView;
    @BindView(R.id.rv_newcoupon)
    RecyclerView rvNewCoupon;
    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rl_title_one)
    RelativeLayout rl_title_one;
    @BindView(R.id.rl_title_two)
    RelativeLayout rl_title_two;
    @BindView(R.id.rl_title_three)
    RelativeLayout rl_title_three;
    @BindView(R.id.tv_title_one)
    TextView tv_title_one;
    @BindView(R.id.tv_title_two)
    TextView tv_title_two;
    @BindView(R.id.tv_title_three)
    TextView tv_title_three;
    @BindView(R.id.v_one)
    View v_one;
    @BindView(R.id.v_two)
    View v_two;
    @BindView(R.id.v_three)
    View v_three;
    private PeichangAdapter peichangAdapter;
    /**
     * Holds the coupons waiting to be claimed; the adapter position handed to lijilingqu is
     * carried through the presenter and used by postReceivedCoupon to remove that same row.
     */
    public DailingquAdapter dailingquAdapter;
    private SmartRefreshUtils mSmartRefreshUtils;
    private List<Fragment> mFragments = new ArrayList<>();

    private List<String> titleList;
    /**
     * Set true when the first page reports zero elements or a request fails, so that a
     * pull-to-refresh first puts the list back into the loading state; with content showing, a
     * refresh leaves the rows visible.
     */
    private boolean isEmpty;
    /**
     * Tab index 0, 1 or 2 for the three headers; it is sent to the presenter as the list filter
     * and to the adapter through setCurrentPage.
     */
    private int currentTab = 0;
    boolean reFreshTitle = false;

    @Override
    protected void initView() {
        // Starts on tab 0 when the intent carries no tab extra.
        currentTab = getIntent().getIntExtra(INTENT_CURRENT_TAB, 0);
        titleList = new ArrayList<>();
        // Registers this activity with Router so that Router.getReceiver calls for interfaces it
        // implements, such as Weilingyouhuiquan, can reach it.
        Router.instance().register(this);
        BarUtils.setStatusBarLightMode(this, true);
        // Counts are requested for the COMPENSATION coupon type; the reply arrives in
        // onCouponStatistics, which rewrites the three header labels.
        presenter.getCouponStatistics("COMPENSATION");
        // 未领取的优惠券
        rvNewCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        dailingquAdapter = new DailingquAdapter(null, getActivity());
        rvNewCoupon.setAdapter(dailingquAdapter);
        presenter.getUnreceivedCoupon();

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        // 补偿券列表
        peichangAdapter = new PeichangAdapter(currentTab, null, getActivity());
        rv.setAdapter(peichangAdapter);
    }

    @Override
    protected void loadData() {
        MultiStateUtils.toLoading(msv);
        // true makes the presenter restart at page 1, so the reply replaces the list rather than
        // appending to it.
        presenter.getCoupons(currentTab, true);
    }

    @Override
    protected void initListen() {
        // Pull-to-refresh always reloads page 1 of the current tab.
        mSmartRefreshUtils.setRefreshListener(() -> {
            if (isEmpty) {
                MultiStateUtils.toLoading(msv);
            }
            presenter.getCoupons(currentTab, true);
        });
        // Passing false makes the presenter advance to the next page number.
        mSmartRefreshUtils.setLoadMoreListener(() -> presenter.getCoupons(currentTab, false));
    }

    @Override
    protected PeichangquanPresenter initPresenter() {
        return new PeichangquanPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_peichangquan;
    }

    @Override
    public void getCoupons(CouponPageBean pageBean, int skipCount) {
        if (pageBean.payload != null) {
            if (skipCount == 1) {
                if (pageBean.payload.totalElements == 0) {
                    isEmpty = true;
                    MultiStateUtils.toEmpty(msv);
                } else {
                    isEmpty = false;
                    MultiStateUtils.toContent(msv);
                }
                peichangAdapter.setList(pageBean.payload.elementList);
            } else {
                if (pageBean.payload.elementList.size() == 0) {
                    mSmartRefreshUtils.loadNot();
                } else {
                    peichangAdapter.addData(pageBean.payload.elementList);
                }
            }
            mSmartRefreshUtils.success();
        } else {
            if (skipCount == 1) {
                MultiStateUtils.toError(msv);
            }
            Toasty.error(getContext(), "获取数据失败").show();
        }
    }

    @Override
    public void getCouponsError(String msg) {
        AllUtils.chuliError(msg, getActivity());
        isEmpty = true;
        MultiStateUtils.toError(msv);
    }

    @Override
    public void getUnreceivedCoupon(CouponUnreceivedBean couponUnreceivedBean) {
        if (couponUnreceivedBean.getPayload() != null) {
            couponUnreceivedBean.getPayload().size();
        }
    }

    //领取优惠券
    @Override
    public void lijilingqu(CouponUnreceivedBean.PayloadBean payloadBean, int position) {
        presenter.postReceivedCoupon(Long.valueOf(payloadBean.getId()), position);
    }

    @Override
    public void onCouponStatistics(CouponStatisticsBean couponStatisticsBean) {
        titleList.clear();
        titleList.add("未使用(" + couponStatisticsBean.getPayload().getUnusedCountStr() + ")");
        titleList.add("已使用(" + couponStatisticsBean.getPayload().getUsedCountStr() + ")");
        titleList.add("已过期(" + couponStatisticsBean.getPayload().getExpiredCountStr() + ")");

        if (couponStatisticsBean.getPayload().getUnusedCountStr().equals("0")) {
            tv_title_one.setText("未使用");
        } else {
            tv_title_one.setText("未使用(" + couponStatisticsBean.getPayload().getUnusedCountStr() + ")");
        }

        if (couponStatisticsBean.getPayload().getUsedCountStr().equals("0")) {
            tv_title_two.setText("已使用");
        } else {
            tv_title_two.setText("已使用(" + couponStatisticsBean.getPayload().getUsedCountStr() + ")");
        }

        if (couponStatisticsBean.getPayload().getExpiredCountStr().equals("0")) {
            tv_title_three.setText("已过期");
        } else {
            tv_title_three.setText("已过期(" + couponStatisticsBean.getPayload().getExpiredCountStr() + ")");
        }


    }

    /**
     * 领取优惠券成功
     */
    @Override
    public void postReceivedCoupon(CouponPostResponse couponPostResponse, int position) {
        // After the claimed row is removed, rows from that position to the end are re-bound so
        // their positions stay correct for later claims.
        dailingquAdapter.remove(position);
        dailingquAdapter.notifyItemRemoved(position);
        dailingquAdapter.notifyItemRangeChanged(position, dailingquAdapter.getItemCount());
        // Tells the receiver registered for Shuaxinweishiyong to refresh, then re-requests this
        // screen's counts.
        Router.instance().getReceiver(Shuaxinweishiyong.class).shuaXinWeishiyong();
        shuaXinWeishiyong();
    }

    /**
     * Only the header counts are re-requested here; the coupon list is not reloaded.
     */
    public void shuaXinWeishiyong() {
        presenter.getCouponStatistics("COMPENSATION");
    }

    @OnClick({R.id.rl_title_one, R.id.rl_title_two, R.id.rl_title_three, R.id.rl_rule})
    void onClick(View view) {
        int i = view.getId();
        if (i == R.id.rl_title_one) {
            currentTab = 0;
            peichangAdapter.setCurrentPage(currentTab);
            presenter.getCoupons(currentTab, true);
            tv_title_one.setTextColor(getResources().getColor(R.color.colorPrimary));
            tv_title_two.setTextColor(getResources().getColor(R.color.neirong));
            tv_title_three.setTextColor(getResources().getColor(R.color.neirong));
            v_one.setVisibility(View.VISIBLE);
            v_two.setVisibility(View.GONE);
            v_three.setVisibility(View.GONE);

        } else if (i == R.id.rl_title_two) {
            currentTab = 1;
            peichangAdapter.setCurrentPage(currentTab);
            presenter.getCoupons(currentTab, true);
            tv_title_one.setTextColor(getResources().getColor(R.color.neirong));
            tv_title_two.setTextColor(getResources().getColor(R.color.colorPrimary));
            tv_title_three.setTextColor(getResources().getColor(R.color.neirong));
            v_one.setVisibility(View.GONE);
            v_two.setVisibility(View.VISIBLE);
            v_three.setVisibility(View.GONE);
        } else if (i == R.id.rl_title_three) {
            currentTab = 2;
            peichangAdapter.setCurrentPage(currentTab);
            presenter.getCoupons(currentTab, true);
            tv_title_one.setTextColor(getResources().getColor(R.color.neirong));
            tv_title_two.setTextColor(getResources().getColor(R.color.neirong));
            tv_title_three.setTextColor(getResources().getColor(R.color.colorPrimary));
            v_one.setVisibility(View.GONE);
            v_two.setVisibility(View.GONE);
            v_three.setVisibility(View.VISIBLE);
        } else if(i==R.id.rl_rule) {
            showCouponRuleDialog();
        }
    }

    private void initData(boolean reFreshTitle) {
        if (!reFreshTitle) {
            mFragments.add(new Fragment());
            mFragments.add(new Fragment());
            mFragments.add(new Fragment());
            vpView.setOffscreenPageLimit(titleList.size());
            vpView.setAdapter(new SearchPagerAdapter(getSupportFragmentManager(), mFragments, titleList.toArray(new String[0])));
            sliTab.setViewPager(vpView);

            vpView.setCurrentItem(currentTab);
            this.reFreshTitle = true;
        } else {
            vpView.setOffscreenPageLimit(titleList.size());
            vpView.setAdapter(new SearchPagerAdapter(getSupportFragmentManager(), mFragments, titleList.toArray(new String[0])));
            sliTab.setViewPager(vpView);
            vpView.setCurrentItem(currentTab);
        }
    }

    private void showCouponRuleDialog() {
        // Opens PeichangquanTipsAct as a separate activity.
        ActivityUtils.startActivity(PeichangquanTipsAct.class);
    }

    public void showDialog() {
        // Shows a two-button tip about a failed claim: the no button dials a support number
        // through AllUtils.callPhone, and the yes handler does nothing beyond what TipDialog does
        // on its own.
        TipDialog.with(getActivity())
                .message("领取失败，请稍后重试")
                .noText("联系客服")
                .yesText("确定")
                .onNo(v -> {
                    AllUtils.callPhone(getActivity(), "400-000-0000");
                }).onYes(v -> {
        }).show();
    }
}
