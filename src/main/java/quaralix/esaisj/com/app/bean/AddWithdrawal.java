package quaralix.esaisj.com.app.bean;

/**
 * Answer to adding a withdrawal (old withdrawal screen): only its message is read.
 */
public class AddWithdrawal {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
