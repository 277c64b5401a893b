package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 *
 * 描述：微信支付需要的信息
 */
public class WeixinPayInfo extends BaseBean {
}
