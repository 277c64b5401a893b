/*
 * Holds whether something is marked as an appointment, wrapped with code and msg. Each member has
 * a getter and setter.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

public class IsAppointmentBean implements Serializable {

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

    private PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    public static class PayloadBean implements Serializable {
    
        /**
         * The Boolean has three states: true, false, or null when the answer omits it. Unboxing
         * null throws NullPointerException, so test it with Boolean.TRUE.equals(...).
         */
        private Boolean appointment;

        public Boolean getAppointment() {
            return appointment;
        }

        public void setAppointment(Boolean appointment) {
            this.appointment = appointment;
        }
    }
}
