package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

/**
 * Answer of EH api/Home/AddFeedback: result true when the feedback was stored.
 */
public class AddFeedback implements Serializable {

    private boolean result;

    public boolean isResult() {
        return result;
    }
}
