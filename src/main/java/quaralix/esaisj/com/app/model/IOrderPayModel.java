/*
 * Declares the payment operations for orders, extension payments, penalties, deposits and fee
 * increases, each answering through its BaseObserver argument. Ten of the methods have default
 * bodies that do nothing, so an implementation that does not override them sends no request and
 * never notifies the observer; OrderPayModel overrides all ten. The methods that take a HashMap
 * leave the choice of keys entirely to the caller.
 */
package quaralix.esaisj.com.app.model;

import java.util.HashMap;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.com.app.bean.AliPayInfo;
import quaralix.esaisj.com.app.bean.ChannelListBean;
import quaralix.esaisj.com.app.bean.DepositBean;
import quaralix.esaisj.com.app.bean.IncreaseFeeDetailBean;
import quaralix.esaisj.com.app.bean.OrderCompletedCount;
import quaralix.esaisj.com.app.bean.OrderExtensionPayBean;
import quaralix.esaisj.com.app.bean.OrderPayInfo;
import quaralix.esaisj.com.app.bean.OrderPayInfoBean;
import quaralix.esaisj.com.app.bean.PayChannelBean;
import quaralix.esaisj.com.app.bean.SubmitAllBean;
import quaralix.esaisj.com.app.bean.SubmitPayBean;
import quaralix.esaisj.com.app.bean.WaitHandleTraderPenaltys;

public interface IOrderPayModel {



    //支付宝提交

    void getAliPayInfo(String ids, BaseObserver<AliPayInfo> baseObserver);


    //追款支付宝提交
    default void extensionAliPay(String extensionPayID, BaseObserver<OrderExtensionPayBean>baseObserver){

    }


    void getExtensionGetPayInfo(String ids, BaseObserver<OrderPayInfo> baseObserver);

    //钱包支付--订单
    void getWalletPay(String ids, String pwd, BaseObserver<BaseBean> baseObserver);

    //钱包支付--追款
    void getExtensionWalletPay(String channel, String ids, String pwd, String extensionId, BaseObserver<BaseBean> baseObserver);

    /**
     * OrderPayModel builds this the same way as getWalletPay, from ids and an optional pwd, but
     * sends it to the penalty endpoint.
     */
    void getWalletPayPenalty(String ids, String pwd, BaseObserver<BaseBean> baseObserver);

    void getWaitHandleTraderPenalty(BaseObserver<WaitHandleTraderPenaltys> baseObserver);


    /**
     * subChannel is a boxed Integer, so callers may pass null; OrderPayModel then leaves it out of
     * the request.
     */
    void deposit(String totalAmount, String channel, Integer subChannel, BaseObserver<DepositBean> baseObserver);


    /***
     * 订单支付前--检查是否需要追款
     */
    void checkOrderExtensionPayPrompt(String ids, BaseObserver<BaseBean> baseObserver);


    /***
     * 获取分账通道
     */
    default void getProfitSharingPayChannel(String ids, String extensionPayId, BaseObserver<PayChannelBean> pingAnYun){

    }

    default void getOrderPayInfoByPingAn(HashMap<String, Object> hashMap, BaseObserver<OrderPayInfoBean> baseObserver){

    }

    default void submitPay(HashMap<String, Object> hashMap, BaseObserver<SubmitPayBean> baseObserver){

    }

    default void getOrderExtensionPay(HashMap<String, String> hashMap, BaseObserver<OrderExtensionPayBean> baseObserver){

    }

    default void submitAllPay(HashMap<String, Object> hashMap, BaseObserver<SubmitAllBean> baseObserver){

    }

    /**
     * thePayType is a string code; OrderPayModel recognises "0", "1" and "3" and turns them into a
     * paymentType.
     */
    default void getPayChannelList(String thePayType, String oId, String extensionPayID, BaseObserver<ChannelListBean> payChannelBeanBaseObserver){

    }


    default void getCompleteOrderCount(BaseObserver<OrderCompletedCount> observer){

    }




    /***
     * 获取费用追加详情
     */
    default void getOrderIncreaseFeeDetail(String increaseFeeId, BaseObserver<IncreaseFeeDetailBean> baseObserver){

    }



    /**
     * This returns SubmitAllBean, the same result type as submitAllPay, although OrderPayModel
     * sends it to a separate endpoint.
     */
    default void orderIncreaseFeePay(HashMap<String, Object> hashMap, BaseObserver<SubmitAllBean> baseObserver){

    }

}
