/*
 * Holds the answer of looking up a measurement service object by its code. code, msg and success
 * describe the outcome, and payload carries the object's classification name, its code, the
 * measuring explanation and example images. The caller checks the outcome, then reads payload for
 * what it shows.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of measureServiceObjectDataService/queryMeasureServiceObjectByCode: the measured object's class (e.g. curtain).
 */
public class MeasureServiceObjectData implements Serializable {
    private int code;
    private String msg;
    /**
     * code and success are set independently and nothing here ties them together. A missing
     * success reads false and a missing code reads 0.
     */
    private boolean success;
    private PayloadBean payload;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    public static class PayloadBean implements Serializable {
        private String classifyName;
        /**
         * serviceObjectCode is the code the object was looked up by. Keeping it in payload lets a
         * caller match the answer to its request.
         */
        private String serviceObjectCode;

        public String getClassifyName() {
            return classifyName;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }

        public String getServiceObjectCode() {
            return serviceObjectCode;
        }

        public void setServiceObjectCode(String serviceObjectCode) {
            this.serviceObjectCode = serviceObjectCode;
        }

        /** The measuring instructions shown under a common measurement. */
        public String measureExplain;
        /** Example pictures of the measurement; the first one is shown. */
        public List<ServiceExampleImageListBean> serviceExampleImageList;

        /**
         * Each example image is only a fileUrl behind a getter. The list is null when there are no
         * examples, so check it before taking the first element.
         */
        public static class ServiceExampleImageListBean implements Serializable {
            private String fileUrl;

            public String getFileUrl() {
                return fileUrl;
            }
        }
    }
}
