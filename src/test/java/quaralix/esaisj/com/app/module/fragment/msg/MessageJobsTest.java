/*
 * Robolectric tests of the merchant's message screens, each run after `signIn` in `@Before`.
 * Orders and quotes are first put on the backend, through the app's own Retrofit services and
 * `StandInBackend`. The test then opens `MainActivity`'s message tab or `MsgListActivity` from an
 * intent it builds. It waits for the lists to bind and taps a row. It then reads the intent the
 * app queued, or the toast it showed. Small static helpers tap views, read their text and count
 * adapter data; each tap idles the main looper so posted work runs before the next check.
 */
package quaralix.esaisj.com.app.module.fragment.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.StandInBackend;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.com.app.AppJobsTest;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.MsgListAdapter;
import quaralix.esaisj.com.app.bean.CreateOrderBean;
import quaralix.esaisj.com.app.bean.MsgListBean;
import quaralix.esaisj.com.app.module.activity.main.MainActivity;
import quaralix.esaisj.com.app.module.fragment.order.daiguyong.shifubaojia.ShifubaojiaActivity;
import quaralix.esaisj.com.app.module.fragment.order.dingdanxiangqing.DingdanxiangqingActivity;
import quaralix.esaisj.com.app.service.IGoodsApiService;
import quaralix.esaisj.com.app.service.IOrderApiService;

/**
 * The message tab as MainActivity hosts it, against the stand-in backend with the
 * seed merchant signed in: every order event of the backend is a message.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest extends AppJobsTest {

    private static final String PHONE = "13800000000";

    /**
     * Every test needs a signed-in merchant, because each screen and each Retrofit call below asks
     * the backend for that account's orders and messages.
     */
    @Before
    public void signInFirst() throws Exception {
        signIn();
    }

    /** A quote order on which a worker has quoted (its newest message is the quote). */
    private static String quotedOrder() {
        // The customer, service and goods maps nest as `customerInfo` → `goodsSkuInfoList` →
        // `serviceList`, the shape `createTradeOrder` is sent after `RetrofitUtils.convertParams`.
        Map<String, Object> customer = new HashMap<>();
        customer.put("name", "赵六");
        customer.put("phone", "13700003333");
        customer.put("address", "科技园4号");
        Map<String, Object> service = new HashMap<>();
        service.put("itemId", "I1001");
        service.put("serviceCatId", "SC1");
        service.put("amount", 1);
        Map<String, Object> goods = new HashMap<>();
        goods.put("goodsSkuId", "S1001");
        goods.put("serviceList", List.of(service));
        Map<String, Object> body = new HashMap<>();
        body.put("orderType", 1);
        body.put("customerInfo", customer);
        body.put("goodsSkuInfoList", List.of(goods));
        // `blockingFirst` makes the order exist on the backend before the quote is added, so the
        // quote has an order to attach to.
        CreateOrderBean created = RetrofitUtils.create(IGoodsApiService.class).createTradeOrder(RetrofitUtils.convertParams(body)).blockingFirst();
        String order = created.payload.legacy.legacyOrderId;
        // Adding the quote creates a second order event, and so a second message, after the
        // order's own; `quoteRow` therefore waits for at least two rows.
        StandInBackend.get().addQuote(order, "张师傅", 150);
        return order;
    }

    /** The list of all messages, as the tab's service-notice row opens it. */
    private MsgListActivity allMessages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgListActivity.class);
        // These are the extras the first test reads back from the intent that the service-notice
        // row really starts, so this shortcut opens the same unfiltered list.
        intent.putExtra("categoryCode", "");
        intent.putExtra("title", "服务通知");
        return start(intent, MsgListActivity.class);
    }

    /** The row of the list whose message is a quote (pageCode ORDER_QUOTED_DETAIL). */
    private static View quoteRow(RecyclerView rv) {
        // Rows are looked up both in the adapter data and among the laid-out children, because the
        // loop below maps a data index straight onto a child index.
        await(() -> count(rv) >= 2 && rv.getChildCount() >= 2);
        List<MsgListBean.PayloadDTO.ElementListDTO> data = ((MsgListAdapter) rv.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            // Data index i is used as child index i; that holds only while the list is unscrolled
            // and every row up to the quote is laid out, which the short two-message list gives.
            if ("ORDER_QUOTED_DETAIL".equals(data.get(i).pagePath.pageCode)) return rv.getChildAt(i);
        }
        // Reached when no loaded message has the quote's page code.
        throw new AssertionError("no quote message");
    }

    private <T extends Activity> T start(Intent intent, Class<T> cls) {
        // Swaps the argument order to that of the inherited `start(Class, Intent)`, so calls here
        // read intent first.
        return start(cls, intent);
    }

    /** MainActivity as the login opens it, switched to its message tab (3) by the tab row. */
    private MessageFragment messages() {
        MainActivity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), MainActivity.class);
        // The order tab, once open, lays the screen under its orange status band.
        tap(main.findViewById(R.id.lin_dingdanguali));
        // The second tap, on the `lin_wodeqianbao` entry of the tab row, switches the pager.
        // Asserting index 3 before searching the fragments makes a changed tab order fail here,
        // not later with a missing view.
        tap(main.findViewById(R.id.lin_wodeqianbao));
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.vp_tab)).getCurrentItem());
        // Returns the first `MessageFragment` the support manager holds; if the pager never
        // created one, the method fails with an `AssertionError`.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) return (MessageFragment) f;
        }
        throw new AssertionError("no message tab");
    }

    private static void tap(View v) {
        // `performClick` returns false when no listener took the click; asserting it catches a
        // view that is no longer wired.
        assertTrue(v.performClick());
        // Idling the main looper runs the handlers the click posted, such as fragment switches and
        // queued starts, before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String lastToast() {
        // Reads the text from the toast's custom view (`tv_content`), so the latest toast must
        // exist; the quote test checks for null before calling this.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString();
    }

    private static int count(RecyclerView rv) {
        // A null adapter counts as zero, so `await` conditions can be polled before the list is
        // bound. Only the adapter's data list is counted.
        return rv.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    // ------------------------------------------------------------------ message centre

    @Test
    public void theMessageTabShowsTheNewestMessageAndOpensItsOrder() {
        // `placeOrder` is the inherited helper; it creates one order event, and so one message, on
        // the backend.
        String order = placeOrder();
        MessageFragment tab = messages();
        View row = tab.requireView().findViewById(R.id.message_service_notice);
        // The newest message and the unread count come in two answers.
        await(() -> "订单消息".equals(text(row, R.id.conversation_last_msg)));
        await(() -> "1".equals(text(row, R.id.conversation_unread)));
        // With one message present, the empty-state text must be gone.
        assertEquals(View.GONE, tab.requireView().findViewById(R.id.tv_empty_msg).getVisibility());
        // The tab's title stands below the band.
        View band = tab.requireActivity().getWindow().getDecorView().findViewWithTag("TAG_STATUS_BAR");
        // Window coordinates are compared: if the band sits at y 0 with height 72, the title's top
        // must be at y 72 or lower. A band of height 0 also fails.
        int[] bandAt = new int[2], titleAt = new int[2];
        band.getLocationInWindow(bandAt);
        withText(tab.requireView(), "消息").getLocationInWindow(titleAt);
        assertTrue(band.getHeight() > 0 && titleAt[1] >= bandAt[1] + band.getHeight());

        // The service-notice row opens the list of all messages; the screen marks them read.
        tap(row.findViewById(R.id.item_left));
        // Robolectric only records the started intent; the test starts it itself, which also
        // checks that its extras are enough to open the list.
        Intent intent = nextStarted();
        assertEquals(MsgListActivity.class.getName(), intent.getComponent().getClassName());
        MsgListActivity list = start(intent, MsgListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        // Exactly one row, because this test placed a single order and added no quote.
        await(() -> count(rv) == 1 && rv.getChildCount() >= 1);
        // The row shows its title and time, the message's content lines (the order first) and
        // where it leads.
        assertEquals("订单消息", text(rv.getChildAt(0), R.id.tv_title));
        assertTrue(text(rv.getChildAt(0), R.id.tv_time).length() > 0);
        assertTrue(rv.getChildAt(0).findViewById(R.id.tv_to).isShown());
        // Each message row holds its own `RecyclerView` of label and value lines, which binds
        // separately, so it is awaited on its own.
        RecyclerView content = rv.getChildAt(0).findViewById(R.id.rv_content_data);
        await(() -> content.getChildCount() >= 1);
        assertEquals("订单编号：", text(content.getChildAt(0), R.id.tv_left));
        assertEquals(order, text(content.getChildAt(0), R.id.tv_right));
        tap(rv.getChildAt(0));
        Intent detail = nextStarted();
        assertEquals(DingdanxiangqingActivity.class.getName(), detail.getComponent().getClassName());
        // The order detail is keyed by the extra "Id", which must carry the same order id that the
        // content line showed.
        assertEquals(order, detail.getStringExtra("Id"));
    }

    @Test
    public void aQuoteMessageOpensTheOrdersQuotes() {
        String order = quotedOrder();
        // The list is built before `quoteRow` waits for it, so the backend already holds both the
        // order and the quote when the list loads.
        RecyclerView rv = allMessages().findViewById(R.id.rv);
        tap(quoteRow(rv));
        Intent quotes = nextStarted();
        assertEquals(ShifubaojiaActivity.class.getName(), quotes.getComponent().getClassName());
        // The quotes screen gets the quoted order's id under the same "Id" key that the order
        // detail uses.
        assertEquals(order, quotes.getStringExtra("Id"));
    }

    @Test
    public void aQuoteMessageOfAClosedOrderOpensNothing() {
        String order = quotedOrder();
        // Closing the order goes through the app's own `DeleteOrderByPayOrderId` call, with the id
        // under "PayOrderIds".
        Map<String, Object> cancel = new HashMap<>();
        cancel.put("PayOrderIds", order);
        RetrofitUtils.create(IOrderApiService.class).DeleteOrderByPayOrderId(cancel).blockingFirst();
        RecyclerView rv = allMessages().findViewById(R.id.rv);
        tap(quoteRow(rv));
        // The null check comes first because `lastToast` dereferences the latest toast.
        await(() -> ShadowToast.getLatestToast() != null && "该报价订单已关闭".equals(lastToast()));
        // Nothing may be started: on a closed order the row only shows the toast.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
