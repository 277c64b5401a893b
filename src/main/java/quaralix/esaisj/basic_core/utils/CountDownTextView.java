/*
 * A text view that counts down, in the unit set by setIntervalUnit, and shows the prefix, the
 * remaining value and the suffix on each tick. startCountDown cancels any running timer, disables
 * the view unless countDownClickable is set, and starts a CountDownTimer that ticks once per unit.
 * When the timer finishes, the view is enabled again, normalText comes back and the finish
 * listener runs. The setters return this so they can be chained, and a view detached from its
 * window stops its timer unless closeKeepCountDown is set.
 */
package quaralix.esaisj.basic_core.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.concurrent.TimeUnit;

/**
 * 倒计时文本（获取验证码按钮）：倒计时中显示 前缀+剩余+后缀，结束后恢复普通文本
 */
public class CountDownTextView extends AppCompatTextView {

    private String normalText = "";
    private String countDownPrefix = "";
    private String countDownSuffix = "";
    private boolean closeKeepCountDown;
    private boolean countDownClickable;
    private boolean showFormatTime;
    private TimeUnit intervalUnit = TimeUnit.SECONDS;
    private OnCountDownStartListener startListener;
    private OnCountDownTickListener tickListener;
    private OnCountDownFinishListener finishListener;
    /**
     * Non-null only while a countdown runs; setNormalText uses it to decide whether to show text
     * now.
     */
    private CountDownTimer timer;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CountDownTextView setNormalText(String text) {
        // While a countdown runs, the new text is only stored and appears when the countdown
        // finishes.
        normalText = text == null ? "" : text;
        if (timer == null) {
            setText(normalText);
        }
        return this;
    }

    public CountDownTextView setCountDownText(String prefix, String suffix) {
        countDownPrefix = prefix == null ? "" : prefix;
        countDownSuffix = suffix == null ? "" : suffix;
        return this;
    }

    /**
     * 为 false 时页面关闭（从窗口移除）即停止倒计时
     */
    public CountDownTextView setCloseKeepCountDown(boolean keep) {
        closeKeepCountDown = keep;
        return this;
    }

    /**
     * 倒计时中是否可点击
     */
    public CountDownTextView setCountDownClickable(boolean clickable) {
        countDownClickable = clickable;
        return this;
    }

    /**
     * 为 true 时剩余时间显示为 时:分:秒
     */
    public CountDownTextView setShowFormatTime(boolean show) {
        showFormatTime = show;
        return this;
    }

    public CountDownTextView setIntervalUnit(TimeUnit unit) {
        intervalUnit = unit == null ? TimeUnit.SECONDS : unit;
        return this;
    }

    public CountDownTextView setOnCountDownStartListener(OnCountDownStartListener listener) {
        startListener = listener;
        return this;
    }

    public CountDownTextView setOnCountDownTickListener(OnCountDownTickListener listener) {
        tickListener = listener;
        return this;
    }

    public CountDownTextView setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        finishListener = listener;
        return this;
    }

    /**
     * @param time 倒计时长度，单位为 setIntervalUnit 给的单位
     */
    public void startCountDown(long time) {
        // Starting again cancels any running countdown, so only one timer drives the text.
        cancelTimer();
        long intervalMillis = intervalUnit.toMillis(1);
        // One tick per unit; for example, SECONDS with time 60 gives 60000 ms in steps of 1000 ms.
        long totalMillis = intervalUnit.toMillis(time);
        // Disabled during the countdown unless countDownClickable is set; onFinish enables the
        // view again.
        setClickable(countDownClickable);
        setEnabled(countDownClickable);
        if (startListener != null) {
            startListener.onStart();
        }
        // Shows the full value at once rather than waiting for the timer's first tick.
        showRemaining(time);
        timer = new CountDownTimer(totalMillis, intervalMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so the value shown never reaches 0 before onFinish; for example,
                // 59400 ms left at 1000 ms per step gives (59400+999)/1000 = 60.
                long remaining = (millisUntilFinished + intervalMillis - 1) / intervalMillis;
                showRemaining(remaining);
                if (tickListener != null) {
                    tickListener.onTick(remaining);
                }
            }

            @Override
            public void onFinish() {
                // Cleared first so that setNormalText calls made from the finish listener update
                // the text.
                timer = null;
                setClickable(true);
                setEnabled(true);
                setText(normalText);
                if (finishListener != null) {
                    finishListener.onFinish();
                }
            }
        }.start();
    }

    private void showRemaining(long remaining) {
        String value;
        if (showFormatTime) {
            // The remaining time is turned into seconds for formatting; for example, 3725 s shows
            // as "01:02:05".
            long seconds = TimeUnit.MILLISECONDS.toSeconds(intervalUnit.toMillis(remaining));
            value = String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        } else {
            value = String.valueOf(remaining);
        }
        setText(countDownPrefix + value + countDownSuffix);
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // By default, removing the view from its window stops the countdown, and no finish
        // callback runs.
        if (!closeKeepCountDown) {
            cancelTimer();
        }
    }

    public interface OnCountDownStartListener {
        void onStart();
    }

    public interface OnCountDownTickListener {
        void onTick(long untilFinished);
    }

    public interface OnCountDownFinishListener {
        void onFinish();
    }
}
