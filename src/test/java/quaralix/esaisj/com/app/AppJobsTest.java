package quaralix.esaisj.com.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zhouyou.http.EasyHttp;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.StandInBackend;
import quaralix.esaisj.basic_core.base.Config;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.com.app.bean.CreateOrderBean;
import quaralix.esaisj.com.app.bean.LoginBean;
import quaralix.esaisj.com.app.module.activity.search.SearchOrderActivity;
import quaralix.esaisj.com.app.permission.PermissUtils;
import quaralix.esaisj.com.app.service.IAccountApiService;
import quaralix.esaisj.com.app.service.IGoodsApiService;
import quaralix.esaisj.com.app.utils.DecodeUtil;
import quaralix.esaisj.com.app.utils.SettingsUtil;

/**
 * What the jobs' tests share: each test starts from the seed data of a fresh stand-in backend that
 * the app reaches through its own setting (SPUtils url_option/dev_url, read by Config.initUrl), the
 * activities it starts are closed after it, and it waits for the app's asynchronous answers.
 * Subclasses run with the RobolectricTestRunner.
 */
public abstract class AppJobsTest {

    /** The seed merchant of stubs/backend/seed.json. */
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "Merchant#2024";

    protected final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void pointAtBackend() throws Exception {
        // ButterKnife re-enables its click debouncer through a post to the main looper; Robolectric
        // drops that post when a test ends, so a later test's @OnClick clicks would be ignored.
        java.lang.reflect.Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        // The sub-account permissions are static flags that the app reads as allowed until a
        // sign-in loads them (PermissUtils.getPermissData); an earlier test's sub-account must not
        // leave them narrowed, as a fresh start of the app would not.
        for (java.lang.reflect.Field f : PermissUtils.class.getFields()) {
            if (f.getType() == boolean.class && java.lang.reflect.Modifier.isStatic(f.getModifiers())) f.setBoolean(null, true);
        }
        // Countdowns are kept by order id in a static map; the stand-in's ids start anew each test,
        // so an earlier test's countdown (e.g. an order card's) must not stand for this test's order.
        java.lang.reflect.Field timers = quaralix.esaisj.com.app.utils.TimeCountDownUtil.class.getDeclaredField("map$delegate");
        timers.setAccessible(true);
        Map<?, ?> running = (Map<?, ?>) ((kotlin.Lazy<?>) timers.get(null)).getValue();
        for (Object t : running.values()) ((android.os.CountDownTimer) t).cancel();
        running.clear();
        // The picture selector ignores an opening within 600 ms of the last one (by the system clock,
        // which each test starts afresh): forget the previous test's opening.
        java.lang.reflect.Field lastOpen = Class.forName("com.luck.picture.lib.utils.DoubleUtils").getDeclaredField("lastClickTime");
        lastOpen.setAccessible(true);
        lastOpen.setLong(null, 0L);
        StandInBackend.stop();
        SPUtils.getInstance().put("url_option", "Dev");
        SPUtils.getInstance().put("dev_url", StandInBackend.start());
        Config.initUrl();
        // QbApp.onCreate gave EasyHttp Config.URL before the test chose the backend.
        EasyHttp.getInstance().setBaseUrl(Config.URL);
    }

    @After
    public void closeActivities() {
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
    }

    /** Logs the seed merchant in through the app's login service and stores the user as the app does. */
    public static LoginBean signIn() throws Exception {
        Map<String, Object> login = new HashMap<>();
        login.put("loginType", 1);
        login.put("phoneNumber", PHONE);
        login.put("cryptoPassword", DecodeUtil.RSAEncrypt(PASSWORD));
        login.put("userKey", "jobs-test");
        LoginBean bean = RetrofitUtils.create(IAccountApiService.class).login(RetrofitUtils.convertParams(login)).execute().body();
        SettingsUtil.setUserInfo(GsonUtils.toJson(bean));
        return bean;
    }

    /** An order (place below) for this customer in 广东省深圳市南山区. */
    public static CreateOrderBean.PayloadBean place(int orderType, String name, String phone, String address) {
        return place(orderType, name, phone, "南山区", address);
    }

    /**
     * An order for one lock with basic installation (120.00) for this customer in this district of 广东省深圳市,
     * placed as the app places it (orderType 0 fixed price, 1 quotes); more goods follow it, each
     * "sku item serviceCategory" with one of that item (智能锁维修: "S1002 I1003 SC2", 故障检修 80.00).
     */
    public static CreateOrderBean.PayloadBean place(int orderType, String name, String phone, String district, String address, String... more) {
        Map<String, Object> customer = new HashMap<>();
        customer.put("name", name);
        customer.put("phone", phone);
        customer.put("province", "广东省");
        customer.put("city", "深圳市");
        customer.put("district", district);
        customer.put("address", address);
        List<Map<String, Object>> list = new ArrayList<>();
        for (String g : ("S1001 I1001 SC1," + String.join(",", more)).split(",")) {
            String[] f = g.split(" ");
            Map<String, Object> service = new HashMap<>();
            service.put("itemId", f[1]);
            service.put("serviceCatId", f[2]);
            service.put("amount", 1);
            Map<String, Object> goods = new HashMap<>();
            goods.put("goodsSkuId", f[0]);
            goods.put("serviceList", List.of(service));
            list.add(goods);
        }
        Map<String, Object> body = new HashMap<>();
        body.put("orderType", orderType);
        body.put("customerInfo", customer);
        body.put("goodsSkuInfoList", list);
        return RetrofitUtils.create(IGoodsApiService.class).createTradeOrder(RetrofitUtils.convertParams(body)).blockingFirst().payload;
    }

    /** An order of this type for 李四 (13700001111, 科技园2号); returns its order id. */
    public static String placeOrder(int orderType) {
        return place(orderType, "李四", "13700001111", "科技园2号").legacy.legacyOrderId;
    }

    /** A fixed-price order for 李四; returns its order id. */
    public static String placeOrder() {
        return placeOrder(0);
    }

    /** Runs the main looper until the condition holds (30 s at most). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out (last toast: " + toastText() + ")");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Starts an activity as the system would, closed after the test. */
    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        settle();
        return c.get();
    }

    /** The goods page as a search hit opens it: this goods of its category, in a fixed-price order. */
    protected quaralix.esaisj.com.app.module.fragment.placeorder.AddGoodsActivity goodsPage(String topCategoryId, String categoryId, String goodsId) {
        quaralix.esaisj.com.app.bean.SearchBean search = new quaralix.esaisj.com.app.bean.SearchBean();
        search.topCategoryId = topCategoryId;
        search.categoryId = categoryId;
        search.goodsId = goodsId;
        return start(quaralix.esaisj.com.app.module.fragment.placeorder.AddGoodsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), quaralix.esaisj.com.app.module.fragment.placeorder.AddGoodsActivity.class)
                        .putExtra("isSearch", search).putExtra("topCategoryId", topCategoryId));
    }

    /** The order's card as the order search lists it. */
    protected SearchOrderActivity searchOrder(String id) {
        SearchOrderActivity search = start(SearchOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchOrderActivity.class));
        ((android.widget.EditText) search.findViewById(R.id.et_search)).setText(id);
        search.findViewById(R.id.tv_search).performClick();
        await(() -> search.getOrderListAdapter().getData().size() == 1);
        settle();
        return search;
    }

    /**
     * Lets what a screen loads when it opens arrive before the test goes on: runs the main looper
     * until the backend has answered nothing for 300 ms (5 s at most, for screens that poll).
     */
    public static void settle() {
        long begin = System.currentTimeMillis();
        while (System.currentTimeMillis() - begin < 5_000) {
            shadowOf(Looper.getMainLooper()).idle();
            long quiet = Math.min(StandInBackend.get().idleMillis(), System.currentTimeMillis() - begin);
            if (quiet >= 300) break;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity that the app starts. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The text of the app's last toast (ToastUtils shows it in its own view). */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        TextView text = toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_content);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** A local media file of this size in bytes that media readers take to last this many seconds. */
    public static java.io.File mediaFile(String suffix, int bytes, int seconds) throws java.io.IOException {
        java.io.File f = java.io.File.createTempFile("media", suffix);
        f.deleteOnExit();
        byte[] data = new byte[bytes];
        new java.util.Random(bytes).nextBytes(data);
        java.nio.file.Files.write(f.toPath(), data);
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(f.getPath(),
                android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(seconds * 1000));
        return f;
    }

    /** Opens the picture selector through the activity's control and picks this video in it. */
    public static void pickVideo(Activity a, View opener, java.io.File video) {
        // the selector ignores an opening within 600 ms of the last one (the test's clock starts near 0)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        opener.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult picker;
        do picker = shadowOf(a).getNextStartedActivityForResult();
        while (picker != null && !picker.intent.getComponent().getClassName().startsWith("com.luck.picture.lib"));
        if (picker == null) throw new AssertionError("no picture selector opened");
        com.luck.picture.lib.entity.LocalMedia m = new com.luck.picture.lib.entity.LocalMedia();
        m.setPath(video.getPath());
        m.setRealPath(video.getPath());
        m.setMimeType("video/mp4");
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(
                com.luck.picture.lib.config.PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(List.of(m))));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the address serves (HTTP 200), asked as the app asks: the stand-in file storage's files. */
    public static byte[] servedBytes(String url) throws java.io.IOException {
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            if (r.code() != 200) throw new AssertionError(url + " answers " + r.code());
            return r.body().bytes();
        }
    }

    /** A finger's tap on the middle of v, dispatched from its window as the screen does: it reaches whatever takes touches there. */
    public static void touch(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The user drags the list up, swipe after swipe, to its end and once more past it (the main looper waits
     * till the finger lets go); then what that started runs, and the screen settles.
     */
    public static void scrollPastTheEnd(View list) {
        for (int i = 0; i < 50 && list.canScrollVertically(1); i++) swipeUp(list);
        swipeUp(list);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** A finger's drag up across v, from near its bottom to near its top. */
    private static void swipeUp(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, from = at[1] + v.getHeight() - 5, to = at[1] + 5;
        long t = android.os.SystemClock.uptimeMillis();
        View root = v.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, x, to, 0));
    }

    /** The shown view under v whose text is the given text. */
    public static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
