/*
 * Holds a response whose payload is a primitive boolean, false when absent.
 */
package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class DeleteOrderBean extends BaseBean{

    public boolean payload;

}
