package quaralix.esaisj.com.app.module.fragment.placeorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static quaralix.esaisj.com.app.module.fragment.placeorder.PlaceOrderJobsTest.await;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import quaralix.esaisj.com.app.AppJobsTest;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.MapMasterCountBean;
import quaralix.esaisj.com.app.dialog.AreaSelectDialog;
import quaralix.esaisj.com.app.map.MasterMapActivity;
import quaralix.esaisj.com.app.module.activity.mastercover.MasterCoverActivity;
import quaralix.esaisj.com.app.module.activity.main.MainActivity;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.shifuxinxi.ShifuxinxiActivity;

/**
 * The worker map with the served AMap SDK under Robolectric: the national
 * worker counts come from the backend on open, a region picked in the region picker lists its
 * workers and a row opens the worker's profile, and a search without an area is refused.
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
        return open(new Intent(RuntimeEnvironment.getApplication(), MasterMapActivity.class));
    }

    MasterMapActivity open(Intent intent) {
        controller = Robolectric.buildActivity(MasterMapActivity.class, intent).setup();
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

    /** Taps the row of the region picker's list that shows this name. */
    static void pick(Dialog picker, String name) {
        RecyclerView rows = picker.findViewById(R.id.rv_area);
        await(() -> withText(rows, name) != null);
        ((View) withText(rows, name).getParent()).performClick();
    }

    @Test
    public void aRegionPickedOnTheMapListsItsWorkersAndOpensAProfile() {
        // 张师傅 quoted in 南山区, 刘师傅 only in 福田区
        WorkerSearchJobsTest.quotingWorker();
        WorkerSearchJobsTest.quotingWorker("福田区", "刘师傅");
        // Home → 找师傅
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.aiv_find_master).performClick();
        Intent mapIntent = nextStarted();
        assertEquals(MasterMapActivity.class.getName(), mapIntent.getComponent().getClassName());
        MasterMapActivity map = open(mapIntent);
        settle();

        // 区域 → province, city, district: a district without streets closes the picker.
        map.findViewById(R.id.lin_area).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AreaSelectDialog);
        Dialog picker = ShadowDialog.getLatestDialog();
        pick(picker, "广东省");
        pick(picker, "深圳市");
        pick(picker, "南山区");
        await(() -> !picker.isShowing());
        TextView area = map.findViewById(R.id.bind_chaxunchengshi);
        assertEquals("广东省 深圳市 南山区", area.getText().toString().trim());

        // 师傅查询 lists the workers of the district, each row with its labelled area and category; a row opens the
        // worker's profile.
        map.findViewById(R.id.ll_search).performClick();
        RecyclerView list = map.findViewById(R.id.rv);
        await(() -> list.getChildCount() > 0 && withText(list, "张师傅") != null);
        assertNull(withText(list, "刘师傅"));
        View row = list.getChildAt(0);
        assertEquals("深圳市南山区", ((TextView) row.findViewById(R.id.tv_fuwuquyu)).getText().toString());
        assertEquals(row.findViewById(R.id.tv_fuwuquyu).getParent(), withText(row, "服务区域 ").getParent());
        assertEquals(row.findViewById(R.id.tv_fuwuleimu).getParent(), withText(row, "服务类目 ").getParent());
        // Above the map, the area's worker count.
        await(() -> "深圳市-南山区共有1位师傅".contentEquals(((TextView) map.findViewById(R.id.tv_local_count)).getText()));
        list.getChildAt(0).performClick();
        Intent profile = nextStarted();
        assertEquals(ShifuxinxiActivity.class.getName(), profile.getComponent().getClassName());
        ShifuxinxiActivity page = start(ShifuxinxiActivity.class, profile);
        await(() -> "张师傅".contentEquals(((TextView) page.findViewById(R.id.tv_xingming)).getText()));
        // the profile's 服务区域 and 服务技能: what the worker served
        TextView served = page.findViewById(R.id.tv_fuwuquyun), skills = page.findViewById(R.id.tv_fuwujineng);
        await(() -> served.getText().length() > 0);
        assertEquals("深圳市南山区", served.getText().toString());
        assertEquals("智能锁", skills.getText().toString().trim());
        assertEquals(served.getParent(), withText(page.getWindow().getDecorView(), "服务区域").getParent());
        assertEquals(skills.getParent(), withText(page.getWindow().getDecorView(), "服务技能").getParent());
    }

    @Test
    public void aCategoryPickedOnTheCoverPageListsItsWorkersBackOnTheMap() {
        // 张师傅 quoted on a 智能锁 order in 南山区
        WorkerSearchJobsTest.quotingWorker();
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.aiv_find_master).performClick();
        MasterMapActivity map = open(nextStarted());
        settle();
        // 区域 广东省 深圳市 南山区, 服务类目 窗帘
        map.findViewById(R.id.lin_area).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AreaSelectDialog);
        for (String area : new String[]{"广东省", "深圳市", "南山区"}) pick(ShadowDialog.getLatestDialog(), area);
        map.findViewById(R.id.lin_fuwuleimu).performClick();
        settle();
        ((View) withText(ShadowDialog.getLatestDialog().findViewById(R.id.tabLayout_fuwu), "窗帘").getParent()).performClick();
        assertEquals("窗帘", ((TextView) map.findViewById(R.id.bind_fuwuleimu)).getText().toString());

        // 切换旧版: the cover page takes 智能锁 and counts, and its back hands both to the map, which lists that
        // category's workers.
        map.findViewById(R.id.ll_to_old).performClick();
        Intent toCover = nextStarted();
        MasterCoverActivity cover = start(MasterCoverActivity.class, toCover);
        cover.findViewById(R.id.lin_fuwuleimu).performClick();
        settle();
        ((View) withText(ShadowDialog.getLatestDialog().findViewById(R.id.tabLayout_fuwu), "智能锁").getParent()).performClick();
        cover.findViewById(R.id.tv_chaxun).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_check_master) != null);
        cover.onBackPressed();
        shadowOf(map).receiveResult(toCover, shadowOf(cover).getResultCode(), shadowOf(cover).getResultIntent());
        settle();
        assertEquals("智能锁", ((TextView) map.findViewById(R.id.bind_fuwuleimu)).getText().toString());
        assertNotNull(withText(map.findViewById(R.id.rv), "张师傅"));
    }
}
