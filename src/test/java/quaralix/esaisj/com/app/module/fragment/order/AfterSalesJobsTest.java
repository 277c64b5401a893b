/*
 * Robolectric tests of the merchant's after-sales, compensation, good-review promotion and worker
 * chat screens. Each test brings an order to a state through `StandInBackend` calls, Retrofit
 * services or raw OkHttp posts, then opens screens by intent or by a navigation route. It drives
 * them by taps, dialogs and faked picker or recording results. It checks toasts, texts, the
 * intents queued next and wallet balances. Tests chain screens with `follow`, which requires that
 * the app queued an intent for the expected class. Picker selections are answered with temp JPEG
 * files whose bytes are later compared with what the backend serves back.
 */
package quaralix.esaisj.com.app.module.fragment.order;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhouyou.http.EasyHttp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import backend.StandInBackend;
import quaralix.esaisj.basic_core.base.Config;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.com.app.AppJobsTest;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.FuwuxiangqingMultipleItemQuickAdapter;
import quaralix.esaisj.com.app.bean.GetCustomerServiceDetails;
import quaralix.esaisj.com.app.common.QbApp;
import quaralix.esaisj.com.app.module.activity.main.MainActivity;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;
import quaralix.esaisj.com.app.module.activity.record.PlayAudioActivity;
import quaralix.esaisj.com.app.module.activity.record.RecordLocalListActivity;
import quaralix.esaisj.com.app.module.activity.video.JZVideoActivity;
import quaralix.esaisj.com.app.module.activity.webview.AudioWebViewActivity;
import quaralix.esaisj.com.app.module.fragment.order.jujuebukuan.JujuebukuanActivity;
import quaralix.esaisj.com.app.module.fragment.me.shouhouguanli.ShouhouguanliActivity;
import quaralix.esaisj.com.app.module.fragment.me.shouhouguanli.chulizhong.ChulizhongFragment;
import quaralix.esaisj.com.app.module.fragment.me.shouhouguanli.quanbu.QuanbuFragment;
import quaralix.esaisj.com.app.module.fragment.me.shouhouguanli.shibai.ShibaiFragment;
import quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifuzhuangtai.DingdanzhifuchenggongActivity;
import quaralix.esaisj.basic_ui.dialog.PayDialog;
import quaralix.esaisj.com.app.dialog.YuerzhifuDialog;
import quaralix.esaisj.com.app.module.fragment.order.cuhaoping.CuhaopingActivity;
import quaralix.esaisj.com.app.module.fragment.order.cuhaoping.shenqing.ShenqingcuhaopingActivity;
import quaralix.esaisj.com.app.module.fragment.order.dingdanxiangqing.DingdanxiangqingActivity;
import quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.shenqingshouhou.ShouhoupeichangshenqingActivity;
import quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.shouhouxiangqing.ShouhoupeichangxiangqingActivity;
import quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.chexiaoshouhou.ChexiaoshouhouActivity;
import quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.fuwuqingqing.FuwuxiangqingActivity;
import quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.shenqingmianfeihefufeiweixiu.ShenqingmianfeihefufeiweixiuActivity;
import quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.shenqingshouhou.ShenqingshouhouActivity;
import quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.shenqingshouhouweixiutuikuan.YiwanchengshenqingtuikuanActivity;
import quaralix.esaisj.com.app.service.IOrderApiService;
import quaralix.esaisj.com.app.utils.BannerNavigator;
import quaralix.esaisj.com.app.utils.SettingsUtil;

/**
 * After-sales, compensation, review promotion and worker chat: each
 * screen started as its caller starts it, for an order the stand-in backend holds in the right state.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesJobsTest extends AppJobsTest {

    @Before
    public void signInFirst() throws Exception {
        signIn();
        // Storage permissions are granted up front, before any picture, recording or video is
        // picked.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static Application app() {
        // The application is both the context for building intents and the shadow that records the
        // activities the app starts.
        return RuntimeEnvironment.getApplication();
    }

    /** A fixed-price order for 赵六 (120.00), with more goods as AppJobsTest.place takes them. */
    public static String placeOrder(String... more) {
        // The first argument of the inherited `place` is passed through unchanged. Any extra goods
        // strings are forwarded as is, and only the legacy order id is kept.
        return place(0, "赵六", "13700002222", "南山区", "科技园3号", more).legacy.legacyOrderId;
    }

    /** A paid order that worker 王师傅 has taken (待预约). */
    private static String orderWithWorker(String... more) {
        String id = placeOrder(more);
        // Marking the order paid comes before the worker accepts it, as the javadoc's order state
        // requires.
        StandInBackend.get().markPaid(id);
        StandInBackend.get().workerAccept(id, "王师傅");
        return id;
    }

    /** An order the worker finished and the merchant accepted (待评价): after-sales are open. */
    public static String finishedOrder(String... more) {
        String id = orderWithWorker(more);
        // Start then finish, in this order, are the worker steps before the merchant can confirm.
        StandInBackend.get().workerStart(id);
        StandInBackend.get().workerFinish(id);
        Map<String, Object> confirm = new HashMap<>();
        confirm.put("payOrderId", id);
        // Confirmation is the merchant's own `ConfirmOrder` call, so this step is done as the app
        // would do it.
        RetrofitUtils.create(IOrderApiService.class).ConfirmOrder(confirm).blockingFirst();
        // Guards that the backend reached status 7 before any after-sales screen opens; a test
        // built on a wrong state would fail here, not on a missing button.
        assertEquals(7, StandInBackend.get().orderStatus(id));
        return id;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity the app asked for (it must be of the given class). */
    private <T extends Activity> T follow(Class<T> cls) {
        // `nextStarted` gives the intent the last action queued; checking its component catches
        // navigation to the wrong screen before that screen is started.
        Intent next = nextStarted();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    private static void click(View v) {
        assertTrue(v.performClick());
        idle();
    }

    /** Taps the text, or the nearest clickable view holding it. */
    private static void tap(View root, String text) {
        // `withText` finds the view showing the text; the climb below starts there.
        View v = withText(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        // If no ancestor is clickable, the climb reaches the decor view's parent, which is not a
        // View, and the cast throws.
        click(v);
    }

    private static void tapInDialog(String text) {
        // Only the most recent dialog is searched, so the dialog meant must be the last one shown.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String lastToast() {
        // Returns an empty string when no toast has been shown, so `await` lambdas can compare
        // with `equals` without a null check.
        if (ShadowToast.getLatestToast() == null) return "";
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString();
    }

    /** The bytes of each picture that addPictures picks. */
    private static final byte[] PICTURE = jpeg();

    private static byte[] jpeg() {
        // A blank 40 by 30 RGB image encoded as JPEG gives real image bytes that decoders accept,
        // without needing a file in the resources.
        try {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", out);
            return out.toByteArray();
        } catch (IOException e) {
            // The checked exception is wrapped because this runs in a static initializer, which
            // cannot throw `IOException`.
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** The pictures a screen opens in 查看大图 (the viewer it starts): each serves the bytes picked. */
    private static void opensThePictures(View opener, int count) throws IOException {
        // The opener is a thumbnail or a "view large" row; clicking it queues the viewer intent
        // that is read next.
        click(opener);
        Intent viewer = nextStarted();
        assertEquals(DutuxianshiActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer takes its URLs from the extra "图片地址"; the list size must equal the number of
        // pictures uploaded.
        List<String> urls = viewer.getStringArrayListExtra("图片地址");
        assertEquals(count, urls.size());
        // Each URL is fetched back and compared byte for byte with `PICTURE`, which proves the
        // upload and the display URL match.
        for (String url : urls) assertArrayEquals(PICTURE, servedBytes(url));
    }

    /**
     * Adds n pictures through the grid's add cell: the app's camera-or-album sheet, then the
     * picture selector it opens, which answers with n compressed local images.
     */
    private static void addPictures(Activity a, RecyclerView grid, int n) throws IOException {
        // The grid must have laid out at least its add cell before the last child can be tapped.
        await(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        // the selector ignores a second opening within 600 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        while (shadowOf(a).getNextStartedActivityForResult() != null) ;
        // The last child of the grid is the add cell; picture cells come before it.
        click(grid.getChildAt(grid.getChildCount() - 1));
        // Picks the album option of the camera-or-album sheet that the add cell shows.
        tapInDialog("从相册上传");
        // The album option starts the picker for a result, so the request is read from the
        // activity's own shadow, not the application's.
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        // The package prefix alone identifies the picture-selector library, whichever of its
        // activities it starts.
        assertTrue(picker.intent.getComponent().getClassName().startsWith("com.luck.picture.lib"));
        while (shadowOf(app()).getNextStartedActivity() != null) ;
        // The n files are temp files holding `PICTURE`, deleted when the JVM exits.
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File f = File.createTempFile("pic", ".jpg");
            f.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(PICTURE);
            }
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            // The path and the compressed path both point at the same file, so the screen uploads
            // `PICTURE` whichever field it reads.
            m.setCompressPath(f.getPath());
            m.setMimeType("image/jpeg");
            picked.add(m);
        }
        // Delivers the selection to the screen's `onActivityResult` under the selector's own
        // `EXTRA_RESULT_SELECTION` key, as the real picker would.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // Idling lets the screen add the new cells, and start any uploads, before the caller goes
        // on.
        idle();
    }

    /** The after-sales hub as the order's Refund button opens it, with its server buttons loaded. */
    private ShenqingshouhouActivity openHub(String id) {
        // "Id" and "title" are the extras the order's Refund button passes to the hub.
        ShenqingshouhouActivity hub = start(ShenqingshouhouActivity.class, new Intent(app(), ShenqingshouhouActivity.class)
                .putExtra("Id", id).putExtra("title", "申请售后"));
        RecyclerView buttons = hub.findViewById(R.id.rv_content);
        // The hub's buttons come from the server; waiting for position 0's view holder means
        // `tapHubButton` can find their texts.
        await(() -> buttons.getAdapter() != null && buttons.getAdapter().getItemCount() > 0
                && buttons.findViewHolderForAdapterPosition(0) != null);
        return hub;
    }

    private static void tapHubButton(ShenqingshouhouActivity hub, String title) {
        // Searches only the hub's button list, so a matching text elsewhere on the screen is not
        // tapped.
        tap(hub.findViewById(R.id.rv_content), title);
    }

    // ------------------------------------------------------------------ refund after completion

    @Test
    public void aRefundAfterCompletionIsAppliedAndFollowedInItsServiceDetail() throws IOException {
        // After-sales buttons appear only on a finished order, which `finishedOrder` checks by its
        // status assertion.
        String id = finishedOrder();
        ShenqingshouhouActivity hub = openHub(id);
        tapHubButton(hub, "申请退款");
        YiwanchengshenqingtuikuanActivity refund = follow(YiwanchengshenqingtuikuanActivity.class);
        // a worker took the order: the refund types arrive and their picker opens
        await(() -> ShadowDialog.getLatestDialog() != null && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "全额退款") != null);
        tapInDialog("全额退款");
        // The full refund fills the order's whole price of 120.00; stripping ".00" also accepts a
        // field that shows "120".
        assertEquals("120", text(refund, R.id.et_tuikuanjiner).replace(".00", ""));

        // The reason row opens a dialog whose option "施工原因" is then tapped.
        click(refund.findViewById(R.id.lin_tuikuanliyou));
        tapInDialog("施工原因");
        ((EditText) refund.findViewById(R.id.et_tuikuanshuoming)).setText("门锁安装不牢");
        // One picture is enough here; the validation test shows the form refuses to submit with
        // none.
        addPictures(refund, refund.findViewById(R.id.recycler), 1);
        click(refund.findViewById(R.id.tv_tijiao));

        // Submitting leads straight to the service detail of the new request.
        FuwuxiangqingActivity detail = follow(FuwuxiangqingActivity.class);
        assertEquals("退款申请已提交", lastToast());
        await(() -> "退款处理中".equals(text(detail, R.id.tv_zhuangtai)));
        assertEquals("撤销申请", text(detail, R.id.tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru));
        // its request row and its 售后管理 card are a refund's
        assertEquals("退款", ((TextView) ((RecyclerView) detail.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.tv_shouhouleixing)).getText().toString());
        // The card in the all-cases tab of 售后管理 must also be the refund's.
        RecyclerView cases = afterSalesTab(openAfterSales(), QuanbuFragment.class);
        await(() -> cases.getChildCount() > 0);
        assertEquals("退款", ((TextView) cases.getChildAt(0).findViewById(R.id.tv_shouhouleixing)).getText().toString());
    }

    // ------------------------------------------------------------------ free or paid repair

    @Test
    public void aRepairRequestForTheChosenProductOpensItsServiceDetail() throws IOException {
        // The extra goods string adds a second product to the order, so the repair form lists two
        // rows.
        String id = finishedOrder("S1002 I1003 SC2");
        ShenqingshouhouActivity hub = openHub(id);
        tapHubButton(hub, "申请维修");
        ShenqingmianfeihefufeiweixiuActivity repair = follow(ShenqingmianfeihefufeiweixiuActivity.class);
        RecyclerView products = repair.findViewById(R.id.rv);
        await(() -> products.getChildCount() == 2);
        // the contact phone is the merchant's own
        assertEquals("13800000000", text(repair, R.id.tv_shohoulianxilianhua));

        // Only the first product is ticked; the 售后管理 card later lists only that one item.
        products.getChildAt(0).findViewById(R.id.cb_multi).performClick();
        ((EditText) repair.findViewById(R.id.et_weixiushuoming)).setText("锁芯松动");
        // Two pictures are added so that the detail's viewer is later expected to open exactly two
        // URLs.
        addPictures(repair, repair.findViewById(R.id.recycler), 2);
        click(repair.findViewById(R.id.ll_tijiaoshenqing));

        FuwuxiangqingActivity detail = follow(FuwuxiangqingActivity.class);
        await(() -> "处理中".equals(text(detail, R.id.tv_zhuangtai)));
        assertEquals("撤销售后", text(detail, R.id.tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru));
        // the application shows the product chosen and its photos, which load and open in 查看大图
        View applied = ((RecyclerView) detail.findViewById(R.id.rv)).getChildAt(0);
        // The expected text includes a trailing space, exactly as the detail row sets it.
        assertEquals("智能指纹锁X1 ", ((TextView) applied.findViewById(R.id.tv_jiancheshangpin)).getText().toString());
        // A drawable on the thumbnail shows the uploaded picture was fetched and decoded.
        await(() -> ((ImageView) applied.findViewById(R.id.img_dingdanguanli)).getDrawable() != null);
        opensThePictures(applied.findViewById(R.id.re_chakandatu), 2);
        // its 售后管理 card is a repair's, of the lock only (not 智能锁维修)
        RecyclerView cases = afterSalesTab(openAfterSales(), QuanbuFragment.class);
        await(() -> cases.getChildCount() > 0);
        assertEquals("维修", ((TextView) cases.getChildAt(0).findViewById(R.id.tv_shouhouleixing)).getText().toString());
        RecyclerView goods = cases.getChildAt(0).findViewById(R.id.rv);
        // The card's goods list holds one item, the ticked product.
        assertEquals(1, goods.getAdapter().getItemCount());
        assertEquals("智能指纹锁", ((TextView) goods.getChildAt(0).findViewById(R.id.tv_sangpinmingcheng)).getText().toString());
    }

    // ------------------------------------------------------------------ chat with the worker

    @Test
    public void chattingWithTheWorkerReachesTheImServiceWhichCannotLogIn() {
        String id = orderWithWorker();
        // A bare Activity serves only as the context that `BannerNavigator` starts from.
        Activity host = start(Activity.class, new Intent(app(), Activity.class));
        // The H5-style route with an `orderid` query is how a banner or message reaches the order
        // detail.
        BannerNavigator.navigateTo(host, "/pages/ordertail/index?orderid=" + id, null);
        DingdanxiangqingActivity detail = follow(DingdanxiangqingActivity.class);
        // The order number shown proves the detail loaded this order before its chat entry is
        // used.
        await(() -> id.equals(text(detail, R.id.tv_dingdanbiaohao)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_contact_online).getVisibility());

        click(detail.findViewById(R.id.ll_contact_online));

        // the worker's IM id and the merchant's signature come from the backend; the IM login fails
        await(() -> "暂时无法连接至即时通讯".equals(lastToast()));
        // The failed IM login must not lead anywhere: nothing is queued after the toast.
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void withChatSwitchedOffTheOrdersChatSaysItIsUnderMaintenance() {
        // The IM switch is turned off on the backend before `MainActivity` starts and reads it.
        StandInBackend.get().imSwitch(false);
        String id = orderWithWorker();
        start(MainActivity.class, new Intent(app(), MainActivity.class));
        try {
            // MainActivity asks the backend's IM switch when it starts
            await(() -> QbApp.isImClose);
            while (shadowOf(app()).getNextStartedActivity() != null) ;
            Activity host = start(Activity.class, new Intent(app(), Activity.class));
            BannerNavigator.navigateTo(host, "/pages/ordertail/index?orderid=" + id, null);
            DingdanxiangqingActivity detail = follow(DingdanxiangqingActivity.class);
            await(() -> id.equals(text(detail, R.id.tv_dingdanbiaohao)));

            click(detail.findViewById(R.id.ll_contact_online));

            // The maintenance message is checked with the inherited `toastText`, right after the
            // click, without waiting.
            assertEquals("订单消息功能维护中...", toastText());
            assertEquals(null, shadowOf(app()).getNextStartedActivity());
        } finally {
            // `QbApp.isImClose` is static, so it is reset even when the test fails; otherwise it
            // would carry over to later tests in the same process.
            QbApp.isImClose = false;
        }
    }

    /** Posts to the backend the JSON body a screen of the app posts (screens that post through EasyHttp only). */
    private static void postAsTheApp(String path, Map<String, Object> body) throws IOException {
        // Calls the backend directly with OkHttp, with the signed-in token as a Bearer header and
        // the body turned to JSON by `GsonUtils`, for screens that post through EasyHttp and have
        // no Retrofit method to reuse.
        okhttp3.Request request = new okhttp3.Request.Builder().url(Config.URL + path)
                .header("Authorization", "Bearer " + SettingsUtil.getToken())
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(body)))
                .build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            // The response body is the assertion message, so a refused request shows the backend's
            // answer; try-with-resources closes the response.
            assertTrue(response.body().string(), response.isSuccessful());
        }
    }

    /** A repair request as ShenqingmianfeihefufeiweixiuActivity files it. */
    public static void fileRepair(String id) throws IOException {
        Map<String, Object> body = new HashMap<>();
        // The keys match what the repair form posts. The empty `OrderList` names no product, which
        // is enough to open a repair request that the tests then follow or withdraw.
        body.put("PayOrderID", id);
        body.put("ServiceType", "3");
        body.put("ApplyReason", "锁芯松动");
        body.put("OrderList", new ArrayList<>());
        body.put("Pic", List.of("http://img.example/1.jpg"));
        body.put("ContactPhone", "13800000000");
        body.put("HopeHomeTime", "");
        body.put("Source", "3");
        // After this post the order has an open repair request, which the hub's 售后详情 and the
        // second-repair notice rely on.
        postAsTheApp("api/Aftersales/AddCustomerService", body);
    }

    /** A compensation claim of 50 yuan paid to the wallet, as ShouhoupeichangshenqingActivity files it. */
    private static void fileClaim(String id) throws IOException {
        Map<String, Object> body = new HashMap<>();
        body.put("PayOrderId", id);
        body.put("ApplyReasonType", "货物损坏");
        body.put("ApplyInstructions", "安装时划伤门板");
        // The amount is sent as the string "50"; the edit form later shows it as "50" or "50.00".
        body.put("ApplyAmount", "50");
        // Three damage pictures, and one each for the chat and purchase proofs: the edit test
        // expects 3 + 1 cells in the damage grid, three pictures plus the add cell.
        body.put("DamageImgs", List.of("http://img.example/d1.jpg", "http://img.example/d2.jpg", "http://img.example/d3.jpg"));
        body.put("ComplaintImgs", List.of("http://img.example/c1.jpg"));
        body.put("BuyImgs", List.of("http://img.example/b1.jpg"));
        body.put("PaymentAccountType", 3);
        body.put("Account", "");
        body.put("Name", "");
        body.put("AccountName", "");
        body.put("AccountsBank", "");
        body.put("contactPhone", "13800000000");
        body.put("wechatNumber", "");
        // Once this is posted the order has an open claim, which the limit notice and the claim
        // detail tests rely on.
        postAsTheApp("api/ClaimApply/AddClaimApply?_c=1", body);
    }

    /** Brings an activity back to the front (its onResume runs again). */
    private void resume(Activity a) {
        // `controllers` holds the activity controllers the inherited `start` created. Each that
        // drives `a` is paused and resumed, so the screen's `onResume` reloads from the backend.
        for (ActivityController<?> c : controllers) {
            if (c.get() == a) c.pause().resume();
        }
        // Idling runs the reload's posted work before the caller awaits its effect.
        idle();
    }

    // ------------------------------------------------------------------ follow an after-sales request

    /** The request's history, scrolled to its latest record, shows this label with this value beside it. */
    private static void assertHistoryRow(FuwuxiangqingActivity detail, String label, String value) {
        RecyclerView history = detail.findViewById(R.id.rv);
        // The list is scrolled to its last item first, so the latest record has a laid-out view
        // for `withText` to find.
        history.scrollToPosition(history.getAdapter().getItemCount() - 1);
        idle();
        View shown = withText(history, label);
        assertTrue(label + " is not shown", shown != null);
        // The value is taken as the second child of the label's parent, so label and value must
        // stay siblings at indices 0 and 1 in the row layout.
        TextView beside = (TextView) ((ViewGroup) shown.getParent()).getChildAt(1);
        // A hidden value reads as null, so passing null for `value` asserts that the value is not
        // shown.
        assertEquals(value, beside.isShown() ? beside.getText().toString() : null);
    }

    @Test
    public void anOpenRepairRequestIsFollowedFromTheHubAndWithdrawn() throws Exception {
        // The repair is filed through `fileRepair` rather than the form; the form itself is
        // covered by another test.
        String id = finishedOrder();
        fileRepair(id);
        ShenqingshouhouActivity hub = openHub(id);
        tapHubButton(hub, "售后详情");
        FuwuxiangqingActivity detail = follow(FuwuxiangqingActivity.class);
        await(() -> "处理中".equals(text(detail, R.id.tv_zhuangtai)));

        // withdrawn a second after it was applied for (the backend's times are to the second)
        Thread.sleep(1000);
        click(detail.findViewById(R.id.tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru));
        // The detail asks for confirmation first; "确定" then opens the withdrawal form.
        tapInDialog("确定");
        ChexiaoshouhouActivity withdraw = follow(ChexiaoshouhouActivity.class);
        // The reason row is found by its label and opens a dialog of reasons.
        tap(withdraw.getWindow().getDecorView(), "撤销理由");
        tapInDialog("问题已解决");
        ((EditText) withdraw.findViewById(R.id.et_jujueshuoming)).setText("已自行修好");
        tap(withdraw.getWindow().getDecorView(), "确认撤销");
        // The form closes itself once the backend has accepted the withdrawal.
        await(withdraw::isFinishing);
        assertEquals("撤销成功", lastToast());

        // The detail was behind the form, so it is resumed to reload the now closed request.
        resume(detail);
        await(() -> "已关闭".equals(text(detail, R.id.tv_zhuangtai)));
        assertEquals("重新申请", text(detail, R.id.tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru));
        // the 撤销售后 row gives the reason picked and the words typed beside their labels, at its own time
        assertHistoryRow(detail, "撤销原因", "问题已解决");
        assertHistoryRow(detail, "撤销说明", "已自行修好");
        RecyclerView history = detail.findViewById(R.id.rv);
        // Adapter position 1 is the withdrawal record that follows the request.
        View undone = history.findViewHolderForAdapterPosition(1).itemView;
        // Its time must differ from the request's own time in the header; that is why the test
        // slept one second before withdrawing.
        assertFalse(((TextView) undone.findViewById(R.id.tv_shijian)).getText().toString().equals(text(detail, R.id.tv_shijan)));
    }

    /**
     * The service detail of an open repair request on whose visit the worker asked for a 40 yuan
     * fee, opened from the order's after-sales hub, with the fee's buttons shown.
     */
    private FuwuxiangqingActivity repairWithWorkersFee(String id) throws IOException {
        fileRepair(id);
        // The worker adds a fee of 40 with type "AddItem", which the detail shows as 40.00 with
        // the agree and refuse buttons.
        StandInBackend.get().workerAfterSaleFee(id, "AddItem", 40, "更换锁芯");
        tapHubButton(openHub(id), "售后详情");
        FuwuxiangqingActivity detail = follow(FuwuxiangqingActivity.class);
        // Waiting on the amount makes sure the fee data, not only the request, has loaded before
        // the buttons are checked.
        await(() -> "40.00".equals(text(detail, R.id.tv_jiner)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_tongyibukuan).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_jujueukuan).getVisibility());
        // The history's latest record shows the fee with a currency sign and two decimals.
        assertHistoryRow(detail, "补款金额", "¥40.00");
        return detail;
    }

    @Test
    public void theWorkersFeeInARepairRequestIsPaidFromTheWallet() throws IOException {
        String id = finishedOrder();
        // The balance is read before paying so the drop can be checked.
        double before = StandInBackend.get().balance("13800000000");
        FuwuxiangqingActivity detail = repairWithWorkersFee(id);

        click(detail.findViewById(R.id.tv_tongyibukuan));
        // Agreeing opens the app's pay dialog, which `payFromWallet` answers.
        payFromWallet();

        Intent success = nextStarted();
        assertEquals(DingdanzhifuchenggongActivity.class.getName(), success.getComponent().getClassName());
        // The success page is told through the extra "方式" which kind of payment it confirms.
        assertEquals("售后维修", success.getStringExtra("方式"));
        // The wallet drops by exactly the fee, 40; the delta of 0.001 allows for double rounding.
        assertEquals(before - 40, StandInBackend.get().balance("13800000000"), 0.001);
        // Resuming reloads the detail, after which the fee is paid and its buttons must be gone.
        resume(detail);
        await(() -> detail.findViewById(R.id.tv_tongyibukuan).getVisibility() == View.GONE);
        assertHistoryRow(detail, "补款类型", "增项补款");
    }

    @Test
    public void theWorkersFeeInARepairRequestIsRefusedWithAReason() throws IOException {
        FuwuxiangqingActivity detail = repairWithWorkersFee(finishedOrder());
        TextView action = detail.findViewById(R.id.tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru);
        // While a fee waits, the action button reads "申请客服" rather than a withdrawal.
        assertEquals("申请客服", action.getText().toString());

        click(detail.findViewById(R.id.tv_jujueukuan));
        JujuebukuanActivity refuse = follow(JujuebukuanActivity.class);
        // The refusal form is handed the fee and shows it with its label.
        assertEquals("补款金额：¥40.00", text(refuse, R.id.tv_money));
        ((EditText) refuse.findViewById(R.id.et_reason)).setText("保修期内免费维修");
        click(refuse.findViewById(R.id.tv_submit));
        // The refusal form closes once the backend accepts the reason.
        await(refuse::isFinishing);
        assertEquals("已拒绝补款", lastToast());

        // no fee waits any more: the buttons go and the request may be withdrawn again
        resume(detail);
        await(() -> "撤销售后".equals(action.getText().toString()));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_jujueukuan).getVisibility());
        // The typed reason is recorded in the request's history next to its label.
        assertHistoryRow(detail, "拒绝原因", "保修期内免费维修");
    }

    @Test
    public void aRepairRequestWithADisputedFeeGoesToCustomerService() throws Exception {
        FuwuxiangqingActivity detail = repairWithWorkersFee(finishedOrder());
        // The same button asks for customer service while a fee is pending.
        TextView action = detail.findViewById(R.id.tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru);

        // asked a second after the request was applied for (the backend's times are to the second)
        Thread.sleep(1000);
        click(action);
        tapInDialog("确定");

        // After asking, the action button is hidden, so a second request cannot be sent from here.
        await(() -> action.getVisibility() == View.GONE);
        assertEquals("已申请客服介入", lastToast());
        // the request's history now shows the merchant's request for customer service, at its own time
        assertHistoryRow(detail, "申请说明", "商家申请平台介入");
        RecyclerView history = detail.findViewById(R.id.rv);
        // The rows are read from the adapter's data, not the views, so a record scrolled off
        // screen can still be checked.
        List<GetCustomerServiceDetails.DataBean> rows = ((FuwuxiangqingMultipleItemQuickAdapter) history.getAdapter()).getData();
        // Item type 7 is the customer-service record, and its apply time must differ from row 0's,
        // the request's own time.
        assertTrue(rows.stream().anyMatch(row -> row.getItemType() == 7 && "商家申请平台介入".equals(row.getContent())
                && !row.getApplyTime().equals(rows.get(0).getApplyTime())));
    }

    // ------------------------------------------------------------------ file or edit a compensation claim

    @Test
    public void aCompensationClaimWithItsProofsIsFiledAndItsDetailOpens() throws IOException {
        String id = finishedOrder();
        ShenqingshouhouActivity hub = openHub(id);
        tapHubButton(hub, "申请赔偿");
        ShouhoupeichangshenqingActivity claim = follow(ShouhoupeichangshenqingActivity.class);
        // The hub passes the order id under "payOrderId", the key the claim form reads.
        assertEquals(id, claim.getIntent().getStringExtra("payOrderId"));
        // the call recording: 上传录音, the guide's 去上传录音, one picked among the recordings; it plays from the file storage
        click(claim.findViewById(R.id.rl_wait_audio));
        // The first tap on the recording area shows the guide dialog; its button leads on to the
        // list of recordings.
        tapInDialog("去上传录音");
        ShadowActivity.IntentForResult recordings = shadowOf(claim).getNextStartedActivityForResult();
        assertEquals(RecordLocalListActivity.class.getName(), recordings.intent.getComponent().getClassName());
        // A generated ".m4a" file of 60 KiB stands for the chosen call recording.
        File recording = mediaFile(".m4a", 60 * 1024, 10);
        // The recordings list answers with the File itself as the "data" extra, which the form
        // then uploads.
        shadowOf(claim).receiveResult(recordings.intent, Activity.RESULT_OK, new Intent().putExtra("data", recording));
        await(() -> "录音上传成功".equals(lastToast()));
        click(claim.findViewById(R.id.img_audio));
        Intent player = nextStarted();
        String audioUrl = player.getStringExtra(PlayAudioActivity.KEY_INTENT_PATH);
        // The player's path must serve exactly the recording's bytes, so the upload round trip is
        // proved.
        assertArrayEquals(Files.readAllBytes(recording.toPath()), servedBytes(audioUrl));
        // Robolectric's `MediaPlayer` plays only sources it knows; this registers the URL with a
        // 10,000 ms duration and no preparation delay, which the player shows as "00:10".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audioUrl), new ShadowMediaPlayer.MediaInfo(10_000, 0));
        PlayAudioActivity playing = start(PlayAudioActivity.class, player);
        await(() -> "00:10".equals(text(playing, R.id.tv_end_time)));
        // the damage video, picked in the album
        File video = mediaFile(".mp4", 200 * 1024, 20);
        // The video area is answered with the video file through the inherited `pickVideo`.
        pickVideo(claim, claim.findViewById(R.id.rl_wait), video);
        await(() -> "视频上传成功".equals(lastToast()));

        // Files the claim for 50, within the order's 120.00.
        submitClaim(claim, "50");

        // The success dialog is known by its `tv_ok` button; tapping it closes the form and opens
        // the claim's detail.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertTrue(claim.isFinishing());
        ShouhoupeichangxiangqingActivity detail = follow(ShouhoupeichangxiangqingActivity.class);
        await(() -> "处理中".equals(text(detail, R.id.tv_zhuangtai)));
        RecyclerView applications = detail.findViewById(R.id.rv_claim_apply);
        // The list of applications is bound after the detail's status, so it is awaited on its
        // own.
        await(() -> applications.getChildCount() > 0);
        // the first reason of the seed
        assertEquals("货物损坏", ((TextView) applications.getChildAt(0).findViewById(R.id.tv_sheningyuanyin)).getText().toString());
        // The amount is shown with the currency sign and two decimals, so 50 becomes 50.00.
        assertEquals("\u00A550.00", ((TextView) applications.getChildAt(0).findViewById(R.id.tv_shengqingpeichangjiner)).getText().toString());
        // the damage photos load and open as uploaded
        ViewGroup damage = applications.getChildAt(0).findViewById(R.id.tabLayout_chanpinshunhuaixianchang);
        // Three damage thumbnails, one for each picture `submitClaim` added, and the first must
        // have loaded before it is opened.
        await(() -> damage.getChildCount() == 3 && ((ImageView) ((ViewGroup) damage.getChildAt(0)).getChildAt(0)).getDrawable() != null);
        opensThePictures(damage.getChildAt(0), 3);
        // the claim's recording and video open from the file storage
        click(applications.getChildAt(0).findViewById(R.id.ll_tousuluyin));
        Intent audioPage = nextStarted();
        assertEquals(AudioWebViewActivity.class.getName(), audioPage.getComponent().getClassName());
        // The recording opens in a web page given the same storage URL the player used earlier.
        assertEquals(audioUrl, audioPage.getStringExtra(AudioWebViewActivity.INTENT_URL));
        click(applications.getChildAt(0).findViewById(R.id.iv_posunshipin));
        Intent videoPage = nextStarted();
        assertEquals(JZVideoActivity.class.getName(), videoPage.getComponent().getClassName());
        // The video page's "video_url" must serve the exact bytes of the picked video.
        assertArrayEquals(Files.readAllBytes(video.toPath()), servedBytes(videoPage.getStringExtra("video_url")));
    }

    // ------------------------------------------------------------------ view a compensation claim (and edit it)

    @Test
    public void aClaimIsViewedFromTheHubRevokedAndOpenedAgainForEditing() throws IOException {
        String id = finishedOrder();
        // The claim is filed with `fileClaim`, so this test starts from the claim's detail rather
        // than the form.
        fileClaim(id);
        ShenqingshouhouActivity hub = openHub(id);
        tapHubButton(hub, "赔偿详情");
        ShouhoupeichangxiangqingActivity detail = follow(ShouhoupeichangxiangqingActivity.class);
        await(() -> "处理中".equals(text(detail, R.id.tv_zhuangtai)));
        // The contact phone filed with the claim is shown back on the detail.
        assertEquals("13800000000", text(detail, R.id.tv_phone));
        // The filing date is today's date in the default zone, formatted yyyy-MM-dd; the zone test
        // covers the case where the day differs.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), text(detail, R.id.tv_shijan));

        tapOnScreen(detail, "撤销申请");
        tapInDialog("确定");
        // Revoking keeps the claim, now revoked, on the same detail, whose button then offers a
        // new application.
        await(() -> "已撤销".equals(text(detail, R.id.tv_zhuangtai)));
        tapOnScreen(detail, "重新申请");
        ShouhoupeichangshenqingActivity edit = follow(ShouhoupeichangshenqingActivity.class);
        // the saved claim fills the form
        await(() -> "货物损坏".equals(text(edit, R.id.bindPeichangyuanyin)));
        assertEquals("安装时划伤门板", text(edit, R.id.addShenqingshuoming));
        assertEquals("50", text(edit, R.id.bindPeichangjiner).replace(".00", ""));
        // Three damage pictures from `fileClaim` plus the add cell make four grid items.
        assertEquals(3 + 1, ((RecyclerView) edit.findViewById(R.id.recyclerChanpinshunhuai)).getAdapter().getItemCount());
        // the detail's title bar closes it with its word 返回
        touch(withText(detail.getWindow().getDecorView(), "返回"));
        // Touching "返回" must close the detail.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aClaimShowsTheDayItWasFiledOnInTheDevicesZone() throws IOException {
        // The default zone is saved so the finally block can restore it for later tests.
        TimeZone zone = TimeZone.getDefault();
        // Shanghai is UTC+8, so a UTC time after 16:00 falls on the next local day.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            String id = finishedOrder();
            fileClaim(id);
            // 01:05 on the 16th in Shanghai
            StandInBackend.get().claimFiledAt(id, "2026-12-15T17:05:00.000Z");
            tapHubButton(openHub(id), "赔偿详情");
            ShouhoupeichangxiangqingActivity detail = follow(ShouhoupeichangxiangqingActivity.class);
            RecyclerView applications = detail.findViewById(R.id.rv_claim_apply);
            // Both the header date and the date in the application row must use the device's zone.
            await(() -> "2026-12-16".equals(text(detail, R.id.tv_shijan)) && withText(applications, "2026-12-16") != null);
            // 17:05 on the 15th
            StandInBackend.get().claimFiledAt(id, "2026-12-15T09:05:00.000Z");
            // After the filing time is moved, the resume reload must show the new local day in
            // both places.
            resume(detail);
            await(() -> "2026-12-15".equals(text(detail, R.id.tv_shijan)) && withText(applications, "2026-12-15") != null);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    // ------------------------------------------------------------------ promote a good review

    /** Taps the control that shows this text as a user does: scrolled to if need be, it has to be on the screen. */
    private static void tapOnScreen(Activity a, String text) {
        // Fails with a readable message when the text is not in the screen at all.
        View v = withText(a.getWindow().getDecorView(), text);
        assertTrue(text + " is not shown", v != null);
        // `requestRectangleOnScreen` with `immediate` true asks scrolling parents to bring the
        // view fully on screen at once, as a user would scroll to it.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        idle();
        // `getGlobalVisibleRect` is false when the view is wholly clipped, so a control the screen
        // cannot show fails here rather than being clicked invisibly.
        assertTrue(text + " is off the screen", v.getGlobalVisibleRect(new Rect()));
        while (!v.isClickable()) v = (View) v.getParent();
        click(v);
    }

    @Test
    public void aGoodReviewPromotionIsAppliedAndPaidFromTheWallet() {
        // A promotion needs an order with a worker; it does not need the order to be finished.
        String id = orderWithWorker();
        double before = StandInBackend.get().balance("13800000000");
        Activity host = start(Activity.class, new Intent(app(), Activity.class));
        // The route carries the same id as both `payorderid` and `tradeOrderId`.
        BannerNavigator.navigateTo(host, "/pages/ordertail/promotehighopinion?payorderid=" + id + "&tradeOrderId=" + id, null);
        ShenqingcuhaopingActivity apply = follow(ShenqingcuhaopingActivity.class);

        // Picking the preset "10元" sets the amount that `payFromWallet` then pays.
        tapOnScreen(apply, "10元");
        tapOnScreen(apply, "确定");
        payFromWallet();

        await(apply::isFinishing);
        assertEquals("促好评成功", lastToast());
        // The wallet drops by exactly 10 once the promotion is paid.
        assertEquals(before - 10, StandInBackend.get().balance("13800000000"), 0.001);
    }

    /** Pays in the app's pay dialog with the wallet balance and the seed account's pay password. */
    private static void payFromWallet() {
        // The pay dialog must be both the latest and showing; it can be created before it is
        // shown.
        await(() -> ShadowDialog.getLatestDialog() instanceof PayDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog pay = ShadowDialog.getLatestDialog();
        // Selects the balance option before the pay button, so the password dialog that follows is
        // the wallet's.
        pay.findViewById(R.id.rl_balance_pay).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        // The wallet password is asked in a second dialog, which becomes the latest one.
        await(() -> ShadowDialog.getLatestDialog() instanceof YuerzhifuDialog);
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.bind_password)).setText("123456");
        // Confirming sends the payment; the callers await its effects.
        password.findViewById(R.id.re_queding).performClick();
    }

    /**
     * The audit page (H5 route /pages/ordertail/checkpromotehigh) of an order whose 10 yuan promotion
     * was paid through a pay SDK and whose worker has uploaded the proof.
     */
    private CuhaopingActivity openAuditOfUploadedProof(String id) throws IOException {
        Map<String, Object> promote = new HashMap<>();
        promote.put("payOrderID", id);
        // Asks for a promotion of 10 through the app's own `promoteHighOpinion` call.
        promote.put("cost", "10");
        // The call's data is the promotion's payment id; marking that paid on the backend settles
        // it without the wallet, so the balance is untouched.
        StandInBackend.get().markPaid(RetrofitUtils.create(IOrderApiService.class).promoteHighOpinion(promote).blockingFirst().getData());
        // With the proof uploaded, the audit shows "未审核" and its bottom bar of pass and fail
        // buttons.
        StandInBackend.get().workerUploadPraiseProof(id);
        Activity host = start(Activity.class, new Intent(app(), Activity.class));
        BannerNavigator.navigateTo(host, "/pages/ordertail/checkpromotehigh?payorderid=" + id, null);
        CuhaopingActivity audit = follow(CuhaopingActivity.class);
        await(() -> "未审核".equals(text(audit, R.id.tv_shenhejieguo)));
        assertEquals(View.VISIBLE, audit.findViewById(R.id.li_dibubuju).getVisibility());
        // the worker's proof picture is shown; it opens a picture that the stand-in serves
        ViewGroup proof = audit.findViewById(R.id.img_haopingtupian);
        // One proof picture from the worker.
        assertEquals(1, proof.getChildCount());
        click(proof.getChildAt(0));
        // The viewer's first URL is the proof picture.
        String proofUrl = nextStarted().getStringArrayListExtra("图片地址").get(0);
        // `ImageIO.read` returns null for bytes it cannot decode, so this checks the served proof
        // is a real image.
        assertTrue(javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(servedBytes(proofUrl))) != null);
        // The no-pictures label is empty when there is a proof.
        assertEquals("", text(audit, R.id.tv_no_pics));
        return audit;
    }

    @Test
    public void theWorkersProofOfAGoodReviewIsPassed() throws IOException {
        // The audit is opened on a finished order here; the rejection test uses an order that is
        // only taken.
        CuhaopingActivity audit = openAuditOfUploadedProof(finishedOrder());
        // Confirmed: the audit's deadline, 3 days on, counts down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // (3 天 0 时 when the screen's first tick falls within the second of the confirmation)
        await(() -> text(audit, R.id.tv_daojishi).startsWith("2 天 23 时") || text(audit, R.id.tv_daojishi).startsWith("3 天 0 时"));

        // Passing the proof needs no reason; the toast confirms the backend accepted it.
        tapOnScreen(audit, "通过");
        await(() -> "操作成功".equals(lastToast()));
        // the screen reloads the audit a second after the answer
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the reload, the result reads "通过" and the bottom buttons go.
        await(() -> "通过".equals(text(audit, R.id.tv_shenhejieguo)));
        assertEquals(View.GONE, audit.findViewById(R.id.li_dibubuju).getVisibility());
    }

    // ------------------------------------------------------------------ rules these jobs rest on

    private static String texts(View v) {
        // Builds one line per shown `TextView`, depth-first; hidden texts are left out, so
        // `contains` checks only what a user can see.
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.isShown()) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    private static android.widget.NumberPicker firstWheel(View v) {
        // Depth-first search for the first `NumberPicker` under `v`; null when there is none.
        if (v instanceof android.widget.NumberPicker) return (android.widget.NumberPicker) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            android.widget.NumberPicker w = firstWheel(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    /** The visible texts of the latest dialog. */
    private static String dialogTexts() {
        // The latest dialog must exist; callers check that first.
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** The claim form as the hub opens it. */
    private ShouhoupeichangshenqingActivity openClaimForm(String id) {
        // The hub passes both "Id" and "payOrderId" with the same order id.
        return start(ShouhoupeichangshenqingActivity.class, new Intent(app(), ShouhoupeichangshenqingActivity.class)
                .putExtra("Id", id).putExtra("payOrderId", id));
    }

    private static void chooseFirstClaimReason(ShouhoupeichangshenqingActivity claim) {
        click(claim.findViewById(R.id.lin_shenqingyuanyin));
        // The reasons list is a `RecyclerView` inside the dialog, so waiting for `rv_items` means
        // the reasons have been bound.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_items) != null);
        // Taps the first row, whatever reason the backend lists first.
        click(((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_items)).getChildAt(0));
    }

    /** Fills the claim form as a merchant does (first reason, this amount to the wallet, the three proofs) and submits it. */
    private void submitClaim(ShouhoupeichangshenqingActivity claim, String amount) throws IOException {
        // Fields are filled in the order the form checks them: reason, description, amount, payout
        // account, the three picture groups, phone, then submit.
        chooseFirstClaimReason(claim);
        ((EditText) claim.findViewById(R.id.addShenqingshuoming)).setText("安装时划伤门板");
        ((EditText) claim.findViewById(R.id.bindPeichangjiner)).setText(amount);
        click(claim.findViewById(R.id.linZhanghuqianbao));
        // Three damage pictures, then one chat and one purchase picture, the same counts as
        // `fileClaim`.
        addPictures(claim, claim.findViewById(R.id.recyclerChanpinshunhuai), 3);
        addPictures(claim, claim.findViewById(R.id.recyclerLiaotianjilv), 1);
        addPictures(claim, claim.findViewById(R.id.recyclerGoumaijilv), 1);
        ((EditText) claim.findViewById(R.id.et_phone)).setText("13800000000");
        // Submits; the callers await the success dialog or the refusal dialog.
        click(claim.findViewById(R.id.re_dibu));
    }

    @Test
    public void aClaimWithoutReasonOrAmountIsNotFiled() {
        ShouhoupeichangshenqingActivity claim = openClaimForm(finishedOrder());

        // With nothing filled in, the reason is the first check.
        click(claim.findViewById(R.id.re_dibu));
        assertEquals("请选择赔偿原因", lastToast());

        chooseFirstClaimReason(claim);
        ((EditText) claim.findViewById(R.id.addShenqingshuoming)).setText("安装时划伤门板");
        click(claim.findViewById(R.id.re_dibu));
        // With a reason but no amount, the amount check is the next to fail.
        assertEquals("输入赔偿金额", lastToast());
        // Neither check may close the form.
        assertFalse(claim.isFinishing());
    }

    /**
     * The claim form's upload guide for the call recording: 上传指引 shows it with its close icon;
     * 上传录音 shows it with 去上传录音, which opens the phone's recordings, and once 不再提示 is
     * ticked 上传录音 opens them straight away.
     */
    @Test
    public void theRecordingUploadGuideClosesOrLeadsToTheRecordingsAndCanBeSkipped() {
        ShouhoupeichangshenqingActivity claim = openClaimForm(finishedOrder());
        tap(claim.getWindow().getDecorView(), "上传指引");
        Dialog guide = ShadowDialog.getLatestDialog();
        View close = guide.findViewById(R.id.iv_close);
        // The close icon must be really visible on screen, not only present in the dialog.
        assertTrue(close.getGlobalVisibleRect(new Rect()));
        click(close);
        // Closing the guide dismisses that dialog.
        assertFalse(guide.isShowing());

        click(claim.findViewById(R.id.rl_wait_audio));
        Dialog beforeUpload = ShadowDialog.getLatestDialog();
        // The recording area shows its own dialog, not the guide shown before.
        assertTrue(beforeUpload != guide && beforeUpload.isShowing());
        // Ticks "don't remind me again" before going on, so the next tap of the area skips the
        // dialog.
        tap(beforeUpload.getWindow().getDecorView(), "我已了解，下次不再提示");
        tap(beforeUpload.getWindow().getDecorView(), "去上传录音");
        assertFalse(beforeUpload.isShowing());
        assertEquals(RecordLocalListActivity.class.getName(), nextStarted().getComponent().getClassName());

        // With the box ticked, the area opens the recordings straight away.
        click(claim.findViewById(R.id.rl_wait_audio));
        assertEquals(RecordLocalListActivity.class.getName(), nextStarted().getComponent().getClassName());
        // No new dialog appeared: the latest is still the one from before.
        assertTrue(ShadowDialog.getLatestDialog() == beforeUpload);
    }

    /** After a failed recording upload, the error dialog's button puts the recording area back to 上传录音. */
    @Test
    public void theRecordingUploadErrorButtonLetsTheRecordingBeSentAgain() {
        ShouhoupeichangshenqingActivity claim = openClaimForm(finishedOrder());
        // The area is put by hand into its uploading state, with the wait view hidden and the
        // uploading view shown, as a running upload leaves it.
        claim.findViewById(R.id.rl_wait_audio).setVisibility(View.GONE);
        claim.findViewById(R.id.rl_uploading_audio).setVisibility(View.VISIBLE);

        // The listener is built on the form as the upload's error handler would be; `rightClick`
        // is its dialog button.
        new quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.shenqingshouhou
                .ShouhoupeichangshenqingActivityGetOssPostObjectAudioOnErrorListener(claim).rightClick();
        assertEquals(View.GONE, claim.findViewById(R.id.rl_uploading_audio).getVisibility());
        // The button puts the area back into its waiting state so the recording can be sent again.
        assertEquals(View.VISIBLE, claim.findViewById(R.id.rl_wait_audio).getVisibility());
    }

    @Test
    public void aClaimTheBackendRefusesLeavesTheFormOpenToSendAgain() throws IOException {
        ShouhoupeichangshenqingActivity claim = openClaimForm(finishedOrder());
        // more than the order's 120.00
        submitClaim(claim, "500");

        // The backend's refusal arrives in a dialog whose button is "知道了".
        await(() -> ShadowDialog.getLatestDialog() != null && dialogTexts().contains("知道了"));
        assertFalse(claim.isFinishing());
        // The form stays open, and nothing else is started.
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void aClaimWhileAnotherIsOpenShowsTheLimitNotice() throws IOException {
        String id = finishedOrder();
        // An open claim is filed first so the hub's 申请赔偿 meets it.
        fileClaim(id);
        ShenqingshouhouActivity hub = openHub(id);

        tapHubButton(hub, "申请赔偿");

        await(() -> ShadowDialog.getLatestDialog() != null && dialogTexts().contains("该订单已有处理中的赔偿申请"));
        // The claim notice offers a way to customer service.
        assertTrue(dialogTexts().contains("联系客服"));
        // The hub does not open the claim form.
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void aSecondRepairWhileOneIsOpenGetsANotice() throws IOException {
        String id = finishedOrder();
        // An open repair is filed first so the hub's 申请维修 meets it.
        fileRepair(id);
        ShenqingshouhouActivity hub = openHub(id);

        tapHubButton(hub, "申请维修");

        await(() -> ShadowDialog.getLatestDialog() != null && dialogTexts().contains("该订单已有处理中的维修申请"));
        // Unlike the claim notice, the repair notice has no customer-service offer.
        assertFalse(dialogTexts().contains("联系客服"));
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void aRepairWithoutAChosenProductIsNotFiled() {
        String id = finishedOrder();
        // The form is opened directly with the order id, skipping the hub.
        ShenqingmianfeihefufeiweixiuActivity repair = start(ShenqingmianfeihefufeiweixiuActivity.class,
                new Intent(app(), ShenqingmianfeihefufeiweixiuActivity.class).putExtra("Id", id));
        RecyclerView products = repair.findViewById(R.id.rv);
        // At least one product row has loaded, but none is ticked.
        await(() -> products.getChildCount() > 0);
        ((EditText) repair.findViewById(R.id.et_weixiushuoming)).setText("锁芯松动");

        click(repair.findViewById(R.id.ll_tijiaoshenqing));

        // Submitting without a ticked product is refused by this toast, and nothing is started.
        assertEquals("请选择维修商品", lastToast());
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    /** The list of a tab of 售后管理 (Me -> 售后管理), as the fragment of that class shows it. */
    private static RecyclerView afterSalesTab(ShouhouguanliActivity list, Class<? extends Fragment> tab) {
        // Returns the list of the first fragment of the given class that the activity's manager
        // holds; the fragment's view must exist, so the tab has to have been created.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.rv);
        }
        // The message names the tab class that was not found.
        throw new AssertionError(tab.getName());
    }

    /** 售后管理 as Me (我的) opens it. */
    private ShouhouguanliActivity openAfterSales() {
        MainActivity main = start(MainActivity.class, new Intent(app(), MainActivity.class));
        // The `lin_wode` tab shows the page that holds the `lin_shouhouguanli` row.
        click(main.findViewById(R.id.lin_wode));
        // The row is searched in `MainActivity`'s views and must be shown before it can be
        // clicked.
        await(() -> main.findViewById(R.id.lin_shouhouguanli) != null && main.findViewById(R.id.lin_shouhouguanli).isShown());
        while (shadowOf(app()).getNextStartedActivity() != null) ;
        // Intents `MainActivity` queued are drained just before, so `follow` reads only the one
        // this click starts.
        click(main.findViewById(R.id.lin_shouhouguanli));
        return follow(ShouhouguanliActivity.class);
    }

    @Test
    public void aRepairTheWorkerFinishedShowsItsCodeAndIsSettledOnAcceptance() throws IOException {
        String id = finishedOrder();
        fileRepair(id);
        // The worker accepts the open repair and then finishes it; the finish gives the completion
        // code the merchant later sees.
        StandInBackend.get().workerAfterSaleAccept(id, "李师傅");
        String code = StandInBackend.get().workerAfterSaleFinish(id);
        ShouhouguanliActivity list = openAfterSales();
        RecyclerView processing = afterSalesTab(list, ChulizhongFragment.class);
        // A finished repair waits in the 处理中 tab, marked "待验收".
        await(() -> withText(processing, "待验收") != null);
        // the row's 查看售后 button opens the request
        tap(processing, "查看售后");

        FuwuxiangqingActivity detail = follow(FuwuxiangqingActivity.class);
        await(() -> "待验收".equals(text(detail, R.id.tv_zhuangtai)));
        // the history: the request, the worker's 接单 (item type 2) and 师傅完工 (14) rows with his name
        RecyclerView history = detail.findViewById(R.id.rv);
        // Three history rows: the request, the worker's acceptance and the worker's completion.
        await(() -> history.getAdapter() != null && history.getAdapter().getItemCount() == 3);
        for (int i = 1; i <= 2; i++) {
            // Rows 1 and 2 are scrolled into view one at a time so each has a view holder to read.
            history.scrollToPosition(i);
            idle();
            View row = history.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(i == 1 ? 2 : 14, history.getChildViewHolder(row).getItemViewType());
            // Both worker rows show the name given to `workerAfterSaleAccept`.
            assertEquals("李师傅", ((TextView) row.findViewById(R.id.tv_shifumingcheng)).getText().toString());
            if (i == 1) assertEquals("已接单", ((TextView) row.findViewById(R.id.tv_zhuangtai)).getText().toString());
        }

        // A finished repair shows both the code button and the acceptance button.
        assertTrue(detail.findViewById(R.id.tv_wangongyanzhengma).isShown() && detail.findViewById(R.id.tv_qurenyanshou).isShown());
        click(detail.findViewById(R.id.tv_wangongyanzhengma));
        // The dialog must show the code that the backend returned for this repair.
        await(() -> ShadowDialog.getLatestDialog() != null && dialogTexts().contains(code));
        tapInDialog("我知道了");
        click(detail.findViewById(R.id.tv_qurenyanshou));
        // Acceptance asks for confirmation; `tv_tip_yes` confirms it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_yes));

        await(() -> "已完结".equals(text(detail, R.id.tv_zhuangtai)));
        assertEquals("验收成功", lastToast());
        // Once settled, the acceptance button is gone.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_qurenyanshou).getVisibility());
        // back in the list the request has left 处理中 for 已完结
        detail.finish();
        resume(list);
        RecyclerView done = afterSalesTab(list, ShibaiFragment.class);
        // The request now sits in the `ShibaiFragment` tab, and the 处理中 list holds no data at all.
        await(() -> withText(done, "已完结") != null && processing.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aRefundAfterCompletionNeedsATypeAndAPicture() {
        String id = finishedOrder();
        // The extra "方式" tells the refund form how it was reached.
        YiwanchengshenqingtuikuanActivity refund = start(YiwanchengshenqingtuikuanActivity.class,
                new Intent(app(), YiwanchengshenqingtuikuanActivity.class).putExtra("Id", id).putExtra("方式", "申请售后"));
        await(() -> ShadowDialog.getLatestDialog() != null && dialogTexts().contains("全额退款"));
        // The type picker opens on its own; closing it leaves the refund type unset.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_close));

        click(refund.findViewById(R.id.tv_tijiao));
        // Without a type, the type check fails first.
        assertEquals("请选择退款类型", lastToast());

        // The type row reopens the picker that was closed.
        click(refund.findViewById(R.id.tv_tuikuanleixing));
        tapInDialog("全额退款");
        click(refund.findViewById(R.id.lin_tuikuanliyou));
        tapInDialog("施工原因");
        ((EditText) refund.findViewById(R.id.et_tuikuanshuoming)).setText("门锁安装不牢");
        click(refund.findViewById(R.id.tv_tijiao));
        // With type, reason and description filled in, the missing picture is the next refusal.
        assertEquals("请选择一张图片", lastToast());
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void aPromotionNeedsAnAmountOfAtLeastFiveYuan() {
        String id = orderWithWorker();
        ShenqingcuhaopingActivity apply = start(ShenqingcuhaopingActivity.class, new Intent(app(), ShenqingcuhaopingActivity.class)
                .putExtra("Id", id).putExtra("tradeOrderId", id).putExtra("状态", "已付款"));

        click(apply.findViewById(R.id.re_queding));
        // With no amount chosen, the form explains in a dialog rather than a toast.
        assertTrue(dialogTexts().contains("请选择促好评费用"));

        ((EditText) apply.findViewById(R.id.et_qian)).setText("4");
        click(apply.findViewById(R.id.re_queding));
        // 4 is below the minimum of 5, so the form refuses with a toast.
        assertEquals("您输入的金额不能小于5元，请重新输入", lastToast());
        // The pay dialog must not open for a refused amount.
        assertFalse(ShadowDialog.getLatestDialog() instanceof PayDialog);
    }

    @Test
    public void aRefundRequestIsWithdrawnStraightFromItsServiceDetail() {
        String id = finishedOrder();
        Map<String, Object> refund = new HashMap<>();
        // The keys mirror what the refund form sends; `convertParams` is given a JSON media type
        // for this call.
        refund.put("payOrderId", id);
        refund.put("customerPay", "120");
        refund.put("applyReason", "施工原因|门锁安装不牢");
        refund.put("pic", List.of("http://img.example/r1.jpg"));
        refund.put("source", 3);
        refund.put("isIntervention", "false");
        refund.put("refundType", 0);
        // The refund is applied through the app's own `refundApply`, so the detail below loads a
        // real open refund.
        RetrofitUtils.create(IOrderApiService.class).refundApply(
                RetrofitUtils.convertParams(refund, okhttp3.MediaType.parse("application/json;charset=utf-8"))).blockingFirst();
        ShenqingshouhouActivity hub = openHub(id);
        tapHubButton(hub, "售后详情");
        FuwuxiangqingActivity detail = follow(FuwuxiangqingActivity.class);
        await(() -> "退款处理中".equals(text(detail, R.id.tv_zhuangtai)));

        click(detail.findViewById(R.id.tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru));
        // For a refund, the withdraw button asks for confirmation in a dialog and does not open a
        // withdrawal form.
        assertTrue(dialogTexts().contains("您确定要撤销退款申请么？"));
        tapInDialog("确定");

        // The refund closes right after the confirmation.
        await(() -> "已关闭".equals(text(detail, R.id.tv_zhuangtai)));
        assertEquals("撤销成功", lastToast());
        // No withdrawal form or other screen is started.
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void aRejectedProofGivesItsReasonAndRefundsThePromotionFee() throws IOException {
        // The balance is read before anything happens, so the refund of the fee can be measured.
        double before = StandInBackend.get().balance("13800000000");
        // The order is only taken by the worker; a proof can be audited before the order is
        // finished.
        CuhaopingActivity audit = openAuditOfUploadedProof(orderWithWorker());

        tapOnScreen(audit, "不通过");
        // The reasons wheel shows the screen's reasons (filled after the picker was built).
        android.widget.NumberPicker wheel = firstWheel(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The wheel starts on the screen's first reason, so "确定" sends that reason.
        assertEquals("图片模糊不清", wheel.getDisplayedValues()[wheel.getValue()]);
        tapInDialog("确定");
        await(() -> "操作成功".equals(lastToast()));
        // The screen reloads the audit a second after the answer, so the clock is moved on one
        // second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        await(() -> "未通过".equals(text(audit, R.id.tv_shenhejieguo)));
        // The rejected audit shows the reason picked on the wheel.
        assertEquals("图片模糊不清", text(audit, R.id.tv_shenheweitongguoyuanyin));
        // The promotion was paid outside the wallet, so a rejection credits the 10 to it: the
        // balance rises by 10.
        assertEquals(before + 10, StandInBackend.get().balance("13800000000"), 0.001);
    }
}
