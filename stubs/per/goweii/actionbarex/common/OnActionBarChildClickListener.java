// Replacement for goweii ActionBarEx: click callback of a title bar child (icon or text).
package per.goweii.actionbarex.common;

import android.view.View;

public interface OnActionBarChildClickListener {
    void onClick(View v);
}
