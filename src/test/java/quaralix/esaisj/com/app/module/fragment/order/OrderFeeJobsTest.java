/*
 * Exercises the merchant app's order screens under Robolectric against the StandInBackend
 * singleton. Each test signs in and seeds an order in the needed state through placeOrder,
 * orderWithWorker and backend calls. It then starts a screen with the extras its callers put and
 * drives it by clicks and dialog taps. Every interaction goes through click or tapOnScreen, which
 * idle the main looper so work posted by a listener runs before the next step. Results are read
 * from views, toasts, the next started intent and the backend's order status or wallet balance;
 * dialog helpers read ShadowDialog's latest dialog, so they must follow the action that opens it.
 */
package quaralix.esaisj.com.app.module.fragment.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

import backend.StandInBackend;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_ui.dialog.PayDialog;
import quaralix.esaisj.com.app.AppJobsTest;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.ZengxiangbukuanxiesanglishiAdapter;
import quaralix.esaisj.com.app.bean.CreateOrderBean;
import quaralix.esaisj.com.app.dialog.YuerzhifuDialog;
import quaralix.esaisj.com.app.module.activity.main.MainActivity;
import quaralix.esaisj.com.app.module.activity.search.SearchOrderActivity;
import quaralix.esaisj.com.app.module.fragment.me.mark.OrderMarkAct;
import quaralix.esaisj.com.app.module.fragment.order.addfee.AddFeeActivity;
import quaralix.esaisj.com.app.module.fragment.order.daiguyong.guyongshifu.GuyongshifuActivity;
import quaralix.esaisj.com.app.module.fragment.order.daiguyong.shifubaojia.ShifubaojiaActivity;
import quaralix.esaisj.com.app.module.fragment.order.huanshifu.HuanshifuActivity;
import quaralix.esaisj.com.app.module.fragment.order.jiajifei.ShenqingjiajiActivity;
import quaralix.esaisj.com.app.module.fragment.order.kongpaofei.KongpaofeixiangqingActivity;
import quaralix.esaisj.com.app.module.fragment.order.measure.MeasureDetailActivity;
import quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.woyaoliuyan.WoyaoliuyanActivity;
import quaralix.esaisj.com.app.module.fragment.order.xiugaikehuxinxi.XiugaikehuxinxiActivity;
import quaralix.esaisj.com.app.module.fragment.order.zengxiangbukuan.ZengxiangxiangqingActivity;
import quaralix.esaisj.com.app.module.fragment.order.zengxiangbukuan.zengxiangbukuanxiesanglishi.ZengxiangbukuanxiexianglishiActivity;
import quaralix.esaisj.com.app.module.fragment.placeorder.LogisticsModifyActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifuzhuangtai.DingdanzhifuchenggongActivity;
import quaralix.esaisj.com.app.service.IOrderApiService;

/**
 * Orders: quotes and hiring, changing the worker, urgent and added fees, answering
 * a worker's extra-payment request, logistics, marks; each screen started with the extras its
 * callers put, for an order the stand-in backend holds in the right state.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderFeeJobsTest extends AppJobsTest {

    @Before
    public void merchant() throws Exception {
        // Runs before each test, so every request the screens send below is made for a signed-in
        // merchant.
        signIn();
    }

    public static String placeOrder(int orderType) {
        // The screens tested here take the legacy order id as their "Id" or "payOrderId" extra, so
        // that id is returned rather than the payload's own id; the tests use orderType 0 for
        // fixed-price orders and 1 for orders that collect worker quotes.
        return place(orderType).legacy.legacyOrderId;
    }

    private static CreateOrderBean.PayloadBean place(int orderType) {
        // Every order placed through this overload gets the same customer name, phone and street,
        // so no test depends on customer data it did not set.
        return place(orderType, "赵六", "13700002222", "科技园3号");
    }

    /** A paid fixed-price order that worker 钱师傅 has taken (待预约). */
    private static String orderWithWorker() {
        String id = placeOrder(0);
        // The order is paid and then taken by the worker; later checks compare against the state
        // these two calls leave, which aWorkerChangeWithoutAReasonIsNotSent expects to still read
        // 4.
        StandInBackend.get().markPaid(id);
        StandInBackend.get().workerAccept(id, "钱师傅");
        return id;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void click(View v) {
        // performClick returns true only when an OnClickListener ran, so the assertion fails at
        // once on a view with no handler instead of silently doing nothing.
        assertTrue(v.performClick());
        // Idling the main looper runs whatever the listener posted to the main thread, such as
        // dialog shows, before the caller's next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest dialog once it is of the given type and showing. */
    @SuppressWarnings("unchecked")
    private static <D extends Dialog> D dialog(Class<D> type) {
        // A one-element array lets the lambda store the dialog it saw, since a lambda can only
        // capture effectively final locals; the dialog that passed the check is the one returned.
        Dialog[] d = new Dialog[1];
        // Both type and isShowing are checked because the latest dialog can be an earlier,
        // dismissed one or another class opened first; the assignment inside the condition
        // refreshes d[0] on every check.
        await(() -> type.isInstance(d[0] = ShadowDialog.getLatestDialog()) && d[0].isShowing());
        // The unchecked cast is backed by the isInstance check in the condition above.
        return (D) d[0];
    }

    /** Pays in the app's pay dialog with the wallet balance and the seed account's pay password. */
    public static void payWithBalance() {
        // The wallet option is chosen before btn_pay; the password step then waits for
        // YuerzhifuDialog by type, so it never reads the pay dialog's views by mistake.
        PayDialog pay = dialog(PayDialog.class);
        click(pay.findViewById(R.id.rl_balance_pay));
        click(pay.findViewById(R.id.btn_pay));
        YuerzhifuDialog password = dialog(YuerzhifuDialog.class);
        ((EditText) password.findViewById(R.id.bind_password)).setText("123456");
        click(password.findViewById(R.id.re_queding));
    }

    private static View row(RecyclerView rv, int position) {
        // The holder check matters because findViewHolderForAdapterPosition returns null for rows
        // that are in the data but not laid out, such as position 1 before it is scrolled to;
        // position must also be below getItemCount, so a one-item list only accepts 0.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position
                && rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    // ------------------------------------------------------------------ quotes and hiring a worker

    /** Taps the control that shows this text as a user does: scrolled to if need be, it has to be on the screen. */
    private static void tapOnScreen(View root, String text) {
        View v = withText(root, text);
        // A text with no matching view fails here, with the missing text as the assertion message.
        assertNotNull(text, v);
        // requestRectangleOnScreen with immediate set to true asks each scrolling parent to bring
        // the whole view into sight at once, so a button below the fold becomes reachable as it
        // would for a user.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        // getGlobalVisibleRect returns false when no part of the view is visible, so a control
        // still clipped after the scroll fails the test rather than being clicked off-screen.
        assertTrue(text + " is off the screen", v.getGlobalVisibleRect(new Rect()));
        while (!v.isClickable()) v = (View) v.getParent();
        click(v);
    }

    @Test
    public void hiringAQuotingWorkerChoosesHisQuoteAndPaysIt() {
        // orderType 1 places a quote order; one quote of 150 is added with no discount or coupon
        // fields set, which the checks below rely on.
        String id = placeOrder(1);
        StandInBackend.get().addQuote(id, "孙师傅", 150);
        ShifubaojiaActivity quotes = start(ShifubaojiaActivity.class, new Intent(app(), ShifubaojiaActivity.class).putExtra("Id", id));
        // No discount lowers the quote: one price, not struck through, and no price before a discount beside it.
        TextView price = row(quotes.findViewById(R.id.rv), 0).findViewById(R.id.tv_baojiajiner);
        // Prices show two decimals, so the quote of 150 reads "150.00".
        assertEquals("150.00", price.getText().toString());
        // Masking with STRIKE_THRU_TEXT_FLAG isolates that one bit of the paint flags; 0 means the
        // price is not struck through.
        assertEquals(0, price.getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        assertFalse(row(quotes.findViewById(R.id.rv), 0).findViewById(R.id.ll_zhekouqian).isShown());
        // and no coupon lowers it either: no 券后 price beside it
        assertFalse(row(quotes.findViewById(R.id.rv), 0).findViewById(R.id.tv_after_coupon).isShown());

        tapOnScreen(row(quotes.findViewById(R.id.rv), 0), "选择TA");
        // Choosing the quote starts GuyongshifuActivity; Robolectric only records started intents,
        // so the intent is checked and then started by hand.
        Intent hire = nextStarted();
        assertEquals(GuyongshifuActivity.class.getName(), hire.getComponent().getClassName());
        GuyongshifuActivity confirm = start(GuyongshifuActivity.class, hire);
        // The confirm screen carries the chosen quote's amount, the same 150.00 the row showed.
        assertEquals("150.00", ((TextView) confirm.findViewById(R.id.tv_shifujiner)).getText().toString());
        // paying needs the order detail the screen loads on start
        await(() -> {
            try {
                // The screen has no accessor for its loaded detail, so the private field
                // orderDetailBean is read by reflection and the click below waits until it is
                // non-null.
                java.lang.reflect.Field detail = GuyongshifuActivity.class.getDeclaredField("orderDetailBean");
                detail.setAccessible(true);
                return detail.get(confirm) != null;
            } catch (ReflectiveOperationException e) {
                // A renamed or removed field makes getDeclaredField throw; rethrowing as
                // AssertionError fails the test with the reflection cause.
                throw new AssertionError(e);
            }
        });

        // The button's label is checked first, so the test fails if re_queding shows some other
        // action.
        assertNotNull(withText(confirm.findViewById(R.id.re_queding), "确认雇佣并付款"));
        click(confirm.findViewById(R.id.re_queding));
        // Status 0 is awaited once the hire request is sent and before any payment; 4 follows only
        // after payWithBalance, and the success page is the next started activity.
        await(() -> StandInBackend.get().orderStatus(id) == 0);
        payWithBalance();
        await(() -> StandInBackend.get().orderStatus(id) == 4);
        assertEquals(DingdanzhifuchenggongActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A quote row bound to a discounted quote and bound again, as a recycled row is, to a quote without a discount. */
    @Test
    public void aRecycledQuoteRowWithoutADiscountShowsItsPriceAsTheLayoutDoes() {
        String id = placeOrder(1);
        StandInBackend.get().addQuote(id, "孙师傅", 150);
        ShifubaojiaActivity quotes = start(ShifubaojiaActivity.class, new Intent(app(), ShifubaojiaActivity.class).putExtra("Id", id));
        RecyclerView rv = quotes.findViewById(R.id.rv);
        View row = row(rv, 0);
        @SuppressWarnings({"rawtypes", "unchecked"})
        RecyclerView.Adapter adapter = rv.getAdapter();
        // The bound item is the adapter's own data object, so changing its fields and binding
        // again acts as if the row were reused for another quote.
        quaralix.esaisj.com.app.bean.GetLockQuotedInfo.ItemsBean quote = (quaralix.esaisj.com.app.bean.GetLockQuotedInfo.ItemsBean)
                ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) adapter).getData().get(0);
        // An originalPrice of 180 above the quoted 150, with a label, makes a discounted quote;
        // the bind then strikes the price and shows ll_youhuiquan.
        quote.originalPrice = 180.0;
        quote.quotedDiscountLabel = "限时优惠";
        // Binding again on the existing holder reuses its views, so the checks after the second
        // bind catch any state the discount bind left behind.
        adapter.onBindViewHolder(rv.findViewHolderForAdapterPosition(0), 0);
        TextView price = row.findViewById(R.id.tv_baojiajiner);
        assertTrue((price.getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertTrue(row.findViewById(R.id.ll_youhuiquan).isShown());

        // Setting both fields to null returns the quote to the no-discount case the row was first
        // bound with.
        quote.originalPrice = null;
        quote.quotedDiscountLabel = null;
        adapter.onBindViewHolder(rv.findViewHolderForAdapterPosition(0), 0);
        assertEquals("150.00", price.getText().toString());
        assertEquals(0, price.getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        // Colour and size must be back to the layout's values too: colorPrimary and 20sp, which at
        // a scaledDensity of 2 is 40 pixels, compared within 0.01.
        assertEquals(app().getColor(R.color.colorPrimary), price.getCurrentTextColor());
        assertEquals(20 * app().getResources().getDisplayMetrics().scaledDensity, price.getTextSize(), 0.01f);
        assertFalse(row.findViewById(R.id.ll_youhuiquan).isShown());
    }

    /** An order of 智能锁 that this worker finished, the merchant accepted and rated as PingjiashifuActivity sends it. */
    public static void finishedAndRated(String worker, String level, int order, int skill, int attitude, int service) {
        // The backend moves the order through paid, accepted, started and finished; the merchant's
        // confirm and rating then go through the app's own API service.
        String id = placeOrder(0);
        StandInBackend.get().markPaid(id);
        StandInBackend.get().workerAccept(id, worker);
        StandInBackend.get().workerStart(id);
        StandInBackend.get().workerFinish(id);
        // RetrofitUtils.create builds the service the screens use, and blockingFirst waits for
        // each response, so the rating is stored before the caller goes on.
        IOrderApiService orders = RetrofitUtils.create(IOrderApiService.class);
        // Map.of gives an immutable map and rejects null values; its HashMap copy is what gets
        // sent.
        orders.ConfirmOrder(new HashMap<>(Map.of("payOrderId", id))).blockingFirst();
        // The eight pairs stay within the ten that Map.of accepts, so one more field would need
        // Map.ofEntries; the content is empty, so only the level and the four scores feed the
        // worker's figures.
        orders.postEvaluateToService(RetrofitUtils.convertParams(new HashMap<>(Map.of("payOrderId", id, "merchantEvaluateType", level,
                "merchantOrderScore", order, "merchantSkillScore", skill, "merchantAttitudeScore", attitude, "merchantServiceScore", service,
                "merchantEvaluateContent", "")))).blockingFirst();
    }

    @Test
    public void aQuoteRowShowsTheWorkersReviewsAndFinishedOrders() {
        // Two ratings for 王师傅, one commMiddle and one commGood, give the figures checked below: a
        // 50% good-rating share and each score the mean of two, e.g. 预约 (4 + 5) / 2 = 4.50 and 服务
        // (2 + 5) / 2 = 3.50.
        finishedAndRated("王师傅", "commMiddle", 4, 3, 3, 2);
        finishedAndRated("王师傅", "commGood", 5, 5, 5, 5);
        String id = placeOrder(1);
        StandInBackend.get().addQuote(id, "王师傅", 150);
        StandInBackend.get().addQuote(id, "孙师傅", 160);
        // the order tab's card offers 查看报价, which opens the quotes
        MainActivity main = start(MainActivity.class, new Intent(app(), MainActivity.class));
        while (shadowOf(app()).getNextStartedActivity() != null) ;
        // After lin_dingdanguali is clicked, the order card has to load before 查看报价 can be found.
        click(main.findViewById(R.id.lin_dingdanguali));
        await(() -> withText(main.getWindow().getDecorView(), "查看报价") != null);
        tapOnScreen(main.getWindow().getDecorView(), "查看报价");
        Intent open = nextStarted();
        assertEquals(ShifubaojiaActivity.class.getName(), open.getComponent().getClassName());
        ShifubaojiaActivity quotes = start(ShifubaojiaActivity.class, open);
        RecyclerView rv = quotes.findViewById(R.id.rv);

        View rated = row(rv, 0);
        assertEquals("王师傅", text(rated, R.id.tv_mingcheng));
        assertEquals("好评率：50%", text(rated, R.id.tv_service_finish_rate));
        assertEquals("预约评分：4.50", text(rated, R.id.tv_service_nice_count));
        assertEquals("技能评分：4.00", text(rated, R.id.tv_service_nice_rate));
        assertEquals("态度评分：4.00", text(rated, R.id.tv_service_attitude_grade));
        assertEquals("服务评分：3.50", text(rated, R.id.tv_service_score_grade));
        // 4.00分 is the mean of the four score means: (4.50 + 4.00 + 4.00 + 3.50) / 4 = 4.00.
        assertEquals("4.00分", text(rated, R.id.tv_total_service_grade));
        // Both finished orders were placed with orderType 0, described above finishedAndRated as
        // 智能锁 orders, so the total and the 智能锁 count are both 2.
        assertEquals("累计完工 2单", text(rated, R.id.tv_service_count));
        assertEquals("（智能锁2单）", text(rated, R.id.tv_service2_count));

        // Position 1 is scrolled to first, so its holder exists when row asks for it.
        rv.scrollToPosition(1);
        View fresh = row(rv, 1);
        assertEquals("孙师傅", text(fresh, R.id.tv_mingcheng));
        // 孙师傅 has no rated orders, yet his row shows 100% and 5.00 rather than zeros, and hides
        // the finished-order count.
        assertEquals("好评率：100%", text(fresh, R.id.tv_service_finish_rate));
        assertEquals("预约评分：5.00", text(fresh, R.id.tv_service_nice_count));
        assertEquals("5.00分", text(fresh, R.id.tv_total_service_grade));
        assertFalse(fresh.findViewById(R.id.tv_service_count).isShown());
    }

    /** The text of this view of the row. */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // ------------------------------------------------------------------ changing the worker

    /** HuanshifuActivity as the detail / order card opens it after the permission check. */
    private HuanshifuActivity openWorkerChange(String id, String orderType) {
        // orderType is passed as a String, "0" or "1", matching the type the order was placed
        // with.
        return start(HuanshifuActivity.class, new Intent(app(), HuanshifuActivity.class)
                .putExtra("payOrderID", id).putExtra("orderType", orderType));
    }

    /** Picks the first complaint type in the reason sheet, which opens once the types are loaded. */
    private static void chooseFirstReason(HuanshifuActivity change) {
        // The tap sits inside the condition, so it is tried again on each check until a showing
        // dialog holds rv_items.
        await(() -> {
            tapOnScreen(change.getWindow().getDecorView(), "换师傅原因");
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.rv_items) != null;
        });
        // The first reason row of that sheet is tapped; it holds the first complaint type the
        // backend returns.
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_items), 0));
    }

    @Test
    public void aWorkerChangeWithAReasonSendsTheOrderBackToTheWorkers() {
        String id = orderWithWorker();
        HuanshifuActivity change = openWorkerChange(id, "0");

        chooseFirstReason(change);
        // The chosen reason's text is copied into tv_huanshifuyuanyin.
        assertEquals("师傅无法按时上门", ((TextView) change.findViewById(R.id.tv_huanshifuyuanyin)).getText().toString());
        tapOnScreen(change.getWindow().getDecorView(), "立即提交");

        // Status 3 is what a submitted change leaves, the same value the quote-order test awaits.
        await(() -> StandInBackend.get().orderStatus(id) == 3);
    }

    @Test
    public void aWorkerChangeWithoutAReasonIsNotSent() {
        String id = orderWithWorker();
        HuanshifuActivity change = openWorkerChange(id, "0");

        tapOnScreen(change.getWindow().getDecorView(), "立即提交");

        // The tip is read straight after the tap with no wait, so the empty-reason check must show
        // it at once.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("请选择原因", ((TextView) tip.findViewById(R.id.tv_tip_message)).getText().toString());
        // Idling again lets anything still posted run before the status is read; it must still be
        // 4, as orderWithWorker left it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, StandInBackend.get().orderStatus(id));
    }

    /** A quote order (orderType 1, as the detail and the order card pass it) changes its worker through changeWorker. */
    @Test
    public void aQuoteOrdersWorkerChangeGoesThroughTheQuoteOrderRequest() {
        String id = placeOrder(1);
        String quote = StandInBackend.get().addQuote(id, "周师傅", 100);
        Map<String, Object> select = new HashMap<>();
        select.put("payOrderId", id);
        select.put("quotedId", quote);
        // The quote is selected through the app's own selectQuoted request with the id addQuote
        // returned, and only then is the order marked paid, so 周师傅 is the worker being replaced.
        RetrofitUtils.create(IOrderApiService.class).selectQuoted(RetrofitUtils.convertParams(select)).blockingFirst();
        StandInBackend.get().markPaid(id);
        HuanshifuActivity change = openWorkerChange(id, "1");

        chooseFirstReason(change);
        tapOnScreen(change.getWindow().getDecorView(), "立即提交");

        await(() -> StandInBackend.get().orderStatus(id) == 3);
        Dialog done = dialog(quaralix.esaisj.basic_ui.dialog.TipDialog.class);
        assertEquals("换师傅", ((TextView) done.findViewById(R.id.tv_tip_title)).getText().toString());
        // The confirmation names 周师傅, which shows that the quote-order path read the selected
        // quote.
        assertEquals("已为您更换周师傅，订单已重新派单，请等待新师傅接单", ((TextView) done.findViewById(R.id.tv_tip_message)).getText().toString());
    }

    // ------------------------------------------------------------------ urgent fee

    @Test
    public void anUrgentFeeOnAPaidOrderIsPaidFromTheWallet() {
        String id = orderWithWorker();
        // Id and tradeOrderId both carry the legacy id here; money and 状态 are strings describing a
        // paid order.
        ShenqingjiajiActivity urgent = start(ShenqingjiajiActivity.class, new Intent(app(), ShenqingjiajiActivity.class)
                .putExtra("Id", id).putExtra("tradeOrderId", id).putExtra("money", "120.00").putExtra("状态", "已付款"));
        EditText fee = urgent.findViewById(R.id.et_urgent_price);
        // the quota and the order's urgent state (paid order: the fee is an extension payment) are loaded
        await(() -> fee.length() > 0 && ((TextView) urgent.findViewById(R.id.tv_jiajijiner)).getText().toString().startsWith("¥"));

        // The fee filled in after loading is submitted unchanged, so no validation toast stops the
        // pay dialog.
        click(urgent.findViewById(R.id.re_queding));
        payWithBalance();
        // The screen finishes with the 加急成功 toast only after the wallet payment goes through.
        await(urgent::isFinishing);
        assertEquals("加急成功", toastText());
    }

    @Test
    public void anUrgentFeeAboveTheQuotaIsRefusedBeforeItIsSent() {
        String id = orderWithWorker();
        ShenqingjiajiActivity urgent = start(ShenqingjiajiActivity.class, new Intent(app(), ShenqingjiajiActivity.class)
                .putExtra("Id", id).putExtra("tradeOrderId", id).putExtra("money", "120.00").putExtra("状态", "已付款"));
        EditText fee = urgent.findViewById(R.id.et_urgent_price);
        await(() -> fee.length() > 0);

        // 600 is above the 500 yuan cap the toast names; the check runs before anything is sent,
        // so no PayDialog opens and the screen stays.
        fee.setText("600");
        click(urgent.findViewById(R.id.re_queding));

        assertEquals("加急费不能高于500元", toastText());
        // getLatestDialog may return null here; instanceof is then false, which also passes.
        assertFalse(ShadowDialog.getLatestDialog() instanceof PayDialog);
        assertFalse(urgent.isFinishing());
    }

    // ------------------------------------------------------------------ added fee

    @Test
    public void anAddedFeeIsSavedAndOfferedForPayment() {
        String id = orderWithWorker();
        AddFeeActivity add = start(AddFeeActivity.class, new Intent(app(), AddFeeActivity.class).putExtra("Id", id));

        ((EditText) add.findViewById(R.id.et_money)).setText("50");
        ((EditText) add.findViewById(R.id.et_content)).setText("加装门铃");
        click(withText(add.getWindow().getDecorView(), "确定"));

        PayDialog pay = dialog(PayDialog.class);
        // The presenter's increaseFeeDetailBean is the saved fee, and its orderId must be this
        // order's legacy id.
        assertEquals(id, add.getPayPresenter().increaseFeeDetailBean.orderId);
        // contains accepts the amount with any prefix or decimals around it, e.g. "¥50.00".
        assertTrue(((TextView) pay.findViewById(R.id.tv_pay_money)).getText().toString().contains("50"));

        // Left unpaid (the sheet cancelled), 确定 again saves no second fee: the first one's details show.
        pay.cancel();
        click(withText(add.getWindow().getDecorView(), "确定"));
        // The second tap finds the unpaid fee and opens a CommonDialog notice instead of another
        // PayDialog.
        Dialog notice = dialog(quaralix.esaisj.com.app.dialog.CommonDialog.class);
        click(withText(notice.getWindow().getDecorView(), "补款明细"));
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("加装门铃", ((TextView) detail.findViewById(R.id.tv_reason)).getText().toString());
        assertEquals("待支付", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
        // its button closes the details, back to the notice
        click(withText(detail.getWindow().getDecorView(), "知道了"));
        assertFalse(detail.isShowing());
        assertTrue(notice.isShowing());
    }

    @Test
    public void anAddedFeeNeedsAnAmount() {
        String id = orderWithWorker();
        AddFeeActivity add = start(AddFeeActivity.class, new Intent(app(), AddFeeActivity.class).putExtra("Id", id));

        click(add.findViewById(R.id.tv_ok));

        assertEquals("请输入补款金额", toastText());
        // With no amount, no presenter is created, so nothing was saved or offered for payment.
        assertEquals(null, add.getPayPresenter());
    }

    @Test
    public void theEmptyRunOptionAsksForTheServersDefaultFee() {
        String id = orderWithWorker();
        AddFeeActivity add = start(AddFeeActivity.class, new Intent(app(), AddFeeActivity.class).putExtra("Id", id));

        click(add.findViewById(R.id.rl_run));
        // The empty-run option fills et_money with 30 before the reason is typed; the same 30 then
        // appears in the pay dialog.
        assertEquals("30", ((EditText) add.findViewById(R.id.et_money)).getText().toString());
        ((EditText) add.findViewById(R.id.et_content)).setText("客户不在家");
        click(add.findViewById(R.id.tv_ok));

        PayDialog pay = dialog(PayDialog.class);
        assertTrue(((TextView) pay.findViewById(R.id.tv_pay_money)).getText().toString().contains("30"));
    }

    // ------------------------------------------------------------------ a worker's extra-payment request

    @Test
    public void agreeingToAnAddItemPaymentPaysItFromTheWallet() {
        String id = orderWithWorker();
        // requestExtraPayment takes the kind ("AddItem" or "EmptyRun"), the amount and the
        // worker's reason, and returns the request id, used below as orderExtensionPayID.
        StandInBackend.get().requestExtraPayment(id, "AddItem", 30, "多装一把锁");
        ZengxiangxiangqingActivity detail = start(ZengxiangxiangqingActivity.class, new Intent(app(), ZengxiangxiangqingActivity.class)
                .putExtra("Id", id).putExtra("oStatus", 4));
        // contentEquals compares with the CharSequence from getText without toString, and holds
        // once the request's amount has loaded.
        await(() -> "30.00".contentEquals(((TextView) detail.findViewById(R.id.tv_kongpaifeijiner)).getText()));

        click(detail.findViewById(R.id.tv_tongyibukuan));
        payWithBalance();

        Intent success = nextStarted();
        assertEquals(DingdanzhifuchenggongActivity.class.getName(), success.getComponent().getClassName());
        // The 方式 extra tells the success page which kind of payment it confirms: "增项" here, "空跑"
        // for an empty-run fee.
        assertEquals("增项", success.getStringExtra("方式"));
        // The success page opens (it had no order "Id" to key its countdown by) and shows the fee paid.
        DingdanzhifuchenggongActivity page = start(DingdanzhifuchenggongActivity.class, success);
        assertEquals("¥ 30.00", ((TextView) page.findViewById(R.id.tv_jiner)).getText().toString());
        // Five seconds of main-looper time run out the page's countdown before 查看订单 is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        click(page.findViewById(R.id.tv_chakandingdan));
        assertTrue(page.isFinishing());
    }

    @Test
    public void agreeingToAnEmptyRunFeeOnADeliveryOrderSettlesItAndClosesTheOrder() {
        String id = orderWithWorker();
        StandInBackend.get().requestExtraPayment(id, "EmptyRun", 30, "客户不在家");
        KongpaofeixiangqingActivity detail = start(KongpaofeixiangqingActivity.class, new Intent(app(), KongpaofeixiangqingActivity.class)
                .putExtra("Id", id).putExtra("type", "4").putExtra("oStatus", 4).putExtra("isDelivery", true));
        await(() -> "30.00".contentEquals(((TextView) detail.findViewById(R.id.tv_kongpaifeijiner)).getText()));

        click(detail.findViewById(R.id.tv_tongyibukuan));
        // tv_tip_yes is the confirm button of the tip dialog that 同意补款 opens.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_yes));

        await(() -> "空跑费已结算，订单已关闭".equals(toastText()));
        // On this path the order ends at status 10, and payWithBalance is never called.
        assertEquals(10, StandInBackend.get().orderStatus(id));
    }

    @Test
    public void anEmptyRunFeeOnAnInstallOrderIsPaidFromTheWalletAndOpensTheSuccessPage() {
        String id = orderWithWorker();
        StandInBackend.get().requestExtraPayment(id, "EmptyRun", 30, "客户不在家");
        KongpaofeixiangqingActivity detail = start(KongpaofeixiangqingActivity.class, new Intent(app(), KongpaofeixiangqingActivity.class)
                .putExtra("Id", id).putExtra("type", "4").putExtra("oStatus", 4));
        await(() -> "30.00".contentEquals(((TextView) detail.findViewById(R.id.tv_kongpaifeijiner)).getText()));

        click(detail.findViewById(R.id.tv_tongyibukuan));
        payWithBalance();

        Intent success = nextStarted();
        assertEquals("空跑", success.getStringExtra("方式"));
        DingdanzhifuchenggongActivity page = start(DingdanzhifuchenggongActivity.class, success);
        assertEquals("空跑费已结算至师傅账户中", ((TextView) page.findViewById(R.id.tv_tishi1)).getText().toString());
        // The wallet is debited by the fee: 470 here and 442.70 in the order-card test both add
        // back to 500 with their fees (470 + 30, 442.70 + 57.30).
        assertEquals(470.0, StandInBackend.get().balance(PHONE), 0.001);
    }

    /**
     * 同意补款, offered when 催师傅预约 on the order card meets the worker's request, pays it (an amount with fen); its
     * success page tells of that payment, not of a new order.
     */
    @Test
    public void anExtraPaymentAgreedOnTheOrderCardShowsItsOwnSuccessPage() {
        String id = orderWithWorker();
        StandInBackend.get().requestExtraPayment(id, "AddItem", 57.30, "多装一把锁");
        SearchOrderActivity search = start(SearchOrderActivity.class, new Intent(app(), SearchOrderActivity.class));
        ((EditText) search.findViewById(R.id.et_search)).setText(id);
        // Searching by the legacy id leaves this order's card as row 0 of rv_order.
        click(search.findViewById(R.id.tv_search));

        // 催师傅预约 is refused while the request waits; the answer offers 同意补款.
        tapOnScreen(row(search.findViewById(R.id.rv_order), 0), "催师傅预约");
        Dialog ask = dialog(quaralix.esaisj.basic_ui.dialog.TipDialog.class);
        tapOnScreen(ask.getWindow().getDecorView(), "同意补款");
        payWithBalance();

        Intent success = nextStarted();
        // The boolean 补款 extra marks the page as confirming a payment; the three null checks below
        // prove the new-order texts are absent.
        assertTrue(success.getBooleanExtra("补款", false));
        DingdanzhifuchenggongActivity page = start(DingdanzhifuchenggongActivity.class, success);
        View screen = page.getWindow().getDecorView();
        assertNull(withText(screen, "订单已发布，平台正在为您匹配师傅"));
        assertNull(withText(screen, "可在订单列表中查看订单进度"));
        assertNull(withText(screen, "继续下单"));
        TextView paid = page.findViewById(R.id.tv_jiner);
        assertTrue(paid.isShown() && paid.getText().toString().startsWith("¥ "));
        // substring(2) drops the "¥ " prefix checked above; 57.30 is compared as a double within
        // 0.001, which absorbs binary rounding of the fen.
        assertEquals(57.30, Double.parseDouble(paid.getText().toString().substring(2)), 0.001);
        assertEquals(442.70, StandInBackend.get().balance(PHONE), 0.001);
        // 查看订单 takes the user back to the order once its countdown is over.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        tapOnScreen(screen, "查看订单");
        assertTrue(page.isFinishing());
    }

    @Test
    public void aMessageOnAnExtraPaymentIsLeftFromItsDetail() {
        String id = orderWithWorker();
        StandInBackend.get().requestExtraPayment(id, "AddItem", 30, "多装一把锁");
        ZengxiangxiangqingActivity detail = start(ZengxiangxiangqingActivity.class, new Intent(app(), ZengxiangxiangqingActivity.class)
                .putExtra("Id", id).putExtra("oStatus", 4));
        await(() -> "30.00".contentEquals(((TextView) detail.findViewById(R.id.tv_kongpaifeijiner)).getText()));

        // tv_woyaoliuyan starts WoyaoliuyanActivity, and the history checked below shows the
        // message was tied to this request.
        click(detail.findViewById(R.id.tv_woyaoliuyan));
        Intent intent = nextStarted();
        assertEquals(WoyaoliuyanActivity.class.getName(), intent.getComponent().getClassName());
        WoyaoliuyanActivity message = start(WoyaoliuyanActivity.class, intent);
        ((EditText) message.findViewById(R.id.addContent)).setText("请先发照片确认");
        assertNotNull(withText(message.findViewById(R.id.lin_tijiao), "提交"));
        click(message.findViewById(R.id.lin_tijiao));
        // The message screen finishes only after the message is sent, and the toast confirms it.
        await(message::isFinishing);
        assertEquals("留言成功", toastText());

        // the negotiation history of the request now holds the message
        click(detail.findViewById(R.id.lin_xiesanglishi));
        // The detail screen is still open, so its lin_xiesanglishi opens the history screen for
        // the same request.
        ZengxiangbukuanxiexianglishiActivity history = start(ZengxiangbukuanxiexianglishiActivity.class, nextStarted());
        RecyclerView rows = history.findViewById(R.id.rv);
        // The history loads after start, so the check waits until any of its rows carries the
        // message text.
        await(() -> rows.getAdapter() != null && ((ZengxiangbukuanxiesanglishiAdapter) rows.getAdapter()).getData().stream()
                .anyMatch(c -> "请先发照片确认".equals(c.getContent())));
    }

    @Test
    public void anEmptyMessageIsNotLeft() {
        String id = orderWithWorker();
        String fee = StandInBackend.get().requestExtraPayment(id, "EmptyRun", 30, "客户不在家");
        // The screen is started directly with type, Id and orderExtensionPayID, the last being the
        // id requestExtraPayment returned.
        WoyaoliuyanActivity message = start(WoyaoliuyanActivity.class, new Intent(app(), WoyaoliuyanActivity.class)
                .putExtra("type", "空跑费").putExtra("Id", id).putExtra("orderExtensionPayID", fee));

        click(message.findViewById(R.id.lin_tijiao));

        // Submitting with no text shows the toast and keeps the screen open, so no message is
        // sent.
        assertEquals("请输入留言内容", toastText());
        assertFalse(message.isFinishing());
    }

    // ------------------------------------------------------------------ the order's customer info

    @Test
    public void smartRecognitionFillsTheCustomerFromPastedTextAndTheEditIsSaved() {
        String id = orderWithWorker();
        // The same intent is reused below to reopen the screen.
        Intent intent = new Intent(app(), XiugaikehuxinxiActivity.class).putExtra("Id", id).putExtra("type", "0");
        XiugaikehuxinxiActivity edit = start(XiugaikehuxinxiActivity.class, intent);

        ((EditText) edit.findViewById(R.id.add_zhinengdizhi)).setText("王五 13900001234 广东省深圳市南山区科技园5号");
        // 智能识别 splits the pasted line "王五 13900001234 广东省深圳市南山区科技园5号" into the four fields checked
        // below: name, phone, province-city-district region and street.
        click(withText(edit.getWindow().getDecorView(), "智能识别"));

        await(() -> "王五".equals(text(edit, R.id.bind_kehuxingming)));
        assertEquals("13900001234", text(edit, R.id.bind_kehushouji));
        assertEquals("广东省深圳市南山区", text(edit, R.id.bind_kehudizhi));
        assertEquals("科技园5号", text(edit, R.id.bind_xiangxidizhi));
        // re_dibu saves the edit; reopening with the same intent and finding 王五 shows the change
        // was stored and loaded back.
        click(edit.findViewById(R.id.re_dibu));
        await(() -> "修改成功".equals(toastText()));

        XiugaikehuxinxiActivity again = start(XiugaikehuxinxiActivity.class, intent);
        await(() -> "王五".equals(text(again, R.id.bind_kehuxingming)));
    }

    /** The customer info's area picker: back on a province after another, the districts shown are its city's. */
    @Test
    public void theAreaPickerBackOnAProvinceShowsItsOwnDistricts() throws Exception {
        String id = orderWithWorker();
        XiugaikehuxinxiActivity edit = start(XiugaikehuxinxiActivity.class,
                new Intent(app(), XiugaikehuxinxiActivity.class).putExtra("Id", id).putExtra("type", "0"));
        // lin_kehudizhi opens the area picker dialog, whose wheels appear once the region data has
        // loaded.
        click(edit.findViewById(R.id.lin_kehudizhi));
        List<NumberPicker> wheels = new ArrayList<>();
        await(() -> {
            // The list is cleared on every check, so a retry never collects the same wheels twice.
            wheels.clear();
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) collectWheels(d.getWindow().getDecorView(), wheels);
            // The wheels come in layout order, province, city, district, and the district wheel
            // must first show 南山区.
            return wheels.size() == 3 && "南山区".equals(shown(wheels.get(2)));
        });
        // Turning the province to row 1 reloads the dependent wheels: 北京市 with 朝阳区.
        turn(wheels.get(0), 1);
        await(() -> "北京市".equals(shown(wheels.get(0))) && "朝阳区".equals(shown(wheels.get(2))));
        turn(wheels.get(0), 0);
        // After turning back to row 0, settle runs before the city and district are read; they
        // must be 深圳市 and 南山区 again, not Beijing's left over.
        settle();
        assertEquals("深圳市", shown(wheels.get(1)));
        assertEquals("南山区", shown(wheels.get(2)));
        // 确定 is found from the wheel's root view; confirming writes the joined province, city and
        // district into bind_kehudizhi.
        click(withText(wheels.get(0).getRootView(), "确定"));
        assertEquals("广东省深圳市南山区", text(edit, R.id.bind_kehudizhi));
    }

    public static void collectWheels(View v, List<NumberPicker> out) {
        // The walk is depth-first in child order, so wheels are appended as they appear in the
        // layout; NumberPicker is itself a ViewGroup, so its children are walked too but never
        // added.
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collectWheels(((ViewGroup) v).getChildAt(i), out);
    }

    public static String shown(NumberPicker wheel) {
        // getValue is used as an index into getDisplayedValues, which holds only while the wheel's
        // minimum is 0 and displayed values are set.
        return wheel.getDisplayedValues()[wheel.getValue()];
    }

    /** Turns the wheel to this row as a user's scroll does (the picker hears the change). */
    public static void turn(NumberPicker wheel, int row) throws ReflectiveOperationException {
        // NumberPicker's public setValue does not notify the OnValueChangeListener; the hidden
        // setValueInternal with true does, so the dialog reloads the dependent wheels as it would
        // after a scroll.
        java.lang.reflect.Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(wheel, row, true);
        // Idling runs the listener's posted updates before the caller reads the wheels.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(android.app.Activity a, int id) {
        // This Activity overload reads the view by id from the whole screen instead of from one
        // row.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // ------------------------------------------------------------------ the order's logistics

    @Test
    public void editedLogisticsAreSavedAndShownAgain() {
        String id = orderWithWorker();
        // The same intent, with isModify set to true, reopens the form below.
        Intent intent = new Intent(app(), LogisticsModifyActivity.class).putExtra("payOrderId", id).putExtra("isModify", true);
        LogisticsModifyActivity edit = start(LogisticsModifyActivity.class, intent);

        // tv_already_arrived switches the form to goods already arrived, which asks for package
        // count, pick-up phone and address.
        click(edit.findViewById(R.id.tv_already_arrived));
        ((EditText) edit.findViewById(R.id.et_package_count)).setText("2");
        ((EditText) edit.findViewById(R.id.et_pick_phone)).setText("075512345678");
        ((EditText) edit.findViewById(R.id.et_pick_addr)).setText("南山物流园A区");
        ((EditText) edit.findViewById(R.id.et_logistics)).setText("SF123456");
        click(edit.findViewById(R.id.tv_update));
        await(edit::isFinishing);
        assertEquals("修改成功", toastText());

        LogisticsModifyActivity again = start(LogisticsModifyActivity.class, intent);
        // The reopened screen must show the saved address and logistics number once they load.
        await(() -> "南山物流园A区".contentEquals(((EditText) again.findViewById(R.id.et_pick_addr)).getText()));
        assertEquals("SF123456", ((EditText) again.findViewById(R.id.et_logistics)).getText().toString());
    }

    @Test
    public void arrivedGoodsNeedAFullPickUpPhone() {
        String id = orderWithWorker();
        LogisticsModifyActivity edit = start(LogisticsModifyActivity.class, new Intent(app(), LogisticsModifyActivity.class)
                .putExtra("payOrderId", id).putExtra("isModify", true));

        click(edit.findViewById(R.id.tv_already_arrived));
        ((EditText) edit.findViewById(R.id.et_package_count)).setText("2");
        ((EditText) edit.findViewById(R.id.et_pick_phone)).setText("123456");
        ((EditText) edit.findViewById(R.id.et_pick_addr)).setText("南山物流园A区");
        // "123456" fails the pick-up phone check while the twelve-digit "075512345678" of the test
        // above passes; the tip names the error and the screen stays open.
        click(edit.findViewById(R.id.tv_update));

        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("请输入正确的物流提货电话", ((TextView) tip.findViewById(R.id.tv_tip_message)).getText().toString());
        assertFalse(edit.isFinishing());
    }

    // ------------------------------------------------------------------ measurement data

    /** As the detail's measurement row opens it (payOrderId, title, id, tradeOrderId); the serial-number field is left out. */
    @Test
    public void aMeasurementShowsTheFieldsTheWorkerRecorded() {
        CreateOrderBean.PayloadBean order = place(0);
        String id = order.legacy.legacyOrderId;
        StandInBackend.get().markPaid(id);
        StandInBackend.get().workerAccept(id, "钱师傅");
        // workerMeasure takes the door title and then label-value pairs, "序号" "1" and "门厚" "45mm",
        // and returns the measurement id passed as the id extra.
        String measure = StandInBackend.get().workerMeasure(id, "主卧门", "序号", "1", "门厚", "45mm");
        MeasureDetailActivity detail = start(MeasureDetailActivity.class, new Intent(app(), MeasureDetailActivity.class)
                .putExtra("payOrderId", id).putExtra("title", "主卧门").putExtra("id", measure).putExtra("tradeOrderId", order.id));

        View field = row(detail.findViewById(R.id.rv_common_measure), 0);
        assertEquals("门厚", ((TextView) field.findViewById(R.id.tv_text_label)).getText().toString());
        assertEquals("45mm", ((TextView) field.findViewById(R.id.tv_text)).getText().toString());
        // The list holds exactly one row, 门厚, so the 序号 field recorded above is left out.
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) detail.findViewById(R.id.rv_common_measure)).getAdapter()).getData().size());
    }

    // ------------------------------------------------------------------ colour marks

    @Test
    public void aColourMarkIsSavedAndShownWhenTheMarkScreenOpensAgain() {
        String id = orderWithWorker();
        Intent intent = new Intent(app(), OrderMarkAct.class).putExtra("Id", id);
        OrderMarkAct mark = start(OrderMarkAct.class, intent);

        // ll_red selects the colour whose code, "red", the reopened screen reports through
        // getLabelColorCode.
        click(mark.findViewById(R.id.ll_red));
        ((EditText) mark.findViewById(R.id.et_content)).setText("客户加急");
        click(mark.findViewById(R.id.tv_submit));
        await(mark::isFinishing);
        assertEquals("标记成功", toastText());

        OrderMarkAct again = start(OrderMarkAct.class, intent);
        // The reopened screen loads the saved text and colour for the same order.
        await(() -> "客户加急".contentEquals(((EditText) again.findViewById(R.id.et_content)).getText()));
        assertEquals("red", again.getLabelColorCode());
    }

    @Test
    public void aMarkKeptAsCommonNeedsTextAndThenOffersItNextTime() {
        String id = orderWithWorker();
        Intent intent = new Intent(app(), OrderMarkAct.class).putExtra("Id", id);
        OrderMarkAct mark = start(OrderMarkAct.class, intent);

        // iv_usally keeps the text as a common mark; submitting with no text is refused with a
        // toast.
        click(mark.findViewById(R.id.iv_usally));
        click(mark.findViewById(R.id.tv_submit));
        assertEquals("标记内容不能为空", toastText());

        click(mark.findViewById(R.id.ll_blue));
        ((EditText) mark.findViewById(R.id.et_content)).setText("需带梯子");
        click(mark.findViewById(R.id.tv_submit));
        await(mark::isFinishing);

        // A fresh order is used, so the common list proves the kept mark carries over to other
        // orders.
        OrderMarkAct again = start(OrderMarkAct.class, new Intent(app(), OrderMarkAct.class).putExtra("Id", placeOrder(0)));
        RecyclerView common = again.findViewById(R.id.rv);
        assertEquals("需带梯子", ((TextView) row(common, 0).findViewById(R.id.tv_content)).getText().toString());
        // Exactly one common entry shows, so the refused first submit kept nothing.
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) common.getAdapter()).getData().size());
    }
}
