/*
 * Shows the wallet screen: the balance, coupon and compensation counts, the number of withdrawals
 * left this month, and links to other wallet screens. On each onResume, refreshData asks the
 * presenter for three data sets, and the presenter answers through the WallView callbacks, which
 * write into the bound views. A pull-to-refresh asks only for the finance account again, and
 * onFinanceAccount ends that refresh. A guide overlay on lin_shouzhimingxi appears 500 ms after
 * resume. It keeps appearing until the user taps it, which stores the isShowWallTips preference.
 * Tapping lin_yuertixian first asks the presenter to validate, and TakeCashActivity opens only if
 * the answer allows it.
 */
package quaralix.esaisj.com.app.module.fragment.wall;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.qw.curtain.lib.Curtain;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.utils.PreferencesHelper;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GetFinanceAccount;
import quaralix.esaisj.com.app.bean.UserCouponInfo;
import quaralix.esaisj.com.app.module.fragment.me.coupon.CouponCenterAct;
import quaralix.esaisj.com.app.module.fragment.me.peichangquan.PeichangquanActivity;
import quaralix.esaisj.com.app.module.fragment.wall.yuertixian.TakeCashActivity;
import quaralix.esaisj.com.app.module.fragment.wall.zhanghuchongzhi.ZhanghuchongzhiActivity;
import quaralix.esaisj.com.app.module.fragment.wall.zhanghumingxin.ZhanghumingxiActivity;
import quaralix.esaisj.com.app.router.LogoutRouter;

/**
 * 我的钱包
 */
public class WallFragment extends BaseFragment<WallPresenter> implements WallView, LogoutRouter {

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_qian)
    TextView tv_qian;

    @BindView(R.id.tv_coupon_num)
    TextView tv_coupon_num;
    @BindView(R.id.aiv_coupon)
    AppCompatImageView aiv_coupon;

    /**
     * This field is bound when the view is created, but onUserCouponInfo looks it up again and
     * overwrites it with whatever findViewById returns at that moment.
     */
    @BindView(R.id.v_youhuiquan_red)
    View vRed;
    @BindView(R.id.v_compensation)
    View v_compensation;
    @BindView(R.id.ll_compensation)
    LinearLayout ll_compensation;
    @BindView(R.id.tv_compensation_num)
    TextView tv_compensation_num;
    @BindView(R.id.tv_take_count)
    TextView tv_take_count;

    @BindView(R.id.lin_shouzhimingxi)
    LinearLayout lin_shouzhimingxi;

    /**
     * Must be set in initView before initListen or onFinanceAccount use it.
     */
    private SmartRefreshUtils mSmartRefreshUtils;

    /**
     * Holds the delayed guide callback so that onPause can cancel it. It uses the looper of the
     * thread that constructs the fragment.
     */
    private final Handler handler = new Handler();

    public static WallFragment create() {
        return new WallFragment();
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_wall;
    }

    @Override
    protected WallPresenter initPresenter() {
        return new WallPresenter();
    }

    /**
     * Nothing is fetched here; every request goes through refreshData from onResume.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        // This wrapper holds the refresh state that onFinanceAccount later closes with success().
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the data every time the screen is shown again, so the counts are current after a
        // visit to the coupon or withdrawal screens.
        refreshData();
        // The guide is posted with a delay on handler rather than shown at once, so onPause can
        // still cancel it if the user leaves within 500 ms.
        if (!PreferencesHelper.getBoolean(getContext(), "isShowWallTips", false)){
            handler.postDelayed(() -> showCurtain(),500);
        }
    }

    @Override
    public void onPause() {
        // Passing null removes every pending callback and message, so showCurtain cannot run after
        // the fragment is paused.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    /**
     * Only the tap handler on rl_layer_wall writes isShowWallTips as true, so the guide comes back
     * on every resume until that tap happens.
     */
    private void showCurtain(){
        new Curtain(getActivity())
                .with(lin_shouzhimingxi)
                .setTopView(R.layout.layer_wall)
                .addOnTopViewClickListener(R.id.rl_layer_wall, (view, guide) -> {
                    guide.dismissGuide();
                    PreferencesHelper.putBoolean(getContext(), "isShowWallTips", true);
                })
                .show();
    }

    /**
     * Sends three independent requests; their answers arrive through onFinanceAccount,
     * onUserCouponInfo and onAllowWithdrawalsNumber, and no order between them is relied on. The
     * coupon query always passes the fixed key merchantRegister.
     */
    private void refreshData() {
        presenter.getFinanceAccount();
        presenter.getUserCouponInfo("merchantRegister");
        presenter.getAllowWithdrawalsNumber();
    }

    @Override
    protected void initListen() {
        // A pull reloads only the balance; the coupon data and the withdrawal count refresh on the
        // next onResume.
        mSmartRefreshUtils.setRefreshListener(() -> presenter.getFinanceAccount());
    }

    /**
     * Each id listed here reaches this method through the view binding, which wraps each view in a
     * debouncing click listener.
     */
    @OnClick({R.id.lin_zhanghuchongzhi, R.id.lin_zhanghumingxi, R.id.lin_yuertixian, R.id.ll_coupon, R.id.lin_shouzhimingxi, R.id.ll_pay_setting, R.id.ll_compensation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_zhanghuchongzhi://账户充值
                ActivityUtils.startActivity(ZhanghuchongzhiActivity.class);
                break;
            case R.id.lin_zhanghumingxi://账户明细
                ActivityUtils.startActivity(ZhanghumingxiActivity.class);
                break;
            case R.id.lin_yuertixian://余额提现
                // Does not open TakeCashActivity directly: the presenter checks the condition with
                // argument "2", and onValidateWithdrawalsCondition opens the screen only when it
                // is allowed.
                presenter.validateWithdrawalsCondition("2");
                break;
            case R.id.lin_shouzhimingxi://收支明细
                ActivityUtils.startActivity(IncomeDetailActivity.class);
                break;
            case R.id.ll_coupon://优惠券
                ActivityUtils.startActivity(CouponCenterAct.class);
                break;
            case R.id.ll_pay_setting://支付设置
                ActivityUtils.startActivity(PaySettingActivity.class);
                break;
            case R.id.ll_compensation://赔偿券
                ActivityUtils.startActivity(PeichangquanActivity.class);
                break;

            default:
                break;
        }
    }

    @Override
    public void onFinanceAccount(GetFinanceAccount getFinanceAccount) {
        // The balance text changes only when a result is present, but success() runs in both
        // cases, so an empty result still ends the pull-refresh.
        if (getFinanceAccount.getResult() != null) {
            tv_qian.setText(ArithUtil.doubleToString(getFinanceAccount.getResult().getMainBalance()));
        }
        mSmartRefreshUtils.success();
    }

    @Override
    public void onFinanceAccountError(String msg) {

    }

    @Override
    public void onUserCouponInfo(UserCouponInfo.PayloadBean payloadBean) {
        // A null payload leaves every coupon view as it was.
        if (payloadBean != null) {
            // 查询优惠券红点
            vRed = findViewById(R.id.v_youhuiquan_red);
            if (vRed != null) {
                // The red dot shows only for a positive unreceivedCouponAmount; a null or zero
                // amount hides it.
                if (payloadBean.unreceivedCouponAmount != null && payloadBean.unreceivedCouponAmount.intValue() > 0) {
                    vRed.setVisibility(View.VISIBLE);
                } else {
                    vRed.setVisibility(View.GONE);
                }
            }


            if (payloadBean.merchantCouponStats != null && payloadBean.merchantCouponStats.unusedCount != null) {
                //未使用优惠券数量
                if ("0".equals(payloadBean.merchantCouponStats.getUnusedCount())) {
                    tv_coupon_num.setVisibility(View.INVISIBLE);
                } else {
                    tv_coupon_num.setVisibility(View.VISIBLE);
                    tv_coupon_num.setText("（" + payloadBean.merchantCouponStats.getUnusedCount() + "张）");
                }
            }


            // The compensation row and v_compensation both follow compensationCountTotal. A total
            // above 0 shows them, 0 or less hides them, and a null total leaves their visibility
            // unchanged.
            if (payloadBean.merchantCouponStats != null && payloadBean.merchantCouponStats.compensationCountTotal != null) {
                if (payloadBean.merchantCouponStats.compensationCountTotal.intValue() > 0) {
                    ll_compensation.setVisibility(View.VISIBLE);
                    v_compensation.setVisibility(View.VISIBLE);
                    // The count label is filled only for a positive unusedCompensationCount. With
                    // a total of 2 and 0 unused, the row shows with an empty label.
                    if (payloadBean.merchantCouponStats != null && payloadBean.merchantCouponStats.unusedCompensationCount != null && payloadBean.merchantCouponStats.unusedCompensationCount.intValue() > 0) {
                        tv_compensation_num.setText("（" + payloadBean.merchantCouponStats.unusedCompensationCount + "张）");
                    } else {
                        tv_compensation_num.setText("");
                    }
                } else {
                    ll_compensation.setVisibility(View.GONE);
                    v_compensation.setVisibility(View.GONE);
                }
            }

            // 优惠券文案
            if (payloadBean.couponActivityCheck == null || payloadBean.couponActivityCheck.hasReceived == null || payloadBean.couponActivityCheck.hasReceived) {
                aiv_coupon.setVisibility(View.INVISIBLE);
                return;
            }

            // An empty or null link list also hides the image.
            if (payloadBean.couponActivityCheck.linkList == null || payloadBean.couponActivityCheck.linkList.size() <= 0) {
                aiv_coupon.setVisibility(View.INVISIBLE);
                return;
            }

            // Only the first link named firstEntryPhone is used. If that link has no enterUrl, the
            // loop still stops and aiv_coupon keeps its earlier visibility.
            for (UserCouponInfo.PayloadBean.CouponActivityCheckBean.LinkListBean link : payloadBean.couponActivityCheck.linkList) {
                if (TextUtil.textNotEmpty(link.name) && link.name.equals("firstEntryPhone")) {
                    if (TextUtil.textNotEmpty(link.enterUrl)) {
                        // Glide.with(this) ties the load to the fragment's lifecycle.
                        Glide.with(this).load(link.enterUrl).into(aiv_coupon);
                        aiv_coupon.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onAllowWithdrawalsNumber(Integer count) {
        // For example, a count of 3 shows 本月还可以提现3次.
        tv_take_count.setText("本月还可以提现" + count + "次");
    }

    @Override
    public void onValidateWithdrawalsCondition(Boolean isAllow) {
        // Only a true result opens the cash screen; this completes the check started from
        // lin_yuertixian.
        if (isAllow) {
            ActivityUtils.startActivity(TakeCashActivity.class);
        }
    }

    @Override
    public void onForceLogout() {
        // Hides only the coupon indicators; the balance, compensation and withdrawal-count views
        // keep their values.
        aiv_coupon.setVisibility(View.INVISIBLE);
        tv_coupon_num.setVisibility(View.INVISIBLE);
        vRed.setVisibility(View.GONE);
    }
}
