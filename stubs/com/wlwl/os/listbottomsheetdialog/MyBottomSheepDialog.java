// Replacement for ListBottomSheetDialog: the bottom sheet dialog that holds the caller's list
// layout.
package com.wlwl.os.listbottomsheetdialog;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class MyBottomSheepDialog extends BottomSheetDialog {

    public MyBottomSheepDialog(Context context) {
        super(context);
    }
}
