package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * Orders still waiting for settlement, which block closing the account.
 */
public class PendingSettlementOrdersBean extends BaseBean {
}
