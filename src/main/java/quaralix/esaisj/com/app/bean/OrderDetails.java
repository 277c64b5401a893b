/*
 * Pairs one order id with a list of string ids.
 */
package quaralix.esaisj.com.app.bean;

import java.util.List;

public class OrderDetails {
    public String       orderId;
    public List<String> orderDynamicDetailIds;
}
