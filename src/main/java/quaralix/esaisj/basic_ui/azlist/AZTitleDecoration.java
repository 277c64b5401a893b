/*
 * Reserves space above the first item of each letter group and draws a filled bar with that letter
 * in it. A position counts as a group start when its letter is non-null and differs from the
 * letter at the previous position, read from the adapter each time. getItemOffsets and onDraw use
 * the same test, so the drawn bars fill exactly the reserved gaps. If the adapter is not an
 * AZBaseAdapter, no letters are found and nothing is offset or drawn. Colours and text size are
 * copied into the paints in the constructor, so later changes to the attributes affect only height
 * and padding.
 */
package quaralix.esaisj.basic_ui.azlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 在每组首字母的第一项上方画出字母标题栏（列表的适配器须为 AZBaseAdapter）
 */
public class AZTitleDecoration extends RecyclerView.ItemDecoration {

    private final TitleAttributes attributes;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AZTitleDecoration(TitleAttributes attributes) {
        this.attributes = attributes;
        backgroundPaint.setColor(attributes.backgroundColor);
        textPaint.setColor(attributes.textColor);
        textPaint.setTextSize(attributes.textSize);
    }

    private static String letterAt(RecyclerView parent, int position) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter instanceof AZBaseAdapter) {
            return ((AZBaseAdapter<?, ?>) adapter).getSortLetters(position);
        }
        return null;
    }

    private static boolean isGroupStart(RecyclerView parent, int position) {
        String letter = letterAt(parent, position);
        if (letter == null) {
            return false;
        }
        // Example: letters A, A, B give group starts at positions 0 and 2 only.
        return position == 0 || !letter.equals(letterAt(parent, position - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isGroupStart(parent, position)) {
            // Only the top is offset, by itemHeight, which leaves the gap that onDraw fills.
            outRect.set(0, attributes.itemHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Only attached children are visited, so a bar is drawn only while its group's first item
        // is on screen; the bar does not stick to the top.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !isGroupStart(parent, position)) {
                continue;
            }
            // The bar sits directly above the child's top edge; the child's translation is not
            // taken into account.
            int bottom = child.getTop();
            int top = bottom - attributes.itemHeight;
            canvas.drawRect(left, top, right, bottom, backgroundPaint);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // Font top is negative and bottom positive from the baseline, so this centres the
            // text: itemHeight 28, top -20 and bottom 5 give a baseline at top + (28 - 5 + 20) / 2
            // = top + 21.5.
            float baseline = top + (attributes.itemHeight - metrics.bottom - metrics.top) / 2f;
            canvas.drawText(letterAt(parent, position), left + attributes.textPadding, baseline, textPaint);
        }
    }

    /**
     * 标题栏的样式
     */
    public static class TitleAttributes {
        int itemHeight;
        int textPadding;
        float textSize;
        int textColor = Color.parseColor("#666666");
        int backgroundColor = Color.parseColor("#F2F2F2");

        public TitleAttributes(Context context) {
            // dp scales by display density and truncates to int; for example, 28 dp at density
            // 2.75 gives 77 px.
            itemHeight = dp(context, 28);
            textPadding = dp(context, 16);
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                    context.getResources().getDisplayMetrics());
        }

        private static int dp(Context context, float value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics());
        }
    }
}
