package quaralix.esaisj.com.app.bean;

/**
 * The result of a third-party payment as ThirdPayService hands it on: type 1 is Alipay, code 0 paid,
 * -1 failed, -2 cancelled by the user, tag the simple name of the screen that started the payment.
 */
public class PayResultBean {
    private final int type;
    private final int code;
    private final String msg;
    private final String tag;
    private final double price;

    public PayResultBean(int type, int code, String msg, String tag, double price) {
        this.type = type;
        this.code = code;
        this.msg = msg;
        this.tag = tag;
        this.price = price;
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Double getPrice() {
        return price;
    }

    /**
     * True when this is an Alipay result of a payment that the given screen started.
     */
    public boolean isAliPay(Object screen) {
        return type == 1 && screen != null && screen.getClass().getSimpleName().equals(tag);
    }
}
