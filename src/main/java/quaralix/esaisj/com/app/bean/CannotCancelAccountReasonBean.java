package quaralix.esaisj.com.app.bean;

/**
 * One reason the account cannot be closed yet, with the hint how to clear it.
 */
public class CannotCancelAccountReasonBean {
    private final String title;
    private final String tip;

    public CannotCancelAccountReasonBean(String title, String tip) {
        this.title = title;
        this.tip = tip;
    }

    public String getTitle() {
        return title;
    }

    public String getTip() {
        return tip;
    }
}
