/*
 * A NestedScrollView with no behaviour of its own; both constructors pass straight to the
 * superclass, the second for inflation from layout XML.
 */
package quaralix.esaisj.com.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The scrolling body of the add-goods page.
 */
public class AtaiNestedScrollView extends NestedScrollView {

    public AtaiNestedScrollView(Context context) {
        super(context);
    }

    public AtaiNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
