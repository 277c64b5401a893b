package quaralix.esaisj.com.app.router;

import quaralix.esaisj.com.app.bean.PayResultBean;

/**
 * Delivers the result of a third-party payment to the screens that started it.
 */
public interface PayResultRouter {
    void onPayResult(PayResultBean bean);
}
