/*
 * Holds one progress entry. The constructor takes the text, the day, the time and the marker state
 * in that order, and the setters can replace each of them afterwards.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One construction-progress entry: the text, its day (mMessage2), its time (date) and the marker state.
 */
public class TimeLineModel implements Serializable {

    /**
     * Arguments are stored as given, with no null checks. The day and the time are separate
     * strings, so the caller formats each before building the entry.
     */
    public TimeLineModel(String message, String mMessage2, String date, OrderStatus status) {
        this.message = message;
        this.mMessage2 = mMessage2;
        this.date = date;
        this.status = status;
    }

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The day of the entry; getmMessage2 and setmMessage2 read and write it.
     */
    private String mMessage2;

    public String getmMessage2() {
        return mMessage2;
    }

    public void setmMessage2(String mMessage2) {
        this.mMessage2 = mMessage2;
    }

    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    private OrderStatus status;

    public OrderStatus getStatus() {
        return status;
    }

    public void setStatus(OrderStatus status) {
        this.status = status;
    }
}
