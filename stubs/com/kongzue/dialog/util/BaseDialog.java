// Replacement for kongzue DialogV3: BaseDialog, holding where a dialog sits on the screen.
package com.kongzue.dialog.util;

public abstract class BaseDialog {

    /** DEFAULT centres the dialog, BOTTOM docks it to the bottom edge. */
    public enum ALIGN {
        DEFAULT,
        BOTTOM
    }
}
