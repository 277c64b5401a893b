package quaralix.esaisj.com.app.module.fragment.placeorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import backend.StandInBackend;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_ui.dialog.PayDialog;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.com.app.AppJobsTest;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.PlaceOrderAdapter;
import quaralix.esaisj.com.app.bean.LoginBean;
import quaralix.esaisj.com.app.dialog.AddServiceDialog;
import quaralix.esaisj.com.app.dialog.YuerzhifuDialog;
import quaralix.esaisj.com.app.module.activity.main.MainActivity;
import quaralix.esaisj.com.app.module.fragment.me.denglumima.DenglumimaActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifuzhuangtai.DingdanzhifuchenggongActivity;
import quaralix.esaisj.com.app.service.IAccountApiService;
import quaralix.esaisj.com.app.service.ICouponApiService;
import quaralix.esaisj.com.app.utils.DecodeUtil;
import quaralix.esaisj.com.app.utils.SettingsUtil;

/**
 * The category grid of the place-order tab and the pay sheet's other answers: cancelling,
 * a merchant with no pay password, a balance too low; against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest extends AppJobsTest {

    static final String PHONE = "13800000000";
    /** A merchant that signs in by SMS code for the first time: no pay password, no balance. */
    static final String NEW_PHONE = "13900000007";
    static final String TOP = "C100";

    @Before
    public void signInFirst() throws Exception {
        login(PHONE, "cryptoPassword", DecodeUtil.RSAEncrypt("Merchant#2024"));
        SPUtils.getInstance().put("categoryId", TOP);
    }

    static void login(String phone, String key, String secret) throws Exception {
        Map<String, Object> login = new HashMap<>();
        login.put("loginType", 1);
        login.put("phoneNumber", phone);
        login.put(key, secret);
        login.put("userKey", "pay-test");
        LoginBean bean = RetrofitUtils.create(IAccountApiService.class).login(RetrofitUtils.convertParams(login)).execute().body();
        SettingsUtil.setUserInfo(GsonUtils.toJson(bean));
        SettingsUtil.setPhone(phone);
    }

    /** A first sign-in by SMS code, as the login page sends it: the backend opens a new merchant. */
    static void signInNewMerchant() throws Exception {
        Map<String, Object> sms = new HashMap<>();
        sms.put("templateCode", "SMS_200181176");
        RetrofitUtils.create(IAccountApiService.class).sendVerifyCode(NEW_PHONE, RetrofitUtils.convertParams(sms)).execute();
        login(NEW_PHONE, "verifyCode", StandInBackend.get().lastCode(NEW_PHONE));
    }

    // ------------------------------------------------------------------ from the tab

    @Test
    public void theCentreButtonShowsTheBackendsCategoriesAndATapOpensTheOrderTypes() {
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // No category chosen yet: the centre button shows the place-order tab.
        main.findViewById(R.id.aiv_fabudingdan).performClick();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vp_tab)).getCurrentItem());
        PlaceOrderFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof PlaceOrderFragment) tab = (PlaceOrderFragment) f;
        RecyclerView grid = tab.requireView().findViewById(R.id.rv);
        PlaceOrderAdapter adapter = (PlaceOrderAdapter) grid.getAdapter();
        // The seed's three top categories, then the app's own 招工/找工人 entry.
        await(() -> adapter.getData().size() == 4);
        assertEquals("智能锁", adapter.getData().get(0).name);
        assertEquals("窗帘", adapter.getData().get(1).name);
        assertEquals("其它", adapter.getData().get(2).name);
        // Each of the three shows its picture, which the backend serves.
        for (int i = 0; i < 3; i++) {
            int position = i;
            await(() -> grid.findViewHolderForAdapterPosition(position) != null
                    && ((ImageView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_goods_pic)).getDrawable() != null);
        }

        // The backend's goods discount (窗帘's track laid at 20 instead of 25 yuan) badges its category with the
        // saving, and no other; a tap on the badge lists the goods at both prices.
        await(() -> grid.findViewHolderForAdapterPosition(1) != null
                && grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_youhui).isShown());
        assertEquals("立减5元", ((TextView) grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_youhui)).getText().toString());
        assertFalse(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_youhui).isShown());
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_youhui).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv) != null);
        Dialog discounts = ShadowDialog.getLatestDialog();
        View goods = PlaceOrderJobsTest.row(discounts.findViewById(R.id.rv), 0);
        assertEquals("电动窗帘轨道", ((TextView) goods.findViewById(R.id.tv_left)).getText().toString());
        assertEquals("￥20.00", ((TextView) goods.findViewById(R.id.tv_right)).getText().toString());
        assertEquals("￥25.00", ((TextView) goods.findViewById(R.id.tv_right2)).getText().toString());
        discounts.findViewById(R.id.tv_ok).performClick();
        assertFalse(discounts.isShowing());

        // The list is loaded twice (cache miss and resume) and relabelled: a row takes its tap once
        // the grid is laid out with no update pending.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (grid.getChildCount() > 1 && !grid.hasPendingAdapterUpdates() && !grid.isLayoutRequested()) {
                grid.getChildAt(1).findViewById(R.id.lin_xiadan).performClick();
            }
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Intent next = nextStarted();
        assertEquals(OrderModelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C200", next.getStringExtra("topCategoryId"));
        // Remembered: the centre button goes straight to this category next time.
        assertEquals("C200", quaralix.esaisj.com.app.utils.SPUtils.getValue(main, "categoryId", String.class));
    }

    // ------------------------------------------------------------------ the pay sheet

    /** The confirm page's intent for the seed's lock order (120 + 30 yuan), customer identified. */
    Intent confirmPage() {
        return confirmPage(0);
    }

    /** The same with a coupon held: the goods page already prices with it. */
    Intent confirmPage(int couponOff) {
        AddGoodsActivity page = goodsPage(TOP, "C110", "G1001");
        await(() -> ("¥" + (120 - couponOff)).equals(page.getGp()));
        RecyclerView rows = page.findViewById(R.id.rv_good);
        await(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.ll_tv_addservice_type).getVisibility() == View.VISIBLE);
        rows.getChildAt(0).findViewById(R.id.ll_tv_addservice_type).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AddServiceDialog);
        Dialog services = ShadowDialog.getLatestDialog();
        RecyclerView items = services.findViewById(R.id.rv);
        await(() -> items.getChildCount() > 0);
        items.getChildAt(0).findViewById(R.id.btnIncrease).performClick();
        services.findViewById(R.id.tv_confirm).performClick();
        await(() -> ("¥" + (150 - couponOff)).equals(page.getGp()));
        page.findViewById(R.id.tv_xiayibu).performClick();

        return customerStep(start(ClientInfoActivity.class, nextStarted()));
    }

    /** The customer page filled from a pasted address and left by 下一步; returns the page it opens. */
    static Intent customerStep(ClientInfoActivity client) {
        ((EditText) client.findViewById(R.id.et_address)).setText("王五 13700002222 广东省深圳市南山区科技园3号");
        client.findViewById(R.id.tv_shibiedizhi).performClick();
        await(() -> "13700002222".contentEquals(((EditText) client.findViewById(R.id.tv_customer_phone)).getText()));
        await(() -> client.getContacts() != null && !client.getContacts().isEmpty());
        client.findViewById(R.id.tv_next).performClick();
        return nextStarted();
    }

    /** Submits the confirm page; returns the pay sheet it opens over the created order. */
    Dialog paySheet(Intent confirmPage, String[] orderId) {
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, confirmPage);
        await(() -> ((TextView) confirm.findViewById(R.id.tv_price_paytotal)).getText().length() > 0);
        PlaceOrderJobsTest.tapOnScreen(confirm.findViewById(R.id.tv_submit), "提交");
        await(() -> confirm.getIds() != null && !confirm.getIds().isEmpty());
        orderId[0] = confirm.getIds();
        await(() -> ShadowDialog.getLatestDialog() instanceof PayDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Balance chosen and pay pressed: the pay-password sheet. */
    static Dialog payByBalance(Dialog pay) {
        pay.findViewById(R.id.rl_balance_pay).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof YuerzhifuDialog);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theSheetOffersTheListedChannelsAndCancellingLeavesTheOrderToPayLater() {
        String[] order = new String[1];
        Dialog pay = paySheet(confirmPage(), order);
        // The backend lists balance and Alipay (UnionPay only for a ChinaUMS profit-sharing merchant); WeChat is never offered.
        assertEquals(View.GONE, pay.findViewById(R.id.rl_wx_pay).getVisibility());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.rl_ali_pay).getVisibility());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.rl_balance_pay).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.rl_union_pay).getVisibility());

        // The sheet's close shows its ×, and a tap on it closes the sheet.
        touch(withText(pay.getWindow().getDecorView(), "×"));
        await(() -> ShadowDialog.getLatestDialog() instanceof TipDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("订单已经提交，取消支付后，可在待支付订单列表重新发起支付",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_message)).getText().toString());
        // This tip has no close, nor its ×.
        assertNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "×"));
        assertEquals(0, StandInBackend.get().orderStatus(order[0]));
    }

    @Test
    public void anUrgentFeeWithFenIsPlacedAndChargedAsThePageShowsIt() {
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, confirmPage());
        confirm.findViewById(R.id.iv_quick_order).performClick();
        ((EditText) confirm.findViewById(R.id.et_urgent_price)).setText("22.50");
        // The page keeps the fee's whole part: ¥22 on the fee row, 150 + 22 in all.
        await(() -> "172.00".contentEquals(((TextView) confirm.findViewById(R.id.tv_price_paytotal)).getText()));
        assertEquals("22", ((TextView) confirm.findViewById(R.id.tv_price_fast)).getText().toString());
        double before = StandInBackend.get().balance(PHONE);
        PlaceOrderJobsTest.tapOnScreen(confirm.findViewById(R.id.tv_submit), "提交");
        await(() -> ShadowDialog.getLatestDialog() instanceof PayDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("172.00", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_money)).getText().toString());
        Dialog password = payByBalance(ShadowDialog.getLatestDialog());
        ((EditText) password.findViewById(R.id.bind_password)).setText("123456");
        password.findViewById(R.id.re_queding).performClick();
        assertEquals(DingdanzhifuchenggongActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(before - 172, StandInBackend.get().balance(PHONE), 0.001);
    }

    @Test
    public void aMerchantWithoutPayPasswordIsSentToSetOne() throws Exception {
        Intent confirmPage = confirmPage();
        signInNewMerchant();
        String[] order = new String[1];
        Dialog password = payByBalance(paySheet(confirmPage, order));
        View setPassword = password.findViewById(R.id.tv_forget);
        assertEquals(View.VISIBLE, setPassword.getVisibility());

        setPassword.performClick();
        Intent next = nextStarted();
        assertEquals(DenglumimaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("设置支付密码", next.getStringExtra("密码"));
        assertEquals(NEW_PHONE, next.getStringExtra("电话"));
        assertEquals(0, StandInBackend.get().orderStatus(order[0]));
    }

    @Test
    public void aBalanceTooLowIsRefusedAndTheOrderStaysUnpaid() throws Exception {
        Intent confirmPage = confirmPage();
        signInNewMerchant();
        // The pay password set as the password page sends it.
        AtomicBoolean set = new AtomicBoolean();
        EasyHttp.post("api/AccountManage/ChangePayPassword")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("PhoneNumber", NEW_PHONE)
                .params("NewPassWord", DecodeUtil.RSAEncrypt("654321"))
                .params("Type", "2")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(ApiException e) {
                        throw new AssertionError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        set.set(true);
                    }
                });
        await(set::get);
        String[] order = new String[1];
        Dialog password = payByBalance(paySheet(confirmPage, order));
        assertEquals(View.GONE, password.findViewById(R.id.tv_forget).getVisibility());
        ((EditText) password.findViewById(R.id.bind_password)).setText("654321");
        password.findViewById(R.id.re_queding).performClick();

        await(() -> "账户余额不足，请先充值".equals(toastText()));
        assertEquals(0, StandInBackend.get().orderStatus(order[0]));
        assertEquals(0.0, StandInBackend.get().balance(NEW_PHONE), 0.0);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void withPasswordFreePaymentOnTheBalancePaysWithoutThePasswordSheet() {
        // Turned on as the pay settings page sends it: an SMS code, then skipPassword 1.
        RetrofitUtils.create(IAccountApiService.class).skipPasswordCaptcha().blockingFirst();
        Map<String, Object> on = new HashMap<>();
        on.put("verifyCode", StandInBackend.get().lastCode(PHONE));
        on.put("skipPassword", 1);
        RetrofitUtils.create(IAccountApiService.class).setSkipPassword(RetrofitUtils.convertParams(on)).blockingFirst();

        String[] order = new String[1];
        Dialog pay = paySheet(confirmPage(), order);
        pay.findViewById(R.id.rl_balance_pay).performClick();
        await(() -> "您已开启免密支付。".contentEquals(((TextView) pay.findViewById(R.id.tv_tip1)).getText()));
        pay.findViewById(R.id.btn_pay).performClick();

        Intent next = nextStarted();
        assertEquals(DingdanzhifuchenggongActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(350.0, StandInBackend.get().balance(PHONE), 0.001);
        assertFalse(ShadowDialog.getLatestDialog() instanceof YuerzhifuDialog);
    }

    // ------------------------------------------------------------------ the coupon the price rests on

    @Test
    public void aHeldCouponIsChosenOnTheConfirmPageAndThePaySheetAsksTheReducedPrice() {
        // The seed's offer 新人满100减20, claimed as the coupon centre sends it.
        Map<String, Object> claim = new HashMap<>();
        claim.put("couponActivityParticipationId", "CO1001");
        RetrofitUtils.create(ICouponApiService.class).postReceivedCoupon(RetrofitUtils.convertParams(claim)).blockingFirst();

        // The goods page counts it already (¥130), the confirm page chooses it by itself.
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, confirmPage(20));
        TextView total = confirm.findViewById(R.id.tv_price_paytotal);
        await(() -> total.getText().length() > 0 && Double.parseDouble(total.getText().toString()) == 130.0);
        assertEquals("共减￥20.00", ((TextView) confirm.findViewById(R.id.tv_gongjian)).getText().toString());
        // The goods (150) are above the fixed-price minimum (40, answered in fen): the struck total stands.
        assertEquals("¥150.00", ((TextView) confirm.findViewById(R.id.tv_price_total)).getText().toString());
        assertTrue(confirm.findViewById(R.id.ll_price_total).isShown());
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.ll_price_coupon).getVisibility());
        // The chooser names the order types the coupon serves.
        confirm.findViewById(R.id.ll_price_coupon).performClick();
        RecyclerView coupons = start(quaralix.esaisj.com.app.module.fragment.me.coupon.CouponSelectedAct.class, nextStarted()).findViewById(R.id.rv);
        await(() -> coupons.getChildCount() == 1);
        assertEquals("下单模式：一口价、报价、自己定价", ((TextView) coupons.getChildAt(0).findViewById(R.id.tv_range)).getText().toString());

        PlaceOrderJobsTest.tapOnScreen(confirm.findViewById(R.id.tv_submit), "提交");
        await(() -> ShadowDialog.getLatestDialog() instanceof PayDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("130.00", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_money)).getText().toString());
    }
}
