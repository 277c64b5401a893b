/*
 * Wallet screen that shows the account balances, coupon and compensation counts and the monthly
 * withdrawal quota, and links to top-up, withdrawal, detail and settings screens. Each onResume
 * sets visibility from the permission flags and from whether a subAccountId is present, then
 * refreshData fires four presenter requests whose answers come back through the WallView
 * callbacks, which fill in text and adjust visibility again. onFinanceAccount and
 * onMerchantCompletedOrderCount share hasPingAnBalance and orderNumber, so whichever answer
 * arrives second sees the other's result when choosing which top-up button to show. Withdrawal
 * takes two steps: a click records isPingAn and asks the presenter to validate, and
 * onValidateWithdrawalsCondition then opens TakeCashActivity carrying that flag.
 */
package quaralix.esaisj.com.app.module.fragment.wall;

import android.content.Intent;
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

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseRobotVerifyActivity;
import quaralix.esaisj.basic_core.utils.PreferencesHelper;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GetFinanceAccount;
import quaralix.esaisj.com.app.bean.UserCouponInfo;
import quaralix.esaisj.com.app.dialog.CommonDialog;
import quaralix.esaisj.com.app.module.fragment.me.coupon.CouponCenterAct;
import quaralix.esaisj.com.app.module.fragment.me.peichangquan.PeichangquanActivity;
import quaralix.esaisj.com.app.module.fragment.wall.yuertixian.TakeCashActivity;
import quaralix.esaisj.com.app.module.fragment.wall.zhanghuchongzhi.ZhanghuchongzhiActivity;
import quaralix.esaisj.com.app.module.fragment.wall.zhanghumingxin.ZhanghumingxiActivity;
import quaralix.esaisj.com.app.permission.PermissUtils;
import quaralix.esaisj.com.app.router.LoginRouter;
import quaralix.esaisj.com.app.utils.SettingsUtil;

/**
 * 我的钱包
 */
public class WallActivity extends BaseActivity<WallPresenter> implements WallView, LoginRouter {
    @BindView(R.id.tv_qian)
    TextView tv_qian;
    @BindView(R.id.lin_yuertixian)
    TextView lin_yuertixian;
    @BindView(R.id.lin_zhanghuchongzhi)
    TextView lin_zhanghuchongzhi;
    @BindView(R.id.lin_yuertixian_pingan)
    TextView lin_yuertixian_pingan;
    @BindView(R.id.lin_zhanghuchongzhi_pingan)
    TextView lin_zhanghuchongzhi_pingan;
    @BindView(R.id.ll_button)
    LinearLayout ll_button;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.lin_zhanghumingxi)
    LinearLayout lin_zhanghumingxi;
    @BindView(R.id.lin_shouzhimingxi)
    LinearLayout lin_shouzhimingxi;
    @BindView(R.id.ll_pay_setting)
    LinearLayout ll_pay_setting;
    @BindView(R.id.tv_take_count)
    TextView tv_take_count;
    @BindView(R.id.tv_take_count_pingan)
    TextView tv_take_count_pingan;
    @BindView(R.id.tv_coupon_num)
    TextView tv_coupon_num;

    @BindView(R.id.tv_qian_pingan)
    TextView tv_qian_pingan;
    @BindView(R.id.aiv_coupon)
    AppCompatImageView aiv_coupon;

    @BindView(R.id.v_youhuiquan_red)
    View vRed;

    //平安余额
    @BindView(R.id.ll_pingan_yue)
    LinearLayout ll_pingan_yue;
    //账户充值余额
    @BindView(R.id.ll_money)
    LinearLayout ll_money;
    @BindView(R.id.ll_money_pingan)
    LinearLayout ll_money_pingan;
    @BindView(R.id.iv_yue_tip)
    AppCompatImageView iv_yue_tip;
    @BindView(R.id.iv_pinganyue_tip)
    AppCompatImageView iv_pinganyue_tip;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Created in initView; initListen dereferences it, so it relies on initView having run first,
     * and onFinanceAccount calls success() on it to end a pull-to-refresh.
     */
    private SmartRefreshUtils mSmartRefreshUtils;
    @BindView(R.id.ll_compensation)
    LinearLayout ll_compensation;
    @BindView(R.id.tv_compensation_num)
    TextView tv_compensation_num;

    @BindView(R.id.v_compensation)
    View v_compensation;
    /**
     * Limits the guide overlay to one showing per activity instance, even though every onResume
     * can post another delayed call; the saved preference stops it on later launches once the user
     * has tapped it.
     */
    private boolean showCurtain = true;

    public static WallActivity create() {
        return new WallActivity();
    }

    @Override
    protected WallPresenter initPresenter() {
        return new WallPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wall;
    }

    @Override
    protected void initView() {
        (mSmartRefreshUtils = SmartRefreshUtils.with(srl)).pureScrollMode();
        // The tip icon opens a one-button information dialog; both listener methods are empty, so
        // pressing the button starts no further action from this class.
        iv_yue_tip.setOnClickListener(view -> {
            CommonDialog showOneBtnDialog = new CommonDialog.Builder(this)
                    .setTitle("账户余额说明")
                    .setContent("平台资金安全升级，已推出新的预存渠道，账户余额不再支持充值服务。")
                    .setLeftTextGravity(true)
                    .isRightButtonBlack(true)
                    .setRight("知道了")
                    .setClickListener(new CommonDialog.IClickListener() {

                        @Override
                        public void leftClick() {

                        }

                        @Override
                        public void rightClick() {

                        }
                    })
                    .create();
            showOneBtnDialog.show();
        });
        // Same one-button dialog pattern as the other tip icon, with a different title and text.
        iv_pinganyue_tip.setOnClickListener(view -> {
            CommonDialog showOneBtnDialog = new CommonDialog.Builder(this)
                    .setTitle("平安余额说明")
                    .setContent("您充值到示例平台平安余额的钱，示例平台将全额交存至平安银行并受到监管。任何单位和个人不得挪用、占用、借用您存储的平安余额。")
                    .setLeftTextGravity(true)
                    .isRightButtonBlack(true)
                    .setRight("知道了")
                    .setClickListener(new CommonDialog.IClickListener() {

                        @Override
                        public void leftClick() {

                        }

                        @Override
                        public void rightClick() {

                        }
                    })
                    .create();
            showOneBtnDialog.show();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so balances, coupons and quota are fetched
        // again each time the user comes back from a top-up, withdrawal or detail screen.
        refreshData();
        if (PermissUtils.zhanghumingxi) {
            lin_zhanghumingxi.setVisibility(View.VISIBLE);
        } else
            lin_zhanghumingxi.setVisibility(View.GONE);
        if (PermissUtils.shouzhimingxi) {
            // The flag defaults to false, so the guide keeps being scheduled until the user taps
            // its layer, which is the only place that writes true.
            boolean isShowFavourableTips = PreferencesHelper.getBoolean(getContext(), "isShowFavourableTips", false);
            if (!isShowFavourableTips) {
                // The 500 ms delay runs showCurtain after this resume pass has finished, including
                // making lin_shouzhimingxi visible just below.
                new Handler().postDelayed(() -> {
                    WallActivity.this.showCurtain();
                }, 500);
            }
            lin_shouzhimingxi.setVisibility(View.VISIBLE);
        } else
            lin_shouzhimingxi.setVisibility(View.GONE);
        if (PermissUtils.youhuiquan) {
            ll_coupon.setVisibility(View.VISIBLE);
            ll_compensation.setVisibility(View.VISIBLE);
        } else {
            ll_coupon.setVisibility(View.GONE);
            ll_compensation.setVisibility(View.GONE);
        }
        // A non-empty subAccountId takes the sub-account branch: withdrawal, pay settings and
        // quota text are hidden, and balances are shown only when zhanghuyue is granted.
        if (TextUtil.textNotEmpty(SettingsUtil.getUserInfo().getPayload().subAccountId)) {
            lin_yuertixian.setVisibility(View.GONE);
            ll_pay_setting.setVisibility(View.GONE);
            tv_take_count.setVisibility(View.GONE);
            tv_take_count_pingan.setVisibility(View.GONE);
            lin_yuertixian_pingan.setVisibility(View.GONE);
            if (PermissUtils.zhanghuyue) {
                ll_button.setVisibility(View.VISIBLE);
                ll_money.setVisibility(View.VISIBLE);
                ll_money_pingan.setVisibility(View.VISIBLE);
            } else {
                ll_button.setVisibility(View.GONE);
                tv_take_count.setText("暂无查看账户余额权限，请联系主账号\n前往PC端开通权限");
                // INVISIBLE rather than GONE keeps the space of the balance rows, so the layout
                // does not collapse while the no-permission message stands in for the figures.
                ll_money.setVisibility(View.INVISIBLE);
                ll_money_pingan.setVisibility(View.INVISIBLE);
                tv_take_count_pingan.setText("暂无查看账户余额权限，请联系主账号\n前往PC端开通权限");
            }
        } else {
            // Main-account branch: withdrawal, pay settings and quota text are shown, and the
            // balance rows again depend on zhanghuyue.
            lin_yuertixian.setVisibility(View.VISIBLE);
            ll_pay_setting.setVisibility(View.VISIBLE);
            tv_take_count.setVisibility(View.VISIBLE);
            tv_take_count_pingan.setVisibility(View.VISIBLE);
            if (PermissUtils.zhanghuyue) {
                ll_button.setVisibility(View.VISIBLE);
                ll_money.setVisibility(View.VISIBLE);
                ll_money_pingan.setVisibility(View.VISIBLE);
            } else {
                ll_button.setVisibility(View.GONE);
                tv_take_count.setText("暂无查看账户余额权限，请联系主账号\n前往PC端开通权限");
                tv_take_count_pingan.setText("暂无查看账户余额权限，请联系主账号\n前往PC端开通权限");
                ll_money.setVisibility(View.INVISIBLE);
                ll_money_pingan.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void showCurtain() {
        // A second delayed call from a later resume returns here, because the flag is cleared
        // before the overlay is built.
        if (!showCurtain) {
            return;
        }
        showCurtain = false;
        new Curtain(this).with(lin_shouzhimingxi)
                .setTopView(R.layout.layer_wall)
                .addOnTopViewClickListener(R.id.rl_layer_wall, (view, guide) -> {
                    guide.dismissGuide();
                    // The preference is written only when rl_layer_wall is tapped, so an overlay
                    // left by another route is shown again on the next launch.
                    PreferencesHelper.putBoolean(getContext(), "isShowFavourableTips", true);
                })
                .show();
    }

    /**
     * The four requests are independent and their answers can arrive in any order; results come
     * back through onFinanceAccount, onUserCouponInfo, onAllowWithdrawalsNumber and
     * onMerchantCompletedOrderCount.
     */
    private void refreshData() {
        //获取个人钱包信息数据
        presenter.getFinanceAccount();
        presenter.getUserCouponInfo("merchantRegister");
        //获取当月还可以提现次数
        presenter.getAllowWithdrawalsNumber();
        presenter.getMerchantCompletedOrderCount();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListen() {
        // Pull-to-refresh fetches only the finance account; coupons, quota and order count are
        // refreshed only by onResume.
        mSmartRefreshUtils.setRefreshListener(() -> presenter.getFinanceAccount());
    }

    @OnClick({R.id.ll_compensation, R.id.lin_yuertixian, R.id.lin_yuertixian_pingan, R.id.lin_zhanghuchongzhi, R.id.lin_zhanghuchongzhi_pingan, R.id.lin_zhanghumingxi, R.id.lin_shouzhimingxi, R.id.ll_coupon, R.id.ll_pay_setting})
    public void onViewClicked(View view) {
        // Withdrawal clicks do not open a screen directly; they set isPingAn and pass a type code
        // to the presenter, and navigation waits for onValidateWithdrawalsCondition.
        switch (view.getId()) {
            case R.id.ll_coupon:
                ActivityUtils.startActivity(CouponCenterAct.class);
                break;
            case R.id.ll_compensation:
                ActivityUtils.startActivity(PeichangquanActivity.class);
                break;
            case R.id.lin_yuertixian_pingan:
                // Set before the request so the callback attaches the matching flag; a second
                // click on the other button before the reply arrives overwrites it.
                isPingAn = true;
                presenter.validateWithdrawalsCondition("5");
                break;
            case R.id.lin_yuertixian:
                isPingAn = false;
                //验证是否满足提现条件
                presenter.validateWithdrawalsCondition("2");
                break;
            case R.id.lin_zhanghuchongzhi_pingan:
                //去账户充值页面
                ActivityUtils.startActivity(ZhanghuchongzhiActivity.class);
                break;
            case R.id.lin_zhanghuchongzhi:
                //去账户充值页面
                ActivityUtils.startActivity(ZhanghuchongzhiActivity.class);
                break;
            case R.id.lin_zhanghumingxi:
                // The cast requires getActivity() to return a BaseRobotVerifyActivity, otherwise a
                // ClassCastException is thrown; the detail screen opens only from onNext.
                PermissUtils.hasPermiss((BaseRobotVerifyActivity) getActivity(), "ACCOUNT_DETAIL", new PermissUtils.IListener() {

                    @Override
                    public void onNext() {
                        ActivityUtils.startActivity(ZhanghumingxiActivity.class);
                    }
                });

                break;
            case R.id.lin_shouzhimingxi:
                //去收支明细
                ActivityUtils.startActivity(IncomeDetailActivity.class);
                break;
            case R.id.ll_pay_setting:
                ActivityUtils.startActivity(PaySettingActivity.class);
                break;
        }
    }

    @Override
    public void onFinanceAccount(GetFinanceAccount payload) {
        // A null inner payload skips every update, but success() below still runs. Example:
        // orderNumber 5 and a non-empty pingAnBalance give a visible tip and pingan row, then
        // lin_zhanghuchongzhi is shown and immediately replaced by lin_zhanghuchongzhi_pingan.
        if (payload.payload != null) {
            if (TextUtil.textNotEmpty(payload.payload.accountBalance)) {
                tv_qian.setText(ArithUtil.doubleToString(payload.payload.accountBalance));
            }
            if (TextUtil.textNotEmpty(payload.payload.pingAnBalance)) {
                iv_yue_tip.setVisibility(View.VISIBLE);
                ll_pingan_yue.setVisibility(View.VISIBLE);
                lin_zhanghuchongzhi.setVisibility(View.GONE);
                tv_qian_pingan.setText(ArithUtil.doubleToString(payload.payload.pingAnBalance));
                // Nothing in this class sets it back to false, so once any reply carries a pingan
                // balance, onMerchantCompletedOrderCount keeps favouring the pingan top-up button.
                hasPingAnBalance = true;
            } else {
                iv_yue_tip.setVisibility(View.GONE);
                ll_pingan_yue.setVisibility(View.GONE);
                lin_zhanghuchongzhi.setVisibility(View.VISIBLE);
            }
            // Same threshold of 3 completed orders as onMerchantCompletedOrderCount; while
            // orderNumber is still null both top-up buttons stay hidden until that answer arrives.
            if (orderNumber != null && orderNumber >= 3) {
                lin_zhanghuchongzhi.setVisibility(View.VISIBLE);
                if (TextUtil.textNotEmpty(payload.payload.pingAnBalance)) {
                    lin_zhanghuchongzhi_pingan.setVisibility(View.VISIBLE);
                    lin_zhanghuchongzhi.setVisibility(View.GONE);
                }
            } else {
                lin_zhanghuchongzhi.setVisibility(View.GONE);
                lin_zhanghuchongzhi_pingan.setVisibility(View.GONE);
            }
            // Applied last so a sub-account never sees either top-up button, whatever the balance
            // and order count.
            if (TextUtil.textNotEmpty(SettingsUtil.getUserInfo().getPayload().subAccountId)) {
                lin_zhanghuchongzhi_pingan.setVisibility(View.GONE);
                lin_zhanghuchongzhi.setVisibility(View.GONE);
            }
        }
        // Called on both branches, so a reply without an inner payload still ends the refresh
        // animation.
        mSmartRefreshUtils.success();
    }

    @Override
    public void onUserCouponInfo(UserCouponInfo.PayloadBean entity) {
        if (entity != null) {
            // The view is looked up again and null-checked before use.
            vRed = this.findViewById(R.id.v_youhuiquan_red);
            if (vRed != null) {
                // Any unreceived amount above zero, e.g. 1, shows the red dot; null or 0 hides it.
                if (entity.unreceivedCouponAmount != null && entity.unreceivedCouponAmount > 0) {
                    vRed.setVisibility(View.VISIBLE);
                } else vRed.setVisibility(View.GONE);
            }
            if (entity.merchantCouponStats != null && entity.merchantCouponStats.unusedCount != null) {
                // The count is compared as the string "0"; any other value, e.g. "3", is shown as
                // "（3张）".
                if ("0".equals(entity.merchantCouponStats.getUnusedCount())) {
                    tv_coupon_num.setVisibility(View.INVISIBLE);
                } else {
                    tv_coupon_num.setVisibility(View.VISIBLE);
                    tv_coupon_num.setText("（" + entity.merchantCouponStats.getUnusedCount() + "张）");
                }
            }
            // Visibility set here replaces what onResume chose: the compensation row needs both a
            // total above zero and the youhuiquan permission.
            if (entity.merchantCouponStats != null && entity.merchantCouponStats.compensationCountTotal != null) {
                if (entity.merchantCouponStats.compensationCountTotal > 0) {
                    if (PermissUtils.youhuiquan) {
                        ll_compensation.setVisibility(View.VISIBLE);
                        v_compensation.setVisibility(View.VISIBLE);
                    } else {
                        ll_compensation.setVisibility(View.GONE);
                        v_compensation.setVisibility(View.GONE);
                    }
                    if (entity.merchantCouponStats != null && entity.merchantCouponStats.unusedCompensationCount != null && entity.merchantCouponStats.unusedCompensationCount > 0) {
                        tv_compensation_num.setText("（" + entity.merchantCouponStats.unusedCompensationCount + "张）");
                    } else {
                        tv_compensation_num.setText("");
                    }
                } else {
                    ll_compensation.setVisibility(View.GONE);
                    v_compensation.setVisibility(View.GONE);
                }
            }
            //首次进app 展示
            if (entity.couponActivityCheck != null && entity.couponActivityCheck.hasReceived != null && !entity.couponActivityCheck.hasReceived) {
                if (entity.couponActivityCheck.linkList != null && entity.couponActivityCheck.linkList.size() > 0) {
                    //初次邀请页
                    for (UserCouponInfo.PayloadBean.CouponActivityCheckBean.LinkListBean listBean : entity.couponActivityCheck.linkList) {
                        // Stops at the first "firstEntryPhone" entry; the return leaves the whole
                        // method, which is safe only because this block is last. If no entry
                        // matches, the banner's visibility is left as it was.
                        if (TextUtil.textNotEmpty(listBean.name) && listBean.name.equals("firstEntryPhone")) {
                            if (TextUtil.textNotEmpty(listBean.enterUrl)) {
                                Glide.with(this).load(listBean.enterUrl).into(aiv_coupon);
                                aiv_coupon.setVisibility(View.VISIBLE);
                            }
                            return;
                        }

                    }

                } else {
                    aiv_coupon.setVisibility(View.INVISIBLE);
                }

            } else {
                aiv_coupon.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Read by onValidateWithdrawalsCondition and set by the two withdrawal clicks.
     */
    boolean isPingAn = false;

    @Override
    public void onAllowWithdrawalsNumber(Integer payload) {
        // The number is concatenated as-is, e.g. 2 gives "本月还可以提现2次"; a null payload would print
        // "null". Sub-accounts still get the text but it is hidden.
        if (PermissUtils.zhanghuyue) {
            tv_take_count.setText("本月还可以提现" + payload + "次");
            tv_take_count_pingan.setText("本月还可以提现" + payload + "次");
            if (TextUtil.textNotEmpty(SettingsUtil.getUserInfo().getPayload().subAccountId)) {
                tv_take_count.setVisibility(View.GONE);
                tv_take_count_pingan.setVisibility(View.GONE);
            } else {
                tv_take_count.setVisibility(View.VISIBLE);
                tv_take_count_pingan.setVisibility(View.VISIBLE);
            }
        } else {
            // Repeats onResume's no-permission state, so the screen ends the same whichever of the
            // two runs last.
            tv_take_count.setText("暂无查看账户余额权限，请联系主账号\n前往PC端开通权限");
            tv_take_count.setVisibility(View.VISIBLE);
            ll_button.setVisibility(View.GONE);
            ll_money.setVisibility(View.INVISIBLE);
            ll_money_pingan.setVisibility(View.INVISIBLE);
            tv_take_count_pingan.setText("暂无查看账户余额权限，请联系主账号\n前往PC端开通权限");
            tv_take_count_pingan.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFinanceAccountError(String msg) {

    }

    @Override
    public void onValidateWithdrawalsCondition(Boolean payload) {
        // The Boolean is unboxed, so a null payload throws a NullPointerException; false simply
        // stays on this screen.
        if (payload) {
            Intent intent = new Intent(this, TakeCashActivity.class);
            intent.putExtra("isPingAn", isPingAn);
            startActivity(intent);
        }
    }

    @Override
    public void onForceLogout() {
        // Clears the coupon-related indicators that onUserCouponInfo may have shown.
        aiv_coupon.setVisibility(View.INVISIBLE);
        tv_coupon_num.setVisibility(View.INVISIBLE);
        vRed.setVisibility(View.GONE);
    }

    /**
     * Null until the first order-count reply, which onFinanceAccount treats as fewer than 3
     * orders.
     */
    Integer orderNumber;
    boolean hasPingAnBalance = false;

    //多少单可以预存
    @Override
    public void onMerchantCompletedOrderCount(Integer payload) {
        orderNumber = payload;
        // Example: payload 3 with hasPingAnBalance true shows only the pingan top-up button;
        // payload 2 or null hides both; payload 4 without a pingan balance shows the plain button.
        if (payload != null && payload >= 3) {
            if (hasPingAnBalance) {
                lin_zhanghuchongzhi_pingan.setVisibility(View.VISIBLE);
                lin_zhanghuchongzhi.setVisibility(View.GONE);
            } else {
                lin_zhanghuchongzhi.setVisibility(View.VISIBLE);
            }
        } else {
            lin_zhanghuchongzhi_pingan.setVisibility(View.GONE);
            lin_zhanghuchongzhi.setVisibility(View.GONE);
        }
        // Sub-account override runs last, as in onFinanceAccount, so it wins over the order count.
        if (TextUtil.textNotEmpty(SettingsUtil.getUserInfo().getPayload().subAccountId)) {
            lin_zhanghuchongzhi_pingan.setVisibility(View.GONE);
            lin_zhanghuchongzhi.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMerchantCompletedOrderCountError(BaseErrorBean baseErrorBean) {
        // On failure both top-up buttons are hidden; unlike the other callbacks, this one
        // null-checks the user info before reading subAccountId.
        lin_zhanghuchongzhi_pingan.setVisibility(View.GONE);
        lin_zhanghuchongzhi.setVisibility(View.GONE);
        if (SettingsUtil.getUserInfo() != null && SettingsUtil.getUserInfo().getPayload() != null && TextUtil.textNotEmpty(SettingsUtil.getUserInfo().getPayload().subAccountId)) {
            lin_zhanghuchongzhi_pingan.setVisibility(View.GONE);
        }
    }
}
