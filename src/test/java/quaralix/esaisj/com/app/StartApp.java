/*
 * Runs the app's launch path once under Robolectric and reports what a user would see first. The
 * single test starts StandInBackend and writes its base address into SPUtils before Config.initUrl
 * reads it, so the order of those calls matters. It then drives SplashActivity and, when asked,
 * follows the agree tap to the next recorded start. Finally it hands the shown activity and any
 * showing dialog to texts and save. texts walks the view tree through collect, and save lays both
 * windows out and draws them onto one bitmap.
 */
package quaralix.esaisj.com.app;

import com.zhouyou.http.EasyHttp;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import backend.StandInBackend;
import quaralix.esaisj.basic_core.base.Config;
import quaralix.esaisj.com.app.module.activity.splash.SplashActivity;

/**
 * The README's start command: starts the stand-in backend, points the app at it (SPUtils url_option/dev_url, read by
 * Config.initUrl), launches the real QbApp and SplashActivity under Robolectric, prints the screen that shows (the
 * activity, a dialog over it, their visible texts) and saves a screenshot.
 * -Dstart.agree=true taps "agree" in the privacy dialog and shows the next screen; -Dstart.out=FILE.png names the
 * screenshot (default target/start-screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The backend must be running, and its address known, before any preference or URL is
        // derived from it.
        String base = StandInBackend.start();
        SPUtils.getInstance().put("url_option", "Dev");
        SPUtils.getInstance().put("dev_url", base);
        // initUrl reads url_option and dev_url, so both puts must come first; EasyHttp keeps its
        // own base URL, which is why Config.URL is copied into it as a separate step.
        Config.initUrl();
        EasyHttp.getInstance().setBaseUrl(Config.URL);
        System.out.println("stand-in backend at " + base + ", app pointed at " + Config.URL);

        // setup() takes the activity through create, start and resume; work the splash posts
        // afterwards is run by the idle call that follows.
        Activity shown = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(500);
        // getLatestDialog returns null when no dialog was shown, so every later use of dialog
        // first checks for null.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Boolean.getBoolean reads a system property, so this branch runs only with
        // -Dstart.agree=true and only while a dialog is actually up.
        if (Boolean.getBoolean("start.agree") && dialog != null && dialog.isShowing()) {
            dialog.findViewById(R.id.tv_agree).performClick();
            idle(3000);
            // Robolectric records started activities instead of launching them, so the next screen
            // is built by hand from the recorded intent's class name, with the intent itself
            // passed in.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
                idle(1000);
            }
            // Read again after the agree tap, so a dialog on the new screen is reported rather
            // than the dismissed one.
            dialog = ShadowDialog.getLatestDialog();
        }
        boolean dialogShown = dialog != null && dialog.isShowing();
        System.out.println("Activity: " + shown.getClass().getName());
        System.out.println("Texts: " + texts(shown.getWindow().getDecorView()));
        if (dialogShown) {
            System.out.println("Dialog: " + dialog.getClass().getName());
            System.out.println("Dialog texts: " + texts(dialog.getWindow().getDecorView()));
        }
        // The relative default resolves against the working directory; a bare file name has no
        // parent, hence the null check before mkdirs.
        File out = new File(System.getProperty("start.out", "target/start-screen.png"));
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        save(shown.getWindow().getDecorView(), dialogShown ? dialog.getWindow().getDecorView() : null, out);
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /**
     * Alternates draining the main looper with real 50 ms sleeps until millis of wall-clock time
     * have passed, so replies from background threads get time to post back; the body runs at
     * least once, even for 0.
     */
    private static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }

    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString().trim();
    }

    /**
     * Depth-first walk that appends each non-empty TextView text with " | " in front; a view that
     * is not VISIBLE prunes its whole subtree. After texts trims, a result still begins with "|",
     * for example " | a | b" becomes "| a | b".
     */
    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" | ").append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    private static void save(View screen, View dialog, File out) throws Exception {
        // A fixed 1080x1920 canvas, independent of the emulated display's size.
        int w = 1080, h = 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        layout(screen, w, h);
        screen.draw(canvas);
        if (dialog != null) {
            // A semi-transparent black layer over the activity, like the dim behind a dialog.
            canvas.drawColor(0x99000000);
            // The dialog gets 85% of the width: 1080*85/100 = 918 px. Its height is whatever it
            // measures, up to 1920.
            int dw = w * 85 / 100;
            dialog.measure(View.MeasureSpec.makeMeasureSpec(dw, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            dialog.layout(0, 0, dw, dialog.getMeasuredHeight());
            canvas.save();
            // Centres the dialog, with a horizontal offset of (1080-918)/2 = 81 px. The
            // save/restore pair keeps this translation from applying to later drawing.
            canvas.translate((w - dw) / 2f, (h - dialog.getMeasuredHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
    }

    /**
     * Measures to exactly w by h and lays out at the origin, so drawing uses the screenshot's size
     * rather than whatever size the view was last laid out at.
     */
    private static void layout(View v, int w, int h) {
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
    }
}
