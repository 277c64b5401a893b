// Replacement for ListBottomSheetDialog: tap on a row of the sheet's list.
package com.wlwl.os.listbottomsheetdialog;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
