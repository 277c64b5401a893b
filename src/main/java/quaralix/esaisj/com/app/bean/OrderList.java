/*
 * Pairs an order id with an amount, both kept as strings; the setters write the capitalized fields
 * directly, with no checks.
 */
package quaralix.esaisj.com.app.bean;

public class OrderList {
    private String OrderInfoId;
    private String Amount;

    public String getOrderInfoId() {
        return OrderInfoId;
    }

    public void setOrderInfoId(String orderInfoId) {
        OrderInfoId = orderInfoId;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }
}
