/*
 * Response model whose payload is a single Boolean result, null when absent.
 */
package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class CancelAccountBean extends BaseBean {

    public Boolean payload;

}
