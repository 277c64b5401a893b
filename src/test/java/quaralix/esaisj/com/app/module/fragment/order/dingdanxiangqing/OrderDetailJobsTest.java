package quaralix.esaisj.com.app.module.fragment.order.dingdanxiangqing;

import static org.junit.Assert.assertEquals;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.StandInBackend;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.com.app.AppJobsTest;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.CreateOrderBean;
import quaralix.esaisj.com.app.module.fragment.order.sangjiadasang.DasangshifuActivity;
import quaralix.esaisj.com.app.module.fragment.order.xiugaikehuxinxi.XiugaikehuxinxiActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifuzhuangtai.PublishSuccessActivity;
import quaralix.esaisj.com.app.service.IGoodsApiService;
import quaralix.esaisj.com.app.utils.BannerNavigator;

/**
 * J24 order detail: opened through the app's routes (H5 /pages/ordertail/index, the publish-success
 * page) for an order placed in the stand-in backend, and the detail's own buttons (beyond the
 * order card's).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailJobsTest extends AppJobsTest {

    private static final String NAME = "王小明";
    private static final String PHONE = "13912345678";

    @Before
    public void signInFirst() throws Exception {
        signIn();
    }

    /** A fixed-price order for one lock with basic installation (120.00), placed as the app places it. */
    public static String placeOrder() {
        return placeOrder(false);
    }

    private static String placeOrder(boolean urgent) {
        Map<String, Object> customer = new HashMap<>();
        customer.put("name", NAME);
        customer.put("phone", PHONE);
        customer.put("province", "广东省");
        customer.put("city", "深圳市");
        customer.put("district", "南山区");
        customer.put("address", "科技园1号");
        Map<String, Object> service = new HashMap<>();
        service.put("itemId", "I1001");
        service.put("serviceCatId", "SC1");
        service.put("amount", 1);
        Map<String, Object> goods = new HashMap<>();
        goods.put("goodsSkuId", "S1001");
        goods.put("serviceList", List.of(service));
        Map<String, Object> body = new HashMap<>();
        body.put("orderType", 0);
        body.put("customerInfo", customer);
        body.put("goodsSkuInfoList", List.of(goods));
        body.put("urgent", urgent);
        CreateOrderBean created = RetrofitUtils.create(IGoodsApiService.class).createTradeOrder(RetrofitUtils.convertParams(body)).blockingFirst();
        return created.payload.legacy.legacyOrderId;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** ButterKnife's click debouncing re-enables clicks through the main looper. */
    private static void click(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The detail as the app's H5/banner route /pages/ordertail/index opens it, loaded from the backend. */
    private DingdanxiangqingActivity openDetail(String id) {
        Activity host = start(Activity.class, new Intent(app(), Activity.class));
        BannerNavigator.navigateTo(host, "/pages/ordertail/index?orderid=" + id, null);
        Intent intent = nextStarted();
        assertEquals(DingdanxiangqingActivity.class.getName(), intent.getComponent().getClassName());
        DingdanxiangqingActivity detail = start(DingdanxiangqingActivity.class, intent);
        await(() -> id.equals(text(detail, R.id.tv_dingdanbiaohao)));
        return detail;
    }

    /** The detail as the publish-success page opens it ("查看订单"). */
    private DingdanxiangqingActivity openFromPublishSuccess(String id) {
        PublishSuccessActivity success = start(PublishSuccessActivity.class,
                new Intent(app(), PublishSuccessActivity.class).putExtra("Id", id));
        click(success.findViewById(R.id.tv_check));
        Intent intent = nextStarted();
        assertEquals(DingdanxiangqingActivity.class.getName(), intent.getComponent().getClassName());
        DingdanxiangqingActivity detail = start(DingdanxiangqingActivity.class, intent);
        await(() -> id.equals(text(detail, R.id.tv_dingdanbiaohao)));
        return detail;
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void placedOrderOpensFromPublishSuccessWithItsDataAndButtons() {
        String id = placeOrder();
        DingdanxiangqingActivity detail = openFromPublishSuccess(id);

        assertEquals("您的订单待付款", text(detail, R.id.tv_biaoti1));
        assertEquals("一口价", text(detail, R.id.tv_type));
        assertEquals(NAME, text(detail, R.id.tv_kehumingcheng));
        assertEquals(PHONE, text(detail, R.id.tv_kehudianhua));
        assertEquals("广东省深圳市南山区科技园1号", text(detail, R.id.tv_kehudizhi));
        assertEquals("需付款：", text(detail, R.id.tv_heji));
        assertEquals("¥120.00", text(detail, R.id.tv_hejijiage));
        String menu = texts(detail.findViewById(R.id.flt_bottom_menu));
        assertTrue(menu, menu.contains("去支付") && menu.contains("取消订单"));
    }

    @Test
    public void copyButtonsPutTheOrderNumberOrTheCustomerContactOnTheClipboard() {
        String id = placeOrder();
        DingdanxiangqingActivity detail = openDetail(id);

        click(detail.findViewById(R.id.tv_copy_order));
        assertEquals(id, clipboard());

        click(detail.findViewById(R.id.tv_copy_phone));
        assertEquals(PHONE + "\n广东省深圳市南山区科技园1号", clipboard());
    }

    @Test
    public void editCustomerOpensTheEditorForThisOrder() {
        String id = placeOrder();
        DingdanxiangqingActivity detail = openDetail(id);

        click(detail.findViewById(R.id.ll_xiugaikehuxinxi));
        Intent edit = nextStarted();
        assertEquals(XiugaikehuxinxiActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(id, edit.getStringExtra("Id"));
        assertEquals("0", edit.getStringExtra("type"));
    }

    @Test
    public void cancelInTheDetailMenuClosesTheOrderAndTheScreen() {
        String id = placeOrder();
        DingdanxiangqingActivity detail = openDetail(id);

        ViewGroup buttons = detail.findViewById(R.id.llt_container);
        View cancel = null;
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if ("取消订单".contentEquals(((TextView) buttons.getChildAt(i)).getText())) cancel = buttons.getChildAt(i);
        }
        click(cancel);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("订单编号 " + id));
        click(dialog.findViewById(R.id.tv_tip_yes));

        await(detail::isFinishing);
        assertEquals(10, StandInBackend.get().orderStatus(id));
    }

    /** A paid order that worker 李师傅 has taken (待预约). */
    private DingdanxiangqingActivity openWithWorker() {
        String id = placeOrder();
        StandInBackend.get().markPaid(id);
        StandInBackend.get().workerAccept(id, "李师傅");
        DingdanxiangqingActivity detail = openDetail(id);
        assertEquals("李师傅", text(detail, R.id.tv_weipaishifu));
        // the worker's relation (none yet) has been loaded
        await(() -> "收藏".equals(text(detail, R.id.tv_favorite_worker)));
        return detail;
    }

    @Test
    public void favouritingTheWorkerMarksHimAndHidesBlocking() {
        DingdanxiangqingActivity detail = openWithWorker();

        click(detail.findViewById(R.id.ll_favorite_worker));
        await(() -> "取消收藏".equals(text(detail, R.id.tv_favorite_worker)));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_block_worker).getVisibility());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("收藏成功"));
    }

    @Test
    public void blockingTheWorkerTakesARemarkOfAtMostFiftyCharacters() {
        DingdanxiangqingActivity detail = openWithWorker();

        click(detail.findViewById(R.id.ll_block_worker));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("您确定拉黑李师傅吗"));
        EditText remark = dialog.findViewById(R.id.et_remark);
        remark.setText("很".repeat(51));
        click(dialog.findViewById(R.id.tv_confirm));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals("拉黑", text(detail, R.id.tv_block_worker));

        remark.setText("多次爽约");
        click(dialog.findViewById(R.id.tv_confirm));
        await(() -> "取消拉黑".equals(text(detail, R.id.tv_block_worker)));
        assertTrue(!dialog.isShowing());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_favorite_worker).getVisibility());
    }

    @Test
    public void theTotalRowUnfoldsTheFeeDetails() {
        String id = placeOrder(true);
        DingdanxiangqingActivity detail = openDetail(id);
        await(() -> detail.findViewById(R.id.ll_jiajifei).getVisibility() == View.VISIBLE);
        assertEquals("¥20.00", text(detail, R.id.tv_jiajifeijine));
        assertEquals("¥140.00", text(detail, R.id.tv_hejijiage));
        assertEquals(View.GONE, detail.findViewById(R.id.shangpinjiage).getVisibility());

        click(detail.findViewById(R.id.re_shouhouheheji));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.shangpinjiage).getVisibility());
    }

    @Test
    public void tippingTheWorkerOpensTheTipPageOfThisOrder() {
        DingdanxiangqingActivity detail = openWithWorker();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lin_shifuxinxi).getVisibility());

        click(detail.findViewById(R.id.re_dasangshifu));
        Intent tip = nextStarted();
        assertEquals(DasangshifuActivity.class.getName(), tip.getComponent().getClassName());
        assertEquals(text(detail, R.id.tv_dingdanbiaohao), tip.getStringExtra("Id"));
    }
}
