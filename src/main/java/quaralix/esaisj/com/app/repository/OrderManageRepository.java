/*
 * Wraps each order-management server call in a LiveData result that a caller observes. Every
 * public method builds the request from its arguments and passes the Observable from apiService()
 * to a base helper along with a BaseObserver. It then returns a new BaseLiveData at once; the
 * value is set later, when onSuccess wraps the payload with success(...) or onError wraps the
 * BaseErrorBean with error(...). No state is kept between calls, so each call yields its own
 * LiveData and callers must observe that instance. The methods differ in which helper they call,
 * which parameter keys they send, and how they treat a null success payload.
 */
package quaralix.esaisj.com.app.repository;

import androidx.lifecycle.Lifecycle;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.base.mvvm.BaseLiveData;
import quaralix.esaisj.com.app.base.mvvm.BaseLiveDataWrapper;
import quaralix.esaisj.com.app.base.mvvm.BaseRepository;
import quaralix.esaisj.com.app.bean.AddFeeStatusBean;
import quaralix.esaisj.com.app.bean.ConfirmOrder;
import quaralix.esaisj.com.app.bean.DeleteOrderBean;
import quaralix.esaisj.com.app.bean.DeleteOrderByPayOrderId;
import quaralix.esaisj.com.app.bean.GetConfirmCode;
import quaralix.esaisj.com.app.bean.IncreaseFeeButtonBean;
import quaralix.esaisj.com.app.bean.IncreaseIdBean;
import quaralix.esaisj.com.app.bean.MeasureServiceObjectData;
import quaralix.esaisj.com.app.bean.OrderAdditionalDetail;
import quaralix.esaisj.com.app.bean.OrderAfterCouponBean;
import quaralix.esaisj.com.app.bean.OrderBodyBean;
import quaralix.esaisj.com.app.bean.OrderDynamicBean;
import quaralix.esaisj.com.app.bean.OrderItemServiceListBean;
import quaralix.esaisj.com.app.bean.OrderListBean;
import quaralix.esaisj.com.app.bean.PromoteHighOpinionStatus;
import quaralix.esaisj.com.app.bean.ReDeliver;
import quaralix.esaisj.com.app.bean.TabCountBean;
import quaralix.esaisj.com.app.bean.UrgeProviderToService;
import quaralix.esaisj.com.app.bean.remeasureToPayBean;
import quaralix.esaisj.com.app.bean.urgerBean;
import quaralix.esaisj.com.app.service.IOrderApiService;

/**
 * 类描述：订单管理 模块
 */
public class OrderManageRepository extends BaseRepository<IOrderApiService> {


    /**
     * The Lifecycle goes straight to BaseRepository; apiService(), which every method below calls,
     * comes from that base class, typed as IOrderApiService.
     */
    public OrderManageRepository(Lifecycle lifecycle) {
        super(lifecycle);
    }

    /***
     * 检查 工人是否被转派、停用
     */
    public BaseLiveData<BaseLiveDataWrapper<BaseBean>> checkWorkerChangePermission(String orderId) {

        // A fresh LiveData is made per call and has no value when returned; it is filled later by
        // the observer callbacks, so callers must observe this returned instance rather than
        // expect a result on return.
        BaseLiveData<BaseLiveDataWrapper<BaseBean>> liveData = new BaseLiveData<>();

        // orderId goes to the service as a plain argument; no map or body is built here.
        rxjavaWithLoading(apiService().checkWorkerChangePermission(orderId), new BaseObserver<BaseBean>() {

            @Override
            public void onSuccess(BaseBean data) {
                // A null payload on success sets nothing, so the observer gets neither success nor
                // error for that response; most methods below use this same guard.
                if (data != null) {
                    liveData.setValue(success(data));
                }
            }

            @Override
            public void onError(BaseErrorBean error) {
                // Failures are passed on unchanged as the wrapped BaseErrorBean, leaving message
                // handling to the observer.
                liveData.setValue(error(error));
            }
        });
        return liveData;
    }

    /***
     * 获取加价按钮是否展示
     */
    public BaseLiveData<BaseLiveDataWrapper<IncreaseFeeButtonBean>> getIncreaseFeeButton(String orderId) {

        BaseLiveData<BaseLiveDataWrapper<IncreaseFeeButtonBean>> liveData = new BaseLiveData<>();

        rxjavaWithLoading(apiService().getIncreaseFeeButton(orderId), new BaseObserver<IncreaseFeeButtonBean>() {

            @Override
            public void onSuccess(IncreaseFeeButtonBean data) {
                if (data != null) {
                    liveData.setValue(success(data));
                }
            }

            @Override
            public void onError(BaseErrorBean error) {
                liveData.setValue(error(error));
            }
        });
        return liveData;
    }

    /**
     * 加价
     */
    public BaseLiveData<BaseLiveDataWrapper<IncreaseIdBean>> saveOrderIncreaseFee(RequestBody requestBody) {

        BaseLiveData<BaseLiveDataWrapper<IncreaseIdBean>> liveData = new BaseLiveData<>();

        // The RequestBody is built by the caller and forwarded as it is; this method adds no
        // fields.
        rxjavaWithLoading(apiService().saveOrderIncreaseFee(requestBody), new BaseObserver<IncreaseIdBean>() {

            @Override
            public void onSuccess(IncreaseIdBean data) {
                if (data != null) {
                    liveData.setValue(success(data));
                }
            }

            @Override
            public void onError(BaseErrorBean error) {
                liveData.setValue(error(error));
            }
        });
        return liveData;
    }

    /***
     * 支付价钱请求接口
     */
    public BaseLiveData<BaseLiveDataWrapper<OrderAfterCouponBean>> getOrderAfterCouponPrice(RequestBody body) {

        BaseLiveData<BaseLiveDataWrapper<OrderAfterCouponBean>> liveData = new BaseLiveData<>();

        // Calls rxjava rather than rxjavaWithLoading, as do getOrderPageList, getOrderState and
        // getOrderItemServiceList; the other calls in this class use rxjavaWithLoading.
        rxjava(apiService().getOrderAfterCouponPrice(body), new BaseObserver<OrderAfterCouponBean>() {

            @Override
            public void onSuccess(OrderAfterCouponBean data) {
                if (data != null) {
                    liveData.setValue(success(data));
                }
            }

            @Override
            public void onError(BaseErrorBean error) {
                liveData.setValue(error(error));
            }
        });
        return liveData;
    }

    /**
     * 获取订单列表
     */
    public BaseLiveData<BaseLiveDataWrapper<OrderListBean>> getOrderPageList(OrderBodyBean bodyBean) {

        BaseLiveData<BaseLiveDataWrapper<OrderListBean>> liveData = new BaseLiveData<>();

        // Keys are sent exactly as written, and their casing is part of the request: this list
        // uses capitalised keys such as SkipCount, while getOrderState sends the same filters as
        // orderStatus, orderTab and so on, so a key must not be renamed to match the other method.
        Map<String, Object> paramMap = new HashMap<>();

        // bodyBean is dereferenced without a check, so a null OrderBodyBean throws before any
        // request is made.
        paramMap.put("SkipCount", bodyBean.skipCount);

        paramMap.put("MaxResultCount", bodyBean.MaxResultCount);

        paramMap.put("OrderStatus", bodyBean.OrderStatus);

        paramMap.put("OrderTab", bodyBean.OrderTab);

        paramMap.put("OrderType", bodyBean.OrderType);

        paramMap.put("OrderTime", bodyBean.OrderTime);

        // labelColorCode is always sent here, even when it is empty or "-1", unlike getOrderState,
        // which leaves those values out.
        paramMap.put("labelColorCode", bodyBean.labelColorCode);

        paramMap.put("SynSearch", bodyBean.SynSearch);

        paramMap.put("payOrderId", bodyBean.payOrderId);

        paramMap.put("IsFetchSingle", bodyBean.IsFetchSingle);

        // A null praiseProcessSearchType is sent as -1, so this key always carries a number; for
        // example null gives -1 and 2 stays 2.
        paramMap.put("praiseProcessSearchType", bodyBean.praiseProcessSearchType == null ? -1 : bodyBean.praiseProcessSearchType);

        // When TextUtil.textNotEmpty rejects serviceTypeId, the string "-1" is sent instead; for
        // example "" becomes "-1", while "12" is sent as "12".
        paramMap.put("serviceTypeId", TextUtil.textNotEmpty(bodyBean.serviceTypeId) ? bodyBean.serviceTypeId : "-1");

        // clientVersion is the constant 1 on every list request; getOrderState does not send it.
        paramMap.put("clientVersion", 1);

        rxjava(apiService().getOrderPageList(paramMap), new BaseObserver<OrderListBean>() {

            @Override
            public void onSuccess(OrderListBean data) {
                if (data != null) {
                    liveData.setValue(success(data));
                }
            }

            @Override
            public void onError(BaseErrorBean error) {
                liveData.setValue(error(error));

            }
        });
        return liveData;

    }

    /***
     * 获取tab 各种状态的 数量
     */
    public BaseLiveData<BaseLiveDataWrapper<TabCountBean>> getOrderState(OrderBodyBean bodyBean) {

        BaseLiveData<BaseLiveDataWrapper<TabCountBean>> liveData = new BaseLiveData<>();

        Map<String, Object> paramMap = new HashMap<>();

        // Only filter fields go into this map; the paging values skipCount and MaxResultCount that
        // getOrderPageList sends are not sent for the tab counts.
        paramMap.put("orderStatus", bodyBean.OrderStatus);

        paramMap.put("orderTab", bodyBean.OrderTab);

        paramMap.put("orderType", bodyBean.OrderType);

        paramMap.put("orderTime", bodyBean.OrderTime);

        // The label filter is added only when it is non-empty and not "-1": labelColorCode "-1"
        // leaves the key out entirely, while "3" sends labelColorCode=3.
        if (!"-1".equals(bodyBean.labelColorCode) && TextUtil.textNotEmpty(bodyBean.labelColorCode)) {
            paramMap.put("labelColorCode", bodyBean.labelColorCode);
        }
        // These two fields get the same defaults as in getOrderPageList: a null search type
        // becomes -1 and an empty serviceTypeId becomes "-1".
        paramMap.put("praiseProcessSearchType", bodyBean.praiseProcessSearchType == null ? -1 : bodyBean.praiseProcessSearchType);

        paramMap.put("serviceTypeId", TextUtil.textNotEmpty(bodyBean.serviceTypeId) ? bodyBean.serviceTypeId : "-1");

        rxjava(apiService().getOrderState(paramMap), new BaseObserver<TabCountBean>() {

            @Override
            public void onSuccess(TabCountBean data) {
                if (data != null) {
                    liveData.setValue(success(data));
                }
            }

            @Override
            public void onError(BaseErrorBean error) {
                liveData.setValue(error(error));
            }
        });
        return liveData;
    }

    /**
     * Sends the order id under PayOrderId and scene as its decimal string, for example scene 3
     * becomes "3". A null response leaves the returned LiveData unset, as in most methods here.
     */
    public BaseLiveData<BaseLiveDataWrapper<UrgeProviderToService>> UrgeProviderToService(String PayOrderID, int scene) {

        BaseLiveData<BaseLiveDataWrapper<UrgeProviderToService>> liveData = new BaseLiveData<>();

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("PayOrderId", PayOrderID);
        paramMap.put("scene", String.valueOf(scene));


        rxjavaWithLoading(apiService().UrgeProviderToService(paramMap),
                new BaseObserver<UrgeProviderToService>() {

                    @Override
                    public void onSuccess(UrgeProviderToService data) {
                        if (data != null) {
                            liveData.setValue(success(data));
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean error) {
                        liveData.setValue(error(error));
                    }
                });
        return liveData;
    }

    /**
     * Calls the rxjavaWithLoading overload that takes an extra boolean, here true. onSuccess has
     * no null check, so a null String body still reaches the observer as success(null).
     */
    public BaseLiveData<BaseLiveDataWrapper<String>> SKUSoldOutOrLockByPayOrderId(String PayOrderID) {

        BaseLiveData<BaseLiveDataWrapper<String>> liveData = new BaseLiveData<>();

        Map<String, Object> paramMap = new HashMap<>();
        // The key is PayOrderID with capital ID, which differs from PayOrderId and payOrderId in
        // other calls; each key must stay as written for its endpoint.
        paramMap.put("PayOrderID", PayOrderID);

        rxjavaWithLoading(true, apiService().SKUSoldOutOrLockByPayOrderId(paramMap),
                new BaseObserver<String>() {

                    @Override
                    public void onSuccess(String data) {
                        liveData.setValue(success(data));
                    }

                    @Override
                    public void onError(BaseErrorBean error) {
                        liveData.setValue(error(error));
                    }
                });
        return liveData;
    }

    public BaseLiveData<BaseLiveDataWrapper<DeleteOrderByPayOrderId>> DeleteOrderByPayOrderId(String PayOrderID) {

        BaseLiveData<BaseLiveDataWrapper<DeleteOrderByPayOrderId>> liveData = new BaseLiveData<>();

        Map<String, Object> paramMap = new HashMap<>();
        // The single id string is sent under the plural key PayOrderIds.
        paramMap.put("PayOrderIds", PayOrderID);

        rxjavaWithLoading(apiService().DeleteOrderByPayOrderId(paramMap),
                new BaseObserver<DeleteOrderByPayOrderId>() {

                    @Override
                    public void onSuccess(DeleteOrderByPayOrderId data) {
                        if (data != null) {
                            liveData.setValue(success(data));
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean error) {
                        liveData.setValue(error(error));
                    }
                });
        return liveData;
    }

    /**
     * 取消退款
     */
    public BaseLiveData<BaseLiveDataWrapper<BaseBean>> cancelRefund(String PayOrderID, final int source) {

        BaseLiveData<BaseLiveDataWrapper<BaseBean>> liveData = new BaseLiveData<>();

        // The map holds only strings because it becomes a JSON RequestBody rather than being
        // passed as a map; source is converted with source + "", so 1 becomes "1".
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("payOrderId", PayOrderID);
        paramMap.put("source", source + "");

        // RetrofitUtils.convertParams turns the map into a body with the
        // application/json;charset=utf-8 media type, and cancelRefund receives that body, not the
        // map.
        rxjavaWithLoading(apiService().cancelRefund(RetrofitUtils.convertParams(paramMap, MediaType.parse("application/json;charset=utf-8"))), new BaseObserver<BaseBean>() {

            @Override
            public void onSuccess(BaseBean data) {
                if (data != null) {
                    liveData.setValue(success(data));
                }
            }

            @Override
            public void onError(BaseErrorBean error) {
                liveData.setValue(error(error));
            }
        });
        return liveData;
    }

    /**
     * 好评推广
     */
    public BaseLiveData<BaseLiveDataWrapper<PromoteHighOpinionStatus>> PromoteHighOpinionStatus(String PayOrderID) {

        BaseLiveData<BaseLiveDataWrapper<PromoteHighOpinionStatus>> liveData = new BaseLiveData<>();

        Map<String, Object> paramMap = new HashMap<>();
        // The key is payOrderID, with lower-case p and capital ID; OrderAdditionalDetail uses the
        // same spelling, while ConfirmOrder and GetConfirmCode use payOrderId.
        paramMap.put("payOrderID", PayOrderID);


        rxjavaWithLoading(apiService().PromoteHighOpinionStatus(paramMap),
                new BaseObserver<PromoteHighOpinionStatus>() {

                    @Override
                    public void onSuccess(PromoteHighOpinionStatus data) {
                        if (data != null) {
                            liveData.setValue(success(data));
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean error) {
                        liveData.setValue(error(error));
                    }
                });
        return liveData;
    }

    /**
     * 获取订单额外信息
     */
    public BaseLiveData<BaseLiveDataWrapper<OrderAdditionalDetail>> OrderAdditionalDetail(String PayOrderID) {

        BaseLiveData<BaseLiveDataWrapper<OrderAdditionalDetail>> liveData = new BaseLiveData<>();

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("payOrderID", PayOrderID);


        rxjavaWithLoading(apiService().OrderAdditionalDetail(paramMap),
                new BaseObserver<OrderAdditionalDetail>() {

                    @Override
                    public void onSuccess(OrderAdditionalDetail data) {
                        if (data != null) {
                            liveData.setValue(success(data));
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean error) {
                        liveData.setValue(error(error));
                    }
                });
        return liveData;
    }

    /**
     * 确认订单
     */
    public BaseLiveData<BaseLiveDataWrapper<ConfirmOrder>> ConfirmOrder(String PayOrderID) {

        BaseLiveData<BaseLiveDataWrapper<ConfirmOrder>> liveData = new BaseLiveData<>();

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("payOrderId", PayOrderID);


        rxjavaWithLoading(apiService().ConfirmOrder(paramMap),
                new BaseObserver<ConfirmOrder>() {

                    @Override
                    public void onSuccess(ConfirmOrder data) {
                        if (data != null) {
                            liveData.setValue(success(data));
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean error) {
                        liveData.setValue(error(error));
                    }
                });
        return liveData;
    }

    /**
     * 根据编码查询测量服务对象
     */
    public BaseLiveData<BaseLiveDataWrapper<MeasureServiceObjectData>> queryMeasureServiceObjectByCode(String serviceObjectCode) {
        BaseLiveData<BaseLiveDataWrapper<MeasureServiceObjectData>> liveData = new BaseLiveData<>();
        // The code string goes straight to the service with no map; a null result leaves the
        // LiveData unset.
        rxjavaWithLoading(apiService().queryMeasureServiceObjectByCode(serviceObjectCode), new BaseObserver<MeasureServiceObjectData>() {
            @Override
            public void onSuccess(MeasureServiceObjectData data) {
                if (data != null) {
                    liveData.setValue(success(data));
                }
            }

            @Override
            public void onError(BaseErrorBean error) {
                liveData.setValue(error(error));
            }
        });


        return liveData;
    }

    /**
     * 验证码
     */
    public BaseLiveData<BaseLiveDataWrapper<GetConfirmCode>> GetConfirmCode(String payOrderId) {
        BaseLiveData<BaseLiveDataWrapper<GetConfirmCode>> liveData = new BaseLiveData<>();
        Map<String, Object> param = new HashMap<>();
        param.put("payOrderId", payOrderId);
        rxjavaWithLoading(apiService().GetConfirmCode(param), new BaseObserver<GetConfirmCode>() {
            @Override
            public void onSuccess(GetConfirmCode data) {
                if (data != null) {
                    liveData.setValue(success(data));
                }
            }

            @Override
            public void onError(BaseErrorBean error) {
                liveData.setValue(error(error));
            }
        });
        return liveData;
    }

    /**
     * 获取订单动态
     */
    public BaseLiveData<BaseLiveDataWrapper<OrderDynamicBean>> getOrderDynamicList(String PayOrderID, int skipCount, int MaxResultCount) {

        BaseLiveData<BaseLiveDataWrapper<OrderDynamicBean>> liveData = new BaseLiveData<>();


        // The id and paging values go to the service unchanged; nothing here checks that skipCount
        // or MaxResultCount are non-negative.
        rxjavaWithLoading(apiService().getOrderDynamicList(PayOrderID, skipCount, MaxResultCount),
                new BaseObserver<OrderDynamicBean>() {
                    @Override
                    public void onSuccess(OrderDynamicBean data) {
                        if (data != null) {
                            liveData.setValue(success(data));
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean error) {
                        liveData.setValue(error(error));
                    }
                });
        return liveData;
    }

    /**
     * 根据订单id重新派单
     */
    public BaseLiveData<BaseLiveDataWrapper<ReDeliver>> ReDeliver(String PayOrderID) {

        BaseLiveData<BaseLiveDataWrapper<ReDeliver>> liveData = new BaseLiveData<>();

        Map<String, Object> paramMap = new HashMap<>();
        // ReDeliver sends PayOrderID, the same key as SKUSoldOutOrLockByPayOrderId.
        paramMap.put("PayOrderID", PayOrderID);


        rxjavaWithLoading(apiService().ReDeliver(paramMap),
                new BaseObserver<ReDeliver>() {

                    @Override
                    public void onSuccess(ReDeliver data) {
                        if (data != null) {
                            liveData.setValue(success(data));
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean error) {
                        liveData.setValue(error(error));
                    }
                });
        return liveData;
    }

    /**
     * 删除订单
     */
    public BaseLiveData<BaseLiveDataWrapper<DeleteOrderBean>> realDeleteOrderByPayOrderId(String PayOrderID) {

        BaseLiveData<BaseLiveDataWrapper<DeleteOrderBean>> liveData = new BaseLiveData<>();

        Map<String, Object> paramMap = new HashMap<>();
        // The argument is named PayOrderID but is sent under orderId, the key that
        // urgeConstruction, revokeChangeWorker, remeasureToPay and getPayStatus also use.
        paramMap.put("orderId", PayOrderID);


        rxjavaWithLoading(apiService().realDeleteOrderByPayOrderId(paramMap),
                new BaseObserver<DeleteOrderBean>() {

                    @Override
                    public void onSuccess(DeleteOrderBean data) {
                        if (data != null) {
                            liveData.setValue(success(data));
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean error) {
                        liveData.setValue(error(error));
                    }
                });
        return liveData;
    }

    /**
     * 催单
     */
    public BaseLiveData<BaseLiveDataWrapper<urgerBean>> urgeConstruction(String payOrderID) {

        BaseLiveData<BaseLiveDataWrapper<urgerBean>> liveData = new BaseLiveData<>();

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("orderId", payOrderID);


        rxjavaWithLoading(apiService().urgeConstruction(paramMap),
                new BaseObserver<urgerBean>() {

                    @Override
                    public void onSuccess(urgerBean data) {
                        if (data != null) {
                            liveData.setValue(success(data));
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean error) {
                        liveData.setValue(error(error));
                    }
                });
        return liveData;
    }

    /**
     * 撤销改派
     */
    public BaseLiveData<BaseLiveDataWrapper<BaseBean>> revokeChangeWorker(String payOrderID) {

        BaseLiveData<BaseLiveDataWrapper<BaseBean>> liveData = new BaseLiveData<>();

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("orderId", payOrderID);

        rxjavaWithLoading(apiService().revokeChangeWorker(paramMap), new BaseObserver<BaseBean>() {

            @Override
            public void onSuccess(BaseBean data) {
                // There is no null check here, so a null BaseBean is still delivered as
                // success(null), and observers of this call must handle a null payload.
                liveData.setValue(success(data));
            }

            @Override
            public void onError(BaseErrorBean error) {
                liveData.setValue(error(error));
            }
        });
        return liveData;
    }

    /**
     * 重新测量派单
     *
     * @param payOrderID 订单Id
     */
    public BaseLiveData<BaseLiveDataWrapper<remeasureToPayBean>> remeasureToPay(String payOrderID) {
        BaseLiveData<BaseLiveDataWrapper<remeasureToPayBean>> liveData = new BaseLiveData<>();

        // This map is typed Map<String, String>, not Map<String, Object> as in most calls, and
        // remeasureToPay takes it in that form.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", payOrderID);

        rxjavaWithLoading(apiService().remeasureToPay(paramMap), new BaseObserver<remeasureToPayBean>() {
            @Override
            public void onSuccess(remeasureToPayBean data) {
                // As with revokeChangeWorker, success(data) is set even when data is null.
                liveData.setValue(success(data));
            }

            @Override
            public void onError(BaseErrorBean error) {
                liveData.setValue(error(error));
            }
        });

        return liveData;
    }

    /**
     * 获取订单支付状态
     */
    public BaseLiveData<BaseLiveDataWrapper<AddFeeStatusBean>> getPayStatus(String ids, String extensionPayId) {
        BaseLiveData<BaseLiveDataWrapper<AddFeeStatusBean>> liveData = new BaseLiveData<>();

        Map<String, String> paramMap = new HashMap<>();
        // The ids argument is sent under orderId, next to extensionPayId; both are forwarded as
        // given.
        paramMap.put("orderId", ids);
        paramMap.put("extensionPayId", extensionPayId);

        rxjavaWithLoading(apiService().getPayStatus(paramMap), new BaseObserver<AddFeeStatusBean>() {
            @Override
            public void onSuccess(AddFeeStatusBean data) {
                // Success needs both the response and its payload. If either is null, the observer
                // gets error("") with an empty message, so a missing payload is reported as a
                // failure instead of being dropped as in the other methods.
                if (data != null && data.payload != null) {
                    liveData.setValue(success(data));
                } else {
                    liveData.setValue(error(""));
                }
            }

            @Override
            public void onError(BaseErrorBean error) {
                // Server or network failures arrive here with their own BaseErrorBean, apart from
                // the empty-message case above.
                liveData.setValue(error(error));
            }
        });

        return liveData;
    }


    /**
     * 获取OrderItemServiceList
     */
    public BaseLiveData<BaseLiveDataWrapper<OrderItemServiceListBean>> getOrderItemServiceList() {
        BaseLiveData<BaseLiveDataWrapper<OrderItemServiceListBean>> liveData = new BaseLiveData<>();
        // Takes no arguments and uses rxjava; the payload is set without a null check, so a null
        // result arrives as success(null).
        rxjava(apiService().getOrderItemServiceList(), new BaseObserver<OrderItemServiceListBean>() {

            @Override
            public void onSuccess(OrderItemServiceListBean data) {
                liveData.setValue(success(data));
            }

            @Override
            public void onError(BaseErrorBean error) {
                liveData.setValue(error(error));
            }
        });
        return liveData;
    }
}
