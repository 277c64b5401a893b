/*
 * Bottom-sheet payment dialog that lets the user pick WeChat, Alipay, balance or UnionPay and
 * reports the choice as an integer code through OnPayClickListener. The have* setters, setData and
 * setYuePayChannel must be called before the first show(), because onCreate reads them once to
 * hide rows and preselect a method. onClick keeps the four radio buttons mutually exclusive and
 * mirrors the choice in payType. When the host context is a LifecycleOwner, an observer refreshes
 * the balance on resume and dismisses the dialog on destroy, and dismiss() unregisters it.
 */
package quaralix.esaisj.basic_ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import quaralix.esaisj.basic_ui.R;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;

public class PayDialog extends Dialog implements View.OnClickListener {

    /**
     * Codes passed to onPayClick: payType holds 0, 1, 2 or 5, while 3 reports the recharge link
     * and 4 a cancel.
     */
    public static final int WX_PAY = 0;
    public static final int ALI_PAY = 1;
    public static final int BALANCE_PAY = 2;
    public static final int YUER_PAY = 3;
    public static final int QUXIAO = 4;

    public static final int UNION_PAY = 5;

    private final Context context;
    private RelativeLayout rlWxPay, rlAliPay, rlBalancePay,rl_union_pay;
    private RadioButton rbWxPay, rbAliPay, rbBalancePay,rlUnionPay;
    private AppCompatImageView tvCancel;
    private TextView tvPayMoney, tvBalance, tvYuerchongzhi, tvBalancePayContext;
    private ImageView ivBalanceIcon;
    private Button btnPay;
    /**
     * Starts at the WeChat code 0; onCreate may switch it to 5 or 2 before any click.
     */
    private int payType = 0;
    private OnPayClickListener listener;
    private OnClickYuEListener yueEListener;
    private double payMoney = 0;
    private double balance = 0;
    private String isYuer;
    /**
     * Every method is offered unless switched off; onCreate compares these with false through
     * unboxing, so each must be non-null.
     */
    private Boolean haveBalance = true,haveAliPay = true,haveWXPay = true,haveUnion = true;
    private LinearLayout ll_auto_pay;
    private TextView tv_tip1;
    private TextView tv_tip2;
    public Boolean isAutoPay = false;  //是否开启免密
    public Boolean isChildAccount = false;  //是否子账号

    /**
     * Needs onCreate to have run, since it touches ll_auto_pay and the tip views; set
     * isChildAccount first, because that flag only stops the row from being shown and never hides
     * it.
     */
    public void setAutoPay(Boolean value){
        this.isAutoPay = value;
        if(isAutoPay){
            if(!isChildAccount){
                ll_auto_pay.setVisibility(View.VISIBLE);
            }
            tv_tip1.setText("您已开启免密支付。");
            tv_tip2.setText("去关闭>");
        }else {
            if(!isChildAccount){
                ll_auto_pay.setVisibility(View.VISIBLE);
            }
            tv_tip1.setText("开启免密支付，提高支付效率。");
            tv_tip2.setText("去开启>");
        }
    }

    public PayDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        // Field initializers run before this body, so lifecycleEventObserver already exists when
        // it is registered here.
        if(context instanceof LifecycleOwner){
            this.lifecycleOwner =((LifecycleOwner) context).getLifecycle();
            lifecycleOwner.addObserver(lifecycleEventObserver);
        }
    }
    /**
     * Channel 9 makes setBalance read its second balance string instead of the first; 2 is the
     * default.
     */
    public int yuePayChannel = 2;
    public PayDialog setListener(OnPayClickListener listener) {
        this.listener = listener;
        return this;
    }
    public PayDialog setYueLisener(OnClickYuEListener listener) {
        this.yueEListener = listener;
        return this;
    }

    public PayDialog setYuePayChannel(int yuePayChannel){
        this.yuePayChannel = yuePayChannel;
        return this;
    }
    public int getYuerPayChannel(){
        return this.yuePayChannel;
    }

    public PayDialog haveUnion(Boolean haveUnion) {
        this.haveUnion = haveUnion;
        return this;
    }

    public PayDialog haveBalance(Boolean haveBalance) {
        this.haveBalance = haveBalance;
        return this;
    }

    public PayDialog haveAliPay(Boolean haveAliPay) {
        this.haveAliPay = haveAliPay;
        return this;
    }

    public PayDialog haveWXPay(Boolean haveWXPay) {
        this.haveWXPay = haveWXPay;
        return this;
    }


    /**
     * 点击支付宝
     */
    public PayDialog setAliPayDefault() {
        // Selects Alipay without a click; call it only after onCreate, since the radio buttons are
        // looked up there.
        rbWxPay.setChecked(false);
        rbAliPay.setChecked(true);
        rbBalancePay.setChecked(false);
        rlUnionPay.setChecked(false);
        payType = 1;
        ll_auto_pay.setVisibility(View.GONE);
        return this;
    }


    /**
     * 点击余额支付
     */
    public PayDialog setBalanceClick() {
        // Gives the same state as a click on the balance row, including the call to yueEListener,
        // which must already be set.
        rbWxPay.setChecked(false);
        rbAliPay.setChecked(false);
        rbBalancePay.setChecked(true);
        rlUnionPay.setChecked(false);
        payType = 2;
        yueEListener.togetSkipPassword();
        return this;
    }


    public PayDialog resetButton() {
        rbWxPay.setChecked(false);
        rbAliPay.setChecked(false);
        rbBalancePay.setChecked(false);
        rlUnionPay.setChecked(false);
        // Clears every selection but puts payType back to the WeChat code 0, so a pay click then
        // reports 999.
        payType = 0;
        ll_auto_pay.setVisibility(View.GONE);
        return this;
    }

    /**
     * onCreate compares isYuer with a literal to decide whether the recharge link shows, so it
     * must be non-null.
     */
    public PayDialog setData(double payMoney, double balance,String isYuer) {
        this.isYuer = isYuer;
        this.payMoney = payMoney;
        this.balance = balance;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_dialog_layout);
        ll_auto_pay = findViewById(R.id.ll_auto_pay);
        tv_tip1 = findViewById(R.id.tv_tip1);
        tv_tip2 = findViewById(R.id.tv_tip2);

        tvCancel = findViewById(R.id.tv_cancel);
        tvPayMoney = findViewById(R.id.tv_pay_money);
        tvYuerchongzhi = findViewById(R.id.tv_yuerchongzhi);
        rbWxPay = findViewById(R.id.rb_wx_pay);
        rbAliPay = findViewById(R.id.rb_ali_pay);
        ivBalanceIcon = findViewById(R.id.iv_balance_icon);
        tvBalancePayContext = findViewById(R.id.tv_balance_pay_context);
        tvBalance = findViewById(R.id.tv_balance);
        rbBalancePay = findViewById(R.id.rb_balance_pay);
        rlBalancePay = findViewById(R.id.rl_balance_pay);
        btnPay = findViewById(R.id.btn_pay);
        rlWxPay = findViewById(R.id.rl_wx_pay);
        rlAliPay = findViewById(R.id.rl_ali_pay);
        rl_union_pay = findViewById(R.id.rl_union_pay);
        rlUnionPay = findViewById(R.id.rb_union_pay);

        rl_union_pay.setOnClickListener(this);
        rlWxPay.setOnClickListener(this);
        rlAliPay.setOnClickListener(this);
        rlBalancePay.setOnClickListener(this);
        tvYuerchongzhi.setOnClickListener(this);
        btnPay.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        // Amounts come from setData and are written only here, so calling setData after the first
        // show does not update these texts.
        String payMoneyStr = ArithUtil.doubleToString(payMoney);
        String balanceStr = ArithUtil.doubleToString(balance);
        tvPayMoney.setText(payMoneyStr);
        tvBalance.setText("¥" + balanceStr);
        if(isYuer.equals("显示")){
            tvYuerchongzhi.setVisibility(View.VISIBLE);
        }else{
            tvYuerchongzhi.setVisibility(View.GONE);
        }

        if (haveWXPay == false){
            rlWxPay.setVisibility(View.GONE);
        }
        if (haveAliPay == false){
            rlAliPay.setVisibility(View.GONE);
        }
        if (haveBalance == false){
            rlBalancePay.setVisibility(View.GONE);
        }
        // UnionPay, when offered, is preselected; setDefaultPayType then switches to balance only
        // when balance is on and both Alipay and UnionPay are off.
        if(haveUnion == false){
            rl_union_pay.setVisibility(View.GONE);
        }
        else {
            payType = 5;
            rlUnionPay.setChecked(true);
        }
        setDefaultPayType();

        // Opens the password-free settings through yueEListener, which must be set before this row
        // is tapped.
        ll_auto_pay.setOnClickListener(v -> {
            yueEListener.toPaySettingActivity();
        });
    }

    @Override
    public void show() {
        super.show();
        // Width fills the screen and the dialog sits at the bottom; these attributes are applied
        // on every show, after super.show().
        if (getWindow() != null) {

            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.BOTTOM);
            setCanceledOnTouchOutside(false);
            // Outside touches do not cancel, but Back does, and that is reported as QUXIAO, just
            // like the cancel icon.
            setOnCancelListener(new OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    listener.onPayClick(PayDialog.QUXIAO);
                }
            });
        }

        // With every method switched off there is nothing to choose, so the dialog closes right
        // after showing.
        if (haveWXPay ==false && haveAliPay == false && haveBalance == false && haveUnion == false){
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Each row branch checks only its own radio button and stores the matching code; the
        // non-balance rows hide the password-free row, while the balance row leaves it as is and
        // calls yueEListener.togetSkipPassword().
        if (v.getId() == R.id.rl_wx_pay) {
            rbWxPay.setChecked(true);
            rbAliPay.setChecked(false);
            rbBalancePay.setChecked(false);
            rlUnionPay.setChecked(false);
            payType = 0;
            ll_auto_pay.setVisibility(View.GONE);
        }

        if (v.getId() == R.id.rl_ali_pay) {
            rbWxPay.setChecked(false);
            rbAliPay.setChecked(true);
            rbBalancePay.setChecked(false);
            rlUnionPay.setChecked(false);
            payType = 1;
            ll_auto_pay.setVisibility(View.GONE);
        }

        if (v.getId() == R.id.rl_balance_pay) {
            rbWxPay.setChecked(false);
            rbAliPay.setChecked(false);
            rbBalancePay.setChecked(true);
            rlUnionPay.setChecked(false);
            payType = 2;
            yueEListener.togetSkipPassword();
        }

        if (v.getId() == R.id.rl_union_pay) {
            rbWxPay.setChecked(false);
            rbAliPay.setChecked(false);
            rbBalancePay.setChecked(false);
            rlUnionPay.setChecked(true);
            payType = 5;
            ll_auto_pay.setVisibility(View.GONE);
        }

        // Only an Alipay, balance or UnionPay selection forwards payType; any other state,
        // including a WeChat selection, reports 999. Paying does not dismiss the dialog.
        if (v.getId() == R.id.btn_pay) {
            if (rbAliPay.isChecked() || rbBalancePay.isChecked() || rlUnionPay.isChecked() ) {
                listener.onPayClick(payType);
            } else {
                listener.onPayClick(999);
            }

        }
        // Reports QUXIAO before closing; dismiss also unregisters the lifecycle observer.
        if (v.getId() == R.id.tv_cancel) {
            listener.onPayClick(QUXIAO);
            dismiss();
        }

        if (v.getId() == R.id.tv_yuerchongzhi) {
            listener.onPayClick(YUER_PAY);
        }
    }

    /**
     * Example: haveAliPay false, haveUnion false and haveBalance true give payType 2 with the
     * balance button checked.
     */
    private void setDefaultPayType() {
        if (haveAliPay == false && haveUnion == false && haveBalance ==true){
            payType = 2;
            rbBalancePay.setChecked(true);
        }
    }

    /**
     * Call after onCreate; yuePayChannel picks which balance string is used. Example: with
     * payMoney 50, a string of "30" shows the recharge link and sets balance to 30, while "80"
     * hides the link. A non-numeric string makes Double.parseDouble throw.
     */
    public void setBalance(Boolean hideBalanceRecharge,String yuer,String yuer_pingan,boolean zizhanghao){
        if(yuePayChannel == 9){
            if (TextUtil.textNotEmpty(yuer_pingan) && payMoney <= Double.parseDouble(yuer_pingan)){
                tvYuerchongzhi.setVisibility(View.GONE);
            }else {
                tvYuerchongzhi.setVisibility(View.VISIBLE);
            }
            if (TextUtil.textNotEmpty(yuer_pingan)){
                balance = Double.parseDouble(yuer_pingan);
                tvBalance.setText("¥" + yuer_pingan);
            }
        }else {
            if (TextUtil.textNotEmpty(yuer) && payMoney <= Double.parseDouble(yuer)){
                tvYuerchongzhi.setVisibility(View.GONE);
            }else {
                tvYuerchongzhi.setVisibility(View.VISIBLE);
            }
            if (TextUtil.textNotEmpty(yuer)){
                balance = Double.parseDouble(yuer);
                tvBalance.setText("¥" + yuer);
            }
        }

        // These checks run last, so they override the comparison above: a child account, or a
        // hideBalanceRecharge that is null or true, hides the link.
        if (zizhanghao){
            tvYuerchongzhi.setVisibility(View.GONE);
        }else {
            if (hideBalanceRecharge == null || hideBalanceRecharge){
                tvYuerchongzhi.setVisibility(View.GONE);
            }
        }


    }

    public interface OnPayClickListener {
        void onPayClick(int payType);
    }

    public interface OnClickYuEListener {
        void togetSkipPassword();
        void refreshBalance();
        void toPaySettingActivity();
    }

    /**
     * On resume, this re-queries password-free status if balance is selected and refreshes the
     * balance; on destroy, it closes the dialog so the dialog does not outlive its host.
     */
    LifecycleEventObserver lifecycleEventObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, Lifecycle.Event event) {
            if (event== Lifecycle.Event.ON_RESUME&&rbBalancePay!=null&&rbBalancePay.isChecked()&&yueEListener!=null){
                yueEListener.togetSkipPassword();
            }
            if (event== Lifecycle.Event.ON_RESUME&&yueEListener!=null){
                yueEListener.refreshBalance();
            }
            if(event == Lifecycle.Event.ON_DESTROY){
                dismiss();
            }
        }
    };
    Lifecycle lifecycleOwner;

    @Override
    public void dismiss() {
        // Any exception from super.dismiss is only logged, so the observer removal below still
        // runs.
        try {
            super.dismiss();
        }
        catch (Exception e){
            Log.d("Dialog","dismiss error");
        }
        // Removing the observer here means each dismiss, including the one from ON_DESTROY, leaves
        // no registration behind.
        if (lifecycleOwner!=null){
            lifecycleOwner.removeObserver(lifecycleEventObserver);
        }
    }
}
