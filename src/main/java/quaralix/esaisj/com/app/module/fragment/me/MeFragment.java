/*
 * Renders the account ("me") screen of a merchant app and routes its menu taps. Each time the
 * fragment resumes with a logged-in user, checkLoadData shows any cached account info, fires four
 * presenter requests and shows or hides rows from the static PermissUtils flags. The presenter
 * answers through the MeView callbacks, which fill the labels, cache the account info, toggle the
 * coupon, compensation and referral rows, and may start a one-time overlay guide. Taps go through
 * onViewClicked to activities or dialogs. Some of those taps pass a permission check first, and
 * some need mGetMallApiAccountInfo to have been loaded, so they do nothing until a cached copy or
 * a response has set it.
 */
package quaralix.esaisj.com.app.module.fragment.me;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qw.curtain.lib.Curtain;
import com.qw.curtain.lib.CurtainFlow;
import com.qw.curtain.lib.flow.CurtainFlowInterface;
import com.silencedut.router.Router;
import com.zhouyou.http.exception.ApiException;

import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.base.BaseRobotVerifyActivity;
import quaralix.esaisj.basic_core.utils.PreferencesHelper;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.Allutils;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GetFinanceAccount;
import quaralix.esaisj.com.app.bean.GetMallApiAccountInfo;
import quaralix.esaisj.com.app.bean.UserCouponInfo;
import quaralix.esaisj.com.app.dialog.CommonDialog;
import quaralix.esaisj.com.app.module.activity.account.AccountSaveActivity;
import quaralix.esaisj.com.app.module.activity.account.CancelAccount1Activity;
import quaralix.esaisj.com.app.module.activity.service.ServiceCenterActivity;
import quaralix.esaisj.com.app.module.activity.zizhanghao.qihuanzhanghao.QiehuanzhanghaoActivity;
import quaralix.esaisj.com.app.module.activity.zizhanghao.zizhanghao.ZizhanghaoActivity;
import quaralix.esaisj.com.app.module.fragment.me.about.AboutActivity;
import quaralix.esaisj.com.app.module.fragment.me.coupon.CouponCenterAct;
import quaralix.esaisj.com.app.module.fragment.me.help.HelpCenterActivity;
import quaralix.esaisj.com.app.module.fragment.me.mark.OrderMarkSettingAct;
import quaralix.esaisj.com.app.module.fragment.me.master.MasterManageAct;
import quaralix.esaisj.com.app.module.fragment.me.peichangquan.PeichangquanActivity;
import quaralix.esaisj.com.app.module.fragment.me.pingjiaguanli.PingjiaguanliActivity;
import quaralix.esaisj.com.app.module.fragment.me.shouhouguanli.ShouhouguanliActivity;
import quaralix.esaisj.com.app.module.fragment.me.shouhoupeichang.ShouhoupeichangActivity;
import quaralix.esaisj.com.app.module.fragment.me.tuijianfanli.wodetuijian.WodetuijianActivity;
import quaralix.esaisj.com.app.module.fragment.me.yijianfankui.YijianfankuiActivity;
import quaralix.esaisj.com.app.module.fragment.me.zhanghaoxinxi.ZhanghuxinxiActivity;
import quaralix.esaisj.com.app.module.fragment.placeorder.GoodTemplateActivity;
import quaralix.esaisj.com.app.module.fragment.wall.WallActivity;
import quaralix.esaisj.com.app.permission.PermissUtils;
import quaralix.esaisj.com.app.router.LoginRouter;
import quaralix.esaisj.com.app.utils.AllUtils;
import quaralix.esaisj.com.app.utils.AppMarketUtils;
import quaralix.esaisj.com.app.utils.SPUtils;
import quaralix.esaisj.com.app.utils.SettingsUtil;
import quaralix.esaisj.com.app.utils.ToastUtils;

public class MeFragment extends BaseFragment<MePresenter> implements MeView {
    private final int REQUEST_MARK = 303;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.tv_nicheng)
    TextView tvNicheng;
    @BindView(R.id.tv_zhanghao)
    TextView tvZhanghao;
    @BindView(R.id.tv_yonghuleixing)
    TextView tvYonghuleixing;
    @BindView(R.id.re_zhanghaoxinxi)
    RelativeLayout re_zhanghaoxinxi;
    @BindView(R.id.tv_zhanghuyuer)
    TextView tv_zhanghuyuer;
    @BindView(R.id.tv_pinganyuer)
    TextView tv_pinganyuer;
    @BindView(R.id.lin_shouhouguanli)
    LinearLayout lin_shouhouguanli;
    @BindView(R.id.lin_shouhoupeichang)
    LinearLayout lin_shouhoupeichang;
    @BindView(R.id.lin_tuijianfanli)
    LinearLayout lin_tuijianfanli;
    @BindView(R.id.lin_daijinjuan)
    LinearLayout lin_daijinjuan;
    @BindView(R.id.tv_coupon_num)
    TextView tv_coupon_num;
    @BindView(R.id.v_youhuiquan_red)
    View vRed;
    @BindView(R.id.aiv_coupon)
    AppCompatImageView aiv_coupon;
    @BindView(R.id.remark_layout)
    LinearLayout remark_layout;
    @BindView(R.id.ll_worker_management)
    LinearLayout ll_worker_management;
    @BindView(R.id.ll_order_mark)
    LinearLayout ll_order_mark;
    @BindView(R.id.ll_order_notification)
    LinearLayout ll_order_notification;
    @BindView(R.id.ll_compensation)
    LinearLayout ll_compensation;

    @BindView(R.id.tv_compensation_num)
    TextView tv_compensation_num;
    @BindView(R.id.ll_login_other)
    LinearLayout ll_login_other;

    @BindView(R.id.v_tuijianfanli)
    View v_tuijianfanli;
    @BindView(R.id.tv_account_save_tips)
    TextView tv_account_save_tips;

    @BindView(R.id.v_compensation)
    View v_compensation;

    @BindView(R.id.lin_help_center)
    LinearLayout lin_help_center;
    @BindView(R.id.ll_account_save)
    LinearLayout ll_account_save;

    @BindView(R.id.ll_account_right)
    LinearLayout ll_account_right;


    /**
     * Last account info shown on screen, set both from the SPUtils cache and from the network
     * callback. It is null until one of them arrives, and the click cases that pass it on return
     * early while it is null.
     */
    private GetMallApiAccountInfo mGetMallApiAccountInfo;

    /**
     * Factory for the host; the fragment takes no arguments.
     */
    public static MeFragment create() {
        return new MeFragment();
    }

    @Override
    protected MePresenter initPresenter() {
        return new MePresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_me;
    }

    @Override
    protected void initView() {
        // Registers with the Router so this fragment can receive routed calls; nothing here
        // unregisters it.
        Router.instance().register(this);
    }

    /**
     * Builds a highlight layer around the help-center row with layer_help_center drawn on top and
     * no fade animation; the caller must start it.
     */
    private Curtain showHelpCenterLayer() {
       return new Curtain(getActivity())
                .with(lin_help_center)
                .setNoCurtainAnimation(true)
                .setTopView(R.layout.layer_help_center);
    }

    /**
     * Builds the first guide layer that highlights the account-security row with
     * layer_account_save on top; showInitGuide registers it as step 1.
     */
    private Curtain showAccountSaveLayer() {
        return new Curtain(getActivity())
                .with(ll_account_save)
                .setNoCurtainAnimation(true)
                .setTopView(R.layout.layer_account_save);
    }

    @Override
    public void onResume() {
        super.onResume();
        // checkLoadData dereferences getUserInfo().getPayload() for the sub-account check, so
        // returning here keeps a logged-out resume from throwing.
        if (SettingsUtil.getUserInfo()==null){
            return;
        }
        checkLoadData();
    }

    /**
     * Runs the overlay guide through a CurtainFlow. Taps on the listed views inside the current
     * layer call push() to move the flow on; onFinish does nothing extra.
     */
    private void showInitGuide() {

        CurtainFlow.Builder builder = new CurtainFlow.Builder();
        // Only id 1 is added here, so the flow starts on the account-security layer.
        builder.with(1, showAccountSaveLayer());
        builder.create().start(new CurtainFlow.CallBack() {
            @Override
            public void onProcess(int id, final CurtainFlowInterface curtainFlow) {
                switch (id) {
                    case 1:
                        // Three targets (the help-center link, the title and the scroll area) all
                        // advance the flow, so the user can tap almost anywhere to continue.
                        curtainFlow.findViewInCurrentCurtain(R.id.rl_to_help_center).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                curtainFlow.push();
                            }
                        });
                        curtainFlow.findViewInCurrentCurtain(R.id.toolbar_title).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                curtainFlow.push();
                            }
                        });
                        curtainFlow.findViewInCurrentCurtain(R.id.nsv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                curtainFlow.push();
                            }
                        });
                        break;

                    case 2:
                        // Step 2 handles a layer with a close target instead of a help-center
                        // link; the other two targets behave as in step 1.
                        curtainFlow.findViewInCurrentCurtain(R.id.rl_to_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                curtainFlow.push();
                            }
                        });
                        curtainFlow.findViewInCurrentCurtain(R.id.toolbar_title).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                curtainFlow.push();
                            }
                        });
                        curtainFlow.findViewInCurrentCurtain(R.id.nsv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                curtainFlow.push();
                            }
                        });
                        break;

                }
            }

            @Override
            public void onFinish() {

            }
        });

    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {
        // The toolbar becomes the activity's action bar, so the cast needs the host to be an
        // AppCompatActivity or it throws ClassCastException.
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // The collapsing layout draws the title in white whether expanded or collapsed, over a
        // scrim in the primary color.
        collapsingToolbarLayout.setTitle("我的");
        collapsingToolbarLayout.setExpandedTitleColor(Color.WHITE);
        collapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
        collapsingToolbarLayout.setContentScrimColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Issues four independent presenter requests; the flag only reaches the account-info call, and
     * results return through onMallApiAccountInfo, onFinanceAccount, onUserCouponInfo and
     * referenceTraderCount in whatever order they finish.
     */
    private void refreshData(boolean i) {
        presenter.getMallApiAccountInfo(i);
        presenter.getFinanceAccount();
        // The coupon query is made with the fixed scene string "merchantRegister".
        presenter.getUserCouponInfo("merchantRegister");
        presenter.getRecommendNumber();
    }

    /**
     * Starts true and is cleared by onMallApiAccountInfo when a response comes back with
     * showLoading set.
     */
    boolean isShowLoading = true;

    /**
     * Called on every resume. It refreshes data and then re-applies each permission-driven
     * visibility, so a change to the PermissUtils flags shows up the next time the screen is
     * resumed.
     */
    private void checkLoadData() {
        if (!isShowLoading) {
            // A cached account object is shown at once and the refresh runs with false; with no
            // cache the refresh runs with true, so only a first load without cached data passes
            // true to the account request.
            if (SPUtils.getObject(getContext(), "GetMallApiAccountInfo") != null) {
                setAcountInfo((GetMallApiAccountInfo) SPUtils.getObject(getContext(), "GetMallApiAccountInfo"));
                refreshData(false);
            } else {
                refreshData(true);
            }
        } else {
            if (SPUtils.getObject(getContext(), "GetMallApiAccountInfo") != null) {
                setAcountInfo((GetMallApiAccountInfo) SPUtils.getObject(getContext(), "GetMallApiAccountInfo"));
                refreshData(false);
            } else {
                refreshData(true);
            }
        }
        if (PermissUtils.shouhouguanli) {
            lin_shouhouguanli.setVisibility(View.VISIBLE);
        } else {
            lin_shouhouguanli.setVisibility(View.GONE);
        }
        if (PermissUtils.shouhoupeichang) {
            lin_shouhoupeichang.setVisibility(View.VISIBLE);
        } else {
            lin_shouhoupeichang.setVisibility(View.GONE);
        }
        if (PermissUtils.shifuguanli) {
            ll_worker_management.setVisibility(View.VISIBLE);
        } else {
            ll_worker_management.setVisibility(View.GONE);
        }
        // With no balance permission both amounts read "--"; with it, the labels stay as they are
        // until onFinanceAccount fills them.
        if (!PermissUtils.zhanghuyue) {
            tv_zhanghuyuer.setText("--");
            tv_pinganyuer.setText("--");
        }

        if (PermissUtils.changyongbeizhu){
            remark_layout.setVisibility(View.VISIBLE);
        }else {
            remark_layout.setVisibility(View.GONE);
        }

        if (PermissUtils.dingdanbiaojishezhi){
            ll_order_mark.setVisibility(View.VISIBLE);
        }else {
            ll_order_mark.setVisibility(View.GONE);
        }

        if (PermissUtils.dingdantongzhi){
            ll_order_notification.setVisibility(View.VISIBLE);
        }else {
            ll_order_notification.setVisibility(View.GONE);
        }

        // A non-empty subAccountId marks a sub-account login. Sub-accounts lose the "other login"
        // row, and their security tips list only phone and password, without verification and
        // payment password.
        if (TextUtil.textNotEmpty(SettingsUtil.getUserInfo().getPayload().subAccountId)) {
            ll_login_other.setVisibility(View.GONE);
            tv_account_save_tips.setText("登录手机号，登录密码");
        } else {
            ll_login_other.setVisibility(View.VISIBLE);
            tv_account_save_tips.setText("认证，登录手机号，登录密码，支付密码");
        }
        // The coupon flag controls both the voucher row and the compensation row; onUserCouponInfo
        // checks the same flag again before showing compensation.
        if(PermissUtils.youhuiquan){
            lin_daijinjuan.setVisibility(View.VISIBLE);
            ll_compensation.setVisibility(View.VISIBLE);
        }else{
            lin_daijinjuan.setVisibility(View.GONE);
            ll_compensation.setVisibility(View.GONE);
        }

    }

    /**
     * Copies the account into the field and fills nickname, the login number formatted by
     * Allutils.phone3, and the user-type label, which is getUserDetail() followed by the fixed
     * suffix 用户.
     */
    private void setAcountInfo(GetMallApiAccountInfo getMallApiAccountInfo) {
        mGetMallApiAccountInfo = getMallApiAccountInfo;
        tvNicheng.setText(mGetMallApiAccountInfo.getNickname());
        tvZhanghao.setText(Allutils.phone3(mGetMallApiAccountInfo.getLoginNumber()));
        tvYonghuleixing.setText(mGetMallApiAccountInfo.getUserDetail() + "用户");

    }



    /**
     * The annotation lists raw resource id integers instead of R.id constants; the switch below
     * matches the clicked view's id against R.id names and one raw id, so a view fires here only
     * if its id appears in this list.
     */
    @OnClick({2131298067, 2131297330, 2131297282, 2131297343, 2131297324, 2131297393, 2131297309, 2131297308,
            2131297383, 2131297369, 2131298065, 2131297357, 2131297344, 2131298088, 2131297413, 2131297325, 2131298068,
            2131297756, 2131297638, 2131298953, 2131298952, 2131297777, 2131297639, 2131297434, 2131297486, 2131297599})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_order_notification:
                ActivityUtils.startActivity(NotificationStatusAct.class);
                break;
            case R.id.ll_order_mark:
                ActivityUtils.startActivity(OrderMarkSettingAct.class);
                break;
            case R.id.ll_worker_management:
                ActivityUtils.startActivity(MasterManageAct.class);
                break;
            case R.id.remark_layout:
                // Opens the remark template screen with showUse set to false.
                Intent intent = new Intent(requireContext(),RemarkTemplateAct.class);
                intent.putExtra("showUse",false);
                startActivity(intent);
                break;
            case R.id.ll_login_other:
                // The dialog has only a left dismiss button and both callbacks are empty, so it
                // only shows the text that sub-accounts are managed from the desktop web version.
                new CommonDialog.Builder(getActivity())
                        .setTitle("")
                        .setContent("添加、查看、删除、禁用子账号，请到示例服务电脑端网页版操作。")
                        .setLeft("知道了")
                        .setClickListener(new CommonDialog.IClickListener() {
                            @Override
                            public void leftClick() {
                            }

                            @Override
                            public void rightClick() {
                            }
                        }).create().show();
                break;
            case R.id.ll_compensation:
                ActivityUtils.startActivity(PeichangquanActivity.class);
                break;
            case R.id.tv_logoff:
                SpannableStringBuilder builder = new SpannableStringBuilder("注销账号后会清空所有账号数据\n将无法恢复，无法申请售后。\n请谨慎操作!");
                // Bolds characters 15 up to 28, exclusive: the first line takes indices 0 to 13
                // with its newline at 14, so the span covers exactly the 13 characters of the
                // second line (将无法恢复，无法申请售后。).
                builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 15, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                new CommonDialog.Builder(getContext())
                        .setContent(builder)
                        .setLeft("取消")
                        .isRightButtonBlack(false)
                        .setRight("注销")
                        .setClickListener(new CommonDialog.IClickListener() {

                            @Override
                            public void leftClick() {

                            }

                            @Override
                            public void rightClick() {

                                // Without loaded account info there is no login number to hand
                                // over, so confirming does nothing.
                                if (mGetMallApiAccountInfo == null) {
                                    return;
                                }
                                Intent intent = new Intent(MeFragment.this.requireContext(), CancelAccount1Activity.class);
                                intent.putExtra("string_phone",mGetMallApiAccountInfo.getLoginNumber());
                                MeFragment.this.startActivity(intent);
                            }
                        }).create().show();
                break;
            case R.id.ll_account_save:
                // The host must be a BaseRobotVerifyActivity for this cast;
                // PermissUtils.hasPermiss checks the ACCOUNT_SECURITY key and calls onNext to open
                // the security screen with the full account object.
                PermissUtils.hasPermiss((BaseRobotVerifyActivity) getActivity(), "ACCOUNT_SECURITY", new PermissUtils.IListener() {
                    @Override
                    public void onNext() {
                        if (null == mGetMallApiAccountInfo) {
                            return;
                        }
                        Intent intent = new Intent(requireContext(), AccountSaveActivity.class);
                        intent.putExtra("accountInfo", mGetMallApiAccountInfo);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.lin_zizhanghao:
                ActivityUtils.startActivity(ZizhanghaoActivity.class);
                break;

            case R.id.lin_qiehuanzhanghao:
                Intent intent2 = new Intent(getActivity(), QiehuanzhanghaoActivity.class);
                // The target screen reads its title from the extra keyed 标题.
                intent2.putExtra("标题", "切换账号");
                startActivity(intent2);
                break;
            case R.id.lin_help_center:
                ActivityUtils.startActivity(HelpCenterActivity.class);
                break;
            // Matched by raw id rather than an R.id name; choosing 是 calls presenter.logout(),
            // which in turn reaches the logout() callback below.
            case 2131298953:
                // Confirm before logging out
                TipDialog.with(getContext())
                        .message("是否确认退出登录")
                        .yesText("是")
                        .noText("否")
                        .lianggelanseBtn()
                        .onYes(v -> presenter.logout())
                        .show();
                break;
            case R.id.re_zhanghaoxinxi:
                // Same permission pattern as the security row, with the BASE_INFORMATION key; this
                // path does not need mGetMallApiAccountInfo.
                PermissUtils.hasPermiss((BaseRobotVerifyActivity) getActivity(), "BASE_INFORMATION", new PermissUtils.IListener() {
                    @Override
                    public void onNext() {
                        ActivityUtils.startActivity(ZhanghuxinxiActivity.class);
                    }
                });


                break;
            case R.id.re_zhanghuyuer:
                ActivityUtils.startActivity(WallActivity.class);
                break;
            case R.id.lin_sangpinmoban:
                ActivityUtils.startActivity(GoodTemplateActivity.class);
                break;
            case R.id.lin_tuijianfanli:
                ActivityUtils.startActivity(WodetuijianActivity.class);
                break;
            case R.id.lin_pingjiaguanli:
                ActivityUtils.startActivity(PingjiaguanliActivity.class);
                break;
            case R.id.lin_woyaojiedan:
                // Asks an app market to open the given package; when startMarket returns false,
                // the user gets a toast from main_me_not_market.
                if (!AppMarketUtils.getTools().startMarket(requireActivity(), "quaralix.esaipay.com.app", true, "QiBingDaoJia_GongQiBing_Mi")) {
                    ToastUtils.show(getResources().getString(R.string.main_me_not_market));
                }
                break;
            case R.id.llt_about:
                AboutActivity.startActivity(requireContext());
                break;
            case R.id.lin_zaixiankefu:
                // Returning from inside the switch has the same effect as break, since nothing
                // follows it; without account info the service screen is not opened.
                if (mGetMallApiAccountInfo == null) {
                    return;
                }
                Intent intentService = new Intent(requireContext(), ServiceCenterActivity.class);
                intentService.putExtra("accountInfo", mGetMallApiAccountInfo);
                startActivity(intentService);

                break;
            case R.id.lin_hezuorexian:
                // Opens the same service screen with the same extra as the case above.
                if (mGetMallApiAccountInfo == null) {
                    return;
                }
                Intent intentService1 = new Intent(requireContext(), ServiceCenterActivity.class);
                intentService1.putExtra("accountInfo", mGetMallApiAccountInfo);
                startActivity(intentService1);
                break;
            case R.id.lin_daijinjuan:
                ActivityUtils.startActivity(CouponCenterAct.class);
                break;
            case R.id.lin_shouhouguanli:
                ActivityUtils.startActivity(ShouhouguanliActivity.class);
                break;
            case R.id.lin_shouhoupeichang:
                ActivityUtils.startActivity(ShouhoupeichangActivity.class);
                break;
            case R.id.lin_yijianfankui:
                ActivityUtils.startActivity(YijianfankuiActivity.class);
                break;

        }
    }

    /**
     * Sends an ACTION_VIEW intent limited to browsable handlers; startActivity throws
     * ActivityNotFoundException if no app can open the URL.
     */
    private void openBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void onError(ApiException e) {
        // API failures go to AllUtils.chuliError with the exception message and the host activity.
        AllUtils.chuliError(e.getMessage(), getActivity());
    }

    @Override
    public void onErrorToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onMallApiAccountInfo(GetMallApiAccountInfo getMallApiAccountInfo, boolean showLoading) {
        // Caches the new account under the same SPUtils key checkLoadData reads, so the next
        // resume can show it before any network call completes.
        mGetMallApiAccountInfo = getMallApiAccountInfo;
        setAcountInfo(getMallApiAccountInfo);
        SPUtils.setObject(getContext(), "GetMallApiAccountInfo", mGetMallApiAccountInfo);
        if (showLoading) {
            isShowLoading = false;
        }
        // The guide applies only when newMerchant is explicitly false and the per-login-number
        // preference key "first_time_mine_new" plus the login number is not yet "1".
        if (getMallApiAccountInfo.newMerchant != null)
            if (!getMallApiAccountInfo.newMerchant)
                if (TextUtils.isEmpty(PreferencesHelper.getString(getContext(), "first_time_mine_new" + mGetMallApiAccountInfo.getLoginNumber())) || !PreferencesHelper.getString(getContext(), "first_time_mine_new" + mGetMallApiAccountInfo.getLoginNumber()).equals("1")) {
                    // The guide is shown only when loginType is 1. The 100 ms delay posts it after
                    // the current layout pass, so the highlighted rows have been measured first.
                    if(SettingsUtil.getUserInfo()!=null && SettingsUtil.getUserInfo().getPayload()!=null){
                        if (SettingsUtil.getUserInfo().getPayload().loginType==1){
                            new Handler().postDelayed(() -> showInitGuide(),100);
                        }
                    }
                    // The marker is written even when loginType is not 1, so each login number on
                    // this device reaches this check once; for example, login 13800000000 stores
                    // key first_time_mine_new13800000000 = "1".
                    PreferencesHelper.putString(getContext(), "first_time_mine_new" + mGetMallApiAccountInfo.getLoginNumber(), "1");
                }
    }

    @Override
    public void onFinanceAccount(GetFinanceAccount getFinanceAccount) {
        // With permission, an empty accountBalance keeps the previous label, while an empty
        // pingAnBalance hides the whole right-hand balance block.
        if (PermissUtils.zhanghuyue) {
            if (TextUtil.textNotEmpty(getFinanceAccount.payload.accountBalance)) {
                tv_zhanghuyuer.setText(getFinanceAccount.payload.accountBalance);
            }
            if (TextUtil.textNotEmpty(getFinanceAccount.payload.pingAnBalance)) {
                ll_account_right.setVisibility(View.VISIBLE);
                tv_pinganyuer.setText(getFinanceAccount.payload.pingAnBalance);
            } else {
                ll_account_right.setVisibility(View.GONE);
            }
        } else {
            // Without permission only the main balance is reset here; checkLoadData sets both to
            // "--".
            tv_zhanghuyuer.setText("--");
        }
    }

    @Override
    public void logout() {
        // Clears the coupon count, banner and red dot before the LoginRouter receiver handles the
        // forced logout, so stale coupon state is not left on screen.
        tv_coupon_num.setVisibility(View.INVISIBLE);
        aiv_coupon.setVisibility(View.INVISIBLE);
        vRed.setVisibility(View.GONE);
        Router.instance().getReceiver(LoginRouter.class).onForceLogout();
    }

    @Override
    public void onUserCouponInfo(UserCouponInfo.PayloadBean payloadBean) {
        // A null payload leaves every coupon view as it was.
        if (payloadBean == null) return;
        // Looks the red-dot view up again, and the null check allows for it not being found.
        vRed = findViewById(R.id.v_youhuiquan_red);
        if (vRed != null) {
            // The dot shows only for a positive unreceived amount; null or zero hides it.
            if (payloadBean.unreceivedCouponAmount != null && payloadBean.unreceivedCouponAmount > 0) {
                vRed.setVisibility(View.VISIBLE);
            } else {
                vRed.setVisibility(View.GONE);
            }
        }
        if (payloadBean.merchantCouponStats != null && payloadBean.merchantCouponStats.unusedCount != null) {//逻辑代金卷
            // The unused count is compared as the string "0"; any other value shows it in
            // brackets, e.g. "3" becomes （3张）.
            if ("0".equals(payloadBean.merchantCouponStats.getUnusedCount())) {
                tv_coupon_num.setVisibility(View.INVISIBLE);
            } else {
                tv_coupon_num.setVisibility(View.VISIBLE);
                tv_coupon_num.setText("（" + payloadBean.merchantCouponStats.getUnusedCount() + "张）");
            }
        }
        if (payloadBean.merchantCouponStats != null && payloadBean.merchantCouponStats.compensationCountTotal != null) {//逻辑代金卷
            // A positive total shows the divider and, if the coupon permission allows, the row.
            // The suffix shows the unused count only when it is above zero, e.g. 2 gives （2张）,
            // otherwise it is blank. A total of 0 hides both row and divider.
            if (payloadBean.merchantCouponStats.compensationCountTotal>0){
                if (PermissUtils.youhuiquan){
                    ll_compensation.setVisibility(View.VISIBLE);
                }else {
                    ll_compensation.setVisibility(View.GONE);
                }
                v_compensation.setVisibility(View.VISIBLE);
                if (null!=payloadBean.merchantCouponStats&&null!=payloadBean.merchantCouponStats.unusedCompensationCount&&payloadBean.merchantCouponStats.unusedCompensationCount>0){
                    tv_compensation_num.setText("（"+payloadBean.merchantCouponStats.unusedCompensationCount+"张）");
                }else {
                    tv_compensation_num.setText("");
                }
            }else {
                ll_compensation.setVisibility(View.GONE);
                v_compensation.setVisibility(View.GONE);
            }
        }
        // The banner stays hidden when the activity check is missing, when hasReceived is null, or
        // when it has already been received; only an explicit false goes on to the link scan.
        if (payloadBean.couponActivityCheck == null || payloadBean.couponActivityCheck.hasReceived == null
                || (payloadBean.couponActivityCheck != null && payloadBean.couponActivityCheck.hasReceived)) {
            aiv_coupon.setVisibility(View.INVISIBLE);
            return;
        }
        // Only the first link named firstEntryPhone is used: its enterUrl is loaded into the
        // banner by Glide and the scan stops even if the URL is empty. If the list has no such
        // link, the banner keeps its earlier visibility; an empty or null list hides it.
        if (payloadBean.couponActivityCheck.linkList != null && payloadBean.couponActivityCheck.linkList.size() > 0) {
            for (UserCouponInfo.PayloadBean.CouponActivityCheckBean.LinkListBean linkListBean : payloadBean.couponActivityCheck.linkList) {
                if (TextUtil.textNotEmpty(linkListBean.name) && linkListBean.name.equals("firstEntryPhone")) {
                    if (TextUtil.textNotEmpty(linkListBean.enterUrl)) {
                        Glide.with(this).load(linkListBean.enterUrl).into(aiv_coupon);
                        aiv_coupon.setVisibility(View.VISIBLE);
                    }
                    return;
                }
            }
        } else {
            aiv_coupon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void referenceTraderCount(int data) {
        // The referral row and its divider appear only when the count is above zero; 0 or a
        // negative value hides both.
        if (data > 0) {
            lin_tuijianfanli.setVisibility(View.VISIBLE);
            v_tuijianfanli.setVisibility(View.VISIBLE);
        } else {
            lin_tuijianfanli.setVisibility(View.GONE);
            v_tuijianfanli.setVisibility(View.GONE);
        }
    }
}
