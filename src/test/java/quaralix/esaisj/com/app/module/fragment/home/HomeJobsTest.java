/*
 * Robolectric tests that drive the home tab and the screens it opens. Each test starts from a
 * signed-in session, arranges state directly on StandInBackend, and then opens MainActivity.
 * Helpers find HomeFragment among MainActivity's fragments, click views and drain the main looper,
 * read the latest toast or dialog, and count rows in BRVAH lists. The tests poll with the
 * inherited await until asynchronous loads have landed. Sections cover the order-count dashboard,
 * re-ordering from quick-order records, coupons, the guide, debts paid from the balance, and the
 * banner and coupon-campaign flows, including the pay success page.
 */
package quaralix.esaisj.com.app.module.fragment.home;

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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.didi.chameleon.sdk.container.CmlContainerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.StandInBackend;
import quaralix.esaisj.com.app.AppJobsTest;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.activity.guide.GuideActivity;
import quaralix.esaisj.com.app.module.activity.main.MainActivity;
import quaralix.esaisj.com.app.module.fragment.me.coupon.CouponCenterAct;
import quaralix.esaisj.com.app.module.fragment.me.peichangquan.PeichangquanActivity;
import quaralix.esaisj.com.app.module.fragment.order.AfterSalesJobsTest;
import quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.fuwuqingqing.FuwuxiangqingActivity;
import quaralix.esaisj.com.app.module.fragment.ordermanage.OrderManageFragment;
import quaralix.esaisj.com.app.module.fragment.placeorder.AddGoodsActivity;
import quaralix.esaisj.com.app.module.fragment.placeorder.OrderModelActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifuzhuangtai.DingdanzhifuchenggongActivity;

/**
 * The home tab as MainActivity hosts it, against the stand-in backend with the
 * seed merchant signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends AppJobsTest {

    /**
     * The seed merchant's number, used as the key when reading its account balance from the
     * backend.
     */
    private static final String PHONE = "13800000000";

    /**
     * Runs before each test, so every flow below begins signed in; orders, debts and campaigns are
     * created after it.
     */
    @Before
    public void signInFirst() throws Exception {
        signIn();
    }

    /**
     * Argument-order adapter onto the inherited start(cls, intent), so call sites read as
     * start(intent, Class).
     */
    private <T extends Activity> T start(Intent intent, Class<T> cls) {
        return start(cls, intent);
    }

    /** MainActivity as the login opens it; its tab 0 is the home page. */
    private HomeFragment home() {
        // Each call starts MainActivity again, so a second home() gives a fresh HomeFragment that
        // loads anew; the tab is found by type, not by position in the fragment manager.
        MainActivity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), MainActivity.class);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        // Fails the test instead of returning null when the activity holds no HomeFragment.
        throw new AssertionError("no home tab");
    }

    private static void tap(View v) {
        // performClick returns false when the view has no click listener, so a tap on a dead view
        // fails here; idling the main looper then runs the work the click posted.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(HomeFragment f, int id) {
        // requireView throws if the fragment has no view yet, and the cast fails if the id is not
        // a TextView.
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    private static String lastToast() {
        // The app's toasts carry a custom view whose tv_content holds the message; getLatestToast
        // is null before any toast, so callers that may run early check for null first.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString();
    }

    private static int count(RecyclerView rv) {
        // Counts the adapter's data list rather than getItemCount, so BRVAH header and footer rows
        // are left out; a list with no adapter yet counts as 0.
        return rv.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    // ------------------------------------------------------------------ dashboard

    @Test
    public void homeShowsTheMerchantAndItsOrderCounts() {
        placeOrder();
        HomeFragment home = home();
        // The name and the counters load asynchronously, so the counter is awaited separately
        // after the name.
        await(() -> "示例商家".equals(text(home, R.id.tv_username)));
        await(() -> "1".equals(text(home, R.id.tv_daifukuan_count)));
        assertEquals("（1）", text(home, R.id.tv_pending_count));
        assertEquals("0", text(home, R.id.tv_daiguyong_count));
        // Once the order tab has been open, the screen lies under its orange status band; back on
        // home, the page (the merchant's name on top) scrolls below it.
        MainActivity main = (MainActivity) home.requireActivity();
        tap(main.findViewById(R.id.lin_dingdanguali));
        tap(main.findViewById(R.id.lin_shouye));
        View band = main.getWindow().getDecorView().findViewWithTag("TAG_STATUS_BAR");
        int[] bandAt = new int[2], pageAt = new int[2];
        band.getLocationInWindow(bandAt);
        home.requireView().findViewById(R.id.srl).getLocationInWindow(pageAt);
        // getLocationInWindow fills [x, y]; the page's top must be at or below the band's bottom,
        // e.g. a band at y 0 with height 24 needs the page at y 24 or more, and a zero-height band
        // fails outright.
        assertTrue(band.getHeight() > 0 && pageAt[1] >= bandAt[1] + band.getHeight());
    }

    @Test
    public void aStatusCounterOpensTheOrderTabOnThatStatus() {
        placeOrder();
        HomeFragment home = home();
        // The counter is awaited before the tap so the tap acts on loaded data.
        await(() -> "1".equals(text(home, R.id.tv_daifukuan_count)));
        tap(home.requireView().findViewById(R.id.ll_daifukuan));
        MainActivity main = (MainActivity) home.requireActivity();
        // Item 1 of vp_tab is the order tab; this switch is immediate, unlike the status page
        // chosen inside it below.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_tab)).getCurrentItem());
        // The order tab hears the status 300 ms later and shows its 待付款 page (1).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // orders stays null if no OrderManageFragment exists, and the next lookup then fails with
        // a NullPointerException.
        OrderManageFragment orders = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderManageFragment) orders = (OrderManageFragment) f;
        }
        assertEquals(1, ((ViewPager) orders.requireView().findViewById(R.id.vp_contain)).getCurrentItem());
    }

    @Test
    public void theExtraPaymentShortcutListsOnlyOrdersWithARequestToReview() {
        // asked becomes the only order with a worker's extra-payment request (30 for an added
        // item); the plain order placed after it must not appear in the shortcut's list.
        String asked = placeOrder();
        StandInBackend.get().markPaid(asked);
        StandInBackend.get().workerAccept(asked, "钱师傅");
        StandInBackend.get().requestExtraPayment(asked, "AddItem", 30, "多装一把锁");
        placeOrder();
        HomeFragment home = home();
        tap(home.requireView().findViewById(R.id.ll_bukuan));
        MainActivity main = (MainActivity) home.requireActivity();
        // The order tab's first load is answered before it hears the shortcut 300 ms later.
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The All page with the 补款审核 label (OrderTab 9): the order with the worker's request only.
        var all = new java.util.ArrayList<quaralix.esaisj.com.app.module.fragment.ordermanage.OrderListFragment>();
        // The list pages are children of OrderManageFragment's child manager, not of the activity,
        // so both levels are searched.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderManageFragment) for (Fragment p : f.getChildFragmentManager().getFragments()) {
                if (p instanceof quaralix.esaisj.com.app.module.fragment.ordermanage.OrderListFragment) all.add((quaralix.esaisj.com.app.module.fragment.ordermanage.OrderListFragment) p);
            }
        }
        // Type -1 marks the All page; after the filter, get(0) is that page, and the test fails
        // with IndexOutOfBounds if it was never created.
        all.removeIf(p -> p.getType() != -1);
        // The size is awaited because the page loads asynchronously; 1 rather than 2 shows the
        // plain order was filtered out.
        await(() -> all.get(0).orderListAdapter.getData().size() == 1);
        assertEquals(asked, all.get(0).orderListAdapter.getData().get(0).payOrderID);
    }

    // ------------------------------------------------------------------ re-order

    @Test
    public void aQuickOrderRecordOpensTheOrderPageWithItsGoods() {
        placeOrder();
        HomeFragment home = home();
        RecyclerView rv = home.requireView().findViewById(R.id.rv_quick_order);
        // Both the data count and the laid-out child count must be 1, so getChildAt(0) returns a
        // real row.
        await(() -> count(rv) == 1 && rv.getChildCount() == 1);
        assertEquals(View.VISIBLE, home.requireView().findViewById(R.id.cv_quick_order).getVisibility());
        // rl_content is the tap target for the whole record; the resulting intent is read back and
        // then started by hand.
        tap(rv.getChildAt(0).findViewById(R.id.rl_content));
        Intent intent = nextStarted();
        assertEquals(OrderModelActivity.class.getName(), intent.getComponent().getClassName());
        OrderModelActivity page = start(intent, OrderModelActivity.class);
        assertEquals("智能锁", ((TextView) page.findViewById(R.id.tv_goods_name)).getText().toString());
    }

    @Test
    public void reChoosingTheGoodsTypeOfAQuickOrderStaysOnTheOrderPage() {
        placeOrder();
        HomeFragment home = home();
        RecyclerView rv = home.requireView().findViewById(R.id.rv_quick_order);
        await(() -> count(rv) == 1 && rv.getChildCount() == 1);
        tap(rv.getChildAt(0).findViewById(R.id.rl_content));
        OrderModelActivity page = start(nextStarted(), OrderModelActivity.class);
        // The record goes on to its goods page; 重选商品类型 there comes back to choose another type.
        org.robolectric.shadows.ShadowActivity.IntentForResult goods = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(AddGoodsActivity.class.getName(), goods.intent.getComponent().getClassName());
        // The goods page is started by hand from the captured intent so its result can be passed
        // back to page.
        AddGoodsActivity add = start(goods.intent, AddGoodsActivity.class);
        // After this tap, the loop below drains any for-result starts already queued on page, so
        // the later assertNull sees only starts caused by the delivered result.
        tap(add.findViewById(R.id.tv_reset_goodtype));
        while (shadowOf(page).getNextStartedActivityForResult() != null) ;
        // receiveResult replays onActivityResult on page with the goods intent's request and
        // whatever code and data the goods page set.
        shadowOf(page).receiveResult(goods.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        settle();
        // No new goods page is requested and page is not finishing: the re-choice result keeps the
        // user on the order page.
        assertNull(shadowOf(page).getNextStartedActivityForResult());
        assertFalse(page.isFinishing());
    }

    @Test
    public void aDeletedQuickOrderRecordLeavesTheList() {
        placeOrder();
        HomeFragment home = home();
        RecyclerView rv = home.requireView().findViewById(R.id.rv_quick_order);
        await(() -> count(rv) == 1 && rv.getChildCount() == 1);
        // ll_delete only asks for confirmation; nothing is removed until tv_tip_yes is tapped.
        tap(rv.getChildAt(0).findViewById(R.id.ll_delete));
        // The dialog is found by the view it holds, since other dialogs may be showing over home.
        Dialog confirm = dialogWith(R.id.tv_tip_message);
        assertEquals("确定要删除该商品吗？", ((TextView) confirm.findViewById(R.id.tv_tip_message)).getText().toString());
        tap(confirm.findViewById(R.id.tv_tip_yes));
        // The row leaves the adapter's data only after the backend answers, hence the wait.
        await(() -> count(rv) == 0);
        // The backend no longer lists it either: a fresh home shows none.
        HomeFragment again = home();
        // cv_course turning visible marks the fresh home as loaded; without this, the zero count
        // below could pass before the quick-order list had loaded at all.
        await(() -> again.requireView().findViewById(R.id.cv_course).getVisibility() == View.VISIBLE);
        assertEquals(0, count(again.requireView().findViewById(R.id.rv_quick_order)));
    }

    // ------------------------------------------------------------------ coupons

    @Test
    public void theNewUserCouponIsClaimedFromHome() throws InterruptedException {
        HomeFragment home = home();
        View card = home.requireView().findViewById(R.id.rl_to_couponcenter);
        // The card loads asynchronously, so the unclaimed label is awaited before the card's texts
        // are checked.
        await(() -> "立即领取".equals(text(home, R.id.tv_coupon_get)));
        // Before claiming, the card tells what there is to claim.
        assertNotNull(withText(card, "新人优惠券待领取，领取后下单立减"));
        tap(home.requireView().findViewById(R.id.tv_coupon_get));
        await(() -> "立即使用".equals(text(home, R.id.tv_coupon_get)));
        // isShown is false if the view or any ancestor is hidden, so this holds however the hint
        // is hidden.
        assertFalse(home.requireView().findViewById(R.id.tv_coupon_not_get).isShown());
        // After it: 可用 1 张，共 20 元.
        assertEquals("1", text(home, R.id.tv_coupon_number));
        assertEquals("20", text(home, R.id.tv_coupon_amount));
        assertNotNull(withText(card, "张，共"));
        assertNotNull(withText(card, "元"));
        // Now the card's button leads to placing an order (no category chosen yet: the publish tab),
        // once AntiShakeUtils' second (wall clock) since the first tap has passed.
        Thread.sleep(1000);
        tap(home.requireView().findViewById(R.id.tv_coupon_get));
        Intent publish = nextStarted();
        assertEquals(MainActivity.class.getName(), publish.getComponent().getClassName());
        // Every path to ordering in this class is checked with this same pair: a MainActivity
        // intent whose type extra is publish.
        assertEquals("publish", publish.getStringExtra("type"));
    }

    @Test
    public void theCouponCentreFromHomeOffersTheNewUserCouponAtItsValue() {
        HomeFragment home = home();
        // The whole card, not its button, opens the coupon centre.
        tap(home.requireView().findViewById(R.id.rl_to_couponcenter));
        Intent intent = nextStarted();
        assertEquals(CouponCenterAct.class.getName(), intent.getComponent().getClassName());
        CouponCenterAct centre = start(intent, CouponCenterAct.class);
        RecyclerView offers = centre.findViewById(R.id.rv_unreceived);
        // One offer only: the seed backend has a single unclaimed coupon for this merchant.
        await(() -> count(offers) == 1 && offers.getChildCount() == 1);
        // The seed's offer 新人满100减20 is worth 20 yuan; its row names it and shows 领取.
        View offer = offers.getChildAt(0);
        assertEquals("20", ((TextView) offer.findViewById(R.id.tv_c_money)).getText().toString());
        assertTrue(offer.findViewById(R.id.tv_title).isShown());
        // Only a non-empty title is required here, not its wording.
        assertTrue(((TextView) offer.findViewById(R.id.tv_title)).getText().length() > 0);
        assertTrue(offer.findViewById(R.id.iv_coupon_get).isShown());
        assertNotNull(withText(offer, "领取"));
    }

    // ------------------------------------------------------------------ guide

    @Test
    public void theGuideWalksItsStepsAndEndsOnPublishing() {
        HomeFragment home = home();
        View course = home.requireView().findViewById(R.id.cv_course);
        // The guide card shows only once home has loaded, so it is awaited before the tap.
        await(() -> course.getVisibility() == View.VISIBLE);
        tap(course);
        Intent intent = nextStarted();
        assertEquals(GuideActivity.class.getName(), intent.getComponent().getClassName());
        start(intent, GuideActivity.class);
        // Each step is looked up on whichever dialog is latest at the time of its tap, so the loop
        // works whether the guide reuses one dialog or shows a new one per step.
        int[] steps = {R.id.v_1, R.id.v_2, R.id.v_3, R.id.v_4, R.id.v_5, R.id.v_6, R.id.v_7, R.id.v_8, R.id.v_9, R.id.v_10};
        for (int step : steps) tap(ShadowDialog.getLatestDialog().findViewById(step));
        // tv_jixuxiadan is the guide's closing button, and it leads to publishing.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_jixuxiadan));
        Intent publish = nextStarted();
        assertEquals(MainActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("publish", publish.getStringExtra("type"));
    }

    @Test
    public void skippingTheGuideClosesItWithoutPublishing() {
        // The guide is opened directly, not through home, because only its skip path is under
        // test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class);
        GuideActivity guide = start(intent, GuideActivity.class);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.v_1));
        // Skipping after step one finishes the guide; the empty start queue of the application
        // shows that nothing, publishing included, was launched.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_skip_1));
        assertTrue(guide.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ debts

    /** The dialog on top that holds a view with this id. */
    private static Dialog dialogWith(int id) {
        // A one-element array lets the lambda record the match; the last showing match in
        // getShownDialogs wins, which is the most recently shown dialog that holds the id.
        Dialog[] d = new Dialog[1];
        await(() -> {
            for (Dialog x : ShadowDialog.getShownDialogs()) {
                if (x.isShowing() && x.findViewById(id) != null) d[0] = x;
            }
            return d[0] != null;
        });
        return d[0];
    }

    /** A debt of 50.00 that the platform rules against the merchant on a repair request (锁芯松动) of a finished order. */
    private static void debtOnARepair() throws Exception {
        // finishedOrder and fileRepair are reused from AfterSalesJobsTest, so the repair case here
        // is the one that suite files.
        String order = AfterSalesJobsTest.finishedOrder();
        AfterSalesJobsTest.fileRepair(order);
        // The penalty of 50 is added straight on the backend; its reason text is what the home
        // notice shows in tv_dingdanhao.
        StandInBackend.get().addPenalty(order, 50, "维修售后判定商家承担");
    }

    @Test
    public void anOpenDebtIsOfferedOnHomeAndPaidFromTheBalance() throws Exception {
        debtOnARepair();
        HomeFragment home = home();
        // The debt notice appears by itself when home loads; it is found by its pay button.
        Dialog notice = dialogWith(R.id.tv_lijizhifu);
        assertEquals("维修售后判定商家承担", ((TextView) notice.findViewById(R.id.tv_dingdanhao)).getText().toString());
        tap(notice.findViewById(R.id.tv_lijizhifu));
        Dialog pay = dialogWith(R.id.btn_pay);
        // The balance option is chosen before btn_pay, so the payment goes through the balance and
        // asks for the pay password.
        tap(pay.findViewById(R.id.rl_balance_pay));
        tap(pay.findViewById(R.id.btn_pay));
        Dialog password = dialogWith(R.id.bind_password);
        ((EditText) password.findViewById(R.id.bind_password)).setText("123456");
        tap(password.findViewById(R.id.re_queding));

        // The balance starts at 500 and 50 is paid, so 450 is expected below; the wrong-password
        // test finds the same 500 untouched.
        Intent paid = nextStarted();
        assertEquals(DingdanzhifuchenggongActivity.class.getName(), paid.getComponent().getClassName());
        assertEquals("商家欠款", paid.getStringExtra("方式"));
        assertEquals("50.00", paid.getStringExtra("已付金额"));
        assertEquals(450.0, StandInBackend.get().balance(PHONE), 0.001);

        // The success page opens with the amount paid; once its countdown ends, its button goes on to place an order.
        DingdanzhifuchenggongActivity page = start(paid, DingdanzhifuchenggongActivity.class);
        assertEquals("¥ 50.00", ((TextView) page.findViewById(R.id.tv_jiner)).getText().toString());
        // Five seconds of looper time lets the success page's countdown run out before its button
        // is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        tap(page.findViewById(R.id.tv_chakandingdan));
        // Item 2 of vp_tab is the place-order tab that the button switches MainActivity to.
        await(() -> ((ViewPager) home.requireActivity().findViewById(R.id.vp_tab)).getCurrentItem() == 2);
        // Once the order tab has been open, the screen lies under its orange status band; back on
        // the place-order tab, its title stands below it.
        MainActivity main = (MainActivity) home.requireActivity();
        tap(main.findViewById(R.id.lin_dingdanguali));
        tap(main.findViewById(R.id.aiv_fabudingdan));
        View title = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // title stays null if PlaceOrderFragment is missing, and getLocationInWindow then
            // fails.
            if (f instanceof quaralix.esaisj.com.app.module.fragment.placeorder.PlaceOrderFragment) title = withText(f.requireView(), "下单");
        }
        View band = main.getWindow().getDecorView().findViewWithTag("TAG_STATUS_BAR");
        int[] bandAt = new int[2], titleAt = new int[2];
        band.getLocationInWindow(bandAt);
        title.getLocationInWindow(titleAt);
        // The same band check as on the dashboard, this time measured against the place-order
        // title's top.
        assertTrue(band.getHeight() > 0 && titleAt[1] >= bandAt[1] + band.getHeight());
    }

    @Test
    public void anOpenDebtsDetailsOpenFromItsNotice() throws Exception {
        debtOnARepair();
        home();
        // The same notice, found this time by its details button.
        Dialog notice = dialogWith(R.id.tv_chakanxiangqing);
        tap(withText(notice.getWindow().getDecorView(), "查看详情"));
        Intent intent = nextStarted();
        assertEquals(FuwuxiangqingActivity.class.getName(), intent.getComponent().getClassName());
        // Opening the details also dismisses the notice.
        assertFalse(notice.isShowing());
        // The after-sales case the debt was ruled on: its number, type and the merchant's reason.
        FuwuxiangqingActivity detail = start(intent, FuwuxiangqingActivity.class);
        RecyclerView rows = detail.findViewById(R.id.rv);
        await(() -> rows.getChildCount() > 0);
        assertEquals("处理中", ((TextView) detail.findViewById(R.id.tv_zhuangtai)).getText().toString());
        View apply = rows.getChildAt(0);
        // The case number shown must equal the Id extra that the notice put on the intent.
        assertEquals(intent.getStringExtra("Id"), ((TextView) apply.findViewById(R.id.tv_shouhoubianhao)).getText().toString());
        assertEquals("维修", ((TextView) apply.findViewById(R.id.tv_shouhouleixing)).getText().toString());
        assertEquals("锁芯松动", ((TextView) apply.findViewById(R.id.tv_jianchejieguo)).getText().toString());
    }

    @Test
    public void aWrongPayPasswordLeavesTheDebtOpen() throws Exception {
        debtOnARepair();
        home();
        tap(dialogWith(R.id.tv_lijizhifu).findViewById(R.id.tv_lijizhifu));
        Dialog pay = dialogWith(R.id.btn_pay);
        tap(pay.findViewById(R.id.rl_balance_pay));
        tap(pay.findViewById(R.id.btn_pay));
        Dialog password = dialogWith(R.id.bind_password);
        ((EditText) password.findViewById(R.id.bind_password)).setText("000000");
        // A wrong password is refused: the toast shows, the balance stays at 500 and no success
        // page is started.
        tap(password.findViewById(R.id.re_queding));
        await(() -> ShadowToast.getLatestToast() != null && "支付密码错误".equals(lastToast()));
        assertEquals(500.0, StandInBackend.get().balance(PHONE), 0.001);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ banners and the coupon campaign

    /** The home banner's page for the backend's banner at this position (seed: 0 order-for-coupons, 1 my coupons). */
    private static View bannerPage(HomeFragment home, int position) {
        // The banner widget holds its ViewPager as its first child.
        ViewPager pager = (ViewPager) ((ViewGroup) home.requireView().findViewById(R.id.banner_view)).getChildAt(0);
        // The pager lays out the current page first, then its neighbour.
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2 && pager.getChildCount() == 2);
        // Valid positions are 0 and 1, matching the two banners the seed backend serves.
        return pager.getChildAt(position);
    }

    /** The campaign's page (seed couponActivity.linkList[].page) opened in the page engine. */
    private static void assertCampaignPageOpens() {
        Intent page = nextStarted();
        assertEquals(CmlContainerActivity.class.getName(), page.getComponent().getClassName());
        // The page engine receives an absolute address: the backend's base URL followed by the
        // campaign path.
        assertEquals(StandInBackend.get().baseUrl() + "h5/merchant-o/activity/new-user", page.getStringExtra(CmlContainerActivity.EXTRA_URL));
    }

    @Test
    public void aBannerOpensTheScreenItsLinkNames() {
        // Banner 1 is the seed's my-coupons link, which opens PeichangquanActivity.
        tap(bannerPage(home(), 1));
        assertEquals(PeichangquanActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theOrderForCouponsBannerOffersDoubleCouponsAndLeadsToOrdering() {
        // true starts the campaign with its pictures; the false variant is checked later and shows
        // a plain coupon dialog instead.
        StandInBackend.get().startCouponActivity(true);
        tap(bannerPage(home(), 0));
        // aiv_double_deliver exists only in the campaign's double-coupon sheet; the no-campaign
        // test asserts it is absent.
        Dialog offer = dialogWith(R.id.aiv_double_deliver);
        // The campaign's rule picture, served by the backend, becomes the dialog's top background.
        await(() -> offer.findViewById(R.id.rl_top).getBackground() != null);
        tap(offer.findViewById(R.id.aiv_order));
        // The order button closes the sheet before MainActivity is started on publish.
        assertFalse(offer.isShowing());
        Intent publish = nextStarted();
        assertEquals(MainActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("publish", publish.getStringExtra("type"));
    }

    @Test
    public void theCampaignPopUpOpensItsPageAndShowsOnlyOnce() {
        StandInBackend.get().startCouponActivity(true);
        // With a campaign running, the pop-up appears by itself when home loads.
        home();
        Dialog pop = dialogWith(R.id.iv_pic);
        tap(pop.findViewById(R.id.iv_pic));
        assertFalse(pop.isShowing());
        assertCampaignPageOpens();
        // The next visit shows the floating ad again but not the pop-up (phone + picture are remembered).
        HomeFragment again = home();
        await(() -> again.requireView().findViewById(R.id.ll_advertisement).getVisibility() == View.VISIBLE);
        // Every dialog ever shown is checked, so the earlier pop-up must be dismissed and no new
        // showing dialog may hold iv_pic.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing() && d.findViewById(R.id.iv_pic) != null);
    }

    @Test
    public void theCampaignFloatOpensItsPageUntilItsCouponsAreClaimed() {
        StandInBackend.get().startCouponActivity(true);
        HomeFragment home = home();
        View ad = home.requireView().findViewById(R.id.ll_advertisement);
        // The float and the unclaimed label are awaited together, so both loads are done before
        // either is tapped.
        await(() -> ad.getVisibility() == View.VISIBLE && "立即领取".equals(text(home, R.id.tv_coupon_get)));
        tap(home.requireView().findViewById(R.id.aiv_advertise_float));
        assertCampaignPageOpens();
        tap(home.requireView().findViewById(R.id.tv_coupon_get));
        // Claiming the coupon from the card hides the float.
        await(() -> ad.getVisibility() == View.GONE);
        assertEquals("立即使用", text(home, R.id.tv_coupon_get));
    }

    @Test
    public void aClosedCampaignFloatStaysHiddenWhenHomeReloads() {
        StandInBackend.get().startCouponActivity(true);
        HomeFragment home = home();
        View ad = home.requireView().findViewById(R.id.ll_advertisement);
        await(() -> ad.getVisibility() == View.VISIBLE);
        tap(home.requireView().findViewById(R.id.aiv_close));
        // The close hides the float at once, with no server answer to wait for.
        assertEquals(View.GONE, ad.getVisibility());
        // Coming back to home reloads the coupon info (onResume); the closed ad is not shown again.
        controllers.get(controllers.size() - 1).pause().resume();
        settle();
        assertEquals(View.GONE, ad.getVisibility());
    }

    @Test
    public void aCampaignWithoutPicturesOffersItsCouponsInADialog() {
        StandInBackend.get().startCouponActivity(false);
        home();
        Dialog offer = dialogWith(R.id.tv_getcoupon);
        // The campaign's coupon value is shown with two decimals: the seed's 20 gives ¥20.00.
        assertEquals("价值 ¥20.00元", ((TextView) offer.findViewById(R.id.tv_content)).getText().toString());
        tap(offer.findViewById(R.id.tv_getcoupon));
        // The dialog's get button sends the merchant to the coupon centre to claim.
        assertEquals(CouponCenterAct.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The pay success page as the order detail opens it after a payment. */
    private DingdanzhifuchenggongActivity paySuccessPage() {
        // Each call places a new order for the Id extra; 120.00 is passed as already paid, with
        // allQuote 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DingdanzhifuchenggongActivity.class);
        intent.putExtra("Id", placeOrder());
        intent.putExtra("已付金额", "120.00");
        intent.putExtra("allQuote", "0");
        return start(intent, DingdanzhifuchenggongActivity.class);
    }

    /** The offer's order button leads to placing an order (the publish tab) and closes the pay success page. */
    private static void assertOrderButtonPublishes(Dialog offer, Activity paid) {
        // nextStarted reads the MainActivity intent, and paid finishing shows the success page
        // closes itself once ordering starts.
        tap(offer.findViewById(R.id.aiv_order));
        Intent publish = nextStarted();
        assertEquals(MainActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("publish", publish.getStringExtra("type"));
        assertTrue(paid.isFinishing());
    }

    @Test
    public void thePaySuccessPageOffersDoubleCouponsForTheNextOrder() {
        StandInBackend.get().startCouponActivity(true);
        DingdanzhifuchenggongActivity paid = paySuccessPage();
        ImageView banner = paid.findViewById(R.id.iv_bottom_banner);
        // The campaign's pay-success picture, served by the backend, shows once the settings arrived.
        await(() -> banner.getDrawable() != null);
        // The tap waits until the picture is in, so the campaign's double-coupon sheet is the one
        // expected.
        tap(banner);
        assertOrderButtonPublishes(dialogWith(R.id.aiv_double_deliver), paid);
    }

    @Test
    public void withoutACampaignThePaySuccessBannerOffersThePlainOrderForCouponsSheet() {
        DingdanzhifuchenggongActivity paid = paySuccessPage();
        // No campaign runs (the settings answer is empty), so the banner's tap opens the plain sheet.
        tap(paid.findViewById(R.id.iv_bottom_banner));
        // The plain sheet is matched by its order button and must lack the double-coupon view.
        Dialog offer = dialogWith(R.id.aiv_order);
        assertNull(offer.findViewById(R.id.aiv_double_deliver));
        assertOrderButtonPublishes(offer, paid);
    }
}
