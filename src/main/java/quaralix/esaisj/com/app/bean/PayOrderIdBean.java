/*
 * Response with code and msg whose payload is a bare string, not an object.
 */
package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.com.app.base.mvvm.BaseVO;

public class PayOrderIdBean extends BaseVO {
    public String code;
    public String payload;
    public String msg;

}
