package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * Answer to the check of the SMS code sent to the current phone.
 */
public class VerifyOldPhoneBean extends BaseBean {
}
