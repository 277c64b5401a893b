/*
 * Mutable holder of three strings, jishi, shijian and dangqianjishi, plus an isCheck flag, each
 * reached through a plain getter and setter with no checks. The flag is a primitive boolean, so a
 * new instance starts unchecked; its accessors follow the isCheck and setCheck naming used for
 * boolean properties.
 */
package quaralix.esaisj.com.app.bean;

public class Qiwangshijian {

    private String jishi;
    private String shijian;
    private String dangqianjishi;
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getDangqianjishi() {
        return dangqianjishi;
    }

    public void setDangqianjishi(String dangqianjishi) {
        this.dangqianjishi = dangqianjishi;
    }

    public String getJishi() {
        return jishi;
    }

    public void setJishi(String jishi) {
        this.jishi = jishi;
    }

    public String getShijian() {
        return shijian;
    }

    public void setShijian(String shijian) {
        this.shijian = shijian;
    }
}
