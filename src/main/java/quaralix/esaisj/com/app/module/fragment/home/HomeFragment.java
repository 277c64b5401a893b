/*
 * Runs a merchant home screen. On each resume it fires a batch of HomePresenter requests for
 * coupon stats, index and account data, pending order counts, the quick-order list, banners and
 * user info; the HomeView callbacks below each redraw their own part of the layout. Taps pass a
 * repeat-tap filter and a PermissUtils check before they open order pages or send MainActivity to
 * an order tab through Router. A ThirdPayPresenter runs alongside: every complete index reply
 * triggers a penalty lookup, and the penalty dialog uses the stored account balance. Several
 * fields are shared between requests and callbacks: the banner list, the cached double-coupon
 * config, the pending panel flags and the last index and penalty replies.
 */
package quaralix.esaisj.com.app.module.fragment.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.contrarywind.interfaces.IPickerViewData;
import com.didi.chameleon.sdk.CmlEngine;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.silencedut.router.Router;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.base.BaseRobotVerifyActivity;
import quaralix.esaisj.basic_core.base.LoadingFragmentKt;
import quaralix.esaisj.basic_core.utils.PreferencesHelper;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.QuickOrderAdapter;
import quaralix.esaisj.com.app.bean.BannerListBean;
import quaralix.esaisj.com.app.bean.CouponDoubleBean;
import quaralix.esaisj.com.app.bean.CouponPostResponse;
import quaralix.esaisj.com.app.bean.CouponUnreceivedBean;
import quaralix.esaisj.com.app.bean.GoodsCategoryBean;
import quaralix.esaisj.com.app.bean.InitIndex;
import quaralix.esaisj.com.app.bean.LoginBean;
import quaralix.esaisj.com.app.bean.PayResultBean;
import quaralix.esaisj.com.app.bean.PayloadBooleanBean;
import quaralix.esaisj.com.app.bean.PendingOrderCountBean;
import quaralix.esaisj.com.app.bean.QuickOrderListBean;
import quaralix.esaisj.com.app.bean.UserCouponInfo;
import quaralix.esaisj.com.app.bean.UserInfoBean;
import quaralix.esaisj.com.app.bean.WaitHandleTraderPenaltys;
import quaralix.esaisj.com.app.map.MasterMapActivity;
import quaralix.esaisj.com.app.module.activity.guide.GuideActivity;
import quaralix.esaisj.com.app.module.activity.main.MainActivity;
import quaralix.esaisj.com.app.module.fragment.me.coupon.CouponCenterAct;
import quaralix.esaisj.com.app.module.fragment.placeorder.OrderModelActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifuzhuangtai.DingdanzhifuchenggongActivity;
import quaralix.esaisj.com.app.pay.ThirdPayContract;
import quaralix.esaisj.com.app.pay.ThirdPayPresenter;
import quaralix.esaisj.com.app.permission.PermissUtils;
import quaralix.esaisj.com.app.router.LoginRouter;
import quaralix.esaisj.com.app.router.PayResultRouter;
import quaralix.esaisj.com.app.router.Tiaozhuanquanbudingdan;
import quaralix.esaisj.com.app.utils.AnimUtils;
import quaralix.esaisj.com.app.utils.AntiShakeUtils;
import quaralix.esaisj.com.app.utils.BannerNavigator;
import quaralix.esaisj.com.app.utils.HttpErrorUtil;
import quaralix.esaisj.com.app.utils.ImgLeftToast;
import quaralix.esaisj.com.app.utils.MoneyUtils;
import quaralix.esaisj.com.app.utils.SPUtils;
import quaralix.esaisj.com.app.utils.SettingsUtil;
import quaralix.esaisj.com.app.utils.ToastUtils;
import quaralix.esaisj.com.app.widget.ActDialog;
import quaralix.esaisj.com.app.widget.AdvDialog;

/**
 * The presenter answers through the HomeView methods and the payment presenter through the
 * ThirdPayContract.View methods; onPayResult and onForceLogout come from the two router
 * interfaces.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView, ThirdPayContract.View,
        PayResultRouter, LoginRouter {

    /**
     * The same list object is handed to the banner, so a click position indexes the row that was
     * drawn; initBanner replaces it with a new empty list and getMobileBanner clears and refills
     * it.
     */
    private List<BannerListBean.PayloadBean.MobileBannerListBean> localImageInfoList;

    @BindView(R.id.banner_view)
    XBanner banner_view;

    @BindView(R.id.tv_bukuan_count)
    TextView tv_bukuan_count;

    @BindView(R.id.tv_daibukuan_count)
    TextView tv_daibukuan_count;

    @BindView(R.id.tv_daifukuan_count)
    TextView tv_daifukuan_count;

    @BindView(R.id.tv_daiguyong_count)
    TextView tv_daiguyong_count;

    @BindView(R.id.tv_shouhou_count)
    TextView tv_shouhou_count;

    @BindView(R.id.tv_yichang_count)
    TextView tv_yichang_count;

    @BindView(R.id.cv_pending_order)
    CardView cv_pending_order;

    @BindView(R.id.tv_pending_count)
    TextView tv_pending_count;

    @BindView(R.id.rl_content)
    RelativeLayout rl_content;

    @BindView(R.id.cv_quick_order)
    CardView cv_quick_order;

    @BindView(R.id.cv_course)
    CardView cv_course;

    @BindView(R.id.rv_quick_order)
    RecyclerView rv_quick_order;

    @BindView(R.id.rl_coupon_already_get)
    RelativeLayout rl_coupon_already_get;

    @BindView(R.id.tv_coupon_not_get)
    TextView tv_coupon_not_get;

    @BindView(R.id.tv_coupon_number)
    TextView tv_coupon_number;

    @BindView(R.id.tv_coupon_get)
    TextView tv_coupon_get;

    @BindView(R.id.aiv_coupon_dot)
    AppCompatImageView aiv_coupon_dot;

    @BindView(R.id.tv_coupon_tips)
    TextView tv_coupon_tips;

    @BindView(R.id.tv_coupon_amount)
    TextView tv_coupon_amount;

    @BindView(R.id.rl_pending_bottom)
    RelativeLayout rl_pending_bottom;

    @BindView(R.id.tv_username)
    TextView tv_username;

    // 广告
    @BindView(R.id.aiv_advertise_float)
    AppCompatImageView aiv_advertise_float;

    @BindView(R.id.ll_advertisement)
    LinearLayout ll_advertisement;

    @BindView(R.id.aiv_close)
    AppCompatImageView aiv_close;

    @BindView(R.id.aiv_frist_order_float)
    AppCompatImageView aiv_frist_order_float;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * Last index reply that had account and finance data; onWaitHandleTraderPenalty reads its main
     * balance, so it must be set before a penalty reply arrives.
     */
    private InitIndex initIndex;
    private SmartRefreshUtils smartRefreshUtils;

    /**
     * Starts true and is cleared by the first complete index reply.
     */
    boolean isShowLoading = true;

    /**
     * Set when the user closes the floating advert; in onUserCouponInfo it makes the advert stay
     * hidden even while the coupon is still unclaimed, and onForceLogout clears it.
     */
    boolean isCloseAdv = false;


    public static HomeFragment create() {
        return new HomeFragment();
    }

    private ThirdPayPresenter thirdPayPresenter;

    @Override
    protected HomePresenter initPresenter() {
        // The payment presenter is built here next to the main one, bound to the host activity
        // with this fragment as its view, so it exists before any callback needs it.
        thirdPayPresenter = new ThirdPayPresenter(getActivity(), this);
        return new HomePresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.act_home;
    }

    @Override
    protected void initView() {
        // Pure scroll mode keeps the refresh layout's bounce; the pull-to-refresh action itself is
        // wired in initListen.
        smartRefreshUtils = SmartRefreshUtils.with(srl);
        smartRefreshUtils.pureScrollMode();
        initBanner();
    }

    private void initBanner() {
        // A fresh empty list means banner clicks are ignored until getMobileBanner fills it;
        // onForceLogout relies on this to drop the old banners' links.
        localImageInfoList = new ArrayList<>();
        if (banner_view != null) {
            banner_view.setBannerPlaceholderImg(R.drawable.beijinglanse1, ImageView.ScaleType.CENTER_CROP);
            banner_view.loadImage((banner, model, view, position) -> {
                // Every banner image is cut to corners of radius 15 pixels.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15));
                BannerListBean.PayloadBean.MobileBannerListBean banner1 = (BannerListBean.PayloadBean.MobileBannerListBean) model;
                // A non-empty bannerUrl wins; otherwise the model's getXBannerUrl value is loaded.
                if (TextUtil.textNotEmpty(banner1.bannerUrl)) {
                    Glide.with(requireActivity()).load(banner1.bannerUrl).apply(options)
                            .into((ImageView) view);
                } else {
                    Glide.with(requireActivity()).load(banner1.getXBannerUrl()).apply(options)
                            .into((ImageView) view);
                }
            });
            banner_view.setOnItemClickListener((banner, model, view, position) -> {
                // Guards against a click arriving before any banner data has been stored.
                if (localImageInfoList.size() < 1) {
                    return;
                }
                BannerListBean.PayloadBean.MobileBannerListBean banner1 = localImageInfoList.get(position);
                // BannerNavigator handles the link and calls customeImp for links it passes back;
                // a link containing "coupons_by_order" opens a coupon dialog, from the cached
                // config when one exists and after a config request otherwise.
                BannerNavigator.navigateTo(_mActivity, banner1.link, new BannerNavigator.CustomCallBack() {
                    @Override
                    public void customeImp(String link) {
                        if (link.contains("coupons_by_order")) {
                            if (couponDouble == null) {
                                presenter.findDoubleSendCouponsConfigure();
                            } else {
                                onDoubleSendCouponsConfigure(couponDouble);
                            }
                        }
                    }
                });
            });
        }
    }

    /**
     * Cached only when timesSendCoupons is 2; other values are not kept, so each later banner
     * click fetches the config again.
     */
    CouponDoubleBean.Payload couponDouble;

    @Override
    public void onDoubleSendCouponsConfigure(CouponDoubleBean.Payload payloadBean) {
        if (payloadBean != null && payloadBean.timesSendCoupons != null) {
            if ((payloadBean.timesSendCoupons == 2)) {
                couponDouble = payloadBean;
                showCouponDouble();
            } else {
                showOrderGetCouponBanner();
            }
        } else if (payloadBean != null && payloadBean.timesSendCoupons == null) {
            showOrderGetCouponBanner();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs a refresh every time the page comes back into view; the banner's autoplay is
        // started here and stopped in onPause.
        checkLoadData();
        // 开始轮播
        banner_view.startAutoPlay();
    }

    @Override
    protected void loadData() {
        // The three picker option lists are only reset here.
        options1Items = new ArrayList<>();
        options2Items = new ArrayList<>();
        options3Items = new ArrayList<>();
        // The request is sent before the adapter is built on the next line, so the
        // getQuickOrderList callback depends on initQuickOrder having run by the time the reply
        // arrives.
        presenter.getQuickOrderList(true);
        initQuickOrder();
    }

    /**
     * Builds the quick-order list. A tap on the delete child asks for confirmation, and any other
     * child tap opens the order page for that row.
     */
    private void initQuickOrder() {
        quickOrderList = new ArrayList<>();
        quickOrderAdapter = new QuickOrderAdapter(quickOrderList, getContext());
        rv_quick_order.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_quick_order.setAdapter(quickOrderAdapter);
        cmlParamMap = new HashMap<String, String>();

        quickOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.ll_delete) {
                TipDialog.with(getContext())
                        .message("确定要删除该商品吗？")
                        .noText("取消")
                        .yesText("确定")
                        .onYes(v -> {
                            List<String> list = new ArrayList<>();
                            // The row position is captured at tap time and sent with the request,
                            // so deleteTradeOrderSkuRecords removes the same row when the reply
                            // comes back; the API takes a list, so the single id is wrapped.
                            list.add(quickOrderAdapter.getData().get(position).id);
                            presenter.deleteTradeOrderSkuRecords(list, position);
                        }).show();
            } else {
                // Order publishing is gated by PermissUtils; the tapped item is passed to
                // OrderModelActivity under the "quickOrder" extra.
                PermissUtils.hasPermissPublishEx((BaseRobotVerifyActivity) getActivity(), new PermissUtils.IListener() {
                    @Override
                    public void onNext() {
                        QuickOrderListBean.PayloadBean.ElementListBean item =
                                (QuickOrderListBean.PayloadBean.ElementListBean) adapter.getData().get(position);
                        Intent intent = new Intent(getActivity(), OrderModelActivity.class);
                        intent.putExtra("quickOrder", item);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Sends seven requests. The flag only controls the loading dialog of the coupon, index,
     * pending count and quick-order requests; the other three take no flag.
     */
    private void refreshData(boolean isShowLoadingDialog) {
        presenter.getUserCouponInfo("merchantRegister", isShowLoadingDialog);
        presenter.initIndex(isShowLoadingDialog);
        presenter.getMerchantCompletedOrderCount();
        presenter.getPendingOrderCount(isShowLoadingDialog);
        presenter.getQuickOrderList(isShowLoadingDialog);
        presenter.getMobileBanner();
        presenter.getUserInfo();
    }

    private void checkLoadData() {
        // A stored "InitIndex" object, written by getInitIndex after a complete reply, marks an
        // earlier successful load, so the refresh runs without loading dialogs; with no context or
        // no cache the dialogs are shown.
        if (getContext() != null && (SPUtils.getObject(getContext(), "InitIndex") != null)) {
            refreshData(false);
        } else {
            refreshData(true);
        }
    }

    @Override
    protected void initListen() {
        // Pull-to-refresh repeats refreshData without the completed-order count and never shows
        // loading dialogs; getInitIndex ends the refresh animation through
        // smartRefreshUtils.success().
        smartRefreshUtils.setRefreshListener(() -> {
            presenter.initIndex(false);
            presenter.getQuickOrderList(false);
            presenter.getUserCouponInfo("merchantRegister", false);
            presenter.getMobileBanner();
            presenter.getPendingOrderCount(false);
            presenter.getUserInfo();
        });
    }

    private String fuwuType;

    private String sheng;
    private String shi;
    private String xian;
    private String zhen;
    private String id;

    private List<IPickerViewData> options1Items;
    private ArrayList<List<IPickerViewData>> options2Items;
    private ArrayList<List<List<IPickerViewData>>> options3Items;
    private GoodsCategoryBean goodsCategoryBean;
    private List<QuickOrderListBean.PayloadBean.ElementListBean> quickOrderList;
    private QuickOrderAdapter quickOrderAdapter;

    /**
     * couponActivityUrl records the link of the floating advert set up in onUserCouponInfo.
     */
    String couponBannerUrl;
    String couponActivityUrl;

    Map<String, String> cmlParamMap;

    @OnClick({R.id.aiv_close, R.id.aiv_advertise_float, R.id.aiv_find_master,
            R.id.rl_to_couponcenter, R.id.ll_daifukuan, R.id.ll_daiguyong,
            R.id.tv_coupon_get, R.id.ll_yichang, R.id.ll_shouhou, R.id.ll_bukuan, R.id.cv_course, R.id.ll_spread})
    public void onViewClicked(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            // The five order-status entries all need the "MY_ORDER" permission, then return to
            // MainActivity and pass its receiver a tab key: waitForPay, addPay, employ, postSale
            // or abnOrder.
            case R.id.aiv_find_master:// 找师傅
                ActivityUtils.startActivity(MasterMapActivity.class);
                break;
            case R.id.cv_course:
                PermissUtils.hasPermissPublishEx((BaseRobotVerifyActivity) getActivity(), new PermissUtils.IListener() {
                    @Override
                    public void onNext() {
                        ActivityUtils.startActivity(GuideActivity.class);
                    }
                });
                break;
            case R.id.rl_to_couponcenter: // 优惠券中心
                ActivityUtils.startActivity(CouponCenterAct.class);
                break;
            case R.id.ll_daifukuan:// 待付款
                PermissUtils.hasPermiss((BaseRobotVerifyActivity) getActivity(), "MY_ORDER", new PermissUtils.IListener() {
                    @Override
                    public void onNext() {
                        // The false argument keeps MainActivity itself open while the activities
                        // above it are finished, so the tab switch lands on the live instance.
                        ActivityUtils.finishToActivity(MainActivity.class, false);
                        Router.instance().getReceiver(Tiaozhuanquanbudingdan.class).tiaozhuanquanbudingdan("waitForPay");
                    }
                });
                break;
            case R.id.ll_bukuan:// 待补款
                PermissUtils.hasPermiss((BaseRobotVerifyActivity) getActivity(), "MY_ORDER", new PermissUtils.IListener() {
                    @Override
                    public void onNext() {
                        ActivityUtils.finishToActivity(MainActivity.class, false);
                        Router.instance().getReceiver(Tiaozhuanquanbudingdan.class).tiaozhuanquanbudingdan("addPay");
                    }
                });
                break;
            case R.id.ll_daiguyong:// 待雇佣
                PermissUtils.hasPermiss((BaseRobotVerifyActivity) getActivity(), "MY_ORDER", new PermissUtils.IListener() {
                    @Override
                    public void onNext() {
                        ActivityUtils.finishToActivity(MainActivity.class, false);
                        Router.instance().getReceiver(Tiaozhuanquanbudingdan.class).tiaozhuanquanbudingdan("employ");
                    }
                });
                break;

            case R.id.ll_shouhou:// 售后
                PermissUtils.hasPermiss((BaseRobotVerifyActivity) getActivity(), "MY_ORDER", new PermissUtils.IListener() {
                    @Override
                    public void onNext() {
                        ActivityUtils.finishToActivity(MainActivity.class, false);
                        Router.instance().getReceiver(Tiaozhuanquanbudingdan.class).tiaozhuanquanbudingdan("postSale");
                    }
                });
                break;
            case R.id.ll_yichang:
                PermissUtils.hasPermiss((BaseRobotVerifyActivity) getActivity(), "MY_ORDER", new PermissUtils.IListener() {
                    @Override
                    public void onNext() {
                        ActivityUtils.finishToActivity(MainActivity.class, false);
                        Router.instance().getReceiver(Tiaozhuanquanbudingdan.class).tiaozhuanquanbudingdan("abnOrder");
                    }
                });
                break;
            case R.id.tv_coupon_get:
                // The button's text, set by onUserCouponInfo, acts as its state. "立即使用" (use now)
                // opens ordering, "下单送券" (order to get coupons) shows the coupon dialog and "立即领取"
                // (claim now) starts the claim. Any other text does nothing.
                if (tv_coupon_get.getText().equals("立即使用")) {
                    PermissUtils.hasPermissPublishEx((BaseRobotVerifyActivity) getActivity(), new PermissUtils.IListener() {
                        @Override
                        public void onNext() {
                            // A non-empty stored "categoryId" jumps straight to that category's
                            // order page; otherwise MainActivity is opened with type "publish".
                            if (SPUtils.getValue(getContext(), "categoryId", String.class) != null && !TextUtils.isEmpty(SPUtils.getValue(getContext(), "categoryId", String.class))) {
                                MainActivity.jumpToOrderModelPage(getActivity(), SPUtils.getValue(getContext(), "categoryId",
                                        String.class));
                            } else {
                                Intent intent = new Intent(getActivity(), MainActivity.class);
                                intent.putExtra("type", "publish");
                                startActivity(intent);
                            }
                        }
                    });

                } else if (tv_coupon_get.getText().equals("下单送券")) {
                    showOrderGetCouponBanner();
                } else if (tv_coupon_get.getText().equals("立即领取")) {
                    presenter.getUnreceivedCoupon();
                }
                break;
            case R.id.aiv_close:
                ll_advertisement.setVisibility(View.GONE);
                // The flag stops later coupon info replies from showing the advert again in this
                // session.
                isCloseAdv = true;
                break;
            case R.id.ll_spread:
                // isPendingOpen mirrors the panel's state, so the same tap toggles between
                // collapse and expand and the label and arrow are updated to match.
                if (isPendingOpen) {
                    AnimUtils.collapse(rl_pending_bottom);
                    showPendingClose();
                } else {
                    AnimUtils.expand(rl_pending_bottom);
                    showPendingOpen();
                }
                break;
            default:
                break;
        }
    }

    /**
     * isPendingLoad makes the automatic expansion in getPendingOrderCount happen only on the first
     * non-zero count; after that the user's toggle decides.
     */
    private boolean isPendingOpen = false;
    private boolean isPendingLoad = false;

    @BindView(R.id.tv_spread)
    TextView tv_spread;

    /**
     * Marks the panel open and shows the "收起" (collapse) label with an up arrow.
     */
    private void showPendingOpen() {
        isPendingOpen = true;
        tv_spread.setText("收起");
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.arrow_up_orange, null);
        // setCompoundDrawables uses the drawable's own bounds, so without setBounds the arrow
        // would be drawn with zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_spread.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Marks the panel closed and shows the "展开" (expand) label with a down arrow.
     */
    private void showPendingClose() {
        isPendingOpen = false;
        tv_spread.setText("展开");
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.arrow_down_orange, null);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_spread.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void onMerchantCompletedOrderCount(Integer data) {
        if (data != null) {
            data.intValue();
        }
    }

    @Override
    public void onMerchantTotalOrderCount(Integer data) {
    }

    /**
     * Latest penalty reply; the first entry's penaltyMoney is the amount shown on the success page
     * after either payment path.
     */
    private WaitHandleTraderPenaltys waitHandleTraderPenaltys;

    @Override
    public void getInitIndex(InitIndex initIndex) {
        // Ends any running pull-to-refresh first, so an incomplete reply still stops the spinner.
        smartRefreshUtils.success();
        // A reply missing its result, account info or finance account is dropped whole: the field,
        // the cache and the penalty check are left as they were.
        if (initIndex == null || initIndex.getResult() == null || initIndex.getResult().getAccountInfo() == null || initIndex.getResult().getFinanceAccount() == null) {
            return;
        }
        this.initIndex = initIndex;
        // An empty nickname leaves the previous name on screen.
        if (TextUtil.textNotEmpty(initIndex.getResult().getAccountInfo().getNickname())) {
            tv_username.setText(initIndex.getResult().getAccountInfo().getNickname());
        }
        if (isShowLoading) {
            isShowLoading = false;
        }
        // Caching the reply makes the next checkLoadData refresh silently; the penalty request
        // comes last, so initIndex is already set when its reply arrives.
        SPUtils.setObject(getContext(), "InitIndex", initIndex);
        thirdPayPresenter.getWaitHandleTraderPenalty();
    }

    @Override
    public void getError(String error) {
        // Shared HTTP error parsing, then closing any loading dialog left open by the failed
        // request.
        HttpErrorUtil.commonParseError(requireActivity(), error);
        dismissLoadingDialog();
    }

    @Override
    public void onWalletPayPenalty(BaseBean resultBase) {
        if (resultBase.isSuccess()) {
            if (waitHandleTraderPenaltys == null || waitHandleTraderPenaltys.getData() == null || waitHandleTraderPenaltys.getData().isEmpty()) {
                return;
            }
            Intent intent = new Intent(getActivity(), DingdanzhifuchenggongActivity.class);
            intent.putExtra("已付金额", ArithUtil.doubleToString(waitHandleTraderPenaltys.getData().get(0).getPenaltyMoney()));
            intent.putExtra("方式", "商家欠款");
            startActivity(intent);
        } else {
            ToastUtils.show(resultBase.getMsg());
        }
    }

    @Override
    public void onWaitHandleTraderPenalty(WaitHandleTraderPenaltys payloadBean) {
        // Stored before the success check, so the payment callbacks see even a failed reply and
        // stop at its empty data.
        waitHandleTraderPenaltys = payloadBean;
        if (payloadBean.isSuccess()) {
            if (payloadBean.getData() != null && payloadBean.getData().size() > 0) {
                // The penalty dialog gets the main balance from the stored index reply.
                thirdPayPresenter.showPenaltyDialog(payloadBean, initIndex.getResult().getFinanceAccount().getMainBalance());
            }
        }
    }

    @Override
    public void onPayResult(PayResultBean payResultBean) {
        // Only Alipay results are handled here; a code of 0 means success, and any other code
        // shows the result message.
        if (!payResultBean.isAliPay(getActivity())) {
            return;
        }
        if (waitHandleTraderPenaltys == null || waitHandleTraderPenaltys.getData() == null || waitHandleTraderPenaltys.getData().isEmpty()) {
            return;
        }
        if (payResultBean.getCode() == 0) {
            Intent intent = new Intent(getActivity(), DingdanzhifuchenggongActivity.class);
            if (waitHandleTraderPenaltys == null || waitHandleTraderPenaltys.getData() == null || waitHandleTraderPenaltys.getData().isEmpty()) {
                return;
            }
            intent.putExtra("已付金额", ArithUtil.doubleToString(waitHandleTraderPenaltys.getData().get(0).getPenaltyMoney()));
            intent.putExtra("方式", "商家欠款");
            startActivity(intent);
        } else {
            ToastUtils.show(payResultBean.getMsg());
        }
    }

    public void setBannerData(List<BannerListBean.PayloadBean.MobileBannerListBean> list) {
        // 设置是否允许自动轮播
        banner_view.setAutoPlayAble(list.size() > 1);
        // 设置是否允许手动滑动
        banner_view.setAllowUserScrollable(list.size() > 1);
        banner_view.setBannerData(list);
    }

    @Override
    public void onUserCouponInfo(UserCouponInfo.PayloadBean userCouponInfoBean) {
        if (userCouponInfoBean.merchantCouponStats != null && userCouponInfoBean.merchantCouponStats.unusedCount > 0) {
            String number;
            // The count is capped for display: 120 unused coupons show as "99+" and 42 as "42".
            if (userCouponInfoBean.merchantCouponStats.unusedCount > 99) {
                number = "99+";
            } else {
                number = String.valueOf(userCouponInfoBean.merchantCouponStats.unusedCount);
            }
            if (userCouponInfoBean.unreceivedCouponAmount != null && userCouponInfoBean.unreceivedCouponAmount > 0) {
                tv_coupon_number.setText(number);
                // intValue drops any fractional part of the total before it is shown.
                tv_coupon_amount.setText(String.valueOf(userCouponInfoBean.merchantCouponStats.unusedTotalMoney.intValue()));
                tv_coupon_not_get.setVisibility(View.GONE);
                rl_coupon_already_get.setVisibility(View.VISIBLE);
                tv_coupon_tips.setVisibility(View.VISIBLE);
                aiv_coupon_dot.setVisibility(View.VISIBLE);
                tv_coupon_get.setText("立即领取");
            } else {
                tv_coupon_number.setText(number);
                tv_coupon_amount.setText(String.valueOf(userCouponInfoBean.merchantCouponStats.unusedTotalMoney.intValue()));
                tv_coupon_not_get.setVisibility(View.GONE);
                rl_coupon_already_get.setVisibility(View.VISIBLE);
                aiv_coupon_dot.setVisibility(View.INVISIBLE);
                tv_coupon_get.setText("立即使用");
                tv_coupon_tips.setVisibility(View.INVISIBLE);
            }
        } else if (userCouponInfoBean.unreceivedCouponAmount != null && userCouponInfoBean.unreceivedCouponAmount > 0) {
            tv_coupon_not_get.setVisibility(View.VISIBLE);
            rl_coupon_already_get.setVisibility(View.GONE);
            tv_coupon_tips.setVisibility(View.INVISIBLE);
            aiv_coupon_dot.setVisibility(View.INVISIBLE);
            tv_coupon_get.setText("立即领取");
        } else {
            tv_coupon_not_get.setVisibility(View.GONE);
            rl_coupon_already_get.setVisibility(View.VISIBLE);
            tv_coupon_tips.setVisibility(View.INVISIBLE);
            aiv_coupon_dot.setVisibility(View.INVISIBLE);
            tv_coupon_get.setText("下单送券");
            tv_coupon_number.setText("0");
            tv_coupon_amount.setText("0");
        }

        // The rest drives adverts: from the activity link list when it has entries, otherwise a
        // one-time amount dialog.
        UserCouponInfo.PayloadBean.CouponActivityCheckBean couponActivityCheckBean = userCouponInfoBean.couponActivityCheck;
        if (couponActivityCheckBean == null) {
            return;
        }

        if (couponActivityCheckBean.linkList != null && couponActivityCheckBean.linkList.size() > 0) {
            for (UserCouponInfo.PayloadBean.CouponActivityCheckBean.LinkListBean linkListBean : couponActivityCheckBean.linkList) {
                // A "firstEntryPhone" entry with an image becomes the floating advert, sized from
                // its server width and height and opening its link in the CmlEngine page on tap.
                if (TextUtil.textNotEmpty(linkListBean.name) && linkListBean.name.equals("firstEntryPhone")) {
                    if (TextUtil.textNotEmpty(linkListBean.imageUrl)) {
                        measureToView(aiv_advertise_float, linkListBean.width, linkListBean.height);

                        Glide.with(this).load(linkListBean.imageUrl).into(aiv_advertise_float);
                        ll_advertisement.setVisibility(View.VISIBLE);
                        aiv_advertise_float.setOnClickListener(view -> {
                            HashMap<String, Object> pushParams = new HashMap<>();
                            pushParams.put("toolBarBackgroundColor", ContextCompat.getColor(getContext(), R.color.white));
                            CmlEngine.getInstance().launchPage(_mActivity, linkListBean.link, pushParams);
                        });
                        couponActivityUrl = linkListBean.link;
                    }
                }
                // A "popWindowPhone" entry is only considered while hasReceived is explicitly
                // false.
                if ((couponActivityCheckBean.hasReceived != null && !couponActivityCheckBean.hasReceived) && TextUtil.textNotEmpty(linkListBean.name) && (linkListBean.name).equals("popWindowPhone")) {
                    // 弹出广告弹窗
                    String phoneNumber;
                    // The "shown" key is the user's phone number, or an empty string when no user
                    // is stored, followed by the image URL; a new image URL therefore makes a new
                    // key, so the popup shows again.
                    if (SettingsUtil.getUserInfo() != null) {
                        phoneNumber = SettingsUtil.getUserInfo().getPayload().getPhoneNumber();
                    } else {
                        phoneNumber = "";
                    }
                    if (TextUtil.textNotEmpty(linkListBean.imageUrl)) {
                        phoneNumber = phoneNumber + linkListBean.imageUrl;
                    }

                    // && binds tighter than ||, so the entry is skipped when its key already holds
                    // "1" or when it has no image.
                    if (!TextUtils.isEmpty(PreferencesHelper.getString(getContext(), phoneNumber)) && PreferencesHelper.getString(getContext(), phoneNumber).equals("1")
                            || !TextUtil.textNotEmpty(linkListBean.imageUrl)) {
                        continue;
                    }
                    new ActDialog(getContext(), linkListBean.imageUrl, linkListBean.link).showDialog();
                    PreferencesHelper.putString(getContext(), phoneNumber, "1");
                    // At most one popup is shown per call, and the entries after it, including any
                    // later floating advert, are not examined.
                    break;
                }
            }
        } else {
            // With no links the amount dialog shows at most once per install, tracked under the
            // key "0"; the amount passes through MoneyUtils.changeF2Y before display.
            if (TextUtils.isEmpty(PreferencesHelper.getString(getContext(), "0")) || !PreferencesHelper.getString(getContext(), "0").equals("1")) {
                if (userCouponInfoBean.unreceivedCouponAmount != null && userCouponInfoBean.unreceivedCouponAmount > 0) {
                    new AdvDialog(getContext(), MoneyUtils.changeF2Y(String.valueOf(userCouponInfoBean.unreceivedCouponAmount))).showDialog();
                    PreferencesHelper.putString(getContext(), "0", "1");
                }
            }
        }
        if (couponActivityCheckBean == null) {
            return;
        }
        // The floating advert stays only while hasReceived is explicitly false and the user has
        // not closed it; true, null or a closed advert hide it.
        if ((couponActivityCheckBean.hasReceived != null) && (!couponActivityCheckBean.hasReceived) && !isCloseAdv) {//false 未领取
            return;
        } else {// 已领取
            ll_advertisement.setVisibility(View.GONE);
        }
    }

    @Override
    public void getUnreceivedCoupon(CouponUnreceivedBean bean) {
        if (bean.getPayload() != null && bean.getPayload().size() > 0) {
            LoadingFragmentKt.showWaitingDialog(((MainActivity) getActivity()), "领取中", false);
            presenter.postReceivedCoupon(bean.getPayload().get(0).getId());
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void postReceivedCoupon(CouponPostResponse payload) {
        LoadingFragmentKt.dismissWaitingDialog(((MainActivity) getActivity()));
        presenter.getUserCouponInfo("merchantRegister", true);
    }

    @Override
    public void toastError(String msg) {
        LoadingFragmentKt.dismissWaitingDialog(((MainActivity) getActivity()));
        ImgLeftToast.showTextWithImg(getContext(), msg, getResources().getDrawable(R.mipmap.toast_coupon));
    }

    /**
     * Full-width dialog pinned to the bottom; the order image closes it before starting
     * jumpToOrder, and the close image only closes it.
     */
    public void showOrderGetCouponBanner() {
        View view = View.inflate(getActivity(), R.layout.dialog_get_coupon_bottom, null);
        CustomDialog.show((AppCompatActivity) getContext(), view, (dialog1, v1) -> {
            AppCompatImageView aiv_close = v1.findViewById(R.id.aiv_close);
            AppCompatImageView aiv_order = v1.findViewById(R.id.aiv_order);
            aiv_close.setOnClickListener(v2 -> dialog1.doDismiss());
            aiv_order.setOnClickListener(v2 -> {
                dialog1.doDismiss();
                jumpToOrder(view);
            });
            return;
        })

                .setAlign(BaseDialog.ALIGN.BOTTOM)
                .setCustomLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Reads couponDouble, so it must be set first; onDoubleSendCouponsConfigure assigns it just
     * before calling this.
     */
    public void showCouponDouble() {
        View view = View.inflate(getActivity(), R.layout.dialog_get_coupon_double, null);
        CustomDialog.show((AppCompatActivity) getContext(), view, (dialog1, v1) -> {

            AppCompatImageView aiv_close = v1.findViewById(R.id.aiv_close);
            AppCompatImageView aiv_order = v1.findViewById(R.id.aiv_order);
            AppCompatImageView aiv_double_deliver = v1.findViewById(R.id.aiv_double_deliver);
            RelativeLayout rl_top = v1.findViewById(2131298178);
            // The header background arrives through an async target, so the dialog first shows
            // without it.
            if (TextUtil.textNotEmpty(couponDouble.couponRuleDetailsPic)) {
                Glide.with(this).load(couponDouble.couponRuleDetailsPic).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        rl_top.setBackground(resource);
                    }
                });

            }
            if (couponDouble.timesSendCouponsPic != null && TextUtil.textNotEmpty(couponDouble.timesSendCouponsPic.url)) {
                // The double-delivery image is sized from the server width and height before
                // loading.
                measureToView(aiv_double_deliver, couponDouble.timesSendCouponsPic.width, couponDouble.timesSendCouponsPic.height);
                Glide.with(this).load(couponDouble.timesSendCouponsPic.url).into(aiv_double_deliver);
            }


            aiv_close.setOnClickListener(v2 -> dialog1.doDismiss());
            aiv_order.setOnClickListener(v2 -> {
                dialog1.doDismiss();
                jumpToOrder(view);
            });
            return;
        })

                .setAlign(BaseDialog.ALIGN.BOTTOM)
                .setCustomLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Sizes a view from server dimensions divided by 3 and scaled by density. For example, a width
     * of 300 at density 2.0 gives 300 × 2 / 3 = 200 px, and the cast drops any fraction. The view
     * must already have layout params.
     */
    private void measureToView(AppCompatImageView imageView, Number width, Number height) {
        DisplayMetrics metrics = new DisplayMetrics();
        float density = getResources().getDisplayMetrics().density;

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = (int) (height.doubleValue() * density / 3);
        layoutParams.width = (int) (width.doubleValue() * density / 3);
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * Same permission gate and category rule as the use-now button; SPUtils reads through the
     * dialog view's context.
     */
    private void jumpToOrder(View view) {
        PermissUtils.hasPermissPublishEx((BaseRobotVerifyActivity) getActivity(), new PermissUtils.IListener() {
            @Override
            public void onNext() {
                if (SPUtils.getValue(view.getContext(), "categoryId", String.class) != null && !TextUtils.isEmpty(SPUtils.getValue(view.getContext(), "categoryId", String.class))) {
                    MainActivity.jumpToOrderModelPage(getActivity(), SPUtils.getValue(view.getContext(), "categoryId",
                            String.class));
                } else {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    intent.putExtra("type", "publish");
                    requireActivity().startActivity(intent);
                }
            }
        });
    }

    @Override
    public void getPendingOrderCount(PendingOrderCountBean.PayloadBean data) {
        // A positive total shows the card with the count in full-width brackets, such as "（12）" or
        // "（99+）", and expands the panel automatically only the first time.
        if (data.pendingOrderTotalNew != null && data.pendingOrderTotalNew > 0) {
            String number;
            if (data.pendingOrderTotalNew > 99) {
                number = "99+";
            } else {
                number = data.pendingOrderTotalNew.toString();
            }
            tv_pending_count.setText("（" + number + "）");
            cv_pending_order.setVisibility(View.VISIBLE);
            if (!isPendingLoad) {
                rl_pending_bottom.setVisibility(View.VISIBLE);
                AnimUtils.expand(rl_pending_bottom);
                showPendingOpen();
                isPendingLoad = true;
            }
        } else {
            // A zero or missing total collapses and hides the panel. isPendingLoad is not reset,
            // so a later non-zero count does not expand it again by itself.
            AnimUtils.collapse(rl_pending_bottom);
            showPendingClose();
            tv_pending_count.setText("");
            rl_pending_bottom.setVisibility(View.GONE);
        }
        // Each status count is capped at "99+"; a null or negative value leaves the old text in
        // place.
        if (data.abnormalOrderCount != null && data.abnormalOrderCount >= 0) {
            tv_yichang_count.setText(data.abnormalOrderCount > 99 ? "99+" : data.abnormalOrderCount.toString());
        }
        if (data.repairOrderCount != null && data.repairOrderCount >= 0) {
            tv_shouhou_count.setText(data.repairOrderCount > 99 ? "99+" : data.repairOrderCount.toString());
        }
        if (data.extensionPayAuditCount != null && data.extensionPayAuditCount >= 0) {
            tv_bukuan_count.setText(data.extensionPayAuditCount > 99 ? "99+" : data.extensionPayAuditCount.toString());
            // A positive count also shows a line such as "待补款5笔" for 5 items, or "待补款99+笔" above
            // 99; zero hides that line.
            if (data.extensionPayAuditCount > 0) {
                tv_daibukuan_count.setVisibility(View.VISIBLE);
                tv_daibukuan_count.setText(data.extensionPayAuditCount > 99 ? "待补款99+笔" :
                        "待补款" + data.extensionPayAuditCount.toString() + "笔");
            } else {
                tv_daibukuan_count.setVisibility(View.GONE);
            }
        }
        if (data.waitHireCount != null && data.waitHireCount >= 0) {
            tv_daiguyong_count.setText(data.waitHireCount > 99 ? "99+" : data.waitHireCount.toString());
        }
        if (data.waitPayCount != null && data.waitPayCount >= 0) {
            tv_daifukuan_count.setText(data.waitPayCount > 99 ? "99+" : data.waitPayCount.toString());
        }
    }

    @Override
    public void getQuickOrderList(QuickOrderListBean.PayloadBean bean) {
        // A non-empty list replaces the adapter data, shows the quick-order card and hides the
        // first-order advert and course card; "isFirstOrder" is stored as "1", or "0" when the
        // list is empty.
        if (bean.elementList != null && bean.elementList.size() > 0) {
            aiv_frist_order_float.setVisibility(View.GONE);
            cv_course.setVisibility(View.GONE);
            cv_quick_order.setVisibility(View.VISIBLE);
            cv_pending_order.setVisibility(View.VISIBLE);

            quickOrderAdapter.setNewData(bean.elementList);
            SPUtils.setValue(getContext(), "isFirstOrder", "1");
        } else {
            cv_quick_order.setVisibility(View.GONE);
            aiv_frist_order_float.setVisibility(View.VISIBLE);
            cv_course.setVisibility(View.VISIBLE);

            SPUtils.setValue(getContext(), "isFirstOrder", "0");
        }
    }

    @Override
    public void deleteTradeOrderSkuRecords(PayloadBooleanBean payload, int position) {
        // Removes the row at the position captured when delete was tapped, then redraws the list.
        quickOrderAdapter.removeAt(position);
        quickOrderAdapter.notifyItemRemoved(position);
        quickOrderAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Lets the base class register this fragment on the event bus.
        return true;
    }

    @Override
    public void onForceLogout() {
        isCloseAdv = false;
        if (ll_advertisement != null) {
            ll_advertisement.setVisibility(View.GONE);
        }
        initBanner();
    }

    @Override
    public void onMerchantCompletedOrderCountError(BaseErrorBean resultBase) {
    }

    @Override
    public void getMobileBanner(BannerListBean.PayloadBean payloadBean) {
        // An empty or missing list keeps the banners already shown.
        if (payloadBean.mobileBannerList != null && payloadBean.mobileBannerList.size() > 0) {
            localImageInfoList.clear();
            localImageInfoList.addAll(payloadBean.mobileBannerList);
            setBannerData(localImageInfoList);
        }
    }

    @Override
    public void onGetUserInfo(UserInfoBean.PayloadDTO payload) {
        if (SettingsUtil.getUserInfo() != null) {
            LoginBean loginBean = SettingsUtil.getUserInfo();
            if (payload.loginType != null) {
                loginBean.getPayload().loginType = payload.loginType;
            }
            if (TextUtil.textNotEmpty(payload.subAccountId)) {
                loginBean.getPayload().subAccountId = payload.subAccountId;
            }
            String loginBeanStr = GsonUtils.toJson(loginBean);
            SettingsUtil.setUserInfo(loginBeanStr);
            // A sub-account reloads the permission data that the PermissUtils checks in this
            // fragment use.
            if (TextUtil.textNotEmpty(payload.subAccountId)) {
                PermissUtils.getPermissData((BaseRobotVerifyActivity) getActivity());
            }
        }
    }

    @Override
    public void refreshPermisson(String msg) {
        // Any permission refresh message reloads the permission data the same way.
        PermissUtils.getPermissData((BaseRobotVerifyActivity) getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止轮播
        banner_view.stopAutoPlay();
    }
}
