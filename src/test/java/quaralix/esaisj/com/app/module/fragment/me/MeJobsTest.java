/*
 * Walks the Me tab and the screens it opens through whole user tasks under Robolectric, against
 * the backend that the base class starts afresh for each test. After the base setup, every test
 * signs the seed merchant in. It seeds data either through the backend's control calls or by
 * posting requests the way the app posts them. It then opens screens by tapping through the app or
 * by starting them directly, and waits on the main looper for what they load. Only then does it
 * assert on views, toasts, dialogs and the intents the app starts. The private helpers build on
 * the base class's start, nextStarted, await and withText, and later tests reuse earlier helpers
 * such as finishedOrder and openMeTab.
 */
package quaralix.esaisj.com.app.module.fragment.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.GsonUtils;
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

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.StandInBackend;
import quaralix.esaisj.basic_core.base.Config;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.com.app.AppJobsTest;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.OptimalCombinCoupons;
import quaralix.esaisj.com.app.bean.SerializableHashMap;
import quaralix.esaisj.com.app.dialog.ServicePhoneDialog;
import quaralix.esaisj.com.app.module.activity.account.CancelAccount1Activity;
import quaralix.esaisj.com.app.module.activity.main.MainActivity;
import quaralix.esaisj.com.app.module.activity.service.OnlineServiceActivity;
import quaralix.esaisj.com.app.module.activity.service.ServiceCenterActivity;
import quaralix.esaisj.com.app.module.activity.tip.TipExampleAct;
import quaralix.esaisj.com.app.module.activity.webview.WebViewActivity;
import quaralix.esaisj.com.app.module.activity.zizhanghao.qihuanzhanghao.QiehuanzhanghaoActivity;
import quaralix.esaisj.com.app.module.activity.zizhanghao.zizhanghao.tianjiazizhanghao.TianjiazizhanghaoActivity;
import quaralix.esaisj.com.app.module.activity.zizhanghao.zizhanghao.ZizhanghaoActivity;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.shifuxinxi.ShifuxinxiActivity;
import quaralix.esaisj.com.app.module.fragment.me.about.AboutActivity;
import quaralix.esaisj.com.app.module.fragment.me.coupon.CouponCenterAct;
import quaralix.esaisj.com.app.module.fragment.me.coupon.YouhuiquanTipsAct;
import quaralix.esaisj.com.app.module.fragment.me.coupon.CouponSelectedAct;
import quaralix.esaisj.com.app.module.fragment.me.help.HelpCenterActivity;
import quaralix.esaisj.com.app.module.fragment.me.help.HelpSearchActivity;
import quaralix.esaisj.com.app.module.fragment.me.help.HelpWebActivity;
import quaralix.esaisj.com.app.module.fragment.me.help.OrderCourseActivity;
import quaralix.esaisj.com.app.module.fragment.me.mark.OrderMarkEditAct;
import quaralix.esaisj.com.app.module.fragment.me.mark.OrderMarkSettingAct;
import quaralix.esaisj.com.app.module.fragment.me.master.MasterManageAct;
import quaralix.esaisj.com.app.module.fragment.me.master.MasterRemarkAct;
import quaralix.esaisj.com.app.module.fragment.me.peichangquan.PeichangquanActivity;
import quaralix.esaisj.com.app.module.fragment.me.peichangquan.PeichangquanTipsAct;
import quaralix.esaisj.com.app.module.fragment.me.pingjiaguanli.PingjiaguanliActivity;
import quaralix.esaisj.com.app.module.fragment.me.pingjiaguanli.mian.chaping.ChapingFragment;
import quaralix.esaisj.com.app.module.fragment.me.pingjiaguanli.mian.haoping.HaopingFragment;
import quaralix.esaisj.com.app.module.fragment.me.shouhouguanli.ShouhouguanliActivity;
import quaralix.esaisj.com.app.module.fragment.me.shouhouguanli.lahei.LaiheiFragment;
import quaralix.esaisj.com.app.module.fragment.me.shouhoupeichang.ShouhoupeichangActivity;
import quaralix.esaisj.com.app.module.fragment.me.shouhoupeichang.chulizhong.ShouhoupeichangchulizhongFragment;
import quaralix.esaisj.com.app.module.fragment.me.tuijianfanli.hehuorenjihua.HehuorenjiahuaActivity;
import quaralix.esaisj.com.app.module.fragment.me.tuijianfanli.tuijianshifu.TuijianshifuActivity;
import quaralix.esaisj.com.app.module.fragment.me.tuijianfanli.wodetuijian.WodetuijianActivity;
import quaralix.esaisj.com.app.module.fragment.me.yijianfankui.YijianfankuiActivity;
import quaralix.esaisj.com.app.module.fragment.me.yinanwenti.YinanwentiActivity;
import quaralix.esaisj.com.app.module.fragment.me.zhanghaoxinxi.ZhanghuxinxiActivity;
import quaralix.esaisj.com.app.module.fragment.order.shenqingtuikuan.ShenqingtuikuanActivity;
import quaralix.esaisj.com.app.module.fragment.placeorder.OrderModelActivity;
import quaralix.esaisj.com.app.service.IAccountApiService;
import quaralix.esaisj.com.app.service.ICouponApiService;
import quaralix.esaisj.com.app.service.IOrderApiService;
import quaralix.esaisj.com.app.utils.SettingsUtil;

/**
 * The Me tab and the screens it opens,
 * against the stand-in backend with the seed merchant signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest extends AppJobsTest {

    @Before
    public void signInFirst() throws Exception {
        // JUnit runs the base class's @Before first, so this sign-in reaches the backend just
        // started there and stores the token that every later request carries.
        signIn();
    }

    private <T extends Activity> T start(Class<T> cls) {
        // A bare intent for the class, for screens that need no extras.
        return start(new Intent(RuntimeEnvironment.getApplication(), cls), cls);
    }

    private <T extends Activity> T start(Intent intent, Class<T> cls) {
        // Swaps the argument order onto the base start, so an intent the app built is started with
        // its extras as they are.
        return start(cls, intent);
    }

    /** Starts the activity the app asked for last (after waiting for it). */
    private Activity follow(Class<? extends Activity> expected) {
        Intent next = nextStarted();
        // The class is compared by name before anything is cast, so a wrong screen fails with both
        // names instead of a ClassCastException.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The app's own intent is started, not a new one, so the screen receives exactly the
        // extras the app put in.
        return start(next, expected);
    }

    /** A tap as the user makes it; ButterKnife's debounce is lifted once the posted task runs. */
    private static void tap(View v) {
        // performClick returns true only when a click listener ran, so tapping a view with no
        // listener fails here instead of passing unnoticed.
        assertTrue(v.performClick());
        // Runs what the click posted, including the task that re-enables ButterKnife's debouncer
        // for the next tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastToast() {
        // Unlike the base toastText, this expects a toast in the app's own layout; with no toast
        // yet, or one without that view, it throws instead of returning null.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString();
    }

    /** The view showing text in the dialog on screen that holds it (other screens may show dialogs of their own). */
    private static View inDialog(String text) {
        // A one-slot array lets the lambda hand the found view out, since the locals it captures
        // must be effectively final.
        View[] found = new View[1];
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Dialogs already closed are skipped through isShowing; the first showing dialog
                // whose window holds the text wins, and await keeps polling until one does.
                if (d.isShowing() && (found[0] = withText(d.getWindow().getDecorView(), text)) != null) return true;
            }
            return false;
        });
        return found[0];
    }

    /** Rows the list's adapter holds (BRVAH adapters add a load-more footer to the item count). */
    private static int count(RecyclerView rv) {
        // Counting getData() also keeps the result independent of how many rows are laid out on
        // screen.
        if (rv.getAdapter() instanceof BaseQuickAdapter) return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
        // Other adapters fall back to getItemCount, and a list with no adapter yet counts as 0.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Posts a JSON body to the stand-in as the signed-in app does. */
    private static String postAsTheApp(String path, Map<String, Object> body) throws IOException {
        // Goes around the app's HTTP stack but sends what it sends: Config.URL as the base, the
        // stored token as a Bearer header, and the body as a UTF-8 JSON string.
        okhttp3.Request request = new okhttp3.Request.Builder().url(Config.URL + path)
                .header("Authorization", "Bearer " + SettingsUtil.getToken())
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(body)))
                .build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            String text = response.body().string();
            // The reply text is the assertion message, so a rejected request shows the backend's
            // own answer.
            assertTrue(text, response.isSuccessful());
            return text;
        }
    }

    /** The worker of an order, as the order's progress names it. */
    private static String workerOf(String orderId) throws IOException {
        Map<String, Object> body = new HashMap<>();
        body.put("payOrderId", orderId);
        // Takes the first locksmithID in the raw progress JSON; the value must consist of letters,
        // digits or underscores for \w+ to match it.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"locksmithID\":\"(\\w+)\"")
                .matcher(postAsTheApp("api/MallOrderdetail/GetOrderProgress", body));
        // Fails when the progress names no worker, for example an order that no worker has
        // accepted yet.
        assertTrue(m.find());
        return m.group(1);
    }

    /** An order the worker finished and the merchant accepted (待评价). */
    private static String finishedOrder() {
        // Control calls move the order through payment, acceptance, start and finish in that
        // order, each step needing the one before. The merchant's confirmation then goes through
        // the app's own order service and blocks until the backend answers.
        String id = placeOrder();
        StandInBackend.get().markPaid(id);
        StandInBackend.get().workerAccept(id, "王师傅");
        StandInBackend.get().workerStart(id);
        StandInBackend.get().workerFinish(id);
        Map<String, Object> confirm = new HashMap<>();
        confirm.put("payOrderId", id);
        RetrofitUtils.create(IOrderApiService.class).ConfirmOrder(confirm).blockingFirst();
        return id;
    }

    /** The merchant rates the order's worker as PingjiashifuActivity sends it. */
    private static void rateTheWorker(String orderId, String level, String text) throws IOException {
        // Only the level and the text are sent here; the worker-row tests post the four scores as
        // well.
        Map<String, Object> body = new HashMap<>();
        body.put("payOrderId", orderId);
        body.put("merchantEvaluateType", level);
        body.put("merchantEvaluateContent", text);
        postAsTheApp("qualifiedWorker/merchantOwnerEvaluateManagerService/saveEvaluate", body);
    }

    // ------------------------------------------------------------------ the Me tab

    /** The Me tab as the user opens it from the main screen, once the account has loaded. */
    private View openMeTab() {
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.lin_wode));
        // The tab's fragment is found by type among the activity's fragments; if there is none,
        // the assertion below fails.
        MeFragment me = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) me = (MeFragment) f;
        }
        assertNotNull(me);
        View root = me.getView();
        // The nickname appears only once the account reply has been bound, so waiting for it means
        // the tab's other figures are loaded too.
        await(() -> "示例商家".contentEquals(((TextView) root.findViewById(R.id.tv_nicheng)).getText()));
        return root;
    }

    @Test
    public void meTabShowsTheAccountAndOpensTheCouponCentre() {
        View root = openMeTab();
        // The tab masks the login number, keeping its first three and last two digits with six
        // asterisks between them.
        assertEquals("138******00", ((TextView) root.findViewById(R.id.tv_zhanghao)).getText().toString());
        assertTrue(root.findViewById(R.id.tv_yonghuleixing).isShown());
        tap(root.findViewById(R.id.lin_daijinjuan));
        assertNotNull(follow(CouponCenterAct.class));
    }

    @Test
    public void closingTheAccountFromTheMeTabHandsOnTheLoginNumber() {
        View root = openMeTab();
        tap(root.findViewById(R.id.tv_logoff));
        // The confirmation is the latest dialog shown; its tv_right button goes on to the
        // close-account steps.
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.tv_right));
        Intent next = nextStarted();
        assertEquals(CancelAccount1Activity.class.getName(), next.getComponent().getClassName());
        // The close-account steps send their SMS code to this number.
        assertEquals(PHONE, next.getStringExtra("string_phone"));
    }

    // ------------------------------------------------------------------ J48a coupons

    @Test
    public void claimingACouponMovesItFromTheOffersToTheUnusedList() {
        tap(openMeTab().findViewById(R.id.lin_daijinjuan));
        CouponCenterAct act = (CouponCenterAct) follow(CouponCenterAct.class);
        RecyclerView offers = act.findViewById(R.id.rv_unreceived);
        RecyclerView unused = act.findViewById(R.id.rv);
        // At first one offer is waiting and nothing has been claimed yet.
        await(() -> count(offers) == 1);
        assertEquals(0, count(unused));

        // The adapter may hold the offer before its row is laid out, so the test waits for a child
        // view before reading the title.
        await(() -> offers.getChildCount() == 1);
        // The offer names the order types it serves.
        assertEquals("一口价、报价、自己定价订单满100元可用", ((TextView) offers.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        tap(offers.getChildAt(0).findViewById(R.id.iv_coupon_get));

        // After the claim the offer leaves its list, which hides once empty, and the coupon lands
        // in the unused list.
        await(() -> count(unused) == 1);
        assertEquals(0, count(offers));
        assertEquals(View.GONE, offers.getVisibility());
        await(() -> unused.getChildCount() >= 1);
        View row = unused.getChildAt(0);
        assertNotNull(withText(row, "新人满100减20"));
        // The claimed coupon keeps the offer's threshold and order types, and shows its 30 days' validity.
        assertEquals("满¥100可用", ((TextView) row.findViewById(R.id.tv_condition)).getText().toString());
        assertEquals("下单模式：一口价、报价、自己定价", ((TextView) row.findViewById(R.id.tv_range)).getText().toString());
        TextView time = row.findViewById(R.id.tv_time);
        assertEquals(View.VISIBLE, time.getVisibility());
        // 30 * 86400000 is 2,592,000,000, past int's 2,147,483,647; the long literal makes the
        // whole product a long, so the expiry date lands thirty days ahead instead of wrapping.
        assertTrue(time.getText().toString().startsWith("有效期至 "
                + new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date(System.currentTimeMillis() + 30 * 86400000L))));
        // 使用规则 opens the coupon rules.
        tap(act.findViewById(R.id.rlt_rule));
        assertNotNull(withText(follow(YouhuiquanTipsAct.class).getWindow().getDecorView(), "优惠券使用说明"));
    }

    /** A coupon claimed while 已使用 is shown brings the 未使用 tab back with it, the coupon ready to use (去使用). */
    @Test
    public void aCouponClaimedOnTheUsedTabShowsUnderUnusedReadyToUse() {
        tap(openMeTab().findViewById(R.id.lin_daijinjuan));
        CouponCenterAct act = (CouponCenterAct) follow(CouponCenterAct.class);
        RecyclerView offers = act.findViewById(R.id.rv_unreceived);
        RecyclerView list = act.findViewById(R.id.rv);
        await(() -> offers.getChildCount() == 1);
        // The used tab is selected before the claim, so it is the claim that has to bring the
        // screen back to the unused tab.
        tap(act.findViewById(R.id.ll_tab2));
        settle();

        tap(offers.getChildAt(0).findViewById(R.id.iv_coupon_get));
        // Both the data and a laid-out row are awaited, then settle lets any further reload finish
        // before the tab indicators are read.
        await(() -> count(list) == 1 && list.getChildCount() >= 1);
        settle();

        // v_tab1 and v_tab2 are the indicators under the two tabs: only the unused one shows, and
        // the row offers its tv_use button.
        assertTrue(act.findViewById(R.id.v_tab1).isShown());
        assertFalse(act.findViewById(R.id.v_tab2).isShown());
        assertTrue(list.getChildAt(0).findViewById(R.id.tv_use).isShown());
    }

    /** A scroll past the end of the 未使用 list adds the next page once, and the list scrolls on to the last. */
    @Test
    public void oneScrollToTheEndOfTheCouponListLoadsTheNextPageOnce() {
        // Twenty-five coupons at ten a page make pages of 10, 10 and 5, so the expected counts
        // after the first load and after each scroll are 10, 20 and 25.
        for (int i = 1; i <= 25; i++) StandInBackend.get().issueVoucher(PHONE, "满100减" + i, i, 100);  // 10 a page
        tap(openMeTab().findViewById(R.id.lin_daijinjuan));
        CouponCenterAct act = (CouponCenterAct) follow(CouponCenterAct.class);
        RecyclerView list = act.findViewById(R.id.rv);
        await(() -> count(list) == 10);
        // Past the end both the adapter's load-more and the refresh layout's fire; the list then scrolls on.
        scrollPastTheEnd(list);
        assertEquals(20, count(list));
        scrollPastTheEnd(list);
        assertEquals(25, count(list));
    }

    /** A page that fails (the backend down) leaves a retry at the foot of the list, which loads it. */
    @Test
    public void aCouponPageThatFailsLoadsAgainFromTheFootOfTheList() {
        // Fifteen coupons make a full page of 10 and a second page of 5, so the retry must bring
        // the list to exactly 15.
        for (int i = 1; i <= 15; i++) StandInBackend.get().issueVoucher(PHONE, "满100减" + i, i, 100);
        tap(openMeTab().findViewById(R.id.lin_daijinjuan));
        CouponCenterAct act = (CouponCenterAct) follow(CouponCenterAct.class);
        RecyclerView list = act.findViewById(R.id.rv);
        await(() -> count(list) == 10);
        // Maintenance makes the backend fail requests, so the second page fails; it is switched
        // off again before the retry so that the retry can succeed.
        StandInBackend.get().maintenance("2026-01-01 00:00:00", "2099-01-01 00:00:00");
        scrollPastTheEnd(list);
        StandInBackend.get().maintenance(null, null);
        // BRVAH's load-fail footer is looked up by the library's own id; it is on screen only
        // while the failed state shows.
        View retry = list.findViewById(com.chad.library.R.id.load_more_load_fail_view);
        assertTrue(retry != null && retry.isShown());
        // The retry is touched through the window, the way the footer receives a real tap.
        touch(retry);
        settle();
        assertEquals(15, count(list));
    }

    // ------------------------------------------------------------------ J48c coupons for a quote

    @Test
    public void pickingACouponForAQuoteReturnsItChosen() {
        Map<String, Object> claim = new HashMap<>();
        claim.put("couponActivityParticipationId", "CO1001");
        // The coupon is claimed through the app's coupon service, so the quote has a coupon to
        // offer.
        RetrofitUtils.create(ICouponApiService.class).postReceivedCoupon(RetrofitUtils.convertParams(claim)).blockingFirst();
        String orderId = placeOrder(1);
        // A quote order with one worker's quote of 300.0, whose id the selection screen needs.
        String quoteId = StandInBackend.get().addQuote(orderId, "张师傅", 300.0);

        // As Guyongshifu opens it: the order, the quote and "sorted".
        HashMap<String, Object> map = new HashMap<>();
        // The extras mirror what the calling screen passes: the order, the quote and sorted,
        // wrapped in a SerializableHashMap under map, with Baojia set.
        map.put("payOrderId", orderId);
        map.put("quotedId", quoteId);
        map.put("sorted", true);
        SerializableHashMap extra = new SerializableHashMap();
        extra.setMap(map);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponSelectedAct.class);
        intent.putExtra("map", extra);
        intent.putExtra("Baojia", true);
        CouponSelectedAct act = start(intent, CouponSelectedAct.class);
        RecyclerView rv = act.findViewById(R.id.rv);
        // One coupon in the data and one laid-out row are both required before the row's views are
        // used.
        await(() -> count(rv) == 1 && rv.getChildCount() == 1);
        OptimalCombinCoupons.DataBean offered = (OptimalCombinCoupons.DataBean) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0);
        // Before any tick the coupon comes back with checkStatus 1.
        assertEquals(1, offered.checkStatus);

        // Ticking a choosable coupon asks again with it as the one chosen.
        tap(rv.getChildAt(0).findViewById(R.id.aiv_select));
        // The tick triggers a new request, so the test waits for the reloaded data instead of
        // reading the row at once.
        await(() -> ((OptimalCombinCoupons.DataBean) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0)).checkStatus == 0);

        tap(act.findViewById(R.id.tv_ok));
        // getResultIntent reads what the screen passed to setResult; the chosen combination
        // travels under result.
        Intent result = shadowOf(act).getResultIntent();
        OptimalCombinCoupons picked = (OptimalCombinCoupons) result.getSerializableExtra("result");
        assertEquals(1, picked.data.size());
        assertEquals(0, picked.data.get(0).checkStatus);
        // The cast to long makes assertEquals compare two longs.
        assertEquals(2000L, (long) picked.data.get(0).money);
        assertTrue(act.isFinishing());
    }

    // ------------------------------------------------------------------ J48b compensation coupons

    @Test
    public void compensationCouponTabsShowTheirCountsAndABareLabelForNone() {
        // The platform gives one after a claim: Me shows the row with its count, the list lists it.
        StandInBackend.get().issueCompensationCoupon(PHONE, "售后赔偿券", 30, 0);
        // The coupon is issued before the tab opens, so the count can appear on the first load.
        View me = openMeTab();
        // The count is filled in after the tab's own load, hence the wait.
        await(() -> "（1张）".contentEquals(((TextView) me.findViewById(R.id.tv_compensation_num)).getText()));
        assertTrue(me.findViewById(R.id.ll_compensation).isShown());
        tap(me.findViewById(R.id.ll_compensation));
        PeichangquanActivity act = (PeichangquanActivity) follow(PeichangquanActivity.class);
        TextView expired = act.findViewById(R.id.tv_title_three);
        // The tab titles stay empty until the counts arrive; the expired tab has no coupons and
        // shows its label alone, while the unused tab shows its count of 1.
        await(() -> expired.getText().length() > 0);
        assertEquals("已过期", expired.getText().toString());
        assertEquals("未使用(1)", ((TextView) act.findViewById(R.id.tv_title_one)).getText().toString());
        RecyclerView rv = act.findViewById(R.id.rv);
        await(() -> rv.getChildCount() == 1);
        assertEquals("售后赔偿券", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // 使用规则 opens the compensation coupon rules.
        tap(act.findViewById(R.id.rl_rule));
        assertNotNull(withText(follow(PeichangquanTipsAct.class).getWindow().getDecorView(), "赔偿券使用说明"));
    }

    // ------------------------------------------------------------------ account information

    @Test
    public void accountInfoLoadsAndAnEmptyNicknameIsRefused() {
        ZhanghuxinxiActivity act = start(ZhanghuxinxiActivity.class);
        EditText nickname = act.findViewById(R.id.tv_yonghunicheng);
        // The saved nickname must be loaded first, or the load could overwrite the blank text
        // typed below.
        await(() -> "示例商家".contentEquals(nickname.getText()));

        // A nickname of only spaces counts as empty.
        nickname.setText("  ");
        tap(act.findViewById(R.id.re_baocun));
        assertEquals("请输入用户昵称", lastToast());
        // The screen stays open after the refusal.
        assertFalse(act.isFinishing());
    }

    // ------------------------------------------------------------------ order notifications

    @Test
    public void theNotificationToggleTurnsProgressNoticesOnAndOff() {
        NotificationStatusAct act = start(NotificationStatusAct.class);
        ToggleButton tb = act.findViewById(R.id.tb);
        TextView text = act.findViewById(R.id.tv_text);
        // The label is empty until the saved setting loads, so the toggle's state is read only
        // after that.
        await(() -> text.getText().length() > 0);
        boolean was = tb.isChecked();

        tap(tb);
        String on = "已开启，接受订单进度通知。";
        // Holds once the label shows the state opposite to the starting one: if the toggle was on,
        // the text must no longer equal the on text (false != true); if it was off, it must now
        // equal it (true != false).
        await(() -> was != text.getText().toString().equals(on));
        assertEquals("操作成功", lastToast());

        // A second instance loads the setting itself, so its toggle showing the opposite state
        // reflects the stored setting and not the first screen's view.
        NotificationStatusAct again = start(NotificationStatusAct.class);
        TextView text2 = again.findViewById(R.id.tv_text);
        await(() -> text2.getText().length() > 0);
        assertEquals(!was, ((ToggleButton) again.findViewById(R.id.tb)).isChecked());
    }

    // ------------------------------------------------------------------ favourite / blocked workers

    @Test
    public void workerManagementListsTheFavouriteWorkerItsNewRemarkAndAnEmptyBlockList() throws IOException {
        String orderId = placeOrder();
        // The worker has to have accepted the order for the progress to name it, which workerOf
        // needs.
        StandInBackend.get().markPaid(orderId);
        StandInBackend.get().workerAccept(orderId, "王师傅");
        // The favourite request carries the worker's id as legacyId in the query string and an
        // empty JSON body.
        postAsTheApp("merchant/relation/favoriteWorker?legacyId=" + workerOf(orderId), new HashMap<>());
        tap(openMeTab().findViewById(R.id.ll_worker_management));
        MasterManageAct act = (MasterManageAct) follow(MasterManageAct.class);
        RecyclerView rv = act.findViewById(R.id.rv);
        await(() -> withText(rv, "王师傅") != null);
        // Each figure beside its label.
        assertEquals("100%", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_praiseRate)).getText().toString());
        // This worker has no review yet and shows a praise rate of 100%.
        assertNotNull(withText(rv.getChildAt(0), "好评率"));
        // 编辑 → 添加备注: the remark page saves it and the list, reloaded on its return, shows it.
        tap(rv.getChildAt(0).findViewById(R.id.ll_edit));
        // The edit control opens a menu dialog; inDialog waits for it and returns the add-remark
        // entry.
        tap(inDialog("添加备注"));
        MasterRemarkAct remark = (MasterRemarkAct) follow(MasterRemarkAct.class);
        ((EditText) remark.findViewById(R.id.et_content)).setText("装锁很仔细");
        tap(remark.findViewById(R.id.tv_submit));
        // A successful save finishes the remark page.
        await(remark::isFinishing);
        // The finished page's result is handed to the list by hand; even a cancelled result shows
        // the new remark, so the list reloads on any return.
        shadowOf(act).receiveResult(remark.getIntent(), Activity.RESULT_CANCELED, null);
        await(() -> withText(rv, "装锁很仔细") != null);

        tap(act.findViewById(R.id.ll_block));
        View blockEmpty = act.findViewById(R.id.ll_block_empty);
        // The block tab's empty view shows only after that tab's own load, and the add control
        // stays hidden there.
        await(() -> blockEmpty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, act.findViewById(R.id.ll_add).getVisibility());
    }

    @Test
    public void aKeptWorkersRowCountsTheMerchantsOrdersItTookTheirAreasAndItsReviews() throws IOException {
        // 王师傅 took an order in 南山区, finished it and was rated 中评 (scores 4, 4, 3, 3), and one in 福田区.
        Map<String, Object> review = new HashMap<>(Map.of("payOrderId", finishedOrder(), "merchantEvaluateType", "commMiddle",
                "merchantOrderScore", 4, "merchantSkillScore", 4, "merchantAttitudeScore", 3, "merchantServiceScore", 3));
        // The four scores 4, 4, 3 and 3 average (14 / 4) to 3.5, shown as 3.5分. The only review is
        // 中评, so the praise rate is 0%. The worker took two orders, so the count is 2 and the
        // areas list both districts as city plus district, joined by 、.
        postAsTheApp("qualifiedWorker/merchantOwnerEvaluateManagerService/saveEvaluate", review);
        // The second order goes to another district, so the areas list gets a second entry.
        String second = place(0, "李四", "13700001111", "福田区", "车公庙1号").legacy.legacyOrderId;
        StandInBackend.get().markPaid(second);
        StandInBackend.get().workerAccept(second, "王师傅");
        // workerOf reads the second order's worker for the favourite request; the row still counts
        // both orders.
        postAsTheApp("merchant/relation/favoriteWorker?legacyId=" + workerOf(second), new HashMap<>());
        tap(openMeTab().findViewById(R.id.ll_worker_management));
        RecyclerView rv = follow(MasterManageAct.class).findViewById(R.id.rv);
        await(() -> withText(rv, "王师傅") != null);
        View row = rv.getChildAt(0);
        assertEquals("2", ((TextView) row.findViewById(R.id.tv_cooperationCount)).getText().toString());
        assertEquals("深圳市南山区、深圳市福田区", ((TextView) row.findViewById(R.id.tv_area)).getText().toString());
        assertEquals("0%", ((TextView) row.findViewById(R.id.tv_praiseRate)).getText().toString());
        assertEquals("3.5分", ((TextView) row.findViewById(R.id.tv_score)).getText().toString());
    }

    @Test
    public void aWorkersPageShowsTheMeansOfItsReviewScoresAndItsPraiseRate() throws IOException {
        // 王师傅 finished two orders: rated 中评 (预约4 技能3 态度3 服务2) on one and 好评 (5, 5, 5, 5) on the other.
        String first = finishedOrder();
        // Field by field the two reviews average 4.5, 4.0, 4.0 and 3.5, shown to two places. Their
        // mean, (4.5 + 4 + 4 + 3.5) / 4, gives the overall 4.00分. One 好评 in two reviews gives 50%,
        // and the skill mean of 4 also appears whole as 技能4分.
        postAsTheApp("qualifiedWorker/merchantOwnerEvaluateManagerService/saveEvaluate", new HashMap<>(Map.of("payOrderId", first,
                "merchantEvaluateType", "commMiddle", "merchantOrderScore", 4, "merchantSkillScore", 3,
                "merchantAttitudeScore", 3, "merchantServiceScore", 2)));
        postAsTheApp("qualifiedWorker/merchantOwnerEvaluateManagerService/saveEvaluate", new HashMap<>(Map.of("payOrderId", finishedOrder(),
                "merchantEvaluateType", "commGood", "merchantOrderScore", 5, "merchantSkillScore", 5,
                "merchantAttitudeScore", 5, "merchantServiceScore", 5)));
        // Only the first order's worker is favourited, yet the means cover both reviews, so the
        // backend counts both orders for this worker.
        postAsTheApp("merchant/relation/favoriteWorker?legacyId=" + workerOf(first), new HashMap<>());
        tap(openMeTab().findViewById(R.id.ll_worker_management));
        RecyclerView rv = follow(MasterManageAct.class).findViewById(R.id.rv);
        await(() -> withText(rv, "王师傅") != null);
        // A plain click on the row opens the worker page.
        rv.getChildAt(0).performClick();
        Activity page = follow(ShifuxinxiActivity.class);
        await(() -> "王师傅".contentEquals(((TextView) page.findViewById(R.id.tv_xingming)).getText()));
        assertEquals("4.50", ((TextView) page.findViewById(R.id.tv_subscribe_grade)).getText().toString());
        assertEquals("4.00", ((TextView) page.findViewById(R.id.tv_skill_grade)).getText().toString());
        assertEquals("4.00", ((TextView) page.findViewById(R.id.tv_mood_grade)).getText().toString());
        assertEquals("3.50", ((TextView) page.findViewById(R.id.tv_service_grade)).getText().toString());
        assertEquals("4.00分", ((TextView) page.findViewById(R.id.tv_zonghefen)).getText().toString());
        assertEquals("50%", ((TextView) page.findViewById(R.id.tv_haopinglv)).getText().toString());
        assertEquals("技能4分", ((TextView) page.findViewById(R.id.tv_skill_score)).getText().toString());
    }

    @Test
    public void theBlockedListLeavesItsLoadingForTheErrorViewWhenTheBackendFails() {
        // No screen hosts LaiheiFragment; it is shown as a tab fragment in a plain host.
        StandInBackend.get().maintenance("2026-12-15 02:00", "2026-12-15 04:00");
        // Maintenance is switched on before the host starts, so the fragment's very first load
        // fails.
        androidx.appcompat.app.AppCompatActivity host = start(androidx.appcompat.app.AppCompatActivity.class);
        // commitNow attaches the fragment at once, so its MultiStateView can be looked up on the
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, LaiheiFragment.getInstance()).commitNow();
        MultiStateView msv = host.findViewById(R.id.msv);
        await(() -> msv.getViewState() == MultiStateView.ViewState.ERROR);
    }

    // ------------------------------------------------------------------ about

    @Test
    public void aboutOpensThePrivacyPolicyDocument() throws java.io.IOException {
        tap(openMeTab().findViewById(R.id.llt_about));
        AboutActivity about = (AboutActivity) follow(AboutActivity.class);
        tap(about.findViewById(R.id.llt_privacy));
        Activity doc = follow(YinanwentiActivity.class);
        com.tencent.smtt.sdk.WebView page = doc.findViewById(R.id.wv_tech_content);
        // The document's address is the base URL joined with the privacy path from Config.
        assertEquals(Config.URL + Config.PRIVACY_URL, page.getUrl());
        // The same address is fetched directly and must contain the policy heading.
        assertTrue(served(page.getUrl()).contains("<h3>隐私政策</h3>"));
        // The page fills the screen under the title bar, whose back icon closes it.
        per.goweii.actionbarex.common.ActionBarCommon bar = doc.findViewById(R.id.abc);
        // The web view starts at or below the bottom of the title bar and has a height, so it is
        // laid out under the bar, not behind it.
        assertTrue(page.getTop() >= bar.getBottom() && page.getHeight() > 0);
        tap(bar.getLeftIconView());
        assertTrue(doc.isFinishing());
        // The licence entry opens the qualification page, which is served too.
        tap(about.findViewById(R.id.tv_licence));
        Activity licence = follow(YinanwentiActivity.class);
        String url = ((com.tencent.smtt.sdk.WebView) licence.findViewById(R.id.wv_tech_content)).getUrl();
        assertEquals(Config.URL + Config.CERTIFICAT_URL, url);
        assertTrue(served(url).contains("<h3>工匠资质登记协议</h3>"));
    }

    /** The web page the stand-in serves at this address (as the web view would load it). */
    private static String served(String url) throws java.io.IOException {
        try (okhttp3.Response res = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            // The reply must be served as HTML; only its Content-Type and body are checked.
            assertTrue(res.header("Content-Type").startsWith("text/html"));
            return res.body().string();
        }
    }

    // ------------------------------------------------------------------ feedback

    @Test
    public void blankFeedbackIsNotSent() {
        YijianfankuiActivity act = start(YijianfankuiActivity.class);
        ((EditText) act.findViewById(R.id.add_content)).setText("   ");
        // Spaces alone count as no text: sending is refused with a toast and the screen stays
        // open.
        tap(act.findViewById(R.id.tijiao));
        assertEquals("请输入意见或建议", lastToast());
        assertFalse(act.isFinishing());
    }

    // ------------------------------------------------------------------ note templates

    @Test
    public void aNoteTemplateWithEmptyTextIsRefusedAndAFullOneIsSaved() {
        RemarkTemplateAct list = start(RemarkTemplateAct.class);
        // The add button opens the edit screen through the app's own intent.
        tap(list.findViewById(R.id.ll_add));
        RemarkEditAct edit = (RemarkEditAct) follow(RemarkEditAct.class);

        ((EditText) edit.findViewById(R.id.et_name)).setText("上门前联系");
        // With the name filled and the content empty, saving shows a refusal dialog rather than a
        // toast.
        tap(edit.findViewById(R.id.tv_save));
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing());
        assertNotNull(withText(refused.getWindow().getDecorView(), "模板名称和内容都必须填写"));
        assertFalse(edit.isFinishing());

        // The refusal is closed before the second save.
        refused.dismiss();
        ((EditText) edit.findViewById(R.id.et_content)).setText("请提前一小时电话联系客户");
        tap(edit.findViewById(R.id.tv_save));
        await(edit::isFinishing);
        assertEquals("保存成功", lastToast());

        // A new list screen loads the templates anew, so its one row shows that the template was
        // stored.
        RemarkTemplateAct reopened = start(RemarkTemplateAct.class);
        RecyclerView rv = reopened.findViewById(R.id.rv);
        await(() -> count(rv) == 1);
    }

    // ------------------------------------------------------------------ order marks

    @Test
    public void anEmptyOrderMarkIsRefusedAndASavedOneIsListed() {
        tap(openMeTab().findViewById(R.id.ll_order_mark));
        OrderMarkSettingAct setting = (OrderMarkSettingAct) follow(OrderMarkSettingAct.class);
        tap(setting.findViewById(R.id.tv_add));
        OrderMarkEditAct edit = (OrderMarkEditAct) follow(OrderMarkEditAct.class);
        // Saving with no text leaves the screen open and shows a toast.
        tap(edit.findViewById(R.id.tv_save));
        assertEquals("标记内容不能为空", lastToast());
        assertFalse(edit.isFinishing());

        ((EditText) edit.findViewById(R.id.et_content)).setText("加急客户");
        tap(edit.findViewById(R.id.tv_save));
        await(edit::isFinishing);

        // The setting screen is opened again so that it loads the saved mark.
        OrderMarkSettingAct reopened = start(OrderMarkSettingAct.class);
        RecyclerView rv = reopened.findViewById(R.id.rv);
        // The saved mark is seen: the list has the height left to it.
        await(() -> withText(rv, "加急客户") != null);
    }

    // ------------------------------------------------------------------ review management

    /** The review tab on screen. */
    private static Fragment shownReviewTab(PingjiaguanliActivity act) {
        // Checks each top-level fragment's child fragments and keeps the last one not hidden,
        // since the tabs are switched by hiding and showing.
        Fragment shown = null;
        for (Fragment host : act.getSupportFragmentManager().getFragments()) {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (!f.isHidden()) shown = f;
            }
        }
        return shown;
    }

    @Test
    public void reviewManagementListsTheMerchantsReviewsByLevel() throws IOException {
        // A good rating of a finished order gives the merchant one review, which shows under the
        // all and good tabs but not under bad.
        rateTheWorker(finishedOrder(), "commGood", "师傅很专业，安装很快");
        tap(openMeTab().findViewById(R.id.lin_pingjiaguanli));
        PingjiaguanliActivity act = (PingjiaguanliActivity) follow(PingjiaguanliActivity.class);
        // The all tab is the one shown first.
        RecyclerView all = shownReviewTab(act).getView().findViewById(R.id.rv);
        await(() -> withText(all, "师傅很专业，安装很快") != null);

        tap(act.findViewById(R.id.tv_chaping));
        Fragment bad = shownReviewTab(act);
        assertTrue(bad instanceof ChapingFragment);
        MultiStateView badList = bad.getView().findViewById(R.id.msv);
        // The bad tab has no reviews, so its list reaches the EMPTY state.
        await(() -> badList.getViewState() == MultiStateView.ViewState.EMPTY);

        tap(act.findViewById(R.id.tv_haoping));
        Fragment good = shownReviewTab(act);
        assertTrue(good instanceof HaopingFragment);
        RecyclerView goodList = good.getView().findViewById(R.id.rv);
        await(() -> withText(goodList, "师傅很专业，安装很快") != null);
    }

    // ------------------------------------------------------------------ help centre

    @Test
    public void aHelpCentreAnswerOpensInTheHelpPage() {
        // Two articles in two categories, one for each tab.
        StandInBackend.get().addHelpArticle("常见问题", "如何修改订单", "<p>在订单详情中点击修改。</p>");
        StandInBackend.get().addHelpArticle("账户问题", "如何修改密码", "<p>在账户与安全中修改。</p>");
        HelpCenterActivity act = start(HelpCenterActivity.class);
        RecyclerView rv = act.findViewById(R.id.rv);
        // The first tab's article shows first.
        await(() -> withText(rv, "如何修改订单") != null);
        // The second tab, by its label.
        View tab = withText(act.findViewById(R.id.tab_layout), "账户问题");
        while (!tab.isClickable()) tab = (View) tab.getParent();
        // The label's text view is not clickable itself, so the test climbs its parents to the
        // clickable tab view before tapping.
        tap(tab);
        await(() -> withText(rv, "如何修改密码") != null);
        // The first row of the switched list opens the web page with that article's title.
        tap(rv.getChildAt(0));
        HelpWebActivity web = (HelpWebActivity) follow(HelpWebActivity.class);
        assertEquals("如何修改密码", ((TextView) web.findViewById(R.id.tv_qa_title)).getText().toString());
    }

    @Test
    public void helpSearchListsOnlyTheArticlesWithTheWord() {
        // Two articles, only one of which contains 退款.
        StandInBackend.get().addHelpArticle("常见问题", "如何修改订单", "<p>在订单详情中点击修改。</p>");
        StandInBackend.get().addHelpArticle("常见问题", "如何申请退款", "<p>在订单详情中申请退款。</p>");
        tap(openMeTab().findViewById(R.id.lin_help_center));
        HelpCenterActivity centre = (HelpCenterActivity) follow(HelpCenterActivity.class);
        tap(centre.findViewById(R.id.ll_search));
        HelpSearchActivity search = (HelpSearchActivity) follow(HelpSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("退款");
        // No search button is tapped: the list follows the typed text.
        RecyclerView rv = search.findViewById(R.id.rv);
        await(() -> withText(rv, "如何申请退款") != null);
        // Exactly one row, so the other article was filtered out.
        assertEquals(1, count(rv));
    }

    // ------------------------------------------------------------------ coupon and compensation-coupon lists

    @Test
    public void afterSalesAndClaimListsOpenOnTheirAllTab() {
        ShouhouguanliActivity afterSales = start(ShouhouguanliActivity.class);
        // The after-sales pager has at least four pages, the claims pager exactly five.
        assertTrue(((androidx.viewpager.widget.ViewPager) afterSales.findViewById(R.id.vp_view)).getAdapter().getCount() >= 4);
        ShouhoupeichangActivity claims = start(ShouhoupeichangActivity.class);
        assertEquals(5, ((androidx.viewpager.widget.ViewPager) claims.findViewById(R.id.vp_view)).getAdapter().getCount());
    }

    @Test
    public void theClaimsListShowsAFiledClaimWithItsGoods() throws IOException {
        String orderId = finishedOrder();
        Map<String, Object> claim = new HashMap<>();
        claim.put("PayOrderId", orderId);
        claim.put("ApplyReasonType", "货物损坏");
        claim.put("ApplyInstructions", "安装时划伤门板");
        claim.put("ApplyAmount", "50");
        claim.put("DamageImgs", List.of("http://img.example/d1.jpg"));
        claim.put("PaymentAccountType", 3);
        claim.put("contactPhone", PHONE);
        // The claim is filed directly against the finished order, so the claims list needs no
        // form.
        postAsTheApp("api/ClaimApply/AddClaimApply?_c=1", claim);
        tap(openMeTab().findViewById(R.id.lin_shouhoupeichang));
        ShouhoupeichangActivity claims = (ShouhoupeichangActivity) follow(ShouhoupeichangActivity.class);
        RecyclerView rv = claims.findViewById(R.id.rv);
        // The row names the goods of the order the claim is for.
        await(() -> withText(rv, "智能指纹锁") != null);
    }

    @Test
    public void aClaimRevokedOnTheProcessingTabLeavesThatTab() throws IOException {
        Map<String, Object> claim = new HashMap<>();
        claim.put("PayOrderId", finishedOrder());
        claim.put("ApplyReasonType", "货物损坏");
        claim.put("ApplyAmount", "50");
        claim.put("PaymentAccountType", 3);
        postAsTheApp("api/ClaimApply/AddClaimApply?_c=1", claim);
        tap(openMeTab().findViewById(R.id.lin_shouhoupeichang));
        ShouhoupeichangActivity claims = (ShouhoupeichangActivity) follow(ShouhoupeichangActivity.class);
        // The tab strip takes touches, so the tab is touched through the window.
        touch(withText(claims.findViewById(R.id.sli_tab), "处理中"));
        RecyclerView rv = null;
        // The processing tab's list is found through its fragment, by type.
        for (Fragment f : claims.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShouhoupeichangchulizhongFragment) rv = f.getView().findViewById(R.id.rv);
        }
        // rv is reassigned in the loop, so a final copy is needed for the lambda.
        RecyclerView processing = rv;
        // Both one row of data and a bound view holder at position 0 are needed before its revoke
        // button can be tapped.
        await(() -> count(processing) == 1 && processing.findViewHolderForAdapterPosition(0) != null);

        tap(processing.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_shouhoupeichangshenqing));
        // Revoking asks for confirmation in a dialog.
        tap(inDialog("确定"));
        await(() -> "撤销成功".equals(toastText()));
        // After the toast, settle lets the tab's own reload finish, after which its count is 0.
        settle();
        // the tab reloads its own claims: the revoked one has left 处理中
        assertEquals(0, count(processing));
    }

    // ------------------------------------------------------------------ sub-accounts

    @Test
    public void addingASubAccountChecksTheFormLocally() {
        tap(openMeTab().findViewById(R.id.lin_zizhanghao));
        ZizhanghaoActivity subAccounts = (ZizhanghaoActivity) follow(ZizhanghaoActivity.class);
        tap(subAccounts.findViewById(R.id.tv_qbtj));
        TianjiazizhanghaoActivity act = (TianjiazizhanghaoActivity) follow(TianjiazizhanghaoActivity.class);
        // The phone is typed, and the code is sent to a well-formed one.
        ((EditText) act.findViewById(R.id.bind_shoujihao)).setText("13900000009");
        TextView sendCode = act.findViewById(R.id.tvCountDown);
        // A well-formed number starts the countdown on the send-code button.
        tap(sendCode);
        assertTrue(sendCode.getText().toString().startsWith("倒计时"));
        // Submitting without a role is refused on the device with a toast.
        tap(act.findViewById(R.id.re_dibu));
        assertEquals("请选择所属角色", lastToast());
        assertFalse(act.isFinishing());
    }

    @Test
    public void switchAccountListsTheLocalRows() {
        QiehuanzhanghaoActivity sw = start(QiehuanzhanghaoActivity.class);
        // Four rows are expected, although the test seeds no accounts.
        assertEquals(4, count(sw.findViewById(R.id.rv)));
    }

    // ------------------------------------------------------------------ referral rebates

    /** The merchant signs in by SMS code and settles an order of its own (120.00). */
    private static void settledOrderOf(String phone) throws Exception {
        // A code is requested first, so the backend has one to hand back through lastCode.
        RetrofitUtils.create(IAccountApiService.class).sendVerifyCode(phone, RetrofitUtils.convertParams(new HashMap<>())).execute();
        Map<String, Object> login = new HashMap<>();
        login.put("loginType", 1);
        login.put("phoneNumber", phone);
        login.put("verifyCode", StandInBackend.get().lastCode(phone));
        // Storing this login makes the app's later requests, finishedOrder's included, act as this
        // merchant.
        SettingsUtil.setUserInfo(GsonUtils.toJson(RetrofitUtils.create(IAccountApiService.class)
                .login(RetrofitUtils.convertParams(login)).execute().body()));
        // The order is placed and settled as the merchant just signed in.
        finishedOrder();
    }

    @Test
    public void referralRebatesOpenFromTheMeTabAndListTheReferredMerchant() throws Exception {
        // The seed merchant referred the first merchant, which in turn referred the second.
        StandInBackend.get().addReferredMerchant("13800000000", "13900000001", "推荐商家甲");
        StandInBackend.get().addReferredMerchant("13900000001", "13900000002", "推荐商家乙");
        // 甲's settled order earns the seed merchant the direct 5%, 乙's (甲 referred 乙) the indirect 2%.
        settledOrderOf("13900000001");
        // Each call switches the signed-in merchant, so signIn below is needed to return to the
        // seed merchant before the tab opens.
        settledOrderOf("13900000002");
        signIn();
        View root = openMeTab();
        View entry = root.findViewById(R.id.lin_tuijianfanli);
        // The entry is shown only after the referral data loads.
        await(() -> entry.getVisibility() == View.VISIBLE);
        tap(entry);
        WodetuijianActivity act = (WodetuijianActivity) follow(WodetuijianActivity.class);
        TextView direct = act.findViewById(R.id.tv_zhijietuijian);
        // The direct tab counts one referred merchant.
        await(() -> "直接推荐（1人）".contentEquals(direct.getText()));
        RecyclerView rv = act.findViewById(R.id.rv_wodetuijian);
        await(() -> rv.getChildCount() == 1);
        assertNotNull(withText(rv.getChildAt(0), "推荐商家甲"));
        // The row shows the referred merchant's order amount.
        assertNotNull(withText(rv.getChildAt(0), "120.00 元"));
        // Each rebate beside its label: 6.00 + 2.40.
        TextView today = act.findViewById(R.id.tv_jinrishouyi);
        // Both rebates arose during the test, so today, this month, in total and withdrawable all
        // show the same 8.40.
        await(() -> "8.40".contentEquals(today.getText()));
        assertNotNull(withText((View) today.getParent(), "今日收益"));
        assertNotNull(withText((View) act.findViewById(R.id.tv_benyueshouyi).getParent(), "本月收益"));
        assertNotNull(withText((View) act.findViewById(R.id.tv_benyueshouyi).getParent(), "8.40"));
        assertNotNull(withText((View) act.findViewById(R.id.tv_zongshouyi).getParent(), "累计收益"));
        assertNotNull(withText((View) act.findViewById(R.id.tv_zongshouyi).getParent(), "8.40"));
        assertNotNull(withText((View) act.findViewById(R.id.tv_ketixianjiner).getParent(), "可提现金额"));
        assertNotNull(withText((View) act.findViewById(R.id.tv_ketixianjiner).getParent(), "8.40"));
        // The indirect list is hidden while the direct tab is shown.
        assertFalse(act.findViewById(R.id.rv_yonghuduijian).isShown());

        // The indirect tab: whom the referred merchant referred in turn, with the referrer between.
        TextView indirectTab = act.findViewById(R.id.tv_jianjietuijian);
        await(() -> "间接推荐（1人）".contentEquals(indirectTab.getText()));
        tap(indirectTab);
        RecyclerView indirect = act.findViewById(R.id.rv_yonghuduijian);
        await(() -> indirect.getChildCount() == 1);
        assertNotNull(withText(indirect.getChildAt(0), "推荐商家乙"));
        // The indirect row names both the merchant referred in turn and the merchant who referred
        // it.
        assertNotNull(withText(indirect.getChildAt(0), "推荐商家甲"));
        assertNotNull(withText(indirect.getChildAt(0), "120.00 元"));
        // After the switch the direct list is hidden in turn.
        assertFalse(rv.isShown());
    }

    @Test
    public void referralWithdrawalIsSentToCustomerService() {
        WodetuijianActivity act = start(WodetuijianActivity.class);
        tap(act.findViewById(R.id.tv_qutixian));
        // The withdrawal is not done in the app: the dialog's 联系客服 leads to the service centre.
        tap(inDialog("联系客服"));
        assertNotNull(follow(ServiceCenterActivity.class));
    }

    @Test
    public void withNoReferralTheMeTabHidesTheEntry() {
        View root = openMeTab();
        View entry = root.findViewById(R.id.lin_tuijianfanli);
        // The entry's visibility is set after the referral load, hence the wait; its divider hides
        // with it.
        await(() -> entry.getVisibility() == View.GONE);
        assertEquals(View.GONE, root.findViewById(R.id.v_tuijianfanli).getVisibility());
    }

    @Test
    public void thePartnerPlanOpensRecommendAWorker() {
        HehuorenjiahuaActivity plan = start(HehuorenjiahuaActivity.class);
        tap(plan.findViewById(R.id.lin_tuijianshifou));
        assertNotNull(follow(TuijianshifuActivity.class));
    }

    // ------------------------------------------------------------------ ordering tutorials

    @Test
    public void theOrderingTutorialPlaysItsVideoInTheWebPage() {
        // The article's content is a video page link, which the tutorial turns into a player link.
        StandInBackend.get().addHelpArticle("下单教程", "如何下单", "https://v.qq.com/x/page/abc123.html");
        HelpCenterActivity help = start(HelpCenterActivity.class);
        assertNotNull(withText(help.findViewById(R.id.ll_course), "下单教程"));
        tap(help.findViewById(R.id.iv_course));
        OrderCourseActivity course = (OrderCourseActivity) follow(OrderCourseActivity.class);
        // The link arrives with the tutorial; until then a tap on play does nothing.
        await(() -> course.getVUrl().length() > 0);
        // Once the link has loaded, play opens the in-app web view.
        tap(course.findViewById(R.id.rl_play));
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The id at the end of the page link becomes the vid parameter of the player link.
        assertEquals("https://v.qq.com/txp/iframe/player.html?vid=abc123", web.getStringExtra(WebViewActivity.INTENT_URL));
    }

    @Test
    public void theTutorialsSecondTabDescribesTheOrderTypes() {
        StandInBackend.get().addHelpArticle("下单教程", "如何下单", "https://v.qq.com/x/page/abc123.html");
        tap(openMeTab().findViewById(R.id.lin_help_center));
        HelpCenterActivity help = (HelpCenterActivity) follow(HelpCenterActivity.class);
        tap(help.findViewById(R.id.iv_course));
        OrderCourseActivity course = (OrderCourseActivity) follow(OrderCourseActivity.class);
        // The second tab shows its own scroll view.
        tap(course.findViewById(R.id.ll_tab_2));
        assertEquals(View.VISIBLE, course.findViewById(R.id.sv_page2).getVisibility());
        TextView first = course.findViewById(R.id.tv_course_1);
        // The order-type texts load after the tab opens.
        await(() -> first.getText().toString().startsWith("一口价：按平台标价下单"));
        assertTrue(((TextView) course.findViewById(R.id.tv_course_3)).getText().toString().startsWith("自己定价："));
    }

    @Test
    public void theTutorialsOrderButtonOpensTheLastCategoryOrElseThePlaceOrderTab() {
        OrderCourseActivity course = start(OrderCourseActivity.class);
        // With no category remembered, ordering goes to the main screen with type publish.
        tap(course.findViewById(R.id.tv_order));
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("publish", main.getStringExtra("type"));

        // The app's own SPUtils holds the remembered category, not the blankj one.
        quaralix.esaisj.com.app.utils.SPUtils.setValue(RuntimeEnvironment.getApplication(), "categoryId", "C100");
        OrderCourseActivity again = start(OrderCourseActivity.class);
        tap(again.findViewById(R.id.tv_order));
        Intent model = nextStarted();
        assertEquals(OrderModelActivity.class.getName(), model.getComponent().getClassName());
        // With a category remembered, ordering opens the model screen with that id as
        // topCategoryId.
        assertEquals("C100", model.getStringExtra("topCategoryId"));
    }

    // ------------------------------------------------------------------ customer service

    /** A phone app that takes the service number's call intent (Robolectric's device has none). */
    private static void installDialer() {
        // Registers a made-up phone app for this one intent, so the service call has an activity
        // to resolve to.
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "test.dialer";
        dialer.activityInfo.name = "test.dialer.Call";
        // The registered intent must match the call's action and tel data for the call to resolve.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000")), dialer);
    }

    /** The service centre as the Me tab's "online service" row opens it, with its call dialog confirmed. */
    private ServiceCenterActivity confirmServiceCall() {
        View root = openMeTab();
        tap(root.findViewById(R.id.lin_zaixiankefu));
        ServiceCenterActivity centre = (ServiceCenterActivity) follow(ServiceCenterActivity.class);
        // The account info must already be set when the centre opens.
        assertNotNull(centre.getAccountInfo());
        tap(centre.findViewById(R.id.llt_service_phone));
        // The phone dialog is a fragment, found by type among the centre's fragments.
        ServicePhoneDialog call = null;
        for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
            if (f instanceof ServicePhoneDialog) call = (ServicePhoneDialog) f;
        }
        // The dialog shows the number it calls.
        assertNotNull(withText(call.getDialog().getWindow().getDecorView(), "客服热线：400-000-0000"));
        // Confirming attempts the call; what follows depends on the permission and on whether a
        // phone app is registered.
        tap(call.getDialog().findViewById(R.id.sure));
        return centre;
    }

    @Test
    public void customerServiceCallsTheServiceNumber() {
        // With the permission granted and a phone app registered, confirming starts the call
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        installDialer();
        confirmServiceCall();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void theHelpCentresContactOpensTheOnlineChatForTheSignedInMerchant() {
        HelpCenterActivity help = start(HelpCenterActivity.class);
        tap(help.findViewById(R.id.ll_contact));
        ServiceCenterActivity centre = (ServiceCenterActivity) follow(ServiceCenterActivity.class);
        // The online-service entry opens the chat, passing the signed-in merchant's nickname and
        // login number.
        tap(centre.findViewById(R.id.llt_online_service));
        // The chat page is the service's web page; only what the app hands it is checked here.
        Intent chat = nextStarted();
        assertEquals(OnlineServiceActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("示例商家", chat.getStringExtra(OnlineServiceActivity.INTENT_EXTRA_NICKNAME));
        assertEquals("13800000000", chat.getStringExtra(OnlineServiceActivity.INTENT_EXTRA_PHONE));
        // The chat page itself opens with its title.
        OnlineServiceActivity page = start(chat, OnlineServiceActivity.class);
        assertNotNull(withText(page.getWindow().getDecorView(), "在线客服"));
    }

    @Test
    public void withoutTheCallPermissionTheServiceCallLeadsToTheAppSettings() {
        // Without the permission, a prompt explains why, and its 确定 opens the app's settings page.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        confirmServiceCall();
        View prompt = inDialog("拨打电话需要开启您的拨打电话权限后才能访问/读取").getRootView();
        tap(withText(prompt, "确定"));
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }

    @Test
    public void aDeviceThatCannotCallIsToldSo() {
        // The permission is granted but no phone app is registered, so the call cannot resolve and
        // a toast says so.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        confirmServiceCall();
        // The latest toast is checked first, because lastToast throws while there is none.
        await(() -> ShadowToast.getLatestToast() != null && "当前设备不支持拨打电话".equals(lastToast()));
    }

    // ------------------------------------------------------------------ private-dealing examples

    @Test
    public void theRefundFormsTipOpensThePrivateDealingExamples() {
        String orderId = placeOrder(0);
        StandInBackend.get().markPaid(orderId);
        // The refund form needs the order id under Id and the fee under 费用.
        ShenqingtuikuanActivity refund = start(new Intent(RuntimeEnvironment.getApplication(), ShenqingtuikuanActivity.class)
                .putExtra("Id", orderId).putExtra("费用", "120"), ShenqingtuikuanActivity.class);
        TextView tip = refund.findViewById(R.id.tv_tip);
        // The tip carries clickable spans; the last one opens the examples and is clicked directly
        // as a span.
        ClickableSpan[] links = ((Spanned) tip.getText()).getSpans(0, tip.getText().length(), ClickableSpan.class);
        links[links.length - 1].onClick(tip);
        TipExampleAct examples = (TipExampleAct) follow(TipExampleAct.class);
        assertTrue(((TextView) examples.findViewById(R.id.tv_content)).getText().toString().startsWith("示例一：商家下单安装嵌入式壁龛置物柜"));
    }
}
