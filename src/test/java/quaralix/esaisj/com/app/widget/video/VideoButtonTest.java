/*
 * Checks that a VideoButton whose listener has reported onIng(1) calls onFinish once its
 * MyAsyncTask runs; main-looper messages are drained by hand so that posted callbacks reach the
 * listener.
 */
package quaralix.esaisj.com.app.widget.video;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The record button's timer and the task that stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoButtonTest {

    @Test
    public void stopAfterMoreThanASecondOfRecordingSendsFinish() throws Exception {
        VideoButton button = new VideoButton(RuntimeEnvironment.getApplication());
        // A CopyOnWriteArrayList lets callbacks add entries while the test reads the list.
        List<String> calls = new CopyOnWriteArrayList<>();
        button.setMyClickListener(new VideoButton.MyClickListener() {
            @Override
            public void onFinish() {
                calls.add("finish");
            }

            @Override
            public void onIng(int i) {
                calls.add("ing " + i);
            }
        });

        button.setShowStartImage(false);
        // This waits at most 100 × 30 ms (about 3 s), running queued main-looper messages on each
        // pass.
        for (int i = 0; i < 100 && !calls.contains("ing 1"); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(calls.toString(), calls.contains("ing 1"));

        // get() blocks until the task ends, and the idle() call then runs whatever the task posted
        // to the main thread.
        button.new MyAsyncTask().execute().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calls.toString(), calls.contains("finish"));
    }
}
