/*
 * A badge view that draws its own filled background under its text: a small dot when the text is
 * empty, a circle for one character and a pill for longer text. onMeasure sizes the view only from
 * the text length and ignores the parent's constraints. onDraw picks the shape from that same
 * length.
 */
package quaralix.esaisj.com.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.scwang.smart.refresh.layout.util.SmartUtil;

import quaralix.esaisj.com.app.R;

public class CountTextView extends AppCompatTextView {
    private Paint mPaint;
    /**
     * Badge height and single-character width: 18.4 dp in pixels.
     */
    private int mNormalSize;
    Context context;
    public CountTextView(Context context) {
        super(context);
        init();
        this.context = context;
        mNormalSize = SmartUtil.dp2px(18.4f);
    }

    public CountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        this.context = context;
        mNormalSize =SmartUtil.dp2px( 18.4f);
    }

    public CountTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        this.context = context;
        mNormalSize = SmartUtil.dp2px(18.4f);
    }

    private void init() {
        mPaint =new Paint();
        mPaint.setColor(getResources().getColor(R.color.fuzhuse_hong));
        mPaint.setAntiAlias(true);
        this.setTextColor(Color.WHITE);
        // White 10.6 sp text drawn over the fill colour set in the paint above.
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.6f);
    }

    /**
     *  改变红点的颜色
     * @param color
     */
    public void setPaintColor(int color){
        if (mPaint != null) {
            mPaint.setColor(color);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(this.getText().length() == 0){
            // Example: with no text the view is 18.4 dp square, so start is (18.4 − 6) / 2 = 6.2
            // dp and end is 12.2 dp, giving a 6 dp dot centred on both axes.
            int start = (getMeasuredWidth() - SmartUtil.dp2px(6))/2;
            int end = getMeasuredWidth() - start;
            RectF oval=new RectF(start,start,end,end);
            canvas.drawOval(oval, mPaint);
        }
        else if(this.getText().length() == 1){
            RectF oval=new RectF(0,0,mNormalSize,mNormalSize);
            canvas.drawOval(oval, mPaint);
        }
        else if(this.getText().length() > 1){
            RectF rect =new RectF(0,0,this.getMeasuredWidth(),this.getMeasuredHeight());
            // A corner radius of half the height makes both ends fully round.
            canvas.drawRoundRect(rect,this.getMeasuredHeight()/2,this.getMeasuredHeight()/2,mPaint);
        }
        // Called last so the text is drawn on top of the shape.
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int caculateWidth = mNormalSize;
        if(this.getText().length() > 1){
            // Example: "123" gives a width of 18.4 dp + 10 × 2 = 38.4 dp, while the height stays
            // 18.4 dp.
            caculateWidth += SmartUtil.dp2px(10 * (this.getText().length() - 1));
        }
        int caculateHeight = mNormalSize;
        setMeasuredDimension(caculateWidth, caculateHeight);
    }
}
