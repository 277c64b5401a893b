/*
 * A round recording button that shows a start image until setShowStartImage(false) starts a Timer.
 * After that it draws a grey ring whose coloured arc grows clockwise from the top as ticks
 * accumulate, with a white inner disc and a pause icon. The TimerTask runs on the Timer's thread
 * and shares mCount, mIsFinish and mTimer with the UI thread. It reports whole elapsed seconds
 * through onIng and calls onFinish once the maximum is reached. MyAsyncTask or
 * setShowStartImage(true) stops the timer; the first decides between finishing and resetting by
 * how long the press lasted.
 */
package quaralix.esaisj.com.app.widget.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import quaralix.esaisj.com.app.R;

/**
 * 录制按钮
 **/
public class VideoButton extends View {

    //开始时间/结束时间，需要long类型
    private long mStartTime;
    private long mEndTime;
    private static final String TAG = "LongClickView";
    private int mDelayMilliseconds;
    public int DEFAULT_MAX_SECONDS = 300;  //最大计时秒数
    public int DEFAULT_ANNULUS_WIDTH = 5;  //圆环画笔默认宽度
    public int DEFAULT_RATE = 50;  //默认计时间隔(毫秒)
    /**
     * Number of ticks since start(); elapsed milliseconds are mCount times mDelayMilliseconds.
     */
    private AtomicInteger mCount = new AtomicInteger(0); //Timer开始/结束计数
    private Paint mBigCirclePaint; //最外层的大圆
    private Paint mAngleCirclePaint; //弧形画笔
    private Paint mSmallCirclePaint; //最中间的小圆
    private Paint mMiddenCirclePaint;   //中间的圆
    private Timer mTimer; //计时器
    private int mMaxSeconds; //最大秒数
    private int mWidthSize; //控件宽度
    /**
     * Set true when the timer reaches its limit, so MyAsyncTask does not call onFinish a second
     * time.
     */
    private boolean mIsFinish = true;  //是否完成
    public int DEFAULT_ANNULUS_COLOR; //圆环默认颜色
    private int mAnnulusColor; //圆环颜色
    private float mAnnulusWidth = 15; //圆环宽度
    private boolean isShowStartImage = true;

    public VideoButton(Context context) {
        this(context, null);
    }

    public VideoButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttrs(context, attrs);
        initView();
    }


    /**
     * 获取xml中的属性配置
     */
    private void getAttrs(Context context, AttributeSet attrs) {
        //此context是外部context
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.LongClickView);
        mMaxSeconds = typedArray.getInt(R.styleable.LongClickView_typeTime, DEFAULT_MAX_SECONDS); //总时长
        mAnnulusWidth = typedArray.getInt(R.styleable.LongClickView_annulus_width, DEFAULT_ANNULUS_WIDTH); //圆环画笔宽度
        DEFAULT_ANNULUS_COLOR = context.getResources().getColor(R.color.colorPrimary);
        mAnnulusColor = typedArray.getColor(R.styleable.LongClickView_annulus_color, DEFAULT_ANNULUS_COLOR); //圆环颜色
        // Tick period in milliseconds; should divide 1000 evenly so the whole-second check in
        // start() can match.
        mDelayMilliseconds = typedArray.getInt(R.styleable.LongClickView_mDelayMinutes, DEFAULT_RATE); //自动计时的频率:每次自动累加(总时长除以它)=真实数值
    }

    private void initView() {
        mBigCirclePaint = new Paint();
        mSmallCirclePaint = new Paint();
        mMiddenCirclePaint = new Paint();
        mAngleCirclePaint = new Paint();

        mBigCirclePaint.setStyle(Paint.Style.STROKE);
        mBigCirclePaint.setColor(Color.parseColor("#CCCCCC"));
        mBigCirclePaint.setAntiAlias(true);//抗锯齿
        mBigCirclePaint.setDither(true);//防抖动
        mBigCirclePaint.setStrokeWidth(mAnnulusWidth);

        mSmallCirclePaint.setStrokeWidth(5);
        mSmallCirclePaint.setAntiAlias(true);//抗锯齿
        mSmallCirclePaint.setDither(true);//防抖动
        mSmallCirclePaint.setColor(Color.WHITE);
        mSmallCirclePaint.setStyle(Paint.Style.FILL);

        mMiddenCirclePaint.setStrokeWidth(5);
        mMiddenCirclePaint.setAntiAlias(true);//抗锯齿
        mMiddenCirclePaint.setDither(true);//防抖动
        mMiddenCirclePaint.setColor(Color.parseColor("#01000000"));
        mMiddenCirclePaint.setStyle(Paint.Style.FILL);

        mAngleCirclePaint.setStrokeWidth(mAnnulusWidth);
        mAngleCirclePaint.setAntiAlias(true);//抗锯齿
        mAngleCirclePaint.setDither(true);//防抖动
        mAngleCirclePaint.setColor(mAnnulusColor);
        mAngleCirclePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Resets the tick count and schedules a task every mDelayMilliseconds, starting at once; the
     * task posts a redraw on each tick.
     */
    private void start() {
        mStartTime = System.currentTimeMillis();
        mIsFinish = false;
        mCount.set(0);
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The seconds report runs before the increment, so the first call passes 0. With
                // the default 50 ms rate, every 20th tick is a whole second: count 20 gives
                // onIng(1).
                if (mCount.get() * mDelayMilliseconds % 1000 == 0 && mMyClickListener != null && !isShowStartImage) {
                    mMyClickListener.onIng(mCount.get() * mDelayMilliseconds/1000);
                }
                mCount.addAndGet(1);

                // The 499 ms margin stops the run just past the limit: with 300 s at 50 ms, 6010 ×
                // 50 = 300500 is the first count at or above 300499.
                if (mCount.get() * mDelayMilliseconds >= mMaxSeconds * 1000 + 499) {
                    mCount.set(0);
                    // This is TimerTask.cancel, which stops further runs of this task only.
                    cancel();
                    mIsFinish = true;
                    if (mMyClickListener != null) {
                        mMyClickListener.onFinish();
                    }
                }
                postInvalidate();
            }
        }, 0, mDelayMilliseconds);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is ignored so the drawing, which only uses the width, stays square.
        mWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        //保证按钮为正方形
        setMeasuredDimension(mWidthSize, mWidthSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isShowStartImage) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_video_start);
            canvas.drawBitmap(bitmap, 0, 0, new Paint());
        } else {
            // Leaves 5 px on each side so the stroked ring is not clipped. A 200 px view gives
            // radius 95 and centre (100, 100).
            int radius = (getWidth() - 10) / 2;
            int circleX = getWidth() - radius - 5;
            int circleY = circleX;
            canvas.drawCircle(circleX, circleY, radius, mBigCirclePaint);
            RectF oval = new RectF(circleX - radius, circleY - radius, circleX + radius, circleY + radius);
            if (mCount.get() > 0) {
                //360°
                canvas.drawArc(oval, -90, (360F / mMaxSeconds / (1000F / mDelayMilliseconds)) * mCount.get(), false, mAngleCirclePaint);
            }
            // The white disc is 28 px smaller than the ring; the icon below is 30 px smaller still
            // and centred on the view.
            canvas.drawCircle(circleX, circleY, radius - 28, mSmallCirclePaint);
            try {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.video_pause);
                int b = radius - 30;
                Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, b, b, true);
                canvas.drawBitmap(createScaledBitmap, getWidth() / 2 - b / 2, getWidth() / 2 - b / 2, new Paint());

            } catch (Exception exception) {
                Log.e("TG", "onDraw: " + exception.getMessage());
            }
        }
        super.onDraw(canvas);
    }

    /**
     * 停止计时器，并根据按下时长回调完成或重置进度
     */
    public class MyAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // The end time is read before the timer is cancelled, so the held duration includes no
            // time spent on cancellation.
            mEndTime = System.currentTimeMillis();
            if (mTimer != null) {
                mTimer.cancel();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // A press longer than one second counts as a recording and ends with onFinish, unless
            // the timer already finished. A shorter press clears the arc instead.
            if (mEndTime - mStartTime > 1000) {
                if (!mIsFinish) {
                    if (mMyClickListener != null) {
                        mMyClickListener.onFinish();
                    }
                }
            } else {
                mCount.set(0);
                invalidate();
            }
            mIsFinish = true;
        }
    }

    private VideoButton.MyClickListener mMyClickListener;

    public void setShowStartImage(boolean showStartImage) {
        isShowStartImage = showStartImage;
        invalidate();
        // Showing the start image stops and resets the timer. Hiding it always begins a new run
        // through start().
        if (showStartImage) {
            mCount.set(0);
            if (mTimer != null) {
                mTimer.cancel();
            }
            invalidate();
            mIsFinish = true;
        } else {
            start();
        }
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        mMyClickListener = myClickListener;
    }

    public interface MyClickListener {
        void onFinish();

        /**
         * Receives the number of whole seconds elapsed.
         */
        void onIng(int i);
    }
}
