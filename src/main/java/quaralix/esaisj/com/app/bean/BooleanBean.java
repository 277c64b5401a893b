/*
 * Response model whose payload is a single boxed Boolean, null when missing.
 */
package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class BooleanBean extends BaseBean {

    public Boolean payload;

}
