/*
 * Cleans up a typed decimal number after every change. It puts a zero before a leading point,
 * drops every point after the first one, and cuts the integer and decimal parts to their set
 * lengths. When the result differs from the typed text, it writes that result back. The watcher is
 * detached during that write, so the write does not call afterTextChanged again.
 */
package quaralix.esaisj.com.app.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a number input within integerDigits digits before the point and decimalDigits after it,
 * e.g. (6, 2) allows "123456.78".
 */
public class DecimalInputTextWatcher implements TextWatcher {
    private final EditText editText;
    private final int integerDigits;
    private final int decimalDigits;

    public DecimalInputTextWatcher(EditText editText, int integerDigits, int decimalDigits) {
        this.editText = editText;
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String fixed = text;
        // ".5" becomes "0.5", so the integer part below is never empty because of a leading point.
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        int dot = fixed.indexOf('.');
        if (dot >= 0) {
            String intPart = fixed.substring(0, dot);
            // Every later point is removed before the length check, so "1.2.3" gives the decimal
            // part "23".
            String decPart = fixed.substring(dot + 1).replace(".", "");
            if (intPart.length() > integerDigits) intPart = intPart.substring(0, integerDigits);
            // With no decimals allowed, the point itself is dropped, so "12." becomes "12".
            if (decimalDigits <= 0) {
                fixed = intPart;
            } else {
                // With (6, 2), "123.456" is cut to "123.45".
                if (decPart.length() > decimalDigits) decPart = decPart.substring(0, decimalDigits);
                fixed = intPart + "." + decPart;
            }
        } else if (fixed.length() > integerDigits) {
            fixed = fixed.substring(0, integerDigits);
        }
        if (!fixed.equals(text)) {
            // replace would fire this watcher again, so the watcher is removed until the text is
            // rewritten and the cursor is moved to the end.
            editText.removeTextChangedListener(this);
            s.replace(0, s.length(), fixed);
            editText.setSelection(s.length());
            editText.addTextChangedListener(this);
        }
    }
}
