/*
 * Runs the account top-up screen: the user picks a preset amount or types one, and the payment
 * channel comes from the server's deposit-channel list. loadData fetches the channels, which set
 * channel, subChannel, isChek and fromPingAn; the submit click checks these and hands the amount
 * to ThirdPayPresenter.deposit. submitPayCallback stores the transaction id and raises submitPay,
 * and the next onResume uses that flag once to poll the deposit status. The poll retries on a
 * short delay until it is paid or runs out of attempts, then opens the success or failure screen.
 * Between 00:00 and 05:59 local time the presets and submit button are disabled when the screen is
 * built.
 */
package quaralix.esaisj.com.app.module.fragment.wall.zhanghuchongzhi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.HashMap;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_utils.MoneyEditText;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.AliPayInfo;
import quaralix.esaisj.com.app.bean.ChannelsBean;
import quaralix.esaisj.com.app.bean.DepositPayBean;
import quaralix.esaisj.com.app.bean.PayResultBean;
import quaralix.esaisj.com.app.module.fragment.wall.zhanghuchongzhi.zhongzhizhuangtai.ChongzhichenggongActivity;
import quaralix.esaisj.com.app.module.fragment.wall.zhanghuchongzhi.zhongzhizhuangtai.ChongzhishibaiActivity;
import quaralix.esaisj.com.app.pay.ThirdPayContract;
import quaralix.esaisj.com.app.pay.ThirdPayPresenter;
import quaralix.esaisj.com.app.router.PayResultRouter;
import quaralix.esaisj.com.app.service.IAccountApiService;
import quaralix.esaisj.com.app.utils.AntiShakeUtils;
import quaralix.esaisj.com.app.utils.ToastUtils;

/**
 * 账户充值
 */
public class ZhanghuchongzhiActivity extends BaseActivity implements PayResultRouter, ThirdPayContract.View {

    /**
     * Holds the amount as text; every preset highlight and the submitted amount come from its
     * getValue(), and the success screen also reads it again when a payment result arrives.
     */
    @BindView(R.id.et_qian)
    MoneyEditText etQian;
    @BindView(com.didi.chameleon.sdk.R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_lijichongzhi)
    TextView tvLijichongzhi;
    @BindView(R.id.img_zhifubaodagou)
    AppCompatImageView imgZhifubaodagou;
    @BindView(R.id.lin_zhifubaozhifu)
    LinearLayout lin_zhifubaozhifu;
    @BindView(R.id.re_lijichongzhi)
    RelativeLayout reLijichongzhi;
    @BindView(R.id.tv_500)
    TextView tv500;
    @BindView(R.id.tv_1000)
    TextView tv1000;
    @BindView(R.id.tv_3000)
    TextView tv3000;
    @BindView(R.id.tv_5000)
    TextView tv5000;
    @BindView(R.id.tv_10000)
    TextView tv10000;
    @BindView(R.id.tv_20000)
    TextView tv20000;
    @BindView(R.id.tv_30000)
    TextView tv30000;
    @BindView(R.id.tv_50000)
    TextView tv50000;

    /**
     * Kept so that Intents built inside anonymous observers can name the activity, where a bare
     * this would be the observer.
     */
    private Context context;
    /**
     * Gates submission: the submit click refuses to call deposit while this is false, and only
     * getDepositChannels sets it to true, when a channel 0 or channel 5 entry is present.
     */
    private boolean isChek=false ;
    /**
     * Forwarded as an extra to both result screens; getDepositChannels sets it from whichever of
     * channel 0 or 5 it saw last.
     */
    private boolean fromPingAn = false;
    private ThirdPayPresenter thirdPayPresenter;
    /**
     * Raised by submitPayCallback and consumed by onResume, which clears it before polling so that
     * each submission is polled at most once per raise.
     */
    public boolean submitPay = false;
    double totalPrice = 0d;
    /**
     * Key of the status poll; onResume copies it into the request map under
     * "channelTransactionId".
     */
    public String channelTransactionId;
    /**
     * Stays null unless a channel 5 entry carried a non-null subChannel; it is passed to deposit
     * as it is, null included.
     */
    Integer subChannel;
    /**
     * Number of extra poll attempts left. onResume resets it to 4 before each poll run, and every
     * unpaid or failed response takes one off.
     */
    int getPayStatusCount=4;
    /**
     * Sent to deposit as its decimal string, e.g. 5 becomes "5"; it is 0 until the channel list
     * says otherwise.
     */
    int channel = 0;

    /**
     * Builds the pay presenter with this activity as both context and view, and keeps it in
     * thirdPayPresenter instead of returning it to BaseActivity.
     */
    @Override
    protected MvpPresenter initPresenter() {
        thirdPayPresenter = new ThirdPayPresenter(this, this);
        return null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhanghuchongzhi;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Sets up the status bar and amount field, then applies the night-time lock once; the hour is
     * not checked again while the activity lives.
     */
    @Override
    protected void initView() {
        context = this;
        BarUtils.setStatusBarLightMode(this, true);

        // The limit is given to the MoneyEditText before any listener is attached in initListen.
        etQian.setMax(200000);
        checkChongzhiEnable();

    }

    /**
     * Starts the channel request, whose result decides whether the payment option is shown and
     * whether submission is allowed.
     */
    @Override
    protected void loadData() {

        getDepositChannels();

    }


    /**
     * Keeps the preset buttons in step with whatever is typed, so typing an exact preset value
     * looks the same as tapping it.
     */
    @Override
    protected void initListen() {
        etQian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Exact string match only: "500" highlights tv500, but "0500" or "500.0" fall to
                // the else branch and clear every highlight. Typing "5000" passes through "5",
                // "50", "500" and "5000", so tv500 lights briefly before tv5000 takes over.
                if (StringUtils.equals(s.toString(), "500")) {
                    setTv500();
                } else if (StringUtils.equals(s.toString(), "1000")) {
                    setTv1000();
                } else if (StringUtils.equals(s.toString(), "3000")) {
                    setTv3000();
                } else if (StringUtils.equals(s.toString(), "5000")) {
                    setTv5000();
                } else if (StringUtils.equals(s.toString(), "10000")) {
                    setTv10000();
                } else if (StringUtils.equals(s.toString(), "20000")) {
                    setTv20000();
                } else if (StringUtils.equals(s.toString(), "30000")) {
                    setTv30000();
                } else if (StringUtils.equals(s.toString(), "50000")) {
                    setTv50000();
                } else {
                    // No preset matches, so every preset gets the same plain colour and border
                    // that resetTv applies.
                    tv500.setTextColor(getResources().getColor(R.color.neirong));
                    tv500.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

                    tv1000.setTextColor(getResources().getColor(R.color.neirong));
                    tv1000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

                    tv3000.setTextColor(getResources().getColor(R.color.neirong));
                    tv3000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

                    tv5000.setTextColor(getResources().getColor(R.color.neirong));
                    tv5000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

                    tv10000.setTextColor(getResources().getColor(R.color.neirong));
                    tv10000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

                    tv20000.setTextColor(getResources().getColor(R.color.neirong));
                    tv20000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

                    tv30000.setTextColor(getResources().getColor(R.color.neirong));
                    tv30000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

                    tv50000.setTextColor(getResources().getColor(R.color.neirong));
                    tv50000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Returns all eight presets to the plain neirong colour and bordered background. It is used
     * after a tap clears the amount, together with the watcher's own reset on the emptied text.
     */
    public void resetTv() {
        tv500.setTextColor(getResources().getColor(R.color.neirong));
        tv500.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv1000.setTextColor(getResources().getColor(R.color.neirong));
        tv1000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv3000.setTextColor(getResources().getColor(R.color.neirong));
        tv3000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv5000.setTextColor(getResources().getColor(R.color.neirong));
        tv5000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv10000.setTextColor(getResources().getColor(R.color.neirong));
        tv10000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv20000.setTextColor(getResources().getColor(R.color.neirong));
        tv20000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv30000.setTextColor(getResources().getColor(R.color.neirong));
        tv30000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv50000.setTextColor(getResources().getColor(R.color.neirong));
        tv50000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));


    }

    /**
     * Highlights tv500 with colorPrimary and the corner-mark background and puts the other seven
     * in the plain style, so at most one preset looks selected. The other setTv methods follow the
     * same pattern for their own amount.
     */
    public void setTv500(){
        tv500.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv500.setBackgroundDrawable(getResources().getDrawable(R.mipmap.selector_cor_right_down));

        tv1000.setTextColor(getResources().getColor(R.color.neirong));
        tv1000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv3000.setTextColor(getResources().getColor(R.color.neirong));
        tv3000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv5000.setTextColor(getResources().getColor(R.color.neirong));
        tv5000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv10000.setTextColor(getResources().getColor(R.color.neirong));
        tv10000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv20000.setTextColor(getResources().getColor(R.color.neirong));
        tv20000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv30000.setTextColor(getResources().getColor(R.color.neirong));
        tv30000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv50000.setTextColor(getResources().getColor(R.color.neirong));
        tv50000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));
    }

    /**
     * Same pattern as setTv500, with tv1000 as the highlighted preset.
     */
    public void setTv1000(){
        tv500.setTextColor(getResources().getColor(R.color.neirong));
        tv500.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv1000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv1000.setBackgroundDrawable(getResources().getDrawable(R.mipmap.selector_cor_right_down));

        tv3000.setTextColor(getResources().getColor(R.color.neirong));
        tv3000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv5000.setTextColor(getResources().getColor(R.color.neirong));
        tv5000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv10000.setTextColor(getResources().getColor(R.color.neirong));
        tv10000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv20000.setTextColor(getResources().getColor(R.color.neirong));
        tv20000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv30000.setTextColor(getResources().getColor(R.color.neirong));
        tv30000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv50000.setTextColor(getResources().getColor(R.color.neirong));
        tv50000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));
    }

    public void setTv3000() {
        tv500.setTextColor(getResources().getColor(R.color.neirong));
        tv500.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv1000.setTextColor(getResources().getColor(R.color.neirong));
        tv1000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv3000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv3000.setBackgroundDrawable(getResources().getDrawable(R.mipmap.selector_cor_right_down));

        tv5000.setTextColor(getResources().getColor(R.color.neirong));
        tv5000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv10000.setTextColor(getResources().getColor(R.color.neirong));
        tv10000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv20000.setTextColor(getResources().getColor(R.color.neirong));
        tv20000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv30000.setTextColor(getResources().getColor(R.color.neirong));
        tv30000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv50000.setTextColor(getResources().getColor(R.color.neirong));
        tv50000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));
    }

    public void setTv5000() {
        tv500.setTextColor(getResources().getColor(R.color.neirong));
        tv500.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv1000.setTextColor(getResources().getColor(R.color.neirong));
        tv1000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv3000.setTextColor(getResources().getColor(R.color.neirong));
        tv3000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv5000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv5000.setBackgroundDrawable(getResources().getDrawable(R.mipmap.selector_cor_right_down));

        tv10000.setTextColor(getResources().getColor(R.color.neirong));
        tv10000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv20000.setTextColor(getResources().getColor(R.color.neirong));
        tv20000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv30000.setTextColor(getResources().getColor(R.color.neirong));
        tv30000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv50000.setTextColor(getResources().getColor(R.color.neirong));
        tv50000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));
    }

    public void setTv10000() {
        tv500.setTextColor(getResources().getColor(R.color.neirong));
        tv500.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv1000.setTextColor(getResources().getColor(R.color.neirong));
        tv1000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv3000.setTextColor(getResources().getColor(R.color.neirong));
        tv3000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv5000.setTextColor(getResources().getColor(R.color.neirong));
        tv5000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv10000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv10000.setBackgroundDrawable(getResources().getDrawable(R.mipmap.selector_cor_right_down));

        tv20000.setTextColor(getResources().getColor(R.color.neirong));
        tv20000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv30000.setTextColor(getResources().getColor(R.color.neirong));
        tv30000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv50000.setTextColor(getResources().getColor(R.color.neirong));
        tv50000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));
    }

    public void setTv20000() {
        tv500.setTextColor(getResources().getColor(R.color.neirong));
        tv500.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv1000.setTextColor(getResources().getColor(R.color.neirong));
        tv1000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv3000.setTextColor(getResources().getColor(R.color.neirong));
        tv3000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv5000.setTextColor(getResources().getColor(R.color.neirong));
        tv5000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv10000.setTextColor(getResources().getColor(R.color.neirong));
        tv10000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv20000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv20000.setBackgroundDrawable(getResources().getDrawable(R.mipmap.selector_cor_right_down));

        tv30000.setTextColor(getResources().getColor(R.color.neirong));
        tv30000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv50000.setTextColor(getResources().getColor(R.color.neirong));
        tv50000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));
    }

    public void setTv30000() {
        tv500.setTextColor(getResources().getColor(R.color.neirong));
        tv500.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv1000.setTextColor(getResources().getColor(R.color.neirong));
        tv1000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv3000.setTextColor(getResources().getColor(R.color.neirong));
        tv3000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv5000.setTextColor(getResources().getColor(R.color.neirong));
        tv5000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv10000.setTextColor(getResources().getColor(R.color.neirong));
        tv10000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv20000.setTextColor(getResources().getColor(R.color.neirong));
        tv20000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv30000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv30000.setBackgroundDrawable(getResources().getDrawable(R.mipmap.selector_cor_right_down));

        tv50000.setTextColor(getResources().getColor(R.color.neirong));
        tv50000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));
    }

    public void setTv50000() {
        tv500.setTextColor(getResources().getColor(R.color.neirong));
        tv500.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv1000.setTextColor(getResources().getColor(R.color.neirong));
        tv1000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv3000.setTextColor(getResources().getColor(R.color.neirong));
        tv3000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv5000.setTextColor(getResources().getColor(R.color.neirong));
        tv5000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv10000.setTextColor(getResources().getColor(R.color.neirong));
        tv10000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv20000.setTextColor(getResources().getColor(R.color.neirong));
        tv20000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv30000.setTextColor(getResources().getColor(R.color.neirong));
        tv30000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bianxian_d2_cor_5));

        tv50000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv50000.setBackgroundDrawable(getResources().getDrawable(R.mipmap.selector_cor_right_down));
    }

    /**
     * Handles every tappable control through one switch on the view id: the payment row, the
     * submit area and the eight presets.
     */
    @OnClick({R.id.img_zhifubaodagou, R.id.re_lijichongzhi, R.id.tv_500, R.id.tv_1000, R.id.tv_3000, R.id.tv_5000, R.id.tv_10000, R.id.tv_20000, R.id.tv_30000, R.id.tv_50000,
            R.id.lin_zhifubaozhifu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The row and its check image share one branch; it sets the image from the current
            // isChek and does not change isChek itself.
            case R.id.lin_zhifubaozhifu:
            case R.id.img_zhifubaodagou:
                if (isChek){
                    imgZhifubaodagou.setImageResource(R.mipmap.circle_right_orange);

                }else {
                    imgZhifubaodagou.setImageResource(R.mipmap.dagou);
                }
                break;
            case R.id.re_lijichongzhi:
                // The value is read before the checks, and the same string is passed to deposit,
                // so the amount submitted is exactly what the field shows.
                String qian = etQian.getValue();
                // An empty field is rejected with a toast before anything else, so deposit is
                // never called with no amount.
                if (StringUtils.isEmpty(qian)){
                    ToastUtils.show("请选择充值金额");
                    return;
                }

                // isChek is still false here when the channel list failed or held neither channel
                // 0 nor 5, so the user gets the mode toast instead.
                if (!isChek){
                    ToastUtils.show("请选择充值模式");
                    return;
                }
                // The click filter runs only after both checks pass, so rejected taps never reach
                // AntiShakeUtils.
                if(AntiShakeUtils.isInvalidClick(view))
                    return;
                // The button is greyed while the deposit is in flight. onResume,
                // onAliPayInfoByAmount when it gets no info, and onPayResult put the primary
                // background back.
                tvLijichongzhi.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijingshenhuise));
                thirdPayPresenter.deposit(qian,channel+"",subChannel);
                break;
            case R.id.tv_500:
                // Tapping the preset already in the field works as a toggle: "500" in the field
                // plus a tap on tv500 empties it and clears all highlights.
                if (etQian.getValue().equals("500")){
                    etQian.setText("");
                    resetTv();
                }else {
                    // Highlighting first and then setting the text also fires the watcher, which
                    // matches "500" and calls setTv500 again, so both paths end in the same state.
                    setTv500();
                    etQian.setText("500");
                }
                break;
            // Same toggle as tv500: a second tap on 1000 clears the field and the highlights.
            case R.id.tv_1000:
                if (etQian.getValue().equals("1000")){
                    etQian.setText("");
                    resetTv();
                }else {
                    setTv1000();
                    etQian.setText("1000");
                }
                break;
            // Same toggle as tv500 for 3000.
            case R.id.tv_3000:
                if (etQian.getValue().equals("3000")){
                    etQian.setText("");
                    resetTv();
                }else {
                    setTv3000();
                    etQian.setText("3000");
                }
                break;
            // Same toggle as tv500 for 5000.
            case R.id.tv_5000:
                if (etQian.getValue().equals("5000")){
                    etQian.setText("");
                    resetTv();
                }else {
                    setTv5000();
                    etQian.setText("5000");
                }
                break;
            // Same toggle as tv500 for 10000.
            case R.id.tv_10000:
                if (etQian.getValue().equals("10000")){
                    etQian.setText("");
                    resetTv();
                }else {
                    setTv10000();
                    etQian.setText("10000");
                }
                break;
            // Same toggle as tv500 for 20000.
            case R.id.tv_20000:
                if (etQian.getValue().equals("20000")){
                    etQian.setText("");
                    resetTv();
                }else {
                    setTv20000();
                    etQian.setText("20000");
                }
                break;
            // Same toggle as tv500 for 30000.
            case R.id.tv_30000:
                if (etQian.getValue().equals("30000")){
                    etQian.setText("");
                    resetTv();
                }else {
                    setTv30000();
                    etQian.setText("30000");
                }
                break;
            // Same toggle as tv500 for 50000.
            case R.id.tv_50000:
                if (etQian.getValue().equals("50000")){
                    etQian.setText("");
                    resetTv();
                }else {
                    setTv50000();
                    etQian.setText("50000");
                }
                break;

            default:
                break;
        }
    }


    /**
     * Called through ThirdPayContract.View once a deposit is placed; it only records state, and
     * the status check waits until onResume sees submitPay.
     */
    @Override
    public void submitPayCallback(Double totalPrice, String channelTransactionId) {
        submitPay = true;
        this.totalPrice = totalPrice;
        this.channelTransactionId = channelTransactionId;
    }

    /**
     * Polling is tied to the activity coming back to the foreground after a submission, not to the
     * submit click itself.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (submitPay) {
            // Resetting here gives each submission the full five requests, even if an earlier run
            // used its attempts up.
            getPayStatusCount=4;
            tvLijichongzhi.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_color_primary));
            // Cleared before the request, so a later resume with no new submission does not start
            // a second poll run.
            submitPay = false;
            HashMap<String, String> param = new HashMap<>();
            param.put("channelTransactionId", channelTransactionId);
            // The dialog stays up across all retries and is dismissed only when the run ends in
            // success or failure.
            showLoadingDialog();

            getDepositPayStatus(param);
        }


    }

    /**
     * Polls the deposit status with the same param map each time. It schedules itself again after
     * 1300 ms while attempts remain. With the count at 4 the run makes up to five requests: after
     * replies 1 to 4 the count falls to 3, 2, 1 and 0 and retries, and the fifth unpaid or failed
     * reply takes it to -1 and opens the failure screen.
     */
    private void getDepositPayStatus(HashMap<String, String> param) {
        // Requests run on the io scheduler and results arrive on the main thread. AutoDispose ties
        // each subscription to ON_DESTROY, so a reply arriving after destruction is dropped.
        RetrofitUtils.create(IAccountApiService.class).getDepositPayStatus(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ZhanghuchongzhiActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<DepositPayBean>() {
                    @Override
                    public void onSuccess(DepositPayBean depositPayBean) {
                        // Payload and hasPaid are both null-checked before unboxing; any null, or
                        // false, counts as not yet paid.
                        if (depositPayBean.payload != null && depositPayBean.payload.hasPaid != null && depositPayBean.payload.hasPaid) {
                            dismissLoadingDialog();
                            Intent intent = new Intent(context, ChongzhichenggongActivity.class);
                            // The amount sent to the success screen is read from the field when
                            // the reply arrives, not when the deposit was placed.
                            intent.putExtra("充值金额", etQian.getValue());
                            intent.putExtra("fromPingAn", fromPingAn);
                            startActivity(intent);
                        }else {
                            // An unpaid reply uses up one attempt, just like a network error in
                            // onError.
                            getPayStatusCount--;
                            // The failure screen opens only once the count goes below zero, on the
                            // fifth unpaid reply of a run.
                            if (getPayStatusCount<0){
                                dismissLoadingDialog();
                                Intent intent = new Intent(context, ChongzhishibaiActivity.class);
                                // The server message is attached only when it is non-empty, so the
                                // failure screen can tell a stated reason from none.
                                if (TextUtil.textNotEmpty(depositPayBean.getMsg()))
                                    intent.putExtra("失败原因",depositPayBean.getMsg());
                                intent.putExtra("方式", "充值");
                                intent.putExtra("fromPingAn", fromPingAn);
                                startActivity(intent);
                            }else {
                                // The retry is posted on the main looper with a 1300 ms delay and
                                // the same param map. It is not tied to the lifecycle, only the
                                // request it starts is.
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.postDelayed(()->{
                                    getDepositPayStatus(param);
                                },1300);
                            }
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        // A transport or server error counts the same as an unpaid reply, so
                        // errors and unpaid results together share the five-request budget.
                        getPayStatusCount--;
                        if (getPayStatusCount<0){
                            dismissLoadingDialog();
                            Intent intent = new Intent(context, ChongzhishibaiActivity.class);
                            intent.putExtra("方式", "充值");
                            intent.putExtra("fromPingAn", fromPingAn);
                            startActivity(intent);
                        }else {
                            // Same delayed retry as the unpaid path, reusing the original param
                            // map.
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(()->{
                                getDepositPayStatus(param);
                            },1300);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * A null aliPayInfo restores the submit button's primary background; a non-null one leaves it
     * greyed.
     */
    @Override
    public void onAliPayInfoByAmount(AliPayInfo aliPayInfo, String error) {
        if (aliPayInfo == null)
            tvLijichongzhi.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_color_primary));


    }

    /**
     * Restores the submit button first, so it is re-enabled visually whatever the result. It
     * returns when isAliPay(this) is false, opens the success screen for code 0 and the failure
     * screen for code -1, and does nothing for any other code.
     */
    @Override
    public void onPayResult(PayResultBean payResultBean) {
        tvLijichongzhi.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_color_primary));
        // The early return comes after the background reset, so a result for another payment flow
        // still re-enables the button.
        if (!payResultBean.isAliPay(this)) return;
        Intent intent = new Intent(context, ChongzhichenggongActivity.class);
        // The success path carries the field's current amount and fromPingAn, matching what the
        // status poll sends on success.
        if (payResultBean.getCode() == 0) {
            intent.putExtra("充值金额", etQian.getValue());
            intent.putExtra("fromPingAn", fromPingAn);
            startActivity(intent);
        }else if (payResultBean.getCode() == -1) {
            Intent intent1 = new Intent(context, ChongzhishibaiActivity.class);
            intent1.putExtra("失败原因", payResultBean.getMsg());
            intent1.putExtra("方式", "充值");
            startActivity(intent1);
        }
    }

    /**
     * Locks the screen from midnight to 06:00 using the device's default time zone. At 05:59 the
     * hour is 5, below 6, so the tip shows and every preset and the submit controls are disabled;
     * at 06:00 the hour is 6 and nothing changes.
     */
    private void checkChongzhiEnable() {
        Calendar calendar = Calendar.getInstance();
        // Hours 0 to 5 count as locked; the check runs once from initView, so crossing 06:00 with
        // the screen open does not unlock it.
        if (calendar.get(Calendar.HOUR_OF_DAY)<6){
            tvTip.setVisibility(View.VISIBLE);
            SpanUtils.with(tvTip)
                    .append("*").setForegroundColor(ContextCompat.getColor(this,R.color.text_red))
                    .append("温馨提示：为守护用户资金安全，平台在夜间00:00点-06:00点对充值功能进行维护，请06:00以后再操作充值。")
                    .create();
            // Each preset is put in the plain style and disabled, so taps cannot trigger the
            // highlight-and-fill path.
            tv500.setTextColor(ContextCompat.getColor(this,R.color.neirong));
            tv500.setBackgroundResource(R.drawable.bg_bianxian_d2_cor_5);
            tv500.setEnabled(false);

            tv1000.setTextColor(ContextCompat.getColor(this,R.color.neirong));
            tv1000.setBackgroundResource(R.drawable.bg_bianxian_d2_cor_5);
            tv1000.setEnabled(false);

            tv3000.setTextColor(ContextCompat.getColor(this,R.color.neirong));
            tv3000.setBackgroundResource(R.drawable.bg_bianxian_d2_cor_5);
            tv3000.setEnabled(false);

            tv5000.setTextColor(ContextCompat.getColor(this,R.color.neirong));
            tv5000.setBackgroundResource(R.drawable.bg_bianxian_d2_cor_5);
            tv5000.setEnabled(false);

            tv10000.setTextColor(ContextCompat.getColor(this,R.color.neirong));
            tv10000.setBackgroundResource(R.drawable.bg_bianxian_d2_cor_5);
            tv10000.setEnabled(false);

            tv20000.setTextColor(ContextCompat.getColor(this,R.color.neirong));
            tv20000.setBackgroundResource(R.drawable.bg_bianxian_d2_cor_5);
            tv20000.setEnabled(false);

            tv30000.setTextColor(ContextCompat.getColor(this,R.color.neirong));
            tv30000.setBackgroundResource(R.drawable.bg_bianxian_d2_cor_5);
            tv30000.setEnabled(false);

            tv50000.setTextColor(ContextCompat.getColor(this,R.color.neirong));
            tv50000.setBackgroundResource(R.drawable.bg_bianxian_d2_cor_5);
            tv50000.setEnabled(false);

            // Both the label and its container are disabled, so the submit branch in onViewClicked
            // cannot be reached during the lock window.
            tvLijichongzhi.setBackgroundResource(R.drawable.bg_gray_light_cor_5);
            tvLijichongzhi.setEnabled(false);
            reLijichongzhi.setEnabled(false);
        }
    }

    /**
     * Loads the deposit channels and fills in the payment state used by submit. The dialog is
     * closed in both onError and onComplete, so either ending takes it down.
     */
    public void getDepositChannels() {
        showLoadingDialog();
        RetrofitUtils.create(IAccountApiService.class)
                .getDepositChannels()
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<ChannelsBean>() {
                    @Override
                    public void onSuccess(ChannelsBean channelsBean) {
                        // Only a non-null bean with a non-null payload is scanned; otherwise the
                        // payment row is left as the layout set it and isChek stays false.
                        if (channelsBean!=null&&channelsBean.payload!=null) {
                            // Entries are applied in list order and later matches overwrite
                            // earlier ones. For [0, 5] the result is channel 5 with fromPingAn
                            // true; for [5, 0] it is channel 0 with fromPingAn false, while
                            // subChannel keeps the value from the channel 5 entry.
                            for (int i = 0; i < channelsBean.payload.channels.size(); i++) {
                                // Channel 0 shows the payment row, selects channel 0 and enables
                                // submission without the user tapping the row.
                                if (channelsBean.payload.channels.get(i).channel == 0) {
                                    // 是否展示支付宝充值
                                    lin_zhifubaozhifu.setVisibility(View.VISIBLE);
                                    channel = 0;
                                    isChek = true;
                                    fromPingAn = false;
                                }else if (channelsBean.payload.channels.get(i).channel == 5) {
                                    // 是否展示平安银行充值
                                    lin_zhifubaozhifu.setVisibility(View.VISIBLE);
                                    // Channel 5 also shows the row and enables submission, and
                                    // copies subChannel only when the entry has one, keeping any
                                    // earlier value otherwise.
                                    channel = 5;
                                    isChek = true;
                                    if(channelsBean.payload.channels.get(i).subChannel != null) {
                                        subChannel = channelsBean.payload.channels.get(i).subChannel;
                                    }
                                    fromPingAn = true;
                                }else if (channelsBean.payload.channels.get(i).channel == 0) {
                                    fromPingAn = false;
                                }

                            }

                        }
                    }

                    // The dialog is dismissed here because an error ends the stream without
                    // onComplete.
                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                    }

                    // After a successful reply the dialog is closed here, since onSuccess leaves
                    // it open.
                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }


}
