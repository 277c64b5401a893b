package quaralix.esaisj.com.app.module.fragment.order.zengxiangbukuan;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_core.utils.TosUtil;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.ZengxiangbukuanxiangqingAdapter;
import quaralix.esaisj.com.app.adapter.ZengxiangtupianAdapter;
import quaralix.esaisj.com.app.bean.GetAddItemDetail;
import quaralix.esaisj.com.app.bean.IsExtensionPaidBean;
import quaralix.esaisj.com.app.bean.PayResultBean;
import quaralix.esaisj.com.app.bean.RunningFeeWaitCheck;
import quaralix.esaisj.com.app.module.fragment.order.jujuebukuan.JujuebukuanActivity;
import quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.woyaoliuyan.WoyaoliuyanActivity;
import quaralix.esaisj.com.app.module.fragment.order.zengxiangbukuan.zengxiangbukuanxiesanglishi.ZengxiangbukuanxiexianglishiActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifuzhuangtai.DingdanzhifuchenggongActivity;
import quaralix.esaisj.com.app.pay.ThirdPayContract;
import quaralix.esaisj.com.app.pay.ThirdPayPresenter;
import quaralix.esaisj.com.app.router.PayResultRouter;
import quaralix.esaisj.com.app.service.IOrderApiService;
import quaralix.esaisj.com.app.utils.AllUtils;
import quaralix.esaisj.com.app.utils.ToastUtils;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 *  增项补款详情页面
 */
public class ZengxiangxiangqingActivity extends BaseActivity<ZengxiangbukuanqingxiangPresenter> implements ZengxiangbukuanxiangqingView, ThirdPayContract.View, PayResultRouter {


    @BindView(com.tencent.qcloud.tuikit.tuiconversation.R.id.abc)
    ActionBarCommon abc;
    private Context context;
    @BindView(R.id.tv_shijan)
    TextView tvShijan;
    @BindView(R.id.tv_mingcheng)
    TextView tvMingcheng;
    @BindView(R.id.tv_zhuangtai)
    TextView tvZhuangtai;
    @BindView(R.id.tv_shenqingyuanyin)
    TextView tvShenqingyuanyin;
    private GetAddItemDetail getRunningFeeDetail;
    private ZengxiangbukuanxiangqingAdapter zengxiangbukuanxiangqingAdapter;
    @BindView(R.id.tv_kongpaofei)
    TextView tvKongpaofei;
    @BindView(R.id.tv_dianhua)
    TextView tvDianhua;
    @BindView(R.id.lin_xiesanglishi)
    LinearLayout linXiesanglishi;
    @BindView(R.id.tv_kongpaifeijiner)
    TextView tvKongpaifeijiner;
    private ZengxiangtupianAdapter zengxiangtupianAdapter;
    @BindView(R.id.rv_tupian)
    RecyclerView rvTupian;
    @BindView(R.id.tv_shenqingkefujieru)
    TextView tvShenqingkefujieru;
    @BindView(R.id.tv_woyaoliuyan)
    TextView tvWoyaoliuyan;
    @BindView(R.id.tv_tongyibukuan)
    TextView tvTongyibukuan;
    @BindView(R.id.tv_jujueukuan)
    TextView tvJujueukuan;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.lin_yifukuan)
    LinearLayout linYifukuan;
    @BindView(R.id.tv_kongpaifeiyifujiner)
    TextView tvKongpaifeiyifujiner;
    @BindView(R.id.lin_dibu)
    LinearLayout linDibu;
    @BindView(R.id.lin_heji)
    LinearLayout linHeji;
    @BindView(R.id.lin_dianhua)
    LinearLayout linDianhua;
    private ThirdPayPresenter thirdPayPresenter;
    private boolean isPingAnAliPay = false;

    @Override
    protected ZengxiangbukuanqingxiangPresenter initPresenter() {
        thirdPayPresenter = new ThirdPayPresenter(this, this);
        return new ZengxiangbukuanqingxiangPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zengxiangbukuanxiangqing;
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        context = this;
        rv.setLayoutManager(new LinearLayoutManager(this));
        zengxiangbukuanxiangqingAdapter = new ZengxiangbukuanxiangqingAdapter(null);
        rv.setAdapter(zengxiangbukuanxiangqingAdapter);
        TosUtil.tosInit(context);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.GetAddItemDetail(getIntent().getStringExtra("Id"));
        if (isPingAnAliPay && getRunningFeeDetail != null && getRunningFeeDetail.getData() != null && TextUtil.textNotEmpty(getRunningFeeDetail.getData().getId())) {
            isExtensionPaid(getRunningFeeDetail.getData().getId());
        }
    }

    @Override
    public void getAddItemDetail(GetAddItemDetail getAddItemDetail) {
        getRunningFeeDetail = getAddItemDetail;
        tvDianhua.setText(AllUtils.phone(getAddItemDetail.getData().getLocksmithPhone()));
        tvShijan.setText(getAddItemDetail.getData().getDateCreatedStr());
        if (!TextUtils.isEmpty(getAddItemDetail.getData().getApplyReason()))
            tvShenqingyuanyin.setText("申请原因：" + getAddItemDetail.getData().getApplyReason());
        if (getAddItemDetail.getData().getCommunicate().getSourceType() == 0) {
            tvMingcheng.setText("商家");
        } else {
            tvMingcheng.setText(getAddItemDetail.getData().getLocksmithName());
        }
        tvKongpaifeijiner.setText(ArithUtil.doubleToString(getAddItemDetail.getData().getTotalAmount()));
        switch (getAddItemDetail.getData().getCommunicate().getCommunicateType()) {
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
                tvZhuangtai.setText("申请运营介入");
                break;
            case 5:
                tvZhuangtai.setText("拒绝补款");
                break;
            case 6:
                tvZhuangtai.setText("主动撤销");
                break;
            case 7:
                tvZhuangtai.setText("同意补款");
                break;
            case 8:
                tvZhuangtai.setText("客服介入");
                break;
            default:
                break;
        }


        switch (getAddItemDetail.getData().getExtensionPayStatus()) {
            case 0:
                linDibu.setVisibility(View.VISIBLE);
                linHeji.setVisibility(View.VISIBLE);
                tvJujueukuan.setVisibility(View.VISIBLE);
                break;
            case 1:
                linDibu.setVisibility(View.GONE);
                linHeji.setVisibility(View.GONE);
                break;
            case 2:
                linDibu.setVisibility(View.VISIBLE);
                linHeji.setVisibility(View.VISIBLE);
                tvJujueukuan.setVisibility(View.GONE);
                break;
            case 3:
                linDibu.setVisibility(View.GONE);
                linHeji.setVisibility(View.GONE);
                break;
            case 4:
                linDibu.setVisibility(View.VISIBLE);
                linHeji.setVisibility(View.VISIBLE);
                tvJujueukuan.setVisibility(View.GONE);
            default:
                linDibu.setVisibility(View.VISIBLE);
                linHeji.setVisibility(View.VISIBLE);
                tvJujueukuan.setVisibility(View.GONE);
                break;
        }
        if (getIntent().getIntExtra("oStatus", 0) == 5 || getIntent().getIntExtra("oStatus", 0) == 3 || StringUtils.equals("5", getIntent().getStringExtra("oStatus")) || StringUtils.equals("3", getIntent().getStringExtra("oStatus"))) {
            tvWoyaoliuyan.setVisibility(View.GONE);
            tvJujueukuan.setVisibility(View.GONE);
        }
        if (getAddItemDetail.getData().getExtensionPayStatus() == 1) {
            linYifukuan.setVisibility(View.VISIBLE);
            tvKongpaifeiyifujiner.setText(ArithUtil.doubleToString(getAddItemDetail.getData().getTotalAmount()));
        } else {
            linYifukuan.setVisibility(View.GONE);
        }
        if (getAddItemDetail.getData().getExtensionPayStatus() != 0 || getAddItemDetail.getData().getRefusedCount() != 1 || getAddItemDetail.getData().getCommunicate().getCommunicateType() == 8 || getIntent().getIntExtra("oStatus", 0) == 5 || getIntent().getIntExtra("oStatus", 0) == 3) {
            tvShenqingkefujieru.setVisibility(View.GONE);
        } else {
            tvShenqingkefujieru.setVisibility(View.GONE);
        }


        zengxiangbukuanxiangqingAdapter.setNewData(getAddItemDetail.getData().getOrders());
        rvTupian.setLayoutManager(new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL));
        zengxiangtupianAdapter = new ZengxiangtupianAdapter(getAddItemDetail.getData().getPics());
        rvTupian.setAdapter(zengxiangtupianAdapter);

        linDibu.setVisibility(View.GONE);
        linHeji.setVisibility(View.GONE);
        // 按接口返回的按钮开关决定底部按钮的显示
        if (getAddItemDetail.getData().extensionPayBtn != null) {
            GetAddItemDetail.DataBean.ExtensionPayBtn btn = getAddItemDetail.getData().extensionPayBtn;
            if (null != btn.agreeBtn && btn.agreeBtn) {
                tvTongyibukuan.setVisibility(View.VISIBLE);
                linDibu.setVisibility(View.VISIBLE);
                linDibu.setVisibility(View.VISIBLE);
                linHeji.setVisibility(View.VISIBLE);
            } else {
                tvTongyibukuan.setVisibility(View.GONE);
            }
            if (null != btn.applyPlatformHandleBtn && btn.applyPlatformHandleBtn) {
                linDibu.setVisibility(View.VISIBLE);
                tvShenqingkefujieru.setVisibility(View.VISIBLE);
            } else {
                tvShenqingkefujieru.setVisibility(View.GONE);
            }
            if (null != btn.commentBtn && btn.commentBtn) {
                linDibu.setVisibility(View.VISIBLE);
                tvWoyaoliuyan.setVisibility(View.VISIBLE);
            } else {
                tvWoyaoliuyan.setVisibility(View.GONE);
            }
            if (null != btn.refuseBtn && btn.refuseBtn) {
                linDibu.setVisibility(View.VISIBLE);
                tvJujueukuan.setVisibility(View.VISIBLE);
                linDibu.setVisibility(View.VISIBLE);
                linHeji.setVisibility(View.VISIBLE);
            } else {
                tvJujueukuan.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void runningFeeWaitCheck(RunningFeeWaitCheck runningFeeWaitCheck) {
        if (runningFeeWaitCheck.getCode() == 0) {
            presenter.GetAddItemDetail(getIntent().getStringExtra("Id"));
            ToastUtils.show(runningFeeWaitCheck.getMsg());
        } else {
            ToastUtils.show(runningFeeWaitCheck.getMsg());
        }
    }

    @OnClick({R.id.lin_dianhua, R.id.lin_xiesanglishi, R.id.tv_jujueukuan, R.id.tv_shenqingkefujieru, R.id.tv_tongyibukuan, R.id.tv_woyaoliuyan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tongyibukuan://通过
                extensionPay(getRunningFeeDetail.getData().getId());
                break;
            case R.id.tv_shenqingkefujieru:
                TipDialog.with(getContext()).message("你确定申请客服介入么").noText("取消").yesText("确定").onYes(v -> {
                    presenter.RunningFeeWaitCheck(getRunningFeeDetail.getData().getId());
                }).show();
                break;
            case R.id.tv_woyaoliuyan:
                Intent i = new Intent(context, WoyaoliuyanActivity.class);
                i.putExtra("type", "增项补款");
                i.putExtra("Id", getRunningFeeDetail.getData().getPayOrderID());
                i.putExtra("orderExtensionPayID", getRunningFeeDetail.getData().getCommunicate().getOrderExtensionPayID());
                startActivity(i);

                break;
            case R.id.tv_jujueukuan:
                Intent i1 = new Intent(context, JujuebukuanActivity.class);
                i1.putExtra("type", "增项");
                i1.putExtra("费用", ArithUtil.doubleToString(getRunningFeeDetail.getData().getTotalAmount()));
                i1.putExtra("orderExtensionPayID", getRunningFeeDetail.getData().getId());
                startActivity(i1);
                break;
            case R.id.lin_xiesanglishi://协商历史
                Intent i2 = new Intent(context, ZengxiangbukuanxiexianglishiActivity.class);
                i2.putExtra("Id", getRunningFeeDetail.getData().getPayOrderID());
                startActivity(i2);
                break;
            case R.id.lin_dianhua:
                TipDialog.with(getContext()).message(getRunningFeeDetail.getData().getLocksmithPhone()).noText("取消").yesText("拨打").onYes(v -> {
                    AllUtils.callPhone(context, getRunningFeeDetail.getData().getLocksmithPhone());
                }).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onExtensionWalletPay(BaseBean baseBeanBaseBean, Double totalPrice) {
        if (baseBeanBaseBean.isSuccess()) {
            Intent intent = new Intent(context, DingdanzhifuchenggongActivity.class);
            intent.putExtra("已付金额", ArithUtil.doubleToString(getRunningFeeDetail.getData().getTotalAmount()));
            intent.putExtra("方式", "增项");
            startActivity(intent);
            finish();

        } else {
            ToastUtils.show(baseBeanBaseBean.getMsg());
        }
    }

    private void extensionPay(String orderExtensionPayID) {
        thirdPayPresenter.showNativePayDialog("1", getIntent().getStringExtra("Id"), orderExtensionPayID, true, true, true);
    }

    @Override
    public void onPayResult(PayResultBean bean) {
        if (!bean.isAliPay(this)) {
            return;
        }
        if (bean.getCode() == 0) {
            ToastUtils.show("支付成功");
            finish();
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    public void isExtensionPaid(String extensionPayId) {
        showLoadingDialog();
        RetrofitUtils.create(IOrderApiService.class).isExtensionPaid(extensionPayId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IsExtensionPaidBean>() {
                    @Override
                    public void onSuccess(IsExtensionPaidBean baseBean) {
                        onExtensionPaid(baseBean.payload);
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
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

    public void onExtensionPaid(boolean isExtensionPaid) {
        isPingAnAliPay = false;
        if (isExtensionPaid) {
            Intent intent = new Intent(context, DingdanzhifuchenggongActivity.class);
            intent.putExtra("已付金额", ArithUtil.doubleToString(getRunningFeeDetail.getData().getTotalAmount()));
            intent.putExtra("方式", "增项");
            startActivity(intent);
            finish();
        } else {
            ToastUtils.show("付款失败");
        }
    }

    @Override
    public void onOrderExtensionPay() {
        isPingAnAliPay = true;
    }
}
