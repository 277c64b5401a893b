package quaralix.esaisj.com.app.bean;

/**
 * Answer of placing an order in the old flow (api/OrderCenter/NewSubmitOrderForApp): code 0 on
 * success, result the new order's id.
 */
public class NewSubmitOrderForApp {
    private int code;
    private String result;

    public int getCode() {
        return code;
    }

    public String getResult() {
        return result;
    }
}
