/*
 * Draws a row of starCount star images and fills the first starMark of them from a bitmap, letting
 * the user set the mark by tapping or dragging. `init` reads the size, spacing, count and the two
 * drawables from XML, renders the fill drawable into a starSize square and wraps it in a shader on
 * the shared paint. Touches map an x position to a slot of width measuredWidth / starCount, pass
 * the resulting mark through `updateStarMark` to the listener, and trigger a redraw.
 */
package quaralix.esaisj.com.app.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.roundToInt
import quaralix.esaisj.com.app.R

/**
 * 自定义评论星星view
 */
class StarRatingBar : View {
    private var paint: Paint? = null
    private var starSize = 0
    private var starDistance = 0
    private var starCount = 5
    /**
     * Clamped x of the last ACTION_DOWN, used as the origin for the touch-slop check during a
     * drag.
     */
    private var downX = 0
    /**
     * 当前星级
     */
    var starMark = 0
        private set
    private var onStarChangeListener: OnStarChangeListener? = null

    private var scaledTouchSlop = 0
    private var starEmptyDrawable: Drawable? = null
    private var starFillBitmap: Bitmap? = null
    private var integerMark = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
        isClickable = true
        // Attributes are read by index into the styleable array: 0 count (default 5), 1 spacing
        // (default 0), 2 empty drawable, 3 fill drawable, 4 size (default 20 px).
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.HeartRatingBar)
        starDistance = typedArray.getDimension(1, 0f).toInt()
        // starSize must be read before the fill drawable is rendered at the next step, because
        // drawableToBitmap sizes its bitmap from it.
        starSize = typedArray.getDimension(4, 20f).toInt()
        starCount = typedArray.getInteger(0, 5)
        starEmptyDrawable = typedArray.getDrawable(2)
        starFillBitmap =
            drawableToBitmap(typedArray.getDrawable(3))
        typedArray.recycle()
        paint = Paint()
        paint!!.isAntiAlias = true
        // The fill drawable is required: without it starFillBitmap is null and this !! throws
        // during construction.
        paint!!.shader = BitmapShader(starFillBitmap!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }

    /**
     * 是否只显示整数的星级
     */
    fun setIntegerMark(integerMark: Boolean) {
        this.integerMark = integerMark
    }

    private fun updateStarMark(starMark: Int) {
        // For an Int input both branches return it unchanged, e.g. 3 gives ceil(3.0) = 3 or
        // round(30) / 10 = 3.
        this.starMark =
            if (integerMark) Math.ceil(starMark.toDouble()).toInt() else (starMark * 10).toDouble().roundToInt() * 1 / 10
        if (onStarChangeListener != null) onStarChangeListener!!.onStarChange(this.starMark)
        invalidate()
    }

    fun setOnStarChangeListener(onStarChangeListener: OnStarChangeListener?) {
        this.onStarChangeListener = onStarChangeListener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The measure specs are overridden: 5 stars of 20 px with 5 px spacing measure 5*20 + 4*5
        // = 120 by 20.
        setMeasuredDimension(starSize * starCount + starDistance * (starCount - 1), starSize)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (starFillBitmap == null || starEmptyDrawable == null) {
            return
        }
        // draw empty stars first
        var i = 0
        while (i < starCount) {
            // Star i spans x from (starSize + starDistance) * i; with size 20 and spacing 5, the
            // third star (i = 2) covers 50..70.
            if (starEmptyDrawable != null) starEmptyDrawable?.setBounds(
                (starSize + starDistance) * i,
                0,
                (starSize + starDistance) * i + starSize,
                starSize
            )
            if (starEmptyDrawable != null) starEmptyDrawable?.draw(canvas)
            i++
        }

        // draw fill stars
        if (starMark > 1) {
            // The shader sits in canvas coordinates, so each translate below moves both the rect
            // and the bitmap and every filled rect shows one whole star.
            canvas.drawRect(0f, 0f, starSize.toFloat(), starSize.toFloat(), paint!!)
            if (starMark - starMark == 0) {
                var i = 1
                while (i < starMark) {
                    canvas.translate((starSize + starDistance).toFloat(), 0f)
                    canvas.drawRect(0f, 0f, starSize.toFloat(), starSize.toFloat(), paint!!)
                    i++
                }
            } else {
                var i = 1
                while (i < starMark - 1) {
                    canvas.translate((starSize + starDistance).toFloat(), 0f)
                    canvas.drawRect(0f, 0f, starSize.toFloat(), starSize.toFloat(), paint!!)
                    i++
                }
                canvas.translate((starSize + starDistance).toFloat(), 0f)
                canvas.drawRect(
                    0f, 0f,
                    (((starMark - starMark) * 10).toDouble().roundToInt() * 1.0f / 10 * starSize),
                    starSize.toFloat(), paint!!
                )
            }
        } else {
            // A mark of 1 fills one full star width; a mark of 0 draws a zero-width rect, so no
            // star is filled.
            canvas.drawRect(0f, 0f, (starMark * starSize).toFloat(), starSize.toFloat(), paint!!)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var moveX = event.x.toInt()
        if (moveX < 0) moveX = 0
        // Clamping keeps drags that leave the view within [0, measuredWidth].
        if (moveX > measuredWidth) moveX = measuredWidth
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = moveX
                // The slot width is zero when starCount is 0 or the view is narrower than
                // starCount pixels, so the touch is declined instead of dividing by zero.
                if (starCount == 0 || measuredWidth * 1 / starCount == 0) return false
                // With a 120 px width and 5 stars each slot is 24 px; a tap at x = 50 gives 50 /
                // 24 + 1 = 3.
                updateStarMark(moveX * 1 / (measuredWidth * 1 / starCount) + 1)
            }
            MotionEvent.ACTION_MOVE -> {
                // A move within the system touch slop of the down point is not treated as a drag
                // and leaves the mark unchanged.
                if (Math.abs(event.x - downX) < scaledTouchSlop) return false
                if (starCount == 0 || measuredWidth * 1 / starCount == 0) return false
                // A drag gives the same mark as a tap at the same x: x = 30 gives 2. At the right
                // edge x / slot is already starCount, so the mark stops there.
                updateStarMark(minOf(moveX * 1 / (measuredWidth * 1 / starCount) + 1, starCount))
            }
        }
        invalidate()
        // Because init sets isClickable, the base View handles the event.
        return super.onTouchEvent(event)
    }

    // renders the drawable into a square bitmap of starSize
    private fun drawableToBitmap(drawable: Drawable?): Bitmap? {
        if (drawable == null) return null
        // Bitmap.createBitmap throws if starSize is 0 or negative.
        val bitmap = Bitmap.createBitmap(starSize, starSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, starSize, starSize)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Called from updateStarMark with the new mark on every accepted tap or drag step.
     */
    interface OnStarChangeListener {
        fun onStarChange(mark: Int)
    }
}
