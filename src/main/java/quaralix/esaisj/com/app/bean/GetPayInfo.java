package quaralix.esaisj.com.app.bean;

/**
 * Pay information of an order of the old flow (api/OrderCenter/ExtensionGetPayInfo): the total to pay.
 */
public class GetPayInfo {
    private double totalPrice;

    public double getTotalPrice() {
        return totalPrice;
    }
}
