package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * Unread IM message count.
 */
public class IMUnReadCountBean extends BaseBean {
    public Integer payload;
}
