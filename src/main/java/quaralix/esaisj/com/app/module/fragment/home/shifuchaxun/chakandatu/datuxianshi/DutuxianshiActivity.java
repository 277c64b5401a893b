/*
 * Shows a pager of PhotoFragment pages, one per URL in the intent's string-list extra, with a
 * position label such as 2/5. A missing list is treated as empty, and the start index is applied
 * only when it is in range. The page-change listener keeps the label current, and the iv_back view
 * closes the screen.
 */
package quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import quaralix.esaisj.com.app.R;

/**
 * Shows pictures full screen (the "图片地址" list), starting at the "index" extra; a tap on a
 * picture closes the screen.
 */
public class DutuxianshiActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_video);
        ArrayList<String> urls = getIntent().getStringArrayListExtra("图片地址");
        // A missing extra becomes an empty list, so the adapter and the label never see null; the
        // list is final because the adapter and the listener capture it.
        final ArrayList<String> list = urls != null ? urls : new ArrayList<>();
        int index = getIntent().getIntExtra("index", 0);
        TextView tvIndex = findViewById(R.id.tv_index);
        ViewPager pager = findViewById(R.id.view_pager);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed; the state
        // adapter may destroy distant pages and recreate them from their URL through getItem.
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return PhotoFragment.newInstance(list.get(position));
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvIndex.setText((position + 1) + "/" + list.size());
            }
        });
        // An out-of-range index, for example 5 with three pictures, is ignored, and the pager
        // stays on page 0.
        if (index >= 0 && index < list.size()) {
            pager.setCurrentItem(index);
        }
        // Set once by hand because onPageSelected fires only when the page changes, so starting at
        // page 0 would leave the label unset. For example, index 2 of 5 reads 3/5, and an empty
        // list shows nothing.
        tvIndex.setText(list.isEmpty() ? "" : (pager.getCurrentItem() + 1) + "/" + list.size());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
