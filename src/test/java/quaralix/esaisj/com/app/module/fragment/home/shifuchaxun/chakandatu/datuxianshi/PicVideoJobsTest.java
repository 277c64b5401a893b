/*
 * Opens PicVideoActivity on a PicVideoBean that holds a single processType 11 entry pointing at a
 * video file. It lets queued work settle, then checks that the index reads 1/1 and that both the
 * centre play button and the control bar are visible.
 */
package quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import quaralix.esaisj.com.app.AppJobsTest;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.OrderListBean;
import quaralix.esaisj.com.app.bean.PicVideoBean;

/** The picture viewer (Finished_Photo) on a video entry: the video page opens with its play button and time bar. */
@RunWith(RobolectricTestRunner.class)
public class PicVideoJobsTest extends AppJobsTest {

    @Test
    public void aVideoOfTheFinishedWorkOpensWithItsPlayControls() {
        OrderListBean.RowsBean.OrderPic video = new OrderListBean.RowsBean.OrderPic();
        // processType 11 is the value the test relies on to make the viewer treat the entry as a
        // video.
        video.processType = "11";
        video.src = "http://127.0.0.1/finish.mp4";
        PicVideoBean bean = new PicVideoBean();
        bean.orderPic = new ArrayList<>();
        bean.orderPic.add(video);
        PicVideoActivity viewer = start(PicVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PicVideoActivity.class).putExtra("picVideoBean", bean));
        settle();

        // 1/1 is the first position out of the single entry passed in.
        assertEquals("1/1", ((TextView) viewer.findViewById(R.id.tv_index)).getText().toString());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.iv_center_play).getVisibility());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.ll_control).getVisibility());
    }
}
