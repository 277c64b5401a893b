/*
 * Drives the order-detail screen, DingdanxiangqingActivity, through Robolectric tests. Each test
 * places an order through the goods API with order(...) and moves it along with StandInBackend
 * calls such as markPaid, workerAccept, workerStart, workerMeasure and workerFinish. It then opens
 * the detail through BannerNavigator's route or the publish-success page, and checks labels,
 * started intents, dialogs, the clipboard and the backend's order status. The backend calls come
 * before the detail opens, so its first load already shows the intended state. The hub field is
 * the one piece of shared state: retest() sets it and the retest test reads it afterward.
 */
package quaralix.esaisj.com.app.module.fragment.order.dingdanxiangqing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.StandInBackend;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.com.app.AppJobsTest;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.CreateOrderBean;
import quaralix.esaisj.com.app.databinding.ActPublishSuccessBinding;
import quaralix.esaisj.com.app.module.activity.search.SearchOrderActivity;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.PicVideoActivity;
import quaralix.esaisj.com.app.module.fragment.order.OrderFeeJobsTest;
import quaralix.esaisj.com.app.module.fragment.order.measure.MeasureDetailActivity;
import quaralix.esaisj.com.app.module.fragment.order.sangjiadasang.DasangshifuActivity;
import quaralix.esaisj.com.app.module.fragment.order.sangjiadasang.DashangjilvActivity;
import quaralix.esaisj.com.app.module.fragment.order.shigongjindu.ShigongjinduActivity;
import quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.shenqingshouhou.ShenqingshouhouActivity;
import quaralix.esaisj.com.app.module.fragment.placeorder.AddGoodsActivity;
import quaralix.esaisj.com.app.module.fragment.placeorder.ClientInfoActivity;
import quaralix.esaisj.com.app.module.fragment.placeorder.ConfirmOrderActivity;
import quaralix.esaisj.com.app.module.fragment.placeorder.LogisticsInfoActivity;
import quaralix.esaisj.com.app.module.fragment.placeorder.LogisticsModifyActivity;
import quaralix.esaisj.com.app.module.fragment.order.xiugaikehuxinxi.XiugaikehuxinxiActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifuzhuangtai.DingdanzhifuchenggongActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifuzhuangtai.PublishSuccessActivity;
import quaralix.esaisj.com.app.service.IGoodsApiService;
import quaralix.esaisj.com.app.utils.BannerNavigator;

/**
 * The order detail: opened through the app's routes (H5 /pages/ordertail/index, the publish-success
 * page) for an order placed in the stand-in backend, and the detail's own buttons (beyond the
 * order card's).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailJobsTest extends AppJobsTest {

    /**
     * Within this class PHONE hides AppJobsTest.PHONE, which is why the balance and profitSharing
     * calls spell out AppJobsTest.PHONE. NAME and PHONE are sent by order(...) and are expected
     * back verbatim on the detail and the clipboard.
     */
    private static final String NAME = "王小明";
    private static final String PHONE = "13912345678";

    @Before
    public void signInFirst() throws Exception {
        // Runs before every test, so each test's order placement and screens come after signIn()
        // from AppJobsTest.
        signIn();
    }

    /** A fixed-price order for one lock with basic installation (120.00), placed as the app places it. */
    public static String placeOrder() {
        // Public and static so other test classes can place the same basic order; it delegates
        // with urgent set to false.
        return placeOrder(false);
    }

    private static String placeOrder(boolean urgent) {
        // Places seed SKU S1001 with no delivery info and one service triple (item I1001, category
        // SC1, amount 1). With urgent true the same order gains the 20.00 surcharge that
        // theTotalRowUnfoldsTheFeeDetails checks, taking the total from 120.00 to 140.00.
        return order(urgent, "S1001", null, "I1001", "SC1", 1);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** ButterKnife's click debouncing re-enables clicks through the main looper. */
    private static void click(View v) {
        // performClick returns true only when a click listener is set, so the assertion fails fast
        // on a view whose listener was never wired. Idling the main looper afterwards runs
        // whatever the click posted before the test reads the screen.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        // A wrong id gives null and a NullPointerException here, and a view that is not a TextView
        // gives a ClassCastException, so both surface as test errors rather than as wrong text.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        // Only the TextView's own visibility is checked, not its parents', so a visible label
        // inside a GONE group is still collected. EditTexts and Buttons count too, being
        // TextViews. Each text is followed by a newline, so two visible buttons "A" and "B" yield
        // "A\nB\n".
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            // Recurses depth first in child-index order, so texts come out in the order the view
            // tree holds them.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The detail as the app's H5/banner route /pages/ordertail/index opens it, loaded from the backend. */
    private DingdanxiangqingActivity openDetail(String id) {
        // navigateTo is called from a plain host Activity started only for this purpose; its third
        // argument is null.
        Activity host = start(Activity.class, new Intent(app(), Activity.class));
        // The order id travels as the orderid query parameter of the route, as an H5 or banner
        // link would carry it.
        BannerNavigator.navigateTo(host, "/pages/ordertail/index?orderid=" + id, null);
        Intent intent = nextStarted();
        // The route must resolve to the detail class; the intent is then started as it is, so any
        // extras the route put on it reach the activity.
        assertEquals(DingdanxiangqingActivity.class.getName(), intent.getComponent().getClassName());
        DingdanxiangqingActivity detail = start(DingdanxiangqingActivity.class, intent);
        // The order number label showing id is the sign that the backend's data has been bound;
        // assertions made before this would read the unfilled layout.
        await(() -> id.equals(text(detail, R.id.tv_dingdanbiaohao)));
        return detail;
    }

    /** The detail as the publish-success page opens it ("查看订单"). */
    private DingdanxiangqingActivity openFromPublishSuccess(String id) {
        // The page receives the order id under the "Id" extra, the same key later checked on the
        // customer editor and tip page intents.
        PublishSuccessActivity success = start(PublishSuccessActivity.class,
                new Intent(app(), PublishSuccessActivity.class).putExtra("Id", id));
        // The binding is looked up from one of its views. The two assertSame checks confirm that
        // the binding fields and findViewById give the same instances, so a click on the found
        // view reaches whatever the binding wired.
        ActPublishSuccessBinding binding = DataBindingUtil.findBinding(success.findViewById(R.id.tv_check));
        assertSame(success.findViewById(R.id.tv_back), binding.tvBack);
        assertSame(success.findViewById(R.id.tv_check), binding.tvCheck);
        click(success.findViewById(R.id.tv_check));
        Intent intent = nextStarted();
        assertEquals(DingdanxiangqingActivity.class.getName(), intent.getComponent().getClassName());
        DingdanxiangqingActivity detail = start(DingdanxiangqingActivity.class, intent);
        await(() -> id.equals(text(detail, R.id.tv_dingdanbiaohao)));
        return detail;
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns the first item of the primary clip as text; when nothing was copied
        // getPrimaryClip returns null and this throws, failing the test.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void placedOrderOpensFromPublishSuccessWithItsDataAndButtons() {
        String id = placeOrder();
        DingdanxiangqingActivity detail = openFromPublishSuccess(id);

        // A freshly placed order is unpaid, so the headline, the pay-due label and the 120.00
        // amount are what the first load must show.
        assertEquals("您的订单待付款", text(detail, R.id.tv_biaoti1));
        assertEquals("一口价", text(detail, R.id.tv_type));
        assertEquals(NAME, text(detail, R.id.tv_kehumingcheng));
        assertEquals(PHONE, text(detail, R.id.tv_kehudianhua));
        assertEquals("广东省深圳市南山区科技园1号", text(detail, R.id.tv_kehudizhi));
        assertEquals("需付款：", text(detail, R.id.tv_heji));
        assertEquals("¥120.00", text(detail, R.id.tv_hejijiage));
        // The collected menu text is also the assertion message, so a failure prints every visible
        // entry.
        String menu = texts(detail.findViewById(R.id.flt_bottom_menu));
        assertTrue(menu, menu.contains("立即付款") && menu.contains("取消订单"));
        // the pay button is the highlighted one (the app highlights it by its title)
        TextView pay = (TextView) withText(detail.findViewById(R.id.flt_bottom_menu), "立即付款");
        // Compared against the resolved colorPrimary value, so the check follows any change to
        // that colour resource.
        assertEquals(detail.getResources().getColor(R.color.colorPrimary), pay.getCurrentTextColor());
        // the title bar's word 返回 goes back as its icon does
        touch(withText(detail.findViewById(R.id.toolbar), "返回"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void copyButtonsPutTheOrderNumberOrTheCustomerContactOnTheClipboard() {
        String id = placeOrder();
        DingdanxiangqingActivity detail = openDetail(id);

        click(detail.findViewById(R.id.tv_copy_order));
        // The order-number copy puts exactly the id returned by placement on the clipboard.
        assertEquals(id, clipboard());

        click(detail.findViewById(R.id.tv_copy_phone));
        // The contact copy is the phone, a newline, then province, city, district and street
        // address as order() sent them, joined with no separators.
        assertEquals(PHONE + "\n广东省深圳市南山区科技园1号", clipboard());
    }

    @Test
    public void editCustomerOpensTheEditorForThisOrder() {
        String id = placeOrder();
        DingdanxiangqingActivity detail = openDetail(id);

        click(detail.findViewById(R.id.ll_xiugaikehuxinxi));
        Intent edit = nextStarted();
        assertEquals(XiugaikehuxinxiActivity.class.getName(), edit.getComponent().getClassName());
        // The editor gets this order's id under "Id" and type as the string "0"; getStringExtra
        // would return null had it been put as an int.
        assertEquals(id, edit.getStringExtra("Id"));
        assertEquals("0", edit.getStringExtra("type"));
    }

    @Test
    public void cancelInTheDetailMenuClosesTheOrderAndTheScreen() {
        String id = placeOrder();
        DingdanxiangqingActivity detail = openDetail(id);

        // Every child of llt_container is cast to TextView, and the last one whose text matches
        // wins. If no child matches, cancel stays null and click throws, failing the test.
        ViewGroup buttons = detail.findViewById(R.id.llt_container);
        View cancel = null;
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if ("取消订单".contentEquals(((TextView) buttons.getChildAt(i)).getText())) cancel = buttons.getChildAt(i);
        }
        click(cancel);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirmation dialog must quote the order number after its label and a single space.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("订单编号 " + id));
        click(dialog.findViewById(R.id.tv_tip_yes));

        await(detail::isFinishing);
        // Backend status 10 is what cancellation leaves; the revoked retest in
        // aMeasuredOrderIsRetestedFromItsAfterSalesAndTheRetestRevoked ends at the same value.
        assertEquals(10, StandInBackend.get().orderStatus(id));
    }

    /** 立即付款 through a pay SDK: back from the pay app, the order paid, the success page shows the amount paid. */
    @Test
    public void anOrderPaidThroughAPaySdkShowsItsAmountOnTheSuccessPage() {
        // A package record is installed in Robolectric's package manager before the detail opens,
        // so any installed-app check the pay flow makes finds it.
        android.content.pm.PackageInfo alipay = new android.content.pm.PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(app().getPackageManager()).installPackage(alipay);
        // Called for the signed-in account, AppJobsTest.PHONE rather than this class's customer
        // PHONE, and before the order is placed.
        StandInBackend.get().profitSharing(AppJobsTest.PHONE, 0);
        String id = placeOrder();
        DingdanxiangqingActivity detail = openDetail(id);
        ViewGroup buttons = detail.findViewById(R.id.llt_container);
        // The pay entry is awaited instead of assumed present, and the same withText lookup is
        // repeated for the click.
        await(() -> withText(buttons, "立即付款") != null);
        click(withText(buttons, "立即付款"));
        // The condition requires the latest dialog to be showing and to contain rl_union_pay, so
        // an earlier dialog cannot satisfy it.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rl_union_pay) != null);
        Dialog pay = ShadowDialog.getLatestDialog();
        // Selects the rl_union_pay option before pressing btn_pay.
        click(pay.findViewById(R.id.rl_union_pay));
        click(pay.findViewById(R.id.btn_pay));
        // The in-app flow ends with the cancellation toast, and payment is then recorded directly
        // with markPaid. The success page can therefore only come from the detail's reaction to
        // the pause and resume below.
        await(() -> "支付已取消".equals(toastText()));
        // The while loop after this line drains every intent started so far, so the nextStarted
        // call after the resume sees only what the resume itself started.
        StandInBackend.get().markPaid(id);
        while (shadowOf(app()).getNextStartedActivity() != null) ;
        // Pausing then resuming the detail mimics coming back from the pay app, and the resume is
        // what must start the success page.
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnPause(detail);
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnResume(detail);

        Intent success = nextStarted();
        assertEquals(DingdanzhifuchenggongActivity.class.getName(), success.getComponent().getClassName());
        // The amount extra is a string in a double's default form, "120.0", not the two-decimal
        // text the labels show.
        assertEquals("120.0", success.getStringExtra("已付金额"));
    }

    /** A paid order that worker 李师傅 has taken (待预约). */
    private DingdanxiangqingActivity openWithWorker() {
        // The order is paid and taken before the detail opens, so the first load already carries
        // the worker.
        String id = placeOrder();
        StandInBackend.get().markPaid(id);
        StandInBackend.get().workerAccept(id, "李师傅");
        DingdanxiangqingActivity detail = openDetail(id);
        assertEquals("李师傅", text(detail, R.id.tv_weipaishifu));
        // the worker's relation (none yet) has been loaded
        await(() -> "收藏".equals(text(detail, R.id.tv_favorite_worker)));
        return detail;
    }

    /** A worker's extra-payment request heads the detail, its amount and its reason each on its label's line. */
    @Test
    public void aPendingExtraPaymentHeadsTheDetailWithItsAmountAndReason() {
        String id = placeOrder();
        StandInBackend.get().markPaid(id);
        StandInBackend.get().workerAccept(id, "李师傅");
        // The request carries kind "AddItem", amount 30 and a reason. The detail shows 30 as
        // "30.00", and this request's headline takes the place of the unpaid headline checked in
        // placedOrderOpensFromPublishSuccessWithItsDataAndButtons.
        StandInBackend.get().requestExtraPayment(id, "AddItem", 30, "多装一把锁");
        DingdanxiangqingActivity detail = openDetail(id);
        assertEquals("该笔订单有补款申请，请尽快处理！", text(detail, R.id.tv_biaoti1));
        // Each label and value pair must sit on one line with the value after the label, which
        // assertBeside checks by position.
        assertBeside(detail.findViewById(R.id.tv_biaoti2), "补款金额：¥", detail.findViewById(R.id.tv_biaoti3), "30.00");
        assertBeside(detail.findViewById(R.id.tv_biaoti4), "补款原因：", detail.findViewById(R.id.tv_biaoti5), "多装一把锁");
    }

    /** The label shows this text and the value this one, right after it on the same line. */
    private static void assertBeside(TextView label, String labelText, TextView value, String valueText) {
        // isShown requires the view and every ancestor to be visible and attached, unlike a plain
        // visibility check.
        assertTrue(label.isShown() && value.isShown());
        assertEquals(labelText, label.getText().toString());
        assertEquals(valueText, value.getText().toString());
        int[] l = new int[2], v = new int[2];
        label.getLocationInWindow(l);
        value.getLocationInWindow(v);
        // Window top plus baseline gives the text line's height in the window, so equal values put
        // label and value on one line even when their views differ in height.
        assertEquals(l[1] + label.getBaseline(), v[1] + value.getBaseline());
        // The value must start at or right of the label's right edge: a label at x 100 with width
        // 80 needs the value at x 180 or more.
        assertTrue(v[0] >= l[0] + label.getWidth());
    }

    @Test
    public void favouritingTheWorkerMarksHimAndHidesBlocking() {
        DingdanxiangqingActivity detail = openWithWorker();

        click(detail.findViewById(R.id.ll_favorite_worker));
        await(() -> "取消收藏".equals(text(detail, R.id.tv_favorite_worker)));
        // Favouriting hides the block option, and the blocking test shows the reverse, so the two
        // states exclude each other on screen.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_block_worker).getVisibility());
        // The success message is read from the latest dialog's text, not from a toast.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("收藏成功"));
    }

    @Test
    public void blockingTheWorkerTakesARemarkOfAtMostFiftyCharacters() {
        DingdanxiangqingActivity detail = openWithWorker();

        click(detail.findViewById(R.id.ll_block_worker));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("您确定拉黑李师傅吗"));
        EditText remark = dialog.findViewById(R.id.et_remark);
        // 51 characters is one over the limit; String.repeat needs Java 11 or later.
        remark.setText("很".repeat(51));
        click(dialog.findViewById(R.id.tv_confirm));
        // An extra idle lets any rejection run fully before the checks that nothing changed: the
        // dialog stays open and the label keeps its unblocked text.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals("拉黑", text(detail, R.id.tv_block_worker));

        // The same dialog and field are reused; a valid remark closes the dialog, flips the label
        // and hides favouriting.
        remark.setText("多次爽约");
        click(dialog.findViewById(R.id.tv_confirm));
        await(() -> "取消拉黑".equals(text(detail, R.id.tv_block_worker)));
        assertTrue(!dialog.isShowing());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_favorite_worker).getVisibility());
    }

    @Test
    public void theTotalRowUnfoldsTheFeeDetails() {
        // The urgent order adds a surcharge row of 20.00, so the total is 120.00 + 20.00 = 140.00;
        // the row's visibility is awaited rather than read at once.
        String id = placeOrder(true);
        DingdanxiangqingActivity detail = openDetail(id);
        await(() -> detail.findViewById(R.id.ll_jiajifei).getVisibility() == View.VISIBLE);
        assertEquals("¥20.00", text(detail, R.id.tv_jiajifeijine));
        assertEquals("¥140.00", text(detail, R.id.tv_hejijiage));
        // The goods-price breakdown starts GONE, and the click on the total row makes it VISIBLE.
        assertEquals(View.GONE, detail.findViewById(R.id.shangpinjiage).getVisibility());

        click(detail.findViewById(R.id.re_shouhouheheji));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.shangpinjiage).getVisibility());
    }

    @Test
    public void tippingTheWorkerOpensTheTipPageOfThisOrderWhichAsksForAnAmountAndOpensTheTipRecord() {
        DingdanxiangqingActivity detail = openWithWorker();
        // The worker info block must be visible before the tip entry is clicked.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lin_shifuxinxi).getVisibility());

        click(detail.findViewById(R.id.re_dasangshifu));
        Intent tip = nextStarted();
        assertEquals(DasangshifuActivity.class.getName(), tip.getComponent().getClassName());
        // The tip page's "Id" is compared with the number the detail displays, which ties the
        // intent to this order.
        assertEquals(text(detail, R.id.tv_dingdanbiaohao), tip.getStringExtra("Id"));
        DasangshifuActivity page = start(DasangshifuActivity.class, tip);
        click(page.findViewById(R.id.tv_zhifushangjin));
        // Paying without an amount is rejected with a toast, and the test carries on from the same
        // page to the tip record.
        assertEquals("请输入打赏金额", toastText());
        click(page.findViewById(R.id.lin_dasangjinlv));
        DashangjilvActivity record = start(DashangjilvActivity.class, nextStarted());
        // A new order has no tips yet, so the record page shows its empty-list text.
        assertTrue(texts(record.getWindow().getDecorView()).contains("暂无数据"));
    }

    // ------------------------------------------------------------------ answers the jobs read

    /**
     * A fixed-price order of one seed goods (sku) for 王小明, with its services as (itemId, serviceCatId,
     * amount) triples and the logistics the place-order page sends for mailed goods (or null).
     */
    private static String order(String sku, Map<String, Object> delivery, Object... services) {
        // Same as the full form, with urgent always false.
        return order(false, sku, delivery, services);
    }

    private static String order(boolean urgent, String sku, Map<String, Object> delivery, Object... services) {
        Map<String, Object> customer = new HashMap<>();
        customer.put("name", NAME);
        customer.put("phone", PHONE);
        customer.put("province", "广东省");
        customer.put("city", "深圳市");
        customer.put("district", "南山区");
        customer.put("address", "科技园1号");
        List<Map<String, Object>> list = new ArrayList<>();
        // The loop consumes whole triples only: six values give two services, and a seventh or
        // eighth trailing value is dropped without error.
        for (int i = 0; i + 2 < services.length; i += 3) {
            Map<String, Object> service = new HashMap<>();
            service.put("itemId", services[i]);
            service.put("serviceCatId", services[i + 1]);
            service.put("amount", services[i + 2]);
            list.add(service);
        }
        Map<String, Object> goods = new HashMap<>();
        goods.put("goodsSkuId", sku);
        goods.put("serviceList", list);
        Map<String, Object> body = new HashMap<>();
        body.put("orderType", 0);
        body.put("customerInfo", customer);
        body.put("goodsSkuInfoList", List.of(goods));
        body.put("urgent", urgent);
        // Without delivery the key is left out entirely rather than sent as null.
        if (delivery != null) body.put("deliveryInfo", delivery);
        // blockingFirst waits synchronously for the first response, so the returned id is usable
        // at once; payload.legacy.legacyOrderId is the number the detail shows and the routes
        // carry.
        return RetrofitUtils.create(IGoodsApiService.class).createTradeOrder(RetrofitUtils.convertParams(body)).blockingFirst().payload.legacy.legacyOrderId;
    }

    /** The order, paid and taken by 李师傅; with work=true also started. */
    private static String taken(String id, boolean work) {
        StandInBackend.get().markPaid(id);
        StandInBackend.get().workerAccept(id, "李师傅");
        // Calls run paid, accepted, then optionally started, the order the tests build on. The id
        // is returned so calls can nest, as in taken(placeOrder(), false).
        if (work) StandInBackend.get().workerStart(id);
        return id;
    }

    @Test
    public void constructionProgressOpensFromTheDetailWithTheOrdersTimeline() {
        String id = taken(placeOrder(), false);
        DingdanxiangqingActivity detail = openDetail(id);
        // A taken order must show the progress entry before it is clicked.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lin_shigongjindu).getVisibility());

        click(detail.findViewById(R.id.lin_shigongjindu));
        Intent intent = nextStarted();
        assertEquals(ShigongjinduActivity.class.getName(), intent.getComponent().getClassName());
        ShigongjinduActivity progress = start(ShigongjinduActivity.class, intent);

        // The progress page counts as ready once its id label matches; the timeline list is then
        // awaited to hold at least one step.
        await(() -> id.equals(text(progress, R.id.tv_id)));
        androidx.recyclerview.widget.RecyclerView steps = progress.findViewById(R.id.recyclerView);
        await(() -> steps.getAdapter() != null && steps.getAdapter().getItemCount() > 0);
        // The item name must start with a fixed prefix and a slash; the failure message prints the
        // actual name.
        assertTrue(text(progress, R.id.tv_mingcheng), text(progress, R.id.tv_mingcheng).startsWith("智能指纹锁/"));
    }

    @Test
    public void aMailedOrderShowsItsLogisticsAndTheirEditIsSaved() {
        Map<String, Object> delivery = new HashMap<>();
        // deliveryStatus "0" renders as not arrived, with the predicted date appended after a
        // semicolon on the same label.
        delivery.put("deliveryStatus", "0");
        delivery.put("expressCompany", "顺丰速运");
        delivery.put("expressNo", "SF1001");
        delivery.put("goodsCount", "1");
        delivery.put("predictArrivalDate", "2026-12-20");
        String id = taken(order("S1003", delivery, "I1004", "SC3", 1), false);
        DingdanxiangqingActivity detail = openDetail(id);
        await(() -> "顺丰速运".equals(text(detail, R.id.tv_wuliugongsi)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_wuliuxinxi).getVisibility());
        assertEquals("SF1001", text(detail, R.id.tv_wuliudanhao));
        assertEquals("未到货;预计到货时间 2026-12-20", text(detail, R.id.tv_shifoudaohuo));

        click(detail.findViewById(R.id.tv_xiugaiwuliuxinxi));
        Intent intent = nextStarted();
        assertEquals(LogisticsModifyActivity.class.getName(), intent.getComponent().getClassName());
        LogisticsModifyActivity edit = start(LogisticsModifyActivity.class, intent);
        // The edit page prefills the tracking number, which is awaited, and the courier label.
        await(() -> "SF1001".equals(((EditText) edit.findViewById(R.id.et_logistics)).getText().toString()));
        assertEquals("顺丰速运", text(edit, R.id.tv_logistics));

        // arrived: the count, pick-up phone and address become required
        click(edit.findViewById(R.id.tv_already_arrived));
        ((EditText) edit.findViewById(R.id.et_package_count)).setText("2");
        ((EditText) edit.findViewById(R.id.et_pick_phone)).setText("0755123456");
        ((EditText) edit.findViewById(R.id.et_pick_addr)).setText("南山物流园");
        // After marking arrived, package count, pick-up phone and address are all filled before
        // saving; the save shows a toast and finishes the page.
        click(edit.findViewById(R.id.tv_update));
        await(edit::isFinishing);
        assertEquals("修改成功", toastText());

        // A second detail is opened to read the saved data back from the backend; the count
        // renders with a space and unit after it, so "2" becomes "2 件".
        DingdanxiangqingActivity again = openDetail(id);
        await(() -> "已到货".equals(text(again, R.id.tv_shifoudaohuo)));
        assertEquals("2 件", text(again, R.id.tv_wuliubaoguoshuliang));
    }

    @Test
    public void measurementDataShowsInTheDetailOnceLookedAtAndOpensItsFields() {
        // The order is started, measured with one room and two field/value pairs, then finished;
        // the measurement sits behind a prompt until looked at.
        String id = taken(order("S2002", null, "I2003", "SC4", 1), true);
        StandInBackend.get().workerMeasure(id, "客厅窗", "宽度", "3.2米", "高度", "2.7米");
        StandInBackend.get().workerFinish(id);
        DingdanxiangqingActivity detail = openDetail(id);
        ViewGroup container = detail.findViewById(R.id.ll_container);
        // Before the confirm dialog is accepted, ll_container holds exactly one child, the entry
        // that opens the measurements.
        await(() -> container.getChildCount() == 1);
        assertTrue(withText(container, "查看测量数据") != null);
        click(container.findViewById(R.id.tv_measure_detail));
        Dialog ask = ShadowDialog.getLatestDialog();
        click(withText(ask.getWindow().getDecorView(), "确定查看"));

        // once looked at, the detail loads the list straight away
        await(() -> withText(detail.findViewById(R.id.ll_container), "客厅窗") != null
                && withText(detail.findViewById(R.id.ll_container), "查看测量数据") == null);
        // Once confirmed, the room list replaces the entry inline; clicking its first row opens
        // MeasureDetailActivity, which must show both measured values.
        click(((ViewGroup) detail.findViewById(R.id.rv_measure_room)).getChildAt(0));
        Intent intent = nextStarted();
        assertEquals(MeasureDetailActivity.class.getName(), intent.getComponent().getClassName());
        MeasureDetailActivity fields = start(MeasureDetailActivity.class, intent);
        await(() -> withText(fields.getWindow().getDecorView(), "3.2米") != null);
        assertTrue(withText(fields.getWindow().getDecorView(), "2.7米") != null);
    }

    /**
     * Set only by retest() and read later in the same test. JUnit 4 creates a fresh instance per
     * test, so it is null in any test that has not called retest().
     */
    private ShenqingshouhouActivity hub;

    /** A measured curtain order (客厅窗) retested from its detail's 申请退款 hub, which stays open; returns the retest. */
    private String retest() {
        // Same SKU and service as the measurement test, started but not finished, with one room
        // measured.
        String id = taken(order("S2002", null, "I2003", "SC4", 1), true);
        StandInBackend.get().workerMeasure(id, "客厅窗", "宽度", "3.2米");
        DingdanxiangqingActivity detail = openDetail(id);
        // The after-sales hub opens from the detail's bottom menu and stays open after the retest,
        // so its revoke button can be read later.
        click(withText(detail.findViewById(R.id.flt_bottom_menu), "申请退款"));
        hub = start(ShenqingshouhouActivity.class, nextStarted());
        ViewGroup buttons = hub.findViewById(R.id.rv_content);
        // The hub must list exactly one button, the retest request, before it is clicked.
        await(() -> buttons.getChildCount() == 1 && withText(buttons.getChildAt(0), "申请复测") != null);

        click(buttons.getChildAt(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirmation quotes the 50.00 measurement fee that
        // aRetestThatFindsTheFirstDataRightShowsItsDataOnceItsFeeIsPaidFromTheBalance later pays
        // from the balance.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("测量费用￥50.00，"));
        click(dialog.findViewById(R.id.tv_confirm));
        Intent success = nextStarted();
        assertEquals(PublishSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The returned id is the new retest order's, taken from the publish-success intent, not
        // the first order's.
        return success.getStringExtra("Id");
    }

    @Test
    public void aMeasuredOrderIsRetestedFromItsAfterSalesAndTheRetestRevoked() {
        String retest = retest();
        // The retest order starts at status 3; after revoking, the hub closes and the status
        // becomes 10, as a cancelled order's does.
        assertEquals(3, StandInBackend.get().orderStatus(retest));

        ViewGroup buttons = hub.findViewById(R.id.rv_content);
        await(() -> buttons.getChildCount() == 1 && withText(buttons.getChildAt(0), "撤销复测") != null);
        click(buttons.getChildAt(0));
        await(hub::isFinishing);
        assertEquals(10, StandInBackend.get().orderStatus(retest));
    }

    /** The retest fee: the retest worker finds the first data right, so its data shows once the merchant pays the retest. */
    @Test
    public void aRetestThatFindsTheFirstDataRightShowsItsDataOnceItsFeeIsPaidFromTheBalance() {
        String retest = retest();
        // A second worker takes, starts and measures the retest with a different room, then
        // confirms the first data right.
        StandInBackend.get().workerAccept(retest, "张师傅");
        StandInBackend.get().workerStart(retest);
        StandInBackend.get().workerMeasure(retest, "主卧窗", "宽度", "3.2米");
        StandInBackend.get().workerConfirmRetest(retest, true);
        // The order card found by search must mark it as a retest and offer its fee payment.
        View card = searchOrder(retest).getWindow().getDecorView();
        assertTrue(withText(card, "复测单") != null && withText(card, "支付复测费") != null);

        // The balance is read before paying so that the drop can be checked afterwards.
        double balance = StandInBackend.get().balance(AppJobsTest.PHONE);
        DingdanxiangqingActivity detail = openDetail(retest);
        ViewGroup container = detail.findViewById(R.id.ll_container);
        await(() -> withText(container, "查看测量数据") != null);
        click(container.findViewById(R.id.tv_measure_detail));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定查看"));
        // Looking at the data of an unpaid retest brings up the fee dialog instead of the data,
        // quoting 50.00 due.
        await(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复测费待支付") != null);
        View fee = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(fee).contains("待支付￥50.00"));
        click(withText(fee, "立即支付"));
        // payWithBalance from OrderFeeJobsTest completes the pay dialog. The success page follows
        // and the balance falls by exactly 50, within a 0.001 tolerance for doubles.
        OrderFeeJobsTest.payWithBalance();
        assertEquals(DingdanzhifuchenggongActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(balance - 50, StandInBackend.get().balance(AppJobsTest.PHONE), 0.001);

        // paid: the retest's data opens, the first worker's beside it with the retest worker's verdict
        await(() -> withText(container, "查看测量数据") != null);
        click(container.findViewById(R.id.tv_measure_detail));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定查看"));
        // After payment both rooms show, the retest's and the first worker's, along with the
        // retest worker's verdict text.
        await(() -> withText(container, "主卧窗") != null && withText(container, "客厅窗") != null);
        assertTrue(withText(container, "复测师傅已确认，原师傅测量数据正常") != null);
    }

    @Test
    public void aFinishedOrdersCardShowsTheWorkersPhotos() {
        String id = taken(placeOrder(), true);
        // The finished order's card offers photos; the viewer's index reads 1/2, the first of two.
        StandInBackend.get().workerFinish(id);
        SearchOrderActivity search = searchOrder(id);

        click(withText(search.getWindow().getDecorView(), "完工照片"));
        Intent intent = nextStarted();
        assertEquals(PicVideoActivity.class.getName(), intent.getComponent().getClassName());
        PicVideoActivity photos = start(PicVideoActivity.class, intent);
        assertEquals("1/2", text(photos, R.id.tv_index));
    }

    @Test
    public void theOrderCardCountsTheLocksNotTheirAddOns() {
        // Two service rows: amount 2 on I1001 and amount 1 on I1002. The card count is 2, taken
        // from the lock row only, not the sum 3.
        String id = order("S1001", null, "I1001", "SC1", 2, "I1002", "SC1", 1);
        SearchOrderActivity search = searchOrder(id);
        assertTrue(withText(search.getWindow().getDecorView(), "智能指纹锁 X 2") != null);
    }

    /** This many JPEG pictures uploaded as a goods row uploads the album's (uploadByMerchant): their addresses. */
    private static List<String> uploaded(int count) throws java.io.IOException {
        // One 40 by 30 RGB image is encoded to JPEG once, and its bytes are reused for every part.
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        List<okhttp3.MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each part goes under form field "files", named p0.jpg, p1.jpg and so on, and typed
            // image/jpeg.
            parts.add(okhttp3.MultipartBody.Part.createFormData("files", "p" + i + ".jpg",
                    okhttp3.RequestBody.create(jpeg.toByteArray(), okhttp3.MediaType.parse("image/jpeg"))));
        }
        List<String> urls = new ArrayList<>();
        // blockingFirst waits for the upload; URLs are collected in the order of the response's
        // image list.
        for (quaralix.esaisj.com.app.bean.CmlGoodsImg img : RetrofitUtils.create(quaralix.esaisj.com.app.service.IUploadService.class).uploadPic(parts).blockingFirst()) {
            urls.add(img.getUrl());
        }
        return urls;
    }

    @Test
    public void theDetailShowsTheGoodsPicturesEnvironmentAndLockFieldsItWasPlacedWith() throws java.io.IOException {
        // Two goods pictures and one environment picture are uploaded first, so the order refers
        // to URLs the upload returned.
        List<String> pictures = uploaded(2), environment = uploaded(1);
        // the lock's goods row as the goods page sends it: pictures as {url} rows, the environment's addresses, the lock fields
        List<Map<String, Object>> rows = new ArrayList<>();
        // Goods pictures are sent as maps with a url key, while environment pictures are sent as a
        // bare list of URL strings.
        for (String url : pictures) rows.add(Map.of("url", url));
        // Wrapped in a HashMap because Map.of is immutable, and the following put would throw
        // UnsupportedOperationException.
        Map<String, Object> goods = new HashMap<>(Map.of("goodsSkuId", "S1001", "goodsPictureList", rows, "environmentPicture", environment,
                "lockSpec", "6068 C级锁芯", "doorType", "防盗门", "goodsBrand", "德施曼"));
        goods.put("serviceList", List.of(Map.of("itemId", "I1001", "serviceCatId", "SC1", "amount", 1)));
        Map<String, Object> body = new HashMap<>();
        // The body is built by hand rather than through order() because the goods row needs the
        // extra picture and lock fields; no urgent flag is sent.
        body.put("orderType", 0);
        body.put("customerInfo", Map.of("name", NAME, "phone", PHONE, "province", "广东省", "city", "深圳市", "district", "南山区", "address", "科技园1号"));
        body.put("goodsSkuInfoList", List.of(goods));
        String id = RetrofitUtils.create(IGoodsApiService.class).createTradeOrder(RetrofitUtils.convertParams(body)).blockingFirst().payload.legacy.legacyOrderId;

        DingdanxiangqingActivity detail = openDetail(id);
        // The first laid-out child of the goods list is the single lock row; getChildAt would
        // return null if the list had not laid out yet.
        View row = ((androidx.recyclerview.widget.RecyclerView) detail.findViewById(R.id.rv_shangpingxinxi)).getChildAt(0);
        assertEquals("6068 C级锁芯", ((TextView) row.findViewById(R.id.tv_loc_spec)).getText().toString());
        assertEquals("防盗门", ((TextView) row.findViewById(R.id.tv_door_type)).getText().toString());
        assertEquals("德施曼", ((TextView) row.findViewById(R.id.tv_goods_brand)).getText().toString());
        // the goods picture opens them in 查看大图; 查看安装环境 opens the environment's
        click(row.findViewById(R.id.img_sangpintupian));
        // The picture list comes back on the viewer intent as a string list in upload order, so
        // equals compares order as well as content.
        assertEquals(pictures, nextStarted().getStringArrayListExtra("图片地址"));
        assertTrue(row.findViewById(R.id.ll_environment).isShown());
        click(row.findViewById(R.id.ll_environment));
        assertEquals(environment, nextStarted().getStringArrayListExtra("图片地址"));
    }

    @Test
    public void mailedGoodsTakeTheLogisticsPageOnTheWayToThePlacedOrder() {
        // The goods page is opened with three codes; the awaited price text shows the page has
        // loaded before next is clicked.
        AddGoodsActivity goods = goodsPage("C100", "C130", "G1003");
        await(() -> "¥150".equals(goods.getGp()));
        click(goods.findViewById(R.id.tv_xiayibu));
        ClientInfoActivity client = start(ClientInfoActivity.class, nextStarted());
        ((EditText) client.findViewById(R.id.et_address)).setText("王五 13700002222 广东省深圳市南山区科技园3号");
        // The pasted line is parsed by the address recognition button. Both the filled phone field
        // and the loaded contacts are awaited before continuing.
        click(client.findViewById(R.id.tv_shibiedizhi));
        await(() -> "13700002222".contentEquals(((EditText) client.findViewById(R.id.tv_customer_phone)).getText()));
        await(() -> client.getContacts() != null && !client.getContacts().isEmpty());
        click(client.findViewById(R.id.tv_next));

        Intent next = nextStarted();
        assertEquals(LogisticsInfoActivity.class.getName(), next.getComponent().getClassName());
        // Mailed goods route through the logistics page between customer info and confirmation.
        LogisticsInfoActivity logistics = start(LogisticsInfoActivity.class, next);
        click(logistics.findViewById(R.id.tv_already_arrived));
        // Arrived and no-freight are chosen, then package count, pick-up phone and address are
        // filled before next.
        click(logistics.findViewById(R.id.tv_no_freight));
        ((EditText) logistics.findViewById(R.id.et_package_count)).setText("3");
        ((EditText) logistics.findViewById(R.id.et_pick_phone)).setText("0755123456");
        ((EditText) logistics.findViewById(R.id.et_pick_addr)).setText("南山物流园");
        click(logistics.findViewById(R.id.tv_next));

        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, nextStarted());
        // Submission waits for the total to render, and afterwards for getIds to be non-empty;
        // that value goes straight to openDetail as the order id.
        await(() -> ((TextView) confirm.findViewById(R.id.tv_price_paytotal)).getText().length() > 0);
        click(confirm.findViewById(R.id.tv_submit));
        await(() -> confirm.getIds() != null && !confirm.getIds().isEmpty());
        DingdanxiangqingActivity detail = openDetail(confirm.getIds());
        // The detail shows the logistics entered during placement: arrived, 3 packages and the
        // pick-up address.
        await(() -> "已到货".equals(text(detail, R.id.tv_shifoudaohuo)));
        assertEquals("3 件", text(detail, R.id.tv_wuliubaoguoshuliang));
        assertEquals("南山物流园", text(detail, R.id.tv_tihuodizhi));
    }
}
