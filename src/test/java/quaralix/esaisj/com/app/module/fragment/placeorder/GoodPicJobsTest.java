package quaralix.esaisj.com.app.module.fragment.placeorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.com.app.AppJobsTest;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.AcGridImageTianAdapter;
import quaralix.esaisj.com.app.adapter.GoodMapAdapter;
import quaralix.esaisj.com.app.module.fragment.placeorder.goodmap.SystemPicActivity;

/**
 * A goods row's pictures from the goods library (GoodMapStorageActivity: upload,
 * use, delete) and the system library (SystemPicActivity), against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodPicJobsTest extends AppJobsTest {

    @Before
    public void signInWithCategory() throws Exception {
        signIn();
        SPUtils.getInstance().put("categoryId", PlaceOrderJobsTest.TOP);
        SPUtils.getInstance().put("categoryName", "智能锁");
    }

    /** The goods page with the seed's fingerprint lock (G1001) on its first row, as a search hit opens it. */
    AddGoodsActivity goodsPage() {
        AddGoodsActivity page = goodsPage(PlaceOrderJobsTest.TOP, "C110", "G1001");
        await(() -> "G1001".equals(page.getGoodsList().get(0).getThirdId()));
        return page;
    }

    /** The first row's add-picture cell, then this choice of its sheet: the screen it opens for a result. */
    static ShadowActivity.IntentForResult choose(AddGoodsActivity page, String choice) {
        RecyclerView pics = PlaceOrderJobsTest.row(page.findViewById(R.id.rv_good), 0).findViewById(R.id.rv_good_pic);
        for (int i = 0; i < pics.getChildCount(); i++) {
            if (pics.getChildViewHolder(pics.getChildAt(i)).getItemViewType() == AcGridImageTianAdapter.TYPE_CAMERA) {
                pics.getChildAt(i).findViewById(R.id.fiv).performClick();
            }
        }
        PlaceOrderJobsTest.pick(choice);
        return shadowOf(page).getNextStartedActivityForResult();
    }

    /** A JPEG picture of the album: its file. */
    static java.io.File albumPicture() throws java.io.IOException {
        java.io.File f = java.io.File.createTempFile("album", ".jpg");
        f.deleteOnExit();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", f);
        return f;
    }

    /** The first row's tiles of this type (AcGridImageTianAdapter's view types), in their order. */
    static List<View> tiles(AddGoodsActivity page, int type) {
        RecyclerView pics = PlaceOrderJobsTest.row(page.findViewById(R.id.rv_good), 0).findViewById(R.id.rv_good_pic);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < pics.getChildCount(); i++) {
            if (pics.getChildViewHolder(pics.getChildAt(i)).getItemViewType() == type) out.add(pics.getChildAt(i));
        }
        return out;
    }

    /**
     * The first row's tile of this type (TYPE_CAMERA: 添加图片, TYPE_EVN: 环境图片), then 从相册中选择 and
     * these pictures in the picture selector: the row holds them once uploaded.
     */
    static void pickPictures(AddGoodsActivity page, int tile, java.io.File... pictures) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> held = tile == AcGridImageTianAdapter.TYPE_EVN ? page.getGoodsList().get(0).getInStallImage() : page.getGoodsList().get(0).getGoodsImage();
        int before = held.size();
        // the selector ignores an opening within 600 ms of the last one
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        tiles(page, tile).get(0).findViewById(R.id.fiv).performClick();
        PlaceOrderJobsTest.pick("从相册中选择");
        ShadowActivity.IntentForResult picker;
        do picker = shadowOf(page).getNextStartedActivityForResult();
        while (picker != null && !picker.intent.getComponent().getClassName().startsWith("com.luck.picture.lib"));
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        for (java.io.File f : pictures) {
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setCompressPath(f.getPath());
            m.setMimeType("image/jpeg");
            chosen.add(m);
        }
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, chosen));
        await(() -> held.size() == before + pictures.length);
    }

    /** Hands the screen's result back to the goods page, as the system does when it closes. */
    static void returnTo(AddGoodsActivity page, ShadowActivity.IntentForResult opened, Activity screen) {
        assertTrue(screen.isFinishing());
        shadowOf(page).receiveResult(opened.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPictureUploadedToTheLibraryIsUsedOnTheRowAndDeleted() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddGoodsActivity page = goodsPage();
        ShadowActivity.IntentForResult opened = choose(page, "从商品图库中选择");
        GoodMapStorageActivity library = start(GoodMapStorageActivity.class, opened.intent);
        assertTrue(library.findViewById(R.id.ll_empty).isShown());

        // 上传图片 through the picture selector: the library lists what the backend keeps.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        library.findViewById(R.id.tv_upload_picture).performClick();
        PlaceOrderJobsTest.pick("从相册上传");
        ShadowActivity.IntentForResult picker = shadowOf(library).getNextStartedActivityForResult();
        LocalMedia m = new LocalMedia();
        m.setPath(mediaFile(".jpg", 1024, 0).getPath());
        m.setCompressPath(m.getPath());
        m.setMimeType("image/jpeg");
        shadowOf(library).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(List.of(m))));
        RecyclerView grid = library.findViewById(R.id.rv_pic);
        await(() -> grid.getAdapter() instanceof GoodMapAdapter && ((GoodMapAdapter) grid.getAdapter()).getData().size() == 1);
        String url = ((GoodMapAdapter) grid.getAdapter()).getData().get(0).url;

        // Chosen and confirmed: the row holds it.
        PlaceOrderJobsTest.row(grid, 0).findViewById(R.id.iv_check).performClick();
        library.findViewById(R.id.tv_confirm).performClick();
        returnTo(page, opened, library);
        assertEquals(List.of(url), page.getGoodsList().get(0).getGoodsImage());

        // Opened again it is still there; 编辑, chosen, 删除 and 确定: gone from the library.
        library = start(GoodMapStorageActivity.class, choose(page, "从商品图库中选择").intent);
        RecyclerView again = library.findViewById(R.id.rv_pic);
        library.findViewById(R.id.ll_to_edit).performClick();
        PlaceOrderJobsTest.row(again, 0).findViewById(R.id.iv_check).performClick();
        library.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_yes).performClick();
        View empty = library.findViewById(R.id.ll_empty);
        await(empty::isShown);
        assertEquals("删除成功", toastText());
    }

    @Test
    public void aPicturesCrossStandsOnItsCornerAndRemovesThatPicture() throws Exception {
        AddGoodsActivity page = goodsPage();
        // The add tiles say what they add.
        View pics = PlaceOrderJobsTest.row(page.findViewById(R.id.rv_good), 0).findViewById(R.id.rv_good_pic);
        for (String word : new String[] {"添加图片", "添加视频", "环境图片"}) assertNotNull(word, withText(pics, word));

        pickPictures(page, AcGridImageTianAdapter.TYPE_CAMERA, albumPicture(), albumPicture());
        List<String> picked = new ArrayList<>(page.getGoodsList().get(0).getGoodsImage());
        await(() -> tiles(page, AcGridImageTianAdapter.TYPE_PICTURE).size() == 2);
        View first = tiles(page, AcGridImageTianAdapter.TYPE_PICTURE).get(0), x = first.findViewById(R.id.ll_del);
        // Scrolled to, the first picture's × stands on its own top-right corner, not beside the next picture.
        x.requestRectangleOnScreen(new Rect(0, 0, x.getWidth(), x.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect picture = onScreen(first.findViewById(R.id.fiv)), cross = onScreen(x);
        assertEquals(picture.right, cross.right);
        assertEquals(picture.top, cross.top);
        touch(x);
        await(() -> page.getGoodsList().get(0).getGoodsImage().size() == 1);
        assertEquals(List.of(picked.get(1)), page.getGoodsList().get(0).getGoodsImage());
    }

    private static Rect onScreen(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    @Test
    public void aSystemPictureOfTheRowsGoodsIsUsedOnTheRow() {
        AddGoodsActivity page = goodsPage();
        ShadowActivity.IntentForResult opened = choose(page, "从系统图库中选择");
        SystemPicActivity system = start(SystemPicActivity.class, opened.intent);
        // The operator's picture of the row's goods, under its name.
        View cell = PlaceOrderJobsTest.row(system.findViewById(R.id.rv_3), 0);
        assertTrue(withText(cell, "智能指纹锁") != null);
        cell.findViewById(R.id.iv_check).performClick();
        system.findViewById(R.id.tv_confirm).performClick();
        returnTo(page, opened, system);
        List<String> images = page.getGoodsList().get(0).getGoodsImage();
        assertEquals(1, images.size());
        assertTrue(images.get(0), images.get(0).endsWith("/images/goods-G1001.png"));
    }
}
