/*
 * Turns the goods and order endpoints of IGoodsApiService into LiveData results for the ordering
 * screens. Each method builds its request and hands it, with a BaseObserver, to one of the
 * inherited rxjava, rxjavaWithLoading or rxjavaCustomer helpers. The observer then writes
 * success(bean) or error(...) into a BaseLiveData. Most methods create a fresh BaseLiveData per
 * call and return it, so each call has its own stream. The coupon and price methods instead return
 * nothing and write into a LiveData the caller owns. The class keeps no fields, so calls share no
 * state here beyond what BaseRepository holds.
 */
package quaralix.esaisj.com.app.repository;

import androidx.lifecycle.Lifecycle;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.base.mvvm.BaseLiveData;
import quaralix.esaisj.com.app.base.mvvm.BaseLiveDataWrapper;
import quaralix.esaisj.com.app.base.mvvm.BaseRepository;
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
import quaralix.esaisj.com.app.bean.getCalPriceBean;
import quaralix.esaisj.com.app.service.IGoodsApiService;

/**
 * The type argument names IGoodsApiService as the service, and every request below is built from
 * apiService().
 */
public class PlaceOrderRepository extends BaseRepository<IGoodsApiService> {

    /**
     * The Lifecycle goes straight to BaseRepository and is not stored in this class.
     */
    public PlaceOrderRepository(Lifecycle lifecycle) {
        super(lifecycle);
    }


    public BaseLiveData<BaseLiveDataWrapper<GoodDiscountBean>> getGoodsDiscountList(
            String topCategoryId) {
        // Each call builds its own LiveData, so an observer must attach to the instance this call
        // returns to see the result.
        BaseLiveData<BaseLiveDataWrapper<GoodDiscountBean>> liveData = new BaseLiveData<>();
        //模架商品活动
        rxjavaWithLoading(apiService().getGoodsDiscountList(topCategoryId),
                new BaseObserver<GoodDiscountBean>() {

                    @Override
                    public void onSuccess(GoodDiscountBean bean) {
                        // A null bean posts nothing, so observers of this LiveData get no value
                        // for the request; only onError posts an error.
                        if (bean != null) {
                            liveData.setValue(success(bean));
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        // The BaseErrorBean handed over by BaseObserver is wrapped by error(...)
                        // and posted as the result.
                        liveData.setValue(error(baseErrorBean));


                    }
                });


        return liveData;
    }

    /**
     * Goes through the plain rxjava helper, without the LiveData argument that rxjavaCustomer
     * takes.
     */
    public BaseLiveData<BaseLiveDataWrapper<RewardAmountBean>> getRewardAmountThreshold() {
        BaseLiveData<BaseLiveDataWrapper<RewardAmountBean>> liveData = new BaseLiveData<>();
        rxjava(apiService().getRewardAmountThreshold(), new BaseObserver<RewardAmountBean>() {

            @Override
            public void onSuccess(RewardAmountBean bean) {
                // Here the payload is checked, not just the bean; a reply whose payload is null
                // posts nothing at all.
                if (bean.payload != null) {
                    liveData.setValue(success(bean));
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));

            }
        });


        return liveData;
    }


    /**
     * Same flow as getGoodsDiscountList, with no argument: a null bean leaves the returned
     * LiveData without a value.
     */
    public BaseLiveData<BaseLiveDataWrapper<HignOpinionListBean>> getPromoteHighOpinionList() {
        BaseLiveData<BaseLiveDataWrapper<HignOpinionListBean>> liveData = new BaseLiveData<>();
        rxjavaWithLoading(apiService().getPromoteHighOpinionList(), new BaseObserver<HignOpinionListBean>() {

            @Override
            public void onSuccess(HignOpinionListBean bean) {
                if (bean != null) {
                    liveData.setValue(success(bean));
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));


            }
        });


        return liveData;
    }

    /**
     * Same shape as the methods above, but the request runs through rxjava rather than
     * rxjavaWithLoading.
     */
    public BaseLiveData<BaseLiveDataWrapper<BooleanBean>> installVideoEntrance() {
        BaseLiveData<BaseLiveDataWrapper<BooleanBean>> liveData = new BaseLiveData<>();
        //视频拍摄入口
        rxjava(apiService().installVideoEntrance(), new BaseObserver<BooleanBean>() {

            @Override
            public void onSuccess(BooleanBean bean) {
                if (bean != null) {
                    liveData.setValue(success(bean));
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));


            }
        });


        return liveData;
    }

    /**
     * The caller's map is forwarded to checkMobilePhone as given, and this method adds no keys. A
     * BaseBean has no payload check, so any non-null reply is posted as success.
     */
    public BaseLiveData<BaseLiveDataWrapper<BaseBean>> checkMobilePhone(HashMap<String, String> parmas) {
        BaseLiveData<BaseLiveDataWrapper<BaseBean>> liveData = new BaseLiveData<>();
        //校验修改手机号
        rxjavaWithLoading(apiService().checkMobilePhone(parmas), new BaseObserver<BaseBean>() {

            @Override
            public void onSuccess(BaseBean bean) {
                if (bean != null) {
                    liveData.setValue(success(bean));
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));


            }
        });


        return liveData;
    }

    public BaseLiveData<BaseLiveDataWrapper<FeeQuotaBean>> getExpeditedFeeQuota() {
        // rxjavaCustomer, unlike the rxjava and rxjavaWithLoading calls above, also receives the
        // LiveData, so the helper gets the stream this observer writes to.
        BaseLiveData<BaseLiveDataWrapper<FeeQuotaBean>> liveData = new BaseLiveData<>();
        //加急上限
        rxjavaCustomer(liveData, apiService().getExpeditedFeeQuota(),
                new BaseObserver<FeeQuotaBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                    }

                    @Override
                    public void onSuccess(FeeQuotaBean bean) {
                        if (bean.payload != null) {
                            liveData.setValue(success(bean));
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        liveData.setValue(error(baseErrorBean));


                    }
                });


        return liveData;
    }

    /**
     * filtrateIDs is passed to the service unchanged as one string; its format is whatever the
     * caller builds.
     */
    public BaseLiveData<BaseLiveDataWrapper<FilterBean>> filter(String filtrateIDs) {
        BaseLiveData<BaseLiveDataWrapper<FilterBean>> liveData = new BaseLiveData<>();
        rxjavaCustomer(liveData, apiService().filter(filtrateIDs),
                new BaseObserver<FilterBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                    }

                    @Override
                    public void onSuccess(FilterBean bean) {
                        if (bean.payload != null) {
                            liveData.setValue(success(bean));
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        liveData.setValue(error(baseErrorBean));


                    }
                });


        return liveData;
    }

    /**
     * Returns nothing and writes into the caller's LiveData, so repeated coupon queries land in
     * one stream. The request body is the map from transformToGetCoupon, sent as JSON in UTF-8
     * through RetrofitUtils.convertParams. isFromAddGoodsPage is used only to build that map.
     */
    public void prePayOrderUsableCoupons(
            BaseLiveData<BaseLiveDataWrapper<UsableCouponBean>> liveData,
            GoodsModel goodsBean, Boolean isFromAddGoodsPage) {

        //  按模架查询可用优惠券
        rxjava(liveData, apiService().prePayOrderUsableCoupons(
                RetrofitUtils.convertParams(goodsBean.transformToGetCoupon(isFromAddGoodsPage),
                        MediaType.parse("application/json;charset=utf-8"))),
                new BaseObserver<UsableCouponBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                    }

                    @Override
                    public void onSuccess(UsableCouponBean bean) {
                        // Only a non-null payload is posted; otherwise the caller's LiveData keeps
                        // whatever value it held before, possibly the result of an earlier query.
                        if (bean.payload != null) {
                            liveData.setValue(success(bean));
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        liveData.setValue(error(baseErrorBean));
                    }
                });

    }

    /**
     * Works like prePayOrderUsableCoupons: nothing is returned, and the body is the map from
     * transformCalPriceBeanToMap sent as JSON in UTF-8. There is no onSubscribe override, so
     * BaseObserver's own handling applies.
     */
    public void calTradeOrderPrice(
            BaseLiveData<BaseLiveDataWrapper<CalPriceBean>> liveData,
            getCalPriceBean getCalPriceBean) {

        // 预约下单价格估算
        rxjava(liveData, apiService().calTradeOrderPrice(
                RetrofitUtils.convertParams(getCalPriceBean.transformCalPriceBeanToMap(),
                        MediaType.parse("application/json;charset=utf-8"))),
                new BaseObserver<CalPriceBean>() {

                    @Override
                    public void onSuccess(CalPriceBean bean) {
                        // A null payload posts nothing, so a price from an earlier call stays
                        // visible in the caller's LiveData.
                        if (bean.payload != null) {
                            liveData.setValue(success(bean));
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        liveData.setValue(error(baseErrorBean));
                    }
                });

    }


    /**
     * goodsIds travels to the service as one string, with no splitting or checking here.
     */
    public BaseLiveData<BaseLiveDataWrapper<OrderChangeTimeBean>>
    getDefaultChangeQuoteTimeByGoodsIds(
            String goodsIds) {
        BaseLiveData<BaseLiveDataWrapper<OrderChangeTimeBean>> liveData = new BaseLiveData<>();
        //改价时间
        rxjava(apiService().getDefaultChangeQuoteTimeByGoodsIds(goodsIds), new BaseObserver<OrderChangeTimeBean>() {

            @Override
            public void onSuccess(OrderChangeTimeBean bean) {
                // Unlike most methods here, a null payload is turned into an error carrying a new
                // empty BaseErrorBean. Observers therefore receive an error instead of nothing.
                if (bean.payload != null) {
                    liveData.setValue(success(bean));
                } else {
                    liveData.setValue(error(new BaseErrorBean()));

                }

            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));


            }
        });


        return liveData;
    }

    /**
     * The order body comes from goodsBean.transformToCreateOrder() at the moment of the call,
     * serialized as JSON in UTF-8. Later changes to goodsBean do not affect a request already
     * built.
     */
    public BaseLiveData<BaseLiveDataWrapper<CreateOrderBean>> createTradeOrder(
            GoodsModel goodsBean) {
        BaseLiveData<BaseLiveDataWrapper<CreateOrderBean>> liveData = new BaseLiveData<>();

        rxjavaCustomer(liveData, apiService().createTradeOrder(
                RetrofitUtils.convertParams(goodsBean.transformToCreateOrder(),
                        MediaType.parse("application/json;charset=utf-8"))),
                new BaseObserver<CreateOrderBean>() {

                    @Override
                    public void onSuccess(CreateOrderBean bean) {
                        // A null payload is posted as an error with a fresh BaseErrorBean, so
                        // callers never read a success that has no order data.
                        if (bean.payload != null) {
                            liveData.setValue(success(bean));
                        } else {
                            liveData.setValue(error(new BaseErrorBean()));

                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        liveData.setValue(error(baseErrorBean));


                    }
                });


        return liveData;
    }

    /**
     * tradeOrderIds is sent unchanged as one string; a null payload posts nothing.
     */
    public BaseLiveData<BaseLiveDataWrapper<PayOrderIdBean>> getLegacyPayOrderId(String tradeOrderIds) {
        //获取支付订单id
        BaseLiveData<BaseLiveDataWrapper<PayOrderIdBean>> liveData = new BaseLiveData<>();
        rxjava( apiService().getLegacyPayOrderId(tradeOrderIds), new BaseObserver<PayOrderIdBean>() {

            @Override
            public void onSuccess(PayOrderIdBean bean) {
                if (bean.payload != null) {
                    liveData.setValue(success(bean));
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));


            }
        });

        return liveData;
    }

    /**
     * pageIndex and pageSize go to the service as given; this method does no paging arithmetic or
     * bounds checking.
     */
    public  BaseLiveData<BaseLiveDataWrapper<QuickOrderListBean>> getQuickOrderData(
            int pageIndex, int pageSize, String topCategoryId) {
        BaseLiveData<BaseLiveDataWrapper<QuickOrderListBean>> liveData = new BaseLiveData<>();

        //最近常用模架
        rxjava(apiService().getQuickOrderData(pageIndex, pageSize, topCategoryId),
                new BaseObserver<QuickOrderListBean>() {
                    @Override
                    public void onSuccess(QuickOrderListBean bean) {
                        if (bean.payload != null) {
                            liveData.setValue(success(bean));
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        liveData.setValue(error(baseErrorBean));
                    }
                });


        return liveData;
    }

    /**
     * Runs through rxjavaWithLoading with the payOrderId passed unchanged; a null payload leaves
     * the returned LiveData without a value.
     */
    public BaseLiveData<BaseLiveDataWrapper<OrderAgainBean>> getOrderAgainByPayOrderId(String payOrderId) {
        BaseLiveData<BaseLiveDataWrapper<OrderAgainBean>> liveData = new BaseLiveData<>();

        //二次编辑
        rxjavaWithLoading(apiService().getOrderAgainByPayOrderId(payOrderId),
                new BaseObserver<OrderAgainBean>() {
                    @Override
                    public void onSuccess(OrderAgainBean bean) {
                        if (bean.payload != null) {
                            liveData.setValue(success(bean));
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        liveData.setValue(error(baseErrorBean));


                    }
                });


        return liveData;
    }

    /**
     * Same flow as getOrderAgainByPayOrderId, but it calls getOrderSameByPayOrderId and yields an
     * OrderSameBean.
     */
    public BaseLiveData<BaseLiveDataWrapper<OrderSameBean>> getOrderSameByPayOrderId(String PayOrderId) {
        BaseLiveData<BaseLiveDataWrapper<OrderSameBean>> liveData = new BaseLiveData<>();

        rxjavaWithLoading(apiService().getOrderSameByPayOrderId(PayOrderId),
                new BaseObserver<OrderSameBean>() {
                    @Override
                    public void onSuccess(OrderSameBean bean) {
                        if (bean.payload != null) {
                            liveData.setValue(success(bean));
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        liveData.setValue(error(baseErrorBean));

                    }
                });


        return liveData;
    }

    /**
     * announcementType is an int passed straight to the service; this method gives its values no
     * meaning of its own.
     */
    public BaseLiveData<BaseLiveDataWrapper<AnnounceListBean>> getAnnounceList(int announcementType, String topCategoryId) {
        BaseLiveData<BaseLiveDataWrapper<AnnounceListBean>> liveData = new BaseLiveData<>();

        //公告
        rxjava(apiService().getAnnounceList(announcementType, topCategoryId),
                new BaseObserver<AnnounceListBean>() {
                    @Override
                    public void onSuccess(AnnounceListBean bean) {
                        // Both the bean and its payload are checked, so either one being null
                        // posts nothing.
                        if (bean != null && bean.payload != null) {
                            liveData.setValue(success(bean));
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        liveData.setValue(error(baseErrorBean));


                    }
                });


        return liveData;
    }


    public BaseLiveData<BaseLiveDataWrapper<PayStatusBean>> checkOrderPaidByOrderIds(String tradeOrderIds) {
        BaseLiveData<BaseLiveDataWrapper<PayStatusBean>> liveData = new BaseLiveData<>();
        // The ids string is put into a one-entry map under the key ids, unchanged and without any
        // check.
        Map<String, String> parmas = new HashMap<>();
        parmas.put("ids", tradeOrderIds);
        rxjavaWithLoading(apiService().checkOrderPaidByOrderIds(parmas),
                new BaseObserver<PayStatusBean>() {
                    @Override
                    public void onSuccess(PayStatusBean bean) {
                        // payload is read as a boolean. Only true becomes success, and false is
                        // posted through error(""). Observers therefore see unpaid orders on the
                        // same error path as failures from onError.
                        if (bean != null && bean.payload) {
                            liveData.setValue(success(bean));
                        } else {
                            liveData.setValue(error(""));
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        liveData.setValue(error(baseErrorBean));

                    }
                });


        return liveData;
    }

    /**
     * Builds the query map itself: page and pageSize are always present, while topCategoryId and
     * IntegratedQuery are added only when TextUtil.textNotEmpty accepts them. Example: pageIndex 2
     * and pageSize 20, with a topCategoryId that textNotEmpty rejects, give page=2 and
     * pageSize=20. IntegratedQuery is added only if that string passes.
     */
    public BaseLiveData<BaseLiveDataWrapper<GoodTemplateListBean>> getTradeOrderSkuRecordsPaging(int pageIndex,
                                                                                                 int pageSize,
                                                                                                 String topCategoryId,
                                                                                                 String integratedQuery) {
        BaseLiveData<BaseLiveDataWrapper<GoodTemplateListBean>> liveData = new BaseLiveData<>();
        // Object values let the int paging fields and the string filters share one map.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);
        if (TextUtil.textNotEmpty(topCategoryId))
            params.put("topCategoryId", topCategoryId);
        // The key is spelled IntegratedQuery with a capital I; changing it changes the parameter
        // name the service receives.
        if (TextUtil.textNotEmpty(integratedQuery))
            params.put("IntegratedQuery", integratedQuery);
        //模板订单

        rxjavaWithLoading(apiService().getTradeOrderSkuRecordsPaging(params),
                new BaseObserver<GoodTemplateListBean>() {
                    @Override
                    public void onSuccess(GoodTemplateListBean bean) {
                        if (bean.payload != null) {
                            liveData.setValue(success(bean));
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        liveData.setValue(error(baseErrorBean));


                    }
                });


        return liveData;
    }

}
