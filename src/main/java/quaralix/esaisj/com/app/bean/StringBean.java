/*
 * Response bean whose entire payload is a single public String, null until assigned.
 */
package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class StringBean extends BaseBean {
    public String payload;
}
