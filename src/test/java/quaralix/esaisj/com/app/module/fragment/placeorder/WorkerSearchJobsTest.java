/*
 * Runs end-to-end worker-search tests that drive real screens against the in-process backend from
 * StandInBackend. Each test signs in, seeds data through app API calls or StandInBackend helpers,
 * starts an activity, taps views, and waits with await until asynchronous loads reach the UI.
 * Intents that screens start are read back with nextStarted and launched by hand, so a chain of
 * screens (cover page, count dialog, worker list, profile, photo list) is followed one hop at a
 * time. quotingWorker seeds a known worker, and row, withText and assertRow find and check rows in
 * the lists.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static quaralix.esaisj.com.app.module.fragment.placeorder.PlaceOrderJobsTest.await;
import static quaralix.esaisj.com.app.module.fragment.placeorder.PlaceOrderJobsTest.nextStarted;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.kennyc.view.MultiStateView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.StandInBackend;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.com.app.AppJobsTest;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.CreateOrderBean;
import quaralix.esaisj.com.app.dialog.AreaSelectDialog;
import quaralix.esaisj.com.app.map.MasterMapActivity;
import quaralix.esaisj.com.app.module.activity.main.MainActivity;
import quaralix.esaisj.com.app.module.activity.mastercover.MasterCoverActivity;
import quaralix.esaisj.com.app.module.fragment.order.AfterSalesJobsTest;
import quaralix.esaisj.com.app.module.fragment.order.OrderFeeJobsTest;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.ShifuchaxunActivity;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.shifuxinxi.ShifuxinxiActivity;
import quaralix.esaisj.com.app.service.IAccountApiService;
import quaralix.esaisj.com.app.service.IGoodsApiService;

/**
 * Finding workers against the stand-in backend: the coverage count of
 * an address, going on to order or to the counted workers, and a worker's profile with favourite.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkerSearchJobsTest extends AppJobsTest {

    @Before
    public void signInFirst() throws Exception {
        // Runs before each test, since every flow below calls the backend as a signed-in merchant.
        signIn();
    }

    /** A worker known to the backend: one that quoted on a quote order of this merchant in 深圳市南山区 (智能锁). */
    static String quotingWorker() {
        // Fixes the district and worker name that the expectations in the tests below rely on.
        return quotingWorker("南山区", "张师傅");
    }

    /** A worker that quoted on a quote order (智能锁) of this merchant in this district of 深圳市; returns its quote's id. */
    static String quotingWorker(String district, String worker) {
        // Builds the createTradeOrder body as nested maps: a customer in the given district and
        // one goods sku with one service item of amount 1.
        Map<String, Object> customer = new HashMap<>();
        customer.put("name", "赵六");
        customer.put("phone", "13700003333");
        customer.put("province", "广东省");
        customer.put("city", "深圳市");
        customer.put("district", district);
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
        // blockingFirst waits for the created order, whose legacy order id is what addQuote
        // attaches the quote to. The quote of 150 is put straight into the backend rather than
        // sent through the app.
        CreateOrderBean created = RetrofitUtils.create(IGoodsApiService.class).createTradeOrder(RetrofitUtils.convertParams(body)).blockingFirst();
        return StandInBackend.get().addQuote(created.payload.legacy.legacyOrderId, worker, 150);
    }

    @Test
    public void anAddressIsCountedAndTheCountLeadsToOrdering() {
        // Ensures at least one worker in the address's district, so the count below cannot be
        // zero.
        quotingWorker();
        MasterCoverActivity cover = start(MasterCoverActivity.class, new Intent(RuntimeEnvironment.getApplication(), MasterCoverActivity.class));
        ((EditText) cover.findViewById(R.id.add_content)).setText("广东省深圳市南山区科技园4号");
        // tv_identify parses the pasted address, and the await holds until the city field has been
        // filled from it.
        cover.findViewById(R.id.tv_identify).performClick();
        await(() -> ((TextView) cover.findViewById(R.id.bind_chaxunchengshi)).getText().toString().contains("深圳市"));
        ((TextView) cover.findViewById(R.id.bind_fuwuleimu)).setText("全部");

        cover.findViewById(R.id.tv_chaxun).performClick();
        // ShadowDialog only gives the most recent dialog, so the count dialog is recognised by its
        // tv_master_number view.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_master_number) != null);
        Dialog count = ShadowDialog.getLatestDialog();
        // "N 位": every worker the backend knows (at least the one that quoted above).
        String shown = ((TextView) count.findViewById(R.id.tv_master_number)).getText().toString();
        // Drops everything from the first non-digit on, e.g. "3 位" becomes "3", so the number
        // itself can be compared with 1.
        assertTrue(shown, Integer.parseInt(shown.replaceAll("\\D.*", "")) >= 1);
        assertTrue(shown.endsWith("位"));

        // No category chosen: publishing takes the home page's stored top category.
        quaralix.esaisj.com.app.utils.SPUtils.setValue(RuntimeEnvironment.getApplication(), "categoryId", PlaceOrderJobsTest.TOP);
        // The category is stored before the tap so that the intent built by tv_order can carry TOP
        // as topCategoryId.
        count.findViewById(R.id.tv_order).performClick();
        Intent publish = nextStarted();
        assertEquals(OrderModelActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(PlaceOrderJobsTest.TOP, publish.getStringExtra("topCategoryId"));
    }

    @Test
    public void theCountedWorkersAreListedAndOpenTheirProfile() {
        // 王师傅 served and finished an order for 李四 in 深圳市南山区 (智能锁); 刘师傅 quoted only in 福田区.
        AfterSalesJobsTest.finishedOrder();
        // Adds a worker quoting in another district, so the count and list can be shown to filter
        // by district.
        quotingWorker("福田区", "刘师傅");
        MasterCoverActivity cover = start(MasterCoverActivity.class, new Intent(RuntimeEnvironment.getApplication(), MasterCoverActivity.class));
        // 查询城市 through the region picker: province, city, district.
        cover.findViewById(R.id.lin_chaxunchengshi).performClick();
        // The picker takes one region level per pick and is expected to close once the district is
        // chosen.
        await(() -> ShadowDialog.getLatestDialog() instanceof AreaSelectDialog);
        Dialog picker = ShadowDialog.getLatestDialog();
        MasterMapJobsTest.pick(picker, "广东省");
        MasterMapJobsTest.pick(picker, "深圳市");
        MasterMapJobsTest.pick(picker, "南山区");
        await(() -> !picker.isShowing());
        ((TextView) cover.findViewById(R.id.bind_fuwuleimu)).setText("全部");
        cover.findViewById(R.id.tv_chaxun).performClick();
        // Waiting for tv_check_master tells the count dialog apart from the picker, which was the
        // latest dialog before.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_check_master) != null);
        // counted and listed: only the worker who served 南山区
        assertEquals("1 位", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_master_number)).getText().toString());

        // 查看师傅: the workers of the area; a row opens the worker's profile.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_check_master).performClick();
        // nextStarted only yields the intent, so start launches ShifuchaxunActivity with it for
        // its list to load.
        Intent listed = nextStarted();
        assertEquals(ShifuchaxunActivity.class.getName(), listed.getComponent().getClassName());
        ShifuchaxunActivity list = start(ShifuchaxunActivity.class, listed);
        RecyclerView rows = list.findViewById(R.id.rv);
        // Rows arrive asynchronously, so the wait also needs the expected worker's name, not just
        // any child.
        await(() -> rows.getChildCount() > 0 && withText(rows, "王师傅") != null);
        // The worker who quoted in the other district must be absent from the list.
        assertNull(withText(rows, "刘师傅"));
        // The row shows what the worker served: its area, category and finished orders.
        View served = rows.getChildAt(0);
        // Child 0 is the served worker's row, since the count above allows just one worker.
        assertEquals("深圳市南山区", ((TextView) served.findViewById(R.id.tv_fuwuquyu)).getText().toString());
        assertEquals("智能锁", ((TextView) served.findViewById(R.id.tv_fuwuleimu)).getText().toString());
        assertEquals("服务1单", ((TextView) served.findViewById(R.id.tv_fuwushu)).getText().toString());
        // A row tap is expected to start ShifuxinxiActivity, checked through the next started
        // intent.
        rows.getChildAt(0).performClick();
        assertEquals(ShifuxinxiActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The title bar's back, told by its word 返回, closes the list: a tap on the word is one on the back.
        View back = withText(list.findViewById(R.id.abc), "返回");
        assertTrue(back.isShown());
        while (!back.isClickable()) back = (View) back.getParent();
        back.performClick();
        // isFinishing shows that the back tap called finish on the list.
        assertTrue(list.isFinishing());
    }

    @Test
    public void theWorkerListsShowEachWorkersReviewsAndFinishedOrders() {
        // 王师傅 finished two lock orders in 南山区, rated 中评 (4, 3, 3, 2) and 好评 (5, 5, 5, 5); 张师傅 only quoted there.
        OrderFeeJobsTest.finishedAndRated("王师傅", "commMiddle", 4, 3, 3, 2);
        OrderFeeJobsTest.finishedAndRated("王师傅", "commGood", 5, 5, 5, 5);
        // This worker only quotes and has no ratings, which the expectations for the second row
        // rely on.
        quotingWorker();
        // Home → 找师傅 → 区域 广东省 深圳市 南山区 → 师傅查询
        start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).findViewById(R.id.aiv_find_master).performClick();
        // setup() takes the map activity through create, start and resume with the intent the home
        // button started.
        MasterMapActivity map = Robolectric.buildActivity(MasterMapActivity.class, nextStarted()).setup().get();
        settle();
        map.findViewById(R.id.lin_area).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AreaSelectDialog);
        // Each pick reads the latest dialog again, choosing one region level after another.
        for (String area : new String[]{"广东省", "深圳市", "南山区"}) MasterMapJobsTest.pick(ShadowDialog.getLatestDialog(), area);
        map.findViewById(R.id.ll_search).performClick();
        RecyclerView list = map.findViewById(R.id.rv);
        // row scrolls the whole adapter, so workers that start off screen are found too.
        await(() -> row(list, "王师傅") != null && row(list, "张师傅") != null);
        assertRow(row(list, "王师傅"), "50.00%", "4.00分", "2");
        // A worker with no ratings is expected to show 100% and 5.00分, with zero orders.
        assertRow(row(list, "张师傅"), "100%", "5.00分", "0");

        // 切换旧版 → the cover page, the same area → 查询 → 查看师傅
        map.findViewById(R.id.ll_to_old).performClick();
        MasterCoverActivity cover = start(MasterCoverActivity.class, nextStarted());
        // No area is picked here, so the query relies on the cover page starting with the area
        // already chosen on the map.
        cover.findViewById(R.id.tv_chaxun).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_check_master) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_check_master).performClick();
        RecyclerView rows = start(ShifuchaxunActivity.class, nextStarted()).findViewById(R.id.rv);
        await(() -> row(rows, "王师傅") != null && row(rows, "张师傅") != null);
        View wang = row(rows, "王师傅");
        // The old list adds 服务 and 单 around the order count, while the rate and score read as on
        // the map list.
        assertRow(wang, "50.00%", "4.00分", "服务2单");
        // Each sub-score averages the two ratings: (4+5)/2 = 4.50, (3+5)/2 = 4.00, (3+5)/2 = 4.00
        // and (2+5)/2 = 3.50.
        assertEquals("4.50 4.00 4.00 3.50", ((TextView) wang.findViewById(R.id.tv_subscribe_grade)).getText() + " "
                + ((TextView) wang.findViewById(R.id.tv_skill_grade)).getText() + " " + ((TextView) wang.findViewById(R.id.tv_mood_grade)).getText()
                + " " + ((TextView) wang.findViewById(R.id.tv_service_grade)).getText());
        assertRow(row(rows, "张师傅"), "100%", "5.00分", "服务0单");
    }

    /** The list's row that names this worker, scrolled to, or null. */
    private static View row(RecyclerView list, String worker) {
        // Only bound rows have views, so each position is scrolled to and the main looper idled
        // before its holder is asked for. A null holder just moves on to the next position.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder shown = list.findViewHolderForAdapterPosition(i);
            if (shown != null && withText(shown.itemView, worker) != null) return shown.itemView;
        }
        // Reached when no position shows the name, including when the adapter has no items.
        return null;
    }

    /** A worker row's 好评率, 综合 and 服务单数. */
    private static void assertRow(View row, String rate, String score, String finished) {
        // Compares the displayed text, units and number format included.
        assertEquals(rate, ((TextView) row.findViewById(R.id.tv_haopinglv)).getText().toString());
        assertEquals(score, ((TextView) row.findViewById(R.id.tv_total_service_grade)).getText().toString());
        assertEquals(finished, ((TextView) row.findViewById(R.id.tv_fuwushu)).getText().toString());
    }

    @Test
    public void countingWithoutAnAreaIsRefused() {
        MasterCoverActivity cover = start(MasterCoverActivity.class, new Intent(RuntimeEnvironment.getApplication(), MasterCoverActivity.class));
        ((TextView) cover.findViewById(R.id.bind_chaxunchengshi)).setText("");
        // With the city field emptied, tapping 查询 is expected to show a toast asking for the
        // region.
        cover.findViewById(R.id.tv_chaxun).performClick();
        // Idling the main looper runs any posted work before the toast text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择省/市/区/街道", PlaceOrderJobsTest.toastText());
    }

    @Test
    public void theFinishedPhotosOfAWorkerAreListedFromTheProfile() {
        // 张师傅 quotes, is hired and paid, and finishes the work with photos.
        String orderId = placeOrder(1);
        // The id returned by addQuote serves both to hire the quote and as the Id extra that opens
        // the worker's profile.
        String quote = StandInBackend.get().addQuote(orderId, "张师傅", 150);
        Map<String, Object> hire = new HashMap<>(Map.of("payOrderId", orderId, "quotedId", quote));
        // Hiring goes through the app's order API, while payment, start and finish are pushed
        // straight into the backend, in that order.
        RetrofitUtils.create(quaralix.esaisj.com.app.service.IOrderApiService.class).selectQuoted(RetrofitUtils.convertParams(hire)).blockingFirst();
        StandInBackend.get().markPaid(orderId);
        StandInBackend.get().workerStart(orderId);
        StandInBackend.get().workerFinish(orderId);
        ShifuxinxiActivity profile = start(ShifuxinxiActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShifuxinxiActivity.class).putExtra("Id", quote));
        await(() -> "张师傅".contentEquals(((TextView) profile.findViewById(R.id.tv_xingming)).getText()));

        profile.findViewById(R.id.img_wangongtupian).performClick();
        RecyclerView jobs = start(quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.wangongtupian.WangongtupinActivity.class, nextStarted()).findViewById(R.id.rv);
        // Exactly one finished job is expected for this worker.
        await(() -> jobs.getChildCount() == 1);
        assertEquals("智能指纹锁", ((TextView) jobs.getChildAt(0).findViewById(R.id.tv_sangpinmingcheng)).getText().toString());
        assertEquals("共2张", ((TextView) jobs.getChildAt(0).findViewById(R.id.tv_taoshu)).getText().toString());
        // The row opens its two pictures.
        jobs.getChildAt(0).performClick();
        // The 图片地址 extra carries the picture list, and its two entries match the 共2张 shown on the
        // row.
        assertEquals(2, nextStarted().getStringArrayListExtra("图片地址").size());
    }

    @Test
    public void aWorkersProfileShowsAndFavouriteGoesToTheBackend() {
        String workerId = quotingWorker();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShifuxinxiActivity.class);
        intent.putExtra("Id", workerId);
        intent.putExtra("categoryid", PlaceOrderJobsTest.TOP);
        ShifuxinxiActivity profile = start(ShifuxinxiActivity.class, intent);
        await(() -> "张师傅".contentEquals(((TextView) profile.findViewById(R.id.tv_xingming)).getText()));

        // every review label, those not given with (0)
        View labels = profile.findViewById(R.id.tabLayout_jisu);
        await(() -> withText(labels, "准时上门(0)") != null && withText(labels, "乱收费(0)") != null);

        // The label turning to 取消收藏 shows the favourite reached the backend and the page refreshed
        // from it.
        profile.findViewById(R.id.ll_shoucang).performClick();
        await(() -> "取消收藏".contentEquals(((TextView) profile.findViewById(R.id.tv_shoucang)).getText()));
    }

    @Test
    public void aBlockedWorkersPageOffersUnblocking() {
        String workerId = quotingWorker();
        // The worker is blocked through the account API before the profile opens, so the page
        // first loads in its blocked state.
        RetrofitUtils.create(IAccountApiService.class).blockWorker(workerId, "多次爽约").blockingFirst();
        ShifuxinxiActivity profile = start(ShifuxinxiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShifuxinxiActivity.class).putExtra("Id", workerId));
        TextView unblock = profile.findViewById(R.id.tv_lahei);
        await(unblock::isShown);
        assertEquals("取消拉黑", unblock.getText().toString());
        // While the worker is blocked, the favourite control stays hidden.
        assertFalse(profile.findViewById(R.id.ll_shoucang).isShown());

        unblock.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Tapping unblock asks for confirmation in a dialog that names the worker.
        assertEquals("确定将张师傅移出黑名单吗？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        // tv_left confirms here. Afterwards the favourite control returns with its default label,
        // and the unblock control hides.
        confirm.findViewById(R.id.tv_left).performClick();
        await(() -> profile.findViewById(R.id.ll_shoucang).isShown());
        assertEquals("收藏师傅", ((TextView) profile.findViewById(R.id.tv_shoucang)).getText().toString());
        assertFalse(unblock.isShown());
    }

    @Test
    public void aTabOfReviewsThatDoesNotArriveEndsTheLoading() {
        ShifuxinxiActivity profile = start(ShifuxinxiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShifuxinxiActivity.class).putExtra("Id", quotingWorker()));
        await(() -> "张师傅".contentEquals(((TextView) profile.findViewById(R.id.tv_xingming)).getText()));
        // The backend gone, 好评 tapped: its reviews do not come, and the list says so instead of loading on.
        StandInBackend.stop();
        profile.findViewById(R.id.tv_haoping).performClick();
        MultiStateView reviews = profile.findViewById(R.id.msv);
        await(() -> reviews.getViewState() == MultiStateView.ViewState.ERROR);
        assertEquals("获取数据失败", ShadowToast.getTextOfLatestToast());
    }
}
