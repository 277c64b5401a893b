/*
 * Checks PayDialog on its own: each test builds a real sheet on a bare FragmentActivity, clicks
 * its views and reads back either the codes its listener reported or which views show. Every sheet
 * built in one test reports into the same reported list, in click order, so one assertion covers
 * several sheets. The last test goes through ThirdPayPresenter to see which activity the
 * balance-recharge choice starts.
 */
package quaralix.esaisj.com.app.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_ui.dialog.PayDialog;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.fragment.wall.zhanghuchongzhi.ZhanghuchongzhiActivity;

/**
 * The pay sheet's rules the pay jobs rest on: which code each choice reports to the presenter,
 * when the recharge link shows, and where it leads.
 */
@RunWith(RobolectricTestRunner.class)
public class PayRulesTest {

    /**
     * Pay codes from every sheet built in the test, in click order; JUnit makes a new instance,
     * and so a new list, for each test.
     */
    private final List<Integer> reported = new ArrayList<>();

    private PayDialog sheet(FragmentActivity owner, double price, boolean haveAliPay, boolean haveBalance, boolean haveUnion) {
        PayDialog dialog = new PayDialog(owner);
        // WeChat Pay is always off, so the choices are Alipay, balance and UnionPay; the balance
        // callbacks below do nothing.
        dialog.setData(price, 0, "显示").haveWXPay(false).haveAliPay(haveAliPay).haveBalance(haveBalance).haveUnion(haveUnion)
                .setListener(reported::add)
                .setYueLisener(new PayDialog.OnClickYuEListener() {
                    @Override
                    public void togetSkipPassword() {
                    }

                    @Override
                    public void refreshBalance() {
                    }

                    @Override
                    public void toPaySettingActivity() {
                    }
                });
        dialog.show();
        return dialog;
    }

    private static FragmentActivity owner() {
        // setup() takes the activity through create, start and resume, so dialogs can show on it.
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void theSheetReportsTheChosenChannelAndNothingChosenAs999() {
        FragmentActivity owner = owner();
        // UnionPay offered: preselected, reported as 5.
        PayDialog union = sheet(owner, 150, true, true, true);
        union.findViewById(R.id.btn_pay).performClick();
        // Balance alone: preselected, reported as 2.
        PayDialog balance = sheet(owner, 150, false, true, false);
        balance.findViewById(R.id.btn_pay).performClick();
        // Alipay and balance, none preselected: 999; Alipay chosen: 1.
        PayDialog none = sheet(owner, 150, true, true, false);
        // Nothing is preselected, so pay reports 999; after tapping Alipay the same sheet reports
        // ALI_PAY.
        none.findViewById(R.id.btn_pay).performClick();
        none.findViewById(R.id.rl_ali_pay).performClick();
        none.findViewById(R.id.btn_pay).performClick();
        assertEquals(List.of(PayDialog.UNION_PAY, PayDialog.BALANCE_PAY, 999, PayDialog.ALI_PAY), reported);
    }

    @Test
    public void theRechargeLinkShowsOnlyForAShortBalanceOfAMainAccountWithCompletedOrders() {
        PayDialog sheet = sheet(owner(), 150, true, true, false);
        View recharge = sheet.findViewById(R.id.tv_yuerchongzhi);
        // hideBalanceRecharge false: three or more completed orders.
        sheet.setBalance(false, "100.00", "0.00", false);
        // The link shows when the balance falls short of the 150 price: 100.00 shows it, 150.00
        // does not.
        assertEquals(View.VISIBLE, recharge.getVisibility());
        assertEquals("¥100.00", ((android.widget.TextView) sheet.findViewById(R.id.tv_balance)).getText().toString());
        sheet.setBalance(false, "150.00", "0.00", false);
        assertEquals(View.GONE, recharge.getVisibility());
        // Fewer completed orders, or a sub-account: never.
        sheet.setBalance(true, "100.00", "0.00", false);
        assertEquals(View.GONE, recharge.getVisibility());
        sheet.setBalance(false, "100.00", "0.00", true);
        assertEquals(View.GONE, recharge.getVisibility());
        // The PingAn wallet (channel 9) is measured by its own balance.
        sheet.setYuePayChannel(9);
        sheet.setBalance(false, "500.00", "100.00", false);
        // With channel 9 the third amount is compared instead: 100.00 is short of 150, so the link
        // shows though the main balance is 500.00.
        assertEquals(View.VISIBLE, recharge.getVisibility());
    }

    @Test
    public void theRechargeLinkOpensTheWalletRecharge() {
        FragmentActivity owner = owner();
        // Pays 150 with YUER_PAY as the chosen code; idling runs the activity start it posts.
        new ThirdPayPresenter(owner).handlePayClick("0", null, "1001", "", false, true, true, null, 150, null, null, PayDialog.YUER_PAY);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ZhanghuchongzhiActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
