package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 *
 * 描述：校验接口 返回的实体泪
 */
public class VerifyOperationBean extends BaseBean implements Serializable {

    /**
     * payload : {"code":"0","data":"","success":true}
     */
    public Payload payload;

    /**
     * code is a String, so compare it to "0" as text. success is a primitive and reads false when
     * absent.
     */
    public static class Payload implements Serializable {
        /**
         * code : 0
         * data :
         * success : true
         */

        public String code;//0 表示校验通过
        public String data;//校验码
        public boolean success;//校验结果
    }
}
