/*
 * Drives the app's start-up screens under Robolectric. Each test starts an activity through the
 * inherited start helper and clicks its views. It then checks which activity was started next,
 * whether the current one is finishing, and what SettingsUtil and PreferencesHelper now hold. The
 * static helpers are shared by the tests, and signedOut runs before each one. Consent sits under
 * the "privacy_and_protocol_enable" key, where false means the user has agreed, so tests that must
 * skip the dialog call consentGiven first.
 */
package quaralix.esaisj.com.app.module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import backend.StandInBackend;
import per.goweii.actionbarex.common.ActionBarCommon;
import quaralix.esaisj.basic_core.utils.PreferencesHelper;
import quaralix.esaisj.com.app.AppJobsTest;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.activity.login.LoginActivity;
import quaralix.esaisj.com.app.module.activity.main.MainActivity;
import quaralix.esaisj.com.app.module.activity.register.RegisterImperfectActivity;
import quaralix.esaisj.com.app.module.activity.splash.SplashActivity;
import quaralix.esaisj.com.app.utils.SettingsUtil;
import quaralix.esaisj.com.app.widget.PrivacyAndProtocolDialog;

/**
 * The app's start: splash, privacy dialog, login, main screen,
 * against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountStartTest extends AppJobsTest {

    /**
     * Password login with this pair reaches MainActivity, so the backend accepts these inherited
     * credentials.
     */
    static final String SEED_PHONE = PHONE;
    static final String SEED_PASSWORD = PASSWORD;

    /** blankj's SPUtils keeps its preferences across tests in one JVM: no user is stored at a start. */
    @Before
    public void signedOut() {
        SettingsUtil.removeToken();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void assertStarted(Class<? extends Activity> expected) {
        // Reads the class name from the started Intent's component, so the check works only on
        // explicit intents; an intent with no component would throw here.
        assertEquals(expected.getName(), nextStarted().getComponent().getClassName());
    }

    /** Every text shown under a view, for dialogs whose content sits in lists. */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        // Walks depth-first in child order, so an EditText is included too; a layout holding
        // TextViews "A" then "B" yields "A\nB\n".
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    <T extends Activity> T start(Class<T> cls) {
        // The default intent names only the class and carries no extras.
        return start(cls, new Intent(app(), cls));
    }

    static void consentGiven() {
        // Writing false is what the splash treats as consent already given, the same value the
        // agree click stores.
        PreferencesHelper.putBoolean(app(), "privacy_and_protocol_enable", false);
    }

    @Test
    public void freshInstallShowsPrivacyDialogAndAgreeingLeadsToLogin() {
        SplashActivity splash = start(SplashActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyAndProtocolDialog);
        assertTrue(dialog.isShowing());
        // peek leaves the queue untouched; nothing may start while the dialog is up.
        assertEquals(null, shadowOf(app()).peekNextStartedActivity());

        // One agree click must close the dialog, start the login, store consent and finish the
        // splash.
        dialog.findViewById(R.id.tv_agree).performClick();
        assertFalse(dialog.isShowing());
        assertStarted(LoginActivity.class);
        assertFalse(PreferencesHelper.getBoolean(app(), "privacy_and_protocol_enable", true));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void decliningKeepsTheSplashWithTheRejectWording() {
        SplashActivity splash = start(SplashActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_cancel).performClick();
        // Runs the work the cancel click posted, so the title check sees the wording after the
        // switch.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.isShowing());
        assertEquals(app().getString(R.string.login_privacy_and_protocol_dialog_reject_title),
                ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // getNext consumes the queue entry, unlike the peek above.
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        // Reading the default true means the declined consent was never written as false.
        assertTrue(PreferencesHelper.getBoolean(app(), "privacy_and_protocol_enable", true));
    }

    private LoginActivity typeLogin(String phone, String password) {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // Ticking the agreement is required; without it the login is refused, as the test below
        // shows.
        login.findViewById(R.id.iv_agree).performClick();
        login.findViewById(R.id.tv_login).performClick();
        return login;
    }

    @Test
    public void passwordLoginWithTheSeedAccountReachesMain() {
        LoginActivity login = typeLogin(SEED_PHONE, SEED_PASSWORD);
        assertStarted(MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(SEED_PHONE, SettingsUtil.getPhone());
        assertTrue(SettingsUtil.isImperfect());
    }

    @Test
    public void wrongPasswordShowsTheBackendsError() {
        LoginActivity login = typeLogin(SEED_PHONE, "wrong-password");
        // the backend's message, shown in CommonDialog over the login
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("账号或密码错误"));
        assertFalse(login.isFinishing());
        // A failed login must leave no user info stored.
        assertEquals(null, SettingsUtil.getUserInfo());
    }

    @Test
    public void loginWithoutTheAgreementTickIsRefused() {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(SEED_PHONE);
        ((EditText) login.findViewById(R.id.et_password)).setText(SEED_PASSWORD);
        login.findViewById(R.id.tv_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
        assertEquals(null, SettingsUtil.getUserInfo());
    }

    /** A login reused for a second login (the one-click page's entries) closes on back, as one started for it does. */
    @Test
    public void aLoginReusedForASecondLoginClosesOnBack() {
        LoginActivity login = start(LoginActivity.class);
        // controllers.get(0) drives the first activity this test started; the "fromOnceLogin"
        // extra arrives through onNewIntent, not a fresh start.
        controllers.get(0).newIntent(new Intent(app(), LoginActivity.class).putExtra("fromOnceLogin", true));
        // With that extra, back finishes the login instead of being kept.
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(login.isFinishing());
    }

    /**
     * A code login of a new phone signs in an incomplete account and opens the profile completion;
     * its back clears that half-done login and returns to the login.
     */
    @Test
    public void theProfileCompletionsBackClearsTheHalfDoneLoginAndReturnsToLogin() {
        String phone = "13900000003";
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        // Switches to code login, so the password field takes the SMS code.
        login.findViewById(R.id.tv_switch_type).performClick();
        login.findViewById(R.id.tv_count_down).performClick();
        // The code request is asynchronous; the test waits until StandInBackend has recorded a
        // code for this phone before typing it.
        await(() -> StandInBackend.get().lastCode(phone) != null);
        ((EditText) login.findViewById(R.id.et_password)).setText(StandInBackend.get().lastCode(phone));
        login.findViewById(R.id.iv_agree).performClick();
        login.findViewById(R.id.tv_login).performClick();
        Intent next = nextStarted();
        assertEquals(RegisterImperfectActivity.class.getName(), next.getComponent().getClassName());
        // the finished login is gone, as the system destroys it
        controllers.get(0).pause().stop().destroy();
        // Starts the profile screen with the captured intent, so any extras the login put in it
        // reach it.
        RegisterImperfectActivity profile = start(RegisterImperfectActivity.class, next);
        // The incomplete account is already signed in at this point.
        assertNotNull(SettingsUtil.getUserInfo());

        View back = ((ActionBarCommon) profile.findViewById(R.id.action_bar)).getLeftIconView();
        // Checks that the arrow is visible, so the click is one a user could make.
        assertTrue(back.isShown());
        back.performClick();

        assertStarted(LoginActivity.class);
        assertTrue(profile.isFinishing());
        // Going back clears the half-done session instead of keeping an incomplete user.
        assertNull(SettingsUtil.getUserInfo());
    }

    private static String storedUser(String identityStatus) {
        // A minimal stored user; the splash routes on merchant.identityStatus, "Completed" to
        // MainActivity and "Incomplete" to LoginActivity.
        return "{\"payload\":{\"id\":\"U1\",\"phoneNumber\":\"" + SEED_PHONE + "\",\"merchant\":{\"id\":\"M1\",\"identityStatus\":\""
                + identityStatus + "\"}}}";
    }

    @Test
    public void mainShowsItsFiveTabsAndTheTabRowSwitchesThem() {
        typeLogin(SEED_PHONE, SEED_PASSWORD);
        assertStarted(MainActivity.class);
        // assertStarted only reads the recorded intent, so MainActivity is started here for real
        // to inspect its tabs.
        MainActivity main = start(MainActivity.class);
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.vp_tab);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        main.findViewById(R.id.lin_wode).performClick();
        // The lin_wode entry maps to the last of the five pages, index 4.
        assertEquals(4, pager.getCurrentItem());
        // ButterKnife takes the next click once the main looper has run its re-enabling post
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(R.id.lin_wodeqianbao).performClick();
        // lin_wodeqianbao maps to index 3.
        assertEquals(3, pager.getCurrentItem());
        // Calling with "home" returns the pager to the first page.
        main.tiaozhuanquanbudingdan("home");
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void storedCompleteUserGoesToMain() {
        // Consent is stored first so the splash routes straight on rather than showing the dialog.
        consentGiven();
        SettingsUtil.setUserInfo(storedUser("Completed"));
        SplashActivity splash = start(SplashActivity.class);
        assertStarted(MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storedIncompleteUserOrNoUserGoesToLogin() {
        consentGiven();
        SettingsUtil.setUserInfo(storedUser("Incomplete"));
        start(SplashActivity.class);
        assertStarted(LoginActivity.class);
        // startLogin clears the stored session
        assertEquals(null, SettingsUtil.getUserInfo());

        // The session is now empty, so this second start covers the no-user case and must also go
        // to login.
        start(SplashActivity.class);
        assertStarted(LoginActivity.class);
    }
}
