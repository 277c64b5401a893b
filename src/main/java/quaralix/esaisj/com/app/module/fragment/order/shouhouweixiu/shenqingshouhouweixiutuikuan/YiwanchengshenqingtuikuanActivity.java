/*
 * Drives a refund-application screen for an order whose identifier arrives as the "Id" intent
 * extra. loadData starts three requests: the presenter's order and intervention queries, and an
 * order lookup that decides whether a worker has taken the order. That lookup then chains into
 * getExtraPrice, and when the order has a worker, into getAvailableRefundTypes. These requests
 * fill the shared fields (the order total, refundable cap, praise fee and allowed refund types)
 * that the type dialog, the amount watcher and the tip line all read. Submitting validates the
 * form and uploads or reuses each image; goodsImg collects the image paths and sends the refund
 * request once every image is accounted for.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.shenqingshouhouweixiutuikuan;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.itxca.spannablex.Span;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.silencedut.router.Router;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseCallBack;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.Config;
import quaralix.esaisj.basic_core.utils.Dialogv3Util;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.Allutils;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.GridImageTuiAdapter;
import quaralix.esaisj.com.app.bean.ExtraPriceBean;
import quaralix.esaisj.com.app.bean.GetActivistOrderList;
import quaralix.esaisj.com.app.bean.GetCustomerServiceDetails;
import quaralix.esaisj.com.app.bean.GetIsNeedIntervene;
import quaralix.esaisj.com.app.bean.OrderListBean;
import quaralix.esaisj.com.app.bean.RefundApplyBean;
import quaralix.esaisj.com.app.bean.RefundTypeBean;
import quaralix.esaisj.com.app.dialog.CommonDialog;
import quaralix.esaisj.com.app.dialog.NewBottomSheetDialog;
import quaralix.esaisj.com.app.module.activity.tip.TipExampleAct;
import quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.fuwuqingqing.FuwuxiangqingActivity;
import quaralix.esaisj.com.app.router.Sangpinmoban;
import quaralix.esaisj.com.app.service.IOrderApiService;
import quaralix.esaisj.com.app.utils.AllUtils;
import quaralix.esaisj.com.app.utils.AntiShakeUtils;
import quaralix.esaisj.com.app.utils.FullyGridLayoutManager;
import quaralix.esaisj.com.app.utils.PermissionRequestUtil;
import quaralix.esaisj.com.app.utils.PictureSelectorUtils;
import quaralix.esaisj.com.app.utils.ToastUtils;
import quaralix.esaisj.com.app.widget.BottomSheetDialogUtil;

/**
 * Implements Sangpinmoban so image-removal events from the grid reach sangpinmoban, and the
 * presenter's view interface so order, intervention, upload and error results come back through
 * getActivistOrderList, getIsNeedIntervene, goodsImg and showError.
 */
public class YiwanchengshenqingtuikuanActivity extends BaseActivity<ShenqingshouhouweixiutuikuanPresenter>implements Sangpinmoban,ShenqingshouweixiutuikuanView {

    @BindView(R.id.et_tuikuanjiner)
    EditText etTuikuanjiner;
    @BindView(R.id.tv_tuikuanliyouxianshi)
    TextView tvTuikuanliyouxianshi;
    @BindView(R.id.et_tuikuanshuoming)
    EditText etTuikuanshuoming;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Holds only the most recent picker result, or the images restored from an earlier
     * application; the list the adapter actually shows is selectList2.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Accumulates every image currently in the grid, in display order. Submission requires at
     * least one entry, and sangpinmoban removes entries by grid position.
     */
    private final List<LocalMedia> selectList2 = new ArrayList<>();
    private GridImageTuiAdapter adapter;
    /**
     * Number of images already chosen, passed to the picker so that the grid total stays within
     * the limit of 9. It is raised by each picker result or restore and lowered by each removal.
     */
    private int count = 0;
    /**
     * Built at submit time as the chosen reason, a "|" and the typed description;
     * setLatestRefundApply splits a saved application's content back apart on that same separator.
     */
    private String reason = "";
    /**
     * Server-side image paths gathered during one submission. goodsImg compares its size with
     * selectList2 to know when every image has arrived, so it is cleared before each upload loop.
     */
    private final List<String> shouhouImgLists = new ArrayList<>();
    @BindView(R.id.lin_dianhua)
    LinearLayout lin_dianhua;
    @BindView(R.id.tv_dianhua)
    TextView tv_dianhua;
    /**
     * Set only when the order query returns code 0; the phone-call click reads the worker's number
     * from it.
     */
    private GetActivistOrderList mGetActivistOrderList;
    @BindView(R.id.tv_shenqingkefujieru)
    TextView tv_shenqingkefujieru;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_tijiao)
    TextView tv_tijiao;
    private Context context;
    /**
     * Reason choices for the bottom sheet. Positions 0 to 4 map to the texts set in onViewClicked,
     * and a restored reason that is not in this array is shown as the last entry.
     */
    private final String[] reasonStrList = {"客户自行安装","客户取消订单","派单时间过长","施工原因","其他"};

    @BindView(R.id.ll_tuikuanleixing)
    LinearLayout ll_tuikuanleixing;
    @BindView(R.id.v_tuikuanleixing)
    View v_tuikuanleixing;
    @BindView(R.id.tv_tuikuanleixing)
    TextView tv_tuikuanleixing;

    @BindView(R.id.tv_tips)
    TextView tv_tips;

    @BindView(R.id.tv_tips2)
    TextView tv_tips2;

    //0全额退款（订单取消）1部分退款（订单关闭）2部分退款（订单继续）
    int tuikuanType=-1;
    //允许退款的金额
    Double mostMoney = 0.0;
    /**
     * Full amount that can be refunded, taken from the order's factory cost in
     * getActivistOrderList. It stays 0.0 when that cost is missing or not positive, and every
     * check below then skips the full-amount hint and auto-switch.
     */
    Double orderAllMoney = 0.0;
    /**
     * Refund type codes "0", "1" and "2" that the server allows for this order; showTuikuanDialog
     * shows only the rows whose code is present.
     */
    List<String> refundTypeList = new ArrayList<>();

    @Override
    protected ShenqingshouhouweixiutuikuanPresenter initPresenter() {
        return new ShenqingshouhouweixiutuikuanPresenter(this);
    }

    @Override
    protected void initView() {
        // Kept so the phone call and the navigation after a successful submit can use the activity
        // as a Context inside callbacks.
        context=this;
        // Registering lets sangpinmoban be called through the router when a grid image is deleted;
        // onDestroy unregisters the same instance.
        Router.instance().register(this);
        etTuikuanjiner.setVisibility(View.VISIBLE);
        recycler.setVisibility(View.VISIBLE);
        // Four-column vertical grid for the refund evidence images.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageTuiAdapter(this, onAddPicClickListener);
        // Caps the grid at 9 images, the same maximum passed to the picker.
        adapter.setSelectMax(9);
        adapter.setList(selectList);
        recycler.setAdapter(adapter);

        Dialogv3Util.init();
        // activateClick is needed so the orange "view example" span receives taps; that span opens
        // TipExampleAct, while the text before and after it stays in the middle text colour.
        Span.activateClick(tv_tip)
                .setText(Span.create()
                        .image(this, R.drawable.ic_tips_attention, tv_tip, null, null, null, null)
                        .text("温馨提示：如师傅有引导线下交易行为，请反馈平台客服。线下交易产生的售后平台不予保障，造成的损失需要自行承担。")
                        .absoluteSize(13)
                        .custom(new ForegroundColorSpan(getResources().getColor(R.color.colorTextMiddle)))
                        .text("查看示例>\n\n")
                        .absoluteSize(13)
                        .custom(new ForegroundColorSpan(getResources().getColor(R.color.deep_orange)))
                        .clickable(null,null,null,null,null, (view,s)->{
                            ActivityUtils.startActivity(TipExampleAct.class);
                        })
                        .text("如因售后问题需申请退款，请务必联系师傅协商达成一致，否则平台不予处理。")
                        .absoluteSize(13)
                        .custom(new ForegroundColorSpan(getResources().getColor(R.color.colorTextMiddle)))
                        .spannable());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shengqingweixiutuikuan;
    }

    @Override
    protected void initListen() {

    }

    //tuikuanType
    //0全额退款（订单取消）1部分退款（订单关闭）2部分退款（订单继续）
    private void showTuikuanDialog(){
        // Bottom-aligned, full-width dialog for choosing among the three refund types. Its rows
        // reflect refundTypeList and the current tuikuanType each time it is built, because a new
        // view is inflated on every call.
        View view = View.inflate(this, R.layout.dialog_tuikuan_type, null);
        CustomDialog.show(this,view,(dialog, v)->{
            AppCompatImageView iv_close = v.findViewById(R.id.iv_close);
            AppCompatImageView iv_one = v.findViewById(R.id.iv_one);
            AppCompatImageView iv_two = v.findViewById(R.id.iv_two);
            AppCompatImageView iv_third = v.findViewById(R.id.iv_third);
            RelativeLayout rl_one = v.findViewById(R.id.rl_one);
            RelativeLayout rl_two = v.findViewById(R.id.rl_two);
            RelativeLayout rl_third = v.findViewById(R.id.rl_third);
            TextView tv_one_title = v.findViewById(R.id.tv_one_title);
            TextView tv_two_title = v.findViewById(R.id.tv_two_title);
            TextView tv_third_title = v.findViewById(R.id.tv_third_title);

            // Each row is shown only if the server listed its code. For example, refundTypeList
            // ["0","2"] shows the full-refund and order-continues rows and hides the order-closes
            // row.
            if(refundTypeList.contains("0")){
                rl_one.setVisibility(View.VISIBLE);
            }else{
                rl_one.setVisibility(View.GONE);
            }
            if(refundTypeList.contains("1")){
                rl_two.setVisibility(View.VISIBLE);
            }else{
                rl_two.setVisibility(View.GONE);
            }
            if(refundTypeList.contains("2")){
                rl_third.setVisibility(View.VISIBLE);
            }else{
                rl_third.setVisibility(View.GONE);
            }

            // Highlights the row for the current selection with a pink background, primary-colour
            // title and check icon. With tuikuanType still -1, no branch runs and all rows keep
            // their layout defaults.
            if(tuikuanType==0){
                rl_one.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_pink_cor_10));
                rl_two.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_cor_10));
                rl_third.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_cor_10));

                tv_one_title.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_two_title.setTextColor(getResources().getColor(R.color.neirong));
                tv_third_title.setTextColor(getResources().getColor(R.color.neirong));

                iv_one.setBackgroundDrawable(getResources().getDrawable(R.mipmap.dagou_cheng));
                iv_two.setBackgroundDrawable(getResources().getDrawable(R.mipmap.circle_unselect_gray));
                iv_third.setBackgroundDrawable(getResources().getDrawable(R.mipmap.circle_unselect_gray));
            }else if(tuikuanType==1){
                rl_one.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_cor_10));
                rl_two.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_pink_cor_10));
                rl_third.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_cor_10));

                tv_one_title.setTextColor(getResources().getColor(R.color.neirong));
                tv_two_title.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_third_title.setTextColor(getResources().getColor(R.color.neirong));

                iv_one.setBackgroundDrawable(getResources().getDrawable(R.mipmap.circle_unselect_gray));
                iv_two.setBackgroundDrawable(getResources().getDrawable(R.mipmap.dagou_cheng));
                iv_third.setBackgroundDrawable(getResources().getDrawable(R.mipmap.circle_unselect_gray));
            }else if(tuikuanType==2){
                rl_one.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_cor_10));
                rl_two.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_cor_10));
                rl_third.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_pink_cor_10));

                tv_one_title.setTextColor(getResources().getColor(R.color.neirong));
                tv_two_title.setTextColor(getResources().getColor(R.color.neirong));
                tv_third_title.setTextColor(getResources().getColor(R.color.colorPrimary));

                iv_one.setBackgroundDrawable(getResources().getDrawable(R.mipmap.circle_unselect_gray));
                iv_two.setBackgroundDrawable(getResources().getDrawable(R.mipmap.circle_unselect_gray));
                iv_third.setBackgroundDrawable(getResources().getDrawable(R.mipmap.dagou_cheng));
            }
            iv_close.setOnClickListener(vv->dialog.doDismiss());
            rl_one.setOnClickListener(vv->{
                clickOne();
                dialog.doDismiss();
            });

            // Editing is enabled here because clickTwo does not unlock the amount field itself,
            // while clickOne locks it and clickThree unlocks it on its own.
            rl_two.setOnClickListener(vv->{
                setEditTextClickable(true);
                clickTwo();
                dialog.doDismiss();});

            rl_third.setOnClickListener(vv->{
                clickThree();
                dialog.doDismiss();});
        }).setAlign(BaseDialog.ALIGN.BOTTOM).setCustomLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Switches to a partial refund with the order continuing. The amount is cleared for fresh
     * input, and when the server gave a positive refundable cap it becomes mostMoney and the hint.
     * For example, a cap of 150.0 gives the hint "...150元".
     */
    private void clickThree() {
        tuikuanType=2;
        tv_tuikuanleixing.setText("部分退款（订单继续）");
        // The tip line is rebuilt before the hint below is set, so for this type the hint set here
        // wins over the one tipsChangeShow may set from the same cap.
        tipsChangeShow();
        etTuikuanjiner.setText("");
        if(refundableCostWithoutPraise>0){
            mostMoney = refundableCostWithoutPraise;
            etTuikuanjiner.setHint("请输入退款金额，最高能退"+ TextUtil.stringSetTrimZero(mostMoney.toString())+"元");
        }
        setEditTextClickable(true);
    }

    /**
     * 切换到部分退款(订单关闭)
     */
    private void clickTwo() {
        // Switches to a partial refund that closes the order; the amount is cleared and the hint
        // shows the order total as the maximum.
        tuikuanType=1;
        tv_tuikuanleixing.setText("部分退款（订单关闭）");
        tipsChangeShow();
        etTuikuanjiner.setText("");
        if(orderAllMoney>0){
            etTuikuanjiner.setHint("请输入退款金额，最高能退"+ TextUtil.stringSetTrimZero(orderAllMoney.toString())+"元");
        }
    }

    /**
     * 切换到全额退款
     */
    private void clickOne() {
        // Switches to a full refund: the amount is filled with the order total and locked, so the
        // user cannot change it.
        tuikuanType=0;
        tv_tuikuanleixing.setText("全额退款");
        if(orderAllMoney>0){
            // Skipped when the order total is unknown (0.0), leaving whatever amount is already in
            // the field.
            etTuikuanjiner.setText(ArithUtil.doubleToString(orderAllMoney.toString()));
        }
        setEditTextClickable(false);
        tipsChangeShow();
    }

    /**
     * 获取所有可用退款方式
     */
    private void getAvailableRefundTypes(){
        // Loads the refund types allowed for this order. Outside the "服务详情" entry mode it opens
        // the type dialog right away. In that mode it only checks that a restored type is still
        // allowed.
        showLoadingDialog();
        RetrofitUtils.create(IOrderApiService.class).getAvailableRefundTypes(getIntent().getStringExtra("Id"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RefundTypeBean>(){
                    @Override
                    public void onSuccess(RefundTypeBean bean) {
                        if (bean!=null&&bean.payload!=null){
                            refundTypeList.clear();
                            refundTypeList.addAll(bean.payload.refundTypes);
                            // The intent extra "方式" is the entry mode: "服务详情" means the screen was
                            // opened to view or re-edit an existing application, "客服介入" means an
                            // intervention request, and any other value is a fresh application.
                            if(!StringUtils.equals("服务详情",getIntent().getStringExtra("方式"))){
                                showTuikuanDialog();
                            }else{
                                GetCustomerServiceDetails.ApplydataBean applydataBean = (GetCustomerServiceDetails.ApplydataBean)getIntent().getSerializableExtra("applydata");
                                if(applydataBean != null && applydataBean.refundType !=null){
                                    // refundType is compared as its string form, for example 1
                                    // becomes "1", to match the server's code list; a type no
                                    // longer allowed resets the selection to none, so submit asks
                                    // for a type again.
                                    if(!refundTypeList.contains(applydataBean.refundType.toString())){
                                        //如果以前的退款方式 现在不让提交 则替换为没选
                                        tuikuanType=-1;
                                        tv_tuikuanleixing.setText("");
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        // The loading dialog is closed on both error and completion, since either
                        // one can end the request.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

    /**
     * 添加图片
     */
    private final GridImageTuiAdapter.onAddPicClickListener onAddPicClickListener = () -> {
        // Asks whether to use the camera or storage, requests the matching permission, and then
        // opens the image picker. The lambdas return null because the helper callbacks expect a
        // return value.
        NewBottomSheetDialog.openCameraOrExternalStorage(this, (isCamera) -> {
            PermissionRequestUtil.INSTANCE.requestCameraOrExternalStoragePermission(this,isCamera,()->{
                // count tells the picker how many images are already in the grid, so with 9 as the
                // limit, at most 9 minus count more can be picked; the 1 is the same value that
                // onActivityResult switches on.
                PictureSelectorUtils.ofImage(this, isCamera, 1, count, 9);
                return null;
            });
            return null;
        });
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // 图片选择结果回调
                selectList = PictureSelectorUtils.forResult(this, resultCode, data);
                if (selectList != null && selectList.size() > 0) {
                    // For example, 2 images already shown plus a batch of 3 gives count 5, and the
                    // next picker allows 4 more.
                    count = count + selectList.size();
                    selectList2.addAll(selectList);
                    adapter.setList(selectList2);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Tracks whether this screen is resumed, so removal events delivered through the router are
     * applied only while it is in front.
     */
    private boolean isActivityVisible = false;
    @Override
    protected void onResume() {
        super.onResume();
        isActivityVisible = true;
    }
    @Override
    protected void onPause() {
        super.onPause();
        isActivityVisible = false;
    }

    @Override
    public void sangpinmoban(int position) {
        if (isActivityVisible){
            count--;
            // Removes the image at the given grid position and clears any uploaded paths, since
            // they no longer match the grid. The range notification refreshes the positions of the
            // images after it.
            selectList2.remove(position);
            shouhouImgLists.clear();
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position, selectList2.size());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Router.instance().unregister(this);
    }

    @Override
    protected void loadData() {
        // The order query, the intervention query and the order lookup are all started together;
        // their callbacks may arrive in any order and each writes its own fields.
        presenter.getActivistOrderList(getIntent().getStringExtra("Id"));
        presenter.GetIsNeedIntervene(getIntent().getStringExtra("Id"));
        getOrderPageList();
    }

    /**
     * Set by getOrderPageList. It is true only when the order's worker id is non-empty and is
     * neither "0" nor "-1", and it decides whether partial refunds and the type selector are
     * offered.
     */
    boolean hasMasterAcceptedOrder = false;

    //是否存在 "空跑费"和"二次上门费"
    boolean hasIdleRunOrSecondVisit = false;
    //最多可退金额（不包含好评费）
    Double refundableCostWithoutPraise = 0.0;
    //好评费
    Double promotionFee = 0.0;
    //此接口主要获取最多可退金额和好评费 辅助提示
    public void getExtraPrice(String legacyOrderId) {
        // Fetches extra charges for the order to fill hasIdleRunOrSecondVisit, promotionFee and
        // refundableCostWithoutPraise. Each field is written only when its value is present and
        // positive, so a missing value keeps the earlier one.
        showLoadingDialog();
        RetrofitUtils.create(IOrderApiService.class).getExtraPrice(legacyOrderId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ExtraPriceBean>(){
                    @Override
                    public void onSuccess(ExtraPriceBean extraPriceBean) {
                        //空跑费
                        if (extraPriceBean != null && extraPriceBean.getPayload() != null && extraPriceBean.getPayload().tripCost != null && extraPriceBean.getPayload().tripCost > 0) {
                            // Only the trip cost is checked here; a positive value turns on the
                            // tip that these fees cannot be refunded.
                            hasIdleRunOrSecondVisit = true;
                        }
                        //好评费
                        if (extraPriceBean != null && extraPriceBean.getPayload() != null && extraPriceBean.getPayload().highOpinionPrice != null && extraPriceBean.getPayload().highOpinionPrice.doubleValue() > 0) {
                            promotionFee = extraPriceBean.getPayload().highOpinionPrice.doubleValue();
                        }

                        //最多可退金额
                        if(extraPriceBean != null && extraPriceBean.getPayload() != null && extraPriceBean.getPayload().refundableCostWithoutPraise != null && extraPriceBean.getPayload().refundableCostWithoutPraise > 0) {
                            refundableCostWithoutPraise = extraPriceBean.getPayload().refundableCostWithoutPraise;
                        }
                        // Runs after the three fields above are updated, so the tip line reflects
                        // the fresh values.
                        tipsChangeShow();
                        // Without a worker there is no type choice and the application is fixed as
                        // a full refund (type 0); with a worker, the allowed types are loaded and
                        // the chooser is shown.
                        if(hasMasterAcceptedOrder){
                            getAvailableRefundTypes();
                        }else{
                            tuikuanType = 0 ;
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

    /**
     * Rebuilds the tip line from the current state and hides it when there is nothing to say. The
     * hint is also changed when the order-continues type has a praise fee.
     */
    private void tipsChangeShow() {
        List<String> text = new ArrayList();
        List<String> tipsList = new ArrayList();
        if(!hasMasterAcceptedOrder){
            text.add("暂无师傅接单，退款仅支持全额退款");
        }
        if(hasIdleRunOrSecondVisit){
            text.add("\"空跑费\"和\"二次上门费\"实时结算给师傅，不支持退款");
        }
        // For the order-continues type, a positive praise fee adds a note that the fee is not
        // refunded and moves the hint to the cap without that fee.
        if(tuikuanType == 2 && promotionFee!=null && promotionFee>0){
            text.add("部分退款(订单继续)，不支持退促好评费");
            if(orderAllMoney>0){
                etTuikuanjiner.setHint("请输入退款金额，最高能退"+ TextUtil.stringSetTrimZero(refundableCostWithoutPraise.toString())+"元");
            }
        }

        // Joins the messages with ";" only between entries. For example, no worker plus a trip fee
        // gives "message one;message two", with no trailing separator.
        for (int i = 0; i < text.size(); i++) {
            tipsList.add(text.get(i));
            if(i<text.size()-1){
                tipsList.add(";");
            }
        }
        if(tipsList.size()>0){
            tv_tips.setVisibility(View.VISIBLE);
            tv_tips.setText(String.join("",tipsList));
        }else{
            tv_tips.setVisibility(View.GONE);
        }
    }


    /**
     * 判断是否接单
     */
    private void getOrderPageList(){
        // Looks up the single order row for this id to see whether a worker has taken it, then
        // always continues to getExtraPrice when a row exists.
        HashMap<String,Object> params = new HashMap<>();
        params.put("isFetchSingle",true);
        params.put("payOrderId",getIntent().getStringExtra("Id"));
        showLoadingDialog();
        RetrofitUtils.create(IOrderApiService.class).getOrderPageList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<OrderListBean>(){
            @Override
            public void onSuccess(OrderListBean bean) {
                // An empty or missing row list stops the chain here, so neither the extra-price
                // nor the refund-type request is made.
                if(bean.rows!=null&&bean.rows.size()>0){
                    OrderListBean.RowsBean rowsBean = bean.rows.get(0);
                    if (TextUtil.textNotEmpty(rowsBean.locksmithID) && !rowsBean.locksmithID.equals("0") && !rowsBean.locksmithID.equals("-1")){
                        hasMasterAcceptedOrder = true;
                        // The type selector and the amount watcher are installed only when a
                        // worker has taken the order.
                        initDialogAndListening();
                    }else{
                        // With no worker, the amount stays locked at the full total that
                        // getActivistOrderList fills in.
                        setEditTextClickable(false);
                        hasMasterAcceptedOrder = false;
                    }
                    getExtraPrice(getIntent().getStringExtra("Id"));
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                dismissLoadingDialog();
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
                super.onComplete();
            }
        });
    }

    /**
     * Shows the refund-type row and wires up input limits on the amount field together with the
     * automatic switch to a full refund.
     */
    private void initDialogAndListening() {
        ll_tuikuanleixing.setVisibility(View.VISIBLE);
        v_tuikuanleixing.setVisibility(View.VISIBLE);

        etTuikuanjiner.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //删除..后多余的.
                if (editable.toString().endsWith(".")) {
                    // A second dot typed at the end is removed. For example, "1.2." has two dots
                    // and becomes "1.2".
                    int dotCount = 0;
                    for (int i = 0; i < editable.toString().length(); i++) {
                        if (editable.toString().charAt(i) == '.') {
                            dotCount++;
                        }
                    }
                    if (dotCount > 1) {
                        editable.delete(editable.length() - 1, editable.length());
                    }
                }

                //第一个字符为.的处理 以及小数位的控制
                if (editable.toString().contains(".")) {
                    // A leading dot is replaced with "0." and the cursor is put after it. The
                    // early return matters because setText runs this watcher again on the new
                    // text.
                    int index = editable.toString().indexOf(".");
                    if (index == 0) {
                        etTuikuanjiner.setText("0.");
                        etTuikuanjiner.setSelection(2);
                        return;
                    } else if (editable.length() != index + 1) {//有小数的字符串
                        //获取小数点 后的位数
                        String[] strings = editable.toString().split("\\.");
                        // Keeps at most two decimal places. For example, typing "12.345" deletes
                        // the last character, giving "12.34".
                        int i = strings[1].length();
                        if (i > 2){
                            editable.delete(editable.length() - 1, editable.length());
                        }
                    }
                }
                // A lone "." is also turned into "0.".
                if (editable.toString().length() == 1 && editable.toString().startsWith(".")){
                    etTuikuanjiner.setText("0.");
                    etTuikuanjiner.setSelection(2);
                    return;
                }

                if(!editable.toString().startsWith(".")){
                    String[] strings = editable.toString().split("\\.");
                    int i = strings[0].length();
                    // Keeps at most four digits before the dot by dropping the last character
                    // typed. For example, "12345" becomes "1234".
                    if (i > 4){
                        editable.delete(editable.length()-1, editable.length());
                    }
                }

                if(!StringUtils.isEmpty(editable.toString())){
                    //如果输入金额等于可退金额转为全额退款
                    if((tuikuanType==1||tuikuanType==2)&&orderAllMoney>0&&Double.valueOf(editable.toString()).equals(orderAllMoney)){
                        // Entering exactly the order total under a partial type switches to a full
                        // refund. For example, with a total of 200.0, typing "200" parses to 200.0
                        // and equals it. Because tuikuanType is now 0, the re-entry caused by the
                        // setText below does not meet this condition again, so it does not loop.
                        tuikuanType=0;
                        tv_tuikuanleixing.setText("全额退款");
                        etTuikuanjiner.setText(ArithUtil.doubleToString(orderAllMoney));
                        etTuikuanjiner.setSelection(etTuikuanjiner.length());
                        setEditTextClickable(false);
                        etTuikuanjiner.setHint("请输入退款金额，最高能退"+ TextUtil.stringSetTrimZero(orderAllMoney.toString())+"元");
                        tipsChangeShow();
                    }
                }
            }
        });

        //退款类型选择
        ll_tuikuanleixing.setOnClickListener(v -> {
            // Both the row and its text open the type dialog; the anti-shake check ignores
            // repeated quick taps.
            if(!AntiShakeUtils.isInvalidClick(v)){
                showTuikuanDialog();
            }
        });

        tv_tuikuanleixing.setOnClickListener(v -> {
            if(!AntiShakeUtils.isInvalidClick(v)){
                showTuikuanDialog();
            }
        });
    }

    /**
     * 设置编辑退款金额是否可编辑
     */
    private void setEditTextClickable(boolean b){
        // Toggles focusability to lock or unlock the amount field; unlocking also moves focus into
        // it.
        if(b){
            etTuikuanjiner.setFocusable(true);
            etTuikuanjiner.setFocusableInTouchMode(true);
            etTuikuanjiner.requestFocus();
        }else{
            etTuikuanjiner.setFocusable(false);
            etTuikuanjiner.setFocusableInTouchMode(false);
        }
    }

    @OnClick({R.id.tv_tuikuanliyou, R.id.lin_tuikuanliyou, R.id.tv_tijiao, R.id.lin_dianhua, R.id.tv_shenqingkefujieru})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_dianhua:
                // This row is visible only when the order query returned a phone number, and that
                // response is also where mGetActivistOrderList is stored.
                AllUtils.callPhone(context, mGetActivistOrderList.getData().getLocksmithPhone());
                break;
            case R.id.lin_tuikuanliyou://退款理由
            case R.id.tv_tuikuanliyou:
                // The chosen position sets the reason text shown; nothing is stored until submit
                // reads that text back.
                BottomSheetDialogUtil.init(this.getActivity(), reasonStrList, "请选择退款理由", (itemView, position) -> {
                    if (position == 0)
                        tvTuikuanliyouxianshi.setText("客户自行安装");
                    else if (position == 1)
                        tvTuikuanliyouxianshi.setText("客户取消订单");
                    else if (position == 2)
                        tvTuikuanliyouxianshi.setText("派单时间过长");
                    else if (position == 3)
                        tvTuikuanliyouxianshi.setText("施工原因");
                     else if (position == 4)
                        tvTuikuanliyouxianshi.setText("其他");
                }).show();
                break;
            case R.id.tv_shenqingkefujieru://申请客服介入

                // Intervention request: the same checks as a normal submit (type, amount, reason,
                // description and at least one image), in that order, stopping at the first
                // failure with a toast.
                if(tuikuanType<0){
                    ToastUtils.show("请选择退款类型");
                    return;
                }
                if (StringUtils.isEmpty(etTuikuanjiner.getText().toString().trim())) {
                    ToastUtils.show("退款金额不能为空，请重新输入");
                    return;
                }
                if (StringUtils.isEmpty(tvTuikuanliyouxianshi.getText().toString().trim())) {
                    ToastUtils.show("请选择退款理由");
                    return;
                }
                if (StringUtils.isEmpty(etTuikuanshuoming.getText().toString().trim())) {
                    ToastUtils.show("请输入退款说明");
                    return;
                }
                reason = tvTuikuanliyouxianshi.getText().toString().trim() + "|" + etTuikuanshuoming.getText().toString().trim();
                if (selectList2.size() == 0) {
                    ToastUtils.show("请选择一张图片");
                    return;
                }
                // Each image either goes to the presenter for upload, whose result comes back
                // through goodsImg, or goes straight to goodsImg with the image base URL removed
                // from its path.
                shouhouImgLists.clear();
                for (int i = 0; i < selectList2.size(); i++) {
                    if (!ObjectUtils.isEmpty(selectList2.get(i).getCompressPath())) {
                        presenter.UploadFile(selectList2.get(i).getCompressPath(),"客服");
                    } else if (TextUtil.textNotEmpty(selectList2.get(i).getCompressPath())) {
                        // Images restored from an earlier application have no compressed path, so
                        // the original path is used for them here.
                        goodsImg(selectList2.get(i).getCompressPath().replace(Config.IMGURL, ""),"客服");
                    } else if (TextUtil.textNotEmpty(selectList2.get(i).getPath())) {
                        goodsImg(selectList2.get(i).getPath().replace(Config.IMGURL, ""),"客服");
                    }
                }
                break;
            case R.id.tv_tijiao://提交
                // Normal submit: performs the same validation as the intervention request.
                if(tuikuanType<0){
                    ToastUtils.show("请选择退款类型");
                    return;
                }
                if (StringUtils.isEmpty(etTuikuanjiner.getText().toString().trim())) {
                    ToastUtils.show("退款金额不能为空，请重新输入");
                    return;
                }
                if (StringUtils.isEmpty(tvTuikuanliyouxianshi.getText().toString().trim())) {
                    ToastUtils.show("请选择退款理由");
                    return;
                }
                if (StringUtils.isEmpty(etTuikuanshuoming.getText().toString().trim())) {
                    ToastUtils.show("请输入退款说明");
                    return;
                }
                reason = tvTuikuanliyouxianshi.getText().toString().trim() + "|" + etTuikuanshuoming.getText().toString().trim();
                if (selectList2.size() == 0) {
                    ToastUtils.show("请选择一张图片");
                    return;
                }

                shouhouImgLists.clear();
                for (int i = 0; i < selectList2.size(); i++) {
                    // Newly picked images are uploaded from their compressed file. Restored images
                    // carry their server URL as the cut path, which is passed on with the base URL
                    // removed.
                    if (!ObjectUtils.isEmpty(selectList2.get(i).getCompressPath())) {
                        presenter.UploadFile(selectList2.get(i).getCompressPath(),"提交");
                    } else if (TextUtil.textNotEmpty(selectList2.get(i).getCutPath())) {
                        goodsImg(selectList2.get(i).getCutPath().replace(Config.IMGURL, ""),"提交");
                    }
                }
                break;
        }
    }

    @Override
    public void getIsNeedIntervene(GetIsNeedIntervene eventData) {
        // Code 0 means the query succeeded and decides whether to show the intervention button.
        // Any other code shows a dialog whose only button closes this screen, blocking the
        // application.
        if (eventData.getCode() == 0) {
            if (eventData.isIsNeedIntervene()) {
                tv_shenqingkefujieru.setVisibility(View.VISIBLE);
            } else {
                tv_shenqingkefujieru.setVisibility(View.GONE);
            }
        } else {
            TipDialog.with(getContext_2())
                    .message("师傅反馈产品问题，不允许申请退款！")
                    .yesText("确认")
                    .singleYesBtn()
                    .onYes(v -> YiwanchengshenqingtuikuanActivity.this.finish())
                    .show();
        }
    }

    /**
     * Refills the form from an existing application. Images become grid entries carrying the
     * server path as both path and cut path, the content is split back into reason and
     * description, the saved type is reapplied, and the saved amount is restored.
     */
    private void setLatestRefundApply(GetCustomerServiceDetails.DataBean data,GetCustomerServiceDetails.ApplydataBean applydataBean){
        for (int i = 0; i < data.getPic().size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(data.getPic().get(i));
            localMedia.setMimeType("image/jpeg");
            localMedia.setCutPath(data.getPic().get(i));
            selectList.add(localMedia);
        }
        // count includes these restored images so the picker limit still holds for them.
        count = count + selectList.size();
        selectList2.addAll(selectList);
        adapter.setList(selectList2);
        adapter.notifyDataSetChanged();
        String msg = data.getContent();//内容
        if(TextUtil.textNotEmpty(msg)){
            // Splits on the first "|" only. For example, "施工原因|a|b" gives the reason "施工原因" and
            // the description "a|b", while "abc" gives only a reason.
            String[] split = msg.split("\\|", 2);
            if (split.length > 0) {
                if(TextUtil.textNotEmpty(split[0])){
                    // A reason that is not one of the preset choices is shown as the last option
                    // rather than its raw text.
                    if(Arrays.asList(reasonStrList).contains(split[0])){
                        tvTuikuanliyouxianshi.setText(split[0]);
                    }else{
                        tvTuikuanliyouxianshi.setText("其他");
                    }
                }
                if (split.length > 1) {
                    if(TextUtil.textNotEmpty(split[1])){
                        etTuikuanshuoming.setText(split[1]);
                    }
                }
            }

        }

        // Reapplying the saved type also sets its amount, hint and lock state, but the amount set
        // next overrides the one chosen here.
        if(applydataBean!=null &&applydataBean.refundType !=null){
            if(applydataBean.refundType == 0){
                clickOne();
            }else if(applydataBean.refundType == 1){
                clickTwo();
            }else if(applydataBean.refundType == 2){
                clickThree();
            }
        }

        // The saved amount is applied last so it wins over whatever the type switch put in the
        // field; the hint still shows the order total, which getActivistOrderList sets before
        // calling this method.
        etTuikuanjiner.setText(ArithUtil.doubleToString(data.getCustomerPay()));
        if(data.getCustomerPay()!= null && data.getCustomerPay()>0){
            etTuikuanjiner.setHint("请输入退款金额，最高能退"+ TextUtil.stringSetTrimZero(ArithUtil.doubleToString(orderAllMoney))+"元");
        }
    }

    @Override
    public void goodsImg(String toString,String source){
        // Receives one server path, either from an upload callback or directly from the submit
        // loop, and appends it to shouhouImgLists.
        shouhouImgLists.add(toString);
        // The request goes out only when the path count reaches the image count. For example, with
        // 3 images, the third call triggers it; an upload that never reports back means nothing is
        // sent.
        if (selectList2.size() == shouhouImgLists.size()) {
            // Any source other than "提交" marks the request as an intervention.
            AddCustomerService(!StringUtils.equals("提交",source));
        }
    }

    /**
     * Posts the refund application as JSON, with the amount as typed, the combined reason, the
     * collected image paths, the intervention flag and the selected refund type.
     */
    private void AddCustomerService(boolean isIntervention) {
        Map<String, Object> params = new HashMap<>();
        params.put("payOrderId", getIntent().getStringExtra("Id"));
        params.put("customerPay", etTuikuanjiner.getText().toString().trim());
        params.put("applyReason", reason);
        params.put("pic", shouhouImgLists);
        params.put("source", 3);
        params.put("isIntervention", String.valueOf(isIntervention));
        params.put("refundType", tuikuanType);

        showLoadingDialog();
        RetrofitUtils.create(IOrderApiService.class).refundApply(RetrofitUtils.convertParams(params, MediaType.parse("application/json;charset=utf-8")))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RefundApplyBean>(){
                    @Override
                    public void onSuccess(RefundApplyBean refundApplyBean) {
                        // On a success code, a fresh application opens the service-details screen
                        // for the new record in "检测维修" mode, while the re-edit and intervention
                        // modes just close this screen.
                        if (refundApplyBean.getCode().equals(BaseCallBack.HTTP_RESULT_OK)) {
                            if(!StringUtils.equals("服务详情",getIntent().getStringExtra("方式"))&&!StringUtils.equals("客服介入",getIntent().getStringExtra("方式"))){
                                Intent intent = new Intent(context, FuwuxiangqingActivity.class);
                                intent.putExtra("Id", "" + refundApplyBean.getPayload().getId());
                                intent.putExtra("方式", "检测维修");
                                startActivity(intent);
                                shouhouImgLists.clear();
                            }else{
                                finish();
                            }
                        } else {
                            // A failed result clears the collected paths so the next submit starts
                            // collecting from zero and the count check in goodsImg stays correct.
                            shouhouImgLists.clear();
                        }
                        ToastUtils.show(refundApplyBean.getMsg());
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                        // The request error is shown in a one-button dialog whose callbacks do
                        // nothing, so the form stays as it was for another try.
                        new CommonDialog.Builder(YiwanchengshenqingtuikuanActivity.this).setContent(baseErrorBean.getMsg()).isRightButtonBlack(true)
                                .setRight("知道了").setClickListener(new CommonDialog.IClickListener() {
                            @Override
                            public void leftClick() {

                            }

                            @Override
                            public void rightClick() {

                            }
                        }).create().show();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getActivistOrderList(GetActivistOrderList bean) {
        // Fields are filled only for code 0; the mode-specific steps below run whatever the code
        // is.
        if (bean != null && bean.getCode() == 0) {
            mGetActivistOrderList = bean;
            // A positive factory cost becomes the order total and is put into both the amount and
            // its hint, which is why a no-worker order shows the full amount already filled in.
            if (bean.getData().getFactoryCost() != null && bean.getData().getFactoryCost() > 0) {
                etTuikuanjiner.setHint("请输入退款金额，最高能退"+ TextUtil.stringSetTrimZero(ArithUtil.doubleToString(bean.getData().getFactoryCost())) +"元");
                etTuikuanjiner.setText(ArithUtil.doubleToString(bean.getData().getFactoryCost()));
                orderAllMoney = bean.getData().getFactoryCost();
            }
            //手机号
            if (TextUtil.textNotEmpty(bean.getData().getLocksmithPhone()) ) {
                lin_dianhua.setVisibility(View.VISIBLE);
                tv_dianhua.setText(Allutils.phone2(bean.getData().getLocksmithPhone()));
            }else{
                lin_dianhua.setVisibility(View.GONE);
            }
        }
        //查看最新的退款信息
        if(StringUtils.equals("服务详情",getIntent().getStringExtra("方式"))){
            // In the re-edit mode, the previous application passed through the intent is restored,
            // provided its data extra is present.
            if(getIntent().getSerializableExtra("data")!=null){
                GetCustomerServiceDetails.DataBean data = (GetCustomerServiceDetails.DataBean) getIntent().getSerializableExtra("data");
                GetCustomerServiceDetails.ApplydataBean applydataBean =  (GetCustomerServiceDetails.ApplydataBean) getIntent().getSerializableExtra("applydata");
                setLatestRefundApply(data,applydataBean);
            }
        }else if(StringUtils.equals("客服介入",getIntent().getStringExtra("方式"))){
            // The intervention mode only relabels the submit button.
            tv_tijiao.setText("提交申请");
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Errors reported by the presenter are shown as a toast.
        ToastUtils.show(errorMsg);
    }
}
