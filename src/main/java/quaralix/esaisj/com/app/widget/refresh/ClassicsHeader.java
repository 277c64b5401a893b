/*
 * Subclasses the library's classic header without changes, so layouts can name it under the app's
 * own package; both constructors only call super.
 */
package quaralix.esaisj.com.app.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's pull-to-refresh header: SmartRefreshLayout's classic header.
 */
public class ClassicsHeader extends com.scwang.smart.refresh.header.ClassicsHeader {

    public ClassicsHeader(Context context) {
        super(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
