/*
 * Runs the app's payment flow for work orders, attach fees, debts, add-fee requests and deposits.
 * It first loads the server's pay channel list and the order pay info, then builds a PayDialog,
 * and on the user's choice submits the payment and hands off to Alipay, the UnifyPayPlugin, a
 * balance password dialog or a wallet endpoint. Outcomes reach the view through getBaseView() and
 * the caller through setCmlCallback, which shows a toast instead when no listener is set. The
 * fields payDialog, channels, isAddFee, increaseFeeDetailBean and isYinLianPay are written by the
 * fetch and dialog steps and read later by the click and submit steps, so showCmlPayDialog or
 * showAddFeeDialog must run before them.
 */
package quaralix.esaisj.com.app.pay;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.Gson;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.base.BaseRobotVerifyActivity;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_ui.dialog.PayDialog;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.AddFeeAlreadyBean;
import quaralix.esaisj.com.app.bean.AddFeeBukuanBean;
import quaralix.esaisj.com.app.bean.AliPayInfo;
import quaralix.esaisj.com.app.bean.ChannelListBean;
import quaralix.esaisj.com.app.bean.DepositBean;
import quaralix.esaisj.com.app.bean.GetFinanceAccount;
import quaralix.esaisj.com.app.bean.IncreaseFeeDetailBean;
import quaralix.esaisj.com.app.bean.OrderCompletedCount;
import quaralix.esaisj.com.app.bean.OrderExtensionPayBean;
import quaralix.esaisj.com.app.bean.OrderPayInfo;
import quaralix.esaisj.com.app.bean.OrderPayInfoBean;
import quaralix.esaisj.com.app.bean.StringBean;
import quaralix.esaisj.com.app.bean.SubmitAllBean;
import quaralix.esaisj.com.app.bean.SubmitPayBean;
import quaralix.esaisj.com.app.bean.WaitHandleTraderPenaltys;
import quaralix.esaisj.com.app.cml.CmlUrl;
import quaralix.esaisj.com.app.dialog.CommonDialog;
import quaralix.esaisj.com.app.dialog.YuerzhifuDialog;
import quaralix.esaisj.com.app.model.IOrderPayModel;
import quaralix.esaisj.com.app.model.OrderPayModel;
import quaralix.esaisj.com.app.module.activity.webview.WebViewActivity;
import quaralix.esaisj.com.app.module.fragment.me.denglumima.DenglumimaActivity;
import quaralix.esaisj.com.app.module.fragment.order.kongpaofei.KongpaofeixiangqingActivity;
import quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.fuwuqingqing.FuwuxiangqingActivity;
import quaralix.esaisj.com.app.module.fragment.wall.PaySettingActivity;
import quaralix.esaisj.com.app.module.fragment.wall.zhanghuchongzhi.ZhanghuchongzhiActivity;
import quaralix.esaisj.com.app.pay.service.IThirdPayService;
import quaralix.esaisj.com.app.pay.service.ThirdPayService;
import quaralix.esaisj.com.app.permission.PermissUtils;
import quaralix.esaisj.com.app.service.IAccountApiService;
import quaralix.esaisj.com.app.utils.AppMarketUtils;
import quaralix.esaisj.com.app.utils.DecodeUtil;
import quaralix.esaisj.com.app.utils.GsonUtil;
import quaralix.esaisj.com.app.utils.SettingsUtil;
import quaralix.esaisj.com.app.utils.ToastUtils;
import quaralix.esaisj.com.app.widget.CueOfTitleContentOneBtnAndXDialog;
import quaralix.esaisj.com.app.widget.CueOfTitleContentTwoBtnAndXDialog;
import quaralix.esaisj.com.app.widget.SangjiaqiankuanDialog;

public class ThirdPayPresenter extends BasePresenter<ThirdPayContract.View> implements ThirdPayContract.Presenter {

    /**
     * Takes the AliPayInfo results in its pay(...) calls. It is created in init next to
     * thirdPayModel, so it is null after the no-argument constructor.
     */
    private IThirdPayService thirdPayService;
    /**
     * Makes every server request here: channel lists, pay info, submissions, wallet payments and
     * deposits. Only init assigns it.
     */
    private IOrderPayModel thirdPayModel;
    /**
     * Holds the dialog built by the most recent showPayDialog call. Many later steps dismiss it or
     * read isAutoPay and getYuerPayChannel from it, so those steps assume a dialog has already
     * been built.
     */
    PayDialog payDialog;
    /**
     * Receives every result sent through setCmlCallback. Each showCmlPayDialog call replaces it,
     * including with null. While it is null, results turn into toasts, and only when showErrorMsg
     * is true.
     */
    private ThirdPayContract.CmlPayResultListener cmlPayResultListener;
    /**
     * Read only by setCmlCallback, and only when no listener is set. The error path of
     * getExtensionGetPayInfo sets it back to true.
     */
    private boolean showErrorMsg = true;
    /**
     * These pay type strings are compared against thePayType to choose the endpoint. "0" is the
     * only value the balance flow sends through submitPayNew.
     */
    String PAY_TYPE_PAYMENT = "0"; // 工单支付
    String PAY_TYPE_DEBT = "2"; // 欠款补付
    String PAY_TYPE_ATTACH_PAYMENT = "1"; //附加费支付

    String PAY_TYPE_ADD_FEE = "3"; //加价费支付

    /**
     * Holds the add-fee detail loaded by showAddFeeDialog. showPayDialog, submitPayNew and
     * unionSubmitPay read its amount, balance and increaseFeeId while isAddFee is true, so it must
     * be set first.
     */
    public IncreaseFeeDetailBean.PayloadDTO increaseFeeDetailBean;
    /**
     * Holds the channel list from the latest successful channel request. getExtensionWalletPay and
     * showPayDialog scan it for balance channel codes 2 and 9.
     */
    private List<ChannelListBean.Payload.Channels> channels;

    /**
     * When true, the dialog takes its amounts from increaseFeeDetailBean and payments go to
     * orderIncreaseFeePay instead of submitAllPay. Within this class only showAddFeeDialog sets
     * it, to true; a caller clears it through setAddFee.
     */
    boolean isAddFee = false;

    /** Whether the shown pay dialog offers union pay (set by showPayDialog, read by handlePayClick). */
    private boolean isYinLianPay;

    /**
     * Does not call init, so thirdPayModel and thirdPayService stay null. Only the other two
     * constructors prepare them.
     */
    public ThirdPayPresenter() {
        super();
    }

    /**
     * Supplies a View that overrides nothing, for callers that only need the results from
     * cmlPayResultListener.
     */
    public ThirdPayPresenter(FragmentActivity context) {
        super(context, new ThirdPayContract.View() {
        });
        init(context);
    }

    public ThirdPayPresenter(FragmentActivity context, ThirdPayContract.View view) {
        super(context, view, false);
        init(context);
    }

    /** The activity that shows the pay dialogs, or null once it is gone. */
    public FragmentActivity getContext() {
        return mWeakActivity != null ? mWeakActivity.get() : null;
    }

    public void setShowErrorMsg(boolean showErrorMsg) {
        this.showErrorMsg = showErrorMsg;
    }

    private void init(FragmentActivity context) {
        // Both helpers are bound to the activity passed to the constructor.
        thirdPayModel = new OrderPayModel(context);
        thirdPayService = new ThirdPayService(context);
    }

    @Override
    public void onDestroy() {
        // Only the password dialog and the debt dialog are dismissed here. payDialog is left for
        // closePayDialog or for the flows that dismiss it.
        super.onDestroy();
        if (sangjiaqiankuanDialog != null && sangjiaqiankuanDialog.isShowing()) {
            sangjiaqiankuanDialog.dismiss();
        }
        if (yuerzhifuDialog != null && yuerzhifuDialog.isShowing()) {
            yuerzhifuDialog.dismiss();
        }
    }

    public void setAddFee(boolean addFee) {
        isAddFee = addFee;
    }

    /**
     * 商户自主加价支付
     */
    public void showAddFeeDialog(String increaseFeeId, ThirdPayContract.CmlPayResultListener cmlPayResultListener) {
        // Loads the add-fee detail, stores its payload, turns on add-fee mode, and then runs the
        // normal channel flow. Pay type "1" is used, the detail's orderId is both legacyId and
        // tradeOrderId, and increaseFeeId is passed as extensionPayID. When the detail or its
        // payload is null, nothing opens and only the loading dialog closes in onComplete.
        this.cmlPayResultListener = cmlPayResultListener;
        showLoadingDialog();
        thirdPayModel.getOrderIncreaseFeeDetail(increaseFeeId, new BaseObserver<IncreaseFeeDetailBean>() {
            @Override
            public void onSuccess(IncreaseFeeDetailBean increaseFeeDetailBean) {

                if (increaseFeeDetailBean != null && increaseFeeDetailBean.payload != null) {
                    ThirdPayPresenter.this.increaseFeeDetailBean = increaseFeeDetailBean.payload;
                    setAddFee(true);
                    // Passes the 9-argument overload with Alipay, balance and union turned on and
                    // WeChat turned off. Those flags only matter if the channel request fails and
                    // its error fallback runs.
                    showNativePayDialog("1", ThirdPayPresenter.this.increaseFeeDetailBean.orderId, ThirdPayPresenter.this.increaseFeeDetailBean.orderId,increaseFeeId, false, true, true, true, cmlPayResultListener);
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                super.onError(baseErrorBean);
                dismissLoadingDialog();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void showNativePayDialog(String thePayType, String legacyId, String extensionPayID, boolean haveWxPay, boolean haveAliPay, boolean haveBalance) {
        // Passes no tradeOrderId, no union and a null listener. Because showCmlPayDialog always
        // assigns the listener, this clears any listener set earlier.
        showCmlPayDialog(thePayType, legacyId, null, extensionPayID, haveWxPay, haveAliPay, haveBalance, false, null);
    }

    @Override
    public void showNativePayDialog(String thePayType, String legacyId, String tradeOrderId, String extensionPayID, boolean haveWxPay, boolean haveAliPay, boolean haveBalance, boolean haveUnion) {
        showCmlPayDialog(thePayType, legacyId, tradeOrderId, extensionPayID, haveWxPay, haveAliPay, haveBalance, haveUnion, null);
    }

    public void showNativePayDialog(String thePayType, String legacyId, String extensionPayID, boolean haveWxPay, boolean haveAliPay, boolean haveBalance, ThirdPayContract.CmlPayResultListener cmlPayResultListener) {
        // Keeps the caller's listener, but still passes no tradeOrderId and turns union off.
        showCmlPayDialog(thePayType, legacyId, null, extensionPayID, haveWxPay, haveAliPay, haveBalance, false, cmlPayResultListener);
    }

    public void showNativePayDialog(String thePayType, String legacyId, String tradeOrderId, String extensionPayID, boolean haveWxPay, boolean haveAliPay, boolean haveBalance, boolean haveUnion, ThirdPayContract.CmlPayResultListener cmlPayResultListener) {
        if (extensionPayID == null || extensionPayID.equals("")) {
            if (tradeOrderId == null || tradeOrderId.equals("")) {
                showCmlPayDialog(thePayType, legacyId, tradeOrderId, extensionPayID, haveWxPay, haveAliPay, haveBalance, haveUnion, cmlPayResultListener);
            } else {
                showCmlPayDialog(thePayType, legacyId, tradeOrderId, extensionPayID, haveWxPay, haveAliPay, haveBalance, haveUnion, cmlPayResultListener);
            }
        } else {
            showCmlPayDialog(thePayType, legacyId, tradeOrderId, extensionPayID, haveWxPay, haveAliPay, haveBalance, haveUnion, cmlPayResultListener);
        }
    }

    @Override
    public void showCmlPayDialog(String thePayType,  String legacyId,String tradeOrderId, String extensionPayID, boolean haveWxPay, boolean haveAliPay, boolean haveBalance, boolean haveUnion, ThirdPayContract.CmlPayResultListener cmlPayResultListener) {
        this.cmlPayResultListener = cmlPayResultListener;

        showLoadingDialog();
        thirdPayModel.getPayChannelList(thePayType, legacyId, extensionPayID, new BaseObserver<ChannelListBean>() {
            @Override
            public void onSuccess(ChannelListBean channelListBean) {
                if (channelListBean != null && channelListBean.payload != null) {
                    ChannelListBean.Payload payload = channelListBean.payload;
                    boolean isPingAnPay = false; // 是否支持平安 默认不支持
                    boolean isYinLianPay = false; // 是否支持银联
                    boolean isYuePay = false;
                    // A sharingChannel of 0 turns wallet sharing on. In add-fee mode that passes
                    // an empty OrderPayInfoBean as the union bean, which makes showBalance start
                    // as false for pay type "1".
                    boolean isWalletPaySharing = payload.sharingChannel != null && payload.sharingChannel.intValue() == 0; // 是否开启钱包支付分账功能
                    if (payload.channels != null && payload.channels.size() > 0) {
                        for (ChannelListBean.Payload.Channels channels : payload.channels) {
                            // Channel code 6 sets isYinLianPay, codes 0, 5 and 8 set isPingAnPay,
                            // and code 2 sets isYuePay. For example, the list [2, 6] gives
                            // isYinLianPay true, isYuePay true and isPingAnPay false.
                            if (channels.channel.intValue() == 6) {
                                isYinLianPay = true;
                            }
                            if (channels.channel.intValue() == 0 || channels.channel.intValue() == 5 || channels.channel.intValue() == 8) {
                                isPingAnPay = true;
                            }
                            if (channels.channel.intValue() == 2) {
                                isYuePay = true;
                            }
                        }

                        // The list is stored only when it is not empty, so an empty answer keeps
                        // the channels from the previous request.
                        ThirdPayPresenter.this.channels = payload.channels;
                    }

                    if (isAddFee) {
                        // The detected flags become the dialog's flags: WeChat off, Alipay equal
                        // to isPingAnPay, and balance equal to isYuePay.
                        showPayDialog(thePayType, legacyId, tradeOrderId, extensionPayID, null, null, false, isPingAnPay, isYuePay, isWalletPaySharing ? new OrderPayInfoBean() : null, isYinLianPay, payload.sharingChannel);
                    } else {
                        // isWalletPaySharing goes into isPingAnPay's isPingAnPay parameter. That
                        // parameter decides whether the fetched pay info is also used as the union
                        // bean.
                        isPingAnPay(thePayType, legacyId, tradeOrderId, extensionPayID, false, isPingAnPay, isYuePay, isWalletPaySharing, isYinLianPay, payload.sharingChannel, cmlPayResultListener);
                    }
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                super.onError(baseErrorBean);
                dismissLoadingDialog();
                // Falls back to the caller's flags, with no wallet sharing and a sharingChannel of
                // -1, so the dialog can still open without a channel list.
                isPingAnPay(thePayType, legacyId, tradeOrderId, extensionPayID, haveWxPay, haveAliPay, haveBalance, false, haveUnion, -1, cmlPayResultListener);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }
        });

    }

    private void isPingAnPay(final String thePayType, final String legacyId, String tradeOrderId, final String extensionPayID, boolean haveWxPay, boolean haveAliPay, boolean haveBalance, boolean isPingAnPay, boolean isYinlianpay, Number sharingChannel, ThirdPayContract.CmlPayResultListener cmlPayResultListener) {
        // Attach-fee payments load their amounts by extensionPayID instead of by order ids. A true
        // flag becomes an empty OrderPayInfoBean, which showPayDialog treats as a present union
        // bean.
        if (PAY_TYPE_ATTACH_PAYMENT.equals(thePayType)) {
            getExtensionGetPayInfo(thePayType, legacyId, extensionPayID, haveWxPay, haveAliPay, haveBalance, isPingAnPay ? new OrderPayInfoBean() : null);
            return;
        }
        // Repeats the assignment made by showCmlPayDialog. The attach-fee path returns before
        // reaching it.
        this.cmlPayResultListener = cmlPayResultListener;
        HashMap<String, Object> params = new HashMap<>();
        // Splits a comma-separated id list and skips empty pieces. For example, "12,,34" becomes
        // [12, 34]. A single id becomes an array of one. A piece that is not a number makes
        // Long.valueOf throw.
        if (legacyId.contains(",")) {
            String[] temp = legacyId.split(",");
            List<Long> longList = new ArrayList<>();
            for (String string : temp) {
                if (TextUtil.textNotEmpty(string)) {
                    longList.add(Long.valueOf(string));
                }
            }
            Long[] longs = new Long[longList.size()];
            for (int i = 0; i < longs.length; i++) {
                longs[i] = longList.get(i);
            }
            params.put("orderIdSet", longs);
        } else {
            params.put("orderIdSet", new Long[]{Long.valueOf(legacyId)});
        }

        // Both branches make the same request. The true branch also passes the result as the union
        // bean and reports failures with price 0. The false branch passes no union bean and
        // reports failures with price -1.
        if (isPingAnPay) {
            thirdPayModel.getOrderPayInfoByPingAn(params, new BaseObserver<OrderPayInfoBean>() {
                @Override
                public void onSuccess(OrderPayInfoBean baseBean) {

                    if (baseBean.isSuccess() && baseBean.payload != null) {
                        // legacyId is also passed as tradeOrderId, and no OrderPayInfo is given,
                        // so showPayDialog takes its amounts from the bean's payload.
                        showPayDialog(thePayType, legacyId, legacyId, extensionPayID, null, baseBean, haveWxPay, haveAliPay, haveBalance, baseBean, isYinlianpay, sharingChannel);
                    } else {
                        setCmlCallback("-1", baseBean.getMsg());
                    }
                }

                @Override
                public void onError(BaseErrorBean baseErrorBean) {
                    super.onError(baseErrorBean);
                    setCmlCallback("-1", baseErrorBean.getError());
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    dismissLoadingDialog();
                }
            });
        } else {
            thirdPayModel.getOrderPayInfoByPingAn(params, new BaseObserver<OrderPayInfoBean>() {
                @Override
                public void onSuccess(OrderPayInfoBean baseBean) {
                    if (baseBean.isSuccess() && baseBean.payload != null) {
                        showPayDialog(thePayType, legacyId, legacyId, extensionPayID, null, baseBean, haveWxPay, haveAliPay, haveBalance, null, isYinlianpay, sharingChannel);
                    } else {
                        setCmlCallback("-1", baseBean.getMsg(), -1);
                    }
                }

                @Override
                public void onError(BaseErrorBean baseErrorBean) {
                    super.onError(baseErrorBean);
                    setCmlCallback("-1", baseErrorBean.getError(), -1);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * Requests a channel "5", subChannel "0" payment for the extension. If the answer holds an
     * Alipay codeUrl, it opens that URL. Passing true makes toAliPayByCodeUrl dismiss payDialog
     * afterwards. A successful answer without a codeUrl does nothing further.
     */
    final void getOrderExtensionPay(final String thePayType, final String legacyId, final String extensionPayID, boolean haveWxPay, final boolean haveAliPay, boolean haveBalance, OrderPayInfoBean orderPayInfoBean, final OrderPayInfoBean orderPayInfoBean_yinlian) {
        final HashMap<String, String> map;
        map = new HashMap<>();
        map.put("channel", "5");
        map.put("subChannel", "0");
        map.put("extensionPayId", extensionPayID);
        thirdPayModel.getOrderExtensionPay(map, new BaseObserver<OrderExtensionPayBean>() {
            @Override
            public void onSuccess(OrderExtensionPayBean baseBean) {
                // The view is told before the result is checked, so it hears about failed answers
                // as well.
                getBaseView().onOrderExtensionPay();

                if (baseBean.isSuccess()) {
                    if (baseBean.payload != null && baseBean.payload.createPayResponse != null && baseBean.payload.createPayResponse.alipayParam != null) {
                        OrderExtensionPayBean.PayloadDTO.CreatePayResponseDTO.AlipayParamDTO alipayParam = baseBean.payload.createPayResponse.alipayParam;
                        if (TextUtil.textNotEmpty(alipayParam.codeUrl)) {
                            toAliPayByCodeUrl(alipayParam.codeUrl, true);
                        }
                    }
                } else {
                    setCmlCallback("-1", baseBean.getMsg(), -1);
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                super.onError(baseErrorBean);
                setCmlCallback("-1", baseErrorBean.getError());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Wraps the URL-encoded code URL in an alipays: scheme and launches it with ACTION_VIEW. If no
     * app can take it, the user is told to install Alipay and the app market is opened, with a
     * second toast if no market opens.
     */
    private void toAliPayByCodeUrl(String codeUrl, boolean isExtensionPay) {
        String scheme = null;
        try {
            scheme = "alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(codeUrl, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Once built, scheme always starts with "alipays:". The WebViewActivity branch is
        // therefore reached only when encoding threw and scheme stayed null.
        if (TextUtil.textNotEmpty(scheme) && (scheme.startsWith("alipays:") || scheme.startsWith("alipay"))) {
            try {
                getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(scheme)));
            } catch (Exception e) {
                ToastUtils.show("请先下载并安装支付宝");
                if (!AppMarketUtils.getTools().startMarket(getContext(), "com.eg.android.AlipayGphone", true, "QiBingDaoJia_QiBingDaoJia_Mi")) {
                    ToastUtils.show(getContext().getResources().getString(R.string.main_me_not_market));
                }
            }
        } else {
            WebViewActivity.startActivity(getContext(), scheme);
        }

        // Only extension payments close the pay dialog here. The order, deposit and add-fee
        // callers leave it open.
        if (isExtensionPay) payDialog.dismiss();

    }

    private void getExtensionGetPayInfo(String thePayType, String legacyId, String extensionPayID, boolean haveWxPay, boolean haveAliPay, boolean haveBalance, OrderPayInfoBean orderPayInfoBean) {
        // Loads the extension's price and balance. On success it opens the dialog with an empty
        // tradeOrderId, union off and a sharingChannel of -1. The bean passed in, either empty or
        // null, becomes the union bean.
        thirdPayModel.getExtensionGetPayInfo(extensionPayID, new BaseObserver<OrderPayInfo>() {
            @Override
            public void onSuccess(OrderPayInfo baseBean) {
                getBaseView().onExtensionGetPayInfo(baseBean);

                if (baseBean.isSuccess()) {
                    showPayDialog(thePayType, legacyId, "", extensionPayID, baseBean, null, haveWxPay, haveAliPay, haveBalance, orderPayInfoBean, false, -1);
                } else {
                    setCmlCallback("-1", baseBean.getMsg(), -1);
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                super.onError(baseErrorBean);
                // Clears the listener and turns showErrorMsg back on, so this error appears as a
                // toast and not as a caller result. The listener stays null for all later results.
                showErrorMsg = true;
                cmlPayResultListener = null;
                setCmlCallback("-1", baseErrorBean.getError());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void getAliPayInfo(String legacyId, final Double totalPrice) {
        showLoadingDialog();

        thirdPayModel.getAliPayInfo(legacyId, new BaseObserver<AliPayInfo>() {
            @Override
            public void onSuccess(AliPayInfo baseBean) {
                getBaseView().onAliPayInfo(baseBean);
                if (baseBean.isSuccess()) {
                    thirdPayService.pay(baseBean, cmlPayResultListener, totalPrice);
                } else {
                    String result = baseBean.getResult();
                    if (TextUtils.isEmpty(result)) {
                        result = baseBean.getMsg();
                    }
                    setCmlCallback("-1", result);
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                super.onError(baseErrorBean);
                // Error code "1" only shows a toast, and the listener is not told. Any other code
                // sends a "-1" result.
                if (TextUtil.textNotEmpty(baseErrorBean.getCode()) && baseErrorBean.getCode().equals("1")) {
                    ToastUtils.show(baseErrorBean.getMsg());
                } else {
                    setCmlCallback("-1", baseErrorBean.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void getWalletPay(String legacyId, String password, final Double totalPrice) {
        showLoadingDialog();

        thirdPayModel.getWalletPay(legacyId, password, new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                getBaseView().onWalletPay(baseBean, totalPrice);
                if (baseBean.isSuccess()) {
                    if (payDialog != null) {
                        payDialog.dismiss();
                    }
                    setCmlCallback("1", "付款成功", totalPrice);
                } else {
                    setCmlCallback("-1", baseBean.getMsg(), -1);
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                super.onError(baseErrorBean);
                setCmlCallback("-1", baseErrorBean.getError(), -1);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void getExtensionWalletPay(String legacyId, String password, String extensionPayId, final Double totalPrice) {
        showLoadingDialog();
        String channelType = "2";
        if (channels != null && channels.size() > 0) {
            for (ChannelListBean.Payload.Channels channel : channels) {
                if (channel.channel.intValue() == 2 || channel.channel.intValue() == 9) {
                    channelType = channel.channel.toString();
                }
            }
        }
        thirdPayModel.getExtensionWalletPay(channelType, legacyId, password, extensionPayId, new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                getBaseView().onExtensionWalletPay(baseBean, totalPrice);
                if (baseBean.isSuccess()) {
                    if (payDialog != null) {
                        payDialog.dismiss();
                    }
                    // Success calls the listener directly and not setCmlCallback, so no toast
                    // appears when no listener is set.
                    if (cmlPayResultListener != null) {
                        cmlPayResultListener.onResult("1", "付款成功", totalPrice);
                    }
                } else {
                    setCmlCallback("-1", baseBean.getMsg());
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                super.onError(baseErrorBean);
                setCmlCallback("-1", baseErrorBean.getError());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void getWalletPayPenalty(String legacyId, String password) {
        showLoadingDialog();
        thirdPayModel.getWalletPayPenalty(legacyId, password, new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                getBaseView().onWalletPayPenalty(baseBean);
                if (baseBean.isSuccess()) {
                    if (payDialog != null) {
                        payDialog.dismiss();
                    }
                    setCmlCallback("1", "付款成功");
                } else {
                    setCmlCallback("-1", baseBean.getMsg());
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                super.onError(baseErrorBean);
                setCmlCallback("-1", baseErrorBean.getError());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }
        });
    }


    /**
     * 获取完成订单总数
     */
    @Override
    public void getCompleteOrderCount(final String thePayType, final String legacyId, final String tradeOrderId, final String extensionPayID, final OrderPayInfo orderPayInfo, final OrderPayInfoBean orderPayInfoBean, final boolean haveWxPay, final boolean haveAliPay, final boolean haveBalance, final OrderPayInfoBean orderPayInfoBean_yinlian, final boolean isYinLianPay, Number sharingChannel) {
        // Chooses the dialog's show-pay text from the number of completed orders. Three or more
        // passes isNoShowPay false. Fewer orders, a missing count or a failed request passes true.
        // For example, a count of 2 gives true, which shows "不显示".
        thirdPayModel.getCompleteOrderCount(new BaseObserver<OrderCompletedCount>() {
            @Override
            public void onSuccess(OrderCompletedCount orderCompletedCount) {
                if (orderCompletedCount != null && orderCompletedCount.getPayload() != null && orderCompletedCount.getPayload().getOrderNumber() != null && orderCompletedCount.getPayload().getOrderNumber() >= 3) {
                    showPayDialog(thePayType, legacyId, tradeOrderId, extensionPayID, orderPayInfo, orderPayInfoBean, haveWxPay, haveAliPay, haveBalance, orderPayInfoBean_yinlian, isYinLianPay, sharingChannel, false);
                } else {
                    showPayDialog(thePayType, legacyId, tradeOrderId, extensionPayID, orderPayInfo, orderPayInfoBean, haveWxPay, haveAliPay, haveBalance, orderPayInfoBean_yinlian, isYinLianPay, sharingChannel, true);
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                showPayDialog(thePayType, legacyId, tradeOrderId, extensionPayID, orderPayInfo, orderPayInfoBean, haveWxPay, haveAliPay, haveBalance, orderPayInfoBean_yinlian, isYinLianPay, sharingChannel, true);
            }
        });
    }

    /**
     * Passing a null isNoShowPay makes the 13-argument version fetch the completed-order count
     * first and then call itself again with a value. So each dialog waits for that extra request.
     */
    @Override
    public void showPayDialog(String thePayType, String legacyId, String tradeOrderId, String extensionPayID, OrderPayInfo info, OrderPayInfoBean orderPayInfoBean, boolean haveWxPay, final boolean haveAliPay, final boolean haveBalance, OrderPayInfoBean orderPayInfoBean_yinlian, final boolean isYinLianPay, Number sharingChannel) {
        showPayDialog(thePayType, legacyId, tradeOrderId, extensionPayID, info, orderPayInfoBean, haveWxPay, haveAliPay, haveBalance, orderPayInfoBean_yinlian, isYinLianPay, sharingChannel, null);
    }

    /**
     * Runs twice for each dialog. The first pass, with a null isNoShowPay, works out the amounts
     * and showBalance and hands them to getCompleteOrderCount. The second pass builds the
     * listeners, shows payDialog and starts the password-free and balance requests. A new
     * PayDialog is created on each pass, and only the second one is shown.
     */
    @Override
    public void showPayDialog(String thePayType, String legacyId, String tradeOrderId, String extensionPayID, OrderPayInfo info, OrderPayInfoBean orderPayInfoBean, boolean haveWxPay, final boolean haveAliPay, boolean haveBalance, OrderPayInfoBean orderPayInfoBean_yinlian, final boolean isYinLianPay, Number sharingChannel, Boolean isNoShowPay) {
        payDialog = new PayDialog(getContext());

        // Balance is hidden when a union bean is present and the pay type is "1". For example, an
        // attach fee with a union bean starts with no balance option, although the channel scan
        // below can turn it back on.
        boolean showBalance = orderPayInfoBean_yinlian != null && thePayType.equals("1") ? false : haveBalance; // 附加费支付且带平安信息时不显示余额支付
        double totalPrice = 0.0;
        double surplusAmount = 0.0;
        OrderPayInfo orderPayInfo = info;
        // Amounts come from info first, then the bean's payload replaces them, then the add-fee
        // detail replaces both. For example, info with a total of 100 and a bean with totalFee 80
        // gives 80.
        if (info != null) {
            totalPrice = info.getTotalPrice();
            surplusAmount = info.getBalance();
        }
        if (orderPayInfoBean != null && orderPayInfoBean.payload != null) {
            totalPrice = orderPayInfoBean.payload.totalFee;
            surplusAmount = orderPayInfoBean.payload.balance;
            orderPayInfo = new OrderPayInfo();
            orderPayInfo = orderPayInfoBean.transToOrderPayInfo();
        }


        // Add-fee mode needs increaseFeeDetailBean, which showAddFeeDialog sets. It replaces the
        // bean passed in with an empty one, so the second pass also gets a bean without a payload.
        if (isAddFee) {
            orderPayInfoBean = new OrderPayInfoBean();
            orderPayInfo = new OrderPayInfo();
            totalPrice = increaseFeeDetailBean.applyMoney;
            surplusAmount = increaseFeeDetailBean.balance;
            orderPayInfo = increaseFeeDetailBean.addFeeTransToOrderPayInfo();
        }
        if (isNoShowPay == null) {
            // showBalance is passed in as haveBalance, so the second pass starts from the already
            // reduced value.
            getCompleteOrderCount(thePayType, legacyId, tradeOrderId, extensionPayID, orderPayInfo, orderPayInfoBean, haveWxPay, haveAliPay, showBalance, orderPayInfoBean_yinlian, isYinLianPay, sharingChannel);
            return;
        }

        String isNoShowPayText = !isNoShowPay ? "显示" : "不显示";

        // Any channel with code 2 or 9 turns balance on, whatever the rule above decided. The last
        // such channel chooses the balance channel code, and 2 is the default.
        int yuPayChannel = 2;
        if (channels != null) {
            for (ChannelListBean.Payload.Channels channels : channels) {
                if (channels.channel.intValue() == 2) {
                    yuPayChannel = 2;
                    showBalance = true;
                } else if (channels.channel.intValue() == 9) {
                    yuPayChannel = 9;
                    showBalance = true;
                }
            }
        }

        final OrderPayInfoBean finalOrderPayInfoBean = orderPayInfoBean;
        final double finalTotalPrice = totalPrice;
        final OrderPayInfo finalOrderPayInfo = orderPayInfo;

        // Stored for handlePayClick, which reads the value from the dialog shown last and not from
        // its own arguments.
        this.isYinLianPay = isYinLianPay;
        payDialog.setData(totalPrice, surplusAmount, isNoShowPayText).haveWXPay(haveWxPay).haveAliPay(haveAliPay).haveBalance(showBalance).setYuePayChannel(yuPayChannel).haveUnion(isYinLianPay).setListener(new PayDialog.OnPayClickListener() {
            @Override
            public void onPayClick(int type) {
                // Passes the original haveBalance and not showBalance, together with the amounts
                // resolved above.
                handlePayClick(thePayType, orderPayInfoBean_yinlian, legacyId, extensionPayID, haveWxPay, haveAliPay, haveBalance, finalOrderPayInfoBean, finalTotalPrice, sharingChannel, finalOrderPayInfo, type);
            }
        }).setYueLisener(new PayDialog.OnClickYuEListener() {
            @Override
            public void togetSkipPassword() {
                getSkipPassword();
            }

            @Override
            public void toPaySettingActivity() {
                ActivityUtils.startActivity(PaySettingActivity.class);
            }

            @Override
            public void refreshBalance() {
                // Loads the channel list again and then the balance, so the balance channel and
                // amount shown in the dialog are refreshed.
                getPayChannelList(isNoShowPay, thePayType, legacyId, tradeOrderId, extensionPayID);
            }
        }).show();

        // Chooses the default selection. With a union bean and Alipay, Alipay is preselected. With
        // a union bean and balance, the buttons are reset. With no union bean, balance on, Alipay
        // off and union off, balance is preselected.
        if (orderPayInfoBean_yinlian != null && haveAliPay) {
            payDialog.setAliPayDefault();
        } else if (orderPayInfoBean_yinlian != null && haveBalance) {
            payDialog.resetButton();
        } else if (orderPayInfoBean_yinlian == null && haveBalance && !haveAliPay && !isYinLianPay) {
            payDialog.setBalanceClick();
        }

        payDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                getSkipPassword();
            }
        });
        // A non-empty subAccountId tells setBalance that the account is a sub-account.
        getBalance(isNoShowPay, TextUtil.textNotEmpty(SettingsUtil.getUserInfo().getPayload().subAccountId));
    }

    /**
     * The pay dialog's click with the order data showPayDialog gave it (its listener and
     * PayDialogClickListener hand it on); isYinLianPay is the one showPayDialog stored last.
     */
    final void handlePayClick(String thePayType, OrderPayInfoBean orderPayInfoBean_yinlian, String legacyId, String extensionPayID, boolean haveWxPay, boolean haveAliPay, boolean haveBalance, OrderPayInfoBean finalOrderPayInfoBean, double finalTotalPrice, Number sharingChannel, OrderPayInfo finalOrderPayInfo, int type) {
                // Type 4 cancels, and every pay type except debt also tells the view. Type 3 opens
                // recharge. Every other type must pass the "ORDER_PAY" permission check first. The
                // check casts the host activity to BaseRobotVerifyActivity, so the dialog has to
                // run inside one.
                if (type == 4) { // 取消支付
                    if (!thePayType.equals(PAY_TYPE_DEBT)) {
                        getBaseView().onPayActiveCancel();
                    }
                    setCmlCallback("0", "");
                } else if (type == 3) { // 充值
                    ActivityUtils.startActivity(ZhanghuchongzhiActivity.class);
                } else { // 发起支付前校验权限
                    final OrderPayInfoBean finalOrderPayInfoBean_yinlian = orderPayInfoBean_yinlian;
                    PermissUtils.hasPermiss((BaseRobotVerifyActivity) getContext(), "ORDER_PAY", new PermissUtils.IListener() {
                        @Override
                        public void onNext() {
                            // Type 0 checks its options in order: the union bean, then a
                            // non-attach payment with pay info outside add-fee mode (PING_AN_PAY),
                            // then attach-fee extension pay, then add-fee (PING_AN_PAY), and
                            // finally plain Alipay info. For example, pay type "0" with a bean and
                            // no union bean goes to PING_AN_PAY.
                            if (type == 0) {
                                if (finalOrderPayInfoBean_yinlian != null) {
                                    postUnionPay(finalOrderPayInfoBean_yinlian);
                                } else if ((!thePayType.equals("1"))
                                        && (finalOrderPayInfoBean != null || finalOrderPayInfoBean_yinlian != null) && isAddFee == false) {
                                    getChannelPayVersion("PING_AN_PAY", legacyId, finalOrderPayInfoBean, "", finalTotalPrice, finalOrderPayInfoBean_yinlian, sharingChannel);
                                } else if (thePayType.equals(PAY_TYPE_ATTACH_PAYMENT)) {
                                    getOrderExtensionPay(thePayType, legacyId, extensionPayID, haveWxPay, haveAliPay, haveBalance, finalOrderPayInfoBean, finalOrderPayInfoBean_yinlian);
                                } else if (isAddFee) {
                                    getChannelPayVersion("PING_AN_PAY", legacyId, finalOrderPayInfoBean, "", finalTotalPrice, finalOrderPayInfoBean_yinlian, sharingChannel);
                                } else {
                                    getAliPayInfo(legacyId, Double.valueOf(finalTotalPrice));
                                }
                            } else if (type == 6) {
                                getChannelPayVersion("PING_AN_PAY", legacyId, finalOrderPayInfoBean, "", finalTotalPrice, finalOrderPayInfoBean_yinlian, sharingChannel);
                            } else if (type == 1 || type == 5 || type == 7) {
                                // Union pay is tried first (the sheet's UnionPay row reports 5).
                                // postUnionPay does nothing when the union bean is null.
                                if (isYinLianPay) {
                                    postUnionPay(finalOrderPayInfoBean_yinlian);
                                } else if (thePayType.equals(PAY_TYPE_ATTACH_PAYMENT)) {
                                    checkOrderExtensionPayPrompt("ALI_PAY", finalOrderPayInfoBean, legacyId, thePayType, "", extensionPayID, true, finalTotalPrice, sharingChannel);
                                } else if (isInstallZFB()) {
                                    if ((finalOrderPayInfoBean != null || finalOrderPayInfoBean_yinlian != null) && isAddFee == false) {
                                        getChannelPayVersion("ALI_PAY", legacyId, finalOrderPayInfoBean, "", finalTotalPrice, finalOrderPayInfoBean_yinlian, sharingChannel);
                                    } else if (isAddFee) {
                                        getChannelPayVersion("ALI_PAY", legacyId, finalOrderPayInfoBean, "", finalTotalPrice, finalOrderPayInfoBean_yinlian, sharingChannel);
                                    } else {
                                        getAliPayInfo(legacyId, Double.valueOf(finalTotalPrice));
                                    }
                                }
                            } else if (type == 2) {
                                // Add-fee mode sends pay type "0" and an empty extension id. That
                                // sends the balance payment through submitPayNew, which in add-fee
                                // mode posts to orderIncreaseFeePay.
                                if (thePayType.equals(PAY_TYPE_ATTACH_PAYMENT)) {
                                    showBalancePayDialog("BALANCE", finalOrderPayInfoBean, thePayType, legacyId, extensionPayID,  finalOrderPayInfo, finalOrderPayInfoBean_yinlian, sharingChannel);
                                } else if (isAddFee) {
                                    showBalancePayDialog("BALANCE", finalOrderPayInfoBean, PAY_TYPE_PAYMENT, legacyId, "", finalOrderPayInfo, finalOrderPayInfoBean_yinlian, sharingChannel);
                                } else {
                                    showBalancePayDialog("BALANCE", finalOrderPayInfoBean, thePayType, legacyId, "", finalOrderPayInfo, finalOrderPayInfoBean_yinlian, sharingChannel);
                                }
                            }
                        }

                        @Override
                        public void onError() {
                            // A failed permission check reports "-1" to the listener.
                            setCmlCallback("-1", "取消支付失败");
                        }
                    });
                }
    }

    private void getPayChannelList(final Boolean isNoShowPay, String thePayType, String legacyId, String tradeOrderId, String extensionPayID) {
        // Reloads channels for the refresh button. Every code 2 or 9 found is passed to the dialog
        // in turn, so the last one wins. There is no error handler, so a failed request skips the
        // balance refresh.
        thirdPayModel.getPayChannelList(thePayType, legacyId, extensionPayID, new BaseObserver<ChannelListBean>() {
            @Override
            public void onSuccess(ChannelListBean baseBean) {
                if (baseBean != null && baseBean.payload != null) {
                    ChannelListBean.Payload payload = baseBean.payload;
                    if (payload.channels != null && payload.channels.size() > 0) {
                        for (ChannelListBean.Payload.Channels channels : payload.channels) {
                            if (channels.channel.intValue() == 2 || channels.channel.intValue() == 9) {
                                if (payDialog != null)
                                    payDialog.setYuePayChannel(channels.channel);
                            }
                        }

                        ThirdPayPresenter.this.channels = payload.channels;
                    }
                }// 无论是否拿到渠道列表都刷新钱包余额
                // The balance is loaded whenever the channel request succeeds, even if no channels
                // come back.
                getBalance(isNoShowPay, TextUtil.textNotEmpty(SettingsUtil.getUserInfo().getPayload().subAccountId));
            }
        });
    }

    private void getBalance(final Boolean isNoShowPay, boolean isZiZhangHao) {
        // Loads both account balances on the io scheduler and delivers them on the main thread.
        RetrofitUtils.create(IAccountApiService.class).getFinanceAccount().
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<GetFinanceAccount>() {
            @Override
            public void onSuccess(GetFinanceAccount getFinanceAccount) {
                // The result is ignored once the presenter is detached, so a closed screen is
                // never touched.
                if (!isAttach()) { // 不在上下文时，不执行任何操作
                    return;
                }

                if (getFinanceAccount != null && getFinanceAccount.payload != null && payDialog != null) {
                    payDialog.setBalance(isNoShowPay, getFinanceAccount.payload.accountBalance, getFinanceAccount.payload.pingAnBalance, isZiZhangHao);
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                if (!isAttach()) { // 不在上下文时，不执行任何操作
                    return;
                }
                dismissLoadingDialog();
                // A failed balance request closes the whole pay dialog, not only the loading
                // indicator.
                if (payDialog != null) {
                    payDialog.dismiss();
                }
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
                super.onComplete();
            }
        });
    }

    private void getSkipPassword() {
        // Asks whether password-free payment is on. A payload of "1" turns auto pay on, which lets
        // showBalancePayDialog skip the password dialog. A loginType of 2 marks a child account.
        RetrofitUtils.create(IAccountApiService.class).getSkipPassword()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<StringBean>() {
            @Override
            public void onSuccess(StringBean stringBean) {
                dismissLoadingDialog();
                if (!isAttach()) { // 不在上下文时，不执行任何操作
                    return;
                }
                if (stringBean != null && stringBean.payload != null) {
                    if (SettingsUtil.getUserInfo() != null && SettingsUtil.getUserInfo().getPayload() != null && (SettingsUtil.getUserInfo().getPayload().loginType == 2)) {
                        payDialog.isChildAccount = true;
                    } else {
                        payDialog.isChildAccount = false;
                    }
                    if (stringBean.payload.equals("1")) { // 安全设置中是否开启免密支付 1 开启
                        payDialog.setAutoPay(true);
                    } else {
                        payDialog.setAutoPay(false);
                    }
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                dismissLoadingDialog();
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Needs a union bean and an installed Alipay. Otherwise it does nothing, or only shows the
     * install prompt.
     */
    final void postUnionPay(OrderPayInfoBean orderPayInfoBean_yinlian) {
        if (orderPayInfoBean_yinlian != null) {
            if (isInstallZFB())
                unionSubmitPay(orderPayInfoBean_yinlian);
        }
    }

    /**
     * Forwards its arguments unchanged to submitPayNew.
     */
    final void getChannelPayVersion(final String channel, final String legacyId, final OrderPayInfoBean pingAnOrderPayInfo, final String balancePassword, final double finalTotalPrice, final OrderPayInfoBean finalOrderPayInfoBean_yinlian, Number sharingChannel) {
        submitPayNew(channel, legacyId, pingAnOrderPayInfo, balancePassword, finalTotalPrice, finalOrderPayInfoBean_yinlian, sharingChannel);
    }

    /***********************************新支付流程*************************************/
    private void submitPayNew(final String channel, final String legacyId, final OrderPayInfoBean pingAnOrderPayInfo, final String balancePassword, final double finalTotalPrice, final OrderPayInfoBean finalOrderPayInfoBean_yinlian, Number sharingChannel) {
        // Builds the submit body from the channel name. PING_AN_PAY becomes code 5 with a return
        // URL. BALANCE becomes the dialog's balance channel with an encrypted password. ALI_PAY
        // becomes 8 when sharingChannel is 1 and 0 otherwise. Order ids are removed from the list
        // when repeated. The body goes to submitAllPay, or to orderIncreaseFeePay in add-fee mode.
        int channel_ = 0;
        HashMap<String, Object> body = new HashMap<>();
        List<HashMap<String, String>> list = new ArrayList<>();
        final List<String> listOrderId = new ArrayList<>();

        if (channel.equals("PING_AN_PAY")) {
            channel_ = 5;
            if (!isAddFee) {
                // Outside add-fee mode, PING_AN_PAY needs a bean whose payload has an
                // orderPaymentInfoList. Its legacyPayOrderId values become the order ids.
                for (OrderPayInfoBean.PayloadBean.OrderPaymentInfoListBean item : pingAnOrderPayInfo.payload.orderPaymentInfoList) {
                    listOrderId.add(item.legacyPayOrderId);
                }
            }
            body.put("returnUrl", CmlUrl.createCmlUrl(CmlUrl.H5_URL_PAY_RETURN));
        } else if (channel.equals("BALANCE")) {
            // The balance channel comes from payDialog, so the dialog must exist. legacyId is
            // split on commas without dropping empty pieces.
            channel_ = payDialog.getYuerPayChannel();
            if (TextUtil.textNotEmpty(legacyId)) {
                String[] temp = legacyId.split(",");
                listOrderId.addAll(Arrays.asList(temp));
            }
            try {
                // With auto pay on, no password is sent. If encryption throws, the password is
                // left out and the request is still sent.
                if (!payDialog.isAutoPay) {
                    body.put("encryptPassword", DecodeUtil.RSAEncrypt(balancePassword));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (channel.equals("ALI_PAY")) {
            if (sharingChannel != null && sharingChannel.intValue() == 1) {
                channel_ = 8;
            } else {
                channel_ = 0;
            }
            if (TextUtil.textNotEmpty(legacyId)) {
                String[] temp = legacyId.split(",");
                listOrderId.addAll(Arrays.asList(temp));
            }
        }

        // A HashSet removes repeated ids but does not keep their order. For example, "12,12,34"
        // becomes two entries in any order.
        HashSet<String> hashSet = new HashSet<String>(listOrderId);

        String[] string = hashSet.toArray(new String[0]);
        for (String item : string) {
            HashMap<String, String> map = new HashMap<>();
            map.put("orderId", item);
            list.add(map);
        }
        body.put("channel", channel_);
        // Only channel 5 carries a subChannel, and it is always 0.
        if (channel_ == 5) {
            body.put("subChannel", 0);
        }
        if (isAddFee == false) {
            body.put("terminalType", "APP");
            body.put("orderPayParamList", list);
            // A one-element array lets the callback replace the price. For example, a price of
            // 100.0 passed in and a server transactionMoney of 95.5 reports 95.5.
            final double[] finalPrice = new double[]{finalTotalPrice};
            thirdPayModel.submitAllPay(body, new BaseObserver<SubmitAllBean>() {
                @Override
                public void onSuccess(SubmitAllBean data) {
                    if (data.isSuccess()) {
                        if (data.payload.createPayResponse != null && data.payload.createPayResponse.transactionMoney != null) {
                            finalPrice[0] = data.payload.createPayResponse.transactionMoney;
                        }
                        if (channel.equals("PING_AN_PAY")) {
                            getBaseView().submitPayCallback(finalPrice[0]);
                            // Opens the returned code URL. Passing false leaves the pay dialog
                            // open.
                            toAliPayByCodeUrl(data.payload.createPayResponse.alipayParam.codeUrl, false);
                        } else if (channel.equals("BALANCE")) {
                            getBaseView().onWalletPay(data, finalPrice[0]);
                            if (data.isSuccess()) {
                                if (payDialog != null) {
                                    payDialog.dismiss();
                                }
                                setCmlCallback("1", "付款成功", finalPrice[0]);
                            }
                        } else if (channel.equals("ALI_PAY")) {
                            if (data.payload.createPayResponse != null && data.payload.createPayResponse.alipayParam != null) {
                                AliPayInfo baseBean = new AliPayInfo();
                                // The server's appPayParam is wrapped as an AliPayInfo result and
                                // paid through thirdPayService with the current listener.
                                baseBean.setResult(data.payload.createPayResponse.alipayParam.appPayParam);
                                getBaseView().onAliPayInfo(baseBean);
                                thirdPayService.pay(baseBean, cmlPayResultListener, finalPrice[0]);
                            } else if (TextUtils.isEmpty(data.getMsg())) {
                                setCmlCallback("-1", data.getMsg());
                            }
                        }
                    } else {
                        setCmlCallback("-1", data.getMsg());
                    }
                }

                @Override
                public void onError(BaseErrorBean e) {
                    super.onError(e);
                    if (e != null) {
                        if (TextUtil.textNotEmpty(e.getCode()) && e.getCode().equals("1")) {
                            ToastUtils.show(e.getMsg());
                        } else if (TextUtil.textNotEmpty(e.getCode()) && e.getCode().equals("400")) {
                            ToastUtils.show(e.getMsg());
                        } else if (TextUtil.textNotEmpty(e.getCode()) && e.getCode().equals("10083")) {
                            // Code 10083 switches to union pay, which runs only when a union bean
                            // exists and Alipay is installed. All other codes only show a toast.
                            postUnionPay(finalOrderPayInfoBean_yinlian);
                        } else {
                            ToastUtils.show(e.getMsg());
                        }
                    }
                    dismissLoadingDialog();
                }

                @Override
                public void onComplete() {
                    dismissLoadingDialog();
                    super.onComplete();
                }
            });
        } else {
            // The add-fee body carries increaseFeeId and the channel, but no order list or
            // terminal type.
            body.put("increaseFeeId", increaseFeeDetailBean.increaseFeeId);

            thirdPayModel.orderIncreaseFeePay(body, new BaseObserver<SubmitAllBean>() {
                @Override
                public void onSuccess(SubmitAllBean data) {
                    if (data.isSuccess()) {
                        if (channel.equals("PING_AN_PAY")) {
                            // Add-fee success reports the caller's price. No transactionMoney is
                            // read on this path.
                            getBaseView().submitPayCallback(finalTotalPrice);
                            toAliPayByCodeUrl(data.payload.createPayResponse.alipayParam.codeUrl, false);
                        } else if (channel.equals("BALANCE")) {
                            getBaseView().onWalletPay(data, finalTotalPrice);
                            if (data.isSuccess()) {
                                if (payDialog != null) {
                                    payDialog.dismiss();
                                }
                                setCmlCallback("1", "付款成功", finalTotalPrice);
                            }
                        } else if (channel.equals("ALI_PAY")) {

                            if (data.payload.createPayResponse != null && data.payload.createPayResponse.alipayParam != null) {
                                AliPayInfo baseBean = new AliPayInfo();
                                baseBean.setResult(data.payload.createPayResponse.alipayParam.appPayParam);
                                getBaseView().onAliPayInfo(baseBean);
                                thirdPayService.pay(baseBean, cmlPayResultListener, finalTotalPrice);
                            } else if (TextUtils.isEmpty(data.getMsg())) {
                                setCmlCallback("-1", data.getMsg());
                            }
                        }
                    } else {
                        setCmlCallback("-1", data.getMsg());
                    }
                }

                @Override
                public void onError(BaseErrorBean e) {
                    super.onError(e);
                    if (e != null) {
                        if (TextUtil.textNotEmpty(e.getCode()) && e.getCode().equals("1")) {
                            ToastUtils.show(e.getMsg());
                        } else if (TextUtil.textNotEmpty(e.getCode()) && e.getCode().equals("400")) {
                            ToastUtils.show(e.getMsg());
                        } else if (TextUtil.textNotEmpty(e.getCode()) && e.getCode().equals("10083")) {
                            // isAddFee is always true in this branch, so the message is shown
                            // before the union fallback is tried.
                            if (isAddFee) {
                                ToastUtils.show(e.getMsg());
                            }
                            postUnionPay(finalOrderPayInfoBean_yinlian);
                        } else if (TextUtil.textNotEmpty(e.getCode()) && e.getCode().equals("10086")) { // 展示补款信息弹框
                            // Code 10086 reads the top-up detail from the raw error body. The left
                            // button opens showBukuanDialog without closing this dialog, and the
                            // right button only closes it.
                            AddFeeBukuanBean addFeeBukuanBean = GsonUtils.fromJson(e.getErrorBody(), AddFeeBukuanBean.class);
                            new CommonDialog.Builder(getContext())
                                    .setContent(e.getError())            //设置内容
                                    .setLeft("补款明细")                     //设置左边选项名
                                    .isRightButtonBlack(true)        //右边选项是否为黑色加粗状态
                                    .isClickLeftDismiss(false)       //设置点击操作选项时是否自动关闭dialog
                                    .setRight("知道了")               //设置右边选项名
                                    .setClickListener(new CommonDialog.IClickListener() {

                                        @Override
                                        public void leftClick() {
                                            showBukuanDialog(addFeeBukuanBean.payload);
                                        }

                                        @Override
                                        public void rightClick() {

                                        }
                                    })
                                    .create().show();
                        } else if (TextUtil.textNotEmpty(e.getCode()) && e.getCode().equals("10085")) {
                            // Code 10085 parses the pending-review detail. If parsing gives null,
                            // nothing is shown. The dialog text here comes from e.getError().
                            AddFeeAlreadyBean addFeeAlreadyBean = GsonUtil.json2Bean(e.getErrorBody(), AddFeeAlreadyBean.class);
                            if (addFeeAlreadyBean == null) {
                                return;
                            }
                            new CommonDialog.Builder(ActivityUtils.getTopActivity())
                                    .setContent(e.getError())            //设置内容
                                    .setLeft("取消")                     //设置左边选项名
                                    .setRight("立即审核")               //设置右边选项名
                                    .isRightButtonBlack(true)        //右边选项是否为黑色加粗状态
                                    .setClickListener(new CommonDialog.IClickListener() {

                                        @Override
                                        public void leftClick() {

                                        }

                                        @Override
                                        public void rightClick() {
                                            // Type 9 with an aftersalesServiceId opens the service
                                            // detail. Any other payload opens the fee detail
                                            // screen, with type "4" for type 6 and "7" for every
                                            // other type.
                                            if (addFeeAlreadyBean.payload != null && TextUtil.textNotEmpty(addFeeAlreadyBean.payload.aftersalesServiceId) && addFeeAlreadyBean.payload.extensionPayType == 9) { // 检测维修
                                                Intent intent = new Intent(ActivityUtils.getTopActivity(), FuwuxiangqingActivity.class);
                                                intent.putExtra("Id", addFeeAlreadyBean.payload.aftersalesServiceId);
                                                intent.putExtra("方式", "检测维修");
                                                ActivityUtils.getTopActivity().startActivity(intent);
                                            } else if (addFeeAlreadyBean.payload != null) {
                                                Intent intent = new Intent(ActivityUtils.getTopActivity(), KongpaofeixiangqingActivity.class);
                                                intent.putExtra("Id", addFeeAlreadyBean.payload.orderId);
                                                if (addFeeAlreadyBean.payload.extensionPayType == 6) {
                                                    intent.putExtra("type", "4");
                                                } else {
                                                    intent.putExtra("type", "7");
                                                }
                                                ActivityUtils.getTopActivity().startActivity(intent);
                                            }
                                        }
                                    })
                                    .create().show();
                        } else {
                            ToastUtils.show(e.getMsg());
                        }
                    }
                    dismissLoadingDialog();
                }

                @Override
                public void onComplete() {
                    dismissLoadingDialog();
                    super.onComplete();
                }
            });
        }
    }

    /**
     * 补款项目信息弹窗
     */
    private void showBukuanDialog(AddFeeBukuanBean.PayloadBean payloadBean) {
        // Inflates the top-up tip layout and fills in the reason, amount, status and handling time
        // from the payload. It is shown through CustomDialog, which needs the context to be an
        // AppCompatActivity.
        View customView = View.inflate(ActivityUtils.getTopActivity(), R.layout.dialog_bukuan_tips, null);
        CustomDialog.show(((AppCompatActivity) getContext()), customView, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tvReason, tvMoney, tvExtensionPayStatus, tvDateCustomerHandle, tvOk;

                tvReason = v.findViewById(R.id.tv_reason);
                tvMoney = v.findViewById(R.id.tv_money);
                tvExtensionPayStatus = v.findViewById(R.id.tv_status);
                tvDateCustomerHandle = v.findViewById(R.id.tv_time);
                tvOk = v.findViewById(R.id.tv_ok);

                tvReason.setText(payloadBean.applyReason);
                tvMoney.setText(ArithUtil.doubleToString(payloadBean.applyMoney));
                tvExtensionPayStatus.setText(payloadBean.extensionPayStatus);
                tvDateCustomerHandle.setText(payloadBean.dateCustomerHandle);
                tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The OK button is the only control here that closes the tip dialog.
                        dialog.doDismiss();
                    }
                });
            }
        }).setAlign(BaseDialog.ALIGN.DEFAULT).setCustomLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    /***********************************新支付流程*************************************/

    /**
     * 通过银联商务提交支付并拉起支付宝
     */
    private void unionSubmitPay(OrderPayInfoBean orderPayInfoBean_yinlian) {
        // Submits the union bean's orders on channel 6 and then opens Alipay through the
        // UnifyPayPlugin, choosing the mode from the server's subMode. Repeated legacyPayOrderId
        // values are skipped with a contains check, which keeps their first order. A bean without
        // a payload gives an empty order list.
        showLoadingDialog();
        HashMap<String, Object> body = new HashMap<>();
        List<HashMap<String, String>> list = new ArrayList<>();
        List<String> listOrderId = new ArrayList<>();
        if (orderPayInfoBean_yinlian != null && orderPayInfoBean_yinlian.payload != null)
            for (OrderPayInfoBean.PayloadBean.OrderPaymentInfoListBean item : orderPayInfoBean_yinlian.payload.orderPaymentInfoList) {
                if (listOrderId.contains(item.legacyPayOrderId)) {
                    continue;
                }
                HashMap<String, String> map_1 = new HashMap<>();
                map_1.put("orderId", item.legacyPayOrderId);
                list.add(map_1);
                listOrderId.add(item.legacyPayOrderId);
            }

        body.put("channel", 6);
        if (isAddFee == false) {
            body.put("terminalType", "APP");
            body.put("orderPayParamList", list);
            // This starts from the union bean's totalFee and is replaced by transactionMoney when
            // the server returns one. Without a payload it starts from 0.
            final double[] finalPrice = new double[]{orderPayInfoBean_yinlian.payload != null ? orderPayInfoBean_yinlian.payload.totalFee : 0};
            thirdPayModel.submitAllPay(body, new BaseObserver<SubmitAllBean>() {
                @Override
                public void onSuccess(SubmitAllBean data) {
                    if (data.isSuccess()) {
                        if (data.payload.createPayResponse != null && data.payload.createPayResponse.transactionMoney != null) {
                            finalPrice[0] = data.payload.createPayResponse.transactionMoney;
                        }
                        getBaseView().submitPayCallback((finalPrice[0]));
                        // "UmsAlipayApp" opens the app payment and "AlipayJsapi" opens the mini
                        // program payment. Any other subMode opens nothing after the view has been
                        // told.
                        if (TextUtil.textNotEmpty(data.payload.createPayResponse.subMode) && data.payload.createPayResponse.subMode.equals("UmsAlipayApp")) {
                            payAliPay(data.payload.createPayResponse.umsAppPayParams);
                        } else if (TextUtil.textNotEmpty(data.payload.createPayResponse.subMode) && data.payload.createPayResponse.subMode.equals("AlipayJsapi")) {
                            payAliPayMiniPro(data.payload.createPayResponse.umsAppPayParams);
                        }
                    } else {
                        setCmlCallback("-1", data.getMsg());
                    }
                }

                @Override
                public void onError(BaseErrorBean e) {
                    super.onError(e);
                    if (e != null) {
                        if (TextUtil.textNotEmpty(e.getCode()) && e.getCode().equals("1")) {
                            ToastUtils.show(e.getMsg());
                        } else if (TextUtil.textNotEmpty(e.getCode()) && e.getCode().equals("400")) {
                            ToastUtils.show(e.getMsg());
                        } else {
                            ToastUtils.show(e.getMsg());
                        }
                    }
                    dismissLoadingDialog();
                }

                @Override
                public void onComplete() {
                    dismissLoadingDialog();
                    super.onComplete();
                }
            });
        } else {
            // In add-fee mode the same channel 6 body goes to orderIncreaseFeePay with
            // increaseFeeId, and no order list or terminal type is added.
            body.put("increaseFeeId", increaseFeeDetailBean.increaseFeeId);
            thirdPayModel.orderIncreaseFeePay(body, new BaseObserver<SubmitAllBean>() {
                @Override
                public void onSuccess(SubmitAllBean data) {
                    if (data.isSuccess()) {
                        // Add-fee mode reports the union bean's totalFee, or the add-fee amount
                        // when the bean has no payload; no server amount is read.
                        getBaseView().submitPayCallback((orderPayInfoBean_yinlian.payload != null ? orderPayInfoBean_yinlian.payload.totalFee : increaseFeeDetailBean.applyMoney));
                        if (TextUtil.textNotEmpty(data.payload.createPayResponse.subMode) && data.payload.createPayResponse.subMode.equals("UmsAlipayApp")) {
                            payAliPay(data.payload.createPayResponse.umsAppPayParams);
                        } else if (TextUtil.textNotEmpty(data.payload.createPayResponse.subMode) && data.payload.createPayResponse.subMode.equals("AlipayJsapi")) {
                            payAliPayMiniPro(data.payload.createPayResponse.umsAppPayParams);
                        }
                    } else {
                        setCmlCallback("-1", data.getMsg());
                    }
                }

                @Override
                public void onError(BaseErrorBean e) {
                    super.onError(e);
                    if (e != null) {
                        if (TextUtil.textNotEmpty(e.getCode()) && e.getCode().equals("1")) {
                            ToastUtils.show(e.getMsg());
                        } else if (TextUtil.textNotEmpty(e.getCode()) && e.getCode().equals("400")) {
                            ToastUtils.show(e.getMsg());
                        } else if (TextUtil.textNotEmpty(e.getCode()) && e.getCode().equals("10086")) { // 展示补款信息弹框
                            AddFeeBukuanBean addFeeBukuanBean = GsonUtils.fromJson(e.getErrorBody(), AddFeeBukuanBean.class);
                            new CommonDialog.Builder(getContext())
                                    .setContent(e.getError())            //设置内容
                                    .setLeft("补款明细")                     //设置左边选项名
                                    .isRightButtonBlack(true)        //右边选项是否为黑色加粗状态
                                    .isClickLeftDismiss(false)       //设置点击操作选项时是否自动关闭dialog
                                    .setRight("知道了")               //设置右边选项名
                                    .setClickListener(new CommonDialog.IClickListener() {

                                        @Override
                                        public void leftClick() {
                                            showBukuanDialog(addFeeBukuanBean.payload);
                                        }

                                        @Override
                                        public void rightClick() {

                                        }
                                    })
                                    .create().show();
                        } else if (TextUtil.textNotEmpty(e.getCode()) && e.getCode().equals("10085")) {
                            // Unlike the similar handler in submitPayNew, this dialog takes its
                            // text from the parsed bean's message.
                            AddFeeAlreadyBean addFeeAlreadyBean = GsonUtil.json2Bean(e.getErrorBody(), AddFeeAlreadyBean.class);
                            if (addFeeAlreadyBean == null) {
                                return;
                            }
                            new CommonDialog.Builder(ActivityUtils.getTopActivity())
                                    .setContent(addFeeAlreadyBean.getMsg())            //设置内容
                                    .setLeft("取消")                     //设置左边选项名
                                    .setRight("立即审核")               //设置右边选项名
                                    .isRightButtonBlack(true)        //右边选项是否为黑色加粗状态
                                    .setClickListener(new CommonDialog.IClickListener() {

                                        @Override
                                        public void leftClick() {

                                        }

                                        @Override
                                        public void rightClick() {
                                            if (addFeeAlreadyBean.payload != null && TextUtil.textNotEmpty(addFeeAlreadyBean.payload.aftersalesServiceId) && addFeeAlreadyBean.payload.extensionPayType == 9) { // 检测维修
                                                Intent intent = new Intent(ActivityUtils.getTopActivity(), FuwuxiangqingActivity.class);
                                                intent.putExtra("Id", addFeeAlreadyBean.payload.aftersalesServiceId);
                                                intent.putExtra("方式", "检测维修");
                                                ActivityUtils.getTopActivity().startActivity(intent);
                                            } else if (addFeeAlreadyBean.payload != null) {
                                                Intent intent = new Intent(ActivityUtils.getTopActivity(), KongpaofeixiangqingActivity.class);
                                                intent.putExtra("Id", addFeeAlreadyBean.payload.orderId);
                                                if (addFeeAlreadyBean.payload.extensionPayType == 6) {
                                                    intent.putExtra("type", "4");
                                                } else {
                                                    intent.putExtra("type", "7");
                                                }
                                                ActivityUtils.getTopActivity().startActivity(intent);
                                            }
                                        }
                                    })
                                    .create().show();
                        } else {
                            ToastUtils.show(e.getMsg());
                        }
                    }
                    dismissLoadingDialog();
                }

                @Override
                public void onComplete() {
                    dismissLoadingDialog();
                    super.onComplete();
                }
            });
        }
    }

    /**
     * Sends the server's parameters as JSON to the UnifyPayPlugin on pay channel "02". Any
     * exception is only printed, so the user sees nothing when the request fails.
     */
    private void payAliPay(Object qrcode) {
        try {
            UnifyPayRequest req = new UnifyPayRequest();
            req.payChannel = "02"; // 支付宝
            req.payData = new Gson().toJson(qrcode);
            UnifyPayPlugin.getInstance(getContext()).sendPayRequest(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does the same as payAliPay on channel "04".
     */
    private void payAliPayMiniPro(Object umsAppPayParams) {
        try {
            UnifyPayRequest req = new UnifyPayRequest();
            req.payChannel = "04";  //支付宝小程序
            req.payData = new Gson().toJson(umsAppPayParams);
            UnifyPayPlugin.getInstance(getContext()).sendPayRequest(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks for the Alipay package. When it is missing, it shows a toast, tries the app market,
     * shows a second toast if no market opens, and returns false.
     */
    private boolean isInstallZFB() {
        if (AppMarketUtils.getTools().isInstalled("com.eg.android.AlipayGphone", getContext())) {
            return true;
        } else {
            ToastUtils.show("请先下载并安装支付宝");
            if (!AppMarketUtils.getTools().startMarket(getContext(), "com.eg.android.AlipayGphone", true, "QiBingDaoJia_QiBingDaoJia_Mi")) {
                ToastUtils.show(getContext().getResources().getString(R.string.main_me_not_market));
            }
            return false;
        }
    }

    /**
     * Builds a direct submit from the union bean. It uses the first order's goodsInfo as the
     * subject and sends each order's payment lines with their actual and original amounts. The
     * bean needs a payload and a non-empty orderPaymentInfoList, because get(0) throws on an empty
     * list.
     */
    private void submitPay(OrderPayInfoBean finalOrderPayInfoBean_yinlian, Double totalPrice, OrderPayInfoBean orderPayInfoBean_yinlian) {
        showLoadingDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("accountType", "Merchant");    //账户类型
        map.put("balancePassword", "");    //钱包支付密码
        map.put("paymentMethod", "PingAnYun");    //支付方式
        map.put("returnUrl", CmlUrl.createCmlUrl(CmlUrl.H5_URL_PAY_RETURN));    //支付返回页面
        map.put("subChannel", "Alipay");    //二级渠道简码
        map.put("subject", finalOrderPayInfoBean_yinlian.payload.orderPaymentInfoList.get(0) != null ? finalOrderPayInfoBean_yinlian.payload.orderPaymentInfoList.get(0).goodsInfo : "");    //费用分类描述
        map.put("terminalType", "App");    //终端类型
        // Converts to cents by multiplying by 100 and dropping the fraction with intValue. For
        // example, a totalFee of 25.0 gives 2500.
        map.put("totalMoney", Double.valueOf(finalOrderPayInfoBean_yinlian.payload.totalFee * 100).intValue());    //总支付金额，单位分

        List<HashMap<String, Object>> orderBillInfoList = new ArrayList<>();
        for (OrderPayInfoBean.PayloadBean.OrderPaymentInfoListBean item : finalOrderPayInfoBean_yinlian.payload.orderPaymentInfoList) {
            HashMap<String, Object> orderBillInfo = new HashMap<>();
            orderBillInfo.put("tradeOrderId", item.tradeOrderId);
            List<HashMap<String, Object>> payMoneyDetailList = new ArrayList<>();
            for (OrderPayInfoBean.PayloadBean.OrderPaymentInfoListBean.PaymentInfoListBean item_1 : item.paymentInfoList) {
                HashMap<String, Object> payMoneyDetail = new HashMap<>();
                payMoneyDetail.put("paymentId", item_1.paymentId);
                payMoneyDetail.put("realPayMoney", item_1.actualMoney);
                payMoneyDetail.put("shouldMoney", item_1.originalMoney);
                payMoneyDetail.put("paymentType", item_1.paymentType);
                payMoneyDetailList.add(payMoneyDetail);
            }
            orderBillInfo.put("payMoneyDetailList", payMoneyDetailList);
            orderBillInfoList.add(orderBillInfo);
        }

        map.put("orderBillInfoList", orderBillInfoList);

        thirdPayModel.submitPay(map, new BaseObserver<SubmitPayBean>() {
            @Override
            public void onSuccess(SubmitPayBean data) {
                if (data.isSuccess()) {
                    getBaseView().submitPayCallback(totalPrice);
                    toAliPayByCodeUrl(data.payload.codeUrl, false);
                } else {
                    setCmlCallback("-1", data.getMsg());
                }
            }

            @Override
            public void onError(BaseErrorBean e) {
                super.onError(e);
                if (e.getCode().equals("1")) {
                    ToastUtils.show(e.getMsg());
                } else if (e.getCode().equals("10083")) {
                    // Code 10083 switches to union pay with the second bean. Code "1" only shows a
                    // toast, and any other code reports "-1".
                    postUnionPay(orderPayInfoBean_yinlian);
                } else {
                    setCmlCallback("-1", e.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void showBalancePayDialog(String channel, OrderPayInfoBean orderPayInfoBean, String thePayType, String legacyId, String extensionPayID, OrderPayInfo orderPayInfo, OrderPayInfoBean finalOrderPayInfoBean_yinlian, Number sharingChannel) {
        // With auto pay on, no password is asked for, and the payment is routed by pay type with
        // an empty password. "1" goes to the extension prompt check, "2" to the debt wallet pay,
        // "0" to the BALANCE submit with a sharingChannel of -1, and anything else to the
        // extension wallet pay.
        if (payDialog.isAutoPay) { //判断免密支付状态,如果开启则直接支付
            if (StringUtils.equals("1", thePayType)) { //附加费支付
                checkOrderExtensionPayPrompt(channel, orderPayInfoBean, legacyId, thePayType, "", extensionPayID, false, orderPayInfo.getTotalPrice(), sharingChannel);
            } else if (StringUtils.equals(PAY_TYPE_DEBT, thePayType)) { //欠款补付
                getWalletPayPenalty(legacyId, "");
            } else if (StringUtils.equals(PAY_TYPE_PAYMENT, thePayType)) { //工单支付
                getChannelPayVersion("BALANCE", legacyId, null, "", orderPayInfo.getTotalPrice(), finalOrderPayInfoBean_yinlian, -1);
            } else {
                getExtensionWalletPay(legacyId, "", extensionPayID, orderPayInfo.getTotalPrice());
            }
            return;
        }
        //加载余额密码检查弹框
        //子账号登录
        boolean isChildAccountLogin = false;
        if (SettingsUtil.getUserInfo() != null && SettingsUtil.getUserInfo().getPayload() != null && (SettingsUtil.getUserInfo().getPayload().loginType == 2)) {
            isChildAccountLogin = true;
        }
        yuerzhifuDialog = new YuerzhifuDialog(getContext());
        // orderPayInfo must not be null. The dialog's flag is true for a child-account login or
        // when the info says a pay password is set.
        yuerzhifuDialog.setData(isChildAccountLogin || (orderPayInfo.getSetWithpassword() != null && orderPayInfo.getSetWithpassword()))
                .setListener(s -> {
                    // The dialog returns a string. "设置支付密码" opens the password setup and reports
                    // "0". "用户取消支付" does nothing. Any other value is taken as the entered password
                    // and routed like the auto-pay case.
                    if (StringUtils.equals("设置支付密码", s)) {
                        Intent intent = new Intent(getContext(), DenglumimaActivity.class);
                        intent.putExtra("密码", "设置支付密码");
                        intent.putExtra("电话", SettingsUtil.getPhone());
                        ActivityUtils.startActivity(intent);
                        setCmlCallback("0", "用户去设置支付密码");
                    } else if (!StringUtils.equals("用户取消支付", s)) {
                        if (StringUtils.equals("1", thePayType)) { //附加费支付
                            checkOrderExtensionPayPrompt(channel, orderPayInfoBean, legacyId, thePayType, s, extensionPayID, false, orderPayInfo.getTotalPrice(), sharingChannel);
                        } else if (StringUtils.equals(PAY_TYPE_DEBT, thePayType)) { //欠款补付
                            getWalletPayPenalty(legacyId, s);
                        } else if (StringUtils.equals(PAY_TYPE_PAYMENT, thePayType)) { //工单支付
                            getChannelPayVersion("BALANCE", legacyId, null, s, orderPayInfo.getTotalPrice(), finalOrderPayInfoBean_yinlian, -1);
                        } else {
                            getExtensionWalletPay(legacyId, s, extensionPayID, orderPayInfo.getTotalPrice());
                        }
                    }
                }).show();
    }

    /**
     * 待处理欠款单信息
     */
    private SangjiaqiankuanDialog sangjiaqiankuanDialog;
    /**
     * Set by showBalancePayDialog and dismissed in onDestroy if it is still showing.
     */
    private YuerzhifuDialog yuerzhifuDialog;

    @Override
    public void showPenaltyDialog(final WaitHandleTraderPenaltys bean, final double finalFinalPrice) {
        // Shows the pending-debt dialog using only the first entry of bean.getData(), so the list
        // must not be empty.
        sangjiaqiankuanDialog = new SangjiaqiankuanDialog(getContext());
        sangjiaqiankuanDialog.setWaitHandleTraderPenaltys(bean);
        sangjiaqiankuanDialog.setOnButtonClickListener(new SangjiaqiankuanDialog.OnDialogButtonClickListener() {
            @Override
            public void chakanxiangqingButtonClick() {
                Intent intent = new Intent(getContext(), FuwuxiangqingActivity.class);
                intent.putExtra("Id", bean.getData().get(0).getCustomerServiceId());
                ActivityUtils.startActivity(intent);
            }

            @Override
            public void lijizhifuButtonClick() {
                OrderPayInfo orderPayInfo = new OrderPayInfo(Double.valueOf(bean.getData().get(0).getPenaltyMoney()), true, finalFinalPrice);
                // Opens the pay dialog for a debt with Alipay and balance on, WeChat and union
                // off, and no union bean. This goes through the completed-order count step first.
                showPayDialog(PAY_TYPE_DEBT, bean.getData().get(0).getId(), "", null, orderPayInfo, null, false, true, true, null, false, -1);

            }
        });
        sangjiaqiankuanDialog.show();
    }

    @Override
    public void deposit(String amount, String channel, Integer subChannel) {
        // Creates a recharge. Channel "5" reports the server's total and transaction id and opens
        // the code URL. Every other channel turns the answer into an Alipay bean and pays it
        // through thirdPayService without a listener.
        thirdPayModel.deposit(amount, channel, subChannel, new BaseObserver<DepositBean>() {
            @Override
            public void onSuccess(DepositBean baseBean) {
                if (baseBean.isSuccess()) {
                    if (channel.equals("5")) {
                        getBaseView().submitPayCallback(Double.valueOf(baseBean.payload.createPayResponse.totalMoney.doubleValue()), baseBean.payload.channelTransactionId);
                        toAliPayByCodeUrl(baseBean.payload.createPayResponse.alipayParam.codeUrl, false);
                    } else {
                        getBaseView().onAliPayInfoByAmount(baseBean.trans2AliPayBeana(), null);
                        thirdPayService.pay(baseBean.trans2AliPayBeana(), 0);
                    }
                } else {
                    String result = baseBean.getMsg();
                    if (TextUtils.isEmpty(result)) {
                        result = baseBean.getMsg();
                    }
                    setCmlCallback("-1", result);
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                super.onError(baseErrorBean);
                // The view gets a null bean and the error text, and the listener is also told.
                getBaseView().onAliPayInfoByAmount(null, baseErrorBean.getError());
                setCmlCallback("-1", baseErrorBean.getError());
            }
        });
    }

    /**
     * 支付前检查附加费支付提示
     */
    @Override
    public void checkOrderExtensionPayPrompt(String channel, OrderPayInfoBean pingAnOrderPayInfo, String legacyId, String thePayType, String balancePassword, String extensionPayID, boolean isAliPay, Double totalPrice, Number sharingChannel) {
        // Asks the server whether paying this order needs a warning. Only code "0" continues. It
        // then goes to the add-fee submit, the Alipay info request (skipped for debts) or the
        // wallet payment that matches the pay type. A successful answer with any other code does
        // nothing.
        showLoadingDialog();
        thirdPayModel.checkOrderExtensionPayPrompt(legacyId, new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean != null && StringUtils.equals("0", baseBean.getCode())) {
                    if (isAddFee) { // 增加加价费
                        submitPayNew(channel, legacyId, pingAnOrderPayInfo, balancePassword, totalPrice, null, sharingChannel);
                    } else if (isAliPay) {
                        if (!PAY_TYPE_DEBT.equals(thePayType)) {
                            if (PAY_TYPE_ATTACH_PAYMENT.equals(thePayType)) {
                                getExtensionAliPayInfo(extensionPayID, totalPrice);
                            } else {
                                getAliPayInfo(legacyId, totalPrice);
                            }
                        }
                    } else if (StringUtils.equals("2", thePayType)) {
                        getWalletPayPenalty(legacyId, balancePassword);
                    } else if (StringUtils.equals("0", thePayType)) { //工单支付
                        getWalletPay(legacyId, balancePassword, totalPrice);
                    } else {
                        getExtensionWalletPay(legacyId, balancePassword, extensionPayID, totalPrice);
                    }
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                super.onError(baseErrorBean);
                if (baseErrorBean != null) {
                    // A blank error code ends the flow with no message.
                    if (StringUtils.isTrimEmpty(baseErrorBean.getCode())) {
                        return;
                    }

                    switch (baseErrorBean.getCode()) {
                        case "10055":
                            // Code 10055 asks the user to confirm. "确定支付" runs the same routing as
                            // a "0" answer, and "不支付了" does nothing.
                            CueOfTitleContentTwoBtnAndXDialog failDialog = new CueOfTitleContentTwoBtnAndXDialog(getContext(), "温馨提示", baseErrorBean.getMsg(), "不支付了", "确定支付");
                            failDialog.setClickListener(new CueOfTitleContentTwoBtnAndXDialog.OnDialogButtonClickListener() {

                                @Override
                                public void leftClick() {

                                }

                                @Override
                                public void rightClick() {
                                    if (isAddFee) {
                                        submitPayNew(channel, legacyId, pingAnOrderPayInfo, balancePassword, totalPrice, null, sharingChannel);
                                    } else if (isAliPay) {
                                        if (!"2".equals(thePayType)) {
                                            if (PAY_TYPE_ATTACH_PAYMENT.equals(thePayType)) {
                                                getExtensionAliPayInfo(extensionPayID, totalPrice);
                                            } else {
                                                getAliPayInfo(legacyId, totalPrice);
                                            }
                                        }
                                    } else if (StringUtils.equals("2", thePayType)) {
                                        getWalletPayPenalty(legacyId, balancePassword);
                                    } else if (StringUtils.equals("0", thePayType)) {
                                        getWalletPay(legacyId, balancePassword, totalPrice);
                                    } else {
                                        getExtensionWalletPay(legacyId, balancePassword, extensionPayID, totalPrice);
                                    }
                                }
                            });
                            failDialog.show();
                            break;
                        case "10056":
                        case "10057":
                            // Codes 10056 and 10057 only show the message with a single
                            // acknowledge button.
                            CueOfTitleContentOneBtnAndXDialog dialog = new CueOfTitleContentOneBtnAndXDialog(getContext(), "温馨提示", baseErrorBean.getMsg(), "好的，知道了");
                            dialog.show();
                            break;
                        default:
                            setCmlCallback("-1", baseErrorBean.getError());
                            break;
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }
        });
    }

    //附加费 支付宝
    private void getExtensionAliPayInfo(String extensionPayID, final Double totalPrice) {
        // Requests Alipay parameters for an extension, wraps appPayParam as an AliPayInfo result,
        // pays it with the current listener and closes the pay dialog. A successful answer without
        // Alipay parameters leaves everything open.
        showLoadingDialog();
        thirdPayModel.extensionAliPay(extensionPayID, new BaseObserver<OrderExtensionPayBean>() {
            @Override
            public void onSuccess(OrderExtensionPayBean baseBean) {
                if (baseBean.isSuccess()) {
                    if (baseBean.payload.createPayResponse != null && baseBean.payload.createPayResponse.alipayParam != null) {
                        AliPayInfo aliPayInfo = new AliPayInfo();
                        aliPayInfo.setResult(baseBean.payload.createPayResponse.alipayParam.appPayParam);
                        getBaseView().onAliPayInfo(aliPayInfo);
                        thirdPayService.pay(aliPayInfo, cmlPayResultListener, totalPrice);
                        payDialog.dismiss();
                    }
                } else {
                    String result = baseBean.getMsg();
                    if (TextUtils.isEmpty(result)) {
                        result = baseBean.getMsg();
                    }
                    setCmlCallback("-1", result);
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                super.onError(baseErrorBean);
                // Error code "1" only shows a toast. Any other error reports "-1".
                if (TextUtil.textNotEmpty(baseErrorBean.getCode()) && baseErrorBean.getCode().equals("1")) {
                    ToastUtils.show(baseErrorBean.getMsg());
                } else {
                    setCmlCallback("-1", baseErrorBean.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 获取待处理欠款单信息
     */

    @Override
    public void getWaitHandleTraderPenalty() {
        // Closes any loading dialog before the request, and the result goes only to the view.
        // There is no error handler, so a failed request shows nothing.
        dismissLoadingDialog();
        thirdPayModel.getWaitHandleTraderPenalty(new BaseObserver<WaitHandleTraderPenaltys>() {
            @Override
            public void onSuccess(WaitHandleTraderPenaltys baseBean) {
                getBaseView().onWaitHandleTraderPenalty(baseBean);
            }
        });
    }

    final void setCmlCallback(String resultCode, String resultMsg) {
        // Reports a price of 0.
        setCmlCallback(resultCode, resultMsg, 0);
    }

    private void setCmlCallback(String resultCode, String resultMsg, double totalPrice) {
        // The listener gets every result, including success and cancel. Without a listener, only
        // non-empty messages appear as toasts, and only while showErrorMsg is true. For example,
        // "1" with "付款成功" and no listener shows a "付款成功" toast.
        if (cmlPayResultListener != null) {
            cmlPayResultListener.onResult(resultCode, resultMsg, totalPrice);
        } else if (showErrorMsg && TextUtil.textNotEmpty(resultMsg)) {
            ToastUtils.show(resultMsg);
        }
    }

    public void closePayDialog() {
        // Lets callers close the pay dialog without keeping a reference to it.
        if (payDialog != null) {
            payDialog.dismiss();
        }
    }
}
