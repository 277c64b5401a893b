/*
 * Checks that a load-more adapter reports its footer row through insert and remove notifications,
 * so a row count kept only from those notifications matches the adapter. setUp registers an
 * observer that re-reads the count on a full onChanged and adds or subtracts on range inserts and
 * removals. The observer fails if a range change reaches past the rows it knows, and setUp then
 * adds two items.
 */
package quaralix.esaisj.com.app.base.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The load-more footer's notifications, checked against the row count that a RecyclerView
 * learns from them.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseLoadMoreAdapterTest {

    /**
     * The smallest concrete adapter: every row is a plain TextView and binding does nothing, since
     * only the counts are checked.
     */
    private final BaseLoadMoreAdapter<String> adapter = new BaseLoadMoreAdapter<String>() {
        @Override
        protected BaseHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
            return new BaseHolder(new TextView(viewGroup.getContext()));
        }

        @Override
        protected void onBindItemViewHolder(BaseHolder baseHolder, int position) {
        }
    };
    private int rows;

    @Before
    public void setUp() {
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // A whole-data change is the only point where rows is re-read from the adapter;
                // otherwise it moves only by the reported ranges.
                rows = adapter.getItemCount();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Fails when the adapter changes a row it never reported as inserted, such as a
                // footer updated before it was announced.
                assertTrue(positionStart + "+" + itemCount + " of " + rows, positionStart + itemCount <= rows);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                rows += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                rows -= itemCount;
            }
        });
        // After this, rows is 2, the base the assertions count from; one footer makes 3.
        adapter.addAll(Arrays.asList("a", "b"));
    }

    @Test
    public void footerShownOrHiddenIsReportedAsInsertedOrRemoved() {
        // The footer is shown (3), then switched to its error state without a second insert (still
        // 3), then hidden (2), then shown as all-loaded (3). Hiding it and showing the error
        // footer again ends at 3.
        adapter.notifyLoadMoreData();
        assertEquals(3, rows);
        adapter.notifyLoadWrong();
        assertEquals(3, rows);
        adapter.hideProgress();
        assertEquals(2, rows);
        adapter.notifyLoadWholeData();
        assertEquals(3, rows);
        adapter.hideProgress();
        adapter.notifyLoadWrong();
        assertEquals(3, rows);
    }

    @Test
    public void appendedPageIsReportedAsInserted() {
        adapter.notifyLoadMoreData();
        adapter.getAll().addAll(Arrays.asList("c", "d"));
        // The argument matches the index of the first appended item: c sits at 2, and e later at
        // 4. Two items appended under the footer give 2 + 1 + 2 = 5. Hiding the footer drops the
        // count to 4, and e plus the all-loaded footer bring it to 6.
        adapter.notifyLoadMoreData(2);
        assertEquals(5, rows);
        adapter.hideProgress();
        adapter.getAll().add("e");
        adapter.notifyLoadWholeData(4);
        assertEquals(6, rows);
    }
}
