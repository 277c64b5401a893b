package quaralix.esaisj.com.app.module.fragment.wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.didi.chameleon.sdk.CmlEngine;
import com.didi.chameleon.sdk.container.CmlContainerActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import backend.StandInBackend;
import quaralix.esaisj.basic_core.base.Config;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_utils.MoneyEditText;
import quaralix.esaisj.com.app.AppJobsTest;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.IncomeAdapter;
import quaralix.esaisj.com.app.bean.FundLogDetail;
import quaralix.esaisj.com.app.cml.CmlUrl;
import quaralix.esaisj.com.app.module.activity.webview.WebViewActivity;
import quaralix.esaisj.com.app.module.activity.webview.WebViewNativeActivity;
import quaralix.esaisj.com.app.module.fragment.order.shousuo.ShousuoActivity;
import quaralix.esaisj.com.app.module.fragment.wall.yuertixian.TakeCashActivity;
import quaralix.esaisj.com.app.module.fragment.wall.zhanghuchongzhi.ZhanghuchongzhiActivity;
import quaralix.esaisj.com.app.module.fragment.wall.zhanghuchongzhi.zhongzhizhuangtai.ChongzhichenggongActivity;
import quaralix.esaisj.com.app.module.fragment.wall.zhanghuchongzhi.zhongzhizhuangtai.ChongzhishibaiActivity;
import quaralix.esaisj.com.app.module.fragment.wall.zhanghumingxin.ZhanghumingxiActivity;
import quaralix.esaisj.com.app.module.fragment.wall.zhanghumingxin.zhanghuxiangqing.ZhanghuxiangqingActivity;
import quaralix.esaisj.com.app.service.IAccountApiService;
import quaralix.esaisj.com.app.utils.DecodeUtil;
import quaralix.esaisj.com.app.widget.CustomerWebView;

/**
 * The wallet, web pages and the CML bridge, against the stand-in
 * backend with the seed merchant signed in (balance 500.00 from one paid opening deposit).
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest extends AppJobsTest {

    /**
     * The seed merchant's phone, used as the key for every StandInBackend query here (balance,
     * deposits, fund logs, SMS codes).
     */
    private static final String PHONE = "13800000000";

    /**
     * The default time zone as it was before setup shifted it.
     */
    private TimeZone zone;

    @Before
    public void signInFirst() throws Exception {
        // Signing in comes first, so the clock shift below only affects the screens the tests
        // open.
        signIn();
        // Recharge is closed from 00:00 to 06:00 local time: run the screens at noon.
        zone = TimeZone.getDefault();
        atLocalHour(12);
    }

    /** Moves the default time zone so that the local time now is at this hour. */
    private static void atLocalHour(int wanted) {
        // The current hour in UTC, which the offset is measured from.
        int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The offset, kept in -12..+11, that makes UTC hour plus offset land on the wanted hour;
        // floorMod keeps negative differences in range. Example: UTC hour 20, wanted 3: 3-20+12 =
        // -5, floorMod 24 gives 19, minus 12 gives +7, and 20+7 = 27 is 03:00.
        int offset = Math.floorMod(wanted - hour + 12, 24) - 12;
        // "%+d" always writes the sign, giving ids such as "GMT+7", "GMT-5" or "GMT+0".
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
    }

    private <T extends Activity> T start(Class<T> cls) {
        // An explicit intent from the application context, as if another screen had asked for this
        // class.
        return start(new Intent(RuntimeEnvironment.getApplication(), cls), cls);
    }

    private <T extends Activity> T start(Intent intent, Class<T> cls) {
        // Hands over to the base class's start(Class, Intent), which takes its arguments in the
        // other order.
        return start(cls, intent);
    }

    /** Starts the activity the app asked for last (after waiting for it). */
    private <T extends Activity> T follow(Class<T> expected) {
        Intent intent = nextStarted();
        // Checking the launched class first makes a wrong navigation fail here with both class
        // names, instead of later inside start.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(intent, expected);
    }

    private static void tap(View v) {
        // performClick returns true only when the view has a click listener, so a view left
        // unwired fails at this point.
        assertTrue(v.performClick());
        // Runs the work the click posted to the main looper, so dialogs, toasts and started
        // activities exist before the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastToast() {
        // The app's toasts carry their own layout, so the message is read from that view's
        // tv_content, not from the toast's plain text.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static int count(RecyclerView rv) {
        // Counts the adapter's data, not the laid-out children, so rows that are off screen still
        // count; with no adapter yet the list counts as 0.
        return rv.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** The dialog on top that holds a view with this id. */
    private static Dialog dialogWith(int id) {
        // A one-slot array, because the polling lambda cannot assign to a local variable.
        Dialog[] d = new Dialog[1];
        await(() -> {
            for (Dialog x : ShadowDialog.getShownDialogs()) {
                // Later dialogs in the shown list overwrite earlier ones, so the last showing
                // dialog that holds the id is returned.
                if (x.isShowing() && x.findViewById(id) != null) d[0] = x;
            }
            return d[0] != null;
        });
        return d[0];
    }

    // ------------------------------------------------------------------ wallet overview

    @Test
    public void walletShowsTheBackendBalanceAndTheWithdrawalsLeft() {
        // As the Me tab's re_zhanghuyuer opens it.
        WallActivity wall = start(WallActivity.class);
        // The balance is loaded asynchronously, so the text is polled until the backend's 500.00
        // appears.
        await(() -> "500.00".equals(text(wall, R.id.tv_qian)));
        // Three withdrawals remain this month, because the seed merchant has made none yet.
        await(() -> "本月还可以提现3次".equals(text(wall, R.id.tv_take_count)));
        // Fewer than 3 completed orders: no recharge entry.
        assertEquals(View.GONE, wall.findViewById(R.id.lin_zhanghuchongzhi).getVisibility());
    }

    // ------------------------------------------------------------------ withdraw

    private Dialog withdrawDialog() {
        // Waiting for the loaded balance first, because the withdraw entry's click depends on it
        // (an empty balance only toasts).
        WallActivity wall = start(WallActivity.class);
        await(() -> "500.00".equals(text(wall, R.id.tv_qian)));
        tap(wall.findViewById(R.id.lin_yuertixian));
        TakeCashActivity take = follow(TakeCashActivity.class);
        // The rules come first; "知道了" closes them.
        tap(dialogWith(R.id.tv_content).findViewById(R.id.tv_take));
        RecyclerView rv = take.findViewById(R.id.rv);
        // Waits until the single account row is both in the data and laid out, so getChildAt(0) is
        // not null.
        await(() -> count(rv) == 1 && rv.getChildCount() >= 1);
        tap(rv.getChildAt(0).findViewById(R.id.tv_take_cash));
        // Returns the amount-and-password dialog that the row's withdraw button opens.
        return dialogWith(R.id.met_take);
    }

    @Test
    public void aWithdrawalAboveTheBalanceIsRefused() {
        Dialog d = withdrawDialog();
        MoneyEditText amount = d.findViewById(R.id.met_take);
        // 600 exceeds the 500.00 balance.
        amount.setText("600");
        shadowOf(Looper.getMainLooper()).idle();
        // The money field drops an amount above the balance, so its value is empty rather than
        // 600.
        assertEquals("", amount.getValue());
        ((EditText) d.findViewById(R.id.met_password)).setText("123456");
        tap(d.findViewById(R.id.tv_take));
        // With the amount dropped, submitting is refused as if none had been typed.
        assertEquals("请输入提现金额", lastToast());
        // The refusal made no backend call: the balance is unchanged.
        assertEquals(500.0, StandInBackend.get().balance(PHONE), 0.001);
    }

    @Test
    public void aWithdrawalWithinTheBalanceIsSubmitted() {
        Dialog d = withdrawDialog();
        ((EditText) d.findViewById(R.id.met_take)).setText("100");
        ((EditText) d.findViewById(R.id.met_password)).setText("123456");
        // Lets the text watchers run before the submit click reads the fields.
        shadowOf(Looper.getMainLooper()).idle();
        tap(d.findViewById(R.id.tv_take));
        // The submit is asynchronous, so the backend balance is polled until it falls.
        await(() -> StandInBackend.get().balance(PHONE) < 500);
        // 500.00 - 100.00 = 400.00.
        assertEquals(400.0, StandInBackend.get().balance(PHONE), 0.001);
    }

    @Test
    public void withAnEmptyBalanceTheWithdrawalIsRefused() {
        Dialog d = withdrawDialog();
        ((EditText) d.findViewById(R.id.met_take)).setText("500");
        ((EditText) d.findViewById(R.id.met_password)).setText("123456");
        shadowOf(Looper.getMainLooper()).idle();
        tap(d.findViewById(R.id.tv_take));
        // Withdrawing the whole 500.00 leaves the balance at exactly 0.
        await(() -> StandInBackend.get().balance(PHONE) == 0);
        // Drops the activities launched so far, so the null check below only sees what the
        // zero-balance tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        WallActivity wall = start(WallActivity.class);
        await(() -> "0.00".equals(text(wall, R.id.tv_qian)));
        tap(wall.findViewById(R.id.lin_yuertixian));
        // With a 0.00 balance the withdraw entry only shows this toast.
        await(() -> ShadowToast.getLatestToast() != null && "账户余额为0，无可提现金额".equals(lastToast()));
        // No withdraw screen was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ recharge

    @Test
    public void aRechargeOfAValidAmountReachesThePayStepAndFailsUntilPaid() throws Exception {
        ZhanghuchongzhiActivity recharge = start(ZhanghuchongzhiActivity.class);
        // The merchant's last deposit before the recharge; a new deposit is detected by this value
        // changing.
        String opening = StandInBackend.get().lastDeposit(PHONE);
        // The recharge mode comes with the deposit channels, loaded when the page opens.
        java.lang.reflect.Field mode = ZhanghuchongzhiActivity.class.getDeclaredField("isChek");
        // isChek is private; reflection reads it because the recharge mode has no visible sign on
        // the page.
        mode.setAccessible(true);
        // Polls until the deposit channels have loaded and set the mode, so the recharge click is
        // not made too early.
        await(() -> {
            try {
                return mode.getBoolean(recharge);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        tap(recharge.findViewById(R.id.tv_500));
        // The 500 preset fills the money field with that amount.
        assertEquals("500", ((MoneyEditText) recharge.findViewById(R.id.et_qian)).getValue());
        tap(recharge.findViewById(R.id.re_lijichongzhi));
        await(() -> !opening.equals(StandInBackend.get().lastDeposit(PHONE)));
        String deposit = StandInBackend.get().lastDeposit(PHONE);
        // A deposit reads as its id, amount and state separated by spaces; this one is 500.00 and
        // still unpaid.
        assertTrue(deposit.endsWith(" 500.00 unpaid"));
        // The Alipay SDK answers unpaid here: the failure page says so and 重新充值 leads back to the recharge page.
        ChongzhishibaiActivity failed = follow(ChongzhishibaiActivity.class);
        // The failure page gives its reason.
        assertEquals("付款失败", text(failed, R.id.tv_shibaiyuanyin));
        // 重新充值 closes the failure page, which returns to the recharge page below it.
        tap(failed.findViewById(R.id.re_queding));
        assertTrue(failed.isFinishing());
        // Going back created no second deposit.
        assertEquals(deposit, StandInBackend.get().lastDeposit(PHONE));

        // Once paid, the success page (as onPayResult opens it) shows the amount and the new balance.
        StandInBackend.get().markPaid(deposit.split(" ")[0]);
        Intent paid = new Intent(RuntimeEnvironment.getApplication(), ChongzhichenggongActivity.class);
        // The amount is passed under this extra key, as the pay result hands it on.
        paid.putExtra("充值金额", "500");
        ChongzhichenggongActivity success = start(paid, ChongzhichenggongActivity.class);
        assertEquals("500", text(success, R.id.tv_chongzhijiner));
        // The balance loads asynchronously and now includes the paid deposit: 500.00 + 500.00 =
        // 1000.00.
        await(() -> "1000.00".equals(text(success, R.id.tv_zhanghuyuer)));
    }

    @Test
    public void aRechargeWithoutAmountIsRefused() {
        ZhanghuchongzhiActivity recharge = start(ZhanghuchongzhiActivity.class);
        String before = StandInBackend.get().lastDeposit(PHONE);
        tap(recharge.findViewById(R.id.re_lijichongzhi));
        // Without a chosen amount the page refuses before calling the backend.
        assertEquals("请选择充值金额", lastToast());
        // No deposit was created.
        assertEquals(before, StandInBackend.get().lastDeposit(PHONE));
    }

    @Test
    public void rechargeIsClosedAtNight() {
        // 03:00 falls inside the 00:00–06:00 closed window, overriding the noon set in setup.
        atLocalHour(3);
        ZhanghuchongzhiActivity recharge = start(ZhanghuchongzhiActivity.class);
        // The closed-hours notice is shown, and the preset and submit buttons are disabled.
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.tv_tip).getVisibility());
        assertFalse(recharge.findViewById(R.id.tv_500).isEnabled());
        assertFalse(recharge.findViewById(R.id.re_lijichongzhi).isEnabled());
    }

    // ------------------------------------------------------------------ statement

    @Test
    public void theStatementListsThisMonthsPaymentsAndARowOpensItsDetail() {
        WallActivity wall = start(WallActivity.class);
        tap(wall.findViewById(R.id.lin_zhanghumingxi));
        ZhanghumingxiActivity statement = follow(ZhanghumingxiActivity.class);
        RecyclerView rv = statement.findViewById(R.id.rv);
        // The opening recharge is listed and seen (the list has the height left to it).
        await(() -> count(rv) == 1 && rv.getChildCount() == 1);
        View row = rv.getChildAt(0);
        // The row is laid out with a height and is visible on screen.
        assertTrue(row.getHeight() > 0 && row.isShown());
        assertEquals("账户充值", text(row, R.id.tv_fangshi));
        assertEquals("500.00", text(row, R.id.tv_jiner));
        assertEquals("已支付", text(row, R.id.tv_zhuangtai));

        // Clicking the row opens that payment's detail page.
        tap(row);
        ZhanghuxiangqingActivity payment = follow(ZhanghuxiangqingActivity.class);
        // The detail page loads asynchronously; an income amount is shown with its sign.
        await(() -> "+500.00".equals(text(payment, R.id.tv_qian)));
        assertEquals("账户充值", text(payment, R.id.tv_kuanbxiangleixing));
        assertEquals("已支付", text(payment, R.id.tv_zhifuzhuangtai));
    }

    // ------------------------------------------------------------------ income detail

    @Test
    public void incomeDetailListsTheOpeningRechargeAndFiltersExpenses() {
        WallActivity wall = start(WallActivity.class);
        tap(wall.findViewById(R.id.lin_shouzhimingxi));
        IncomeDetailActivity income = follow(IncomeDetailActivity.class);
        RecyclerView rv = income.findViewById(R.id.rv);
        await(() -> count(rv) == 1 && rv.getChildCount() >= 1);
        View row = rv.getChildAt(0);
        assertTrue(row.getHeight() > 0 && row.isShown());
        assertEquals("账户充值", text(row, R.id.tv_feetype));
        // The income detail shows the amount with its sign, while the statement row shows it
        // without.
        assertEquals("+500.00", text(row, R.id.tv_money));
        // The time shows as yyyy-MM-dd HH:mm:ss.
        assertTrue(text(row, R.id.tv_time).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        // Each row shows the balance after that movement.
        assertEquals("余额：500.00", text(row, R.id.tv_balance));
        // Time and order stand beside their labels.
        assertNotNull(withText(row, "交易时间："));
        // withText is the base class's lookup of a view with exactly this text inside the row.
        assertNotNull(withText(row, "订单编号："));

        // The expense filter reloads the list; the opening recharge is income, so no rows remain.
        tap(income.findViewById(R.id.ll_out));
        await(() -> count(rv) == 0);
        // The expense tab's underline shows.
        assertTrue(income.findViewById(R.id.v_out).isShown());
        // With no rows the state view switches to its empty layout, whose text names the expense
        // filter.
        View empty = ((com.kennyc.view.MultiStateView) income.findViewById(R.id.msv)).getView(com.kennyc.view.MultiStateView.ViewState.EMPTY);
        assertEquals("暂无支出明细", ((TextView) empty.findViewById(R.id.tv_content)).getText().toString());
    }

    /** A withdrawal of this many yuan from the balance (an expense row), dated at this instant. */
    private static void withdraw(String yuan, Calendar at) {
        // Calls the withdraw API directly with the password RSA-encrypted, as the app sends it,
        // instead of going through the screens.
        java.util.Map<String, Object> p = java.util.Map.of("withdrawMoney", yuan, "password", DecodeUtil.RSAEncrypt("123456"));
        // blockingFirst waits for the reply, so the fund log exists before it is re-dated.
        RetrofitUtils.create(IAccountApiService.class).submitApply(RetrofitUtils.convertParams(p)).blockingFirst();
        // Re-dates the merchant's newest fund log (the one just made) to the given instant,
        // written in ISO 8601 UTC.
        StandInBackend.get().lastFundLogAt(PHONE, at.toInstant().toString());
    }

    @Test
    public void incomeDetailsThisWeekPickReplacesTheDialogsOwnAndListsTheWeek() {
        Calendar weekStart = Calendar.getInstance(), dayBefore = Calendar.getInstance();
        // Setting DAY_OF_WEEK to the first day of the week moves to the start of the current week,
        // at 09:00.
        weekStart.set(Calendar.DAY_OF_WEEK, weekStart.getFirstDayOfWeek());
        weekStart.set(Calendar.HOUR_OF_DAY, 9);
        // 86,400,000 ms is one day, so dayBefore falls in the previous week.
        dayBefore.setTimeInMillis(weekStart.getTimeInMillis() - 86_400_000L);
        withdraw("10", dayBefore);
        withdraw("20", weekStart);
        withdraw("40", Calendar.getInstance());
        WallActivity wall = start(WallActivity.class);
        tap(wall.findViewById(R.id.lin_shouzhimingxi));
        IncomeDetailActivity income = follow(IncomeDetailActivity.class);
        RecyclerView rv = income.findViewById(R.id.rv);
        // The opening recharge plus the three withdrawals gives 4 rows.
        await(() -> count(rv) == 4);
        tap(income.findViewById(R.id.ll_time));
        TagFlowLayout dates = dialogWith(R.id.tfl_choose_date).findViewById(R.id.tfl_choose_date);
        // As on a phone: the dialog picks 本月 itself 100 ms after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(Set.of(0), dates.getSelectedList());
        // touch is the base class's tap by touch events; 本周 is index 2, and picking it clears 本月.
        touch(withText(dates, "本周"));
        assertEquals(Set.of(2), dates.getSelectedList());  // 本周 alone
        // Touching the picked 本周 again keeps it picked instead of clearing it.
        touch(withText(dates, "本周"));
        assertEquals(Set.of(2), dates.getSelectedList());  // still picked
        tap(dates.getRootView().findViewById(R.id.tv_confirm));
        // settle (base class) waits for the reload after the confirm.
        settle();
        // This week's rows only (the 10.00 of the day before is left out); their 支出 is the header's 本周收支.
        List<String> amounts = new ArrayList<>();
        for (FundLogDetail.PayloadDTO.ElementListDTO row : ((IncomeAdapter) rv.getAdapter()).getData()) amounts.add(row.transactionMoney);
        // Newest first: -40.00, -20.00, then the opening recharge; the previous week's -10.00 is
        // left out.
        assertEquals(List.of("-40.00", "-20.00", "+500.00"), amounts);
        // The week's total expense: 40.00 + 20.00 = 60.00.
        assertEquals("60.00", text(income, R.id.tv_week));
    }

    /** A scroll past the end of 收支明细 adds the next page once, and the list scrolls on to the last. */
    @Test
    public void oneScrollToTheEndOfTheIncomeDetailLoadsTheNextPageOnce() {
        // 44 withdrawals plus the opening recharge make 45 rows; at 20 a page the list grows 20,
        // 40, 45.
        for (int i = 1; i <= 44; i++) withdraw("1", Calendar.getInstance());  // 45 rows with the opening recharge, 20 a page
        WallActivity wall = start(WallActivity.class);
        tap(wall.findViewById(R.id.lin_shouzhimingxi));
        IncomeDetailActivity income = follow(IncomeDetailActivity.class);
        RecyclerView rv = income.findViewById(R.id.rv);
        // Only the first page is loaded at the start.
        await(() -> count(rv) == 20);
        // Past the end both the adapter's load-more and the refresh layout's fire; the list then scrolls on.
        scrollPastTheEnd(rv);
        // Load-more and the refresh layout both fire at the end, yet the list gains only one page.
        assertEquals(40, count(rv));
        scrollPastTheEnd(rv);
        // The third page holds the last 5 rows.
        assertEquals(45, count(rv));
    }

    // ------------------------------------------------------------------ password-free payment

    @Test
    public void passwordFreePaymentIsSwitchedOnWithAnSmsCode() {
        WallActivity wall = start(WallActivity.class);
        tap(wall.findViewById(R.id.ll_pay_setting));
        PaySettingActivity setting = follow(PaySettingActivity.class);
        await(() -> "未开启".equals(text(setting, R.id.tv_tag)));
        tap(setting.findViewById(R.id.tv_switch));
        // The SMS dialog is found by its countdown button, which also sends the code.
        Dialog sms = dialogWith(R.id.tv_countdown);
        tap(sms.findViewById(R.id.tv_countdown));
        // Sending the code is asynchronous; the test waits until the backend has issued one for
        // the merchant.
        await(() -> StandInBackend.get().lastCode(PHONE) != null);
        ((EditText) sms.findViewById(R.id.et_code)).setText(StandInBackend.get().lastCode(PHONE));
        tap(sms.findViewById(R.id.tv_submit));
        // After the code is checked the setting reloads and shows as switched on.
        await(() -> "已开启".equals(text(setting, R.id.tv_tag)));
        assertEquals("关闭免密支付", text(setting, R.id.tv_switch));
        assertEquals("免密支付已开启", lastToast());
    }

    // ------------------------------------------------------------------ web pages

    @Test
    public void aWebPageOpensItsUrl() {
        WallActivity wall = start(WallActivity.class);
        // Starts the web page as other screens do, through its static helper.
        WebViewActivity.startActivity(wall, Config.URL + "help");
        WebViewActivity web = follow(WebViewActivity.class);
        // The web view was handed exactly the URL passed in.
        assertEquals(Config.URL + "help", ((CustomerWebView) web.findViewById(R.id.web_view)).getUrl());
    }

    @Test
    public void theServiceAgreementOpensFromItsName() throws java.io.IOException {
        // As the login screen's agreement link starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewNativeActivity.class);
        // The protocol type makes the page open the service agreement.
        intent.putExtra("type", WebViewNativeActivity.INTENT_TYPE_PROTOCOL);
        WebViewNativeActivity page = start(intent, WebViewNativeActivity.class);
        // The shadow records the last URL given to the web view, which is the only way to read it
        // without rendering.
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The agreement's address is the backend base URL plus its agreement path.
        assertEquals(Config.URL + Config.PROTOCOL_URL, url);
        // What the web view shows there: the agreement as a web page.
        try (okhttp3.Response served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            assertTrue(served.header("Content-Type").startsWith("text/html"));
            assertTrue(served.body().string().contains("<h3>服务协议</h3>"));
        }
    }

    // ------------------------------------------------------------------ CML pages

    @Test
    public void aCmlPageCallReachesTheNavigatorModule() {
        WallActivity wall = start(WallActivity.class);
        // Opens a CML page from the wallet, which starts the CML container activity.
        CmlEngine.getInstance().launchPage(wall, CmlUrl.createCmlUrl(CmlUrl.H5_URL_CATEGORY_SEARCH), null);
        CmlContainerActivity page = follow(CmlContainerActivity.class);
        // Calls the navigator module the way a page script would; invokeModule returns true when a
        // method of that name is found.
        assertTrue(CmlEngine.getInstance().invokeModule(page, "ModuleNavigator", "navigateTo",
                "{\"path\":\"/pages/orderSearch/index\",\"naviType\":\"1\"}", data -> { }));
        // navigateTo with this path opens the order search screen.
        assertEquals(ShousuoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aCmlPageGetsTheBackendAddressFromTheEnvModule() {
        WallActivity wall = start(WallActivity.class);
        CmlEngine.getInstance().launchPage(wall, CmlUrl.createCmlUrl(CmlUrl.H5_URL_CATEGORY_SEARCH), null);
        CmlContainerActivity page = follow(CmlContainerActivity.class);
        Object[] answer = new Object[1];
        // The callback receives the method's answer; the array slot carries it out of the lambda.
        assertTrue(CmlEngine.getInstance().invokeModule(page, "ModuleEnv", "getBaseUrl", null, data -> answer[0] = data));
        // The environment module answers with the app's backend base URL.
        assertEquals(Config.URL, answer[0]);
        // An unknown method name is rejected with false.
        assertFalse(CmlEngine.getInstance().invokeModule(page, "ModuleEnv", "noSuchMethod", null, data -> { }));
        // Neither environment call started an activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
