package quaralix.esaisj.com.app.module.fragment.order.kongpaofei;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseCallBack;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GetRunningFeeDetail;
import quaralix.esaisj.com.app.bean.GoodsResultBean;
import quaralix.esaisj.com.app.bean.IsExtensionPaidBean;
import quaralix.esaisj.com.app.bean.OrderListBean;
import quaralix.esaisj.com.app.bean.PayResultBean;
import quaralix.esaisj.com.app.bean.ReFundPay;
import quaralix.esaisj.com.app.bean.RunningFeeWaitCheck;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;
import quaralix.esaisj.com.app.module.fragment.order.jujuebukuan.JujuebukuanActivity;
import quaralix.esaisj.com.app.module.fragment.order.kongpaofei.kongpaifeixiesanglishi.KongpaofeixiexianglishiActivity;
import quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.woyaoliuyan.WoyaoliuyanActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifuzhuangtai.DingdanzhifuchenggongActivity;
import quaralix.esaisj.com.app.pay.ThirdPayContract;
import quaralix.esaisj.com.app.pay.ThirdPayPresenter;
import quaralix.esaisj.com.app.router.PayResultRouter;
import quaralix.esaisj.com.app.service.IOrderApiService;
import quaralix.esaisj.com.app.utils.AllUtils;
import quaralix.esaisj.com.app.utils.ImageLoader;
import quaralix.esaisj.com.app.utils.ToastUtils;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Detail screen for a running fee ("空跑费") or a second-visit fee, chosen by the "type" extra. It
 * also handles paying the fee through ThirdPayPresenter and refunding then settling. The "Id"
 * extra is the order id used for every request.
 */
public class KongpaofeixiangqingActivity extends BaseActivity<KongpaofeiPresenter> implements KongpaofeiView, ThirdPayContract.View, PayResultRouter {

    @BindView(R.id.tv_shijan)
    TextView tvShijan;
    @BindView(R.id.tv_mingcheng)
    TextView tvMingcheng;
    @BindView(R.id.tv_dianhua)
    TextView tvDianhua;
    @BindView(R.id.tv_kongpaozhuangtai)
    TextView tvKongpaozhuangtai;
    @BindView(R.id.tabLayout_tupianpingzheng)
    TagFlowLayout tabLayoutTupianpingzheng;
    @BindView(R.id.tv_kongpaifeijiner)
    TextView tvKongpaifeijiner;
    @BindView(R.id.tv_zhuangtai)
    TextView tvZhuangtai;
    @BindView(R.id.tv_jujueukuan)
    TextView tvJujueukuan;
    @BindView(R.id.tv_woyaoliuyan)
    TextView tvWoyaoliuyan;
    private GetRunningFeeDetail getRunningFeeDetail;
    private Context context;
    @BindView(R.id.tv_tongyibukuan)
    TextView tvTongyibukuan;
    @BindView(R.id.lin_dibu)
    LinearLayout lin_dibu;
    @BindView(R.id.tv_kongpaofei)
    TextView tvKongpaofei;
    @BindView(R.id.abc)
    ActionBarCommon abc;
    @BindView(R.id.tv_shenqingkefujieru)
    TextView tv_shenqingkefujieru;
    @BindView(R.id.lin_heji)
    LinearLayout lin_heji;
    @BindView(R.id.lin_yifukuan)
    LinearLayout lin_yifukuan;//这个是有已付款时的 那块
    @BindView(R.id.tv_kongpaifeiyifujiner)
    TextView tv_kongpaifeiyifujiner;
    @BindView(R.id.view_yifukuan)
    View view_yifukuan;

    private boolean isDelivery = false;
    private boolean isPickUp = false;
    private boolean isDoorVisit = false;
    private ThirdPayPresenter thirdPayPresenter;
    private boolean isPingAnAliPay = false;

    /**
     * Every branch reads getRunningFeeDetail.getData() without a null check. The buttons assume
     * the detail request has already returned.
     */
    @OnClick({R.id.lin_dianhua, R.id.tv_tongyibukuan, R.id.tv_jujueukuan, R.id.tv_woyaoliuyan, R.id.tv_shenqingkefujieru, R.id.lin_xiesanglishi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_dianhua:
                TipDialog.with(getContext())
                        .message(getRunningFeeDetail.getData().getLocksmithPhone())
                        .noText("取消")
                        .yesText("拨打")
                        .onYes(v ->  AllUtils.callPhone(context,getRunningFeeDetail.getData().getLocksmithPhone()) )
                        .show();

                break;
            case R.id.lin_xiesanglishi:
                Intent intent = new Intent(context, KongpaofeixiexianglishiActivity.class);
                intent.putExtra("Id",getRunningFeeDetail.getData().getPayOrderID());
                startActivity(intent);
                break;
            case R.id.tv_shenqingkefujieru:
                TipDialog.with(getContext())
                        .message("你确定申请客服介入么")
                        .noText("取消")
                        .yesText("确定")
                        .onYes(v -> presenter.RunningFeeWaitCheck(getRunningFeeDetail.getData().getId()))
                        .show();
                break;
            case R.id.tv_woyaoliuyan:
                intent = new Intent(context, WoyaoliuyanActivity.class);
                intent.putExtra("type","空跑费");
                intent.putExtra("Id",getRunningFeeDetail.getData().getPayOrderID());
                // Here the payment id comes from the communicate record. The refuse screen below
                // uses the data id instead.
                intent.putExtra("orderExtensionPayID",getRunningFeeDetail.getData().getCommunicate().getOrderExtensionPayID());
                startActivity(intent);
                break;
            case R.id.tv_tongyibukuan:
                // The refund-then-settle dialog appears only for a running fee whose launching
                // intent has "isDelivery" true, or whose goods pick-up was cancelled. Every other
                // case goes straight to the payment dialog. The delivery flag here comes from the
                // intent extra, not from the isDelivery field set by onGetOrderList.
                if (isDoorVisit || (!getIntent().getBooleanExtra("isDelivery", false) && !isPickUp)) {
                    extensionPay(getRunningFeeDetail.getData().getId());
                } else {
                    TipDialog.with(getContext())
                            .title("同意补款")
                            .message("将从订单扣除30元空跑费给师傅 并关闭订单，您确定同意补款吗? (剩余金额退回支付账户)")
                            .noText("点错了")
                            .yesText("确定")
                            .onNo(v -> {
                            }).onYes(v -> {
                        // The detail is checked again inside the callback because it may have been
                        // replaced by a refresh while the dialog was open.
                        if (getRunningFeeDetail != null &&
                                getRunningFeeDetail.getData() != null &&
                                TextUtil.textNotEmpty(getRunningFeeDetail.getData().getId())) {
                            presenter.RefundPayThenSettle(getIntent().getStringExtra("Id"), getRunningFeeDetail.getData().getId());
                        }
                    })
                            .show();
                }
                break;
            case R.id.tv_jujueukuan:
                intent = new Intent(context, JujuebukuanActivity.class);
                intent.putExtra("type", "空跑费");
                intent.putExtra("费用", getRunningFeeDetail.getData().getApplyMoneyStr());
                intent.putExtra("orderExtensionPayID",getRunningFeeDetail.getData().getId());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void RefundPayThenSettle(ReFundPay reFundPay) {
        // The refund result code is compared as the string "0". Other payment results here compare
        // an integer 0.
        if (BaseCallBack.HTTP_RESULT_OK.equals(reFundPay.getCode())) {
            ToastUtils.show("空跑费已结算，订单已关闭");
            // After a successful settle the detail is reloaded so the status and the buttons
            // reflect the closed order.
            presenter.GetRunningFeeDetail(getIntent().getStringExtra("Id"));
        } else {
            ToastUtils.show(reFundPay.getMsg());
        }
    }

    @Override
    public void getPickUpGoodsResult(GoodsResultBean goodsResultBean) {
        if (goodsResultBean.getPayload() != null && TextUtil.textNotEmpty(goodsResultBean.getPayload().cancelPickedUpAt)) {
            isPickUp = true;
        }
    }

    @Override
    public void onExtensionWalletPay(BaseBean baseBean, Double totalPrice) {
        if (baseBean.isSuccess()) {
            Intent intent = new Intent(context, DingdanzhifuchenggongActivity.class);
            intent.putExtra("已付金额", getRunningFeeDetail.getData().getApplyMoneyStr());
            // "方式" tells the success screen which fee was paid: "空跑" for type "4", "二次上门" for
            // anything else.
            if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("4")) {
                intent.putExtra("方式", "空跑");
            } else {
                intent.putExtra("方式", "二次上门");
            }
            startActivity(intent);
            finish();
        } else {
            ToastUtils.show(baseBean.getMsg());
        }
    }

    private void extensionPay(String extensionPayID) {
        thirdPayPresenter.showNativePayDialog("1", getIntent().getStringExtra("Id"),
                extensionPayID, true, true, true);
    }

    @Override
    public void onPayResult(PayResultBean bean) {
        // Results for other payment types are ignored, so only Alipay results close this screen.
        if (!bean.isAliPay(this)) {
            //不是本支付类型 返回掉
            return;
        }

        if (bean.getCode() == 0) {
            ToastUtils.show("支付成功");
            finish();
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    /**
     * The loading dialog is dismissed in onError and onComplete. onSuccess relies on onComplete to
     * close it.
     */
    public void isExtensionPaid(String extensionId) {
        showLoadingDialog();
        RetrofitUtils.create(IOrderApiService.class)
                .isExtensionPaid(extensionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IsExtensionPaidBean>() {
                    @Override
                    public void onSuccess(IsExtensionPaidBean isExtensionPaidBean) {
                        onExtensionPaid(isExtensionPaidBean.payload);
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        // A failed query is reported the same way as an unpaid fee, with a "支付失败"
                        // toast.
                        dismissLoadingDialog();
                        onExtensionPaid(false);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

    public void onExtensionPaid(boolean isExtensionPaidBean) {
        // Cleared before branching so that later resumes do not query the paid status again.
        isPingAnAliPay = false;
        if (isExtensionPaidBean) {
            Intent intent = new Intent(context, DingdanzhifuchenggongActivity.class);
            intent.putExtra("已付金额", getRunningFeeDetail.getData().getApplyMoneyStr());
            if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("4")) {
                intent.putExtra("方式", "空跑");
            } else {
                intent.putExtra("方式", "二次上门");
            }
            startActivity(intent);
            finish();
        } else {
            ToastUtils.show("支付失败");
        }
    }

    @Override
    public void onOrderExtensionPay() {
        // Marks a pending Alipay payment so that the next onResume, when the user comes back, asks
        // the server whether the fee was paid.
        isPingAnAliPay = true;
    }

    @Override
    public void onGetOrderList(OrderListBean bean) {
        // Only the first row of the order list is checked for the "Delivery" process. Empty or
        // null lists leave isDelivery false.
        if (bean != null && bean.rows != null &&
                bean.rows.size() > 0 &&
                bean.rows.get(0).serviceProcesses != null &&
                bean.rows.get(0).serviceProcesses.contains("Delivery")) {
            isDelivery = true;
            // The pick-up query runs only for delivery orders. isPickUp becomes true when
            // cancelPickedUpAt is non-empty.
            presenter.getPickUpGoodsResult(getIntent().getStringExtra("Id"));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kongpaofeixiangqing;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListen() {
    }

    @Override
    protected KongpaofeiPresenter initPresenter() {
        // Created together with the main presenter so the payment dialog is available before any
        // click.
        thirdPayPresenter = new ThirdPayPresenter(this,this);
        return new KongpaofeiPresenter();
    }

    @Override
    protected void initView() {
        context = this;
        // Only type "4" means a running fee. A null or any other type is treated as a second-visit
        // fee and sets isDoorVisit.
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("4")) {
            abc.getTitleTextView().setText("申请空跑费");
            tvKongpaofei.setText("空跑费");
        } else {
            //二次上门费 详情
            isDoorVisit = true;
            abc.getTitleTextView().setText("申请二次上门费");
            tvKongpaofei.setText("二次上门费");
        }


        // The order list is fetched once here. The fee detail is fetched on every onResume
        // instead.
        presenter.getOrderPageList(getIntent().getStringExtra("Id"));

    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.GetRunningFeeDetail(getIntent().getStringExtra("Id"));

        //支付宝支付返回后查询是否已支付
        if (isPingAnAliPay && getRunningFeeDetail != null && getRunningFeeDetail.getData().getId() != null) {
            isExtensionPaid(getRunningFeeDetail.getData().getId());
        }
    }

    @Override
    public void getRunningFeeDetail(GetRunningFeeDetail mGetRunningFeeDetail) {
        this.getRunningFeeDetail = mGetRunningFeeDetail;

        if (mGetRunningFeeDetail != null && mGetRunningFeeDetail.getData() != null) {
            tvShijan.setText(mGetRunningFeeDetail.getData().getCommunicate().getDateCreatedStr());
            // A sourceType of 0 shows "商家" in place of the locksmith's name.
            if (mGetRunningFeeDetail.getData().getCommunicate().getSourceType() == 0) {
                tvMingcheng.setText("商家");
            } else {
                tvMingcheng.setText(mGetRunningFeeDetail.getData().getLocksmithName());
            }
            tvDianhua.setText(AllUtils.phone(mGetRunningFeeDetail.getData().getLocksmithPhone()));
            tvKongpaozhuangtai.setText(mGetRunningFeeDetail.getData().getCommunicate().getContent());
            tabLayoutTupianpingzheng.setAdapter(new TagAdapter<String>(mGetRunningFeeDetail.getData().getPics()) {
                @Override
                public View getView(FlowLayout parent, int position, String picListBeanList) {
                    ImageView view = (ImageView) LayoutInflater.from(context).inflate(R.layout.view_imge, tabLayoutTupianpingzheng, false);
                    ImageLoader.userIcon(view, picListBeanList);
                    return view;
                }
            });
            tabLayoutTupianpingzheng.setOnTagClickListener((view, position, parent) -> {
                Intent intent = new Intent(context, DutuxianshiActivity.class);
                intent.putStringArrayListExtra("图片地址", (ArrayList<String>) mGetRunningFeeDetail.getData().getPics());
                startActivity(intent);
                return false;
            });
            tvKongpaifeijiner.setText(mGetRunningFeeDetail.getData().getApplyMoneyStr());
            // Maps communicateType 0 to 8 to a label. Other values leave the previous text. Type 7
            // also overwrites the content line.
            switch (mGetRunningFeeDetail.getData().getCommunicate().getCommunicateType()) {
                case 0:
                    tvZhuangtai.setText("留言");
                    break;
                case 1:
                    tvZhuangtai.setText("申请空跑费");
                    break;
                case 2:
                    tvZhuangtai.setText("申请二次上门费");
                    break;
                case 3:
                    tvZhuangtai.setText("申请增项补款");
                    break;
                case 4:
                    tvZhuangtai.setText("申请客服");
                    break;
                case 5:
                    tvZhuangtai.setText("拒绝补款");
                    break;
                case 6:
                    tvZhuangtai.setText("主动撤销");
                    break;
                case 7:
                    tvZhuangtai.setText("同意补款");
                    tvKongpaozhuangtai.setText("同意补款");
                    break;
                case 8:
                    tvZhuangtai.setText("客服介入");
                    break;
            }
            // 按附加费支付状态显示底部操作栏
            switch (getRunningFeeDetail.getData().getExtensionPayStatus()) {
                case 0:
                    lin_dibu.setVisibility(View.VISIBLE);
                    lin_heji.setVisibility(View.VISIBLE);
                    tvJujueukuan.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    lin_dibu.setVisibility(View.GONE);
                    lin_heji.setVisibility(View.GONE);
                    tvWoyaoliuyan.setVisibility(View.GONE);
                    break;
                case 2:
                    lin_dibu.setVisibility(View.VISIBLE);
                    lin_heji.setVisibility(View.VISIBLE);
                    tvJujueukuan.setVisibility(View.GONE);
                    break;
                case 3:
                    lin_dibu.setVisibility(View.GONE);
                    lin_heji.setVisibility(View.GONE);
                    tvWoyaoliuyan.setVisibility(View.GONE);
                    break;
                case 4:
                    lin_dibu.setVisibility(View.VISIBLE);
                    lin_heji.setVisibility(View.VISIBLE);
                    tvJujueukuan.setVisibility(View.GONE);

                    break;
                default:
                    lin_dibu.setVisibility(View.VISIBLE);
                    lin_heji.setVisibility(View.VISIBLE);
                    tvJujueukuan.setVisibility(View.GONE);
                    break;

            }

            // oStatus is tested both as an int and as a string extra, since the launching screen
            // may put either type. A string extra makes getIntExtra return the default 0.
            if (getIntent().getIntExtra("oStatus", 0) == 5 ||
                    getIntent().getIntExtra("oStatus", 0) == 3 ||
                    StringUtils.equals("5", getIntent().getStringExtra("oStatus")) ||
                    StringUtils.equals("3", getIntent().getStringExtra("oStatus"))) {
                tvWoyaoliuyan.setVisibility(View.GONE);
                tvJujueukuan.setVisibility(View.GONE);
            }

            //extensionPayStatus 为 1（已付款）时显示已付金额
            if (getRunningFeeDetail.getData().getExtensionPayStatus() == 1) {
                lin_yifukuan.setVisibility(View.VISIBLE);
                view_yifukuan.setVisibility(View.VISIBLE);
                tv_kongpaifeiyifujiner.setText(mGetRunningFeeDetail.getData().getApplyMoneyStr());
            } else {
                lin_yifukuan.setVisibility(View.GONE);
                view_yifukuan.setVisibility(View.GONE);
            }

            // Shown only for an unpaid fee (status 0) that was refused once and applied for more
            // than once, not already in type 8, and whose int oStatus is not 5 or 3. The
            // extensionPayBtn block below overrides this whenever that object is present.
            if (getRunningFeeDetail.getData().getExtensionPayStatus() == 0 &&
                    getRunningFeeDetail.getData().getRefusedCount() == 1 &&
                    getRunningFeeDetail.getData().getApplyCount() > 1 &&
                    getRunningFeeDetail.getData().getCommunicate().getCommunicateType() != 8 &&
                    getIntent().getIntExtra("oStatus", 0) != 5 &&
                    getIntent().getIntExtra("oStatus", 0) != 3) {
                tv_shenqingkefujieru.setVisibility(View.VISIBLE);
            } else {
                tv_shenqingkefujieru.setVisibility(View.GONE);
            }

            //先隐藏底部操作栏，再按后台返回的按钮配置显示
            lin_dibu.setVisibility(View.GONE);
            lin_heji.setVisibility(View.GONE);
            if(getRunningFeeDetail.getData().extensionPayBtn != null){
                GetRunningFeeDetail.DataBean.ExtensionPayBtn btn = getRunningFeeDetail.getData().extensionPayBtn;
                if(btn.agreeBtn != null && btn.agreeBtn) {
                    //同意补款的显示
                    lin_dibu.setVisibility(View.VISIBLE);
                    tvTongyibukuan.setVisibility(View.VISIBLE);
                    lin_dibu.setVisibility(View.VISIBLE);
                    lin_heji.setVisibility(View.VISIBLE);
                } else {
                    tvTongyibukuan.setVisibility(View.GONE);
                }

                if(btn.applyPlatformHandleBtn != null && btn.applyPlatformHandleBtn) {
                    //申请客服介入的显示
                    lin_dibu.setVisibility(View.VISIBLE);
                    tv_shenqingkefujieru.setVisibility(View.VISIBLE);
                } else {
                    tv_shenqingkefujieru.setVisibility(View.GONE);
                }

                if(btn.commentBtn != null && btn.commentBtn) {
                    //我要留言的显示
                    lin_dibu.setVisibility(View.VISIBLE);
                    tvWoyaoliuyan.setVisibility(View.VISIBLE);
                } else {
                    tvWoyaoliuyan.setVisibility(View.GONE);
                }

                if(btn.refuseBtn != null && btn.refuseBtn) {
                    //拒绝补款的显示
                    lin_dibu.setVisibility(View.VISIBLE);
                    tvJujueukuan.setVisibility(View.VISIBLE);
                    lin_dibu.setVisibility(View.VISIBLE);
                    lin_heji.setVisibility(View.VISIBLE);
                } else {
                    tvJujueukuan.setVisibility(View.GONE);
                }
            }
        } else {
            // Missing data closes the screen. The server message is shown only when a response
            // object exists.
            if (mGetRunningFeeDetail != null) {
                ToastUtils.show(mGetRunningFeeDetail.getMsg());
            }
            finish();
        }
    }

    @Override
    public void runningFeeWaitCheck(RunningFeeWaitCheck runningFeeWaitCheck) {
        // Success reloads the detail so the customer-service button state refreshes. Both paths
        // show the server message.
        if (runningFeeWaitCheck.getCode() == 0) {
            presenter.GetRunningFeeDetail(getIntent().getStringExtra("Id"));
            ToastUtils.show(runningFeeWaitCheck.getMsg());
        } else {
            ToastUtils.show(runningFeeWaitCheck.getMsg());
        }
    }
}
