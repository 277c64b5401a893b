/*
 * Drives the screen where a customer applies for a refund on one paid order, whose id and maximum
 * amount arrive as the intent extras "Id" and "费用". On load it asks the server in parallel whether
 * customer-service intervention is offered and fetches the order. The order response decides
 * whether a technician has accepted it, and that chain continues into extra-fee lookup and, only
 * for accepted orders, into the list of allowed refund types, which finally opens the type picker.
 * The fields tuikuanType, hasMasterAcceptedOrder, hasIdleRunOrSecondVisit, promotionFee and
 * refundableCostWithoutPraise are shared by the picker, the amount watcher and the tip builder.
 * Submission validates type, amount and reason, then posts a JSON refund request.
 */
package quaralix.esaisj.com.app.module.fragment.order.shenqingtuikuan;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.itxca.spannablex.Span;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.silencedut.router.Router;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseCallBack;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.ExtraPriceBean;
import quaralix.esaisj.com.app.bean.GetIsNeedIntervene;
import quaralix.esaisj.com.app.bean.OrderListBean;
import quaralix.esaisj.com.app.bean.RefundApplyBean;
import quaralix.esaisj.com.app.bean.RefundTypeBean;
import quaralix.esaisj.com.app.dialog.CommonDialog;
import quaralix.esaisj.com.app.module.activity.main.MainActivity;
import quaralix.esaisj.com.app.module.activity.tip.TipExampleAct;
import quaralix.esaisj.com.app.router.Tiaozhuanfabudingdan;
import quaralix.esaisj.com.app.service.IOrderApiService;
import quaralix.esaisj.com.app.utils.AntiShakeUtils;
import quaralix.esaisj.com.app.utils.SettingsUtil;
import quaralix.esaisj.com.app.utils.ToastUtils;
import quaralix.esaisj.com.app.widget.BottomSheetDialogNewUtil;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * State here is filled in stages by asynchronous callbacks, so methods that read the flags assume
 * the earlier requests in the loadData chain have already completed.
 */
public class ShenqingtuikuanActivity extends BaseActivity {

    @BindView(R.id.abc)
    ActionBarCommon abc;
    /**
     * Whatever text this field holds, after trimming, is posted unchanged as customerPay; it is
     * locked for full refunds and unlocked for both partial types.
     */
    @BindView(quaralix.esaisj.com.app.R.id.et_tuikuanjiner)
    EditText etTuikuanjiner;
    /**
     * Holds the chosen refund reason; while it is blank, both submit paths stop with a toast, and
     * its text becomes the first part of reason.
     */
    @BindView(quaralix.esaisj.com.app.R.id.tv_tuikuanliyouxianshi)
    TextView tvTuikuanliyouxianshi;
    @BindView(quaralix.esaisj.com.app.R.id.et_tuikuanshuoming)
    EditText etTuikuanshuoming;
    /**
     * Visible only when the intervention query returns true; tapping it submits the same request
     * with isIntervention set to true.
     */
    @BindView(quaralix.esaisj.com.app.R.id.tv_shenqingkefujieru)
    TextView tv_shenqingkefujieru;
    @BindView(quaralix.esaisj.com.app.R.id.tv_tishi)
    TextView tvTishi;
    @BindView(quaralix.esaisj.com.app.R.id.recycler)
    RecyclerView recycler;
    /**
     * Rebuilt on every submit tap from the reason text and the optional explanation, so no stale
     * value survives between attempts.
     */
    private String reason = "";
    // 0：全额退款 1:部分退款(订单关闭) 2:部分退款(订单继续)
    int tuikuanType = -1;
    // 订单最高可退金额
    Double mostMoney = 0.0;
    // 订单总价
    Double orderAllMoney = 0.0;
    // 退款类型集合
    List <String> refundTypeList = new ArrayList<>();
    // 退款类型布局
    @BindView(quaralix.esaisj.com.app.R.id.ll_tuikuanleixing)
    LinearLayout ll_tuikuanleixing;
    // 退款类型分割线
    @BindView(quaralix.esaisj.com.app.R.id.v_tuikuanleixing)
    View v_tuikuanleixing;
    // 退款类型选择器 请在点击我后选择退款类型
    @BindView(quaralix.esaisj.com.app.R.id.tv_tuikuanleixing)
    TextView tv_tuikuanleixing;
    // 温馨提示
    @BindView(com.didi.chameleon.sdk.R.id.tv_tip)
    TextView tv_tip;
    // 订单接单信息
    boolean hasMasterAcceptedOrder = false;
    // 订单是否有空跑费
    boolean hasIdleRunOrSecondVisit = false;
    /**
     * Receives the semicolon-joined tip sentences built by tipsChangeShow and is hidden when that
     * list is empty.
     */
    @BindView(quaralix.esaisj.com.app.R.id.tv_tips)
    TextView tv_tips;
    @BindView(quaralix.esaisj.com.app.R.id.tv_tips2)
    TextView tv_tips2;
    // 可退款金额-不收取好评费(Double) 部分退款的时候有此用法
    Double refundableCostWithoutPraise = 0.0;
    // 好评费
    Double promotionFee = 0.0;
    private Context context;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shenqingtuikuan;
    }

    /**
     * Runs before any network data exists, so it only pre-fills the amount from the "费用" extra and
     * builds the static warning text; refund-type widgets stay in their layout state until the
     * order is known.
     */
    @Override
    protected void initView() {
        context = this;
        BarUtils.setStatusBarLightMode(this, true);

        // 有预估费用，则显示；没有预估费用，则不显示
        if (!StringUtils.isEmpty(getIntent().getStringExtra("费用"))) {
            // The full payable amount is the starting value, so a customer who never touches the
            // type picker submits the whole amount.
            etTuikuanjiner.setText(getIntent().getStringExtra("费用"));
            etTuikuanjiner.setHint("请输入退款金额，最高能退" + TextUtil.stringSetTrimZero(getIntent().getStringExtra("费用")) + "元");
        }
        // 光标移至最末
        etTuikuanjiner.setSelection(etTuikuanjiner.getText().length());
        tvTishi.setVisibility(View.GONE);
        recycler.setVisibility(View.GONE);
        tvTishi.setVisibility(View.GONE);
        recycler.setVisibility(View.GONE);

        // 添加提示
        Span.activateClick(tv_tip).setText(Span.create()
                .image(this, R.drawable.ic_tips_attention, tv_tip, null, null, null, null)
                .text("温馨提示：如师傅有引导线下交易行为，请反馈平台客服。线下交易产生的售后平台不予保障，造成的损失需要自行承担。")
                .absoluteSize(13)
                .custom(new ForegroundColorSpan(getResources().getColor(R.color.colorTextMiddle)))
                .text("查看示例>")
                .absoluteSize(13)
                .custom(new ForegroundColorSpan(getResources().getColor(R.color.deep_orange)))
                .clickable(null, null, null, null,null, (view, s) -> {
                    // The trailing orange span of the warning opens the example page; the earlier
                    // text span carries no click handler.
                    ActivityUtils.startActivity(TipExampleAct.class);
                })
                .spannable());
    }

    // 退款类型选择的弹窗
    private void showTuikuanDialog() {
        // 自定义布局
        View contentView = View.inflate(this, R.layout.dialog_tuikuan_type, null);

        // The dialog is built fresh on each call, so every opening rereads refundTypeList and
        // tuikuanType to decide which rows show and which is highlighted.
        CustomDialog customDialog = CustomDialog.show(this, contentView, (dialog, v) -> {
            // 退款类型
            AppCompatImageView iv_close = v.findViewById(R.id.iv_close);
            AppCompatImageView iv_one = v.findViewById(R.id.iv_one);
            AppCompatImageView iv_two = v.findViewById(R.id.iv_two);
            AppCompatImageView iv_third = v.findViewById(R.id.iv_third);
            RelativeLayout rl_one = v.findViewById(R.id.rl_one);
            RelativeLayout rl_two = v.findViewById(R.id.rl_two);
            RelativeLayout rl_third = v.findViewById(R.id.rl_third);
            TextView tvOneTitle = v.findViewById(R.id.tv_one_title);
            TextView tvTwoTitle = v.findViewById(R.id.tv_two_title);
            TextView tvThirdTitle = v.findViewById(R.id.tv_third_title);

            // 根据服务器传递过来的退款类型设置可选择项
            {
                // The server sends types as strings: "0" maps to the first row, "1" to the second,
                // "2" to the third; a row whose string is missing is hidden, so a list of
                // ["0","2"] shows only full refund and partial-continue.
                if (refundTypeList.contains("0")) {
                    rl_one.setVisibility(View.VISIBLE);
                } else {
                    rl_one.setVisibility(View.GONE);
                }

                if (refundTypeList.contains("1")) {
                    rl_two.setVisibility(View.VISIBLE);
                } else {
                    rl_two.setVisibility(View.GONE);
                }

                if (refundTypeList.contains("2")) {
                    rl_third.setVisibility(View.VISIBLE);
                } else {
                    rl_third.setVisibility(View.GONE);
                }
            }

            // 设置初始选择项
            {
                // Highlights the row matching the current tuikuanType; with the initial value -1
                // none of the three branches runs and every row keeps its layout default look.
                if (tuikuanType == 0) {
                    rl_one.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_pink_cor_10));
                    rl_two.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_cor_10));
                    rl_third.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_cor_10));

                    // 字体颜色
                    tvOneTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvTwoTitle.setTextColor(getResources().getColor(R.color.neirong));
                    tvThirdTitle.setTextColor(getResources().getColor(R.color.neirong));

                    // 选择项背景
                    iv_one.setBackgroundDrawable(getResources().getDrawable(R.mipmap.dagou_cheng));
                    iv_two.setBackgroundDrawable(getResources().getDrawable(R.mipmap.circle_unselect_gray));
                    iv_third.setBackgroundDrawable(getResources().getDrawable(R.mipmap.circle_unselect_gray));
                } else if (tuikuanType == 1) {
                    rl_one.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_cor_10));
                    rl_two.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_pink_cor_10));
                    rl_third.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_cor_10));

                    // 字体颜色
                    tvOneTitle.setTextColor(getResources().getColor(R.color.neirong));
                    tvTwoTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvThirdTitle.setTextColor(getResources().getColor(R.color.neirong));
                    // 选择项背景
                    iv_one.setBackgroundDrawable(getResources().getDrawable(R.mipmap.circle_unselect_gray));
                    iv_two.setBackgroundDrawable(getResources().getDrawable(R.mipmap.dagou_cheng));
                    iv_third.setBackgroundDrawable(getResources().getDrawable(R.mipmap.circle_unselect_gray));
                } else if (tuikuanType == 2) {
                    rl_one.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_cor_10));
                    rl_two.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_cor_10));
                    rl_third.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_pink_cor_10));
                    // 字体颜色
                    tvOneTitle.setTextColor(getResources().getColor(R.color.neirong));
                    tvTwoTitle.setTextColor(getResources().getColor(R.color.neirong));
                    tvThirdTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
                    // 选择项背景
                    iv_one.setBackgroundDrawable(getResources().getDrawable(R.mipmap.circle_unselect_gray));
                    iv_two.setBackgroundDrawable(getResources().getDrawable(R.mipmap.circle_unselect_gray));
                    iv_third.setBackgroundDrawable(getResources().getDrawable(R.mipmap.dagou_cheng));
                }
            }


            // 关闭
            iv_close.setOnClickListener(v14 -> {
                dialog.doDismiss();
            });

            // Read once per dialog build and shared by all three row listeners below; if it is
            // present but not numeric, Double.parseDouble in those listeners throws.
            String Payment = getIntent().getStringExtra("费用");
            // 全额退款，点选之后把钱充满
            rl_one.setOnClickListener(v13 -> {
                // Full refund sets both mostMoney and orderAllMoney to the payable amount, e.g.
                // "200" fills the field with the formatted value of 200.0, and only when that
                // amount is above zero.
                tuikuanType = 0;
                tv_tuikuanleixing.setText("全额退款");
                // 默认金额手动赋值
                if (TextUtil.textNotEmpty(Payment) && Double.parseDouble(Payment) > 0) {
                    // 给订单最高退款赋值
                    mostMoney = Double.parseDouble(Payment);
                    orderAllMoney = Double.parseDouble(Payment);
                    // 充满
                    etTuikuanjiner.setText(ArithUtil.doubleToString(String.valueOf(Double.parseDouble(Payment))));
                }

                // 全额退款时金额不可编辑
                setEditTextClickable(false);
                // Called after the type changes so that tips depending on tuikuanType, such as the
                // praise-fee line for type 2, are rebuilt; for type 0 that line disappears.
                tipsChangeShow();
                dialog.doDismiss();
            });

            // 部分退款（订单关闭），输入退款金额，可以输入
            rl_two.setOnClickListener(v12 -> {
                // Partial-close clears the field so the customer types a new amount; the ceiling
                // shown in the hint is the whole payable amount, e.g. "请输入…最高能退200元".
                tuikuanType = 1;
                tv_tuikuanleixing.setText("部分退款（订单关闭）");
                tipsChangeShow();
                // Clearing the text re-enters the amount watcher with an empty string, which its
                // isEmpty guard lets pass without switching types.
                etTuikuanjiner.setText("");
                // 默认金额手动赋值
                if (TextUtil.textNotEmpty(Payment) && Double.parseDouble(Payment) > 0) {
                    // 给订单最高退款赋值
                    mostMoney = Double.parseDouble(Payment);
                    orderAllMoney = Double.parseDouble(Payment);

                    etTuikuanjiner.setHint("请输入退款金额，最高能退" + TextUtil.stringSetTrimZero(mostMoney.toString()) + "元");
                }
                setEditTextClickable(true);
                dialog.doDismiss();
            });

            // 部分退款（订单继续），输入退款金额，最高为不含好评费的可退金额
            rl_third.setOnClickListener(v1 -> {
                // Partial-continue caps the hint at refundableCostWithoutPraise instead of the
                // payable amount; with payable 200 and that value 180, the hint says 180, while
                // orderAllMoney still records 200.
                tuikuanType = 2;
                tv_tuikuanleixing.setText("部分退款（订单继续）");
                tipsChangeShow();
                etTuikuanjiner.setText("");
                // 默认金额手动赋值
                if (TextUtil.textNotEmpty(Payment) && Double.parseDouble(Payment) > 0) {
                    // 给订单最高退款赋值
                    orderAllMoney = Double.parseDouble(Payment);
                    // refundableCostWithoutPraise comes from getExtraPrice, which finishes before
                    // this dialog can first be opened; if the server sent nothing positive it is
                    // still 0.0, giving a hint of 0.
                    mostMoney = refundableCostWithoutPraise;

                    etTuikuanjiner.setHint("请输入退款金额，最高能退" + TextUtil.stringSetTrimZero(mostMoney.toString()) + "元");
                }
                setEditTextClickable(true);
                dialog.doDismiss();
            });
        });
        // Anchors the picker to the bottom of the screen at full width with height fitting its
        // content.
        customDialog.setAlign(BaseDialog.ALIGN.BOTTOM)
                .setCustomLayoutParams(new RelativeLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    /**
     * Both requests start at once; the intervention check only toggles one button or closes the
     * screen, while the order request starts the chain that ends in the type picker.
     */
    @Override
    protected void loadData() {
        GetIsNeedIntervene();

        getOrderPageList();
    }

    // 获取退款类型
    private void getAvailableRefundTypes() {
        // Called only from getExtraPrice when a technician has accepted the order, so the picker
        // is never shown for unaccepted orders.
        showLoadingDialog();
        RetrofitUtils.create(IOrderApiService.class).getAvailableRefundTypes(getIntent().getStringExtra("Id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RefundTypeBean>() {
                    @Override
                    public void onSuccess(RefundTypeBean refundTypeBean) {
                        // When the body or payload is null the list keeps its old contents and no
                        // dialog opens, leaving tuikuanType at -1 so submission is blocked until
                        // the customer picks a type.
                        if (refundTypeBean != null) {
                            if (refundTypeBean.payload != null) {
                                refundTypeList.clear();
                                // The list is replaced, not appended, so repeated calls do not
                                // accumulate duplicate type strings.
                                refundTypeList.addAll(refundTypeBean.payload.refundTypes);
                                // 退款类型选择的弹窗
                                showTuikuanDialog();
                            }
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
     * isFetchSingle with the payOrderId asks the list endpoint for just this order; only rows[0]
     * is examined.
     */
    private void getOrderPageList() {

        HashMap<String, Object> map = new HashMap<>();
        // Sent as a boolean, not a string, in the query map.
        map.put("isFetchSingle", true);
        map.put("payOrderId", getIntent().getStringExtra("Id"));

        showLoadingDialog();
        RetrofitUtils.create(IOrderApiService.class).getOrderPageList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderListBean>() {
                    @Override
                    public void onSuccess(OrderListBean orderListBean) {
                        if (orderListBean.rows != null && orderListBean.rows.size() > 0) {
                            OrderListBean.RowsBean bean = orderListBean.rows.get(0);
                            // 有师傅接单
                            if (TextUtil.textNotEmpty(bean.locksmithID) && !bean.locksmithID.equals("0") && !bean.locksmithID.equals("-1")) {
                                // Counts as accepted only when locksmithID is non-empty and
                                // neither "0" nor "-1"; for example "1532" enables the type
                                // picker, "0" does not.
                                hasMasterAcceptedOrder = true;

                                initDialogAndListening();
                            } else {
                                // Without a technician only a full refund is possible, so the
                                // pre-filled amount is locked; tuikuanType becomes 0 later in
                                // getExtraPrice.
                                setEditTextClickable(false);

                                hasMasterAcceptedOrder = false;
                            }
                        }

                        // Runs even when rows is empty, in which case hasMasterAcceptedOrder keeps
                        // its false default and the flow proceeds as if no technician had
                        // accepted.
                        getExtraPrice(getIntent().getStringExtra("Id"));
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
     * Shows the refund-type row and attaches the amount format watcher and the picker openers; it
     * is reached only for accepted orders, so amount editing is possible only there.
     */
    private void initDialogAndListening() {
        // 显示退款类型选择
        ll_tuikuanleixing.setVisibility(View.VISIBLE);
        v_tuikuanleixing.setVisibility(View.VISIBLE);


        // 限制输入金额格式：最多一个小数点、两位小数、整数部分四位
        etTuikuanjiner.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Each deletion or setText here changes the Editable again and re-enters this method,
            // so every check must hold on already-trimmed text; e.g. typing "12.345" deletes the
            // last character and the re-entry sees the valid "12.34".
            @Override
            public void afterTextChanged(Editable s) {
                // 如果 输入小数点
                if (s.toString().endsWith(".")) {
                    // 判断小数点的个数
                    int dot = 0;
                    // Counts dots only when the text ends with one; "1.2." has two, so its
                    // trailing dot is removed, leaving "1.2".
                    for (int i = 0; i < s.toString().length(); i++) {
                        if (s.toString().charAt(i) == '.') {
                            dot++;
                        }
                    }
                    // 如果超过1个 插入空字符 就相当于清除字符（即删除输入的搞出来的字符）
                    if (dot > 1) {
                        // Removes the last character of the text, which is the newly typed dot
                        // only when the cursor is at the end.
                        s.delete(s.length() - 1, s.length());
                    }
                }

                // 如果包含小数点
                if (s.toString().contains(".")) {
                    // 找到小数点的位置
                    int index = s.toString().indexOf(".");
                    // 如果第一个就是小数点 手动赋值 并把光标后移一位
                    if (index == 0) {
                        // A leading dot becomes "0." with the cursor after it, and returning skips
                        // the remaining checks because setText re-runs the watcher on the new
                        // text.
                        etTuikuanjiner.setText("0.");
                        etTuikuanjiner.setSelection(2);
                        return;
                    } else {
                        // 如果小数点在末尾 继续
                        if (s.length() == index + 1) {
                            // continue
                        } else {
                            // 如果超出两位 则不允许输入 把最后输入的字符串删去
                            if (s.toString().split("\\.")[1].length() > 2) {
                                // Reached only when digits follow the dot; split("\\.")[1] is then
                                // the fractional part, and three or more digits trim the last one.
                                s.delete(s.length() - 1, s.length());
                            }
                        }
                    }
                }

                // 如果字符串长度等于1，并且是小数点
                if (s.toString().length() == 1 && s.toString().startsWith(".")) {
                    // 手动赋值 并把光标后移一位
                    etTuikuanjiner.setText("0.");
                    etTuikuanjiner.setSelection(2);
                    return;
                } else {
                    // 如果不是小数点开头 再判断小数点的左边长度 小数点左边最多支持4位
                    if (!s.toString().startsWith(".")) {
                        // Limits the integer part to four digits: "12345" becomes "1234", and for
                        // "1234.5" only "1234" is measured.
                        if (s.toString().split("\\.")[0].length() > 4) {
                            // 如果长度超过4位 不允许输入
                            s.delete(s.length() - 1, s.length());
                        }
                    }
                }

                // 默认金额手动赋值
                String Payment = getIntent().getStringExtra("费用");
                // 当输入的金额等于订单总金额 全额退款
                if (!s.toString().isEmpty() && (tuikuanType == 1 || tuikuanType == 2) && TextUtil.textNotEmpty(Payment) && Double.valueOf(s.toString()).equals(Double.valueOf(Payment))) {
                    // 切换为全额退款
                    tuikuanType = 0;
                    // Typing exactly the payable amount while on a partial type switches to full
                    // refund, e.g. payable "200" and input "200.0" compare equal as Double values,
                    // so the type becomes 0.
                    tv_tuikuanleixing.setText("全额退款");
                    // Writing Payment back re-enters the watcher, but tuikuanType is now 0 so the
                    // equality branch does not run again and no loop forms.
                    etTuikuanjiner.setText(Payment);
                    // 光标移至最末
                    etTuikuanjiner.setSelection(etTuikuanjiner.length());

                    // 全额退款时金额不可编辑
                    setEditTextClickable(false);
                    // The hint and tips are refreshed so the screen reflects the new full-refund
                    // state rather than the partial type just left.
                    etTuikuanjiner.setHint("请输入退款金额，最高能退" + TextUtil.stringSetTrimZero(Payment) + "元");

                    tipsChangeShow();
                }
            }
        });

        // 弹出退款类型选择弹窗
        ll_tuikuanleixing.setOnClickListener(v -> {
            // 防止重复点击
            if (AntiShakeUtils.isInvalidClick(v))
                return;
            // 退款类型选择的弹窗
            showTuikuanDialog();
        });
        // Both the row and its text view open the picker; AntiShakeUtils filters rapid repeat taps
        // so two dialogs are not stacked.
        tv_tuikuanleixing.setOnClickListener(v -> {
            // 防止重复点击
            if (AntiShakeUtils.isInvalidClick(v))
                return;
            // 退款类型选择的弹窗
            showTuikuanDialog();
        });
    }

    // 设置退款金额输入框是否可编辑
    private void setEditTextClickable(boolean clickable) {
        // Making the field focusable and requesting focus lets the customer type the partial
        // amount at once.
        if (clickable) {
            etTuikuanjiner.setFocusable(true);
            etTuikuanjiner.setFocusableInTouchMode(true);
            etTuikuanjiner.requestFocus();
        } else {
            // Removing focusability is how the amount is locked for full refunds; the text stays
            // visible and is still submitted.
            etTuikuanjiner.setFocusable(false);
            etTuikuanjiner.setFocusableInTouchMode(false);
        }
    }

    /**
     * 是否需要客服介入
     */
    private void GetIsNeedIntervene() {
        // Posts with a "Bearer <token>" Authorization header built from the saved token and the
        // order id as a form parameter.
        EasyHttp.post("api/Aftersales/GetIsNeedIntervene")
                .headers("Authorization", "Bearer" + " " + SettingsUtil.getToken())
                .params("payOrderId", getIntent().getStringExtra("Id"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The raw response string is parsed by hand, so any JSON shape change
                        // surfaces here rather than in a typed observer.
                        GetIsNeedIntervene getIsNeedIntervene = GsonUtils.fromJson(s, GetIsNeedIntervene.class);
                        // A non-zero code means no refund may be applied for; the dialog cannot be
                        // cancelled and its only button closes the screen.
                        if (getIsNeedIntervene.getCode() == 0) {
                            //判断是否需要客服介入
                            if (getIsNeedIntervene.isIsNeedIntervene()) {
                                tv_shenqingkefujieru.setVisibility(View.VISIBLE);
                            } else {
                                tv_shenqingkefujieru.setVisibility(View.GONE);
                            }
                        } else {
                            //不允许申请退款
                            TipDialog.with(getContext()).message("师傅反馈产品问题，不允许申请退款！").yesText("确认")
                                    .singleYesBtn().cancelable(false).onYes(tipDialog -> {
                                // finish ends this screen only; the order request started in
                                // parallel may still complete afterwards.
                                finish();
                            }).show();
                        }
                    }
                });
    }

    /**
     * 空跑费、二次上门费、好评费
     *
     * @param legacyOrderId 订单ID
     */
    public void getExtraPrice(String legacyOrderId) {
        // Starts only after the order request succeeds, so hasMasterAcceptedOrder is already final
        // when the branch at the end of onSuccess reads it.
        showLoadingDialog();
        RetrofitUtils.create(IOrderApiService.class).getExtraPrice(legacyOrderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ExtraPriceBean>() {
                    @Override
                    public void onSuccess(ExtraPriceBean extraPriceBean) {
                        // Each of the three values is checked separately and stored only when
                        // positive; null or zero leaves the defaults of false and 0.0, e.g.
                        // tripCost 30 sets hasIdleRunOrSecondVisit while a null highOpinionPrice
                        // keeps promotionFee at 0.0.
                        if (extraPriceBean != null) {
                            if (extraPriceBean.getPayload() != null) {
                                if (extraPriceBean.getPayload().tripCost != null) {
                                    if (extraPriceBean.getPayload().tripCost > 0) {
                                        // 空跑费或者二次上门费大于零 订单含有空跑费
                                        hasIdleRunOrSecondVisit = true;
                                    }
                                }
                            }
                        }

                        // 获取订单是否有好评费
                        if (extraPriceBean != null) {
                            if (extraPriceBean.getPayload() != null) {
                                if (extraPriceBean.getPayload().highOpinionPrice != null) {
                                    if (extraPriceBean.getPayload().highOpinionPrice.doubleValue() > 0) {
                                        promotionFee = extraPriceBean.getPayload().highOpinionPrice.doubleValue();
                                    }
                                }
                            }
                        }
                        // 获取订单收取好评费之后的可退款费用
                        if (extraPriceBean != null) {
                            if (extraPriceBean.getPayload() != null) {
                                if (extraPriceBean.getPayload().refundableCostWithoutPraise != null) {
                                    // Only a positive amount replaces 0.0, and this value later
                                    // becomes the ceiling for the partial-continue type.
                                    if (extraPriceBean.getPayload().refundableCostWithoutPraise > 0) {
                                        refundableCostWithoutPraise = extraPriceBean.getPayload().refundableCostWithoutPraise;
                                    }
                                }
                            }
                        }
                        // First build of the tips once all three flags are known; later rebuilds
                        // happen on type changes.
                        tipsChangeShow();

                        // 获取退款类型
                        if (hasMasterAcceptedOrder) {
                            // 有师傅接单时才获取退款类型
                            getAvailableRefundTypes();
                        } else {
                            // 退款类型 全额退款
                            tuikuanType = 0;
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

    // 根据退款类型设置提示
    private void tipsChangeShow() {
        // 根据网络请求信息添加提示
        List <String> list = new ArrayList<>();
        // Built from list by inserting ";" between items, so two tips render as "tipA;tipB" and a
        // single tip has no separator.
        List <String> newList = new ArrayList<>();
        // 没有师傅接单 无法选择退款类型
        if (!hasMasterAcceptedOrder) {
            list.add("暂无师傅接单，退款仅支持全额退款");
        }
        // 订单含有空跑费或二次上门费
        if (hasIdleRunOrSecondVisit) {
            list.add("\"空跑费\"和\"二次上门费\"实时结算给师傅，不支持退款");
        }
        // 当选择退款类型为部分退款（订单继续）时并且有好评费给出特有提示
        if (tuikuanType == 2 && promotionFee != null && promotionFee > 0) {
            // 部分退款(订单继续)，不支持退促好评费
            list.add("部分退款(订单继续)，不支持退促好评费");
            String Payment = getIntent().getStringExtra("费用");
            if (TextUtil.textNotEmpty(Payment) && Double.parseDouble(Payment) > 0) {
                etTuikuanjiner.setHint("请输入退款金额，最高能退" + TextUtil.stringSetTrimZero(refundableCostWithoutPraise.toString()) + "元");
            }
        }

        // The separator is skipped after the last item, so the text never ends with ";".
        for (int j = 0; j < list.size(); j++) {
            newList.add(list.get(j));
            if (j < list.size() - 1) {
                newList.add(";");
            }
        }
        // An empty list hides the tips view instead of showing blank text, e.g. an accepted order
        // with no extra fees and type 0.
        if (newList.size() > 0) {
            tv_tips.setVisibility(View.VISIBLE);
            tv_tips.setText(String.join("", newList));
        } else {
            tv_tips.setVisibility(View.GONE);
        }

    }

    // 退款理由选择、申请客服介入、提交申请
    @OnClick({R.id.tv_tijiaoshenqing, R.id.tv_tuikuanliyouxianshi, R.id.lin_tuikuanliyou, R.id.tv_tuikuanliyou, R.id.tv_shenqingkefujieru})
    public void onViewClicked(View view) {
        // The three reason-related ids all open the same bottom sheet; the two submit ids share
        // identical validation and differ only in the isIntervention flag.
        switch (view.getId()) {
            case R.id.lin_tuikuanliyou:
            case R.id.tv_tuikuanliyou:
            case R.id.tv_tuikuanliyouxianshi:
                // Positions 0 to 4 map one-to-one to the array entries; the empty string passed
                // before the listener is the sheet's title argument.
                BottomSheetDialogNewUtil.init(getActivity(), new String[]{"客户自行安装", "客户取消订单", "派单时间过长", "施工原因", "其他"}, "", (v, position) -> {
                    if (position == 0) {
                        tvTuikuanliyouxianshi.setText("客户自行安装");
                    } else if (position == 1) {
                        tvTuikuanliyouxianshi.setText("客户取消订单");
                    } else if (position == 2) {
                        tvTuikuanliyouxianshi.setText("派单时间过长");
                    } else if (position == 3) {
                        tvTuikuanliyouxianshi.setText("施工原因");
                    } else if (position == 4) {
                        tvTuikuanliyouxianshi.setText("其他");
                    }
                }).show();
                break;
            case R.id.tv_shenqingkefujieru:
                // -1 means no type has been chosen yet; checks run in the order type, amount,
                // reason, and the first failure shows its toast and stops.
                if (tuikuanType < 0) {
                    ToastUtils.show("请选择退款类型");
                    return;
                }
                //如果退款金额为空则toast提示
                if (StringUtils.isEmpty(etTuikuanjiner.getText().toString().trim())) {
                    ToastUtils.show("退款金额不能为空，请重新输入");
                    return;
                }
                //如果退款理由为空则toast提示
                if (StringUtils.isEmpty(tvTuikuanliyouxianshi.getText().toString().trim())) {
                    ToastUtils.show("请选择退款理由");
                    return;
                }
                //退款说明为空则默认上面的退款选项
                if (StringUtils.isEmpty(etTuikuanshuoming.getText().toString().trim())) {
                    // Without an explanation the reason is just the selected option, e.g. "其他";
                    // with one it becomes "其他|" followed by the explanation, joined by a vertical
                    // bar.
                    reason = tvTuikuanliyouxianshi.getText().toString().trim();
                } else {
                    reason = tvTuikuanliyouxianshi.getText().toString().trim() + "|" + etTuikuanshuoming.getText().toString().trim();
                }
                //添加客服介入
                AddCustomerService(true);
                // The amount is not compared with mostMoney here; the entered text goes to the
                // server as typed.
                break;
            case R.id.tv_tijiaoshenqing:
                if (tuikuanType < 0) {
                    ToastUtils.show("请选择退款类型");
                    return;
                }
                //如果退款金额为空则toast提示
                if (StringUtils.isEmpty(etTuikuanjiner.getText().toString().trim())) {
                    ToastUtils.show("退款金额不能为空，请重新输入");
                    return;
                }
                //如果退款理由为空则toast提示
                if (StringUtils.isEmpty(tvTuikuanliyouxianshi.getText().toString().trim())) {
                    ToastUtils.show("请选择退款理由");
                    return;
                }

                //退款说明为空则默认上面的退款选项
                if (StringUtils.isEmpty(etTuikuanshuoming.getText().toString().trim())) {
                    reason = tvTuikuanliyouxianshi.getText().toString().trim();
                } else {
                    reason = tvTuikuanliyouxianshi.getText().toString().trim() + "|" + etTuikuanshuoming.getText().toString().trim();
                }
                //提交退款申请，不申请客服介入
                AddCustomerService(false);
                break;
        }
    }

    /**
     * 申请退款
     *
     * @param isIntervention 是否申请客服介入
     */
    private void AddCustomerService(boolean isIntervention) {
        // The map is converted to a JSON body; customerPay stays a string, isIntervention becomes
        // the text "true" or "false", and refundType stays an int from 0 to 2.
        Map <String, Object> map = new HashMap<>();
        map.put("payOrderId", getIntent().getStringExtra("Id"));
        map.put("customerPay", etTuikuanjiner.getText().toString().trim());
        map.put("applyReason", reason);
        map.put("source", 3);
        map.put("isIntervention", String.valueOf(isIntervention));
        map.put("refundType", tuikuanType);

        showLoadingDialog();
        RetrofitUtils.create(IOrderApiService.class).refundApply(RetrofitUtils.convertParams(
                map, MediaType.parse("application/json;charset=utf-8")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RefundApplyBean>() {
                    @Override
                    public void onSuccess(RefundApplyBean refundApplyBean) {
                        // A response that arrives but carries a code other than HTTP_RESULT_OK
                        // only shows its message as a toast and leaves the screen open for another
                        // try.
                        if (refundApplyBean.getCode().equals(BaseCallBack.HTTP_RESULT_OK)) {
                            //退款申请成功
                            ActivityUtils.finishOtherActivities(MainActivity.class, true);
                            // After returning to MainActivity, the router receiver is notified so
                            // the main screen can act on the new refund.
                            Router.instance().getReceiver(Tiaozhuanfabudingdan.class).tiaozhuanfabudingdan();
                        } else {
                            ToastUtils.show(refundApplyBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                        // Transport or API errors show the error message in a dialog whose buttons
                        // do nothing but close it.
                        new CommonDialog.Builder(ShenqingtuikuanActivity.this)
                                .setContent(baseErrorBean.getMsg())
                                .isRightButtonBlack(true)
                                .setRight("知道了")
                                .setClickListener(new CommonDialog.IClickListener() {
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
                        // The loading dialog is dismissed on completion as well as in onError, so
                        // both success and failure paths clear it.
                        super.onComplete();
                        dismissLoadingDialog();
                    }
                });
    }

}
