/*
 * Implements PermissUtils.IListener. When onNext fires, it acts on the payment option chosen
 * earlier, using the same order context as the dialog click plus payType. It cancels, starts a
 * third-party channel payment, opens the balance dialog, opens ZhanghuchongzhiActivity or calls
 * postUnionPay, and most cases call back into ThirdPayPresenter.
 */
package quaralix.esaisj.com.app.pay;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;

import quaralix.esaisj.com.app.bean.OrderPayInfo;
import quaralix.esaisj.com.app.bean.OrderPayInfoBean;
import quaralix.esaisj.com.app.module.fragment.wall.zhanghuchongzhi.ZhanghuchongzhiActivity;
import quaralix.esaisj.com.app.permission.PermissUtils;
import quaralix.esaisj.com.app.utils.ToastUtils;

class PermissionNextListener implements PermissUtils.IListener {
    final String type;
    final OrderPayInfoBean pingAnBean;
    final String oId;
    final String extensionPayID;
    final boolean haveWxPay;
    final boolean haveAliPay;
    final boolean haveBalance;
    final OrderPayInfoBean finalOrderPayInfoBean;
    final double finalTotalPrice;
    final Number sharingChannel;
    final OrderPayInfo finalOrderPayInfo;
    final int payType;
    final ThirdPayPresenter presenter;

    /**
     * The parameter order differs from the field order and from PayDialogClickListener: payType
     * comes second and pingAnBean comes before type, so positional callers must follow this
     * signature.
     */
    PermissionNextListener(ThirdPayPresenter presenter, int payType, OrderPayInfoBean pingAnBean, String type, String oId, String extensionPayID, boolean haveWxPay, boolean haveAliPay, boolean haveBalance, OrderPayInfoBean finalOrderPayInfoBean, double finalTotalPrice, Number sharingChannel, OrderPayInfo finalOrderPayInfo) {
        this.presenter = presenter;
        this.payType = payType;
        this.pingAnBean = pingAnBean;
        this.type = type;
        this.oId = oId;
        this.extensionPayID = extensionPayID;
        this.haveWxPay = haveWxPay;
        this.haveAliPay = haveAliPay;
        this.haveBalance = haveBalance;
        this.finalOrderPayInfoBean = finalOrderPayInfoBean;
        this.finalTotalPrice = finalTotalPrice;
        this.sharingChannel = sharingChannel;
        this.finalOrderPayInfo = finalOrderPayInfo;
    }

    @Override
    public void onNext() {
        switch (payType) {
            case 0:
                // The literal "2" equals PAY_TYPE_DEBT, so a debt payment skips the view's cancel
                // callback, while every type still reports a cancel through setCmlCallback.
                if (!type.equals("2")) {
                    presenter.getBaseView().onPayActiveCancel();
                }
                presenter.setCmlCallback(ThirdPayContract.CmlPayResultListener.RESULT_CODE_CANCEL, "用户取消支付");
                break;
            case 1:
                // Branch order matters here. The first attach-payment test needs a non-null
                // pingAnBean and isAddFee false, so the second branch only catches bean-backed
                // attach payments when isAddFee is true. The third catches attach payments without
                // a bean.
                if (pingAnBean != null && StringUtils.equals(presenter.PAY_TYPE_ATTACH_PAYMENT, type) && !presenter.isAddFee) {
                    presenter.getOrderExtensionPay(type, oId, extensionPayID, haveWxPay, haveAliPay, haveBalance, pingAnBean, finalOrderPayInfoBean);
                } else if (StringUtils.equals(presenter.PAY_TYPE_ATTACH_PAYMENT, type) && pingAnBean != null) {
                    presenter.checkOrderExtensionPayPrompt("PING_AN_PAY", pingAnBean, oId, type, "", extensionPayID, true, finalTotalPrice, sharingChannel);
                } else if (StringUtils.equals(presenter.PAY_TYPE_ATTACH_PAYMENT, type) && null == pingAnBean) {
                    presenter.checkOrderExtensionPayPrompt("ALI_PAY", null, oId, type, "", extensionPayID, true, finalTotalPrice, sharingChannel);
                } else if (!presenter.PAY_TYPE_DEBT.equals(type)) {
                    if (null != pingAnBean) {
                        presenter.getChannelPayVersion("PING_AN_PAY", oId, pingAnBean, "", finalTotalPrice, finalOrderPayInfoBean, sharingChannel);
                    } else {
                        presenter.getChannelPayVersion("ALI_PAY", oId, null, "", finalTotalPrice, finalOrderPayInfoBean, sharingChannel);
                    }
                }
                break;
            case 2:
                presenter.showBalancePayDialog("BALANCE", pingAnBean, type, oId, extensionPayID, finalOrderPayInfo, finalOrderPayInfoBean, sharingChannel);
                break;
            case 3:
                // Opens ZhanghuchongzhiActivity without passing any order data.
                ActivityUtils.startActivity(ZhanghuchongzhiActivity.class);
                break;
            case 5:
                presenter.postUnionPay(finalOrderPayInfoBean);
                break;
            // Option 4 and any other unlisted value end here: they only show a toast asking for a
            // payment method and call nothing on the presenter.
            default:
                ToastUtils.show("请选择支付方式");
        }
    }
}
