package quaralix.esaisj.com.app.module.fragment.placeorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import backend.StandInBackend;
import quaralix.esaisj.com.app.AppJobsTest;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifushibai.ZhifushibaiActivity;

/**
 * Paying through the pay SDKs, as the backend's channel answer leads there: a ChinaUMS profit-sharing
 * merchant's UnionPay and a plain merchant's Alipay. The SDK stand-ins and the served Alipay SDK pay
 * nothing, so the order stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayChannelJobsTest extends AppJobsTest {

    /** The confirm page and pay sheet of PayJobsTest, its pages closed after each test. */
    private final PayJobsTest order = new PayJobsTest();

    @Before
    public void signInWithAlipayInstalled() throws Exception {
        order.signInFirst();
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
    }

    @After
    public void closeOrderPages() {
        order.closeActivities();
    }

    /** The user leaves for the pay app and comes back to the page. */
    private static void leaveAndComeBack(Activity page) {
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        instrumentation.callActivityOnPause(page);
        instrumentation.callActivityOnResume(page);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aChinaUmsMerchantsUnionPayIsCancelledAndTheFailurePageShows() {
        StandInBackend.get().profitSharing(PHONE, 0);
        String[] id = new String[1];
        Dialog pay = order.paySheet(order.confirmPage(), id);
        // Alipay (carried by ChinaUMS) is preselected, UnionPay offered beside it.
        assertTrue(((RadioButton) pay.findViewById(R.id.rb_ali_pay)).isChecked());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.rl_union_pay).getVisibility());

        pay.findViewById(R.id.rl_union_pay).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        await(() -> "支付已取消".equals(toastText()));
        leaveAndComeBack((Activity) ((ContextWrapper) pay.getContext()).getBaseContext());
        assertEquals(ZhifushibaiActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(0, StandInBackend.get().orderStatus(id[0]));
    }

    @Test
    public void aPlainMerchantsAlipayGoesToTheAlipaySdk() {
        String[] id = new String[1];
        Dialog pay = order.paySheet(order.confirmPage(), id);
        pay.findViewById(R.id.rl_ali_pay).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        // Without the Alipay app the served SDK answers a failure: the failure page.
        assertEquals(ZhifushibaiActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(0, StandInBackend.get().orderStatus(id[0]));
    }
}
