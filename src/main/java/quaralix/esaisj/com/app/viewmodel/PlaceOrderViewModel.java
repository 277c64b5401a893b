/*
 * Backs order placing. Most methods forward their arguments to a PlaceOrderRepository and return
 * the BaseLiveData it produces. Coupon lookup and price calculation instead write into two
 * long-lived holders kept on the view model. onCreated creates those holders, couponLiveData and
 * priceLiveData, through initData, and the two set...Loading methods can swap in new loading
 * instances. Callers observe a holder and then call prePayOrderUsableCoupons or
 * calTradeOrderPrice, which pass the current holder to the repository. goodLiveData is a separate
 * shared holder for a GoodsModel.
 */
package quaralix.esaisj.com.app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.com.app.base.mvvm.BaseLiveData;
import quaralix.esaisj.com.app.base.mvvm.BaseLiveDataWrapper;
import quaralix.esaisj.com.app.base.mvvm.BaseViewModel;
import quaralix.esaisj.com.app.bean.AnnounceListBean;
import quaralix.esaisj.com.app.bean.BooleanBean;
import quaralix.esaisj.com.app.bean.CalPriceBean;
import quaralix.esaisj.com.app.bean.CreateOrderBean;
import quaralix.esaisj.com.app.bean.FeeQuotaBean;
import quaralix.esaisj.com.app.bean.FilterBean;
import quaralix.esaisj.com.app.bean.GoodDiscountBean;
import quaralix.esaisj.com.app.bean.GoodTemplateListBean;
import quaralix.esaisj.com.app.bean.GoodsModel;
import quaralix.esaisj.com.app.bean.HignOpinionListBean;
import quaralix.esaisj.com.app.bean.OrderAgainBean;
import quaralix.esaisj.com.app.bean.OrderChangeTimeBean;
import quaralix.esaisj.com.app.bean.OrderSameBean;
import quaralix.esaisj.com.app.bean.PayOrderIdBean;
import quaralix.esaisj.com.app.bean.PayStatusBean;
import quaralix.esaisj.com.app.bean.QuickOrderListBean;
import quaralix.esaisj.com.app.bean.RewardAmountBean;
import quaralix.esaisj.com.app.bean.UsableCouponBean;
import quaralix.esaisj.com.app.repository.PlaceOrderRepository;

public class PlaceOrderViewModel extends BaseViewModel<PlaceOrderRepository> {

    /**
     * This field is null until onCreated runs initData, and prePayOrderUsableCoupons passes
     * whatever instance is current, so coupon lookup must not be triggered before creation;
     * priceLiveData below has the same rule for calTradeOrderPrice.
     */
    public BaseLiveData<BaseLiveDataWrapper<UsableCouponBean>> couponLiveData;
    public BaseLiveData<BaseLiveDataWrapper<CalPriceBean>> priceLiveData;

    /**
     * Created at construction, so unlike the two holders above it is never null, and this class
     * never replaces it.
     */
    public MutableLiveData<GoodsModel> goodLiveData = new MutableLiveData<>();

    @Override
    protected PlaceOrderRepository initRepository() {
        return new PlaceOrderRepository(mLifecycleOwner.getLifecycle());
    }

    @Override
    protected void onCreated() {
        initData();
    }

    private void initData() {
        // Both holders start in the loading state, wrapping empty beans with the flag set to true,
        // and unlike the set...Loading variants, these do not call setShowErrorToast.
        couponLiveData = new BaseLiveData<>(BaseLiveDataWrapper.loading(new UsableCouponBean()), true);
        priceLiveData = new BaseLiveData<>(BaseLiveDataWrapper.loading(new CalPriceBean()), true);
    }

    /**
     * 安装视频功能入口
     */
    public BaseLiveData<BaseLiveDataWrapper<BooleanBean>> installVideoEntrance() {
        return mRepository.installVideoEntrance();
    }

    /**
     * This assigns a new instance instead of resetting the old one, so an observer attached to the
     * previous couponLiveData never sees results that prePayOrderUsableCoupons later posts. The
     * caller has to re-read the field and observe again after this call. Error toasts are switched
     * off on the new instance.
     */
    public void setCouponLiveDataLoading(boolean isShow) {
        couponLiveData = new BaseLiveData<>(BaseLiveDataWrapper.loading(new UsableCouponBean()), isShow);
        couponLiveData.setShowErrorToast(false);
    }

    /**
     * Same replacement as setCouponLiveDataLoading, applied to priceLiveData, which
     * calTradeOrderPrice reads next, so price observers must also re-subscribe.
     */
    public void setPriceLiveDataLoading(boolean isShow) {
        priceLiveData = new BaseLiveData<>(BaseLiveDataWrapper.loading(new CalPriceBean()), isShow);
        priceLiveData.setShowErrorToast(false);
    }

    /**
     * @param goodTemplateId 商品模版Id
     */
    public BaseLiveData<BaseLiveDataWrapper<GoodDiscountBean>> getGoodsDiscountList(String goodTemplateId) {
        return mRepository.getGoodsDiscountList(goodTemplateId);
    }

    public BaseLiveData<BaseLiveDataWrapper<FilterBean>> filter(String filter) {
        return mRepository.filter(filter);
    }

    /**
     * 获取用户所有专属优惠卷
     */
    public void prePayOrderUsableCoupons(GoodsModel goodsModel, Boolean isAddGoodDetail) {
        // Results arrive in couponLiveData rather than as a return value, so the instance held in
        // the field at call time decides which observers are notified.
        mRepository.prePayOrderUsableCoupons(couponLiveData, goodsModel, isAddGoodDetail);
    }

    /**
     * 新版创建订单价格计算
     *
     * @param goodsModel       商品、服务等数据对象
     * @param isAddGoodDetails 区分新建/加单模式
     */
    public void calTradeOrderPrice(GoodsModel goodsModel, Boolean isAddGoodDetails) {
        // goodsModel must be non-null because transformToCalPriceOrder is called on it here. The
        // flag goes into that conversion rather than to the repository, and the computed price
        // lands in priceLiveData.
        mRepository.calTradeOrderPrice(priceLiveData, goodsModel.transformToCalPriceOrder(isAddGoodDetails));
    }

    /**
     * 获取默认改勘时间
     */
    public BaseLiveData<BaseLiveDataWrapper<OrderChangeTimeBean>> getDefaultChangeQuoteTimeByGoodsIds(String serviceCategoryId) {
        return mRepository.getDefaultChangeQuoteTimeByGoodsIds(serviceCategoryId);
    }

    /**
     * 新版创建/加单共用接口
     *
     * @param goodsModel 创建订单/加单所需数据的合集
     * @return {@link CreateOrderBean}
     */
    public BaseLiveData<BaseLiveDataWrapper<CreateOrderBean>> createTradeOrder(GoodsModel goodsModel) {
        // Unlike price calculation, creation hands the whole GoodsModel to the repository without
        // conversion and returns its own live data instead of a shared holder.
        return mRepository.createTradeOrder(goodsModel);
    }

    /**
     * @param tradeOrderId 交易单号
     * @return PayOrderIdBean 含有payOrderId
     */
    public BaseLiveData<BaseLiveDataWrapper<PayOrderIdBean>> getLegacyPayOrderId(String tradeOrderId) {
        return mRepository.getLegacyPayOrderId(tradeOrderId);
    }

    public BaseLiveData<BaseLiveDataWrapper<QuickOrderListBean>> getQuickOrderData(int page, int limit, String goodsTypeId) {
        return mRepository.getQuickOrderData(page, limit, goodsTypeId);
    }

    public BaseLiveData<BaseLiveDataWrapper<OrderAgainBean>> getOrderAgainByPayOrderId(String businessOrderId) {
        return mRepository.getOrderAgainByPayOrderId(businessOrderId);
    }

    public BaseLiveData<BaseLiveDataWrapper<OrderSameBean>> getOrderSameByPayOrderId(String businessOrderId) {
        return mRepository.getOrderSameByPayOrderId(businessOrderId);
    }

    public BaseLiveData<BaseLiveDataWrapper<AnnounceListBean>> getAnnounceList(String filter) {
        // The first repository argument is fixed at 1 here, so callers can vary only the filter.
        return mRepository.getAnnounceList(1, filter);
    }

    public BaseLiveData<BaseLiveDataWrapper<PayStatusBean>> checkOrderPaidByOrderIds(String payOrderId) {
        return mRepository.checkOrderPaidByOrderIds(payOrderId);
    }

    /**
     * 获取历史订单
     *
     * @param type       商品/报装缩小标签
     * @param serviceIds 缩小标签id
     */
    public BaseLiveData<BaseLiveDataWrapper<GoodTemplateListBean>> getTradeOrderSkuRecordsPaging(int page, int rows, String type, String serviceIds) {
        return mRepository.getTradeOrderSkuRecordsPaging(page, rows, type, serviceIds);
    }

    /**
     * 获取赏金阈值
     */
    public BaseLiveData<BaseLiveDataWrapper<RewardAmountBean>> getRewardAmountThreshold() {
        return mRepository.getRewardAmountThreshold();
    }

    /**
     * 判断手机是否可免登
     */
    public BaseLiveData<BaseLiveDataWrapper<BaseBean>> checkMobilePhone(HashMap<String, String> params) {
        // The map is passed through as is, so its keys and values are whatever the caller put in.
        return mRepository.checkMobilePhone(params);
    }

    /**
     * 查询加急费配额信息
     */
    public BaseLiveData<BaseLiveDataWrapper<FeeQuotaBean>> getExpeditedFeeQuota() {
        return mRepository.getExpeditedFeeQuota();
    }

    /**
     * 获取赏金可选值
     */
    public BaseLiveData<BaseLiveDataWrapper<HignOpinionListBean>> getPromoteHighOpinionList() {
        return mRepository.getPromoteHighOpinionList();
    }

}
