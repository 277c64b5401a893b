package quaralix.esaisj.com.app.bean;

/**
 * Answer to api/Wallet/CalculateWithdrawalPoundage: the fee for an amount and when it arrives.
 */
public class CalculateWithdrawalPoundage {

    private int code;
    private String msg;
    private double poundage;
    private String expectArrivingTimeOfMoney;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public double getPoundage() {
        return poundage;
    }

    public String getExpectArrivingTimeOfMoney() {
        return expectArrivingTimeOfMoney;
    }
}
