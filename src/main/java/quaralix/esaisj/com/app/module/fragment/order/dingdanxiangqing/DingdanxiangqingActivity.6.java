package quaralix.esaisj.com.app.module.fragment.order.dingdanxiangqing;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.blankj.utilcode.util.StringUtils;
import java.util.Arrays;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.DeliveryInfoBean;
import quaralix.esaisj.com.app.bean.GetMallOrdertail;
import quaralix.esaisj.com.app.bean.OrderAdditionalDetail;
import quaralix.esaisj.com.app.bean.ReDeliver;
import quaralix.esaisj.com.app.common.QbApp;
import quaralix.esaisj.com.app.module.activity.service.ServiceCenterActivity;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.shifuxinxi.ShifuxinxiActivity;
import quaralix.esaisj.com.app.module.fragment.me.mark.OrderMarkAct;
import quaralix.esaisj.com.app.module.fragment.order.cuhaoping.shenqing.ShenqingcuhaopingActivity;
import quaralix.esaisj.com.app.module.fragment.order.daiguyong.shifubaojia.ShifubaojiaActivity;
import quaralix.esaisj.com.app.module.fragment.order.jiajifei.ShenqingjiajiActivity;
import quaralix.esaisj.com.app.module.fragment.order.kongpaofei.KongpaofeixiangqingActivity;
import quaralix.esaisj.com.app.module.fragment.order.sangjiadasang.DasangshifuActivity;
import quaralix.esaisj.com.app.module.fragment.order.shigongjindu.ShigongjinduActivity;
import quaralix.esaisj.com.app.module.fragment.order.xiugaikehuxinxi.XiugaikehuxinxiActivity;
import quaralix.esaisj.com.app.module.fragment.order.zengxiangbukuan.ZengxiangxiangqingActivity;
import quaralix.esaisj.com.app.module.fragment.placeorder.LogisticsModifyActivity;
import quaralix.esaisj.com.app.pay.ThirdPayContract;
import quaralix.esaisj.com.app.router.PayResultRouter;
import quaralix.esaisj.com.app.utils.AllUtils;
import quaralix.esaisj.com.app.utils.AnimUtils;
import quaralix.esaisj.com.app.utils.ToastUtils;
import quaralix.esaisj.com.app.widget.BlackListDialog;
import quaralix.esaisj.com.app.widget.CueDialog;

/**
 * Order detail screen. It handles the tab switching, copy and call actions, worker blacklist and
 * favourite actions, and navigation to the child screens of one order. Most branches read from
 * mGetMallOrdertail, which holds the loaded order detail.
 */
public class DingdanxiangqingActivity extends BaseActivity<DingdanxiangqingPresenter> implements DingdanxiangqingBottomMenuView.OnBottomMenuViewListener, DingdanxiangqingView, ThirdPayContract.View, PayResultRouter {

    @BindView(R.id.tv_block_worker)
    TextView tvBlockWorker;
    @BindView(R.id.tv_favorite_worker)
    TextView tvFavoriteWorker;
    DeliveryInfoBean.PayloadBean deliveryBean;//物流信息
    BlackListDialog blackListDialog;// 黑名单 弹窗
    private String workerName;// 师傅name
    private String workerId;// 师傅id
    private GetMallOrdertail mGetMallOrdertail;
    private int oStatus;
    @BindView(R.id.lin_zongsangpingxinxi)
    LinearLayout lin_zongsangpingxinxi;
    @BindView(R.id.lin_zongbuanminigxi)
    LinearLayout lin_zongbuanminigxi;

    @BindView(R.id.tv_lianxidianhua) //师傅联系电话
            TextView tv_lianxidianhua;

    @BindView(R.id.tv_tihuodianhua) //物流联系电话
            TextView tvTihuodianhua;

    @BindView(R.id.tv_bukuanmingxi) //补款明细
            TextView tv_bukuanmingxi;

    @BindView(R.id.tv_sangpingxinxi) //商品信息
            TextView tv_sangpingxinxi;

    @BindView(R.id.shangpinjiage) //商品价格
            LinearLayout shangpinjiage;

    @BindView(R.id.re_shouhouheheji) //售后总和
            RelativeLayout re_shouhouheheji;

    @BindView(R.id.lin_shifuxinxi)
    LinearLayout lin_shifuxinxi;

    @BindView(2131297081)
    ImageView iv_arrow;

    @BindView(R.id.iv_youhuiquan)
    ImageView iv_youhuiquan;
    @BindView(R.id.iv_zhekou)
    ImageView iv_zhekou;

    @BindView(R.id.tv_repair)
    TextView tvRepair;

    @BindView(R.id.llt_repair)
    View lltRepair;

    /**
     * Used here only to decide whether the empty-run screen gets the isDelivery flag.
     */
    private String cancelPickedUpAt;

    private Context context;

    /**
     * isSpread must match the real state of shangpinjiage (true means expanded), or the next tap
     * animates the wrong way. The other three flags are only read by the expand/collapse handler
     * below.
     */
    boolean isSpread;
    boolean isDiscount;
    boolean isGoodsDiscount;
    boolean isExtraPrice;

    @OnClick({2131297762, 2131297339, 2131299134, 2131298564, 2131296996, 2131298764, 2131299406, 2131298162,
            2131297322, 2131297394, 2131298053, 2131299198, 2131299109, 2131298631, 2131298632, 2131297456, 2131297539,
            2131297595, 2131299411, 2131299382, 2131298701, 2131299397, 2131298063, 2131298129, 2131298130, 2131299305,
            2131297468, 2131297489})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {

            case R.id.tv_copy_order:

                // Copy actions need the detail to be loaded. Leaving before the toast keeps a
                // "copied" message from showing when nothing was copied.
                if(mGetMallOrdertail == null) {
                    return;
                }
                AllUtils.SystemCopy(this, mGetMallOrdertail.getPayOrderID());
                ToastUtils.show("复制成功");
                break;

            case R.id.tv_copy_phone:

                if(mGetMallOrdertail == null) {
                    return;
                }
                // Phone and address are joined by a single newline. Province, city, district and
                // street run together with no separator.
                AllUtils.SystemCopy(this, getRealExtensionPhoneStr(mGetMallOrdertail) + "\n" + mGetMallOrdertail.getCustomerProvince() + mGetMallOrdertail.getCustomerCity() + mGetMallOrdertail.getCustomerDistrict()
                        + mGetMallOrdertail.getCustomerAddress());
                ToastUtils.show("复制成功");
                break;

            case R.id.lin_shigongjindu:

                intent = new Intent(context, ShigongjinduActivity.class);
                intent.putExtra("Id", mGetMallOrdertail.getOrderInfoID());
                intent.putExtra("payOrderId", mGetMallOrdertail.getPayOrderID());
                intent.putExtra("isIsBtnShowLocksmithPhone",mGetMallOrdertail.isIsBtnShowLocksmithPhone());
                intent.putExtra("isIsFilterLocksmithPhone",mGetMallOrdertail.isIsFilterLocksmithPhone());
                intent.putExtra("LocksmithPhone",mGetMallOrdertail.getLocksmithPhone());
                startActivity(intent);
                break;

            case R.id.rl_shifubaojia:

                intent = new Intent(context, ShifubaojiaActivity.class);
                intent.putExtra("Id", mGetMallOrdertail.getPayOrderID());
                startActivity(intent);
                break;

            case R.id.lin_kongpao:

                intent = new Intent(context, KongpaofeixiangqingActivity.class);
                intent.putExtra("Id", mGetMallOrdertail.getPayOrderID());
                intent.putExtra("type", mGetMallOrdertail.getRunningFeeExtension().getExtensionPayType() + "");
                intent.putExtra("oStatus", oStatus);

                // isDelivery is added only when the process list contains "Delivery" and
                // cancelPickedUpAt is non-empty. Otherwise the extra is absent and the receiver
                // falls back to its own default.
                if (mGetMallOrdertail.getServiceProcesses() != null && Arrays.asList(mGetMallOrdertail.getServiceProcesses()).contains("Delivery") && TextUtil.textNotEmpty(cancelPickedUpAt))
                    intent.putExtra("isDelivery", true);
                startActivity(intent);
                break;

            case R.id.lin_zengxiang:

                intent = new Intent(context, ZengxiangxiangqingActivity.class);
                intent.putExtra("Id", mGetMallOrdertail.getPayOrderID());
                intent.putExtra("oStatus", oStatus);

                startActivity(intent);
                break;

            case R.id.ll_xiugaikehuxinxi:

                intent = new Intent(context, XiugaikehuxinxiActivity.class);
                intent.putExtra("Id", mGetMallOrdertail.getPayOrderID());
                intent.putExtra("type", "0");

                // When both checks pass, the second putExtra overwrites the same key, so
                // "Common_Measure" is what gets sent.
                if (filterDelivery(mGetMallOrdertail.getServiceProcesses(), "Curtain_Measure")) {
                    intent.putExtra("serviceProcess", "Curtain_Measure");
                }

                if (filterDelivery(mGetMallOrdertail.getServiceProcesses(), "Common_Measure")) {
                    intent.putExtra("serviceProcess", "Common_Measure");
                }

                intent.putExtra("isRepairOrder", mGetMallOrdertail.isIsRepairOrder());

                startActivity(intent);
                break;


            case R.id.re_dasangshifu:

                intent = new Intent(context, DasangshifuActivity.class);
                intent.putExtra("Id", mGetMallOrdertail.getPayOrderID());
                startActivity(intent);
                break;

            case R.id.ll_block_worker:
                // The current label text decides the action, so the label wording and this check
                // must change together. Removing from the blacklist asks for confirmation first.
                if (tvBlockWorker.getText().toString().contains("取消拉黑")) {
                    showCueDialog(1);
                } else {
                    // The dialog only opens when the order has a worker name. The name shown comes
                    // from the workerName field, not from this getter.
                    if(TextUtil.textNotEmpty(mGetMallOrdertail.getLocksmithName())) {
                        showBlackListDialog(workerName);
                    }
                }
                break;

            case R.id.ll_favorite_worker:
                // Unfavouriting asks for confirmation (type 3). Favouriting posts right away.
                if (tvFavoriteWorker.getText().toString().contains("取消收藏")) {
                    showCueDialog(3);
                } else {
                    presenter.postFavoriteWorker(workerId);
                }
                break;

            case R.id.ll_call_kefu:
                startOnlineService();
                break;

            case R.id.ll_contact_online:
                // While the IM flag is closed, no request for the worker's IM user id is made.
                if(QbApp.isImClose) {
                    com.pedaily.yc.ycdialoglib.toast.ToastUtils.showRoundRectToast("订单消息功能维护中...");
                } else {
                    presenter.getWorkerTimUserId(mGetMallOrdertail.getLocksmithID());
                }
                break;

            case R.id.rl_dymamic_right:
                intent = new Intent(context, ShifubaojiaActivity.class);
                intent.putExtra("Id", mGetMallOrdertail.getPayOrderID());
                startActivity(intent);
                break;
            case R.id.rl_dynamic_left:
                // Reloads the order dynamics from page 1. The id comes from the launching intent,
                // not from the loaded detail.
                presenter.getOrderDynamicList(getIntent().getStringExtra("Id"), 1, true);
                break;

            case R.id.img_badadianhua:
                TipDialog.with(getContext_2()).
                        message(mGetMallOrdertail.getLocksmithPhone()).noText("取消").yesText("拨打").onYes(v -> {
                    AllUtils.callPhone(context, mGetMallOrdertail.getLocksmithPhone());
                })
                        .show();

                break;
                // 补款明细二级/三级Tab
            case R.id.tv_bukuanmingxi:

                onClickBukuan();

                break;

            // 售后总和: 展开/收起商品价格
            case R.id.re_shouhouheheji:
                // Expand/collapse is disabled entirely unless isExtraPrice is set.
                if(!isExtraPrice) return;
                // The discount and coupon badges show only while the price panel is collapsed.
                // Each one is touched only if its flag is set, so a badge whose flag is off keeps
                // whatever visibility it already had.
                if(isSpread){
                    AnimUtils.collapse(shangpinjiage);
                    iv_arrow.setImageResource(R.mipmap.arrow_down_gray);
                    if(isDiscount){
                        iv_youhuiquan.setVisibility(View.VISIBLE);
                    }
                    if(isGoodsDiscount){
                        iv_zhekou.setVisibility(View.VISIBLE);
                    }
                    isSpread = false;
                }else {
                    AnimUtils.expand(shangpinjiage);
                    if(isDiscount){
                        iv_youhuiquan.setVisibility(View.GONE);
                    }
                    if(isGoodsDiscount){
                        iv_zhekou.setVisibility(View.GONE);
                    }
                    iv_arrow.setImageResource(R.mipmap.arrow_up_gray);
                    isSpread = true;
                }
                break;

            // 总商品信息二级Tab
            case R.id.tv_sangpingxinxi:

                lin_zongsangpingxinxi.setVisibility(View.VISIBLE);//显示商品信息
                tv_bukuanmingxi.setBackgroundResource(R.drawable.order_tab_bottom_line2);//补款明细

                // The goods tab is styled as selected only when there are extension payments or
                // the order is a repair order. Only in that case are the other tabs visible to
                // switch between.
                if ((mGetMallOrdertail.getOrderExtensionPay() != null && mGetMallOrdertail.getOrderExtensionPay().size() > 0) || mGetMallOrdertail.isIsRepairOrder()) {
                    tv_sangpingxinxi.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv_bukuanmingxi.setTextColor(getResources().getColor(R.color.ciyaoneirong));
                    tv_sangpingxinxi.setBackgroundResource(R.drawable.order_tab_bottom_line);

                    tvRepair.setBackgroundResource(R.drawable.order_tab_bottom_line2);  // 售后/和/退货信息 Tab
                }
                if (mGetMallOrdertail != null) {
                    // A worker counts as assigned unless the id is empty, "0" or "-1". In those
                    // cases the worker block is hidden.
                    if (!StringUtils.isEmpty(mGetMallOrdertail.getLocksmithID()) &&
                            !StringUtils.equals("0", mGetMallOrdertail.getLocksmithID()) &&
                            !StringUtils.equals("-1", mGetMallOrdertail.getLocksmithID())) {
                        lin_shifuxinxi.setVisibility(View.VISIBLE);
                    } else
                        lin_shifuxinxi.setVisibility(View.GONE);
                }

                lin_zongbuanminigxi.setVisibility(View.GONE);//隐藏补单

                //维修单时显示售后总和, 隐藏售后信息
                if (mGetMallOrdertail != null && mGetMallOrdertail.isIsRepairOrder()) {
                    tvRepair.setTextColor(getResources().getColor(R.color.ciyaoneirong));  // 三级Tab

                    re_shouhouheheji.setVisibility(View.VISIBLE); // 售后总和
                    tv_sangpingxinxi.setBackgroundResource(R.drawable.order_tab_bottom_line);
                    lltRepair.setVisibility(View.GONE); // 售后/和/退货信息

                    tv_bukuanmingxi.setBackgroundResource(R.drawable.order_tab_bottom_line2);
                    tvRepair.setBackgroundResource(R.drawable.order_tab_bottom_line2);
                }

                // Runs last, so the amount rows are hidden after all the visibility changes above.
                hideTotalMoney(); // 隐藏金额信息
                break;

            // Third-level tab: shows only the after-sale block and hides both goods and supplement
            // content.
            case R.id.tv_repair:
                tvRepair.setBackgroundResource(R.drawable.order_tab_bottom_line);
                tv_bukuanmingxi.setBackgroundResource(R.drawable.order_tab_bottom_line2);
                tv_sangpingxinxi.setBackgroundResource(R.drawable.order_tab_bottom_line2);

                // 商品金额信息
                re_shouhouheheji.setVisibility(View.GONE);
                lin_zongsangpingxinxi.setVisibility(View.GONE);
                lin_zongbuanminigxi.setVisibility(View.GONE);

                tvRepair.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_sangpingxinxi.setTextColor(getResources().getColor(R.color.ciyaoneirong));
                tv_bukuanmingxi.setTextColor(getResources().getColor(R.color.ciyaoneirong));

                lltRepair.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_shifujinjilianxidianhua:
                TipDialog.with(getContext_2()).
                        message(mGetMallOrdertail.getEmergencyPhone()).noText("取消").yesText("拨打").onYes(v -> {
                    AllUtils.callPhone(context, mGetMallOrdertail.getEmergencyPhone());
                })
                        .show();
                break;

            case R.id.tv_fuzhi_shifu:

                if(mGetMallOrdertail == null) return;

                // Copies the phone number as displayed, not the model field, so it reflects any
                // formatting applied when the label was filled.
                AllUtils.SystemCopy(this, tv_lianxidianhua.getText().toString().trim());

                ToastUtils.show("师傅联系电话复制成功");

                break;

            case R.id.tv_wuliudanhao_copy:

                if(deliveryBean == null) return;

                AllUtils.SystemCopy(this, deliveryBean.getExpressNo());
                ToastUtils.show("复制成功");

                break;

            case R.id.tv_xiugaiwuliuxinxi:

                intent =new Intent(context, LogisticsModifyActivity.class);
                intent.putExtra("payOrderId",mGetMallOrdertail.getPayOrderID());
                intent.putExtra("isModify",true);
                startActivity(intent);

                break;

            case R.id.ll_lianxiwuliu:

                TipDialog.with(getContext_2()).
                        message(tvTihuodianhua.getText().toString().trim()).noText("取消").yesText("拨打").onYes(v -> {
                    AllUtils.callPhone(context, tvTihuodianhua.getText().toString().trim());
                })
                        .show();
                break;

            // 师傅信息
            case R.id.tv_weipaishifu:
                if(!TextUtils.isEmpty(mGetMallOrdertail.getLocksmithID())){
                    Intent intent1 = new Intent(context, ShifuxinxiActivity.class);
                    intent1.putExtra("Id", mGetMallOrdertail.getLocksmithID());
                    startActivity(intent1);
                }
                break;

            case R.id.tv_dingdanbiaoji:
                Intent intent2 = new Intent(context, OrderMarkAct.class);
                intent2.putExtra("Id", mGetMallOrdertail.getPayOrderID());
                startActivity(intent2);
                break;

            case 2131299305:
                startActivity(new Intent(this, ServiceCenterActivity.class));
                break;
        }
    }

    /**
     * Types: 1 removes from the blacklist, 2 blocks, 3 removes a favourite, 4 adds a favourite.
     * Any other value leaves the message empty. The confirming callback acts on types 1, 3 and 4,
     * and rightClick does nothing.
     */
    private void showCueDialog(int type) {
        String message = "";
        if (type == 1) {
            message = "确定将" + workerName + "移出黑名单吗？";
        } else if (type == 2) {
            message = "确定拉黑" + workerName + "吗？拉黑之后将不再给这位师傅推送您的订单";
        } else if (type == 3) {
            message = "确定取消收藏" + workerName + "吗？";
        } else if (type == 4) {
            message = "确定收藏" + workerName + "吗？";
        }
        CueDialog dialog = new CueDialog(this, message, "确定", "取消");
        dialog.setClickListener(new CueDialog.OnDialogButtonClickListener() {
            @Override
            public void leftClick() {
                if (type == 1) {
                    presenter.cancelBlockWorker(workerId);
                } else if (type == 3) {
                    presenter.cancelFavoriteWorker(workerId);
                } else if (type == 4) {
                    presenter.postFavoriteWorker(workerId);
                }
            }

            @Override
            public void rightClick() {

            }
        });
        dialog.show();
    }

    private void showBlackListDialog(String workerName) {
        blackListDialog = new BlackListDialog(this, workerName);
        blackListDialog.setOnButtonClickListener(new BlackListDialog.OnButtonClickListener() {
            @Override
            public void onDialogPositiveBtnClick(String remarkString) {
                // The 50-character limit is checked on the trimmed remark, but the untrimmed text
                // is what gets sent. Example: 50 characters plus 2 trailing spaces passes. On
                // rejection only a toast is shown and no request is made.
                if (remarkString.trim().length() > 50) {
                    ToastUtils.show("备注说明不能超过50个字");
                } else {
                    presenter.postBlockWorker(workerId, remarkString);
                }
            }
        });
        blackListDialog.show();
    }

    @Override
    public void reDeliver(ReDeliver reDeliver) {

        // Code 0 reloads the detail so the new delivery state shows. The server message is toasted
        // on success and failure alike.
        if (reDeliver.getCode() == 0)
            presenter.GetMallOrdertail(getIntent().getStringExtra("Id"));
        ToastUtils.show(reDeliver.getMsg());
    }

    /**
     * @param orderAdditionalDetail
     * @param type
     */
    @Override
    public void orderAdditionalDetail(OrderAdditionalDetail orderAdditionalDetail, String type) {

        // Only the exact string "促好评" opens the good-review request screen. Any other type opens
        // the expedite-fee screen, which also needs the order's total factory cost as a formatted
        // string. Both "Id" and "tradeOrderId" carry the same launching id.
        if (StringUtils.equals("促好评", type)) {
            Intent intent = new Intent(context, ShenqingcuhaopingActivity.class);
            intent.putExtra("Id", getIntent().getStringExtra("Id"));
            intent.putExtra("tradeOrderId", getIntent().getStringExtra("Id"));
            // The "状态" extra holds the literal text "已付款" or "未付款", so the receiving screen has to
            // match on these strings.
            if (orderAdditionalDetail.getData().isIsCustomerPay()) {
                intent.putExtra("状态", "已付款");
            } else {
                intent.putExtra("状态", "未付款");
            }
            startActivity(intent);
        } else {
            Intent intent = new Intent(context, ShenqingjiajiActivity.class);
            intent.putExtra("Id", getIntent().getStringExtra("Id"));
            intent.putExtra("tradeOrderId", getIntent().getStringExtra("Id"));
            intent.putExtra("money", ArithUtil.doubleToString(mGetMallOrdertail.getTotalFactoryCost()));
            if (orderAdditionalDetail.getData().isIsCustomerPay()) {
                intent.putExtra("状态", "已付款");
            } else {
                intent.putExtra("状态", "未付款");
            }
            startActivity(intent);
        }
    }
}
