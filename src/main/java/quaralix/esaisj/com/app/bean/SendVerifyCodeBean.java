package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * Answer to a verification-code request.
 */
public class SendVerifyCodeBean extends BaseBean {
}
