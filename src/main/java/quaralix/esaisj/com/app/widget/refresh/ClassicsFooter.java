/*
 * Subclasses the library's classic footer without changes, so layouts can name it under the app's
 * own package; both constructors only call super.
 */
package quaralix.esaisj.com.app.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's load-more footer: SmartRefreshLayout's classic footer.
 */
public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter {

    public ClassicsFooter(Context context) {
        super(context);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
