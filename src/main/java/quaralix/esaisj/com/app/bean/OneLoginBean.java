package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * Answer to a one-click sign-in.
 */
public class OneLoginBean extends BaseBean {
}
