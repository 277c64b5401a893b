/*
 * Implements IOrderPayModel by turning each call's arguments into parameters for one
 * IOrderPayApiService endpoint and passing that call, with the caller's observer, to BaseModel's
 * rxjava or rxjavaWithLoading helper. Parameters take three shapes: plain string arguments, a
 * HashMap handed straight to the service, or a map serialised into an application/json body,
 * mostly through RetrofitUtils.convertParams and twice through GsonUtils with RequestBody.create.
 * The class holds no state of its own, so calls are independent of each other.
 */
package quaralix.esaisj.com.app.model;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseModel;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_utils.TextUtil;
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
import quaralix.esaisj.com.app.service.IOrderPayApiService;
import quaralix.esaisj.com.app.utils.DecodeUtil;

public class OrderPayModel extends BaseModel<IOrderPayApiService> implements IOrderPayModel {
    public OrderPayModel(FragmentActivity context) {
        super(context);
    }

    //支付订单
    @Override
    public void getAliPayInfo(String ids, BaseObserver<AliPayInfo> baseObserver) {
        // The second argument is always the fixed string "0"; only ids varies.
        rxjava(apiService().getAliPayInfo(ids, "0"), baseObserver);
    }

    //追款

    @Override
    public void extensionAliPay(String extensionPayID, BaseObserver<OrderExtensionPayBean> baseObserver) {
        // The body carries the extension payment id and the same fixed channel "0" as
        // getAliPayInfo. It goes to extensionPay, the endpoint that getExtensionWalletPay and
        // getOrderExtensionPay also use.
        HashMap<String,String>map = new HashMap<>();
        map.put("extensionPayId",extensionPayID);
        map.put("channel","0");
        rxjavaWithLoading(apiService().extensionPay(RetrofitUtils.convertParams(map,MediaType.parse("application/json;charset=utf-8"))), baseObserver);
    }


    @Override
    public void getExtensionGetPayInfo(String ids, BaseObserver<OrderPayInfo> baseObserver) {
        rxjavaWithLoading(apiService().getExtensionGetPayInfo(ids), baseObserver);
    }

    @Override
    public void getWalletPay(String ids, String pwd, BaseObserver<BaseBean> baseObserver) {
        // Unlike the JSON-body calls, this map is passed to the service as it is. pwd is added
        // only when TextUtil.textNotEmpty accepts it, so an empty password gives a request holding
        // only ids.
        HashMap<String, String> map = new HashMap<>();
        map.put("ids", ids);
        if (TextUtil.textNotEmpty(pwd)) {
            map.put("pwd", pwd);
        }
        rxjavaWithLoading(apiService().getWalletPay(map), baseObserver);
    }

    @Override
    public void getExtensionWalletPay(String channel, String ids, String pwd, String extensionId, BaseObserver<BaseBean> baseObserver) {
        HashMap<String, String> map = new HashMap<>();
        // The ids go under orderId here, not under ids as in getWalletPay.
        map.put("orderId", ids);
        if (TextUtil.textNotEmpty(pwd)) {
            // The password is passed through DecodeUtil.RSAEncrypt and sent as encryptPassword.
            // Any failure is rethrown as a RuntimeException from this method before a request is
            // made, so the observer gets no callback.
            try {
                map.put("encryptPassword", DecodeUtil.RSAEncrypt(pwd));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        map.put("channel", channel);
        map.put("extensionPayId", extensionId);
        // extensionAliPay and getOrderExtensionPay reach the same endpoint through
        // rxjavaWithLoading, but this call goes through rxjava.
        rxjava(apiService().extensionPay(RetrofitUtils.convertParams(map,MediaType.parse("application/json;charset=utf-8"))), baseObserver);
    }


    @Override
    public void getWalletPayPenalty(String ids, String pwd, BaseObserver<BaseBean> baseObserver) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ids", ids);
        if (TextUtil.textNotEmpty(pwd)) {
            map.put("pwd", pwd);
        }
        rxjava(apiService().getWalletPayPenalty(map), baseObserver);
    }

    @Override
    public void getWaitHandleTraderPenalty(BaseObserver<WaitHandleTraderPenaltys> baseObserver) {
        rxjava(apiService().getWaitHandleTraderPenalty(), baseObserver);
    }

    @Override
    public void deposit(String totalAmount, String channel, Integer subChannel, BaseObserver<DepositBean> baseObserver) {
        // subChannel is added only when non-null, as a string, so 2 becomes "subChannel":"2" in
        // the JSON that GsonUtils produces, while null leaves the key out.
        HashMap<String, String> map = new HashMap<>();
        map.put("transactionMoney", totalAmount);
        map.put("channel", channel);
        if (subChannel != null) {
            map.put("subChannel", subChannel.toString());
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(map));
        rxjavaWithLoading(apiService().deposit(requestBody), baseObserver);
    }

    @Override
    public void checkOrderExtensionPayPrompt(String ids, BaseObserver<BaseBean> baseObserver) {
        // A null, empty or whitespace-only ids returns without any request, so baseObserver gets
        // no callback in that case.
        if (StringUtils.isTrimEmpty(ids)) {
            return;
        }
        // The comma-separated ids become an array: "a,b" gives {"payOrderIds":["a","b"]}.
        // String.split drops trailing empty strings, so "a,b," also gives two ids, while "a,,b"
        // keeps an empty middle one.
        String[] idArr = ids.split(",");
        HashMap<String, String[]> map = new HashMap<>();
        map.put("payOrderIds", idArr);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(map));

        rxjavaWithLoading(apiService().checkOrderExtensionPayPrompt(requestBody), baseObserver);
    }

    @Override
    public void getProfitSharingPayChannel(String ids, String extensionPayId, BaseObserver<PayChannelBean> baseObserver) {

        rxjavaWithLoading(apiService().getProfitSharingPayChannel(ids, extensionPayId), baseObserver);
    }


    @Override
    public void getOrderPayInfoByPingAn(HashMap<String, Object> hashMap, BaseObserver<OrderPayInfoBean> baseObserver) {
        // The caller supplies every key and the map is only converted to a JSON body; submitPay,
        // getOrderExtensionPay, submitAllPay and orderIncreaseFeePay follow the same pattern.
        rxjavaWithLoading(apiService().getOrderPayInfoByPingAn(RetrofitUtils.convertParams(hashMap,MediaType.parse("application/json;charset=utf-8"))), baseObserver);
    }

    @Override
    public void submitPay(HashMap<String, Object> hashMap, BaseObserver<SubmitPayBean> baseObserver) {
        rxjavaWithLoading(apiService().submitPay(RetrofitUtils.convertParams(hashMap,MediaType.parse("application/json;charset=utf-8"))), baseObserver);
    }

    @Override
    public void getOrderExtensionPay(HashMap<String, String> hashMap, BaseObserver<OrderExtensionPayBean> baseObserver) {
        // This shares the extensionPay endpoint with extensionAliPay and getExtensionWalletPay,
        // but here the caller decides which keys the body carries.
        rxjavaWithLoading(apiService().extensionPay(RetrofitUtils.convertParams(hashMap,MediaType.parse("application/json;charset=utf-8"))), baseObserver);
    }

    @Override
    public void submitAllPay(HashMap<String, Object> hashMap, BaseObserver<SubmitAllBean> baseObserver) {
    rxjavaWithLoading(apiService().submitAllPay(RetrofitUtils.convertParams(hashMap,MediaType.parse("application/json;charset=utf-8"))), baseObserver);
    }

    @Override
    public void getPayChannelList(String thePayType, String oId, String extensionPayID, BaseObserver<ChannelListBean> baseObserver) {
        HashMap<String, Object> map = new HashMap<>();
        String payType = "";
        // thePayType "0" sends paymentType "1" with the order ids, and "1" or "3" sends "4" with
        // extensionPayId. Any other value sends an empty paymentType and no ids. thePayType must
        // not be null, since equals is called on it.
        if (thePayType.equals("0")) {
            payType = "1";
            if (TextUtil.textNotEmpty(oId)) {
                // A single id such as "12" goes under orderId. "12,34" goes under orderIds as
                // ["12","34"], with orderId also sent as "".
                if (!oId.contains(",")){
                    map.put("orderId", oId);
                }else {
                    String[] split = oId.split(",");
                    map.put("orderIds", new ArrayList<>(Arrays.asList(split)));
                    map.put("orderId","");
                }
            }
        } else if (thePayType.equals("1") || thePayType.equals("3")) {
            payType = "4";
            // extensionPayId is added only when non-empty, so a "4" request may carry paymentType
            // alone.
            if (TextUtil.textNotEmpty(extensionPayID)) {
                map.put("extensionPayId", extensionPayID);
            }
        }

        map.put("paymentType", payType);
        rxjavaWithLoading(apiService().getPayChannelList(RetrofitUtils.convertParams(map,MediaType.parse("application/json;charset=utf-8"))), baseObserver);
    }

    @Override
    public void getCompleteOrderCount(BaseObserver<OrderCompletedCount> observer) {
        // The interface name getCompleteOrderCount maps to the service's
        // getMerchantCompletedOrderCount endpoint.
        rxjavaWithLoading(apiService().getMerchantCompletedOrderCount(), observer);
    }

    @Override
    public void getOrderIncreaseFeeDetail(String increaseFeeId, BaseObserver<IncreaseFeeDetailBean> baseObserver) {
        rxjavaWithLoading(apiService().getOrderIncreaseFeeDetail(increaseFeeId), baseObserver);
    }

    @Override
    public void orderIncreaseFeePay(HashMap<String, Object> hashMap, BaseObserver<SubmitAllBean> baseObserver) {
        // This uses the same JSON-body conversion and SubmitAllBean result as submitAllPay, but
        // calls the orderIncreaseFeePay endpoint.
        rxjavaWithLoading(apiService().orderIncreaseFeePay(RetrofitUtils.convertParams(hashMap,MediaType.parse("application/json;charset=utf-8"))), baseObserver);
    }

}
