/*
 * Holds a payment summary: total price, balance and whether a password is set. All three are boxed
 * values that stay null until assigned. OrderPayInfoBean.transToOrderPayInfo fills one from its
 * payload.
 */
package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class OrderPayInfo extends BaseBean {
    private Double totalPrice;
    private Boolean isSetWithpassword;
    private Double balance;

    public OrderPayInfo() {
    }

    public OrderPayInfo(Double totalPrice, Boolean isSetWithpassword, Double balance) {
        this.totalPrice = totalPrice;
        this.isSetWithpassword = isSetWithpassword;
        this.balance = balance;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * The getter and setter drop the field's is prefix, so the flag is read with
     * getSetWithpassword().
     */
    public Boolean getSetWithpassword() {
        return isSetWithpassword;
    }

    public void setSetWithpassword(Boolean setWithpassword) {
        isSetWithpassword = setWithpassword;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }
}
