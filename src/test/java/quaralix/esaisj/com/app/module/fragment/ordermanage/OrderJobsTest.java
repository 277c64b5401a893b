/*
 * Robolectric tests that drive the app's order screens against StandInBackend: the order tab and
 * its status pages, card buttons, the filter dialog, order search, refusing an extra payment, the
 * refund and after-sales forms, construction progress and the worker review. Each test signs in,
 * seeds orders through placeOrder, StandInBackend calls or Retrofit services, then opens an
 * activity or the order tab, clicks real views and dialogs, and checks adapter rows, toast text,
 * dialog text or the backend's order status. The private helpers find a status page by its type,
 * test a page's adapter for an order id, read the latest toast, fetch a bound list row, send a
 * drag and read a view's checked state. Steps are followed by await, settle or main-looper idling
 * so that work posted to the main thread has run before the assertions read views.
 */
package quaralix.esaisj.com.app.module.fragment.ordermanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.StandInBackend;
import com.kennyc.view.MultiStateView;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.com.app.service.IOrderApiService;
import quaralix.esaisj.com.app.AppJobsTest;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.OrderListBean;
import quaralix.esaisj.com.app.module.activity.search.SearchOrderActivity;
import quaralix.esaisj.com.app.module.fragment.me.coupon.CouponCenterAct;
import quaralix.esaisj.com.app.module.fragment.order.jujuebukuan.JujuebukuanActivity;
import quaralix.esaisj.com.app.module.fragment.order.shenqingtuikuan.ShenqingtuikuanActivity;
import quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.shenqingshouhou.ShenqingshouhouActivity;
import quaralix.esaisj.com.app.module.fragment.order.shigongjindu.ShigongjinduActivity;
import quaralix.esaisj.com.app.module.fragment.order.yiwancheng.pingjiashifu.PingjiashifuActivity;

/**
 * Orders: the order tab and its status pages, the card buttons, order
 * search, refusing an extra payment and the refund form, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends AppJobsTest {

    @Before
    public void signInFirst() throws Exception {
        // Runs before every test, so each one starts signed in; signIn comes from AppJobsTest.
        signIn();
    }

    /** The order tab as MainActivity shows it: OrderManageFragment in its host activity. */
    private OrderManageFragment openOrderTab() {
        // A bare AppCompatActivity is the host, so the fragment is tested alone rather than inside
        // the app's main screen.
        AppCompatActivity host = start(AppCompatActivity.class, new Intent(RuntimeEnvironment.getApplication(), AppCompatActivity.class));
        OrderManageFragment tab = OrderManageFragment.create();
        // commitNow applies the transaction at once, so the fragment's view exists when this
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Idling the main looper runs the work the fragment posts, so the pager's first child
        // pages are created before page() searches for them.
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    /**
     * Matches on getType rather than pager position, since the pager's order of statuses differs
     * from the status numbers (index 1 holds status 0, index 11 holds status 10).
     */
    private static OrderListFragment page(OrderManageFragment tab, int status) {
        // Only the pages the child FragmentManager holds at this moment are searched, so a page
        // the pager has not yet built is not found.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof OrderListFragment && ((OrderListFragment) f).getType() == status) return (OrderListFragment) f;
        }
        // Fails the test at once with the status asked for rather than returning null into a
        // lambda.
        throw new AssertionError("no page for status " + status);
    }

    private static boolean lists(OrderListFragment page, String id) {
        // Returns false instead of throwing while the page has no view or adapter yet, so it can
        // be polled inside await from the moment the tab opens.
        if (page.getView() == null || page.orderListAdapter == null) return false;
        for (OrderListBean.RowsBean row : page.orderListAdapter.getData()) {
            // id is the receiver of equals, so a row with a null payOrderID gives false instead of
            // throwing.
            if (id.equals(row.payOrderID)) return true;
        }
        return false;
    }

    private static String lastToast() {
        // An empty string when no toast has been shown lets callers compare with equals and
        // assertEquals without a null check.
        if (ShadowToast.getLatestToast() == null) return "";
        // The text is read from the tv_content view inside the toast's custom view, not from a
        // toast message.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void orderTabListsTheBackendOrderOnTheAllPage() {
        // The order is created before the tab opens, so the 全部 page's first load already contains
        // it.
        String id = placeOrder();
        OrderManageFragment tab = openOrderTab();
        // Status -1 selects the 全部 page, which lists orders of every status.
        OrderListFragment all = page(tab, -1);
        await(() -> lists(all, id));
        // Twelve pages in all, one per status tab; index 11 is the last one, used by the tests
        // below.
        assertEquals(12, ((androidx.viewpager.widget.ViewPager) tab.requireView().findViewById(R.id.vp_contain)).getAdapter().getCount());
    }

    /** The card at this row of the list, once the list shows it. */
    private static View card(androidx.recyclerview.widget.RecyclerView rv, int pos) {
        // findViewHolderForAdapterPosition gives null for rows not laid out, so the wait needs
        // both an item count above pos (at least 1 for pos 0) and a bound holder; only then can
        // itemView be read.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > pos && rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    @Test
    public void theAllPageStillListsItsOrdersAfterAFarTabWasOpened() {
        String id = placeOrder();
        OrderManageFragment tab = openOrderTab();
        OrderListFragment all = page(tab, -1);
        await(() -> lists(all, id));
        androidx.viewpager.widget.ViewPager pager = tab.requireView().findViewById(R.id.vp_contain);

        // 已关闭 is the last tab, beyond the pages the pager keeps; coming back rebuilds 全部's view.
        pager.setCurrentItem(11, false);
        // settle lets the pager finish the switch and tear down the pages it no longer keeps
        // before switching back.
        settle();
        pager.setCurrentItem(0, false);
        settle();

        // The list is looked up again from all.requireView(), because the view held before the
        // switch was replaced when 全部 was rebuilt.
        View row = card(all.requireView().findViewById(R.id.rv_order), 0);
        assertEquals(id, all.orderListAdapter.getData().get(0).payOrderID);
        // isShown checks that the row is actually visible in the rebuilt view, not only present in
        // the adapter.
        assertTrue(row.isShown());
    }

    @Test
    public void deletingAClosedOrderFromItsCardLeavesTheOtherOrderListed() {
        // Two orders so that, after one is deleted, the remaining row shows the list was updated
        // rather than emptied.
        String kept = placeOrder();
        String gone = placeOrder();
        for (String id : new String[]{kept, gone}) {
            java.util.Map<String, Object> cancel = new java.util.HashMap<>();
            cancel.put("PayOrderIds", id);
            // DeleteOrderByPayOrderId is sent with the PayOrderIds key for each order, which
            // leaves both orders as closed orders whose cards offer 删除订单; blockingFirst waits for
            // each reply.
            RetrofitUtils.create(IOrderApiService.class).DeleteOrderByPayOrderId(cancel).blockingFirst();
        }
        SearchOrderActivity search = start(SearchOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchOrderActivity.class));
        ((EditText) search.findViewById(R.id.et_search)).setText("李四");
        search.findViewById(R.id.tv_search).performClick();
        await(() -> search.getOrderListAdapter().getData().size() == 2);
        // The search's row order is not assumed: pos is the row holding the order to delete, the
        // other row holds kept.
        int pos = gone.equals(search.getOrderListAdapter().getData().get(0).payOrderID) ? 0 : 1;

        withText(card(search.findViewById(R.id.rv_order), pos), "删除订单").performClick();
        // 删除订单 only opens a confirmation dialog; the deletion is sent after its 确定删除 button.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定删除").performClick();
        await(() -> "订单删除成功".equals(lastToast()));
        // Idling a further 200 ms of looper time runs work posted with a delay, so the adapter's
        // update is in place before the row count is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));

        assertEquals(1, search.getOrderListAdapter().getData().size());
        assertEquals(kept, search.getOrderListAdapter().getData().get(0).payOrderID);
        // With one order left the MultiStateView must stay in CONTENT rather than switch to
        // another state.
        assertEquals(MultiStateView.ViewState.CONTENT, ((MultiStateView) search.findViewById(R.id.msv)).getViewState());
    }

    @Test
    public void cancellingAnOrderFromItsCardClosesIt() {
        String id = placeOrder();
        OrderManageFragment tab = openOrderTab();
        OrderListFragment all = page(tab, -1);
        await(() -> lists(all, id));
        int row = 0;
        while (!id.equals(all.orderListAdapter.getData().get(row).payOrderID)) row++;
        // Copied into a final local so the lambdas below can capture it.
        final int pos = row;
        // The list is fetched again on each poll, because the page's view can be recreated while
        // waiting.
        await(() -> all.getView().findViewById(R.id.rv_order) != null
                && ((androidx.recyclerview.widget.RecyclerView) all.getView().findViewById(R.id.rv_order)).findViewHolderForAdapterPosition(pos) != null);
        View card = ((androidx.recyclerview.widget.RecyclerView) all.getView().findViewById(R.id.rv_order)).findViewHolderForAdapterPosition(pos).itemView;

        // 取消订单 opens a confirmation dialog; nothing is sent until its 确定.
        withText(card, "取消订单").performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        withText(confirm.getWindow().getDecorView(), "确定").performClick();

        // The backend reports status 10 once the cancellation is through, the same status that the
        // 已关闭 page lists.
        await(() -> StandInBackend.get().orderStatus(id) == 10);
    }

    /** 首单返券: settling the merchant's first order gives the seed's 15-yuan voucher, which its card's icon tells of. */
    @Test
    public void settlingTheFirstOrderFromItsCardGivesTheFirstOrderCoupon() {
        String id = placeOrder();
        // These four backend calls take the order through payment, a worker's acceptance, start
        // and finish, so its card offers 确认验收.
        StandInBackend.get().markPaid(id);
        StandInBackend.get().workerAccept(id, "张师傅");
        StandInBackend.get().workerStart(id);
        StandInBackend.get().workerFinish(id);
        OrderListFragment all = page(openOrderTab(), -1);
        await(() -> lists(all, id));
        androidx.recyclerview.widget.RecyclerView rv = all.requireView().findViewById(R.id.rv_order);
        // Before acceptance the first-order coupon icon is hidden, so its later appearance is
        // caused by this acceptance.
        assertFalse(card(rv, 0).findViewById(R.id.aiv_first_coupon).isShown());

        withText(card(rv, 0), "确认验收").performClick();
        // The acceptance is confirmed from the dialog's tv_tip_yes button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_yes).performClick();
        // Waits for both the backend status 7 and the icon on the refreshed card, since the list
        // reloads after the backend changes.
        await(() -> StandInBackend.get().orderStatus(id) == 7 && card(rv, 0).findViewById(R.id.aiv_first_coupon).isShown());

        card(rv, 0).findViewById(R.id.aiv_first_coupon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("订单参与平台首单返券活动，已赠送您15元优惠券", ((TextView) tip.findViewById(R.id.tv_middle)).getText().toString());
        tip.findViewById(R.id.tv_ok).performClick();
        // The dialog's 好的 button starts the coupon centre rather than only closing; nextStarted
        // returns that Intent.
        Intent next = nextStarted();
        assertEquals(CouponCenterAct.class.getName(), next.getComponent().getClassName());
        // The voucher lists under 代金券 (the centre's unused list).
        CouponCenterAct centre = start(CouponCenterAct.class, next);
        androidx.recyclerview.widget.RecyclerView unused = centre.findViewById(R.id.rv);
        // Exactly one voucher row is expected in the unused list.
        await(() -> unused.getChildCount() == 1);
        assertTrue(withText(unused.getChildAt(0), "首单返券满100减15") != null);
    }

    /** The filter dialog's 已关闭 chip and its 确定 show the page of closed orders. */
    @Test
    public void theFilterDialogShowsTheOrdersOfTheChosenStatus() {
        String open = placeOrder();
        String closed = placeOrder();
        java.util.Map<String, Object> cancel = new java.util.HashMap<>();
        cancel.put("PayOrderIds", closed);
        // Only the second order is sent through DeleteOrderByPayOrderId, so one open and one
        // closed order exist.
        RetrofitUtils.create(IOrderApiService.class).DeleteOrderByPayOrderId(cancel).blockingFirst();
        OrderManageFragment tab = openOrderTab();
        await(() -> lists(page(tab, -1), open));

        // ll_menu opens the filter dialog; settle lets it finish showing before its views are
        // read.
        tab.requireView().findViewById(R.id.ll_menu).performClick();
        settle();
        View filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View chip = withText(filter, "已关闭");
        // getGlobalVisibleRect returns true only when part of the chip is on screen, which a bare
        // performClick would not check.
        assertTrue(chip.getGlobalVisibleRect(new android.graphics.Rect()));
        chip.performClick();
        withText(filter, "确定").performClick();
        // Looper time is advanced 100 ms so the posted page switch runs before the pager's
        // position is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));

        // Index 11, the last page, is the one that holds status 10.
        assertEquals(11, ((androidx.viewpager.widget.ViewPager) tab.requireView().findViewById(R.id.vp_contain)).getCurrentItem());
        OrderListFragment closedPage = page(tab, 10);
        await(() -> lists(closedPage, closed));
        // The open order must be absent from the closed page, so the filter narrows by status
        // rather than showing everything.
        assertFalse(lists(closedPage, open));
    }

    /** The filter's 服务类型 keeps one pick: 智能锁 then 窗帘 leaves 窗帘 alone highlighted, and 确定 lists only 窗帘 orders. */
    @Test
    public void theFilterKeepsOneServiceTypeAndListsItsOrders() {
        String lock = placeOrder();
        // The curtain order is created straight through IGoodsApiService with sku S2001 and item
        // I2002; the legacyOrderId in the reply is the id that the order lists show.
        String curtain = RetrofitUtils.create(quaralix.esaisj.com.app.service.IGoodsApiService.class).createTradeOrder(RetrofitUtils.convertParams(java.util.Map.of(
                "orderType", 0, "customerInfo", java.util.Map.of("name", "李四", "phone", "13700001111", "province", "广东省", "city", "深圳市", "district", "南山区", "address", "科技园2号"),
                "goodsSkuInfoList", java.util.List.of(java.util.Map.of("goodsSkuId", "S2001", "serviceList", java.util.List.of(java.util.Map.of("itemId", "I2002", "serviceCatId", "SC1", "amount", 1)))))))
                .blockingFirst().payload.legacy.legacyOrderId;
        OrderManageFragment tab = openOrderTab();
        OrderListFragment all = page(tab, -1);
        // Both orders must be on the 全部 page before filtering, so the later absence of the lock
        // order comes from the filter.
        await(() -> lists(all, lock) && lists(all, curtain));

        tab.requireView().findViewById(R.id.ll_menu).performClick();
        settle();
        View filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View types = filter.findViewById(R.id.fl_order_service_type);
        // Asks the dialog to scroll the service-type group into view so that touch reaches the
        // labels.
        types.requestRectangleOnScreen(new android.graphics.Rect(0, 0, types.getWidth(), types.getHeight()), true);
        touch(withText(filter, "智能锁"));
        touch(withText(filter, "窗帘"));
        // The checked state is held by the label's grandparent, which implements Checkable, not by
        // the TextView.
        assertFalse(((android.widget.Checkable) withText(filter, "智能锁").getParent().getParent()).isChecked());
        assertTrue(((android.widget.Checkable) withText(filter, "窗帘").getParent().getParent()).isChecked());
        withText(filter, "确定").performClick();
        // Advances the looper 100 ms so the dialog's result reaches the 全部 page before polling.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));

        // The filter is applied to the 全部 page itself: it keeps the curtain order and drops the
        // lock order.
        await(() -> lists(all, curtain) && !lists(all, lock));
    }

    @Test
    public void payingTogetherWithNoOrderChosenIsRefused() {
        OrderManageFragment tab = openOrderTab();
        ((androidx.viewpager.widget.ViewPager) tab.requireView().findViewById(R.id.vp_contain)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        OrderListFragment waitPay = page(tab, 0);
        // The page must be resumed, not only created, before its pay-together button is clicked.
        await(() -> waitPay.getView() != null && waitPay.isResumed());

        waitPay.requireView().findViewById(R.id.tv_pay_together).performClick();

        // With no order checked the page stops at a toast.
        assertEquals("请选择要付款的订单", lastToast());
    }

    @Test
    public void searchFindsAnOrderByItsNumber() {
        String id = placeOrder();
        SearchOrderActivity search = start(SearchOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchOrderActivity.class));

        ((EditText) search.findViewById(R.id.et_search)).setText(id);
        search.findViewById(R.id.tv_search).performClick();

        await(() -> search.getOrderListAdapter().getData().size() == 1);
        assertEquals(id, search.getOrderListAdapter().getData().get(0).payOrderID);
    }

    @Test
    public void refusingAnExtraPaymentNeedsAReason() {
        String id = placeOrder();
        StandInBackend.get().markPaid(id);
        // The extra payment of 30 is requested on a paid order; the id returned is passed to the
        // refusal page as orderExtensionPayID.
        String fee = StandInBackend.get().requestExtraPayment(id, "AddItem", 30, "多装一把锁");
        JujuebukuanActivity refuse = start(JujuebukuanActivity.class, new Intent(RuntimeEnvironment.getApplication(), JujuebukuanActivity.class)
                .putExtra("orderExtensionPayID", fee).putExtra("费用", "30").putExtra("方式", "订单管理"));

        refuse.findViewById(R.id.tv_submit).performClick();
        // A submit with an empty reason is refused with a toast, and the page stays open.
        assertEquals("请输入拒绝原因", lastToast());
        assertFalse(refuse.isFinishing());

        ((EditText) refuse.findViewById(R.id.et_reason)).setText("客户不需要");
        refuse.findViewById(R.id.tv_submit).performClick();
        // With a reason the submit goes through and the page finishes itself; the toast is read
        // after that.
        await(refuse::isFinishing);
        assertEquals("已拒绝补款", lastToast());
    }

    @Test
    public void theRefusalIsLeftByTheBackToldByItsWord() {
        JujuebukuanActivity refuse = start(JujuebukuanActivity.class, new Intent(RuntimeEnvironment.getApplication(), JujuebukuanActivity.class));
        // touch sends real touch input at the 返回 view; nothing else is needed for the page to
        // finish.
        touch(withText(refuse.getWindow().getDecorView(), "返回"));
        assertTrue(refuse.isFinishing());
    }

    @Test
    public void aRefundWithoutAReasonIsNotApplied() {
        String id = placeOrder();
        StandInBackend.get().markPaid(id);
        // The status after payment is kept, so the end of the test can show the refund left it
        // unchanged.
        int before = StandInBackend.get().orderStatus(id);
        ShenqingtuikuanActivity refund = start(ShenqingtuikuanActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShenqingtuikuanActivity.class)
                .putExtra("Id", id).putExtra("费用", "120"));
        // The amount field is filled once the order and its prices are loaded, which marks the
        // form as ready.
        await(() -> ((EditText) refund.findViewById(R.id.et_tuikuanjiner)).length() > 0);

        // The refund type is settled once the order and its prices are loaded (no worker yet: full
        // refund); from then on the form stops at the missing reason.
        View submit = AppJobsTest.withText(refund.getWindow().getDecorView(), "提交申请");
        assertTrue("提交申请 is not on the screen", submit != null && submit.getGlobalVisibleRect(new android.graphics.Rect()));
        // The click is repeated on every poll, because clicks made before the refund type is
        // settled do not reach the reason check; the wait ends when that toast shows.
        await(() -> {
            submit.performClick();
            return "请选择退款理由".equals(lastToast());
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The order's status in the backend is unchanged, so no refund was applied.
        assertEquals(before, StandInBackend.get().orderStatus(id));
        assertFalse(refund.isFinishing());
    }

    @Test
    public void constructionProgressShowsTheOrdersSteps() {
        String id = placeOrder();
        StandInBackend.get().markPaid(id);
        StandInBackend.get().workerAccept(id, "张师傅");
        // The same id goes in as both Id and payOrderId.
        ShigongjinduActivity progress = start(ShigongjinduActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShigongjinduActivity.class)
                .putExtra("Id", id).putExtra("payOrderId", id));

        // tv_id showing the order number marks the page as loaded.
        await(() -> id.contentEquals(((TextView) progress.findViewById(R.id.tv_id)).getText()));
        androidx.recyclerview.widget.RecyclerView steps = progress.findViewById(R.id.recyclerView);
        await(() -> steps.getAdapter() != null && steps.getAdapter().getItemCount() > 0);
        // the worker is called from the icon beside his number
        View call = progress.findViewById(R.id.img_badadianhua);
        await(call::isShown);
        // A non-zero size means the icon was laid out and can take a tap, not just that it is
        // visible.
        assertTrue(call.getWidth() > 0 && call.getHeight() > 0);
        call.performClick();
        String phone = ((TextView) progress.findViewById(R.id.tv_lianxidianhua)).getText().toString();
        assertTrue(phone.length() > 0);
        // Tapping the icon opens a dialog that repeats the number shown in tv_lianxidianhua.
        assertEquals(phone, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_message)).getText().toString());
    }

    @Test
    public void aReviewWithoutALevelIsNotPublished() {
        String id = placeOrder();
        PingjiashifuActivity review = start(PingjiashifuActivity.class, new Intent(RuntimeEnvironment.getApplication(), PingjiashifuActivity.class)
                .putExtra("Id", id));

        // Publishing without a level is stopped with a toast, and the page stays open.
        review.findViewById(R.id.re_lijifabu).performClick();

        assertEquals("请对师傅进行评价", lastToast());
        assertFalse(review.isFinishing());
    }

    /** 评价师傅 from the order's card: the 好评 labels picked show checked, in their own colour, a second tap unpicks one. */
    @Test
    public void theReviewShowsWhichLabelsArePicked() {
        // finishedOrder from AfterSalesJobsTest gives an order whose card offers 评价师傅; searching
        // its number leaves that card at row 0.
        String id = quaralix.esaisj.com.app.module.fragment.order.AfterSalesJobsTest.finishedOrder();
        withText(card(searchOrder(id).findViewById(R.id.rv_order), 0), "评价师傅").performClick();
        PingjiashifuActivity review = start(PingjiashifuActivity.class, nextStarted());
        // Choosing the 好评 level shows its labels; settle lets them be laid out before they are
        // looked up.
        review.findViewById(R.id.img_haoping_lin).performClick();
        settle();
        View page = review.getWindow().getDecorView();
        TextView onTime = (TextView) withText(page, "准时上门"), skilled = (TextView) withText(page, "技术专业"), other = (TextView) withText(page, "服务热情");

        touch(onTime);
        touch(skilled);
        assertTrue(checked(onTime) && checked(skilled));
        assertFalse(checked(other));
        // A picked label's text colour differs from an unpicked one's, so the colour shows the
        // pick.
        assertTrue(onTime.getCurrentTextColor() != other.getCurrentTextColor());

        touch(onTime);
        assertFalse(checked(onTime));
        assertTrue(checked(skilled));
        // After the second tap the label's colour is again that of the unpicked label.
        assertEquals(other.getCurrentTextColor(), onTime.getCurrentTextColor());
    }

    /** 评价师傅: a finger dragged along a star bar gives the mark of a tap where it stops, and no more than five at its end. */
    @Test
    public void aDragAlongAStarBarScoresLikeATapWhereItStops() {
        String id = quaralix.esaisj.com.app.module.fragment.order.AfterSalesJobsTest.finishedOrder();
        withText(card(searchOrder(id).findViewById(R.id.rv_order), 0), "评价师傅").performClick();
        PingjiashifuActivity review = start(PingjiashifuActivity.class, nextStarted());
        View bar = review.findViewById(R.id.sbv_yuyue);
        TextView caption = review.findViewById(R.id.text_yuyue);
        // slot is one star's width: with a 500-pixel bar, slot is 100, so the first drag goes from
        // 50 (first star) to 250 (the middle of the third).
        int slot = bar.getWidth() / 5;

        drag(bar, slot / 2f, slot * 2.5f);
        assertEquals("一般", caption.getText().toString());
        // Dragging to the bar's last pixel gives five stars, the most there is.
        drag(bar, slot / 2f, bar.getWidth() - 1);
        assertEquals("非常好", caption.getText().toString());
        assertTrue(caption.isShown());
    }

    private static void drag(View v, float fromX, float toX) {
        int[] at = new int[2];
        // dispatchTouchEvent on the root view takes window coordinates, so the view's place in its
        // window is added to the x values.
        v.getLocationInWindow(at);
        // The touch runs along the vertical middle of the view.
        float y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // DOWN, MOVE and UP share the down time t, with MOVE at 50 ms and UP at 100 ms after it,
        // so they form one gesture ending where MOVE went.
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, at[0] + fromX, y, 0));
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, at[0] + toX, y, 0));
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, at[0] + toX, y, 0));
        // Idles the looper so the caption update posted by the gesture has run when the caller
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * 评价师傅: switching the level drops the labels picked under the one before; only the new level's picks are published.
     * On a phone's screen: in Robolectric's 470dp the worker page's header leaves its review list no height.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void aSwitchOfLevelPublishesOnlyTheNewLevelsLabels() {
        String id = quaralix.esaisj.com.app.module.fragment.order.AfterSalesJobsTest.finishedOrder();
        SearchOrderActivity search = searchOrder(id);
        withText(card(search.findViewById(R.id.rv_order), 0), "评价师傅").performClick();
        PingjiashifuActivity review = start(PingjiashifuActivity.class, nextStarted());
        View page = review.getWindow().getDecorView();
        // Each of the four star bars gets a touch, so the scores are set and only the level and
        // its labels are left to test.
        for (int bar : new int[]{R.id.sbv_yuyue, R.id.sbv_jineng, R.id.sbv_taidu, R.id.sbv_fuwu}) touch(review.findViewById(bar));
        review.findViewById(R.id.img_haoping_lin).performClick();
        settle();
        touch(withText(page, "准时上门"));
        touch(withText(page, "干净整洁"));

        // 差评 with nothing picked under it: nothing to publish.
        review.findViewById(R.id.img_chaping_lin).performClick();
        settle();
        review.findViewById(R.id.re_lijifabu).performClick();
        settle();
        // After the switch to 差评 the labels picked under 好评 count for nothing, so publish stops
        // with this toast.
        assertEquals("请选择对师傅综合评价", lastToast());

        review.findViewById(R.id.img_zhongping_lin).performClick();
        settle();
        touch(withText(page, "基本满意"));
        review.findViewById(R.id.re_lijifabu).performClick();
        // Publishing under 中评 with one label succeeds and the page finishes.
        await(review::isFinishing);

        // The worker's page (the detail's worker name) shows the review with that label alone.
        card(card(search.findViewById(R.id.rv_order), 0).findViewById(R.id.rv_goods), 0).findViewById(R.id.rl_content).performClick();
        quaralix.esaisj.com.app.module.fragment.order.dingdanxiangqing.DingdanxiangqingActivity detail =
                start(quaralix.esaisj.com.app.module.fragment.order.dingdanxiangqing.DingdanxiangqingActivity.class, nextStarted());
        TextView worker = detail.findViewById(R.id.tv_weipaishifu);
        // The detail's worker name for this order is 王师傅, set by finishedOrder's data.
        await(() -> "王师傅".contentEquals(worker.getText()));
        worker.performClick();
        View profile = start(quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.shifuxinxi.ShifuxinxiActivity.class, nextStarted())
                .getWindow().getDecorView();
        TextView middle = profile.findViewById(R.id.tv_zhongping);
        // 中评(1) shows exactly one middle review for this worker, the one just published.
        await(() -> "中评(1)".contentEquals(middle.getText()));
        middle.performClick();
        settle();
        View row = card(profile.findViewById(R.id.rv), 0);
        com.zhy.view.flowlayout.TagFlowLayout labels = row.findViewById(R.id.tabLayout_pingjia_shangjia);
        // The review carries one label, so the two 好评 labels picked earlier were not published.
        assertEquals(1, labels.getChildCount());
        assertTrue(withText(labels, "基本满意") != null);
    }

    private static boolean checked(View v) {
        // True when the view's drawable state includes state_checked, whatever the view class.
        return android.util.StateSet.stateSetMatches(new int[]{android.R.attr.state_checked}, v.getDrawableState());
    }

    @Test
    public void afterSalesHubOffersARefundBeforeTheWorkAndOpensTheRefundForm() {
        String id = placeOrder();
        StandInBackend.get().markPaid(id);
        StandInBackend.get().workerAccept(id, "张师傅");
        // The title extra 申请退款 opens the hub on its refund offer; the worker's acceptance has been
        // recorded but the work has not begun.
        ShenqingshouhouActivity hub = start(ShenqingshouhouActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShenqingshouhouActivity.class)
                .putExtra("Id", id).putExtra("title", "申请退款"));
        androidx.recyclerview.widget.RecyclerView buttons = hub.findViewById(R.id.rv_content);
        await(() -> buttons.getAdapter() != null && buttons.getAdapter().getItemCount() > 0
                && buttons.findViewHolderForAdapterPosition(0) != null);

        // The first button of the hub is the refund offer; clicking it starts the refund form with
        // the order's Id.
        buttons.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShenqingtuikuanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("Id"));

        // The form caps the refund at the order's amount (120): a part refund asks for at most that,
        // a full refund fills it in.
        ShenqingtuikuanActivity refund = start(ShenqingtuikuanActivity.class, next);
        EditText amount = refund.findViewById(R.id.et_tuikuanjiner);
        // On opening, the form shows its refund-type dialog by itself; the wait ends when its
        // 部分退款（订单关闭） option is there.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppJobsTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "部分退款（订单关闭）") != null);
        // rl_two picks a part refund: the amount is left empty and the hint names the cap of 120.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_two).performClick();
        assertEquals("", amount.getText().toString());
        assertEquals("请输入退款金额，最高能退120元", amount.getHint().toString());
        // tv_tuikuanleixing opens the refund-type dialog again for the second choice.
        refund.findViewById(R.id.tv_tuikuanleixing).performClick();
        await(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.rl_one) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_one).performClick();
        // rl_one picks the full refund, which fills in the whole 120 with two decimals.
        assertEquals("120.00", amount.getText().toString());
    }
}
