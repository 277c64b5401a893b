/*
 * Shows the user's referral earnings summary and two paged lists: direct referrals and indirect
 * referrals, switched by two tabs. On each resume the activity asks the presenter for the first
 * page of both lists and for the summary figures. The presenter reports back through
 * getRebateTraders, getRebateTraderRebate and referenceInfo; a skipCount of 1 marks a first page.
 * The isChoose string decides which list pull-to-refresh and load-more fetch. getError sends a 401
 * response to login.
 */
package quaralix.esaisj.com.app.module.fragment.me.tuijianfanli.wodetuijian;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.WodetuijianAdapter;
import quaralix.esaisj.com.app.adapter.YonghutuijianAdapter;
import quaralix.esaisj.com.app.bean.GetRebateTraderRebate;
import quaralix.esaisj.com.app.bean.GetRebateTraders;
import quaralix.esaisj.com.app.bean.ReferenceInfo;
import quaralix.esaisj.com.app.module.activity.login.LoginActivity;
import quaralix.esaisj.com.app.module.activity.service.ServiceCenterActivity;
import quaralix.esaisj.com.app.utils.ToastUtils;

public class WodetuijianActivity extends BaseActivity<WodetuijianPresenter> implements WodetuijianView {
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_benyueshouyi)
    TextView tv_benyueshouyi;
    @BindView(R.id.tv_jinrishouyi)
    TextView tv_jinrishouyi;
    @BindView(R.id.tv_zongshouyi)
    TextView tv_zongshouyi;
    @BindView(R.id.tv_ketixianjiner)
    TextView tv_ketixianjiner;
    @BindView(R.id.tv_zhijietuijian)
    TextView tv_zhijietuijian;
    @BindView(R.id.tv_jianjietuijian)
    TextView tv_jianjietuijian;
    @BindView(R.id.rv_wodetuijian)
    RecyclerView rvWodetuijian;
    @BindView(R.id.rv_yonghuduijian)
    RecyclerView rvYonghuduijian;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.lin_zhijietuijianyinchang)
    LinearLayout lin_zhijietuijianyinchang;
    @BindView(R.id.lin_yonghutuijianyonghuyinchang)
    LinearLayout lin_yonghutuijianyonghuyinchang;
    @BindView(R.id.lin_zhijiebiaoti)
    LinearLayout lin_zhijiebiaoti;
    @BindView(R.id.lin_jianjiebiaoti)
    LinearLayout lin_jianjiebiaoti;
    private WodetuijianAdapter wodetuijianAdapter;
    private YonghutuijianAdapter yonghutuijianAdapter;
    /**
     * Inflated once, each against its list's parent only for layout params and not attached. They
     * appear via setEmptyView when a first page reports a total of 0.
     */
    private View notDataView, notDataView2;
    //这个是控制显示哪个
    private String isChoose= "直接推荐";
    private SmartRefreshUtils mSmartRefreshUtils;
    private Context context;

    @Override
    protected WodetuijianPresenter initPresenter() {
        return new WodetuijianPresenter();
    }

    @Override
    protected void initView() {
        context = this;
        BarUtils.setStatusBarLightMode(this,true);
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        rvWodetuijian.setLayoutManager(new LinearLayoutManager(getContext()));
        rvYonghuduijian.setLayoutManager(new LinearLayoutManager(getContext()));
        wodetuijianAdapter = new WodetuijianAdapter(null);
        yonghutuijianAdapter = new YonghutuijianAdapter(null);
        rvWodetuijian.setAdapter(wodetuijianAdapter);
        rvYonghuduijian.setAdapter(yonghutuijianAdapter);

        // The false argument keeps the view detached; the adapter places it when it is set as the
        // empty view.
        notDataView = getLayoutInflater().inflate(R.layout.item_empy, (ViewGroup)rvWodetuijian.getParent(), false);
        notDataView2 = getLayoutInflater().inflate(R.layout.item_empy, (ViewGroup)rvYonghuduijian.getParent(), false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including return from other screens, so both lists restart from
        // page one. true is the same flag the refresh listener passes; load-more passes false.
        presenter.getRebateTraderRebate(true, "");
        presenter.getRebateTraders(true, "");
        presenter.referenceInfo();
    }

    @Override
    protected void initListen() {
        // Refresh reloads only the selected tab's list plus the summary. isChoose equal to "直接推荐"
        // maps to getRebateTraders; any other value maps to getRebateTraderRebate.
        mSmartRefreshUtils.setRefreshListener(() -> {
            if (StringUtils.equals(isChoose,"直接推荐")){
                presenter.getRebateTraders(true, "");
            }else {
                presenter.getRebateTraderRebate(true, "");
            }
            presenter.referenceInfo();
        });
        // Load-more fetches the next page for the selected tab only; the summary is not fetched
        // again.
        mSmartRefreshUtils.setLoadMoreListener(() -> {
            if (StringUtils.equals(isChoose,"直接推荐")){
                presenter.getRebateTraders(false, "");
            }else {
                presenter.getRebateTraderRebate(false, "");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wodetuijian;
    }

    @Override
    protected void loadData() {

    }


    @OnClick({R.id.lmag_wenhao, R.id.lmag_wenhao2, R.id.tv_qutixian, R.id.tv_zhijietuijian, R.id.tv_jianjietuijian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //问号
            case R.id.lmag_wenhao:
            // Both question-mark icons fall through to the same explanation dialog, whose yes
            // handler does nothing beyond closing.
            case R.id.lmag_wenhao2:
                TipDialog.with(getContext())
                        .message("当月成交是指被推荐的用户当月下单的成交金额。当月下的订单，次月成交，交易额累计到次月。")
                        .singleYesBtn()
                        .yesText("确定")
                        .onYes(v -> {
                        })
                        .show();
                break;
            // Switching tabs only swaps colours, visibility and isChoose. No request is made,
            // because onResume already loaded both lists.
            case R.id.tv_zhijietuijian:
                //直接推荐
                tv_zhijietuijian.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_jianjietuijian.setTextColor(getResources().getColor(R.color.toast_bg));
                lin_zhijietuijianyinchang.setVisibility(View.VISIBLE);
                lin_yonghutuijianyonghuyinchang.setVisibility(View.GONE);
                view1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                view2.setBackgroundColor(getResources().getColor(R.color.bg));
                isChoose="直接推荐";
                break;
            case R.id.tv_jianjietuijian:
                //间接推荐

                tv_zhijietuijian.setTextColor(getResources().getColor(R.color.toast_bg));
                tv_jianjietuijian.setTextColor(getResources().getColor(R.color.colorPrimary));
                lin_zhijietuijianyinchang.setVisibility(View.GONE);
                lin_yonghutuijianyonghuyinchang.setVisibility(View.VISIBLE);
                view2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                view1.setBackgroundColor(getResources().getColor(R.color.bg));
                isChoose="间接推荐";
                break;
            // The withdrawal button only shows a dialog; its "no" button opens the service centre,
            // and "yes" has no handler.
            case R.id.tv_qutixian:
                //去提现
                TipDialog.with(getContext())
                        .message("推荐提现暂不支持手机端提现，请到\n【示例平台】PC端用支付宝提现")
                        .noText("联系客服")
                        .yesText("知道了")
                        .onNo(v -> {
                            startActivity(new Intent(this, ServiceCenterActivity.class));
                        }).show();

                break;
        }
    }

    @Override
    public void getRebateTraderRebate(GetRebateTraderRebate getRebateTraderRebate, int skipCount) {
        if (getRebateTraderRebate.getCode() == 0) {

            // A skipCount of 1 replaces the list and updates the tab count. Any other value is
            // treated as a later page and appended. For example, a total of 3 sets the tab to
            // "间接推荐（3人）".
            if (skipCount == 1) {
                //隐藏内嵌布局
                if (getRebateTraderRebate.getData().getTotal()==0){
                    // With no indirect referrals, the list heading is hidden and the empty view is
                    // shown.
                    lin_jianjiebiaoti.setVisibility(View.GONE);
                    yonghutuijianAdapter.setEmptyView(notDataView2);
                }else {
                    lin_jianjiebiaoti.setVisibility(View.VISIBLE);
                    yonghutuijianAdapter.setNewData(getRebateTraderRebate.getData().getRows());
                }
                tv_jianjietuijian.setText("间接推荐"+"（"+getRebateTraderRebate.getData().getTotal()+"人"+"）");
            } else {
                // An empty later page marks the end of the list, and loadNot stops further
                // load-more.
                if (getRebateTraderRebate.getData().getRows().size() == 0) {
                    //没有更多了
                    mSmartRefreshUtils.loadNot();
                } else {
                    yonghutuijianAdapter.addData(getRebateTraderRebate.getData().getRows());
                }
            }
            // Ends the running refresh or load-more.
            mSmartRefreshUtils.success();
        } else {
            // Also called on a failure code, so the refresh or load-more indicator does not keep
            // spinning.
            mSmartRefreshUtils.success();
            ToastUtils.show(getRebateTraderRebate.getMsg());
        }

    }

    @Override
    public void getRebateTraders(GetRebateTraders getRebateTraders, int skipCount) {
        if (getRebateTraders.getCode() == 0) {
            // Mirrors the indirect handler but drives the direct tab's adapter, heading and label;
            // for example, a total of 12 gives "直接推荐（12人）".
            if (skipCount == 1) {
                if (getRebateTraders.getData().getTotal()==0){
                    lin_zhijiebiaoti.setVisibility(View.GONE);
                    wodetuijianAdapter.setEmptyView(notDataView);
                }else {
                    lin_zhijiebiaoti.setVisibility(View.VISIBLE);
                    wodetuijianAdapter.setNewData(getRebateTraders.getData().getRows());
                }
                tv_zhijietuijian.setText("直接推荐"+"（"+getRebateTraders.getData().getTotal()+"人"+"）");
            } else {
                if (getRebateTraders.getData().getRows().size() == 0) {
                    //没有更多了
                    mSmartRefreshUtils.loadNot();
                } else {
                    wodetuijianAdapter.addData(getRebateTraders.getData().getRows());
                }
            }
            mSmartRefreshUtils.success();
        } else {
            mSmartRefreshUtils.success();
            ToastUtils.show(getRebateTraders.getMsg());
        }
    }

    @Override
    public void referenceInfo(ReferenceInfo referenceInfo) {
        if (referenceInfo.getCode() == 0) {
            // Today's, this month's and withdrawable amounts are formatted from doubles by
            // ArithUtil; the total is displayed as the server's preformatted string.
            tv_jinrishouyi.setText(ArithUtil.doubleToString(referenceInfo.getData().getTodayRebate()));
            tv_benyueshouyi.setText(ArithUtil.doubleToString(referenceInfo.getData().getMonthRebate()));
            tv_zongshouyi.setText(referenceInfo.getData().getTotalRebateStr());
            tv_ketixianjiner.setText(ArithUtil.doubleToString(referenceInfo.getData().getReferenceBalance()));
        } else {
            ToastUtils.show(referenceInfo.getMsg());
        }
    }

    @Override
    public void getError(String error) {
        // Compares against exact error strings. "HTTP 401 Unauthorized" opens login, the
        // unresolved-domain message shows a network toast, and any other error shows nothing. The
        // loading dialog is dismissed in every case.
        if (StringUtils.equals(error, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        }else if (StringUtils.equals(error, "无法解析该域名")){
            ToastUtils.show("网络异常，请稍后重试");
        }
        dismissLoadingDialog();
    }
}
