/*
 * Shows the after-sale claim detail for one pay order. onResume reads the "payOrderId" intent
 * extra and asks the presenter for claim info, and the presenter calls back getClaimInfo.
 * getClaimInfo sets the status text and colour, shows or hides the withdraw, reapply and message
 * actions by claim status, fills the apply list and contact rows, and stores the first apply's id
 * in claimApplyId. That id drives the click actions: withdrawing calls presenter.delClaimApply,
 * whose result triggers a refetch on code 0, while reapply and message open other screens with it.
 * Failures arrive through the two getError overloads.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.shouhouxiangqing;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.ClaimApplyAdapter;
import quaralix.esaisj.com.app.bean.DelClaimApply;
import quaralix.esaisj.com.app.bean.GetClaimApply;
import quaralix.esaisj.com.app.bean.OrderAfterSaleClaimInfo;
import quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.shenqingshouhou.ShouhoupeichangshenqingActivity;
import quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.woyaoliuyan.WoyaoliuyanActivity;
import quaralix.esaisj.com.app.utils.TimeUtil;
import quaralix.esaisj.com.app.utils.ToastUtils;

/**
 * 售后赔偿详情
 */

public class ShouhoupeichangxiangqingActivity extends BaseActivity<ShouhoupeichangxiangqingPresenter> implements ShouhoupeichangxiangqingView {


    @BindView(R.id.tv_zhuangtai)
    TextView tvZhuangtai;
    @BindView(R.id.tv_shijan)
    TextView tvShijan;
    @BindView(R.id.lin_shifouyishangmen)
    LinearLayout linShifouyishangmen;
    @BindView(R.id.tv_dierhangtishi)
    TextView tvDierhangtishi;
    @BindView(R.id.tv_disanhangtishi)
    TextView tvDisanhangtishi;
    @BindView(R.id.tv_disihangtishi)
    TextView tvDisihangtishi;
    @BindView(R.id.tv_woyaoliuyan)
    TextView tvWoyaoliuyan;
    @BindView(R.id.tv_congxinshenqing)
    TextView tvCongxinshenqing;
    @BindView(R.id.rl_reapply)
    RelativeLayout rlReapply;
    @BindView(R.id.rv_claim_apply)
    RecyclerView rvClaimApply;
    /**
     * This list is shared with claimApplyAdapter and is refilled in place with clear and addAll,
     * so the adapter keeps seeing the same instance and notifyDataSetChanged is enough to redraw.
     */
    private List<OrderAfterSaleClaimInfo.PayloadBean.ClaimApplyListBean> claimApplyBeanList = new ArrayList<>();
    private ClaimApplyAdapter claimApplyAdapter;
    /**
     * Holds the id of the first apply in the last non-empty list. It is null until such a list
     * arrives, and a later empty list leaves the old value in place.
     */
    private String claimApplyId;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.ll_wechat)
    LinearLayout ll_wechat;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_wechat)
    TextView tv_wechat;
    @BindView(R.id.ll_contact)
    LinearLayout ll_contact;
    @Override
    protected ShouhoupeichangxiangqingPresenter initPresenter() {
        return new ShouhoupeichangxiangqingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shouhoupeichangxiangqing;
    }

    @Override
    protected void initView() {
        // The adapter wraps the same list object that getClaimInfo later mutates; assigning a new
        // list to the field would disconnect it.
        claimApplyAdapter=new ClaimApplyAdapter(claimApplyBeanList);
        rvClaimApply.setLayoutManager(new LinearLayoutManager(this));
        rvClaimApply.setAdapter(claimApplyAdapter);
        rvClaimApply.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onResume() {
        // The fetch is done here rather than in loadData, so the detail reloads every time the
        // screen returns to the foreground, including after the reapply or message screens it
        // opens are closed.
        super.onResume();
        String payOrderId = getIntent().getStringExtra("payOrderId");
        presenter.getOrderAfterSaleClaimInfo(payOrderId);
    }

    @OnClick({R.id.tv_congxinshenqing, R.id.tv_reapply, R.id.tv_woyaoliuyan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_congxinshenqing:

                // Nothing is deleted unless the yes button is pressed. The id is read when that
                // button is pressed, not when the dialog opens.
                TipDialog.with(this)
                        .message("您确定要撤销赔偿申请吗？")
                        .noText("取消")
                        .yesText("确定")
                        .onYes(v -> presenter.delClaimApply(claimApplyId))
                        .show();
                break;
            case R.id.tv_reapply:
                // Both ids must be non-blank, otherwise the click does nothing and shows no
                // message.
                if (!StringUtils.isTrimEmpty(claimApplyId)
                        &&!StringUtils.isTrimEmpty(getIntent().getStringExtra("payOrderId")) ) {
                    Intent intent = new Intent(this, ShouhoupeichangshenqingActivity.class);
                    intent.putExtra("claimApplyId",claimApplyId);
                    intent.putExtra("payOrderId",getIntent().getStringExtra("payOrderId"));
                    startActivity(intent);
                }
                break;
            case R.id.tv_woyaoliuyan:
                // The message screen receives a fixed type label plus the claim apply id under the
                // "Id" key; a blank id makes the click a no-op.
                if(!StringUtils.isTrimEmpty(claimApplyId)) {
                    Intent intent = new Intent(this, WoyaoliuyanActivity.class);
                    intent.putExtra("type", "售后赔偿");
                    intent.putExtra("Id", claimApplyId);
                    startActivity(intent);
                }
                break;
            default:
        }
    }

               
    @Override
    public void getClaimApply(GetClaimApply getClaimApply) {

    }

    @Override
    public void getClaimInfo(OrderAfterSaleClaimInfo claimInfo) {
        // A null response or a missing payload leaves the whole screen unchanged.
        if (claimInfo != null&&claimInfo.getPayload()!=null) {
          tvZhuangtai.setText(claimInfo.getPayload().getClaimStatusTitle());
            // Status colour mapping: the two refused statuses use fuzhuse_hong,
            // FINANCIAL_TURN_PARAGRAPH and CUSTOMER_SERVICE_AGREED use fuzhuse_lv, APPLICATION
            // uses colorPrimary, and any other value, including null, uses zhushi.
            if (StringUtils.equals("CUSTOMER_SERVICE_REFUSED",claimInfo.getPayload().getClaimStatus())
                    ||StringUtils.equals("FINANCIAL_REFUSED",claimInfo.getPayload().getClaimStatus())) {
                tvZhuangtai.setTextColor(getResources().getColor(R.color.fuzhuse_hong));//红色
            } else if (StringUtils.equals("FINANCIAL_TURN_PARAGRAPH",claimInfo.getPayload().getClaimStatus())
                    ||StringUtils.equals("CUSTOMER_SERVICE_AGREED",claimInfo.getPayload().getClaimStatus())) {
                tvZhuangtai.setTextColor(getResources().getColor(R.color.fuzhuse_lv));//绿色
            }else if (StringUtils.equals("APPLICATION",claimInfo.getPayload().getClaimStatus())) {
                tvZhuangtai.setTextColor(getResources().getColor(R.color.colorPrimary));
            }else{
                tvZhuangtai.setTextColor(getResources().getColor(R.color.zhushi));
            }
            // The reapply row appears only for CANCEL or CUSTOMER_SERVICE_REFUSED.
            // FINANCIAL_REFUSED therefore shows the withdraw button below but not reapply.
            if (StringUtils.equals("CANCEL",claimInfo.getPayload().getClaimStatus())
                    ||StringUtils.equals("CUSTOMER_SERVICE_REFUSED",claimInfo.getPayload().getClaimStatus())) {
                rlReapply.setVisibility(View.VISIBLE);
            }else{
                rlReapply.setVisibility(View.GONE);
            }
            // The withdraw button is visible only for APPLICATION, CUSTOMER_SERVICE_AGREED or
            // FINANCIAL_REFUSED, so its dialog can only be reached in those states.
            if (StringUtils.equals("APPLICATION",claimInfo.getPayload().getClaimStatus())
                    ||StringUtils.equals("CUSTOMER_SERVICE_AGREED",claimInfo.getPayload().getClaimStatus())
                    ||StringUtils.equals("FINANCIAL_REFUSED",claimInfo.getPayload().getClaimStatus())) {
                tvCongxinshenqing.setVisibility(View.VISIBLE);
            }else{
                tvCongxinshenqing.setVisibility(View.GONE);
            }
            if (StringUtils.equals("APPLICATION",claimInfo.getPayload().getClaimStatus())) {
                tvWoyaoliuyan.setVisibility(View.VISIBLE);
            }else{
                tvWoyaoliuyan.setVisibility(View.GONE);
            }
            // The date comes from the first apply's applyTime. Any conversion exception blanks the
            // field, and an empty list or blank time leaves the text from a previous load
            // untouched.
            if (claimInfo.getPayload().getClaimApplyList()!=null
                    &&claimInfo.getPayload().getClaimApplyList().size()>0
                    &&!StringUtils.isTrimEmpty(claimInfo.getPayload().getClaimApplyList().get(0).getApplyTime())) {
                try {
                    tvShijan.setText(TimeUtil.iso8601ToYyyyMmDd(claimInfo.getPayload().getClaimApplyList().get(0).getApplyTime()));
                }catch (Exception e){
                    tvShijan.setText("");
                }

            }
            // Empty details keep the previous text, but the colour chain below still resets the
            // colour to neirong.
            if (TextUtil.textNotEmpty(claimInfo.getPayload().getClaimStatusDetails())) {
                tvDierhangtishi.setText(claimInfo.getPayload().getClaimStatusDetails());
            }
            // Colour is picked by substring in order, so the first match wins. For example,
            // details containing both "处理中" and "已通过" get colorPrimary, not fuzhuse_lv.
            if (TextUtil.textNotEmpty(claimInfo.getPayload().getClaimStatusDetails())&&claimInfo.getPayload().getClaimStatusDetails().contains("处理中")) {
                tvDierhangtishi.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else if (TextUtil.textNotEmpty(claimInfo.getPayload().getClaimStatusDetails())&&claimInfo.getPayload().getClaimStatusDetails().contains("已通过")) {//绿色
                tvDierhangtishi.setTextColor(getResources().getColor(R.color.fuzhuse_lv));//绿色
            }else if (TextUtil.textNotEmpty(claimInfo.getPayload().getClaimStatusDetails())&&claimInfo.getPayload().getClaimStatusDetails().contains("未通过")) {//红色
                tvDierhangtishi.setTextColor(getResources().getColor(R.color.fuzhuse_hong));//红色
            }else{
                tvDierhangtishi.setTextColor(getResources().getColor(R.color.neirong));
            }
            // The list and claimApplyId are refreshed only for a non-empty list; a null or empty
            // list keeps the old rows and the old id.
            if(claimInfo.getPayload().getClaimApplyList()!=null
                    &&claimInfo.getPayload().getClaimApplyList().size()>0){
                claimApplyId=claimInfo.getPayload().getClaimApplyList().get(0).getId();
                claimApplyBeanList.clear();
                claimApplyBeanList.addAll(claimInfo.getPayload().getClaimApplyList());
                claimApplyAdapter.notifyDataSetChanged();
             }

            // ll_contact is shown when either phone or WeChat is present and hidden only when the
            // list is empty. For example, with a phone but no WeChat, ll_phone and ll_contact show
            // and ll_wechat is gone.
            if (claimInfo.getPayload().getClaimApplyList()!=null
                    &&claimInfo.getPayload().getClaimApplyList().size()>0){
                OrderAfterSaleClaimInfo.PayloadBean.ClaimApplyListBean list = claimInfo.getPayload().getClaimApplyList().get(0);
                if (TextUtil.textNotEmpty(list.getContactPhone())){
                    ll_phone.setVisibility(View.VISIBLE);
                    ll_contact.setVisibility(View.VISIBLE);
                    tv_phone.setText(list.getContactPhone());
                }else {
                    ll_phone.setVisibility(View.GONE);
                }
                if (TextUtil.textNotEmpty(list.getWechatNumber())){
                    ll_wechat.setVisibility(View.VISIBLE);
                    ll_contact.setVisibility(View.VISIBLE);
                    tv_wechat.setText(list.getWechatNumber());
                }else {
                    ll_wechat.setVisibility(View.GONE);
                }
            }else {
                ll_contact.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void delClaimApply(DelClaimApply delClaimApply) {
        // Code 0 reloads the detail for the same payOrderId, so button visibility follows the new
        // status. The server message is toasted whatever the code.
        if (delClaimApply.getCode() == 0) {
            presenter.getOrderAfterSaleClaimInfo(getIntent().getStringExtra("payOrderId"));
        }
        ToastUtils.show(delClaimApply.getMsg());
    }

    /**
     * Only the loading dialog is dismissed; the message text, including the presenter's no-data
     * message, is not shown.
     */
    @Override
    public void getError(String error) {
        dismissLoadingDialog();

    }

    @Override
    public void getError(BaseErrorBean baseErrorBean) {
        // Code "4800" gets a modal dialog with one acknowledge button that does nothing further.
        // Any other non-null error is toasted, and null is ignored.
        if (baseErrorBean!=null&&baseErrorBean.getCode().equals("4800")){
            TipDialog.with(getActivity())
                    .message(baseErrorBean.getMsg())
                    .singleYesBtn()
                    .yesText("知道了")
                    .onYes(v->{

                    })
                    .show();
        }else if (baseErrorBean!=null){
            ToastUtils.show(baseErrorBean.getMsg());
        }
    }
}
