/*
 * Robolectric tests for the customer-info step of placing an order, each run signed in. Each test
 * builds ClientInfoActivity from a GoodsModel through clientInfo and taps its views. When a tap
 * starts a screen, the test starts that screen from the intent and feeds its result back with
 * receiveResult. Backend data some tests need is created first with placeOrder, place or a direct
 * createTradeOrder call. Checks on text filled in later are wrapped in await.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.com.app.AppJobsTest;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GoodsModel;
import quaralix.esaisj.com.app.dialog.CertifiRequireDialog;
import quaralix.esaisj.com.app.module.fragment.order.OrderFeeJobsTest;
import quaralix.esaisj.com.app.module.fragment.pushorder.qiwangshangmenshijian.QiwangshangmenshijianActivity;
import quaralix.esaisj.com.app.service.IGoodsApiService;
import quaralix.esaisj.com.app.service.IOrderApiService;

/**
 * The customer page of placing an order tapped as a user does: the hoped visit time
 * chosen on its page, the elevator choice of a delivery order, and a customer taken from the history.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientInfoJobsTest extends AppJobsTest {

    @Before
    public void signInFirst() throws Exception {
        signIn();
    }

    /** The customer page with the model the goods page hands on (a delivery order carried upstairs if asked). */
    ClientInfoActivity clientInfo(boolean deliveredUpstairs) {
        // ClientInfoActivity reads this model from the "orderModel" extra; the logistics page
        // later gets the same key.
        GoodsModel model = new GoodsModel();
        model.orderType = 0;
        model.goodsCategoryId = PlaceOrderJobsTest.TOP;
        // Both flags follow the parameter: true gives a delivery order that also needs carrying
        // up, and false gives neither.
        model.isDelivery = deliveredUpstairs;
        model.isNeedDeliveryUp = deliveredUpstairs;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientInfoActivity.class);
        intent.putExtra("orderModel", model);
        return start(ClientInfoActivity.class, intent);
    }

    @Test
    public void theVisitTimeAndTheElevatorAreChosenByTapping() {
        // The upstairs-delivery variant is used because the elevator chips and floor row belong to
        // that case.
        ClientInfoActivity client = clientInfo(true);
        View floor = client.findViewById(R.id.ll_floor);
        // No elevator shows the floor row and yes hides it again, and getElevator reports the
        // matching constant after each tap.
        client.findViewById(R.id.tv_no_elevator).performClick();
        assertEquals(View.VISIBLE, floor.getVisibility());
        assertEquals("No_Elevator", client.getElevator());
        assertSelected(client.findViewById(R.id.tv_no_elevator), client.findViewById(R.id.tv_yes_elevator));
        client.findViewById(R.id.tv_yes_elevator).performClick();
        assertEquals(View.GONE, floor.getVisibility());
        assertEquals("Normal_Elevator", client.getElevator());

        // 期望上门时间 opens its page; its 确定 hands today's date back to the customer page.
        client.findViewById(R.id.tv_hope_time).performClick();
        // The test starts the time page itself from the captured intent instead of relying on
        // navigation.
        Intent next = nextStarted();
        assertEquals(QiwangshangmenshijianActivity.class.getName(), next.getComponent().getClassName());
        QiwangshangmenshijianActivity time = start(QiwangshangmenshijianActivity.class, next);
        time.findViewById(R.id.re_queding).performClick();
        // The pattern leaves the month unpadded and pads the day to two digits; the field only has
        // to start with it, so any time text after the date passes.
        String today = new SimpleDateFormat("yyyy-M-dd").format(new Date());
        // Wrapped in await because the field is filled after the time page confirms, not at the
        // tap.
        await(() -> ((TextView) client.findViewById(R.id.tv_hope_time)).getText().toString().startsWith(today));

        // The delivered order's logistics step (toNextPage hands it the order): 已到货 tapped is
        // the selected chip, and the pickup fields become required.
        Intent logistics = new Intent(RuntimeEnvironment.getApplication(), LogisticsInfoActivity.class);
        // getOrderModel is read after the elevator and time choices, so the logistics page gets
        // the updated order.
        LogisticsInfoActivity page = start(LogisticsInfoActivity.class, logistics.putExtra("orderModel", client.getOrderModel()));
        page.findViewById(R.id.tv_already_arrived).performClick();
        assertSelected(page.findViewById(R.id.tv_already_arrived), page.findViewById(R.id.tv_no_arrived));
        // The red marker becoming visible is what shows the pickup fields are now required.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_package_red).getVisibility());
    }

    /**
     * A selected chip reads: its text stands out from its own fill (orange text on white is about
     * 2.9:1, on an orange fill about 1.2:1), and its fill and text differ from the other chip's.
     */
    static void assertSelected(TextView selected, TextView other) {
        // The cast assumes the chip background is a GradientDrawable; any other drawable fails
        // with ClassCastException instead of an assertion.
        int fill = ((GradientDrawable) selected.getBackground()).getColor().getDefaultColor();
        // ORing with 0xFF000000 forces the fill to full alpha, since ColorUtils.calculateContrast
        // rejects a translucent background. The threshold 2 sits between the 2.9 and 1.2 ratios
        // quoted above.
        assertTrue(ColorUtils.calculateContrast(selected.getCurrentTextColor(), fill | 0xFF000000) > 2);
        // Fill and text colour must both differ from the other chip, so a chip that changes only
        // one of them still fails.
        assertNotEquals(((GradientDrawable) other.getBackground()).getColor().getDefaultColor(), fill);
        assertNotEquals(other.getCurrentTextColor(), selected.getCurrentTextColor());
    }

    @Test
    public void aHistoryCustomerFillsTheForm() {
        // An order is placed first so the history list has a customer to show.
        placeOrder();
        ClientInfoActivity client = clientInfo(false);
        View history = client.findViewById(R.id.tv_lishikehu);
        await(() -> history.getVisibility() == View.VISIBLE);
        history.performClick();
        // The returned request is kept so that receiveResult later answers the same request the
        // page made.
        ShadowActivity.IntentForResult asked = shadowOf(client).getNextStartedActivityForResult();
        assertEquals(HistoryClientAct.class.getName(), asked.intent.getComponent().getClassName());

        // The history screen is started from the captured intent, so it gets whatever extras the
        // customer page sent.
        HistoryClientAct list = start(HistoryClientAct.class, asked.intent);
        RecyclerView rows = list.findViewById(R.id.rv);
        await(() -> rows.getChildCount() > 0);
        // The row's delete shows its ×.
        assertNotNull(withText(rows.getChildAt(0), "×"));
        // Tapping rl_left selects the row; tv_ok then returns that selection.
        rows.getChildAt(0).findViewById(R.id.rl_left).performClick();
        list.findViewById(R.id.tv_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // Robolectric does not deliver results on its own, so the list's result intent is handed
        // to the customer page here.
        shadowOf(client).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());

        assertEquals("李四", ((EditText) client.findViewById(R.id.tv_customer)).getText().toString());
        assertEquals("13700001111", ((EditText) client.findViewById(R.id.tv_customer_phone)).getText().toString());
        // The address arrives as province, city and district joined by single spaces.
        assertEquals("广东省 深圳市 南山区", ((TextView) client.findViewById(R.id.tv_kehudizhi)).getText().toString());
    }

    @Test
    public void theChosenHistoryCustomerIsTakenAfterARowAboveIsDeleted() {
        // This customer plus the one from placeOrder gives the list the two rows awaited below.
        place(0, "王五", "13700002222", "科技园3号");
        placeOrder();
        ClientInfoActivity client = clientInfo(false);
        View history = client.findViewById(R.id.tv_lishikehu);
        await(() -> history.getVisibility() == View.VISIBLE);
        history.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(client).getNextStartedActivityForResult();
        HistoryClientAct list = start(HistoryClientAct.class, asked.intent);
        RecyclerView rows = list.findViewById(R.id.rv);
        await(() -> rows.getChildCount() == 2);
        // The second customer chosen, then the first row deleted: 确定 hands on the chosen one.
        String chosen = ((TextView) rows.getChildAt(1).findViewById(R.id.tv_title)).getText().toString();
        rows.getChildAt(1).findViewById(R.id.rl_left).performClick();
        rows.getChildAt(0).findViewById(R.id.aiv_delete).performClick();
        // The wait is on the adapter's data rather than child views, so the deletion has reached
        // the list's model.
        await(() -> list.historyClientAdapter.getData().size() == 1);
        list.findViewById(R.id.tv_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        shadowOf(client).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        // The row title is expected to read name, space, phone, so the two form fields are joined
        // the same way.
        assertEquals(chosen, ((EditText) client.findViewById(R.id.tv_customer)).getText() + " "
                + ((EditText) client.findViewById(R.id.tv_customer_phone)).getText());
    }

    @Test
    public void aSavedOrderSourceIsDeletedFromItsRow() {
        // An earlier order came from 天猫旗舰店, which the merchant's order sources keep.
        Map<String, Object> body = new HashMap<>();
        // The body is posted directly; blockingFirst waits for the backend reply, so the source
        // exists before the page opens.
        body.put("orderType", 1);
        body.put("customerInfo", Map.of("name", "李四", "phone", "13700001111", "address", "科技园2号"));
        body.put("goodsSkuInfoList", List.of(Map.of("goodsSkuId", "S1001")));
        body.put("orderSource", "天猫旗舰店");
        RetrofitUtils.create(IGoodsApiService.class).createTradeOrder(RetrofitUtils.convertParams(body)).blockingFirst();

        ClientInfoActivity client = clientInfo(false);
        // ll_spread is tapped before the order-source row.
        client.findViewById(R.id.ll_spread).performClick();
        client.findViewById(R.id.ll_order_from_content).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(client).getNextStartedActivityForResult();
        assertEquals(OrderFromActivity.class.getName(), asked.intent.getComponent().getClassName());
        OrderFromActivity sources = start(OrderFromActivity.class, asked.intent);
        RecyclerView rows = sources.findViewById(R.id.rv);
        await(() -> rows.getChildCount() == 1);
        assertEquals("天猫旗舰店", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // tapOnScreen finds the row's delete control by its text "删除".
        PlaceOrderJobsTest.tapOnScreen(rows.getChildAt(0).findViewById(R.id.tv_delete), "删除");
        await(() -> rows.getAdapter().getItemCount() == 0);
        // The backend's first page of up to 100 sources must be empty, so the delete reached the
        // server and did not just leave the list.
        assertTrue(RetrofitUtils.create(IOrderApiService.class).GetTradeOrderSourcePaging(1, 100).blockingFirst().payload.elementList.isEmpty());
    }

    @Test
    public void twoQualificationsArePickedOnTheirSheet() {
        ClientInfoActivity client = clientInfo(false);
        TextView require = client.findViewById(R.id.tv_require);
        client.findViewById(R.id.ll_require).performClick();
        // The sheet appears as a dialog after the tap, so the test waits until the latest dialog
        // is a CertifiRequireDialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof CertifiRequireDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        View root = sheet.getWindow().getDecorView();
        assertNotNull(withText(root, "师傅资质要求"));
        AppCompatImageView close = sheet.findViewById(R.id.aiv_cancel);
        // The close control must be shown, have a drawable and carry a × text all at once.
        assertTrue(close.isShown() && close.getDrawable() != null && withText(root, "×") != null);

        // 电工证 and 登高证 picked, then 确定: the field names both.
        touch(withText(root, "电工证"));
        touch(withText(root, "登高证"));
        touch(withText(root, "确定"));
        assertFalse(sheet.isShowing());
        // The picked names are joined with no separator.
        assertEquals("电工证登高证", require.getText().toString());

        // Opened again, 驾驶证 picked and the sheet closed: nothing changes.
        client.findViewById(R.id.ll_require).performClick();
        // The latest dialog is still the first sheet until the reopen takes effect, so the test
        // waits for a different instance.
        await(() -> ShadowDialog.getLatestDialog() != sheet);
        Dialog again = ShadowDialog.getLatestDialog();
        touch(withText(again.getWindow().getDecorView(), "驾驶证"));
        // Closing with aiv_cancel instead of 确定 drops the 驾驶证 pick, leaving the field as before.
        touch(again.findViewById(R.id.aiv_cancel));
        assertFalse(again.isShowing());
        assertEquals("电工证登高证", require.getText().toString());
    }

    /**
     * The address wheels: a district turned in a newly fetched province stays turned, and back on a
     * province seen before the districts shown are its first city's.
     */
    @Test
    public void theAddressWheelsKeepEachProvincesOwnCitiesAndDistricts() throws Exception {
        ClientInfoActivity client = clientInfo(false);
        client.findViewById(R.id.ll_kehudizhi).performClick();
        List<NumberPicker> wheels = new ArrayList<>();
        // The wheel list is rebuilt on each poll. The wait ends when the showing dialog has three
        // pickers and the district wheel reads 南山区.
        await(() -> {
            wheels.clear();
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) OrderFeeJobsTest.collectWheels(d.getWindow().getDecorView(), wheels);
            return wheels.size() == 3 && "南山区".equals(OrderFeeJobsTest.shown(wheels.get(2)));
        });
        // Turning the city wheel to index 1 refills the districts, so the district wheel then
        // shows 天河区.
        OrderFeeJobsTest.turn(wheels.get(1), 1);
        await(() -> "天河区".equals(OrderFeeJobsTest.shown(wheels.get(2))));
        // Province index 1 brings its own districts, with 朝阳区 shown first.
        OrderFeeJobsTest.turn(wheels.get(0), 1);
        await(() -> "朝阳区".equals(OrderFeeJobsTest.shown(wheels.get(2))));
        // After settle the turned district must still show 海淀区; a refill from the province load
        // would reset it.
        OrderFeeJobsTest.turn(wheels.get(2), 1);
        settle();
        assertEquals("海淀区", OrderFeeJobsTest.shown(wheels.get(2)));

        // Back on province 0, city and district show 深圳市 南山区, the province's first city, not 天河区
        // from the earlier city turn.
        OrderFeeJobsTest.turn(wheels.get(0), 0);
        settle();
        assertEquals("深圳市 南山区", OrderFeeJobsTest.shown(wheels.get(1)) + " " + OrderFeeJobsTest.shown(wheels.get(2)));
        // 确定 is found from the wheel's root view, which is the picker dialog.
        touch(withText(wheels.get(0).getRootView(), "确定"));
        assertEquals("广东省 深圳市 南山区", ((TextView) client.findViewById(R.id.tv_kehudizhi)).getText().toString());
    }
}
