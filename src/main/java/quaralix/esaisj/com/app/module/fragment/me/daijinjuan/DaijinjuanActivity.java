/*
 * Shows the user's coupons in three tabs, plus a list of coupons still to be claimed, driven by
 * DaijinquanPresenter. initView requests the coupon counts and the unreceived list. Every counts
 * reply rebuilds the tab titles and the pager adapter, and the first reply also creates the three
 * tab fragments. Claiming a row sends its position to the presenter. On success the row is
 * removed, Shuaxinweishiyong receivers are notified and the counts are fetched again, which
 * refreshes the titles. Claim failures come back through getCouponsError as either a dialog or a
 * toast.
 */
package quaralix.esaisj.com.app.module.fragment.me.daijinjuan;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.didi.chameleon.sdk.CmlEngine;
import com.flyco.tablayout.SlidingTabLayout;
import com.silencedut.router.Router;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.SearchPagerAdapter;
import quaralix.esaisj.basic_core.utils.TosUtil;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.CouponPostResponse;
import quaralix.esaisj.com.app.bean.CouponStatisticsBean;
import quaralix.esaisj.com.app.bean.CouponUnreceivedBean;
import quaralix.esaisj.com.app.bean.GetCoupons;
import quaralix.esaisj.com.app.cml.CmlUrl;
import quaralix.esaisj.com.app.module.fragment.me.daijinjuan.dailingqu.DailingquAdapter;
import quaralix.esaisj.com.app.module.fragment.me.daijinjuan.weishiyong.WeishiyongFragment;
import quaralix.esaisj.com.app.module.fragment.me.daijinjuan.yiguoqi.YiguoqiFragment;
import quaralix.esaisj.com.app.module.fragment.me.daijinjuan.yishiyong.YishiyongFragment;
import quaralix.esaisj.com.app.router.Shuaxinweishiyong;
import quaralix.esaisj.com.app.router.Weilingyouhuiquan;
import quaralix.esaisj.com.app.utils.AllUtils;
import quaralix.esaisj.com.app.widget.ViewPagerForScrollView;

/**
 * Implements Weilingyouhuiquan through lijilingqu and registers itself with Router in initView.
 */
public class DaijinjuanActivity extends BaseActivity<DaijinquanPresenter> implements DaijinquanView, Weilingyouhuiquan {


    @BindView(R.id.sli_tab)
    SlidingTabLayout sliTab;
    @BindView(R.id.vp_view)
    ViewPagerForScrollView vpView;
    @BindView(R.id.rv_newcoupon)
    RecyclerView rvNewCoupon;

    /**
     * Intent extra holding the index of the tab to open; it reads as -1 when absent.
     */
    public static final String INTENT_CURRENT_TAB = "intent_current_tab";
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * A value of -1 means no tab was requested. A positive value is applied in initData once the
     * pager has its adapter.
     */
    private int currentTab = -1;
    public DailingquAdapter dailingquAdapter;
    private List<String> titleList;
    /**
     * Stays false until the first initData call builds the fragments. After that, counts replies
     * only swap in a new pager adapter carrying the new titles.
     */
    boolean reFreshTitle = false;
    public static final int REQUEST_CODE_COUPON_RULE = 4006; // 券说明页请求CODE

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daijinjuan;
    }

    @Override
    protected void initView() {
        currentTab = getIntent().getIntExtra(INTENT_CURRENT_TAB, -1);
        titleList = new ArrayList<>();
        Router.instance().register(this);
        BarUtils.setStatusBarLightMode(this, true);
        TosUtil.tosInit(this);
        // The tab titles and the pager adapter are set up only when this reply reaches
        // onCouponStatistics.
        presenter.getCouponStatistics();
        if (currentTab != 0) {
            vpView.setCurrentItem(currentTab);
        }
        rvNewCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list starts with no data. getUnreceivedCoupon fills it and makes it visible.
        dailingquAdapter = new DailingquAdapter(null, getActivity());
        rvNewCoupon.setAdapter(dailingquAdapter);
        presenter.getUnreceivedCoupon();
    }


    @Override
    protected void initListen() {

    }

    @Override
    protected DaijinquanPresenter initPresenter() {
        return new DaijinquanPresenter();
    }

    @Override
    protected void loadData() {


    }

    @Override
    public void getCoupons(GetCoupons getCoupons, int skipCount) {

    }

    @Override
    public void getCouponsError(String msg) {
        // An exact match on the presenter's claim-failure text opens the dialog that offers a
        // support call. Any other text, such as the shorter failure message, is shown as a toast.
        if (msg.equals("优惠券领取失败")) {
            showDialog();
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void getUnreceivedCoupon(CouponUnreceivedBean couponUnreceivedBean) {
        // A null or empty payload leaves the list and its visibility untouched.
        if (couponUnreceivedBean.getPayload() != null && couponUnreceivedBean.getPayload().size() > 0) {
            rvNewCoupon.setVisibility(View.VISIBLE);
            dailingquAdapter.setNewData(couponUnreceivedBean.getPayload());
        }
    }

    @Override
    public void lijilingqu(CouponUnreceivedBean.PayloadBean item, int position) {
        // The row position travels with the request so that the success callback removes that same
        // row.
        presenter.postReceivedCoupon(Long.valueOf(item.getId()), position);
    }

    @Override
    public void onCouponStatistics(CouponStatisticsBean bean) {
        // Clearing first keeps exactly three titles, in the same order as the fragments added in
        // initData.
        titleList.clear();
        titleList.add("未使用（" + bean.getPayload().getUnusedCountStr() + "）");
        titleList.add("已使用（" + bean.getPayload().getUsedCountStr() + "）");
        titleList.add("已过期（" + bean.getPayload().getExpiredCountStr() + "）");

        initData(reFreshTitle);
    }

    @Override
    public void postReceivedCoupon(CouponPostResponse couponPostResponse, int position) {
        // Removes the claimed row, then notifies Shuaxinweishiyong receivers and refetches the
        // counts, which rebuilds the tab titles.
        dailingquAdapter.remove(position);
        dailingquAdapter.notifyItemRemoved(position);
        dailingquAdapter.notifyItemRangeChanged(position, dailingquAdapter.getItemCount());
        Router.instance().getReceiver(Shuaxinweishiyong.class).shuaXinWeishiyong();
        shuaXinWeishiyong();
    }

    public void shuaXinWeishiyong() {
        presenter.getCouponStatistics();
    }


    @OnClick({R.id.rlt_rule})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_rule:
                showCouponRuleDialog();
                break;
            default:
                break;
        }

    }

    /**
     * The first call creates the three fragments and applies currentTab. Later calls reuse
     * mFragments and only replace the SearchPagerAdapter with the updated titles, so the fragment
     * list never grows past three.
     */
    private void initData(boolean reFreshTitle) {
        if (!reFreshTitle) {
            mFragments.add(WeishiyongFragment.getInstance());
            mFragments.add(YishiyongFragment.getInstance());
            mFragments.add(YiguoqiFragment.getInstance());
            // The offscreen limit equals the title count (3), so pages next to the visible one
            // stay loaded.
            vpView.setOffscreenPageLimit(titleList.size());
            vpView.setAdapter(new SearchPagerAdapter(getSupportFragmentManager(), mFragments, titleList.toArray(new String[0])));
            sliTab.setViewPager(vpView);
            if (currentTab > 0) {
                vpView.setCurrentItem(currentTab);
            }
            this.reFreshTitle = true;
        } else {
            vpView.setOffscreenPageLimit(titleList.size());
            vpView.setAdapter(new SearchPagerAdapter(getSupportFragmentManager(), mFragments, titleList.toArray(new String[0])));
            sliTab.setViewPager(vpView);
        }


    }

    /**
     * 跳转券说明
     */
    private void showCouponRuleDialog() {
        CmlEngine.getInstance().launchPage(this, CmlUrl.createCmlUrl(CmlUrl.H5_URL_COUPON_RULE), null, REQUEST_CODE_COUPON_RULE, null);
    }

    public void showDialog() {
        // Only the no button has an effect: it dials the support number, while the yes handler
        // does nothing itself.
        TipDialog.with(getActivity()).message("领取失败，请稍后重试").noText("联系客服").yesText("确定")
                .onNo(v -> AllUtils.callPhone(getActivity(), "400-000-0000"))
                .onYes(v -> {
                })
                .show();


    }

}
