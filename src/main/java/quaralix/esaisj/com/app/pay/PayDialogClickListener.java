/*
 * Holds the order-payment context captured when the pay dialog is built. When the user taps an
 * option, it passes that context and the chosen pay type to ThirdPayPresenter.handlePayClick, so
 * the dialog needs no knowledge of orders or channels.
 */
package quaralix.esaisj.com.app.pay;

import quaralix.esaisj.basic_ui.dialog.PayDialog;
import quaralix.esaisj.com.app.bean.OrderPayInfo;
import quaralix.esaisj.com.app.bean.OrderPayInfoBean;

public final class PayDialogClickListener implements PayDialog.OnPayClickListener {
    /**
     * Every field is public and final and is set once in the constructor, so the references the
     * click forwards are fixed when the dialog is created.
     */
    public final ThirdPayPresenter presenter;
    public final String type;
    public final OrderPayInfoBean pingAnBean;
    public final String oId;
    public final String extensionPayID;
    public final boolean haveWxPay;
    public final boolean haveAliPay;
    public final boolean haveBalance;
    public final OrderPayInfoBean finalOrderPayInfoBean;
    public final double finalTotalPrice;
    public final Number sharingChannel;
    public final OrderPayInfo finalOrderPayInfo;

    public PayDialogClickListener(ThirdPayPresenter presenter, String type, OrderPayInfoBean pingAnBean, String oId, String extensionPayID, boolean haveWxPay, boolean haveAliPay, boolean haveBalance, OrderPayInfoBean finalOrderPayInfoBean, double finalTotalPrice, Number sharingChannel, OrderPayInfo finalOrderPayInfo) {
        this.presenter = presenter;
        this.type = type;
        this.pingAnBean = pingAnBean;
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
    public final void onPayClick(int payType) {
        // The arguments follow field order, with payType from the dialog appended last;
        // handlePayClick must keep this positional order.
        presenter.handlePayClick(type, pingAnBean, oId, extensionPayID, haveWxPay, haveAliPay, haveBalance, finalOrderPayInfoBean, finalTotalPrice, sharingChannel, finalOrderPayInfo, payType);
    }

}
