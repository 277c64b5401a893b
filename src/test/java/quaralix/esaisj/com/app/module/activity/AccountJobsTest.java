/*
 * Drives the registration, sign-in and forgotten-password screens as a user would, then checks the
 * stored user, the next recorded start and the toasts. It builds on start, nextStarted, await,
 * withText and signIn inherited from AppJobsTest, and on app, texts and assertStarted from
 * AccountStartTest. StandInBackend answers the requests and records each SMS code it sends, so a
 * test can read the code back. Every test starts signed out because signedOut removes the stored
 * token first.
 */
package quaralix.esaisj.com.app.module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static quaralix.esaisj.com.app.module.activity.AccountStartTest.app;
import static quaralix.esaisj.com.app.module.activity.AccountStartTest.assertStarted;
import static quaralix.esaisj.com.app.module.activity.AccountStartTest.texts;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import backend.StandInBackend;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.com.app.AppJobsTest;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.activity.login.LoginActivity;
import quaralix.esaisj.com.app.module.activity.main.MainActivity;
import quaralix.esaisj.com.app.module.activity.propaganda.PropagandaActivity;
import quaralix.esaisj.com.app.module.activity.register.RegisterActivity;
import quaralix.esaisj.com.app.module.activity.register.RegisterImperfectActivity;
import quaralix.esaisj.com.app.module.activity.webview.WebViewNativeActivity;
import quaralix.esaisj.com.app.module.activity.zhpasswrod.ForgetPasswordActivity;
import quaralix.esaisj.com.app.service.IRecommandService;
import quaralix.esaisj.com.app.utils.SettingsUtil;

/**
 * Account jobs (registration, sign-in) against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppJobsTest {

    /** blankj's SPUtils keeps its preferences across tests in one JVM: no user is stored at a start. */
    @Before
    public void signedOut() {
        SettingsUtil.removeToken();
    }

    private <T extends Activity> T start(Class<T> cls) {
        // A fresh launch intent for cls, for screens opened directly rather than from a recorded
        // start.
        return start(cls, new Intent(app(), cls));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns an empty string when no toast has shown, so callers can use contains without a
        // null check; the text is read from the toast's view tree.
        return toast == null ? "" : texts(toast.getView());
    }

    @Test
    public void registeringWithAnEmptyCodeIsRefused() {
        RegisterActivity register = start(RegisterActivity.class);
        // A phone number and the agreement tick but no code: the app must refuse without starting
        // anything or storing a user.
        type(register, R.id.et_phone, "13900000001");
        register.findViewById(R.id.iv_agree).performClick();
        register.findViewById(R.id.tv_register).performClick();
        // Runs whatever the click posted to the main thread before the assertions look at the
        // result.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(app()).getNextStartedActivity());
        assertNull(SettingsUtil.getUserInfo());
        assertFalse(register.isFinishing());
    }

    /** Login 注册 → the SMS code → the profile (company, password, referral code) → the promotion page → Main; the password then signs in. */
    @Test
    public void registeringWithTheSmsCodeCompletesTheProfileAndReachesMain() throws Exception {
        String phone = "13900000002";
        // The register link on Login is followed through its recorded intent, so RegisterActivity
        // gets exactly the extras Login put.
        start(LoginActivity.class).findViewById(R.id.tv_register).performClick();
        RegisterActivity register = start(RegisterActivity.class, nextStarted());
        type(register, R.id.et_phone, phone);
        register.findViewById(R.id.tv_count_down).performClick();
        // The code request runs off the main thread; await polls until the backend has recorded a
        // code for this phone.
        await(() -> StandInBackend.get().lastCode(phone) != null);
        type(register, R.id.et_code, StandInBackend.get().lastCode(phone));
        // The 《服务协议》 link opens the agreement, its page taking the screen under the title bar.
        TextView links = register.findViewById(R.id.tv_privacy);
        ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class)[0].onClick(links);
        // The first clickable span of the privacy text is the one clicked, and its recorded start
        // is built here; the type extra shows which agreement was opened.
        WebViewNativeActivity agreement = start(WebViewNativeActivity.class, nextStarted());
        assertEquals("奇兵到家服务协议", agreement.getIntent().getStringExtra("type"));
        assertTrue(agreement.findViewById(R.id.web_view).getMeasuredHeight() > 0);
        register.findViewById(R.id.iv_agree).performClick();
        // The register button is found by its text rather than by an id.
        withText(register.getWindow().getDecorView(), "注册").performClick();

        Intent next = nextStarted();
        assertEquals(RegisterImperfectActivity.class.getName(), next.getComponent().getClassName());
        // Right after registration the merchant is stored as Incomplete, and isImperfect stays
        // false until the profile form is submitted, when it is checked again.
        assertEquals("Incomplete", SettingsUtil.getUserInfo().getPayload().getMerchant().getIdentityStatus());
        assertFalse(SettingsUtil.isImperfect());
        // The profile screen is built from the intent the register step recorded, so it gets
        // whatever extras that step put.
        RegisterImperfectActivity profile = start(RegisterImperfectActivity.class, next);
        type(profile, R.id.et_company_name, "新店装饰有限公司");
        type(profile, R.id.et_password, "Newshop#1");
        // the seed merchant's referral code (its legacyTraderId, as 推荐返利 hands it out)
        type(profile, R.id.et_recommend_code, "20001");
        profile.findViewById(R.id.tv_register).performClick();
        // Submitting the profile leads to the promotion page rather than straight to Main.
        PropagandaActivity promo = start(PropagandaActivity.class, nextStarted());
        assertTrue(SettingsUtil.isImperfect());
        promo.findViewById(R.id.tv_to_main).performClick();
        assertStarted(MainActivity.class);

        // A fresh Login screen with the new password proves that the profile form stored it.
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, "Newshop#1");
        login.findViewById(R.id.iv_agree).performClick();
        login.findViewById(R.id.tv_login).performClick();
        assertStarted(MainActivity.class);
        // the seed merchant counts the new one among those it referred
        signIn();
        // signIn restores the seed merchant's session, so this count is read for the seed merchant
        // and must include the newly registered merchant.
        assertEquals(1, RetrofitUtils.create(IRecommandService.class).referenceTraderCount().blockingFirst().getData());
    }

    @Test
    public void forgottenPasswordRefusesTwoDifferentPasswords() {
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class);
        type(forget, R.id.et_phone, AccountStartTest.SEED_PHONE);
        // The two passwords differ by one character, so the screen must refuse before any reset is
        // applied, whatever the code.
        type(forget, R.id.et_code, "123456");
        type(forget, R.id.et_password, "abc12345");
        type(forget, R.id.et_again_password, "abc12346");
        forget.findViewById(R.id.tv_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(lastToast().contains(app().getString(R.string.account_forget_password_password_non_equals)));
        assertFalse(forget.isFinishing());
    }
}
