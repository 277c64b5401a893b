/*
 * Exercises the account and security screen and what it leads to: login and pay passwords, the
 * bound phone, personal and enterprise certification, logout and closing the account. It also
 * covers the forced maintenance and slider-check screens. Each test begins with the seed merchant
 * signed in, and most reach AccountSaveActivity from the Me tab through accountAndSecurity.
 * Navigation uses follow and started, which poll Robolectric's record of started activities, while
 * tap and choose click views and drain the main looper. login posts the form LoginActivity sends
 * directly through Retrofit, stores the user it gets and keeps any refusal text for later
 * assertions.
 */
package quaralix.esaisj.com.app.module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static quaralix.esaisj.com.app.module.activity.AccountStartTest.app;
import static quaralix.esaisj.com.app.module.activity.AccountStartTest.texts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.GsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.StandInBackend;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.com.app.AppJobsTest;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.LoginBean;
import quaralix.esaisj.com.app.dialog.TRToast;
import quaralix.esaisj.com.app.module.activity.account.AccountSaveActivity;
import quaralix.esaisj.com.app.module.activity.account.CancelAccount1Activity;
import quaralix.esaisj.com.app.module.activity.account.CancelAccount2Activity;
import quaralix.esaisj.com.app.module.activity.account.CancelAccount3Activity;
import quaralix.esaisj.com.app.module.activity.account.OutstandingOrdersActivity;
import quaralix.esaisj.com.app.module.activity.systemmaintenance.SystemMaintenAct;
import quaralix.esaisj.com.app.module.activity.webview.CaptchaActivity;
import quaralix.esaisj.com.app.module.fragment.wall.WallActivity;
import quaralix.esaisj.com.app.module.activity.certification.EnterpriseCertificationActivity;
import quaralix.esaisj.com.app.module.activity.certification.PersonalCertificationActivity;
import quaralix.esaisj.com.app.module.activity.login.LoginActivity;
import quaralix.esaisj.com.app.module.activity.main.MainActivity;
import quaralix.esaisj.com.app.module.activity.phone.ChangePhoneActivity;
import quaralix.esaisj.com.app.module.activity.phone.ChangePhoneCompleteActivity;
import quaralix.esaisj.com.app.module.activity.zhpasswrod.ChangePasswordActivity;
import quaralix.esaisj.com.app.module.fragment.me.MeFragment;
import quaralix.esaisj.com.app.module.fragment.me.denglumima.DenglumimaActivity;
import quaralix.esaisj.com.app.service.IAccountApiService;
import quaralix.esaisj.com.app.utils.DecodeUtil;
import quaralix.esaisj.com.app.utils.SettingsUtil;

/**
 * Account and security: reached from the Me tab of the main screen with the seed
 * merchant signed in, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityJobsTest extends AppJobsTest {

    @Before
    public void signInTheSeedMerchant() throws Exception {
        // signIn returns null when refused, so the setup fails at once instead of every later
        // step.
        assertNotNull(signIn());
    }

    /** Signs in as LoginActivity does (Identity/Login) and stores the user; null when refused. */
    private static LoginBean login(String phone, String password) throws Exception {
        // The password is RSA-encrypted by DecodeUtil before it goes into the cryptoPassword
        // field.
        return login("loginType", 1, "phoneNumber", phone, "cryptoPassword", DecodeUtil.RSAEncrypt(password));
    }

    /** The backend's answer to the last refused sign-in. */
    private static String refusal;

    /** Identity/Login with the form LoginActivity sends (name, value, ...); the user is stored. */
    private static LoginBean login(Object... form) throws Exception {
        Map<String, Object> login = new HashMap<>();
        // form alternates names and values: ("loginType", 1, "phoneNumber", p) becomes
        // {loginType=1, phoneNumber=p}. An odd length throws ArrayIndexOutOfBoundsException on the
        // last name.
        for (int i = 0; i < form.length; i += 2) login.put((String) form[i], form[i + 1]);
        // Every call sends the same userKey.
        login.put("userKey", "account-test");
        // execute() blocks the test thread, so the answer is known before this method returns.
        retrofit2.Response<LoginBean> answer = RetrofitUtils.create(IAccountApiService.class).login(RetrofitUtils.convertParams(login)).execute();
        LoginBean bean = answer.body();
        // refusal is reset to null on success, and also when a failed answer carries no error
        // body.
        refusal = bean == null && answer.errorBody() != null ? answer.errorBody().string() : null;
        // The bean is stored as JSON, so screens started afterwards see this user as signed in.
        if (bean != null) SettingsUtil.setUserInfo(GsonUtils.toJson(bean));
        return bean;
    }

    /** Starts the activity the app asked for (after waiting for it), skipping other starts. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T follow(Class<T> expected) {
        // A one-element array lets the lambda keep the intent it read.
        Intent[] next = new Intent[1];
        // Each poll takes one recorded start off the list, so starts of other activities ahead of
        // the expected one are discarded.
        await(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null
                && expected.getName().equals(next[0].getComponent().getClassName()));
        return start(expected, next[0]);
    }

    /** Waits until the app asks for that activity; the intent it put. */
    private static Intent started(Class<? extends Activity> expected) {
        // Same polling as follow, but returns the intent without starting the activity, for
        // screens that are only checked as the destination.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null
                && expected.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    private static void tap(View v) {
        // Fails when no click listener handled the tap, then runs what the listener posted.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts of every toast shown so far in the test. */
    private static String toasts() {
        StringBuilder sb = new StringBuilder();
        // getShownToasts keeps every toast of the test, so contains still matches a message after
        // a newer toast has appeared.
        for (Toast t : shadowOf(app()).getShownToasts()) sb.append(texts(t.getView()));
        return sb.toString();
    }

    /** Taps the list row of the screen that reads text. */
    private static void choose(Activity a, String text) {
        // withText finds the text view; its ancestors are then climbed to the first clickable one,
        // since rows often take the click on their container. The climb stops at the root when no
        // ancestor is clickable.
        View v = withText(a.getWindow().getDecorView(), text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        tap(v);
    }

    /** Taps the row of the showing dialog (bottom sheet, tip or common dialog) that reads text. */
    private static void choose(String text) {
        View[] found = new View[1];
        await(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {   // the newest first
                Dialog d = shown.get(i);
                // Dialogs that were shown but have since been dismissed are skipped; the first
                // showing match, newest first, is taken.
                if (d.isShowing() && (found[0] = withText(d.getWindow().getDecorView(), text)) != null) return true;
            }
            return false;
        });
        View v = found[0];
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        tap(v);
    }

    /** A view the data-binding class holds (views without an id). */
    private static View bound(Activity a, String field) throws Exception {
        // binding is read by reflection from BaseDataBindingActivity, then the field is looked up
        // on the binding's class and each superclass in turn.
        java.lang.reflect.Field f = quaralix.esaisj.com.app.base.mvvm.BaseDataBindingActivity.class.getDeclaredField("binding");
        f.setAccessible(true);
        Object binding = f.get(a);
        Class<?> c = binding.getClass();
        while (c != null) {
            try {
                java.lang.reflect.Field v = c.getDeclaredField(field);
                v.setAccessible(true);
                return (View) v.get(binding);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
        // Reached only when no class in the binding's hierarchy declares the field.
        throw new AssertionError("no bound view " + field);
    }

    /** A new merchant signed in by SMS code (Identity/Login with verifyCode registers it). */
    private static LoginBean loginByCode(String phone) throws Exception {
        // The code is requested directly, and the backend records it so that lastCode can return
        // it.
        RetrofitUtils.create(IAccountApiService.class).sendVerifyCode(phone, RetrofitUtils.convertParams(new HashMap<>())).execute();
        return login("loginType", 1, "phoneNumber", phone, "verifyCode", StandInBackend.get().lastCode(phone));
    }

    private AccountSaveActivity accountAndSecurity() {
        return accountAndSecurity("示例商家");
    }

    /** Main -> Me tab -> 账户与安全, as the user goes, once the account (nickname) has loaded. */
    private AccountSaveActivity accountAndSecurity(String nickname) {
        // Starts Main directly rather than through the splash.
        MainActivity main = start(MainActivity.class, new Intent(app(), MainActivity.class));
        tap(main.findViewById(R.id.lin_wode));
        MeFragment me = null;
        // The last MeFragment among the fragments is used; when none is found, me stays null and
        // getView throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) me = (MeFragment) f;
        }
        View root = me.getView();
        // The Me tab shows the nickname only after its account request returns; waiting for it
        // keeps the next tap from racing the load.
        await(() -> nickname.contentEquals(((TextView) root.findViewById(R.id.tv_nicheng)).getText()));
        tap(root.findViewById(R.id.ll_account_save));
        AccountSaveActivity safe = follow(AccountSaveActivity.class);
        // The certification status arrives asynchronously; either label means it has loaded.
        await(() -> "已认证".equals(text(safe, R.id.tv_enterprise_status)) || "未认证".equals(text(safe, R.id.tv_enterprise_status)));
        return safe;
    }

    /** Taps the code button and waits for the code the backend sent to phone. */
    private static String codeFor(View button, String phone) {
        tap(button);
        await(() -> StandInBackend.get().lastCode(phone) != null);
        return StandInBackend.get().lastCode(phone);
    }

    // ------------------------------------------------------------------ overview

    @Test
    public void accountAndSecurityShowsThePasswordsPhoneAndCertification() {
        AccountSaveActivity safe = accountAndSecurity();
        assertEquals("已设置", text(safe, R.id.tv_login_pwd));
        assertEquals("已设置", text(safe, R.id.tv_pay_pwd));
        // The phone shows its first three and last two digits, with the middle six as stars.
        assertEquals("138******00", text(safe, R.id.tv_phone));
        assertEquals("未实名", text(safe, R.id.tv_personal_status));
        assertEquals("未认证", text(safe, R.id.tv_enterprise_status));
        assertEquals(View.VISIBLE, safe.findViewById(R.id.ll_logoff).getVisibility());
    }

    @Test
    public void aSubAccountSeesItsLoginNumberButNoPayPasswordPhoneChangeCertificationOrClosing() throws Exception {
        // A sub-account logs in with loginType 2 and the company name as well as phone and
        // password; the login replaces the seed merchant's stored user.
        StandInBackend.get().addSubAccount(PHONE, "13700000001", "Sub#2024", "ACCOUNT_SECURITY");
        assertNotNull(login("loginType", 2, "company", "示例家居服务有限公司", "phoneNumber", "13700000001",
                "cryptoPassword", DecodeUtil.RSAEncrypt("Sub#2024")));
        AccountSaveActivity safe = accountAndSecurity();
        assertEquals("137******01", text(safe, R.id.tv_phone));
        assertEquals(View.VISIBLE, safe.findViewById(R.id.tv_tips).getVisibility());
        // The row stays visible but disabled, while the rows checked after it are removed
        // entirely.
        assertFalse(safe.findViewById(R.id.ll_change_phone).isEnabled());
        assertEquals(View.GONE, safe.findViewById(R.id.ll_pay_pwd).getVisibility());
        assertEquals(View.GONE, safe.findViewById(R.id.ll_logoff).getVisibility());
        assertEquals(View.GONE, safe.findViewById(R.id.ll_identify_personal).getVisibility());
        assertEquals(View.GONE, safe.findViewById(R.id.ll_identify_enterprise).getVisibility());
        // What the hidden rows hold is hidden with them; the tip says why.
        assertFalse(safe.findViewById(R.id.tv_pay_pwd).isShown());
        assertFalse(safe.findViewById(R.id.tv_personal_status).isShown());
        assertFalse(safe.findViewById(R.id.tv_enterprise_status).isShown());
        assertTrue(safe.findViewById(R.id.tv_tips).isShown() && text(safe, R.id.tv_tips).contains("子账号"));
    }

    // ------------------------------------------------------------------ login password

    @Test
    public void changingTheLoginPasswordForcesANewLoginWithIt() throws Exception {
        AccountSaveActivity safe = accountAndSecurity();
        tap(safe.findViewById(R.id.ll_login_pwd));
        choose("修改登录密码");
        ChangePasswordActivity change = follow(ChangePasswordActivity.class);
        assertEquals("138******00", text(change, R.id.et_phone));
        type(change, R.id.et_code, codeFor(change.findViewById(R.id.tv_count_down), PHONE));
        type(change, R.id.et_password, "NewPass#99");
        type(change, R.id.et_again_password, "NewPass#99");
        tap(change.findViewById(R.id.tv_submit));

        // Changing the login password signs the user out: the stored user is cleared and only the
        // new password is accepted afterwards.
        started(LoginActivity.class);
        assertTrue(change.isFinishing());
        assertNull(SettingsUtil.getUserInfo());
        assertNull(login(PHONE, PASSWORD));
        assertNotNull(login(PHONE, "NewPass#99"));
    }

    /** Types the seed company's sub-account 13700000001 with this password on the login screen and taps 登录. */
    private static void subLogin(LoginActivity login, String password) throws Exception {
        tap(login.findViewById(R.id.iv_sub));
        type(login, R.id.et_phone, "13700000001");
        type(login, R.id.et_company, "示例家居服务有限公司");
        type(login, R.id.et_password, password);
        Thread.sleep(1100);   // past LoginActivity's double-tap guard
        tap(login.findViewById(R.id.tv_login));
    }

    @Test
    public void aSubAccountChangesItsOwnLoginPasswordAndLogsInWithIt() throws Exception {
        StandInBackend.get().addSubAccount(PHONE, "13700000001", "Sub#2024", "ACCOUNT_SECURITY");
        LoginActivity login = start(LoginActivity.class, new Intent(app(), LoginActivity.class));
        tap(login.findViewById(R.id.iv_agree));
        // The sub-account signs in through the real Login screen, so the session comes from the
        // app rather than from login.
        subLogin(login, "Sub#2024");
        started(MainActivity.class);
        AccountSaveActivity safe = accountAndSecurity();
        tap(safe.findViewById(R.id.ll_login_pwd));
        choose("修改登录密码");
        ChangePasswordActivity change = follow(ChangePasswordActivity.class);
        type(change, R.id.et_code, codeFor(change.findViewById(R.id.tv_count_down), "13700000001"));
        type(change, R.id.et_password, "SubNew#99");
        type(change, R.id.et_again_password, "SubNew#99");
        tap(change.findViewById(R.id.tv_submit));

        LoginActivity again = follow(LoginActivity.class);
        tap(again.findViewById(R.id.iv_agree));
        subLogin(again, "Sub#2024");
        // A wrong password is reported in a dialog rather than a toast, so the dialog's texts are
        // searched.
        await(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("账号或密码错误"));
        subLogin(again, "SubNew#99");
        started(MainActivity.class);
        // The sub-account's change leaves the main account's password as it was.
        assertNotNull(login(PHONE, PASSWORD));
    }

    @Test
    public void aLoginPasswordShorterThanSixIsRefusedOnTheScreen() throws Exception {
        AccountSaveActivity safe = accountAndSecurity();
        tap(safe.findViewById(R.id.ll_login_pwd));
        choose("修改登录密码");
        ChangePasswordActivity change = follow(ChangePasswordActivity.class);
        // The code is arbitrary: the five-character password must be refused before any request is
        // made.
        type(change, R.id.et_code, "123456");
        type(change, R.id.et_password, "abc12");
        type(change, R.id.et_again_password, "abc12");
        tap(change.findViewById(R.id.tv_submit));

        assertTrue(toasts().contains(app().getString(R.string.account_forget_password_length_limit)));
        assertFalse(change.isFinishing());
        assertNotNull(login(PHONE, PASSWORD));
    }

    // ------------------------------------------------------------------ pay password

    /** AccountSave -> 支付密码 -> mode; sends the code and submits; returns the screen. */
    private DenglumimaActivity payPassword(AccountSaveActivity safe, String mode, String old, String password) {
        tap(safe.findViewById(R.id.ll_pay_pwd));
        choose(mode);
        DenglumimaActivity pay = follow(DenglumimaActivity.class);
        String code = codeFor(pay.findViewById(R.id.tvCountDown), PHONE);
        type(pay, R.id.bind_yanzhengma, code);
        // Only the change mode has an old-password field; null skips it.
        if (old != null) type(pay, R.id.bind_jiumima, old);
        type(pay, R.id.bind_xinmima, password);
        type(pay, R.id.bind_querenmima, password);
        tap(pay.findViewById(R.id.re_wancheng));
        return pay;
    }

    @Test
    public void changingThePayPasswordTakesTheOldOneAndThenRefusesIt() {
        AccountSaveActivity safe = accountAndSecurity();
        // The old pay password is entered as 123456. After the change, the same old value must be
        // refused.
        DenglumimaActivity pay = payPassword(safe, "修改支付密码", "123456", "654321");
        await(pay::isFinishing);
        assertTrue(toasts().contains("支付密码设置成功"));

        DenglumimaActivity again = payPassword(safe, "修改支付密码", "123456", "112233");
        await(() -> toasts().contains("原支付密码错误"));
        assertFalse(again.isFinishing());
    }

    // ------------------------------------------------------------------ phone

    @Test
    public void changingTheBoundPhoneVerifiesBothNumbersAndLeadsToLogin() throws Exception {
        AccountSaveActivity safe = accountAndSecurity();
        tap(safe.findViewById(R.id.ll_change_phone));
        ChangePhoneActivity verify = follow(ChangePhoneActivity.class);
        // The first screen verifies the current phone with a code sent to it.
        type(verify, R.id.et_code, codeFor(verify.findViewById(R.id.tv_count_down), PHONE));
        tap(verify.findViewById(R.id.tv_complete));

        ChangePhoneActivity change = follow(ChangePhoneActivity.class);
        // The first screen finishes and a second ChangePhoneActivity takes the new number, which
        // gets its own code.
        assertTrue(verify.isFinishing());
        String newPhone = "13911112222";
        type(change, R.id.et_phone, newPhone);
        type(change, R.id.et_code, codeFor(change.findViewById(R.id.tv_count_down), newPhone));
        tap(change.findViewById(R.id.tv_complete));

        ChangePhoneCompleteActivity done = follow(ChangePhoneCompleteActivity.class);
        choose(done, "完成");
        started(LoginActivity.class);
        // Afterwards the old number no longer signs in, while the unchanged password works with
        // the new one.
        assertNull(login(PHONE, PASSWORD));
        assertNotNull(login(newPhone, PASSWORD));
    }

    // ------------------------------------------------------------------ certification

    /**
     * Taps a photo slot, picks "from the album" and, in the album the app opened (PictureSelector's
     * own screen, with the app's settings), chooses a picture and taps 完成; its answer goes back.
     * Returns the file the app uploads (the selector's compressed copy).
     */
    private String pickPhoto(Activity a, int slot) throws Exception {
        // The album needs storage permissions; all three are granted so the same path runs
        // whichever of them the emulated version checks.
        shadowOf(app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.READ_MEDIA_IMAGES);
        // PictureSelector drops an open within 600 ms of its last one, a static time kept across tests.
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        tap(a.findViewById(slot));
        // The slot's menu shows in a dialog, so its album row is chosen through the dialog variant
        // of choose.
        choose("从相册上传");
        // Robolectric lists every start app-wide: skip to the album, the one started for a result.
        org.robolectric.shadows.ShadowActivity.IntentForResult album;
        // Starts made without a request code are skipped until the album's; when nothing is left,
        // the null result throws on requestCode.
        do {
            album = shadowOf(a).getNextStartedActivityForResult();
        } while (album.requestCode < 0);
        // As on a device, an app's external cache lies under Android/data/ (from Android 10 the
        // selector keeps only compressed files under the app's own storage).
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                java.nio.file.Files.createDirectories(app().getCacheDir().toPath().resolve("sdcard/Android/data")));
        // The album is started from the recorded intent, so it runs with the settings the app
        // passed.
        Activity picker = start(com.luck.picture.lib.basic.PictureSelectorSupporterActivity.class, album.intent);
        // A photo on the device, chosen in the album.
        java.io.File photo = java.io.File.createTempFile("card", ".jpg", app().getCacheDir());
        // A real 400x300 JPEG is written to disk so the selector's compression step has a file to
        // read.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, out);
        }
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        media.setMimeType("image/jpeg");
        // The photo is placed straight into the selector's result list instead of being tapped in
        // the grid.
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().addSelectResult(media);
        tap(picker.findViewById(com.luck.picture.lib.R.id.ps_complete_select));
        await(picker::isFinishing);
        // Robolectric does not deliver results by itself, so the picker's result code and intent
        // are handed back to the calling screen.
        shadowOf(a).receiveResult(album.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The first selected item's compressed copy is the file the app uploads.
        return com.luck.picture.lib.basic.PictureSelector.obtainSelectorList(shadowOf(picker).getResultIntent()).get(0).getCompressPath();
    }

    /** Back on a screen once the one above it finished (its onPause/onResume, as the system runs them). */
    private void backTo(Activity a) {
        // Each controller started so far is checked; pausing and then resuming the one for a runs
        // its onPause and onResume.
        for (org.robolectric.android.controller.ActivityController<?> c : controllers) if (c.get() == a) c.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void personalCertificationRecognisesBothSidesAndCertifiesTheMerchant() throws Exception {
        AccountSaveActivity safe = accountAndSecurity();
        tap(safe.findViewById(R.id.ll_identify_personal));
        PersonalCertificationActivity person = follow(PersonalCertificationActivity.class);
        // The submit button stays hidden until both sides have been recognised.
        assertEquals(View.GONE, person.findViewById(R.id.tv_submit).getVisibility());
        String portrait = pickPhoto(person, R.id.rl_negative);
        await(() -> "重新上传人像面".equals(text(person, R.id.tv_left_tips)));
        // the side uploaded comes back from the address the upload answered
        org.junit.Assert.assertArrayEquals(java.nio.file.Files.readAllBytes(new java.io.File(portrait).toPath()), servedBytes(person.getFontUrl()));
        pickPhoto(person, R.id.rl_positive);

        // Both uploaded sides recognised (the stand-in's placeholders: the merchant's name, a card number).
        await(() -> "示例商家".equals(text(person, R.id.tv_id_card_name)));
        // On the form the card number shows in full; once certified it shows only its first four
        // and last four digits.
        assertEquals("110101199001010015", text(person, R.id.tv_id_card_no));
        assertTrue(person.findViewById(R.id.tv_id_card_no).isShown());
        choose(person, "提交认证");
        await(() -> person.findViewById(R.id.tv_submit).getVisibility() == View.GONE);
        assertEquals(View.GONE, person.findViewById(R.id.ll_content).getVisibility());
        assertEquals(View.VISIBLE, person.findViewById(R.id.ll_content_pass).getVisibility());
        // Certified: the form with the full number is gone, the masked values show.
        assertFalse(person.findViewById(R.id.tv_id_card_no).isShown());
        assertTrue(person.findViewById(R.id.tv_id_no_pass).isShown());
        assertEquals("1101**********0015", text(person, R.id.tv_id_no_pass));

        choose(person, "返回");
        assertTrue(person.isFinishing());
        // The certification screen has finished, so the account screen is resumed by hand and
        // reloads its status.
        backTo(safe);
        await(() -> "已实名".equals(text(safe, R.id.tv_personal_status)));
        // Reopened: the certified name and number show masked.
        tap(safe.findViewById(R.id.ll_identify_personal));
        PersonalCertificationActivity again = follow(PersonalCertificationActivity.class);
        // Only the first character of the certified name is shown, followed by three stars.
        assertEquals("示***", text(again, R.id.tv_id_name_pass));
        assertEquals("1101**********0015", text(again, R.id.tv_id_no_pass));
    }

    @Test
    public void enterpriseCertificationRecognisesTheLicenceAndCertifiesTheCompany() throws Exception {
        AccountSaveActivity safe = accountAndSecurity();
        tap(safe.findViewById(R.id.ll_identify_enterprise));
        EnterpriseCertificationActivity company = follow(EnterpriseCertificationActivity.class);
        assertEquals(View.GONE, company.findViewById(R.id.tv_submit).getVisibility());
        // One licence photo is enough; its recognised company name fills the form.
        pickPhoto(company, R.id.ll_enterprise);

        await(() -> "示例家居服务有限公司".equals(text(company, R.id.tv_company_name)));
        assertTrue(company.findViewById(R.id.tv_company_name).isShown());
        choose(company, "提交认证");
        await(() -> "示例家居服务有限公司".equals(text(company, R.id.tv_company_name_pass)));
        assertEquals(View.GONE, company.findViewById(R.id.tv_submit).getVisibility());
        // Certified: the recognised values go with the form, the certified ones show.
        assertFalse(company.findViewById(R.id.tv_company_name).isShown());
        assertTrue(company.findViewById(R.id.tv_company_name_pass).isShown());

        choose(company, "返回");
        assertTrue(company.isFinishing());
        backTo(safe);
        await(() -> "已认证".equals(text(safe, R.id.tv_enterprise_status)));
    }

    @Test
    public void aWrongSmsCodeComesBackAsTheBackendsError() {
        AccountSaveActivity safe = accountAndSecurity();
        tap(safe.findViewById(R.id.ll_change_phone));
        ChangePhoneActivity verify = follow(ChangePhoneActivity.class);
        String code = codeFor(verify.findViewById(R.id.tv_count_down), PHONE);
        // Picks a code that differs from the one sent, whatever that code is.
        type(verify, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        tap(verify.findViewById(R.id.tv_complete));

        await(() -> toasts().contains("验证码错误"));
        assertFalse(verify.isFinishing());
    }

    // ------------------------------------------------------------------ logout

    @Test
    public void loggingOutClearsTheStoredUserAndOpensLogin() {
        AccountSaveActivity safe = accountAndSecurity();
        tap(safe.findViewById(R.id.tv_logout));
        choose("是");
        started(LoginActivity.class);
        assertNull(SettingsUtil.getUserInfo());
        // The token is cleared to an empty string, not to null.
        assertEquals("", SettingsUtil.getToken());
    }

    // ------------------------------------------------------------------ close the account

    @Test
    public void aMerchantWithNothingOpenClosesTheAccountWithTheSmsCode() throws Exception {
        String phone = "13922223333";
        // A merchant registered by SMS code has no open orders, the case in which closing goes
        // through; its nickname is the one the Me tab must show.
        loginByCode(phone);
        AccountSaveActivity safe = accountAndSecurity("商家3333");
        tap(safe.findViewById(R.id.ll_logoff));
        choose("注销");
        CancelAccount1Activity agree = follow(CancelAccount1Activity.class);
        // The agreement tick has no id, so it is reached through the binding field.
        tap(bound(agree, "ivCheck"));
        choose(agree, "下一步");

        CancelAccount2Activity why = follow(CancelAccount2Activity.class);
        // ll_yes becomes visible once the screen has checked the account, and its reasons are
        // chosen from there.
        await(() -> why.findViewById(R.id.ll_yes).getVisibility() == View.VISIBLE);
        choose(why, "已转行或店铺倒闭");
        choose(why, "下一步");

        CancelAccount3Activity confirm = follow(CancelAccount3Activity.class);
        type(confirm, R.id.et_code, codeFor(withText(confirm.getWindow().getDecorView(), "获取验证码"), phone));
        choose(confirm, "确认注销");
        choose("确定注销");
        // The result shows as a TRToast dialog, and the app moves on only later, so five seconds
        // of looper time run before the Login start is expected.
        await(() -> ShadowDialog.getLatestDialog() instanceof TRToast);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        started(LoginActivity.class);
        assertNull(SettingsUtil.getUserInfo());
        assertNull(login(phone, "any-password"));
        // refusal is also the assertion's message, so a failure prints the backend's actual
        // answer.
        assertTrue(refusal, refusal.contains("账号不存在"));
    }

    @Test
    public void aWalletBalanceAndAnOpenOrderBlockClosingAndTheirRowsOpenTheWalletAndTheOrders() throws Exception {
        // An open order makes the second step show its blocking reasons instead of the closing
        // path, and each reason's row opens the screen that deals with it.
        String order = placeOrder();
        AccountSaveActivity safe = accountAndSecurity();
        tap(safe.findViewById(R.id.ll_logoff));
        choose("注销");
        CancelAccount1Activity agree = follow(CancelAccount1Activity.class);
        choose(agree, "下一步");
        // Next without the tick is refused with a toast and does not move on.
        assertTrue(toasts().contains("请勾选同意"));
        tap(bound(agree, "ivCheck"));
        choose(agree, "下一步");

        CancelAccount2Activity why = follow(CancelAccount2Activity.class);
        await(() -> why.findViewById(R.id.ll_no).getVisibility() == View.VISIBLE);
        choose(why, "钱包里有余额");
        // The wallet row's start is checked only as a recorded intent; the test stays on the
        // reasons screen.
        started(WallActivity.class);
        choose(why, "账号内有未完结的订单");
        OutstandingOrdersActivity orders = follow(OutstandingOrdersActivity.class);
        // The count in the message, 1, is the single order placed above.
        assertEquals("您的账号有 1 笔订单未完结，请等所有订单完结后，再申请注销账号呦", text(orders, R.id.tv_top_cue));
        assertNotNull(withText(orders.getWindow().getDecorView(), "订单号：" + order));
    }

    // ------------------------------------------------------------------ forced screens

    @Test
    public void aMaintenanceAnswerOpensTheMaintenanceScreenWithItsWindow() {
        // The window is set as two dash-separated date strings; the screen shows them with
        // slashes, joined by "-".
        StandInBackend.get().maintenance("2026-12-15 02:00", "2026-12-15 04:00");
        start(MainActivity.class, new Intent(app(), MainActivity.class));
        SystemMaintenAct down = follow(SystemMaintenAct.class);
        assertEquals("2026/12/15 02:00-2026/12/15 04:00", text(down, R.id.tv_timestr));
        assertEquals(View.VISIBLE, down.findViewById(R.id.ll_timestr).getVisibility());
    }

    @Test
    public void threeWrongPasswordsBringTheRobotCheckAndPassingItLetsTheLoginThrough() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent(app(), LoginActivity.class));
        type(login, R.id.et_phone, PHONE);
        tap(login.findViewById(R.id.iv_agree));
        type(login, R.id.et_password, "wrong-password");
        // Three refused logins in a row; resetting ShadowDialog each time makes the wait see only
        // this attempt's dialog.
        for (int i = 0; i < 3; i++) {
            ShadowDialog.reset();
            Thread.sleep(1100);   // past LoginActivity's double-tap guard (AntiShakeUtils, wall-clock time)
            tap(login.findViewById(R.id.tv_login));
            await(() -> ShadowDialog.getLatestDialog() != null
                    && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("账号或密码错误"));
        }
        Thread.sleep(1100);
        // After the third refusal, the next attempt opens the slider check instead of signing in.
        tap(login.findViewById(R.id.tv_login));
        CaptchaActivity captcha = follow(CaptchaActivity.class);

        // The slider page calls testInterface.getSlideData; the X5 view runs the system WebView here.
        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) captcha.findViewById(R.id.webview)).getView();
        // The page's bridge object is called directly with a JSON result, as the slider would call
        // it, after which the check screen finishes.
        Object page = shadowOf(web).getJavascriptInterface("testInterface");
        page.getClass().getMethod("getSlideData", String.class)
                .invoke(page, "{\"scene\":\"login\",\"sessionid\":\"s1\",\"sig\":\"g1\",\"token\":\"t1\"}");
        await(captcha::isFinishing);
        assertTrue(toasts().contains("验证通过"));

        // Back on the same Login screen, the correct password now goes through to Main.
        type(login, R.id.et_password, PASSWORD);
        Thread.sleep(1100);
        tap(login.findViewById(R.id.tv_login));
        started(MainActivity.class);
    }
}
