/*
 * A response made of code, msg and responseAt strings plus a nullable Integer payload.
 */
package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.com.app.base.mvvm.BaseVO;

public class OrderChangeTimeBean extends BaseVO {

    public Integer payload;
    public String code;
    public String msg;
    public String responseAt;
}
