/*
 * Shows the details of one after-sales service request, looked up by the "Id" intent extra, and
 * lets the user act on it. The request is sent again on every onResume and on pull-to-refresh. The
 * getCustomerServiceDetails callback caches each successful response in mGetCustomerServiceDetails
 * and uses it to decide which buttons and rows are visible. Click handlers and payment callbacks
 * then read that cached response, so they depend on at least one load having succeeded. A payment
 * that leaves the app is tracked through the isPingAnAliPay flag: onOrderExtensionPay sets it, the
 * next onResume checks the payment through isExtensionPaid, and onExtensionPaid clears it.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.fuwuqingqing;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.adapter.FuwuxiangqingMultipleItemQuickAdapter;
import quaralix.esaisj.com.app.bean.ConfirmOrder;
import quaralix.esaisj.com.app.bean.CustomerServiceApplyArbitration;
import quaralix.esaisj.com.app.bean.GetConfirmCode;
import quaralix.esaisj.com.app.bean.GetCustomerServiceDetails;
import quaralix.esaisj.com.app.bean.IsExtensionPaidBean;
import quaralix.esaisj.com.app.bean.PayResultBean;
import quaralix.esaisj.com.app.bean.UndoCustomerServiceApply;
import quaralix.esaisj.com.app.module.activity.login.LoginActivity;
import quaralix.esaisj.com.app.module.activity.main.MainActivity;
import quaralix.esaisj.com.app.module.fragment.order.dingdanxiangqing.DingdanxiangqingActivity;
import quaralix.esaisj.com.app.module.fragment.order.jujuebukuan.JujuebukuanActivity;
import quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.woyaoliuyan.WoyaoliuyanActivity;
import quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.chexiaoshouhou.ChexiaoshouhouActivity;
import quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.shenqingshouhouweixiutuikuan.YiwanchengshenqingtuikuanActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifuzhuangtai.DingdanzhifuchenggongActivity;
import quaralix.esaisj.com.app.pay.ThirdPayContract;
import quaralix.esaisj.com.app.pay.ThirdPayPresenter;
import quaralix.esaisj.com.app.router.PayResultRouter;
import quaralix.esaisj.com.app.service.IOrderApiService;
import quaralix.esaisj.com.app.utils.AllUtils;
import quaralix.esaisj.com.app.utils.ToastUtils;
import quaralix.esaisj.com.app.widget.NormalDialog;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Receives the page presenter's callbacks (FuwuxiangqingView), the third-party pay dialog's
 * callbacks (ThirdPayContract.View) and pay results (PayResultRouter); BaseActivity is typed on
 * the presenter that initPresenter returns.
 */
public class FuwuxiangqingActivity extends BaseActivity<FwuwuxiangqingPresenter> implements FuwuxiangqingView, ThirdPayContract.View, PayResultRouter {

    @BindView(R.id.abc)
    ActionBarCommon abc;
    /**
     * One view serves four actions; getCustomerServiceDetails sets its text, and onViewClicked
     * picks the action by comparing that text, so the labels in both places must stay identical.
     */
    @BindView(quaralix.esaisj.com.app.R.id.tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru)
    TextView tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru;
    @BindView(quaralix.esaisj.com.app.R.id.lin_dianhua)
    LinearLayout lin_dianhua;
    @BindView(quaralix.esaisj.com.app.R.id.tv_zhuangtai)
    TextView tvZhuangtai;
    @BindView(quaralix.esaisj.com.app.R.id.tv_weixiufei)
    TextView tvWeixiufei;
    @BindView(quaralix.esaisj.com.app.R.id.tv_diyihangtishi)
    TextView tvDiyihangtishi;
    @BindView(quaralix.esaisj.com.app.R.id.tv_shijan)
    TextView tvShijan;
    @BindView(quaralix.esaisj.com.app.R.id.tv_dianhua)
    TextView tvDianhua;
    @BindView(quaralix.esaisj.com.app.R.id.lin_heji)
    LinearLayout linHeji;
    @BindView(quaralix.esaisj.com.app.R.id.tv_jiner)
    TextView tvJiner;
    @BindView(quaralix.esaisj.com.app.R.id.lin_shifouyishangmen)
    LinearLayout linShifouyishangmen;
    @BindView(quaralix.esaisj.com.app.R.id.tv_dierhangtishi)
    TextView tvDierhangtishi;
    @BindView(quaralix.esaisj.com.app.R.id.tv_diwuhangtishi)
    TextView tvDiwuhangtishi;
    @BindView(quaralix.esaisj.com.app.R.id.tv_disihangtishi)
    TextView tvDisihangtishi;
    @BindView(quaralix.esaisj.com.app.R.id.lin_dibu)
    LinearLayout linDibu;
    @BindView(quaralix.esaisj.com.app.R.id.tv_tongyibukuan)
    TextView tv_tongyibukuan;
    @BindView(quaralix.esaisj.com.app.R.id.tv_jujueukuan)
    TextView tv_jujueukuan;
    @BindView(quaralix.esaisj.com.app.R.id.tv_wangongyanzhengma)
    TextView tv_wangongyanzhengma;
    @BindView(quaralix.esaisj.com.app.R.id.tv_qurenyanshou)
    TextView tv_qurenyanshou;
    @BindView(quaralix.esaisj.com.app.R.id.tv_woyaoliuyan)
    TextView tvWoyaoliuyan;
    @BindView(quaralix.esaisj.com.app.R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Wraps srl; getCustomerServiceDetails calls success() on it when a details response arrives.
     */
    private SmartRefreshUtils mSmartRefreshUtils;
    /**
     * Built anew on every successful details load rather than updated in place.
     */
    private FuwuxiangqingMultipleItemQuickAdapter fuwuxiangqingMultipleItemQuickAdapter;
    /**
     * Holds the last details response whose code was 0; it is null until the first such response,
     * and most click handlers and payment callbacks dereference it without a null check.
     */
    private GetCustomerServiceDetails mGetCustomerServiceDetails;
    /**
     * Set to this in initView and used to build intents and dialogs.
     */
    private Context context;
    @BindView(quaralix.esaisj.com.app.R.id.rv)
    RecyclerView rv;
    /**
     * Created in initPresenter with this activity passed as both arguments; extensionPay opens its
     * pay dialog.
     */
    private ThirdPayPresenter thirdPayPresenter;
    /**
     * While true, each onResume asks the server whether the extension payment went through;
     * onOrderExtensionPay sets it and onExtensionPaid clears it.
     */
    private boolean isPingAnAliPay = false;

    @Override
    protected FwuwuxiangqingPresenter initPresenter() {
        // Creating the pay presenter here, next to the page presenter, means it exists before any
        // click can reach extensionPay.
        thirdPayPresenter = new ThirdPayPresenter(this, this);
        return new FwuwuxiangqingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return quaralix.esaisj.com.app.R.layout.activity_shouhouweixiufuwuxiangqing;
    }

    @Override
    protected void initView() {
        // Kept so lambdas and dialog callbacks can use the activity as a Context.
        context = this;
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        // The list content arrives later, when getCustomerServiceDetails sets a new adapter.
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Left empty because loading happens in onResume, which also covers the first display.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting on every resume refreshes the status after the user comes back from any page
        // started in onViewClicked.
        presenter.getCustomerServiceDetails(getIntent().getStringExtra("Id"));
        // The request above is asynchronous, so this check still reads the previous response; the
        // null checks skip it when no load has succeeded yet or the response has no extension pay
        // id.
        if (isPingAnAliPay) {
            // 返回页面后再次查询补款支付结果
            if (null != mGetCustomerServiceDetails
                    && null != mGetCustomerServiceDetails.getApplydata()
                    && TextUtil.textNotEmpty(mGetCustomerServiceDetails.getApplydata().getExtensionPayId())) {
                isExtensionPaid(mGetCustomerServiceDetails.getApplydata().getExtensionPayId());
            }
        }
    }

    @Override
    protected void initListen() {

        // The toolbar's back icon follows the same rules as the hardware back key in onKeyDown.
        abc.setOnLeftIconClickListener((view) -> {
            // When the screen was opened with "方式" set to "检测维修", back closes every activity above
            // DingdanxiangqingActivity if it is in the stack, otherwise above MainActivity; in
            // every other case only this activity finishes.
            if (StringUtils.equals("检测维修", getIntent().getStringExtra("方式"))) {
                if (ActivityUtils.isActivityExistsInStack(DingdanxiangqingActivity.class)) {
                    //结束指定的Activity前的所有Activity
                    ActivityUtils.finishToActivity(DingdanxiangqingActivity.class, false, true);
                } else {
                    //关闭指定类名的MainActivity前的所有Activity
                    ActivityUtils.finishToActivity(MainActivity.class, false, true);
                }
            } else {
                finish();
            }
        });
        // Pull-to-refresh sends the same request as onResume; the refresh indicator stops when
        // getCustomerServiceDetails runs.
        mSmartRefreshUtils.setRefreshListener(() -> {
            presenter.getCustomerServiceDetails(getIntent().getStringExtra("Id"));
        });

    }

    /**
     * Needs mGetCustomerServiceDetails to be loaded: every case except tv_woyaoliuyan reads its
     * applydata.
     */
    @OnClick({quaralix.esaisj.com.app.R.id.tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru, quaralix.esaisj.com.app.R.id.tv_woyaoliuyan,
            quaralix.esaisj.com.app.R.id.lin_dianhua, quaralix.esaisj.com.app.R.id.tv_jujueukuan, quaralix.esaisj.com.app.R.id.tv_tongyibukuan, quaralix.esaisj.com.app.R.id.tv_wangongyanzhengma,
            quaralix.esaisj.com.app.R.id.tv_qurenyanshou})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case quaralix.esaisj.com.app.R.id.lin_dianhua:
                //拨打电话
                AllUtils.callPhone(context, mGetCustomerServiceDetails.getApplydata().getLocksmithPhone());
                break;
            case quaralix.esaisj.com.app.R.id.tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru:
                //申请客服=撤销申请=撤销售后=重新申请
                if (StringUtils.equals("申请客服", tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru.getText().toString().trim())) {
                    TipDialog.with(getContext())
                            .message("您确定要申请客服吗？")
                            .noText("点错了")
                            .yesText("确定").onYes((view1 -> {
                        //去申请客服
                        if (mGetCustomerServiceDetails.getApplydata().getServiceType() == 0) {
                            Intent intent = new Intent(context, YiwanchengshenqingtuikuanActivity.class);
                            intent.putExtra("Id", mGetCustomerServiceDetails.getApplydata().getPayOrderID());
                            intent.putExtra("方式", "客服介入");
                            startActivity(intent);
                        } else {
                            presenter.CustomerServiceApplyArbitration(mGetCustomerServiceDetails.getApplydata().getId());
                        }
                    })).show();
                } else if (StringUtils.equals("撤销售后", tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru.getText().toString().trim())) {
                    // The action runs only when btn is false; the lambda returns null because the
                    // listener type expects a return value.
                    NormalDialog.instance(context, "", "您确定要撤销售后么？", "点错了", "确定").setOnButtonClickListener((dialog, btn) -> {
                        if (!btn) {
                            Intent intent = new Intent(context, ChexiaoshouhouActivity.class);
                            intent.putExtra("Id", mGetCustomerServiceDetails.getApplydata().getId());
                            startActivity(intent);
                        }
                        return null;
                    }).show();
                } else if (StringUtils.equals("重新申请", tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru.getText().toString().trim())) {
                    TipDialog.with(getContext())
                            .message("您确定要重新申请吗？")
                            .noText("点错了")
                            .yesText("确定").onYes((view1 -> {
                        //去重新申请
                        Intent intent = new Intent(context, YiwanchengshenqingtuikuanActivity.class);
                        // Only the first data item with modelType 10 is forwarded, together with
                        // applydata; if no item has that type, nothing opens even though the user
                        // confirmed.
                        for (GetCustomerServiceDetails.DataBean dataBean : mGetCustomerServiceDetails.getData()) {
                            if (dataBean.getModelType() == 10) {
                                intent.putExtra("data", dataBean);
                                intent.putExtra("applydata", mGetCustomerServiceDetails.getApplydata());
                                intent.putExtra("Id", mGetCustomerServiceDetails.getApplydata().getPayOrderID());
                                intent.putExtra("方式", "服务详情");
                                startActivity(intent);
                                break;
                            }
                        }
                    })).show();
                } else if (StringUtils.equals("撤销申请", tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru.getText().toString().trim())) {
                    NormalDialog.instance(context, "", "您确定要撤销退款申请么？", "点错了", "确定").setOnButtonClickListener((dialog, btn) -> {
                        if (!btn) {
                            //撤销申请
                            presenter.undoCustomerServiceApply(mGetCustomerServiceDetails.getApplydata().getId());
                        }
                        return null;
                    }).show();
                }
                break;
            case quaralix.esaisj.com.app.R.id.tv_jujueukuan:

                // The refusal page receives the extension pay id and the amount formatted by
                // ArithUtil.doubleToString, for example 50.0 passed as "费用".
                Intent intent = new Intent(context, JujuebukuanActivity.class);
                intent.putExtra("orderExtensionPayID", mGetCustomerServiceDetails.getApplydata().getExtensionPayId());
                intent.putExtra("费用", ArithUtil.doubleToString(mGetCustomerServiceDetails.getApplydata().getExtensionPayMoney()));
                intent.putExtra("方式", "售后维修");
                startActivity(intent);
                break;
            case quaralix.esaisj.com.app.R.id.tv_qurenyanshou:
                TipDialog.with(getContext())
                        .title("确认验收")
                        .singisLanseBtn()
                        .message("请联系客户确认师傅是否已完成所有产品安装，并能够正常使用。")
                        .noText("暂不验收")
                        .yesText("确认验收")
                        .onYes((view1 -> {
                            // Confirms by service pay order id; confirmOrder reloads the page when
                            // the reply code is 0.
                            presenter.ConfirmOrder(mGetCustomerServiceDetails.getApplydata().getServicePayOrderID());
                        })).show();
                break;
            case quaralix.esaisj.com.app.R.id.tv_tongyibukuan:
                // 当空跑费时才弹框提示
                if (StringUtils.equals("空跑费", mGetCustomerServiceDetails.getApplydata().getExtensionPayType())
                        && mGetCustomerServiceDetails.getApplydata().isNeedRepair()) {
                    TipDialog.with(getContext())
                            .message("是否不维修并支付师傅空跑费，支付后维修申请关闭")
                            .noText("点错了")
                            .yesText("确定")
                            .lianggelanseBtn()
                            .onYes((view1) -> {
                                extensionPay(mGetCustomerServiceDetails.getApplydata().getServicePayOrderID(),
                                        mGetCustomerServiceDetails.getApplydata().getExtensionPayId()
                                );
                            }).show();
                } else {
                    extensionPay(mGetCustomerServiceDetails.getApplydata().getServicePayOrderID(),
                            mGetCustomerServiceDetails.getApplydata().getExtensionPayId()
                    );
                }
                break;
            case quaralix.esaisj.com.app.R.id.tv_wangongyanzhengma:
                // The code itself is shown by getConfirmCode once the presenter replies.
                presenter.GetConfirmCode(mGetCustomerServiceDetails.getApplydata().getServicePayOrderID());
                break;
            case quaralix.esaisj.com.app.R.id.tv_woyaoliuyan:
                Intent intent1 = new Intent(context, WoyaoliuyanActivity.class);
                intent1.putExtra("type", "售后维修");
                // This passes the Id this screen was opened with, not an id taken from the loaded
                // details.
                intent1.putExtra("Id", getIntent().getStringExtra("Id"));
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    /**
     * The refresh indicator stops on every reply, but the cache and views change only when code is
     * 0; any other code keeps the previous state on screen.
     */
    @Override
    public void getCustomerServiceDetails(GetCustomerServiceDetails getCustomerServiceDetails) {
        mSmartRefreshUtils.success();
        if (getCustomerServiceDetails.getCode() == 0) {
            mGetCustomerServiceDetails = getCustomerServiceDetails;
            // The phone row is hidden when the phone is empty; otherwise it shows the number after
            // formatting by AllUtils.phone, and lin_dianhua dials the raw value.
            if (StringUtils.isEmpty(getCustomerServiceDetails.getApplydata().getLocksmithPhone())) {
                lin_dianhua.setVisibility(View.GONE);
            } else {
                lin_dianhua.setVisibility(View.VISIBLE);
                tvDianhua.setText(AllUtils.phone(getCustomerServiceDetails.getApplydata().getLocksmithPhone()));
            }
            tvZhuangtai.setText(getCustomerServiceDetails.getApplydata().getServiceStatuStr());
            tvWeixiufei.setText(getCustomerServiceDetails.getApplydata().getExtensionPayType());
            // The first hint line is overwritten only when the detail is non-empty; otherwise it
            // keeps whatever text it had before.
            if (!ObjectUtils.isEmpty(getCustomerServiceDetails.getApplydata().getServiceStatuDetail())) {
                tvDiyihangtishi.setText(getCustomerServiceDetails.getApplydata().getServiceStatuDetail());
            }
            tvShijan.setText(getCustomerServiceDetails.getApplydata().getApplyTime());
            // The total row appears only for a positive amount: 0 hides it, and 120.5 shows it
            // with the text from doubleToString.
            if (getCustomerServiceDetails.getApplydata().getExtensionPayMoney() > 0) {
                linHeji.setVisibility(View.VISIBLE);
                tvJiner.setText(ArithUtil.doubleToString(getCustomerServiceDetails.getApplydata().getExtensionPayMoney()));
            } else {
                linHeji.setVisibility(View.GONE);
            }
            // The bottom bar shows when any of the three flags is set; each button's visibility
            // then follows its own flag, and the verification code and acceptance buttons share
            // one flag.
            if (getCustomerServiceDetails.getApplydata().isIsShowExtensionPayAgreedBtn()
                    || getCustomerServiceDetails.getApplydata().isIsShowExtensionPayRefusedBtn()
                    || getCustomerServiceDetails.getApplydata().isShowConfirmBtn()) {
                linDibu.setVisibility(View.VISIBLE);
                //同意拒绝
                if (getCustomerServiceDetails.getApplydata().isIsShowExtensionPayAgreedBtn()) {
                    tv_tongyibukuan.setVisibility(View.VISIBLE);
                } else {
                    tv_tongyibukuan.setVisibility(View.GONE);
                }
                if (getCustomerServiceDetails.getApplydata().isIsShowExtensionPayRefusedBtn()) {
                    tv_jujueukuan.setVisibility(View.VISIBLE);
                } else {
                    tv_jujueukuan.setVisibility(View.GONE);
                }

                //是否显示完工验证码、确认验收
                if (getCustomerServiceDetails.getApplydata().isShowConfirmBtn()) {
                    tv_wangongyanzhengma.setVisibility(View.VISIBLE);
                    tv_qurenyanshou.setVisibility(View.VISIBLE);
                } else {
                    tv_wangongyanzhengma.setVisibility(View.GONE);
                    tv_qurenyanshou.setVisibility(View.GONE);
                }

            } else {
                // Without those flags the bar stays visible whenever the amount is positive, but
                // all four of its buttons are hidden.
                if (getCustomerServiceDetails.getApplydata().getExtensionPayMoney() > 0) {
                    linDibu.setVisibility(View.VISIBLE);
                } else {
                    linDibu.setVisibility(View.GONE);
                }
                tv_jujueukuan.setVisibility(View.GONE);
                tv_tongyibukuan.setVisibility(View.GONE);
                tv_wangongyanzhengma.setVisibility(View.GONE);
                tv_qurenyanshou.setVisibility(View.GONE);
            }
            // The shared button's label follows a fixed priority: cancel (text depends on service
            // type 0 or not), then arbitration, then re-apply; if none applies, the button is
            // hidden.
            if (getCustomerServiceDetails.getApplydata().isIsShowCancelBtn()) {
                tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru.setVisibility(View.VISIBLE);
                if (getCustomerServiceDetails.getApplydata().getServiceType() == 0) {
                    tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru.setText("撤销申请");
                } else {
                    tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru.setText("撤销售后");
                }

            } else if (getCustomerServiceDetails.getApplydata().isIsShowArbitrationBtn()) {
                tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru.setVisibility(View.VISIBLE);
                tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru.setText("申请客服");
            } else if (getCustomerServiceDetails.getApplydata().isShowAgainApplyBtn()) {
                tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru.setVisibility(View.VISIBLE);
                tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru.setText("重新申请");
            } else {
                tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru.setVisibility(View.GONE);
            }
            // The adapter receives the data list, the service type and the constant 2.
            fuwuxiangqingMultipleItemQuickAdapter = new FuwuxiangqingMultipleItemQuickAdapter(getCustomerServiceDetails.getData(), getCustomerServiceDetails.getApplydata().getServiceType(), 2);
            rv.setAdapter(fuwuxiangqingMultipleItemQuickAdapter);

        }


    }

    @Override
    public void customerServiceApplyArbitration(CustomerServiceApplyArbitration customerServiceApplyArbitration) {
        // A successful arbitration reloads the details; the server message is shown whether or not
        // it succeeded.
        if (customerServiceApplyArbitration.getCode() == 0) {
            presenter.getCustomerServiceDetails(getIntent().getStringExtra("Id"));
        }
        ToastUtils.show(customerServiceApplyArbitration.getMsg());
    }

    @Override
    public void getConfirmCode(GetConfirmCode getConfirmCode) {
        if (getConfirmCode.getCode() == 0) {
            // The returned code is used as the dialog title; the "no" button copies it to the
            // clipboard instead of simply closing.
            TipDialog.with(getContext())
                    .title(getConfirmCode.getData())
                    .biaotilanse()
                    .singisLanseBtn()
                    .message("可将此验证码告诉客户，客户可用该验证码验收订单")
                    .noText("复制验证码")
                    .yesText("我知道了")
                    .onNo((view)->{
                        AllUtils.SystemCopy(context,getConfirmCode.getData());
                        ToastUtils.show("复制成功");
                    })
                    .show();
        } else {
            ToastUtils.show(getConfirmCode.getMsg());
        }
    }

    @Override
    public void confirmOrder(ConfirmOrder confirmOrder) {

        if (confirmOrder.getCode() == 0) {
            presenter.getCustomerServiceDetails(getIntent().getStringExtra("Id"));
        }
        ToastUtils.show(confirmOrder.getMsg());


    }


    @Override
    public void UndoCustomerServiceApply(UndoCustomerServiceApply undoCustomerServiceApply) {
        // With code 0 the page reloads and shows the message only when operationStatus is true;
        // code 0 with operationStatus false shows nothing.
        if (undoCustomerServiceApply.getCode() == 0) {

            if (undoCustomerServiceApply.isOperationStatus()) {
                ToastUtils.show(undoCustomerServiceApply.getMsg());
                presenter.getCustomerServiceDetails(getIntent().getStringExtra("Id"));
            }


        } else {
            ToastUtils.show(undoCustomerServiceApply.getMsg());
        }


    }


    @Override
    public void getError(String error) {
        // Only these two exact error strings produce a visible reaction: the first opens the login
        // screen, the second shows a network notice; any other error only closes the loading
        // dialog.
        if (StringUtils.equals(error, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        } else if (StringUtils.equals(error, "无法解析该域名")) {
            ToastUtils.show("网络异常，请稍后重试");
        }
        dismissLoadingDialog();
    }

    @Override
    public void onExtensionWalletPay(BaseBean baseBean, Double totalPrice) {
        // On success the payment result page gets the amount from the cached details, not
        // totalPrice, with "方式" = "售后维修".
        if (baseBean.isSuccess()) {
            Intent intent = new Intent(context, DingdanzhifuchenggongActivity.class);
            intent.putExtra("已付金额", ArithUtil.doubleToString(mGetCustomerServiceDetails.getApplydata().getExtensionPayMoney()));
            intent.putExtra("方式", "售后维修");
            startActivity(intent);
            ToastUtils.show("付款成功");
        } else {
            ToastUtils.show(baseBean.getMsg());
        }
    }

    private void extensionPay(String ids, String extensionPayID) {
        // Every extension payment on this screen opens the native pay dialog with the same fixed
        // "1" and boolean flags; only the two ids change.
        thirdPayPresenter.showNativePayDialog("1", ids, extensionPayID, false, true, true);
    }

    @Override
    public void onPayResult(PayResultBean bean) {
        // Results that bean.isAliPay(this) rejects are ignored here.
        if (!bean.isAliPay(this)) {
            return;
        }
        // A successful payment closes this activity instead of reloading it.
        if (bean.getCode() == 0) {
            ToastUtils.show("支付成功");
            finish();
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    /**
     * Shows a loading dialog, runs the request on the IO scheduler and returns to the main thread;
     * the reply's payload goes to onExtensionPaid, and an error counts as unpaid.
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
                        FuwuxiangqingActivity.this.onExtensionPaid(isExtensionPaidBean.payload);
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        // The loading dialog is closed on both error and completion, because
                        // either one can end the stream.
                        FuwuxiangqingActivity.this.dismissLoadingDialog();
                        FuwuxiangqingActivity.this.onExtensionPaid(false);
                    }

                    @Override
                    public void onComplete() {
                        FuwuxiangqingActivity.this.dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

    public void onExtensionPaid(boolean isExtensionPaidBean) {
        // The flag is cleared first, whatever the result, so later resumes do not check the same
        // payment again.
        isPingAnAliPay = false;
        if (isExtensionPaidBean) {
            Intent intent = new Intent(context, DingdanzhifuchenggongActivity.class);
            // The amount shown comes from the cached details, which onResume guaranteed to be
            // non-null before starting this check.
            intent.putExtra("已付金额", ArithUtil.doubleToString(mGetCustomerServiceDetails.getApplydata().getExtensionPayMoney()));
            intent.putExtra("方式", "售后维修");
            startActivity(intent);
            ToastUtils.show("付款成功");
        } else {
            ToastUtils.show("付款失败");
        }
    }

    @Override
    public void onOrderExtensionPay() {
        // Set when an extension payment is started, so that the onResume after the user returns
        // checks its result.
        isPingAnAliPay = true;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key uses the same stack rules as the toolbar back icon; both branches still
            // return the result of super.onKeyDown.
            if (StringUtils.equals("检测维修", getIntent().getStringExtra("方式"))) {
                if (ActivityUtils.isActivityExistsInStack(DingdanxiangqingActivity.class)) {
                    //结束指定的Activity前的所有Activity
                    ActivityUtils.finishToActivity(DingdanxiangqingActivity.class, false, true);
                } else {
                    //关闭指定类名的MainActivity前的所有Activity
                    ActivityUtils.finishToActivity(MainActivity.class, false, true);
                }
            } else {
                finish();
            }
            return super.onKeyDown(keyCode, event);

        }
        return super.onKeyDown(keyCode, event);
    }
}
