package quaralix.esaisj.com.app.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text of at most getMaxLines() lines that opens in full when tapped and closes again on the next
 * tap. initWidth gives the width the text is laid out in, setCloseText the text.
 */
public class ExpandTextView extends AppCompatTextView {

    private int closedMaxLines = 2;
    private boolean expanded;

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initWidth(int width) {
        if (width > 0) {
            setMaxWidth(width);
        }
    }

    public void setCloseText(CharSequence text) {
        closedMaxLines = getMaxLines() > 0 && getMaxLines() != Integer.MAX_VALUE ? getMaxLines() : closedMaxLines;
        expanded = false;
        setText(text);
        setMaxLines(closedMaxLines);
        setOnClickListener((View v) -> {
            expanded = !expanded;
            setMaxLines(expanded ? Integer.MAX_VALUE : closedMaxLines);
        });
    }
}
