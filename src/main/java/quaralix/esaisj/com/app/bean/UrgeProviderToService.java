/*
 * Carries the urge answer: code, msg, res and success describe the outcome, and data nests the
 * wait before the next urge. Every field has a getter and a setter.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of OrderManage/UrgeProviderToService; data tells when the worker may be urged again (minutes).
 */
public class UrgeProviderToService implements Serializable {
    private int code;
    private String msg;
    private String res;
    private boolean success;
    /**
     * Null when the answer has no data object, so check it before reading the wait.
     */
    private Data data;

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

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        /**
         * Minutes until the worker may be urged again. It reads 0 when the answer leaves it out,
         * so a 0 cannot be told apart from a missing value.
         */
        private long nextUrgingPeroid;

        public long getNextUrgingPeroid() {
            return nextUrgingPeroid;
        }

        public void setNextUrgingPeroid(long nextUrgingPeroid) {
            this.nextUrgingPeroid = nextUrgingPeroid;
        }
    }
}
