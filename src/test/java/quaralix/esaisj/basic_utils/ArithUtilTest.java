package quaralix.esaisj.basic_utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import quaralix.esaisj.com.app.common.QbApp;

/**
 * Money arithmetic that order prices, coupons, refunds and withdrawals rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ArithUtilTest {

    @Test
    public void addAndSubAreExactInDecimal() {
        // The app under test is the real Application class of the manifest.
        assertTrue(RuntimeEnvironment.getApplication() instanceof QbApp);
        assertEquals(0.3, ArithUtil.add(0.1, 0.2), 0.0);
        assertEquals(0.1, ArithUtil.sub(1.0, 0.9), 0.0);
        assertEquals(19.99, ArithUtil.add(9.99, 10.0), 0.0);
    }

    @Test
    public void moneyTextHasTwoDecimalsAndTruncatesInput() {
        assertEquals("3.50", ArithUtil.doubleToString(3.5));
        assertEquals("0.00", ArithUtil.doubleToString(0));
        // Text amounts are cut, not rounded, to two decimals; text that is no number stays as it is.
        assertEquals("12.34", ArithUtil.doubleToString("12.349"));
        assertEquals("abc", ArithUtil.doubleToString("abc"));
        assertEquals(12, ArithUtil.stringToNumber("12.9"));
        assertEquals(0, ArithUtil.stringToNumber("x"));
        assertEquals("5", ArithUtil.double2String(5.0));
        assertEquals("5.5", ArithUtil.double2String(5.5));
    }

    @Test
    public void amountFormatAllowsAtMostTwoDecimalsAndNoLeadingZero() {
        assertTrue(ArithUtil.isNumber("12.34"));
        assertTrue(ArithUtil.isNumber("0.5"));
        assertTrue(ArithUtil.isNumber("100"));
        assertFalse(ArithUtil.isNumber("012"));
        assertFalse(ArithUtil.isNumber("1.234"));
        assertFalse(ArithUtil.isNumber("-1"));
    }
}
