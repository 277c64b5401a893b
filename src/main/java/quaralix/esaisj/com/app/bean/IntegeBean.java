/*
 * Holds a single boxed Integer payload, which is null when the response omits it.
 */
package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class IntegeBean extends BaseBean {

    public Integer payload;


}
