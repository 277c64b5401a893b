package quaralix.esaisj.com.app.module.fragment.placeorder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;


import java.util.ArrayList;
import java.util.List;

import backend.StandInBackend;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_ui.dialog.PayDialog;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.com.app.AppJobsTest;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.AcGridImageTianAdapter;
import quaralix.esaisj.com.app.bean.GoodsModel;
import quaralix.esaisj.com.app.bean.GoodsTemplateBean;
import quaralix.esaisj.com.app.bean.SearchBean;
import quaralix.esaisj.com.app.dialog.AddServiceDialog;
import quaralix.esaisj.com.app.dialog.GoodsKindDialog;
import quaralix.esaisj.com.app.dialog.YuerzhifuDialog;
import quaralix.esaisj.com.app.module.activity.search.SearchGoodsActivity;
import quaralix.esaisj.com.app.module.activity.search.SearchOrderActivity;
import quaralix.esaisj.com.app.module.activity.video.JZVideoActivity;
import quaralix.esaisj.com.app.module.activity.video.PlayVideoActivity;
import quaralix.esaisj.com.app.module.activity.main.MainActivity;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;
import quaralix.esaisj.com.app.service.IOrderApiService;
import quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifuzhuangtai.DingdanzhifuchenggongActivity;
import quaralix.esaisj.com.app.widget.CustomerWebView;

/**
 * Placing an order against the stand-in backend: the order type, the
 * goods rows, the customer, the confirm page and the order reaching the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderJobsTest extends AppJobsTest {

    /** Seed: top category 智能锁 C100 > 智能锁安装 C110 > 智能指纹锁 G1001 (sku S1001: main service 基础安装 120 元, add-on 门体开孔 30 元). */
    static final String TOP = "C100";

    @Before
    public void signInWithCategory() throws Exception {
        signIn();
        SPUtils.getInstance().put("categoryId", TOP);
        SPUtils.getInstance().put("categoryName", "智能锁");
    }

    /** The goods page as a search hit opens it: the fingerprint lock of the seed, fixed price. */
    AddGoodsActivity addGoodsFromSearch() {
        AddGoodsActivity page = goodsPage(TOP, "C110", "G1001");
        await(() -> "G1001".equals(page.getGoodsList().get(0).getThirdId()));
        // The main service (基础安装, serviceType 1) is counted by itself: 120 yuan.
        try {
            await(() -> "¥120".equals(page.getGp()));
        } catch (AssertionError e) {
            throw new AssertionError("goods total " + page.getGp(), e);
        }
        // Plus one 门体开孔 (30 yuan) through the add-on dialog.
        RecyclerView rows = page.findViewById(R.id.rv_good);
        await(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.ll_tv_addservice_type).getVisibility() == View.VISIBLE);
        rows.getChildAt(0).findViewById(R.id.ll_tv_addservice_type).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AddServiceDialog);
        Dialog services = ShadowDialog.getLatestDialog();
        RecyclerView items = services.findViewById(R.id.rv);
        await(() -> items.getChildCount() > 0);
        items.getChildAt(0).findViewById(R.id.btnIncrease).performClick();
        services.findViewById(R.id.tv_confirm).performClick();
        return page;
    }

    @Test
    public void choosingTheFixedPriceTypeOpensTheGoodsPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderModelActivity.class);
        intent.putExtra("topCategoryId", TOP);
        OrderModelActivity model = start(OrderModelActivity.class, intent);
        await(() -> "智能锁".contentEquals(((TextView) model.findViewById(R.id.tv_goods_name)).getText()));
        // The category's picture, which the backend serves, shows beside its name.
        await(() -> ((android.widget.ImageView) model.findViewById(R.id.iv_goods_pic)).getDrawable() != null);

        model.findViewById(R.id.ll_yikoujia).performClick();
        Intent next = nextStarted();
        assertEquals(AddGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra(AddGoodsActivity.INTENT_EXTRA_SERVICE_TYPE, -1));
        assertEquals(TOP, next.getStringExtra("topCategoryId"));
    }

    @Test
    public void aSearchedWordListsItsGoodsAndPickingOneOpensTheGoodsPageWithIt() {
        // The centre button, with no category kept, shows the place-order tab; its search box opens the goods search.
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.aiv_fabudingdan).performClick();
        settle();
        PlaceOrderFragment tab = (PlaceOrderFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PlaceOrderFragment).findFirst().get();
        tab.getView().findViewById(R.id.rl_search).performClick();
        SearchGoodsActivity search = start(SearchGoodsActivity.class, nextStarted());
        // 热门搜索 lists the words; typing one lists the seed goods that match it.
        assertTrue(withText(search.findViewById(R.id.tfl_search), "电动窗帘轨道") != null);
        ((EditText) search.findViewById(R.id.et_search)).setText("窗帘");
        RecyclerView hits = search.findViewById(R.id.rv_search);
        await(() -> search.getSearchGoodsAdapter().getData().size() == 2);
        assertEquals("电动窗帘轨道", ((TextView) row(hits, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("窗帘上门测量", ((TextView) row(hits, 1).findViewById(R.id.tv_title)).getText().toString());
        row(hits, 0).performClick();
        // The order-type page hands the picked goods on to the goods page, whose row holds them.
        start(OrderModelActivity.class, nextStarted());
        AddGoodsActivity page = start(AddGoodsActivity.class, nextStarted());
        await(() -> "G2001".equals(page.getGoodsList().get(0).getThirdId()));
    }

    /** The first row of the list that is shown, once bound. */
    static View row(RecyclerView rows, int i) {
        await(() -> rows.getChildCount() > i);
        return rows.getChildAt(i);
    }

    /** Taps a control as a user can: shown, with its label, and drawn inside the window once scrolled to. */
    static void tapOnScreen(TextView control, String label) {
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(label, control.getText().toString());
        assertTrue(label + " is not shown", control.isShown());
        assertTrue(label + " lies outside the window", control.getGlobalVisibleRect(new Rect()));
        control.performClick();
    }

    @Test
    public void goodsChosenThroughTheTypePickerArePricedOnTheirRow() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderModelActivity.class);
        intent.putExtra("topCategoryId", TOP);
        OrderModelActivity model = start(OrderModelActivity.class, intent);
        model.findViewById(R.id.ll_yikoujia).performClick();
        AddGoodsActivity page = start(AddGoodsActivity.class, nextStarted());
        RecyclerView rows = page.findViewById(R.id.rv_good);

        Dialog picker = typePicker(rows, 0);
        // The category's kinds on the left (the first chosen), their goods on the right.
        View kind = row(picker.findViewById(R.id.rv_menu), 0);
        assertEquals("智能锁安装", ((TextView) kind.findViewById(R.id.tv_content)).getText().toString());
        View goods = row(picker.findViewById(R.id.rv_sub_menu), 0);
        assertEquals("智能指纹锁", ((TextView) goods.findViewById(R.id.tv_content)).getText().toString());
        goods.performClick();
        assertFalse(picker.isShowing());

        // The goods' first service (基础安装, 120 yuan) is taken: the row and the total show its price.
        await(() -> "¥120".equals(page.getGp()));
        await(() -> "智能锁安装（智能指纹锁）".contentEquals(((TextView) row(rows, 0).findViewById(R.id.tv_good_type)).getText()));
        await(() -> "¥120.00".contentEquals(((TextView) row(rows, 0).findViewById(R.id.tv_jiage)).getText()));
        assertTrue(row(rows, 0).findViewById(R.id.tv_jiage).isShown());

        // The row's stepper (− count +): + makes it two locks, and the total doubles.
        View stepper = row(rows, 0).findViewById(R.id.amount_view);
        tapOnScreen(stepper.findViewById(R.id.btnIncrease), "+");
        assertEquals("2", ((EditText) stepper.findViewById(R.id.etAmount)).getText().toString());
        await(() -> "¥240".equals(page.getGp()));
    }

    /** Taps this goods row's type and waits for its picker. */
    static Dialog typePicker(RecyclerView rows, int i) {
        row(rows, i).findViewById(R.id.tv_good_type).performClick();
        Dialog[] shown = new Dialog[1];
        await(() -> (shown[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof GoodsKindDialog && d.isShowing()).findFirst().orElse(null)) != null);
        return shown[0];
    }

    /** Opens the type picker of this goods row and picks the first goods of the kind at this place. */
    static void chooseGoods(RecyclerView rows, int i, int kind, String goodsName) {
        Dialog picker = typePicker(rows, i);
        // The kinds take a tap once laid out (a row's second opening lists them anew).
        RecyclerView kinds = picker.findViewById(R.id.rv_menu);
        await(() -> kinds.getChildCount() > kind && !kinds.hasPendingAdapterUpdates() && !kinds.isLayoutRequested());
        kinds.getChildAt(kind).performClick();
        settle();
        // The kind's goods take a tap once listed and laid out.
        RecyclerView goods = picker.findViewById(R.id.rv_sub_menu);
        await(() -> goods.getChildCount() > 0 && !goods.hasPendingAdapterUpdates() && !goods.isLayoutRequested()
                && goodsName.contentEquals(((TextView) goods.getChildAt(0).findViewById(R.id.tv_content)).getText()));
        goods.getChildAt(0).performClick();
        assertFalse(picker.isShowing());
    }

    /** From the start: 下单, the 智能锁 category, 一口价: the goods page. */
    AddGoodsActivity fixedPriceGoodsPageFromTheStart() {
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.aiv_fabudingdan).performClick();
        settle();
        PlaceOrderFragment tab = (PlaceOrderFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PlaceOrderFragment).findFirst().get();
        RecyclerView grid = tab.requireView().findViewById(R.id.rv);
        await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            if (grid.getChildCount() > 0 && !grid.hasPendingAdapterUpdates() && !grid.isLayoutRequested()) {
                grid.getChildAt(0).findViewById(R.id.lin_xiadan).performClick();
            }
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        OrderModelActivity model = start(OrderModelActivity.class, nextStarted());
        model.findViewById(R.id.ll_yikoujia).performClick();
        return start(AddGoodsActivity.class, nextStarted());
    }

    @Test
    public void aDeletedGoodsRowTakesItsPriceOffTheTotalAndTheOrder() {
        AddGoodsActivity page = fixedPriceGoodsPageFromTheStart();
        RecyclerView rows = page.findViewById(R.id.rv_good);
        TextView total = page.findViewById(R.id.tv_total_count);

        // Two rows: 智能指纹锁 (120) and, on a row added below it, 智能锁维修 (80).
        chooseGoods(rows, 0, 0, "智能指纹锁");
        await(() -> "¥120".equals(page.getGp()));
        page.findViewById(R.id.tv_add_good).performClick();
        chooseGoods(rows, 1, 1, "智能锁维修");
        await(() -> "合计 ¥200".equals(total.getText().toString().trim()));

        // The second row's ×, then 确定: one row is left, and the total is its price.
        row(rows, 1).findViewById(R.id.img_cha).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof TipDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您确定删除该商品吗？", ((TextView) ask.findViewById(R.id.tv_tip_message)).getText().toString());
        ask.findViewById(R.id.tv_tip_yes).performClick();
        await(() -> "合计 ¥120".equals(total.getText().toString().trim()));
        assertEquals(1, page.getGoodsList().size());
        assertTrue(total.isShown());

        // The order placed is charged 120.
        submittedOrder(clientInfo(page), "S1001");
        await(() -> ShadowDialog.getLatestDialog() instanceof PayDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("120.00", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_money)).getText().toString());
    }

    /**
     * The coupon line, which carries 合计 and the total, stands for lin_heji while a coupon applies; under its threshold
     * lin_heji shows the total alone. 报价下单 clears both, and 一口价 brings the coupon line back.
     */
    @Test
    public void switchingToQuotesHidesTheCouponLineWithTheTotal() {
        // Settling the first order gives the 首单返券 voucher (满100减15).
        String first = placeOrder();
        StandInBackend.get().markPaid(first);
        StandInBackend.get().workerAccept(first, "张师傅");
        StandInBackend.get().workerStart(first);
        StandInBackend.get().workerFinish(first);
        RetrofitUtils.create(IOrderApiService.class).ConfirmOrder(new java.util.HashMap<>(java.util.Map.of("payOrderId", first))).blockingFirst();
        AddGoodsActivity page = fixedPriceGoodsPageFromTheStart();
        chooseGoods(page.findViewById(R.id.rv_good), 0, 0, "智能指纹锁");
        View heji = page.findViewById(R.id.lin_heji), coupon = page.findViewById(R.id.ll_coupon_used);
        TextView line = page.findViewById(R.id.tv_coupon_price);
        await(() -> coupon.isShown() && line.getText().toString().trim().equals("已优惠¥15 合计 ¥105"));
        assertFalse(heji.isShown());

        tapOnScreen(page.findViewById(R.id.tv_reset_ordertype), "切换下单方式");
        await(() -> "报价下单".contentEquals(((TextView) page.findViewById(R.id.tv_xiadanfangshi)).getText()));
        settle();
        assertFalse(heji.isShown());
        assertFalse(coupon.isShown());

        tapOnScreen(page.findViewById(R.id.tv_reset_ordertype), "切换下单方式");
        await(() -> !heji.isShown() && coupon.isShown() && line.getText().toString().trim().equals("已优惠¥15 合计 ¥105"));

        // 智能锁维修 (80) is under the voucher's 满100: the total alone.
        chooseGoods(page.findViewById(R.id.rv_good), 0, 1, "智能锁维修");
        TextView total = page.findViewById(R.id.tv_total_count);
        await(() -> heji.isShown() && "合计 ¥80".equals(total.getText().toString().trim()));
        assertFalse(coupon.isShown());
    }

    @Test
    public void aWordWithGoodsAfterOneWithoutListsThemWithoutTheEmptyState() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddGoodsActivity.class);
        intent.putExtra("topCategoryId", TOP);
        AddGoodsActivity page = start(AddGoodsActivity.class, intent);
        Dialog picker = typePicker(page.findViewById(R.id.rv_good), 0);
        EditText word = picker.findViewById(R.id.et_search);
        word.setText("鱼缸");
        View empty = picker.findViewById(R.id.ll_empty);
        await(empty::isShown);
        // another word finds goods: their list shows, the empty state no more
        word.setText("智能");
        RecyclerView found = picker.findViewById(R.id.rv_search);
        await(() -> found.isShown() && found.getChildCount() > 0);
        assertFalse(empty.isShown());
    }

    @Test
    public void aWordWithNoGoodsIsOrderedUnderTheOtherCategory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddGoodsActivity.class);
        intent.putExtra("topCategoryId", TOP);
        AddGoodsActivity page = start(AddGoodsActivity.class, intent);
        Dialog picker = typePicker(page.findViewById(R.id.rv_good), 0);
        ((EditText) picker.findViewById(R.id.et_search)).setText("鱼缸");
        View toOrder = picker.findViewById(R.id.tv_to_order);
        await(toOrder::isShown);
        toOrder.performClick();
        // The seed's 其它 category (customType OTHER): its goods, under the typed word; pricing the
        // page before the row holds them raises no 请添加商品.
        await(() -> "G9001".equals(page.getGoodsList().get(0).getThirdId()));
        settle();
        assertFalse("请添加商品".equals(toastText()));
        assertEquals("鱼缸", page.getGoodsList().get(0).otherName);
        // Its service is chosen on the row: the row is priced.
        row(page.findViewById(R.id.rv_good), 0).findViewById(R.id.ll_tv_service_type).performClick();
        pick("其它服务");
        await(() -> "¥60".equals(page.getGp()));
        // The row names the goods with the word, typed in its name field instead of the picked
        // type ("请选择商品类型" no more); the order carries it.
        EditText name = row(page.findViewById(R.id.rv_good), 0).findViewById(R.id.et_good_name);
        assertTrue(name.isShown());
        assertFalse(row(page.findViewById(R.id.rv_good), 0).findViewById(R.id.tv_good_type).isShown());
        assertEquals("鱼缸", name.getText().toString());
        ConfirmOrderActivity confirm = submittedOrder(clientInfo(page), "S9001");
        assertEquals("鱼缸x1", ((TextView) row(confirm.findViewById(R.id.rv_goods), 0).findViewById(R.id.tv_good_title)).getText().toString());
        SearchOrderActivity search = start(SearchOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchOrderActivity.class));
        ((EditText) search.findViewById(R.id.et_search)).setText("鱼缸");
        search.findViewById(R.id.tv_search).performClick();
        await(() -> search.getOrderListAdapter().getData().size() == 1);
        settle();
        assertTrue(withText(search.getWindow().getDecorView(), "鱼缸 X 1") != null);
    }

    @Test
    public void aSearchedGoodsIsPricedAndGoesOnToTheCustomerPage() {
        AddGoodsActivity page = addGoodsFromSearch();
        await(() -> "¥150".equals(page.getGp()));
        assertEquals("¥150", page.getGp());

        page.findViewById(R.id.tv_xiayibu).performClick();
        Intent next = nextStarted();
        assertEquals(ClientInfoActivity.class.getName(), next.getComponent().getClassName());
        GoodsModel model = (GoodsModel) next.getSerializableExtra("orderModel");
        assertEquals(Integer.valueOf(0), model.orderType);
        assertEquals(TOP, model.goodsCategoryId);
        assertEquals(1, model.goodsSkuInfoList.size());
        assertEquals("S1001", model.goodsSkuInfoList.get(0).goodsSkuId);
    }

    @Test
    public void goingOnWithoutChoosingTheGoodsIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddGoodsActivity.class);
        intent.putExtra("topCategoryId", TOP);
        intent.putExtra(AddGoodsActivity.INTENT_EXTRA_SERVICE_TYPE, 0);
        AddGoodsActivity page = start(AddGoodsActivity.class, intent);

        page.findViewById(R.id.tv_xiayibu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择第1组商品类型", toastText());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The video cell among the first goods row's pictures. */
    static View videoCell(RecyclerView rows) {
        RecyclerView pics = row(rows, 0).findViewById(R.id.rv_good_pic);
        for (int i = 0; i < pics.getChildCount(); i++) {
            View cell = pics.getChildAt(i);
            if (pics.getChildViewHolder(cell).getItemViewType() == AcGridImageTianAdapter.TYPE_VIDEO) return cell.findViewById(R.id.video_layout);
        }
        throw new AssertionError("no video cell");
    }

    @Test
    public void aVideoUploadedFromAGoodsRowStaysOnTheRowAndPlaysFromThePlacedOrdersCard() throws java.io.IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddGoodsActivity page = addGoodsFromSearch();
        RecyclerView rows = page.findViewById(R.id.rv_good);
        videoCell(rows).performClick();
        pick("上传视频");
        ShadowActivity.IntentForResult toUpload = shadowOf(page).getNextStartedActivityForResult();
        UploadVideoActivity upload = start(UploadVideoActivity.class, toUpload.intent);
        java.io.File video = mediaFile(".mp4", 200 * 1024, 30);
        pickVideo(upload, upload.findViewById(R.id.rl_wait), video);
        await(() -> "视频上传成功".equals(toastText()));
        // The title bar's back, told by its word 返回, asks before the uploaded video is given up; 取消 stays.
        touch(withText(upload.findViewById(R.id.abc), "返回"));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing() && withText(ask.getWindow().getDecorView(), "确定放弃添加视频吗？") != null);
        touch(ask.findViewById(R.id.tv_left));
        assertFalse(ask.isShowing() || upload.isFinishing());
        // Its picture plays the picked file (the system then gives the player its surface).
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        upload.findViewById(R.id.img_video).performClick();
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(video.getPath()),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(30_000, 0));
        PlayVideoActivity play = start(PlayVideoActivity.class, nextStarted());
        android.view.SurfaceView surface = play.findViewById(R.id.surfaceView);
        for (android.view.SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(surface.getHolder());
        await(() -> "00:30".contentEquals(((TextView) play.findViewById(R.id.tv_end_time)).getText()));
        upload.findViewById(R.id.tv_submit).performClick();
        assertTrue(upload.isFinishing());
        shadowOf(page).receiveResult(toUpload.intent, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        videoCell(rows).performClick();
        Intent player = nextStarted();
        assertEquals(JZVideoActivity.class.getName(), player.getComponent().getClassName());
        assertArrayEquals(java.nio.file.Files.readAllBytes(video.toPath()), servedBytes(player.getStringExtra("video_url")));

        // The order placed with the row keeps the video: its card's 安装视频 plays it.
        String id = submittedOrder(clientInfo(page), "S1001").getIds();
        SearchOrderActivity search = searchOrder(id);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        View card = row(row(search.findViewById(R.id.rv_order), 0).findViewById(R.id.rv_goods), 0).findViewById(R.id.ll_video);
        assertTrue(withText(card, "安装视频") != null);
        card.performClick();
        player = nextStarted();
        assertEquals(JZVideoActivity.class.getName(), player.getComponent().getClassName());
        assertArrayEquals(java.nio.file.Files.readAllBytes(video.toPath()), servedBytes(player.getStringExtra("video_url")));
    }

    /** The lock category's goods page as a search hit of the fingerprint lock opens it, through the order-type page. */
    AddGoodsActivity lockGoodsPage() {
        SearchBean hit = new SearchBean();
        hit.topCategoryId = TOP;
        hit.categoryId = "C110";
        hit.goodsId = "G1001";
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        start(OrderModelActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderModelActivity.class)
                .putExtra("isSearch", hit).putExtra("topCategoryId", TOP));
        AddGoodsActivity page = start(AddGoodsActivity.class, nextStarted());
        await(() -> "G1001".equals(page.getGoodsList().get(0).getThirdId()));
        return page;
    }

    @Test
    public void aLockSpecOfAPlacedOrderIsOfferedFromTheHistoryUntilDeleted() {
        // The lock category's goods row asks for 锁体规格: what is typed there stands on the row.
        AddGoodsActivity page = lockGoodsPage();
        row(page.findViewById(R.id.rv_good), 0).findViewById(R.id.ll_lock_spec).performClick();
        Intent asked = nextStarted();
        OrderLockActivity spec = start(OrderLockActivity.class, asked);
        ((EditText) spec.findViewById(R.id.et_content)).setText("6068 C级锁芯");
        spec.findViewById(R.id.tv_confirm).performClick();
        shadowOf(page).receiveResult(asked, shadowOf(spec).getResultCode(), shadowOf(spec).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("6068 C级锁芯", ((TextView) row(page.findViewById(R.id.rv_good), 0).findViewById(R.id.tv_lock_spec)).getText().toString());

        // Once the order is placed, the next goods row's 锁体规格 page lists it under 历史记录; a tap picks it.
        submittedOrder(clientInfo(page), "S1001");
        AddGoodsActivity next = lockGoodsPage();
        row(next.findViewById(R.id.rv_good), 0).findViewById(R.id.ll_lock_spec).performClick();
        asked = nextStarted();
        OrderLockActivity history = start(OrderLockActivity.class, asked);
        View kept = row(history.findViewById(R.id.rv), 0);
        assertEquals("6068 C级锁芯", ((TextView) kept.findViewById(R.id.tv_title)).getText().toString());
        kept.findViewById(R.id.tv_title).performClick();
        assertEquals("6068 C级锁芯", shadowOf(history).getResultIntent().getStringExtra("result"));

        // 删除 takes it off the history for good.
        OrderLockActivity again = start(OrderLockActivity.class, asked);
        RecyclerView rows = again.findViewById(R.id.rv);
        row(rows, 0).findViewById(R.id.tv_delete).performClick();
        await(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(0, ((RecyclerView) start(OrderLockActivity.class, asked).findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    /** Types this value on the lock field page that the first row's field (its opener) asks through. */
    void lockField(AddGoodsActivity page, int opener, String value) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        row(page.findViewById(R.id.rv_good), 0).findViewById(opener).performClick();
        Intent asked = nextStarted();
        OrderLockActivity field = start(OrderLockActivity.class, asked);
        ((EditText) field.findViewById(R.id.et_content)).setText(value);
        field.findViewById(R.id.tv_confirm).performClick();
        shadowOf(page).receiveResult(asked, shadowOf(field).getResultCode(), shadowOf(field).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The pictures that a tap on this view opens in 查看大图. */
    static List<String> viewed(View v) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent viewer = nextStarted();
        assertEquals(DutuxianshiActivity.class.getName(), viewer.getComponent().getClassName());
        return viewer.getStringArrayListExtra("图片地址");
    }

    @Test
    public void aLockRowsPicturesAndLockFieldsStayWithThePlacedOrderAndComeBackOnReorder() throws java.io.IOException {
        AddGoodsActivity page = lockGoodsPage();
        lockField(page, R.id.ll_lock_spec, "6068 C级锁芯");
        lockField(page, R.id.ll_door_type, "防盗门");
        lockField(page, R.id.ll_goods_brand, "德施曼");
        GoodPicJobsTest.pickPictures(page, AcGridImageTianAdapter.TYPE_CAMERA, GoodPicJobsTest.albumPicture(), GoodPicJobsTest.albumPicture());
        GoodPicJobsTest.pickPictures(page, AcGridImageTianAdapter.TYPE_EVN, GoodPicJobsTest.albumPicture());
        List<String> pictures = new ArrayList<>(page.getGoodsList().get(0).getGoodsImage());
        List<String> environment = new ArrayList<>(page.getGoodsList().get(0).getInStallImage());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        String id = submittedOrder(clientInfo(page), "S1001").getIds();

        // The card's goods row: its lock fields, its pictures and 安装环境.
        SearchOrderActivity search = searchOrder(id);
        View goods = row(row(search.findViewById(R.id.rv_order), 0).findViewById(R.id.rv_goods), 0);
        for (String value : new String[] {"6068 C级锁芯", "防盗门", "德施曼"}) assertNotNull(value, withText(goods, value));
        assertEquals(pictures, viewed(goods.findViewById(R.id.aiv_head)));
        assertEquals(environment, viewed(goods.findViewById(R.id.ll_environment)));

        // Home's quick-order record shows the goods' picture.
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView quick = main.findViewById(R.id.rv_quick_order);
        await(() -> quick.getChildCount() == 1
                && ((android.widget.ImageView) quick.getChildAt(0).findViewById(R.id.aiv_good)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);

        // Cancelled, its card offers 再来一单: the new goods row comes with the pictures and lock fields.
        java.util.Map<String, Object> cancel = new java.util.HashMap<>();
        cancel.put("PayOrderIds", id);
        RetrofitUtils.create(IOrderApiService.class).DeleteOrderByPayOrderId(cancel).blockingFirst();
        search.findViewById(R.id.tv_search).performClick();
        await(() -> withText(search.findViewById(R.id.rv_order), "再来一单") != null);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        withText(search.findViewById(R.id.rv_order), "再来一单").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定下单").performClick();
        start(OrderModelActivity.class, nextStarted());
        AddGoodsActivity again = start(AddGoodsActivity.class, nextStarted());
        await(() -> "G1001".equals(again.getGoodsList().get(0).getThirdId()));
        assertEquals(pictures, again.getGoodsList().get(0).getGoodsImage());
        assertEquals(environment, again.getGoodsList().get(0).getInStallImage());
        View kept = row(again.findViewById(R.id.rv_good), 0);
        assertEquals("6068 C级锁芯", ((TextView) kept.findViewById(R.id.tv_lock_spec)).getText().toString());
        assertEquals("防盗门", ((TextView) kept.findViewById(R.id.tv_door_type)).getText().toString());
        assertEquals("德施曼", ((TextView) kept.findViewById(R.id.tv_goods_brand)).getText().toString());
        assertEquals(2, GoodPicJobsTest.tiles(again, AcGridImageTianAdapter.TYPE_PICTURE).size());
    }

    @Test
    public void aTencentVideoLinkAddedToAGoodsRowIsPreviewedFromTheRow() {
        AddGoodsActivity page = addGoodsFromSearch();
        RecyclerView rows = page.findViewById(R.id.rv_good);
        videoCell(rows).performClick();
        pick("添加视频链接");
        Intent asked = nextStarted();
        AddVideoActivity add = start(AddVideoActivity.class, asked);
        ((EditText) add.findViewById(R.id.et_content)).setText("https://v.qq.com/x/page/k0012abcd.html");
        // 预览视频 plays the link in Tencent's player; 保存 hands it to the row.
        add.findViewById(R.id.tv_preview).performClick();
        String player = "https://v.qq.com/txp/iframe/player.html?vid=k0012abcd";
        assertEquals(player, ((CustomerWebView) add.findViewById(R.id.web_view)).getUrl());
        add.findViewById(R.id.tv_submit2).performClick();
        shadowOf(page).receiveResult(asked, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        // The row's video cell now previews that link.
        videoCell(rows).performClick();
        AddVideoActivity preview = start(AddVideoActivity.class, nextStarted());
        assertTrue(withText(preview.getWindow().getDecorView(), "预览视频") != null);
        assertEquals(player, ((CustomerWebView) preview.findViewById(R.id.web_view)).getUrl());
    }

    /** The customer page with the model the goods page hands on. */
    ClientInfoActivity clientInfo() {
        AddGoodsActivity page = addGoodsFromSearch();
        await(() -> "¥150".equals(page.getGp()));
        return clientInfo(page);
    }

    ClientInfoActivity clientInfo(AddGoodsActivity page) {
        page.findViewById(R.id.tv_xiayibu).performClick();
        Intent next = nextStarted();
        return start(ClientInfoActivity.class, next);
    }

    @Test
    public void aCustomerWithoutPhoneIsRefused() {
        ClientInfoActivity client = clientInfo();
        ((EditText) client.findViewById(R.id.tv_customer)).setText("王五");
        ((EditText) client.findViewById(R.id.tv_customer_phone)).setText("");
        client.findViewById(R.id.tv_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入客户手机号", toastText());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Customer typed and identified, confirm page opened and submitted: the order is created. */
    ConfirmOrderActivity submittedOrder() {
        return submittedOrder(clientInfo(), "S1001");
    }

    ConfirmOrderActivity submittedOrder(ClientInfoActivity client, String skuId) {
        // The address box takes a pasted "name phone address" text; identify fills the form from it.
        ((EditText) client.findViewById(R.id.et_address)).setText("王五 13700002222 广东省深圳市南山区科技园3号");
        client.findViewById(R.id.tv_shibiedizhi).performClick();
        await(() -> "13700002222".contentEquals(((EditText) client.findViewById(R.id.tv_customer_phone)).getText()));
        // The order contact comes from the account through two requests of its own; without it
        // the next step asks for one.
        await(() -> client.getContacts() != null && !client.getContacts().isEmpty());
        client.findViewById(R.id.tv_next).performClick();
        Intent next = nextStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        GoodsModel model = (GoodsModel) next.getSerializableExtra("orderModel");
        assertEquals("王五", model.customerInfo.name);
        assertEquals("13700002222", model.customerInfo.phone);
        assertEquals(skuId, model.goodsSkuInfoList.get(0).goodsSkuId);

        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, next);
        await(() -> ((TextView) confirm.findViewById(R.id.tv_price_paytotal)).getText().length() > 0);
        // 提交 stays at the bottom of the page, below the goods, customer and prices.
        tapOnScreen(confirm.findViewById(R.id.tv_submit), "提交");
        await(() -> confirm.getIds() != null && !confirm.getIds().isEmpty());
        return confirm;
    }

    @Test
    public void aPlacedOrderReachesTheBackendWithGoodsCustomerAndPrice() {
        ConfirmOrderActivity confirm = submittedOrder();
        assertEquals(150.0, Double.parseDouble(((TextView) confirm.findViewById(R.id.tv_price_paytotal)).getText().toString()), 0.001);
        // The goods' own price (lock and add-on) on its row.
        assertEquals("¥150.00", ((TextView) row(confirm.findViewById(R.id.rv_goods), 0).findViewById(R.id.tv_good_money)).getText().toString());
        // Created and waiting for payment, and the pay dialog is up.
        assertEquals(0, StandInBackend.get().orderStatus(confirm.getIds()));
        await(() -> ShadowDialog.getLatestDialog() instanceof PayDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aDiscountedGoodsIsLabelledAndChargedItsLowerPrice() {
        // The seed's goods discount: 窗帘 C200 > 电动窗帘轨道 G2001, its 轨道安装 at 20 instead of 25 yuan.
        AddGoodsActivity page = goodsPage("C200", "C210", "G2001");
        // The page's discount bar names the category's saving; the row strikes the old price.
        await(() -> page.findViewById(R.id.iv_discount).isShown());
        assertEquals("立减5元", ((TextView) page.findViewById(R.id.tv_zhekou)).getText().toString());
        await(() -> "¥20".equals(page.getGp()));
        assertEquals("¥20.00", ((TextView) row(page.findViewById(R.id.rv_good), 0).findViewById(R.id.tv_jiage)).getText().toString());
        assertEquals("¥25.00", ((TextView) row(page.findViewById(R.id.rv_good), 0).findViewById(R.id.tv_yuanjia)).getText().toString());
        // The order placed, two tracks, is charged the lower price (40, not 50).
        tapOnScreen(row(page.findViewById(R.id.rv_good), 0).findViewById(R.id.amount_view).findViewById(R.id.btnIncrease), "+");
        await(() -> "¥40".equals(page.getGp()));
        submittedOrder(clientInfo(page), "S2001");
        await(() -> ShadowDialog.getLatestDialog() instanceof PayDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("40.00", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_money)).getText().toString());
    }

    @Test
    public void aFixedPriceOrderUnderTheMinimumIsChargedTheMinimumOnceAgreed() {
        // One discounted track (20 yuan): under the backend's minimum of a fixed-price order, which the confirm page names.
        AddGoodsActivity page = goodsPage("C200", "C210", "G2001");
        await(() -> "¥20".equals(page.getGp()));
        page.findViewById(R.id.tv_xiayibu).performClick();
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, PayJobsTest.customerStep(start(ClientInfoActivity.class, nextStarted())));
        TextView tip = confirm.findViewById(R.id.tv_price_40_tip);
        await(() -> "一口价不满40元 按40元收取".contentEquals(tip.getText()));
        assertTrue(tip.isShown());
        // 提交 asks first; 确定 places the order at the minimum.
        tapOnScreen(confirm.findViewById(R.id.tv_submit), "提交");
        await(() -> ShadowDialog.getLatestDialog() instanceof TipDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("一口价订单，商品金额不满40元，按40元收取，您确定下单吗？", ((TextView) ask.findViewById(R.id.tv_tip_message)).getText().toString());
        ask.findViewById(R.id.tv_tip_yes).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof PayDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("40.00", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_money)).getText().toString());
    }

    @Test
    public void aBalancePaymentMovesTheBalanceAndShowsTheSuccessPage() {
        double before = StandInBackend.get().balance(PHONE);
        ConfirmOrderActivity confirm = submittedOrder();
        await(() -> ShadowDialog.getLatestDialog() instanceof PayDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.rl_balance_pay).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof YuerzhifuDialog);
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.bind_password)).setText("123456");
        password.findViewById(R.id.re_queding).performClick();

        Intent next = nextStarted();
        assertEquals(DingdanzhifuchenggongActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(before - 150, StandInBackend.get().balance(PHONE), 0.001);
        assertEquals(confirm.getIds(), next.getStringExtra("Id"));
        // The success page shows the order's number on its screen.
        TextView number = start(DingdanzhifuchenggongActivity.class, next).findViewById(R.id.tv_dingdanhao);
        assertEquals(confirm.getIds(), number.getText().toString());
        assertTrue(number.getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void aTypedUrgentFeeAndTheAdvanceFreightArePricedAndCharged() {
        // The seed's mailed lock (150 yuan) takes the logistics page, where 35 yuan of freight is advanced.
        AddGoodsActivity goods = goodsPage(TOP, "C130", "G1003");
        await(() -> "¥150".equals(goods.getGp()));
        goods.findViewById(R.id.tv_xiayibu).performClick();
        LogisticsInfoActivity logistics = start(LogisticsInfoActivity.class, PayJobsTest.customerStep(start(ClientInfoActivity.class, nextStarted())));
        logistics.findViewById(R.id.tv_already_arrived).performClick();
        logistics.findViewById(R.id.tv_yes_freight).performClick();
        ((EditText) logistics.findViewById(R.id.met_money)).setText("35");
        ((EditText) logistics.findViewById(R.id.et_package_count)).setText("1");
        ((EditText) logistics.findViewById(R.id.et_pick_phone)).setText("0755123456");
        ((EditText) logistics.findViewById(R.id.et_pick_addr)).setText("南山物流园");
        logistics.findViewById(R.id.tv_next).performClick();

        // On the confirm page the order is made urgent with a typed fee of 30.
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, nextStarted());
        confirm.findViewById(R.id.iv_quick_order).performClick();
        ((EditText) confirm.findViewById(R.id.et_urgent_price)).setText("30");
        TextView total = confirm.findViewById(R.id.tv_price_paytotal);
        await(() -> "215.00".contentEquals(total.getText()));
        assertEquals("30", ((TextView) confirm.findViewById(R.id.tv_price_fast)).getText().toString());
        assertEquals("35", ((TextView) confirm.findViewById(R.id.tv_price_freight)).getText().toString());
        assertTrue(confirm.findViewById(R.id.ll_price_freight).isShown());

        // What is charged: 150 + 30 + 35, from the wallet.
        double before = StandInBackend.get().balance(PHONE);
        tapOnScreen(confirm.findViewById(R.id.tv_submit), "提交");
        await(() -> ShadowDialog.getLatestDialog() instanceof PayDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("215.00", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_money)).getText().toString());
        Dialog password = PayJobsTest.payByBalance(ShadowDialog.getLatestDialog());
        ((EditText) password.findViewById(R.id.bind_password)).setText("123456");
        password.findViewById(R.id.re_queding).performClick();
        assertEquals(DingdanzhifuchenggongActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(before - 215, StandInBackend.get().balance(PHONE), 0.001);
    }

    @Test
    public void alipayWithoutTheAlipayAppLeavesTheOrderUnpaid() {
        ConfirmOrderActivity confirm = submittedOrder();
        await(() -> ShadowDialog.getLatestDialog() instanceof PayDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.rl_ali_pay).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing is submitted: the app asks for the Alipay app and opens its store page.
        await(() -> "请先下载并安装支付宝".equals(toastText()));
        assertTrue(nextStarted().getDataString().endsWith("com.eg.android.AlipayGphone"));
        assertEquals(0, StandInBackend.get().orderStatus(confirm.getIds()));
    }

    // ------------------------------------------------------------------ templates

    @Test
    public void aSavedTemplateShowsInTheTemplateList() {
        GoodsTemplateBean t = new GoodsTemplateBean();
        t.topCategoryId = TOP;
        t.categoryId = "C110";
        t.categoryName = "智能锁安装";
        t.goodsId = "G1001";
        t.goodsTitle = "智能指纹锁";
        t.skuId = "S1001";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddTemplateActivity.class);
        intent.putExtra("bean", t);
        intent.putExtra("topCategoryId", TOP);
        AddTemplateActivity add = start(AddTemplateActivity.class, intent);
        // The add-picture cell says so, and a tap on its word opens the album.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        View word = withText(add.findViewById(R.id.rv_good_pic), "添加图片");
        word.requestRectangleOnScreen(new Rect(0, 0, word.getWidth(), word.getHeight()), true);
        touch(word);
        assertTrue(shadowOf(add).getNextStartedActivityForResult().intent.getComponent().getClassName().startsWith("com.luck.picture.lib"));
        ((EditText) add.findViewById(R.id.tv_template_name)).setText("客厅门锁");
        ((EditText) add.findViewById(R.id.et_good_specs)).setText("黑色 C级锁芯");
        add.findViewById(R.id.tv_submit).performClick();
        await(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        Intent list = new Intent(RuntimeEnvironment.getApplication(), GoodTemplateActivity.class);
        list.putExtra("topCategoryId", TOP);
        GoodTemplateActivity templates = start(GoodTemplateActivity.class, list);
        await(() -> templates.getGtAdapter().getData().size() > 0);
        assertEquals("客厅门锁", templates.getGtAdapter().getData().get(0).title);
        assertEquals("黑色 C级锁芯", templates.getGtAdapter().getData().get(0).goodsRemark);
    }

    /**
     * Picks the row of this text in the choice sheet that is up; the sheet closes. Another dialog
     * may stand above it (the Me tab's first-time guide is posted late), so the shown dialogs are
     * searched from the latest.
     */
    static void pick(String text) {
        Dialog[] up = new Dialog[1];
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && withText(d.getWindow().getDecorView(), text) != null) up[0] = d;
            }
            return up[0] != null;
        });
        Dialog sheet = up[0];
        View item = withText(sheet.getWindow().getDecorView(), text);
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)   // the word 新增 measured as drawn
    public void aTemplateMadeFromMeIsListedWithItsCategories() {
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.lin_wode).performClick();
        settle();
        main.findViewById(R.id.lin_sangpinmoban).performClick();
        // Opened without a top category: the merchant's templates of every category, to browse.
        GoodTemplateActivity templates = start(GoodTemplateActivity.class, nextStarted());
        assertEquals(View.GONE, templates.findViewById(R.id.ll_dibu).getVisibility());

        // The add button, told by its word 新增: a tap on the word opens the form, each field beside its label.
        touch(withText(templates.getWindow().getDecorView(), "新增"));
        Intent add = nextStarted();
        assertEquals(AddTemplateActivity.class.getName(), add.getComponent().getClassName());
        AddTemplateActivity form = start(AddTemplateActivity.class, add);
        assertNotNull(withText((View) form.findViewById(R.id.tv_template_name).getParent(), "模板名称"));
        assertNotNull(withText((View) form.findViewById(R.id.et_good_specs).getParent(), "商品规格"));
        assertNotNull(withText((View) form.findViewById(R.id.et_remark).getParent(), "备注"));
        ((EditText) form.findViewById(R.id.tv_template_name)).setText("客厅门锁");
        form.findViewById(R.id.ll_good_type).performClick();
        pick("智能锁");
        pick("智能锁安装");
        pick("智能指纹锁");
        form.findViewById(R.id.tv_submit).performClick();
        await(form::isFinishing);

        shadowOf(templates).receiveResult(add, Activity.RESULT_OK, null);
        await(() -> templates.getGtAdapter().getData().size() == 1);
        View shown = row(templates.findViewById(R.id.rv), 0);
        assertEquals("智能锁>智能锁安装>智能指纹锁", ((TextView) shown.findViewById(R.id.tv_good_service)).getText().toString());
    }

    @Test
    public void aTemplateWithoutNameIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddTemplateActivity.class);
        intent.putExtra("isAdd", true);
        intent.putExtra("topCategoryId", TOP);
        AddTemplateActivity add = start(AddTemplateActivity.class, intent);
        add.findViewById(R.id.tv_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入模板名称", toastText());
        assertFalse(add.isFinishing());
    }

    /** The 增值服务 sheet, from the start: a title, a close that shows and shuts it with no pick, and 确定 that adds the pick. */
    @Test
    public void anAddOnPickedOnTheAddServiceSheetIsAddedToTheRowAndTheTotal() {
        AddGoodsActivity page = fixedPriceGoodsPageFromTheStart();
        RecyclerView rows = page.findViewById(R.id.rv_good);
        chooseGoods(rows, 0, 0, "智能指纹锁");
        await(() -> "¥120".equals(page.getGp()));
        TextView picked = row(rows, 0).findViewById(R.id.tv_addservice_type);

        row(rows, 0).findViewById(R.id.ll_tv_addservice_type).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AddServiceDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(withText(sheet.getWindow().getDecorView(), "增值服务"));
        android.widget.ImageView close = sheet.findViewById(R.id.aiv_cancel);
        assertNotNull(close.getDrawable());
        assertTrue(close.isShown() && close.getWidth() > 0 && close.getHeight() > 0);
        assertNotNull(withText((View) close.getParent(), "×"));
        touch(close);
        assertFalse(sheet.isShowing());
        assertEquals("", picked.getText().toString());

        row(rows, 0).findViewById(R.id.ll_tv_addservice_type).performClick();
        await(() -> ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog().isShowing());
        Dialog again = ShadowDialog.getLatestDialog();
        RecyclerView items = again.findViewById(R.id.rv);
        assertEquals("门体开孔", ((TextView) row(items, 0).findViewById(R.id.tv_service_name)).getText().toString());
        row(items, 0).findViewById(R.id.btnIncrease).performClick();
        tapOnScreen(again.findViewById(R.id.tv_confirm), "确定");
        assertFalse(again.isShowing());
        await(() -> "门体开孔x1".equals(((TextView) row(rows, 0).findViewById(R.id.tv_addservice_type)).getText().toString()));
        await(() -> "合计 ¥150".equals(((TextView) page.findViewById(R.id.tv_total_count)).getText().toString().trim()));
    }
}
