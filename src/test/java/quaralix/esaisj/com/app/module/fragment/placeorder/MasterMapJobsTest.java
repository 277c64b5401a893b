package quaralix.esaisj.com.app.module.fragment.placeorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static quaralix.esaisj.com.app.module.fragment.placeorder.PlaceOrderJobsTest.await;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

import quaralix.esaisj.com.app.AppJobsTest;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.MapMasterCountBean;
import quaralix.esaisj.com.app.map.MasterMapActivity;

/**
 * The worker map (JOBS.md section 3: J19) with the served AMap SDK under Robolectric: the national
 * worker counts come from the backend on open, and a search without an area is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class MasterMapJobsTest extends AppJobsTest {

    private ActivityController<MasterMapActivity> controller;

    @Before
    public void signInFirst() throws Exception {
        signIn();
    }

    @After
    public void close() {
        if (controller == null) return;
        try {
            controller.pause().stop().destroy();
        } catch (Throwable ignored) {
            // MapView.onDestroy reaches the AMap native library, which the JVM does not have.
        }
    }

    MasterMapActivity open() {
        controller = Robolectric.buildActivity(MasterMapActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MasterMapActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The activity's package-private list of province counts. */
    @SuppressWarnings("unchecked")
    static List<MapMasterCountBean.Payload.Items> provinces(MasterMapActivity map) {
        try {
            Field f = MasterMapActivity.class.getDeclaredField("proviceList");
            f.setAccessible(true);
            return (List<MapMasterCountBean.Payload.Items>) f.get(map);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theMapLoadsTheNationalWorkerCounts() {
        MasterMapActivity map = open();
        // onCreate asks workerQuantityStatistics with no area: one item per province.
        List<MapMasterCountBean.Payload.Items> provinces = provinces(map);
        await(() -> !provinces.isEmpty());
        assertFalse(provinces.get(0).name == null || provinces.get(0).name.isEmpty());
    }

    @Test
    public void searchingWithoutAnAreaIsRefused() {
        MasterMapActivity map = open();
        ((TextView) map.findViewById(R.id.bind_chaxunchengshi)).setText("");
        map.findViewById(R.id.ll_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择省/市/区/街道", PlaceOrderJobsTest.toastText());
    }
}
