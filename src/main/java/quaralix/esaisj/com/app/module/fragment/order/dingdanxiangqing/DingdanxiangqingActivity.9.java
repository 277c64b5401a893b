package quaralix.esaisj.com.app.module.fragment.order.dingdanxiangqing;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.blankj.utilcode.util.StringUtils;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.OrderMeasureAdapter;
import quaralix.esaisj.com.app.adapter.OrderMeasureAdapterOfCommonMeasure;
import quaralix.esaisj.com.app.bean.DeliveryInfoBean;
import quaralix.esaisj.com.app.bean.GetMallOrdertail;
import quaralix.esaisj.com.app.bean.MerchantMeasureDataListData;
import quaralix.esaisj.com.app.bean.OrderMeasureListBean;
import quaralix.esaisj.com.app.module.fragment.order.kongpaofei.KongpaofeixiangqingActivity;
import quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.fuwuqingqing.FuwuxiangqingActivity;
import quaralix.esaisj.com.app.module.fragment.order.zengxiangbukuan.ZengxiangxiangqingActivity;
import quaralix.esaisj.com.app.pay.ThirdPayContract;
import quaralix.esaisj.com.app.router.PayResultRouter;
import quaralix.esaisj.com.app.utils.AmountUtil;
import quaralix.esaisj.com.app.utils.ToastUtils;
import quaralix.esaisj.com.app.widget.NormalDialog;

/**
 * Order detail screen. It shows delivery info from the presenter and rebuilds the measure-data
 * section inside ll_container. That container keeps a fixed layout: child 0 is the measure include
 * and child 1, when present, is the original-worker measure block.
 */
public class DingdanxiangqingActivity extends BaseActivity<DingdanxiangqingPresenter> implements DingdanxiangqingBottomMenuView.OnBottomMenuViewListener, DingdanxiangqingView, ThirdPayContract.View, PayResultRouter{

    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.ll_wuliugongsi)
    LinearLayout ll_wuliugongsi;
    @BindView(R.id.rl_wuliudanhao)
    RelativeLayout rl_wuliudanhao;
    @BindView(R.id.ll_wuliubaoguoshuliang)
    LinearLayout ll_wuliubaoguoshuliang;
    @BindView(R.id.tv_wuliugongsi)
    TextView tvWuliugongsi;
    @BindView(R.id.tv_wuliudanhao)
    TextView tvWuliudanhao;
    @BindView(R.id.tv_wuliubaoguoshuliang)
    TextView tvWuliuBaoguoshuliang;
    @BindView(R.id.ll_tihuodianhua)
    LinearLayout ll_tihuodianhua;
    @BindView(R.id.ll_tihuodizhi)
    LinearLayout ll_tihuodizhi;
    @BindView(R.id.tv_tihuodizhi)
    TextView tvTihuodizhi;
    @BindView(R.id.ll_huowutiji)
    LinearLayout llHuowutiji;
    @BindView(R.id.tv_huowutiji)
    TextView tvHuowutiji;
    @BindView(R.id.ll_chelaingleixing)
    LinearLayout ll_chelaingleixing;
    @BindView(R.id.tv_cheliangleixing)
    TextView tvCheliangleixing;
    @BindView(R.id.tv_tihuodianhua)
    TextView tvTihuodianhua;
    @BindView(R.id.ll_xiugaiwuliuxinxi)
    LinearLayout ll_xiugaiwuliuxinxi;
    @BindView(R.id.tv_dianfuyunfei)
    TextView tvDianfuyunfei;
    @BindView(R.id.ll_shifoudaohuo)
    LinearLayout ll_shifoudaohuo;
    @BindView(R.id.tv_shifoudaohuo)
    TextView tvShifoudaohuo;
    @BindView(R.id.ll_lianxiwuliu)
    LinearLayout llLianxiwuliu;
    /**
     * Last delivery payload received. It is replaced on every non-null response and left unchanged
     * when the payload is null.
     */
    DeliveryInfoBean.PayloadBean deliveryBean;
    private GetMallOrdertail mGetMallOrdertail;
    /**
     * Created in setMeasureData only when the order has Curtain_Measure.
     * onQueryMeasureDataListByMerchant fills it and expects it to exist.
     */
    private OrderMeasureAdapter orderMeasureAdapter;
    /**
     * Created in setMeasureData only when the order has Common_Measure and no Curtain_Measure.
     * queryMerchantMeasureDataListByOrderId fills it.
     */
    private OrderMeasureAdapterOfCommonMeasure orderMeasureAdapterOfCommonMeasure;
    /**
     * Rebuilt each time original-worker data arrives. Item clicks pass true to
     * startMeasureCmlResult, while the current-data adapters pass false.
     */
    private OrderMeasureAdapter orderMeasureOriginAdapter;

    @Override
    public void getDeliveryInfo(DeliveryInfoBean deliveryInfoBean) {
        if (deliveryInfoBean.getPayload() != null) {
            deliveryBean = deliveryInfoBean.getPayload();
            DeliveryInfoBean.PayloadBean payload = deliveryInfoBean.getPayload();
            //是否有修改发货信息权限
            if (payload.getShowEditDeliveryInfoBtn() != null && payload.getShowEditDeliveryInfoBtn()){
                ll_xiugaiwuliuxinxi.setVisibility(View.VISIBLE);
            }else {
                // INVISIBLE rather than GONE, so the space for the edit button is kept even when
                // editing is not allowed.
                ll_xiugaiwuliuxinxi.setVisibility(View.INVISIBLE);
            }
            //物流进度描述
            if (TextUtil.textNotEmpty(payload.getDeliveryStatusDescription())){
                ll_shifoudaohuo.setVisibility(View.VISIBLE);
                tvShifoudaohuo.setText(payload.getDeliveryStatusDescription());
                //如果不是已送货状态，且预测送货日期不为空，则显示
                if (!payload.getDeliveryStatusDescription().equals("已到货") && TextUtil.textNotEmpty(payload.getPredictArrivalDate())){
                    tvShifoudaohuo.setText(payload.getDeliveryStatusDescription() + ";预计到货时间 " + payload.getPredictArrivalDate());
                }
            }else {
                ll_shifoudaohuo.setVisibility(View.GONE);
            }
            //物流公司
            if (TextUtil.textNotEmpty(payload.getExpressCompany())){
                tvWuliugongsi.setText(payload.getExpressCompany());
                ll_wuliugongsi.setVisibility(View.VISIBLE);
            }else {
                ll_wuliugongsi.setVisibility(View.GONE);
            }
            //物流单号
            if (TextUtil.textNotEmpty(payload.getExpressNo())){
                rl_wuliudanhao.setVisibility(View.VISIBLE);
                tvWuliudanhao.setText(payload.getExpressNo());
            }else {
                rl_wuliudanhao.setVisibility(View.GONE);
            }
            //包裹数量
            if (TextUtil.textNotEmpty(payload.getGoodsCount())){
                // A count that is not an integer is caught here. In that case the row's text and
                // visibility stay as they were before this call.
                try {
                    if (Integer.parseInt(payload.getGoodsCount()) > 0){
                        ll_wuliubaoguoshuliang.setVisibility(View.VISIBLE);
                        tvWuliuBaoguoshuliang.setText(payload.getGoodsCount() + " 件");
                    }else {
                        tvWuliuBaoguoshuliang.setText("");
                        ll_wuliubaoguoshuliang.setVisibility(View.GONE);
                    }
                }catch (Exception e){

                }

            }else {
                tvWuliuBaoguoshuliang.setText("");
                ll_wuliubaoguoshuliang.setVisibility(View.GONE);
            }
            //货物体积
            String volume = delete0(payload.getGoodsVolume());
            if (TextUtil.textNotEmpty(volume)){
                llHuowutiji.setVisibility(View.VISIBLE);
                tvHuowutiji.setText(volume + " 立方");
            }else {
                llHuowutiji.setVisibility(View.GONE);
            }
            //车辆类型
            if (TextUtil.textNotEmpty(payload.getCarDescription())){
                ll_chelaingleixing.setVisibility(View.VISIBLE);
                tvCheliangleixing.setText(payload.getCarDescription());
            }else {
                ll_chelaingleixing.setVisibility(View.GONE);
            }
            //提货电话
            if (TextUtil.textNotEmpty(payload.getPickUpGoodsPhone())){
                ll_tihuodianhua.setVisibility(View.VISIBLE);
                tvTihuodianhua.setText(payload.getPickUpGoodsPhone());
                llLianxiwuliu.setVisibility(View.VISIBLE);
            }else {
                tvTihuodianhua.setText("");
                // The contact-logistics entry becomes INVISIBLE, keeping its space, while the
                // phone row itself is GONE.
                llLianxiwuliu.setVisibility(View.INVISIBLE);
                ll_tihuodianhua.setVisibility(View.GONE);
            }

            //提货地址
            if (TextUtil.textNotEmpty(payload.getPickUpGoodsAddress())){
                tvTihuodizhi.setText(payload.getPickUpGoodsAddress());
                ll_tihuodizhi.setVisibility(View.VISIBLE);
            }else {
                ll_tihuodizhi.setVisibility(View.GONE);
            }
            //垫付运费
            if (payload.getAdvanceFreightMoney() != null && payload.getAdvanceFreightMoney().longValue() != 0){
                tvDianfuyunfei.setText(AmountUtil.changeF2Y(String.valueOf(payload.getAdvanceFreightMoney())) + "元");
            }else {
                tvDianfuyunfei.setText("不需要");
            }

        }
    }
    //去掉小数点后为0的无用数字
    private String delete0(String num) {
        if (StringUtils.isEmpty(num)) {
            return "";
        }
        try {
            BigDecimal bigDecimal = BigDecimal.valueOf(Double.parseDouble(num));
            if (StringUtils.equals("0", bigDecimal.stripTrailingZeros().toPlainString())){
                return "";
            }
            return bigDecimal.stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 订单的测量数据处理
     *
     */
    private void setMeasureData(boolean isClickLook){

        // Clears everything, including any original-worker block, so the include added below
        // becomes child 0 again.
        ll_container.removeAllViews();
        View layout_measure_include = getLayoutInflater().inflate(R.layout.include_dingdanxiangqing_measure, ll_container , false);
        RelativeLayout rl_measure_detail = layout_measure_include.findViewById(R.id.tv_measure_detail);
        RecyclerView rv_measure_room = layout_measure_include.findViewById(R.id.rv_measure_room);
        LinearLayout ll_measure = layout_measure_include.findViewById(R.id.ll_measure);
        rv_measure_room.setLayoutManager(new LinearLayoutManager(DingdanxiangqingActivity.this));
        // Without order details nothing is added, and the container stays empty.
        if (mGetMallOrdertail == null){
            return;
        }
        TextView tv_measure_title = layout_measure_include.findViewById(R.id.tv_measure_title);
        // serviceMode 3 only changes the title. The rest of the section is built the same way.
        if (mGetMallOrdertail.serviceMode != null && mGetMallOrdertail.serviceMode == 3){
            tv_measure_title.setText("【复测单】测量数据");
        }
        //不是点击查看需要查询
        if (!isClickLook){
            // In this mode the view button is hidden and data is requested straight away. In the
            // other mode the button keeps its inflated visibility.
            rl_measure_detail.setVisibility(View.GONE);
            //是否有窗帘测量
            if (filterDelivery(mGetMallOrdertail.getServiceProcesses(), "Curtain_Measure")){
                // The curtain query is keyed by the intent's "Id", while the common query below
                // uses the trade order id.
                presenter.getQueryMeasureDataListByMerchant(getIntent().getStringExtra("Id"), false, rl_measure_detail);
            }
            //是否有通用测量
            else if (filterDelivery(mGetMallOrdertail.getServiceProcesses(), "Common_Measure")){
                presenter.queryMerchantMeasureDataListByOrderId(mGetMallOrdertail.getTradeOrderId(), false);
            }
        }
        //是否有窗帘测量
        if (filterDelivery(mGetMallOrdertail.getServiceProcesses(), "Curtain_Measure")){
            // The adapter starts empty; the presenter callbacks fill it later.
            List<OrderMeasureListBean.PayloadBean.MeasureDataVoBean> measureDataList = new ArrayList<>();
            orderMeasureAdapter = new OrderMeasureAdapter(measureDataList);
            orderMeasureAdapter.setOnItemClickListener(((adapter, view, position) -> {
                startMeasureCmlResult(orderMeasureAdapter.getData().get(position).getRoom(), orderMeasureAdapter.getData().get(position).getId(),false);
                }));
            rv_measure_room.setAdapter(orderMeasureAdapter);
        }
        //是否有通用测量
        else if (filterDelivery(mGetMallOrdertail.getServiceProcesses(), "Common_Measure")){
            List<MerchantMeasureDataListData.PayloadBean.MeasureDataListBean> measureDataList = new ArrayList<>();
            orderMeasureAdapterOfCommonMeasure = new OrderMeasureAdapterOfCommonMeasure(measureDataList);
            orderMeasureAdapterOfCommonMeasure.setOnItemClickListener(((adapter, view, position) -> {
                startMeasureCmlResult(orderMeasureAdapterOfCommonMeasure.getData().get(position).getTitle(), orderMeasureAdapterOfCommonMeasure.getData().get(position).getId(),false);
            }));
            rv_measure_room.setAdapter(orderMeasureAdapterOfCommonMeasure);
        }
        //点击查看测量数据，先询问
        rl_measure_detail.setOnClickListener((v)->{
            //显示选择
            NormalDialog.instance(this, "查看测量数据", getString(R.string.dingdanxiangqing_measure_look_warn), "取消", "确定查看").setOnButtonClickListener((view, isLeft) -> {
                // Only the right-hand button (确定查看) loads the data, this time with isClickLook set
                // to true. The left button only closes the dialog.
                if (!isLeft) {
                    //是否有窗帘测量
                    if (filterDelivery(mGetMallOrdertail.getServiceProcesses(), "Curtain_Measure")) {
                        presenter.getQueryMeasureDataListByMerchant(getIntent().getStringExtra("Id"), true, rl_measure_detail);
                    }
                    //是否有通用测量
                    else if (filterDelivery(mGetMallOrdertail.getServiceProcesses(), "Common_Measure")) {
                        presenter.queryMerchantMeasureDataListByOrderId(mGetMallOrdertail.getTradeOrderId(), true);
                    }
                }
                return true;
            }).show();


        });

        ll_container.addView(layout_measure_include);
    }

    /**
     * 获取订单的测量数据失败处理
     */
    @Override
    public void onQueryMeasureDataListByMerchantError(BaseErrorBean baseErrorBean,boolean isClickLook ) {
        if (baseErrorBean != null) {
            // Code 13058 opens a review prompt when the payload has extensionPayType. That type
            // picks the target screen: 4 or 5 goes to the empty-trip screen with Id and type, 6
            // goes to the add-item screen with payOrderId, and 7 or 8 goes to the service screen
            // with customerServiceId. Any other value does nothing.
            if (TextUtil.textNotEmpty(baseErrorBean.getCode()) && baseErrorBean.getCode().equals("13058")){
                if (baseErrorBean.getPayload() != null) {
                    String payType = (String) baseErrorBean.getPayload().get("extensionPayType");
                    String payId = (String) baseErrorBean.getPayload().get("payOrderId");
                    String serverId = (String) baseErrorBean.getPayload().get("customerServiceId");
                    if (TextUtil.textNotEmpty(payType)){
                        TipDialog.with(this).message("该订单有补款未审核,\n需审核补款后才能验收").singleYesBtn()
                                .singisLanseBtn().yesText("立即审核").onYes(v -> {
                            Intent intent  = null;
                            if (Integer.valueOf(payType) == 4 || Integer.valueOf(payType) == 5) {
                                intent = new Intent(this, KongpaofeixiangqingActivity.class);
                                intent.putExtra("Id", payId);
                                intent.putExtra("type", payType);
                            } else if (Integer.valueOf(payType) == 6) {
                                //增项补款
                                intent = new Intent(this, ZengxiangxiangqingActivity.class);
                                intent.putExtra("Id", payId);

                            } else if (Integer.valueOf(payType) == 7 || Integer.valueOf(payType) == 8) {
                                //售后服务
                                intent = new Intent(this, FuwuxiangqingActivity.class);
                                intent.putExtra("Id",serverId);
                            } else if (Integer.valueOf(payType) == 0) {
                                //什么都不是 不处理
                                return;
                            }
                            if (intent == null) {
                                return;
                            }
                            startActivity(intent);
                        }).isShowCloseBtn(true).show();
                    }
                }
                return;
            }else if (TextUtil.textNotEmpty(baseErrorBean.getCode()) && baseErrorBean.getCode().equals("13059")){
                // Code 13059 shows the payment dialog only for a positive retestFee. A null or
                // zero fee just returns without a toast.
                if (mGetMallOrdertail.retestFee != null && mGetMallOrdertail.retestFee > 0){
                    SpannableStringBuilder fullTextBuilder = new SpannableStringBuilder("复测师傅已确认，原师傅测量数据正常。您需要支付复测师傅的测量费用，才能查看复测数据。");
                    fullTextBuilder.append("待支付￥" + ArithUtil.doubleToString(mGetMallOrdertail.retestFee));
                    // The fixed sentence above is exactly 42 characters long, so index 42 is the
                    // start of the appended "待支付￥…" text, and only the amount part is coloured.
                    // With EXCLUSIVE_INCLUSIVE, text appended later would also take the colour.
                    fullTextBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8C30")), 42, fullTextBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    CustomDialog.show(DingdanxiangqingActivity.this,View.inflate(this,R.layout.dialog_retest_order,null),((dialog, v) -> {
                        ((TextView) v.findViewById(R.id.tv_title)).setText("复测费待支付");
                        AppCompatImageView iv_close = (AppCompatImageView) v.findViewById(R.id.iv_close);
                        TextView tv_ok = v.findViewById(R.id.tv_ok);
                        tv_ok.setText("立即支付");
                        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                        TextView tvContent = v.findViewById(R.id.tv_content);
                        TextView tvContentPre = v.findViewById(R.id.tv_content_pre);
                        tvContentPre.setVisibility(View.GONE);
                        tvContent.setText(fullTextBuilder);
                        iv_close.setOnClickListener(v1 -> dialog.doDismiss());
                        tv_cancel.setOnClickListener(v1 -> dialog.doDismiss());
                        tv_ok.setOnClickListener(v1 -> {
                            dialog.doDismiss();
                            remeasureToPay();
                        });
                    })).setAlign(BaseDialog.ALIGN.DEFAULT)
                            .setCustomLayoutParams(new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                return;
            }
            ToastUtils.show(baseErrorBean.getMsg());
        }
    }

    /**
     * 获取订单的测量数据返回，有数据才刷新UI
     */
    @Override
    public void onQueryMeasureDataListByMerchant(OrderMeasureListBean orderMeasureListBean,boolean isClickLook, RelativeLayout rl_measure_detail) {
        // After the user confirms viewing, the button is hidden and the order is fetched again so
        // that its state reflects the viewed data.
        if (isClickLook){
            //隐藏查看测量数据按钮
            rl_measure_detail.setVisibility(View.GONE);
            //重新查询订单,更新UI
            presenter.GetMallOrdertail(getIntent().getStringExtra("Id"));
            //测量数据查询后订单时间刷新
            updateAutoCountDown(mGetMallOrdertail);
        }
        orderMeasureAdapter.setNewData(orderMeasureListBean.getPayload().getElementList());

        View layout_measure_include = ll_container.getChildAt(0);
        LinearLayout ll_measure = layout_measure_include.findViewById(R.id.ll_measure);
        RecyclerView rv_measure_room = layout_measure_include.findViewById(R.id.rv_measure_room);
        // An empty list hides the whole ll_measure area instead of showing an empty list.
        if (orderMeasureListBean.getPayload().getElementList().size() > 0){
            rv_measure_room.setAdapter(orderMeasureAdapter);
            ll_measure.setVisibility(View.VISIBLE);
        }else {
            ll_measure.setVisibility(View.GONE);
        }
        // 自动结算时间重置
        mGetMallOrdertail.getServiceState().setWillAutoSettleAt(orderMeasureListBean.getPayload().getWillAutoSettleAt());
        //动态在下面添加原师傅测量数据
        if (orderMeasureListBean.getPayload().getOriginalMeasureDataVo() != null && orderMeasureListBean.getPayload().getOriginalMeasureDataVo().size() > 0){
            View layout_measure_origin = getLayoutInflater().inflate(R.layout.include_dingdanxiangqing_measure_origin, ll_container , false);
            TextView tv_measure_detail = layout_measure_origin.findViewById(R.id.tv_measure_detail);
            LinearLayout ll_measure_detail = layout_measure_origin.findViewById(R.id.ll_measure_detail);
            AppCompatImageView iv_left = layout_measure_origin.findViewById(R.id.iv_left);
            //测量数据返回数据类型
            if (orderMeasureListBean.getPayload().measureDataFaultCode != null){
                // 0 shows the green check style and 1 shows the red warning style. Any other code
                // keeps the layout's default look.
                if (orderMeasureListBean.getPayload().measureDataFaultCode == 0){
                    ll_measure_detail.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_green_light_cor_5));
                    iv_left.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_gou_green));
                    tv_measure_detail.setTextColor(getResources().getColor(R.color.fuzhuse_lv));
                }else if (orderMeasureListBean.getPayload().measureDataFaultCode == 1){
                    ll_measure_detail.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_pink_light_cor_5));
                    iv_left.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_warn_red));
                    tv_measure_detail.setTextColor(getResources().getColor(R.color.fuzhuse_hong));
                }
            }
            //测量数据返回的结果描述
            if (TextUtil.textNotEmpty(orderMeasureListBean.getPayload().getMeasureDataFault())){
                tv_measure_detail.setText(orderMeasureListBean.getPayload().getMeasureDataFault());
                tv_measure_detail.setVisibility(View.VISIBLE);
            }else {
                tv_measure_detail.setVisibility(View.GONE);
            }

            RecyclerView rv_measure_origin_room = layout_measure_origin.findViewById(R.id.rv_measure_room);
            rv_measure_origin_room.setLayoutManager(new LinearLayoutManager(DingdanxiangqingActivity.this));
            List<OrderMeasureListBean.PayloadBean.MeasureDataVoBean> measureDataList = new ArrayList<>();
            orderMeasureOriginAdapter = new OrderMeasureAdapter(measureDataList);
            orderMeasureOriginAdapter.setOnItemClickListener(((adapter, view, position) -> {
                startMeasureCmlResult(orderMeasureOriginAdapter.getData().get(position).getRoom(), orderMeasureOriginAdapter.getData().get(position).getId(),true);
            }));
            rv_measure_origin_room.setAdapter(orderMeasureOriginAdapter);

            // setNewInstance is used here, while the current-data adapter uses setNewData.
            orderMeasureOriginAdapter.setNewInstance(orderMeasureListBean.getPayload().getOriginalMeasureDataVo());
            ll_container.addView(layout_measure_origin);
        }else {
            //原师傅测量数据为空，移除原师傅测量数据
            if (ll_container.getChildAt(1) != null){
                ll_container.removeViewAt(1);
            }
        }

    }
    /**
     * 通用测量订单测量数据返回视图处理
     */
    @Override
    public void queryMerchantMeasureDataListByOrderId(MerchantMeasureDataListData merchantMeasureDataListData,boolean isClickLook) {
        orderMeasureAdapterOfCommonMeasure.setNewData(merchantMeasureDataListData.getPayload().getMeasureDataList());
        LinearLayout ll_measure = ll_container.getChildAt(0).findViewById(R.id.ll_measure);
        if (merchantMeasureDataListData.getPayload().getMeasureDataList().size() > 0){
            ll_measure.setVisibility(View.VISIBLE);
        }else {
            ll_measure.setVisibility(View.GONE);
        }
        //重新查询订单
        if (isClickLook){
            presenter.GetMallOrdertail(getIntent().getStringExtra("Id"));
        }
    }

}
