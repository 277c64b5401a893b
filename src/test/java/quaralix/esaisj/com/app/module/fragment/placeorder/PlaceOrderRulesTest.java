/*
 * Checks the pure pricing and pay rules under Robolectric, which lets real Android views such as
 * EditText run. The row helper builds one goods row carrying a two-item service.
 * GoodsBeanVO.transform turns such rows into a GoodsModel, and transformToCalPriceOrder turns that
 * model into the price request for either the goods page or the confirm page. Further tests pin
 * AmountUtil's fen-to-yuan text, DecimalInputTextWatcher's digit limits and PayResultBean's match
 * against the screen that began a payment. Each test builds its own data, so no state is shared
 * and test order does not matter.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import quaralix.esaisj.com.app.bean.GoodsBean;
import quaralix.esaisj.com.app.bean.GoodsModel;
import quaralix.esaisj.com.app.bean.GoodsThirdBean;
import quaralix.esaisj.com.app.bean.PayResultBean;
import quaralix.esaisj.com.app.bean.getCalPriceBean;
import quaralix.esaisj.com.app.utils.AmountUtil;
import quaralix.esaisj.com.app.utils.DecimalInputTextWatcher;
import quaralix.esaisj.com.app.vo.GoodsBeanVO;

/**
 * The price, coupon and pay rules the place-order jobs rest on: how goods rows become the priced
 * model, what the goods page prices, amounts in fen, money input, and whose pay result is whose.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderRulesTest {

    /** A goods row with one installation service of two items, as GoodsAdapter leaves it. */
    static GoodsBean row(int count, int serviceType) {
        GoodsBean bean = new GoodsBean();
        bean.setThirdId("G1001");
        bean.goodsSkuId = "S1001";
        bean.goodsCategoryId = "C100";
        bean.setCount(count);
        bean.setOrderType(0);
        GoodsThirdBean.PayloadBean goods = new GoodsThirdBean.PayloadBean();
        GoodsThirdBean.PayloadBean.ServiceListBean service = new GoodsThirdBean.PayloadBean.ServiceListBean();
        GoodsThirdBean.PayloadBean.ServiceListBean.ServiceItemListBean item = new GoodsThirdBean.PayloadBean.ServiceListBean.ServiceItemListBean();
        item.itemId = "I1001";
        item.serviceCatId = "SC1";
        // An amount of 3 differs from every goods count the tests pass (1 or 2), so an assertion
        // can tell whether the item kept its own amount or took the goods count.
        item.amount = 3;
        item.serviceType = serviceType;
        // A second item of amount 0 sits in the same service so the goods-page price request can
        // be seen to drop it.
        GoodsThirdBean.PayloadBean.ServiceListBean.ServiceItemListBean none = new GoodsThirdBean.PayloadBean.ServiceListBean.ServiceItemListBean();
        none.itemId = "I1002";
        none.serviceCatId = "SC1";
        none.amount = 0;
        // Wrapping the List.of result in an ArrayList gives a modifiable confirm list, which
        // List.of alone would not.
        service.serviceItemListConfirm = new ArrayList<>(List.of(item, none));
        goods.serviceList.add(service);
        // Index 0 points at the only service in serviceList.
        goods.serviceListIndex = 0;
        bean.setThirdBean(goods);
        bean.getGoodsImage().add("https://img/1.jpg");
        return bean;
    }

    @Test
    public void rowsBecomeOneSkuEachAndBasicItemsTakeTheGoodsCount() {
        // With row(2, 1) the goods count is 2 and the first item is basic, so the single sku is
        // expected with baseCount 2.
        GoodsModel model = GoodsBeanVO.transform(List.of(row(2, 1)));
        assertEquals("C100", model.goodsCategoryId);
        assertEquals(1, model.goodsSkuInfoList.size());
        GoodsModel.GoodsSkuInfo sku = model.goodsSkuInfoList.get(0);
        assertEquals("S1001", sku.goodsSkuId);
        assertEquals(2, sku.baseCount);
        // A basic item (serviceType 1) is sent with the goods count, not its own amount.
        assertEquals(Integer.valueOf(2), sku.serviceList.get(0).amount);
        assertEquals("https://img/1.jpg", sku.goodsPictureList.get(0).url);

        // With serviceType 0 the same row keeps the item's own amount, 3, instead of the goods
        // count.
        GoodsModel other = GoodsBeanVO.transform(List.of(row(2, 0)));
        assertEquals(Integer.valueOf(3), other.goodsSkuInfoList.get(0).serviceList.get(0).amount);
    }

    @Test
    public void aFirstRowWithoutGoodsGivesNoModel() {
        GoodsBean empty = new GoodsBean();
        // The GoodsBean here never had setThirdBean called, and transform is expected to return
        // null instead of a model.
        assertNull(GoodsBeanVO.transform(Collections.singletonList(empty)));
    }

    @Test
    public void theGoodsPagePricesWithoutFeesAndDropsItemsOfNoAmount() {
        GoodsModel model = GoodsBeanVO.transform(List.of(row(1, 0)));
        model.orderType = 0;
        model.urgent = 1;
        model.couponList = "CP1,CP2";
        // Passing true asks for the goods-page request: urgent and the minimum price rule come out
        // 0 whatever the model holds, coupons pass through, and item I1002 of amount 0 is left
        // out.
        getCalPriceBean goodsPage = model.transformToCalPriceOrder(true);
        assertEquals(0, goodsPage.urgent);
        assertEquals(0, goodsPage.minimumPriceRuleEnable);
        assertEquals("CP1,CP2", goodsPage.couponIds);
        assertEquals(1, goodsPage.goodsSkuInfoList.get(0).serviceList.size());
        assertEquals("I1001", goodsPage.goodsSkuInfoList.get(0).serviceList.get(0).itemId);

        // Passing false, for the confirm page, keeps the model's urgent of 1 and turns the minimum
        // price rule on.
        getCalPriceBean confirmPage = model.transformToCalPriceOrder(false);
        assertEquals(1, confirmPage.urgent);
        assertEquals(1, confirmPage.minimumPriceRuleEnable);
    }

    @Test
    public void rewardMoneyIsPricedOnlyForRewardOrders() {
        GoodsModel model = GoodsBeanVO.transform(List.of(row(1, 0)));
        model.rewardOrderMoney = 88.5;
        model.orderType = 0;
        // Under orderType 0 the 88.5 is ignored and 0 is priced; orderType 2 passes it through
        // unchanged.
        assertEquals(0.0, model.transformToCalPriceOrder(true).rewardOrderMoney.doubleValue(), 0.0);
        model.orderType = 2;
        assertEquals(88.5, model.transformToCalPriceOrder(true).rewardOrderMoney.doubleValue(), 0.0);
    }

    @Test
    public void fenAmountsAreShownInYuan() {
        // 12345 fen is 123.45 yuan, while null and non-numeric text both give "0" instead of
        // throwing.
        assertEquals("123.45", AmountUtil.changeF2Y("12345"));
        assertEquals("0", AmountUtil.changeF2Y(null));
        assertEquals("0", AmountUtil.changeF2Y("abc"));
    }

    @Test
    public void moneyInputKeepsItsDigits() {
        EditText et = new EditText(RuntimeEnvironment.getApplication());
        // The limits are 6 integer digits and 2 decimals, so 1234567.891 is cut to 123456.89, and
        // a leading point gets a 0 put before it.
        et.addTextChangedListener(new DecimalInputTextWatcher(et, 6, 2));
        et.setText("1234567.891");
        assertEquals("123456.89", et.getText().toString());
        et.setText(".5");
        assertEquals("0.5", et.getText().toString());
    }

    @Test
    public void anAlipayResultBelongsToTheScreenThatStartedIt() {
        // The fourth argument names the screen that started payment, and isAliPay holds for that
        // screen only.
        PayResultBean paid = new PayResultBean(1, 0, "付款成功", "ConfirmOrderActivity", 120.0);
        assertTrue(paid.isAliPay(new ConfirmOrderActivity()));
        assertFalse(paid.isAliPay(new ClientInfoActivity()));
        assertEquals(Double.valueOf(120.0), paid.getPrice());
        // A result whose first argument is 2 is not matched, even for the screen it names.
        assertFalse(new PayResultBean(2, 0, "", "ConfirmOrderActivity", 1).isAliPay(new ConfirmOrderActivity()));
    }
}
