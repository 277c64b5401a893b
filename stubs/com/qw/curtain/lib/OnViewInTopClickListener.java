// Replacement for Curtain: click callback of a view inside a guide's top layout.
package com.qw.curtain.lib;

import android.view.View;

public interface OnViewInTopClickListener<T> {
    void onClick(View current, T currentHost);
}
