/*
 * Carries the list of penalties awaiting handling. code, msg and success describe the request, and
 * data holds one entry per penalty with its id, its customerServiceId, the amount and what the
 * penalty is based on. Each field is declared next to its getter and setter, with the nested entry
 * type first.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

public class WaitHandleTraderPenaltys implements Serializable {
    /**
     * One penalty awaiting handling; its fields stay null or 0 when the answer leaves them out.
     */
    public static class DataBean implements Serializable {
    
        private String customerServiceId;

        public String getCustomerServiceId() {
            return customerServiceId;
        }

        public void setCustomerServiceId(String customerServiceId) {
            this.customerServiceId = customerServiceId;
        }
    
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Held as a double; round it to the wanted number of decimals before display.
         */
        private double penaltyMoney;

        public double getPenaltyMoney() {
            return penaltyMoney;
        }

        public void setPenaltyMoney(double penaltyMoney) {
            this.penaltyMoney = penaltyMoney;
        }

        private String penaltyBaseOn;

        public String getPenaltyBaseOn() {
            return penaltyBaseOn;
        }

        public void setPenaltyBaseOn(String penaltyBaseOn) {
            this.penaltyBaseOn = penaltyBaseOn;
        }
    }

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Null when the answer has no list, and possibly empty when nothing awaits handling; check
     * both before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
