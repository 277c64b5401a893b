/*
 * Wraps a response of any payload type T in one public field.
 */
package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class CommonPayload<T> extends BaseBean {
    public T payload;

}
