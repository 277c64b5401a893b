/*
 * Checks MoneyEditText's amount rules under Robolectric: each case sets the text, runs the main
 * looper so any work the field queued has run, and reads getValue() back.
 */
package quaralix.esaisj.basic_utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Input rules of the amount field (withdraw, recharge, refund and price inputs).
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyEditTextTest {

    private MoneyEditText editText;

    @Before
    public void setUp() {
        editText = new MoneyEditText(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        // Every case shares this maximum of 100 until the last test replaces the field; 100 itself
        // is kept while 100.5 is cleared, so the bound is inclusive.
        editText.setMax(100);
    }

    private String type(String text) {
        editText.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
        return editText.getValue();
    }

    @Test
    public void keepsAtMostTwoDecimals() {
        assertEquals("12.3", type("12.3"));
        assertEquals("12.34", type("12.34"));
        assertEquals("12.34", type("12.345"));
    }

    @Test
    public void pastedAmountIsCutToTwoDecimalsAndThenCheckedAgainstTheMaximum() {
        assertEquals("12.34", type("12.3456"));
        // 150.1234 is first cut to 150.12, which is still above 100, so the field empties.
        assertEquals("", type("150.1234"));
    }

    @Test
    public void leadingPointBecomesZeroPointAndLeadingZerosGo() {
        assertEquals("0.", type("."));
        assertEquals("7", type("007"));
    }

    @Test
    public void amountAboveMaximumIsCleared() {
        assertEquals("", type("150"));
        assertEquals("", type("100.5"));
        assertEquals("99.99", type("99.99"));
        assertEquals("100", type("100"));
    }

    @Test
    public void integerPartBeyondTheIntRangeIsComparedWithTheMaximum() {
        // 12345678901 is past int's 2,147,483,647, yet it is still compared with the maximum and
        // cleared rather than failing to parse.
        assertEquals("", type("12345678901"));
        assertEquals("", type("12345678901.5"));
        editText = new MoneyEditText(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        // A fresh field with a maximum of 1e12 keeps the same long amounts, and the leading zero
        // of 012345678901 is dropped.
        editText.setMax(1e12);
        assertEquals("12345678901", type("012345678901"));
        assertEquals("12345678901.5", type("12345678901.5"));
    }
}
