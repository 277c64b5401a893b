/*
 * Base for response bodies with a result code and a message; isSuccess compares the code to
 * BaseCallBack.HTTP_RESULT_OK.
 */
package quaralix.esaisj.basic_core.base;

import java.io.Serializable;

/**
 * 描述：接口返回数据基类，code 为 "0" 表示业务成功
 */
public class BaseBean implements Serializable {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        // The constant is the receiver, so a null code gives false instead of throwing.
        return BaseCallBack.HTTP_RESULT_OK.equals(code);
    }
}
