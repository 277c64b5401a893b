// Replacement for kongzue DialogV3: callback of a BottomMenu item tap (its text and index).
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
